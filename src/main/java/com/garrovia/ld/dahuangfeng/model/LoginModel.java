/*
 * A UserModel under data plus a message; data is null when it was never filled.
 */
package com.garrovia.ld.dahuangfeng.model;

public class LoginModel {

    private UserModel data;
    private String message;

    public UserModel getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
