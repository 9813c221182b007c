/*
 * Binds the personal screen's layout to a PersonalViewModel. Click commands go onto the head,
 * name, feedback and logout views, and the observable username fills the nickname text. The
 * observable avatar URL loads into the head image, and the view model's self reference goes to the
 * included toolbar binding. Setters and field callbacks only set bits in mDirtyFlags;
 * executeBindings takes and clears them under the lock and reruns only the branches whose mask
 * matches, so a username change does not reload the avatar. The toolbar binding is executed last
 * in every pass.
 */
package com.belletix.airconditioner.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.belletix.airconditioner.R;

public class ActivityPersonalBindingImpl extends ActivityPersonalBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the root includes layout_toolbar at slot 7, and slots 8 and 9 are filled by
        // the two id lookups below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {7},
            new int[] {com.belletix.airconditioner.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views are found by id and receive no bindings in this class.
        sViewsWithIds.put(com.belletix.airconditioner.R.id.edit_head_iv, 8);
        sViewsWithIds.put(com.belletix.airconditioner.R.id.edit_name_iv, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final TextView feedbackTextView;
    @NonNull
    public final TextView logoutTextView;

    public ActivityPersonalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityPersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable local fields, dispatched in onFieldChange: 0 for the toolbar, 1 for
        // username and 2 for avatarUrl. Slots 1 to 4 feed the superclass's view fields, and slots
        // 5 and 6 are the feedback and logout views kept here.
        super(bindingComponent, root, 3
            , (com.belletix.airconditioner.widget.CircleImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.belletix.airconditioner.databinding.LayoutToolbarBinding) bindings[7]
            );
        this.headImageView.setTag(null);
        this.headLayout.setTag(null);
        this.nameLayout.setTag(null);
        this.nicknameView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.feedbackTextView = (TextView) bindings[5];
        this.feedbackTextView.setTag(null);
        this.logoutTextView = (TextView) bindings[6];
        this.logoutTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x10 is in every mask tested in executeBindings (0x18, 0x1a,
                // 0x1c), so it alone forces a full pass.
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
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3, the view model, is accepted; every other id returns false.
        if (3 == variableId) {
            setViewModel((com.belletix.airconditioner.ui.personal.PersonalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belletix.airconditioner.ui.personal.PersonalViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three masks, so a new view model re-reads the commands, the
            // username and the avatar together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.belletix.airconditioner.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                // Local field 1 is only registered in executeBindings with viewModel.username, so
                // the cast matches what arrives here.
                return onChangeViewModelUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAvatarUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(com.belletix.airconditioner.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is in none of the masks below, so a toolbar change only leads to
                    // executeBindingsOn(toolbarBinding).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelUsername(androidx.databinding.ObservableField<java.lang.String> ViewModelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: username.set(...) reports fieldId 0 and sets 0x2. Since 0x2 & 0x1a
                    // is nonzero, the nickname text is refreshed, while 0x2 & 0x18 and 0x2 & 0x1c
                    // are zero, so the commands and the avatar are left untouched.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAvatarUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is tested only by mask 0x1c, so an avatar URL change only reloads
                    // the head image.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared together under the lock, so bits set during the pass are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUsernameGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand nameCommand = null;
        com.belletix.airconditioner.ui.personal.PersonalViewModel viewModel = this.viewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand headImageCommand = null;
        java.lang.String viewModelAvatarUrlGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand logoutCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand feedbackCommand = null;
        com.belletix.airconditioner.ui.base.viewmodel.ToolbarViewModel viewModelSelf = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUsername = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatarUrl = null;

        if ((dirtyFlags & 0x18L) != 0) {



                // A null viewModel leaves every command and viewModelSelf null, and those nulls
                // are still applied below.
                if (viewModel != null) {
                    // read viewModel.nameCommand
                    nameCommand = viewModel.nameCommand;
                    // read viewModel.headImageCommand
                    headImageCommand = viewModel.headImageCommand;
                    // read viewModel.feedbackCommand
                    feedbackCommand = viewModel.feedbackCommand;
                    // read viewModel.self
                    viewModelSelf = viewModel.self;
                    // read viewModel.logoutCommand
                    logoutCommand = viewModel.logoutCommand;
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.username
                    viewModelUsername = viewModel.username;
                }
                // Re-points local field 1 at the current username field, so a replaced
                // ObservableField becomes the one watched; null is passed when viewModel is null.
                updateRegistration(1, viewModelUsername);


                // A null field, or a field holding null, leaves the nickname text argument null.
                if (viewModelUsername != null) {
                    // read viewModel.username.get()
                    viewModelUsernameGet = viewModelUsername.get();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.avatarUrl
                    viewModelAvatarUrl = viewModel.avatarUrl;
                }
                // Same pattern as username, for local field 2, whose changes set bit 0x4.
                updateRegistration(2, viewModelAvatarUrl);


                if (viewModelAvatarUrl != null) {
                    // read viewModel.avatarUrl.get()
                    viewModelAvatarUrlGet = viewModelAvatarUrl.get();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.headLayout, headImageCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.nameLayout, nameCommand, false);
            this.toolbarBinding.setViewModel(viewModelSelf);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.feedbackTextView, feedbackCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.logoutTextView, logoutCommand, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Gets the URL string, or null, together with R.mipmap.ic_user_default_head; this runs
            // on an avatar change, a new view model or a full invalidation, never on a username
            // change.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.headImageView, viewModelAvatarUrlGet, R.mipmap.ic_user_default_head);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs only when bit 0x2, 0x8 or 0x10 was set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, viewModelUsernameGet);
        }
        // Runs the toolbar's own bindings after its view model was assigned above.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
