/*
 * Builds the share text from the share page URL and the current user's id, and holds several enums
 * and a static last-click timestamp.
 */
package com.garrovia.ld.dahuangfeng.util;

public class ShareUtil {
    public static String getShareText() {
        // The user's id is read without a null check, so a user must be available from
        // Navigator.getUser().
        return "送你5元优惠券，蜂享为你的停车买单 " + UrlConstants.shareUserUrl + Navigator.getUser().getId() + " （来自：蜂享）" ;

    }

    public enum OrderOperation {
        /**
         * 评价
         */
        pingjia,
        /**
         * 取消
         */
        quxiao
    }

    public enum ParkingFeeType {
        MianFei,
        ShouFei
    }

    public enum ParkingFeeFilter {
        QuanBu,
        ShouFei,
        MianFei
    }

    public enum ParkingSpaceTab {
        TabFaBuCheWei,
        TabZhaoCheWei,
        TabCheWeiQuan

    }

    public static long lastClickTime = 0;
}
