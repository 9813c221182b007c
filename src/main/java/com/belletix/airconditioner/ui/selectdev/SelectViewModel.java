/*
 * Holds the device list for the selection screen, connects or disconnects a tapped device over
 * Bluetooth LE, and downloads firmware for a DFU update. Three single-live events hand control to
 * the activity: deviceClickEvent for tap confirmation, upgradeConfirmEvent after a device whose
 * name contains "Dfu" connects, and downloadUrlEvent once the server returns a firmware path.
 * bluetoothDevice is set on that connection and later passed to the firmware update. So
 * requestFirmwareUrl and downloadFirmware depend on an earlier successful connection to such a
 * device.
 */
package com.belletix.airconditioner.ui.selectdev;

import android.app.Application;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import app.data.UserRepository;
import app.select.vm.DeviceItemViewModel;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.SpeechClientHolder;

import io.reactivex.observers.DisposableObserver;

import com.inuker.bluetooth.library.Constants;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.belletix.airconditioner.R;
import com.belletix.airconditioner.entity.BaseResponse;
import com.belletix.airconditioner.entity.BleDevice;
import com.belletix.airconditioner.ui.base.viewmodel.ToolbarViewModel;
import com.belletix.airconditioner.ui.tab_bar.activity.MainActivity;

import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import java.io.File;
import java.util.List;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

import okhttp3.ResponseBody;

public class SelectViewModel extends ToolbarViewModel<UserRepository> {


    // DFU 需要蓝牙连接成功后再进行升级
    public BluetoothDevice bluetoothDevice;

    public SingleLiveEvent<DeviceItemViewModel> deviceClickEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> downloadUrlEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> upgradeConfirmEvent = new SingleLiveEvent<>();

    /**
     * Each entry wraps one BleDevice. addDevices appends without checking for duplicates, so
     * calling it twice lists each device twice.
     */
    public ObservableList<DeviceItemViewModel> deviceItems = new ObservableArrayList<>();
    /**
     * 条目的布局绑定，泛型参数为DeviceItemViewModel
     */
    public ItemBinding<DeviceItemViewModel> itemBinding =
            ItemBinding.of(3, R.layout.item_select_dev);

    public SelectViewModel(@NonNull Application application, UserRepository model) {
        super(application, model);
    }



    public void initTitle() {
        setTitle("选择设备");
    }

    /**
     * values must be non-null; the activity checks this before calling.
     */
    public void addDevices(List<BleDevice> values) {
        for (BleDevice value : values) {
            deviceItems.add(new DeviceItemViewModel(this, value));
        }

    }

    /**
     * 根据蓝牙状态 判断需要断开
     * @param itemViewModel 条目的实体
     */
    public void onDeviceClick(DeviceItemViewModel itemViewModel){

        // Re-reads the connection status at confirmation time instead of reusing the one the
        // activity showed in its dialog.
        BleDevice bleDevice = itemViewModel.device.get();
        String mac = bleDevice.getAddress();
        int bluetoothState = SpeechClientHolder.getBluetoothClient().getConnectStatus(mac);
        KLog.d(bluetoothState);

            // 0: 未连接，2: 已连接
            if (bluetoothState == Constants.STATUS_DEVICE_DISCONNECTED) {
                // 断开的连接
                if (!mac.equals(model.getMac())) {
                    disconnect(model.getMac());
                }
                connectDevice(itemViewModel);


            } else if (bluetoothState == Constants.STATUS_DEVICE_CONNECTED) {
                // 已经连接，断开蓝牙
                disconnect(mac);
                // Disconnecting resets the item to titleColor, the counterpart of the alertColor
                // set on a successful connect.
                itemViewModel.color.set(itemViewModel.titleColor);
            }


    }


