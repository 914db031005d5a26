/*
 * An int type code with a String data payload, both getter-only.
 */
package com.garrovia.ld.dahuangfeng.model;

public class ReceiverModle {

    private int type;
    private String data;

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
