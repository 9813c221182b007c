/*
 * Drives a combined sign-in and sign-up screen through data-bound fields, and switches between the
 * two modes by rewriting labels and visibilities. The submit command reads the button label to
 * pick login or register. Each path validates the bound input, then runs a repository call with a
 * progress dialog shown on subscribe and closed on completion or error. Successful login stores
 * the token, the credentials and the returned user object, then opens the main screen. The view
 * learns of tab switches, a sent code and submit taps through one-shot events.
 */
package com.belletix.airconditioner.ui.login;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.data.UserRepository;
import app.util.AppUtils;
import app.util.SpStore;
import app.util.SslUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import com.belletix.airconditioner.entity.BaseResponse;
import com.belletix.airconditioner.entity.UserInfo;
import com.belletix.airconditioner.entity.UserInfoFiled;
import com.belletix.airconditioner.ui.tab_bar.activity.MainActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class LoginViewModel extends BaseViewModel<UserRepository> {

    public ObservableField<String> title = new ObservableField<>("登录账号");
    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> code = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> confirmPassword = new ObservableField<>("");
    public ObservableField<String> passwordHint = new ObservableField<>("请再次输入密码");
    public ObservableField<String> buttonText = new ObservableField<>("登录");
    /**
     * Visibility fields hold View constants and are set only through updateUi, so they always move
     * in the two groups it defines.
     */
    public ObservableInt codeInputVisibility = new ObservableInt();
    public ObservableInt sendCodeVisibility = new ObservableInt();
    public ObservableInt passwordVisibility = new ObservableInt();
    public ObservableInt forgetPasswordVisibility = new ObservableInt();
    public ObservableInt agreementVisibility = new ObservableInt();
    /**
     * Checked only by login; register never reads it, and updateUi hides the agreement row in
     * register mode.
     */
    public ObservableBoolean agreed = new ObservableBoolean(false);
    public UiEvents uiEvents = new UiEvents();

    /**
     * Switches to login mode: the register-only inputs are hidden, and the forget-password link
     * and agreement row are shown.
     */
    public BindingCommand loginTabCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            updateUi("登录账号", "登录", "请输入密码", View.GONE, View.VISIBLE);
            uiEvents.loginTabEvent.setValue(true);
        }
    });
    public BindingCommand registerTabCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Same title, label and hint pattern as login, but with the visibility groups swapped,
            // so the code input, send-code button and extra password field appear.
            updateUi("注册新用户", "注册", "请再次输入密码", View.VISIBLE, View.GONE);
            uiEvents.registerTabEvent.setValue(true);
        }
    });
    public BindingCommand sendCodeCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Both failures show the same message here; sendCode repeats the checks with its own
            // wording.
            if (TextUtils.isEmpty(phone.get())) {
                ToastUtils.showShort("请输入有效的手机号");
                return;
            } else if (!AppUtils.isValidPhone(phone.get())) {
                ToastUtils.showShort("请输入有效的手机号");
                return;
            }
            sendCode();
        }
    });
    public BindingCommand submitCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The mode is read from the button label, so this must match the label that
            // registerTabCommand passes to updateUi exactly; any other text falls through to
            // login.
            if (buttonText.get().equals("注册")) {
                register();
            } else {
                login();
            }
            // Fires on every tap, straight after login() or register() returns, so it arrives
            // before any network result and also when validation stopped early.
            uiEvents.submitDoneEvent.setValue(true);
        }
    });
    public BindingCommand forgetPasswordCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(ForgetPwdActivity.class);
        }
    });

    /**
     * Preference store named "sp_user_info", written only on successful login under the key
     * "user_info".
     */
    private SpStore userInfoStore;

    public LoginViewModel(@NonNull Application application, UserRepository repository) {
        super(application, repository);
        new ObservableField<>("我已阅读并同意《隐私协议》");
        // Created before anything else because the login callback writes to it.
        userInfoStore = new SpStore(application, "sp_user_info");
        // The screen starts in login mode: the view gets the login tab event and the fields get
        // the login layout.
        uiEvents.loginTabEvent.setValue(true);
        updateUi("登录账号", "登录", "请输入密码", View.GONE, View.VISIBLE);
        // Prefills from the repository the credentials that a successful login saves, so a
        // returning user can submit at once. The saved password goes into confirmPassword because
        // that is the field login reads.
        phone.set(repository.getUserName());
        confirmPassword.set(repository.getPassword());
    }

    private void login() {
        if (TextUtils.isEmpty(phone.get())) {
            ToastUtils.showShort("请输入手机号");
            return;
        } else if (!AppUtils.isValidPhone(phone.get())) {
            ToastUtils.showShort("请输入有效的手机号");
            return;
        } else if (TextUtils.isEmpty(confirmPassword.get())) {
            ToastUtils.showShort("请输入密码");
            return;
        } else if (!agreed.get()) {
            ToastUtils.showShort("您需勾选同意《隐私协议》才能登录！");
            return;
        }
        // Each network call uses the same chain: thread switching and error mapping come from the
        // library transformers, the subscription is handed to this view model as a Disposable
        // consumer, and the dialog opens on subscribe.
        model.login(phone.get(), confirmPassword.get())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<UserInfoFiled<UserInfo>>>() {
                    @Override
                    public void onNext(BaseResponse<UserInfoFiled<UserInfo>> response) {
                        // Code 1 means success and code 0 shows the server message; any other code
                        // is ignored, and the dialog still closes in onComplete.
                        if (response.getCode() == 1) {
                            // The token is set before the screen changes, so requests made from
                            // the main screen can use it.
                            SslUtils.setToken(response.getData().getUserinfo().getToken());
                            model.saveUserName(phone.get());
                            model.savePassword(confirmPassword.get());
                            userInfoStore.putObject("user_info", response.getData().getUserinfo());
                            ToastUtils.showShort("登录成功");
                            startActivity(MainActivity.class);
                            // Closes the login screen so it is not left behind the main screen.
                            finish();
                        } else if (response.getCode() == 0) {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // Only ResponseThrowable errors produce a toast; other errors just close
                        // the dialog.
                        if (e instanceof ResponseThrowable) {
                            ResponseThrowable throwable = (ResponseThrowable) e;
                            ToastUtils.showShort(throwable.message);
                        }
                    }
                });
    }

    private void register() {
        if (TextUtils.isEmpty(phone.get())) {
            ToastUtils.showShort("请输入手机号");
            return;
        } else if (!AppUtils.isValidPhone(phone.get())) {
            ToastUtils.showShort("请输入有效的手机号");
            return;
        } else if (TextUtils.isEmpty(code.get())) {
            ToastUtils.showShort("请输入验证码");
            return;
        } else if (code.get().length() < 4) {
            ToastUtils.showShort("请输入有效验证码");
            return;
        } else if (TextUtils.isEmpty(password.get())) {
            ToastUtils.showShort("请输入密码");
            return;
        } else if (!password.get().matches("^((?![0-9]+$)(?![a-zA-Z]+$)(?![~!@#$^&|*\\-_+=.?,]+$))[0-9A-Za-z~!@#$^&|*\\-_+=.?,]{6,20}$")) {
            ToastUtils.showShort("请输入8-16位数字与字母组合密码");
            return;
        } else if (TextUtils.isEmpty(confirmPassword.get())) {
            ToastUtils.showShort("请再次输入密码");
            return;
        } else if (!password.get().equals(confirmPassword.get())) {
            ToastUtils.showShort("两次输入密码不一致,请重新输入");
            return;
        }
        // Sends the primary password field. confirmPassword is only compared against it above.
        model.register(phone.get(), password.get(), code.get())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response.getCode() == 1) {
                            ToastUtils.showShort("注册成功");
                            // Goes back to login mode without clearing phone or confirmPassword,
                            // so the new credentials are already filled in; the agreement box must
                            // still be ticked before login.
                            uiEvents.loginTabEvent.setValue(true);
                            updateUi("登录账号", "登录", "请输入密码", View.GONE, View.VISIBLE);
                        } else if (response.getCode() == 0) {
                            ToastUtils.showShort(response.getMsg());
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
                            ResponseThrowable throwable = (ResponseThrowable) e;
                            ToastUtils.showShort(throwable.message);
                        }
                    }
                });
    }

    private void sendCode() {
        if (TextUtils.isEmpty(phone.get())) {
            ToastUtils.showShort("请输入手机号");
            return;
        } else if (!AppUtils.isValidPhone(phone.get())) {
            ToastUtils.showShort("请输入有效的手机号");
            return;
        }
        // The fixed "register" purpose is sent even though the command is only visible in register
        // mode.
        model.sendSms(phone.get(), "register")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response.getCode() == 1) {
                            // Tells the view the code was sent. Any countdown or button disabling
                            // is left to the observer.
                            uiEvents.codeSentEvent.setValue(true);
                            ToastUtils.showShort("发送成功");
                        } else if (response.getCode() == 0) {
                            ToastUtils.showShort(response.getMsg());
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
                            ResponseThrowable throwable = (ResponseThrowable) e;
                            ToastUtils.showShort(throwable.message);
                        }
                    }
                });
    }

    /**
     * Two groups: the first int sets the code input, send-code button and primary password field;
     * the second sets the forget-password link and agreement row. The callers pass GONE and
     * VISIBLE in either order, so exactly one group is visible.
     */
    private void updateUi(String titleValue, String buttonValue, String passwordHintValue, int registerFieldsVisibility, int loginFieldsVisibility) {
        title.set(titleValue);
        buttonText.set(buttonValue);
        passwordHint.set(passwordHintValue);
        codeInputVisibility.set(registerFieldsVisibility);
        sendCodeVisibility.set(registerFieldsVisibility);
        passwordVisibility.set(registerFieldsVisibility);
        forgetPasswordVisibility.set(loginFieldsVisibility);
        agreementVisibility.set(loginFieldsVisibility);
    }

    /**
     * One-shot signals the view observes. The Boolean payload is always true; only the arrival
     * matters.
     */
    public class UiEvents {
        public SingleLiveEvent<Boolean> loginTabEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> registerTabEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> codeSentEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> submitDoneEvent = new SingleLiveEvent<>();
    }
}
