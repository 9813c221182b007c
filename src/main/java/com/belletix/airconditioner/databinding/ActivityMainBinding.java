/*
 * Base type for the main screen's binding, exposing the bottom tab strip found in the layout. The
 * concrete subclass supplies the views.
 */
package com.belletix.airconditioner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {

  @NonNull
  public final PageNavigationView pagerBottomTab;
  /**
   * Of the three views passed in, only pagerBottomTab is kept as a field.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.view.View bottomLine
    , android.widget.FrameLayout frameLayout
    , me.majiajie.pagerbottomtabstrip.PageNavigationView pagerBottomTab
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagerBottomTab = pagerBottomTab;
  }

}
