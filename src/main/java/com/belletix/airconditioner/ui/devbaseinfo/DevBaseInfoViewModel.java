/*
 * Fills observable text fields for the device info screen from two sources. It registers for
 * StatusCharacter messages and reads a manufacture characteristic over Bluetooth once, both from
 * the constructor, so the fields fill as data arrives with no call from the screen. Status values
 * arrive in tenths of a unit and are divided by ten and given a unit suffix. Both paths run
 * asynchronously and overwrite the fields on each delivery.
 */
package com.belletix.airconditioner.ui.devbaseinfo;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import app.data.UserRepository;
import app.util.ChineseNumberUtils;
import app.util.FormatUtils;
import app.util.SpeechClientHolder;
import app.util.PacketBuffer;
import com.inuker.bluetooth.library.Constants;
import com.inuker.bluetooth.library.connect.response.BleReadResponse;

import com.belletix.airconditioner.entity.ManufactureCharacter;
import com.belletix.airconditioner.entity.StatusCharacter;
import com.belletix.airconditioner.ui.base.viewmodel.ToolbarViewModel;

import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.KLog;

import java.util.UUID;

public class DevBaseInfoViewModel extends ToolbarViewModel<UserRepository> {

    public ObservableField<String> status = new ObservableField<>("");
    public ObservableField<String> voltage = new ObservableField<>("");
    public ObservableField<String> inletTemp = new ObservableField<>("");
    public ObservableField<String> outletTemp = new ObservableField<>("");
    public ObservableField<String> evapRatio = new ObservableField<>("");
    public ObservableField<String> comprCmdPercent = new ObservableField<>("");
    public ObservableField<String> comprCmdVoltage = new ObservableField<>("");
    public ObservableField<String> timingRemain = new ObservableField<>("");
    public ObservableField<String> totalRunTime = new ObservableField<>("");
    public ObservableField<String> summaryError = new ObservableField<>("");

    public ObservableField<String> bleVersion = new ObservableField<>("");
    public ObservableField<String> bleUid =new ObservableField<>("");
    public DevBaseInfoViewModel(@NonNull Application application, UserRepository model) {
        super(application, model);
        registerStatusMessenger();
        readManufactureInfo();
    }

    /**
     * Each StatusCharacter message replaces every status field at once. A null message is ignored,
     * so the last shown values stay.
     */
    public final void registerStatusMessenger() {
        Messenger.getDefault().register(this, "MESSAGE_MAINEVIEWMODEL_STATUS_CHARACTER", StatusCharacter.class, new BindingConsumer<StatusCharacter>() {
            @Override
            public void call(StatusCharacter statusCharacter) {
                if (statusCharacter != null) {
                    status.set(FormatUtils.getStatusDescription(statusCharacter.getStatus()));
                    // Raw values are in tenths, so voltage 125 becomes 12.5f and shows as "12.5V".
                    // The temperature, ratio and compressor fields below follow the same
                    // divide-by-ten rule with their own suffix.
                    voltage.set(( statusCharacter.getVoltage_0p1v()/10.0f) + "V");

                    inletTemp.set( (statusCharacter.getInlet_temp_0p1d()/10.0f) + "℃");

                    outletTemp.set( (statusCharacter.getOutlet_temp_0p1d()/10.0f) + "℃");

                    evapRatio.set ((statusCharacter.getEvap_ratio_0p1d()/10.0f) + "%");

                    comprCmdPercent.set((statusCharacter.getCompr_cmd_0p1p()/10.0f) + "%");

                    comprCmdVoltage.set((statusCharacter.getCompr_cmd_0p1v() /10.0f) + "V");


                    //因为剩余时间是2个字节，当高位是1时，会被解析成负数
                    int remainSeconds = ChineseNumberUtils.shortToUnsignedInt(statusCharacter.getTiming_remain_sec());
                    timingRemain.set(FormatUtils.formatDuration(remainSeconds));
                    // Total run time is formatted as returned, without the unsigned conversion
                    // applied to the remaining time.
                    totalRunTime.set(FormatUtils.formatDuration(statusCharacter.getToal_run_sec()));

                    // The summary error code is mapped to readable text rather than shown as a
                    // number.
                    summaryError.set(FormatUtils.getFaultDescription(statusCharacter.getSummary_error()));

                }
            }
        });
    }

    public void setBaseInfoTitle() {
        super.setTitle("基本信息");
    }

    /**
     * Skips the read when no MAC is stored. Otherwise the result comes back later in the callback,
     * so bleVersion and bleUid stay empty until a successful read.
     */
    public final void readManufactureInfo() {
        String mac = model.getMac();
        if (TextUtils.isEmpty(mac))
            return;
        SpeechClientHolder.getBluetoothClient().read(mac, UUID.fromString("00008890-1212-efde-1523-785feabcd123"), UUID.fromString("00008895-1212-efde-1523-785feabcd123"), new BleReadResponse() {
            @Override
            public void onResponse(int code, byte[] data) {
                // Only REQUEST_SUCCESS updates the fields; any other code logs an error and keeps
                // the previous values.
                if (code == Constants.REQUEST_SUCCESS) {
                    // Logs the raw bytes as hex before decoding, so a bad decode can be compared
                    // against the packet.
                    KLog.d("ble= " + new PacketBuffer(data).toHexString());
                    ManufactureCharacter manufactureCharacter = new ManufactureCharacter(data);
                    KLog.d(manufactureCharacter.toString());
                    // The version goes through hexToDecimalString, while the UID is stored exactly
                    // as decoded.
                    bleVersion.set( FormatUtils.hexToDecimalString(manufactureCharacter.getBle_ver()));
                    bleUid.set(manufactureCharacter.getBle_uid());

                } else {

                    KLog.e("read ManufactureCharacter 失败");
                }
            }
        });
    }
}
