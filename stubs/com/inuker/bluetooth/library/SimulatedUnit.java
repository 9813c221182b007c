// Simulated unit for the BluetoothKit stand-in (not a BluetoothKit class; BluetoothKit is not served here):
// an air-conditioner unit serving the app's one GATT service. It keeps what is written, answers reads from
// what it holds, and notifies subscribers of 8891 (conf) and 8893 (status). Tests reach it through
// SimulatedUnit.DEFAULT / get(mac), add more with add(mac, name), and put everything back with reset().
package com.inuker.bluetooth.library;

import android.os.SystemClock;

import com.belletix.airconditioner.entity.ConfCharacter;
import com.belletix.airconditioner.entity.ParameterCharacter;
import com.belletix.airconditioner.entity.StatusCharacter;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.util.PacketBuffer;

/**
 * Holds each simulated unit's state in a static map keyed by MAC, and answers the client's read,
 * write and subscribe calls from its byte arrays. Connecting stores the phone and starts a status
 * notification every second, tagged with a session counter. Disconnect, dropConnection and
 * factoryReset raise that counter, so a pending tick from an earlier connection stops instead of
 * notifying. Conf and timing writes replace the stored bytes, then push conf and status to
 * subscribers through changed(). A conf write with power_on -1 takes powerOnResult, and 127 turns
 * the unit off; turning on or off starts or adds to the run time put in each status record.
 */
public class SimulatedUnit {
    public static final UUID SERVICE = UUID.fromString("00008890-1212-efde-1523-785feabcd123");
    public static final UUID CONF = UUID.fromString("00008891-1212-efde-1523-785feabcd123");
    public static final UUID TIMING = UUID.fromString("00008892-1212-efde-1523-785feabcd123");
    public static final UUID STATUS = UUID.fromString("00008893-1212-efde-1523-785feabcd123");
    public static final UUID ERROR_RECORD = UUID.fromString("00008894-1212-efde-1523-785feabcd123");
    public static final UUID MANUFACTURE = UUID.fromString("00008895-1212-efde-1523-785feabcd123");
    public static final UUID PARAMETER = UUID.fromString("00008896-1212-efde-1523-785feabcd123");
    static final List<UUID> CHARACTERS = Arrays.asList(CONF, TIMING, STATUS, ERROR_RECORD, MANUFACTURE, PARAMETER);

    public static final String DEFAULT_MAC = "A4:C1:38:00:00:01";
    private static final Map<String, SimulatedUnit> UNITS = new LinkedHashMap<>();
    public static final SimulatedUnit DEFAULT = add(DEFAULT_MAC, "AirCond-01");

    public final String mac;
    public final String name;

    // What a test may change; factoryReset() sets them all.
    public boolean inRange;            // false: scans miss it and connecting fails with -1
    public boolean answering;          // false: connecting times out with -7
    public byte powerOnResult;         // power_on after an "on" request (0x80 on; 0x81/0x82/1 = failed)
    public byte loadDefaultResult;     // load_default_conf/param after a restore request (1 done, 2 failed)
    public short voltage_0p1v;
    public short inlet_temp_0p1d;
    public short soc_percentage_0p1;
    public byte summaryError;          // the status's summary_error (0 no fault)
    public int ble_ver;                // firmware version in the manufacture record, one version part a byte
    public final List<byte[]> errorRecords = new ArrayList<>(); // 44-byte status records of stored faults

    private byte[] conf;
    private byte[] parameters;
    private final Map<UUID, byte[]> written = new HashMap<>();
    private long timingEnd;            // uptime millis when the timer runs out; 0 = no timer
    private long runMillis;            // run time before the current power-on
    private long onSince;
    private short errorPt;
    private BluetoothClient client;    // the connected phone, null when disconnected
    private int session;
    private final Map<UUID, List<BleNotifyResponse>> subscribers = new HashMap<>();

    private SimulatedUnit(String mac, String name) {
        this.mac = mac;
        this.name = name;
        factoryReset();
    }

    public static SimulatedUnit get(String mac) {
        return UNITS.get(mac);
    }

