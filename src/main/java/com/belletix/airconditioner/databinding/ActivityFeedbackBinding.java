/*
 * Base type for the feedback screen binding, holding the FeedBackModel variable, an input
 * EditText, a text view and the included toolbar binding. ActivityFeedbackBindingImpl passes in
 * the views it maps from the layout.
 */
package com.belletix.airconditioner.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belletix.airconditioner.ui.feedback.FeedBackModel;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {

    @Bindable
    public FeedBackModel mModel;
    @NonNull
    public final TextView feedbadkIntputCountTv;
    @NonNull
    public final EditText feedbackEdit;
    @NonNull
    public final LayoutToolbarBinding toolbar;

    public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView submitTv
        , EditText feedbackEdit
        , TextView feedbackTotalTv
        , TextView inputCountTv
        , LayoutToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedbadkIntputCountTv = submitTv;
        this.feedbackEdit = feedbackEdit;
        this.toolbar = toolbar;
        // Links the toolbar binding to this one as a child binding.
        setContainedBinding(this.toolbar);
    }

}
