package support.common.android.app;

import android.content.Context;

/**
 * Keeps the application context for code that has none at hand. init is called once from the
 * Application's onCreate.
 */
public class ContextHolder {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
