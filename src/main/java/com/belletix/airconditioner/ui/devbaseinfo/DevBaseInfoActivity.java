/*
 * Screen that shows live device status and manufacture info from DevBaseInfoViewModel. It obtains
 * the view model through the app factory, sets the toolbar title during initData, and paints the
 * status bar background when the view observers are set up.
 */
package com.belletix.airconditioner.ui.devbaseinfo;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import app.util.ActivityHelper;

import com.belletix.airconditioner.R;
import com.belletix.airconditioner.app.AppViewModelFactory;
import com.belletix.airconditioner.databinding.ActivityDevBaseInfoBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

public class DevBaseInfoActivity extends BaseActivity<ActivityDevBaseInfoBinding, DevBaseInfoViewModel> {
    @Override
    public void initData() {
        super.initData();

        // The title is set here, not in the view model's constructor, because the constructor is
        // shared with no title of its own.
        viewModel.setBaseInfoTitle();

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        ActivityHelper.setStatusBar(this, R.mipmap.tool_bar_bg);


    }

    @Override
    public int initVariableId() {
        // Data-binding variable id under which the base activity attaches the view model, so it
        // must match the layout's generated variable id.
        return 3;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_dev_base_info;
    }

    @Override
    public DevBaseInfoViewModel initViewModel() {
        // The factory builds the view model with its UserRepository, which is needed for the
        // device MAC.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(DevBaseInfoViewModel.class);
    }

}
