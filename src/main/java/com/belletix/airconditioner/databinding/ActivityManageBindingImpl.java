/*
 * Binds the manage screen's layout to a ManageViewModel and a ManageRecyclerViewAdapter. Setters
 * and observable callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings then
 * takes and clears those bits under the lock and reruns only the branches whose mask matches.
 * Those branches push the view model's items and item binding into the RecyclerView, its commands
 * onto the three text views, and its self reference into the included toolbar binding.
 * Invalidation, the lifecycle owner and the pending-binding check are all passed on to the toolbar
 * binding, which is executed at the end of every pass.
 */
package com.belletix.airconditioner.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityManageBindingImpl extends ActivityManageBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots in all; the root (slot 0) includes layout_toolbar, whose binding lands
        // in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {5},
            new int[] {com.belletix.airconditioner.R.layout.layout_toolbar});
        // No view is looked up by id; slots 0 to 4 are tagged views and slot 5 is the included
        // toolbar.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView backTextView;
    @NonNull
    public final TextView saveTextView;
    @NonNull
    public final TextView restoreDefaultTextView;

    public ActivityManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields are declared, matching the two cases in onFieldChange: 0 for
        // viewModel.items and 1 for the toolbar binding.
        super(bindingComponent, root, 2
            , (com.belletix.airconditioner.databinding.LayoutToolbarBinding) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each mapped view's tag drops the layout's binding marker once the view is held
        // in a field.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.backTextView = (TextView) bindings[2];
        this.backTextView.setTag(null);
        this.saveTextView = (TextView) bindings[3];
        this.saveTextView.setTag(null);
        this.restoreDefaultTextView = (TextView) bindings[4];
        this.restoreDefaultTextView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x10 is in every mask tested in executeBindings (0x1d, 0x18,
                // 0x10), so this bit alone forces a full pass and replaces whatever bits were
                // pending.
                mDirtyFlags = 0x10L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included toolbar also counts, even when this binding's own flags
        // are zero.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar uses the same lifecycle owner as this layout.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only ids 2 (adapter) and 3 (viewModel) are handled; any other id returns false and
        // changes nothing.
        boolean variableSet = true;
        if (2 == variableId) {
            setAdapter((com.belletix.airconditioner.ui.manage.ManageRecyclerViewAdapter) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.belletix.airconditioner.ui.manage.ManageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.belletix.airconditioner.ui.manage.ManageRecyclerViewAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // Bit 0x4 is only in mask 0x1d, so a new adapter resupplies the RecyclerView binding
            // but leaves the click commands and the toolbar alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.belletix.airconditioner.ui.manage.ManageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x1d and 0x18, so a new view model, null included, reattaches
            // the list, all three commands and the toolbar's view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class that the change needs a rebind; unknown local field
        // ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableList) object, fieldId);
            case 1 :
                return onChangeToolbar((com.belletix.airconditioner.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelItems(androidx.databinding.ObservableList<?> ViewModelItems, int fieldId) {
        // Only fieldId 0 marks the list dirty; any other id returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeToolbar(com.belletix.airconditioner.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is in none of the masks in executeBindings, so a pass started by a
                    // toolbar change only reaches executeBindingsOn(toolbarBinding) at the end.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change that arrives during this
        // pass sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belletix.airconditioner.ui.manage.ManageRecyclerViewAdapter adapter = this.adapter;
        com.belletix.airconditioner.ui.manage.ManageViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableList viewModelItems = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand restoreDefaultCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand saveCommand = null;
        com.belletix.airconditioner.ui.base.viewmodel.ToolbarViewModel viewModelSelf = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand backCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;

        // Mask 0x1d covers list changes, a new adapter, a new view model and invalidateAll; with a
        // null viewModel the list and item binding stay null.
        if ((dirtyFlags & 0x1dL) != 0) {


                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                // Points local field 0 at the list just read, so later changes to it arrive at
                // onFieldChange case 0 and set bit 0x1.
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.restoreDefaultCommand
                    restoreDefaultCommand = viewModel.restoreDefaultCommand;
                    // read viewModel.saveCommand
                    saveCommand = viewModel.saveCommand;
                    // read viewModel.self
                    viewModelSelf = viewModel.self;
                    // read viewModel.backCommand
                    backCommand = viewModel.backCommand;
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // With a null viewModel these calls still run and pass null, rather than being
            // skipped.
            this.toolbarBinding.setViewModel(viewModelSelf);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.backTextView, backCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.saveTextView, saveCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.restoreDefaultTextView, restoreDefaultCommand, false);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only bit 0x10 selects this, so the linear layout manager is set at construction and
            // on each invalidateAll, not on list or adapter changes.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // Item binding, list and adapter are passed together, so a change to any one of them
            // resupplies all three.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, adapter, null, null, null);
        }
        // Runs the included toolbar's own pending bindings after its view model has been set
        // above.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
