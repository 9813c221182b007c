/*
 * Drives Bluetooth LE discovery of the air conditioner and the firmware download that comes before
 * a DFU upgrade. A scan starts as soon as the view model is built. scanCallback filters results by
 * device name. When the scan stops, it either caches the matches and opens SelectDevActivity or
 * fires searchDialogEvent so the activity can offer a retry. The firmware path runs from
 * requestFirmwareUrl to downloadEvent to downloadFirmware, which saves a zip in the cache
 * directory and passes it to AppUtils.startFirmwareUpdate. scanVisibility and retryVisibility
 * track whether a scan runs, and searchCommand reads scanVisibility to choose between starting and
 * stopping.
 */
package com.belletix.airconditioner.ui.search;

import android.app.Application;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.data.UserRepository;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.SpStore;
import app.util.SpeechClientHolder;

import io.reactivex.functions.Consumer;

import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.belletix.airconditioner.entity.BaseResponse;
import com.belletix.airconditioner.entity.BleDevice;
import com.belletix.airconditioner.ui.base.viewmodel.ToolbarViewModel;
import com.belletix.airconditioner.ui.selectdev.SelectDevActivity;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

import okhttp3.ResponseBody;

public class SearchViewModel extends ToolbarViewModel<UserRepository> {
    /**
     * Overwritten by each accepted result, so after a scan it holds the last matching device
     * rather than a chosen one.
     */
    public BluetoothDevice foundDevice;
    /**
     * Accepted results of the current scan, used for duplicate checks and to choose between the
     * device list and the retry dialog; cleared when each scan starts.
     */
    public List<SearchResult> searchResults = new ArrayList<>();
    /**
     * Kept in step with searchResults, one name and address entry per accepted result, and cached
     * and passed on when the scan stops.
     */
    public List<BleDevice> bleDevices = new ArrayList<>();
    public SpStore deviceCache;
    /**
     * The device given to startFirmwareUpdate once a firmware download succeeds.
     */
    public BluetoothDevice dfuDevice;

    public ObservableField<String> tipMessage = new ObservableField<>("搜索过程大概持续10秒钟，请不要进行其他操作");
    public ObservableInt scanVisibility = new ObservableInt();
    public ObservableInt retryVisibility = new ObservableInt();

    /**
     * Events the activity observes to open the retry dialog, ask for upgrade confirmation and
     * begin the download.
     */
    public class UiEvents {
        public SingleLiveEvent<Boolean> searchDialogEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> downloadEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> upgradeConfirmEvent = new SingleLiveEvent<>();
    }

    public UiEvents uiEvents = new UiEvents();

    public SearchViewModel(@NonNull Application application, UserRepository repository) {
        super(application, repository);

        // The same store and "devices" key are written in onSearchStopped and read in
        // onRightClick.
        deviceCache = new SpStore(getApplication(), "ble_devs");

        rightVisibility.set(View.VISIBLE);

        // Scanning starts at construction, so the screen searches without any tap.
        startScan();
    }

    public BindingCommand searchCommand = new BindingCommand(new me.goldze.mvvmhabit.binding.command.BindingAction() {
        @Override
        public void call() {
            // GONE means no scan is running, since stopSearch and the stop and cancel callbacks
            // all set it and only onSearchStarted sets VISIBLE. A fresh ObservableInt holds 0,
            // which equals View.VISIBLE, so before any callback arrives this command takes the
            // cancel branch.
            if (scanVisibility.get() == View.GONE) {
                tipMessage.set("搜索过程大概持续10秒钟，请不要进行其他操作");
                startScan();
            } else {
                //点击取消
                tipMessage.set("点击中间蓝牙按钮搜索附近蓝牙设备");
                stopSearch();
            }
        }
    });

    @Override
    public void onRightClick() {
        super.onRightClick();

        // Reuses the list saved by the last non-empty scan; if getList yields null, the right
        // button does nothing.
        List<BleDevice> devices = deviceCache.getList("devices", BleDevice.class);
        if (devices != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("devices", (ArrayList<BleDevice>) devices);
            startActivity(SelectDevActivity.class, bundle);
        }
    }

