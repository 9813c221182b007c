/*
 * Checks the Bluetooth search flow with units registered in SimulatedUnit, each given a matching
 * named shadow device. The first test reaches SearchActivity through the no-device prompt of the
 * middle tab, lets the scan run out, and checks the devices passed to SelectDevActivity and kept
 * in the ble_devs store. The second makes the default unit unreachable, cancels and restarts the
 * scan, gets the none-found dialog, and searches again with the unit back in range. It ends by
 * showing that a disabled adapter is reported with a toast before any scan. The timing rests on
 * idling the main looper past the length of the scan.
 */
package com.belletix.airconditioner.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.belletix.airconditioner.R;
import com.belletix.airconditioner.TestSupport;
import com.belletix.airconditioner.databinding.ActivitySearchBindingImpl;
import com.belletix.airconditioner.databinding.FragmentMiddleBinding;
import com.belletix.airconditioner.entity.BleDevice;
import com.belletix.airconditioner.ui.selectdev.SelectDevActivity;
import com.belletix.airconditioner.ui.tab_bar.activity.MainActivity;
import com.inuker.bluetooth.library.SimulatedUnit;
import com.inuker.bluetooth.library.utils.BluetoothUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.util.SpStore;

/** The search screen, opened from the control panel: scanning, the kept units, the list, none found, Bluetooth off. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    private static void unit(String mac, String name) {
        // Registers the unit with the simulator and also names the shadow BluetoothDevice, so the
        // scan and any name lookup on the device give the same name.
        SimulatedUnit.add(mac, name);
        shadowOf(BluetoothUtils.getRemoteDevice(mac)).setName(name);
    }

    private static MainActivity middleTab() throws Exception {
        // Child 1 of the bottom tab bar is the middle tab, the control panel.
        MainActivity main = TestSupport.loginToMain();
        ((ViewGroup) main.findViewById(R.id.pager_bottom_tab)).getChildAt(1).performClick();
        TestSupport.idle();
        return main;
    }

    @Test
    public void noDeviceDialogOpensSearchWhichListsTheUnitsFound() throws Exception {
        unit("A4:C1:38:00:00:02", "Dfu-02");
        // Of the two extra units, only Dfu-02 reaches the list below beside the default unit, so
        // the one named Phone is filtered out.
        unit("A4:C1:38:00:00:03", "Phone");
        MainActivity main = middleTab();
        // With no unit connected, opening the middle tab asks whether to search for one.
        AlertDialog asked = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("当前还未连接蓝牙设备，是否去搜索蓝牙设备", shadowOf(asked).getTitle().toString());
        asked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), open.getComponent().getClassName());

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        TestSupport.idle();
        ActivitySearchBindingImpl binding = TestSupport.binding(search);
        assertEquals("设备搜索", binding.toolbar.titleTextView.getText().toString());
        assertEquals("搜索过程大概持续10秒钟，请不要进行其他操作", binding.tipText.getText().toString());
        assertEquals(View.VISIBLE, binding.statusText.getVisibility());
        // 6.1 seconds of main-looper time is enough for the scan to end here and for the status
        // line to hide.
        TestSupport.idleFor(6100);
        assertEquals(View.GONE, binding.statusText.getVisibility());

        Intent list = shadowOf(search).getNextStartedActivity();
        assertEquals(SelectDevActivity.class.getName(), list.getComponent().getClassName());
        // Found units go to SelectDevActivity as a parcelable list under "devices": the default
        // unit AirCond-01 at DEFAULT_MAC first, then Dfu-02.
        List<BleDevice> devices = list.getExtras().getParcelableArrayList("devices");
        assertEquals(2, devices.size());
        assertEquals("AirCond-01", devices.get(0).getName());
        assertEquals(SimulatedUnit.DEFAULT_MAC, devices.get(0).getAddress());
        assertEquals("Dfu-02", devices.get(1).getName());
        // The same units are kept in the ble_devs store in the same order, so index 1 holds
        // Dfu-02's address.
        List<BleDevice> kept = new SpStore(RuntimeEnvironment.getApplication(), "ble_devs").getList("devices", BleDevice.class);
        assertEquals(2, kept.size());
        assertEquals("A4:C1:38:00:00:02", kept.get(1).getAddress());
    }

    @Test
    public void noneFoundOffersSearchAgainAndBluetoothOffIsToldBeforeScanning() throws Exception {
        // With the default unit out of range, the scan below finds nothing.
        SimulatedUnit.DEFAULT.inRange = false;
        MainActivity main = middleTab();
        // Dismisses the no-device prompt, so the search is opened from the panel's own search
        // button instead.
        ShadowDialog.getLatestDialog().dismiss();
        // The middle tab's fragment is registered under the tag "1".
        FragmentMiddleBinding panel = DataBindingUtil.getBinding(main.getSupportFragmentManager().findFragmentByTag("1").getView());
        panel.searchButton.performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TestSupport.idle();
        ActivitySearchBindingImpl binding = TestSupport.binding(search);
        binding.searchButton.performClick(); // the centre button cancels the running scan
        TestSupport.idle();
        // After the cancel, the tip asks the user to tap the centre button, and the status line is
        // hidden.
        assertEquals("点击中间蓝牙按钮搜索附近蓝牙设备", binding.tipText.getText().toString());
        assertEquals(View.GONE, binding.statusText.getVisibility());
        binding.searchButton.performClick();
        TestSupport.idle();
        assertEquals(View.VISIBLE, binding.statusText.getVisibility());
        TestSupport.idleFor(6100);
        // A scan that finds nothing starts no activity and shows a dialog instead.
        assertNull(shadowOf(search).getNextStartedActivity());
        Dialog none = ShadowDialog.getLatestDialog();
        assertTrue(none.isShowing());
        SimulatedUnit.DEFAULT.inRange = true;
        // With the unit back in range, the dialog's search-again button starts a new scan that
        // does reach SelectDevActivity.
        none.findViewById(R.id.dialog_search_again).performClick();
        TestSupport.idleFor(6100);
        assertEquals(SelectDevActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        // A fresh SearchActivity set up while the adapter is disabled shows the Bluetooth-off
        // toast during setup, before any scanning.
        Robolectric.buildActivity(SearchActivity.class).setup();
        assertEquals("蓝牙未开启,请开启蓝牙后再搜索", ShadowToast.getTextOfLatestToast());
    }
}
