/*
 * Backs the "mine" tab: it loads the saved user profile and app version into observable fields for
 * the layout, and turns button clicks into screen launches, toasts or an update check.
 * checkVersion asks the repository for the newest version and stores it in version. If the
 * server's version is newer, it posts the download URI through updateEvent for the view to act on.
 * downloadApk then names the saved file after that stored version and hands the finished file to
 * installApk. So checkVersion must run before downloadApk.
 */
package com.belletix.airconditioner.ui.tab_bar.fragment;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.databinding.ObservableField;

import app.data.UserRepository;
import app.util.AppUtils;
import app.util.FileUtils;
import app.util.FormatUtils;
import app.util.SpStore;

import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import com.belletix.airconditioner.entity.BaseResponse;
import com.belletix.airconditioner.entity.UserInfo;
import com.belletix.airconditioner.entity.VersionInfo;
import com.belletix.airconditioner.ui.personal.PersonalActivity;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.ToastUtils;

import java.io.File;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

import okhttp3.ResponseBody;

public class MineViewModel extends BaseViewModel<UserRepository> {

    /**
     * Bound to the layout; initUserInfo refreshes these from the stored profile each time the view
     * resumes.
     */
    public ObservableField<String> username = new ObservableField<>("");
    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<String> versionText = new ObservableField<>(); // 软件版本号
    public UserInfo userInfo;
    public SpStore userPrefs;
    /**
     * Set only by a successful checkVersion response; downloadApk uses it as the APK file name, so
     * it is null until a check has run.
     */
    public String version; // 服务器提供的最新版本号

    public MineViewModel(@NonNull Application application, UserRepository model) {
        super(application, model);
        initUserInfo(application);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so profile or version values saved while the screen was hidden
        // are shown when it returns.
        initUserInfo(getApplication());
    }

    // 初始化用户基本信息
    public final void initUserInfo(@NonNull Application application) {
        // Reads the profile object saved under "user_info" in the "sp_user_info" preferences
        // store.
        userPrefs = new SpStore(application, "sp_user_info");
        userInfo = userPrefs.getObject("user_info", UserInfo.class);
        avatar.set(userInfo.getAvatar());
        username.set(userInfo.getUsername());

        String appVersion = AppUtils.getAppVersion(application);
        versionText.set("V" + appVersion);
    }

    // 个人信息栏被点击
    public BindingCommand personalCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // UserInfo must be Parcelable to travel in the Bundle; the personal screen receives
            // the same snapshot that was loaded by initUserInfo.
            bundle.putParcelable("user_info", userInfo);
            startActivity(PersonalActivity.class, bundle);
        }
    });

    public BindingCommand featureCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showShort("此功能暂未开放，敬请期待");
        }
    });

    public BindingCommand featureCommand2 = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showShort("此功能暂未开放，敬请期待");
        }
    });

    // 版本更新被点击
    public BindingCommand refreshCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            checkVersion();
        }
    });

    // 通知 V 更新 APP
    public UpdateEvent updateEvent = new UpdateEvent();
    public class UpdateEvent {
        /**
         * SingleLiveEvent hands each posted URI to the observer once, so a config change does not
         * replay the update prompt.
         */
        public SingleLiveEvent<String> event = new SingleLiveEvent<>();
    }

    // 检查当前最新版本号
    public final void checkVersion() {
        model.getAppVersion()
                .compose(me.goldze.mvvmhabit.utils.RxUtils.schedulersTransformer())
                .compose(me.goldze.mvvmhabit.utils.RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
                        MineViewModel.this.showDialog("正在请求...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<VersionInfo>>() {
                    @Override
                    public void onNext(BaseResponse<VersionInfo> response) {
                        // A code of 1 marks success; any other code only shows the server's
                        // message, and version stays as it was.
                        if (response.getCode() == 1) {
                            VersionInfo info = response.getData();
                            me.goldze.mvvmhabit.utils.KLog.i(info.toString());
                            String currentVersion = AppUtils.getAppVersion(getApplication());
                            version = info.getVersion();
                            // Opens the update path only when the current version is lower than
                            // the server's; equal or higher versions get the "already latest"
                            // toast.
                            if (!FormatUtils.isNotLessThan(currentVersion, version)) {
                                // 服务器上有一个版本号大于当前版本号
                                updateEvent.event.setValue(info.getUri());
                            } else {
                                ToastUtils.showShort("当前版本已是最新版本");
                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        MineViewModel.this.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog opened on subscribe is closed on both completion and error,
                        // and only ResponseThrowable errors show a toast.
                        MineViewModel.this.dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }
                });
    }

    // 下载并安装最新的 APK
    public void downloadApk(String downLoadUrl, ProgressDialog progressDialog) {
        final String path = FileUtils.getDownloadDir();
        // With version "1.2.0" the file is saved as "1.2.0.apk" in the download directory, and
        // onSuccess rebuilds that same path to install it.
        final String fileName = version + ".apk";
        model.downloadFile(downLoadUrl, new me.goldze.mvvmhabit.http.download.ProgressCallBack<ResponseBody>(path, fileName) {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtils.showShort("文件下载失败！");
                progressDialog.dismiss();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void progress(long currentSize, long totalSize) {
                // Sizes are shown in units of 1024 bytes: a 5,242,880-byte file gives a maximum of
                // 5120 on the dialog.
                progressDialog.setMax((int) totalSize / 1024);
                progressDialog.setProgress((int) currentSize / 1024);
            }

            @Override
            public void onSuccess(ResponseBody data) {
                ToastUtils.showShort("文件下载完成！");
                String savePath = path + File.separator + fileName;
                File file = new File(savePath);
                // 安装文件
                Context context = getApplication();
                installApk(context, file);
            }

            @Override
            public void onCompleted() {
                // Closes the dialog after a finished download; onError closes it on failure.
                progressDialog.dismiss();
            }
        });
    }

    // 安装指定路径的 APK
    public static void installApk(Context context, File file) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        /* 由于没有在Activity环境下启动Activity,设置下面的标签*/
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 24, a file Uri cannot be shared with another app, so the APK is exposed through
        // FileProvider; the authority must match the provider declared for the app.
        if (Build.VERSION.SDK_INT >= 24) {
            Uri apkUri =
                    FileProvider.getUriForFile(context, "com.belletix.airconditioner.fileprovider", file);
        /* 添加这一句表示对目标应用临时授权该Uri所代表的文件 */
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            i.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            i.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(i);
    }
}
