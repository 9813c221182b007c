package com.belletix.airconditioner.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "userinfo" object of the login answer. Only the fields the app reads are kept; Gson skips
 * the others. Stored as JSON by SpStore and passed in a Bundle as a Parcelable.
 */
public class UserInfo implements Parcelable {

    public String username;
    public String nickname;
    public String avatar;
    public String token;

    public UserInfo(Parcel in) {
        username = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        token = in.readString();
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getToken() {
        return token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor.
        dest.writeString(username);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(token);
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
