/*
 * Base of the settings screen's generated binding: a subclass passes the views it has looked up
 * into the constructor, which keeps them in final fields, and implements setViewModel to store and
 * apply the view model.
 */
package com.belletix.airconditioner.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belletix.airconditioner.ui.devsetting.DevSettingViewModel;
import com.belletix.airconditioner.widget.BubbleSeekBar;

/**
 * Holds the settings screen's seek bars, voice wake switch and included toolbar, plus the bound
 * viewModel variable that the Impl subclass fills and observes.
 */
public abstract class ActivityDevSettingBinding extends ViewDataBinding {
  @NonNull
  public final BubbleSeekBar tempDiffSeekBar;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final Switch voiceWakeSwitch;

  @NonNull
  public final BubbleSeekBar voltageSeekBar;

  /**
   * Null until setViewModel is called; views bound to view-model values show nothing before then.
   */
  @Bindable
  public DevSettingViewModel mViewModel;

  public ActivityDevSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BubbleSeekBar tempDiffSeekBar, LayoutToolbarBinding toolbar, Switch voiceWakeSwitch,
      BubbleSeekBar voltageSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tempDiffSeekBar = tempDiffSeekBar;
    this.toolbar = toolbar;
    // Links the toolbar's own binding to this one, so running this binding's pending updates also
    // runs the toolbar's.
    setContainedBinding(this.toolbar);
    this.voiceWakeSwitch = voiceWakeSwitch;
    this.voltageSeekBar = voltageSeekBar;
  }

  public abstract void setViewModel(@Nullable DevSettingViewModel viewModel);
}
