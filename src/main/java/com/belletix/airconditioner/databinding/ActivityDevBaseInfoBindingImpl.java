/*
 * Keeps twelve TextViews and an included toolbar in step with a DevBaseInfoViewModel.
 * setViewModel, or a change in one of the view model's ObservableField<String> values, sets bits
 * in mDirtyFlags and asks for a rebind. executeBindings takes the flags and clears them under the
 * lock. It then re-reads only the fields whose own bit, viewModel bit or full-rebind bit is set,
 * re-registers those fields for change events, and writes their text. The toolbar has its own
 * binding, which receives the invalidation, the pending check, the lifecycle owner and the
 * execution passes.
 */
package com.belletix.airconditioner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binds activity_dev_base_info: slot 0 root, 1-12 the value texts (status, voltage, inletTemp,
 * outletTemp, evapRatio, comprCmdPercent, comprCmdVoltage, timingRemain, totalRunTime, summaryError,
 * bleVersion, bleUid), 13 the included toolbar. Bit 0x1 toolbar, 0x2-0x1000 the twelve fields (local
 * field ids 1-12), 0x2000 viewModel, 0x4000 full rebind.
 */
public class ActivityDevBaseInfoBindingImpl extends ActivityDevBaseInfoBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are fourteen slots in all. The include sits inside the view in slot 0, the root,
        // and the layout_toolbar binding it produces goes into slot 13.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {13},
            new int[] {com.belletix.airconditioner.R.layout.layout_toolbar});
        // No view is kept only for its id; every slot comes from the tagged views or from the
        // include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView12 show, in order, status, voltage, inletTemp, outletTemp,
     * evapRatio, comprCmdPercent, comprCmdVoltage, timingRemain, totalRunTime, summaryError,
     * bleVersion and bleUid, as executeBindings pairs them.
     */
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

    public ActivityDevBaseInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the tagged views under root, puts them into 14 slots, and hands that array to the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityDevBaseInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of local field ids this binding can observe, 0 to 12, matching the
        // cases of onFieldChange; slot 13 holds the toolbar binding.
        super(bindingComponent, root, 13
            , (com.belletix.airconditioner.databinding.LayoutToolbarBinding) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that was used to find this view, so the tag does not stay on the view.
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
        setRootTag(root);
        // Called last, once every view field is assigned, so the first executeBindings pass can
        // write all twelve texts and the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than adding to them. 0x4000 alone is enough, because
                // every group mask in executeBindings contains it: for example 0x4000 & 0x6002 is
                // not zero, so status is re-read.
                mDirtyFlags = 0x4000L;
        }
        // The toolbar keeps its flags in its own binding, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending while any of this binding's bits is set, or while the toolbar has
            // work left.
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
        // Variable id 3 is viewModel, the same id sent with notifyPropertyChanged below. Any other
        // id sets nothing and returns false.
        if (3 == variableId) {
            setViewModel((com.belletix.airconditioner.ui.devbaseinfo.DevBaseInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belletix.airconditioner.ui.devbaseinfo.DevBaseInfoViewModel ViewModel) {
        // Stored before the bit is set, so the next pass reads the new object.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2000 belongs to every field mask and to the toolbar mask, so a new viewModel makes
            // all twelve fields and self be read again.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(3);
        // Only schedules the pass; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1 to 12 are the registrations made by updateRegistration in executeBindings, and
        // each maps to one field's bit. Returning true makes the binding framework schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.belletix.airconditioner.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelVoltage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelInletTemp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelOutletTemp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelEvapRatio((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelComprCmdPercent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelComprCmdVoltage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelTimingRemain((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelTotalRunTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelSummaryError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelBleVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelBleUid((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(com.belletix.airconditioner.databinding.LayoutToolbarBinding object, int fieldId) {
        // ObservableField.set reports its change with field id 0, so only id 0 sets a bit; any
        // other id returns false and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelStatus(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            // Sets only bit 0x2. In the next pass 0x2 & 0x6002 is not zero while the other eleven
            // masks give zero, so only the status text is read and written.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the status case, but with bit 0x4, so a voltage change re-reads only the voltage.
     */
    public final boolean onChangeViewModelVoltage(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelInletTemp(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelOutletTemp(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEvapRatio(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelComprCmdPercent(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelComprCmdVoltage(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        // Bit 0x80: the mask 0x6080 in executeBindings then refreshes the compressor command
        // voltage alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTimingRemain(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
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
    public final boolean onChangeViewModelSummaryError(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBleVersion(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBleUid(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        // Bit 0x1000 is the last field bit; 0x2000 and 0x4000, above it, are set by setViewModel
        // and invalidateAll instead.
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
        // Flags are copied and cleared in one locked step. A change that arrives during the pass
        // sets a new bit for the next pass, and is never lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel is read once, so every field in this pass comes from the same object even if
        // setViewModel runs meanwhile.
        com.belletix.airconditioner.ui.devbaseinfo.DevBaseInfoViewModel viewModel = mViewModel;
        com.belletix.airconditioner.ui.base.viewmodel.ToolbarViewModel viewModelSelf = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatus = null;
        java.lang.String viewModelStatusGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVoltage = null;
        java.lang.String viewModelVoltageGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInletTemp = null;
        java.lang.String viewModelInletTempGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOutletTemp = null;
        java.lang.String viewModelOutletTempGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEvapRatio = null;
        java.lang.String viewModelEvapRatioGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelComprCmdPercent = null;
        java.lang.String viewModelComprCmdPercentGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelComprCmdVoltage = null;
        java.lang.String viewModelComprCmdVoltageGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimingRemain = null;
        java.lang.String viewModelTimingRemainGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalRunTime = null;
        java.lang.String viewModelTotalRunTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSummaryError = null;
        java.lang.String viewModelSummaryErrorGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBleVersion = null;
        java.lang.String viewModelBleVersionGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBleUid = null;
        java.lang.String viewModelBleUidGet = null;

        // 0x7ffe holds every bit except the toolbar's 0x1. When only 0x1 is set, nothing is read
        // here, but the toolbar still runs its pass at the end.
        if ((dirtyFlags & 0x7ffeL) != 0) {

            // self is read only for a new viewModel or a full rebind; a single field change such
            // as 0x2 leaves the toolbar's view model alone.
            if ((dirtyFlags & 0x6000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.self
                        viewModelSelf = viewModel.self;
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.status;
                    }
                    // Runs even when the field is null. With a new viewModel it moves the listener
                    // from the old field to the new one, and with null it removes the listener.
                    updateRegistration(1, viewModelStatus);

                    // With a null viewModel or a null field the text stays null, and setText then
                    // shows an empty TextView.
                    if (viewModelStatus != null) {
                        // read viewModel.status.get()
                        viewModelStatusGet = viewModelStatus.get();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.voltage
                        viewModelVoltage = viewModel.voltage;
                    }
                    updateRegistration(2, viewModelVoltage);

                    if (viewModelVoltage != null) {
                        // read viewModel.voltage.get()
                        viewModelVoltageGet = viewModelVoltage.get();
                    }
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inletTemp
                        viewModelInletTemp = viewModel.inletTemp;
                    }
                    updateRegistration(3, viewModelInletTemp);

                    if (viewModelInletTemp != null) {
                        // read viewModel.inletTemp.get()
                        viewModelInletTempGet = viewModelInletTemp.get();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.outletTemp
                        viewModelOutletTemp = viewModel.outletTemp;
                    }
                    updateRegistration(4, viewModelOutletTemp);

                    if (viewModelOutletTemp != null) {
                        // read viewModel.outletTemp.get()
                        viewModelOutletTempGet = viewModelOutletTemp.get();
                    }
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.evapRatio
                        viewModelEvapRatio = viewModel.evapRatio;
                    }
                    updateRegistration(5, viewModelEvapRatio);

                    if (viewModelEvapRatio != null) {
                        // read viewModel.evapRatio.get()
                        viewModelEvapRatioGet = viewModelEvapRatio.get();
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.comprCmdPercent
                        viewModelComprCmdPercent = viewModel.comprCmdPercent;
                    }
                    updateRegistration(6, viewModelComprCmdPercent);

                    if (viewModelComprCmdPercent != null) {
                        // read viewModel.comprCmdPercent.get()
                        viewModelComprCmdPercentGet = viewModelComprCmdPercent.get();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.comprCmdVoltage
                        viewModelComprCmdVoltage = viewModel.comprCmdVoltage;
                    }
                    updateRegistration(7, viewModelComprCmdVoltage);

                    if (viewModelComprCmdVoltage != null) {
                        // read viewModel.comprCmdVoltage.get()
                        viewModelComprCmdVoltageGet = viewModelComprCmdVoltage.get();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timingRemain
                        viewModelTimingRemain = viewModel.timingRemain;
                    }
                    updateRegistration(8, viewModelTimingRemain);

                    if (viewModelTimingRemain != null) {
                        // read viewModel.timingRemain.get()
                        viewModelTimingRemainGet = viewModelTimingRemain.get();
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
                        // read viewModel.summaryError
                        viewModelSummaryError = viewModel.summaryError;
                    }
                    updateRegistration(10, viewModelSummaryError);

                    if (viewModelSummaryError != null) {
                        // read viewModel.summaryError.get()
                        viewModelSummaryErrorGet = viewModelSummaryError.get();
                    }
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bleVersion
                        viewModelBleVersion = viewModel.bleVersion;
                    }
                    updateRegistration(11, viewModelBleVersion);

                    if (viewModelBleVersion != null) {
                        // read viewModel.bleVersion.get()
                        viewModelBleVersionGet = viewModelBleVersion.get();
                    }
            }
            // 0x7000 is 0x1000 for bleUid, plus the viewModel bit and the full-rebind bit.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bleUid
                        viewModelBleUid = viewModel.bleUid;
                    }
                    updateRegistration(12, viewModelBleUid);

                    if (viewModelBleUid != null) {
                        // read viewModel.bleUid.get()
                        viewModelBleUidGet = viewModelBleUid.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6000L) != 0) {

            // The toolbar gets viewModel.self as its view model, or null when there is no
            // viewModel.
            this.toolbar.setViewModel(viewModelSelf);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            // TextViewBindingAdapter.setText does not write when the new text equals what the view
            // already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelStatusGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelVoltageGet);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelInletTempGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelOutletTempGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelEvapRatioGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelComprCmdPercentGet);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelComprCmdVoltageGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelTimingRemainGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelTotalRunTimeGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelSummaryErrorGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelBleVersionGet);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            // Last of the twelve writes; bleUid is written only for its own bit, a new viewModel
            // or a full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelBleUidGet);
        }
        // Runs on every pass, whatever bits were set, so the toolbar binding can carry out its own
        // pending updates.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.status
        flag 2 (0x4L): viewModel.voltage
        flag 3 (0x8L): viewModel.inletTemp
        flag 4 (0x10L): viewModel.outletTemp
        flag 5 (0x20L): viewModel.evapRatio
        flag 6 (0x40L): viewModel.comprCmdPercent
        flag 7 (0x80L): viewModel.comprCmdVoltage
        flag 8 (0x100L): viewModel.timingRemain
        flag 9 (0x200L): viewModel.totalRunTime
        flag 10 (0x400L): viewModel.summaryError
        flag 11 (0x800L): viewModel.bleVersion
        flag 12 (0x1000L): viewModel.bleUid
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
