package com.belletix.airconditioner.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belletix.airconditioner.ui.login.LoginViewModel;
import com.belletix.airconditioner.widget.CountdownButton;

/**
 * Holds the login screen's views and the bound viewModel variable. The constructor takes the views
 * in the order ActivityLoginBindingImpl passes them; the last five without a binding expression are
 * the ones found by id (login_alipay_iv, login_other_type_ll, login_rl, login_wechat_iv,
 * read_agreement_tv).
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmLabel;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final ImageView loginAlipayIv;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final CountdownButton sendCodeButton;

  @NonNull
  public final TextView loginTabView;

  @NonNull
  public final LinearLayout loginOtherTypeLl;

  @NonNull
  public final EditText accountEditText;

  @NonNull
  public final EditText verifyCodeEditText;

  @NonNull
  public final EditText inviteCodeEditText;

  @NonNull
  public final TextView registerTabView;

  @NonNull
  public final RelativeLayout loginRl;

  @NonNull
  public final TextView nicknameTextView;

  @NonNull
  public final ImageView loginWechatIv;

  @NonNull
  public final CheckBox agreedCheckBox;

  @NonNull
  public final TextView readAgreementTv;

  @Bindable
  public LoginViewModel mViewModel;

  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmLabel, LinearLayout agreementLayout, ImageView loginAlipayIv,
      EditText phoneEditText, TextView submitButton, CountdownButton sendCodeButton,
      TextView loginTabView, LinearLayout loginOtherTypeLl, EditText accountEditText,
      EditText verifyCodeEditText, EditText inviteCodeEditText, TextView registerTabView,
      RelativeLayout loginRl, TextView nicknameTextView, ImageView loginWechatIv,
      CheckBox agreedCheckBox, TextView readAgreementTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmLabel = confirmLabel;
    this.agreementLayout = agreementLayout;
    this.loginAlipayIv = loginAlipayIv;
    this.phoneEditText = phoneEditText;
    this.submitButton = submitButton;
    this.sendCodeButton = sendCodeButton;
    this.loginTabView = loginTabView;
    this.loginOtherTypeLl = loginOtherTypeLl;
    this.accountEditText = accountEditText;
    this.verifyCodeEditText = verifyCodeEditText;
    this.inviteCodeEditText = inviteCodeEditText;
    this.registerTabView = registerTabView;
    this.loginRl = loginRl;
    this.nicknameTextView = nicknameTextView;
    this.loginWechatIv = loginWechatIv;
    this.agreedCheckBox = agreedCheckBox;
    this.readAgreementTv = readAgreementTv;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }
}
