/*
 * Toolbar view model for the privacy page; its one added step sets the fixed title, called by
 * PrivacyAgreementActivity from initData.
 */
package com.belletix.airconditioner.ui.other;

import android.app.Application;

import androidx.annotation.NonNull;

import app.data.UserRepository;

import com.belletix.airconditioner.ui.base.viewmodel.ToolbarViewModel;

public class PrivacyAgreementViewModel extends ToolbarViewModel<UserRepository> {
    public PrivacyAgreementViewModel(@NonNull Application application, UserRepository repository) {
        super(application, repository);
    }

    public void initToolbarTitle(){
        setTitle("隐私协议");
    }
}
