/*
 * Base MVP fragment. The presenter exists from a(Bundle) on and holds this fragment as its view
 * from a(View, Bundle) until H_. H_ also releases the ButterKnife binding.
 */
package com.daldera.weatherradarmaps.ui.base.mvp.fragment.core;

import android.os.Bundle;
import android.support.v4.app.i;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** Inflates and binds getLayoutId(), then runs initAdapter and setupViews; the presenter gets the view. */
public abstract class BaseFragment<P extends MvpPresenter> extends i implements MvpView {
    private P presenter;
    private Unbinder unbinder;

    protected abstract Class<? extends BasePresenter> getPresenterClass();

    public abstract int getLayoutId();

    public abstract void initAdapter(View view);

    public abstract void setupViews();

    public P getPresenter() {
        return presenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        try {
            // The presenter class needs a no-argument constructor; a missing or failing one
            // becomes an IllegalStateException. The cast to P is unchecked, so a class that does
            // not match P fails only where the presenter is used.
            presenter = (P) getPresenterClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initAdapter(view);
        setupViews();
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        ((BasePresenter<MvpView>) presenter).attachView(this);
        // attachView has just run, so onAttach can read getMvpView;
        // NavigationDrawerPresenter.onAttach relies on this and does not check for null.
        presenter.onAttach(l());
    }

    @Override
    public void H_() {
        ((BasePresenter<?>) presenter).detachView();
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so a second H_ does not unbind again, which a ButterKnife binding rejects
            // once its bindings are cleared.
            unbinder = null;
        }
        super.H_();
    }
}
