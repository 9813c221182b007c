/*
 * Manages the Bluetooth link to the one device whose MAC the repository stores. It registers a
 * status listener, connects with retries and timeouts, and tries again whenever the reported
 * status is not connected. On success it subscribes to a status characteristic. Raw status codes
 * and parsed StatusCharacter objects are broadcast on Messenger. Messages from the select screen
 * trigger a refresh or a disconnect. isConnected and macAddress are shared by the listener and all
 * connect paths. Pressing back twice quickly exits the app.
 */
package com.belletix.airconditioner.ui.tab_bar.activity;

import android.app.Application;
import android.os.Process;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.inuker.bluetooth.library.Constants;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;

import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.belletix.airconditioner.entity.StatusCharacter;

import me.goldze.mvvmhabit.utils.ToastUtils;

import app.data.UserRepository;
import app.util.SpeechClientHolder;

import java.util.UUID;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class MainViewModel extends BaseViewModel<UserRepository> {
    /**
     * Time in ms of the last back press that showed the hint; starting at 0 makes the first press
     * always show it.
     */
    public long lastBackPressTime = 0;
    /**
     * Written only by connectStatusListener; it starts false, so the first refresh with a MAC
     * always tries to connect.
     */
    public boolean isConnected;
    /**
     * Cached in refreshConnection; connectDevice and disconnect use this copy, not the repository.
     */
    public String macAddress;

    public MainViewModel(@NonNull Application application, UserRepository model) {
        super(application, model);
        // Handlers are registered in the constructor under this instance, so they are live as soon
        // as the view model exists.
        registerMessages();
    }

    public final com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener connectStatusListener = new com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String mac, int status) {
            me.goldze.mvvmhabit.utils.KLog.w(String.format("DeviceDetailActivity onConnectStatusChanged %d in %s",
                    status, Thread.currentThread().getName()));
            // 16 为已连接状态
            isConnected = status == Constants.STATUS_CONNECTED;
            // Any status other than STATUS_CONNECTED triggers another connect attempt at once,
            // provided a MAC is known.
            reconnectIfNeeded();
            // Broadcast after the reconnect check, so subscribers get every status code, connected
            // or not.
            me.goldze.mvvmhabit.bus.Messenger.getDefault().send(status, "MESSAGE_MAINEVIEWMODEL_CONNECT_STATUS");
        }
    };

    /**
     * 启动蓝牙连接
     */
    public final void connectDevice() {
        //连接参数设置
        BleConnectOptions.Builder builder = new BleConnectOptions.Builder();
        builder.setConnectRetry(3);   // 连接如果失败重试3次
        builder.setConnectTimeout(20000);   // 连接超时20s
        builder.setServiceDiscoverRetry(3);  // 发现服务如果失败重试3次
        builder.setServiceDiscoverTimeout(10000);  // 发现服务超时10s
        BleConnectOptions options = builder.build();
        // Relies on macAddress already being set; callers reach this through reconnectIfNeeded,
        // which checks that it is not empty.
        SpeechClientHolder.getBluetoothClient().connect(macAddress, options, new com.inuker.bluetooth.library.connect.response.BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile profile) {
                me.goldze.mvvmhabit.utils.KLog.w(String.format("profile:\n%s", profile));
                // Only REQUEST_SUCCESS enables notifications. Other codes are just logged.
                if (code == Constants.REQUEST_SUCCESS) {
                    ToastUtils.showShort("连接蓝牙成功");
                    enableStatusNotify();
                }
            }
        });
    }

    public void reconnectIfNeeded() {
        // Example: status becomes disconnected with a MAC cached, so isConnected is false and a
        // new connect starts; with an empty MAC nothing happens.
        if (!isConnected && !TextUtils.isEmpty(macAddress)) {
            connectDevice();
        }
    }

    public final void registerMessages() {
        me.goldze.mvvmhabit.bus.Messenger.getDefault().register(this, "MESSAGE_SELECTVIEWMODEL_MAC", new me.goldze.mvvmhabit.binding.command.BindingAction() {
            @Override
            public void call() {
                // Refresh first re-reads and caches the newly chosen MAC; notification setup then
                // reads the same MAC from the repository directly.
                refreshConnection();
                enableStatusNotify();
            }
        });
        me.goldze.mvvmhabit.bus.Messenger.getDefault().register(this, "MESSAGE_SELECTVIEWMODEL_DISCONNECT", new me.goldze.mvvmhabit.binding.command.BindingAction() {
            @Override
            public void call() {
                disconnect();
            }
        });
    }

    public void enableStatusNotify() {
        // Reads the repository, not the cached field, so it works even when refreshConnection has
        // not run.
        String mac = model.getMac();
        if (!TextUtils.isEmpty(mac)) {
            SpeechClientHolder.getBluetoothClient().notify(mac, UUID.fromString("00008890-1212-efde-1523-785feabcd123"), UUID.fromString("00008893-1212-efde-1523-785feabcd123"), new BleNotifyResponse() {
                @Override
                public void onNotify(UUID service, UUID character, byte[] value) {
                    // Each notification payload becomes one StatusCharacter and is posted to
                    // subscribers.
                    StatusCharacter statusCharacter = new StatusCharacter(value);
                    me.goldze.mvvmhabit.bus.Messenger.getDefault().send(statusCharacter, "MESSAGE_MAINEVIEWMODEL_STATUS_CHARACTER");
                }

                @Override
                public void onResponse(int status) {

                }
            });
        }
    }

    public void handleBackPress() {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: last=0, press at 10000 gives the hint and sets last=10000; a press at 11200
        // (difference 1200) exits; a press at 11600 (difference 1600) would show the hint again.
        if (currentTimeMillis - lastBackPressTime > 1500) {
            ToastUtils.showShort("再按一次退出");
            lastBackPressTime = currentTimeMillis;
        } else {
            // Closes the activities tracked by AppManager, then ends the process.
            me.goldze.mvvmhabit.base.AppManager.getAppManager().AppExit();
            Process.killProcess(Process.myPid());
            System.exit(0);
        }
    }

    public void refreshConnection() {
        macAddress = model.getMac();
        if (!TextUtils.isEmpty(macAddress)) {
            // The listener is registered before connecting so the status changes of this attempt
            // reach it; with an empty MAC nothing is registered or connected.
            SpeechClientHolder.getBluetoothClient().registerConnectStatusListener(macAddress, connectStatusListener);
            reconnectIfNeeded();
        }
    }

    public void disconnect() {
        if (!TextUtils.isEmpty(macAddress)) {
            // Unregistering first keeps the disconnect status from reaching the listener, which
            // would otherwise call reconnectIfNeeded and connect again.
            SpeechClientHolder.getBluetoothClient().unregisterConnectStatusListener(macAddress, connectStatusListener);
            SpeechClientHolder.getBluetoothClient().disconnect(macAddress);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the link when the view model is destroyed.
        disconnect();
    }
}
