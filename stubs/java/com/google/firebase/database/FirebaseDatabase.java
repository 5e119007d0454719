// Plain stand-in for the Firebase Realtime Database's FirebaseDatabase (firebase-database), written
// for this project: the type only, as the app only declares fields of it.
package com.google.firebase.database;

public class FirebaseDatabase {
    private FirebaseDatabase() {
    }
}
