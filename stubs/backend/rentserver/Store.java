/*
 * Answers each app request that call names from in-memory state read from seed.json; orders move
 * between states only when refresh runs as they are read, and no method here ever sets an order to
 * 2.
 */
package rentserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's server, its data and rules. 替代服务端的数据与业务:从 seed.json 读起,请求带来的改动只留在内存里。
 * 每个应答都由请求和当前状态算出,键名就是 app 实体类(service/entity)的字段名。
 * 订单状态码沿用 app 的数组与 switch(OrderListAdapter、OrderDetailsActvity):
 * 1 待支付、2 已支付、3 入住中、4 已离店待评价、5 已评价、6 用户取消、7 超时未付关闭、8 申请退款中、11 已退款。
 */
final class Store {

    static final String OK = "001", NO = "002", ERR = "003", BAD_CODE = "004";
    static final int PAGE = 10, HORIZON = 90, NEAR_KM = 5;
    static final long PAY_SECONDS = 1800, REFUND_SECONDS = 3 * 24 * 3600;
    /** 进行中(underway, type 1)的状态;其余为已完成(finish, type 2) */
    static final Set<Integer> UNDERWAY = new HashSet<>(Arrays.asList(0, 1, 2, 3, 8, 13));
    /** 占用房量的状态 */
    static final Set<Integer> HOLDING = new HashSet<>(Arrays.asList(0, 1, 2, 3, 4, 5, 8, 13));

    // ---- 种子数据的形状(Gson 按字段名读入) ----
    static class Seed {
        Version latestVersion;
        List<String> refundAgreements;
        List<List<String>> facilities;
        List<City> cities;
        List<Landlord> landlords;
        List<Room> rooms;
        List<Review> reviews;
        List<CouponTpl> couponTemplates;
        List<CouponSeed> newUserCoupons;
        List<UserSeed> users;
        int inviteIntegral;
        List<Map<String, String>> banners;
        List<Map<String, String>> topics;
        Map<String, Page> pages;
    }

    static class Version { int code; String name; String syn; }

    static class City {
        String name, areaCode, py, province, description;
        boolean hot;
        double lat, lng;
        List<Area> areas;
    }

    static class Area {
        String name;
        double lat, lng;
        List<Area> areas;
        transient long id;
    }

    static class Landlord { long id; String nickname, introduction, phone; int type; }

    static class Room {
        long sriId, landlord;
        String city, title, describe, address;
        double lat, lng, price, discount;
        int leaseType, bedrooms, livingrooms, toilets, beds, checkNumber, checkTrue, score, refundDays, units, pictures;
        List<Integer> facilities, services, rented;
        Map<String, String> rules;
        boolean boutique;
        String personalityDescribe, insideDiscribe, otherTips, receptionTime, checkTime, checkOutTime;
        int whetherOvernight, whetherAddBed, weekendRise;
        transient Set<LocalDate> full = new HashSet<>();
    }

    static class Review {
        long room;
        String nickname, portrait, content;
        int score, daysAgo;
        List<String> pictures;
        transient long id;
        transient LocalDate date;
    }

    static class CouponTpl { long id; String name, typeTitle, useExplain; double price, totalPrice; }

    static class CouponSeed { long tpl; int from, to; }

    static class MsgSeed { int type, daysAgo; String content; }

    static class UserSeed {
        int userId, sex, daysAgo;
        Integer invitedBy;
        String phone, password, nickname, name, dateBirth, education, portrait;
        List<CouponSeed> coupons;
        List<Long> collections;
        List<MsgSeed> messages;
    }

    static class Page { String title; List<String> paragraphs; List<Long> rooms; }

    // ---- 运行时状态 ----
    static class User {
        int userId, sex;
        Integer invitedBy;
        String phone, password, nickname, name, dateBirth, education, portrait, alias, platform;
        LocalDate created;
        List<Coupon> coupons = new ArrayList<>();
        List<long[]> collections = new ArrayList<>(); // {srcId, sriId}
        List<Msg> messages = new ArrayList<>();
    }

    static class Coupon {
        long scId;
        CouponTpl tpl;
        LocalDate from, to;
        Long order; // 已用于该订单
    }

    static class Msg { int type; long time; String content; }

    static class Order {
        long soiId, sriId, scId, createTime, modifyTime;
        int userId, units, guests, state, prevState, applyRefundInfo;
        Integer refundInfo;
        Long refundTime;
        String name, phone, otherRefund;
        LocalDate start, end;
        double total, coupon, actual;
        Review review;
    }

    private final Gson gson = new Gson();
    private final Random random = new Random();
    final Seed seed;
    private final String base;
    private final Map<Long, Room> rooms = new LinkedHashMap<>();
    private final Map<Long, Area> areas = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<Long, Order> orders = new LinkedHashMap<>();
    private final List<Review> reviews = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private long nextId = 100;

