/*
 * A String key paired with a nested DrivingOrderVMModel, which is null when never filled.
 */
package com.garrovia.ld.dahuangfeng.model;

public class IsChePaiModel {

    private String key;
    private DrivingOrderVMModel data;

    public String getKey() {
        return key;
    }

    public DrivingOrderVMModel getData() {
        return data;
    }
}
