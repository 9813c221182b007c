/*
 * Connects a MiddleViewModel to the views of a scrolling layout. Nine observable fields supply
 * texts and visibilities, a set of commands is attached as click handlers, and three text views
 * write user edits back into their fields. Observable callbacks and setViewModel only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits in one
 * locked step and touches only the views whose bits are set. The constructor maps the views, fills
 * the view fields and then calls invalidateAll, so the first pass updates every view and installs
 * the text watchers.
 */
package com.belletix.airconditioner.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belletix.airconditioner.R;
import com.belletix.airconditioner.ui.tab_bar.fragment.MiddleViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentMiddleBindingImpl extends FragmentMiddleBinding  {

    /**
     * Null because the layout binds no included layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that carry an id but no binding
     * expression. Slots 18 to 27 are filled from this table, while the lower slots are located by
     * mapBindings through the layout's binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.air_cond_fan_circle_fl, 18);
        sViewsWithIds.put(R.id.air_cond_fan_seek_bar, 19);
        sViewsWithIds.put(R.id.air_cond_fan_leaf_iv, 20);
        sViewsWithIds.put(R.id.air_cond_alarm_ib, 21);
        sViewsWithIds.put(R.id.air_cond_alarm_top, 22);
        sViewsWithIds.put(R.id.air_cond_battery_ll, 23);
        sViewsWithIds.put(R.id.battery_view, 24);
        sViewsWithIds.put(R.id.air_cond_snow, 25);
        sViewsWithIds.put(R.id.air_cond_seek_bar, 26);
        sViewsWithIds.put(R.id.air_cond_manual_ll, 27);
    }
    // views
    @NonNull
    public final android.widget.TextView tempTextView;
    /**
     * Kept in this class rather than the superclass and filled from bindings[6]. It is written
     * only when socText changes or the view model is replaced or invalidated (mask 0x680).
     */
    @NonNull
    public final android.widget.TextView socTextView;
    // Inverse Binding Event Handlers
    public InverseBindingListener timingTextInverseListener = new InverseBindingListener() {
        // Runs from the text watcher that executeBindings installs on timingLabel under bit 10. If
        // the view model or its timingText is null, the edit is dropped. Otherwise the set raises
        // bit 8, and the next pass calls setText on timingLabel with the value just read.
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.timingText
            String text = TextViewBindingAdapter.getTextString(timingLabel);
            // The view model is read when the edit happens, not when the listener was built, so
            // after setViewModel the edits go to the new model without a new watcher being
            // installed.
            MiddleViewModel viewModel = FragmentMiddleBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelTimingText = viewModel.timingText;
                if (viewModelTimingText != null) {
                    viewModelTimingText.set(text);
                }
            }
        }
    };
    /**
     * Follows the same path for deviceNameLabel: the edit lands in viewModel.deviceName, raises
     * bit 5 (0x20), and the next pass writes that text back to deviceNameLabel through the 0x620
     * block.
     */
    public InverseBindingListener deviceNameInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.deviceName
            String text = TextViewBindingAdapter.getTextString(deviceNameLabel);
            MiddleViewModel viewModel = FragmentMiddleBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelDeviceName = viewModel.deviceName;
                if (viewModelDeviceName != null) {
                    viewModelDeviceName.set(text);
                }
            }
        }
    };
    /**
     * Follows the same path for tempTextView, reached through the static getValueTextView
     * accessor. A null view model or a null tempText drops the edit.
     */
    public InverseBindingListener tempTextInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.tempText
            String text = TextViewBindingAdapter.getTextString(getValueTextView(FragmentMiddleBindingImpl.this));
            // Writes to tempText, the same field executeBindings pushes into tempTextView.
            // Setting it flags bit 3 for the next pass.
            MiddleViewModel viewModel = FragmentMiddleBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelTempText = viewModel.tempText;
                if (viewModelTempText != null) {
                    viewModelTempText.set(text);
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and returns a 28-slot array (indices 0 to 27), placing each
     * view by its binding tag or through sViewsWithIds.
     */
    public FragmentMiddleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 passed to the superclass is the number of observable slots, matching registration ids
     * 0 to 8 in executeBindings and the cases of onFieldChange. Each cast assumes the layout puts
     * that view type in that slot, and a mismatch fails here with ClassCastException. The casts
     * must follow the superclass constructor's parameter order.
     */
    public FragmentMiddleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (com.belletix.airconditioner.widget.SeekArc) bindings[19]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (com.belletix.airconditioner.widget.BubbleSeekBar) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (com.belletix.airconditioner.widget.BatteryView) bindings[24]
            , (android.widget.ScrollView) bindings[0]
            );
        // The binding tags were needed only for mapBindings to find these views. They are cleared
        // once the views are held in fields.
        this.errorLabel.setTag(null);
        this.autoModeLabel.setTag(null);
        this.coolModeButton.setTag(null);
        this.loadDefaultLabel.setTag(null);
        this.heatModeButton.setTag(null);
        this.manualModeLabel.setTag(null);
        this.moreButton.setTag(null);
        this.sleepModeButton.setTag(null);
        this.standardModeButton.setTag(null);
        this.superModeButton.setTag(null);
        this.powerButton.setTag(null);
        this.searchButton.setTag(null);
        this.devSettingLabel.setTag(null);
        this.timingLabel.setTag(null);
        this.deviceNameLabel.setTag(null);
        // tempTextView and socTextView are fields of this class, so they are assigned here. This
        // must happen before invalidateAll and before any pass reads them.
        this.tempTextView = (android.widget.TextView) bindings[4];
        this.tempTextView.setTag(null);
        this.socTextView = (android.widget.TextView) bindings[6];
        this.socTextView.setTag(null);
        this.scrollContainer.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Called last, after every view field is assigned, to mark the whole layout for its first
        // pass.
        invalidateAll();
    }

    /**
     * Assigns bit 10 rather than ORing it, which drops any other pending bits. Nothing is lost,
     * because every mask in executeBindings includes 0x400. The next pass therefore recomputes all
     * values and re-registers all nine observables, and this is the only case that installs the
     * three text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. executeBindings clears the flags to zero, after
     * which this returns false until a field change, setViewModel or invalidateAll sets a bit
     * again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 3 is handled, as the view model; any other id returns false and changes
     * nothing. An object of another type under id 3 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.belletix.airconditioner.ui.tab_bar.fragment.MiddleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 9 (0x200), which every read mask includes, so the next pass rereads every
     * observable and command from the new model and moves all nine registrations to it. Example:
     * 0x200 & 0x400 is zero, so the text watchers are not reinstalled, since the inverse listeners
     * already read this.viewModel when they fire. A null model sends zero visibilities, null texts
     * and null commands to the views.
     */
    public void setViewModel(@Nullable com.belletix.airconditioner.ui.tab_bar.fragment.MiddleViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells property-change listeners on this binding that property 3, the same id setVariable
        // accepts, has changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings. The cast in each
     * case must match the type registered in that slot; for example, slot 3 holds tempText as
     * ObservableField<String>. Any unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSideVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelErrorVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelBottomVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelTempText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPanelVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelSocText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelTimingText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * An ObservableInt reports a change of its value with field id 0. That id sets bit 0 and
     * returns true so the base class schedules a rebind, while other ids return false and schedule
     * nothing. The remaining onChange methods follow the same rule for their own bit.
     */
    public final boolean onChangeViewModelSideVisibility(androidx.databinding.ObservableInt ViewModelSideVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 1 (0x2) reruns only the errorVisibility read and errorLabel.setVisibility. errorLabel's
     * text depends on bit 6 and is left alone.
     */
    public final boolean onChangeViewModelErrorVisibility(androidx.databinding.ObservableInt ViewModelErrorVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 2 (0x4) changes only the visibility of sleepModeButton.
     */
    public final boolean onChangeViewModelBottomVisibility(androidx.databinding.ObservableInt ViewModelBottomVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 3 (0x8) rewrites tempTextView's text. tempTextInverseListener also raises it when it
     * stores an edit.
     */
    public final boolean onChangeViewModelTempText(androidx.databinding.ObservableField<java.lang.String> ViewModelTempText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 4 (0x10) changes only the visibility of superModeButton.
     */
    public final boolean onChangeViewModelPanelVisibility(androidx.databinding.ObservableInt ViewModelPanelVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 5 (0x20) rewrites deviceNameLabel's text, including after deviceNameInverseListener
     * stores an edit.
     */
    public final boolean onChangeViewModelDeviceName(androidx.databinding.ObservableField<java.lang.String> ViewModelDeviceName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 6 (0x40) rewrites only the text of errorLabel.
     */
    public final boolean onChangeViewModelStatusText(androidx.databinding.ObservableField<java.lang.String> ViewModelStatusText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 7 (0x80) rewrites only the text of socTextView.
     */
    public final boolean onChangeViewModelSocText(androidx.databinding.ObservableField<java.lang.String> ViewModelSocText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 8 (0x100) rewrites timingLabel's text, including after timingTextInverseListener stores
     * an edit.
     */
    public final boolean onChangeViewModelTimingText(androidx.databinding.ObservableField<java.lang.String> ViewModelTimingText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Works in two phases. It first reads values from the view model under each dirty mask, then
     * writes views under the same masks, so a value is written only if it was read in this pass.
     */
    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a field change that arrives during the pass
        // sets a fresh bit for the next pass instead of being wiped when this pass ends.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local copy keeps the whole pass on one model even if setViewModel runs meanwhile.
        // That call sets bit 9, so the new model is bound on the next pass.
        MiddleViewModel viewModel = this.viewModel;
        // These defaults reach the views when the view model or a field is null: 0 for each
        // visibility, null for each text and null for each command.
        int viewModelSideVisibilityGet = 0;
        int viewModelErrorVisibilityGet = 0;
        int viewModelBottomVisibilityGet = 0;
        java.lang.String viewModelTempTextGet = null;
        int viewModelPanelVisibilityGet = 0;
        java.lang.String viewModelDeviceNameGet = null;
        java.lang.String viewModelStatusTextGet = null;
        java.lang.String viewModelSocTextGet = null;
        java.lang.String viewModelTimingTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimingText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatusText = null;
        BindingCommand viewModelManualModeCommand = null;
        androidx.databinding.ObservableInt viewModelErrorVisibility = null;
        BindingCommand viewModelHeatModeCommand = null;
        androidx.databinding.ObservableInt viewModelBottomVisibility = null;
        BindingCommand viewModelExpandCommand = null;
        BindingCommand viewModelLoadDefaultCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTempText = null;
        BindingCommand viewModelAutoModeCommand = null;
        androidx.databinding.ObservableInt viewModelSideVisibility = null;
        BindingCommand viewModelSuperModeCommand = null;
        androidx.databinding.ObservableInt viewModelPanelVisibility = null;
        BindingCommand viewModelPowerToggleCommand = null;
        BindingCommand viewModelPowerCommand = null;
        BindingCommand viewModelSearchCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDeviceName = null;
        BindingCommand viewModelStandardModeCommand = null;
        BindingCommand viewModelCoolModeCommand = null;
        BindingCommand viewModelResetCommand = null;
        BindingCommand viewModelSleepModeCommand = null;
        BindingCommand viewModelDevSettingCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSocText = null;

        // 0x7ff covers bits 0 to 10, all eleven flags. With no bit set nothing is read, and since
        // every write mask below lies inside 0x7ff, nothing is written either.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each read block runs on its own field bit or on 0x600, which is a replaced view
            // model or a full invalidation. Example: a socText change sets 0x80 alone, so only the
            // 0x680 blocks run and only socTextView is updated.
            if ((dirtyFlags & 0x601L) != 0) {
                    // read viewModel != null ? viewModel.sideVisibility : null
                    viewModelSideVisibility = viewModel != null ? viewModel.sideVisibility : null;
                    // Registers a listener in slot 0 on the current sideVisibility, replacing one
                    // on an observable from an earlier model. A null observable leaves the slot
                    // unregistered, so no later change raises bit 0.
                    updateRegistration(0, viewModelSideVisibility);


                    // With no view model or no field the value stays 0, which is View.VISIBLE, so
                    // standardModeButton is shown.
                    if (viewModelSideVisibility != null) {
                        // read viewModel.sideVisibility.get()
                        viewModelSideVisibilityGet = viewModelSideVisibility.get();
                    }
            }
            // Commands are plain fields, not observables, so they are read only under 0x600.
            // Replacing a command inside the same view model is not seen until setViewModel or
            // invalidateAll.
            if ((dirtyFlags & 0x600L) != 0) {
                    // read viewModel != null ? viewModel.manualModeCommand : null
                    viewModelManualModeCommand = viewModel != null ? viewModel.manualModeCommand : null;
                    // read viewModel != null ? viewModel.heatModeCommand : null
                    viewModelHeatModeCommand = viewModel != null ? viewModel.heatModeCommand : null;
                    // read viewModel != null ? viewModel.expandCommand : null
                    viewModelExpandCommand = viewModel != null ? viewModel.expandCommand : null;
                    // read viewModel != null ? viewModel.loadDefaultCommand : null
                    viewModelLoadDefaultCommand = viewModel != null ? viewModel.loadDefaultCommand : null;
                    // read viewModel != null ? viewModel.autoModeCommand : null
                    viewModelAutoModeCommand = viewModel != null ? viewModel.autoModeCommand : null;
                    // read viewModel != null ? viewModel.superModeCommand : null
                    viewModelSuperModeCommand = viewModel != null ? viewModel.superModeCommand : null;
                    // read viewModel != null ? viewModel.powerToggleCommand : null
                    viewModelPowerToggleCommand = viewModel != null ? viewModel.powerToggleCommand : null;
                    // read viewModel != null ? viewModel.powerCommand : null
                    viewModelPowerCommand = viewModel != null ? viewModel.powerCommand : null;
                    // read viewModel != null ? viewModel.searchCommand : null
                    viewModelSearchCommand = viewModel != null ? viewModel.searchCommand : null;
                    // read viewModel != null ? viewModel.standardModeCommand : null
                    viewModelStandardModeCommand = viewModel != null ? viewModel.standardModeCommand : null;
                    // read viewModel != null ? viewModel.coolModeCommand : null
                    viewModelCoolModeCommand = viewModel != null ? viewModel.coolModeCommand : null;
                    // read viewModel != null ? viewModel.resetCommand : null
                    viewModelResetCommand = viewModel != null ? viewModel.resetCommand : null;
                    // read viewModel != null ? viewModel.sleepModeCommand : null
                    viewModelSleepModeCommand = viewModel != null ? viewModel.sleepModeCommand : null;
                    // read viewModel != null ? viewModel.devSettingCommand : null
                    viewModelDevSettingCommand = viewModel != null ? viewModel.devSettingCommand : null;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    // read viewModel != null ? viewModel.errorVisibility : null
                    viewModelErrorVisibility = viewModel != null ? viewModel.errorVisibility : null;
                    updateRegistration(1, viewModelErrorVisibility);


                    if (viewModelErrorVisibility != null) {
                        // read viewModel.errorVisibility.get()
                        viewModelErrorVisibilityGet = viewModelErrorVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    // read viewModel != null ? viewModel.bottomVisibility : null
                    viewModelBottomVisibility = viewModel != null ? viewModel.bottomVisibility : null;
                    updateRegistration(2, viewModelBottomVisibility);


                    if (viewModelBottomVisibility != null) {
                        // read viewModel.bottomVisibility.get()
                        viewModelBottomVisibilityGet = viewModelBottomVisibility.get();
                    }
            }
            // Registering slot 3 is what turns tempTextInverseListener's write into bit 3, which
            // refreshes tempTextView on the next pass.
            if ((dirtyFlags & 0x608L) != 0) {
                    // read viewModel != null ? viewModel.tempText : null
                    viewModelTempText = viewModel != null ? viewModel.tempText : null;
                    updateRegistration(3, viewModelTempText);


                    if (viewModelTempText != null) {
                        // read viewModel.tempText.get()
                        viewModelTempTextGet = viewModelTempText.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    // read viewModel != null ? viewModel.panelVisibility : null
                    viewModelPanelVisibility = viewModel != null ? viewModel.panelVisibility : null;
                    updateRegistration(4, viewModelPanelVisibility);


                    if (viewModelPanelVisibility != null) {
                        // read viewModel.panelVisibility.get()
                        viewModelPanelVisibilityGet = viewModelPanelVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                    // read viewModel != null ? viewModel.deviceName : null
                    viewModelDeviceName = viewModel != null ? viewModel.deviceName : null;
                    updateRegistration(5, viewModelDeviceName);


                    if (viewModelDeviceName != null) {
                        // read viewModel.deviceName.get()
                        viewModelDeviceNameGet = viewModelDeviceName.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                    // read viewModel != null ? viewModel.statusText : null
                    viewModelStatusText = viewModel != null ? viewModel.statusText : null;
                    updateRegistration(6, viewModelStatusText);


                    if (viewModelStatusText != null) {
                        // read viewModel.statusText.get()
                        viewModelStatusTextGet = viewModelStatusText.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                    // read viewModel != null ? viewModel.socText : null
                    viewModelSocText = viewModel != null ? viewModel.socText : null;
                    updateRegistration(7, viewModelSocText);


                    if (viewModelSocText != null) {
                        // read viewModel.socText.get()
                        viewModelSocTextGet = viewModelSocText.get();
                    }
            }
            // Mask 0x700 is bit 8 plus the view-model and invalidate bits. timingText uses slot 8,
            // the last of the nine slots.
            if ((dirtyFlags & 0x700L) != 0) {
                    // read viewModel != null ? viewModel.timingText : null
                    viewModelTimingText = viewModel != null ? viewModel.timingText : null;
                    updateRegistration(8, viewModelTimingText);


                    if (viewModelTimingText != null) {
                        // read viewModel.timingText.get()
                        viewModelTimingTextGet = viewModelTimingText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x640L) != 0) {

            // errorLabel's text is the statusText value; with a null model or field, null is
            // passed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorLabel, viewModelStatusTextGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // errorLabel takes text from statusText and visibility from errorVisibility, each under
            // its own mask.
            this.errorLabel.setVisibility(viewModelErrorVisibilityGet);
        }
        // Runs only under 0x600, matching the read of all commands above.
        if ((dirtyFlags & 0x600L) != 0) {

            // Each command is handed to ViewAdapter.onClickCommand with its view. When there is no view model, a null
            // command is passed.
            ViewAdapter.onClickCommand(this.autoModeLabel, viewModelAutoModeCommand, false);
            ViewAdapter.onClickCommand(this.coolModeButton, viewModelCoolModeCommand, false);
            ViewAdapter.onClickCommand(this.loadDefaultLabel, viewModelLoadDefaultCommand, false);
            ViewAdapter.onClickCommand(this.heatModeButton, viewModelHeatModeCommand, false);
            ViewAdapter.onClickCommand(this.manualModeLabel, viewModelManualModeCommand, false);
            // moreButton is the only view given true as the third argument.
            ViewAdapter.onClickCommand(this.moreButton, viewModelExpandCommand, androidx.databinding.ViewDataBinding.safeUnbox(true));
            ViewAdapter.onClickCommand(this.sleepModeButton, viewModelSleepModeCommand, false);
            ViewAdapter.onClickCommand(this.standardModeButton, viewModelStandardModeCommand, false);
            ViewAdapter.onClickCommand(this.superModeButton, viewModelSuperModeCommand, false);
            ViewAdapter.onClickCommand(this.powerButton, viewModelPowerToggleCommand, false);
            ViewAdapter.onClickCommand(this.searchButton, viewModelSearchCommand, false);
            ViewAdapter.onClickCommand(this.devSettingLabel, viewModelDevSettingCommand, false);
            // timingLabel and deviceNameLabel get click commands here as well as the text watchers
            // installed under bit 10, so each reacts both to clicks and to text edits.
            ViewAdapter.onClickCommand(this.timingLabel, viewModelResetCommand, false);
            ViewAdapter.onClickCommand(this.deviceNameLabel, viewModelPowerCommand, false);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // The int goes straight to setVisibility, so bottomVisibility must hold a View
            // visibility constant such as View.VISIBLE or View.GONE.
            this.sleepModeButton.setVisibility(viewModelBottomVisibilityGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.standardModeButton.setVisibility(viewModelSideVisibilityGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // superModeButton follows panelVisibility under bit 4, and the default of 0 shows it.
            this.superModeButton.setVisibility(viewModelPanelVisibilityGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // timingLabel carries timingText in both directions: set here, read back by
            // timingTextInverseListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timingLabel, viewModelTimingTextGet);
        }
        // Depends on bit 10 alone, so the watchers are attached once per invalidateAll and not
        // again on each setViewModel. Each watcher passes edits only to its inverse listener, with
        // null before, on and after callbacks.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.timingLabel, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , timingTextInverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.deviceNameLabel, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , deviceNameInverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tempTextView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , tempTextInverseListener);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the text already matches. So
        // writing the value back after an edit does not fire deviceNameInverseListener again.
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameLabel, viewModelDeviceNameGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // tempTextView shows tempText; a null model or field passes null to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tempTextView, viewModelTempTextGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // socTextView's text runs one way only, since no watcher is installed on it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.socTextView, viewModelSocTextGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.sideVisibility
        flag 1 (0x2L): viewModel.errorVisibility
        flag 2 (0x4L): viewModel.bottomVisibility
        flag 3 (0x8L): viewModel.tempText
        flag 4 (0x10L): viewModel.panelVisibility
        flag 5 (0x20L): viewModel.deviceName
        flag 6 (0x40L): viewModel.statusText
        flag 7 (0x80L): viewModel.socText
        flag 8 (0x100L): viewModel.timingText
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): invalidateAll
    flag mapping end*/
    public static TextView getValueTextView(FragmentMiddleBindingImpl binding) {
        // Static accessor through which tempTextInverseListener reaches tempTextView.
        return binding.tempTextView;
    }
}
