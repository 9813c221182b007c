/*
 * Keeps the login screen's views and a LoginViewModel in sync through data binding. Each
 * observable field of the view model owns a local slot and one dirty bit. When a field changes,
 * its onChangeViewModel handler sets that bit, and executeBindings later re-reads only the flagged
 * fields and pushes them to the views. The six inverse listeners work the other way, copying
 * edited text back into the matching ObservableField. Bit 0x2000 marks a new view model and bit
 * 0x4000 a full refresh; both force every field to be re-read, but only the full refresh installs
 * the text watchers.
 */
package com.belletix.airconditioner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belletix.airconditioner.R;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Every read and write of mDirtyFlags in this class happens under synchronized(this), so handlers
 * on other threads and executeBindings never lose each other's bits.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that have no binding expression to slots 13 to 17 of the bindings
     * array. Slots 0 to 12 hold the root and the views whose tags were set by the layout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.login_rl, 13);
        sViewsWithIds.put(R.id.read_agreement_tv, 14);
        sViewsWithIds.put(R.id.login_other_type_ll, 15);
        sViewsWithIds.put(R.id.login_wechat_iv, 16);
        sViewsWithIds.put(R.id.login_alipay_iv, 17);
    }
    /**
     * Slot 0 of the bindings array, which is the inflated root.
     */
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    // Inverse binding listeners: copy the edited text back into the view model
    public androidx.databinding.InverseBindingListener codeTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeEditText);
            com.belletix.airconditioner.ui.login.LoginViewModel viewModel = mViewModel;
            androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelCodeJavaLangObjectNull = false;

            // If the view model or its code field is null, the edit is dropped and the text lives
            // only in the view.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCode = viewModel.code;

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {

                    // Setting the field notifies its callbacks, which reach onChangeViewModelCode
                    // and set bit 0x100, so executeBindings writes the same text back to
                    // codeEditText. TextViewBindingAdapter.setText skips text equal to the current
                    // content, which ends that round trip.
                    viewModelCode.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Built the same way as codeTextListener, but for the buttonText field. Its watcher is
     * attached in the 0x4000 block of executeBindings.
     */
    public androidx.databinding.InverseBindingListener submitButtonTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // This reads submitButton, the same view executeBindings fills from buttonText, so the
            // value round-trips through one view.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(submitButton);
            androidx.databinding.ObservableField<java.lang.String> viewModelButtonText = null;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelButtonTextJavaLangObjectNull = false;
            com.belletix.airconditioner.ui.login.LoginViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelButtonText = viewModel.buttonText;

                viewModelButtonTextJavaLangObjectNull = (viewModelButtonText) != (null);
                if (viewModelButtonTextJavaLangObjectNull) {

                    // This write sets bit 0x200, whose block re-applies buttonText to
                    // submitButton.
                    viewModelButtonText.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies phoneEditText into phone. The echo back to the view runs through bit 0x20.
     */
    public androidx.databinding.InverseBindingListener phoneTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEditText);
            boolean viewModelJavaLangObjectNull = false;
            com.belletix.airconditioner.ui.login.LoginViewModel viewModel = mViewModel;
            boolean viewModelPhoneJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhone = viewModel.phone;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {

                    viewModelPhone.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies confirmPasswordEditText into confirmPassword, echoed through bit 0x400. Setting the
     * hint from passwordHint does not fire this listener, because a hint change is not a text
     * change.
     */
    public androidx.databinding.InverseBindingListener confirmPasswordTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmPasswordEditText);
            boolean viewModelConfirmPasswordJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
            boolean viewModelJavaLangObjectNull = false;
            com.belletix.airconditioner.ui.login.LoginViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelConfirmPassword = viewModel.confirmPassword;

                viewModelConfirmPasswordJavaLangObjectNull = (viewModelConfirmPassword) != (null);
                if (viewModelConfirmPasswordJavaLangObjectNull) {

                    viewModelConfirmPassword.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies passwordEditText into password, echoed through slot 2 and bit 0x4.
     */
    public androidx.databinding.InverseBindingListener passwordTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText);
            com.belletix.airconditioner.ui.login.LoginViewModel viewModel = mViewModel;
            boolean viewModelPasswordJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {

                    viewModelPassword.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * titleTextView also carries a watcher, so every setText on it, including the one
     * executeBindings makes under bit 0x40, calls this listener. It then stores the same string
     * back into title.
     */
    public androidx.databinding.InverseBindingListener titleTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleTextView);
            boolean viewModelJavaLangObjectNull = false;
            com.belletix.airconditioner.ui.login.LoginViewModel viewModel = mViewModel;
            androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
            boolean viewModelTitleJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelTitle = viewModel.title;

                viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                if (viewModelTitleJavaLangObjectNull) {

                    viewModelTitle.set(callbackArg_0);
                }
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills an 18-slot array from the layout tags and
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the count of observable local slots. It matches the registrations 0 to 12 in
        // executeBindings and the cases in onFieldChange. The last argument is slot 14, the view
        // mapped from read_agreement_tv.
        super(bindingComponent, root, 13
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (com.belletix.airconditioner.widget.CountdownButton) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the marker tags that mapBindings used to find each view.
        this.forgetPasswordLabel.setTag(null);
        this.agreementLayout.setTag(null);
        this.codeEditText.setTag(null);
        this.submitButton.setTag(null);
        this.sendCodeButton.setTag(null);
        this.loginTabView.setTag(null);
        this.phoneEditText.setTag(null);
        this.confirmPasswordEditText.setTag(null);
        this.passwordEditText.setTag(null);
        this.registerTabView.setTag(null);
        this.titleTextView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.agreedCheckBox.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // Leaves only bit 0x4000 set, so the first executeBindings reads every field and installs
        // the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x4000 alone already makes every block in
                // executeBindings run, so any other pending bit would add nothing.
                mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings for a later pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the 0x4000 left by invalidateAll before the first pass
            // has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 3 is handled, as the view model. Every other id returns false so
            // the caller knows the layout has no such variable.
            if (3 == variableId) {
                // A null value passes the cast. Any object that is not a LoginViewModel throws
                // ClassCastException.
                setViewModel((com.belletix.airconditioner.ui.login.LoginViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable com.belletix.airconditioner.ui.login.LoginViewModel ViewModel) {
        // The field is assigned before the bit is set, so the next executeBindings sees the new
        // model. A null model makes every bound view fall back to 0, null or false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2000 re-reads and re-registers every observable against the new model and also
            // rebinds the click commands.
            mDirtyFlags |= 0x2000L;
        }
        // Notifies listeners on this binding that property 3 changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration. For example,
        // slot 8 is code, so a change there reaches onChangeViewModelCode and sets bit 0x100. An
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCodeInputVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelAgreementVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSendCodeVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelPasswordHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelPasswordVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelConfirmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelForgetPasswordVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelAgreed((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler sets bit 1 shifted left by its slot number, so slot 0 gives 0x1 and slot 12,
     * agreed, gives 0x1000.
     */
    public final boolean onChangeViewModelCodeInputVisibility(androidx.databinding.ObservableInt ViewModelCodeInputVisibility, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks the slot dirty. Returning true
        // is what makes the base class request a rebind, and other ids return false with no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAgreementVisibility(androidx.databinding.ObservableInt ViewModelAgreementVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 belongs to slot 2, which executeBindings registers for password,
                    // so this bit re-reads password.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSendCodeVisibility(androidx.databinding.ObservableInt ViewModelSendCodeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPasswordHint(androidx.databinding.ObservableField<java.lang.String> ViewModelPasswordHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPasswordVisibility(androidx.databinding.ObservableInt ViewModelPasswordVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCode(androidx.databinding.ObservableField<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelConfirmPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelForgetPasswordVisibility(androidx.databinding.ObservableInt ViewModelForgetPasswordVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Its bit 0x1000 is the highest per-field bit, right below 0x2000 and 0x4000.
     */
    public final boolean onChangeViewModelAgreed(androidx.databinding.ObservableBoolean ViewModelAgreed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives during the pass sets
        // fresh bits and requests another rebind instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, and every block below uses this local copy.
        com.belletix.airconditioner.ui.login.LoginViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelCodeInputVisibility = null;
        // These defaults are what the views receive when the view model or a field is null:
        // visibility 0, which is View.VISIBLE, null text and unchecked.
        int codeInputVisibility = 0;
        androidx.databinding.ObservableInt viewModelAgreementVisibility = null;
        int agreementVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        java.lang.String password = null;
        androidx.databinding.ObservableInt viewModelSendCodeVisibility = null;
        int sendCodeVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelPasswordHint = null;
        java.lang.String passwordHint = null;
        BindingCommand viewModelRegisterTabCommand = null;
        BindingCommand viewModelForgetPasswordCommand = null;
        BindingCommand viewModelSubmitCommand = null;
        BindingCommand viewModelSendCodeCommand = null;
        BindingCommand viewModelLoginTabCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        java.lang.String phone = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String title = null;
        androidx.databinding.ObservableInt viewModelPasswordVisibility = null;
        int passwordVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
        java.lang.String code = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelButtonText = null;
        java.lang.String buttonText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
        java.lang.String confirmPassword = null;
        androidx.databinding.ObservableInt viewModelForgetPasswordVisibility = null;
        int forgetPasswordVisibility = 0;
        androidx.databinding.ObservableBoolean viewModelAgreed = null;
        boolean agreed = false;

        // 0x7fff covers all 15 bits. Every later mask lies inside it, so with no bit set neither
        // the reads nor the view writes run.
        if ((dirtyFlags & 0x7fffL) != 0) {

            // Each block runs for its own bit, for 0x2000 or for 0x4000. For example, a change to
            // code sets only 0x100, so just the 0x6100 blocks run.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModel != null) {
                        viewModelCodeInputVisibility = viewModel.codeInputVisibility;
                    }
                    // Moves slot 0 onto the current observable and drops the listener on the
                    // previous one. With null, it only unregisters the slot.
                    updateRegistration(0, viewModelCodeInputVisibility);

                    if (viewModelCodeInputVisibility != null) {
                        // The value is read after registering, so a change made after this point
                        // still sets bit 0x1 for the next pass.
                        codeInputVisibility = viewModelCodeInputVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        viewModelAgreementVisibility = viewModel.agreementVisibility;
                    }
                    updateRegistration(1, viewModelAgreementVisibility);

                    if (viewModelAgreementVisibility != null) {
                        agreementVisibility = viewModelAgreementVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        viewModelPassword = viewModel.password;
                    }
                    updateRegistration(2, viewModelPassword);

                    if (viewModelPassword != null) {
                        password = viewModelPassword.get();
                    }
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModel != null) {
                        viewModelSendCodeVisibility = viewModel.sendCodeVisibility;
                    }
                    updateRegistration(3, viewModelSendCodeVisibility);

                    if (viewModelSendCodeVisibility != null) {
                        sendCodeVisibility = viewModelSendCodeVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewModel != null) {
                        viewModelPasswordHint = viewModel.passwordHint;
                    }
                    updateRegistration(4, viewModelPasswordHint);

                    if (viewModelPasswordHint != null) {
                        passwordHint = viewModelPasswordHint.get();
                    }
            }
            // Commands are plain fields that are never registered. They are refreshed only under
            // 0x2000 or 0x4000, so replacing a command object on the same model does not rebind
            // the click. A null model leaves all five null.
            if (((dirtyFlags & 0x6000L) != 0) && viewModel != null) {

                    viewModelRegisterTabCommand = viewModel.registerTabCommand;
                    viewModelForgetPasswordCommand = viewModel.forgetPasswordCommand;
                    viewModelSubmitCommand = viewModel.submitCommand;
                    viewModelLoginTabCommand = viewModel.loginTabCommand;
                    viewModelSendCodeCommand = viewModel.sendCodeCommand;
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        viewModelPhone = viewModel.phone;
                    }
                    updateRegistration(5, viewModelPhone);

                    if (viewModelPhone != null) {
                        phone = viewModelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(6, viewModelTitle);

                    if (viewModelTitle != null) {
                        title = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        viewModelPasswordVisibility = viewModel.passwordVisibility;
                    }
                    updateRegistration(7, viewModelPasswordVisibility);

                    if (viewModelPasswordVisibility != null) {
                        passwordVisibility = viewModelPasswordVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        viewModelCode = viewModel.code;
                    }
                    updateRegistration(8, viewModelCode);

                    if (viewModelCode != null) {
                        code = viewModelCode.get();
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewModel != null) {
                        viewModelButtonText = viewModel.buttonText;
                    }
                    updateRegistration(9, viewModelButtonText);

                    if (viewModelButtonText != null) {
                        buttonText = viewModelButtonText.get();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        viewModelConfirmPassword = viewModel.confirmPassword;
                    }
                    updateRegistration(10, viewModelConfirmPassword);

                    if (viewModelConfirmPassword != null) {
                        confirmPassword = viewModelConfirmPassword.get();
                    }
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (viewModel != null) {
                        viewModelForgetPasswordVisibility = viewModel.forgetPasswordVisibility;
                    }
                    updateRegistration(11, viewModelForgetPasswordVisibility);

                    if (viewModelForgetPasswordVisibility != null) {
                        forgetPasswordVisibility = viewModelForgetPasswordVisibility.get();
                    }
            }
            // 0x7000 is 0x1000, 0x2000 and 0x4000 combined, the same pattern as the other blocks,
            // which is written out in full here.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (viewModel != null) {
                        viewModelAgreed = viewModel.agreed;
                    }
                    updateRegistration(12, viewModelAgreed);

                    if (viewModelAgreed != null) {
                        agreed = viewModelAgreed.get();
                    }
            }
        }
        // Views are written only after all reads. Each write uses the same mask as its read block,
        // so a view changes only when its value was just re-read.
        if ((dirtyFlags & 0x6800L) != 0) {

            this.forgetPasswordLabel.setVisibility(forgetPasswordVisibility);
        }
        if ((dirtyFlags & 0x6000L) != 0) {

            // Each click view gets whatever command was read, null included.
            ViewAdapter.onClickCommand(this.forgetPasswordLabel, viewModelForgetPasswordCommand, false);
            ViewAdapter.onClickCommand(this.submitButton, viewModelSubmitCommand, false);
            ViewAdapter.onClickCommand(this.sendCodeButton, viewModelSendCodeCommand, false);
            ViewAdapter.onClickCommand(this.loginTabView, viewModelLoginTabCommand, false);
            ViewAdapter.onClickCommand(this.registerTabView, viewModelRegisterTabCommand, false);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            this.agreementLayout.setVisibility(agreementVisibility);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            // Echoes from the inverse listeners reach this call with text equal to the view's
            // current text, and setText then leaves the view unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEditText, code);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // The int goes straight to setVisibility, so the view model must hold View visibility
            // constants.
            this.codeEditText.setVisibility(codeInputVisibility);
        }
        if ((dirtyFlags & 0x4000L) != 0) {

            // Runs only under 0x4000. Each call replaces the watcher it installed before on that
            // view. setViewModel does not reinstall watchers, and it does not need to, because the
            // listeners look up mViewModel on each change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeTextListener);
            // submitButton gets the listener that writes buttonText, matching the buttonText it
            // receives below.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.submitButton, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, submitButtonTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleTextView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleTextListener);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, buttonText);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            this.sendCodeButton.setVisibility(sendCodeVisibility);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEditText, phone);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            // passwordHint becomes the hint of confirmPasswordEditText, not of passwordEditText.
            this.confirmPasswordEditText.setHint(passwordHint);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordEditText, confirmPassword);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            // passwordVisibility shows or hides passwordEditText only.
            this.passwordEditText.setVisibility(passwordVisibility);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, password);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, title);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            // One way only: this class installs no listener that copies checkbox taps back into
            // agreed.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreedCheckBox, agreed);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
