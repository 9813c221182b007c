/*
 * Hosts the device-search screen and the firmware update flow that starts from it. It binds to
 * SearchViewModel and turns the view model's one-shot UI events into dialogs. A scan that finds
 * nothing opens a retry dialog. A confirmed upgrade asks the view model for a firmware URL, shows
 * a download progress dialog, and prepares a second dialog for the flash itself, which the Nordic
 * DFU progress callbacks then drive. The DFU listener is registered in initData and unregistered
 * in onDestroy, so the callbacks reach the dialogs only during that span.
 */
package com.belletix.airconditioner.ui.search;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.util.ActivityHelper;
import app.widget.CommonDialog;

import com.belletix.airconditioner.R;
import com.belletix.airconditioner.app.AppViewModelFactory;
import com.belletix.airconditioner.databinding.ActivitySearchBinding;

import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import me.goldze.mvvmhabit.base.BaseActivity;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

public class SearchActivity extends BaseActivity<ActivitySearchBinding, SearchViewModel> {
    /**
     * Rebuilt on each showSearchDialog call; the button listeners read this field when clicked,
     * which works because it is assigned before show() makes any button reachable.
     */
    public CommonDialog searchDialog;
    /**
     * Stays null until the first download event creates it, which is why every DFU callback below
     * checks for null before touching it.
     */
    public ProgressDialog progressUpdateDialog;

    private void showSearchDialog() {
        final CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setStyle(R.style.Dialog);
        builder.setCancelable(true);
        builder.setLayout(R.layout.layout_search_none_dialog);
        builder.setClickListener(R.id.dialog_search_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchDialog.dismiss();
            }
        });
        // All three buttons dismiss, but only this one also rescans; if that scan also finds
        // nothing, searchDialogEvent fires again and a fresh dialog replaces this one.
        builder.setClickListener(R.id.dialog_search_again, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchDialog.dismiss();
                viewModel.startScan();
            }
        });
        builder.setClickListener(R.id.dialog_search_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchDialog.dismiss();
            }
        });
        searchDialog = builder.build();
        searchDialog.show();
    }

    /**
     * Prepares the flash dialog but does not show it; it becomes visible only when the DFU
     * listener reports onDeviceConnected. Reusing an existing instance keeps the listener working
     * on the same dialog across repeated upgrades.
     */
    private void showUpdateProgress() {
        if (progressUpdateDialog == null) {
            progressUpdateDialog = new ProgressDialog(this);
        }
        progressUpdateDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressUpdateDialog.setTitle("升级准备中...");
        progressUpdateDialog.setCancelable(false);
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.initTitle();
        // Pairs with the unregister in onDestroy; without it the flash dialog would never be
        // shown, retitled or advanced.
        DfuServiceListenerHelper.registerProgressListener(this, mDfuProgressListener);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        ActivityHelper.setStatusBar(this, R.mipmap.tool_bar_bg);
        // The Boolean payload is ignored, so any emission opens the dialog, including the
        // value-less call() made when a scan stops empty.
        viewModel.uiEvents.searchDialogEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShow) {
                showSearchDialog();
            }
        });
        // Only the positive button acts; a successful URL request then emits downloadEvent,
        // handled below.
        viewModel.uiEvents.upgradeConfirmEvent.observe(this, value -> MaterialDialogUtils.showBasicDialog(this, "是否升级蓝牙版本")
                .onPositive((dialog, which) -> {
                    viewModel.requestFirmwareUrl();
                }).show());
        // Two dialogs are involved: this local one tracks the HTTP download and is advanced and
        // dismissed by the view model, while showUpdateProgress readies the separate flash dialog
        // that the DFU callbacks drive afterwards.
        viewModel.uiEvents.downloadEvent.observe(this, url -> {
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setTitle("正在下载...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            viewModel.downloadFirmware(url, progressDialog);
            showUpdateProgress();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps the library from calling into dialogs of a destroyed activity.
        DfuServiceListenerHelper.unregisterProgressListener(this, mDfuProgressListener);
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public SearchViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(SearchViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    /**
     * The callbacks walk the flash dialog through its stages: connecting and bootloader and
     * process start retitle it, connected shows it, progress moves the bar, and abort, error or
     * completion dismiss it with a toast.
     */
    public final DfuProgressListener mDfuProgressListener = new DfuProgressListener() {
        @Override
        public void onDeviceConnected(@NonNull String deviceAddress) {
            KLog.d("onDeviceConnected");

            if (progressUpdateDialog != null) {
                progressUpdateDialog.show();
            }
        }

        @Override
        public void onDeviceConnecting(@NonNull String deviceAddress) {
            KLog.d("onDeviceConnecting");

            if (progressUpdateDialog != null) {
                progressUpdateDialog.setTitle("连接中...");
            }
        }

        @Override
        public void onDeviceDisconnected(@NonNull String deviceAddress) {
            KLog.d("onDeviceDisconnected");
        }

        @Override
        public void onDeviceDisconnecting(String deviceAddress) {
            KLog.d("onDeviceDisconnecting");
        }

        @Override
        public void onDfuAborted(@NonNull String deviceAddress) {
            KLog.d("onDfuAborted");

            if (progressUpdateDialog != null) {
                progressUpdateDialog.dismiss();
            }
            ToastUtils.showShort("升级中断");
        }

        @Override
        public void onDfuCompleted(@NonNull String deviceAddress) {
            KLog.d("onDfuCompleted");

            if (progressUpdateDialog != null) {
                progressUpdateDialog.dismiss();
            }

            ToastUtils.showShort("升级成功");
            // Only success closes the search screen; abort and error leave it open so another
            // upgrade can be tried.
            finish();
        }

        @Override
        public void onDfuProcessStarted(@NonNull String deviceAddress) {
            KLog.d("onDfuProcessStarted");
        }

        @Override
        public void onDfuProcessStarting(@NonNull String deviceAddress) {
            KLog.d("onDfuProcessStarting");

            if (progressUpdateDialog != null) {
                progressUpdateDialog.setTitle("开始Dfu...");
            }
        }

        @Override
        public void onEnablingDfuMode(@NonNull String deviceAddress) {
            KLog.d("onEnablingDfuMode");

            if (progressUpdateDialog != null) {
                progressUpdateDialog.setTitle("开始bootloader...");
            }
        }

        @Override
        public void onError(@NonNull String deviceAddress, int error, int errorType, String message) {
            KLog.d("onError");

            if (progressUpdateDialog != null) {
                progressUpdateDialog.dismiss();
            }

            ToastUtils.showShort("升级错误");
        }

        @Override
        public void onFirmwareValidating(@NonNull String deviceAddress) {
        }

        @Override
        public void onProgressChanged(@NonNull String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
            KLog.d(percent + "  onProgressChanged");

            if (progressUpdateDialog != null) {
                // percent runs from 0 to 100, matching ProgressDialog's default maximum of 100, so
                // no setMax is needed for this dialog.
                progressUpdateDialog.setProgress(percent);
                progressUpdateDialog.setTitle("正在升级...");
            }
        }
    };
}
