/*
 * Generic envelope of a String code, a message and a payload of type T, all as public fields.
 */
package com.garrovia.ld.dahuangfeng.model;

public class HttpResResponse<T> {

    public String code;
    public String message;
    public T data;

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
