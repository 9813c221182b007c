/*
 * Runs the combined login and register screen with a tab switch driven by the view model. The
 * agreement line gets a clickable link to the privacy page. On the first launch an agreement
 * dialog opens for a result, and an accepted result stores a preference flag so the dialog is
 * skipped later. The agreed flag in the view model is set from that result, from the stored flag,
 * or from the checkbox. Tab, code-sent and submit events from the view model change the text
 * styles, start the countdown or hide the keyboard.
 */
package com.belletix.airconditioner.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.util.ActivityHelper;
import app.util.AppUtils;

import com.belletix.airconditioner.R;
import com.belletix.airconditioner.app.AppViewModelFactory;
import com.belletix.airconditioner.databinding.ActivityLoginBinding;
import com.belletix.airconditioner.ui.other.AgreementDialogActivity;
import com.belletix.airconditioner.ui.other.PrivacyAgreementActivity;

import me.goldze.mvvmhabit.utils.SPUtils;

import me.goldze.mvvmhabit.base.BaseActivity;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {

    /**
     * Request code that matches the agreement dialog's result in onActivityResult to this launch.
     */
    public static final int AGREENMENT_REQUEST_CODE = 12;

    @Override
    public void initData() {
        super.initData();
        // Characters from index 7 to the end of the label become a link. The label text must be
        // longer than 7 characters or setSpan fails.
        String text = binding.readAgreementTv.getText().toString();
        Spannable styledText = new SpannableString(text);
        // Clicking the link opens the privacy page. updateDrawState draws the link blue and
        // underlined instead of in the theme's link colour.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(PrivacyAgreementActivity.class);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(true);
            }
        };
        styledText.setSpan(clickableSpan, 7, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.readAgreementTv.setText(styledText);
        binding.readAgreementTv.setMovementMethod(LinkMovementMethod.getInstance());

        // show the agreement dialog until the user agrees
        if (SPUtils.getInstance().getBoolean("IsFirstIn", true)) {
            // "IsFirstIn" defaults to true when it was never stored, so a fresh install always
            // shows the dialog. It is only cleared in onActivityResult.
            startActivityForResult(new Intent(this, AgreementDialogActivity.class), AGREENMENT_REQUEST_CODE);
        } else {
            viewModel.agreed.set(true);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        ActivityHelper.setStatusBar(this);

        // Each tab observer reads the event's current value and acts only when it is true, so a
        // false value changes nothing.
        viewModel.uiEvents.loginTabEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The active tab gets 16sp bold and the other tab 14sp normal. The cursor moves to
                // the end of any phone number already entered.
                if (viewModel.uiEvents.loginTabEvent.getValue()) {
                    binding.loginTabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    binding.loginTabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    binding.registerTabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    binding.registerTabView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    binding.phoneEditText.setSelection(binding.phoneEditText.getText().toString().length());
                }
            }
        });

        // Switching to register also clears the confirm-password field, so a value from before the
        // switch does not carry over.
        viewModel.uiEvents.registerTabEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (viewModel.uiEvents.registerTabEvent.getValue()) {
                    binding.registerTabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    binding.registerTabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    binding.loginTabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    binding.loginTabView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    binding.confirmPasswordEditText.setText("");
                }
            }
        });

        // Starts the resend countdown only when the view model reports the code as sent.
        viewModel.uiEvents.codeSentEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (viewModel.uiEvents.codeSentEvent.getValue()) {
                    binding.sendCodeButton.startCountDown();
                }
            }
        });

        // Hides the keyboard after a submit, using the application context and the root view.
        viewModel.uiEvents.submitDoneEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (viewModel.uiEvents.submitDoneEvent.getValue()) {
                    AppUtils.hideKeyboard(getApplicationContext(), binding.getRoot());
                }
            }
        });

        // The checkbox can turn agreed on or off at any time, independent of the stored
        // first-launch flag.
        binding.agreedCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            viewModel.agreed.set(isChecked);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result clears "IsFirstIn" and sets agreed. A cancelled dialog leaves agreed
        // unchanged and the flag still true, so the dialog appears again on the next launch.
        if (resultCode == RESULT_OK && requestCode == AGREENMENT_REQUEST_CODE) {
            SPUtils.getInstance().put("IsFirstIn", false);
            viewModel.agreed.set(true);
        }
    }


    @Override
    public LoginViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getApplication())).get(LoginViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return 3;
    }
}
