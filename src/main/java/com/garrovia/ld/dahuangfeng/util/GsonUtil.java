package com.garrovia.ld.dahuangfeng.util;

import com.a.a.r;

import java.lang.reflect.Type;

public class GsonUtil {
    private static com.a.a.e getGson() {
        return GsonHolder.gson;
    }

    public static <T> T fromJson(com.a.a.d.a_2 json, Type typeofT) throws com.a.a.k, r {
        return getGson().a(json, typeofT);
    }


    private static class GsonHolder {
        private static com.a.a.e gson = new com.a.a.e();
    }
}
