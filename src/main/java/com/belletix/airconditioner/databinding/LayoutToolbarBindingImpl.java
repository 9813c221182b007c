/*
 * Binds a ToolbarViewModel to the toolbar views. title and menuText feed titleTextView and
 * menuTextView. rightVisibility sets menuImage's visibility and leftVisibility sets
 * menuTextView's. backClick, rightClick and leftClick become click commands on backImage,
 * menuImage and menuTextView. Bits 0x1 to 0x8 stand for the four watched observables, 0x10 for a
 * new view model and 0x20 for a full rebind. Setters and callbacks OR in bits and request a
 * rebind, and executeBindings takes them and runs only the matching blocks.
 */
package com.belletix.airconditioner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belletix.airconditioner.ui.base.viewmodel.ToolbarViewModel;

public class LayoutToolbarBindingImpl extends LayoutToolbarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public LayoutToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are collected, and the casts in the next constructor depend on that slot
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed fields. The index map is 0 toolbar (root), 1 backImage, 2 titleTextView, 3
        // menuTextView and 4 menuImage, and each cast must match the layout order.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.backImage.setTag(null);
        this.menuImage.setTag(null);
        this.toolbar.setTag(null);
        this.menuTextView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Without this, nothing would be drawn until some field changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside every mask from 0x30 to 0x38, so a full rebind reruns every
                // block.
                mDirtyFlags = 0x20L;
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
        // Only variable id 1 is handled here; any other id returns false.
        if (1 == variableId) {
            setViewModel((ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ToolbarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies inside all five masks, so a new view model rereads every observable and
            // command and re-points all four listener slots.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id matches the updateRegistration slot used in executeBindings: 0 title, 1
        // rightVisibility, 2 leftVisibility, 3 menuText.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onRightVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onLeftVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onMenuTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which only the 0x32 blocks test, so just menuImage's visibility is refreshed.
     */
    public final boolean onRightVisibilityChanged(androidx.databinding.ObservableInt RightVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, so only the 0x34 blocks run, updating menuTextView's visibility.
     */
    public final boolean onLeftVisibilityChanged(androidx.databinding.ObservableInt LeftVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, so only menuTextView's text is refreshed.
     */
    public final boolean onMenuTextChanged(androidx.databinding.ObservableField<java.lang.String> MenuText, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock; a change made while the views are being set raises
            // new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults of 0 stay in place when the view model or observable is null. 0 equals
        // View.VISIBLE, so with no view model both menuImage and menuTextView end up shown.
        int viewModelRightVisibilityGet = 0;
        int viewModelLeftVisibilityGet = 0;
        java.lang.String viewModelTitleGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLeftClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRightClick = null;
        androidx.databinding.ObservableInt viewModelLeftVisibility = null;
        androidx.databinding.ObservableInt viewModelRightVisibility = null;
        ToolbarViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackClick = null;
        java.lang.String viewModelMenuTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMenuText = null;

        // The three commands depend only on which view model is bound; no observable change makes
        // them rebind.
        if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.backClick
                    viewModelBackClick = viewModel.backClick;
                    // read viewModel.leftClick
                    viewModelLeftClick = viewModel.leftClick;
                    // read viewModel.rightClick
                    viewModelRightClick = viewModel.rightClick;
                }
        }
        // For example, title.set("Home") sets 0x1; 0x1 & 0x31 is nonzero but 0x1 & 0x30 is 0, so
        // only the title is reread and set.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Points slot 0 at the current title field, or unregisters it when there is no
                // view model, so the old model's title can no longer mark this binding dirty.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                // Slot 1 watches rightVisibility.
                if (viewModel != null) {
                    // read viewModel.rightVisibility
                    viewModelRightVisibility = viewModel.rightVisibility;
                }
                updateRegistration(1, viewModelRightVisibility);


                if (viewModelRightVisibility != null) {
                    // read viewModel.rightVisibility.get()
                    viewModelRightVisibilityGet = viewModelRightVisibility.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                // leftVisibility ends up driving menuTextView's visibility.
                if (viewModel != null) {
                    // read viewModel.leftVisibility
                    viewModelLeftVisibility = viewModel.leftVisibility;
                }
                updateRegistration(2, viewModelLeftVisibility);


                if (viewModelLeftVisibility != null) {
                    // read viewModel.leftVisibility.get()
                    viewModelLeftVisibilityGet = viewModelLeftVisibility.get();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

                // menuText becomes menuTextView's text.
                if (viewModel != null) {
                    // read viewModel.menuText
                    viewModelMenuText = viewModel.menuText;
                }
                updateRegistration(3, viewModelMenuText);


                if (viewModelMenuText != null) {
                    // read viewModel.menuText.get()
                    viewModelMenuTextGet = viewModelMenuText.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            // Note the pairing: rightClick goes to menuImage and leftClick goes to menuTextView.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.backImage, viewModelBackClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.menuImage, viewModelRightClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.menuTextView, viewModelLeftClick, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The int is passed straight to setVisibility, so rightVisibility must hold one of
            // View's visibility constants.
            this.menuImage.setVisibility(viewModelRightVisibilityGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuTextView, viewModelMenuTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.menuTextView.setVisibility(viewModelLeftVisibilityGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // titleTextView shows viewModel.title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewModelTitleGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.rightVisibility
        flag 2 (0x4L): viewModel.leftVisibility
        flag 3 (0x8L): viewModel.menuText
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