    //请求固件下载链接
    public void requestFirmwareUrl() {
        model.bluetoothUp()
                .compose(me.goldze.mvvmhabit.utils.RxUtils.schedulersTransformer())
                .compose(me.goldze.mvvmhabit.utils.RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
                        SearchViewModel.this.showDialog("正在请求...");
                    }
                })
                .subscribe(new io.reactivex.observers.DisposableObserver<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // Code 1 is the success case, and the returned data is appended to
                        // BASE_URL to form the download address; any other code only shows the
                        // server message.
                        if (response.getCode() == 1) {
                            uiEvents.downloadEvent.setValue(AppConstants.BASE_URL + response.getData());
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors that are not ResponseThrowable only close the loading dialog and
                        // show no message.
                        SearchViewModel.this.dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        SearchViewModel.this.dismissDialog();
                    }
                });
    }

    public void initTitle() {
        setTitle("设备搜索");
    }

    public void startScan() {
        if (SpeechClientHolder.getBluetoothClient().isBluetoothOpened()) {
            SearchRequest.Builder builder = new SearchRequest.Builder();
            // Per the library's duration and times arguments, this requests two LE scan rounds of
            // 3000 ms each.
            builder.searchBluetoothLeDevice(3000, 2);
            SearchRequest request = builder.build();

            SpeechClientHolder.getBluetoothClient().search(request, scanCallback);
        } else {
            // With Bluetooth off no search is issued, so the lists and visibilities keep their
            // previous values.
            ToastUtils.showShort("蓝牙未开启,请开启蓝牙后再搜索");
        }
    }

    public final void stopSearch() {
        SpeechClientHolder.getBluetoothClient().stopSearch();
        scanVisibility.set(View.GONE);
        retryVisibility.set(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen ends discovery, so a scan cannot keep running while the activity is
        // paused.
        stopSearch();
    }

    public void downloadFirmware(String url, final ProgressDialog dialog) {
        String dir = getApplication().getCacheDir().getPath();
        // Naming the file by the current time in milliseconds gives each download its own file;
        // onSuccess joins the same dir and name to find it.
        String name = System.currentTimeMillis() + ".zip";
        model.downloadFile(url, new me.goldze.mvvmhabit.http.download.ProgressCallBack<ResponseBody>(dir, name) {
            @Override
            public void onCompleted() {
                dialog.dismiss();
            }

            @Override
            public void progress(long progress, long max) {
                // The dialog's max and progress take the byte counts narrowed to int.
                dialog.setMax((int) max);
                dialog.setProgress((int) progress);
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                ToastUtils.showShort("文件下载失败！");
                dialog.dismiss();
            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                // The download dialog is not dismissed here; onCompleted and onError close it.
                ToastUtils.showShort("文件下载完成！");
                //启动固件升级
                String path = dir + File.separator + name;
                // Starts the flash with the saved zip, after which the activity's DFU listener
                // receives its progress.
                AppUtils.startFirmwareUpdate(getApplication(), null, path, dfuDevice);
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }

    public final com.inuker.bluetooth.library.search.response.SearchResponse scanCallback = new com.inuker.bluetooth.library.search.response.SearchResponse() {
        @Override
        public void onSearchStarted() {
            me.goldze.mvvmhabit.utils.KLog.i("onSearchStarted");
            searchResults.clear();
            bleDevices.clear();
            scanVisibility.set(View.VISIBLE);
            retryVisibility.set(View.VISIBLE);

            AppUtils.speakDelayed("正在搜索设备");
        }

        @Override
        public void onDeviceFounded(SearchResult device) {
            me.goldze.mvvmhabit.utils.KLog.i("onDeviceFounded " + device.getName() + "::" + device.device.getAddress());

            // This first check only logs a beacon parse of the scan record for results not yet
            // accepted.
            if (!searchResults.contains(device)) {
                com.inuker.bluetooth.library.beacon.Beacon beacon = new com.inuker.bluetooth.library.beacon.Beacon(device.scanRecord);
                me.goldze.mvvmhabit.utils.KLog.d(String.format("beacon for %s\n%s", device.getAddress() + device.device.toString(), beacon.toString()));
            }

            if (!searchResults.contains(device)) {
                // Only names containing AirCond or Dfu are kept; for example, AirCond-01 is added
                // while a device named Speaker is skipped.
                if (device.getName().contains("AirCond") || device.getName().contains("Dfu")) {
                    //展示搜索到的设备
                    searchResults.add(device);

                    foundDevice = device.device;
                    BleDevice dev = new BleDevice(foundDevice.getName(), foundDevice.getAddress());
                    bleDevices.add(dev);
                }
            }
        }

        @Override
        public void onSearchCanceled() {
            me.goldze.mvvmhabit.utils.KLog.i("onSearchCanceled");
            scanVisibility.set(View.GONE);
            retryVisibility.set(View.GONE);
        }

        @Override
        public void onSearchStopped() {
            me.goldze.mvvmhabit.utils.KLog.i("onSearchStopped");
            scanVisibility.set(View.GONE);
            retryVisibility.set(View.GONE);
            // A non-empty result refreshes the cache that the right button reads and opens the
            // device list; an empty one makes the activity show the retry dialog.
            if (searchResults.size() > 0) {
                //缓存数据
                deviceCache.putList("devices", bleDevices);

                //跳转页面
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("devices", (ArrayList<BleDevice>) bleDevices);

                SearchViewModel.this.startActivity(SelectDevActivity.class, bundle);
            } else {
                uiEvents.searchDialogEvent.call();
            }
        }
    };
}
