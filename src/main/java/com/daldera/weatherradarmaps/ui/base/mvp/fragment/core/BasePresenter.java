/*
 * Stores the view between attachView and detachView, and the Context from onAttach; the Context is
 * kept after detachView.
 */
package com.daldera.weatherradarmaps.ui.base.mvp.fragment.core;

import android.content.Context;

/** Holds the view while it exists; onAttach runs once the view is attached. */
public class BasePresenter<V extends MvpView> implements MvpPresenter {
    private V mvpView;
    private Context context;

    @Override
    public void onAttach(Context context) {
        this.context = context;
    }

    public void attachView(V view) {
        this.mvpView = view;
    }

    public void detachView() {
        this.mvpView = null;
    }

    /**
     * Null before attachView and after detachView, so calls made from callbacks must check it.
     */
    public V getMvpView() {
        return mvpView;
    }

    public Context getContext() {
        return context;
    }
}
