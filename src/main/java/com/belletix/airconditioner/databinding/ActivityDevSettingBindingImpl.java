/*
 * Keeps the settings screen's views in step with a DevSettingViewModel through a dirty-bit scheme.
 * setViewModel and the four onChange handlers only OR bits into mDirtyFlags under the object lock,
 * and the setter also asks for a rebind. executeBindings later takes and clears those bits in one
 * locked step. It then reads only the view-model members whose own bit, the view-model bit or the
 * full-rebind bit is set, re-registers observers on the observable fields, and writes the results
 * to the views. The included toolbar binding is invalidated, given the lifecycle owner, handed
 * viewModel.self and executed in the same pass, so parent and child never drift apart.
 */
package com.belletix.airconditioner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binds activity_dev_setting: slot 0 root, 1 voltage text, 2 temperature-difference text, 3 the voice
 * wake switch, 4-8 the rows that open base info, system info, voice aide, fault info and firmware,
 * 9 the included toolbar, 10 and 11 the two seek bars (by id). Bit 0x1 toolbar, 0x2 voltageText,
 * 0x4 tempDiffText, 0x8 voiceWakeOn, 0x10 viewModel, 0x20 full rebind.
 */
public class ActivityDevSettingBindingImpl extends ActivityDevSettingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 12 slots mapBindings fills. The include entry says the toolbar layout sits
        // inside the root view (index 0) and its binding goes to slot 9, which the constructor
        // casts to LayoutToolbarBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {9},
            new int[] {com.belletix.airconditioner.R.layout.layout_toolbar});
        // Views with no binding expression are found by id only. The two seek bars land in slots
        // 10 and 11 and reach the base class through the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belletix.airconditioner.R.id.voltage_seek_bar, 10);
        sViewsWithIds.put(com.belletix.airconditioner.R.id.temp_diff_seek_bar, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;

    /**
     * mapBindings walks the inflated tree once and returns the 12-slot array that the second
     * constructor unpacks.
     */
    public ActivityDevSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityDevSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, ids 0 to 3, matching the cases in onFieldChange
        // and the updateRegistration calls in executeBindings. Mind the argument order: slot 11 is
        // the temperature-difference bar and slot 10 the voltage bar.
        super(bindingComponent, root, 4
            , (com.belletix.airconditioner.widget.BubbleSeekBar) bindings[11]
            , (com.belletix.airconditioner.databinding.LayoutToolbarBinding) bindings[9]
            , (android.widget.Switch) bindings[3]
            , (com.belletix.airconditioner.widget.BubbleSeekBar) bindings[10]
            );
        // Clearing the tags removes the markers mapBindings used to locate each bound view.
        this.voiceWakeSwitch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // invalidateAll queues the first full bind, so the views are written even before a view
        // model is set: null texts and an unchecked switch.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x20 alone already passes every mask in
                // executeBindings (0x3e, 0x30, 0x32, 0x34, 0x38), so any pending per-field bits
                // add nothing.
                mDirtyFlags = 0x20L;
        }
        // The toolbar keeps its own flags, so it must be invalidated separately, or its views
        // would keep stale values after a full rebind here.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if any bit is set here or in the toolbar. This includes a
            // view-model swap or field change whose scheduled rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the same id that setViewModel announces through notifyPropertyChanged. Any other
        // id returns false, so the caller knows this layout has no such variable. A wrong type
        // passed for id 3 fails the cast.
        if (3 == variableId) {
            setViewModel((com.belletix.airconditioner.ui.devsetting.DevSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belletix.airconditioner.ui.devsetting.DevSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set before the rebind is requested, so executeBindings sees the new
            // model. Null is accepted and clears every bound value on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included toolbar observes with the same lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 1 voltage text, 2
        // temperature-difference text, 3 voice wake, plus 0 for the toolbar. Unknown ids return
        // false, and false schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.belletix.airconditioner.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelVoltageText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTempDiffText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelVoiceWakeOn((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(com.belletix.airconditioner.databinding.LayoutToolbarBinding object, int fieldId) {
        // Only fieldId 0, a change to the whole object, marks the toolbar dirty. Any other
        // property id returns false and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVoltageText(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTempDiffText(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVoiceWakeOn(androidx.databinding.ObservableField<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen under one lock. A change arriving during the pass
            // therefore sets fresh bits for a later rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belletix.airconditioner.ui.devsetting.DevSettingViewModel viewModel = mViewModel;
        com.belletix.airconditioner.ui.base.viewmodel.ToolbarViewModel viewModelSelf = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBaseInfoClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSysInfoClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelVoiceAideClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelErrorInfoClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelFirmWareClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVoltageText = null;
        java.lang.String viewModelVoltageTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTempDiffText = null;
        java.lang.String viewModelTempDiffTextGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelVoiceWakeOn = null;
        java.lang.Boolean viewModelVoiceWakeOnGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVoiceWakeOnGet = false;

        // 0x3e is every bit except the toolbar's 0x1. A toolbar-only change skips all view-model
        // reads and reaches only executeBindingsOn at the end.
        if ((dirtyFlags & 0x3eL) != 0) {

            // Each mask combines one field's bit with 0x10 (new view model) and 0x20 (full
            // rebind). Example: voltageText changes, so the flags become 0x2. Then 0x2 & 0x30 is
            // 0, so the commands and toolbar are skipped, while 0x2 & 0x32 is 0x2, so only the
            // voltage text is reread and set.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.self
                        viewModelSelf = viewModel.self;
                        // read viewModel.baseInfoClick
                        viewModelBaseInfoClick = viewModel.baseInfoClick;
                        // read viewModel.sysInfoClick
                        viewModelSysInfoClick = viewModel.sysInfoClick;
                        // read viewModel.voiceAideClick
                        viewModelVoiceAideClick = viewModel.voiceAideClick;
                        // read viewModel.errorInfoClick
                        viewModelErrorInfoClick = viewModel.errorInfoClick;
                        // read viewModel.firmWareClick
                        viewModelFirmWareClick = viewModel.firmWareClick;
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.voltageText
                        viewModelVoltageText = viewModel.voltageText;
                    }
                    // Registration runs even when the field is null. This moves the observer from
                    // the previous view model's field to the current one, or drops it. Without it,
                    // updates from a swapped-in view model would never arrive.
                    updateRegistration(1, viewModelVoltageText);

                    if (viewModelVoltageText != null) {
                        // read viewModel.voltageText.get()
                        viewModelVoltageTextGet = viewModelVoltageText.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tempDiffText
                        viewModelTempDiffText = viewModel.tempDiffText;
                    }
                    updateRegistration(2, viewModelTempDiffText);

                    if (viewModelTempDiffText != null) {
                        // read viewModel.tempDiffText.get()
                        viewModelTempDiffTextGet = viewModelTempDiffText.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.voiceWakeOn
                        viewModelVoiceWakeOn = viewModel.voiceWakeOn;
                    }
                    updateRegistration(3, viewModelVoiceWakeOn);

                    if (viewModelVoiceWakeOn != null) {
                        // read viewModel.voiceWakeOn.get()
                        viewModelVoiceWakeOnGet = viewModelVoiceWakeOn.get();
                    }
                    // safeUnbox turns a null Boolean (no view model, no field, or an unset value)
                    // into false, so the switch shows off instead of failing on unboxing.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVoiceWakeOnGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVoiceWakeOnGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelBaseInfoClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelSysInfoClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelVoiceAideClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelErrorInfoClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelFirmWareClick, false);
            // The toolbar receives viewModel.self as its ToolbarViewModel, or null when there is
            // no view model.
            this.toolbar.setViewModel(viewModelSelf);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelVoltageTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTempDiffTextGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.voiceWakeSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelVoiceWakeOnGet);
        }
        // Runs after this binding's own writes, so the toolbar binds with the view model just
        // passed to it in this same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.voltageText
        flag 2 (0x4L): viewModel.tempDiffText
        flag 3 (0x8L): viewModel.voiceWakeOn
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
