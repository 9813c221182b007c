/*
 * Base binding for the home fragment's layout; it adds nothing to ViewDataBinding beyond passing
 * its constructor arguments through.
 */
package com.belletix.airconditioner.databinding;

import android.view.View;

public abstract class FragmentHomeBinding extends androidx.databinding.ViewDataBinding {

    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
