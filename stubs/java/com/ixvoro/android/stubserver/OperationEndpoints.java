package com.ixvoro.android.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the gateway's operation figures (ZcjbApiService searchSiteOperateCount,
 * searchDispatchAndProblemCount, searchWareCount, getValidDetails, searchInvalidSignDetails,
 * searchStayImages, searchProblemDetailImages, searchOutgoingDetailImages, searchAvgWeight,
 * searchDispatchCountImages, getValidSignDetails, searchSiteOutCount, searchOutSendDetailImages,
 * searchSendDetailChart; the operation tab and its charts call them through RequestService). Every
 * figure is summed from the daily data of the requested dates: courierDaily for dispatch, signs,
 * problems and stays, customerDaily for outbound bills and weights. The second-level sites of
 * "operation.secondSites" each own some couriers (and so those couriers' customers); the site
 * itself keeps the rest.
 */
public final class OperationEndpoints implements Endpoints {

    /** Weight ranges of the outbound pie, kg (upper bounds; the last is open). */
    private static final double[] WEIGHT_BOUNDS = {1, 2, 3, 5};
    private static final String[] WEIGHT_NAMES = {"0-1kg", "1-2kg", "2-3kg", "3-5kg", "5kg以上"};

    @Override
    public void register(Router router) {
        router.post("/gw/outCount/searchSiteOperateCount", this::siteOutput);
        router.post("/q9web/zcjb/searchDispAndProblemCount", this::operationCount);
        router.post("/q9web/zcjb/searchWareCount", this::operationCount);
        router.post("/s9/zcjb/getSignForSite", this::validAndInvalid);
        router.post("/s9/api/sign/searchInvalidSignDetailPage", this::invalidSignDetails);
        router.post("/q9web/zcjb/searchStayImage", call -> dailyCounts(call, "stay", false));
        router.post("/q9web/zcjb/searchProblemImage", call -> dailyCounts(call, "problem", true));
        router.post("/gw/outCount/searchOutImageForZcjb", this::outgoing);
        router.post("/gw/outCount/searchAvgWeight", this::weightPie);
        router.post("/q9web/zcjb/searchDispCountImg", this::outSend);
        router.post("/s9/zcjb/getSignDetailForSite", this::validSignPerSite);
        router.post("/gw/outCount/searchSiteOutCount", this::outboundPerSite);
        router.post("/q9web/dispCount/outer/searchImgAll", this::dispatchPerSite);
        router.post("/gw/outCount/searchSite2OutImageForZcjb", this::siteOutgoing);
    }

    // ---- the request's dates ----

    /** The first date field of the body that is set (epoch millis or a date text). */
    private static LocalDate day(JsonObject req, String... fields) {
        for (String f : fields) {
            LocalDate d = Figures.parseDay(Json.str(req, f));
            if (d != null) {
                return d;
            }
        }
        return null;
    }

    static LocalDate from(JsonObject req) {
        return day(req, "beginDate", "startTime", "startTimeDate", "fromDate");
    }

    /**
     * The last day of the range. An end in epoch millis counts up to the millisecond before it, so
     * an end at the next day's 00:00 (as some screens send) stays on the day before.
     */
    static LocalDate to(JsonObject req) {
        for (String f : new String[]{"endDate", "endTime", "endTimeDate", "toDate"}) {
            String v = Json.str(req, f);
            LocalDate d = Figures.parseDay(v.matches("\\d{12,}") ? String.valueOf(Long.parseLong(v) - 1) : v);
            if (d != null) {
                return d;
            }
        }
        return null;
    }

    private static List<JsonObject> courierRows(Call call, LocalDate from, LocalDate to) {
        return Figures.rows(call.store, "courierDaily", from, to, "courier", null);
    }

    private static List<JsonObject> customerRows(Call call, LocalDate from, LocalDate to) {
        return Figures.rows(call.store, "customerDaily", from, to, "customer", null);
    }

    /** From the 1st of to's year up to to, for the year totals. */
    private static LocalDate yearStart(LocalDate to) {
        return to.withDayOfYear(1);
    }

    private static JsonArray dateValues(TreeMap<String, Double> perDay, String dateKey, String valueKey) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Double> e : perDay.entrySet()) {
            list.add(Json.obj(dateKey, e.getKey(), valueKey, e.getValue()));
        }
        return list;
    }

    // ---- the operation tab ----

    /** SiteOutPutQuantityResp: count = outbound bills of the range. */
    private Object siteOutput(Call call) {
        call.session();
        JsonObject req = call.jsonObject();
        JsonObject reply = Envelopes.biz(null);
        reply.add("count", Json.number(Figures.sum(customerRows(call, from(req), to(req)), "out")));
        return reply;
    }

    /** OperationResModel: vo {dispCount, stayCount, problemCount, validSignCount, inValidSignCount, illegalCount}. */
    private Object operationCount(Call call) {
        call.session();
        JsonObject req = call.jsonObject();
        List<JsonObject> rows = courierRows(call, from(req), to(req));
        JsonObject reply = Envelopes.biz(null);
        reply.add("vo", Json.obj("dispCount", Figures.sum(rows, "dispatch"), "stayCount", Figures.sum(rows, "stay"),
                "problemCount", Figures.sum(rows, "problem"), "validSignCount", Figures.sum(rows, "validSign"),
                "inValidSignCount", Figures.sum(rows, "invalidSign"), "illegalCount", 0));
        return reply;
    }

    /** ValidDetailResModel: data {validSign/invalidSign per day, totals of the range, valid signs of the year}. */
    private Object validAndInvalid(Call call) {
        call.session();
        JsonObject req = call.jsonObject();
        LocalDate from = from(req);
        LocalDate to = to(req);
        List<JsonObject> rows = courierRows(call, from, to);
        double year = to == null ? 0 : Figures.sum(courierRows(call, yearStart(to), to), "validSign");
        return Envelopes.biz(Json.obj(
                "validSign", dateValues(Figures.perDay(rows, "validSign"), "date", "value"),
                "invalidSign", dateValues(Figures.perDay(rows, "invalidSign"), "date", "value"),
                "totalValidSignNum", Figures.sum(rows, "validSign"),
                "totalInValidSignNum", Figures.sum(rows, "invalidSign"),
                "yearValidSignNum", year));
    }

    /**
     * InValidSignDetailResModel: one bill per invalid sign of the range (newest day first), each
     * signed by its courier; a page of limit from offset, with the total.
     */
    private Object invalidSignDetails(Call call) {
        call.session();
        JsonObject req = call.jsonObject();
        if (!call.store.isOwnSite(Json.str(req, "siteCode"))) {
            JsonObject reply = Envelopes.biz(null);
            reply.add("list", new JsonArray());
            reply.addProperty("total", 0);
            return reply;
        }
        List<JsonObject> rows = Figures.rows(call.store, "courierDaily", from(req), to(req), "courier", Json.str(req, "employeeCode"));
        List<JsonObject> bills = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject row = rows.get(i);
            JsonObject courier = call.store.find("couriers", "employeeCode", Json.str(row, "courier"));
            String date = Json.str(row, "date").replace("-", "");
            long count = Json.lng(row, "invalidSign");
            for (int n = 1; n <= count; n++) {
                bills.add(Json.obj("billCode", "6" + date + Json.str(row, "courier").substring(6) + String.format("%02d", n),
                        "signManName", Json.str(courier, "name")));
            }
        }
        int limit = (int) Json.num(req, "limit");
        int offset = (int) Json.num(req, "offset");
        List<JsonObject> page = new ArrayList<>();
        for (int i = offset; i < bills.size() && (limit < 1 || i < offset + limit); i++) {
            page.add(bills.get(i));
        }
        JsonObject reply = Envelopes.biz(null);
        reply.add("list", Json.array(page));
        reply.addProperty("total", bills.size());
        return reply;
    }

    /** StayCountResModel / ProblemDetailResModel: baseDataList [{date, count}] (and monthTotal). */
    private Object dailyCounts(Call call, String field, boolean withTotal) {
        call.session();
        JsonObject req = call.jsonObject();
        List<JsonObject> rows = courierRows(call, from(req), to(req));
        JsonObject reply = Envelopes.biz(null);
        reply.add("baseDataList", dateValues(Figures.perDay(rows, field), "date", "count"));
        if (withTotal) {
            reply.add("monthTotal", Json.number(Figures.sum(rows, field)));
        }
        return reply;
    }

    /** Outbound bills and average weight per day ("MM-dd"), for a list of customer rows. */
    private static JsonArray outboundPerDay(List<JsonObject> rows) {
        TreeMap<String, Double> out = Figures.perDay(rows, "out");
        TreeMap<String, Double> weight = Figures.perDay(rows, "weight");
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Double> e : out.entrySet()) {
            double count = e.getValue();
            double avg = count == 0 ? 0 : weight.get(e.getKey()) / count;
            list.add(Json.obj("name", e.getKey().substring(5), "count", count, "avgWeight", Math.round(avg * 100) / 100.0));
        }
        return list;
    }

    /** OutgoingDetailResModel: udf1 year and udf2 range outbound totals (text), voList per day. */
    private Object outgoing(Call call) {
        call.session();
        JsonObject req = call.jsonObject();
        LocalDate from = from(req);
        LocalDate to = to(req);
        List<JsonObject> rows = customerRows(call, from, to);
        double year = to == null ? 0 : Figures.sum(customerRows(call, yearStart(to), to), "out");
        JsonObject reply = Envelopes.biz(null);
        reply.addProperty("udf1", Json.number(year).getAsString());
        reply.addProperty("udf2", Json.number(Figures.sum(rows, "out")).getAsString());
        reply.add("voList", outboundPerDay(rows));
        return reply;
    }

    /**
     * PieChartUiResponse: data {list [{name, billCount}] per weight range, monthAvgWeight,
     * sectionAvgWeight of the bills up to 3 kg}; a customer's bills of a day all count at that
     * day's average weight.
     */
    private Object weightPie(Call call) {
        call.session();
        JsonObject req = call.jsonObject();
        List<JsonObject> rows = customerRows(call, from(req), to(req));
        double[] bills = new double[WEIGHT_NAMES.length];
        double totalBills = 0;
        double totalWeight = 0;
        double lightBills = 0;
        double lightWeight = 0;
        for (JsonObject row : rows) {
            double out = Json.num(row, "out");
            double weight = Json.num(row, "weight");
            if (out <= 0) {
                continue;
            }
            double avg = weight / out;
            int range = 0;
            while (range < WEIGHT_BOUNDS.length && avg > WEIGHT_BOUNDS[range]) {
                range++;
            }
            bills[range] += out;
            totalBills += out;
            totalWeight += weight;
            if (avg <= 3) {
                lightBills += out;
                lightWeight += weight;
            }
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < WEIGHT_NAMES.length; i++) {
            list.add(Json.obj("name", WEIGHT_NAMES[i], "billCount", bills[i]));
        }
        return Envelopes.biz(Json.obj("list", list,
                "monthAvgWeight", totalBills == 0 ? 0 : Math.round(totalWeight / totalBills * 100) / 100.0,
                "sectionAvgWeight", lightBills == 0 ? 0 : Math.round(lightWeight / lightBills * 100) / 100.0));
    }

    /** OutSendResModel: dispCountTotal (text) and dispCountImgVoList [{date, value}] of dispatches. */
    private Object outSend(Call call) {
        call.session();
        JsonObject req = call.jsonObject();
        List<JsonObject> rows = courierRows(call, from(req), to(req));
        JsonObject reply = Envelopes.biz(null);
        reply.addProperty("dispCountTotal", Json.number(Figures.sum(rows, "dispatch")).getAsString());
        reply.add("dispCountImgVoList", dateValues(Figures.perDay(rows, "dispatch"), "date", "value"));
        return reply;
    }

    // ---- first- and second-level sites ----

    /** The site itself (couriers of no second-level site) first, then each second-level site. */
    static Map<JsonObject, List<String>> siteGroups(Call call) {
        Map<JsonObject, List<String>> groups = new LinkedHashMap<>();
        List<String> own = new ArrayList<>();
        for (JsonObject c : call.store.table("couriers")) {
            own.add(Json.str(c, "employeeCode"));
        }
        groups.put(call.store.site(), own);
        for (JsonObject second : call.store.table("operation", "secondSites")) {
            List<String> couriers = Json.strings(second, "couriers");
            own.removeAll(couriers);
            groups.put(second, couriers);
        }
        return groups;
    }

    static List<JsonObject> ofCouriers(List<JsonObject> rows, List<String> couriers) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows) {
            if (couriers.contains(Json.str(row, "courier"))) {
                list.add(row);
            }
        }
        return list;
    }

    /** Customer rows of the customers the couriers serve. */
    static List<JsonObject> ofCustomersOf(Call call, List<JsonObject> rows, List<String> couriers) {
        List<String> customers = new ArrayList<>();
        for (JsonObject c : call.store.table("customers")) {
            if (couriers.contains(Json.str(c, "courier"))) {
                customers.add(Json.str(c, "code"));
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows) {
            if (customers.contains(Json.str(row, "customer"))) {
                list.add(row);
            }
        }
        return list;
    }

    /** ValidSignDetailResModel: data [{id, siteName, name, validSignCount}] per site. */
    private Object validSignPerSite(Call call) {
        call.session();
        JsonObject req = call.jsonObject();
        List<JsonObject> rows = courierRows(call, from(req), to(req));
        JsonArray list = new JsonArray();
        for (Map.Entry<JsonObject, List<String>> g : siteGroups(call).entrySet()) {
            String name = Json.str(g.getKey(), "siteName");
            list.add(Json.obj("id", Json.lng(g.getKey(), "id"), "siteName", name, "name", name,
                    "validSignCount", Figures.sum(ofCouriers(rows, g.getValue()), "validSign")));
        }
        JsonObject reply = Envelopes.biz(null);
        reply.add("data", list);
        return reply;
    }

    /** ValidSignDetailResModel: data [{id, name, count (outbound bills), avgWeight}] per site. */
    private Object outboundPerSite(Call call) {
        call.session();
        JsonObject req = call.jsonObject();
        List<JsonObject> rows = customerRows(call, from(req), to(req));
        JsonArray list = new JsonArray();
        for (Map.Entry<JsonObject, List<String>> g : siteGroups(call).entrySet()) {
            List<JsonObject> own = ofCustomersOf(call, rows, g.getValue());
            double out = Figures.sum(own, "out");
            double avg = out == 0 ? 0 : Figures.sum(own, "weight") / out;
            String name = Json.str(g.getKey(), "siteName");
            list.add(Json.obj("id", Json.lng(g.getKey(), "id"), "name", name, "siteName", name,
                    "count", out, "avgWeight", Math.round(avg * 100) / 100.0));
        }
        JsonObject reply = Envelopes.biz(null);
        reply.add("data", list);
        return reply;
    }

    /** OutSendDetailResModel: dispCountDataVO {datas [{id, name, count1 (dispatches)}]} per site. */
    private Object dispatchPerSite(Call call) {
        call.session();
        JsonObject req = call.jsonObject();
        List<JsonObject> rows = courierRows(call, from(req), to(req));
        JsonArray list = new JsonArray();
        for (Map.Entry<JsonObject, List<String>> g : siteGroups(call).entrySet()) {
            String name = Json.str(g.getKey(), "siteName");
            list.add(Json.obj("id", Json.lng(g.getKey(), "id"), "name", name, "siteName", name,
                    "count1", Figures.sum(ofCouriers(rows, g.getValue()), "dispatch")));
        }
        JsonObject reply = Envelopes.biz(null);
        reply.add("dispCountDataVO", Json.obj("datas", list));
        return reply;
    }

    /** SendDetailChartResModel: one site's outbound bills per day (voList) and udf2 their total. */
    private Object siteOutgoing(Call call) {
        call.session();
        JsonObject req = call.jsonObject();
        String id = Json.str(req, "id");
        List<JsonObject> rows = customerRows(call, from(req), to(req));
        List<JsonObject> own = new ArrayList<>();
        for (Map.Entry<JsonObject, List<String>> g : siteGroups(call).entrySet()) {
            if (Json.str(g.getKey(), "id").equals(id)) {
                own = ofCustomersOf(call, rows, g.getValue());
            }
        }
        JsonObject reply = Envelopes.biz(null);
        reply.addProperty("udf2", Json.number(Figures.sum(own, "out")).getAsString());
        reply.add("voList", outboundPerDay(own));
        return reply;
    }
}
