// Stand-in for MVVMHabit's RxUtils (me.goldze.mvvmhabit.utils), not served here: the Rx transformers the
// view models compose onto their requests. Both stay raw (non-generic), as callers rely on.
package me.goldze.mvvmhabit.utils;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import retrofit2.HttpException;

@SuppressWarnings({"rawtypes", "unchecked"})
public class RxUtils {

    /** Subscribes on the io scheduler and delivers on the main thread. */
    public static ObservableTransformer schedulersTransformer() {
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /** Turns any error into a ResponseThrowable with a message for the user. */
    public static ObservableTransformer exceptionTransformer() {
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                return upstream.onErrorResumeNext(new Function<Throwable, ObservableSource>() {
                    @Override
                    public ObservableSource apply(Throwable t) {
                        return Observable.error(toResponseThrowable(t));
                    }
                });
            }
        };
    }

    private static ResponseThrowable toResponseThrowable(Throwable t) {
        ResponseThrowable rt = new ResponseThrowable(t);
        if (t instanceof HttpException) {
            rt.message = "网络错误";
        } else if (t instanceof IOException) {
            rt.message = "连接失败";
        } else {
            rt.message = "未知错误";
        }
        return rt;
    }
}
