/*
 * Abstract base that holds six of the layout's views as @NonNull fields, plus the bindable
 * MineViewModel variable mViewModel. A subclass such as FragmentMineBindingImpl supplies the views
 * through the constructor and does all variable handling and view updates.
 */
package com.belletix.airconditioner.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMineBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView updateTextView;
    @NonNull
    public final android.widget.TextView fansTextView;
    @NonNull
    public final com.belletix.airconditioner.widget.CircleImageView avatarImageView;
    @NonNull
    public final android.widget.TextView nicknameTextView;
    @NonNull
    public final android.widget.TextView praisedTextView;
    @NonNull
    public final android.widget.ImageView iconImageView;
    // variables
    @Bindable
    public com.belletix.airconditioner.ui.tab_bar.fragment.MineViewModel mViewModel;

    /**
     * Views arrive in this fixed parameter order. Several share the TextView type, so swapping two
     * such arguments still compiles but points a field at the wrong view.
     */
    public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView commonUseTv, android.widget.TextView updateTextView
        , android.widget.TextView fansTextView, TextView fansNumTv
        , TextView followNumTv, com.belletix.airconditioner.widget.CircleImageView avatarImageView
        , android.widget.TextView nicknameTextView, TextView praisedNumTv
        , TextView profitNumTv, android.widget.TextView praisedTextView
        , androidx.constraintlayout.widget.ConstraintLayout topConstLayout, android.widget.ImageView iconImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.updateTextView = updateTextView;
        this.fansTextView = fansTextView;
        this.avatarImageView = avatarImageView;
        this.nicknameTextView = nicknameTextView;
        this.praisedTextView = praisedTextView;
        this.iconImageView = iconImageView;
    }
}
