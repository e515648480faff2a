package com.daldera.weatherradarmaps.utils;

import com.afollestad.materialdialogs.f;

public class DialogHelper {
    /**
     * Lets a tap outside the dialog close it, then hands it back for show().
     */
    public static f prepare(f dialog) {
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
