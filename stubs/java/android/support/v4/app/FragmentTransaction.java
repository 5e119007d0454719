// Plain stand-in for the Android Support Library's android.support.v4.app.FragmentTransaction
// (support-fragment), written for this project.
package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of add, hide and show operations, run in order when committed. Unlike the library, commit()
 * runs them at once rather than on the next main-looper turn.
 */
public class FragmentTransaction {
    private static final int OP_ADD = 1;
    private static final int OP_HIDE = 2;
    private static final int OP_SHOW = 3;

    private static class Op {
        final int cmd;
        final Fragment fragment;
        final int containerViewId;

        Op(int cmd, Fragment fragment, int containerViewId) {
            this.cmd = cmd;
            this.fragment = fragment;
            this.containerViewId = containerViewId;
        }
    }

    private final FragmentManager mManager;
    private final List<Op> mOps = new ArrayList<Op>();
    private boolean mCommitted;

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        mOps.add(new Op(OP_ADD, fragment, containerViewId));
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        mOps.add(new Op(OP_HIDE, fragment, 0));
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        mOps.add(new Op(OP_SHOW, fragment, 0));
        return this;
    }

    /** Runs the operations now; returns -1, as a transaction kept off the back stack does. */
    public int commit() {
        if (mCommitted) {
            throw new IllegalStateException("commit already called");
        }
        mCommitted = true;
        for (Op op : mOps) {
            if (op.cmd == OP_ADD) {
                mManager.addFragment(op.containerViewId, op.fragment);
            } else {
                mManager.setHidden(op.fragment, op.cmd == OP_HIDE);
            }
        }
        return -1;
    }
}
