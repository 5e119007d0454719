/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.weldatia.appno0802;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.weldatia.appno0802.permission.C2D_MESSAGE";
  }
}
