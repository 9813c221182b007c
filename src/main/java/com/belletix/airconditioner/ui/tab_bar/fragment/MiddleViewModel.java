/*
 * Drives the screen for a Bluetooth LE air conditioner. It keeps the device's configuration record
 * in `conf`. Button commands and recognized voice phrases change that record's fields, encode it
 * and write it back, and every successful write triggers a fresh read, so the view's events end up
 * showing what the device stored. Status records and connection changes arrive through the
 * mvvmhabit Messenger and refresh the temperature, battery, fault and timer text. Shared state
 * holds the flow together: `conf` is null until the first successful read, `acPowerOn` is
 * recomputed on each read and gates most buttons, and the pending flags tie one write to the read
 * that follows it.
 */
package com.belletix.airconditioner.ui.tab_bar.fragment;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.data.UserRepository;
import app.util.AppUtils;
import app.util.ChineseNumberUtils;
import app.util.FormatUtils;
import app.util.PacketBuffer;
import app.util.SpeechClientHolder;

import com.inuker.bluetooth.library.Constants;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleReadResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;

import com.belletix.airconditioner.entity.ConfCharacter;
import com.belletix.airconditioner.entity.StatusCharacter;
import com.belletix.airconditioner.entity.TimingCharacter;
import com.belletix.airconditioner.ui.devsetting.DevSettingActivity;
import com.belletix.airconditioner.ui.search.SearchActivity;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.ToastUtils;

