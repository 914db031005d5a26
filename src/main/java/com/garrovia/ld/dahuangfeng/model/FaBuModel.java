/*
 * Serializable record read only through getters. It combines order identifiers, status and parking
 * type codes, a fee, a place with addresses and coordinates, a person's id with profile fields,
 * and several long times. Primitive fields read 0 when never filled, and object fields read null.
 */
package com.garrovia.ld.dahuangfeng.model;

import java.io.Serializable;

public class FaBuModel implements Serializable {

    /**
     * The only boxed id here. getId returns null when no id was filled, and assigning that to a
     * long throws NullPointerException, whereas orderid and driverid simply read 0.
     */
    private Long id;
    private long orderid;
    private String orderno;
    private int status;
    private int parkingtype;
    private double totalfee;
    private String poi;
    private String gpsaddress;
    private String detailedaddress;
    private double latitude;
    private double longitude;
    private long publishtime;
    private long driverid;
    private String phone;
    private String carno;
    private String nickName;
    private String imageUrl;
    private double score;
    private long estarrivetime;
    private long currenttime;
    /**
     * Stored as a String, not a number, so counting with it needs parsing first, and it is null
     * when never filled.
     */
    private String canceltimes;

    public Long getId() {
        return id;
    }

    public long getOrderid() {
        return orderid;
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

    public double getTotalfee() {
        return totalfee;
    }

    public String getPoi() {
        return poi;
    }

    public String getGpsaddress() {
        return gpsaddress;
    }

    public String getDetailedaddress() {
        return detailedaddress;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public long getPublishtime() {
        return publishtime;
    }

    public long getDriverid() {
        return driverid;
    }

    public String getPhone() {
        return phone;
    }

    public String getCarno() {
        return carno;
    }

    public String getNickName() {
        return nickName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getScore() {
        return score;
    }

    public long getEstarrivetime() {
        return estarrivetime;
    }

    public long getCurrenttime() {
        return currenttime;
    }

    public String getCanceltimes() {
        return canceltimes;
    }
}
