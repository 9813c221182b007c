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

import e.a.a.i.a.b_2;
import e.a.a.l.e_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

import okhttp3.ResponseBody;

public class SearchViewModel extends ToolbarViewModel<UserRepository> {
    public BluetoothDevice foundDevice;
    public List<SearchResult> searchResults = new ArrayList<>();
    public List<BleDevice> bleDevices = new ArrayList<>();
    public SpStore deviceCache;
    public BluetoothDevice dfuDevice;

    public ObservableField<String> tipMessage = new ObservableField<>("搜索过程大概持续10秒钟，请不要进行其他操作");
    public ObservableInt scanVisibility = new ObservableInt();
    public ObservableInt retryVisibility = new ObservableInt();

    public class UiEvents {
        public SingleLiveEvent<Boolean> searchDialogEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> downloadEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> upgradeConfirmEvent = new SingleLiveEvent<>();
    }

    public UiEvents uiEvents = new UiEvents();

    public SearchViewModel(@NonNull Application application, UserRepository repository) {
        super(application, repository);

        deviceCache = new SpStore(getApplication(), "ble_devs");

        rightVisibility.set(View.VISIBLE);

        startScan();
    }

    public b_2 searchCommand = new b_2(new e.a.a.i.a.a_2() {
        @Override
        public void call() {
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

        List<BleDevice> devices = deviceCache.getList("devices", BleDevice.class);
        if (devices != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("devices", (ArrayList<BleDevice>) devices);
            a(SelectDevActivity.class, bundle);
        }
    }

    //请求固件下载链接
    public void requestFirmwareUrl() {
        a.bluetoothUp()
                .compose(e.a.a.l.c_2.b())
                .compose(e.a.a.l.c_2.a())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
                        SearchViewModel.this.a("正在请求...");
                    }
                })
                .subscribe(new io.reactivex.observers.DisposableObserver<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.getCode() == 1) {
                            uiEvents.downloadEvent.setValue(AppConstants.BASE_URL + response.getData());
                        } else {
                            e_2.b(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        SearchViewModel.this.a();
                    }

                    @Override
                    public void onComplete() {
                        SearchViewModel.this.a();
                    }
                });
    }

    public void initTitle() {
        setTitleText("设备搜索");
    }

    public void startScan() {
        if (SpeechClientHolder.getSpeechClient().b()) {
            SearchRequest.b_2 builder = new SearchRequest.b_2();
            builder.a(3000, 2);
            SearchRequest request = builder.a();

            SpeechClientHolder.getSpeechClient().a(request, scanCallback);
        } else {
            e_2.b("蓝牙未开启,请开启蓝牙后再搜索");
        }
    }

    public final void stopSearch() {
        SpeechClientHolder.getSpeechClient().a();
        scanVisibility.set(View.GONE);
        retryVisibility.set(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopSearch();
    }

    public void downloadFirmware(String file, final ProgressDialog dialog) {
        String dir = getApplication().getCacheDir().getPath();
        String name = System.currentTimeMillis() + ".zip";
        a.downloadFile(file, new e.a.a.k.d.b_2<ResponseBody>(dir, name) {
            @Override
            public void a() {
                dialog.dismiss();
            }

            @Override
            public void a(long progress, long max) {
                dialog.setMax((int) max);
                dialog.setProgress((int) progress);
            }

            @Override
            public void a(Throwable throwable) {
                throwable.printStackTrace();
                e_2.b("文件下载失败！");
                dialog.dismiss();
            }

            @Override
            public void a(ResponseBody responseBody) {
                e_2.b("文件下载完成！");
                //启动固件升级
                String path = dir + File.separator + name;
                AppUtils.startFirmwareUpdate(getApplication(), null, path, dfuDevice);
            }

            @Override
            public void b() {
                super.b();
            }
        });
    }

    public final b.b.a.a.m.i.b_2 scanCallback = new b.b.a.a.m.i.b_2() {
        @Override
        public void c() {
            e.a.a.l.a_2.e("onSearchStarted");
            searchResults.clear();
            bleDevices.clear();
            scanVisibility.set(View.VISIBLE);
            retryVisibility.set(View.VISIBLE);

            AppUtils.speakDelayed("正在搜索设备");
        }

        @Override
        public void a(SearchResult device) {
            e.a.a.l.a_2.e("onDeviceFounded " + device.b() + "::" + device.a.getAddress());

            if (!searchResults.contains(device)) {
                b.b.a.a.j.a_2 beacon = new b.b.a.a.j.a_2(device.c);
                e.a.a.l.a_2.b(String.format("beacon for %s\n%s", device.a() + device.a.toString(), beacon.toString()));
            }

            if (!searchResults.contains(device)) {
                if (device.b().contains("AirCond") || device.b().contains("Dfu")) {
                    //展示搜索到的设备
                    searchResults.add(device);

                    foundDevice = device.a;
                    BleDevice dev = new BleDevice(foundDevice.getName(), foundDevice.getAddress());
                    bleDevices.add(dev);
                }
            }
        }

        @Override
        public void a() {
            e.a.a.l.a_2.e("onSearchCanceled");
            scanVisibility.set(View.GONE);
            retryVisibility.set(View.GONE);
        }

        @Override
        public void b() {
            e.a.a.l.a_2.e("onSearchStopped");
            scanVisibility.set(View.GONE);
            retryVisibility.set(View.GONE);
            if (searchResults.size() > 0) {
                //缓存数据
                deviceCache.putList("devices", bleDevices);

                //跳转页面
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("devices", (ArrayList<BleDevice>) bleDevices);

                SearchViewModel.this.a(SelectDevActivity.class, bundle);
            } else {
                uiEvents.searchDialogEvent.a();
            }
        }
    };
}
