/*
 * Carries a code and message pair and can turn them into an HttpResResponse with the same two
 * values.
 */
package com.garrovia.ld.dahuangfeng.model;

import java.io.Serializable;

public class HttpSimpleResponse implements Serializable {

    private String code;
    private String message;

    public HttpResResponse toHttpResResponse() {
        HttpResResponse httpResResponse = new HttpResResponse<>();
        httpResResponse.code = this.code;
        httpResResponse.message = this.message;
        // Data gets an empty string, since this type carries no payload of its own.
        httpResResponse.data = "";
        return httpResResponse;
    }

}
