/*
 * Getter-only release record of number, name, remark, a long time and a download address.
 * versionNo is a String, so comparing versions needs parsing, because string order puts "10"
 * before "9".
 */
package com.garrovia.ld.dahuangfeng.model;

public class VersionModel {

    private String versionNo;
    private String versionName;
    private String remark;
    private long time;
    private String downloadAddress;

    public String getVersionNo() {
        return versionNo;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getRemark() {
        return remark;
    }

    public long getTime() {
        return time;
    }

    public String getDownloadAddress() {
        return downloadAddress;
    }
}
