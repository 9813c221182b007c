/*
 * Binds the voice assistant screen. The view model's voiceSpeakEnabled drives voiceSwitch's
 * checked state, voiceWakeEnabled drives autoSwitch, and self goes to the included toolbar.
 * Setters and observable listeners OR bits into mDirtyFlags under the lock and ask for a rebind.
 * executeBindings takes and clears the bits, reads only the parts whose masks match and applies
 * them. Both Boolean fields are registered again on each pass and unboxed with null read as false.
 * Values flow only from the view model to the switches; no listener is set here to carry a toggle
 * back.
 */
package com.belletix.airconditioner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityVoiceAideBindingImpl extends ActivityVoiceAideBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes layout_toolbar at slot 3. The size 5 matches the count given
        // to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {com.belletix.airconditioner.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 4 is found by the view's id instead of by a binding tag.
        sViewsWithIds.put(com.belletix.airconditioner.R.id.low_text_tv, 4);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityVoiceAideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 and 2 the switches, 3 the toolbar and 4 the low_text_tv
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityVoiceAideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 toolbar, 1 voiceWakeEnabled, 2 voiceSpeakEnabled. Slot 2 goes to
        // voiceSwitch and slot 1 to autoSwitch. Swapping them would bind each switch to the other
        // flag.
        super(bindingComponent, root, 3
            , (com.belletix.airconditioner.databinding.LayoutToolbarBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Switch) bindings[2]
            , (android.widget.Switch) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.voiceSwitch.setTag(null);
        this.autoSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes every mask in executeBindings (0x1e, 0x18, 0x1a and 0x1c), so
                // assigning it replaces any other bits.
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
        // Only id 3 is accepted, and any other id returns false. A value of another type throws at
        // the cast.
        if (3 == variableId) {
            setViewModel((com.belletix.airconditioner.ui.voiceaide.VoiceAideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x8, which 0x18, 0x1a and 0x1c all include, so a new view model refreshes the toolbar
     * and both switches.
     */
    public void setViewModel(@Nullable com.belletix.airconditioner.ui.voiceaide.VoiceAideViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids here start with the toolbar at 0, followed by the two Boolean fields at
        // 1 and 2.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.belletix.airconditioner.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelVoiceWakeEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelVoiceSpeakEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is in no mask in executeBindings. A toolbar change only keeps hasPendingBindings
     * true until the next pass.
     */
    public final boolean onChangeToolbar(com.belletix.airconditioner.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVoiceWakeEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelVoiceWakeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only fieldId 0 marks voiceWakeEnabled dirty. Other ids return false.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as voiceWakeEnabled, using bit 0x4.
     */
    public final boolean onChangeViewModelVoiceSpeakEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelVoiceSpeakEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change during this pass schedules
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belletix.airconditioner.ui.base.viewmodel.ToolbarViewModel viewModelToolbar = null;
        com.belletix.airconditioner.ui.voiceaide.VoiceAideViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVoiceSpeakEnabledGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVoiceWakeEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelVoiceWakeEnabled = null;
        java.lang.Boolean viewModelVoiceSpeakEnabledGet = null;
        java.lang.Boolean viewModelVoiceWakeEnabledGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelVoiceSpeakEnabled = null;

        if ((dirtyFlags & 0x1eL) != 0) {


            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.self
                        viewModelToolbar = viewModel.self;
                    }
            }
            // Example: the view model sets voiceWakeEnabled to true, so dirtyFlags is 0x2. 0x2 &
            // 0x1a is nonzero, so the field is read and unboxed to true. 0x2 & 0x18 and 0x2 & 0x1c
            // are zero, so only autoSwitch is set checked.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.voiceWakeEnabled
                        viewModelVoiceWakeEnabled = viewModel.voiceWakeEnabled;
                    }
                    // Registering null drops the listener on any previously registered
                    // voiceWakeEnabled.
                    updateRegistration(1, viewModelVoiceWakeEnabled);

                // safeUnbox below turns a null Boolean into false. With no view model, or with an
                // unset field, autoSwitch is left unchecked instead of throwing on unboxing.
                if (viewModelVoiceWakeEnabled != null) {
                    // read viewModel.voiceWakeEnabled.get()
                    viewModelVoiceWakeEnabledGet = viewModelVoiceWakeEnabled.get();
                }


                // read viewModel.voiceWakeEnabled.get()
                androidxDatabindingViewDataBindingSafeUnboxViewModelVoiceWakeEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVoiceWakeEnabledGet);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.voiceSpeakEnabled
                        viewModelVoiceSpeakEnabled = viewModel.voiceSpeakEnabled;
                    }
                    updateRegistration(2, viewModelVoiceSpeakEnabled);

                // As with voiceWakeEnabled, a missing or null voiceSpeakEnabled ends up false.
                if (viewModelVoiceSpeakEnabled != null) {
                    // read viewModel.voiceSpeakEnabled.get()
                    viewModelVoiceSpeakEnabledGet = viewModelVoiceSpeakEnabled.get();
                }


                // read viewModel.voiceSpeakEnabled.get()
                androidxDatabindingViewDataBindingSafeUnboxViewModelVoiceSpeakEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVoiceSpeakEnabledGet);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // With no view model, null is passed and the toolbar's view model is cleared.
            this.toolbar.setViewModel(viewModelToolbar);
        }
        // 0x1c includes voiceSpeakEnabled's 0x4 but not voiceWakeEnabled's 0x2, so each switch
        // rebinds only for its own flag.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.voiceSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelVoiceSpeakEnabledGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.autoSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelVoiceWakeEnabledGet);
        }
        // Runs the toolbar's own pending bindings after its view model was set above.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.voiceWakeEnabled
        flag 2 (0x4L): viewModel.voiceSpeakEnabled
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
