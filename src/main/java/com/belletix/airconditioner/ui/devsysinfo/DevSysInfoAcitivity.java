/*
 * Runs the system-info screen. It binds the layout, gets its view model from the app-wide factory
 * and sets the page title once data is initialised. It also turns the view model's login event
 * into a password dialog. When the confirm button is pressed, the trimmed input goes back to the
 * view model's login, which does the request and any navigation.
 */
package com.belletix.airconditioner.ui.devsysinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.widget.CommonDialog;
import app.util.ActivityHelper;

import com.belletix.airconditioner.R;
import com.belletix.airconditioner.app.AppViewModelFactory;
import com.belletix.airconditioner.databinding.ActivityDevSysInfoBinding;

import me.goldze.mvvmhabit.utils.ToastUtils;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 系统信息页面
 */
public class DevSysInfoAcitivity extends BaseActivity<ActivityDevSysInfoBinding, DevSysViewModel>{

    /**
     * The dialog and its input field are kept as fields because the button listeners are created
     * before both exist and read them only when pressed. Each new showing replaces both.
     */
    public CommonDialog manageLoginDialog;
    public EditText mDialogInputEt;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_dev_sys_info;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.showSystemInfoTitle();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        ActivityHelper.setStatusBar(this, R.mipmap.tool_bar_bg);

        // Every event from the view model builds and shows a fresh dialog. The Boolean payload is
        // not used.
        viewModel.uiEvents.showLoginDialogEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                showManageLoginDialog();
            }
        });
    }

    @Override
    public DevSysViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this.getApplication());
        return ViewModelProviders.of(this, factory).get(DevSysViewModel.class);
    }

    private void showManageLoginDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setStyle(R.style.Dialog);
        builder.setCancelable(true);
        builder.setLayout(R.layout.dialog_manage_login_layout);
        builder.setClickListener(R.id.cancel_btn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                manageLoginDialog.dismiss();
            }
        });
        builder.setClickListener(R.id.confirm_btn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the input is empty or only whitespace, the dialog stays open and a toast asks
                // for the password. Otherwise login starts and the dialog closes at once, without
                // waiting for the result.
                String password = mDialogInputEt.getText().toString().trim();
                if (!TextUtils.isEmpty(password)) {
                    viewModel.login(password);
                    manageLoginDialog.dismiss();
                } else {
                    ToastUtils.showShort("请输入密码");
                }
            }
        });
        manageLoginDialog = builder.build();
        manageLoginDialog.show();

        // The input field is looked up only after show(), when the dialog's views exist. The
        // confirm listener depends on this field being set before any button press.
        mDialogInputEt = manageLoginDialog.findViewById(R.id.dialog_input_et);

        // Places the cursor at the trimmed text length. An empty field gives position 0.
        mDialogInputEt.setSelection(mDialogInputEt.getText().toString().trim().length());
    }
}
