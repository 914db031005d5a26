/*
 * Getter-only type string, double amount and long expiry; expiry reads 0 when never filled.
 */
package com.garrovia.ld.dahuangfeng.model;

public class YouHuiJuanModel {

    private String type;
    private double amount;
    private long expiry;

    public String getType() {
        return type;
    }

    public double getAmount() {
        return amount;
    }

    public long getExpiry() {
        return expiry;
    }
}
