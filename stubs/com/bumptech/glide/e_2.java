// Stands in for Glide's entry point, request manager and request (shrunk to e_2): loads a drawable resource at once.
package com.bumptech.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.f.e;

public class e_2 {
    private final Context context;
    private Integer resId;
    private e options;

    private e_2(Context context) {
        this.context = context;
    }

    public static e_2 b(Context context) {
        return new e_2(context);
    }

    public e_2 a(Integer resId) {
        this.resId = resId;
        return this;
    }

    public e_2 a(e options) {
        this.options = options;
        return this;
    }

    public void a(ImageView view) {
        // The drawable is set at once on the calling thread, whereas Glide loads later and sets
        // the view when done.
        Drawable drawable = load(resId);
        if (drawable == null && options != null) {
            drawable = load(options.error);
        }
        view.setImageDrawable(drawable);
    }

    private Drawable load(Integer id) {
        try {
            return id == null || id == 0 ? null : context.getDrawable(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
