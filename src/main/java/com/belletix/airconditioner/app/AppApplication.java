package com.belletix.airconditioner.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.multidex.MultiDex;

import support.common.android.app.ContextHolder;
import app.util.TtsManager;
import support.device.core.voice.VoiceWakeManager;

import com.belletix.airconditioner.R;

import framework.mvvm.kit.utils.LogUtils;
import framework.mvvm.kit.utils.SpUtils;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.crash.CaocConfig;

import no.nordicsemi.android.dfu.DfuServiceInitiator;

/**
 * Startup order matters: the crash handler and ContextHolder are set up before the stored voice
 * flags are read and the voice features started.
 */
public class AppApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        //初始化日志
        LogUtils.setDebug(false);

        //初始化全局异常崩溃
        initCrashHandler();
        ContextHolder.init(this);
        // Each voice feature starts only when its stored flag is true. A key that was never
        // written falls back to whatever SpUtils returns by default.
        boolean isOpenText = SpUtils.getInstance().getBoolean("is_open_voice_wake");
        boolean isOpenSpeek = SpUtils.getInstance().getBoolean("is_open_voice_speek");
        if (isOpenText) {
            VoiceWakeManager.getInstance().start();
        }
        if (isOpenSpeek) {
            // The returned instance is discarded. The call is made only so the singleton gets
            // created at startup.
            TtsManager.getInstance();
        }

        // This runs on every launch. Re-creating a channel with an existing ID only updates its
        // name and description, so it is harmless.
        createNotificationChannels();
    }

    /**
     * Every setting must be made before the final no-argument a() call, which is the last step
     * here.
     */
    public final void initCrashHandler() {
        CaocConfig.a_2 config = CaocConfig.a_2.b();
        config.a(0);
        config.a(true);
        config.b(true);
        config.c(true);
        config.d(true);
        config.b(2000);
        // boxed on purpose: a(int) is a different overload
        config.a(Integer.valueOf(R.mipmap.ic_launcher));
        config.a();
    }

    public final void createNotificationChannels() {
        // Notification channels exist only from API 26. Below that, nothing is created.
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
            // Saved-file notifications hide their content on a secure lock screen, while the other
            // two channels show it.
            fileSavedChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            // Notification channel for proximity warnings.
            final NotificationChannel proximityChannel = new NotificationChannel(
                    "proximity_warnings_channel",
                    getString(R.string.channel_proximity_warnings_title),
                    NotificationManager.IMPORTANCE_LOW);
            proximityChannel.setDescription(getString(R.string.channel_proximity_warnings_description));
            proximityChannel.setShowBadge(false);
            proximityChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            // The channel IDs above must match the IDs used when posting notifications. Changing
            // an ID creates a new channel and leaves the old one listed in the system settings.
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(deviceConnectedChannel);
            notificationManager.createNotificationChannel(fileSavedChannel);
            notificationManager.createNotificationChannel(proximityChannel);
        }
    }
}
