/* Part of the stand-in for the Baidu map SDK's searches (not served by any registry; not an SDK class):
   the place book that PoiSearch, SuggestionSearch and GeoCoder answer from, read from places.json
   beside it (cities with area code and centre; search synonyms per kind; places with name, address,
   city, lat, lng, kind), and the main-looper post through which they answer. */
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public final class Places {

    public static class City {
        public String name;
        public int code;
        public double lat;
        public double lng;
    }

    public static class Place {
        public String name;
        public String address;
        public String city;
        public String kind;
        public double lat;
        public double lng;

        public LatLng latLng() {
            return new LatLng(lat, lng);
        }

        public PoiInfo toPoiInfo() {
            PoiInfo info = new PoiInfo();
            info.name = name;
            info.address = address;
            info.city = city;
            info.location = latLng();
            return info;
        }
    }

    private static class Book {
        List<City> cities;
        Map<String, List<String>> kinds;
        List<Place> places;
    }

    private static Book sBook;

    private Places() {
    }

    private static synchronized Book book() {
        if (sBook == null) {
            // The place book is read once from the bundled places.json and then cached, where the
            // Baidu SDK's searches query its online service; if the file is missing or unreadable,
            // sBook stays null, so every later search throws IllegalStateException again.
            try (Reader reader = new InputStreamReader(Places.class.getResourceAsStream("places.json"),
                    StandardCharsets.UTF_8)) {
                sBook = new Gson().fromJson(reader, Book.class);
            } catch (Exception e) {
                throw new IllegalStateException("places.json 读取失败", e);
            }
        }
        return sBook;
    }

    public static List<Place> all() {
        return book().places;
    }

    /** 本书中的城市（"北京"或"北京市"），不在书中则为null */
    public static City city(String name) {
        if (name == null) {
            return null;
        }
        String plain = name.trim();
        if (plain.endsWith("市")) {
            plain = plain.substring(0, plain.length() - 1);
        }
        for (City city : book().cities) {
            if (city.name.equals(plain)) {
                return city;
            }
        }
        return null;
    }

    /**
     * 名称、地址或类别含关键字，或关键字是该类别的同义词之一即匹配；"$"分隔的多个关键字任一匹配即可，
     * 空关键字匹配全部。
     */
    public static boolean matches(Place place, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return true;
        }
        List<String> synonyms = book().kinds.get(place.kind);
        for (String word : keyword.split("\\$")) {
            word = word.trim();
            if (word.isEmpty()) {
                continue;
            }
            if (place.name.contains(word) || place.address.contains(word) || place.kind.contains(word)
                    || (synonyms != null && synonyms.contains(word))) {
                return true;
            }
        }
        return false;
    }

    /** 两点间的球面距离，单位米 */
    public static double distance(LatLng from, Place to) {
        double p1 = Math.toRadians(from.latitude);
        double p2 = Math.toRadians(to.lat);
        double dp = p2 - p1;
        double dl = Math.toRadians(to.lng - from.longitude);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2)
                + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** 像真SDK一样在主线程回调 */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
