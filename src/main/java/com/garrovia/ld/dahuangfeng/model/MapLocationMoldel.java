/*
 * Place record of province, city, district, address, poi and coordinates. type marks which
 * constructor built it: -1 from the empty one and 0 from the full one.
 */
package com.garrovia.ld.dahuangfeng.model;

public class MapLocationMoldel {

    private String province;
    private String city;
    private String district;
    private String address;
    private String poi;
    private double lon;
    private double lat;
    private int type;

    /**
     * Leaves every text field null and both coordinates at 0.0, so type -1 is what separates this
     * empty value from a real place at 0,0.
     */
    public MapLocationMoldel() {
        this.type = -1;
    }

    /**
     * Takes lon before lat, the reverse of the usual latitude-first order, so arguments must be
     * passed in exactly this order.
     */
    public MapLocationMoldel(String province, String city, String district, String address, String poi, double lon, double lat) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.address = address;
        this.poi = poi;
        this.lon = lon;
        this.lat = lat;
        this.type = 0;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getPoi() {
        return poi;
    }

    public double getLon() {
        return lon;
    }

    public double getLat() {
        return lat;
    }

    public int getType() {
        return type;
    }
}
