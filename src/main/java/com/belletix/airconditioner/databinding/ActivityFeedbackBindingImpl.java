/*
 * Binds the feedback layout to a FeedBackModel in both directions. executeBindings writes
 * model.content into feedbackEdit, attaches model.submitCommand as a click command and passes
 * model.self to the toolbar binding. A text watcher installed on the invalidate-all pass runs
 * feedbackEditandroidTextAttrChanged, which copies edits back into model.content. model.content is
 * observed in slot 1, so a set on it reaches onFieldChange, raises flag 0x2 and rewrites only the
 * edit text. The setters, field callbacks and executeBindings share mDirtyFlags under
 * synchronized(this).
 */
package com.belletix.airconditioner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 root, 1 feedbackEdit, 2 the view that gets the click command, 3 the toolbar
        // include, and 4 and 5 the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {com.belletix.airconditioner.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belletix.airconditioner.R.id.feedbadk_intput_count_tv, 4);
        sViewsWithIds.put(com.belletix.airconditioner.R.id.feedback_total_tv, 5);
    }
    /**
     * Runs when the user edits feedbackEdit. If the model or its content field is null, the edit
     * is dropped. Otherwise the set on content notifies its observers, so onChangeModelContent
     * raises 0x2 and the next pass passes the same text back to setText.
     */
    public InverseBindingListener feedbackEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.content.get()
            //         is model.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(feedbackEdit);
            // localize variables for thread safety
            // model
            com.belletix.airconditioner.ui.feedback.FeedBackModel model = mModel;
            // model.content != null
            boolean modelContentJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.content
            androidx.databinding.ObservableField<java.lang.String> modelContent = null;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelContent = model.content;

                modelContentJavaLangObjectNull = (modelContent) != (null);
                if (modelContentJavaLangObjectNull) {

                    modelContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked, slot 0 for the toolbar and slot 1 for model.content,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.belletix.airconditioner.databinding.LayoutToolbarBinding) bindings[3]
            );
        this.feedbadkIntputCountTv.setTag(null);
        this.feedbackEdit.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings (0xe, 0xc and 0x8), so the next
                // pass rebinds all views and reinstalls the text watcher.
                mDirtyFlags = 0x8L;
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
            setModel((com.belletix.airconditioner.ui.feedback.FeedBackModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by slot: 0 to the toolbar handler, 1 to model.content. The result tells
        // the caller whether this binding became dirty, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.belletix.airconditioner.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(LayoutToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0, BR._all meaning a change of the whole object, raises a flag; changes to
        // single properties are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelContent(androidx.databinding.ObservableField<java.lang.String> ModelContent, int fieldId) {
        // 0x2 falls only inside the 0xe masks, so a content change rewrites feedbackEdit's text
        // and nothing else.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setModel(@Nullable com.belletix.airconditioner.ui.feedback.FeedBackModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 lies in both the 0xc and 0xe masks, so a new or null model refreshes the click
            // command, the toolbar model, the content registration and the text.
            mDirtyFlags |= 0x4L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.content.get()
        java.lang.String modelContentGet = null;
        com.belletix.airconditioner.ui.base.viewmodel.ToolbarViewModel modelSelf = null;
        com.belletix.airconditioner.ui.feedback.FeedBackModel model = mModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand modelSubmitCommand = null;
        androidx.databinding.ObservableField<java.lang.String> modelContent = null;
        // Example: after a content change dirtyFlags is 0x2. 0x2 & 0xe is nonzero but 0x2 & 0xc is
        // 0, so submitCommand and self are not read, and only the edit text is set.
        if ((dirtyFlags & 0xeL) != 0) {

                // read model != null
                modelJavaLangObjectNull = (model) != (null);
            if ((dirtyFlags & 0xcL) != 0) {
                if (modelJavaLangObjectNull) {
                    // read model.submitCommand
                    modelSubmitCommand = model.submitCommand;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (modelJavaLangObjectNull) {
                    // read model.self
                    modelSelf = model.self;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.content
                        modelContent = model.content;
                    }
                // Moves observation of slot 1 to the current model's content field, or clears it
                // when that is null, so edits to a replaced model's content no longer mark this
                // binding.
                updateRegistration(1, modelContent);


                if (modelContent != null) {
                    // read model.content.get()
                    modelContentGet = modelContent.get();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With a null model both the command and the toolbar model passed here are null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.feedbadkIntputCountTv, modelSubmitCommand, false);
            this.toolbar.setViewModel(modelSelf);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackEdit, modelContentGet);
        }
        // 0x8 is set only by invalidateAll, so the inverse listener is attached on the first pass
        // after construction and after each later invalidateAll, not on model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.feedbackEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, feedbackEditandroidTextAttrChanged);
        }
        // Flushes the toolbar's pending bindings after its view model was set above.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): model.content
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
