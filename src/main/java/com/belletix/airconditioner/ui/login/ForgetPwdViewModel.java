/*
 * Holds the forgot-password form and resets a password in two steps: request an SMS code for the
 * phone, then submit the phone, code and new password. Both steps check the input first, show a
 * toast for the first check that fails, and stop there. Only when every check passes do they call
 * the repository. Each request runs through the same Rx chain: a progress dialog on subscribe, a
 * toast chosen by the response code, and dismissal on complete or error. A single-shot event tells
 * the activity when to start the resend countdown.
 */
package com.belletix.airconditioner.ui.login;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import app.data.UserRepository;
import app.util.AppUtils;

import com.belletix.airconditioner.entity.BaseResponse;
import com.belletix.airconditioner.ui.base.viewmodel.ToolbarViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.ToastUtils;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;

/**
 * 忘记密码
 */
public class ForgetPwdViewModel extends ToolbarViewModel<UserRepository> {
    /**
     * The four form fields start as empty strings rather than null, so the first isEmpty checks
     * see "" before the user types anything.
     */
    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> verifyCode = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> confirmPassword = new ObservableField<>("");
    /**
     * Events the activity observes; they are kept apart from the form fields so each one fires
     * once and is not replayed.
     */
    public ForgetPwdViewModel.UiEvents events = new UiEvents();

    public ForgetPwdViewModel(@NonNull Application application, UserRepository model) {
        super(application, model);
    }

    public BindingCommand sendCodeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // An empty number and a malformed number get the same toast here. sendCode repeats
            // both checks with its own wording.
            if (TextUtils.isEmpty(phone.get())) {
                ToastUtils.showShort("请输入有效的手机号");
                return;
            }
            if (!AppUtils.isValidPhone(phone.get())) {
                ToastUtils.showShort("请输入有效的手机号");
                return;
            }
            // The countdown starts before the request is made and does not wait for the server's
            // answer.
            events.countDownEvent.call();
            sendCode();
        }
    });

    public BindingCommand resetCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            resetPassword();
        }
    });

    /**
     * Checks run in order: phone, code, password, password format, confirmation, match. For
     * example, with a valid phone and the code "123", the user sees "please enter a valid code"
     * and the later fields are not checked.
     */
    public final void resetPassword() {
        if (TextUtils.isEmpty(phone.get())) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (!AppUtils.isValidPhone(phone.get())) {
            ToastUtils.showShort("请输入有效的手机号");
            return;
        }
        if (TextUtils.isEmpty(verifyCode.get())) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        // Codes of fewer than 4 characters are rejected. There is no upper limit.
        if (verifyCode.get().length() < 4) {
            ToastUtils.showShort("请输入有效验证码");
            return;
        }
        if (TextUtils.isEmpty(password.get())) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        // Accepts 6 to 20 characters drawn from digits, letters and the listed symbols. The
        // lookaheads reject a password made only of digits, only of letters, or only of symbols.
        // For example, "123456" fails and "abc123" passes.
        if (!password.get().matches("^((?![0-9]+$)(?![a-zA-Z]+$)(?![~!@#$^&|*\\-_+=.?,]+$))[0-9A-Za-z~!@#$^&|*\\-_+=.?,]{6,20}$")) {
            ToastUtils.showShort("请输入8-16位数字与字母组合");
            return;
        }
        if (TextUtils.isEmpty(confirmPassword.get())) {
            ToastUtils.showShort("请再次输入密码");
            return;
        }
        // The comparison is exact and case-sensitive, so "Abc123" and "abc123" do not match.
        if (!password.get().equals(confirmPassword.get())) {
            ToastUtils.showShort("两次输入密码不一致,请重新输入");
            return;
        }

        //请求接口
        model.resetPassword(phone.get(), password.get(), verifyCode.get())
                .compose(me.goldze.mvvmhabit.utils.RxUtils.<BaseResponse<Object>>schedulersTransformer())
                .compose(me.goldze.mvvmhabit.utils.RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Runs on subscription, after the first doOnSubscribe has handed the
                    // Disposable to the view model itself. The dialog stays up until onComplete or
                    // onError dismisses it.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<Object>>() {
                    // Code 1 means success and code 0 carries a server message. Any other code
                    // shows nothing.
                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        // On success the toast is shown first and then finish() is called, so the
                        // screen closes only after a confirmed reset.
                        if (baseResponse.getCode() == 1) {
                            ToastUtils.showShort("修改密码成功");
                            finish();
                        } else if (baseResponse.getCode() == 0) {
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    // exceptionTransformer wraps failures as ResponseThrowable, and only those
                    // show a toast. Any other error just dismisses the dialog.
                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ResponseThrowable exception = (ResponseThrowable) e;
                            ToastUtils.showShort(exception.message);
                        }
                    }
                });

    }

    /**
     * The "resetpwd" argument sends the code request for the password-reset purpose, which ties
     * the SMS to this flow. The code is not stored here. The user types it into verifyCode.
     */
    public final void sendCode() {
        if (TextUtils.isEmpty(phone.get())) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (!AppUtils.isValidPhone(phone.get())) {
            ToastUtils.showShort("请输入有效的手机号");
            return;
        }
        // Uses the same scheduling, error mapping and dialog handling as resetPassword, but stays
        // on the screen after success.
        model.sendSms(phone.get(), "resetpwd")
                .compose(me.goldze.mvvmhabit.utils.RxUtils.<BaseResponse<Object>>schedulersTransformer())
                .compose(me.goldze.mvvmhabit.utils.RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        if (baseResponse.getCode() == 1) {
                            ToastUtils.showShort("发送成功");
                        } else if (baseResponse.getCode() == 0) {
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ResponseThrowable exception = (ResponseThrowable) e;
                            ToastUtils.showShort(exception.message);
                        }
                    }
                });
    }

    /**
     * SingleLiveEvent delivers each call once, so a screen rotation does not restart the
     * countdown.
     */
    public class UiEvents {
        public SingleLiveEvent<Boolean> countDownEvent = new SingleLiveEvent<>();
    }
}