    /** @param base 本服务的地址,如 http://127.0.0.1:8765 ,图片和网页的链接都以它开头 */
    Store(String base) {
        this.base = base;
        Reader in = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8);
        JsonObject json = gson.fromJson(in, JsonObject.class);
        // 房源的公共字段放在 roomDefaults,逐个补进每个房源
        JsonObject defaults = json.getAsJsonObject("roomDefaults");
        for (JsonElement r : json.getAsJsonArray("rooms")) {
            for (Map.Entry<String, JsonElement> e : defaults.entrySet()) {
                if (!r.getAsJsonObject().has(e.getKey())) r.getAsJsonObject().add(e.getKey(), e.getValue());
            }
        }
        seed = gson.fromJson(json, Seed.class);
        LocalDate today = LocalDate.now();
        for (int i = 0; i < seed.cities.size(); i++) {
            List<Area> ones = seed.cities.get(i).areas;
            for (int j = 0; j < ones.size(); j++) {
                Area one = ones.get(j);
                one.id = (i + 1) * 100 + j + 1;
                areas.put(one.id, one);
                for (int k = 0; k < one.areas.size(); k++) {
                    one.areas.get(k).id = one.id * 10 + k + 1;
                    areas.put(one.areas.get(k).id, one.areas.get(k));
                }
            }
        }
        for (Room r : seed.rooms) {
            rooms.put(r.sriId, r);
            r.full = new HashSet<>();
            for (int d : r.rented) r.full.add(today.plusDays(d));
        }
        for (Review v : seed.reviews) {
            v.id = ++nextId;
            v.date = today.minusDays(v.daysAgo);
            reviews.add(v);
        }
        for (UserSeed s : seed.users) {
            User u = new User();
            u.userId = s.userId;
            u.phone = s.phone;
            u.password = s.password;
            u.nickname = s.nickname;
            u.name = s.name;
            u.sex = s.sex;
            u.dateBirth = s.dateBirth;
            u.education = s.education;
            u.portrait = s.portrait == null ? null : url(s.portrait);
            u.invitedBy = s.invitedBy;
            u.created = today.minusDays(s.daysAgo);
            users.put(u.phone, u);
            if (s.coupons != null) for (CouponSeed c : s.coupons) giveCoupon(u, c);
            if (s.collections != null) for (long id : s.collections) u.collections.add(new long[]{++nextId, id});
            if (s.messages != null) for (MsgSeed m : s.messages) message(u, m.type, m.content).time -= m.daysAgo * 86400000L;
        }
    }

    private void giveCoupon(User u, CouponSeed s) {
        Coupon c = new Coupon();
        c.scId = ++nextId;
        for (CouponTpl t : seed.couponTemplates) if (t.id == s.tpl) c.tpl = t;
        c.from = LocalDate.now().plusDays(s.from);
        c.to = LocalDate.now().plusDays(s.to);
        u.coupons.add(c);
    }

    // ---- 分发:name 是 RetrofitService 的路径名,f 是表单字段 ----
    synchronized Object call(String name, Map<String, String> f) {
        switch (name) {
            case "getFirstPageService": return firstPage(f.get("cityname"), num(f, "verCode", 0));
            case "getRegisterVertify": return registered(f.get("phone"));
            case "getVertify": return sendCode(f.get("username"));
            case "getRegister": return register(f.get("phoneNumber"), f.get("pwd"), f.get("password"));
            case "getSubmit": return resetPassword(f.get("phoneNumber"), f.get("password"), f.get("sendcode"));
            case "getLoginCommen": return login(f.get("username"), f.get("password"), null, f);
            case "getLogin": return login(f.get("username"), null, f.get("sendcode"), f);
            case "getSelfInfo": return selfInfo(user(f.get("username")));
            case "getSelfMsg": return selfMsg(userById(num(f, "userId", 0)));
            case "saveSelfInfo": return saveSelf(f);
            case "getMessageData": return messages(user(f.get("loginParams")));
            case "submitFeedback": return feedback(user(f.get("userName")), f.get("submitData"));
            case "getInvitation": return invitation(user(f.get("userName")));
            case "getCouponData": return coupons(user(f.get("username")));
            case "usedCoupon": return usableCoupons(user(f.get("userName")), dbl(f, "priceTotal", 0));
            case "editCollection": return editCollection(user(f.get("loginParams")), num(f, "sriId", 0));
            case "getCollection": return collections(user(f.get("username")), page(f, "pageIndex"));
            case "dismissCollection": return dismissCollection(num(f, "srcId", 0));
            case "getDestination": return destination();
            case "getNearBy": return nearBy(f.get("latitude"), f.get("longtitude"), f.get("cityName"), f.get("types"), page(f, "pageIndex"));
            case "getCityRoomList": return cityRooms(f.get("areaCode"), f.get("types"), page(f, "pageIndex"), f.get("latitude"), f.get("lontitude"));
            case "quickSearchRoomList": return quickSearch(f, page(f, "pageIndex"));
            case "getFirstListData": return tradeAreas(city(f.get("cityName")));
            case "getSecondListData": return tradeAreasTwo(areas.get(num(f, "stoId", 0)));
            case "getThirdListData": return tradeAreasThree(areas.get(num(f, "sttRid", 0)));
            case "querryBotique": return boutiques();
            case "getBotiqueRecommend": return boutique(cityByCode(f.get("areaCode")));
            case "getBotiqueRecommendMore": return boutiqueMore(cityByCode(f.get("areaCode")), page(f, "bingPage"), (int) num(f, "sort", 0), "messcode", "roomListDtos");
            case "queryCityList": return boutiqueMore(city(f.get("cityName")), page(f, "bingPage"), (int) num(f, "sort", 0), "messageCode", "roomDtos");
            case "getRoomDetails": return roomDetails(rooms.get(num(f, "sriRid", 0)));
            case "getCalendarData": return calendar(rooms.get(num(f, "sriId", 0)));
            case "getEvaluate": return evaluations(num(f, "sriId", 0), page(f, "bingPage"));
            case "getLandLord": return landlord(num(f, "sliId", 0));
            case "makeOut": return makeOut(f.get("userName"), num(f, "sriRid", 0), null, null, 0, 0);
            case "makeOutOrder": return makeOut(f.get("username"), num(f, "sriId", 0), f.get("startTime"), f.get("endTime"), num(f, "soiId", 0), (int) num(f, "defaultNums", 0));
            case "getDetials": return feeDetails(rooms.get(num(f, "sriRid", 0)), date(f.get("startTime")), date(f.get("endTime")), (int) num(f, "nums", 1));
            case "reserveRoom": case "reserveRooms": return reserve(f);
            case "getOrderList": return orderList(user(f.get("userName")), (int) num(f, "type", 1), page(f, "bingPage"));
            case "getOrderDetails": return orderDetails(order(num(f, "soiId", 0)), user(f.get("userName")));
            case "dismissOrder": return cancel(order(num(f, "orderId", 0)));
            case "refundOrder": return refund(order(num(f, "orderId", 0)), user(f.get("userName")), (int) num(f, "applyRefundInfo", 0), f.get("otherRefund"));
            case "dismissRefund": return revokeRefund(order(num(f, "soiId", 0)), (int) num(f, "state", 8));
            case "evaluateRoom": return evaluate(order(num(f, "soiRid", 0)), user(f.get("username")), f.get("content"), (int) num(f, "score", 5), f.get("src"));
            case "payInfo": return payInfo(order(num(f, "soiId", 0)));
            case "alipayOrder": return alipay(order(num(f, "soiId", 0)));
            case "wxPay": return wxPay(order(num(f, "soiId", 0)));
            case "lexiangCard": return lexiang(order(num(f, "soiId", 0)));
            default: return null;
        }
    }

    // ---- 首页、城市、商圈 ----
    private Object firstPage(String cityName, long verCode) {
        City c = city(cityName);
        List<Object> banners = new ArrayList<>();
        for (Map<String, String> b : seed.banners) {
            String jump = b.get("jumpAddress");
            banners.add(obj("pictureSrc", url(b.get("picture")), "jumpType", Integer.valueOf(b.get("jumpType")), "title", b.get("title"),
                    "jumpAddress", jump.startsWith("/") ? base + jump : jump, "roomType", b.get("roomType")));
        }
        List<Object> topics = new ArrayList<>();
        for (Map<String, String> t : seed.topics) {
            String page = base + "/pages/" + t.get("page") + ".html";
            topics.add(obj("picture", url(t.get("picture")), "title", t.get("title"), "url", page, "shareurl", page));
        }
        List<Object> hot = new ArrayList<>();
        for (City h : seed.cities) if (h.hot) hot.add(obj("areaCode", h.areaCode, "name", h.name, "picture", url("city_" + h.areaCode)));
        List<Room> list = c == null ? new ArrayList<>(rooms.values()) : roomsOf(c);
        list.sort(byScore());
        List<Object> cards = new ArrayList<>();
        for (Room r : list.subList(0, Math.min(PAGE, list.size()))) cards.add(card(r, null));
        boolean update = verCode < seed.latestVersion.code;
        return obj("messageCode", OK, "message", "success", "version", update ? 2 : 1,
                "syn", update ? seed.latestVersion.syn : null,
                "download", update ? base + "/files/rent-" + seed.latestVersion.name + ".apk" : null,
                "roomInfoRwsult", obj("roomBannerInfo", banners, "specialInfo", topics, "hotcityInfo", hot, "roomListDtoList", cards));
    }

    private Object destination() {
        List<Object> hot = new ArrayList<>();
        for (City c : seed.cities) if (c.hot) hot.add(obj("name", c.name, "picture", url("city_" + c.areaCode), "areaCode", c.areaCode));
        return obj("messcode", OK, "cityDtos", obj("cityList", cityList(seed.cities), "hotcityInfoList", hot));
    }

    private List<Object> cityList(Collection<City> cities) {
        List<Object> list = new ArrayList<>();
        for (City c : cities) list.add(obj("scId", seed.cities.indexOf(c) + 1, "province", c.province, "cityName", c.name,
                "areaCode", c.areaCode, "cityPy", c.py, "description", c.description));
        return list;
    }

    private Object tradeAreas(City c) {
        if (c == null) return obj("messcode", NO, "message", "该城市暂无商圈");
        Area one = c.areas.get(0);
        return obj("messcode", OK, "tradeareaOneList", areaList(c.areas, "stoId", "tradeareaOne"),
                "tradeareaTwoList", areaList(one.areas, "sttId", "tradeareaTwo"),
                "tradeareaThreeList", areaList(one.areas.get(0).areas, null, "tradeareaThree"));
    }

    private Object tradeAreasTwo(Area one) {
        if (one == null || one.id >= 1000) return obj("messcode", NO, "message", "商圈不存在");
        List<Area> three = one.areas.get(0).areas;
        return obj("messcode", OK, "blan", three == null || three.isEmpty() ? 0 : 1,
                "tradeareaTwoList", areaList(one.areas, "sttId", "tradeareaTwo"), "tradeareaThreeList", areaList(three, null, "tradeareaThree"));
    }

    private Object tradeAreasThree(Area two) {
        if (two == null || two.id < 1000) return obj("messcode", NO, "message", "商圈不存在");
        return obj("messcode", OK, "tradeareaThreeList", areaList(two.areas, null, "tradeareaThree"));
    }

    private static List<Object> areaList(List<Area> list, String idKey, String nameKey) {
        List<Object> out = new ArrayList<>();
        if (list != null) for (Area a : list) {
            Map<String, Object> m = obj(nameKey, a.name);
            if (idKey != null) m.put(idKey, a.id);
            if (!"stoId".equals(idKey)) {
                m.put("latitude", a.lat);
                m.put("longitude", a.lng);
            }
            out.add(m);
        }
        return out;
    }

    // ---- 房源列表与搜索 ----
    private Object nearBy(String lat, String lng, String cityName, String types, int page) {
        double[] at = point(lat, lng);
        City c = city(cityName);
        // 关键字搜索时 app 把关键字放在 cityName 里
        String keyword = c == null ? cityName : null;
        if (at == null && keyword != null) at = areaPoint(keyword);
        if (c == null && at != null) c = cityNear(at);
        List<Room> near;
        if (at != null) near = within(new ArrayList<>(rooms.values()), at, NEAR_KM);
        else if (keyword != null) near = matching(new ArrayList<>(rooms.values()), keyword);
        else near = new ArrayList<>();
        return nearByReply(near, others(c, near), at, types, page);
    }

    private Object quickSearch(Map<String, String> f, int page) {
        LocalDate s = date(f.get("startTime")), e = date(f.get("endTime"));
        String keyword = f.get("roomTitle");
        double[] at = point(f.get("latitude"), f.get("lontitude"));
        City c = city(f.get("cityName"));
        if (c == null) c = city(keyword);
        if (c != null && city(keyword) == c) keyword = null;
        if (at == null && keyword != null) at = areaPoint(keyword);
        if (c == null && at != null) c = cityNear(at);
        List<Room> free = new ArrayList<>();
        for (Room r : rooms.values()) if (s == null || e == null || available(r, s, e, null) > 0) free.add(r);
        List<Room> near;
        if (at != null) near = within(free, at, NEAR_KM);
        else if (keyword != null) near = matching(c == null ? free : inCity(free, c), keyword);
        else near = c == null ? new ArrayList<>() : inCity(free, c);
        List<Room> other = c == null ? new ArrayList<>(free) : inCity(free, c);
        other.removeAll(near);
        other.sort(byScore());
        return nearByReply(near, other, at, null, page);
    }

    private Object nearByReply(List<Room> near, List<Room> other, double[] at, String types, int page) {
        List<Object> a = cards(slice(near, page), at), b = cards(slice(other, page), at);
        int pages = (Math.max(near.size(), other.size()) + PAGE - 1) / PAGE;
        return obj("messageCode", a.isEmpty() && b.isEmpty() ? NO : OK, "message", a.isEmpty() && b.isEmpty() ? "暂无房源" : "success",
                "pags", pages, "types", types, "roomDtos", a, "roomList", b);
    }

    private Object cityRooms(String areaCode, String types, int page, String lat, String lng) {
        City c = cityByCode(areaCode);
        if (c == null) c = city(areaCode);
        if (c == null) return obj("messageCode", NO, "message", "暂无房源", "hotroomListDtos", new ArrayList<>(), "roomList", new ArrayList<>());
        double[] at = point(lat, lng);
        List<Room> list = roomsOf(c);
        list.sort(at != null ? byDistance(at) : byScore());
        List<Room> other = new ArrayList<>();
        for (Room r : rooms.values()) if (!r.city.equals(c.areaCode) && cityByCode(r.city).hot) other.add(r);
        other.sort(byScore());
        List<Object> a = cards(slice(list, page), at), b = cards(slice(other, page), null);
        return obj("messageCode", a.isEmpty() && b.isEmpty() ? NO : OK, "message", "success", "hotroomListDtos", a, "roomList", b);
    }

    /** 除 near 之外、与搜索位置同城的房源(没有城市时取全部),按评分排 */
    private List<Room> others(City c, List<Room> near) {
        List<Room> list = c == null ? new ArrayList<>(rooms.values()) : roomsOf(c);
        list.removeAll(near);
        list.sort(byScore());
        return list;
    }

    private List<Room> within(List<Room> list, double[] at, double radius) {
        List<Room> out = new ArrayList<>();
        for (Room r : list) if (km(at, r) <= radius) out.add(r);
        out.sort(byDistance(at));
        return out;
    }

    private List<Room> matching(List<Room> list, String keyword) {
        List<Room> out = new ArrayList<>();
        for (Room r : list) {
            String text = r.title + r.describe + r.address + cityByCode(r.city).name;
            if (text.contains(keyword)) out.add(r);
        }
        out.sort(byScore());
        return out;
    }

    private List<Room> inCity(List<Room> list, City c) {
        List<Room> out = new ArrayList<>();
        for (Room r : list) if (r.city.equals(c.areaCode)) out.add(r);
        return out;
    }

    private List<Room> roomsOf(City c) {
        return inCity(new ArrayList<>(rooms.values()), c);
    }

    /** 关键字恰好是某个商圈名时,按该商圈的位置搜 */
    private double[] areaPoint(String keyword) {
        for (City c : seed.cities) for (Area one : c.areas) for (Area two : one.areas) {
            if (two.name.equals(keyword)) return new double[]{two.lat, two.lng};
            for (Area three : two.areas) if (three.name.equals(keyword)) return new double[]{three.lat, three.lng};
        }
        return null;
    }

    // ---- 精品推荐 ----
    private List<Room> boutiqueRooms(City c, int sort) {
        List<Room> list = new ArrayList<>();
        for (Room r : roomsOf(c)) if (r.boutique) list.add(r);
        if (sort == 1) list.sort(Comparator.comparingDouble(r -> r.price));
        if (sort == 2) list.sort(Comparator.comparingDouble((Room r) -> r.price).reversed());
        if (sort == 3) list.sort(byScore()); // 人气最高:评分高的在前
        return list;
    }

    private List<City> boutiqueCities() {
        List<City> list = new ArrayList<>();
        for (City c : seed.cities) if (!boutiqueRooms(c, 0).isEmpty()) list.add(c);
        return list;
    }

    private Object boutiques() {
        List<Object> blocks = new ArrayList<>();
        for (City c : boutiqueCities()) {
            List<Room> list = boutiqueRooms(c, 0);
            blocks.add(obj("areaCode", c.areaCode, "cityName", c.name, "roomSize", list.size(), "description", c.description, "roomList", cards(list, null)));
        }
        return obj("messcode", OK, "roomBoutiqueDtoList", blocks, "cityList", cityList(boutiqueCities()));
    }

    private Object boutique(City c) {
        if (c == null) return obj("messcode", NO, "message", "暂无房源");
        List<Room> list = boutiqueRooms(c, 0);
        return obj("messcode", list.isEmpty() ? NO : OK, "roomSize", list.size(),
                "roomBoutiqueDto", obj("description", c.description, "roomList", cards(list, null), "cityList", cityList(boutiqueCities())));
    }

    private Object boutiqueMore(City c, int page, int sort, String codeKey, String listKey) {
        List<Object> list = c == null ? new ArrayList<>() : cards(slice(boutiqueRooms(c, sort), page), null);
        return obj(codeKey, list.isEmpty() ? NO : OK, "message", list.isEmpty() ? "暂无房源" : "success", listKey, list, "cityList", cityList(boutiqueCities()));
    }

    // ---- 房源详情、日历、评价、房东 ----
    private Object roomDetails(Room r) {
        if (r == null) return obj("messcode", NO, "message", "房源不存在");
        List<Object> pics = new ArrayList<>();
        for (int i = 1; i <= r.pictures; i++) pics.add(obj("picSrc", pic(r, i)));
        List<Object> facilities = new ArrayList<>();
        for (int i : r.facilities) facilities.add(obj("name", seed.facilities.get(i).get(0), "src", url(seed.facilities.get(i).get(1))));
        List<Object> services = new ArrayList<>();
        for (int id : r.services) services.add(obj("slsId", id));
        Landlord l = landlordOf(r);
        List<Review> rs = reviewsOf(r.sriId);
        Object latest = null;
        if (!rs.isEmpty()) {
            Review v = rs.get(0);
            latest = obj("evaluateCount", rs.size(), "headPortrait", v.portrait == null ? null : url(v.portrait), "nickname", v.nickname,
                    "createTime", fmt(v.date), "score", v.score, "content", v.content);
        }
        List<Room> near = within(new ArrayList<>(rooms.values()), new double[]{r.lat, r.lng}, 50);
        near.remove(r);
        List<Object> nearby = cards(near.subList(0, Math.min(PAGE, near.size())), null);
        return obj("messcode", OK, "message", "success", "roomDtos", obj("roomInfo", roomInfo(r), "roomPictureList", pics,
                "roomSupportingFacilitiesList", facilities, "roomPriceCalendarListDto", days(r), "landlordInfo", obj("sliId", l.id,
                        "nickname", l.nickname, "portraitSrc", url("landlord_" + l.id), "type", l.type, "introduction", l.introduction),
                "user", latest, "landlordService", services, "landlordProhibitDto", r.rules, "roomInfoDtoList", nearby,
                "refundAgreement", agreement(r)));
    }

    private Map<String, Object> roomInfo(Room r) {
        Map<String, Object> m = card(r, null);
        m.putAll(obj("roomDescribe", r.describe, "bedroomNumber", r.bedrooms, "livingRoomNumber", r.livingrooms, "toiletNumber", r.toilets,
                "whetherAddBed", r.whetherAddBed, "personalityDescribe", r.personalityDescribe, "insideDiscribe", r.insideDiscribe,
                "whetherOvernight", r.whetherOvernight, "receptionTime", r.receptionTime, "checkTime", r.checkTime, "checkOutTime", r.checkOutTime,
                "otherTips", r.otherTips, "latitude", r.lat, "longitude", r.lng, "whertherRefund", r.refundDays >= 0 ? 1 : 0));
        return m;
    }

    private Object calendar(Room r) {
        if (r == null) return obj("messcode", NO, "message", "房源不存在");
        return obj("messcode", OK, "message", "success", "roomPriceCalendarList", days(r));
    }

    /** 今天起 HORIZON 天的价格与剩余房量 */
    private List<Object> days(Room r) {
        List<Object> list = new ArrayList<>();
        LocalDate d = LocalDate.now();
        for (int i = 0; i < HORIZON; i++, d = d.plusDays(1)) list.add(obj("time", fmt(d), "price", nightPrice(r, d), "nums", free(r, d, null)));
        return list;
    }

    private Object evaluations(long sriId, int page) {
        List<Object> list = new ArrayList<>();
        for (Review v : slice(reviewsOf(sriId), page)) list.add(reviewJson(v));
        return obj("messcode", list.isEmpty() ? NO : OK, "message", list.isEmpty() ? "暂无点评" : "success", "roomEvaluateDtoList", list);
    }

    private Map<String, Object> reviewJson(Review v) {
        List<Object> pics = new ArrayList<>();
        if (v.pictures != null) for (String p : v.pictures) pics.add(obj("picSrc", url(p)));
        return obj("user", obj("sreId", v.id, "headPortrait", v.portrait == null ? null : url(v.portrait), "nickname", v.nickname,
                "createTime", fmt(v.date), "score", v.score, "content", v.content), "roomEvaluatePictureList", pics);
    }

    private List<Review> reviewsOf(long sriId) {
        List<Review> list = new ArrayList<>();
        for (Review v : reviews) if (v.room == sriId) list.add(v);
        list.sort((a, b) -> b.date.compareTo(a.date) != 0 ? b.date.compareTo(a.date) : Long.compare(b.id, a.id));
        return list;
    }

    private Object landlord(long id) {
        for (Landlord l : seed.landlords) if (l.id == id) {
            List<Object> list = new ArrayList<>();
            for (Room r : rooms.values()) if (r.landlord == id) list.add(card(r, null));
            return obj("messcode", OK, "message", "success", "landlordInfo", obj("nickname", l.nickname, "introduction", l.introduction,
                    "portraitSrc", url("landlord_" + l.id), "type", l.type), "roomInfoList", list);
        }
        return obj("messcode", ERR, "message", "房东不存在");
    }

    // ---- 账号 ----
    private Object registered(String phone) {
        if (empty(phone)) return obj("messcode", ERR, "message", "请输入手机号");
        return users.containsKey(phone) ? obj("messcode", NO, "message", "该手机号已注册", "username", phone)
                : obj("messcode", OK, "message", "该手机号未注册", "username", phone);
    }

    private Object sendCode(String phone) {
        if (empty(phone)) return obj("code", ERR);
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[rentserver] 短信验证码 " + phone + ": " + code);
        return obj("code", OK, "sendcode", code);
    }

    String sentCode(String phone) {
        synchronized (this) {
            return codes.get(phone);
        }
    }

    private boolean useCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) return false;
        codes.remove(phone);
        return true;
    }

    private Object register(String phone, String code, String password) {
        if (empty(phone) || empty(password)) return obj("messcode", ERR, "message", "请填写手机号和密码", "username", phone);
        if (users.containsKey(phone)) return obj("messcode", NO, "message", "该手机号已注册", "username", phone);
        if (!useCode(phone, code)) return obj("messcode", BAD_CODE, "message", "验证码错误", "username", phone);
        User u = new User();
        u.userId = 1000 + users.size() + 1;
        while (userById(u.userId) != null) u.userId++;
        u.phone = phone;
        u.password = password;
        u.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.created = LocalDate.now();
        users.put(phone, u);
        for (CouponSeed c : seed.newUserCoupons) giveCoupon(u, c);
        message(u, 3, "欢迎加入，新人优惠券已放入您的账户，祝您旅途愉快！");
        return obj("messcode", OK, "message", "注册成功", "username", phone);
    }

    private Object resetPassword(String phone, String password, String code) {
        User u = users.get(phone);
        if (u == null) return obj("messcode", NO, "message", "该手机号未注册", "username", phone);
        if (empty(password)) return obj("messcode", ERR, "message", "请输入新密码", "username", phone);
        if (!useCode(phone, code)) return obj("messcode", BAD_CODE, "message", "验证码错误", "username", phone);
        u.password = password;
        return obj("messcode", OK, "message", "密码修改成功", "username", phone);
    }

    /** 密码登录(password 非空)或验证码登录;两种错误都答 002 */
    private Object login(String phone, String password, String code, Map<String, String> f) {
        User u = users.get(phone);
        boolean ok = u != null && (password != null ? password.equals(u.password) : useCode(phone, code));
        if (!ok) return obj("messcode", NO, "message", u == null ? "该手机号未注册" : password != null ? "账号或密码错误" : "验证码错误", "username", phone);
        u.platform = f.get("platform");
        if (!empty(f.get("alias"))) u.alias = f.get("alias");
        return obj("messcode", OK, "message", "登录成功", "username", phone);
    }

    private Object selfInfo(User u) {
        if (u == null) return obj("messcode", NO, "message", "用户不存在");
        int coupons = 0;
        for (Coupon c : u.coupons) if (usable(c, Double.MAX_VALUE)) coupons += (int) c.tpl.price;
        return obj("messcode", OK, "message", "success", "userInfoDto", obj("userId", u.userId, "nickName", u.nickname,
                "headPortrait", u.portrait, "couponToalPrice", coupons, "roomCount", u.collections.size()));
    }

    private Object selfMsg(User u) {
        if (u == null) return obj("messcode", NO, "message", "用户不存在");
        return obj("messcode", OK, "message", "success", "user", obj("nickname", u.nickname, "headPortrait", u.portrait, "name", u.name,
                "sex", u.sex, "dateBirth", u.dateBirth, "educationalBackground", u.education));
    }

    private Object saveSelf(Map<String, String> f) {
        User u = userById(num(f, "userId", 0));
        if (u == null) return obj("messcode", NO, "message", "用户不存在");
        if (empty(f.get("nickName"))) return obj("messcode", ERR, "message", "请输入昵称");
        u.nickname = f.get("nickName");
        u.name = empty(f.get("name")) ? null : f.get("name");
        u.sex = (int) num(f, "sex", 0);
        u.dateBirth = empty(f.get("dateBirth")) ? null : f.get("dateBirth");
        u.education = empty(f.get("education")) ? null : f.get("education");
        if (!empty(f.get("headIcon"))) u.portrait = f.get("headIcon");
        return selfMsg(u);
    }

    private Object messages(User u) {
        if (u == null) return obj("messcode", NO, "message", "请先登录");
        List<Msg> list = new ArrayList<>(u.messages);
        list.sort((a, b) -> Long.compare(b.time, a.time));
        List<Object> out = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        for (Msg m : list) out.add(obj("type", m.type, "time", f.format(new Date(m.time)), "content", m.content));
        return obj("messcode", out.isEmpty() ? NO : OK, "message", out.isEmpty() ? "暂无消息" : "success", "newsPushList", out);
    }

    private static Msg message(User u, int type, String content) {
        Msg m = new Msg();
        m.type = type;
        m.time = System.currentTimeMillis();
        m.content = content;
        u.messages.add(m);
        return m;
    }

    private Object feedback(User u, String text) {
        if (u == null || empty(text)) return obj("messcode", ERR, "message", u == null ? "请先登录" : "请填写反馈内容");
        message(u, 1, "感谢您的反馈：「" + text + "」。我们已经收到，会尽快改进。");
        return obj("messcode", OK, "message", "提交成功");
    }

    private Object invitation(User u) {
        if (u == null) return obj("messcode", NO, "message", "请先登录");
        List<Object> list = new ArrayList<>();
        for (User b : users.values()) if (b.invitedBy != null && b.invitedBy == u.userId) {
            String phone = b.phone.length() < 8 ? b.phone : b.phone.substring(0, 3) + "****" + b.phone.substring(b.phone.length() - 4);
            list.add(obj("beUsername", phone, "createTime", fmt(b.created),
                    "userIntegral", String.valueOf(seed.inviteIntegral), "headPortrait", b.portrait));
        }
        return obj("messcode", OK, "message", "success", "activityUserDto", obj("accumulatedIntegral", list.size() * seed.inviteIntegral, "beUserList", list));
    }

    // ---- 优惠券 ----
    private boolean usable(Coupon c, double total) {
        LocalDate today = LocalDate.now();
        return c.order == null && !today.isBefore(c.from) && !today.isAfter(c.to) && c.tpl.totalPrice <= total;
    }

    private Map<String, Object> couponJson(Coupon c, int state) {
        CouponTpl t = c.tpl;
        return obj("scId", c.scId, "name", t.name, "price", t.price, "totalPrice", t.totalPrice, "typeTitle", t.typeTitle, "useExplain", t.useExplain,
                "src", url("coupon"), "ashSrc", url("coupon_ash"), "startTime", fmt(c.from), "endTime", fmt(c.to), "state", state);
    }

    /** state:0 未使用、1 已使用、2 已过期 */
    private Object coupons(User u) {
        if (u == null || u.coupons.isEmpty()) return obj("messcode", NO, "message", "暂无优惠券");
        List<Object> normal = new ArrayList<>(), used = new ArrayList<>(), overdue = new ArrayList<>();
        for (Coupon c : u.coupons) {
            if (c.order != null) used.add(couponJson(c, 1));
            else if (LocalDate.now().isAfter(c.to)) overdue.add(couponJson(c, 2));
            else normal.add(couponJson(c, 0));
        }
        return obj("messcode", OK, "normalCoupon", normal, "useCoupon", used, "overdueCoupon", overdue);
    }

    /** 下单时:可用的放 normalCoupon,未使用但此单用不了(未达门槛、未生效或已过期)的放 overdueCoupon */
    private Object usableCoupons(User u, double total) {
        if (u == null) return obj("messcode", NO, "message", "请先登录");
        List<Object> ok = new ArrayList<>(), not = new ArrayList<>();
        for (Coupon c : u.coupons) if (c.order == null) {
            if (usable(c, total)) ok.add(couponJson(c, 0));
            else not.add(couponJson(c, LocalDate.now().isAfter(c.to) ? 2 : 0));
        }
        return obj("messcode", OK, "message", "success", "normalCoupon", ok, "overdueCoupon", not);
    }

    private Coupon bestCoupon(User u, double total) {
        Coupon best = null;
        if (u != null) for (Coupon c : u.coupons) if (usable(c, total) && (best == null || c.tpl.price > best.tpl.price)) best = c;
        return best;
    }

    // ---- 收藏 ----
    private Object editCollection(User u, long sriId) {
        if (u == null) return obj("messcode", ERR, "message", "请先登录");
        if (!rooms.containsKey(sriId)) return obj("messcode", ERR, "message", "房源不存在");
        for (long[] c : u.collections) if (c[1] == sriId) {
            u.collections.remove(c);
            return obj("messcode", NO, "message", "已取消收藏");
        }
        u.collections.add(new long[]{++nextId, sriId});
        return obj("messcode", OK, "message", "收藏成功");
    }

    private Object collections(User u, int page) {
        if (u == null) return obj("messcode", NO, "message", "请先登录", "pageList", new ArrayList<>());
        List<long[]> list = new ArrayList<>(u.collections);
        java.util.Collections.reverse(list);
        List<Object> out = new ArrayList<>();
        for (long[] c : slice(list, page)) {
            Map<String, Object> m = card(rooms.get(c[1]), null);
            m.put("srcId", c[0]);
            m.put("falg", 1);
            out.add(m);
        }
        return obj("messcode", OK, "message", "success", "pageList", out);
    }

    private Object dismissCollection(long srcId) {
        for (User u : users.values()) for (long[] c : u.collections) if (c[0] == srcId) {
            u.collections.remove(c);
            return obj("messcode", OK, "message", "已取消收藏");
        }
        return obj("messcode", NO, "message", "收藏不存在");
    }

    // ---- 下单 ----
    /** 填单页:有 soiId 时是修改该订单,日期缺省取订单的或今天起第一个有空房的晚上;所选日期已满房时 nums 为 0,由 app 提示无房 */
    private Object makeOut(String userName, long sriId, String startTime, String endTime, long soiId, int defaultNums) {
        User u = user(userName);
        Room r = rooms.get(sriId);
        Order o = soiId > 0 ? order(soiId) : null;
        if (u == null || r == null) return obj("messcode", NO, "message", u == null ? "请先登录" : "房源不存在");
        if (o != null && (o.userId != u.userId || o.sriId != sriId)) return obj("messcode", NO, "message", "订单不存在");
        LocalDate s = date(startTime), e = date(endTime);
        if (s == null || e == null) {
            s = o != null ? o.start : firstFree(r);
            e = o != null ? o.end : s == null ? null : r.whetherOvernight == 1 ? s.plusDays(1) : s;
        }
        if (s == null) return obj("messcode", NO, "message", "近期已满房");
        if (!validStay(r, s, e)) return obj("messcode", NO, "message", "请选择有效的入住日期");
        int nums = available(r, s, e, o);
        int units = Math.min(nums, defaultNums > 0 ? defaultNums : o != null ? o.units : 1);
        double total = price(r, s, e) * units;
        Coupon c = null;
        if (o != null) for (Coupon k : u.coupons) if (k.scId == o.scId) c = k;
        if (c == null) c = bestCoupon(u, total);
        Map<String, Object> room = obj("sriId", r.sriId, "roomTitle", r.title, "picSrc", pic(r, 1), "leaseType", r.leaseType, "bedNumber", r.beds,
                "bedroomNumber", r.bedrooms, "livingRoomNumber", r.livingrooms, "toiletNumber", r.toilets, "checkTime", r.checkTime,
                "checkOutTime", r.checkOutTime, "price", r.price, "roomUpDay", 1, "checkNumber", r.checkNumber,
                "whetherOvernight", r.whetherOvernight, "whertherRefund", r.refundDays >= 0 ? 1 : 0);
        return obj("messcode", OK, "message", "success", "reservationRoomDto", obj("reservationRoom", room, "startTime", fmt(s), "endTime", fmt(e),
                "nums", nums, "src", pic(r, 1), "scId", c == null ? 0 : c.scId, "price", c == null ? null : c.tpl.price, "totalPrice", total,
                "name", o != null ? o.name : u.name, "phone", o != null ? o.phone : u.phone, "checkNumber", r.checkNumber,
                "defaultNums", units, "defaultCheckNumber", o != null ? o.guests : 1, "refundAgreement", agreement(r), "checkTime", r.checkTime));
    }

    private Object feeDetails(Room r, LocalDate s, LocalDate e, int units) {
        if (r == null || s == null || e == null || !validStay(r, s, e)) return obj("messcode", NO, "message", "请选择有效的入住日期");
        units = Math.max(1, units);
        String[] week = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        List<Object> list = new ArrayList<>();
        for (LocalDate d : nights(r, s, e)) {
            double p = nightPrice(r, d);
            list.add(obj("srpcId", d.toEpochDay(), "time", fmt(d), "price", p, "weekDate", week[d.getDayOfWeek().getValue() - 1],
                    "priceDetails", "¥" + money(p) + "×" + units + "套"));
        }
        return obj("messcode", OK, "message", "success", "RoomPriceCalendarDetailsDto",
                obj("roomTitle", r.title, "total", round(price(r, s, e) * units), "roomPriceCalendarList", list));
    }

    /** reserveRoom(带 scId)与 reserveRooms(不用券);soiId 为 0 是新订单,否则修改该订单 */
    private Object reserve(Map<String, String> f) {
        User u = user(f.get("userName"));
        Room r = rooms.get(num(f, "sriRid", 0));
        long soiId = num(f, "soiId", 0);
        Order o = soiId > 0 ? order(soiId) : null;
        if (u == null) return obj("messcode", ERR, "message", "请先登录");
        if (r == null) return obj("messcode", NO, "message", "房源不存在");
        if (soiId > 0 && (o == null || o.userId != u.userId || o.sriId != r.sriId || refresh(o).state > 1)) return obj("messcode", NO, "message", "订单不可修改");
        LocalDate s = date(f.get("startDate")), e = date(f.get("endDate"));
        int units = (int) num(f, "defaultNums", 1), guests = (int) num(f, "checkNumber", 1);
        if (s == null || e == null || !validStay(r, s, e)) return obj("messcode", NO, "message", "请选择有效的入住日期");
        if (units < 1 || units > available(r, s, e, o)) return obj("messcode", NO, "message", "房量不足");
        if (guests < 1 || guests > r.checkNumber * units) return obj("messcode", NO, "message", "入住人数超出房源限制");
        if (empty(f.get("checkName")) || empty(f.get("phone"))) return obj("messcode", NO, "message", "请填写入住人和手机号");
        double total = price(r, s, e) * units;
        Coupon c = null;
        long scId = num(f, "scId", 0);
        if (scId > 0) {
            for (Coupon k : u.coupons) if (k.scId == scId && (usable(k, total) || o != null && k.order != null && k.order == o.soiId
                    && k.tpl.totalPrice <= total)) c = k;
            if (c == null) return obj("messcode", NO, "message", "优惠券不可用");
        }
        if (o == null) {
            o = new Order();
            o.soiId = ++nextId;
            o.userId = u.userId;
            o.sriId = r.sriId;
            o.createTime = now();
            orders.put(o.soiId, o);
            message(u, 3, "订单" + o.soiId + "已提交，请在30分钟内完成支付。");
        }
        releaseCoupon(o);
        o.state = 1;
        o.modifyTime = now();
        o.start = s;
        o.end = e;
        o.units = units;
        o.guests = guests;
        o.name = f.get("checkName");
        o.phone = f.get("phone");
        o.total = round(total);
        o.scId = c == null ? 0 : c.scId;
        o.coupon = c == null ? 0 : c.tpl.price;
        o.actual = round(Math.max(0, total - o.coupon));
        if (c != null) c.order = o.soiId;
        return obj("messcode", OK, "message", "预订成功", "orderInfoDto", obj("soiId", o.soiId));
    }

    private void releaseCoupon(Order o) {
        for (User u : users.values()) for (Coupon c : u.coupons) if (c.order != null && c.order == o.soiId) c.order = null;
    }

    // ---- 订单 ----
    private Object orderList(User u, int type, int page) {
        if (u == null) return obj("messcode", NO, "message", "请先登录", "orderList", new ArrayList<>());
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) if (o.userId == u.userId && UNDERWAY.contains(refresh(o).state) == (type == 1)) list.add(o);
        list.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        List<Object> out = new ArrayList<>();
        for (Order o : slice(list, page)) {
            Room r = rooms.get(o.sriId);
            out.add(obj("soiId", o.soiId, "sriRid", o.sriId, "state", o.state, "roomTitle", r.title, "picSrc", pic(r, 1), "leaseType", r.leaseType,
                    "startTime", fmt(o.start), "endTime", fmt(o.end), "chechDays", nights(r, o.start, o.end).size(), "actualPrice", o.actual,
                    "reserveNumber", o.units, "whertherRefund", r.refundDays >= 0 ? 1 : 0, "refundAgreement", agreement(r)));
        }
        return obj("messcode", out.isEmpty() ? NO : OK, "message", out.isEmpty() ? "暂无订单" : "success", "orderList", out);
    }

    private Object orderDetails(Order o, User u) {
        if (o == null || u == null || o.userId != u.userId) return obj("messcode", NO, "message", "订单不存在");
        Room r = rooms.get(o.sriId);
        Landlord l = landlordOf(r);
        Map<String, Object> soi = obj("soiId", o.soiId, "sriRid", o.sriId, "state", refresh(o).state, "createTime", o.createTime, "modifyTime", o.modifyTime,
                "refundTime", o.refundTime, "name", o.name, "phone", o.phone, "landPhone", l.phone, "nickName", l.nickname,
                "roomTitle", r.title, "thumbnail", pic(r, 1), "address", r.address, "addressInfo", cityByCode(r.city).name + r.address,
                "bedroomNumber", r.bedrooms, "livingRoomNumber", r.livingrooms, "toiletNumber", r.toilets, "badNums", r.beds,
                "startTime", fmt(o.start), "endTime", fmt(o.end), "reserveNumber", o.units, "checkNumber", o.guests, "checkTime", r.checkTime,
                "priceTotal", o.total, "couponPrice", o.coupon, "actualPrice", o.actual,
                "whertherRefund", r.refundDays >= 0 ? 1 : 0, "refundAgreement", agreement(r),
                "applyRefundInfo", o.applyRefundInfo, "otherRefund", o.otherRefund, "RefundInfo", o.refundInfo);
        return obj("messcode", OK, "message", "success", "soi", soi, "roomEvaluateDto", o.review == null ? null : reviewJson(o.review));
    }

    /** 取消:待确认或待支付的订单变为 6(app 发来的 submitId 也是 6),退回优惠券 */
    private Object cancel(Order o) {
        if (o == null) return obj("messcode", NO, "message", "订单不存在");
        if (refresh(o).state > 1) return obj("messcode", NO, "message", "当前订单不可取消");
        o.state = 6;
        o.modifyTime = now();
        releaseCoupon(o);
        message(owner(o), 3, "订单" + o.soiId + "已取消。");
        return obj("messcode", OK, "message", "订单已取消");
    }

    /** 申请退款:已支付(2)或退款被拒(13)且在退款期限内,变为 8 */
    private Object refund(Order o, User u, int reason, String other) {
        if (o == null || u == null || o.userId != u.userId) return obj("messcode", NO, "message", "订单不存在");
        Room r = rooms.get(o.sriId);
        int state = refresh(o).state;
        if (state != 2 && state != 13 || r.refundDays < 0) return obj("messcode", NO, "message", "当前订单不可退款");
        if (state == 2 && now() > o.start.minusDays(r.refundDays).atStartOfDay(ZoneId.systemDefault()).toEpochSecond()) {
            return obj("messcode", NO, "message", "已过退款期限");
        }
        if (reason < 1 || reason > 6) return obj("messcode", ERR, "message", "请选择退款原因");
        o.prevState = state;
        o.state = 8;
        o.refundTime = now();
        o.applyRefundInfo = reason;
        o.otherRefund = other;
        message(u, 3, "订单" + o.soiId + "的退款申请已提交，房东将在3天内处理。");
        return obj("messcode", OK, "message", "退款申请已提交");
    }

    /** 撤销退款:订单须处于 app 发来的 state(恒为 8,申请退款中),回到申请前的状态 */
    private Object revokeRefund(Order o, int state) {
        if (o == null || refresh(o).state != state || state != 8) return obj("messcode", NO, "message", "当前订单不可撤销退款");
        o.state = o.prevState;
        o.refundTime = null;
        message(owner(o), 3, "订单" + o.soiId + "的退款申请已撤销。");
        refresh(o);
        return obj("messcode", OK, "message", "已撤销退款");
    }

    private Object evaluate(Order o, User u, String content, int score, String src) {
        if (o == null || u == null || o.userId != u.userId) return obj("messcode", NO, "message", "订单不存在");
        if (refresh(o).state != 4) return obj("messcode", NO, "message", "当前订单不可评价");
        if (empty(content)) return obj("messcode", ERR, "message", "请填写评价内容");
        Review v = new Review();
        v.id = ++nextId;
        v.room = o.sriId;
        v.nickname = u.nickname;
        v.portrait = u.portrait;
        v.score = Math.max(1, Math.min(5, score));
        v.content = content;
        v.date = LocalDate.now();
        v.pictures = new ArrayList<>();
        if (src != null) for (String p : src.split(",")) if (!p.trim().isEmpty() && !v.pictures.contains(p.trim())) v.pictures.add(p.trim());
        reviews.add(v);
        o.review = v;
        o.state = 5;
        return obj("messcode", OK, "message", "评价成功");
    }

    /** 随时间推进的状态:待支付超 30 分钟关闭(7),入住开始为 3、离店后为 4,申请退款 3 天未处理即退款(11) */
    private Order refresh(Order o) {
        long now = now();
        LocalDate today = LocalDate.now();
        Room r = rooms.get(o.sriId);
        if (o.state == 1 && now > o.modifyTime + PAY_SECONDS) {
            o.state = 7;
            releaseCoupon(o);
            message(owner(o), 3, "订单" + o.soiId + "超时未支付，已自动关闭。");
        }
        if ((o.state == 2 || o.state == 13) && !today.isBefore(o.start)) o.state = 3;
        if (o.state == 3 && (r.whetherOvernight == 1 ? !today.isBefore(o.end) : today.isAfter(o.end))) o.state = 4;
        if (o.state == 8 && o.refundTime != null && now > o.refundTime + REFUND_SECONDS) {
            o.state = 11;
            message(owner(o), 3, "订单" + o.soiId + "已退款，款项将原路退回。");
        }
        return o;
    }

    private Order payable(Order o) {
        return o != null && refresh(o).state == 1 ? o : null;
    }

    private Object payInfo(Order o) {
        if (payable(o) == null) return obj("messcode", NO, "message", "订单当前不可支付");
        Room r = rooms.get(o.sriId);
        return obj("messcode", OK, "message", "success", "ShbOrderInfoDto", obj("soiId", o.soiId, "actualPrice", o.actual, "time", o.modifyTime,
                "roomTitle", r.title, "picSrc", pic(r, 1), "startTime", fmt(o.start), "endTime", fmt(o.end), "state", o.state));
    }

    /**
     * This string carries no sign or sign_type field, which Alipay's app payment requires, so the
     * Alipay SDK cannot finish a payment with it, and the order stays at 1 until refresh closes
     * it.
     */
    private Object alipay(Order o) {
        if (payable(o) == null) return obj("messcode", NO, "message", "订单当前不可支付");
        String body = "app_id=YOUR_ALIPAY_APP_ID&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + now()
                + "&biz_content={\"out_trade_no\":\"" + o.soiId + "\",\"total_amount\":\"" + money(o.actual)
                + "\",\"subject\":\"" + rooms.get(o.sriId).title + "\"}";
        return obj("messcode", OK, "message", "success", "body", body);
    }

    /**
     * The sign is a String.hashCode of the order id and nonce, not the MD5 or HMAC-SHA256
     * signature that WeChat Pay checks, so a payment started from this reply cannot succeed.
     */
    private Object wxPay(Order o) {
        if (payable(o) == null) return obj("messcode", NO, "message", "订单当前不可支付");
        String nonce = Long.toHexString(random.nextLong());
        return obj("messcode", OK, "message", "success", "result2", obj("appId", "YOUR_WX_APP_ID", "prepay_id", "wx" + o.soiId + now(),
                "package", "Sign=WXPay", "nonceStr", nonce, "timeStamp", String.valueOf(now()),
                "sign", Integer.toHexString((o.soiId + nonce).hashCode()).toUpperCase()));
    }

    private Object lexiang(Order o) {
        if (payable(o) == null) return obj("messcode", NO, "message", "订单当前不可支付");
        return obj("messcode", OK, "message", "success", "loginUrl", base + "/pages/lexiang.html?soiId=" + o.soiId);
    }

    /** 网页:种子里的页面,以及乐享卡支付页(只展示订单,不会完成支付) */
    synchronized String html(String name, Map<String, String> q) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">");
        if ("lexiang".equals(name)) {
            Order o = order(num(q, "soiId", 0));
            if (o == null) return null;
            return b.append("<title>乐享卡支付</title></head><body><h2>乐享卡支付</h2><p>订单号：").append(o.soiId).append("</p><p>应付金额：¥")
                    .append(money(o.actual)).append("</p><p>").append(refresh(o).state == 1 ? "请在乐享卡中确认支付。" : "订单当前不可支付。")
                    .append("</p></body></html>").toString();
        }
        Page p = seed.pages.get(name);
        if (p == null) return null;
        b.append("<title>").append(p.title).append("</title></head><body><h2>").append(p.title).append("</h2>");
        for (String s : p.paragraphs) b.append("<p>").append(s).append("</p>");
        if (p.rooms != null) for (long id : p.rooms) {
            b.append("<p><a href=\"javascript:android.skipRoomDetail('").append(id).append("')\">").append(rooms.get(id).title).append("</a></p>");
        }
        return b.append("</body></html>").toString();
    }

    // ---- 价格与房量 ----
    private double nightPrice(Room r, LocalDate d) {
        DayOfWeek w = d.getDayOfWeek();
        boolean weekend = w == DayOfWeek.FRIDAY || w == DayOfWeek.SATURDAY;
        return Math.round(r.price * (weekend ? 1 + r.weekendRise / 100.0 : 1));
    }

    /** 入住的各晚:过夜房为 [s, e),当日房为 [s, e] */
    private List<LocalDate> nights(Room r, LocalDate s, LocalDate e) {
        List<LocalDate> list = new ArrayList<>();
        LocalDate end = r.whetherOvernight == 1 ? e : e.plusDays(1);
        for (LocalDate d = s; d.isBefore(end); d = d.plusDays(1)) list.add(d);
        return list;
    }

    private double price(Room r, LocalDate s, LocalDate e) {
        double sum = 0;
        for (LocalDate d : nights(r, s, e)) sum += nightPrice(r, d);
        return sum;
    }

    private boolean validStay(Room r, LocalDate s, LocalDate e) {
        LocalDate today = LocalDate.now();
        return !s.isBefore(today) && !nights(r, s, e).isEmpty() && e.isBefore(today.plusDays(HORIZON + 1));
    }

    private int free(Room r, LocalDate d, Order except) {
        if (d.isBefore(LocalDate.now()) || !d.isBefore(LocalDate.now().plusDays(HORIZON)) || r.full.contains(d)) return 0;
        int n = r.units;
        for (Order o : orders.values()) {
            if (o != except && o.sriId == r.sriId && HOLDING.contains(refresh(o).state) && nights(r, o.start, o.end).contains(d)) n -= o.units;
        }
        return Math.max(0, n);
    }

    /** 整段入住都空着的套数 */
    private int available(Room r, LocalDate s, LocalDate e, Order except) {
        int n = Integer.MAX_VALUE;
        for (LocalDate d : nights(r, s, e)) n = Math.min(n, free(r, d, except));
        return n == Integer.MAX_VALUE ? 0 : n;
    }

    private LocalDate firstFree(Room r) {
        LocalDate d = LocalDate.now();
        for (int i = 0; i < HORIZON; i++, d = d.plusDays(1)) if (free(r, d, null) > 0) return d;
        return null;
    }

    // ---- 小工具 ----
    private Map<String, Object> card(Room r, double[] at) {
        Map<String, Object> m = obj("sriId", r.sriId, "roomTitle", r.title, "picSrc", pic(r, 1), "portraitSrc", url("landlord_" + r.landlord),
                "price", r.price, "priceType", r.discount > 0 ? 1 : 0, "discount", r.discount, "leaseType", r.leaseType, "badNums", r.beds,
                "checkNumber", r.checkNumber, "whetherCheckTrue", r.checkTrue, "score", r.score, "falg", 0, "srcId", 0);
        if (at != null) {
            double km = km(at, r);
            m.put("distance", km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km));
        }
        return m;
    }

    private List<Object> cards(List<Room> list, double[] at) {
        List<Object> out = new ArrayList<>();
        for (Room r : list) out.add(card(r, at));
        return out;
    }

    private String pic(Room r, int i) {
        return url("room_" + r.sriId + "_" + i);
    }

    /** 图片名变成本服务上的 PNG 地址;已是完整地址(如上传返回的)的原样返回 */
    private String url(String name) {
        return name.startsWith("http") ? name : base + "/files/" + name + ".png";
    }

    private String agreement(Room r) {
        return r.refundDays >= 0 ? seed.refundAgreements.get(r.refundDays) : "";
    }

    private Landlord landlordOf(Room r) {
        for (Landlord l : seed.landlords) if (l.id == r.landlord) return l;
        return null;
    }

    User user(String phone) {
        return phone == null ? null : users.get(phone);
    }

    private User userById(long id) {
        for (User u : users.values()) if (u.userId == id) return u;
        return null;
    }

    private User owner(Order o) {
        return userById(o.userId);
    }

    Order order(long id) {
        return orders.get(id);
    }

    private City city(String name) {
        if (empty(name)) return null;
        String n = name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
        for (City c : seed.cities) if (c.name.equals(n)) return c;
        return null;
    }

    private City cityByCode(String code) {
        for (City c : seed.cities) if (c.areaCode.equals(code)) return c;
        return null;
    }

    private City cityNear(double[] at) {
        City best = null;
        for (City c : seed.cities) if (km(at, c.lat, c.lng) < 50 && (best == null || km(at, c.lat, c.lng) < km(at, best.lat, best.lng))) best = c;
        return best;
    }

    private static double[] point(String lat, String lng) {
        try {
            return empty(lat) || empty(lng) ? null : new double[]{Double.parseDouble(lat), Double.parseDouble(lng)};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double km(double[] at, Room r) {
        return km(at, r.lat, r.lng);
    }

    private static double km(double[] at, double lat, double lng) {
        double dLat = Math.toRadians(lat - at[0]), dLng = Math.toRadians(lng - at[1]);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(at[0])) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private Comparator<Room> byDistance(double[] at) {
        return Comparator.comparingDouble(r -> km(at, r));
    }

    private static Comparator<Room> byScore() {
        return (a, b) -> a.score != b.score ? b.score - a.score : Long.compare(a.sriId, b.sriId);
    }

    private static <T> List<T> slice(List<T> list, int page) {
        int from = (page - 1) * PAGE;
        return from >= list.size() ? new ArrayList<T>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE)));
    }

    private static final Pattern NUMBER = Pattern.compile("\\d+");

    /** 读 app 送来的日期:yyyy-MM-dd、yyyy年M月d日 等带年份的,或 M月d日、MM-dd 这类不带年份的(取今天起最近的那一天) */
    static LocalDate date(String s) {
        if (empty(s)) return null;
        List<Integer> n = new ArrayList<>();
        Matcher m = NUMBER.matcher(s);
        while (m.find() && n.size() < 3) n.add(Integer.valueOf(m.group()));
        try {
            if (n.size() == 3 && n.get(0) > 31) return LocalDate.of(n.get(0), n.get(1), n.get(2));
            if (n.size() >= 2) {
                LocalDate d = LocalDate.of(LocalDate.now().getYear(), n.get(0), n.get(1));
                return d.isBefore(LocalDate.now().minusDays(1)) ? d.plusYears(1) : d;
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    static String fmt(LocalDate d) {
        return d.toString();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(round(v));
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static long num(Map<String, String> f, String key, long def) {
        try {
            return empty(f.get(key)) ? def : (long) Double.parseDouble(f.get(key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static double dbl(Map<String, String> f, String key, double def) {
        try {
            return empty(f.get(key)) ? def : Double.parseDouble(f.get(key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static int page(Map<String, String> f, String key) {
        return (int) Math.max(1, num(f, key, 1));
    }

    /** 依次的键值对组成 JSON 对象;值为 null 的键不写出 */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
