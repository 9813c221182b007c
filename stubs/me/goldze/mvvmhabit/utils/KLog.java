// Stand-in for MVVMHabit's KLog (me.goldze.mvvmhabit.utils), not served here: a switchable logger over
// android.util.Log.
package me.goldze.mvvmhabit.utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs under the fixed tag KLog while init's flag is on; unlike MVVMHabit's KLog, this stub adds
 * no caller class, method or line to messages.
 */
public final class KLog {

    private static final String TAG = "KLog";
    private static boolean enabled = true;

    private KLog() {
    }

    public static void init(boolean isShowLog) {
        enabled = isShowLog;
    }

    public static void d(Object msg) {
        if (enabled) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void i(Object msg) {
        if (enabled) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void w(Object msg) {
        if (enabled) {
            Log.w(TAG, String.valueOf(msg));
        }
    }

    public static void e(Object msg) {
        if (enabled) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    /** Logs a JSON string indented; text that is not JSON is logged as it is. */
    public static void json(String json) {
        if (!enabled) {
            return;
        }
        String text = json;
        try {
            String trimmed = json == null ? "" : json.trim();
            if (trimmed.startsWith("{")) {
                text = new JSONObject(trimmed).toString(4);
            } else if (trimmed.startsWith("[")) {
                text = new JSONArray(trimmed).toString(4);
            }
        } catch (JSONException e) {
            text = json;
        }
        Log.d(TAG, String.valueOf(text));
    }
}
