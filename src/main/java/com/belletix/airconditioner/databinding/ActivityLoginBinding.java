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
  public final TextView confirmLabel;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final CountdownButton sendCodeButton;

  @NonNull
  public final TextView loginTabView;

  @NonNull
  public final EditText accountEditText;

  @NonNull
  public final EditText verifyCodeEditText;

  @NonNull
  public final EditText inviteCodeEditText;

  @NonNull
  public final TextView registerTabView;

  @NonNull
  public final TextView nicknameTextView;

  @NonNull
  public final CheckBox agreedCheckBox;

  @NonNull
  public final TextView readAgreementTv;

  @Bindable
  public LoginViewModel mViewModel;

  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmLabel, LinearLayout agreementLayout, EditText phoneEditText,
      TextView submitButton, CountdownButton sendCodeButton, TextView loginTabView,
      EditText accountEditText, EditText verifyCodeEditText, EditText inviteCodeEditText,
      TextView registerTabView, TextView nicknameTextView, CheckBox agreedCheckBox,
      TextView readAgreementTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmLabel = confirmLabel;
    this.agreementLayout = agreementLayout;
    this.phoneEditText = phoneEditText;
    this.submitButton = submitButton;
    this.sendCodeButton = sendCodeButton;
    this.loginTabView = loginTabView;
    this.accountEditText = accountEditText;
    this.verifyCodeEditText = verifyCodeEditText;
    this.inviteCodeEditText = inviteCodeEditText;
    this.registerTabView = registerTabView;
    this.nicknameTextView = nicknameTextView;
    this.agreedCheckBox = agreedCheckBox;
    this.readAgreementTv = readAgreementTv;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
