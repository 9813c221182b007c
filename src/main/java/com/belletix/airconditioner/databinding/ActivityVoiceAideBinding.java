/*
 * Holds the voice assistant screen's bindable VoiceAideViewModel, the included toolbar binding and
 * two Switch views, all set once in the constructor. No binding logic lives here; what each view
 * shows is decided by the concrete subclass.
 */
package com.belletix.airconditioner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class ActivityVoiceAideBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    public com.belletix.airconditioner.ui.voiceaide.VoiceAideViewModel mViewModel;

    public ActivityVoiceAideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.belletix.airconditioner.databinding.LayoutToolbarBinding toolbar, android.widget.TextView lowTextTv
        , android.widget.Switch voiceSwitch, android.widget.Switch autoSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // Links the included toolbar binding to this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.toolbar);
        this.voiceSwitch = voiceSwitch;
        this.autoSwitch = autoSwitch;
    }
    @NonNull
    public final com.belletix.airconditioner.databinding.LayoutToolbarBinding toolbar;
    @NonNull
    public final android.widget.Switch voiceSwitch;
    @NonNull
    public final android.widget.Switch autoSwitch;

}
