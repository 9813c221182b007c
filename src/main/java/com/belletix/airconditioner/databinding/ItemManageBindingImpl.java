/*
 * Binds a ParameterItemViewModel to a list row: the parameter's name and value go into two
 * TextViews, and the item's command becomes the click handler on the icon image. Setters and
 * field-change callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes those bits under the lock and reruns only the blocks whose mask matches. Bit 0x1 means the
 * observed parameter field changed, 0x2 a new item, and 0x4 a full rebind.
 */
package com.belletix.airconditioner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.manage.vm.ParameterItemViewModel;

public class ItemManageBindingImpl extends ItemManageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.RelativeLayout container;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.ImageView iconImage;

    public ItemManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 must match the four array slots cast in the other constructor: 0 container,
        // 1 nameText, 2 valueText, 3 iconImage.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is how many observable fields this binding can watch; its only slot, local id 0,
        // is item.parameter.
        super(bindingComponent, root, 1
            );
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[2];
        this.valueText.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[3];
        this.iconImage.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes every view rather than
        // leaving them unbound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it replaces the all-ones start value; 0x4 lies
                // inside both masks 0x6 and 0x7, so every block reruns.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or change until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 (the item) is accepted; any other id returns false and nothing
        // changes.
        if (3 == variableId) {
            setItem((ParameterItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ParameterItemViewModel Item) {
        this.mManageItem = Item;
        synchronized(this) {
            // 0x2 lies inside both 0x6 and 0x7, so a new item rereads both its command and its
            // parameter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other local id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onParameterChanged((androidx.databinding.ObservableField<com.belletix.airconditioner.entity.ParameterEntity>) object, fieldId);
        }
        return false;
    }
    public final boolean onParameterChanged(androidx.databinding.ObservableField<com.belletix.airconditioner.entity.ParameterEntity> Parameter, int fieldId) {
        // fieldId 0 means the whole ObservableField's value changed. Returning true tells
        // ViewDataBinding a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so a change that arrives during
            // this pass sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belletix.airconditioner.entity.ParameterEntity itemParameterGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand itemCommandOnClick = null;
        java.lang.String itemParameterGetName = null;
        java.lang.String itemParameterGetValue = null;
        androidx.databinding.ObservableField<com.belletix.airconditioner.entity.ParameterEntity> itemParameter = null;
        app.manage.vm.ParameterItemViewModel Item = mManageItem;

        // Mask 0x6 is item or full rebind: the command depends only on which item is bound, not on
        // the parameter's contents.
        if ((dirtyFlags & 0x6L) != 0) {

                if (Item != null) {
                    // read Item.command
                    itemCommandOnClick = Item.command;
                }
        }
        // Mask 0x7 adds the parameter bit. For example, a parameter.set(...) sets only 0x1; 0x1 &
        // 0x6 is 0, so only the name and value are refreshed and the click handler is left alone.
        if ((dirtyFlags & 0x7L) != 0) {

                if (Item != null) {
                    // read ParameterItemViewModel.parameter
                    itemParameter = Item.parameter;
                }
                // Moves the slot 0 listener onto the current item's parameter field, or drops it
                // when that field is null. It must run before get(), so later sets reach
                // onParameterChanged.
                updateRegistration(0, itemParameter);


                if (itemParameter != null) {
                    // read ParameterItemViewModel.parameter.get()
                    itemParameterGet = itemParameter.get();
                }


                // If the entity is null, both strings stay null and are still passed to setText
                // below.
                if (itemParameterGet != null) {
                    // read ParameterItemViewModel.parameter.get().getName()
                    itemParameterGetName = itemParameterGet.getName();
                    // read ParameterItemViewModel.parameter.get().getValue()
                    itemParameterGetValue = itemParameterGet.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemParameterGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, itemParameterGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only for a new item or a full rebind, attaching the item's command (null when
            // there is no item) to iconImage.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.iconImage, itemCommandOnClick, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parameter
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
