/*
 * Serializable pair of type and phone strings, set only through the constructor and never changed
 * afterwards, so it can be passed as an Intent extra.
 */
package com.garrovia.ld.dahuangfeng.model;

import java.io.Serializable;

public class LoginTypeModel implements Serializable {

    private String type;
    private String phone;

    public LoginTypeModel(String type, String phone) {
        this.type = type;
        this.phone = phone;
    }

    public String getType() {
        return type;
    }

    public String getPhone() {
        return phone;
    }
}
