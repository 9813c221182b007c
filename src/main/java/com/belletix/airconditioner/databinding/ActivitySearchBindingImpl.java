/*
 * Keeps the search screen's views in step with a SearchViewModel. scanVisibility sets the
 * SpreadView's visibility, retryVisibility sets the status text's visibility, tipMessage fills the
 * tip text, and the view model's self and searchCommand go to the included toolbar and the search
 * button. Setters and observable callbacks only OR bits into mDirtyFlags under the object lock and
 * ask for a rebind. executeBindings later takes and clears those bits and reapplies just the views
 * whose masks match. Each observable is registered again on every pass, so its listener follows
 * whichever instance the current view model holds.
 */
package com.belletix.airconditioner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root view in slot 0 holds one include of layout_toolbar, whose binding lands in slot
        // 5. The size 6 matches the slot count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {5},
            new int[] {com.belletix.airconditioner.R.layout.layout_toolbar});
        // No views are looked up by id alone, so every mapped view is reached through its binding
        // tag.
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView tipText;
    @NonNull
    public final com.belletix.airconditioner.widget.SpreadView spreadView;
    @NonNull
    public final android.widget.ImageButton searchButton;
    @NonNull
    public final android.widget.TextView statusText;

    /**
     * Collects the root's views into a six-element array, slots 0 to 5, and hands it to the other
     * constructor. The array order decides which view each field gets.
     */
    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are declared: 0 scanVisibility, 1 toolbar, 2 retryVisibility and 3
        // tipMessage. These are the ids that onFieldChange switches on.
        super(bindingComponent, root, 4
            , (com.belletix.airconditioner.databinding.LayoutToolbarBinding) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipText = (android.widget.TextView) bindings[1];
        this.tipText.setTag(null);
        this.spreadView = (com.belletix.airconditioner.widget.SpreadView) bindings[2];
        this.spreadView.setTag(null);
        this.searchButton = (android.widget.ImageButton) bindings[3];
        this.searchButton.setTag(null);
        this.statusText = (android.widget.TextView) bindings[4];
        this.statusText.setTag(null);
        // setRootTag stores this binding on the root view. invalidateAll then schedules the first
        // full bind, so the views get their initial state before any view model is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone passes every mask in executeBindings (0x3d,
                // 0x31, 0x30, 0x34 and 0x38), so any other pending bits would add nothing.
                mDirtyFlags = 0x20L;
        }
        // The toolbar is invalidated as well, because its bindings run from this binding's
        // executeBindings through executeBindingsOn.
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local flag is set or if the included toolbar has pending work of
     * its own.
     */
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
        // Variable id 3 is the only id accepted; any other id returns false and changes nothing. A
        // value of another type throws ClassCastException at the cast.
        if (3 == variableId) {
            setViewModel((com.belletix.airconditioner.ui.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x10 even when the same instance is set again, so every call forces the
     * view-model-dependent views to be reapplied on the next pass. notifyPropertyChanged(3) tells
     * this binding's own observers that variable 3 changed.
     */
    public void setViewModel(@Nullable com.belletix.airconditioner.ui.search.SearchViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner, so it observes under the same lifecycle as
        // this binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used with updateRegistration. An id outside 0 to 3 changes
        // nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScanVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeToolbar((com.belletix.airconditioner.databinding.LayoutToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelRetryVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelTipMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is what an ObservableInt reports when it is set. Only then is bit 0x1 marked and
     * true returned, which makes the framework request a rebind; other ids are ignored.
     */
    public final boolean onChangeViewModelScanVisibility(androidx.databinding.ObservableInt ViewModelScanVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 appears in no mask in executeBindings, so a toolbar change reapplies no view here.
     * It still makes hasPendingBindings true until the next pass clears it.
     */
    public final boolean onChangeToolbar(com.belletix.airconditioner.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as scanVisibility, using bit 0x4.
     */
    public final boolean onChangeViewModelRetryVisibility(androidx.databinding.ObservableInt ViewModelRetryVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for tipMessage, using bit 0x8.
     */
    public final boolean onChangeViewModelTipMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelTipMessage, int fieldId) {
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
        // Reads and clears the flags in one locked step. A change that arrives while the views are
        // being updated therefore sets fresh bits and schedules another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelRetryVisibilityGet = 0;
        int viewModelScanVisibilityGet = 0;
        // mViewModel is read once into a local, so every read in this pass uses the same instance
        // even if setViewModel runs meanwhile.
        com.belletix.airconditioner.ui.search.SearchViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelScanVisibility = null;
        BindingCommand viewModelSearchCommand = null;
        androidx.databinding.ObservableInt viewModelRetryVisibility = null;
        com.belletix.airconditioner.ui.base.viewmodel.ToolbarViewModel viewModelSelf = null;
        java.lang.String viewModelTipMessageGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTipMessage = null;

        // 0x3d is every bit except the toolbar's 0x2. Example: only tipMessage changed, so
        // dirtyFlags is 0x8. Then 0x8 & 0x31, 0x8 & 0x30 and 0x8 & 0x34 are all zero, while 0x8 &
        // 0x38 is not. Only tipMessage is read again, and only tipText is set.
        if ((dirtyFlags & 0x3dL) != 0) {


            // 0x31 means a full rebind, a new view model, or a scanVisibility change.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scanVisibility
                        viewModelScanVisibility = viewModel.scanVisibility;
                    }
                    // Registration runs even when the value is null. It moves or drops the slot 0
                    // listener, so a replaced view model's scanVisibility no longer triggers
                    // rebinds.
                    updateRegistration(0, viewModelScanVisibility);

                // With no view model the value stays 0, and that 0 is still applied below.
                if (viewModelScanVisibility != null) {
                    // read viewModel.scanVisibility.get()
                    viewModelScanVisibilityGet = viewModelScanVisibility.get();
                }
            }
            // self and searchCommand are plain fields, not observables. They are read again only
            // when the view model itself changes or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.self
                        viewModelSelf = viewModel.self;
                        // read viewModel.searchCommand
                        viewModelSearchCommand = viewModel.searchCommand;
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.retryVisibility
                        viewModelRetryVisibility = viewModel.retryVisibility;
                    }
                    // Slot 2 is kept pointed at the current retryVisibility in the same way as
                    // slot 0.
                    updateRegistration(2, viewModelRetryVisibility);

                if (viewModelRetryVisibility != null) {
                    // read viewModel.retryVisibility.get()
                    viewModelRetryVisibilityGet = viewModelRetryVisibility.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tipMessage
                        viewModelTipMessage = viewModel.tipMessage;
                    }
                    // Slot 3 follows the current tipMessage field, so a set on a replaced field is
                    // no longer heard.
                    updateRegistration(3, viewModelTipMessage);

                if (viewModelTipMessage != null) {
                    // read viewModel.tipMessage.get()
                    viewModelTipMessageGet = viewModelTipMessage.get();
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // With no view model both values are null: the toolbar gets a null view model and the
            // button gets a null command.
            this.toolbar.setViewModel(viewModelSelf);
            ViewAdapter.onClickCommand(this.searchButton, viewModelSearchCommand, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // A null tipMessage, including when there is no view model, is passed through as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, viewModelTipMessageGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The raw int goes straight to setVisibility, so scanVisibility must hold View.VISIBLE,
            // INVISIBLE or GONE. With no view model it is 0, which is VISIBLE.
            this.spreadView.setVisibility(viewModelScanVisibilityGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The same rule applies to retryVisibility: its int is used directly as a visibility
            // constant.
            this.statusText.setVisibility(viewModelRetryVisibilityGet);
        }
        // Runs the toolbar's own pending bindings after its view model was set above, so it binds
        // against the new one in the same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.scanVisibility
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.retryVisibility
        flag 3 (0x8L): viewModel.tipMessage
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
