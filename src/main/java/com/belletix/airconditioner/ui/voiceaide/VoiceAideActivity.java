/*
 * Shows the voice assistant settings screen, with one switch for voice wake and one for spoken
 * replies. On startup it sets the toolbar title and loads the saved switch states through
 * VoiceAideViewModel. When a switch is toggled, it saves the new state under the same preference
 * keys the ViewModel reads. It also starts or stops the matching engine at once: VoiceWakeManager
 * for wake, TtsManager for speech.
 */
package com.belletix.airconditioner.ui.voiceaide;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProviders;

import app.util.ActivityHelper;
import app.util.TtsManager;
import com.belletix.airconditioner.app.util.VoiceWakeManager;

import com.belletix.airconditioner.R;
import com.belletix.airconditioner.app.AppViewModelFactory;
import com.belletix.airconditioner.databinding.ActivityVoiceAideBinding;

import me.goldze.mvvmhabit.utils.SPUtils;

import me.goldze.mvvmhabit.base.BaseActivity;

public class VoiceAideActivity extends BaseActivity<ActivityVoiceAideBinding, VoiceAideViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_voice_aide;
    }

    @Override
    public int initVariableId() {
        // ViewModel 在布局中的绑定变量 id
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        // Title and saved switch states are loaded here; the toggle listeners are attached later
        // in initViewObservable.
        viewModel.initToolbar();
        viewModel.loadSwitches();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        ActivityHelper.setStatusBar(this, R.mipmap.tool_bar_bg);

        binding.autoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The flag is saved before the wake engine starts or stops, so loadSwitches
                    // shows the last choice the next time the screen opens.
                    SPUtils.getInstance().put("is_open_voice_wake", true);
                    VoiceWakeManager.getInstance().start();
                } else {
                    SPUtils.getInstance().put("is_open_voice_wake", false);
                    VoiceWakeManager.getInstance().stop();
                }
            }
        });

        binding.voiceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SPUtils.getInstance().put("is_open_voice_speek", true);
                    // Turning speech on only fetches the TtsManager singleton, creating it on
                    // first use; nothing else is started here.
                    TtsManager.getInstance();
                } else {
                    SPUtils.getInstance().put("is_open_voice_speek", false);
                    TtsManager.getInstance().stop();
                }
            }
        });

    }

    @Override
    public VoiceAideViewModel initViewModel() {
        // The shared factory provides the UserRepository that the ViewModel constructor requires.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(VoiceAideViewModel.class);
    }
}