    /**
     * 蓝牙连接设备
     */
    public void connectDevice(final DeviceItemViewModel itemViewModel) {

        showDialog("正在连接蓝牙...");
        BleDevice bleDevice = itemViewModel.device.get();
        final String mac = bleDevice.getAddress();
        BleConnectOptions.Builder builder = new BleConnectOptions.Builder();
        // Allows 3 connection attempts with a timeout value of 20000, and 3 service-discovery
        // attempts with a timeout value of 10000.
        builder.setConnectRetry(3);
        builder.setConnectTimeout(20000);
        builder.setServiceDiscoverRetry(3);
        builder.setServiceDiscoverTimeout(10000);
        BleConnectOptions options = builder.build();
        SpeechClientHolder.getBluetoothClient().connect(mac, options, new com.inuker.bluetooth.library.connect.response.BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile profile) {

                KLog.i(" code= " +  code);
                // The loading dialog is dismissed for every result code. Codes not matched below
                // show no toast.
                SelectViewModel.this.dismissDialog();
                if (code == Constants.REQUEST_SUCCESS) {
                    ToastUtils.showShort("连接蓝牙成功");
                    itemViewModel.color.set(itemViewModel.alertColor);
                    // 蓝牙连接成功 判断设备名称是DFU，否则保存Mac以及跳转
                    if (bleDevice.getName().contains("Dfu")) {

                        // DFU 需要蓝牙连接成功后再进行升级
                        bluetoothDevice = com.inuker.bluetooth.library.utils.BluetoothUtils.getRemoteDevice(mac);
                        upgradeConfirmEvent.call();

                    }else {
                        model.saveMac(mac);
                        // 发送Mac 保存状态
                        me.goldze.mvvmhabit.bus.Messenger.getDefault().sendNoMsg("MESSAGE_SELECTVIEWMODEL_MAC");
                        SelectViewModel.this.startActivity(MainActivity.class);
                    }

                } else if (code == Constants.REQUEST_FAILED) {

                    ToastUtils.showShort("连接蓝牙失败");

                } else if (code == Constants.REQUEST_TIMEDOUT) {

                    ToastUtils.showShort("连接蓝牙超时");
                }
            }
        });
    }

    public void disconnect(String mac) {
        SpeechClientHolder.getBluetoothClient().disconnect(mac);
        me.goldze.mvvmhabit.bus.Messenger.getDefault().sendNoMsg("MESSAGE_SELECTVIEWMODEL_DISCONNECT");
    }

    /**
     * 蓝牙升级
     */
    public void requestFirmwareUrl() {
        // doOnSubscribe(this) hands the subscription to the view model before the loading dialog
        // is shown.
        model.bluetoothUp()
                .compose(me.goldze.mvvmhabit.utils.RxUtils.schedulersTransformer())
                .compose(me.goldze.mvvmhabit.utils.RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(disposable -> showDialog("正在请求..."))
                .subscribe(new DisposableObserver<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // Code 1 means success, and the data is appended to BASE_URL; for example,
                        // data "fw/a.zip" gives BASE_URL followed by "fw/a.zip". Any other code
                        // only shows the server message, and no download starts.
                        if (response.getCode() == 1) {
                            downloadUrlEvent.setValue(AppConstants.BASE_URL + response.getData());
                        } else {

                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        SelectViewModel.this.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        SelectViewModel.this.dismissDialog();
                        // Errors that are not ResponseThrowable only dismiss the dialog, with no
                        // toast.
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }
                });
    }


    public void downloadFirmware(String url, ProgressDialog progressDialog) {

        /*
         * 1. 获取缓存路径
         * 2. 获取下载文件的名字
         */
        String cachePath = getApplication().getCacheDir().getPath();
        // The millisecond timestamp gives each download a new name in the cache directory, such as
        // "<millis>.zip", so earlier downloads are not overwritten.
        String fileName = System.currentTimeMillis() + ".zip";
        // 下载文件
        model.downloadFile(url,
                new me.goldze.mvvmhabit.http.download.ProgressCallBack<ResponseBody>(cachePath, fileName) {

                    @Override
                    public void progress(long currentBytes, long contentLength) {
                        // Both byte counts are cast to int for the dialog, so the bar measures
                        // bytes rather than percent.
                        progressDialog.setMax((int) contentLength);
                        progressDialog.setProgress((int) currentBytes);

                    }

                    @Override
                    public void onSuccess(ResponseBody responseBody) {

                        ToastUtils.showShort("文件下载完成！");

                        // Rebuilds the same directory and name that the callback was given, so the
                        // update reads the file just written.
                        String fullPath = cachePath + File.separator + fileName;
                        // Progress of the update then arrives at the activity's DFU listener
                        // rather than here.
                        AppUtils.startFirmwareUpdate(getApplication(), null, fullPath, bluetoothDevice);

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        ToastUtils.showShort("文件下载失败！");
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {

                        // Closes the download dialog once the transfer finishes; onError also
                        // dismisses it on failure.
                        progressDialog.dismiss();
                    }
                });
    }
}
