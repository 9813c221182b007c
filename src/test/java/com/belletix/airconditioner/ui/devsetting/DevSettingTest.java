/*
 * Drives the settings screen reached from the panel, with the simulated unit on. It drags each
 * seek bar and checks three places that should agree: the screen's text, the unit's stored conf
 * and the panel's conf. Then it clicks each entry and checks which activity it starts. The drag
 * helper turns a value into a touch x on the bar, so the asserts depend on the bar's track layout.
 */
package com.belletix.airconditioner.ui.devsetting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.belletix.airconditioner.TestSupport;
import com.belletix.airconditioner.databinding.ActivityDevSettingBindingImpl;
import com.belletix.airconditioner.ui.devbaseinfo.DevBaseInfoActivity;
import com.belletix.airconditioner.ui.devsysinfo.DevSysInfoAcitivity;
import com.belletix.airconditioner.ui.errorinfo.ErrorInfoActivity;
import com.belletix.airconditioner.ui.firmware.FirmWareActivity;
import com.belletix.airconditioner.ui.tab_bar.activity.MainActivity;
import com.belletix.airconditioner.ui.tab_bar.fragment.MiddleViewModel;
import com.belletix.airconditioner.ui.voiceaide.VoiceAideActivity;
import com.belletix.airconditioner.widget.BubbleSeekBar;
import com.inuker.bluetooth.library.SimulatedUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The panel's settings screen shows and writes the unit's conf, and opens the unit's other screens. */
@RunWith(RobolectricTestRunner.class)
public class DevSettingTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /**
     * The unit's conf, the settings screen and the panel view model must agree after each write.
     */
    @Test
    public void barsShowTheConfAndWriteItBackForThePanelToReRead() {
        // The panel is fetched before settings opens, so its conf shows whether the write was read
        // back into the existing panel.
        MainActivity main = TestSupport.mainWithUnitOn();
        MiddleViewModel panel = TestSupport.panel(main);
        DevSettingActivity setting = TestSupport.devSetting(main);
        ActivityDevSettingBindingImpl binding = TestSupport.binding(setting);
        assertEquals("设置", binding.toolbar.titleTextView.getText().toString());
        // The voltage bar works in tenths of a volt, so progress 115 shows as "11.5V".
        assertEquals("11.5V", binding.mboundView1.getText().toString());
        assertEquals(115, binding.voltageSeekBar.getProgress());
        // The temperature bar works in whole degrees, while the unit stores tenths (2 here, 20 on
        // the unit).
        assertEquals("2℃", binding.mboundView2.getText().toString());
        assertEquals(2, binding.tempDiffSeekBar.getProgress());

        // Dragging to 130 must give "13.0V" on screen, 130 tenths on the unit and 130 in the
        // panel's conf.
        drag(binding.voltageSeekBar, 130);
        TestSupport.idle();
        assertEquals("13.0V", binding.mboundView1.getText().toString());
        assertEquals(130, SimulatedUnit.DEFAULT.getConf().under_voltage_0p1v);
        assertEquals(130, panel.conf.under_voltage_0p1v);

        // The unit runs in mode 0 (auto), so the bar edits the auto difference, in tenths on the unit.
        drag(binding.tempDiffSeekBar, 5);
        TestSupport.idle();
        assertEquals("5℃", binding.mboundView2.getText().toString());
        // 5 degrees is stored as 50 tenths in the auto field, and the manual field keeps its 20.
        assertEquals(50, SimulatedUnit.DEFAULT.getConf().auto_temp_diff_0p1d);
        assertEquals(20, SimulatedUnit.DEFAULT.getConf().manual_temp_diff_0p1d);
        assertEquals(50, panel.conf.auto_temp_diff_0p1d);

        // Each entry view is paired with the activity its click must start.
        Object[][] entries = {{binding.mboundView4, DevBaseInfoActivity.class}, {binding.mboundView5, DevSysInfoAcitivity.class},
                {binding.mboundView6, VoiceAideActivity.class}, {binding.mboundView7, ErrorInfoActivity.class},
                {binding.mboundView8, FirmWareActivity.class}};
        // getNextStartedActivity takes the intent off the queue, so each click is checked against
        // its own intent.
        for (Object[] entry : entries) {
            ((View) entry[0]).performClick();
            assertEquals(((Class<?>) entry[1]).getName(),
                    shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** A finger put down on the bar where value lies, and lifted. */
    private static void drag(BubbleSeekBar bar, float value) {
        // The touch maps onto a track assumed to start 16 dp inside the padding at each side.
        float inset = 16 * bar.getResources().getDisplayMetrics().density;
        float left = bar.getPaddingLeft() + inset;
        float right = bar.getWidth() - bar.getPaddingRight() - inset;
        // The mapping is linear between the bar's min and the configured max; for example, a value
        // halfway between them lands at the track's midpoint.
        float x = left + (right - left) * (value - bar.getMin()) / (bar.getConfigBuilder().getMax() - bar.getMin());
        long t = SystemClock.uptimeMillis();
        // Down and up come 10 ms apart at the same x (y 10 px, no meta state), so the bar gets a
        // tap at that spot and no movement.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, 10, 0));
    }
}
