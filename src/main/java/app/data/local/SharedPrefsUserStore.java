/*
 * Persists the user name, password and device MAC in the mvvmhabit SPUtils key-value store. Each
 * getter reads the same key its saver writes: "UserName", "password" and "mac". A single lazily
 * created instance is shared.
 */
package app.data.local;

import app.data.source.LocalDataSource;

import me.goldze.mvvmhabit.utils.SPUtils;

public class SharedPrefsUserStore implements LocalDataSource {
    public static volatile SharedPrefsUserStore instance;

    /**
     * Double-checked lazy creation; the class holds no fields, so every instance would behave the
     * same.
     */
    public static SharedPrefsUserStore getInstance() {
        if (instance == null) {
            synchronized (SharedPrefsUserStore.class) {
                if (instance == null) {
                    instance = new SharedPrefsUserStore();
                }
            }
        }
        return instance;
    }

    @Override
    public String getUserName() {
        // The key's case differs from the other two, so any other reader of this value must use
        // "UserName" exactly.
        return SPUtils.getInstance().getString("UserName");
    }

    @Override
    public void saveUserName(String userName) {
        SPUtils.getInstance().put("UserName", userName);
    }

    @Override
    public String getPassword() {
        return SPUtils.getInstance().getString("password");
    }

    @Override
    public void savePassword(String password) {
        SPUtils.getInstance().put("password", password);
    }

    @Override
    public String getMac() {
        return SPUtils.getInstance().getString("mac");
    }

    @Override
    public void saveMac(String mac) {
        SPUtils.getInstance().put("mac", mac);
    }
}
