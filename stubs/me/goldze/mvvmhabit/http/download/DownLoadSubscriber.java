// Stand-in for MVVMHabit's DownLoadSubscriber (me.goldze.mvvmhabit.http.download), not served here: an
// Rx observer that forwards a download's events to its ProgressCallBack.
package me.goldze.mvvmhabit.http.download;

import io.reactivex.observers.DisposableObserver;

public class DownLoadSubscriber<T> extends DisposableObserver<T> {

    private final ProgressCallBack<T> callBack;

    public DownLoadSubscriber(ProgressCallBack<T> callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onStart() {
        callBack.onStart();
    }

    @Override
    public void onNext(T t) {
        callBack.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        callBack.onError(e);
    }

    @Override
    public void onComplete() {
        callBack.onCompleted();
    }
}
