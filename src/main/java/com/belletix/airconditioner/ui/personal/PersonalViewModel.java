/*
 * Holds the personal screen's user data and its network actions. The constructor loads a cached
 * UserInfo from the store sp_user_info into the bound username and avatarUrl fields. Changing the
 * avatar runs in a chain: uploadAvatar gets a URL, updateUserInfo saves the profile, and on
 * success loadUserInfo logs in again with the stored credentials. It then writes the fresh
 * UserInfo back to the cache and refreshes the fields. The commands either fire events that
 * PersonalActivity observes or navigate directly.
 */
package com.belletix.airconditioner.ui.personal;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import app.data.UserRepository;
import app.util.SpStore;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import com.belletix.airconditioner.entity.BaseResponse;
import com.belletix.airconditioner.entity.UploadUrl;
import com.belletix.airconditioner.entity.UserInfo;
import com.belletix.airconditioner.entity.UserInfoFiled;
import com.belletix.airconditioner.ui.base.viewmodel.ToolbarViewModel;
import com.belletix.airconditioner.ui.feedback.FeedBackAciviy;
import com.belletix.airconditioner.ui.login.LoginActivity;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.ToastUtils;

import java.io.File;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;

public class PersonalViewModel extends ToolbarViewModel<UserRepository> {

    /**
     * avatarUrl starts as null and username as an empty string until the cached info is loaded.
     */
    public ObservableField<String> avatarUrl = new ObservableField<>();
    public ObservableField<String> username = new ObservableField<>("");

    /**
     * Replaced after each successful refresh; the name dialog and uploadAvatar copy the unchanged
     * profile fields from it.
     */
    public UserInfo userInfo;

    public SpStore spStore;

    /**
     * Expects a UserInfo already stored under user_info, because its getters are called right
     * away.
     */
    public void loadCachedUserInfo() {
        spStore = new SpStore(getApplication(), "sp_user_info");
        userInfo = spStore.getObject("user_info", UserInfo.class);
        username.set(userInfo.getUsername());
        avatarUrl.set(userInfo.getAvatar());
    }

    public PersonalViewModel(@NonNull Application application, UserRepository repository) {
        super(application, repository);
        // Runs in the constructor, so the bound fields hold cached values before the first
        // binding.
        loadCachedUserInfo();
    }

    private void loadUserInfo() {
        // There is no separate profile fetch: fresh user data comes from calling login again with
        // the saved user name and password.
        model.login(model.getUserName(), model.getPassword())
                .compose(me.goldze.mvvmhabit.utils.RxUtils.schedulersTransformer())
                .compose(me.goldze.mvvmhabit.utils.RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<UserInfoFiled<UserInfo>>>() {
                    @Override
                    public void onNext(BaseResponse<UserInfoFiled<UserInfo>> response) {
                        // Code 1 is success and code 0 shows the server's message; any other code
                        // is ignored.
                        if (response.getCode() == 1) {
                            UserInfo userInfo = response.getData().getUserinfo();
                            // The fresh info is written to the store first, so the next
                            // constructor reads the updated copy.
                            spStore.putObject("user_info", userInfo);
                            // The local variable hides the field, so the field is assigned through
                            // the outer instance.
                            PersonalViewModel.this.userInfo = userInfo;
                            username.set(userInfo.getUsername());
                            avatarUrl.set(userInfo.getAvatar());
                        } else if (response.getCode() == 0) {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        PersonalViewModel.this.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        PersonalViewModel.this.dismissDialog();
                        // Only ResponseThrowable errors show a message; other errors just close
                        // the dialog.
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }
                });
    }

    public void initToolbar() {
        //初始化标题
        setTitle("个人信息");
    }

    public PersonalEvents personalEvents = new PersonalEvents();

    public class PersonalEvents{
        /**
         * Neither event carries a value that is used; PersonalActivity reacts only to the firing.
         */
        public SingleLiveEvent<Boolean> headImageEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> nameEvent = new SingleLiveEvent<>();
    }

    public BindingCommand headImageCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            personalEvents.headImageEvent.call();
        }
    });

    public BindingCommand nameCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            personalEvents.nameEvent.call();
        }
    });

    public BindingCommand feedbackCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            PersonalViewModel.this.startActivity(FeedBackAciviy.class);
        }
    });

    public BindingCommand logoutCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Logout closes every activity known to AppManager, clears the saved password so the
            // next login cannot reuse it, then opens LoginActivity.
            me.goldze.mvvmhabit.base.AppManager.getAppManager().finishAllActivity();
            PersonalViewModel.this.model.savePassword("");
            PersonalViewModel.this.startActivity(LoginActivity.class);
        }
    });

    /**
     * Sends all four profile fields. Callers pass the current values for the fields they keep and
     * an empty sex. Success starts loadUserInfo so the cache matches the server.
     */
    public void updateUserInfo(String avatar, String username, String nickname, String sex) {
        model.updateProfile(avatar, username, nickname,sex)
                .compose(me.goldze.mvvmhabit.utils.RxUtils.schedulersTransformer())
                .compose(me.goldze.mvvmhabit.utils.RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading dialog opens on subscribe and is closed by onComplete or
                        // onError.
                        PersonalViewModel.this.showDialog("正在请求...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 1) {
                            //更新成功,刷新数据
                            loadUserInfo();
                        } else {
                            //错误提示
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        PersonalViewModel.this.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        PersonalViewModel.this.dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }
                });
    }

    public void uploadAvatar(File file) {
        model.uploadFile(file)
                .compose(me.goldze.mvvmhabit.utils.RxUtils.schedulersTransformer())
                .compose(me.goldze.mvvmhabit.utils.RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        PersonalViewModel.this.showDialog("正在请求...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<UploadUrl>>() {
                    @Override
                    public void onNext(BaseResponse<UploadUrl> response) {
                        if (response.getCode() == 1) {
                            // avatarUrl changes at once, so the image updates before the profile
                            // save is confirmed.
                            String url = response.getData().getFullurl();
                            //上传成功更新数据
                            avatarUrl.set(url);
                            // The username and nickname come from userInfo, so only the avatar
                            // changes; this nested request opens its own loading dialog.
                            updateUserInfo(url, userInfo.getUsername(), userInfo.getNickname(),"");
                        } else {
                            //错误提示
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        PersonalViewModel.this.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        PersonalViewModel.this.dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }
                });
    }
}
