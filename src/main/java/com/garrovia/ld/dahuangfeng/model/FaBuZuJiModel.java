/*
 * A bare latitude/longitude pair with getters only; both read 0.0 when never filled.
 */
package com.garrovia.ld.dahuangfeng.model;

public class FaBuZuJiModel {

    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
