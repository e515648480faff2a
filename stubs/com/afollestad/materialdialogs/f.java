// Stands in for Material Dialogs' MaterialDialog (shrunk to f) and its builder: a framework AlertDialog.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class f extends AlertDialog {
    f(Context context) {
        super(context);
    }

    public static class a_2 {
        private final Context context;
        private int contentRes;
        private int positiveRes;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 b(int contentRes) {
            this.contentRes = contentRes;
            return this;
        }

        public a_2 c(int positiveTextRes) {
            this.positiveRes = positiveTextRes;
            return this;
        }

        public f b() {
            f dialog = new f(context);
            // Without a content or button resource, getText(0) throws here, where Material Dialogs
            // would just leave that part out.
            dialog.setMessage(context.getText(contentRes));
            dialog.setButton(BUTTON_POSITIVE, context.getText(positiveRes), (DialogInterface.OnClickListener) null);
            return dialog;
        }
    }
}
