// Stand-in for the restaurant's ordering server: its data (shop, areas, points, KDS plans, open
// dishes, app versions), loaded from the user's JSON file, and the replies computed from it.
package stub.orderserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OrderData {
    JsonObject shop;
    JsonObject versions;
    boolean servePlayerUrlFlag;
    List<Area> areas = new ArrayList<>();
    List<Plan> kdsPlans = new ArrayList<>();
    List<Dish> dishes = new ArrayList<>();
    List<AppVersion> appVersions = new ArrayList<>();
    private transient long nextScId;

    static class Area { long areaId; String areaCode; String areaName; List<Point> points = new ArrayList<>(); }
    static class Point { long pointId; String pointCode; String pointName; }
    static class Plan { long id; String code; String name; String brandName; }
    static class AppVersion {
        String appId; String versionName; String versionCode; String appType; String file; String versionNum;
        int updateType; int allShopTag;
    }

    /** One open dish. Missing fields take these defaults; the times are set when it is loaded or added. */
    public static class Dish {
        public long scId, pointId, kdsPlanId, itemId, bigClassId, smallClassId;
        public String itemName, sizeName = "-", unitName = "份", remark = "";
        public float qty = 1;
        public int saleTypeId = 1, serveWayId, standardTime = 20, warnTime = 15, minutesAgo;
        public Integer hurryMinutesAgo;
        public long callUpAt, hurryAt;
    }

    static OrderData parse(String json) {
        OrderData data = new Gson().fromJson(json, OrderData.class);
        long now = System.currentTimeMillis();
        data.nextScId = Math.max(1000, data.dishes.stream().mapToLong(d -> d.scId).max().orElse(0)) + 1;
        List<Dish> given = new ArrayList<>(data.dishes);
        data.dishes.clear();
        for (Dish d : given) data.add(d, now);
        return data;
    }

    synchronized Dish add(Dish d, long now) {
        if (point(d.pointId) == null) throw new IllegalArgumentException("台点 " + d.pointId + " 不存在");
        if (d.kdsPlanId == 0 && !kdsPlans.isEmpty()) d.kdsPlanId = kdsPlans.get(0).id;
        if (plan(d.kdsPlanId) == null) throw new IllegalArgumentException("KDS方案 " + d.kdsPlanId + " 不存在");
        if (d.itemName == null || d.itemName.isEmpty()) throw new IllegalArgumentException("缺少 itemName");
        if (d.scId == 0) d.scId = nextScId++;
        if (d.itemId == 0) d.itemId = d.scId;
        d.callUpAt = now - d.minutesAgo * 60_000L;
        if (d.hurryMinutesAgo != null) d.hurryAt = now - d.hurryMinutesAgo * 60_000L;
        dishes.add(d);
        return d;
    }

    synchronized Dish hurry(long scId, long now) {
        Dish d = dish(scId);
        if (d != null) d.hurryAt = now;
        return d;
    }

    synchronized Dish finish(long scId) {
        Dish d = dish(scId);
        dishes.remove(d);
        return d;
    }

    synchronized List<Dish> open() { return new ArrayList<>(dishes); }

    Map<String, Object> regdev() {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : shop.entrySet()) out.put(e.getKey(), e.getValue());
        for (Map.Entry<String, JsonElement> e : versions.entrySet()) out.put(e.getKey(), e.getValue());
        out.put("servePlayerUrlFlag", servePlayerUrlFlag);
        return out;
    }

    Map<String, Object> pointList() {
        List<Object> areaList = new ArrayList<>(), pointList = new ArrayList<>();
        for (Area a : areas) {
            areaList.add(m("areaId", a.areaId, "areaCode", a.areaCode, "areaName", a.areaName));
            for (Point p : a.points) {
                pointList.add(m("pointId", p.pointId, "pointCode", p.pointCode, "pointName", p.pointName,
                        "areaId", a.areaId, "areaName", a.areaName, "displayName", p.pointName));
            }
        }
        return m("areaList", areaList, "pointList", pointList);
    }

    Map<String, Object> kdsPlanList() { return m("kdsPlanList", kdsPlans); }

    /** The open dishes of the request's points and plan, one group per point and sale type. */
    synchronized Map<String, Object> display(JsonObject p, long now) {
        long planId = num(p, "kdsPlanId");
        Set<Long> pointIds = ids(p);
        long showHours = num(p, "showHours"), combine = num(p, "combineTime");
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO, eat = BigDecimal.ZERO, pack = BigDecimal.ZERO;
        List<Dish> sorted = new ArrayList<>(dishes);
        sorted.sort(Comparator.comparingLong(d -> d.callUpAt));
        for (Dish d : sorted) {
            if (d.kdsPlanId != planId || !pointIds.contains(d.pointId)) continue;
            if (showHours > 0 && d.callUpAt < now - showHours * 3_600_000L) continue;
            Map<String, Object> g = groups.computeIfAbsent(d.pointId + "_" + d.saleTypeId, k -> group(d));
            ((List<Object>) g.get("kitchenControlItemBeanList")).add(detail(d, combine));
            BigDecimal qty = new BigDecimal(Float.toString(d.qty));
            total = total.add(qty);
            if (d.saleTypeId == 1) eat = eat.add(qty); else pack = pack.add(qty);
        }
        Map<String, Object> out = m("kitchenControlBsList", new ArrayList<>(groups.values()),
                "totalNum", total, "eatNum", eat, "packageNum", pack);
        out.put("displayDataCode", md5(new Gson().toJson(out)));
        out.put("serverTime", format(now, "yyyy-MM-dd HH:mm:ss"));
        out.put("timestamp", now);
        return out;
    }

    private Map<String, Object> group(Dish d) {
        Point p = point(d.pointId);
        String time = format(d.callUpAt, "yyyy-MM-dd HH:mm:ss");
        return m("pointId", String.valueOf(p.pointId), "pointCode", p.pointCode, "pointAreaId", area(p.pointId).areaId,
                "name", p.pointName, "showName", p.pointName, "saleTypeId", d.saleTypeId,
                "dinnerMode", d.saleTypeId == 1 ? 0 : 1, "orderFrom", 1, "isAllNormalOrder", true,
                "createTime", time, "createTimeForTimeStamp", d.callUpAt, "openTime", time, "openTimeTemp", d.callUpAt,
                "firstFoodCallUpTime", time, "firstFoodCallUpTimeTimeStamp", d.callUpAt,
                "kitchenControlItemBeanList", new ArrayList<>());
    }

    private Map<String, Object> detail(Dish d, long combineMinutes) {
        String callUp = format(d.callUpAt, "yyyy-MM-dd'T'HH:mm:ss.SSSSSS");
        Map<String, Object> m = m("scId", d.scId, "itemId", d.itemId, "itemName", d.itemName, "sizeName", d.sizeName,
                "unitName", d.unitName, "lastQty", d.qty, "coUnknowQty", d.qty, "bigClassId", d.bigClassId,
                "smallClassId", d.smallClassId, "remark", d.remark, "methodTextAndRemark", d.remark,
                "serveWayId", d.serveWayId, "serveWayCallUp", "0", "saleTypeId", d.saleTypeId,
                "standardTime", d.standardTime, "warnTime", d.warnTime, "createTime", callUp,
                "createTimeForTimeStamp", d.callUpAt, "callUpTime", callUp, "callUpTimeTimeStamp", d.callUpAt,
                "combineTimeFlg", combineMinutes > 0 ? d.callUpAt / (combineMinutes * 60_000L) : 0,
                "hastenFlg", d.hurryAt > 0 ? 1 : 0);
        if (d.hurryAt > 0) {
            m.put("hastenTime", format(d.hurryAt, "yyyy-MM-dd HH:mm:ss"));
            m.put("hastenTimeForTimeStamp", d.hurryAt);
            m.put("firstFoodHastenTimeForTimeStamp", d.hurryAt);
        }
        return m;
    }

    /** Null when the plan and points are fine, else what is wrong. */
    synchronized String problems(JsonObject p) {
        List<String> found = new ArrayList<>();
        long planId = num(p, "kdsPlanId");
        if (planId == 0) found.add("未选择KDS方案");
        else if (plan(planId) == null) found.add("KDS方案 " + planId + " 不存在");
        Set<Long> pointIds = ids(p);
        if (pointIds.isEmpty()) found.add("未绑定台点");
        for (long id : pointIds) if (point(id) == null) found.add("台点 " + id + " 不存在");
        return found.isEmpty() ? null : String.join("；", found);
    }

    synchronized String checkPassed(JsonObject p) {
        Set<Long> pointIds = ids(p);
        long planId = num(p, "kdsPlanId");
        long open = dishes.stream().filter(d -> d.kdsPlanId == planId && pointIds.contains(d.pointId)).count();
        return "检查通过：方案 " + plan(planId).name + "，" + pointIds.size() + " 个台点，" + open + " 道菜待出品";
    }

    List<Object> versionsFor(String appType, String baseUrl) {
        List<Object> out = new ArrayList<>();
        for (AppVersion v : appVersions) {
            if (appType != null && v.appType != null && !appType.equals(v.appType)) continue;
            out.add(m("appId", v.appId, "versionName", v.versionName, "versionCode", v.versionCode, "appType", v.appType,
                    "downloadUrl", baseUrl + "/download/" + v.file, "versionNum", v.versionNum,
                    "updateType", v.updateType, "allShopTag", v.allShopTag));
        }
        return out;
    }

    boolean hasFile(String name) {
        return appVersions.stream().anyMatch(v -> name.equals(v.file));
    }

    private Dish dish(long scId) {
        return dishes.stream().filter(d -> d.scId == scId).findFirst().orElse(null);
    }

    private Plan plan(long id) {
        return kdsPlans.stream().filter(k -> k.id == id).findFirst().orElse(null);
    }

    private Area area(long pointId) {
        return areas.stream().filter(a -> a.points.stream().anyMatch(p -> p.pointId == pointId)).findFirst().orElse(null);
    }

    Point point(long pointId) {
        Area a = area(pointId);
        return a == null ? null : a.points.stream().filter(p -> p.pointId == pointId).findFirst().get();
    }

    static long num(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? 0 : o.get(key).getAsLong();
    }

    private static Set<Long> ids(JsonObject p) {
        Set<Long> ids = new HashSet<>();
        if (p != null && p.has("pointIds") && p.get("pointIds").isJsonArray()) {
            for (JsonElement e : p.getAsJsonArray("pointIds")) ids.add(e.getAsLong());
        }
        return ids;
    }

    static String format(long millis, String pattern) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern(pattern));
    }

    static Map<String, Object> m(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
