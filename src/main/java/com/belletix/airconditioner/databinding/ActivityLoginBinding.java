/*
 * Gives the login screen typed, non-null references to its thirteen views, plus the LoginViewModel
 * variable that binding expressions read. A concrete subclass passes the views in through the
 * constructor and implements setViewModel, which is left abstract here. The view fields are final,
 * so the set of views is fixed once the binding is built.
 */
package com.belletix.airconditioner.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belletix.airconditioner.ui.login.LoginViewModel;
import com.belletix.airconditioner.widget.CountdownButton;

/**
 * Holds the login screen's views and the bound viewModel variable. The constructor takes the views
 * in the order ActivityLoginBindingImpl passes them; the last, without a binding expression, is
 * found by id (read_agreement_tv).
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView forgetPasswordLabel;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final CountdownButton sendCodeButton;

  @NonNull
  public final TextView loginTabView;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final EditText confirmPasswordEditText;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextView registerTabView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final CheckBox agreedCheckBox;

  @NonNull
  public final TextView readAgreementTv;

  @Bindable
  public LoginViewModel mViewModel;

  /**
   * The view parameters are positional, and several share a type: six are TextViews and four are
   * EditTexts. Their order must match the caller's order exactly, since a swap would still compile
   * but would bind the wrong view.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView forgetPasswordLabel, LinearLayout agreementLayout, EditText codeEditText,
      TextView submitButton, CountdownButton sendCodeButton, TextView loginTabView,
      EditText phoneEditText, EditText confirmPasswordEditText, EditText passwordEditText,
      TextView registerTabView, TextView titleTextView, CheckBox agreedCheckBox,
      TextView readAgreementTv) {
    // The base class receives the binding component, the root view and the count of observed local
    // fields before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.forgetPasswordLabel = forgetPasswordLabel;
    this.agreementLayout = agreementLayout;
    this.codeEditText = codeEditText;
    this.submitButton = submitButton;
    this.sendCodeButton = sendCodeButton;
    this.loginTabView = loginTabView;
    this.phoneEditText = phoneEditText;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.passwordEditText = passwordEditText;
    this.registerTabView = registerTabView;
    this.titleTextView = titleTextView;
    this.agreedCheckBox = agreedCheckBox;
    this.readAgreementTv = readAgreementTv;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
