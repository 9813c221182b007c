/*
 * Checks the settings screen's voice-wake switch and the voice assistant's two switches, using the
 * stored preference flags and the speech recognizer and text-to-speech shadows as evidence. The
 * first test opens the assistant twice to show that the switches read their state back from the
 * flags. The second denies the microphone permission and shows that the wake loop listens again
 * after a no-match error and stops on a permission error.
 */
package com.belletix.airconditioner.ui.voiceaide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;

import com.belletix.airconditioner.TestSupport;
import com.belletix.airconditioner.databinding.ActivityDevSettingBindingImpl;
import com.belletix.airconditioner.databinding.ActivityVoiceAideBinding;
import com.belletix.airconditioner.ui.devsetting.DevSettingActivity;
import com.belletix.airconditioner.ui.tab_bar.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;

import me.goldze.mvvmhabit.utils.SPUtils;

/** The voice-wake switch of the settings and the two switches of the voice assistant. */
@RunWith(RobolectricTestRunner.class)
public class VoiceSwitchTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void switchesKeepTheirFlagsStartOrStopWakeAndSpeechAndShowThemAgain() {
        MainActivity main = TestSupport.mainWithUnitOn();
        DevSettingActivity setting = TestSupport.devSetting(main);
        ActivityDevSettingBindingImpl settingBinding = TestSupport.binding(setting);
        // The switch is off at first; a click stores the flag and starts listening with a
        // recognize-speech intent.
        assertFalse(settingBinding.voiceWakeSwitch.isChecked());
        settingBinding.voiceWakeSwitch.performClick();
        assertTrue(SPUtils.getInstance().getBoolean("is_open_voice_wake"));
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, shadowOf(recognizer).getLastRecognizerIntent().getAction());

        // Clicking mboundView6 starts VoiceAideActivity from the settings screen.
        settingBinding.mboundView6.performClick();
        VoiceAideActivity aide = TestSupport.started(setting, VoiceAideActivity.class);
        ActivityVoiceAideBinding aideBinding = TestSupport.binding(aide);
        assertEquals("语音助手", aideBinding.toolbar.titleTextView.getText().toString());
        // The auto switch mirrors the wake flag set above, and the voice switch mirrors the speech
        // flag, which is still off.
        assertTrue(aideBinding.autoSwitch.isChecked());
        assertFalse(aideBinding.voiceSwitch.isChecked());
        aideBinding.voiceSwitch.performClick();
        assertTrue(SPUtils.getInstance().getBoolean("is_open_voice_speek"));
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertNotNull(tts);
        // Turning auto off clears the wake flag and destroys the recognizer that the settings
        // switch started.
        aideBinding.autoSwitch.performClick();
        assertFalse(SPUtils.getInstance().getBoolean("is_open_voice_wake"));
        assertTrue(shadowOf(recognizer).isDestroyed());

        // The assistant is reopened so the switches must read their state from the stored flags
        // and not from the old views.
        aide.finish();
        settingBinding.mboundView6.performClick();
        ActivityVoiceAideBinding again = TestSupport.binding(TestSupport.started(setting, VoiceAideActivity.class));
        assertFalse(again.autoSwitch.isChecked());
        assertTrue(again.voiceSwitch.isChecked());
        again.voiceSwitch.performClick();
        assertFalse(SPUtils.getInstance().getBoolean("is_open_voice_speek"));
        // Turning speech off stops the instance created when it was turned on.
        assertTrue(shadowOf(tts).isStopped());
        // A fresh settings screen shows the wake flag that was cleared in the assistant.
        ActivityDevSettingBindingImpl reopened = TestSupport.binding(TestSupport.devSetting(main));
        assertFalse(reopened.voiceWakeSwitch.isChecked());
    }

    @Test
    public void wakeStopsOnARefusedMicrophoneAndListensAgainAfterOtherErrors() {
        MainActivity main = TestSupport.mainWithUnitOn();
        shadowOf(main.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityDevSettingBindingImpl binding = TestSupport.binding(TestSupport.devSetting(main));
        binding.voiceWakeSwitch.performClick();
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        Intent first = shadowOf(recognizer).getLastRecognizerIntent();
        // A no-match error makes the same recognizer listen again with a new intent.
        shadowOf(recognizer).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        TestSupport.idle();
        assertNotSame(first, shadowOf(recognizer).getLastRecognizerIntent());
        assertFalse(shadowOf(recognizer).isDestroyed());

        // A permission error destroys the recognizer instead of listening again.
        shadowOf(recognizer).triggerOnError(SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS);
        TestSupport.idle();
        assertTrue(shadowOf(recognizer).isDestroyed());
        binding.voiceWakeSwitch.performClick();
        binding.voiceWakeSwitch.performClick();
        // After the two clicks the latest recognizer is a different one, so the destroyed
        // recognizer is not reused.
        assertNotSame(recognizer, ShadowSpeechRecognizer.getLatestSpeechRecognizer());
    }
}