    public static SimulatedUnit add(String mac, String name) {
        SimulatedUnit unit = new SimulatedUnit(mac, name);
        UNITS.put(mac, unit);
        return unit;
    }

    static List<SimulatedUnit> all() {
        return new ArrayList<>(UNITS.values());
    }

    // Leaves only DEFAULT, in its factory state and disconnected, without any callback.
    public static void reset() {
        UNITS.clear();
        UNITS.put(DEFAULT_MAC, DEFAULT);
        DEFAULT.factoryReset();
    }

    public void factoryReset() {
        client = null;
        session++;
        subscribers.clear();
        inRange = true;
        answering = true;
        powerOnResult = (byte) 0x80;
        loadDefaultResult = 1;
        voltage_0p1v = 125;
        inlet_temp_0p1d = 280;
        soc_percentage_0p1 = 876;
        summaryError = 0;
        ble_ver = 0x00010002;
        conf = defaultConf();
        parameters = defaultParameters();
        written.clear();
        timingEnd = 0;
        runMillis = 0;
        errorPt = 0;
        errorRecords.clear();
        errorRecords.add(fault((byte) 0x01, (byte) 0, (short) 98));
        errorRecords.add(fault((byte) 0x04, (byte) 0x12, (short) 124));
        errorRecords.add(fault((byte) 0x08, (byte) 0x21, (short) 131));
    }

    public boolean isConnected() {
        return client != null;
    }

    // The last value a phone wrote to the characteristic, as sent, or null.
    public byte[] lastWrite(UUID character) {
        return written.get(character);
    }

    public ConfCharacter getConf() {
        return new ConfCharacter(conf.clone());
    }

    public ParameterCharacter getParameters() {
        return new ParameterCharacter(parameters.clone());
    }

    public boolean isPoweredOn() {
        return conf[0] < 0;
    }

    public int remainingSeconds() {
        long left = timingEnd - SystemClock.uptimeMillis();
        return timingEnd == 0 || left <= 0 ? 0 : (int) ((left + 999) / 1000);
    }

    // Sends the current conf and status to subscribers, e.g. after a test changed a field.
    public void changed() {
        send(CONF, conf);
        send(STATUS, statusRecord());
    }

    // The link breaks on the unit's side: the phone sees STATUS_DISCONNECTED.
    public void dropConnection() {
        BluetoothClient c = client;
        disconnect();
        if (c != null) {
            c.onConnectionDropped(mac);
        }
    }

    byte[] scanRecord() {
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        PacketBuffer bf = new PacketBuffer(new byte[]{2, 0x01, 0x06, (byte) (nameBytes.length + 1), 0x09});
        for (byte b : nameBytes) {
            bf.writeByte(b);
        }
        return bf.toByteArray();
    }

    void connect(BluetoothClient phone) {
        client = phone;
        final int s = ++session;
        BluetoothClient.post(new Runnable() {
            @Override
            public void run() {
                if (client != null && s == session) {
                    send(STATUS, statusRecord());
                    BluetoothClient.post(this, 1000);
                }
            }
        }, 1000);
    }

    void disconnect() {
        client = null;
        session++;
        subscribers.clear();
    }

    boolean subscribe(UUID character, BleNotifyResponse response) {
        if (!CONF.equals(character) && !STATUS.equals(character)) {
            return false;
        }
        if (!subscribers.containsKey(character)) {
            subscribers.put(character, new ArrayList<BleNotifyResponse>());
        }
        subscribers.get(character).add(response);
        return true;
    }

    // null when the characteristic cannot be read.
    byte[] read(UUID character) {
        if (CONF.equals(character)) {
            return conf.clone();
        } else if (TIMING.equals(character)) {
            PacketBuffer bf = new PacketBuffer();
            bf.writeShort((short) ((remainingSeconds() + 59) / 60));
            return bf.toByteArray();
        } else if (ERROR_RECORD.equals(character)) {
            PacketBuffer bf = new PacketBuffer();
            bf.writeShort(errorPt);
            byte[] record = errorPt >= 0 && errorPt < errorRecords.size() ? errorRecords.get(errorPt) : new byte[44];
            for (byte b : record) {
                bf.writeByte(b);
            }
            return bf.toByteArray();
        } else if (MANUFACTURE.equals(character)) {
            return manufacture();
        } else if (PARAMETER.equals(character)) {
            return parameters.clone();
        }
        return null;
    }

