/*
 * Getter-only type and description strings, a double amount, a long time and an orderid, which
 * reads 0 when never filled.
 */
package com.garrovia.ld.dahuangfeng.model;

public class YuEModel {

    private String type;
    private String description;
    private double amount;
    private long time;
    private long orderid;

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public double getAmount() {
        return amount;
    }

    public long getTime() {
        return time;
    }

    public long getOrderid() {
        return orderid;
    }
}
