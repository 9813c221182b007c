/*
 * Sends the user's feedback text to the repository and reports the outcome with toasts. The
 * content field holds the text bound from the layout. submitCommand checks it, shows a progress
 * dialog and calls model.feedback on the RxUtils schedulers. A response code of 1 posts message 0
 * to the shared handler and clears the field. Any other code toasts the server's message.
 */
package com.belletix.airconditioner.ui.feedback;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import app.data.UserRepository;
import io.reactivex.observers.DisposableObserver;

import com.belletix.airconditioner.entity.BaseResponse;
import com.belletix.airconditioner.ui.base.viewmodel.ToolbarViewModel;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class FeedBackModel extends ToolbarViewModel<UserRepository> {

    /**
     * A static handler shared by every instance of this model. Only message what 0 is handled, and
     * it shows the success toast; any other value is ignored.
     */
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0)
                ToastUtils.showShort("提交成功");
        }
    };

    public ObservableField<String> content = new ObservableField<>("");

    public BindingCommand submitCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Null or empty text stops here with a prompt. No dialog has been shown and no request
            // has been made yet, so there is nothing to dismiss.
            if (TextUtils.isEmpty(content.get())) {
                ToastUtils.showShort("请输入您的宝贵意见");
                return;
            }
            showDialog("提交中...");
            model.feedback(content.get())
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .doOnSubscribe(FeedBackModel.this)
                    .subscribe(new DisposableObserver<BaseResponse>() {
                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            if (baseResponse.getCode() == 1) {
                                handler.sendEmptyMessage(0);
                                // The field is cleared only after a success code, so a rejected
                                // submission keeps the user's text.
                                content.set("");
                            } else {
                                ToastUtils.showShort(baseResponse.getMsg());
                            }
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                        }

                        @Override
                        public void onError(Throwable error) {
                            dismissDialog();
                        }
                    });
        }
    });

    public FeedBackModel(@NonNull Application application, UserRepository userRepository) {
        super(application, userRepository);
    }

    public void initToolbar() {
        setTitle("意见反馈");
    }

}
