/*
 * Declares the state shared by the device selection screen's binding: a bindable RecyclerView
 * adapter, a bindable SelectViewModel and the included toolbar binding. getAdapter only returns
 * the stored adapter. Storing a new one, and every view update, is left to the concrete subclass
 * through setAdapter.
 */
package com.belletix.airconditioner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.belletix.airconditioner.ui.selectdev.SelectDevRecyclerViewAdapter;

public abstract class ActivitySelectDevBinding extends androidx.databinding.ViewDataBinding {

    // items bound to the ViewModel layout
    @Bindable
    public SelectDevRecyclerViewAdapter mAdapter;
    @Bindable
    public com.belletix.airconditioner.ui.selectdev.SelectViewModel mViewModel;

    // items for layout binding
    @NonNull
    public final com.belletix.airconditioner.databinding.LayoutToolbarBinding toolbar;

    public ActivitySelectDevBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.belletix.airconditioner.databinding.LayoutToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // Links the included toolbar binding to this one, so the toolbar's rebind requests are
        // routed through this binding.
        setContainedBinding(this.toolbar);
    }

    /**
     * Gets the adapter
     */
    @Nullable
    public SelectDevRecyclerViewAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setAdapter(@Nullable SelectDevRecyclerViewAdapter adapter);
}
