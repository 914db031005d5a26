/*
 * Carries a type code, one Location, a sender id and an optional list of Locations.
 * setWayPointList copies AMap NaviLatLng points into that list as plain latitude/longitude pairs.
 * data has no setter, so it stays null unless it is filled by reflection.
 */
package com.garrovia.ld.dahuangfeng.model;

import com.amap.api.navi.model.NaviLatLng;
import java.util.ArrayList;
import java.util.List;

public class ChangeLocation {

    private int type;
    private Location location;
    private long sendId;
    private String data;
    private List<Location> mList;

    public ChangeLocation(int type, Location location, long sendId) {
        this.type = type;
        this.location = location;
        this.sendId = sendId;
    }

    public int getType() {
        return type;
    }

    public Location getLocation() {
        return location;
    }

    public long getSendId() {
        return sendId;
    }

    public String getData() {
        return data;
    }

    /**
     * Returns null until setWayPointList has run.
     */
    public List<Location> getmList() {
        return mList;
    }

    //路线点写进mList, 发布者用getmList读回
    public void setWayPointList(List<NaviLatLng> wayPointList) {
        // Replaces any earlier list instead of appending, so each call leaves only the given
        // points. An empty input gives an empty list, and a null input throws NullPointerException
        // in the loop.
        mList = new ArrayList<>();
        for (NaviLatLng point : wayPointList) {
            mList.add(new Location(point.getLatitude(), point.getLongitude()));
        }
    }

    public static class Location {

        private double latitude;
        private double longitude;

        public Location(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
