package com.belletix.airconditioner.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belletix.airconditioner.ui.errorinfo.ErrorInfoViewModel;
import com.belletix.airconditioner.widget.CustomizeScrollView;

/**
 * Holds the fault screen's id views (the tab header and the row list) and the bound viewModel
 * variable. The included toolbar has no id, so the Impl keeps it itself.
 */
public abstract class ActivityErrorInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final RecyclerView headRecyclerView;

  @NonNull
  public final CustomizeScrollView headScrollView;

  @Bindable
  public ErrorInfoViewModel mViewModel;

  public ActivityErrorInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView contentRecyclerView, LinearLayout headLayout, RecyclerView headRecyclerView,
      CustomizeScrollView headScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRecyclerView = contentRecyclerView;
    this.headLayout = headLayout;
    this.headRecyclerView = headRecyclerView;
    this.headScrollView = headScrollView;
  }

  public abstract void setViewModel(@Nullable ErrorInfoViewModel viewModel);
}
