package app.util;

import b.b.a.a.a_2;

import me.goldze.mvvmhabit.base.BaseApplication;

public class SpeechClientHolder {

    public static a_2 instance = null;

    /**
     * Created lazily from the application context; the lock stops two concurrent first calls from
     * each creating one.
     */
    public static a_2 getSpeechClient() {
        if (instance == null) {
            synchronized (SpeechClientHolder.class) {
                if (instance == null) {
                    instance = new a_2(BaseApplication.a());
                }
            }
        }
        return instance;
    }
}
