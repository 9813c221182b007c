/*
 * Logs into Main with a saved mac and collects the main view model's status and connect-state
 * messages from the Messenger, to check the first connect, the status stream and the reconnect
 * after a drop. Both lists record every message in arrival order, and the assertions count them
 * after advancing time.
 */
package com.belletix.airconditioner.ui.tab_bar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belletix.airconditioner.TestSupport;
import com.belletix.airconditioner.entity.StatusCharacter;
import com.inuker.bluetooth.library.SimulatedUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.SPUtils;

/** Main with the unit saved by an earlier connect: it connects, streams the unit's status, and reconnects a dropped link. */
@RunWith(RobolectricTestRunner.class)
public class StatusStreamTest {

    private final List<StatusCharacter> statuses = new ArrayList<>();
    private final List<Integer> states = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // Registered before login, so the first connect state is captured too.
        Messenger.getDefault().register(this, "MESSAGE_MAINEVIEWMODEL_STATUS_CHARACTER", StatusCharacter.class, statuses::add);
        Messenger.getDefault().register(this, "MESSAGE_MAINEVIEWMODEL_CONNECT_STATUS", Integer.class, states::add);
    }

    @Test
    public void savedUnitIsConnectedItsStatusPostedAndADroppedLinkRetried() throws Exception {
        SPUtils.getInstance().put("mac", SimulatedUnit.DEFAULT_MAC);
        TestSupport.loginToMain();
        TestSupport.idleFor(300);
        assertTrue(SimulatedUnit.DEFAULT.isConnected());
        assertEquals("连接蓝牙成功", ShadowToast.getTextOfLatestToast());
        // 16 is the connected state, posted once.
        assertEquals("[16]", states.toString());

        TestSupport.idleFor(3000);
        // 3000 ms brings three statuses and 1000 ms brings one, so the stream runs about once a
        // second.
        assertEquals(3, statuses.size());
        StatusCharacter status = statuses.get(2);
        assertEquals(125, status.voltage_0p1v);
        assertEquals(280, status.inlet_temp_0p1d);
        assertEquals(876, status.soc_percentage_0p1);

        // Changed before the drop, so the first status after the reconnect carries 118.
        SimulatedUnit.DEFAULT.voltage_0p1v = 118;
        SimulatedUnit.DEFAULT.dropConnection();
        TestSupport.idleFor(300);
        // 32 marks the drop, and the second 16 is the automatic reconnect.
        assertEquals("[16, 32, 16]", states.toString());
        assertTrue(SimulatedUnit.DEFAULT.isConnected());
        // Cleared so that only statuses sent after the reconnect are counted.
        statuses.clear();
        TestSupport.idleFor(1000);
        assertEquals(1, statuses.size());
        assertEquals(118, statuses.get(0).voltage_0p1v);
    }
}
