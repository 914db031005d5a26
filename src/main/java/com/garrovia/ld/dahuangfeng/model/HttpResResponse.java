package com.garrovia.ld.dahuangfeng.model;

import java.io.Serializable;

public class HttpResResponse<T> implements Serializable {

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
