package com.ixvoro.android.stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the gateway's home tab (ZcjbApiService getRemainAmount, getYesterdayFeeAndFine,
 * searchAlertMoney, getTodayOut, getTodayReserve, getDispatchInfo, getYesterdayOut,
 * searchEndSendShouldArrive, searchEndSendArrivalUnDisp, queryScore, queryScoreByDay,
 * bindPushClientId, getWithholdDetail; FirstPagePresenter, IndexesPresenter and
 * WithholdDetailActivity call them through RequestService) and the bill trace page
 * (UrlConfig.buildCcTraceUrl). Figures come from the daily tables (a courier sees his own rows),
 * yesterday's fee from the withholding records ("mySiteWallet" withholds), today's stopped bills not
 * intercepted, dispatches without real name and parcels waiting to be picked up from the "waybills"
 * records the screens they open list (WaybillEndpoints), the rest from the data file's "home" section.
 */
public final class HomeEndpoints implements Endpoints {

    @Override
    public void register(Router router) {
        router.post("/q9web/zcjb/outer/remainAmount", call -> {
            call.session();
            JsonObject reply = Envelopes.biz(null);
            reply.addProperty("remainAmount", String.format("%.2f", Json.num(call.store.site(), "balance")));
            return reply;
        });
        router.post("/q9web/zcjb/feeAndFine", call -> {
            call.session();
            LocalDate yesterday = call.store.today().minusDays(1);
            List<JsonObject> rows = Figures.rows(call.store, "siteDaily", yesterday, yesterday, null, null);
            // the day's withholding of every type, as the withholding screen this figure opens sums it
            double fee = Figures.sum(Figures.dated(call.store.table("mySiteWallet", "withholds"), yesterday, yesterday), "total");
            JsonObject reply = Envelopes.biz(null);
            reply.addProperty("yesterdayFee", String.format("%.2f", fee));
            reply.addProperty("yesterdayFine", String.format("%.2f", Figures.sum(rows, "fine")));
            return reply;
        });
        router.post("/express-war/restful/restfulBalanceAccountService/searchBalanceAccountExtended", call -> {
            call.session();
            if (!call.store.isOwnSite(call.json().isJsonPrimitive() ? call.json().getAsString() : "")) {
                return Envelopes.biz(null);
            }
            return Envelopes.biz(Json.obj("alertMoney", Json.num(call.store.site(), "alertMoney")));
        });
        router.post("/gw/outCount/searchToday", call -> {
            Store.Session session = call.session();
            JsonObject reply = Envelopes.biz(null);
            reply.addProperty("todayOut", count(customerOut(call.store, session, call.store.today())));
            return reply;
        });
        router.post("/q9web/zcjb/keep", call -> {
            Store.Session session = call.session();
            JsonObject reply = Envelopes.biz(null);
            reply.addProperty("keep", count(Figures.sum(courierRows(call.store, session, call.store.today()), "stay")));
            return reply;
        });
        router.post("/q9web/zcjb/dispatchInfo", call -> {
            Store.Session session = call.session();
            LocalDate today = call.store.today();
            List<JsonObject> rows = courierRows(call.store, session, today);
            List<JsonObject> before = courierRows(call.store, session, today.minusDays(1));
            double dispatch = Figures.sum(rows, "dispatch");
            double sign = Figures.sum(rows, "sign");
            // today's stopped bills not intercepted and dispatches without real name, counted as the
            // stop-send and no-real-name screens these figures open count them
            JsonObject todayOnly = Json.obj("importDateFrom", Figures.day(today), "importDateTo", Figures.day(today));
            JsonObject reply = Envelopes.biz(null);
            reply.addProperty("todayDisp", count(dispatch));
            reply.addProperty("yesterdayDisp", count(Figures.sum(before, "dispatch")));
            reply.addProperty("todayUnSign", count(dispatch - sign));
            reply.addProperty("yesterdayProblemCount", count(Figures.sum(before, "problem")));
            reply.add("signRate", Json.number(dispatch > 0 ? sign / dispatch : 0));
            reply.addProperty("billNoIntercept", Json.lng(WaybillEndpoints.interceptCounts(call.store, todayOnly), "stopUnInterceptAmount"));
            reply.addProperty("unRealCount", WaybillEndpoints.noRealName(call.store).size());
            reply.addProperty("validCount", count(Figures.sum(rows, "validSign")));
            reply.addProperty("invalidCount", count(Figures.sum(rows, "invalidSign")));
            return reply;
        });
        router.post("/gw/zcjb/homePage", call -> {
            Store.Session session = call.session();
            JsonObject reply = Envelopes.biz(null);
            reply.addProperty("yesterdayOut", count(customerOut(call.store, session, call.store.today().minusDays(1))));
            // today's parcels waiting to be picked up: the total row of the wait-take screen it opens
            JsonObject waitTake = WaybillEndpoints.waitTakeExpress(call.store, call.store.today(), true);
            reply.addProperty("waitCollect", String.valueOf(Json.lng(Json.objects(waitTake, "voList").get(0), "waitCollectCount")));
            return reply;
        });
        router.post("/q9web/zcjb/searchEndSendShouldArrive", call -> arrivalPorts(call, "arrival"));
        router.post("/q9web/zcjb/searchEndSendArrivalUnDisp", call -> arrivalPorts(call, "undispatched"));
        router.post("/best-eye/site_index_score/query_score_byday", call -> {
            call.session();
            LocalDate day = Figures.parseDay(Json.str(call.jsonObject(), "queryDate"));
            return indexes(call, day, day);
        });
        router.post("/best-eye/site_index_score/query_score", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            LocalDate first = Figures.parseDay(Json.str(req, "queryYear") + "-" + Json.str(req, "queryMonth"));
            return indexes(call, first, first == null ? null : first.plusMonths(1).minusDays(1));
        });
        // the push client id of the signed-in user, so a push can reach the device
        router.get("/gw/messagePush/bindCid", call -> {
            Store.Session session = call.session();
            call.store.section("home").getAsJsonObject("pushClients").addProperty(Json.str(session.user, "login"), call.query("cid"));
            return Envelopes.biz(null);
        });
        router.post("/s9/zcjb/getAccountBalance", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            List<JsonObject> accounts = new ArrayList<>();
            for (JsonObject a : call.store.table("home", "accounts")) {
                if (Json.str(req, "ownerType").isEmpty() || Json.str(req, "ownerType").equals(Json.str(a, "ownerType"))) {
                    accounts.add(a);
                }
            }
            int limit = req.has("limit") ? (int) Json.num(req, "limit") : 50;
            int offset = (int) Json.num(req, "offset");
            List<JsonObject> rows = limit < 1 ? accounts : Figures.page(accounts, offset / limit + 1, limit);
            return Envelopes.biz(Json.obj("rows", rows, "total", accounts.size()));
        });
        router.get("/web/billTrace", this::billTrace);
    }

    /** ArrivalPortResModel: voList of the batches of that kind scanned inside the request's window. */
    private Object arrivalPorts(Call call, String kind) {
        call.session();
        JsonObject req = call.jsonObject();
        LocalDate from = Figures.parseDay(Json.str(req, "startTime"));
        LocalDate to = Figures.parseDay(Json.str(req, "endTime"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : call.store.table("home", "arrivalPorts")) {
            LocalDate day = Figures.parseDay(Json.str(p, "scanDate"));
            if (!kind.equals(Json.str(p, "kind")) || day == null || (from != null && day.isBefore(from)) || (to != null && day.isAfter(to))) {
                continue;
            }
            String date = Json.str(p, "scanDate");
            list.add(Json.obj("siteId", Json.lng(p, "siteId"), "siteName", Json.str(p, "siteName"),
                    "dispBatch", Json.str(p, "dispBatch"), "arriveEndTime", date + " " + Json.str(p, "arriveEndTime"),
                    "scanStartTime", date + " " + Json.str(p, "scanStartTime"),
                    "scanEndTime", date + " " + Json.str(p, "scanEndTime"), "count", Json.lng(p, "count")));
        }
        JsonObject reply = Envelopes.biz(null);
        reply.add("voList", Json.array(list));
        return reply;
    }

    /**
     * IndexesResModel: each index rule of the "home" section rated over the days from..to: the
     * rate of its field over its base against the target gives the score (full when reached, in
     * proportion otherwise). totalScore and siteRank are -1 when those days have no figures.
     */
    private Object indexes(Call call, LocalDate from, LocalDate to) {
        Store.Session session = call.session();
        List<JsonObject> rows = from == null ? new ArrayList<>()
                : Figures.rows(call.store, "courierDaily", from, to, "courier", session.courierCode());
        List<JsonObject> items = new ArrayList<>();
        double total = 0;
        if (!rows.isEmpty()) {
            for (JsonObject rule : call.store.table("home", "indexes")) {
                double base = Figures.sum(rows, Json.str(rule, "base"));
                double rate = base > 0 ? Figures.sum(rows, Json.str(rule, "field")) / base : 0;
                double target = Json.num(rule, "target");
                double full = Json.num(rule, "totalScore");
                boolean lower = Json.bool(rule, "lowerIsBetter");
                boolean reached = lower ? rate <= target : rate >= target;
                double score = reached ? full : lower ? (rate > 0 ? full * target / rate : full) : (target > 0 ? full * rate / target : 0);
                score = Math.round(score * 10) / 10.0;
                total += score;
                items.add(Json.obj("indexType", Json.str(rule, "indexType"), "score", score, "totalScore", (long) full,
                        "reachCircumstances", String.format("%.2f%%%s", rate * 100, reached ? " 达标" : " 未达标")));
            }
        }
        boolean empty = items.isEmpty();
        return Envelopes.biz(Json.obj("siteIndexs", items, "totalScore", empty ? -1 : Math.round(total * 10) / 10.0,
                "siteRank", empty ? -1 : Json.lng(call.store.section("home"), "siteRank")));
    }

    /** The trace of a bill code, newest event first, as a plain page. */
    private Object billTrace(Call call) {
        if (call.store.sessionByToken(call.query("token")) == null) {
            return Reply.html("快件查询", "登录已失效，请重新登录");
        }
        String billCode = call.query("billCode").trim();
        JsonObject trace = null;
        for (JsonObject t : call.store.table("home", "traces")) {
            if (Json.str(t, "billCode").equals(billCode)) {
                trace = t;
            }
        }
        if (trace == null) {
            return Reply.html("运单号 " + billCode, "未查询到该运单的物流轨迹");
        }
        List<JsonObject> events = Json.objects(trace, "events");
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>运单号 ")
                .append(escape(billCode)).append("</title></head><body><h3>运单号 ").append(escape(billCode)).append("</h3><ul>");
        for (int i = events.size() - 1; i >= 0; i--) {
            JsonObject e = events.get(i);
            html.append("<li>").append(escape(Json.str(e, "date") + " " + Json.str(e, "time"))).append(" ")
                    .append(escape(Json.str(e, "desc"))).append("</li>");
        }
        html.append("</ul></body></html>");
        return new Reply(200, "text/html;charset=UTF-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static List<JsonObject> courierRows(Store store, Store.Session session, LocalDate day) {
        return Figures.rows(store, "courierDaily", day, day, "courier", session.courierCode());
    }

    /** Outbound pieces of the customers (a courier: his own customers) on a day. */
    private static double customerOut(Store store, Store.Session session, LocalDate day) {
        String courier = session.courierCode();
        double out = 0;
        for (JsonObject row : Figures.rows(store, "customerDaily", day, day, null, null)) {
            JsonObject customer = store.find("customers", "code", Json.str(row, "customer"));
            if (courier == null || courier.isEmpty() || (customer != null && courier.equals(Json.str(customer, "courier")))) {
                out += Json.num(row, "out");
            }
        }
        return out;
    }

    private static String count(double value) {
        return String.valueOf(Math.round(value));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
