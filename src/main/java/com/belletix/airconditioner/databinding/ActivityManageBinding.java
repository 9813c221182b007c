/*
 * Base type for the manage screen's binding. It holds an included toolbar binding plus two
 * bindable variables, the view model and a recycler adapter, that a subclass sets and binds.
 */
package com.belletix.airconditioner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belletix.airconditioner.ui.manage.ManageRecyclerViewAdapter;
import com.belletix.airconditioner.ui.manage.ManageViewModel;

public abstract class ActivityManageBinding extends ViewDataBinding {

  @NonNull
  public final LayoutToolbarBinding toolbarBinding;
  @Bindable
  public ManageViewModel viewModel;

  @Bindable
  public ManageRecyclerViewAdapter adapter;
  public ActivityManageBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.belletix.airconditioner.databinding.LayoutToolbarBinding toolbarBinding
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    // Registers the toolbar binding as a child, so it is executed along with this one.
    setContainedBinding(this.toolbarBinding);
  }

  public abstract void setAdapter(@Nullable com.belletix.airconditioner.ui.manage.ManageRecyclerViewAdapter adapter);

  @Nullable
  public com.belletix.airconditioner.ui.manage.ManageRecyclerViewAdapter getAdapter() {
    return adapter;
  }
}
