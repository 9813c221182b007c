/*
 * Exercises the middle tab's control panel against SimulatedUnit.DEFAULT, opened through Panel
 * with or without a saved unit. Some tests change fields on the unit, call changed() or
 * dropConnection(), advance the main looper with Panel.idle and then read the bound views. Others
 * click or touch the views through Panel and read back the unit's configuration. A selected button
 * or label stands for the highlighted mode, and the temperature bar's bounds follow the run mode.
 */
package com.belletix.airconditioner.ui.tab_bar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.belletix.airconditioner.R;
import com.belletix.airconditioner.TestSupport;
import com.belletix.airconditioner.databinding.FragmentMiddleBinding;
import com.belletix.airconditioner.databinding.FragmentMiddleBindingImpl;
import com.belletix.airconditioner.entity.ConfCharacter;
import com.belletix.airconditioner.ui.search.SearchActivity;
import com.inuker.bluetooth.library.SimulatedUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The control panel (middle tab) against the simulated unit: live state, power, modes, temperature and fan. */
@RunWith(RobolectricTestRunner.class)
public class MiddlePanelTest {

    /**
     * The same default unit is written by the tests and read back through getConf, so its state is
     * what links each UI action to its effect.
     */
    private final SimulatedUnit unit = SimulatedUnit.DEFAULT;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /**
     * Reads a plain background colour; it throws ClassCastException if the background is not a
     * ColorDrawable.
     */
    private static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void showsTheUnitsLiveStateAndGreysOutWhenTheLinkDrops() {
        Panel panel = Panel.open(true);
        FragmentMiddleBindingImpl v = (FragmentMiddleBindingImpl) panel.views;
        // Powers on first so the unit reports a running state, and the one-second idle lets the
        // next status reach the views.
        panel.click(v.powerButton);
        Panel.idle(1000);   // the next status
        assertEquals("AirCond-01", v.deviceNameLabel.getText().toString());
        assertEquals(panel.main.getColor(R.color.colorPrimary), color(v.deviceNameLabel));
        assertTrue(v.coolModeButton.isSelected());   // cool
        assertTrue(v.autoModeLabel.isSelected());    // auto
        assertEquals(16f, v.temperatureSeekBar.getMin(), 0f);
        assertEquals(26, v.temperatureSeekBar.getProgress());
        assertEquals(80, v.fanSpeedArc.getProgress());
        assertEquals("28℃", v.tempTextView.getText().toString());
        assertEquals(87, v.batteryView.getPower());
        assertEquals("定时", v.timingLabel.getText().toString());

        // The values are in tenths: soc 512 shows as 51 and "51%", and a temperature of 305 shows
        // as "30℃", so the fraction is dropped, not rounded.
        unit.soc_percentage_0p1 = 512;
        unit.inlet_temp_0p1d = 305;
        // The new values reach the panel only after changed(), and the 50 ms idle lets that status
        // be applied.
        unit.changed();
        Panel.idle(50);
        assertEquals(51, v.batteryView.getPower());
        assertEquals("51%", v.socTextView.getText().toString());
        assertEquals("30℃", v.tempTextView.getText().toString());
        unit.summaryError = 5;
        unit.changed();
        Panel.idle(50);
        assertEquals(View.VISIBLE, v.errorLabel.getVisibility());
        assertEquals("故障码 5", v.errorLabel.getText().toString());

        // After the drop the panel falls back to its unconnected look: the not-connected name, no
        // mode highlighted and the fan arc at 0.
        unit.dropConnection();
        Panel.idle(50);
        assertEquals("蓝牙已断开", ShadowToast.getTextOfLatestToast());
        assertEquals("未连接设备", v.deviceNameLabel.getText().toString());
        assertFalse(v.coolModeButton.isSelected());
        assertFalse(v.autoModeLabel.isSelected());
        assertEquals(0, v.fanSpeedArc.getProgress());
    }

    @Test
    public void withoutASavedUnitItOffersTheSearch() {
        // Without a saved mac the panel shows a dialog, and its positive button starts
        // SearchActivity.
        Panel panel = Panel.open(false);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        panel.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(SearchActivity.class.getName(),
                panel.nextScreen());
    }

