/*
 * Shows a device's motor-drive parameters as an editable list and writes the edits back over
 * Bluetooth LE to the device whose MAC the repository holds. readParameters reads one
 * characteristic and decodes it into parameterCharacter, and fillItems turns that record into 31
 * item view models with scaled text values. saveCommand parses the edited texts back into the same
 * record with the inverse scale factors, encodes it and writes it to the same characteristic. A
 * successful write triggers a fresh read. restoreDefaultCommand sends the same record with a
 * restore request set, and the restoringDefaults flag tells the next successful read to toast the
 * device's result code. Save and restore do nothing until a read has succeeded.
 */
package com.belletix.airconditioner.ui.manage;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.inuker.bluetooth.library.Constants;
import com.inuker.bluetooth.library.connect.response.BleReadResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.utils.ByteUtils;

import app.data.UserRepository;
import app.manage.vm.ParameterItemViewModel;
import app.util.SpeechClientHolder;

import com.belletix.airconditioner.R;
import com.belletix.airconditioner.entity.ParameterCharacter;
import com.belletix.airconditioner.entity.ParameterEntity;
import com.belletix.airconditioner.ui.base.viewmodel.ToolbarViewModel;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class ManageViewModel extends ToolbarViewModel<UserRepository> {

    public SingleLiveEvent<ParameterItemViewModel> selectedItemEvent = new SingleLiveEvent<>();

    //给RecyclerView添加ObservableList
    public ObservableList<ParameterItemViewModel> items = new ObservableArrayList<>();

    //给RecyclerView添加ItemBinding，3 为布局中绑定变量的 BR id
    public ItemBinding<ParameterItemViewModel> itemBinding = ItemBinding.of(3, R.layout.item_manage);

    /**
     * The last record decoded from the device. It stays null until the first successful read, and
     * each later successful read replaces it.
     */
    public ParameterCharacter parameterCharacter;

    /**
     * Set by restoreDefaultCommand. Only the next successful read clears it, and that read is the
     * one that reports the restore result.
     */
    public boolean restoringDefaults = false;

    public ManageViewModel(@NonNull Application application, UserRepository api) {
        super(application, api);
    }

    public void initToolbar() {
        setTitle("系统信息");
    }

    public BindingCommand backCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    /**
     * Each entry is matched by its display text, so these case labels must equal the names built
     * in fillItems. A name that matches no label falls to default and is not saved. For example
     * "12.5" A becomes 125 in a tenths-of-an-amp field.
     */
    public BindingCommand saveCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // With no record read there is nothing to save.
            if (parameterCharacter == null) return;
            // A value that fails to parse throws NumberFormatException and leaves the command
            // before any write. Fields already copied in this loop stay changed in
            // parameterCharacter.
            for (ParameterItemViewModel item : items) {
                ParameterEntity entity = item.parameter.get();

                switch (entity.getName()) {
                    case "调速方式":
                        // Parsing as int and casting lets "200" be stored as byte -56, which
                        // fillItems shows as 200 again through & 0xFF.
                        parameterCharacter.setSpd_cmd_type((byte) Integer.parseInt(entity.getValue()));
                        break;
                    case "转速方向":
                        // Byte.parseByte only accepts -128 to 127, which matches the signed text
                        // fillItems shows for this field.
                        parameterCharacter.setSpd_direction(Byte.parseByte(entity.getValue()));
                        break;
                    case "全量程电流(A)":
                        // The cast truncates toward zero after scaling, so any digit past the
                        // field's resolution is dropped.
                        parameterCharacter.setFull_range_current_0p1a((short) (Float.parseFloat(entity.getValue()) * 10));
                        break;
                    case "过载保护电流(A)":
                        parameterCharacter.setOver_load_current_0p1a((short) (Float.parseFloat(entity.getValue()) * 10));
                        break;
                    case "采样电阻(MOHM)":
                        parameterCharacter.setShunt_0p01mohm((short) (Float.parseFloat(entity.getValue()) * 100));
                        break;
                    case "运放倍数":
                        parameterCharacter.setAmplification_gain_0p01((short) (Float.parseFloat(entity.getValue()) * 100));
                        break;
                    case "过温保护阈值(℃)":
                        parameterCharacter.setOver_temp_protect_0p1d((short) (Float.parseFloat(entity.getValue()) * 10));
                        break;
                    case "过温恢复阈值(℃)":
                        parameterCharacter.setOver_temp_recovery_0p1d((short) (Float.parseFloat(entity.getValue()) * 10));
                        break;
                    case "母线低压保护阈值(V)":
                        parameterCharacter.setVbus_low_l_0p1v((short) (Float.parseFloat(entity.getValue()) * 10));
                        break;
                    case "母线低压恢复阈值(V)":
                        parameterCharacter.setVbus_low_h_0p1v((short) (Float.parseFloat(entity.getValue()) * 10));
                        break;
                    case "母线过压恢复阈值(V)":
                        parameterCharacter.setVbus_high_l_0p1v((short) (Float.parseFloat(entity.getValue()) * 10));
                        break;
                    case "母线过压保护阈值(V)":
                        parameterCharacter.setVbus_high_h_0p1v((short) (Float.parseFloat(entity.getValue()) * 10));
                        break;
                    case "极对数":
                        parameterCharacter.setPole_pairs((byte) Integer.parseInt(entity.getValue()));
                        break;
                    case "额定电流(A)":
                        parameterCharacter.setRated_current_0p1a((short) (Float.parseFloat(entity.getValue()) * 10));
                        break;
                    case "定子电阻(MOHM)":
                        parameterCharacter.setStator_rs_0p1mohm((short) (Float.parseFloat(entity.getValue()) * 10));
                        break;
                    case "定子D轴电感(UH)":
                        // A value such as 40000 goes in as short -25536 and comes back as 40000
                        // through the & 0xFFFF mask in fillItems.
                        parameterCharacter.setStator_ld_uh((short) Integer.parseInt(entity.getValue()));
                        break;
                    case "定子Q轴电感(UH)":
                        parameterCharacter.setStator_lq_uh((short) Integer.parseInt(entity.getValue()));
                        break;
                    case "额定转速(RPM)":
                        parameterCharacter.setRated_rpm(Integer.parseInt(entity.getValue()));
                        break;
                    case "最小调速转速(RPM)":
                        parameterCharacter.setMin_rpm(Integer.parseInt(entity.getValue()));
                        break;
                    case "全速调速转速(RPM)":
                        parameterCharacter.setFull_rpm(Integer.parseInt(entity.getValue()));
                        break;
                    case "半速调速转速(RPM)":
                        parameterCharacter.setHalf_rpm(Integer.parseInt(entity.getValue()));
                        break;
                    case "Q轴比例系数":
                        // Gains use five decimal places and integral times four. For example "0.5"
                        // becomes 50000 here.
                        parameterCharacter.setTorque_kp((int) (Float.parseFloat(entity.getValue()) * 100000));
                        break;
                    case "Q轴积分时间(MS)":
                        parameterCharacter.setTorque_ti((int) (Float.parseFloat(entity.getValue()) * 10000));
                        break;
                    case "D轴比例系数":
                        parameterCharacter.setFlux_kp((int) (Float.parseFloat(entity.getValue()) * 100000));
                        break;
                    case "D轴积分时间(MS)":
                        parameterCharacter.setFlux_ti((int) (Float.parseFloat(entity.getValue()) * 10000));
                        break;
                    case "速度环比例系数":
                        parameterCharacter.setSpeed_kp((int) (Float.parseFloat(entity.getValue()) * 100000));
                        break;
                    case "速度环积分时间(MS)":
                        parameterCharacter.setSpeed_ti((int) (Float.parseFloat(entity.getValue()) * 10000));
                        break;
                    case "锁相环增益1":
                        parameterCharacter.setPll_gain_1((int) (Float.parseFloat(entity.getValue()) * 100000));
                        break;
                    case "锁相环增益2":
                        parameterCharacter.setPll_gain_2((int) (Float.parseFloat(entity.getValue()) * 100000));
                        break;
                    case "锁相环比例系数":
                        parameterCharacter.setPll_kp((int) (Float.parseFloat(entity.getValue()) * 100000));
                        break;
                    case "锁相环积分时间(MS)":
                        parameterCharacter.setPll_ti((int) (Float.parseFloat(entity.getValue()) * 10000));
                        break;
                    default:
                        break;
                }
            }

            KLog.e(parameterCharacter.toString());
            // The whole record is encoded and written, so values read from the device but not
            // listed keep what the last read gave.
            writeParameters(parameterCharacter.enCode());
        }
    });

    public BindingCommand restoreDefaultCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (parameterCharacter != null) {
                // The record is logged before the restore request is set.
                KLog.e(ByteUtils.byteToString(parameterCharacter.enCode()));
                restoringDefaults = true;
                // 0xff is stored as byte -1. The rest of the record is sent unchanged, so the
                // request goes with the current parameters. Only this write carries it, so a later
                // save asks for no restore even when this write fails.
                parameterCharacter.setLoad_default_param((byte) 0xff);
                writeParameters(parameterCharacter.enCode());
                parameterCharacter.setLoad_default_param((byte) 0);
            }
        }
    });

    /**
     * With an empty MAC, nothing is sent and no callback runs. A failed read leaves
     * parameterCharacter, restoringDefaults and the list as they were.
     */
    public void readParameters() {
        String mac = model.getMac();
        if (!TextUtils.isEmpty(mac)) {
            SpeechClientHolder.getBluetoothClient().read(mac, UUID.fromString("00008890-1212-efde-1523-785feabcd123"),
                    UUID.fromString("00008896-1212-efde-1523-785feabcd123"), new BleReadResponse() {
                @Override
                public void onResponse(int code, byte[] bytes) {
                    if (code == Constants.REQUEST_SUCCESS) {
                        KLog.e(ByteUtils.byteToString(bytes));
                        // A new record built from the read bytes replaces the old one, so later
                        // saves start from the device's current values.
                        parameterCharacter = new ParameterCharacter(bytes);
                        KLog.e(parameterCharacter.toString());

                        if (restoringDefaults) {
                            // The flag is cleared before the result is checked, so only this one
                            // read reports it.
                            restoringDefaults = false;

                            byte load_default_param = parameterCharacter.getLoad_default_param();
                            // Result code 1 shows the success toast and 2 the failure toast. Code
                            // 0 or any other value stays silent.
                            switch (load_default_param) {
                                case 1:
                                    ToastUtils.showShort("恢复默认设置成功");
                                    break;
                                case 2:
                                    ToastUtils.showShort("恢复默认设置失败");
                                    break;
                                case 0:
                                default:
                                    break;
                            }
                        }
                        // The list is rebuilt on every successful read, including the read after a
                        // save or restore.
                        fillItems(parameterCharacter);
                    }
                }
            });
        }
    }

    /**
     * Writes to the same service and characteristic pair that readParameters reads. With an empty
     * MAC, the bytes are logged but not sent.
     */
    public void writeParameters(byte[] parameter) {
        KLog.e(ByteUtils.byteToString(parameter));
        String mac = model.getMac();
        if (!TextUtils.isEmpty(mac)) {
            SpeechClientHolder.getBluetoothClient().write(mac, UUID.fromString("00008890-1212-efde-1523-785feabcd123"),
                    UUID.fromString("00008896-1212-efde-1523-785feabcd123"), parameter, new BleWriteResponse() {
                @Override
                public void onResponse(int code) {
                    // Only after REQUEST_SUCCESS is the characteristic read back, which
                    // refreshes parameterCharacter and the list. On failure the screen keeps the
                    // edited values.
                    if (code == Constants.REQUEST_SUCCESS) {
                        readParameters();
                    }
                }
            });
        }
    }

    /**
     * Each value is divided by the factor saveCommand multiplies by, so a saved value reads back
     * the same. For example 125 / 10f shows as "12.5", and 1200 / 10f shows as "120.0", which
     * parseFloat accepts again.
     */
    public final void fillItems(ParameterCharacter c) {
        // Clearing first keeps repeated reads from appending a second copy of the list.
        items.clear();
        List<ParameterEntity> list = new ArrayList<>();
        // & 0xFF shows the byte as unsigned, 0 to 255. Integer.parseInt in saveCommand then takes
        // it back.
        list.add(new ParameterEntity("调速方式", (c.getSpd_cmd_type() & 0xFF) + ""));
        list.add(new ParameterEntity("转速方向", c.getSpd_direction() + ""));
        list.add(new ParameterEntity("全量程电流(A)", c.getFull_range_current_0p1a() / 10f + ""));
        list.add(new ParameterEntity("过载保护电流(A)", c.getOver_load_current_0p1a() / 10f + ""));
        list.add(new ParameterEntity("采样电阻(MOHM)", c.getShunt_0p01mohm() / 100f + ""));
        list.add(new ParameterEntity("运放倍数", c.getAmplification_gain_0p01() / 100f + ""));
        list.add(new ParameterEntity("过温保护阈值(℃)", c.getOver_temp_protect_0p1d() / 10f + ""));
        list.add(new ParameterEntity("过温恢复阈值(℃)", c.getOver_temp_recovery_0p1d() / 10f + ""));
        list.add(new ParameterEntity("母线低压保护阈值(V)", c.getVbus_low_l_0p1v() / 10f + ""));
        list.add(new ParameterEntity("母线低压恢复阈值(V)", c.getVbus_low_h_0p1v() / 10f + ""));
        list.add(new ParameterEntity("母线过压恢复阈值(V)", c.getVbus_high_l_0p1v() / 10f + ""));
        list.add(new ParameterEntity("母线过压保护阈值(V)", c.getVbus_high_h_0p1v() / 10f + ""));
        list.add(new ParameterEntity("极对数", (c.getPole_pairs() & 0xFF) + ""));
        list.add(new ParameterEntity("额定电流(A)", c.getRated_current_0p1a() / 10f + ""));
        list.add(new ParameterEntity("定子电阻(MOHM)", c.getStator_rs_0p1mohm() / 10f + ""));
        list.add(new ParameterEntity("定子D轴电感(UH)", (c.getStator_ld_uh() & 0xFFFF) + ""));
        list.add(new ParameterEntity("定子Q轴电感(UH)", (c.getStator_lq_uh() & 0xFFFF) + ""));
        // These fields are shown as plain integers because saveCommand reads them back with
        // Integer.parseInt, which rejects text with a decimal point.
        list.add(new ParameterEntity("额定转速(RPM)", c.getRated_rpm() + ""));
        list.add(new ParameterEntity("最小调速转速(RPM)", c.getMin_rpm() + ""));
        list.add(new ParameterEntity("全速调速转速(RPM)", c.getFull_rpm() + ""));
        list.add(new ParameterEntity("半速调速转速(RPM)", c.getHalf_rpm() + ""));
        list.add(new ParameterEntity("Q轴比例系数", c.getTorque_kp() / 100000f + ""));
        list.add(new ParameterEntity("Q轴积分时间(MS)", c.getTorque_ti() / 10000f + ""));
        list.add(new ParameterEntity("D轴比例系数", c.getFlux_kp() / 100000f + ""));
        list.add(new ParameterEntity("D轴积分时间(MS)", c.getFlux_ti() / 10000f + ""));
        list.add(new ParameterEntity("速度环比例系数", c.getSpeed_kp() / 100000f + ""));
        list.add(new ParameterEntity("速度环积分时间(MS)", c.getSpeed_ti() / 10000f + ""));
        list.add(new ParameterEntity("锁相环增益1", c.getPll_gain_1() / 100000f + ""));
        list.add(new ParameterEntity("锁相环增益2", c.getPll_gain_2() / 100000f + ""));
        list.add(new ParameterEntity("锁相环比例系数", c.getPll_kp() / 100000f + ""));
        list.add(new ParameterEntity("锁相环积分时间(MS)", c.getPll_ti() / 10000f + ""));

        // The order of this list sets the on-screen order. Each item gets this view model as its
        // owner.
        for (ParameterEntity entity : list) {
            ParameterItemViewModel item = new ParameterItemViewModel(this, entity);
            items.add(item);
        }
    }
}
