// Stands in for the crash-reporting logger: writes to Logcat.
package com.toolkit;

import android.util.Log;

public class CrashLogger {
    private static final String TAG = "CrashLogger";

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void logDebug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
