/*
 * The home tab page: it inflates fragment_home and, when its observers are set up, applies the
 * status bar settings to the hosting activity through ActivityHelper.
 */
package com.belletix.airconditioner.ui.tab_bar.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.util.ActivityHelper;

import com.belletix.airconditioner.R;

import me.goldze.mvvmhabit.base.BaseFragment;

public class HomeFragment extends BaseFragment {
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        ActivityHelper.setStatusBar(getActivity());
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}
