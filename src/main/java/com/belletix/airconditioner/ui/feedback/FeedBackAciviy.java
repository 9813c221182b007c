/*
 * Hosts the feedback screen. It inflates its layout, gets FeedBackModel from the app view model
 * factory, and sets the toolbar title once the base data setup has run.
 */
package com.belletix.airconditioner.ui.feedback;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.belletix.airconditioner.R;
import com.belletix.airconditioner.app.AppViewModelFactory;
import com.belletix.airconditioner.databinding.ActivityFeedbackBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

public class FeedBackAciviy extends BaseActivity<ActivityFeedbackBinding, FeedBackModel> {

    @Override
    public void initData() {
        super.initData();
        viewModel.initToolbar();
    }

    @Override
    public FeedBackModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getApplication())).get(FeedBackModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public int initVariableId() {
        // Binding variable id under which BaseActivity attaches the view model to the layout. It
        // must match the view model variable declared in activity_feedback.
        return 3;
    }
}
