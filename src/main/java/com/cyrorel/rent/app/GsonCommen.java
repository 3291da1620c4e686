/*
 * Wraps a single shared Gson instance for converting objects to and from JSON.
 */
package com.cyrorel.rent.app;

import com.google.gson.Gson;

public class GsonCommen<T> {
    private static GsonCommen gsonComment = new GsonCommen<>();
    private static Gson gson = new Gson();

    public static GsonCommen getInstance() {
        if (gsonComment == null) {
            gsonComment = new GsonCommen<>();
        }
        return gsonComment;
    }

    /**
     * The given class is used as the declared type for serialization.
     */
    public String toJsn(T t, Class<T> cls) {
        return gson.toJson(t, cls);
    }

    /**
     * A static method, so it needs no instance from getInstance.
     */
    public static <T> T fromJson(String s, Class<T> cls) {
        return gson.fromJson(s, cls);
    }
}
