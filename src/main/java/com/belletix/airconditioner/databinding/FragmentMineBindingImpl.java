/*
 * Connects a MineViewModel to its layout. Three ObservableField<String> values (username,
 * versionText, avatar) feed two text views and an image view, and four commands become click
 * handlers. Field callbacks and setViewModel only set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, rereads only what the bits cover and
 * updates the matching views. The constructor fills the view fields before calling invalidateAll,
 * so the first pass binds everything.
 */
package com.belletix.airconditioner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belletix.airconditioner.R;
import com.belletix.airconditioner.ui.tab_bar.fragment.MineViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    /**
     * Null because the layout binds no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds view ids for slots 8 to 13 of the bindings array, which are views held without any
     * binding expression. The lower slots are found through binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mine_top_const_layout, 8);
        sViewsWithIds.put(R.id.mine_follow_num_tv, 9);
        sViewsWithIds.put(R.id.mine_fans_num_tv, 10);
        sViewsWithIds.put(R.id.mine_praised_num_tv, 11);
        sViewsWithIds.put(R.id.mine_profit_num_tv, 12);
        sViewsWithIds.put(R.id.common_use_tv, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Filled from bindings[7] and written only when versionText changes or the model is replaced
     * or invalidated (mask 0x1a).
     */
    @NonNull
    public final android.widget.TextView versionTextView;

    /**
     * mapBindings returns a 14-slot array with indices 0 to 13.
     */
    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * 3 is the count of observable slots, used as updateRegistration ids 0 to 2 and in
     * onFieldChange. The casts follow the superclass constructor's parameter order, so
     * bindings[13] goes to the first view parameter.
     */
    public FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.belletix.airconditioner.widget.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            );
        // rootLayout is the root view in slot 0. It and versionTextView are fields of this class,
        // so they are assigned here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.versionTextView = (android.widget.TextView) bindings[7];
        this.versionTextView.setTag(null);
        // The binding tags are cleared once each tagged view is held in a field.
        this.updateTextView.setTag(null);
        this.fansTextView.setTag(null);
        this.avatarImageView.setTag(null);
        this.nicknameTextView.setTag(null);
        this.praisedTextView.setTag(null);
        this.iconImageView.setTag(null);
        setRootTag(root);
        // Called last, after all fields are assigned, so the first pass can reach every view.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 4 (0x10), which every mask in executeBindings includes, so the
     * next pass reads and writes everything. No text watchers exist here, so this does the same
     * work as a view-model change.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit remains; executeBindings sets the flags back to zero.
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
     * Accepts only variable id 3, as the view model, and returns false for any other id without
     * changing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.belletix.airconditioner.ui.tab_bar.fragment.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 3 (0x8), which every mask includes, so the next pass rereads all three fields and
     * four commands and moves the registrations to the new model. A null model leaves null texts,
     * a null avatar string and null commands.
     */
    public void setViewModel(@Nullable com.belletix.airconditioner.ui.tab_bar.fragment.MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Routes by registration slot: 0 is username, 1 is versionText and 2 is avatar. Any other slot
     * returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVersionText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the whole-value change an ObservableField reports. It sets bit 0 and returns
     * true so a rebind is scheduled, while other ids are ignored.
     */
    public final boolean onChangeViewModelUsername(androidx.databinding.ObservableField<java.lang.String> ViewModelUsername, int fieldId) {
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
     * Bit 1 (0x2) rewrites only versionTextView.
     */
    public final boolean onChangeViewModelVersionText(androidx.databinding.ObservableField<java.lang.String> ViewModelVersionText, int fieldId) {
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
     * Bit 2 (0x4) reloads only the avatar image. Traced through the masks, 0x4 & 0x18, 0x4 & 0x19
     * and 0x4 & 0x1a are all zero, and only 0x4 & 0x1c is not.
     */
    public final boolean onChangeViewModelAvatar(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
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
     * Reads under each mask first and writes under the same mask afterwards, so only values read
     * in this pass reach the views.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps changes that arrive mid-pass as bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineViewModel viewModel = this.mViewModel;
        java.lang.String viewModelUsernameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVersionText = null;
        BindingCommand viewModelFeatureCommand2 = null;
        BindingCommand viewModelRefreshCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUsername = null;
        BindingCommand viewModelPersonalCommand = null;
        java.lang.String viewModelAvatarGet = null;
        java.lang.String viewModelVersionTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        BindingCommand viewModelFeatureCommand = null;

        // 0x1f covers all five flags; with none set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Commands are not observable, so they are read only under 0x18, when the model is
            // replaced or invalidated.
            if ((dirtyFlags & 0x18L) != 0) {
                    // read viewModel != null ? viewModel.refreshCommand : null
                    viewModelRefreshCommand = viewModel != null ? viewModel.refreshCommand : null;
                    // read viewModel != null ? viewModel.featureCommand2 : null
                    viewModelFeatureCommand2 = viewModel != null ? viewModel.featureCommand2 : null;
                    // read viewModel != null ? viewModel.personalCommand : null
                    viewModelPersonalCommand = viewModel != null ? viewModel.personalCommand : null;
                    // read viewModel != null ? viewModel.featureCommand : null
                    viewModelFeatureCommand = viewModel != null ? viewModel.featureCommand : null;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel != null ? viewModel.username : null
                    viewModelUsername = viewModel != null ? viewModel.username : null;
                    // Registering slot 0 moves the listener to the current username. When that is
                    // null, the slot is left unregistered.
                    updateRegistration(0, viewModelUsername);


                    if (viewModelUsername != null) {
                        // read viewModel.username.get()
                        viewModelUsernameGet = viewModelUsername.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel != null ? viewModel.versionText : null
                    viewModelVersionText = viewModel != null ? viewModel.versionText : null;
                    updateRegistration(1, viewModelVersionText);


                    if (viewModelVersionText != null) {
                        // read viewModel.versionText.get()
                        viewModelVersionTextGet = viewModelVersionText.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel != null ? viewModel.avatar : null
                    viewModelAvatar = viewModel != null ? viewModel.avatar : null;
                    updateRegistration(2, viewModelAvatar);


                    if (viewModelAvatar != null) {
                        // read viewModel.avatar.get()
                        viewModelAvatarGet = viewModelAvatar.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // versionTextView shows versionText, or null when the model or field is absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionTextView, viewModelVersionTextGet);
        }
        // updateTextView gets refreshCommand, fansTextView featureCommand2, praisedTextView
        // featureCommand and iconImageView personalCommand. All four pass the same false argument.
        if ((dirtyFlags & 0x18L) != 0) {

            // Each command goes to ViewAdapter.onClickCommand with its view. When there is no view model, null is
            // passed.
            ViewAdapter.onClickCommand(this.updateTextView, viewModelRefreshCommand, false);
            ViewAdapter.onClickCommand(this.fansTextView, viewModelFeatureCommand2, false);
            ViewAdapter.onClickCommand(this.praisedTextView, viewModelFeatureCommand, false);
            ViewAdapter.onClickCommand(this.iconImageView, viewModelPersonalCommand, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The avatar string goes to the image ViewAdapter together with a mipmap resource id.
            // When the model or field is null, a null string is passed.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.avatarImageView, viewModelAvatarGet, R.mipmap.ic_wechat);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // nicknameTextView shows username one way only, since no watcher writes edits back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameTextView, viewModelUsernameGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.username
        flag 1 (0x2L): viewModel.versionText
        flag 2 (0x4L): viewModel.avatar
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
