/*
 * Empty marker for the types a BasePresenter may hold as its view.
 */
package com.daldera.weatherradarmaps.ui.base.mvp.fragment.core;

public interface MvpView {
}
