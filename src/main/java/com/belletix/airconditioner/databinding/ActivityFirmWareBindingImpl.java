/*
 * Binds the firmware layout to a FirmWareViewModel. executeBindings reads firmwareVersion and
 * driverVersion, both ObservableField<String>, into versionText and driverVersionText. It also
 * gives upgradeCommand to upgradeText as a click command and passes self to the toolbar binding.
 * Both version fields are observed in slots 1 and 2, so a set on either reaches onFieldChange,
 * raises its own flag and rewrites only its text view, while setFirmWareViewModel or invalidateAll
 * rebinds everything. The setters, callbacks and executeBindings share mDirtyFlags under
 * synchronized(this).
 */
package com.belletix.airconditioner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityFirmWareBindingImpl extends ActivityFirmWareBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 root, 1 contentLayout, 2 to 4 the three text views, 5 the toolbar include
        // placed inside contentLayout, and 6 the view found by ble_version_rl.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {5},
            new int[] {com.belletix.airconditioner.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belletix.airconditioner.R.id.ble_version_rl, 6);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView versionText;
    @NonNull
    public final android.widget.TextView driverVersionText;
    @NonNull
    public final android.widget.TextView upgradeText;

    public ActivityFirmWareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityFirmWareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 3: 0 is the toolbar, 1 is viewModel.firmwareVersion and 2 is
        // viewModel.driverVersion, as in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.belletix.airconditioner.databinding.LayoutToolbarBinding) bindings[5]
            );
        this.contentLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.versionText = (android.widget.TextView) bindings[2];
        this.versionText.setTag(null);
        this.driverVersionText = (android.widget.TextView) bindings[3];
        this.driverVersionText.setTag(null);
        this.upgradeText = (android.widget.TextView) bindings[4];
        this.upgradeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask used by executeBindings (0x1e, 0x18, 0x1a, 0x1c), so the
                // next pass rebinds all views.
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        if (3 == variableId) {
            setFirmWareViewModel((com.belletix.airconditioner.ui.firmware.FirmWareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot to raise flag 0x1, 0x2 or 0x4; slots outside 0 to 2 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.belletix.airconditioner.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelFirmwareVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDriverVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(LayoutToolbarBinding Toolbar, int fieldId) {
        // fieldId 0 is a whole-object change. No mask in executeBindings includes 0x1, so this
        // flag only makes hasPendingBindings report true, and the pass it leads to just flushes
        // the toolbar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A driverVersion change sets 0x4. Only the 0x1c test sees it, so only driverVersionText is rewritten.
     */
    public final boolean onChangeViewModelDriverVersion(androidx.databinding.ObservableField<java.lang.String> ViewModelDriverVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFirmwareVersion(androidx.databinding.ObservableField<java.lang.String> ViewModelFirmwareVersion, int fieldId) {
        // 0x2 is included only by the 0x1a test, so only versionText is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setFirmWareViewModel(@Nullable com.belletix.airconditioner.ui.firmware.FirmWareViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in all three masks, so a new or null model refreshes the command, the
            // toolbar model, both registrations and both texts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock before any reads, so changes during the pass
        // set flags for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelUpgradeCommand = null;
        // localize variables for thread safety
        com.belletix.airconditioner.ui.firmware.FirmWareViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelFirmwareVersion = null;
        com.belletix.airconditioner.ui.base.viewmodel.ToolbarViewModel viewModelSelf = null;
        java.lang.String viewModelFirmwareVersionGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDriverVersion = null;
        java.lang.String viewModelDriverVersionGet = null;
        // 0x18 is viewModel plus null and covers the command and self. 0x1a adds firmwareVersion, and
        // 0x1c adds driverVersion. Example: a firmwareVersion change sets 0x2. Then 0x2 & 0x1a is nonzero, but 0x2 &
        // 0x18 = 0 and 0x2 & 0x1c = 0, so only versionText is updated.
        if ((dirtyFlags & 0x1eL) != 0) {


            if ((dirtyFlags & 0x18L) != 0) {


                if (viewModel != null) {
                    // read viewModel.upgradeCommand
                    viewModelUpgradeCommand = viewModel.upgradeCommand;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firmwareVersion
                        viewModelFirmwareVersion = viewModel.firmwareVersion;
                    }
                // Moves observation of slot 1 to the current model's firmwareVersion, or clears it
                // when that is null, so a replaced model's field stops marking this binding.
                updateRegistration(1, viewModelFirmwareVersion);


                if (viewModelFirmwareVersion != null) {
                    // read viewModel.firmwareVersion.get()
                    viewModelFirmwareVersionGet = viewModelFirmwareVersion.get();
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {


                if (viewModel != null) {
                    // read viewModel.self
                    viewModelSelf = viewModel.self;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.driverVersion
                        viewModelDriverVersion = viewModel.driverVersion;
                    }
                // Same for driverVersion in slot 2. A swapped view model no longer drives updates
                // through its old driverVersion field.
                updateRegistration(2, viewModelDriverVersion);


                if (viewModelDriverVersion != null) {
                    // read viewModel.driverVersion.get()
                    viewModelDriverVersionGet = viewModelDriverVersion.get();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.toolbar.setViewModel(viewModelSelf);
            // With a null view model, upgradeText gets a null command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.upgradeText, viewModelUpgradeCommand, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, viewModelFirmwareVersionGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.driverVersionText, viewModelDriverVersionGet);
        }
        // Runs the toolbar's pending bindings after its model was set above, in the same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.firmwareVersion
        flag 2 (0x4L): viewModel.driverVersion
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
