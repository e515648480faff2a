/*
 * Runs fm's transaction chain with the container and fragment; the fragment's simple class name
 * goes to transaction.a only when addToBackStack is true.
 */
package com.daldera.weatherradarmaps.utils;

import android.support.v4.app.i;
import android.support.v4.app.n;
import android.support.v4.app.t;

public class FragmentNavigator {
    public static void addFragment(i fragment, boolean addToBackStack, n fm, int containerId) {
        t transaction = fm.a().a(containerId, fragment);
        if (addToBackStack) {
            transaction.a(fragment.getClass().getSimpleName());
        }
        transaction.b();
    }
}
