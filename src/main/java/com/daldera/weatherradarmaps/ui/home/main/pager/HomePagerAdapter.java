/*
 * Supplies a three- or four-page set of weather tabs and their titles, chosen by
 * AppConfig.alternateMode: with it off the pages are Now, Hourly and Daily, and with it on a Radar
 * page is placed in front of them. The position-to-fragment switch in a(int) and the
 * position-to-title switch in b(int) use the same order, so the two must be edited together. The
 * adapter also holds the selected Address: setAddress stores it and calls c(), and a(Object) hands
 * the stored address to each tab fragment it receives through that fragment's updateAddress.
 */
package com.daldera.weatherradarmaps.ui.home.main.pager;

import android.content.Context;
import android.support.v4.app.i;
import android.support.v4.app.n;
import android.support.v4.app.s;

import com.daldera.weatherradarmaps.AppConfig;
import com.daldera.weatherradarmaps.ui.home.tabRadar.TabRadarFragment;
import com.daldera.weatherradarmaps.ui.home.tabdaily.DailyFragment;
import com.daldera.weatherradarmaps.ui.home.tabhourly.HourlyFragment;
import com.daldera.weatherradarmaps.ui.home.tabnow.NowFragment;
import com.jndwork.weathersdk.models.Address;
import com.weather.strom.radar.tracker.R;

public class HomePagerAdapter extends s {
    /**
     * Static, so one value is shared by every instance of this adapter; it starts at 3 and the
     * constructor sets it to 4 when alternateMode is on, which matches the four cases of the
     * alternate switches below.
     */
    private static int pageCount = 3; // default PageCount

    private Context context;
    private Address selectedAddress;

    public HomePagerAdapter(n fm, Context context) {
        super(fm);
        this.context = context;
        if (AppConfig.alternateMode) {
            pageCount = 4;
        }
    }

    @Override
    public i a(int position) {
        // Example: with alternateMode off, position 2 gives a new DailyFragment; with it on,
        // position 2 gives a HourlyFragment, because Radar takes position 0 and shifts the other
        // tabs up by one. Positions outside the range give null, and each call builds a fresh
        // fragment instead of reusing one.
        if (!AppConfig.alternateMode) {
            switch (position) {
                case 0:
                    return NowFragment.newInstance();
                case 1:
                    return HourlyFragment.newInstance();
                case 2:
                    return DailyFragment.newInstance();
                default:
                    return null;
            }
        } else {
            switch (position) {
                case 0:
                    return TabRadarFragment.newInstance();
                case 1:
                    return NowFragment.newInstance();
                case 2:
                    return HourlyFragment.newInstance();
                case 3:
                    return DailyFragment.newInstance();
                default:
                    return null;
            }
        }
    }

    @Override
    public int b() {
        return pageCount;
    }

    @Override
    public CharSequence b(int position) {
        // Without a context no string resource can be read, so every position yields null;
        // otherwise the title is the trimmed resource string in the same order as the fragments,
        // e.g. position 0 is the radar label in alternate mode and the now label otherwise.
        if (context != null) {
            if (!AppConfig.alternateMode) {
                switch (position) {
                    case 0:
                        return context.getString(R.string.now).trim();
                    case 1:
                        return context.getString(R.string.hourly).trim();
                    case 2:
                        return context.getString(R.string.daily).trim();
                    default:
                        return null;
                }
            } else {
                switch (position) {
                    case 0:
                        return context.getString(R.string.lbl_radar).trim();
                    case 1:
                        return context.getString(R.string.now).trim();
                    case 2:
                        return context.getString(R.string.hourly).trim();
                    case 3:
                        return context.getString(R.string.daily).trim();
                    default:
                        return null;
                }
            }

        }
        return null;
    }

    @Override
    public int a(Object object) {
        // Pushes the current selectedAddress into whichever tab fragment is passed in, through its
        // updateAddress, and any other object passes through untouched.
        if (object instanceof NowFragment) {
            ((NowFragment) object).updateAddress(selectedAddress);
        } else if (object instanceof HourlyFragment) {
            ((HourlyFragment) object).updateAddress(selectedAddress);
        } else if (object instanceof DailyFragment) {
            ((DailyFragment) object).updateAddress(selectedAddress);
        } else if (object instanceof TabRadarFragment) {
            ((TabRadarFragment) object).updateAddress(selectedAddress);
        }
        // The address is pushed first, then the result of the parent's a(Object) is returned
        // unchanged, so this override adds the update without changing what the parent reports.
        return super.a(object);
    }

    /**
     * The field is assigned before c() runs, so any a(Object) call made after that point reads the
     * new address rather than the previous one.
     */
    public void setAddress(Address address) {
        this.selectedAddress = address;
        c();
    }

    public Address getAddress() {
        return selectedAddress;
    }
}
