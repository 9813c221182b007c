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

import e.a.a.i.a.a_2;
import e.a.a.i.a.b_2;
import e.a.a.l.e_2;

import java.io.File;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;

/**
 * Holds the user shown on the personal page. It is loaded from cache on construction and refreshed
 * from the server after each profile update.
 */
public class PersonalViewModel extends ToolbarViewModel<UserRepository> {

    public ObservableField<String> avatarUrl = new ObservableField<>();
    public ObservableField<String> username = new ObservableField<>("");

    public UserInfo userInfo;

    public SpStore spStore;

    /**
     * Reads the "user_info" entry of the "sp_user_info" store. loadUserInfo writes the same key,
     * so a refresh replaces what the next page open reads.
     */
    public void loadCachedUserInfo() {
        spStore = new SpStore(getApplication(), "sp_user_info");
        userInfo = spStore.getObject("user_info", UserInfo.class);
        username.set(userInfo.getUsername());
        avatarUrl.set(userInfo.getAvatar());
    }

    public PersonalViewModel(@NonNull Application application, UserRepository repository) {
        super(application, repository);
        // Runs in the constructor, so the fields hold cached values before the first bind.
        loadCachedUserInfo();
    }

    /**
     * Refreshes the profile through the login call. Code 1 replaces the cache, the field and the
     * observables. Code 0 shows the server message. Other codes are ignored.
     */
    private void loadUserInfo() {
        a.login(a.getUserName(), a.getPassword())
                .compose(e.a.a.l.c_2.b())
                .compose(e.a.a.l.c_2.a())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<UserInfoFiled<UserInfo>>>() {
                    @Override
                    public void onNext(BaseResponse<UserInfoFiled<UserInfo>> response) {
                        if (response.getCode() == 1) {
                            // This local shadows the field. The field is assigned explicitly two
                            // lines below.
                            UserInfo userInfo = response.getData().getUserinfo();
                            spStore.putObject("user_info", userInfo);
                            PersonalViewModel.this.userInfo = userInfo;
                            username.set(userInfo.getUsername());
                            avatarUrl.set(userInfo.getAvatar());
                        } else if (response.getCode() == 0) {
                            e_2.b(response.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        PersonalViewModel.this.a();
                    }

                    @Override
                    public void onError(Throwable e) {
                        PersonalViewModel.this.a();
                        // Only ResponseThrowable errors show a message. Other errors end silently.
                        if (e instanceof ResponseThrowable) {
                            e_2.b(((ResponseThrowable) e).message);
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
        public SingleLiveEvent<Boolean> headImageEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> nameEvent = new SingleLiveEvent<>();
    }

    public b_2 headImageCommand = new b_2(new a_2() {
        @Override
        public void call() {
            personalEvents.headImageEvent.a();
        }
    });

    public b_2 nameCommand = new b_2(new a_2() {
        @Override
        public void call() {
            personalEvents.nameEvent.a();
        }
    });

    public b_2 feedbackCommand = new b_2(new a_2() {
        @Override
        public void call() {
            PersonalViewModel.this.a(FeedBackAciviy.class);
        }
    });

    public b_2 logoutCommand = new b_2(new a_2() {
        @Override
        public void call() {
            e.a.a.h.a_2.c().b();
            PersonalViewModel.this.a.savePassword("");
            PersonalViewModel.this.a(LoginActivity.class);
        }
    });

    /**
     * Always sends all four fields. Callers pass current values for the fields they don't change,
     * and an empty sex. Code 1 reloads the profile so the fields show server values. Any other
     * code shows the server message.
     */
    public void updateUserInfo(String avatar, String username, String nickname, String sex) {
        a.updateProfile(avatar, username, nickname,sex)
                .compose(e.a.a.l.c_2.b())
                .compose(e.a.a.l.c_2.a())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        PersonalViewModel.this.a("正在请求...");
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
                            e_2.b(response.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        PersonalViewModel.this.a();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only ends the request. Unlike loadUserInfo, no message is
                        // shown.
                        PersonalViewModel.this.a();
                    }
                });
    }

    /**
     * Chain: upload, then updateUserInfo with the returned full URL, then a reload on success.
     * avatarUrl changes at once, even if the later profile update fails.
     */
    public void uploadAvatar(File file) {
        a.uploadFile(file)
                .compose(e.a.a.l.c_2.b())
                .compose(e.a.a.l.c_2.a())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        PersonalViewModel.this.a("正在请求...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<UploadUrl>>() {
                    @Override
                    public void onNext(BaseResponse<UploadUrl> response) {
                        if (response.getCode() == 1) {
                            String url = response.getData().getFullurl();
                            //上传成功更新数据
                            avatarUrl.set(url);
                            // Username and nickname come from the cached userInfo, so only the
                            // avatar changes.
                            updateUserInfo(url, userInfo.getUsername(), userInfo.getNickname(),"");
                        } else {
                            //错误提示
                            e_2.b(response.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        PersonalViewModel.this.a();
                    }

                    @Override
                    public void onError(Throwable e) {
                        PersonalViewModel.this.a();
                    }
                });
    }
}
