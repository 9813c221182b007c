package com.belletix.airconditioner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

/**
 * Abstract base for the middle tab. It holds only view references and the bindable view model
 * field, with no dirty-flag logic. No toolbar is included, so no child binding is registered.
 */
public abstract class FragmentMiddleBinding extends androidx.databinding.ViewDataBinding {

    // items bound to the ViewModel layout
    @Bindable
    public com.belletix.airconditioner.ui.tab_bar.fragment.MiddleViewModel viewModel;

    // items for layout binding
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final android.widget.TextView modeLabel;
    @NonNull
    public final android.widget.TextView valueLabel;
    @NonNull
    public final android.widget.LinearLayout panelLayout;
    @NonNull
    public final android.widget.ImageButton powerButton;
    @NonNull
    public final android.widget.TextView statusLabel;
    @NonNull
    public final android.widget.ImageView temperatureArcBackground;
    @NonNull
    public final com.belletix.airconditioner.widget.SeekArc temperatureArc;
    @NonNull
    public final android.widget.ImageButton menuButton;
    @NonNull
    public final android.widget.TextView timerLabel;
    @NonNull
    public final android.widget.ImageButton fanButton;
    @NonNull
    public final android.widget.ImageButton swingButton;
    @NonNull
    public final android.widget.ImageButton modeButton;
    @NonNull
    public final android.widget.ImageButton sleepButton;
    @NonNull
    public final android.widget.ImageButton turboButton;
    @NonNull
    public final android.widget.ImageButton ecoButton;
    @NonNull
    public final com.belletix.airconditioner.widget.BubbleSeekBar fanSeekBar;
    @NonNull
    public final android.widget.TextView unitLabel;
    @NonNull
    public final android.widget.TextView humidityLabel;
    @NonNull
    public final android.widget.TextView temperatureLabel;
    @NonNull
    public final com.belletix.airconditioner.widget.BatteryView batteryView;
    @NonNull
    public final android.widget.ScrollView scrollContainer;

    /**
     * The subclass passes views by position, so this order must match that call exactly.
     * ImageButton, TextView and ImageView each appear several times, and a shifted argument would
     * still compile while assigning the wrong view.
     */
    public FragmentMiddleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton backButton, android.widget.ImageButton alarmTopButton
        , android.widget.TextView modeLabel, android.widget.TextView valueLabel
        , android.widget.LinearLayout panelLayout, android.widget.ImageButton powerButton
        , android.widget.TextView statusLabel, android.widget.FrameLayout fanCircleLayout
        , android.widget.ImageView temperatureArcBackgroundRef, com.belletix.airconditioner.widget.SeekArc temperatureArc
        , android.widget.ImageButton menuButton, android.widget.LinearLayout controlsContainer
        , android.widget.TextView timerLabel, android.widget.ImageButton fanButton
        , android.widget.ImageButton swingButton, android.widget.ImageButton modeButton
        , android.widget.ImageButton sleepButton, android.widget.ImageButton turboButton
        , android.widget.ImageButton ecoButton, com.belletix.airconditioner.widget.BubbleSeekBar fanSeekBar
        , android.widget.TextView unitLabel, android.widget.ImageView snowImage
        , android.widget.TextView humidityLabel, android.widget.TextView temperatureLabel
        , com.belletix.airconditioner.widget.BatteryView batteryView, android.widget.ScrollView scrollContainer) {
        // Every field is final and assigned only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.modeLabel = modeLabel;
        this.valueLabel = valueLabel;
        this.panelLayout = panelLayout;
        this.powerButton = powerButton;
        this.statusLabel = statusLabel;
        // The field name differs from its parameter: temperatureArcBackground takes
        // temperatureArcBackgroundRef. Another ImageView parameter has the same type, so passing
        // the wrong one compiles without error.
        this.temperatureArcBackground = temperatureArcBackgroundRef;
        this.temperatureArc = temperatureArc;
        this.menuButton = menuButton;
        this.timerLabel = timerLabel;
        this.fanButton = fanButton;
        this.swingButton = swingButton;
        this.modeButton = modeButton;
        this.sleepButton = sleepButton;
        this.turboButton = turboButton;
        this.ecoButton = ecoButton;
        this.fanSeekBar = fanSeekBar;
        this.unitLabel = unitLabel;
        this.humidityLabel = humidityLabel;
        this.temperatureLabel = temperatureLabel;
        this.batteryView = batteryView;
        this.scrollContainer = scrollContainer;
    }
}
