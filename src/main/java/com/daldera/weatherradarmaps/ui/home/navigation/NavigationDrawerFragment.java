/*
 * Runs the side navigation drawer: a list of saved addresses, a set of settings toggles, an
 * auto-start banner and a group of menu entries. User actions are handed to a
 * NavigationDrawerPresenter, and the HomeCallback set by the host is told about address selections
 * and navigation. The presenter pushes state back through the NavigationView setters such as
 * setAddresses, setDailyNotificationChecked and setVersion. Screens opened for a result come back
 * through a(int, int, Intent), which routes them by request code, and the auto-start warning state
 * is shared with the rest of the app by posting MessageEvents on the default EventBus.
 */
package com.daldera.weatherradarmaps.ui.home.navigation;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.i;
import android.support.v4.app.t;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.f;
import com.daldera.weatherradarmaps.AppConfig;
import com.daldera.weatherradarmaps.data.AppSettings;
import com.daldera.weatherradarmaps.utils.AppUtils;
import com.daldera.weatherradarmaps.utils.DialogHelper;
import com.daldera.weatherradarmaps.utils.AutoStartHelper;
import com.daldera.weatherradarmaps.utils.links.StoreLinks;
import com.daldera.weatherradarmaps.ui.base.adapter.listener.BaseView;
import com.daldera.weatherradarmaps.ui.base.mvp.fragment.core.BaseFragment;
import com.daldera.weatherradarmaps.ui.base.mvp.fragment.core.BasePresenter;
import com.daldera.weatherradarmaps.ui.home.main.HomeCallback;
import com.daldera.weatherradarmaps.ui.home.main.HomeConfig;
import com.daldera.weatherradarmaps.ui.home.navigation.contract.NavigationPresenter;
import com.daldera.weatherradarmaps.ui.home.navigation.contract.NavigationView;
import com.daldera.weatherradarmaps.ui.home.navigation.adapter.NavAddressAdapter;
import com.daldera.weatherradarmaps.ui.home.navigation.unitsetting.UnitSettingsDialogFragment;
import com.daldera.weatherradarmaps.ui.locations.manager.ManagerLocationsActivity;
import com.daldera.weatherradarmaps.ui.radar.RadarActivity;
import com.daldera.weatherradarmaps.ui.widget_guide.AppWidgetsGuideActivity;
import com.toolkit.CrashLogger;
import com.toolkit.NetworkUtils;
import com.jndwork.weathersdk.events.EventType;
import com.jndwork.weathersdk.events.MessageEvent;
import com.jndwork.weathersdk.models.Address;
import com.weather.strom.radar.tracker.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NavigationDrawerFragment
        extends BaseFragment<NavigationPresenter>
        implements CompoundButton.OnCheckedChangeListener, BaseView, NavigationView {

    /**
     * Built in initAdapter with an empty list and this fragment as the click listener;
     * setAddresses, addAddress and refreshAddresses are null-checked against it, but addAddress is
     * not.
     */
    private NavAddressAdapter addressAdapter;
    /**
     * May be null until setHomeCallback is called; every use below checks it, so selections and
     * navigation events made before then reach only the presenter.
     */
    private HomeCallback homeCallback;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.tv_more)
    TextView tvMoreAddress;
    @BindView(R.id.iv_more)
    ImageView ivMore;

    @BindView(R.id.tg_daily_notification)
    ToggleButton tgDailyNotification;
    @BindView(R.id.tg_notifi_ongoing)
    ToggleButton tgNotifiOngoing;
    @BindView(R.id.tg_lock_screen)
    ToggleButton tgLockScreen;
    @BindView(R.id.tg_dark_background)
    ToggleButton tgDarkBackground;
    @BindView(R.id.tg_daily_weather_news)
    ToggleButton tgDailyWeatherNews;

    @BindView(R.id.lnl_get_full_version)
    LinearLayout lnlGetFullVersion;
    @BindView(R.id.rll_weather_radar)
    RelativeLayout rllWeatherRadar;
    @BindView(R.id.lnl_more)
    LinearLayout lnlMore;
    @BindView(R.id.lnl_rate)
    LinearLayout lnlRate;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @BindView(R.id.rl_auto_start_manager)
    RelativeLayout rllAutoStartManager;
    @BindView(R.id.iv_auto_start_info)
    View ivAutoStartInfo;

    /**
     * Records whether the last selection sent to homeCallback was the device location;
     * selectAddress stores its isLocation flag here, while onClickHome and onItemClick always
     * reset it to false.
     */
    private boolean homeSelected = false;

    @Override
    protected Class<? extends BasePresenter> getPresenterClass() {
        return NavigationDrawerPresenter.class;
    }

    @Override
    public void initAdapter(View view) {
        // Starts with an empty list; the presenter fills it later through setAddresses or
        // addAddress.
        this.addressAdapter = new NavAddressAdapter(n(), new ArrayList<>(), this);
    }

    /**
     * Attaches addressAdapter, so initAdapter must already have run or the RecyclerView receives a
     * null adapter. The auto-start row starts hidden, and only updateAutoStartWarning shows it
     * later.
     */
    @Override
    public void setupViews() {
        if (rllAutoStartManager != null) {
            rllAutoStartManager.setVisibility(View.GONE);
        }

        // Registering this fragment means every later setChecked call that changes a toggle's
        // state, including those made by the presenter through the setters below, also reaches
        // onCheckedChanged and is passed back to the presenter.
        tgDailyNotification.setOnCheckedChangeListener(this);
        tgNotifiOngoing.setOnCheckedChangeListener(this);
        tgDarkBackground.setOnCheckedChangeListener(this);
        tgLockScreen.setOnCheckedChangeListener(this);
        tgDailyWeatherNews.setOnCheckedChangeListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(n());
        linearLayoutManager.c();
        rvAddress.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so the address list scrolls together with the rest of the
        // drawer instead of on its own.
        rvAddress.setNestedScrollingEnabled(false);
        rvAddress.setAdapter(addressAdapter);

        if (AppConfig.isFreeVersion) {
            this.lnlGetFullVersion.setVisibility(View.GONE);
        }

        // The radar entry is hidden in alternate mode, where the pager already has a radar tab,
        // and on devices older than Lollipop.
        if (AppConfig.alternateMode || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            this.rllWeatherRadar.setVisibility(View.GONE);
        }

        this.updateRateVisibility();
    }

    /**
     * Set only when the icon warning has been posted; while it is true, or while the banner is
     * visible, updateAutoStartWarning returns early and leaves the current state alone.
     */
    private boolean autoStartWarningShown = false;

    @Override
    public void updateAutoStartWarning() {
        // nothing runs in the background, so auto start does not matter
        if (!AppSettings.getInstance().isOngoingNotificationEnabled()
                && !AppSettings.getInstance().isLockScreenEnabled()
                && !AppSettings.getInstance().isDailyNotificationEnabled()
                && !AppUtils.hasActiveWidgets(n())) {
            CrashLogger.log("RETURN when do not any background running function have enabled");

            if (rllAutoStartManager != null) {
                rllAutoStartManager.setVisibility(View.GONE);
            }
            autoStartWarningShown = false;
            EventBus.getDefault().post(new MessageEvent(EventType.HIDE_ICON_WARNING));
            return;
        }
        if (autoStartWarningShown || rllAutoStartManager.getVisibility() == View.VISIBLE) {
            return;
        }
        // Example: if auto start should be enabled and shouldShowIconWarning is true, the banner
        // stays hidden and SHOW_ICON_WARNING is posted once; if it is false, the banner becomes
        // visible and any icon warning is hidden. If auto start is not needed, everything is
        // hidden and the flag is cleared so a later check can warn again.
        if (AutoStartHelper.shouldShowEnableAutoStart(n())) {
            CrashLogger.logDebug("shouldShowEnableAutoStart");

            if (AutoStartHelper.shouldShowIconWarning(n())) {
                rllAutoStartManager.setVisibility(View.GONE);
                autoStartWarningShown = true;
                EventBus.getDefault().post(new MessageEvent(EventType.SHOW_ICON_WARNING));
            }
            else {
                rllAutoStartManager.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new MessageEvent(EventType.HIDE_ICON_WARNING));
            }
        }
        else {
            autoStartWarningShown = false;
            rllAutoStartManager.setVisibility(View.GONE);
            EventBus.getDefault().post(new MessageEvent(EventType.HIDE_ICON_WARNING));
        }
    }

    @OnClick(R.id.rl_auto_start_manager)
    void showDialogAutoStartManager() {
        // The click callback hides the banner and posts HIDE_ICON_WARNING but leaves
        // autoStartWarningShown unchanged.
        AutoStartHelper.showAutoStartDialog(l(), (dialog, which) -> {
            rllAutoStartManager.setVisibility(View.GONE);
            EventBus.getDefault().post(new MessageEvent(EventType.HIDE_ICON_WARNING));
        });
    }

    @Override
    public void setDailyNotificationChecked(boolean checked) {
        this.tgDailyNotification.setChecked(checked);
    }

    @Override
    public void setNotifiOngoingChecked(boolean checked) {
        this.tgNotifiOngoing.setChecked(checked);
    }

    @Override
    public void setLockScreenChecked(boolean checked) {
        this.tgLockScreen.setChecked(checked);
    }

    @Override
    public void setDarkBackgroundChecked(boolean checked) {
        this.tgDarkBackground.setChecked(checked);
    }

    @Override
    public void updateNotificationToggles(boolean checked) {
        // The daily notification toggle can be used only while the ongoing toggle is checked; both
        // follow the same flag.
        this.tgNotifiOngoing.setChecked(checked);
        this.tgDailyNotification.setEnabled(checked);
    }

    @Override
    public void setAddresses(List<Address> addresses) {
        if (this.addressAdapter != null) {
            this.addressAdapter.setAddresses(addresses);
        }
    }

    @Override
    public void setMoreVisibility(int visibility) {
        this.lnlMore.setVisibility(visibility);
    }

    @Override
    public void addAddress(Address address) {
        this.addressAdapter.addAddress(address);
    }

    @Override
    public void selectAddress(Address address, boolean isLocation) {
        // Without a callback nothing is recorded, not even homeSelected.
        if (this.homeCallback != null) {
            this.homeSelected = isLocation;
            this.homeCallback.onAddressSelected(address, this.homeSelected);
        }
    }

    @Override
    public void refreshAddresses() {
        if (this.addressAdapter != null) {
            this.addressAdapter.e();
        }
    }

    @Override
    public void closeDrawer() {
        if (homeCallback != null) {
            homeCallback.closeDrawer();
        }
    }

    @Override
    public void setDailyWeatherNewsChecked(boolean checked) {
        this.tgDailyWeatherNews.setChecked(checked);
    }

    @Override
    public void setVersion(String version) {
        this.tvVersion.setText(version);
    }

    @Override
    public void updateRadarAddress(Long selectedId) {
        // Only acts when the hosting activity is a RadarActivity; on any other host the id is
        // ignored.
        if (n() instanceof RadarActivity) {
            ((RadarActivity) n()).updateAddress(selectedId);
        }
    }

    @Override
    public void updateRateVisibility() {
        if (HomeConfig.hideRate) {
            lnlRate.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_navigation_drawer;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Changes that arrive before a presenter exists are dropped, so the toggle can then differ
        // from the stored setting.
        if (buttonView == null || getPresenter() == null) {
            return;
        }

        switch (buttonView.getId()) {
            case R.id.tg_daily_notification:
                getPresenter().setDailyNotificationEnabled(isChecked);
                break;
            case R.id.tg_daily_weather_news:
                getPresenter().setDailyWeatherNewsEnabled(isChecked);
                break;
            case R.id.tg_dark_background:
                getPresenter().setDarkBackgroundEnabled(isChecked);
                break;
            case R.id.tg_lock_screen:
                getPresenter().setLockScreenEnabled(isChecked);
                break;
            case R.id.tg_notifi_ongoing:
                getPresenter().setOngoingNotificationEnabled(isChecked);
                break;
            default:
                break;
        }
    }

    /**
     * Request code 888 matches the radar launch in onClickNavigation and 113 matches the
     * ManagerLocationsActivity launch; 112 and 113 share a handler and the code is passed on so
     * the presenter can tell them apart.
     */
    @Override
    public void a(int requestCode, int resultCode, Intent data) {
        super.a(requestCode, resultCode, data);

        if (getPresenter() == null) {
            return;
        }

        switch (requestCode) {
            // 888: back from the radar screen
            case 888:
                if (homeCallback != null) {
                    homeCallback.onNavigationAction();
                }
                getPresenter().onRadarResult(data);
                break;
            case 113:
            case 112:
                getPresenter().onLocationsResult(data, requestCode);
                break;
            case AutoStartHelper.REQUEST_AUTO_START:
                getPresenter().onRequestResult();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.lnl_more)
    void onClickMoreAddress() {
        if (getPresenter() == null || addressAdapter == null) {
            return;
        }
        // Example: with a count of 3, the arrow turns to 180 degrees, the label becomes "less" and
        // all addresses are requested; any other count, whether larger or smaller, turns the arrow
        // back and asks for the shorter list.
        int itemCount = addressAdapter.a();
        // three rows means the list is collapsed
        if (itemCount == 3) {
            ivMore.setRotation(180f);
            tvMoreAddress.setText(R.string.txt_less);
            getPresenter().showAllAddresses();
        } else {
            ivMore.setRotation(0f);
            tvMoreAddress.setText(a(R.string.txt_more));
            getPresenter().showFewerAddresses();
        }
    }

    @OnClick(R.id.lnl_home)
    public void onClickHome() {
        // The first address in the adapter is treated as home; with an empty list the click does
        // nothing.
        if (addressAdapter != null && !AppUtils.isEmpty(addressAdapter.getAddresses())) {
            Address homeLocation = addressAdapter.getAddresses().get(0);
            // Unlike onItemClick, the presenter is used here without a null check.
            getPresenter().selectAddress(homeLocation);
            if (this.homeCallback != null) {
                this.homeSelected = false;
                homeCallback.onAddressSelected(homeLocation, false);
            }
        }
    }

    @OnClick(R.id.iv_auto_start_info)
    void onClickAutoStartInfo() {
        if (n() == null) {
            return;
        }

        f dialog = new f.a_2(n())
                .b(R.string.lbl_enable_auto_start_content)
                .c(R.string.lbl_ok_got_it)
                .b();
        DialogHelper.prepare(dialog).show();
    }

    @OnClick({R.id.lnl_get_full_version, R.id.rll_weather_radar, R.id.lnl_languages_settings,
            R.id.lnl_location, R.id.lnl_more_app, R.id.lnl_report_problem,
            R.id.lnl_share, R.id.lnl_unit_settings, R.id.lnl_weather_widgets,
            R.id.lnl_rate})
    void onClickNavigation(View view) {
        // homeCallback.onNavigationAction runs for every entry before the switch, so it also runs
        // when the radar entry stops for lack of network.
        if (view == null || n() == null || getPresenter() == null) {
            return;
        }
        if (this.homeCallback != null) {
            this.homeCallback.onNavigationAction();
        }

        switch (view.getId()) {
            case R.id.rll_weather_radar:
                if (!NetworkUtils.isConnected(l())) {
                    NetworkUtils.showMessage(l(), a(R.string.network_not_found));
                    return;
                }

                // The radar screen is opened after 300 ms, and n() is checked again because it can
                // become null during the delay. The ADDRESS_ID extra is the same key that
                // handleIntent reads back.
                new Handler().postDelayed(() -> {
                    if (n() == null) {
                        return;
                    }
                    Intent intent = new Intent(n(), RadarActivity.class);
                    intent.putExtra("ADDRESS_ID", getPresenter().getSelectedAddressId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivityForResult(intent, 888);
                }, 300);
                break;
            case R.id.lnl_get_full_version:
                StoreLinks.openFullVersion(n());
                break;
            case R.id.lnl_rate:
                AppUtils.rateApp(n());
                break;
            case R.id.lnl_unit_settings:
                showUnitSettingsDialog();
                break;
            case R.id.lnl_report_problem:
                StoreLinks.reportProblem(n());
                break;
            case R.id.lnl_location:
                startActivityForResult(new Intent(n(), ManagerLocationsActivity.class), 113);
                break;
            case R.id.lnl_share:
                StoreLinks.shareApp(n());
                break;
            case R.id.lnl_more_app:
                StoreLinks.openMoreApps(n());
                break;
            case R.id.lnl_weather_widgets:
                a(new Intent(n(), AppWidgetsGuideActivity.class));
                break;
            case R.id.lnl_languages_settings:
                getPresenter().openLanguageSettings();
                break;
        }
    }

    private void showUnitSettingsDialog() {
        if (n() == null) {
            return;
        }
        // Any fragment already tagged "dialog" is passed to the transaction before the new dialog
        // is shown under the same tag, so repeated clicks reuse the tag instead of adding to it.
        t ft = n().f().a();
        i prev = n().f().a("dialog");
        if (prev != null) {
            ft.a(prev);
        }
        ft.a((String) null);

        // The dialog is shown 500 ms after the transaction is prepared, and n() is not checked
        // again inside the delayed block.
        new Handler().postDelayed(() -> {
            UnitSettingsDialogFragment dialog = UnitSettingsDialogFragment.newInstance();
            dialog.a(ft, "dialog");
        }, 500);
    }

    public void setHomeCallback(HomeCallback callback) {
        this.homeCallback = callback;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes straight into the adapter's address list, so it must match the
        // adapter's row order; homeSelected is cleared because a list pick is never treated as the
        // location.
        if (addressAdapter != null && !AppUtils.isEmpty(addressAdapter.getAddresses())) {
            Address address = addressAdapter.getAddresses().get(position);
            if (this.getPresenter() != null) {
                this.getPresenter().selectAddress(address);
            }
            if (this.homeCallback != null) {
                this.homeSelected = false;
                homeCallback.onAddressSelected(address, this.homeSelected);
            }
        }
    }

    public void setBackgroundEnabled(boolean enabled) {
        if (this.getPresenter() != null) {
            this.getPresenter().setBackgroundEnabled(enabled);
        }
    }

    public void handleIntent(Intent intent) {
        // The hasExtra check keeps the default of 0 from being used when no id was sent; the
        // presenter is used without a null check, so this needs an attached presenter.
        if (intent != null && intent.hasExtra("ADDRESS_ID")) {
            long addressId = intent.getLongExtra("ADDRESS_ID", 0);
            getPresenter().selectAddressById(addressId);
        }
    }
}
