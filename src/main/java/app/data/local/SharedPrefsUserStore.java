package app.data.local;

import app.data.source.LocalDataSource;

import e.a.a.l.d_2;

public class SharedPrefsUserStore implements LocalDataSource {
    public static volatile SharedPrefsUserStore instance;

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
        return d_2.a().b("UserName");
    }

    @Override
    public void saveUserName(String userName) {
        d_2.a().b("UserName", userName);
    }

    @Override
    public String getPassword() {
        return d_2.a().b("password");
    }

    @Override
    public void savePassword(String password) {
        d_2.a().b("password", password);
    }

    @Override
    public String getMac() {
        return d_2.a().b("mac");
    }

    @Override
    public void saveMac(String mac) {
        d_2.a().b("mac", mac);
    }
}
