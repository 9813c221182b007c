/*
 * Sets up the process-wide application object at start: logging, the crash screen, a shared
 * context holder, the optional voice wake and speech managers, and, on Android 8.0 and later, the
 * notification channels. onCreate runs these steps in a fixed order and calls initCrashHandler and
 * createNotificationChannels itself. The two stored voice flags are read here once, at start.
 */
package com.belletix.airconditioner.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.multidex.MultiDex;

import support.common.android.app.ContextHolder;
import app.util.TtsManager;
import com.belletix.airconditioner.app.util.VoiceWakeManager;

import com.belletix.airconditioner.R;

import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.SPUtils;

import me.goldze.mvvmhabit.base.BaseApplication;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import no.nordicsemi.android.dfu.DfuServiceInitiator;

public class AppApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        //初始化日志
        KLog.init(false);

        //初始化全局异常崩溃
        initCrashHandler();
        ContextHolder.init(this);
        // Each voice feature starts only when its stored flag is true. A key that was never
        // written falls back to whatever SPUtils returns by default.
        boolean isOpenWake = SPUtils.getInstance().getBoolean("is_open_voice_wake");
        boolean isOpenSpeek = SPUtils.getInstance().getBoolean("is_open_voice_speek");
        // The crash handler is already installed by this point, so a crash while a voice manager
        // starts reaches the configured error screen.
        if (isOpenWake) {
            VoiceWakeManager.getInstance().start();
        }
        if (isOpenSpeek) {
            // The returned instance is discarded, so this call matters only for the setup that
            // creating the speech manager does.
            TtsManager.getInstance();
        }

        // Channels are created on every start; the platform allows creating a channel whose ID
        // already exists and keeps settings the user has changed.
        createNotificationChannels();
    }

    /**
     * Every setting must be made before the final apply() call, which is the last step
     * here.
     */
    public final void initCrashHandler() {
        CaocConfig.Builder config = CaocConfig.Builder.create();
        // Silent background mode: a crash while the app is in the background closes it without
        // showing the error screen.
        config.backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT);
        config.enabled(true);
        config.showErrorDetails(true);
        config.showRestartButton(true);
        config.trackActivities(true);
        // If a second crash follows within 2000 ms, the library does not launch its error screen
        // again, which keeps a crash inside that screen from looping.
        config.minTimeBetweenCrashesMs(2000);
        // boxed: errorDrawable takes an Integer
        config.errorDrawable(Integer.valueOf(R.mipmap.ic_launcher));
        config.apply();
    }

    public final void createNotificationChannels() {
        // NotificationChannel exists only from API 26, and older versions need no channels, so the
        // whole block is skipped there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Initialize the DfuService notification channel.
            DfuServiceInitiator.createDfuNotificationChannel(this);

            // Notification used when connected to a device.
            final NotificationChannel deviceConnectedChannel = new NotificationChannel(
                    "connected_device_channel",
                    getString(R.string.channel_connected_devices_title),
                    NotificationManager.IMPORTANCE_LOW);
            deviceConnectedChannel.setDescription(getString(R.string.channel_connected_devices_description));
            deviceConnectedChannel.setShowBadge(false);
            deviceConnectedChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            // A notification that a file has been saved.
            final NotificationChannel fileSavedChannel = new NotificationChannel(
                    "file_saved_channel",
                    getString(R.string.channel_files_title),
                    NotificationManager.IMPORTANCE_LOW);
            fileSavedChannel.setDescription(getString(R.string.channel_files_description));
            fileSavedChannel.setShowBadge(false);
            // Unlike the other two channels, which show full content on the lock screen, this one
            // hides its content there.
            fileSavedChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            // Notification channel for proximity warnings.
            final NotificationChannel proximityChannel = new NotificationChannel(
                    "proximity_warnings_channel",
                    getString(R.string.channel_proximity_warnings_title),
                    NotificationManager.IMPORTANCE_LOW);
            proximityChannel.setDescription(getString(R.string.channel_proximity_warnings_description));
            proximityChannel.setShowBadge(false);
            proximityChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            // All three channels use low importance and no badge; each ID string must match the
            // one used when posting to that channel.
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(deviceConnectedChannel);
            notificationManager.createNotificationChannel(fileSavedChannel);
            notificationManager.createNotificationChannel(proximityChannel);
        }
    }
}
