/*
 * Checks SelectDevActivity fed a one-row list that holds the default simulated unit. Connecting
 * shows a progress dialog, saves the MAC under "mac" in SPUtils, turns the row red and starts
 * MainActivity, after which status messages reach the Messenger token the test listens on.
 * Clicking the connected row then offers to disconnect and turns the row back to the title colour.
 * The second test makes the unit unreachable and then silent, and checks the failure and timeout
 * toasts and that nothing is saved or started. row lays out the RecyclerView by hand so its first
 * child exists, and click answers yes to the question the row asks.
 */
package com.belletix.airconditioner.ui.selectdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belletix.airconditioner.R;
import com.belletix.airconditioner.TestSupport;
import com.belletix.airconditioner.databinding.ActivitySelectDevBindingImpl;
import com.belletix.airconditioner.entity.BleDevice;
import com.belletix.airconditioner.entity.StatusCharacter;
import com.belletix.airconditioner.ui.tab_bar.activity.MainActivity;
import com.inuker.bluetooth.library.SimulatedUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.SPUtils;

/** The device list as the search opens it: connect (saved, Main told and reopened), failures, disconnect. */
@RunWith(RobolectricTestRunner.class)
public class SelectDevTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    private static SelectDevActivity list() {
        ArrayList<BleDevice> devices = new ArrayList<>();
        devices.add(new BleDevice(SimulatedUnit.DEFAULT.name, SimulatedUnit.DEFAULT_MAC));
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("devices", devices);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectDevActivity.class).putExtras(bundle);
        SelectDevActivity select = Robolectric.buildActivity(SelectDevActivity.class, intent).setup().get();
        // Idling lets the adapter receive the list before the rows are read.
        TestSupport.idle();
        return select;
    }

    private static TextView row(SelectDevActivity select) {
        RecyclerView rows = ((ActivitySelectDevBindingImpl) TestSupport.binding(select)).recyclerView;
        rows.measure(0, 0);
        // A RecyclerView creates its child views only during a layout pass, so it is measured and
        // laid out at 1080 by 1920 before child 0, the row, and its first child, the name
        // TextView, are read.
        rows.layout(0, 0, 1080, 1920);
        return (TextView) ((android.view.ViewGroup) rows.getChildAt(0)).getChildAt(0);
    }

    /** Clicks the row, checks the question asked and answers yes. */
    private static void click(SelectDevActivity select, String question) {
        ((android.view.View) row(select).getParent()).performClick();
        // Idling lets the row click show its question dialog.
        TestSupport.idle();
        AlertDialog asked = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(question, shadowOf(asked).getTitle().toString());
        asked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the answer start the connect or disconnect.
        TestSupport.idle();
    }

    @Test
    public void connectSavesTheUnitTellsMainAndAConnectedRowDisconnects() throws Exception {
        TestSupport.loginToMain();
        final List<StatusCharacter> posted = new ArrayList<>();
        // Collects every StatusCharacter posted on the MainViewModel status token; the list stays
        // empty unless one is posted.
        Messenger.getDefault().register(this, "MESSAGE_MAINEVIEWMODEL_STATUS_CHARACTER", StatusCharacter.class, posted::add);
        SelectDevActivity select = list();
        int title = ContextCompat.getColor(select, R.color.text_title);
        // The colours are resolved from resources to compare with the row text: the title colour
        // while unconnected, red while connected.
        int red = ContextCompat.getColor(select, R.color.colorRed);
        assertEquals("AirCond-01", row(select).getText().toString());
        assertEquals(title, row(select).getCurrentTextColor());

        click(select, "是否要连接设备AirCond-01");
        // The progress dialog is showing right after the yes, and 300 ms of looper time finishes
        // the simulated connect.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        TestSupport.idleFor(300);
        assertFalse(progress.isShowing());
        assertEquals("连接蓝牙成功", ShadowToast.getTextOfLatestToast());
        assertTrue(SimulatedUnit.DEFAULT.isConnected());
        // The connected unit's MAC is saved under "mac" in SPUtils.
        assertEquals(SimulatedUnit.DEFAULT_MAC, SPUtils.getInstance().getString("mac"));
        assertEquals(red, row(select).getCurrentTextColor());
        // A successful connect starts MainActivity from the list.
        assertEquals(MainActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
        TestSupport.idleFor(1500); // Main, told of the unit, subscribes to its status
        assertFalse(posted.isEmpty());

        // A connected row asks about disconnecting instead of connecting.
        click(select, "是否要断开设备AirCond-01");
        TestSupport.idleFor(300);
        assertFalse(SimulatedUnit.DEFAULT.isConnected());
        assertEquals(title, row(select).getCurrentTextColor());
        // A disconnect starts no activity.
        assertNull(shadowOf(select).getNextStartedActivity());
    }

    @Test
    public void failedAndTimedOutConnectsAreTold() throws Exception {
        TestSupport.loginToMain();
        SelectDevActivity select = list();
        // With the unit out of range, the connect fails within one second of looper time.
        SimulatedUnit.DEFAULT.inRange = false;
        click(select, "是否要连接设备AirCond-01");
        TestSupport.idleFor(1000);
        assertEquals("连接蓝牙失败", ShadowToast.getTextOfLatestToast());

        SimulatedUnit.DEFAULT.inRange = true;
        // In range but not answering, the connect does not fail early; after 80.1 seconds of
        // looper time it is reported as timed out.
        SimulatedUnit.DEFAULT.answering = false;
        click(select, "是否要连接设备AirCond-01");
        TestSupport.idleFor(80100);
        assertEquals("连接蓝牙超时", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(select).getNextStartedActivity());
        // Neither attempt opened MainActivity or saved a MAC, so the stored mac reads as empty.
        assertEquals("", SPUtils.getInstance().getString("mac"));
    }
}
