/*
 * Settings screen that links two seek bars and a voice-wake switch to DevSettingViewModel.
 * Progress values that the view model publishes after reading the device configuration move the
 * seek bars. When the user finishes a drag, the new value is shown as text and handed to the view
 * model, which writes it to the device. The switch saves its state to preferences under the key
 * the view model reads at startup, then starts or stops voice wake.
 */
package com.belletix.airconditioner.ui.devsetting;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.util.ActivityHelper;
import com.belletix.airconditioner.app.util.VoiceWakeManager;

import com.belletix.airconditioner.R;
import com.belletix.airconditioner.app.AppViewModelFactory;
import com.belletix.airconditioner.databinding.ActivityDevSettingBinding;
import com.belletix.airconditioner.widget.BubbleSeekBar;

import me.goldze.mvvmhabit.utils.SPUtils;

import me.goldze.mvvmhabit.base.BaseActivity;

public class DevSettingActivity extends BaseActivity<ActivityDevSettingBinding, DevSettingViewModel> {
    @Override
    public void initData() {
        super.initData();

        viewModel.setSettingTitle();

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        ActivityHelper.setStatusBar(this, R.mipmap.tool_bar_bg);


        // One-shot events from the view model move the seek bars after each configuration read,
        // keeping them in step with the device.
        viewModel.progressEvents.voltageProgress.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer progress) {
                binding.voltageSeekBar.setProgress(progress);
            }
        });

        viewModel.progressEvents.tempDiffProgress.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer progress) {
                binding.tempDiffSeekBar.setProgress(progress);
            }
        });




       // Under-voltage progress is in tenths of a volt. Finishing at 115 shows "11.5V" and passes
       // 115 unchanged to setUnderVoltage.
       binding.voltageSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
           @Override
           public void onFinished(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

               viewModel.voltageText.set(progress/10.0f + "V");

               viewModel.setUnderVoltage(progress);

           }

           // Left empty, so nothing is written to the device while the user is still dragging.
           @Override
           public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

           }

           @Override
           public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {



           }
       });
        // Temperature difference progress is in whole degrees. Finishing at 3 shows "3℃", and
        // setTempDiff scales it to 30 tenths before writing.
        binding.tempDiffSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onFinished(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                viewModel.tempDiffText.set(progress + "℃");

                viewModel.setTempDiff(progress);

            }

            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });

       // The flag is persisted before voice wake is started or stopped, so the next
       // DevSettingViewModel starts with the same switch state.
       binding.voiceWakeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
           @Override
           public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

               if(isChecked) {

                   SPUtils.getInstance().put( "is_open_voice_wake", true);

                   VoiceWakeManager.getInstance().start();

               } else {

                   SPUtils.getInstance().put("is_open_voice_wake", false);

                   VoiceWakeManager.getInstance().stop();
               }
           }
       });
   }

    @Override
    public int initVariableId() {
        // Binding variable id for the view model. It must match the layout's generated variable
        // id.
        return 3;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_dev_setting;
    }

    @Override
    public DevSettingViewModel initViewModel() {
        // The factory supplies the UserRepository that every Bluetooth call uses for the device
        // MAC.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(DevSettingViewModel.class);
    }
}
