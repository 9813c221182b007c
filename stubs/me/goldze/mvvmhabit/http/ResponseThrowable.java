// Stand-in for MVVMHabit's ResponseThrowable (me.goldze.mvvmhabit.http), not served here: a request
// failure with a message fit to show the user (set by RxUtils.exceptionTransformer).
package me.goldze.mvvmhabit.http;

public class ResponseThrowable extends Exception {

    public String message;

    public ResponseThrowable(Throwable throwable) {
        super(throwable);
        this.message = throwable.getMessage();
    }
}
