/*
 * Abstract binding for a device row: it holds the nameText view and the bound DeviceItemViewModel,
 * and passes the binding component, root and observed-field count up to ViewDataBinding.
 */
package com.belletix.airconditioner.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.select.vm.DeviceItemViewModel;

public abstract class ItemSelectDevBinding extends ViewDataBinding {

  @NonNull
  public final TextView nameText;

  /**
   * Only set through the concrete subclass's setter, which also marks this binding dirty and
   * requests a rebind.
   */
  @Bindable
  public DeviceItemViewModel mDevice;

  public ItemSelectDevBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }
}
