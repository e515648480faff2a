/*
 * Decides whether to ask the user to allow background starts, asks through a two-button dialog and
 * opens the device's own auto-start screen. The manufacturer name picks a known settings activity.
 * shouldShowEnableAutoStart is true only on those makers until the positive button is tapped.
 * Either button records its choice in AppSettings before the caller's listener runs.
 */
package com.daldera.weatherradarmaps.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.daldera.weatherradarmaps.data.AppSettings;
import com.weather.strom.radar.tracker.R;

import java.util.Locale;

/** Some makers block background starts until allowed in their own screen: asks once, remembers. */
public class AutoStartHelper {
    public static final int REQUEST_AUTO_START = 1112;

    /** The maker's auto-start screen, or null. */
    private static ComponentName getAutoStartComponent() {
        // Lower-cased with Locale.US so the match does not depend on the device language; honor
        // and huawei share one screen.
        switch (Build.MANUFACTURER.toLowerCase(Locale.US)) {
            case "xiaomi":
                return new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
            case "oppo":
                return new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
            case "vivo":
                return new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
            case "letv":
                return new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity");
            case "honor":
            case "huawei":
                return new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");
            default:
                return null;
        }
    }

    public static boolean shouldShowEnableAutoStart(Context context) {
        // The negative button sets only the later flag, not the confirmed one, so on these makers
        // this stays true after the question is put off.
        return getAutoStartComponent() != null && !AppSettings.getInstance().isAutoStartConfirmed();
    }

    /** True once the user put the question off: the warning then moves to the Now tab's icon. */
    public static boolean shouldShowIconWarning(Context context) {
        return AppSettings.getInstance().isAutoStartLater();
    }

    public static void showAutoStartDialog(Context context, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.lbl_enable_auto_start_content)
                .setPositiveButton(R.string.lbl_enable, (dialog, which) -> {
                    // Confirmed is stored before the settings screen opens, so the prompt counts
                    // as answered even if the user backs out of that screen.
                    AppSettings.getInstance().setAutoStartConfirmed(true);
                    openAutoStartSettings(context);
                    listener.onClick(dialog, which);
                })
                .setNegativeButton(R.string.lbl_later, (dialog, which) -> {
                    AppSettings.getInstance().setAutoStartLater(true);
                    listener.onClick(dialog, which);
                })
                .show();
    }

    private static void openAutoStartSettings(Context context) {
        Intent intent = new Intent().setComponent(getAutoStartComponent());
        // If the maker's screen is not installed on this device, the app's own details page in
        // system settings opens instead.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        // An Activity gets a result back under REQUEST_AUTO_START; any other context must start a
        // new task to launch an activity.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_AUTO_START);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
