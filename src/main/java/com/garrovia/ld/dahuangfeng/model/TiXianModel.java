/*
 * Serializable account string with minMoney and maxMoney bounds as doubles, all getter-only; both
 * bounds read 0.0 when never filled.
 */
package com.garrovia.ld.dahuangfeng.model;

import java.io.Serializable;

public class TiXianModel implements Serializable {

    private String aliaccount;
    private double minMoney;
    private double maxMoney;

    public String getAliaccount() {
        return aliaccount;
    }

    public double getMinMoney() {
        return minMoney;
    }

    public double getMaxMoney() {
        return maxMoney;
    }
}
