/*
 * Combines a remote API source and a local key-value store behind one object that implements both
 * interfaces. Each network call is forwarded unchanged to the remote source, and each read or
 * write of the user name, password or MAC goes to the local store. The repository adds no caching,
 * merging or fallback of its own. One process-wide instance is created lazily by the first
 * getInstance call, and later callers share it.
 */
package app.data;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import app.data.source.LocalDataSource;
import app.data.source.RemoteDataSource;

import com.belletix.airconditioner.entity.BaseResponse;
import com.belletix.airconditioner.entity.UploadUrl;
import com.belletix.airconditioner.entity.UserInfo;
import com.belletix.airconditioner.entity.UserInfoFiled;
import com.belletix.airconditioner.entity.VersionInfo;

import me.goldze.mvvmhabit.base.BaseModel;

import java.io.File;

public class UserRepository extends BaseModel implements RemoteDataSource, LocalDataSource {
    /**
     * Volatile so that a thread reading a non-null value outside the lock also sees the fully
     * built repository.
     */
    public static volatile UserRepository instance;
    public final RemoteDataSource remoteSource;
    public final LocalDataSource localStore;

    public UserRepository(@NonNull RemoteDataSource remoteSource, @NonNull LocalDataSource localStore) {
        this.remoteSource = remoteSource;
        this.localStore = localStore;
    }

    /**
     * Only the sources passed on the very first call are used; later calls return the existing
     * instance and ignore their arguments, even if they pass different sources.
     */
    public static UserRepository getInstance(RemoteDataSource remoteSource, LocalDataSource localStore) {
        if (instance == null) {
            synchronized (UserRepository.class) {
                // Re-checked under the lock so two threads that both saw null outside it cannot
                // each construct an instance.
                if (instance == null)
                    instance = new UserRepository(remoteSource, localStore);
            }
        }
        return instance;
    }

    /**
     * The returned Observable comes straight from the remote source, so when and on which thread
     * the request runs is decided there and by the subscriber.
     */
    @Override
    public Observable<BaseResponse> sendSms(String mobile, String event) {
        return remoteSource.sendSms(mobile, event);
    }

    @Override
    public Observable<BaseResponse<VersionInfo>> getAppVersion() {
        return remoteSource.getAppVersion();
    }

    @Override
    public Observable<BaseResponse<String>> getBluetoothVersion() {
        return remoteSource.getBluetoothVersion();
    }

    @Override
    public Observable<BaseResponse<String>> bluetoothUp() {
        return remoteSource.bluetoothUp();
    }

    @Override
    public Observable<BaseResponse> register(String mobile, String password, String code) {
        return remoteSource.register(mobile, password, code);
    }

    @Override
    public Observable<BaseResponse<UserInfoFiled<UserInfo>>> login(String account, String password) {
        return remoteSource.login(account, password);
    }

    @Override
    public Observable<BaseResponse> updateProfile(String avatar, String username, String nickname, String bio) {
        return remoteSource.updateProfile(avatar, username, nickname, bio);
    }

    @Override
    public Observable<BaseResponse> resetPassword(String mobile, String newpassword, String captcha) {
        return remoteSource.resetPassword(mobile, newpassword, captcha);
    }

    @Override
    public Observable<BaseResponse<UploadUrl>> uploadFile(File file) {
        return remoteSource.uploadFile(file);
    }

    /**
     * Returns nothing, so the caller learns about progress, the saved body and failure only
     * through the callback.
     */
    @Override
    public void downloadFile(String url, me.goldze.mvvmhabit.http.download.ProgressCallBack callback) {
        remoteSource.downloadFile(url, callback);
    }

    @Override
    public Observable<BaseResponse> reportError(String code) {
        return remoteSource.reportError(code);
    }

    @Override
    public Observable<BaseResponse> feedback(String content) {
        return remoteSource.feedback(content);
    }

    /**
     * Local reads and writes from here down go to the store synchronously on the calling thread.
     */
    @Override
    public String getUserName() {
        return localStore.getUserName();
    }

    @Override
    public void saveUserName(String username) {
        localStore.saveUserName(username);
    }

    @Override
    public void saveMac(String mac) {
        localStore.saveMac(mac);
    }

    @Override
    public String getPassword() {
        return localStore.getPassword();
    }

    @Override
    public void savePassword(String password) {
        localStore.savePassword(password);
    }

    @Override
    public String getMac() {
        return localStore.getMac();
    }
}
