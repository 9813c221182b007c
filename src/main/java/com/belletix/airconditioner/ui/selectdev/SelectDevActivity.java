/*
 * Lists the Bluetooth devices passed in through the intent, asks the user to confirm connecting or
 * disconnecting a tapped device, and drives the firmware-upgrade flow. Events from SelectViewModel
 * open the confirmation dialogs. A confirmed upgrade asks the view model for a firmware URL; when
 * the URL arrives, a download progress dialog is shown and a second dialog is prepared for
 * flashing. The DFU progress listener, registered in initData and unregistered in onDestroy,
 * updates that second dialog and closes the screen when flashing completes.
 */
package com.belletix.airconditioner.ui.selectdev;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import app.util.ActivityHelper;
import app.util.SpeechClientHolder;

import com.inuker.bluetooth.library.Constants;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belletix.airconditioner.R;
import com.belletix.airconditioner.app.AppViewModelFactory;
import com.belletix.airconditioner.databinding.ActivitySelectDevBinding;
import com.belletix.airconditioner.entity.BleDevice;

import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

public class SelectDevActivity extends BaseActivity<ActivitySelectDevBinding, SelectViewModel> {

    /**
     * Filled by initParam from the "devices" extra. It stays null when the intent carries no
     * extras, and then initData adds nothing to the list.
     */
    public List<BleDevice> bleDevices;
    // 蓝牙升级的对话框
    public ProgressDialog progressUpdateDialog;
    /**
     * Runs after initParam has read the extras, so bleDevices is already set here. The listener
     * registered below is the same instance that onDestroy unregisters, so the two calls stay
     * paired.
     */
    @Override
    public void initData() {
        super.initData();
        viewModel.initTitle();
        if (bleDevices != null) {
            viewModel.addDevices(bleDevices);
        }
        // The adapter is stored on the binding so the confirm handler below can reach it through
        // binding.getAdapter() to redraw the list.
        binding.setAdapter(new SelectDevRecyclerViewAdapter());
        //注册升级进度监听实例
        DfuServiceListenerHelper.registerProgressListener(this, mDfuProgressListener);
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bleDevices = bundle.getParcelableArrayList("devices");
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // 状态栏设置
        ActivityHelper.setStatusBar(this, R.mipmap.tool_bar_bg);

        // 连接和断开配对的对话框
        viewModel.deviceClickEvent.observe(this, deviceItemViewModel -> {
            BleDevice device = deviceItemViewModel.device.get();
            String address = device.getAddress();
            SpeechClientHolder.getBluetoothClient().refreshCache(address);
            // The status is read here only to word the dialog; onDeviceClick reads it again after
            // the user confirms and acts on that second reading.
            int bluetoothState = SpeechClientHolder.getBluetoothClient().getConnectStatus(address);
            String message = device.getName();
            KLog.d(bluetoothState);
            // 0: 未连接，2: 已连接
            if (bluetoothState == Constants.STATUS_DEVICE_DISCONNECTED) {
                message = "是否要连接设备" + message;
            } else if (bluetoothState == Constants.STATUS_DEVICE_CONNECTED) {
                message = "是否要断开设备" + message;
            }
            MaterialDialogUtils.showBasicDialog(this, message)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            viewModel.onDeviceClick(deviceItemViewModel);
                            // Redraws the whole list after the view model has connected or
                            // disconnected, so item color changes appear.
                            binding.getAdapter().notifyDataSetChanged();
                        }
                    })
                    .show();
        });

        // 升级蓝牙 对话框
        viewModel.upgradeConfirmEvent.observe(this, event ->
                MaterialDialogUtils.showBasicDialog(this, "是否升级蓝牙版本")
                .onPositive((dialog, which)-> {
                    // Confirming only requests the URL. The download starts later, when
                    // downloadUrlEvent delivers the result.
                    viewModel.requestFirmwareUrl();
                }).show()
        );
        // 升级蓝牙
        viewModel.downloadUrlEvent.observe(this,url->{
            // A new download dialog is made for each URL event and handed to downloadFirmware,
            // which advances and dismisses it. showUpdateProgress only configures the separate
            // flashing dialog; that dialog first becomes visible in onDeviceConnected.
            ProgressDialog progressDialog = new ProgressDialog(this);
            //设置样式为水平进度条
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setTitle("正在下载...");
            //不可消失
            progressDialog.setCancelable(false);
            progressDialog.show();
            viewModel.downloadFirmware(url,progressDialog);
            showUpdateProgress();
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, using the same listener instance.
        DfuServiceListenerHelper.unregisterProgressListener(this, mDfuProgressListener);
    }
    /**
     * 蓝牙升级回调
     */

   public final DfuProgressListener mDfuProgressListener =
            new DfuProgressListener() {
        @Override
        public void onDeviceConnecting(@NonNull String deviceAddress) {
            KLog.d("onDeviceConnecting");
            // Each callback checks for null because progressUpdateDialog is created only in
            // showUpdateProgress, after a download URL has arrived.
            if (progressUpdateDialog != null)
            {
                progressUpdateDialog.setTitle("连接中...");
            }
        }

        @Override
        public void onDeviceConnected(@NonNull String deviceAddress) {
            KLog.d("onDeviceConnected");
            if (progressUpdateDialog != null)
            {
                // The flashing dialog first becomes visible here; the other callbacks only change
                // its title or progress.
                progressUpdateDialog.show();
            }
        }




        @Override
        public void onDfuProcessStarting(@NonNull String deviceAddress) {
            KLog.d("onDfuProcessStarting");
            if (progressUpdateDialog != null)
            {
                progressUpdateDialog.setTitle("开始Dfu...");
            }
        }

        @Override
        public void onDfuProcessStarted(@NonNull String deviceAddress) {
            KLog.d("onDfuProcessStarted");
        }

        @Override
        public void onEnablingDfuMode(@NonNull String deviceAddress) {
            KLog.d("onEnablingDfuMode");
            if (progressUpdateDialog != null)
            {
                progressUpdateDialog.setTitle( "开始bootloader...");
            }
        }

        @Override
        public void onProgressChanged(@NonNull String deviceAddress,
                                      int percent,
                                      float speed,
                                      float avgSpeed,
                                      int currentPart,
                                      int partsTotal) {
            KLog.d(percent + "  onProgressChanged");
            if (progressUpdateDialog != null)
            {
                // percent goes straight into setProgress, and this dialog's max is never changed
                // from ProgressDialog's default of 100, so a value of 50 fills half the bar.
                progressUpdateDialog.setProgress(percent);
                progressUpdateDialog.setTitle( "正在升级...");
            }
        }

        @Override
        public void onFirmwareValidating(@NonNull String deviceAddress) {
        }

        @Override
        public void onDeviceDisconnecting(String deviceAddress) {
            KLog.d("onDeviceDisconnecting");
        }

        @Override
        public void onDeviceDisconnected(@NonNull String deviceAddress) {
            KLog.d("onDeviceDisconnected");
        }

        @Override
        public void onDfuCompleted(@NonNull String deviceAddress) {
            // Success dismisses the dialog, shows a toast and closes the screen. The abort and
            // error callbacks below also dismiss and toast, but they leave the activity open.
            KLog.d("onDfuCompleted");
            if (progressUpdateDialog!=null){
                progressUpdateDialog.dismiss();
            }
            ToastUtils.showShort("升级成功");
            finish();
        }

        @Override
        public void onDfuAborted(@NonNull String deviceAddress) {
            KLog.d("onDfuAborted");
            if (progressUpdateDialog!=null){
                progressUpdateDialog.dismiss();
            }
            ToastUtils.showShort("升级中断");
        }

        @Override
        public void onError(@NonNull String deviceAddress,
                            int error,
                            int errorType,
                            String message) {
            KLog.d("onError");
            if (progressUpdateDialog!=null){
                progressUpdateDialog.dismiss();
            }
            ToastUtils.showShort("升级错误");
        }
    };

    /**
     * 初始化蓝牙升级进度条
     */
    private void showUpdateProgress()
    {
        // On a later upgrade the existing dialog is reused, and its style, title and
        // non-cancelable flag are applied again, so the previous run's title is reset.
        if (progressUpdateDialog == null) {
            progressUpdateDialog = new ProgressDialog(this);
        }
        //设置样式为水平进度条
        progressUpdateDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressUpdateDialog.setTitle("升级准备中...");
        progressUpdateDialog.setCancelable(false);
    }






    @Override
    public SelectViewModel initViewModel() {
        // The view model is built through the app factory so it receives its UserRepository
        // constructor argument.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(SelectViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_select_dev;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

}
