/*
 * Wraps one value of any type T under the field userinfo.
 */
package com.belletix.airconditioner.entity;

public class UserInfoFiled <T> {

    public T userinfo;

    public T getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(T userinfo) {
        this.userinfo = userinfo;
    }
}