    // false when the characteristic cannot be written or the length is wrong.
    boolean write(UUID character, byte[] value) {
        if (CONF.equals(character) && value.length == conf.length) {
            ConfCharacter c = new ConfCharacter(value);
            byte power = conf[0];
            if (c.load_default_conf == -1) {
                c = new ConfCharacter(loadDefaultResult == 1 ? defaultConf() : conf);
                c.load_default_conf = loadDefaultResult;
            } else {
                c.load_default_conf = 0;
            }
            if (c.power_on == -1) {
                power = powerOnResult;
            } else if (c.power_on == 127) {
                power = 0;
            }
            c.power_on = power;
            if (power < 0 && !isPoweredOn()) {
                onSince = SystemClock.uptimeMillis();
            } else if (power >= 0 && isPoweredOn()) {
                runMillis += SystemClock.uptimeMillis() - onSince;
            }
            conf = c.enCode();
        } else if (TIMING.equals(character) && value.length == 2) {
            short minutes = new PacketBuffer(value).readShort();
            timingEnd = minutes > 0 ? SystemClock.uptimeMillis() + minutes * 60000L : 0;
        } else if (ERROR_RECORD.equals(character) && value.length == 2) {
            errorPt = new PacketBuffer(value).readShort();
        } else if (PARAMETER.equals(character) && value.length == parameters.length) {
            ParameterCharacter p = new ParameterCharacter(value);
            if (p.load_default_param == -1) {
                p = new ParameterCharacter(loadDefaultResult == 1 ? defaultParameters() : parameters);
                p.load_default_param = loadDefaultResult;
            } else {
                p.load_default_param = 0;
            }
            parameters = p.enCode();
        } else {
            return false;
        }
        written.put(character, value.clone());
        if (CONF.equals(character) || TIMING.equals(character)) {
            changed();
        }
        return true;
    }

    byte[] statusRecord() {
        ConfCharacter c = getConf();
        boolean on = isPoweredOn();
        short[] ratios = {c.auto_evap_ratio_0p1p, c.sleep_evap_ratio_0p1p, c.standard_evap_ratio_0p1p,
                c.strong_evap_ratio_0p1p, c.manual_evap_ratio_0p1p};
        short[] targets = {c.auto_target_temp_0p1d, c.sleep_target_temp_0p1d, c.standard_target_temp_0p1d,
                c.strong_target_temp_0p1d, c.manual_target_temp_0p1d};
        int mode = c.run_mode >= 0 && c.run_mode < 5 ? c.run_mode : 0;
        int runSec = (int) ((runMillis + (on ? SystemClock.uptimeMillis() - onSince : 0)) / 1000);
        StatusCharacter s = new StatusCharacter(new byte[44]);
        s.air_conditioner_mode = c.air_conditioner_mode;
        s.status = (byte) (on ? 1 : 0); // 0 standby, 1 running
        s.evap_ratio_0p1d = on ? ratios[mode] : 0;
        s.voltage_0p1v = voltage_0p1v;
        s.inlet_temp_0p1d = inlet_temp_0p1d;
        s.outlet_temp_0p1d = on ? targets[mode] : inlet_temp_0p1d;
        s.timing_remain_sec = (short) remainingSeconds();
        s.toal_run_sec = runSec;
        s.soc_percentage_0p1 = soc_percentage_0p1;
        s.summary_error = summaryError;
        s.compr_cmd_0p1p = s.evap_ratio_0p1d;
        s.compr_revolution_0p1p = s.evap_ratio_0p1d;
        s.compr_target_rpm = (short) (on ? 3000 : 0);
        s.compr_real_rpm = s.compr_target_rpm;
        s.compr_voltage_0p1v = voltage_0p1v;
        s.compr_current_0p1a = (short) (on ? 85 : 0);
        s.compr_controller_temp_0p1d = 350;
        s.cond_ratio_0p1d = (short) (on ? 1000 : 0);
        s.cond_current_0p1a = (short) (on ? 42 : 0);
        s.compr_total_run_sec = runSec;
        return s.enCode();
    }

