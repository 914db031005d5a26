/*
 * Holds a count, a double percent and a rank list of phone/times entries. rank stays null, not
 * empty, when never filled, and keeps whatever order the parsed list had.
 */
package com.garrovia.ld.dahuangfeng.model;

import java.util.List;

public class FaBuJiSuanModel {

    private int count;
    private double percent;
    private List<RankBean> rank;

    public int getCount() {
        return count;
    }

    public double getPercent() {
        return percent;
    }

    public List<RankBean> getRank() {
        return rank;
    }

    public static class RankBean {

        private String phone;
        private int times;

        public String getPhone() {
            return phone;
        }

        public int getTimes() {
            return times;
        }
    }
}
