/*
 * Holds the bound view model and the binding of the included toolbar layout for the device
 * base-info screen; the constructor registers the toolbar binding as contained in this one.
 */
package com.belletix.airconditioner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belletix.airconditioner.ui.devbaseinfo.DevBaseInfoViewModel;

public abstract class ActivityDevBaseInfoBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolbar;
  @Bindable
  public DevBaseInfoViewModel mViewModel;

  public ActivityDevBaseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }
}
