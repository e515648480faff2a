/*
 * Receives a Context from BaseFragment right after attachView.
 */
package com.daldera.weatherradarmaps.ui.base.mvp.fragment.core;

import android.content.Context;

public interface MvpPresenter {
    void onAttach(Context context);
}
