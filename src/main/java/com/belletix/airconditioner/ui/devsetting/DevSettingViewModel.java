/*
 * Holds the device configuration for the settings screen and the navigation to related screens.
 * The constructor restores the voice-wake flag from preferences, reads the configuration
 * characteristic, and registers to read it again when a conf-notify message arrives. A successful
 * read caches the decoded configuration, updates the text fields and pushes seek-bar progress
 * events. The setters change the cached copy and write the whole encoded configuration back to the
 * same characteristic, then broadcast a message when the write succeeds.
 */
package com.belletix.airconditioner.ui.devsetting;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import app.data.UserRepository;
import app.util.SpeechClientHolder;
import app.util.PacketBuffer;
import com.inuker.bluetooth.library.Constants;
import com.inuker.bluetooth.library.connect.response.BleReadResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;

import com.belletix.airconditioner.entity.ConfCharacter;
import com.belletix.airconditioner.ui.base.viewmodel.ToolbarViewModel;
import com.belletix.airconditioner.ui.devbaseinfo.DevBaseInfoActivity;
import com.belletix.airconditioner.ui.devsysinfo.DevSysInfoAcitivity;
import com.belletix.airconditioner.ui.errorinfo.ErrorInfoActivity;
import com.belletix.airconditioner.ui.firmware.FirmWareActivity;
import com.belletix.airconditioner.ui.voiceaide.VoiceAideActivity;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.SPUtils;

