/*
 * Holds final references to the middle tab fragment's controls: mode, power, search, alarm and
 * more buttons, several labels, a SeekArc for fan speed, a BubbleSeekBar for temperature, a
 * battery view, and a scroll container. It also exposes a bindable MiddleViewModel field. No
 * values, listeners or observers are set here. The views are only captured once, in the
 * constructor, and read through the public fields.
 */
package com.belletix.airconditioner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class FragmentMiddleBinding extends androidx.databinding.ViewDataBinding {

    // items bound to the ViewModel layout
    @Bindable
    public com.belletix.airconditioner.ui.tab_bar.fragment.MiddleViewModel viewModel;

    // items for layout binding
    @NonNull
    public final android.widget.ImageButton alarmButton;
    @NonNull
    public final android.widget.TextView errorLabel;
    @NonNull
    public final android.widget.TextView autoModeLabel;
    @NonNull
    public final android.widget.LinearLayout batteryLayout;
    @NonNull
    public final android.widget.ImageButton coolModeButton;
    @NonNull
    public final android.widget.TextView loadDefaultLabel;
    @NonNull
    public final android.widget.ImageView fanLeafImage;
    @NonNull
    public final com.belletix.airconditioner.widget.SeekArc fanSpeedArc;
    @NonNull
    public final android.widget.ImageButton heatModeButton;
    @NonNull
    public final android.widget.TextView manualModeLabel;
    @NonNull
    public final android.widget.ImageButton moreButton;
    @NonNull
    public final android.widget.ImageButton sleepModeButton;
    @NonNull
    public final android.widget.ImageButton standardModeButton;
    @NonNull
    public final android.widget.ImageButton superModeButton;
    @NonNull
    public final android.widget.ImageButton powerButton;
    @NonNull
    public final android.widget.ImageButton searchButton;
    @NonNull
    public final com.belletix.airconditioner.widget.BubbleSeekBar temperatureSeekBar;
    @NonNull
    public final android.widget.TextView devSettingLabel;
    @NonNull
    public final android.widget.TextView timingLabel;
    @NonNull
    public final android.widget.TextView deviceNameLabel;
    @NonNull
    public final com.belletix.airconditioner.widget.BatteryView batteryView;
    @NonNull
    public final android.widget.ScrollView scrollContainer;

    /**
     * Views arrive by position. Ten parameters are ImageButtons and seven are TextViews, so the
     * argument order alone ties each view to its field, and a swap between same-typed views still
     * compiles.
     */
    public FragmentMiddleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton alarmButton, android.widget.ImageButton alarmTopButton
        , android.widget.TextView errorLabel, android.widget.TextView autoModeLabel
        , android.widget.LinearLayout batteryLayout, android.widget.ImageButton coolModeButton
        , android.widget.TextView loadDefaultLabel, android.widget.FrameLayout fanCircleLayout
        , android.widget.ImageView fanLeafImage, com.belletix.airconditioner.widget.SeekArc fanSpeedArc
        , android.widget.ImageButton heatModeButton, android.widget.LinearLayout controlsContainer
        , android.widget.TextView manualModeLabel, android.widget.ImageButton moreButton
        , android.widget.ImageButton sleepModeButton, android.widget.ImageButton standardModeButton
        , android.widget.ImageButton superModeButton, android.widget.ImageButton powerButton
        , android.widget.ImageButton searchButton, com.belletix.airconditioner.widget.BubbleSeekBar temperatureSeekBar
        , android.widget.TextView devSettingLabel, android.widget.ImageView snowImage
        , android.widget.TextView timingLabel, android.widget.TextView deviceNameLabel
        , com.belletix.airconditioner.widget.BatteryView batteryView, android.widget.ScrollView scrollContainer) {
        // _localFieldCount passes straight to ViewDataBinding, which sizes its per-field listener
        // slots from it.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment only stores the reference. Nothing here sets tags, listeners or values
        // on the views.
        this.alarmButton = alarmButton;
        this.errorLabel = errorLabel;
        this.autoModeLabel = autoModeLabel;
        this.batteryLayout = batteryLayout;
        this.coolModeButton = coolModeButton;
        this.loadDefaultLabel = loadDefaultLabel;
        // Another ImageView parameter, snowImage, has the same type, so passing the wrong one
        // compiles without error.
        this.fanLeafImage = fanLeafImage;
        this.fanSpeedArc = fanSpeedArc;
        this.heatModeButton = heatModeButton;
        this.manualModeLabel = manualModeLabel;
        this.moreButton = moreButton;
        this.sleepModeButton = sleepModeButton;
        this.standardModeButton = standardModeButton;
        this.superModeButton = superModeButton;
        this.powerButton = powerButton;
        this.searchButton = searchButton;
        this.temperatureSeekBar = temperatureSeekBar;
        this.devSettingLabel = devSettingLabel;
        this.timingLabel = timingLabel;
        this.deviceNameLabel = deviceNameLabel;
        this.batteryView = batteryView;
        this.scrollContainer = scrollContainer;
    }
}
