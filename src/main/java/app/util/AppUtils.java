/*
 * Static helpers for hiding the soft keyboard, making a debounced delayed speech call, validating
 * phone numbers, reading the app's version name and starting a firmware update over Bluetooth
 * through the DFU library. The speech helper keeps one pending Runnable in shared static state, so
 * each new call cancels the previous one.
 */
package app.util;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.belletix.airconditioner.ui.firmware.DfuService;

import me.goldze.mvvmhabit.utils.SPUtils;

import no.nordicsemi.android.dfu.DfuServiceInitiator;

public class AppUtils {

    /**
     * Created at class load without a Looper argument, so it posts to the looper of the thread
     * that first loads AppUtils.
     */
    public static Handler handler = new Handler();
    public static Runnable pendingSpeak;

    public static void hideKeyboard(Context context, View editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && editText != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Of calls made less than two seconds apart, only the last one runs. At run time the voice
     * preference decides between speaking the text and releasing the TTS engine.
     */
    public static void speakDelayed(final String text) {
        // 取消之前的任务
        if (pendingSpeak != null) {
            handler.removeCallbacks(pendingSpeak);
        }
        // 定义新的任务
        pendingSpeak = new Runnable() {
            @Override
            public void run() {
                if(SPUtils.getInstance().getBoolean("is_open_voice_speek")) {
                    TtsManager.getInstance().speak(text);
                }else {
                    TtsManager.getInstance().release();
                }

            }
        };
        // 延迟2秒执行
        handler.postDelayed(pendingSpeak, 2000);
    }

    /**
     * 验证手机号码是否合法
     */
    public static boolean isValidPhone(String phone) {

        if (TextUtils.isEmpty(phone))
            return false;
        // A leading 1, then a digit from 3 to 9, then nine more digits, eleven in all, and matches
        // needs the whole string to fit. For example, 13812345678 passes and 12812345678 fails.
        String regex_phone = "[1][3456789]\\d{9}";
        return phone.matches(regex_phone);

    }
    /**
     * 获取软件版本信息
     * @param context 上下文
     * @return 版本信息
     */
    public static String getAppVersion (Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "无法获取软件版本信息";
        }
    }

    public static void startFirmwareUpdate(Context context, Uri uri, String filePath, BluetoothDevice bluetooth) {
        final DfuServiceInitiator starter = new DfuServiceInitiator(bluetooth.getAddress())
                .setDeviceName(bluetooth.getName())
                .setKeepBond(false)
                .setForceDfu(false)
                .setPacketsReceiptNotificationsEnabled(false)
                .setPacketsReceiptNotificationsValue(DfuServiceInitiator.DEFAULT_PRN_VALUE)
                .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true);
        starter.setZip(uri, filePath);
        starter.start(context, DfuService.class);
    }
}
