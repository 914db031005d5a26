/*
 * Int code plus an optional payload. The one-argument constructor leaves data null, so handlers
 * branch on the code before casting getData().
 */
package com.garrovia.ld.dahuangfeng.model;

public class EventModel {

    private int code;
    private Object data;

    public EventModel(int code) {
        this.code = code;
    }

    public EventModel(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
