/*
 * Shared base for the Robolectric tests below. Before each test the instance registers on the
 * default EventBus, so settings and SDK messages posted during the test are recorded in events.
 * After each test it unregisters, puts the static HomeConfig and AppConfig flags back and destroys
 * any hosted activity. Tests build data with newYork(), persist it with save(), open a screen with
 * start() or host(), then drive it with the click and idle helpers and check it with the text,
 * visibility, toast, radar and intent assertions. Every helper that clicks also drains the main
 * looper, so posted work has run before an assertion reads the views.
 */
package com.daldera.weatherradarmaps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.i;
import android.support.v4.app.j;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldera.weatherradarmaps.data.AppSettings;
import com.daldera.weatherradarmaps.models.eventbus.MessageEventSettings;
import com.daldera.weatherradarmaps.ui.home.main.HomeConfig;
import com.daldera.weatherradarmaps.ui.radar.RadarActivity;
import com.google.gson.Gson;
import com.jndwork.weathersdk.data.LocationStore;
import com.jndwork.weathersdk.events.MessageEvent;
import com.jndwork.weathersdk.models.Address;
import com.weather.strom.radar.tracker.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * Base of the tests: runs the app's screens, records EventBus events, resets the flags. Sample location: New
 * York, now 2026-12-15 09:00 local, three hours (50, 52, 55 F), three days (max 60/58/62, min 40/38/45 F).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestApp {
    /**
     * Holds, in arrival order, the event field of each MessageEventSettings and the type of each
     * MessageEvent posted while the test is registered; tests filter it or clear it to check what
     * one step broadcast.
     */
    protected final List<Object> events = new ArrayList<>();
    /**
     * The screen most recently opened by start() or host(); view, text(int...), click(int) and the
     * intent assertions all read from it, so it must be set before they are called.
     */
    protected j activity;
    /**
     * Set only by host(), so the next host() or reset() can destroy that activity; start() leaves
     * it untouched.
     */
    private ActivityController<j> hosted;

    @Subscribe
    public void onSettings(MessageEventSettings event) {
        events.add(event.event);
    }

    @Subscribe
    public void onMessage(MessageEvent event) {
        events.add(event.getType());
    }

    @Before
    public void register() {
        // Runs before the test body, so events posted while a screen is being set up are already
        // captured.
        EventBus.getDefault().register(this);
    }

    @After
    public void reset() {
        // These flags are static and outlive a single test in the same JVM, so each is set back to
        // false here; otherwise one test's alternate mode or purchase state would leak into the
        // next.
        EventBus.getDefault().unregister(this);
        HomeConfig.hideRate = false;
        HomeConfig.isPurchased = false;
        AppConfig.alternateMode = false;
        if (hosted != null) {
            hosted.destroy();
        }
    }

    public static Address newYork() {
        // Parses the file on every call, so each caller gets its own Address and may change it
        // freely; a missing or unreadable file becomes an IllegalStateException that fails the
        // test.
        try {
            return new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/sample/new-york.json"))), Address.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Saves through the SDK's store, as the app finds it; id 0 gets a new id. */
    public static Address save(Address address) {
        return LocationStore.getInstance(RuntimeEnvironment.getApplication()).saveAddress(address);
    }

    protected <T extends j> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume before it is returned; the
        // cast hands the caller the concrete type while activity keeps the base reference.
        activity = Robolectric.buildActivity(type, intent).setup().get();
        return type.cast(activity);
    }

    /** Shows the fragment in a plain activity whose content is an empty R.id.fragment_container. */
    protected void host(i fragment) {
        // Only one hosted activity is alive at a time: a second host() in the same test destroys
        // the first before building the next.
        if (hosted != null) {
            hosted.destroy();
        }
        hosted = Robolectric.buildActivity(j.class).setup();
        activity = hosted.get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.fragment_container);
        activity.setContentView(container);
        activity.f().a().a(android.R.id.content, fragment).c();
    }

    public static AppSettings settings() {
        return AppSettings.getInstance();
    }

    public static int image(View view) {
        // Returns the resource id the ImageView's drawable was created from, so tests compare
        // icons by R.drawable id; a view that is not an ImageView throws ClassCastException.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    public static void idle() {
        // Runs the tasks already due on the main looper without moving its clock; idleFor also
        // moves the clock forward by ms, so delayed posts up to then run too.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static void click(View view) {
        // performClick only queues what the listener posts; idling right after makes those effects
        // visible to the next assertion.
        view.performClick();
        idle();
    }

    protected void click(int id) {
        click(view(id));
    }

    protected <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static String texts(View root, int... ids) {
        // Joins the text of each id under root with single spaces, in the order given; for example
        // a value field holding 10 and a unit field holding C give "10 C", and an empty field adds
        // an empty string between spaces.
        return Arrays.stream(ids).mapToObj(id -> text(root.findViewById(id))).collect(Collectors.joining(" "));
    }

    protected String text(int... ids) {
        // Searches the whole decor view, so the drawer and the fragments are found as well as the
        // main content.
        return texts(activity.getWindow().getDecorView(), ids);
    }

    public static String cell(ViewGroup rows, int row, int... ids) {
        // row counts from 0 among the direct children of rows.
        return texts(rows.getChildAt(row), ids);
    }

    public static String shown(int... ids) {
        // Reads from the dialog shown most recently, not from the activity.
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ids);
    }

    protected void assertVisible(int... ids) {
        for (int id : ids) {
            assertEquals(View.VISIBLE, view(id).getVisibility());
        }
    }

    protected void assertGone(int... ids) {
        for (int id : ids) {
            assertEquals(View.GONE, view(id).getVisibility());
        }
    }

    public static void clickAlertButton(int which) {
        // which is a Dialog button constant such as BUTTON_POSITIVE or BUTTON_NEGATIVE.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(which));
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    protected void assertToast(int message) {
        assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast());
    }

    protected void assertRadarUrl(int webView, double latitude, double longitude) {
        // Formatting under Locale.US keeps a point as the decimal separator whatever the default
        // locale, so the expected string matches the URL the WebView last loaded.
        assertEquals(String.format(Locale.US, AppConfig.RADAR_URL, latitude, longitude),
                shadowOf((WebView) view(webView)).getLastLoadedUrl());
    }

    /** Asserts that the radar page of the address was started for result, and returns its intent. */
    protected Intent assertOpensRadar(long addressId) {
        // Takes the next start-for-result from the shadow's queue, so call it once per launch;
        // getLongExtra yields 0 when ADDRESS_ID is absent, which fails the comparison for any real
        // id.
        ShadowActivity.IntentForResult radar = startedForResult();
        assertEquals(888, radar.requestCode);
        assertEquals(RadarActivity.class.getName(), radar.intent.getComponent().getClassName());
        assertEquals(addressId, radar.intent.getLongExtra(RadarActivity.ADDRESS_ID, 0));
        return radar.intent;
    }

    /** Clicks id; returns what it started: a chooser's inner action, else the address, class or action. */
    protected String opened(int id) {
        click(id);
        // Consumes the next started intent; if the click started nothing it is null and the next
        // line throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        // Checked in order: a wrapped chooser intent wins, then a data URI, then an explicit
        // component, then the bare action; a share chooser thus yields ACTION_SEND, and a view
        // intent yields its URI string.
        return inner != null ? inner.getAction() : intent.getDataString() != null ? intent.getDataString()
                : intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    protected ShadowActivity.IntentForResult startedForResult() {
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    protected void disconnect() {
        // With no active network info, code that asks ConnectivityManager sees no connection for
        // the rest of the test.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }
}
