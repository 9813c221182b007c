/*
 * Retrofit declarations of the backend endpoints used by the remote source. The annotations decide
 * how arguments travel: GET calls put them in the query string, FormUrlEncoded POSTs send form
 * fields, upload sends one multipart part, and download streams from a full URL given at call
 * time. Every call returns an Observable that carries the server's BaseResponse, or the raw body
 * for download.
 */
package app.data.remote.api;

import io.reactivex.Observable;

import com.belletix.airconditioner.entity.BaseResponse;
import com.belletix.airconditioner.entity.UploadUrl;
import com.belletix.airconditioner.entity.UserInfo;
import com.belletix.airconditioner.entity.UserInfoFiled;
import com.belletix.airconditioner.entity.VersionInfo;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * Both values go in the URL query string.
     */
    @GET("/api/sms/send")
    Observable<BaseResponse> sendSms(@Query("mobile") String mobile, @Query("event") String event);


    /**
     * 蓝牙版本
     */
    @GET("/api/user/bluetooth_version")
    Observable<BaseResponse<String>> getBluetoothVersion();


    @GET("/api/user/app_version")
    Observable<BaseResponse<VersionInfo>> getAppVersion();


    @GET("/api/user/bluetooth_up")
    Observable<BaseResponse<String>> bluetoothUp();

    /**
     * The Java parameter is named error, but it is sent as the query parameter "code".
     */
    @GET("/api/user/errlog")
    Observable<BaseResponse> reportError(@Query("code") String error);

    /**
     * The feedback text is sent as a URL query parameter of a GET, so it is URL-encoded in the
     * request line.
     */
    @GET("/api/user/feedback")
    Observable<BaseResponse> feedback(@Query("content") String content);
    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("/api/user/register")
    Observable<BaseResponse> register(@Field("mobile") String mobile, @Field("password") String password,
                             @Field("code") String captcha);


    /**
     * The first argument is sent as the form field "account", whatever the caller names it.
     */
    @FormUrlEncoded
    @POST("/api/user/login")
    Observable<BaseResponse<UserInfoFiled<UserInfo>>> login(@Field("account") String account, @Field("password") String password);

    /**
     * All four profile values go as query parameters; Retrofit omits any query parameter whose
     * value is null.
     */
    @GET("/api/user/profile")
    Observable<BaseResponse> updateProfile(@Query("avatar") String avatar,
                                  @Query("username") String username, @Query("nickname") String nickname, @Query("bio") String bio);


    /**
     * Posted as form fields; the server sees "newpassword" and "captcha" under exactly these
     * names.
     */
    @FormUrlEncoded
    @POST("/api/user/resetpwd")
    Observable<BaseResponse> resetPassword(@Field("mobile") String mobile,
                                  @Field("newpassword") String newpassword, @Field("captcha") String captcha);


    @Multipart
    @POST("/api/common/upload")
    Observable<BaseResponse<UploadUrl>> uploadFile(@Part MultipartBody.Part file);

    /**
     * 下载文件
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String fileUrl);

}
