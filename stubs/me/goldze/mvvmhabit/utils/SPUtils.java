// Stand-in for MVVMHabit's SPUtils (me.goldze.mvvmhabit.utils), not served here: the app's one default
// SharedPreferences file ("spUtils").
package me.goldze.mvvmhabit.utils;

import android.content.Context;
import android.content.SharedPreferences;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * Lazily shared wrapper over private preferences "spUtils"; this stub stores only strings and
 * booleans, unlike the library's fuller class.
 */
public final class SPUtils {

    private static SPUtils instance;
    private final SharedPreferences sp;

    private SPUtils(SharedPreferences sp) {
        this.sp = sp;
    }

    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils(BaseApplication.getInstance().getSharedPreferences("spUtils", Context.MODE_PRIVATE));
        }
        return instance;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
