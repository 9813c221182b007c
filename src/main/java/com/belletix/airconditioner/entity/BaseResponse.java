package com.belletix.airconditioner.entity;

/**
 * The API envelope {"code":..,"msg":..,"data":..}, filled by Gson. code 1 is success and 0 a
 * failure whose msg is shown to the user; data is null when the server sends none.
 */
public class BaseResponse<T> {

    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
