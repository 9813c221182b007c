/*
 * Drives an air conditioner control panel. Event streams from the view model (power code, mode,
 * fan ratio, target temperature, timer, battery) are mapped onto buttons, the fan arc, the
 * temperature seek bar and a spinning fan image. User gestures on the arc, the seek bar and the
 * timing popup go back as view model setter calls. The power code governs the rest: off codes grey
 * the panel through disEnableStatus and clear isPowerOn, while on codes restore the button
 * backgrounds through enableStatus. Fan and temperature releases are ignored while
 * viewModel.isAcOff() is true.
 */
package com.belletix.airconditioner.ui.tab_bar.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import app.util.FormatUtils;
import lib.common.app.widget.SeekBarConfigBuilder;
import lib.common.app.widget.TimingPopup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belletix.airconditioner.R;
import com.belletix.airconditioner.app.AppViewModelFactory;
import com.belletix.airconditioner.databinding.FragmentMiddleBinding;
import com.belletix.airconditioner.ui.search.SearchActivity;
import com.belletix.airconditioner.widget.BubbleSeekBar;
import com.belletix.airconditioner.widget.SeekArc;

import me.goldze.mvvmhabit.utils.MaterialDialogUtils;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

import me.goldze.mvvmhabit.base.BaseFragment;

public class MiddleFragment extends BaseFragment<FragmentMiddleBinding, MiddleViewModel> {

    /**
     * Set only by the events.powerOn observer. The timer observer reads it, so a timer value that
     * arrives while this is false leaves the timer text unchanged.
     */
    public boolean isPowerOn = false;
    /**
     * Labels for the timing popup, loaded in initData. showPopView indexes this array by the
     * clicked row, so it must be loaded before a resetEvent opens the popup.
     */
    public String[] timingArray;
    /**
     * True from the start of a fan arc drag until the drag is handled in onStopTrackingTouch.
     * While it is true, incoming evapRatio values do not move the arc under the user's finger.
     */
    public boolean isFanSeekBarTouch = false;

