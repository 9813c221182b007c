/*
 * Base type for the firmware screen binding, holding the FirmWareViewModel variable, contentLayout
 * and the included toolbar binding. ActivityFirmWareBindingImpl supplies the mapped views and adds
 * its text views.
 */
package com.belletix.airconditioner.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belletix.airconditioner.ui.firmware.FirmWareViewModel;

public abstract class ActivityFirmWareBinding extends ViewDataBinding {

    @Bindable
    public FirmWareViewModel mViewModel;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LayoutToolbarBinding toolbar;

    public ActivityFirmWareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout bleVersionRl
        , android.widget.LinearLayout contentLayout
        , LayoutToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        // Makes the toolbar a child binding of this one.
        setContainedBinding(this.toolbar);
    }

}
