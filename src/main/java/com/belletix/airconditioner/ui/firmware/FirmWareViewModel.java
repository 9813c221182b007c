/*
 * Holds the firmware screen's state and its request steps. On construction, it reads the device's
 * manufacturer characteristic over BLE and fills firmwareVersion and driverVersion. upgradeCommand
 * runs checkVersion, which asks the server for the latest Bluetooth version and raises
 * confirmUpgradeEvent when FormatUtils.isNotLessThan(local, server) is false. fetchDownloadUrl
 * then asks for the file path and posts the full URL through downloadUrlEvent. The activity
 * downloads that file and calls startDfu. Both requests show a dialog when subscribed and close it
 * on completion or error.
 */
package com.belletix.airconditioner.ui.firmware;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.inuker.bluetooth.library.Constants;
import com.inuker.bluetooth.library.connect.response.BleReadResponse;

import app.data.UserRepository;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.FormatUtils;
import app.util.SpeechClientHolder;

import io.reactivex.observers.DisposableObserver;

import com.belletix.airconditioner.entity.BaseResponse;
import com.belletix.airconditioner.entity.ManufactureCharacter;
import com.belletix.airconditioner.ui.base.viewmodel.ToolbarViewModel;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.ToastUtils;

import java.util.UUID;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * 固件升级
 */
public class FirmWareViewModel extends ToolbarViewModel<UserRepository> {

    public ObservableField<String> firmwareVersion = new ObservableField<>("");
    public ObservableField<String> driverVersion = new ObservableField<>("");

    /**
     * Holds the same repository that is passed to the base class, kept in a public field so the
     * activity can call downloadFile on it.
     */
    public UserRepository repository;

    public UiEvents uiEvents = new UiEvents();

    /**
     * One-shot events observed by FirmWareActivity. Each SingleLiveEvent value is delivered to the
     * observer once, so a rotation does not replay a prompt or a download.
     */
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
    public BindingCommand upgradeCommand = new BindingCommand<>(new BindingAction() {

        @Override
        public void call() {
            checkVersion();
        }

    });

    public final void checkVersion() {
        repository.getBluetoothVersion()
                .compose(me.goldze.mvvmhabit.utils.RxUtils.schedulersTransformer())
                .compose(me.goldze.mvvmhabit.utils.RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(disposable -> FirmWareViewModel.this.showDialog("正在请求..."))
                .subscribe(new DisposableObserver<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.getCode() == 1) {
                            String version = firmwareVersion.get();
                            // An empty local version ends the check with no message; this happens
                            // when the device info was not read, for example with no saved MAC.
                            // The dialog still closes in onComplete.
                            if (TextUtils.isEmpty(version)) return;

                            // 是否不比当前版本低,即是最新版本
                            if (!FormatUtils.isNotLessThan(version, response.getData())) {
                                uiEvents.confirmUpgradeEvent.call();
                            } else {
                                ToastUtils.showShort("当前版本已是最新版本");
                            }

                        } else ToastUtils.showShort(response.getMsg());

                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // Only errors that exceptionTransformer turned into ResponseThrowable show
                        // a message. Any other error just closes the dialog.
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }
                });
    }

    /**
     * 获取下载地址
     */
    public void fetchDownloadUrl() {
        repository.bluetoothUp()
                .compose(me.goldze.mvvmhabit.utils.RxUtils.schedulersTransformer())
                .compose(me.goldze.mvvmhabit.utils.RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(disposable -> FirmWareViewModel.this.showDialog("正在请求..."))
                .subscribe(new DisposableObserver<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.getCode() == 1) {
                            // The server returns a path, which is appended directly to BASE_URL.
                            // The result is exactly the string that downFile requests.
                            uiEvents.downloadUrlEvent.setValue(AppConstants.BASE_URL + response.getData());
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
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
        // Without a saved MAC, nothing is read and both versions stay empty, which makes
        // checkVersion stop without a message.
        if (TextUtils.isEmpty(address)) return;

        // 读取厂商信息特征值
        SpeechClientHolder.getBluetoothClient().read(address, UUID.fromString("00008890-1212-efde-1523-785feabcd123"), UUID.fromString("00008895-1212-efde-1523-785feabcd123"), new BleReadResponse() {
            @Override
            public void onResponse(int code, byte[] data) {
                if (code == Constants.REQUEST_SUCCESS) {
                    ManufactureCharacter character = new ManufactureCharacter(data);
                    me.goldze.mvvmhabit.utils.KLog.i(character);

                    // Both version fields come from the parsed characteristic and are converted
                    // with hexToDecimalString. checkVersion compares the converted firmware string
                    // with the server's version.
                    firmwareVersion.set(FormatUtils.hexToDecimalString(character.getBle_ver()));
                    driverVersion.set(FormatUtils.hexToDecimalString(character.getDriver_ver()));
                } else {
                    me.goldze.mvvmhabit.utils.KLog.e("read ManufactureCharacter 失败");
                }
            }
        });
    }

    public void startDfu(Uri uri, String downFilePath) {

        // Resolves the target device from the saved MAC, so the update goes to the same device
        // whose versions were read.
        final BluetoothDevice device = com.inuker.bluetooth.library.utils.BluetoothUtils.getRemoteDevice(repository.getMac());

        AppUtils.startFirmwareUpdate(this.getApplication(), uri, downFilePath, device);
    }
}