import java.util.UUID;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class MiddleViewModel extends BaseViewModel<UserRepository> {

    /**
     * Decoded configuration record, replaced as a whole by each successful `readConf` and changed
     * in place by the commands before they encode it. `applyTargetTemp` and `applyFanSpeed` do not
     * check it for null, so their callers must.
     */
    public ConfCharacter conf;
    /**
     * Set only by a successful `readTiming`; until then `writeTiming` returns without writing.
     */
    public TimingCharacter timingConf;
    /**
     * Set by the power toggle and cleared by the next successful `readConf`, which then fires
     * `confReadEvent` once.
     */
    public boolean powerSyncPending = false;
    /**
     * Set by `loadDefaultCommand`; the next successful read clears it and publishes the record's
     * `load_default_conf` byte through `loadDefaultConf`.
     */
    public boolean defaultConfPending = false;
    /**
     * Starts false, so `isAcOff` blocks the gated commands until a read reports power on.
     * `readConf` changes it only for `power_on` values 0..3 (off) or -128..-126 (on); any other
     * byte leaves the previous value.
     */
    public boolean acPowerOn = false;
    /**
     * Cleared only in a successful `writeConf` callback.
     */
    public boolean fanSpeedPending = false;

    /**
     * `onDisconnected` restores this same placeholder text.
     */
    public ObservableField<String> deviceName = new ObservableField<>("未连接设备");
    public ObservableField<String> tempText = new ObservableField<>("");
    public ObservableField<String> timingText = new ObservableField<>("定时");
    public ObservableField<String> socText = new ObservableField<>("");
    public ObservableField<String> statusText = new ObservableField<>("");

    //该属性会动态改变 控制控件的显示（及是否显示）
    public ObservableInt errorVisibility = new ObservableInt(View.GONE);

    /**
     * These three are always switched together by `expandCommand`, so they stay in step as long as
     * nothing else sets them.
     */
    public ObservableInt panelVisibility = new ObservableInt(View.GONE);
    public ObservableInt sideVisibility = new ObservableInt(View.GONE);
    public ObservableInt bottomVisibility = new ObservableInt(View.GONE);

    /**
     * The view observes these one-shot events; the commands publish some of them at once, without
     * waiting for the device read.
     */
    public ViewEvents events = new ViewEvents();

    public BindingCommand powerCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
        }
    });

    public BindingCommand searchCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(SearchActivity.class);
        }
    });

    /**
     * Chooses the new power state from the last value published in `events.powerOn`, not from
     * `conf`. With no record yet it only starts a read, so a later tap can act on it.
     */
    public BindingCommand powerToggleCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (conf != null) {
                powerSyncPending = true;
                byte power = events.powerOn.getValue();
                // 0~3 为关机状态, -128~-126 为开机状态
                switch (power) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        AppUtils.speakDelayed("打开空调");
                        // -1 is written to turn the unit on and 127 to turn it off. A published
                        // value outside both ranges leaves the field as it was, but the record is
                        // still written.
                        conf.setPower_on((byte) -1);
                        break;

                    case -128:
                    case -127:
                    case -126:
                        AppUtils.speakDelayed("关闭空调");
                        conf.setPower_on((byte) 127);
                        break;
                }
                // Once this write succeeds, `writeConf` calls `readConf`, and because
                // `powerSyncPending` is set that read fires `confReadEvent`.
                writeConf(conf.enCode());
            } else {
                readConf();
            }
        }
    });

    /**
     * Publishes the new AC mode at once for the view, without waiting for the write; the read
     * after a successful write publishes the stored mode again.
     */
    public BindingCommand coolModeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (isAcOff()) return;
            if (conf != null) {
                AppUtils.speakDelayed("设置制冷模式");
                conf.setAir_conditioner_mode((byte) 0);
                writeConf(conf.enCode());
                events.acMode.setValue((byte) 0);
            }
        }
    });

    public BindingCommand heatModeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (isAcOff()) return;
            if (conf != null) {
                AppUtils.speakDelayed("设置制热模式");
                conf.setAir_conditioner_mode((byte) 1);
                writeConf(conf.enCode());
                events.acMode.setValue((byte) 1);
            }
        }
    });

    public BindingCommand expandCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Any value other than View.VISIBLE or View.GONE, such as View.INVISIBLE, leaves all
            // three panels as they are.
            if (panelVisibility.get() == View.VISIBLE) {
                panelVisibility.set(View.GONE);
                sideVisibility.set(View.GONE);
                bottomVisibility.set(View.GONE);
            } else if (panelVisibility.get() == View.GONE) {
                panelVisibility.set(View.VISIBLE);
                sideVisibility.set(View.VISIBLE);
                bottomVisibility.set(View.VISIBLE);
            }
        }
    });

    /**
     * Run mode codes match `readConf`: 0 auto, 1 sleep, 2 standard, 3 strong, 4 manual. Each of
     * the five run mode commands writes its code and publishes it immediately.
     */
    public BindingCommand superModeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (isAcOff()) return;
            if (conf != null) {
                AppUtils.speakDelayed("设置超强模式");
                conf.setRun_mode((byte) 3);
                writeConf(conf.enCode());
                events.runMode.setValue((byte) 3);
            }
        }
    });

    public BindingCommand sleepModeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (isAcOff()) return;
            if (conf != null) {
                AppUtils.speakDelayed("设置睡眠模式");
                conf.setRun_mode((byte) 1);
                writeConf(conf.enCode());
                events.runMode.setValue((byte) 1);
            }
        }
    });

    public BindingCommand standardModeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (isAcOff()) return;
            if (conf != null) {
                AppUtils.speakDelayed("设置标准模式");
                conf.setRun_mode((byte) 2);
                writeConf(conf.enCode());
                events.runMode.setValue((byte) 2);
            }
        }
    });

    public BindingCommand manualModeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (isAcOff()) return;
            if (conf != null) {
                AppUtils.speakDelayed("设置手动模式");
                conf.setRun_mode((byte) 4);
                writeConf(conf.enCode());
                events.runMode.setValue((byte) 4);
            }
        }
    });

    public BindingCommand autoModeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (isAcOff()) return;
            if (conf != null) {
                AppUtils.speakDelayed("设置自动模式");
                conf.setRun_mode((byte) 0);
                writeConf(conf.enCode());
                events.runMode.setValue((byte) 0);
            }
        }
    });

    public BindingCommand loadDefaultCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (isAcOff()) return;
            if (conf != null) {
                defaultConfPending = true;
                // -1 requests a load of defaults. defaultConfPending makes the next read report
                // the outcome. Only this write carries the request.
                conf.setLoad_default_conf((byte) -1);
                writeConf(conf.enCode());
                conf.setLoad_default_conf((byte) 0);
            }
        }
    });

    /**
     * Only signals the view; nothing is written to the device here.
     */
    public BindingCommand resetCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (isAcOff()) return;
            events.resetEvent.call();
        }
    });

    public BindingCommand devSettingCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (isAcOff()) return;
            startActivity(DevSettingActivity.class);
        }
    });


    /**
     * Subscriptions are made at construction, so messages are handled for the whole life of this
     * view model.
     */
    public MiddleViewModel(@NonNull Application application, UserRepository repository) {
        super(application, repository);
        registerMessages();
    }

    /**
     * Each registration listens on a string token. The first two only trigger a fresh read of the
     * configuration record.
     */
    public final void registerMessages() {
        me.goldze.mvvmhabit.bus.Messenger.getDefault().register(this, "MESSAGE_DEVSETTINGVIEWMODEL_WRITE_CONF", () -> {
            //重新读取Conf
            readConf();
        });

        me.goldze.mvvmhabit.bus.Messenger.getDefault().register(this, "MESSAGE_SELECTVIEWMODEL_MAC", () -> {
            //重新读取Conf
            readConf();
        });

        // Handles status records broadcast elsewhere and maps them onto the text fields and
        // events.
        me.goldze.mvvmhabit.bus.Messenger.getDefault().register(this, "MESSAGE_MAINEVIEWMODEL_STATUS_CHARACTER", StatusCharacter.class, (status) -> {
            if (status != null) {

                // setFanSpeed sets fanSpeedPending until its write succeeds. Until then a status
                // arriving with the old ratio does not overwrite the value the user just chose. A
                // failed write leaves it set, so evapRatio stays frozen until a later write
                // succeeds.
                if (!fanSpeedPending) {
                    // Integer division by 10 drops the tenths: a raw 453 publishes 45.
                    events.evapRatio.setValue(status.getEvap_ratio_0p1d() / 10);
                }

                //设置温度文本 SOC电量百分比文本
                if (conf != null) {
                    // Run mode 0 shows the inlet temperature and every other mode shows the outlet
                    // temperature. For example, 254 shows "25℃". While `conf` is null the
                    // temperature text is left as it was.
                    if (conf.getRun_mode() == 0) {
                        tempText.set(status.getInlet_temp_0p1d() / 10 + "℃");
                    } else {
                        tempText.set(status.getOutlet_temp_0p1d() / 10 + "℃");
                    }
                }

                // The text drops the tenths (876 shows "87%"), while `socPercent` receives the raw
                // value.
                socText.set(status.getSoc_percentage_0p1() / 10 + "%");
                events.socPercent.setValue(status.getSoc_percentage_0p1());


                events.summaryError.setValue(status.getSummary_error());
                statusText.set(FormatUtils.getFaultDescription(status.getSummary_error()));
                // Only a positive summary byte shows the error view; zero or a negative byte hides
                // it.
                if (status.getSummary_error() > 0) {
                    errorVisibility.set(View.VISIBLE);
                } else {
                    errorVisibility.set(View.GONE);
                }

                // A converted value of zero shows the default timer label. Otherwise the value is
                // divided by 60 with integer division, so 330 shows "5min".
                int timingTime = ChineseNumberUtils.shortToUnsignedInt(status.getTiming_remain_sec());
                if (timingTime == 0) {
                    timingText.set("定时");
                } else {
                    timingText.set(timingTime / 60 + "min");
                }

            }
        });

        me.goldze.mvvmhabit.bus.Messenger.getDefault().register(this, "MESSAGE_MAINEVIEWMODEL_CONNECT_STATUS", Integer.class, (status) -> {
            // Only STATUS_CONNECTED and STATUS_DISCONNECTED are acted on; other codes are ignored.
            if (status == Constants.STATUS_CONNECTED) {
                // 已连接
                readConf();

                // 设置设备名称
                String mac = model.getMac();
                // An empty MAC skips the name lookup; the read above already returns early for an
                // empty MAC.
                if (!TextUtils.isEmpty(mac)) {
                    showDeviceName(mac);
                }

            } else if (status == Constants.STATUS_DISCONNECTED) {
                // 已经断开
                onDisconnected();
            }
        });

        // Unlike the buttons, voice commands skip the `acPowerOn` check, and nothing happens while
        // `conf` is null. Each matched phrase only changes fields; the single write after the
        // switch sends them all. The AC mode and run mode events are published before the device
        // confirms.
        me.goldze.mvvmhabit.bus.Messenger.getDefault().register(this, "MESSAGE_WAKEUPRECOG_VOICE", String.class, (voice) -> {
            if (conf == null) return;
            switch (voice) {
                case "设置制冷模式":
                    AppUtils.speakDelayed("好的");
                    conf.setAir_conditioner_mode((byte) 0);
                    events.acMode.setValue((byte) 0);
                    break;
                case "设置制热模式":
                    AppUtils.speakDelayed("好的");
                    conf.setAir_conditioner_mode((byte) 1);
                    events.acMode.setValue((byte) 1);
                    break;

                // Voice power changes do not set `powerSyncPending`, so the read that follows
                // fires no `confReadEvent`.
                case "打开空调":
                    AppUtils.speakDelayed("好的");
                    conf.setPower_on((byte) -1);
                    break;

                case "关闭空调":
                    AppUtils.speakDelayed("好的");
                    conf.setPower_on((byte) 127);
                    break;

                case "设置自动模式":
                    AppUtils.speakDelayed("好的");
                    conf.setRun_mode((byte) 0);
                    events.runMode.setValue((byte) 0);
                    break;

                case "设置手动模式":
                    AppUtils.speakDelayed("好的");
                    conf.setRun_mode((byte) 4);
                    events.runMode.setValue((byte) 4);
                    break;

                case "设置标准模式":
                    AppUtils.speakDelayed("好的");
                    conf.setRun_mode((byte) 2);
                    events.runMode.setValue((byte) 2);
                    break;

                case "设置超强模式":
                    AppUtils.speakDelayed("好的");
                    conf.setRun_mode((byte) 3);
                    events.runMode.setValue((byte) 3);
                    break;

                case "设置睡眠模式":
                    AppUtils.speakDelayed("好的");
                    conf.setRun_mode((byte) 1);
                    events.runMode.setValue((byte) 1);
                    break;

                case "升高温度": {
                    AppUtils.speakDelayed("好的");
                    byte mode = conf.getRun_mode();
                    // 运行模式: 0 自动, 1 睡眠, 2 标准, 3 超强
                    switch (mode) {
                        case 0: {
                            // Steps the current mode's target by one whole degree after truncating
                            // the tenths: 255 becomes 25, then 26, then 260 is stored. Manual mode
                            // (4) is not listed, so its target stays the same, and no range check
                            // is applied here.
                            short orig = (short) (conf.getAuto_target_temp_0p1d() / 10);
                            conf.setAuto_target_temp_0p1d((short) ((orig + 1) * 10));
                            break;
                        }
                        case 1: {
                            short orig = (short) (conf.getSleep_target_temp_0p1d() / 10);
                            conf.setSleep_target_temp_0p1d((short) ((orig + 1) * 10));
                            break;
                        }
                        case 2: {
                            short orig = (short) (conf.getStandard_target_temp_0p1d() / 10);
                            conf.setStandard_target_temp_0p1d((short) ((orig + 1) * 10));
                            break;
                        }
                        case 3: {
                            short orig = (short) (conf.getStrong_target_temp_0p1d() / 10);
                            conf.setStrong_target_temp_0p1d((short) ((orig + 1) * 10));
                            break;
                        }
                    }
                    break;
                }

                case "降低温度": {
                    AppUtils.speakDelayed("好的");
                    byte mode = conf.getRun_mode();
                    switch (mode) {
                        case 0: {
                            // Same truncation downwards: 255 becomes 25, then 24, then 240 is
                            // stored.
                            short orig = (short) (conf.getAuto_target_temp_0p1d() / 10);
                            conf.setAuto_target_temp_0p1d((short) ((orig - 1) * 10));
                            break;
                        }
                        case 1: {
                            short orig = (short) (conf.getSleep_target_temp_0p1d() / 10);
                            conf.setSleep_target_temp_0p1d((short) ((orig - 1) * 10));
                            break;
                        }
                        case 2: {
                            short orig = (short) (conf.getStandard_target_temp_0p1d() / 10);
                            conf.setStandard_target_temp_0p1d((short) ((orig - 1) * 10));
                            break;
                        }
                        case 3: {
                            short orig = (short) (conf.getStrong_target_temp_0p1d() / 10);
                            conf.setStrong_target_temp_0p1d((short) ((orig - 1) * 10));
                            break;
                        }
                    }
                    break;
                }

                case "增大风速": {
                    AppUtils.speakDelayed("好的");
                    byte mode = conf.getRun_mode();
                    switch (mode) {
                        case 1: {
                            // Adds ten percentage points to a ratio kept in tenths: 450 becomes 45
                            // + 10 = 55, then 550 is stored. Only sleep, standard and strong modes
                            // change; auto and manual keep their ratio, and no limit is applied.
                            short percent = (short) (conf.getSleep_evap_ratio_0p1p() / 10 + 10);
                            conf.setSleep_evap_ratio_0p1p((short) (percent * 10));
                            break;
                        }
                        case 2: {
                            short percent = (short) (conf.getStandard_evap_ratio_0p1p() / 10 + 10);
                            conf.setStandard_evap_ratio_0p1p((short) (percent * 10));
                            break;
                        }
                        case 3: {
                            short percent = (short) (conf.getStrong_evap_ratio_0p1p() / 10 + 10);
                            conf.setStrong_evap_ratio_0p1p((short) (percent * 10));
                            break;
                        }
                    }
                    break;
                }

                case "减小风速": {
                    AppUtils.speakDelayed("好的");
                    byte mode = conf.getRun_mode();
                    switch (mode) {
                        case 1: {
                            // Subtracts ten points the same way: 450 becomes 35, then 350 is
                            // stored.
                            short percent = (short) (conf.getSleep_evap_ratio_0p1p() / 10 - 10);
                            conf.setSleep_evap_ratio_0p1p((short) (percent * 10));
                            break;
                        }
                        case 2: {
                            short percent = (short) (conf.getStandard_evap_ratio_0p1p() / 10 - 10);
                            conf.setStandard_evap_ratio_0p1p((short) (percent * 10));
                            break;
                        }
                        case 3: {
                            short percent = (short) (conf.getStrong_evap_ratio_0p1p() / 10 - 10);
                            conf.setStrong_evap_ratio_0p1p((short) (percent * 10));
                            break;
                        }
                    }
                    break;
                }


                // Levels one to ten map to 10..100 percent, maximum to 100 and minimum to 0.
                // Unlike `setFanSpeed`, this path does not set `fanSpeedPending`, so status
                // updates may still overwrite `evapRatio` before the read arrives.
                case "设置风速一级":
                    applyFanSpeed(10);
                    break;

                case "设置风速二级":
                    applyFanSpeed(20);
                    break;
                case "设置风速三级":
                    applyFanSpeed(30);
                    break;
                case "设置风速四级":
                    applyFanSpeed(40);
                    break;
                case "设置风速五级":
                    applyFanSpeed(50);
                    break;
                case "设置风速六级":
                    applyFanSpeed(60);
                    break;
                case "设置风速七级":
                    applyFanSpeed(70);
                    break;
                case "设置风速八级":
                    applyFanSpeed(80);
                    break;
                case "设置风速九级":
                    applyFanSpeed(90);
                    break;
                case "设置风速十级":
                    applyFanSpeed(100);
                    break;

                case "设置最大风速":
                    applyFanSpeed(100);
                    break;

                case "设置最小风速":
                    applyFanSpeed(0);
                    break;
            }

            // Runs after the switch, for any phrase with this prefix. The number returned by
            // `FormatUtils.parseDigits` goes through the per-mode range check in
            // `applyTargetTemp`.
            if (voice.startsWith("设置温度")) {
                int target = FormatUtils.parseDigits(voice);
                applyTargetTemp(target, true);
            }

            // The record is written for every phrase once `conf` exists, including phrases that
            // matched nothing and so changed nothing.
            writeConf(conf.enCode());
        });
    }

    /**
     * Returns true, with a toast and a spoken message, when the last read reported the unit off.
     * Callers return right after a true result.
     */
    public boolean isAcOff() {
        if (!acPowerOn) {
            ToastUtils.showShort("空调未开机,请先开机");
            AppUtils.speakDelayed("空调未开机,请先开机");
            return true;
        }
        return false;
    }

    /**
     * Non-static inner class, so each instance belongs to its enclosing view model.
     */
    public class ViewEvents {
        public SingleLiveEvent<Boolean> resetEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> evapRatio = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> targetTemp = new SingleLiveEvent<>();
        public SingleLiveEvent<Byte> acMode = new SingleLiveEvent<>();
        public SingleLiveEvent<Byte> runMode = new SingleLiveEvent<>();

        public SingleLiveEvent<Byte> powerOn = new SingleLiveEvent<>();

        public SingleLiveEvent<Boolean> confReadEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Short> socPercent = new SingleLiveEvent<>();
        public SingleLiveEvent<Byte> summaryError = new SingleLiveEvent<>();
        public SingleLiveEvent<Byte> timerValue = new SingleLiveEvent<>();
        public SingleLiveEvent<Byte> loadDefaultConf = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> disconnectEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> noDeviceEvent = new SingleLiveEvent<>();
    }

    /**
     * Subscribes to change notifications on the configuration characteristic. The payload is only
     * logged; each notification triggers a full `readConf` and a broadcast on the conf-notify
     * token. Nothing happens when no MAC is stored.
     */
    public void subscribeConfNotify() {
        String mac = model.getMac();
        if (!TextUtils.isEmpty(mac)) {
            SpeechClientHolder.getBluetoothClient().notify(mac,
                    UUID.fromString("00008890-1212-efde-1523-785feabcd123"),
                    UUID.fromString("00008891-1212-efde-1523-785feabcd123"),
                    new BleNotifyResponse() {
                        @Override
                        public void onNotify(UUID service, UUID character, byte[] bytes) {
                            me.goldze.mvvmhabit.utils.KLog.d("notify conf");
                            me.goldze.mvvmhabit.utils.KLog.i(new PacketBuffer(bytes).toHexString());
                            readConf();

                            me.goldze.mvvmhabit.bus.Messenger.getDefault().sendNoMsg("MESSAGE_MIDDLEVIEWMODEL_CONF_NOTIFY");

                        }

                        @Override
                        public void onResponse(int code) {

                        }

                    }
            );
        }
    }

    /**
     * Reads and decodes the whole configuration record, replacing `conf`. It then publishes the
     * run mode and AC mode, the default-load result if one is pending, the current mode's target
     * temperature, and the power byte, and updates `acPowerOn`. A failed read only logs a warning
     * and keeps the previous `conf`.
     */
    public void readConf() {
        String mac = model.getMac();
        if (!TextUtils.isEmpty(mac)) {
            SpeechClientHolder.getBluetoothClient().read(mac,
                    UUID.fromString("00008890-1212-efde-1523-785feabcd123"),
                    UUID.fromString("00008891-1212-efde-1523-785feabcd123"),
                    new BleReadResponse() {
                        @Override
                        public void onResponse(int code, byte[] bytes) {
                            if (code == Constants.REQUEST_SUCCESS) {
                                me.goldze.mvvmhabit.utils.KLog.i(new PacketBuffer(bytes).toHexString());
                                conf = new ConfCharacter(bytes);
                                me.goldze.mvvmhabit.utils.KLog.i("conf read = " + conf.toString());
                                if (conf == null) return;

                                events.runMode.setValue(conf.getRun_mode());
                                events.acMode.setValue(conf.getAir_conditioner_mode());

                                if (defaultConfPending) {
                                    defaultConfPending = false;
                                    events.loadDefaultConf.setValue(conf.getLoad_default_conf());
                                }

                                // 运行模式: 0 自动, 1 睡眠, 2 标准, 3 超强, 4 手动
                                switch (conf.getRun_mode()) {
                                    case 0:
                                        events.targetTemp.setValue(conf.getAuto_target_temp_0p1d() / 10);
                                        break;
                                    case 1:
                                        events.targetTemp.setValue(conf.getSleep_target_temp_0p1d() / 10);
                                        break;
                                    case 2:
                                        events.targetTemp.setValue(conf.getStandard_target_temp_0p1d() / 10);
                                        break;
                                    case 3:
                                        events.targetTemp.setValue(conf.getStrong_target_temp_0p1d() / 10);
                                        break;
                                    case 4:
                                        events.targetTemp.setValue(conf.getManual_target_temp_0p1d() / 10);
                                        break;
                                }

                                events.powerOn.setValue(conf.getPower_on());
                                // 0~3 为关机状态, -128~-126 为开机状态
                                switch (conf.getPower_on()) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                        acPowerOn = false;
                                        break;
                                    case -128:
                                    case -127:
                                    case -126:
                                        acPowerOn = true;
                                        break;
                                }

                                // Fires only for the read that follows a power toggle, and only
                                // once, because the flag is cleared first.
                                if (powerSyncPending) {
                                    powerSyncPending = false;
                                    events.confReadEvent.call();
                                }

                            } else {
                                me.goldze.mvvmhabit.utils.KLog.w("读取Conf失败");
                            }
                        }
                    }
            );
        }
    }

    /**
     * Reads a second characteristic of the same service, decoded as a timing record. Only
     * `timingConf` is updated; the view gets no event.
     */
    public void readTiming() {
        String mac = model.getMac();
        if (!TextUtils.isEmpty(mac)) {
            SpeechClientHolder.getBluetoothClient().read(mac,
                    UUID.fromString("00008890-1212-efde-1523-785feabcd123"),
                    UUID.fromString("00008892-1212-efde-1523-785feabcd123"),
                    new BleReadResponse() {
                        @Override
                        public void onResponse(int code, byte[] bytes) {
                            if (code == Constants.REQUEST_SUCCESS) {
                                me.goldze.mvvmhabit.utils.KLog.i(new PacketBuffer(bytes).toHexString());
                                timingConf = new TimingCharacter(bytes);
                                me.goldze.mvvmhabit.utils.KLog.i("timing read = " + timingConf.toString());

                            } else {
                                me.goldze.mvvmhabit.utils.KLog.w("读取 timing 失败");
                            }
                        }
                    }
            );
        }
    }

    /**
     * With a stored MAC, each resume refreshes the name, subscribes to notifications again and
     * checks the link; without one, the view is told there is no device.
     */
    @Override
    public void onResume() {
        super.onResume();
        String mac = model.getMac();
        if (!TextUtils.isEmpty(mac)) {
            showDeviceName(mac);
            subscribeConfNotify();
            // STATUS_DEVICE_DISCONNECTED from the client is handled as a disconnect. The notify
            // subscription is requested again on every resume.
            int state = SpeechClientHolder.getBluetoothClient().getConnectStatus(mac);
            if (state == Constants.STATUS_DEVICE_DISCONNECTED) {
                onDisconnected();
            }
        } else {
            events.noDeviceEvent.call();
        }
    }

    /**
     * Takes the name from the Bluetooth adapter's device object for this MAC, not from the
     * configuration record.
     */
    public final void showDeviceName(String mac) {
        BluetoothDevice dev = com.inuker.bluetooth.library.utils.BluetoothUtils.getRemoteDevice(mac);
        deviceName.set(dev.getName());
    }

    /**
     * The bytes are logged before the MAC check. With no MAC nothing is sent, and
     * `fanSpeedPending` stays set. A failed write is ignored: no read follows and the pending
     * flags keep their values.
     */
    public void writeConf(byte[] value) {
        me.goldze.mvvmhabit.utils.KLog.i(com.inuker.bluetooth.library.utils.ByteUtils.byteToString(value));
        String mac = model.getMac();
        if (!TextUtils.isEmpty(mac)) {
            SpeechClientHolder.getBluetoothClient().write(mac,
                    UUID.fromString("00008890-1212-efde-1523-785feabcd123"),
                    UUID.fromString("00008891-1212-efde-1523-785feabcd123"),
                    value,
                    new BleWriteResponse() {

                        @Override
                        public void onResponse(int code) {
                            if (code == Constants.REQUEST_SUCCESS) {
                                // Clearing fanSpeedPending here lets status updates drive evapRatio
                                // again. The read-back then replaces conf with what the device
                                // actually stored.
                                fanSpeedPending = false;
                                // 重新读取Conf
                                readConf();

                            }
                        }
                    }
            );
        }
    }

    /**
     * Changes only the duration in the last timing record read, then encodes and writes that
     * record. On success the timing record is read back; on failure only a log line is written.
     */
    public void writeTiming(short value) {
        String mac = model.getMac();
        if (TextUtils.isEmpty(mac)) return;
        if (timingConf == null) return;
        timingConf.setDuration_min(value);
        byte[] bytes = timingConf.enCode();
        SpeechClientHolder.getBluetoothClient().write(mac,
                UUID.fromString("00008890-1212-efde-1523-785feabcd123"),
                UUID.fromString("00008892-1212-efde-1523-785feabcd123"),
                bytes,
                new BleWriteResponse() {
                    @Override
                    public void onResponse(int code) {
                        if (code == Constants.REQUEST_SUCCESS) {
                            readTiming();
                            me.goldze.mvvmhabit.utils.KLog.i("TIMING_CHARACTERISTI 写入成功");
                        } else {
                            me.goldze.mvvmhabit.utils.KLog.i("TIMING_CHARACTERISTI 写入失败");
                        }
                    }
                }
        );
    }

    /**
     * Only updates the view: `conf` and `acPowerOn` keep their last values until the next
     * successful read.
     */
    public final void onDisconnected() {
        ToastUtils.showShort("蓝牙已断开");
        events.disconnectEvent.call();
        deviceName.set("未连接设备");
    }


    /**
     * Stores a whole-degree target in tenths for the active run mode. For example, standard mode
     * with 20 stores 200. Auto mode accepts 16..32 and the other modes accept 4..22; a value out
     * of range shows a toast and leaves `conf` unchanged. A run mode outside 0..4 changes nothing.
     * The caller must ensure `conf` is not null.
     */
    public final void applyTargetTemp(int value, boolean speak) {
        String msg = "";
        switch (conf.getRun_mode()) {
            case 0:
                if (value >= 16 && value <= 32) {
                    conf.setAuto_target_temp_0p1d((short) (value * 10));
                    msg = "设置自动模式温度" + value + "度";
                } else {
                    ToastUtils.showShort("超出设置温度范围");
                }
                break;

            case 1:
                if (value >= 4 && value <= 22) {
                    conf.setSleep_target_temp_0p1d((short) (value * 10));
                    msg = "设置睡眠模式温度" + value + "度";
                } else {
                    ToastUtils.showShort("超出设置温度范围");
                }
                break;
            case 2:
                if (value >= 4 && value <= 22) {
                    conf.setStandard_target_temp_0p1d((short) (value * 10));
                    msg = "设置标准模式温度" + value + "度";
                } else {
                    ToastUtils.showShort("超出设置温度范围");
                }
                break;
            case 3:
                if (value >= 4 && value <= 22) {
                    conf.setStrong_target_temp_0p1d((short) (value * 10));
                    msg = "设置超强模式温度" + value + "度";
                } else {
                    ToastUtils.showShort("超出设置温度范围");
                }
                break;
            case 4:
                if (value >= 4 && value <= 22) {
                    conf.setManual_target_temp_0p1d((short) (value * 10));
                    msg = "设置手动模式温度" + value + "度";
                } else {
                    ToastUtils.showShort("超出设置温度范围");
                }
                break;
        }
        if (speak) {
            AppUtils.speakDelayed(msg);
        }
    }

    /**
     * The record is written even if `applyTargetTemp` rejected the value, in which case the
     * unchanged record is sent again.
     */
    public void setTargetTemp(int value) {
        if (conf != null) {
            applyTargetTemp(value, true);
            writeConf(conf.enCode());
        }
    }

    /**
     * fanSpeedPending is set before the write so status updates cannot reset the fan view until the
     * write succeeds.
     */
    public void setFanSpeed(int value) {
        if (conf != null) {
            fanSpeedPending = true;
            applyFanSpeed(value);
            writeConf(conf.enCode());
        }
    }

    /**
     * Stores the percentage in tenths for the active run mode (60 stores 600) and speaks a
     * confirmation. There is no range check, and a run mode outside 0..4 changes nothing. The
     * caller must ensure `conf` is not null.
     */
    public final void applyFanSpeed(int value) {
        switch (conf.getRun_mode()) {
            case 0:
                conf.setAuto_evap_ratio_0p1p((short) (value * 10));
                AppUtils.speakDelayed("设置自动模式风速" + value + "%");
                break;

            case 1:
                conf.setSleep_evap_ratio_0p1p((short) (value * 10));
                AppUtils.speakDelayed("设置睡眠模式风速" + value + "%");
                break;
            case 2:
                conf.setStandard_evap_ratio_0p1p((short) (value * 10));
                AppUtils.speakDelayed("设置标准模式风速" + value + "%");
                break;
            case 3:
                conf.setStrong_evap_ratio_0p1p((short) (value * 10));
                AppUtils.speakDelayed("设置超强模式风速" + value + "%");
                break;
            case 4:
                conf.setManual_evap_ratio_0p1p((short) (value * 10));
                AppUtils.speakDelayed("设置手动模式风速" + value + "%");
                break;
        }
    }
}
