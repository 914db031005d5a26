/*
 * Serializable record of an order number, status, time, phone, car number, image, place, remark
 * and fee, plus a list of ComplaintAdviseListBean entries. The outer fields are getter-only, while
 * each entry has a setter for every field, so only the entries can be edited after parsing.
 */
package com.garrovia.ld.dahuangfeng.model;

import java.io.Serializable;
import java.util.List;

public class TouSuMoldel implements Serializable {

    private String orderno;
    private int status;
    private long time;
    private String phone;
    private String carno;
    private String imageUrl;
    private String poi;
    private String gpsaddress;
    private String detailedaddress;
    private String remark;
    private double totalfee;
    /**
     * Null, not empty, when never filled, so iterating it needs a null check first.
     */
    private List<ComplaintAdviseListBean> complaintAdviseList;

    public String getOrderno() {
        return orderno;
    }

    public int getStatus() {
        return status;
    }

    public long getTime() {
        return time;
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

    public double getTotalfee() {
        return totalfee;
    }

    public List<ComplaintAdviseListBean> getComplaintAdviseList() {
        return complaintAdviseList;
    }

    /**
     * Must stay Serializable, or serializing a TouSuMoldel with a non-empty list throws
     * NotSerializableException.
     */
    public static class ComplaintAdviseListBean implements Serializable {

        private int status;
        private String advise;
        private long time;
        private String touSuRen;
        private String bianhao;

        public int getStatus() {
            return status;
        }

        /**
         * Changes this entry in place. The getter hands out the same list object, so anyone
         * reading getComplaintAdviseList sees the change.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public String getAdvise() {
            return advise;
        }

        public void setAdvise(String advise) {
            this.advise = advise;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getTouSuRen() {
            return touSuRen;
        }

        public void setTouSuRen(String touSuRen) {
            this.touSuRen = touSuRen;
        }

        public String getBianhao() {
            return bianhao;
        }

        public void setBianhao(String bianhao) {
            this.bianhao = bianhao;
        }
    }
}