import java.util.UUID;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class DevSettingViewModel extends ToolbarViewModel<UserRepository> {

    /**
     * Last decoded configuration. It is null until the first successful read, and until then both
     * setters do nothing.
     */
    public ConfCharacter confCharacter;

    public ObservableField<String> voltageText = new ObservableField<>("");

    public ObservableField<String> tempDiffText = new ObservableField<>("");
    public ObservableField<Boolean> voiceWakeOn = new ObservableField<>(false);

    /**
     * Seek-bar positions are pushed through these events instead of observable fields, so the
     * activity moves each bar once per read.
     */
    public ProgressEvents progressEvents = new ProgressEvents();

    public DevSettingViewModel(@NonNull Application application, UserRepository model) {
        super(application, model);

        boolean isOpenVoiceWake = SPUtils.getInstance().getBoolean("is_open_voice_wake");
        voiceWakeOn.set(isOpenVoiceWake);

        readConfCharacter();

        registerConfNotify();


    }

    /**
     * Only the under-voltage field changes, but the full configuration is re-encoded and written,
     * so the other fields are sent back as last read. Progress 115 is stored as (short) 115 tenths
     * of a volt.
     */
    public void setUnderVoltage(int underVoltage) {
        if (confCharacter != null) {
            confCharacter.setUnder_voltage_0p1v((short) underVoltage);
            writeConf(confCharacter.enCode());
        }

    }

    /**
     * Each conf-notify message triggers a fresh read, which refreshes the fields and seek bars.
     */
    public void registerConfNotify() {
        Messenger.getDefault().register(this, "MESSAGE_MIDDLEVIEWMODEL_CONF_NOTIFY", new BindingAction() {
            @Override
            public void call() {
                readConfCharacter();
            }
        });
    }

    public void setSettingTitle() {
        super.setTitle("设置");
    }

    /**
     * Returns without reading when no MAC is stored. Otherwise the callback replaces confCharacter
     * with the decoded bytes, and a failed read only logs and keeps the previous copy.
     */
    public void readConfCharacter() {
        String mac = model.getMac();
        if (TextUtils.isEmpty(mac))
            return;
        SpeechClientHolder.getBluetoothClient().read(mac, UUID.fromString("00008890-1212-efde-1523-785feabcd123"), UUID.fromString("00008891-1212-efde-1523-785feabcd123"), new BleReadResponse() {
            @Override
            public void onResponse(int code, byte[] data) {
                if (code == Constants.REQUEST_SUCCESS) {
                    KLog.i(new PacketBuffer(data).toHexString());
                    confCharacter = new ConfCharacter(data);
                    KLog.i("conf read = " + confCharacter.toString());

                    if (confCharacter != null) {
                        voltageText.set((confCharacter.getUnder_voltage_0p1v()/10.0f) + "V");
                        // Progress uses the raw tenths-of-a-volt value, the same unit the voltage
                        // seek bar reports back.
                        progressEvents.voltageProgress.setValue((int)(confCharacter.getUnder_voltage_0p1v()));

                        // Run mode 0 selects the auto temperature difference, and any other mode
                        // selects the manual one. Integer division drops the fraction, so 35
                        // tenths shows as "3℃" and sets progress 3.
                        if (confCharacter.getRun_mode() == 0) {
                            tempDiffText.set(confCharacter.getAuto_temp_diff_0p1d()/10+ "℃");
                            progressEvents.tempDiffProgress.setValue(confCharacter.getAuto_temp_diff_0p1d()/10);
                        } else {
                            tempDiffText.set(confCharacter.getManual_temp_diff_0p1d()/10+ "℃");
                            progressEvents.tempDiffProgress.setValue(confCharacter.getManual_temp_diff_0p1d()/10);

                        }
                    }




                } else {

                    KLog.w("读取Conf失败");
                }
            }
        });
    }

    /**
     * The same run-mode rule as the read chooses the field. Degrees are scaled to tenths, so 3 is
     * stored as 30 before the configuration is written.
     */
    public void setTempDiff(int tempDiff) {

        if (confCharacter != null) {
            if (confCharacter.getRun_mode() == 0) {

                confCharacter.setAuto_temp_diff_0p1d((short)(tempDiff * 10));
            } else {
                confCharacter.setManual_temp_diff_0p1d((short)(tempDiff * 10));
            }
            writeConf(confCharacter.enCode());

        }

    }

    /**
     * Writes to the same service and characteristic that readConfCharacter reads. Nothing is
     * written when no MAC is stored.
     */
    public void writeConf(byte[] confData) {
        String mac = model.getMac();
        if (TextUtils.isEmpty(mac))
            return;
        SpeechClientHolder.getBluetoothClient().write(mac, UUID.fromString("00008890-1212-efde-1523-785feabcd123"), UUID.fromString("00008891-1212-efde-1523-785feabcd123"), confData, new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                if (code == Constants.REQUEST_SUCCESS) {
                    KLog.i("ConfCharacter 写入成功");

                    // The message goes out only after a successful write. A failed write is only
                    // logged and broadcasts nothing.
                    Messenger.getDefault().sendNoMsg("MESSAGE_DEVSETTINGVIEWMODEL_WRITE_CONF");

                } else {
                    KLog.i("ConfCharacter 写入失败");

                }
            }
        });
    }



    /**
     * 跳转到基本信息页面
     */
    public BindingCommand baseInfoClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(DevBaseInfoActivity.class);
        }
    });

    /**
     * 跳转到系统信息
     */
    public BindingCommand sysInfoClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(DevSysInfoAcitivity.class);
        }
    });

    /**
     * 跳转到语音模块页面
     */
    public BindingCommand voiceAideClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(VoiceAideActivity.class);
        }
    });

    /**
     * Opens the error info screen.
     */
    public BindingCommand errorInfoClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(ErrorInfoActivity.class);
        }
    });

    /**
     * Opens the firmware screen.
     */
    public BindingCommand firmWareClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(FirmWareActivity.class);
        }
    });


    /**
     * Both are SingleLiveEvents, so each pushed progress is delivered once to the observing
     * activity and is not replayed on re-subscription.
     */
    public class ProgressEvents {
         public SingleLiveEvent<Integer> voltageProgress = new SingleLiveEvent<>();

         public SingleLiveEvent<Integer> tempDiffProgress = new SingleLiveEvent<>();

    }

}
