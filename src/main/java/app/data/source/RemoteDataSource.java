/*
 * Contract for every backend operation the app uses: SMS, registration, login, profile update,
 * password reset, version checks, error reporting, feedback, upload and download. Every method
 * returns an Observable the caller subscribes to, except downloadFile, which reports through a
 * ProgressCallBack. It is implemented both by the Retrofit source and by the repository that
 * forwards to it.
 */
package app.data.source;

import io.reactivex.Observable;

import com.belletix.airconditioner.entity.BaseResponse;
import com.belletix.airconditioner.entity.UploadUrl;
import com.belletix.airconditioner.entity.UserInfo;
import com.belletix.airconditioner.entity.UserInfoFiled;
import com.belletix.airconditioner.entity.VersionInfo;

import me.goldze.mvvmhabit.http.download.ProgressCallBack;

import java.io.File;

public interface RemoteDataSource {
    Observable<BaseResponse> sendSms(String mobile, String event);

    Observable<BaseResponse<VersionInfo>> getAppVersion();

    Observable<BaseResponse<String>> getBluetoothVersion();

    Observable<BaseResponse<String>> bluetoothUp();

    Observable<BaseResponse> reportError(String code);

    Observable<BaseResponse> feedback(String content);

    Observable<BaseResponse> register(String mobile, String password, String code);

    Observable<BaseResponse<UserInfoFiled<UserInfo>>> login(String account, String password);

    Observable<BaseResponse> updateProfile(String avatar, String username, String nickname, String bio);

    Observable<BaseResponse> resetPassword(String mobile, String newpassword, String captcha);

    Observable<BaseResponse<UploadUrl>> uploadFile(File file);

    /**
     * The only member returning void; results come back solely through the callback.
     */
    void downloadFile(String url, ProgressCallBack callback);
}
