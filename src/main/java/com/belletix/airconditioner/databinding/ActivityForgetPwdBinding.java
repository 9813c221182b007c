/*
 * Base type for a binding holding a ForgetPwdViewModel variable and the views its subclass maps
 * from the layout. These are the included toolbar binding, four EditText fields for phone, code,
 * password and confirmation, and a CountdownButton. The constructor stores those views and
 * registers the toolbar as a contained child binding.
 */
package com.belletix.airconditioner.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belletix.airconditioner.ui.login.ForgetPwdViewModel;
import com.belletix.airconditioner.widget.CountdownButton;

public abstract class ActivityForgetPwdBinding extends ViewDataBinding {

    @Bindable
    public ForgetPwdViewModel mViewModel;
    @NonNull
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final CountdownButton sendCodeButton;
    @NonNull
    public final EditText codeEdit;
    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final EditText confirmPasswordEdit;

    public ActivityForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout contentLayout
        , LayoutToolbarBinding toolbar
        , EditText phoneEdit
        , CountdownButton sendCodeButton
        , EditText codeEdit
        , EditText passwordEdit
        , EditText confirmPasswordEdit
    ) {
        // The local field count goes straight to ViewDataBinding, which sizes its table of
        // observed-field slots from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
        this.phoneEdit = phoneEdit;
        this.sendCodeButton = sendCodeButton;
        this.codeEdit = codeEdit;
        this.passwordEdit = passwordEdit;
        this.confirmPasswordEdit = confirmPasswordEdit;
    }

}
