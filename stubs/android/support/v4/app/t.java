// Stands in for the support library's FragmentTransaction (shrunk to t): wraps the framework one.
package android.support.v4.app;

import android.app.FragmentTransaction;

/**
 * Forwards each call to a framework transaction, which the support library's own transaction class
 * does not use.
 */
public class t {
    final FragmentTransaction transaction;

    t(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public t a(i fragment) {
        transaction.remove(fragment);
        return this;
    }

    public t a(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    public t a(int containerViewId, i fragment) {
        transaction.add(containerViewId, fragment);
        return this;
    }

    public t a(i fragment, String tag) {
        transaction.add(fragment, tag);
        return this;
    }

    public int b() {
        return transaction.commit();
    }

    public void c() {
        transaction.commitNowAllowingStateLoss();
    }
}
