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

    private final SimulatedUnit unit = SimulatedUnit.DEFAULT;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    private static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void showsTheUnitsLiveStateAndGreysOutWhenTheLinkDrops() {
        Panel panel = Panel.open(true);
        FragmentMiddleBindingImpl v = (FragmentMiddleBindingImpl) panel.views;
        panel.click(v.turboButton);
        Panel.idle(1000);   // the next status
        assertEquals("AirCond-01", v.temperatureLabel.getText().toString());
        assertEquals(panel.main.getColor(R.color.colorPrimary), color(v.temperatureLabel));
        assertTrue(v.powerButton.isSelected());   // cool
        assertTrue(v.valueLabel.isSelected());    // auto
        assertEquals(16f, v.fanSeekBar.getMin(), 0f);
        assertEquals(26, v.fanSeekBar.getProgress());
        assertEquals(80, v.temperatureArc.getProgress());
        assertEquals("28℃", v.valueTextView.getText().toString());
        assertEquals(87, v.batteryView.getPower());
        assertEquals("定时", v.humidityLabel.getText().toString());

        unit.soc_percentage_0p1 = 512;
        unit.inlet_temp_0p1d = 305;
        unit.changed();
        Panel.idle(50);
        assertEquals(51, v.batteryView.getPower());
        assertEquals("51%", v.captionTextView.getText().toString());
        assertEquals("30℃", v.valueTextView.getText().toString());
        unit.summaryError = 5;
        unit.changed();
        Panel.idle(50);
        assertEquals(View.VISIBLE, v.modeLabel.getVisibility());
        assertEquals("故障码 5", v.modeLabel.getText().toString());

        unit.dropConnection();
        Panel.idle(50);
        assertEquals("蓝牙已断开", ShadowToast.getTextOfLatestToast());
        assertEquals("未连接设备", v.temperatureLabel.getText().toString());
        assertFalse(v.powerButton.isSelected());
        assertFalse(v.valueLabel.isSelected());
        assertEquals(0, v.temperatureArc.getProgress());
    }

    @Test
    public void withoutASavedUnitItOffersTheSearch() {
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
        assertFalse(v.turboButton.isSelected());
        panel.click(v.turboButton);
        assertEquals("开机成功", ShadowToast.getTextOfLatestToast());
        assertTrue(unit.isPoweredOn());
        assertTrue(v.turboButton.isSelected());
        panel.click(v.turboButton);
        assertEquals("关机成功", ShadowToast.getTextOfLatestToast());
        assertFalse(unit.isPoweredOn());
        assertFalse(v.turboButton.isSelected());
        assertEquals(panel.main.getColor(R.color.gray), color(v.temperatureLabel));

        unit.powerOnResult = 1;
        panel.click(v.turboButton);
        assertEquals("原车空调工作中, 开机失败", ShadowToast.getTextOfLatestToast());
        assertFalse(v.turboButton.isSelected());
    }

    @Test
    public void modesAreRefusedWhileOffThenWrittenAndHighlighted() {
        Panel panel = Panel.open(true);
        FragmentMiddleBinding v = panel.views;
        panel.click(v.menuButton);
        assertEquals("空调未开机,请先开机", ShadowToast.getTextOfLatestToast());
        assertEquals(0, unit.getConf().air_conditioner_mode);

        panel.click(v.turboButton);
        panel.click(v.menuButton);
        assertEquals(1, unit.getConf().air_conditioner_mode);
        assertTrue(v.menuButton.isSelected());
        assertFalse(v.powerButton.isSelected());

        assertFalse(TestSupport.texts(v.getRoot()).contains("睡眠"));
        panel.click(v.fanButton);   // the extra run modes
        assertTrue(TestSupport.texts(v.getRoot()).containsAll(java.util.Arrays.asList("睡眠", "标准", "超强")));
        View[] modes = {v.valueLabel, v.swingButton, v.modeButton, v.sleepButton, v.timerLabel};
        for (int mode : new int[]{1, 2, 3, 4, 0}) {
            panel.click(modes[mode]);
            assertEquals(mode, unit.getConf().run_mode);
            for (int other = 0; other < modes.length; other++) {
                assertEquals(other == mode, modes[other].isSelected());
            }
            assertEquals(mode == 0 ? 16f : 4f, v.fanSeekBar.getMin(), 0f);
            assertEquals(mode == 0 ? 32f : 22f, v.fanSeekBar.getConfigBuilder().getMax(), 0f);
        }
        panel.click(v.fanButton);
        assertFalse(TestSupport.texts(v.getRoot()).contains("睡眠"));
    }

    @Test
    public void temperatureBarAndFanArcWriteTheCurrentMode() {
        Panel panel = Panel.open(true);
        FragmentMiddleBinding v = panel.views;
        panel.touchArc(50);   // refused while off; the arc goes back to the unit's speed
        Panel.idle(1000);
        assertEquals(0, v.temperatureArc.getProgress());
        panel.click(v.turboButton);
        panel.tapBar(20);
        assertEquals(200, unit.getConf().auto_target_temp_0p1d);
        panel.touchArc(50);
        assertEquals(500, unit.getConf().auto_evap_ratio_0p1p);

        panel.click(v.fanButton);
        panel.click(v.swingButton);   // sleep
        panel.tapBar(10);
        ConfCharacter conf = unit.getConf();
        assertEquals(100, conf.sleep_target_temp_0p1d);
        assertEquals(200, conf.auto_target_temp_0p1d);
        panel.touchArc(5);   // the lowest running speed is 11 %
        assertEquals(110, unit.getConf().sleep_evap_ratio_0p1p);
        Panel.idle(1000);
        assertEquals(11, v.temperatureArc.getProgress());
    }
}
