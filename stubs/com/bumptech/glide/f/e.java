// Stands in for Glide's RequestOptions (shrunk to f.e); loads are immediate, so only the error image matters.
package com.bumptech.glide.f;

import com.bumptech.glide.i;

public class e {
    public int error;

    public e h() {
        return this;
    }

    /**
     * The placeholder is ignored in this stub, unlike Glide, which stores it and shows it while
     * loading.
     */
    public e a(int placeholderResId) {
        return this;
    }

    public e b(int errorResId) {
        error = errorResId;
        return this;
    }

    public e a(i priority) {
        return this;
    }
}
