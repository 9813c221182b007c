package com.belletix.airconditioner.ui.firmware;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import b.b.a.a.k.j.d_2;

import app.data.UserRepository;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.FormatUtils;
import app.util.SpeechClientHolder;

import io.reactivex.observers.DisposableObserver;

import com.belletix.airconditioner.entity.BaseResponse;
import com.belletix.airconditioner.entity.ManufactureCharacter;
import com.belletix.airconditioner.ui.base.viewmodel.ToolbarViewModel;

import e.a.a.i.a.a_2;
import e.a.a.i.a.b_2;
import e.a.a.l.e_2;

import java.util.UUID;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * 固件升级
 */
public class FirmWareViewModel extends ToolbarViewModel<UserRepository> {

    public ObservableField<String> firmwareVersion = new ObservableField<>("");
    public ObservableField<String> driverVersion = new ObservableField<>("");

    public UserRepository repository;

    public UiEvents uiEvents = new UiEvents();

    public class UiEvents {

        /**
         * 弹出提示框，用来确定升级
         */
        public SingleLiveEvent<String> confirmUpgradeEvent = new SingleLiveEvent<>();

        /**
         * 返回下载URL
         */
        public SingleLiveEvent<String> downloadUrlEvent = new SingleLiveEvent<>();
    }

    /**
     * 升级按钮，检测升级
     */
    public b_2 upgradeCommand = new b_2<>(new a_2() {

        @Override
        public void call() {
            checkVersion();
        }

    });

    public final void checkVersion() {
        repository.getBluetoothVersion()
                .compose(e.a.a.l.c_2.b())
                .compose(e.a.a.l.c_2.a())
                .doOnSubscribe(this)
                .doOnSubscribe(disposable -> FirmWareViewModel.this.showDialog("正在请求..."))
                .subscribe(new DisposableObserver<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.getCode() == 1) {
                            String version = firmwareVersion.get();
                            if (version == null) return;

                            // 是否不比当前版本低,即是最新版本
                            if (!FormatUtils.isNotLessThan(version, response.getData())) {
                                uiEvents.confirmUpgradeEvent.a();
                            } else {
                                e_2.b("当前版本已是最新版本");
                            }

                        } else e_2.b(response.getMsg());

                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }
                });
    }

    /**
     * 获取下载地址
     */
    public void fetchDownloadUrl() {
        repository.bluetoothUp()
                .compose(e.a.a.l.c_2.b())
                .compose(e.a.a.l.c_2.a())
                .doOnSubscribe(this)
                .doOnSubscribe(disposable -> FirmWareViewModel.this.showDialog("正在请求..."))
                .subscribe(new DisposableObserver<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> uploadResp) {
                        if (uploadResp.getCode() == 1) {
                            uiEvents.downloadUrlEvent.setValue(AppConstants.BASE_URL + uploadResp.getData());
                        } else {
                            e_2.b(uploadResp.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }
                });
    }

    public FirmWareViewModel(@NonNull Application application, UserRepository repository) {
        super(application, repository);
        this.repository = repository;

        // 获取硬件信息
        readDeviceInfo();
    }

    /**
     * 初始化Toolbar
     */
    public void initToolbar() {
        setTitle("固件升级");
    }

    public final void readDeviceInfo() {
        String address = repository.getMac();
        if (TextUtils.isEmpty(address)) return;

        // 读取厂商信息特征值
        SpeechClientHolder.getSpeechClient().a(address, UUID.fromString("00008890-1212-efde-1523-785feabcd123"), UUID.fromString("00008895-1212-efde-1523-785feabcd123"), new d_2() {
            @Override
            public void a(int i, byte[] bytes) {
                if (i == 0) {
                    ManufactureCharacter character = new ManufactureCharacter(bytes);
                    e.a.a.l.a_2.e(character);

                    firmwareVersion.set(FormatUtils.hexToDecimalString(character.getBle_ver()));
                    driverVersion.set(FormatUtils.hexToDecimalString(character.getDriver_ver()));
                } else {
                    e.a.a.l.a_2.a("read ManufactureCharacter 失败");
                }
            }
        });
    }

    public void startDfu(Uri uri, String downFilePath) {

        final BluetoothDevice device = b.b.a.a.n.b_2.b(repository.getMac());

        AppUtils.startFirmwareUpdate(this.getApplication(), uri, downFilePath, device);
    }
}
