// Stands in for the support library's DialogFragment (shrunk to h): shows the fragment's view in a framework Dialog.
package android.support.v4.app;

import android.app.Dialog;
import android.app.FragmentManager;
import android.view.Window;

public class h extends i {
    private Dialog dialog;
    private int backStackId = -1;
    private boolean dismissed;

    public void a(t ft, String tag) {
        backStackId = ft.a(this, tag).b();
    }

    public Dialog c() {
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Unlike the support DialogFragment, which gets its dialog from onCreateDialog, this stub
        // only wraps the fragment's view, so a fragment without a view shows no dialog.
        if (dialog == null && getView() != null) {
            dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(getView());
            dialog.setOnDismissListener(d -> b());
            dialog.show();
        }
    }

    /** Dismisses the dialog and removes the fragment (popping its back stack entry if it made one). */
    public void b() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (!isAdded()) {
            return;
        }
        if (backStackId >= 0) {
            getFragmentManager().popBackStack(backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        dismissed = true;
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroyView();
    }
}
