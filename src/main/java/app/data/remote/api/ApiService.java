package app.data.remote.api;

import c.a.n;

import com.belletix.airconditioner.entity.BaseResponse;
import com.belletix.airconditioner.entity.UploadUrl;
import com.belletix.airconditioner.entity.UserInfo;
import com.belletix.airconditioner.entity.UserInfoFiled;
import com.belletix.airconditioner.entity.VersionInfo;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {
    @GET("/api/sms/send")
    n<BaseResponse> sendSms(@Query("mobile") String mobile, @Query("event") String event);


    /**
     * 蓝牙版本
     */
    @GET("/api/user/bluetooth_version")
    n<BaseResponse<String>> getBluetoothVersion();


    @GET("/api/user/app_version")
    n<BaseResponse<VersionInfo>> getAppVersion();


    @GET("/api/user/bluetooth_up")
    n<BaseResponse<String>> bluetoothUp();

    @GET("/api/user/errlog")
    n<BaseResponse> reportError(@Query("code") String error);
    /**
     * 注册
     */
    @GET("/api/user/register")
    n<BaseResponse> register(@Query("mobile") String mobile, @Query("password") String password,
                             @Query("code") String captcha);


    @GET("/api/user/login")
    n<BaseResponse<UserInfoFiled<UserInfo>>> login(@Query("account") String account, @Query("password") String password);

    @GET("/api/user/profile")
    n<BaseResponse> updateProfile(@Query("avatar") String avatar,
                                  @Query("username") String username, @Query("nickname") String nickname, @Query("bio") String bio);


    @GET("/api/user/resetpwd")
    n<BaseResponse> resetPassword(@Query("mobile") String mobile,
                                  @Query("newpassword") String newpassword, @Query("captcha") String captcha);


    @Multipart
    @POST("/api/common/upload")
    n<BaseResponse<UploadUrl>> uploadFile(@Part MultipartBody.Part file);

    /**
     * 下载文件
     */
    @Streaming
    @GET
    n<ResponseBody> downloadFile(@Url String fileUrl);

}
