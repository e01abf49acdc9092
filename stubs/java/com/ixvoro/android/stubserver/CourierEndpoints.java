package com.ixvoro.android.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the gateway's courier and salesman-performance calls (ZcjbApiService getSalesmanList,
 * searchDispatchSignCount, getSignCountByEmpGroupDay, getComprehensiveRankScoreAndStar,
 * searchComprehensiveRankTopAndAfter, getPartialRankScore, getPersonalRadarMap,
 * getPersonalIndividualScore, getSaleManList; the courier screens and SalesmanPerformanceActivity's
 * tabs call them). Counts are summed from courierDaily for the requested dates. Scores are computed
 * per courier from the same data plus "couriersPerformance" (complaint, contraband and real-name
 * events, daily test results, working-clothes checks): signs 40 points against the site's best,
 * on-time sign rate 30, pickups 10 against the best, daily test 10, working clothes 10, minus 5 a
 * complaint, 10 a contraband parcel and 2 a bill without real name.
 */
public final class CourierEndpoints implements Endpoints {

    /** Indicator keys (as PartialRankAdapter names them) and their names. */
    static final String[][] INDICATORS = {
            {"signCount", "签收量"}, {"receiptRate", "准点签收率"}, {"bestSend", "订单量"}, {"complaint", "客诉量"},
            {"contraband", "违禁品量"}, {"realNameCollect", "未实名量"}, {"dailyTest", "每日一测"},
            {"standardWorkingClothes", "工服规范"}};

    @Override
    public void register(Router router) {
        router.get("/gw/employee/getEmployeeBySiteId", this::employees);
        router.post("/q9web/zcjb/searchSignCount", this::signCounts);
        router.post("/s9/api/signCount/empGroupByDay", this::courierDays);
        router.get("/gw/salesman/performance/searchEmployeeBySiteId", this::salesmen);
        router.post("/gw/salesman/performance/statisticsScoreAndStarLever", this::scoreAndStar);
        router.post("/gw/salesman/performance/searchTopAndAfter", this::topAndAfter);
        router.post("/gw/salesman/performance/getSiteOverallScore", this::partialRank);
        router.post("/gw/salesman/performance/personalBuildRadarMap", this::radar);
        router.post("/gw/salesman/performance/personalIndividualScore", this::records);
    }

    // ---- couriers ----

    /** SalesmanListResBean: voList [EmployeeResBean] of the site's couriers. */
    private Object employees(Call call) {
        call.session();
        JsonObject site = call.store.site();
        long updated = call.store.today().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        JsonArray list = new JsonArray();
        for (JsonObject c : call.store.table("couriers")) {
            list.add(Json.obj("id", Json.lng(c, "id"), "employeeCode", Json.str(c, "employeeCode"), "barPassword", "",
                    "name", Json.str(c, "name"), "siteName", Json.str(site, "siteName"), "employeeType", "业务员",
                    "phone", Json.str(c, "phone"), "siteId", Json.lng(site, "id"), "updateTime", updated));
        }
        JsonObject reply = Envelopes.biz(null);
        reply.add("voList", list);
        return reply;
    }

    /**
     * DispatchListActivityUIBean: the day's valid and invalid signs of the site and per courier,
     * with each courier's signs of the month up to that day.
     */
    private Object signCounts(Call call) {
        call.session();
        JsonObject req = call.jsonObject();
        LocalDate from = OperationEndpoints.from(req);
        LocalDate to = OperationEndpoints.to(req);
        long siteId = Json.lng(call.store.site(), "id");
        JsonArray list = new JsonArray();
        double valid = 0;
        double invalid = 0;
        for (JsonObject c : call.store.table("couriers")) {
            String code = Json.str(c, "employeeCode");
            List<JsonObject> rows = Figures.rows(call.store, "courierDaily", from, to, "courier", code);
            List<JsonObject> month = Figures.rows(call.store, "courierDaily", to == null ? null : to.withDayOfMonth(1), to, "courier", code);
            double v = Figures.sum(rows, "validSign");
            double dispatch = Figures.sum(rows, "dispatch");
            valid += v;
            invalid += Figures.sum(rows, "invalidSign");
            list.add(Json.obj("id", Json.lng(c, "id"), "siteId", siteId, "courierCode", code, "name", Json.str(c, "name"),
                    "validSignCount", v, "inValidSignCount", Figures.sum(rows, "invalidSign"),
                    "courierDispatchRate1Day", dispatch == 0 ? 0 : Math.round(v / dispatch * 10000) / 10000.0,
                    "totalSignCount", Figures.sum(month, "sign")));
        }
        JsonObject reply = Envelopes.biz(null);
        reply.add("validSignTotalCount", Json.number(valid));
        reply.add("invalidSignTotalCount", Json.number(invalid));
        reply.add("volist", list);
        return reply;
    }

