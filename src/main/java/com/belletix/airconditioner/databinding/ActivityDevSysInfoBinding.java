package com.belletix.airconditioner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belletix.airconditioner.ui.devsysinfo.DevSysViewModel;

/**
 * Holds the system information screen's included toolbar and the bound viewModel variable; the
 * value texts and the management button are kept by the Impl subclass.
 */
public abstract class ActivityDevSysInfoBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @Bindable
  public DevSysViewModel mViewModel;

  public ActivityDevSysInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // Registers the included toolbar as a child, so its rebind requests go through this binding.
    setContainedBinding(this.toolbar);
  }

  public abstract void setViewModel(@Nullable DevSysViewModel viewModel);
}
