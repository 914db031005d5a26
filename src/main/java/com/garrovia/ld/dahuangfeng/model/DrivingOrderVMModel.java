/*
 * Serializable order record read through getters: ids, an order number, status and parking type
 * codes, phone, car number, image and score, an address with coordinates, a fee and three long
 * times. Only me_latitude and me_longitude have setters, so code can overwrite that coordinate
 * pair after parsing while every other field stays as it was read.
 */
package com.garrovia.ld.dahuangfeng.model;

import java.io.Serializable;

public class DrivingOrderVMModel implements Serializable {

    private long id;
    private String orderno;
    private int status;
    private int parkingtype;
    private long publisherid;
    private String phone;
    private String carno;
    private String imageUrl;
    private double score;
    private String gpsaddress;
    private String detailedaddress;
    private String remark;
    private double latitude;
    private double longitude;
    /**
     * A second latitude/longitude pair kept apart from latitude and longitude; neither pair is
     * derived from the other here.
     */
    private double me_latitude;
    private double me_longitude;
    /**
     * totalfee and score are doubles, so sums can carry binary rounding error, e.g. 0.1 + 0.2
     * gives 0.30000000000000004; round before showing.
     */
    private double totalfee;
    /**
     * ordertime, estarrivetime and time read 0 when never filled.
     */
    private long ordertime;
    private long estarrivetime;
    private long time;

    public long getId() {
        return id;
    }

    public String getOrderno() {
        return orderno;
    }

    public int getStatus() {
        return status;
    }

    public int getParkingtype() {
        return parkingtype;
    }

    public long getPublisherid() {
        return publisherid;
    }

    public String getPhone() {
        return phone;
    }

    public String getCarno() {
        return carno;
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

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getMe_latitude() {
        return me_latitude;
    }

    public void setMe_latitude(double me_latitude) {
        this.me_latitude = me_latitude;
    }

    public double getMe_longitude() {
        return me_longitude;
    }

    public void setMe_longitude(double me_longitude) {
        this.me_longitude = me_longitude;
    }

    public double getTotalfee() {
        return totalfee;
    }

    public long getOrdertime() {
        return ordertime;
    }

    public long getEstarrivetime() {
        return estarrivetime;
    }

    public long getTime() {
        return time;
    }
}
