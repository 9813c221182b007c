/*
 * Holds the privacy-agreement layout's toolbar binding, progress bar and web view, plus a bindable
 * PrivacyAgreementViewModel. The constructor makes the toolbar binding a contained binding of this
 * one.
 */
package com.belletix.airconditioner.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belletix.airconditioner.ui.other.PrivacyAgreementViewModel;

public abstract class ActivityPrivacyAgreementBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolbarBinding;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  @Bindable
  public PrivacyAgreementViewModel viewModel;

  public ActivityPrivacyAgreementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutToolbarBinding toolbarBinding, ProgressBar progressBar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    // Registering toolbarBinding as contained routes its rebind requests through this binding.
    setContainedBinding(this.toolbarBinding);
    this.progressBar = progressBar;
    this.webView = webView;
  }
}
