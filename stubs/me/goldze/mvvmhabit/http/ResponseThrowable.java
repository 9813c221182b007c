// Stand-in for MVVMHabit's ResponseThrowable (me.goldze.mvvmhabit.http), not served here: a request
// failure with a code and a message fit to show the user (set by RxUtils.exceptionTransformer).
package me.goldze.mvvmhabit.http;

public class ResponseThrowable extends Exception {

    public int code;
    public String message;

    public ResponseThrowable(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
        this.message = throwable.getMessage();
    }
}