    @Test
    public void powerTurnsTheUnitOnAndOffAndReportsARefusal() {
        Panel panel = Panel.open(true);
        FragmentMiddleBinding v = panel.views;
        assertFalse(v.powerButton.isSelected());
        panel.click(v.powerButton);
        assertEquals("开机成功", ShadowToast.getTextOfLatestToast());
        assertTrue(unit.isPoweredOn());
        assertTrue(v.powerButton.isSelected());
        panel.click(v.powerButton);
        assertEquals("关机成功", ShadowToast.getTextOfLatestToast());
        assertFalse(unit.isPoweredOn());
        assertFalse(v.powerButton.isSelected());
        // Once powered off, the name label turns from colorPrimary to gray.
        assertEquals(panel.main.getColor(R.color.gray), color(v.deviceNameLabel));

        // A non-zero powerOnResult makes the unit refuse power-on, so the refusal toast shows and
        // the button stays unselected.
        unit.powerOnResult = 1;
        panel.click(v.powerButton);
        assertEquals("原车空调工作中, 开机失败", ShadowToast.getTextOfLatestToast());
        assertFalse(v.powerButton.isSelected());
    }

    @Test
    public void modesAreRefusedWhileOffThenWrittenAndHighlighted() {
        Panel panel = Panel.open(true);
        FragmentMiddleBinding v = panel.views;
        // A mode click while the unit is off is refused with a toast, and air_conditioner_mode
        // stays 0.
        panel.click(v.heatModeButton);
        assertEquals("空调未开机,请先开机", ShadowToast.getTextOfLatestToast());
        assertEquals(0, unit.getConf().air_conditioner_mode);

        panel.click(v.powerButton);
        // Heat writes mode 1 and moves the highlight from cool to heat.
        panel.click(v.heatModeButton);
        assertEquals(1, unit.getConf().air_conditioner_mode);
        assertTrue(v.heatModeButton.isSelected());
        assertFalse(v.coolModeButton.isSelected());

        // TestSupport.texts finds the extra run modes only after the more button has expanded
        // them.
        assertFalse(TestSupport.texts(v.getRoot()).contains("睡眠"));
        panel.click(v.moreButton);   // the extra run modes
        assertTrue(TestSupport.texts(v.getRoot()).containsAll(java.util.Arrays.asList("睡眠", "标准", "超强")));
        // Each view's array index is the run_mode value it writes: auto 0, sleep 1, standard 2,
        // super 3, manual 4.
        View[] modes = {v.autoModeLabel, v.sleepModeButton, v.standardModeButton, v.superModeButton, v.manualModeLabel};
        // The loop ends on 0, so the panel is left in auto mode.
        for (int mode : new int[]{1, 2, 3, 4, 0}) {
            panel.click(modes[mode]);
            assertEquals(mode, unit.getConf().run_mode);
            // Exactly one mode view is selected, the one just clicked.
            for (int other = 0; other < modes.length; other++) {
                assertEquals(other == mode, modes[other].isSelected());
            }
            // Auto (run_mode 0) gives the bar a range of 16 to 32, and every other run mode gives
            // 4 to 22.
            assertEquals(mode == 0 ? 16f : 4f, v.temperatureSeekBar.getMin(), 0f);
            assertEquals(mode == 0 ? 32f : 22f, v.temperatureSeekBar.getConfigBuilder().getMax(), 0f);
        }
        panel.click(v.moreButton);
        assertFalse(TestSupport.texts(v.getRoot()).contains("睡眠"));
    }

    @Test
    public void temperatureBarAndFanArcWriteTheCurrentMode() {
        Panel panel = Panel.open(true);
        FragmentMiddleBinding v = panel.views;
        panel.touchArc(50);   // refused while off; the arc goes back to the unit's speed
        Panel.idle(1000);
        assertEquals(0, v.fanSpeedArc.getProgress());
        panel.click(v.powerButton);
        // Targets are stored in tenths of a degree, in the field of the current run mode, so a tap
        // at 20 in auto writes 200 to auto_target_temp_0p1d.
        panel.tapBar(20);
        assertEquals(200, unit.getConf().auto_target_temp_0p1d);
        // Arc progress 50 is stored in tenths of a percent as 500 in the auto fan ratio.
        panel.touchArc(50);
        assertEquals(500, unit.getConf().auto_evap_ratio_0p1p);

        panel.click(v.moreButton);
        panel.click(v.sleepModeButton);   // sleep
        // In sleep mode a tap at 10 writes only the sleep target as 100; the auto target keeps its
        // 200.
        panel.tapBar(10);
        ConfCharacter conf = unit.getConf();
        assertEquals(100, conf.sleep_target_temp_0p1d);
        assertEquals(200, conf.auto_target_temp_0p1d);
        panel.touchArc(5);   // the lowest running speed is 11 %
        // The touch at 5 is raised to the 11 minimum, stored as 110, and the arc later shows 11.
        assertEquals(110, unit.getConf().sleep_evap_ratio_0p1p);
        Panel.idle(1000);
        assertEquals(11, v.fanSpeedArc.getProgress());
    }
}
