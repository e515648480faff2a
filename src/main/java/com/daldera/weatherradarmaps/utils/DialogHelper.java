/*
 * Makes a dialog close on an outside touch and returns it for chaining.
 */
package com.daldera.weatherradarmaps.utils;

import com.afollestad.materialdialogs.f;

public class DialogHelper {
    public static f prepare(f dialog) {
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
