/*
 * Shows the forgot-password screen, which is bound to a ForgetPwdViewModel from the app's view
 * model factory. It makes the toolbar transparent, tints the status bar, and starts the send-code
 * button's countdown whenever the view model fires its countdown event.
 */
package com.belletix.airconditioner.ui.login;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.util.ActivityHelper;

import com.belletix.airconditioner.R;
import com.belletix.airconditioner.app.AppViewModelFactory;
import com.belletix.airconditioner.databinding.ActivityForgetPwdBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends BaseActivity<ActivityForgetPwdBinding, ForgetPwdViewModel> {
    @Override
    public void initData() {
        super.initData();
        // The toolbar comes from an included layout, so its view is reached through
        // binding.toolbar.toolbar.
        binding.toolbar.toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        ActivityHelper.setStatusBar(this, getResources().getColor(R.color.colorBuleLight));
        // The view model fires this only after the phone number passes its checks, so an empty or
        // invalid number never starts the countdown.
        viewModel.events.countDownEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                binding.sendCodeButton.startCountDown();
            }
        });
    }

    @Override
    public ForgetPwdViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        // Lets the factory supply the UserRepository that the ForgetPwdViewModel constructor
        // needs.
        return ViewModelProviders.of(this, factory).get(ForgetPwdViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return 3;
    }
}