    /**
     * DispatchDetailActivityUIBean: one courier's signs per day of the range (days as MM-dd: the app
     * puts the year in front) and their total.
     */
    private Object courierDays(Call call) {
        call.session();
        JsonObject req = call.jsonObject();
        JsonObject courier = call.store.find("couriers", "id", Json.str(req, "empId"));
        if (courier == null) {
            return Envelopes.bizFail("40400", "没有找到当前业务员信息");
        }
        List<JsonObject> rows = Figures.rows(call.store, "courierDaily", OperationEndpoints.from(req),
                OperationEndpoints.to(req), "courier", Json.str(courier, "employeeCode"));
        JsonArray list = new JsonArray();
        Figures.perDay(rows, "sign").forEach((day, count) -> list.add(Json.obj("signObjName", day.substring(5), "signCount", count)));
        JsonObject reply = Envelopes.biz(null);
        reply.add("totalSignCount", Json.number(Figures.sum(rows, "sign")));
        reply.add("list", list);
        reply.addProperty("courierCode", Json.str(courier, "employeeCode"));
        reply.addProperty("courierName", Json.str(courier, "name"));
        return reply;
    }

    // ---- performance ----

    /** SaleManListResModel: voList [{id, employeeCode, employeeName}]. */
    private Object salesmen(Call call) {
        call.session();
        JsonArray list = new JsonArray();
        if (call.store.isOwnSite(call.query("siteId"))) {
            for (JsonObject c : call.store.table("couriers")) {
                list.add(Json.obj("id", Json.str(c, "id"), "employeeCode", Json.str(c, "employeeCode"),
                        "employeeName", Json.str(c, "name")));
            }
        }
        JsonObject reply = Envelopes.biz(null);
        reply.add("voList", list);
        return reply;
    }

    /** One courier's figures and scores over a range. */
    public static final class Scores {
        final JsonObject courier;
        final double[] index = new double[INDICATORS.length];
        public final double[] score = new double[INDICATORS.length];
        int days;
        public double total;

        Scores(JsonObject courier) {
            this.courier = courier;
        }

        public String code() {
            return Json.str(courier, "employeeCode");
        }

        public String name() {
            return Json.str(courier, "name");
        }
    }

    private static double round(double v, double unit) {
        return Math.round(v / unit) / (double) Math.round(1 / unit);
    }

    /** Every courier's scores over from..to, best total first. */
    public static List<Scores> scores(Store store, LocalDate from, LocalDate to) {
        JsonObject perf = store.section("couriersPerformance");
        List<Scores> all = new ArrayList<>();
        double maxSign = 0;
        double maxPickup = 0;
        for (JsonObject c : store.table("couriers")) {
            Scores s = new Scores(c);
            List<JsonObject> rows = Figures.rows(store, "courierDaily", from, to, "courier", s.code());
            s.days = rows.size();
            double dispatch = Figures.sum(rows, "dispatch");
            s.index[0] = Figures.sum(rows, "sign");
            s.index[1] = dispatch == 0 ? 0 : round(Figures.sum(rows, "validSign") / dispatch, 0.0001);
            s.index[2] = Figures.sum(rows, "pickup");
            for (JsonObject e : events(store, from, to, s.code())) {
                String type = Json.str(e, "type");
                for (int i = 3; i <= 5; i++) {
                    if (INDICATORS[i][0].equals(type)) {
                        s.index[i]++;
                    }
                }
            }
            s.index[6] = Json.num(Json.child(perf, "dailyTest"), s.code());
            s.index[7] = Json.num(Json.child(perf, "workingClothes"), s.code());
            maxSign = Math.max(maxSign, s.index[0]);
            maxPickup = Math.max(maxPickup, s.index[2]);
            all.add(s);
        }
        for (Scores s : all) {
            s.score[0] = maxSign == 0 ? 0 : round(40 * s.index[0] / maxSign, 0.1);
            s.score[1] = round(30 * s.index[1], 0.1);
            s.score[2] = maxPickup == 0 ? 0 : round(10 * s.index[2] / maxPickup, 0.1);
            s.score[3] = -5 * s.index[3];
            s.score[4] = -10 * s.index[4];
            s.score[5] = -2 * s.index[5];
            s.score[6] = round(10 * s.index[6] / 100, 0.1);
            s.score[7] = round(10 * s.index[7], 0.1);
            double total = 0;
            for (double v : s.score) {
                total += v;
            }
            s.total = Math.max(0, round(total, 0.1));
        }
        all.sort(Comparator.comparingDouble((Scores s) -> -s.total));
        return all;
    }

