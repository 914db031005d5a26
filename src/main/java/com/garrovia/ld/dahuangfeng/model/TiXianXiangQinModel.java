/*
 * Getter-only double amount, account string and int status; status reads 0 when never filled.
 */
package com.garrovia.ld.dahuangfeng.model;

public class TiXianXiangQinModel {

    private double amount;
    private String aliaccount;
    private int status;

    public double getAmount() {
        return amount;
    }

    public String getAliaccount() {
        return aliaccount;
    }

    public int getStatus() {
        return status;
    }
}
