/*
 * One entry of a long time, an int integral amount and a remark, all getter-only.
 */
package com.garrovia.ld.dahuangfeng.model;

public class JiFenListModel {

    private long time;
    private int integral;
    private String remark;

    public long getTime() {
        return time;
    }

    public int getIntegral() {
        return integral;
    }

    public String getRemark() {
        return remark;
    }
}
