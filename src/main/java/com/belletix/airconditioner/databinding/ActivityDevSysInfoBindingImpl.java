/*
 * Keeps the system information screen's twelve read-only texts, its parameter-management button
 * and its toolbar in step with a DevSysViewModel. Field changes arrive through onFieldChange,
 * where each handler ORs one bit into mDirtyFlags; setViewModel ORs the view-model bit and
 * requests a rebind. executeBindings then takes and clears the bits under the lock and rereads
 * only the fields whose own bit, the view-model bit or the full-rebind bit is set. It moves each
 * observer onto the current field and writes the strings into the matching text views. The toolbar
 * binding is driven alongside: invalidated, given the lifecycle owner and viewModel.self, then
 * executed at the end of every pass.
 */
package com.belletix.airconditioner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binds activity_dev_sys_info: slot 0 root, 1-12 the value texts (voltage, current, revolutionPercent,
 * targetRpm, realRpm, controllerTemp, condRatio, condCurrent, totalRunTime, errorCode, driverVersion,
 * driverUid), 13 the parameter-management button (loginCommand), 14 the included toolbar. Bit 0x1
 * toolbar, 0x2-0x1000 the twelve fields, 0x2000 viewModel, 0x4000 full rebind.
 */
public class ActivityDevSysInfoBindingImpl extends ActivityDevSysInfoBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array size of 15 must cover the highest slot used, 14, which the include entry
        // assigns to the toolbar binding. Index 0 in setIncludes states that the toolbar is nested
        // directly inside the root view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {14},
            new int[] {com.belletix.airconditioner.R.layout.layout_toolbar});
        // Null because every view here is reached through a binding expression or the include, so
        // none needs lookup by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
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
    @NonNull
    public final android.widget.TextView mboundView9;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.TextView mboundView12;
    @NonNull
    public final android.widget.TextView mboundView13;

    public ActivityDevSysInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 15 slots from the inflated tree. The second constructor relies on
        // the slot numbers matching the casts it applies.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityDevSysInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 observable slots, ids 0 to 12: id 0 is the toolbar and ids 1 to 12 are the twelve
        // text fields, one per onChange handler.
        super(bindingComponent, root, 13
            , (com.belletix.airconditioner.databinding.LayoutToolbarBinding) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) removes the marker mapBindings used to locate that view, freeing the
        // tag after mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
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
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        // After the root is tagged, invalidateAll queues a first pass with 0x4000, so every text
        // is written, with null values until a view model supplies strings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites instead of ORing because 0x4000 passes every mask in
                // executeBindings (each is 0x6000 plus one field bit), so older bits would add
                // nothing.
                mDirtyFlags = 0x4000L;
        }
        // The toolbar binding has separate flags, so it needs its own invalidation to refresh in
        // the same pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work when any bit is set here or when the toolbar still has
            // unexecuted bindings.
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
        // Id 3 matches the id setViewModel passes to notifyPropertyChanged. Other ids return
        // false, and a non-DevSysViewModel value for id 3 fails the cast.
        if (3 == variableId) {
            setViewModel((com.belletix.airconditioner.ui.devsysinfo.DevSysViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belletix.airconditioner.ui.devsysinfo.DevSysViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2000 alone passes every data mask (all contain 0x6000), so a new or null view
            // model rereads and re-registers all twelve fields plus the command and toolbar
            // source.
            mDirtyFlags |= 0x2000L;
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
        // The case number is the slot used in updateRegistration. For example, the errorCode field
        // reports as localFieldId 10 because executeBindings registered it under 10. A true result
        // schedules a rebind; false, including for ids above 12, schedules none.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.belletix.airconditioner.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelVoltage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelRevolutionPercent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTargetRpm((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelRealRpm((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelControllerTemp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelCondRatio((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelCondCurrent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelTotalRunTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelErrorCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelDriverVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelDriverUid((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(com.belletix.airconditioner.databinding.LayoutToolbarBinding object, int fieldId) {
        // Only fieldId 0, the whole-object change, sets 0x1. Other property ids from the toolbar
        // are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot n sets bit 1 << n: slot 1 gives 0x2 here, slot 10 gives 0x400, and slot 12 gives
     * 0x1000.
     */
    public final boolean onChangeViewModelVoltage(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCurrent(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRevolutionPercent(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTargetRpm(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRealRpm(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelControllerTemp(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCondRatio(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCondCurrent(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTotalRunTime(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelErrorCode(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDriverVersion(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * driverUid takes the last field bit, 0x1000, because 0x2000 and 0x4000 already belong to the
     * view model and the full rebind.
     */
    public final boolean onChangeViewModelDriverUid(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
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
        synchronized(this) {
            // Snapshot and reset share one lock, so a field change landing mid-pass keeps its bit
            // for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belletix.airconditioner.ui.devsysinfo.DevSysViewModel viewModel = mViewModel;
        com.belletix.airconditioner.ui.base.viewmodel.ToolbarViewModel viewModelSelf = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLoginCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVoltage = null;
        java.lang.String viewModelVoltageGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrent = null;
        java.lang.String viewModelCurrentGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRevolutionPercent = null;
        java.lang.String viewModelRevolutionPercentGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTargetRpm = null;
        java.lang.String viewModelTargetRpmGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRealRpm = null;
        java.lang.String viewModelRealRpmGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelControllerTemp = null;
        java.lang.String viewModelControllerTempGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCondRatio = null;
        java.lang.String viewModelCondRatioGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCondCurrent = null;
        java.lang.String viewModelCondCurrentGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalRunTime = null;
        java.lang.String viewModelTotalRunTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorCode = null;
        java.lang.String viewModelErrorCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDriverVersion = null;
        java.lang.String viewModelDriverVersionGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDriverUid = null;
        java.lang.String viewModelDriverUidGet = null;

        // 0x7ffe covers every bit from 0x2 through 0x4000, which is everything but the toolbar's
        // 0x1. A toolbar-only change therefore skips all reads below.
        if ((dirtyFlags & 0x7ffeL) != 0) {

            // self and loginCommand are plain members, not observable, so they are reread only
            // when the view model is replaced (0x2000) or on a full rebind (0x4000).
            if ((dirtyFlags & 0x6000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.self
                        viewModelSelf = viewModel.self;
                        // read viewModel.loginCommand
                        viewModelLoginCommand = viewModel.loginCommand;
                    }
            }
            // Example: voltage fires, so the flags are 0x2. Then 0x2 & 0x6002 is nonzero while
            // every other mask gives 0, so only this block and the matching setText run.
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.voltage
                        viewModelVoltage = viewModel.voltage;
                    }
                    // Registration happens even with a null field, dropping any observer left on a
                    // previous view model's voltage field.
                    updateRegistration(1, viewModelVoltage);

                    // With no view model or no field, the string stays null and the text view is
                    // cleared.
                    if (viewModelVoltage != null) {
                        // read viewModel.voltage.get()
                        viewModelVoltageGet = viewModelVoltage.get();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.current
                        viewModelCurrent = viewModel.current;
                    }
                    updateRegistration(2, viewModelCurrent);

                    if (viewModelCurrent != null) {
                        // read viewModel.current.get()
                        viewModelCurrentGet = viewModelCurrent.get();
                    }
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.revolutionPercent
                        viewModelRevolutionPercent = viewModel.revolutionPercent;
                    }
                    updateRegistration(3, viewModelRevolutionPercent);

                    if (viewModelRevolutionPercent != null) {
                        // read viewModel.revolutionPercent.get()
                        viewModelRevolutionPercentGet = viewModelRevolutionPercent.get();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.targetRpm
                        viewModelTargetRpm = viewModel.targetRpm;
                    }
                    updateRegistration(4, viewModelTargetRpm);

                    if (viewModelTargetRpm != null) {
                        // read viewModel.targetRpm.get()
                        viewModelTargetRpmGet = viewModelTargetRpm.get();
                    }
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.realRpm
                        viewModelRealRpm = viewModel.realRpm;
                    }
                    updateRegistration(5, viewModelRealRpm);

                    if (viewModelRealRpm != null) {
                        // read viewModel.realRpm.get()
                        viewModelRealRpmGet = viewModelRealRpm.get();
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.controllerTemp
                        viewModelControllerTemp = viewModel.controllerTemp;
                    }
                    updateRegistration(6, viewModelControllerTemp);

                    if (viewModelControllerTemp != null) {
                        // read viewModel.controllerTemp.get()
                        viewModelControllerTempGet = viewModelControllerTemp.get();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.condRatio
                        viewModelCondRatio = viewModel.condRatio;
                    }
                    updateRegistration(7, viewModelCondRatio);

                    if (viewModelCondRatio != null) {
                        // read viewModel.condRatio.get()
                        viewModelCondRatioGet = viewModelCondRatio.get();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.condCurrent
                        viewModelCondCurrent = viewModel.condCurrent;
                    }
                    updateRegistration(8, viewModelCondCurrent);

                    if (viewModelCondCurrent != null) {
                        // read viewModel.condCurrent.get()
                        viewModelCondCurrentGet = viewModelCondCurrent.get();
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalRunTime
                        viewModelTotalRunTime = viewModel.totalRunTime;
                    }
                    updateRegistration(9, viewModelTotalRunTime);

                    if (viewModelTotalRunTime != null) {
                        // read viewModel.totalRunTime.get()
                        viewModelTotalRunTimeGet = viewModelTotalRunTime.get();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorCode
                        viewModelErrorCode = viewModel.errorCode;
                    }
                    // Registering under 10 is what makes onFieldChange route errorCode changes to
                    // onChangeViewModelErrorCode.
                    updateRegistration(10, viewModelErrorCode);

                    if (viewModelErrorCode != null) {
                        // read viewModel.errorCode.get()
                        viewModelErrorCodeGet = viewModelErrorCode.get();
                    }
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.driverVersion
                        viewModelDriverVersion = viewModel.driverVersion;
                    }
                    updateRegistration(11, viewModelDriverVersion);

                    if (viewModelDriverVersion != null) {
                        // read viewModel.driverVersion.get()
                        viewModelDriverVersionGet = viewModelDriverVersion.get();
                    }
            }
            // 0x7000 is 0x6000 | 0x1000. A new view model (0x2000) passes it, so driverUid is
            // re-registered and reread together with the other eleven fields.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.driverUid
                        viewModelDriverUid = viewModel.driverUid;
                    }
                    updateRegistration(12, viewModelDriverUid);

                    if (viewModelDriverUid != null) {
                        // read viewModel.driverUid.get()
                        viewModelDriverUidGet = viewModelDriverUid.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6000L) != 0) {

            // The button gets loginCommand, or null when there is no view model.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView13, viewModelLoginCommand, false);
            // The toolbar is handed viewModel.self as its ToolbarViewModel, only when the view
            // model changes or on a full rebind.
            this.toolbar.setViewModel(viewModelSelf);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            // The string is shown exactly as the view model holds it; no formatting happens in
            // this binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelVoltageGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCurrentGet);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelRevolutionPercentGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTargetRpmGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelRealRpmGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelControllerTempGet);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelCondRatioGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelCondCurrentGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelTotalRunTimeGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelErrorCodeGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelDriverVersionGet);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            // driverUid goes to slot 12; the text-view index tracks the field's bit position
            // throughout, from mboundView1 for 0x2 to mboundView12 for 0x1000.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelDriverUidGet);
        }
        // Executed last so the toolbar binds with the view model set just above, within the same
        // pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.voltage
        flag 2 (0x4L): viewModel.current
        flag 3 (0x8L): viewModel.revolutionPercent
        flag 4 (0x10L): viewModel.targetRpm
        flag 5 (0x20L): viewModel.realRpm
        flag 6 (0x40L): viewModel.controllerTemp
        flag 7 (0x80L): viewModel.condRatio
        flag 8 (0x100L): viewModel.condCurrent
        flag 9 (0x200L): viewModel.totalRunTime
        flag 10 (0x400L): viewModel.errorCode
        flag 11 (0x800L): viewModel.driverVersion
        flag 12 (0x1000L): viewModel.driverUid
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
