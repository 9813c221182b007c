/*
 * Connects the error-info layout to an ErrorInfoViewModel. The constructor maps seven views from
 * the inflated root, including an included toolbar layout, and setViewModel stores the model and
 * marks it dirty. Each rebind runs executeBindings, which takes and clears mDirtyFlags under the
 * lock. It then passes self to the toolbar binding and uploadCommand to uploadText as a click
 * command, and flushes the toolbar's own bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each act on both this binding and the contained toolbar binding.
 */
package com.belletix.airconditioner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityErrorInfoBindingImpl extends ActivityErrorInfoBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The seven slots are 0 root, 1 uploadText, 2 the included toolbar binding and 3 to 6 the
        // views found by id. The size must equal the 7 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The include sits inside the view at slot 0, the root, and the layout_toolbar binding is
        // placed in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {com.belletix.airconditioner.R.layout.layout_toolbar});
        // The base class constructor receives these four slots in the order 6, 3, 5, 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belletix.airconditioner.R.id.headLayout, 3);
        sViewsWithIds.put(com.belletix.airconditioner.R.id.headScrollView, 4);
        sViewsWithIds.put(com.belletix.airconditioner.R.id.headRecyclerView, 5);
        sViewsWithIds.put(com.belletix.airconditioner.R.id.contentRecyclerView, 6);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @Nullable
    public final com.belletix.airconditioner.databinding.LayoutToolbarBinding toolbar;
    @NonNull
    public final android.widget.TextView uploadText;

    public ActivityErrorInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a seven-entry array by slot, which the
        // second constructor then casts to each view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityErrorInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to super means no observable fields are tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.belletix.airconditioner.widget.CustomizeScrollView) bindings[4]
            );
        this.toolbar = (com.belletix.airconditioner.databinding.LayoutToolbarBinding) bindings[2];
        setContainedBinding(this.toolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.uploadText = (android.widget.TextView) bindings[1];
        this.uploadText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every flag with 0x2, which the 0x3 test in executeBindings includes, so
                // the next pass rebinds everything.
                mDirtyFlags = 0x2L;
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
            setViewModel((com.belletix.airconditioner.ui.errorinfo.ErrorInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setViewModel(@Nullable com.belletix.airconditioner.ui.errorinfo.ErrorInfoViewModel ViewModel) {
        // The model is stored before flag 0x1 is set, so the next executeBindings reads the new
        // one. A null model clears the toolbar model and the upload command on that pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // Taking and zeroing the flags under the lock means a change made during this pass sets
        // new flags for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.belletix.airconditioner.ui.errorinfo.ErrorInfoViewModel viewModel = mViewModel;
        // Example: after setViewModel dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the toolbar
        // and uploadText are both rebound.
        if ((dirtyFlags & 0x3L) != 0) {

            com.belletix.airconditioner.ui.base.viewmodel.ToolbarViewModel viewModelSelf = null;
            me.goldze.mvvmhabit.binding.command.BindingCommand viewModelUploadCommand = null;

            if ((dirtyFlags & 0x3L) != 0) {


                // With a null view model both values stay null. The toolbar then gets a null view
                // model and uploadText gets a null command.
                if (viewModel != null) {
                    // read viewModel.self
                    viewModelSelf = viewModel.self;
                    // read viewModel.uploadCommand
                    viewModelUploadCommand = viewModel.uploadCommand;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {

                this.toolbar.setViewModel(viewModelSelf);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.uploadText, viewModelUploadCommand, false);
            }
        }
        // Runs after the toolbar's view model is set above, so the new model shows in the same
        // pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
