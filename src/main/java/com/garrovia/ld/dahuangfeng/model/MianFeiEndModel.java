/*
 * Serializable, getter-only record of a type code, phone, image, a double score, address text and
 * a remark. Fields that were never filled read 0 or null, so a score of 0.0 cannot be told from a
 * missing score.
 */
package com.garrovia.ld.dahuangfeng.model;

import java.io.Serializable;

public class MianFeiEndModel implements Serializable {

    private int type;
    private String phone;
    private String imageUrl;
    private double score;
    private String gpsaddress;
    private String detailedaddress;
    private String remark;

    public int getType() {
        return type;
    }

    public String getPhone() {
        return phone;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getScore() {
        return score;
    }

    public String getGpsaddress() {
        return gpsaddress;
    }

    public String getDetailedaddress() {
        return detailedaddress;
    }

    public String getRemark() {
        return remark;
    }
}
