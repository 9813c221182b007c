/*
 * Connects the clip-image layout to its view model. The constructor locates the views, and each
 * later change sets dirty bits that executeBindings reads and clears. It then attaches the model's
 * back and confirm commands as click handlers on the left and right text views. Bit 0x1 means the
 * view model was replaced and 0x2 means a full invalidation.
 */
package com.belletix.airconditioner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belletix.airconditioner.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityClipImageBindingImpl extends ActivityClipImageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with IDs get fixed slots in the bindings array: clipViewLayout gets 3 and bottom
        // gets 4, while the root and the two text views take slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clipViewLayout, 3);
        sViewsWithIds.put(R.id.bottom, 4);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityClipImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityClipImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 matches onFieldChange always returning false: no observable
        // fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.belletix.airconditioner.widget.ClipViewLayout) bindings[3]
            );
        this.leftText.setTag(null);
        this.rightText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones initial value with the single
                // full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // ID 3 is the only variable accepted, and setViewModel reports the same ID as changed; any
        // other ID returns false without touching state.
        if (3 == variableId) {
            setViewModel((com.belletix.airconditioner.ui.other.CliplmageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belletix.airconditioner.ui.other.CliplmageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while bindings
            // run sets a new bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field initialization
        com.belletix.airconditioner.ui.other.CliplmageViewModel viewModel = mViewModel;
        BindingCommand viewModelBackCommand = null;
        BindingCommand viewModelConfirmCommand = null;
        // Mask 0x3 covers both bits, so either a new view model or a full invalidation rereads the
        // commands. With a null view model both commands stay null, and null is passed to each
        // click binding.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.backCommand
                viewModelBackCommand = viewModel.backCommand;
                // read viewModel.confirmCommand
                viewModelConfirmCommand = viewModel.confirmCommand;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
        ViewAdapter.onClickCommand(this.leftText, viewModelBackCommand, false);
        ViewAdapter.onClickCommand(this.rightText, viewModelConfirmCommand, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