    @Override public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_middle;
    }

    @Override public int initVariableId() {
        return 3;
    }

    @Override public void initData() {
        super.initData();
        // Runs before any read, so the panel shows the powered-off look until the powerOn observer
        // receives its first code.
        disEnableStatus();
        timingArray = getResources().getStringArray(R.array.timing_array);
        // Both reads only issue requests here. Their answers are not returned to this method.
        viewModel.readTiming();
        viewModel.readConf();
    }

    @Override public void initViewObservable() {
        super.initViewObservable();

        // The result event carries no code of its own. It reads the current events.powerOn, which
        // must already hold a value because the switch unboxes it. Codes not listed here show no
        // toast.
        viewModel.events.confReadEvent.observe(this, o -> {
            switch (viewModel.events.powerOn.getValue()) {
                // The same seven codes drive the panel in the powerOn observer. There, 0 to 3 grey
                // the panel and -128 to -126 enable it. So -127 shows a power-on failure text
                // while the panel is still switched on.
                case 2:
                    ToastUtils.showShort("关机失败原因2");
                    break;
                case 3:
                    ToastUtils.showShort("关机失败原因3");
                    break;

                case -127:
                    ToastUtils.showShort("开机失败原因1");
                    break;
                case -126:
                    ToastUtils.showShort("开机失败原因2");
                    break;
                case -128:
                    ToastUtils.showShort("开机成功");
                    break;

                case 0:
                    ToastUtils.showShort("关机成功");
                    break;
                case 1:
                     ToastUtils.showShort("原车空调工作中, 开机失败");
                    break;
            }
        });

        // The value is a Java byte, so -128, -127 and -126 are the bit patterns 0x80, 0x81 and
        // 0x82. Codes 0 to 3 all give the same off state, and the three negative codes give the
        // same on state. Any other value leaves isPowerOn and the panel unchanged. A null value
        // would fail when the switch unboxes it.
        viewModel.events.powerOn.observe(this, aByte -> {
            switch (aByte) {
                case 0:
                    isPowerOn = false;
                    binding.deviceNameLabel.setBackgroundColor(getResources().getColor(R.color.gray));
                    binding.powerButton.setSelected(false);
                    disEnableStatus();
                    break;
                case 1:
                    isPowerOn = false;
                    binding.deviceNameLabel.setBackgroundColor(getResources().getColor(R.color.gray));
                    binding.powerButton.setSelected(false);
                    disEnableStatus();
                    break;
                case 2:
                    isPowerOn = false;
                    binding.deviceNameLabel.setBackgroundColor(getResources().getColor(R.color.gray));
                    binding.powerButton.setSelected(false);
                    disEnableStatus();
                    break;
                case 3:
                    isPowerOn = false;
                    binding.deviceNameLabel.setBackgroundColor(getResources().getColor(R.color.gray));
                    binding.powerButton.setSelected(false);
                    disEnableStatus();
                    break;

                case -128:
                    isPowerOn = true;
                    binding.powerButton.setSelected(true);
                    binding.deviceNameLabel.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    enableStatus();
                    break;
                case -127:
                    isPowerOn = true;
                    binding.powerButton.setSelected(true);
                    binding.deviceNameLabel.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    enableStatus();
                    break;
                case -126:
                    isPowerOn = true;
                    binding.powerButton.setSelected(true);
                    binding.deviceNameLabel.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    enableStatus();
                    break;
            }
        });

        // The labels of 睡眠, 标准 and 超强 go and come back with their buttons.
        viewModel.panelVisibility.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override public void onPropertyChanged(Observable sender, int propertyId) {
                for (int id : new int[]{R.id.air_cond_sleep_tv, R.id.air_cond_standard_tv, R.id.air_cond_super_tv}) {
                    // panelVisibility.get() is passed straight to setVisibility, so it must hold a
                    // View visibility constant such as View.VISIBLE or View.GONE.
                    binding.getRoot().findViewById(id).setVisibility(viewModel.panelVisibility.get());
                }
            }
        });

        viewModel.events.socPercent.observe(this, aShort -> {
            // The short is divided by 10 with integer division before it reaches the battery view.
            // For example, 875 becomes 87 and 9 becomes 0.
            binding.batteryView.setPower(aShort / 10);
        });


        viewModel.events.timerValue.observe(this, aByte -> {
            // Zero switches the icon off but leaves the timingLabel text as it was. A non-zero
            // value changes the icon and text only if a power-on code has already arrived. The
            // label shows the raw byte in decimal, so 0x05 shows "5".
            if(aByte == 0x00) {
                binding.alarmButton.setImageResource(R.mipmap.ic_alarm_off);
            } else {
                if(isPowerOn) {
                    binding.alarmButton.setImageResource(R.mipmap.ic_alarm_on);
                    binding.timingLabel.setText(aByte + "");
                }
            }
        });


        viewModel.events.loadDefaultConf.observe(this, aByte -> {
            // Only codes 1 and 2 produce a toast. Any other value is silently ignored.
            switch (aByte) {
                case 2:
                    ToastUtils.showShort("恢复默认设置失败");
                    break;
                case 1:
                    ToastUtils.showShort("恢复默认设置成功");
                    break;
            }
        });

        viewModel.events.resetEvent.observe(this, o -> {
            // showPopView also issues a fresh timing read each time it opens the popup.
            showPopView();
        });

        viewModel.events.evapRatio.observe(this, integer -> {
            // A ratio of 1 is shown as 0, which also stops the fan image.
            if (integer == 1)
                integer = 0;
            KLog.e(integer);
            // The arc moves only when the value differs and no drag is in progress. Repeated equal
            // values therefore do not restart the rotation animation. For example, 40 with the arc
            // already at 40 does nothing, and 1 with the arc at 5 sets the arc to 0 and clears the
            // animation.
            if (binding.fanSpeedArc.getProgress() != integer && !isFanSeekBarTouch) {
                binding.fanSpeedArc.setProgress(integer);
                fanAnimation(binding.fanLeafImage, integer);
            }
        });

        viewModel.events.targetTemp.observe(this, integer -> {
            // The seek bar range is set by the runMode observer. Which range applies depends on
            // the last run mode received.
            binding.temperatureSeekBar.setProgress(integer);
        });

        viewModel.events.acMode.observe(this, aByte -> {
            // Only 0 (cool) and 1 (heat) change the selection. Other values leave both mode
            // buttons as they were.
            if (aByte == 0x00) {
                binding.coolModeButton.setSelected(true);
                binding.heatModeButton.setSelected(false);
            } else if (aByte == 0x01) {
                binding.heatModeButton.setSelected(true);
                binding.coolModeButton.setSelected(false);
            }
        });

        viewModel.events.runMode.observe(this, aByte -> {
            // Run mode 0 uses a range of 16 to 32 with 16 sections, and every other mode uses 4 to
            // 22 with 18 sections. Both give one section per degree. The bar is rebuilt only when
            // its current minimum differs, so a repeated mode does not rebuild it.
            if (aByte == 0x00) {
                if (binding.temperatureSeekBar.getMin() != 16f) {
                    SeekBarConfigBuilder builder = binding.temperatureSeekBar.getConfigBuilder();
                    builder.min(16f);
                    builder.max(32f);
                    builder.sectionCount(16);
                    builder.build();
                }
            } else {
                if (binding.temperatureSeekBar.getMin() != 4f) {
                    SeekBarConfigBuilder builder = binding.temperatureSeekBar.getConfigBuilder();
                    builder.min(4f);
                    builder.max(22f);
                    builder.sectionCount(18);
                    builder.build();
                }
            }
            // Selection goes as follows: 1 selects sleep, 2 standard, 3 super, 0 the auto label
            // and 4 the manual label. Any other value only changes the range above and keeps the
            // current selection.
            if (aByte == 0x01) {
                binding.sleepModeButton.setSelected(true);
                binding.standardModeButton.setSelected(false);
                binding.superModeButton.setSelected(false);
                binding.autoModeLabel.setSelected(false);
                binding.manualModeLabel.setSelected(false);
            } else if (aByte == 0x02) {
                binding.standardModeButton.setSelected(true);
                binding.sleepModeButton.setSelected(false);
                binding.superModeButton.setSelected(false);
                binding.autoModeLabel.setSelected(false);
                binding.manualModeLabel.setSelected(false);
            } else if (aByte == 0x03) {
                binding.superModeButton.setSelected(true);
                binding.sleepModeButton.setSelected(false);
                binding.standardModeButton.setSelected(false);
                binding.autoModeLabel.setSelected(false);
                binding.manualModeLabel.setSelected(false);
            } else if (aByte == 0x00) {
                binding.superModeButton.setSelected(false);
                binding.sleepModeButton.setSelected(false);
                binding.standardModeButton.setSelected(false);
                binding.autoModeLabel.setSelected(true);
                binding.manualModeLabel.setSelected(false);
            } else if (aByte == 0x04) {
                binding.superModeButton.setSelected(false);
                binding.sleepModeButton.setSelected(false);
                binding.standardModeButton.setSelected(false);
                binding.autoModeLabel.setSelected(false);
                binding.manualModeLabel.setSelected(true);
            }
        });

        binding.fanSpeedArc.setOnSeekArcChangeListener(new SeekArc.OnSeekArcChangeListener() {
            @Override public void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser) {

            }

            @Override public void onStartTrackingTouch(SeekArc seekArc) {
                // Blocks the evapRatio observer from moving the arc while the user drags it.
                isFanSeekBarTouch = true;
            }

            @Override public void onStopTrackingTouch(SeekArc seekArc) {
                if (viewModel.isAcOff()) {
                    // Nothing is sent when the unit is off. The flag must still be cleared, or
                    // later evapRatio updates would stay blocked.
                    isFanSeekBarTouch = false;
                    return;
                }
                int progress = seekArc.getProgress();
                KLog.e(progress);
                // The animation uses the raw progress, taken before the clamp below. A release at
                // 5 spins the image at 50000 / 5 = 10000 ms per turn, while 11 is the value sent.
                fanAnimation(binding.fanLeafImage, progress);
                // Speeds up to 10 are sent as the lowest running speed
                if (progress <= 10) {
                    progress = 11;
                }
                viewModel.setFanSpeed(progress);
                // Cleared only after the speed is sent, so an evapRatio value arriving during the
                // drag cannot jump the arc back.
                isFanSeekBarTouch = false;
            }
        });

        binding.temperatureSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override public void onTouchStarted(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override public void onFinished(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // When the unit is off, neither the tempText nor the device is updated, but the
                // bar keeps the released position.
                if (viewModel.isAcOff()) {
                    return;
                }
                // The label is set locally before the write, so a release at 24 shows "24℃" at
                // once.
                viewModel.tempText.set(progress + "℃");
                viewModel.setTargetTemp(progress);
            }
        });

        viewModel.events.disconnectEvent.observe(this, aBoolean -> {
            // Greys the panel but leaves isPowerOn as it was. Timer values can therefore still
            // update the label until a new power code arrives.
            disEnableStatus();
        });

        viewModel.events.noDeviceEvent.observe(this, o -> {
            showNoBleDialog();
        });


    }

    /**
     * Clears the selection on the power and mode buttons, sets the alarm icon to off, and resets
     * the fan arc to 0 and stops the fan image. It then paints the listed controls transparent. It
     * leaves isPowerOn, the timing text, the temperature bar and the label visibility untouched.
     * The backgrounds are replaced by a plain colour, so enableStatus must set the drawables
     * again.
     */
    private void disEnableStatus() {
        binding.powerButton.setSelected(false);
        binding.alarmButton.setImageResource(R.mipmap.ic_alarm_off);
        binding.autoModeLabel.setSelected(false);
        binding.manualModeLabel.setSelected(false);
        binding.heatModeButton.setSelected(false);
        binding.coolModeButton.setSelected(false);
        binding.superModeButton.setSelected(false);
        binding.sleepModeButton.setSelected(false);
        binding.standardModeButton.setSelected(false);
        binding.fanSpeedArc.setProgress(0);
        // The arc is set to 0 without the evapRatio guard. A later ratio equal to the old value
        // will therefore move it back.
        fanAnimation(binding.fanLeafImage, 0);

        binding.powerButton.setBackgroundColor(getResources().getColor(R.color.transparent));

        binding.moreButton.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.timingLabel.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.devSettingLabel.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.heatModeButton.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.coolModeButton.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.searchButton.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.superModeButton.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.sleepModeButton.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.standardModeButton.setBackgroundColor(getResources().getColor(R.color.transparent));

        binding.autoModeLabel.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.manualModeLabel.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.loadDefaultLabel.setBackgroundColor(getResources().getColor(R.color.transparent));

    }

    private void enableStatus() {
        // This method restores only the background drawables. Button selection comes back only
        // through the acMode, runMode and evapRatio observers.
        binding.powerButton.setBackground(getResources().getDrawable(R.drawable.select_button_bg));

        binding.moreButton.setBackground(getResources().getDrawable(R.drawable.select_button_bg));
        binding.timingLabel.setBackground(getResources().getDrawable(R.drawable.shape_bule_dark_btn));
        binding.devSettingLabel.setBackground(getResources().getDrawable(R.drawable.shape_bule_dark_btn));
        binding.heatModeButton.setBackground(getResources().getDrawable(R.drawable.select_button_bg));

        binding.coolModeButton.setBackground(getResources().getDrawable(R.drawable.select_button_bg));
        binding.searchButton.setBackground(getResources().getDrawable(R.drawable.select_button_bg));

        binding.superModeButton.setBackground(getResources().getDrawable(R.drawable.select_button_bg));
        binding.sleepModeButton.setBackground(getResources().getDrawable(R.drawable.select_button_bg));
        binding.standardModeButton.setBackground(getResources().getDrawable(R.drawable.select_button_bg));

        binding.autoModeLabel.setBackground(getResources().getDrawable(R.drawable.select_rectangle_bg));
        binding.manualModeLabel.setBackground(getResources().getDrawable(R.drawable.select_rectangle_bg));
        binding.loadDefaultLabel.setBackground(getResources().getDrawable(R.drawable.select_rectangle_bg));
    }

    @Override public MiddleViewModel initViewModel() {
        // The view model is scoped to this fragment through the shared factory. getActivity() must
        // be non-null, so this needs an attached fragment.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(MiddleViewModel.class);
    }

    private void fanAnimation(ImageView imageView, int level) {
        // A full turn around the image centre. The linear interpolator and infinite restart give a
        // steady spin.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lir = new LinearInterpolator();
        rotateAnimation.setInterpolator(lir);
        if (level > 0)
            rotateAnimation.setDuration(50000 / level);
        rotateAnimation.setRepeatMode(Animation.RESTART);//设置方式为循环重放
        rotateAnimation.setRepeatCount(Animation.INFINITE);//设置重复次数
        // 动画
        if (level == 0) {
            // Level 0 stops the spin. Any non-zero level starts a fresh animation that replaces
            // the one running.
            imageView.clearAnimation();
        } else {
            imageView.startAnimation(rotateAnimation);
        }
    }

    private void showNoBleDialog() {
        // Only the positive button has a handler here. Confirming closes the dialog and opens the
        // device search screen.
        MaterialDialogUtils.showBasicDialog(getActivity(), "当前还未连接蓝牙设备，是否去搜索蓝牙设备")
            .onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                    startActivity(SearchActivity.class);
                }
            }).show();
    }

    private void showPopView() {
        // Requests the current timing each time the popup opens, alongside showing the choices.
        viewModel.readTiming();
        final TimingPopup popup = new TimingPopup(getActivity());
        popup.setData(timingArray);
        // The popup size of 90 by 160 dp is converted to pixels for the current screen density.
        popup.setWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, getResources().getDisplayMetrics()));
        popup.setHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160, getResources().getDisplayMetrics()));
        // Anchored to the alarm button so the list opens next to the timer control.
        popup.showAt(binding.alarmButton, 1, 0, false);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popup.dismiss();
                // Row 0 always passes the fixed text "定时" instead of its array entry. Every other
                // row passes its own label to parseHoursToMinutes, and the resulting minutes are
                // written.
                String time = position > 0? timingArray[position] : "定时";
                short minute = FormatUtils.parseHoursToMinutes(time);
                viewModel.writeTiming(minute);
            }
        });
    }
}
