/*
 * Declares the typed view references and the bound view model for the image-clipping screen. A
 * subclass fills them from the inflated layout and attaches the model's commands to the two text
 * views.
 */
package com.belletix.airconditioner.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belletix.airconditioner.ui.other.CliplmageViewModel;
import com.belletix.airconditioner.widget.ClipViewLayout;

public abstract class ActivityClipImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView leftText;
  @NonNull
  public final TextView rightText;
  @NonNull
  public final ClipViewLayout clipViewLayout;
  /**
   * Set through setViewModel in the subclass, which also schedules a rebind.
   */
  @Bindable
  public CliplmageViewModel mViewModel;

  public ActivityClipImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottom, TextView leftText, TextView rightText,
      ClipViewLayout clipViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftText = leftText;
    this.rightText = rightText;
    this.clipViewLayout = clipViewLayout;
  }
}
