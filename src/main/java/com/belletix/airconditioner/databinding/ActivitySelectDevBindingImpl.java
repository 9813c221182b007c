/*
 * Binds the device selection screen. The SelectViewModel's deviceItems list and itemBinding,
 * together with an adapter set from outside, are pushed into the RecyclerView, and the view
 * model's self goes to the included toolbar. Setters and the list listener OR bits into
 * mDirtyFlags under the lock and request a rebind. executeBindings takes and clears the bits,
 * reads the view model again and reapplies only the groups whose masks match. deviceItems is
 * registered again on each pass, so any change to the current list marks it dirty and pushes the
 * items again.
 */
package com.belletix.airconditioner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivitySelectDevBindingImpl extends ActivitySelectDevBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one include of layout_toolbar, bound into slot 2. The size 3
        // matches the count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {com.belletix.airconditioner.R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public ActivitySelectDevBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the RecyclerView and 2 the toolbar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivitySelectDevBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 for deviceItems and 1 for the toolbar, matching onFieldChange.
        super(bindingComponent, root, 2
            , (com.belletix.airconditioner.databinding.LayoutToolbarBinding) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes both masks used in executeBindings, 0x1d and 0x18, so
                // assigning it replaces any other pending bits.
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
        // Id 2 sets the adapter and id 3 sets the view model; any other id returns false. The
        // casts throw on a value of the wrong type.
        if (2 == variableId) {
            setAdapter((com.belletix.airconditioner.ui.selectdev.SelectDevRecyclerViewAdapter) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.belletix.airconditioner.ui.selectdev.SelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.belletix.airconditioner.ui.selectdev.SelectDevRecyclerViewAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Marks 0x8, which both masks include, so a new view model refreshes both the list and the
     * toolbar.
     */
    public void setViewModel(@Nullable com.belletix.airconditioner.ui.selectdev.SelectViewModel viewModel) {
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceItems((androidx.databinding.ObservableList) object, fieldId);
            case 1 :
                return onChangeToolbar((com.belletix.airconditioner.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * The list listener reports fieldId 0 for any change to an ObservableList. Adds, removes and
     * replacements therefore all mark bit 0x1.
     */
    public final boolean onChangeViewModelDeviceItems(androidx.databinding.ObservableList<?> ViewModelDeviceItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in neither mask in executeBindings. A toolbar change only keeps
     * hasPendingBindings true until the next pass.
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes made during the pass
            // schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList viewModelDeviceItems = null;
        com.belletix.airconditioner.ui.selectdev.SelectDevRecyclerViewAdapter adapter = mAdapter;
        ItemBinding viewModelItemBinding = null;
        com.belletix.airconditioner.ui.selectdev.SelectViewModel viewModel = mViewModel;
        com.belletix.airconditioner.ui.base.viewmodel.ToolbarViewModel viewModelToolbar = null;

        // Example: a device is added, so dirtyFlags is 0x1. 0x1 & 0x1d is nonzero, so deviceItems
        // and itemBinding are read. 0x1 & 0x18 is zero, so the toolbar view model is not read
        // again.
        if ((dirtyFlags & 0x1dL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceItems
                        viewModelDeviceItems = viewModel.deviceItems;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    // Registering, even with a null list, keeps slot 0 on the current view model's
                    // list and drops the listener on any earlier list.
                    updateRegistration(0, viewModelDeviceItems);

            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.self
                        viewModelToolbar = viewModel.self;
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A null view model passes null here, clearing the toolbar's view model.
            this.toolbar.setViewModel(viewModelToolbar);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // deviceItems, itemBinding and adapter go through together, so a change to any one
            // passes all three again. With no view model the first two are null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelDeviceItems, adapter,  null,  null,  null);
        }
        // Runs the toolbar's pending bindings after its view model was set above.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deviceItems
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): adapter
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
