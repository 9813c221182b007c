/*
 * Abstract binding for the shared toolbar layout. Its constructor sets, once, final fields for the
 * Toolbar, the back and menu images, the title and menu text views, and the count of observed
 * fields. It also holds the bound ToolbarViewModel. setViewModel is left abstract, so the concrete
 * subclass decides which dirty bits a new view model sets and when the views are rebound.
 */
package com.belletix.airconditioner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belletix.airconditioner.ui.base.viewmodel.ToolbarViewModel;

public abstract class LayoutToolbarBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView menuTextView;

  @NonNull
  public final TextView titleTextView;

  @Bindable
  public ToolbarViewModel mViewModel;

  public LayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ImageView menuImage, Toolbar toolbar, TextView menuTextView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.menuImage = menuImage;
    this.toolbar = toolbar;
    this.menuTextView = menuTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Implementations must both store the model in mViewModel and schedule a rebind; storing it
   * alone would leave the views stale.
   */
  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);
}
