/*
 * Follows a unit whose name contains "Dfu" from the device list through connection, the upgrade
 * question, the firmware download and the start of DfuService. It then sends the service's
 * progress broadcasts by hand to check the update dialog and how it ends. setUp calls
 * TestSupport.server() first, then registers the unit with SimulatedUnit and names its shadow
 * device. progress sends one value the way DfuBaseService reports it, through
 * LocalBroadcastManager, and confirm checks the latest alert dialog and accepts it. Both helpers
 * idle the main looper, so the activity reacts before the next assertion.
 */
package com.belletix.airconditioner.ui.selectdev;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belletix.airconditioner.TestSupport;
import com.belletix.airconditioner.databinding.ActivitySelectDevBindingImpl;
import com.belletix.airconditioner.entity.BleDevice;
import com.belletix.airconditioner.ui.firmware.DfuService;
import com.inuker.bluetooth.library.SimulatedUnit;
import com.inuker.bluetooth.library.utils.BluetoothUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import no.nordicsemi.android.dfu.DfuBaseService;

/** A unit found in its update mode ("Dfu" in its name) is offered an upgrade when connected. */
@RunWith(RobolectricTestRunner.class)
public class DfuUpgradeTest {

    /**
     * The address the DFU unit is registered under, and the one every progress broadcast names.
     */
    private static final String DFU_MAC = "A4:C1:38:00:00:DF";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.server();
        SimulatedUnit.add(DFU_MAC, "AirCond-Dfu");
        shadowOf(BluetoothUtils.getRemoteDevice(DFU_MAC)).setName("AirCond-Dfu");
    }

    @Test
    public void connectingADfuUnitAsksThenDownloadsAndStartsDfuServiceWhoseEndShows() throws Exception {
        // The list is built directly from a one-unit bundle under "devices", the key the search
        // uses.
        ArrayList<BleDevice> found = new ArrayList<>();
        found.add(new BleDevice("AirCond-Dfu", DFU_MAC));
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("devices", found);
        SelectDevActivity activity = Robolectric.buildActivity(SelectDevActivity.class,
                new Intent(app, SelectDevActivity.class).putExtras(bundle)).setup().get();
        RecyclerView rows = TestSupport.<ActivitySelectDevBindingImpl>binding(activity).recyclerView;
        // Clicking the single row asks whether to connect to the unit.
        rows.getChildAt(0).performClick();
        TestSupport.idle();
        confirm("是否要连接设备AirCond-Dfu");
        // 300 ms of looper time lets the simulated connection complete before the state and the
        // toast are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(SimulatedUnit.get(DFU_MAC).isConnected());
        assertEquals("连接蓝牙成功", ShadowToast.getTextOfLatestToast());
        // Once the unit is connected, its Dfu name brings up the upgrade question, and the yes
        // starts the firmware download.
        confirm("是否升级蓝牙版本");

        // await returns whether the condition came true, so its result is asserted; the
        // download-complete toast marks the end of the download.
        assertTrue(TestSupport.await(() -> "文件下载完成！".equals(ShadowToast.getTextOfLatestToast())));
        byte[] firmware = Files.readAllBytes(new File("stubs/apiserver/data/files/firmware.zip").toPath());
        AlertDialog download = ShadowAlertDialog.getLatestAlertDialog();
        // This dialog counts bytes, so at the end its progress equals the firmware file's length.
        assertEquals(firmware.length, ((ProgressDialog) download).getProgress());
        assertFalse(download.isShowing());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DfuService.class.getName(), started.getComponent().getClassName());
        assertEquals(DFU_MAC, started.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS));
        assertEquals("AirCond-Dfu", started.getStringExtra(DfuBaseService.EXTRA_DEVICE_NAME));
        // The service gets the unit's address and name and a path to a local copy whose bytes must
        // equal the served firmware.
        assertArrayEquals(firmware, Files.readAllBytes(new File(started.getStringExtra(DfuBaseService.EXTRA_FILE_PATH)).toPath()));

        // The progress and the end as DfuBaseService reports them while it updates a unit.
        progress(DfuBaseService.PROGRESS_STARTING);
        // 42 is a sample percentage, and the update dialog shows it as its progress.
        progress(42);
        ProgressDialog update = (ProgressDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.isShowing());
        assertEquals("正在升级...", shadowOf(update).getTitle().toString());
        assertEquals(42, update.getProgress());
        // The completed value closes the dialog, shows the success toast and finishes the list.
        progress(DfuBaseService.PROGRESS_COMPLETED);
        assertFalse(update.isShowing());
        assertEquals("升级成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    private void progress(int value) {
        // The broadcast names DFU_MAC as its device, as the library's own broadcasts name the
        // device they concern.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(DfuBaseService.BROADCAST_PROGRESS)
                .putExtra(DfuBaseService.EXTRA_DATA, value)
                .putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, DFU_MAC));
        // LocalBroadcastManager.sendBroadcast only queues delivery on the main looper, so idling
        // delivers it before the caller asserts.
        TestSupport.idle();
    }

    private static void confirm(String title) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Fails if the latest alert dialog is not the expected question.
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
    }

}
