/*
 * Declares the view references and the bindable PersonalViewModel for the personal screen's
 * binding. The constructor stores the views handed in by a subclass and links the included toolbar
 * binding to this one.
 */
package com.belletix.airconditioner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belletix.airconditioner.ui.personal.PersonalViewModel;
import com.belletix.airconditioner.widget.CircleImageView;

public abstract class ActivityPersonalBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView headImageView;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final TextView nicknameView;

  @NonNull
  public final LayoutToolbarBinding toolbarBinding;

  @Bindable
  public PersonalViewModel viewModel;

  public ActivityPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView headImageView, RelativeLayout headLayout, RelativeLayout nameLayout,
      TextView nicknameView, ImageView editHeadImageView, ImageView editNameImageView,
      LayoutToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImageView = headImageView;
    this.headLayout = headLayout;
    this.nameLayout = nameLayout;
    this.nicknameView = nicknameView;
    this.toolbarBinding = toolbarBinding;
    // Registers toolbarBinding as contained in this binding, so its rebind requests are routed
    // through this binding instead of being scheduled separately.
    setContainedBinding(this.toolbarBinding);
  }
}
