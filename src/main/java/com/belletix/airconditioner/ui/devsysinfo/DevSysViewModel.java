/*
 * Backs the system-info screen with string fields that bound views display. On construction it
 * subscribes to status messages published under a shared string token and reformats each one into
 * display text. It also issues one Bluetooth read of a manufacturer characteristic, using the MAC
 * stored in the repository. Login runs as a chain: the bound loginCommand fires
 * showLoginDialogEvent, the activity collects a password, and login(password) posts it and opens
 * the manage screen on success.
 */
package com.belletix.airconditioner.ui.devsysinfo;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import app.data.UserRepository;
import app.util.FormatUtils;
import app.util.SpeechClientHolder;

import com.inuker.bluetooth.library.Constants;
import com.inuker.bluetooth.library.connect.response.BleReadResponse;

import io.reactivex.observers.DisposableObserver;

import com.belletix.airconditioner.entity.BaseResponse;
import com.belletix.airconditioner.entity.ManufactureCharacter;
import com.belletix.airconditioner.entity.StatusCharacter;
import com.belletix.airconditioner.entity.UserInfo;
import com.belletix.airconditioner.entity.UserInfoFiled;
import com.belletix.airconditioner.ui.base.viewmodel.ToolbarViewModel;
import com.belletix.airconditioner.ui.manage.ManageActivity;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.UUID;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;

/**
 * 系统信息页面viewModel
 */
public class DevSysViewModel extends ToolbarViewModel<UserRepository> {

    /**
     * 电源电压
     */
    public ObservableField<String> voltage = new ObservableField<>("");

    /**
     * 电源电流
     */
    public ObservableField<String> current = new ObservableField<>("");

    /**
     * 转速百分比
     */
    public ObservableField<String> revolutionPercent = new ObservableField<>("");

    /**
     * 目标转速
     */
    public ObservableField<String> targetRpm = new ObservableField<>("");

    /**
     * 实际转速
     */
    public ObservableField<String> realRpm = new ObservableField<>("");

    /**
     * 控制器温度
     */
    public ObservableField<String> controllerTemp = new ObservableField<>("");

    /**
     * 冷凝器电机占空比
     */
    public ObservableField<String> condRatio = new ObservableField<>("");

    /**
     * 冷凝器电流
     */
    public ObservableField<String> condCurrent = new ObservableField<>("");

    /**
     * 总运行时间
     */
    public ObservableField<String> totalRunTime = new ObservableField<>("");

    /**
     * 错误代码
     */
    public ObservableField<String> errorCode = new ObservableField<>("");

    /**
     * 驱动器版本
     */
    public ObservableField<String> driverVersion = new ObservableField<>("");

    /**
     * 机器UID
     */
    public ObservableField<String> driverUid = new ObservableField<>("");

    //封装一个界面发生改变的观察者
    public DevSysViewModel.UiEvents uiEvents = new DevSysViewModel.UiEvents();

    //封装一个界面事件的观察者
    public class UiEvents {
        /**
         * call() sends an event with no value. The activity's observer ignores the payload and
         * only reacts to the event itself.
         */
        public SingleLiveEvent<Boolean> showLoginDialogEvent = new SingleLiveEvent<>();
    }

    public BindingCommand loginCommand = new BindingCommand(
            new me.goldze.mvvmhabit.binding.command.BindingAction() {
                @Override
                public void call() {
                    // The view model only signals here. The activity owns and builds the dialog.
                    uiEvents.showLoginDialogEvent.call();
                }
            });

    public DevSysViewModel(@NonNull Application application, UserRepository repository) {
        super(application, repository);
        // Both calls run once per view model instance. Because ViewModelProviders keeps the
        // instance across configuration changes, rotating the screen does not repeat the
        // manufacturer read.
        registerStatusObserver();
        readManufactureInfo();
    }

