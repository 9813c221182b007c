package app.data.source;

import c.a.n;

import com.belletix.airconditioner.entity.BaseResponse;
import com.belletix.airconditioner.entity.UploadUrl;
import com.belletix.airconditioner.entity.UserInfo;
import com.belletix.airconditioner.entity.UserInfoFiled;
import com.belletix.airconditioner.entity.VersionInfo;

import e.a.a.k.d.b_2;

import java.io.File;

public interface RemoteDataSource {
    n<BaseResponse> sendSms(String mobile, String event);

    n<BaseResponse<VersionInfo>> getAppVersion();

    n<BaseResponse<String>> getBluetoothVersion();

    n<BaseResponse<String>> bluetoothUp();

    n<BaseResponse> reportError(String code);

    n<BaseResponse> register(String mobile, String password, String code);

    n<BaseResponse<UserInfoFiled<UserInfo>>> login(String account, String password);

    n<BaseResponse> updateProfile(String avatar, String username, String nickname, String bio);

    n<BaseResponse> resetPassword(String mobile, String newpassword, String captcha);

    n<BaseResponse<UploadUrl>> uploadFile(File file);

    void downloadFile(String url, b_2 callback);
}
