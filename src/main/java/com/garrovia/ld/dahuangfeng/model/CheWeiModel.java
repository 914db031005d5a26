/*
 * Serializable item holding a nested ParkingVMBean (place, addresses, coordinates, two time bounds
 * and images) plus distance, duration and price. Those three are strings rather than numbers, so
 * they must be parsed before any arithmetic or comparison.
 */
package com.garrovia.ld.dahuangfeng.model;

import java.io.Serializable;
import java.util.List;

public class CheWeiModel implements Serializable {

    private ParkingVMBean parkingVM;
    private String distance;
    private String duration;
    private String price;

    public ParkingVMBean getParkingVM() {
        return parkingVM;
    }

    public String getDistance() {
        return distance;
    }

    public String getDuration() {
        return duration;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Must stay Serializable, like ImagesBean, or serializing a CheWeiModel that holds it throws
     * NotSerializableException.
     */
    public static class ParkingVMBean implements Serializable {

        private long id;
        private int parkingtype;
        private String poi;
        private String gpsaddress;
        private String detailedaddress;
        private String remark;
        /**
         * mintime and maxtime read 0 when never filled, and callers cannot tell that from a real
         * zero.
         */
        private long mintime;
        private long maxtime;
        private double latitude;
        private double longitude;
        /**
         * Stays null, not empty, when never filled, so check it before iterating.
         */
        private List<ImagesBean> images;

        public long getId() {
            return id;
        }

        public int getParkingtype() {
            return parkingtype;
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

        public String getRemark() {
            return remark;
        }

        public long getMintime() {
            return mintime;
        }

        public long getMaxtime() {
            return maxtime;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public List<ImagesBean> getImages() {
            return images;
        }
    }
}
