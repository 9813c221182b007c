/*
 * Covers the rest of the control panel through Panel: the timer popup, restoring defaults, the
 * expandable run-mode panel, the screens started by the search and settings views, and voice
 * commands fed to the speech recognizer shadow. Values on SimulatedUnit.DEFAULT show what the
 * panel wrote, while toasts and the text-to-speech shadow show what it reported. The voice test
 * turns on spoken answers by a preference before opening the panel, and it stops the wake manager
 * in a finally block.
 */
package com.belletix.airconditioner.ui.tab_bar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.belletix.airconditioner.TestSupport;
import com.belletix.airconditioner.app.util.VoiceWakeManager;
import com.belletix.airconditioner.databinding.FragmentMiddleBinding;
import com.belletix.airconditioner.ui.devsetting.DevSettingActivity;
import com.belletix.airconditioner.ui.search.SearchActivity;
import com.inuker.bluetooth.library.SimulatedUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import me.goldze.mvvmhabit.utils.SPUtils;

/** The control panel's timer, restore, extra panels, screens it opens, and voice commands. */
@RunWith(RobolectricTestRunner.class)
public class MiddleSettingsTest {

    private final SimulatedUnit unit = SimulatedUnit.DEFAULT;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /**
     * Opens the timer popup from the timing label and clicks the list row at position, then idles
     * a second so the choice is written and the label refreshed. It relies on the popup being the
     * application's latest one and on its content view being a ListView.
     */
    private void choose(Panel panel, int position) {
        panel.click(panel.views.timingLabel);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = (ListView) popup.getContentView();
        list.performItemClick(list.getChildAt(position), position, position);
        Panel.idle(1000);
    }

    @Test
    public void timerChoiceIsWrittenAndItsRemainingTimeShown() {
        Panel panel = Panel.open(true);
        panel.click(panel.views.powerButton);
        choose(panel, 2);   // 1小时
        // A two-second tolerance allows for the time that passes between writing the timer and
        // reading it.
        assertEquals(3600, unit.remainingSeconds(), 2);
        // Either 59 or 60 minutes is accepted, depending on how far the countdown has gone when
        // the label is read.
        assertTrue(panel.views.timingLabel.getText().toString().matches("(59|60)min"));
        choose(panel, 0);   // 定时: cancel
        assertEquals(0, unit.remainingSeconds());
        assertEquals("定时", panel.views.timingLabel.getText().toString());
    }

    @Test
    public void restoreDefaultsReportsTheUnitsAnswer() {
        Panel panel = Panel.open(true);
        FragmentMiddleBinding v = panel.views;
        panel.click(v.powerButton);
        panel.click(v.heatModeButton);
        // A successful restore puts the mode back to 0 and highlights cool again.
        panel.click(v.loadDefaultLabel);
        assertEquals("恢复默认设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, unit.getConf().air_conditioner_mode);
        assertTrue(v.coolModeButton.isSelected());

        // With a non-zero loadDefaultResult the restore fails, so the heat mode 1 written just
        // before is kept.
        unit.loadDefaultResult = 2;
        panel.click(v.heatModeButton);
        panel.click(v.loadDefaultLabel);
        assertEquals("恢复默认设置失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, unit.getConf().air_conditioner_mode);
    }

    @Test
    public void extraPanelsToggleAndSearchAndSettingsOpen() {
        Panel panel = Panel.open(true);
        FragmentMiddleBinding v = panel.views;
        panel.click(v.moreButton);
        for (View mode : Arrays.asList(v.sleepModeButton, v.standardModeButton, v.superModeButton)) {
            assertEquals(View.VISIBLE, mode.getVisibility());
        }
        Panel.idle(1000);   // the button takes one click a second
        panel.click(v.moreButton);
        assertEquals(View.GONE, v.sleepModeButton.getVisibility());

        panel.click(v.searchButton);
        assertEquals(SearchActivity.class.getName(),
                panel.nextScreen());
        // Settings are refused while the unit is off, with the same toast as the mode buttons.
        panel.click(v.devSettingLabel);
        assertEquals("空调未开机,请先开机", ShadowToast.getTextOfLatestToast());
        panel.click(v.powerButton);
        panel.click(v.devSettingLabel);
        assertEquals(DevSettingActivity.class.getName(),
                panel.nextScreen());
    }

    /**
     * Delivers phrase as the only recognition result of the latest recognizer, as if it had been
     * spoken, then idles briefly so the command runs.
     */
    private void hear(String phrase) {
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(phrase)));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        Panel.idle(50);
    }

    /**
     * Idles two seconds so the answer is spoken, then returns the last text passed to the latest
     * TextToSpeech.
     */
    private String spoken() {
        Panel.idle(2000);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        return shadowOf(tts).getLastSpokenText();
    }

    @Test
    public void voiceCommandsDriveTheUnitAndAnswerAloud() {
        // Set before the panel opens, so spoken answers are already enabled when commands arrive.
        SPUtils.getInstance().put("is_open_voice_speek", true);
        Panel panel = Panel.open(true);
        VoiceWakeManager.getInstance().start();
        try {
            hear("打开空调");
            assertTrue(unit.isPoweredOn());
            assertTrue(panel.views.powerButton.isSelected());
            assertEquals("好的", spoken());
            hear("设置制热模式");
            assertEquals(1, unit.getConf().air_conditioner_mode);
            assertTrue(panel.views.heatModeButton.isSelected());
            hear("设置睡眠模式");
            assertEquals(1, unit.getConf().run_mode);
            hear("升高温度");
            assertEquals(130, unit.getConf().sleep_target_temp_0p1d);
            // The number may be given as a word, and 20 is stored as 200 tenths in the sleep
            // target.
            hear("设置温度二十");
            assertEquals(200, unit.getConf().sleep_target_temp_0p1d);
            assertEquals("设置睡眠模式温度20度", spoken());
            // 30 is above the sleep range of 4 to 22, so it is refused and the target stays 200.
            hear("设置温度30");
            assertEquals("超出设置温度范围", ShadowToast.getTextOfLatestToast());
            assertEquals(200, unit.getConf().sleep_target_temp_0p1d);
            // Fan level five is stored as 500, and raising the speed adds one level to reach 600.
            hear("设置风速五级");
            assertEquals(500, unit.getConf().sleep_evap_ratio_0p1p);
            hear("增大风速");
            assertEquals(600, unit.getConf().sleep_evap_ratio_0p1p);
            hear("关闭空调");
            assertFalse(unit.isPoweredOn());
        } finally {
            VoiceWakeManager.getInstance().stop();
        }
    }
}