    public void login(String password) {
        // The user name is fixed to "admin" and only the password varies. The transformers set the
        // threading and convert failures before the observer sees them.
        model.login("admin", password)
                .compose(me.goldze.mvvmhabit.utils.RxUtils.schedulersTransformer())
                .compose(me.goldze.mvvmhabit.utils.RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<UserInfoFiled<UserInfo>>>() {
                    @Override
                    public void onNext(BaseResponse<UserInfoFiled<UserInfo>> response) {
                        // Code 1 opens the manage screen and code 0 shows the server's message.
                        // Any other code shows nothing, and the progress dialog still closes in
                        // onComplete.
                        if (response.getCode() == 1) {
                            ToastUtils.showShort("登录成功");
                            startActivity(ManageActivity.class);
                        } else if (response.getCode() == 0) {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is closed here as well, because onComplete does not run after
                        // an error. Only a ResponseThrowable produces a toast; any other error is
                        // silent.
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }
                });
    }

    /**
     * 注册状态特征值的观察者
     */
    public final void registerStatusObserver() {
        // Registers this instance under the string token. Each incoming StatusCharacter replaces
        // all ten readings, and a null message leaves the previous values in place.
        me.goldze.mvvmhabit.bus.Messenger.getDefault().register(DevSysViewModel.this,
                "MESSAGE_MAINEVIEWMODEL_STATUS_CHARACTER", StatusCharacter.class, new me.goldze.mvvmhabit.binding.command.BindingConsumer<StatusCharacter>() {
                    @Override
                    public void call(StatusCharacter statusCharacter) {
                        if (statusCharacter != null) {
                            // Raw values are in tenths. Multiplying by 1f first makes the division
                            // floating point, so 2305 becomes "230.5V"; integer division would
                            // give 230.
                            voltage.set(1f * statusCharacter.getCompr_voltage_0p1v() / 10 + "V");
                            current.set(1f * statusCharacter.getCompr_current_0p1a() / 10 + "A");
                            revolutionPercent.set(1f * statusCharacter.getCompr_revolution_0p1p() / 10 + "%");
                            // RPM values arrive in whole units and are shown as they are.
                            targetRpm.set(statusCharacter.getCompr_target_rpm() + "RPM");
                            realRpm.set(statusCharacter.getCompr_real_rpm() + "RPM");
                            // Temperature is also in tenths and gets the ℃ sign, so 425 shows as
                            // "42.5℃".
                            controllerTemp.set(1f * statusCharacter.getCompr_controller_temp_0p1d() / 10 + "\u2103");
                            condRatio.set(1f * statusCharacter.getCond_ratio_0p1d() / 10 + "%");
                            condCurrent.set(1f * statusCharacter.getCond_current_0p1a() / 10 + "A");
                            // Seconds and the fault code are turned into text by FormatUtils
                            // rather than by a fixed scale.
                            totalRunTime.set(FormatUtils.formatDuration(statusCharacter.getCompr_total_run_sec()));
                            errorCode.set(FormatUtils.getFaultDescription(statusCharacter.getCompr_error()));
                        }
                    }
                });
    }

    /**
     * 显示系统信息标题
     */
    public void showSystemInfoTitle() {
        setTitle("系统信息");
    }

    /**
     * 读取厂家信息
     */
    public final void readManufactureInfo() {
        // With no stored MAC, no read is made and both driver fields keep their initial empty
        // strings.
        String remoteMac = model.getMac();
        if (!TextUtils.isEmpty(remoteMac)) {
            // The read targets the fixed service and characteristic UUIDs given below. The result
            // arrives asynchronously in onResponse.
            SpeechClientHolder.getBluetoothClient().read(remoteMac,
                    UUID.fromString("00008890-1212-efde-1523-785feabcd123"),
                    UUID.fromString("00008895-1212-efde-1523-785feabcd123"), new BleReadResponse() {

                        @Override
                        public void onResponse(int status, byte[] data) {
                            // Only REQUEST_SUCCESS is parsed. Any other status leaves the driver
                            // fields unchanged.
                            if (status == Constants.REQUEST_SUCCESS) {
                                ManufactureCharacter character = new ManufactureCharacter(data);
                                // The version is converted with hexToDecimalString, while the UID
                                // is shown as ManufactureCharacter returns it.
                                driverVersion.set(FormatUtils.hexToDecimalString(character.getDriver_ver()));
                                driverUid.set(character.getDriver_uid());
                            } else {
                                me.goldze.mvvmhabit.utils.KLog.i("read ManufactureCharacter 失败");
                            }
                        }
                    });
        }
    }
}
