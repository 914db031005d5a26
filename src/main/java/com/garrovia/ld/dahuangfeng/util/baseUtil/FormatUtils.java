/*
 * Formatting helpers shared across the app: they resolve drawables and colors through the
 * application context, render epoch milliseconds as date and time strings, and turn server-sent
 * distance and duration strings into short Chinese labels. Date methods use the device's default
 * time zone and locale. Each one builds a fresh SimpleDateFormat per call, so no formatter
 * instance is shared between threads.
 */
package com.garrovia.ld.dahuangfeng.util.baseUtil;

import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.text.format.Time;

import com.garrovia.ld.dahuangfeng.base.MyApplication;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public class FormatUtils {

    public static Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(MyApplication.getContext(), id);
    }

    @ColorInt
    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(MyApplication.getContext(), id);
    }

    /**
     * The argument is epoch milliseconds. Callers holding seconds must multiply by 1000 first, as
     * the parking list does.
     */
    public static String formatDateChinese(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        return sdf.format(time);
    }

    public static String formatTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(time);
    }

    public static String formatDateDash(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(time);
    }

    public static String formatDateTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(time);
    }


    /**
     * Returns the milliseconds elapsed since local midnight, counting only whole hours and
     * minutes. Seconds are dropped, so 14:05:59 gives (14*60 + 5) * 60000 = 50,700,000.
     */
    public static long currentMinutesMillis() {
        Time time = new Time();
        time.setToNow();
        int hour = time.hour;
        int minute = time.minute;

        Logger.d("hour " + hour);
        Logger.d("minute " + minute);

        long hourMills = minutesToMillis(hour * 60);
        long minuteMills = minutesToMillis(minute);
        return hourMills + minuteMills;
    }

    public static long minutesToMillis(long minutes) {
        return minutes * 60 * 1000;
    }

    /**
     * The input is seconds. "125" yields "2分" by integer division, and "45" yields "<1分".
     * Unparsable input shows a toast and then falls through with 0, which gives "<1分".
     */
    public static String formatDuration(String duration) {
        int sec = 0;

        try {
            sec = Integer.parseInt(duration);
        } catch (NumberFormatException e) {
            ToastHelper.showToast("服务器异常! 时间估算错误!");
        }

        if (sec < 60) {
            return "<1分";
        } else {
            return sec / 60 + "分";
        }
    }

    /**
     * The input is metres. Below 1000 the raw double is concatenated, so "850" becomes "850.0米".
     * "1560" becomes 1.56, which formatOneDecimal prints as "1.6公里". Unparsable input shows a
     * toast and reports "0.0米".
     */
    public static String formatDistance(String distance) {
        double dis = 0;
        try {
            dis = Double.parseDouble(distance);
        } catch (NumberFormatException e) {
            ToastHelper.showToast("服务器异常! 距离估算错误!");
        }

        if (dis < 1000) {
            return dis + "米";
        } else {
            return formatOneDecimal(dis / 1000) + "公里";
        }
    }

    public static String formatWholeNumber(double number) {
        DecimalFormat df = new DecimalFormat("0");
        return df.format(number);
    }

    /**
     * The "0.0" pattern keeps exactly one fractional digit, so 2.0 prints "2.0" and 1.56 prints
     * "1.6".
     */
    public static String formatOneDecimal(double number) {
        DecimalFormat df = new DecimalFormat("0.0");
        return df.format(number);
    }

    /**
     * Needs at least 7 characters. Characters 3–6 are replaced: "13800001111" gives
     * "138****1111".
     */
    public static String maskPhone(String phone) {
        // substring(7) keeps everything from index 7 on, so input longer than 11 characters keeps
        // all of its tail.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

}
