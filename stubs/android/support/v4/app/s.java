// Stands in for the support library's FragmentStatePagerAdapter (shrunk to s): pages are fragments added into the pager.
package android.support.v4.app;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.ViewGroup;

public abstract class s {
    public static final int POSITION_UNCHANGED = -1;

    private final DataSetObservable observable = new DataSetObservable();
    private final n manager;
    private t pending;

    public s(n fm) {
        this.manager = fm;
    }

    public abstract i a(int position);

    public abstract int b();

    public CharSequence b(int position) {
        return null;
    }

    public int a(Object page) {
        return POSITION_UNCHANGED;
    }

    public void c() {
        observable.notifyChanged();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    /** Reuses the page the manager restored under this tag, or adds a new one. */
    public i instantiateItem(ViewGroup container, int position) {
        // Pages are found again by a switcher tag, as FragmentPagerAdapter does; the state adapter
        // keeps no tags and saves each removed page's state, which this stub never does.
        String tag = "android:switcher:" + container.getId() + ":" + position;
        i page = manager.a(tag);
        if (page == null) {
            page = a(position);
            transaction().transaction.add(container.getId(), page, tag);
        }
        return page;
    }

    public void destroyItem(ViewGroup container, int position, Object page) {
        transaction().a((i) page);
    }

    /** Commits the pending adds/removes now, or soon when the manager is mid-transaction. */
    public void finishUpdate(ViewGroup container) {
        t ft = pending;
        pending = null;
        if (ft != null) {
            try {
                ft.c();
            } catch (IllegalStateException e) {
                ft.transaction.commitAllowingStateLoss();
            }
        }
    }

    private t transaction() {
        if (pending == null) {
            pending = manager.a();
        }
        return pending;
    }
}
