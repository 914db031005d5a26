/*
 * Parses JSON from a JsonReader into any Type using one shared Gson, created only when the holder
 * class is first touched.
 */
package com.garrovia.ld.dahuangfeng.util;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

public class GsonUtil {
    private static Gson getGson() {
        return GsonHolder.gson;
    }

    /**
     * Gson parse and IO errors reach the caller unchanged.
     */
    public static <T> T fromJson(JsonReader json, Type typeofT) throws JsonIOException, JsonSyntaxException {
        return getGson().fromJson(json, typeofT);
    }


    private static class GsonHolder {
        private static Gson gson = new Gson();
    }
}
