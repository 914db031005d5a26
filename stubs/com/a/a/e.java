// Stand-in for Gson's short name com.a.a.e (com.google.gson.Gson): hands on to the real Gson, its parse errors thrown as com.a.a.r / com.a.a.k.
package com.a.a;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class e {

    private final Gson gson = new Gson();

    public String a(Object src) { // toJson
        return gson.toJson(src);
    }

    public <T> T a(String json, Class<T> classOfT) { // fromJson
        try {
            return gson.fromJson(json, classOfT);
        } catch (JsonSyntaxException x) {
            throw new r(x);
        }
    }

    public <T> T a(com.a.a.d.a_2 reader, Type typeOfT) { // fromJson
        try {
            return gson.fromJson(reader, typeOfT);
        } catch (JsonSyntaxException x) {
            throw new r(x);
        } catch (JsonIOException x) {
            throw new k(x);
        }
    }
}
