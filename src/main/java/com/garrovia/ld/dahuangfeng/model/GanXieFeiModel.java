/*
 * Serializable id, car number, fee and image, all getter-only. totalfee is a String here, unlike
 * the double fees in other records, so arithmetic needs parsing.
 */
package com.garrovia.ld.dahuangfeng.model;

import java.io.Serializable;

public class GanXieFeiModel implements Serializable {

    private long id;
    private String carno;
    private String totalfee;
    private String imageUrl;

    public long getId() {
        return id;
    }

    public String getCarno() {
        return carno;
    }

    public String getTotalfee() {
        return totalfee;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
