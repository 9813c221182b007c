package app.data.remote;

import c.a.d0.g_2;
import c.a.n;

import app.data.remote.api.ApiService;
import app.data.source.RemoteDataSource;

import com.belletix.airconditioner.entity.BaseResponse;
import com.belletix.airconditioner.entity.UploadUrl;
import com.belletix.airconditioner.entity.UserInfo;
import com.belletix.airconditioner.entity.UserInfoFiled;
import com.belletix.airconditioner.entity.VersionInfo;

import e.a.a.k.d.b_2;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class RetrofitRemoteSource implements RemoteDataSource {
    public static volatile RetrofitRemoteSource instance;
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
    public n<BaseResponse> sendSms(String mobile, String event) {
        return apiService.sendSms(mobile, event);
    }

    @Override
    public n<BaseResponse<VersionInfo>> getAppVersion() {
        return apiService.getAppVersion();
    }

    @Override
    public n<BaseResponse<String>> getBluetoothVersion() {
        return apiService.getBluetoothVersion();
    }

    @Override
    public n<BaseResponse<String>> bluetoothUp() {
        return apiService.bluetoothUp();
    }


    @Override
    public n<BaseResponse> register(String mobile, String password, String code) {
        return apiService.register(mobile, password, code);
    }

    @Override
    public n<BaseResponse<UserInfoFiled<UserInfo>>> login(String mobile, String password) {
        return apiService.login(mobile, password);
    }

    @Override
    public n<BaseResponse> updateProfile(String avatar, String username, String nickname, String bio) {
        return apiService.updateProfile(avatar, username, nickname, bio);
    }

    @Override
    public n<BaseResponse> resetPassword(String mobile, String newpassword, String captcha) {
        return apiService.resetPassword(mobile, newpassword, captcha);
    }

    @Override
    public n<BaseResponse> reportError(String error) {
        return apiService.reportError(error);
    }

    @Override
    public n<BaseResponse<UploadUrl>> uploadFile(File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        return apiService.uploadFile(body);
    }

    @Override
    public void downloadFile(String url, b_2 callback) {
        // the body is handed to the callback before switching to the subscriber's scheduler
        apiService.downloadFile(url).subscribeOn(c.a.i0.b_2.b())
                .observeOn(c.a.i0.b_2.b())
                .doOnNext(new g_2<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        callback.a_6(responseBody);
                    }
                })
                .observeOn(c.a.a0.c.a_2.a())
                .subscribe(new e.a.a.k.d.a_2(callback));
    }
}
