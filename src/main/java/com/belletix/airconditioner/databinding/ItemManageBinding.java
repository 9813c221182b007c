/*
 * Abstract binding base with no view fields. It holds only the bindable mManageItem variable and
 * passes the component, root and observable count to ViewDataBinding.
 */
package com.belletix.airconditioner.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.manage.vm.ParameterItemViewModel;

public abstract class ItemManageBinding extends ViewDataBinding {


    // variables
    @Bindable
    public ParameterItemViewModel mManageItem;

    public ItemManageBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
