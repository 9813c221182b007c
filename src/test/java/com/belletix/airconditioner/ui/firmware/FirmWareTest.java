/*
 * Exercises the firmware screen for the unit that setUp saves under "mac" and connects to. The
 * screen shows the BLE and driver versions read from the simulated unit. On upgrade it compares
 * them with the server's version. For an older unit, a MaterialDialog asks for confirmation, the
 * firmware zip downloads under a ProgressDialog, and DfuService is started with the unit's address
 * and the downloaded file; the test then runs that service until it reports an error. A current
 * unit gets an up-to-date toast. A unit that disconnects before its version is read must not raise
 * an RxJava error. Each test opens the screen through open().
 */
package com.belletix.airconditioner.ui.firmware;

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
import android.os.Looper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belletix.airconditioner.TestSupport;
import com.belletix.airconditioner.databinding.ActivityFirmWareBindingImpl;
import com.inuker.bluetooth.library.SimulatedUnit;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;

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
import java.util.List;

import app.util.SpeechClientHolder;
import io.reactivex.plugins.RxJavaPlugins;
import me.goldze.mvvmhabit.utils.SPUtils;
import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * The firmware screen (opened from the device settings) of the saved, connected unit shows its
 * versions, asks the server for the current one and upgrades an older unit through DfuService.
 */
@RunWith(RobolectricTestRunner.class)
public class FirmWareTest {

    /**
     * Application used to build the screen's intent and to read which service it started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.server();
        // The unit as the main screen leaves it: saved and connected.
        SPUtils.getInstance().put("mac", SimulatedUnit.DEFAULT_MAC);
        // The connect result is ignored; the 300 ms idle that follows lets the simulated
        // connection finish before any screen opens.
        SpeechClientHolder.getBluetoothClient().connect(SimulatedUnit.DEFAULT_MAC,
                new BleConnectOptions.Builder().build(), (code, profile) -> { });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private FirmWareActivity open() {
        // setup() runs create, start and resume; the idle after it lets the version reads reach
        // the views.
        FirmWareActivity activity = Robolectric.buildActivity(FirmWareActivity.class,
                new Intent(app, FirmWareActivity.class)).setup().get();
        TestSupport.idle();
        return activity;
    }

    @Test
    public void olderUnitDownloadsTheFirmwareAndStartsDfuServiceWhoseEndShows() throws Exception {
        FirmWareActivity activity = open();
        ActivityFirmWareBindingImpl binding = TestSupport.binding(activity);
        // Both strings are the simulated unit's default versions, which are older than the
        // server's.
        assertEquals("0.1.0.2", binding.versionText.getText().toString());
        assertEquals("0.1.0.1", binding.driverVersionText.getText().toString());

        binding.upgradeText.performClick();
        // The server check is asynchronous, so the test waits until the latest alert dialog is the
        // confirmation.
        assertTrue(TestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() instanceof MaterialDialog));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否升级蓝牙版本", shadowOf(confirm).getTitle().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(TestSupport.await(() -> "文件下载完成！".equals(ShadowToast.getTextOfLatestToast())));
        byte[] firmware = Files.readAllBytes(new File("stubs/apiserver/data/files/firmware.zip").toPath());
        ProgressDialog download = (ProgressDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The progress equals the full file length and the dialog is dismissed, so the download
        // ran to the end.
        assertEquals(firmware.length, download.getProgress());
        assertFalse(download.isShowing());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DfuService.class.getName(), started.getComponent().getClassName());
        assertEquals(SimulatedUnit.DEFAULT_MAC, started.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS));
        // The file handed to the service has exactly the served bytes.
        assertArrayEquals(firmware, Files.readAllBytes(new File(started.getStringExtra(DfuBaseService.EXTRA_FILE_PATH)).toPath()));

        // The service runs here up to reading the package: the library resolves the zip's entry names
        // against the process's working directory ("/" on a phone), so on the JVM it finds no image and
        // reports a file error before it reaches for the unit.
        Robolectric.buildService(DfuService.class, started).create().startCommand(0, 1);
        assertTrue(TestSupport.await(() -> "升级错误".equals(ShadowToast.getTextOfLatestToast())));
        // The DFU error is reported by toast, and the firmware screen stays open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void currentUnitIsToldItIsUpToDate() throws Exception {
        SimulatedUnit.DEFAULT.ble_ver = 0x02000000;
        ActivityFirmWareBindingImpl binding = TestSupport.binding(open());
        assertEquals("2.0.0.0", binding.versionText.getText().toString());
        binding.upgradeText.performClick();
        assertTrue(TestSupport.await(() -> "当前版本已是最新版本".equals(ShadowToast.getTextOfLatestToast())));
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        // No confirmation MaterialDialog appears; the latest dialog is a plain one that is already
        // closed.
        assertFalse(latest instanceof MaterialDialog);
        assertFalse(latest.isShowing());
    }

    @Test
    public void checkWithTheUnitGoneBeforeItsVersionWasReadThrowsNothing() throws Exception {
        // Dropping the link before opening means the version is never read, so the version text
        // stays empty.
        SimulatedUnit.DEFAULT.dropConnection();
        List<Throwable> errors = new ArrayList<>();
        // Collects errors RxJava could not deliver; without a handler they would go to the
        // thread's uncaught handler. The finally block restores the default for other tests.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            ActivityFirmWareBindingImpl binding = TestSupport.binding(open());
            assertEquals("", binding.versionText.getText().toString());
            binding.upgradeText.performClick();
            // Waits for a dialog to have been shown and closed, which marks the end of the check.
            assertTrue(TestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && !ShadowAlertDialog.getLatestAlertDialog().isShowing()));
            assertEquals(new ArrayList<Throwable>(), errors);
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
