// Stands in for the support library's FragmentActivity (shrunk to j): a framework Activity.
package android.support.v4.app;

import android.app.Activity;

public class j extends Activity {
    public n f() {
        // Each call gives a new wrapper, unlike the support activity's single manager.
        return new n(getFragmentManager());
    }

    /** Like the support activity, back first pops its fragment back stack. */
    @Override
    public void onBackPressed() {
        if (getFragmentManager().isStateSaved() || !getFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }
}
