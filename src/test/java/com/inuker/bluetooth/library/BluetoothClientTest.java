package com.inuker.bluetooth.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.belletix.airconditioner.entity.ConfCharacter;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BluetoothClientTest {
    private static final String MAC = SimulatedUnit.DEFAULT_MAC;
    private final List<Integer> codes = new ArrayList<>();
    private final List<byte[]> values = new ArrayList<>();
    private BluetoothClient client;

    @Before
    public void setUp() {
        SimulatedUnit.reset();
        client = new BluetoothClient(RuntimeEnvironment.getApplication());
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void writtenConfIsReadBackAndNotified() {
        client.connect(MAC, new BleConnectOptions.Builder().setConnectRetry(3).build(), (code, profile) -> codes.add(code));
        idle(500);
        assertEquals(2, client.getConnectStatus(MAC));
        final List<byte[]> notified = new ArrayList<>();
        client.notify(MAC, SimulatedUnit.SERVICE, SimulatedUnit.CONF, new BleNotifyResponse() {
            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {
                notified.add(value);
            }
            @Override
            public void onResponse(int code) {
                codes.add(code);
            }
        });
        ConfCharacter conf = SimulatedUnit.DEFAULT.getConf();
        conf.setRun_mode((byte) 2);
        conf.setStandard_target_temp_0p1d((short) 140);
        byte[] written = conf.enCode();
        client.write(MAC, SimulatedUnit.SERVICE, SimulatedUnit.CONF, written, code -> codes.add(code));
        client.read(MAC, SimulatedUnit.SERVICE, SimulatedUnit.CONF, (code, data) -> values.add(data));
        idle(100);
        assertEquals("[0, 0, 0]", codes.toString());
        assertArrayEquals(written, values.get(0));
        assertEquals(1, notified.size());
        assertArrayEquals(written, notified.get(0));
    }

    @Test
    public void readWhileNotConnectedFails() {
        client.read(MAC, SimulatedUnit.SERVICE, SimulatedUnit.CONF, (code, data) -> codes.add(code));
        idle(100);
        assertEquals("[-1]", codes.toString());
    }
}