    private void send(UUID character, byte[] value) {
        List<BleNotifyResponse> list = subscribers.get(character);
        if (client != null && list != null) {
            client.deliver(new ArrayList<>(list), SERVICE, character, value);
        }
    }

    private byte[] manufacture() {
        PacketBuffer bf = new PacketBuffer();
        bf.writeShort((short) 0x0102);                  // hw_ver
        bf.writeShort((short) errorRecords.size());     // error_record_capacity
        bf.writeShort((short) 1);                       // client_id
        bf.writeShort((short) 1);                       // product_type
        String[] macBytes = mac.split(":");
        for (int i = macBytes.length - 1; i >= 0; i--) { // ble_uid, 12 bytes, read back reversed
            bf.writeByte((byte) Integer.parseInt(macBytes[i], 16));
        }
        for (int i = 0; i < 6; i++) {
            bf.writeByte((byte) 0);
        }
        bf.writeInt(ble_ver);
        for (int i = 12; i > 0; i--) {                  // driver_uid
            bf.writeByte((byte) (0xD0 + i));
        }
        bf.writeInt(0x00010001);                        // driver_ver
        bf.writeShort((short) 1);                       // protocol_ver
        return bf.toByteArray();
    }

    private byte[] fault(byte summaryError, byte comprError, short voltage) {
        StatusCharacter s = new StatusCharacter(new byte[44]);
        s.status = 2;
        s.voltage_0p1v = voltage;
        s.inlet_temp_0p1d = 300;
        s.outlet_temp_0p1d = 150;
        s.soc_percentage_0p1 = 640;
        s.summary_error = summaryError;
        s.compr_error = comprError;
        s.compr_voltage_0p1v = voltage;
        return s.enCode();
    }

    private static byte[] defaultConf() {
        ConfCharacter c = new ConfCharacter(new byte[30]);
        c.sleep_evap_ratio_0p1p = 300;
        c.standard_evap_ratio_0p1p = 600;
        c.strong_evap_ratio_0p1p = 1000;
        c.under_voltage_0p1v = 115;
        c.auto_target_temp_0p1d = 260;
        c.sleep_target_temp_0p1d = 120;
        c.standard_target_temp_0p1d = 100;
        c.strong_target_temp_0p1d = 60;
        c.auto_temp_diff_0p1d = 20;
        c.manual_temp_diff_0p1d = 20;
        c.auto_evap_ratio_0p1p = 800;
        c.manual_evap_ratio_0p1p = 500;
        c.manual_target_temp_0p1d = 100;
        return c.enCode();
    }

    private static byte[] defaultParameters() {
        ParameterCharacter p = new ParameterCharacter(new byte[104]);
        p.full_range_current_0p1a = 500;
        p.over_load_current_0p1a = 300;
        p.shunt_0p01mohm = 100;
        p.amplification_gain_0p01 = 2000;
        p.over_temp_protect_0p1d = 900;
        p.over_temp_recovery_0p1d = 800;
        p.vbus_low_l_0p1v = 90;
        p.vbus_low_h_0p1v = 100;
        p.vbus_high_l_0p1v = 150;
        p.vbus_high_h_0p1v = 160;
        p.pole_pairs = 3;
        p.rated_current_0p1a = 150;
        p.stator_rs_0p1mohm = 500;
        p.stator_ld_uh = 300;
        p.stator_lq_uh = 300;
        p.rated_rpm = 3000;
        p.min_rpm = 1500;
        p.full_rpm = 4500;
        p.half_rpm = 2500;
        p.torque_kp = 1000;
        p.torque_ti = 200;
        p.flux_kp = 1000;
        p.flux_ti = 200;
        p.speed_kp = 500;
        p.speed_ti = 100;
        p.pll_gain_1 = 100;
        p.pll_gain_2 = 50;
        p.pll_kp = 200;
        p.pll_ti = 20;
        return p.enCode();
    }
}
