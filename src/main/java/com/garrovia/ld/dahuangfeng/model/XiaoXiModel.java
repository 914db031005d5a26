/*
 * Serializable item with type, title, detail, cover and url strings, time and endtime longs, and
 * an int readflag. readflag is the only field with a setter, so it is the one value code can
 * update in place after parsing.
 */
package com.garrovia.ld.dahuangfeng.model;

import java.io.Serializable;

public class XiaoXiModel implements Serializable {

    private String type;
    private String title;
    private String detail;
    private long time;
    private int readflag;
    private String cover;
    private long endtime;
    private String url;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public long getTime() {
        return time;
    }

    public int getReadflag() {
        return readflag;
    }

    public void setReadflag(int readflag) {
        this.readflag = readflag;
    }

    public String getCover() {
        return cover;
    }

    public long getEndtime() {
        return endtime;
    }

    public String getUrl() {
        return url;
    }
}
