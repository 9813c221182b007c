/*
 * Shows the user page and handles app updates. When the view model's update event delivers a URL,
 * a dialog asks whether to upgrade. Confirming opens a non-cancelable horizontal progress dialog
 * and hands it to the view model's download call.
 */
package com.belletix.airconditioner.ui.tab_bar.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.belletix.airconditioner.R;
import com.belletix.airconditioner.app.AppViewModelFactory;
import com.belletix.airconditioner.databinding.FragmentMineBinding;

import me.goldze.mvvmhabit.utils.MaterialDialogUtils;

import me.goldze.mvvmhabit.base.BaseFragment;

public class MineFragment extends BaseFragment<FragmentMineBinding, MineViewModel> {

    /**
     * The dialog is shown first and then passed to downloadApk, so closing it is left to the view
     * model. Because it is not cancelable, the user cannot dismiss it.
     */
    private void downFile(String url) {
        final ProgressDialog pd; //进度条对话框
        pd = new ProgressDialog(getActivity());
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setTitle("正在下载...");
        pd.setCancelable(false);
        pd.show();
        viewModel.downloadApk(url, pd);
    }

    @Override public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }

    @Override public int initVariableId() {
        return 3;
    }

    @Override public void initData() {
        super.initData();
    }

    @Override public void initViewObservable() {
        super.initViewObservable();

        // Each update event opens its own confirm dialog, and the URL it carries is the one later
        // downloaded.
        viewModel.updateEvent.event.observe(this, url -> {
            MaterialDialogUtils.showBasicDialog(getActivity(), "是否升级到最新版本")
                .onPositive((dialog, which) -> {
                    downFile(url);
                }).show();

        });
    }

    @Override public MineViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(MineViewModel.class);
    }
}
