// Stands in for the support library's FragmentManager (shrunk to n): wraps the framework one.
package android.support.v4.app;

import android.app.Fragment;
import android.app.FragmentManager;

public class n {
    private final FragmentManager manager;

    n(FragmentManager manager) {
        this.manager = manager;
    }

    public t a() {
        return new t(manager.beginTransaction());
    }

    public i a(String tag) {
        Fragment fragment = manager.findFragmentByTag(tag);
        return fragment instanceof i ? (i) fragment : null;
    }
}
