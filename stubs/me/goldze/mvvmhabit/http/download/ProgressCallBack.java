// Stand-in for MVVMHabit's ProgressCallBack (me.goldze.mvvmhabit.http.download), not served here: the
// callbacks of a file download. saveFile writes the body to destFileDir/destFileName and reports the
// progress on the main thread while it copies.
package me.goldze.mvvmhabit.http.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class ProgressCallBack<T> {

    private final String destFileDir;
    private final String destFileName;

    public ProgressCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public abstract void onSuccess(T t);

    public abstract void progress(long progress, long total);

    public abstract void onError(Throwable e);

    public void onStart() {
    }

    public void onCompleted() {
    }

    public void saveFile(ResponseBody body) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        final long total = body.contentLength();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(new File(dir, destFileName));
        try {
            byte[] buffer = new byte[8192];
            long sum = 0;
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                sum += len;
                final long soFar = sum;
                // Progress is posted straight from this copy loop. In MVVMHabit, progress() is fed
                // by RxBus download-state events that the callback subscribes to on construction.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        progress(soFar, total);
                    }
                });
            }
            out.flush();
        } finally {
            out.close();
            in.close();
        }
    }
}
