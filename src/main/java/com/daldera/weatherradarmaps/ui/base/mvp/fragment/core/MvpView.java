package com.daldera.weatherradarmaps.ui.base.mvp.fragment.core;

/**
 * A screen that a presenter drives.
 */
public interface MvpView {
}