    /** The courier's events (couriersPerformance.events) dated from..to. */
    private static List<JsonObject> events(Store store, LocalDate from, LocalDate to, String courier) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : store.table("couriersPerformance", "events")) {
            LocalDate date = Figures.parseDay(Json.str(e, "date"));
            if (date != null && courier.equals(Json.str(e, "courier")) && (from == null || !date.isBefore(from))
                    && (to == null || !date.isAfter(to))) {
                list.add(e);
            }
        }
        return list;
    }

    private static int stars(double total) {
        return total >= 90 ? 5 : total >= 80 ? 4 : total >= 70 ? 3 : total >= 60 ? 2 : 1;
    }

    /** A month's range: the 1st to its last day, or to yesterday for the current month. */
    private static LocalDate[] month(Store store, LocalDate anyDay) {
        LocalDate yesterday = store.today().minusDays(1);
        LocalDate start = anyDay.withDayOfMonth(1);
        LocalDate end = start.plusMonths(1).minusDays(1);
        return new LocalDate[]{start, end.isAfter(yesterday) ? yesterday : end};
    }

    private static int indicator(String key) {
        for (int i = 0; i < INDICATORS.length; i++) {
            if (INDICATORS[i][0].equals(key)) {
                return i;
            }
        }
        return 0;
    }

    /** ComprehensiveRankScoreAndStarResp: the month's couriers by total score, and star counts. */
    private Object scoreAndStar(Call call) {
        call.session();
        JsonObject req = call.jsonObject();
        LocalDate day = Figures.parseDay(Json.str(req, "searchDate"));
        LocalDate[] range = month(call.store, day == null ? call.store.today().minusDays(1) : day);
        JsonArray list = new JsonArray();
        int[] stars = new int[6];
        int rank = 0;
        for (Scores s : scores(call.store, range[0], range[1])) {
            rank++;
            int star = stars(s.total);
            stars[star]++;
            list.add(Json.obj("rankInBest", rank, "rankInSite", rank, "score", s.total, "starLevel", star,
                    "employeeCode", s.code(), "employeeName", s.name(), "siteId", Json.str(call.store.site(), "id")));
        }
        JsonObject reply = Envelopes.biz(null);
        reply.add("bexClerkOverallList", list);
        reply.addProperty("fiveStarNum", stars[5]);
        reply.addProperty("fourStarNum", stars[4]);
        reply.addProperty("threeStarNum", stars[3]);
        reply.addProperty("twoStarNum", stars[2]);
        reply.addProperty("oneStarNum", stars[1]);
        return reply;
    }

    private static JsonObject rankTop(Scores s, int i, String siteId) {
        return Json.obj("daysHaveData", s.days, "indexs", s.index[i], "score", s.score[i], "categorys", INDICATORS[i][0],
                "employeeCode", s.code(), "employeeName", s.name(), "scoreName", INDICATORS[i][1], "siteId", siteId);
    }

    /**
     * ComprehensiveRankTopAndAfterResp: this month's best and last courier for signs, on-time sign
     * rate and pickups.
     */
    private Object topAndAfter(Call call) {
        call.session();
        LocalDate[] range = month(call.store, call.store.today().minusDays(1));
        List<Scores> all = scores(call.store, range[0], range[1]);
        String siteId = Json.str(call.store.site(), "id");
        JsonArray result = new JsonArray();
        for (int i = 0; i <= 2 && !all.isEmpty(); i++) {
            final int n = i;
            List<Scores> byIndicator = new ArrayList<>(all);
            byIndicator.sort(Comparator.comparingDouble((Scores s) -> -s.score[n]));
            JsonArray top = new JsonArray();
            top.add(rankTop(byIndicator.get(0), i, siteId));
            JsonArray after = new JsonArray();
            after.add(rankTop(byIndicator.get(byIndicator.size() - 1), i, siteId));
            result.add(Json.obj("indicator", INDICATORS[i][1], "topList", top, "afterList", after));
        }
        JsonObject reply = Envelopes.biz(null);
        reply.add("result", result);
        return reply;
    }

    /** PartialRankScoreResp: the couriers by their score in one indicator over the range. */
    private Object partialRank(Call call) {
        call.session();
        JsonObject req = call.jsonObject();
        int i = indicator(Json.str(req, "indicator"));
        List<Scores> all = scores(call.store, OperationEndpoints.from(req), OperationEndpoints.to(req));
        all.sort(Comparator.comparingDouble((Scores s) -> -s.score[i]));
        String siteId = Json.str(call.store.site(), "id");
        JsonArray list = new JsonArray();
        for (Scores s : all) {
            list.add(Json.obj("categorys", INDICATORS[i][0], "indexs", s.index[i], "employeeCode", s.code(),
                    "employeeName", s.name(), "score", s.score[i], "scoreName", INDICATORS[i][1], "siteId", siteId,
                    "daysHaveData", s.days));
        }
        JsonObject reply = Envelopes.biz(null);
        reply.add("bexSiteOveral", list);
        return reply;
    }

    /** The courier a capability request names, by id (the salesman picker's code) or employee code. */
    private static Scores scoresOf(Call call, JsonObject req) {
        String who = Json.str(req, "employeeCode");
        for (Scores s : scores(call.store, OperationEndpoints.from(req), OperationEndpoints.to(req))) {
            if (who.equals(Json.str(s.courier, "id")) || who.equals(s.code())) {
                return s;
            }
        }
        return null;
    }

    /** RadarResModel: one point per indicator, 0..1 of its full mark, with score and index. */
    private Object radar(Call call) {
        call.session();
        Scores s = scoresOf(call, call.jsonObject());
        JsonArray list = new JsonArray();
        if (s != null) {
            double[] full = {40, 30, 10, 10, 10, 10, 10, 10};
            for (int i = 0; i < INDICATORS.length; i++) {
                double point = s.score[i] >= 0 ? s.score[i] / full[i] : Math.max(0, 1 + s.score[i] / full[i]);
                list.add(Json.obj("indicator", INDICATORS[i][0], "radarMapPoint", round(point, 0.01),
                        "entity", Json.obj("scoreName", INDICATORS[i][1], "score", s.score[i], "indexs", s.index[i])));
            }
        }
        JsonObject reply = Envelopes.biz(null);
        reply.add("voList", list);
        return reply;
    }

    /** SaleManRecordResModel: the courier's scored events of the range (complaints and the like). */
    private Object records(Call call) {
        call.session();
        JsonObject req = call.jsonObject();
        Scores s = scoresOf(call, req);
        JsonArray list = new JsonArray();
        if (s != null) {
            for (JsonObject e : events(call.store, OperationEndpoints.from(req), OperationEndpoints.to(req), s.code())) {
                int i = indicator(Json.str(e, "type"));
                LocalDate day = Figures.parseDay(Json.str(e, "date"));
                list.add(Json.obj("staticDate", day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                        "scoreName", INDICATORS[i][1], "score", s.score[i] / Math.max(1, s.index[i]), "indexs", 1));
            }
        }
        JsonObject reply = Envelopes.biz(null);
        reply.add("bexSiteOverallDetailApiEntityList", list);
        return reply;
    }
}
