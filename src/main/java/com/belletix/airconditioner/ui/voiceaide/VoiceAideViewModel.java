/*
 * Holds the screen title and the two voice switch states. loadSwitches reads the flags saved under
 * "is_open_voice_wake" and "is_open_voice_speek" into observables for the layout. Both start as
 * false until loaded.
 */
package com.belletix.airconditioner.ui.voiceaide;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import app.data.UserRepository;
import com.belletix.airconditioner.ui.base.viewmodel.ToolbarViewModel;

import me.goldze.mvvmhabit.utils.SPUtils;

public class VoiceAideViewModel extends ToolbarViewModel<UserRepository> {

    public ObservableField<Boolean> voiceWakeEnabled = new ObservableField<>(false);
    public ObservableField<Boolean> voiceSpeakEnabled = new ObservableField<>(false);

    public VoiceAideViewModel(@NonNull Application application, UserRepository model) {
        super(application, model);
    }

    public void loadSwitches() {
        boolean voiceWake = SPUtils.getInstance().getBoolean("is_open_voice_wake");
        boolean voiceSpeak = SPUtils.getInstance().getBoolean("is_open_voice_speek");
        voiceWakeEnabled.set(voiceWake);
        voiceSpeakEnabled.set(voiceSpeak);
    }

    public void initToolbar() {
        setTitle("语音助手");
    }
}
