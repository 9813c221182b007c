/*
 * Drives a firmware update from confirmation to completion. When the view model raises
 * confirmUpgradeEvent, the user is asked to confirm, and a yes calls fetchDownloadUrl. Its
 * downloadUrlEvent makes downFile save a zip into the cache directory while a horizontal dialog
 * tracks bytes. On success, the view model starts DFU with that file and a second dialog is
 * prepared. mDfuProgressListener shows that dialog on connection, retitles it per stage, fills it
 * with the percent, and closes it on completion, abort or error. The listener is registered in
 * initData and removed again in onDestroy.
 */
package com.belletix.airconditioner.ui.firmware;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.util.ActivityHelper;

import com.belletix.airconditioner.R;
import com.belletix.airconditioner.app.AppViewModelFactory;
import com.belletix.airconditioner.databinding.ActivityFirmWareBinding;

import me.goldze.mvvmhabit.http.download.ProgressCallBack;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

import java.io.File;

import me.goldze.mvvmhabit.base.BaseActivity;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import okhttp3.ResponseBody;

/**
 * 固件升级页面
 */
public class FirmWareActivity extends BaseActivity<ActivityFirmWareBinding, FirmWareViewModel> {

    /**
     * Each download is named from the current time in milliseconds, such as 123456.zip, so a new
     * download gets a new file in the cache directory.
     */
    private void downFile(final String url) {
        final String cachePath = this.getApplication().getCacheDir().getPath();
        final String fileName = System.currentTimeMillis() + ".zip";

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置水平进度条
        progressDialog.setTitle("正在下载...");// 显示标题
        progressDialog.setCancelable(false);// 设置不能被取消
        progressDialog.show();

        // The callback writes to cachePath/fileName. onSuccess rebuilds that path from the same
        // two values, so both places must stay in step.
        viewModel.repository.downloadFile(url, new ProgressCallBack<ResponseBody>(cachePath, fileName) {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {// 下载结束，关闭进度条
                progressDialog.dismiss();
            }

            @Override
            public void onSuccess(ResponseBody file) {// 下载成功
                ToastUtils.showShort("文件下载完成！");

                String filePath = cachePath + File.separator + fileName;

                // 启动升级
                viewModel.startDfu(null, filePath);
                showUpdateProgress();
            }

            @Override
            public void progress(long progress, long total) {// 参数为进度和总大小
                // Both values are byte counts cast to int, and the maximum is reset on every tick.
                // For example, 512 of 2048 bytes shows a quarter-full bar.
                progressDialog.setMax((int) total);
                progressDialog.setProgress((int) progress);
            }

            @Override
            public void onError(Throwable throwable) {// 下载出错
                throwable.printStackTrace();
                ToastUtils.showShort("文件下载失败！");
                // Closes the dialog here too, so a failed download does not leave the
                // non-cancelable dialog on screen.
                progressDialog.dismiss();
            }

        });
    }

    /**
     * Created lazily by showUpdateProgress and null until the first download succeeds, which is
     * why the listener callbacks check it before use.
     */
    public ProgressDialog progressUpdateDialog;

    /**
     * Only configures the dialog and does not show it; it stays hidden until onDeviceConnected. A
     * later update reuses the same instance and resets its title.
     */
    private void showUpdateProgress() {

        if (progressUpdateDialog == null) {
            progressUpdateDialog = new ProgressDialog(this);
        }
        progressUpdateDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置水平进度条
        progressUpdateDialog.setTitle("升级准备中...");// 显示标题
        progressUpdateDialog.setCancelable(false);// 设置不能被取消
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.initToolbar();
        binding.toolbar.toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));

        /**
         * 注册升级监听
         */
        DfuServiceListenerHelper.registerProgressListener(this, mDfuProgressListener);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        ActivityHelper.setStatusBar(this, getResources().getColor(R.color.colorBuleLight));

        // 是否升级事件
        viewModel.uiEvents.confirmUpgradeEvent.observe(this, s ->
                me.goldze.mvvmhabit.utils.MaterialDialogUtils.showBasicDialog(this, "是否升级蓝牙版本")
                        .onPositive((dialog, action) -> viewModel.fetchDownloadUrl())
                        .show()
        );

        // 下载地址事件
        viewModel.uiEvents.downloadUrlEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                downFile(url);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        DfuServiceListenerHelper.unregisterProgressListener(this, mDfuProgressListener);
    }

    /**
     * 升级监听
     */
    public final DfuProgressListener mDfuProgressListener = new DfuProgressListener() {
        @Override
        public void onProgressChanged(@NonNull String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
            KLog.d(percent + "  onProgressChanged");
            if (progressUpdateDialog != null) {
                // The percent matches ProgressDialog's default maximum of 100, so a value of 40
                // fills 40% of the bar.
                progressUpdateDialog.setProgress(percent);
                progressUpdateDialog.setTitle("正在升级...");
            }
        }

        @Override
        public void onDeviceConnecting(@NonNull String deviceAddress) {
            KLog.d("onDeviceConnecting");
            if (progressUpdateDialog != null) progressUpdateDialog.setTitle("连接中...");
        }

        @Override
        public void onDfuProcessStarting(@NonNull String deviceAddress) {
            KLog.d("onDfuProcessStarting");
            if (progressUpdateDialog != null) progressUpdateDialog.setTitle("开始Dfu...");
        }

        @Override
        public void onEnablingDfuMode(@NonNull String deviceAddress) {
            KLog.d("onEnablingDfuMode");
            if (progressUpdateDialog != null) progressUpdateDialog.setTitle("开始bootloader...");
        }

        @Override
        public void onDeviceConnected(@NonNull String deviceAddress) {
            KLog.d("onDeviceConnected");
            // The update dialog first becomes visible here, once the device has connected.
            if (progressUpdateDialog != null) progressUpdateDialog.show();
        }

        @Override
        public void onDfuCompleted(@NonNull String deviceAddress) {
            KLog.d("onDfuCompleted");
            if (progressUpdateDialog != null) progressUpdateDialog.dismiss();
            ToastUtils.showShort("升级成功");
            // Leaves the screen after a successful update. Abort and error keep the screen open.
            finish();
        }

        @Override
        public void onDeviceDisconnecting(String deviceAddress) {
            KLog.d("onDeviceDisconnecting");
        }

        @Override
        public void onFirmwareValidating(@NonNull String deviceAddress) {
        }

        @Override
        public void onDeviceDisconnected(@NonNull String deviceAddress) {
            KLog.d("onDeviceDisconnected");
        }

        @Override
        public void onDfuProcessStarted(@NonNull String deviceAddress) {
            KLog.d("onDfuProcessStarted");
        }

        @Override
        public void onDfuAborted(@NonNull String deviceAddress) {
            KLog.d("onDfuAborted");
            if (progressUpdateDialog != null) progressUpdateDialog.dismiss();
            ToastUtils.showShort("升级中断");
        }

        @Override
        public void onError(@NonNull String deviceAddress, int error, int errorType, String message) {
            KLog.d("onError");
            if (progressUpdateDialog != null) progressUpdateDialog.dismiss();
            ToastUtils.showShort("升级错误");
        }
    };

    @Override
    public FirmWareViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getApplication())).get(FirmWareViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_firm_ware;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}
