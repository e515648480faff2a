/*
 * Every store action goes through openStore, which tries the market scheme first and switches to
 * the store website when no app handles it. Feedback and sharing use system choosers instead.
 */
package com.daldera.weatherradarmaps.utils.links;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.weather.strom.radar.tracker.R;

/** Store pages, sharing and feedback; a store link falls back to the web when no store app is there. */
public class StoreLinks {
    private static final String MARKET = "market://";
    private static final String WEB_STORE = "https://play.google.com/store/";

    public static void openStore(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET + path));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            // The web path needs an apps/ segment that the market form lacks: "details?id=pkg"
            // becomes "apps/details?id=pkg" after WEB_STORE, while a search path is left as is.
            intent.setData(Uri.parse(WEB_STORE + path.replace("details?", "apps/details?")));
        }
        // NEW_TASK lets a non-activity context start it.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void openFullVersion(Context context) {
        // Points at the package name plus ".pro".
        openStore(context, "details?id=" + context.getPackageName() + ".pro");
    }

    public static void openMoreApps(Context context) {
        openStore(context, "search?q=pub:" + Uri.encode(context.getString(R.string.app_name)));
    }

    public static void reportProblem(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.lbl_report_subject, context.getString(R.string.app_name)));
        // No recipient is set; the mailto intent carries only the subject.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.lbl_report_problem)));
    }

    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, WEB_STORE + "apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.lbl_share)));
    }
}
