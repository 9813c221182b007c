/*
 * Implements the remote source on top of a Retrofit ApiService. Most methods return the service's
 * Observable as it is, so the request runs only when the caller subscribes. Upload wraps a File as
 * a multipart part before calling the service. Download instead subscribes at once: it fetches and
 * saves the body on an IO thread, then reports the outcome to a DownLoadSubscriber on the Android
 * main thread.
 */
package app.data.remote;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import app.data.remote.api.ApiService;
import app.data.source.RemoteDataSource;

import com.belletix.airconditioner.entity.BaseResponse;
import com.belletix.airconditioner.entity.UploadUrl;
import com.belletix.airconditioner.entity.UserInfo;
import com.belletix.airconditioner.entity.UserInfoFiled;
import com.belletix.airconditioner.entity.VersionInfo;

import me.goldze.mvvmhabit.http.download.ProgressCallBack;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class RetrofitRemoteSource implements RemoteDataSource {
    /**
     * Only the ApiService given on the first getInstance call is kept; later arguments are ignored
     * once this is set.
     */
    public static volatile RetrofitRemoteSource instance;
    /**
     * The service behind every call in this class.
     */
    public ApiService apiService;

    public RetrofitRemoteSource(ApiService apiService) {
        this.apiService = apiService;
    }

    public static RetrofitRemoteSource getInstance(ApiService apiService) {
        if (instance == null) {
            synchronized (RetrofitRemoteSource.class) {
                if (instance == null)
                    instance = new RetrofitRemoteSource(apiService);
            }
        }
        return instance;
    }

    @Override
    public Observable<BaseResponse> sendSms(String mobile, String event) {
        return apiService.sendSms(mobile, event);
    }

    @Override
    public Observable<BaseResponse<VersionInfo>> getAppVersion() {
        return apiService.getAppVersion();
    }

    @Override
    public Observable<BaseResponse<String>> getBluetoothVersion() {
        return apiService.getBluetoothVersion();
    }

    @Override
    public Observable<BaseResponse<String>> bluetoothUp() {
        return apiService.bluetoothUp();
    }


    @Override
    public Observable<BaseResponse> register(String mobile, String password, String code) {
        return apiService.register(mobile, password, code);
    }

    @Override
    public Observable<BaseResponse<UserInfoFiled<UserInfo>>> login(String mobile, String password) {
        return apiService.login(mobile, password);
    }

    @Override
    public Observable<BaseResponse> updateProfile(String avatar, String username, String nickname, String bio) {
        return apiService.updateProfile(avatar, username, nickname, bio);
    }

    @Override
    public Observable<BaseResponse> resetPassword(String mobile, String newpassword, String captcha) {
        return apiService.resetPassword(mobile, newpassword, captcha);
    }

    @Override
    public Observable<BaseResponse> reportError(String error) {
        return apiService.reportError(error);
    }

    @Override
    public Observable<BaseResponse> feedback(String content) {
        return apiService.feedback(content);
    }

    @Override
    public Observable<BaseResponse<UploadUrl>> uploadFile(File file) {
        // The body streams the file's contents when the request is written, with media type
        // multipart/form-data.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field name is fixed as "file" and the file's own name is sent as the filename;
        // for example, /tmp/a.jpg goes out as field "file", filename "a.jpg".
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // Nothing is read or sent until the caller subscribes to this Observable.
        return apiService.uploadFile(body);
    }

    /**
     * No Disposable is returned, so the caller cannot cancel the download from here.
     */
    @Override
    public void downloadFile(String url, ProgressCallBack callback) {
        // the body is handed to the callback before switching to the subscriber's scheduler
        apiService.downloadFile(url).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnNext(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // Runs on the IO scheduler because observeOn(io) precedes it; an exception
                        // thrown here reaches the DownLoadSubscriber as an error instead of a
                        // result.
                        callback.saveFile(responseBody);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new me.goldze.mvvmhabit.http.download.DownLoadSubscriber(callback));
    }
}
