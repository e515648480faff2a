/*
 * Presenter behind the drawer. onAttach copies each stored toggle into the view, shows the app
 * version and the saved locations, and refreshes the auto-start warning. Each toggle setter writes
 * AppSettings and, only when the value really changed, posts SETTINGS_CHANGED and refreshes the
 * warning again. Locations are read from LocationStore into addresses and shown three at a time
 * unless showAll is set; selecting one stores its id in AppSettings.
 */
package com.daldera.weatherradarmaps.ui.home.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;

import com.daldera.weatherradarmaps.data.AppSettings;
import com.daldera.weatherradarmaps.models.eventbus.EventSettings;
import com.daldera.weatherradarmaps.models.eventbus.MessageEventSettings;
import com.daldera.weatherradarmaps.ui.base.mvp.fragment.core.BasePresenter;
import com.daldera.weatherradarmaps.ui.home.navigation.contract.NavigationPresenter;
import com.daldera.weatherradarmaps.ui.home.navigation.contract.NavigationView;
import com.jndwork.weathersdk.data.LocationStore;
import com.jndwork.weathersdk.models.Address;
import com.toolkit.CrashLogger;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/** Settings toggles into AppSettings, the saved locations three at a time, and the selected one. */
public class NavigationDrawerPresenter extends BasePresenter<NavigationView> implements NavigationPresenter {
    private static final String ADDRESS_ID = "ADDRESS_ID";

    /**
     * A snapshot of the store, replaced by loadAddresses; empty until onAttach.
     */
    private List<Address> addresses = new ArrayList<>();
    /**
     * While false, at most three locations are passed to the view.
     */
    private boolean showAll;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppSettings settings = AppSettings.getInstance();
        // Non-null here because BaseFragment attaches the view before it calls onAttach.
        NavigationView view = getMvpView();
        view.setDailyNotificationChecked(settings.isDailyNotificationEnabled());
        view.updateNotificationToggles(settings.isOngoingNotificationEnabled());
        view.setLockScreenChecked(settings.isLockScreenEnabled());
        view.setDarkBackgroundChecked(settings.isDarkBackground());
        view.setDailyWeatherNewsChecked(settings.isDailyWeatherNewsEnabled());
        try {
            // A missing package entry only skips the version line; the error is logged and the
            // rest of onAttach still runs.
            view.setVersion("Version " + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            CrashLogger.logException(e);
        }
        loadAddresses();
        view.updateAutoStartWarning();
    }

    private void onToggle(boolean changed) {
        if (changed) {
            EventBus.getDefault().post(new MessageEventSettings(EventSettings.SETTINGS_CHANGED));
            onRequestResult();
        }
    }

    @Override
    public void setDailyNotificationEnabled(boolean enabled) {
        // The old value is read before writing; reading it afterwards would always compare equal,
        // and changes would never be announced.
        boolean changed = AppSettings.getInstance().isDailyNotificationEnabled() != enabled;
        AppSettings.getInstance().setDailyNotificationEnabled(enabled);
        onToggle(changed);
    }

    @Override
    public void setDailyWeatherNewsEnabled(boolean enabled) {
        boolean changed = AppSettings.getInstance().isDailyWeatherNewsEnabled() != enabled;
        AppSettings.getInstance().setDailyWeatherNewsEnabled(enabled);
        onToggle(changed);
    }

    @Override
    public void setDarkBackgroundEnabled(boolean enabled) {
        boolean changed = AppSettings.getInstance().isDarkBackground() != enabled;
        AppSettings.getInstance().setDarkBackground(enabled);
        onToggle(changed);
    }

    @Override
    public void setLockScreenEnabled(boolean enabled) {
        boolean changed = AppSettings.getInstance().isLockScreenEnabled() != enabled;
        AppSettings.getInstance().setLockScreenEnabled(enabled);
        onToggle(changed);
    }

    @Override
    public void setOngoingNotificationEnabled(boolean enabled) {
        boolean changed = AppSettings.getInstance().isOngoingNotificationEnabled() != enabled;
        AppSettings.getInstance().setOngoingNotificationEnabled(enabled);
        // The view's notification toggles follow the new value even when nothing changed.
        if (getMvpView() != null) {
            getMvpView().updateNotificationToggles(enabled);
        }
        onToggle(changed);
    }

    @Override
    public void setBackgroundEnabled(boolean enabled) {
        // Only the view's toggle is updated; AppSettings is not written.
        if (getMvpView() != null) {
            getMvpView().setDarkBackgroundChecked(enabled);
        }
    }

    private void loadAddresses() {
        addresses = LocationStore.getInstance(getContext()).getAddresses();
        showAddresses();
    }

    private void showAddresses() {
        if (getMvpView() == null) {
            return;
        }
        // With five saved locations and showAll false, three are shown and the More control is
        // visible; with two, both are shown and it is gone.
        int shown = showAll ? addresses.size() : Math.min(3, addresses.size());
        // subList is a live view of addresses, so a copy is handed over to keep the view's list
        // apart from later reloads.
        getMvpView().setAddresses(new ArrayList<>(addresses.subList(0, shown)));
        getMvpView().setMoreVisibility(addresses.size() > 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAllAddresses() {
        showAll = true;
        showAddresses();
    }

    @Override
    public void showFewerAddresses() {
        showAll = false;
        showAddresses();
    }

    @Override
    public void selectAddress(Address address) {
        // The id is saved even when no view is attached; the view is updated only while one is.
        AppSettings.getInstance().setSelectedAddressId(address.getId());
        NavigationView view = getMvpView();
        if (view != null) {
            view.updateRadarAddress(address.getId());
            view.refreshAddresses();
            view.closeDrawer();
        }
    }

    @Override
    public void selectAddressById(long id) {
        // Before onAttach there is no Context, so the call does nothing; an unknown id does
        // nothing too.
        Address address = getContext() == null ? null : LocationStore.getInstance(getContext()).getAddress(id);
        if (address != null && getMvpView() != null) {
            selectAddress(address);
            // selectAddress has already saved the id and closed the drawer; the address is then
            // also passed to the view's selectAddress with false.
            getMvpView().selectAddress(address, false);
        }
    }

    @Override
    public long getSelectedAddressId() {
        // Falls back when the saved id is not among addresses: a saved 7 with locations 3 and 5
        // returns 3, and no locations returns 0. The fallback is returned, not saved.
        long id = AppSettings.getInstance().getSelectedAddressId();
        for (Address address : addresses) {
            if (address.getId() == id) {
                return id;
            }
        }
        return addresses.isEmpty() ? 0 : addresses.get(0).getId();
    }

    @Override
    public void onRadarResult(Intent data) {
        // Results without an ADDRESS_ID extra change nothing, so the default of 0 is never used.
        if (data != null && data.hasExtra(ADDRESS_ID)) {
            selectAddressById(data.getLongExtra(ADDRESS_ID, 0));
        }
    }

    @Override
    public void onLocationsResult(Intent data, int requestCode) {
        // Reloads the list first so the drawer shows the store's current locations, then selects
        // any ADDRESS_ID the result carries.
        loadAddresses();
        onRadarResult(data);
    }

    @Override
    public void onRequestResult() {
        if (getMvpView() != null) {
            getMvpView().updateAutoStartWarning();
        }
    }

    @Override
    public void openLanguageSettings() {
        getContext().startActivity(new Intent(Settings.ACTION_LOCALE_SETTINGS));
    }
}
