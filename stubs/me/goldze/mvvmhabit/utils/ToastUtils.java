// Stand-in for MVVMHabit's ToastUtils (me.goldze.mvvmhabit.utils), not served here: shows a short toast
// with the application context, on the main thread whichever thread calls it.
package me.goldze.mvvmhabit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import me.goldze.mvvmhabit.base.BaseApplication;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(final CharSequence text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
