package com.ixvoro.android.stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the gateway calls of the screens that stand only under zcjb/view
 * (service/api/ViewOnlyApi): customer and site output, site and courier checks, bill trace, real-name
 * records, arrivals, illegal use, unsigned bills, site comparison, customer bills, pay-time type,
 * reconciliation and the electronic-sheet balance by owner. Figures come from the daily tables and
 * the "viewOnly" section: bills, real-name records and pay-time types; the customers' sent bills
 * (destination province and weight), illegal uses of bill codes, the centre's arrivals and the
 * signed bills' sign times, counted for the requested dates. The site comparison counts the
 * second-level sites of the "operation" section as OperationEndpoints does.
 */
public final class ViewOnlyEndpoints implements Endpoints {

    @Override
    public void register(Router router) {
        router.post("/gw/outCount/searchCusOutList", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            LocalDate from = Figures.parseDay(Json.str(req, "beginDate"));
            LocalDate to = Figures.parseDay(Json.str(req, "endDate"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : call.store.table("customers")) {
                List<JsonObject> bills = outBills(call.store, from, to, Json.str(c, "code"));
                list.add(Json.obj("cusCode", Json.str(c, "code"), "cusName", Json.str(c, "name"), "sendNum", bills.size(),
                        "provinceCount", perDest(bills).size(), "avgWeight", avgWeight(bills)));
            }
            int page = Math.max(1, (int) Json.num(req, "page"));
            int size = Math.max(1, (int) Json.num(req, "pageSize"));
            JsonObject resp = Envelopes.biz(Figures.page(list, page, size));
            resp.addProperty("totalPage", (list.size() + size - 1) / size);
            resp.addProperty("total", list.size());
            return resp;
        });
        router.post("/gw/outCount/searchCusDestRatio", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            JsonObject c = call.store.find("customers", "code", Json.str(req, "cusCode"));
            if (c == null) {
                return Envelopes.bizFail("40400", "客户不存在");
            }
            List<JsonObject> bills = outBills(call.store, Figures.parseDay(Json.str(req, "beginDate")),
                    Figures.parseDay(Json.str(req, "endDate")), Json.str(c, "code"));
            List<Map.Entry<String, Integer>> dests = new ArrayList<>(perDest(bills).entrySet());
            dests.sort((a, b) -> b.getValue() - a.getValue());
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, Integer> d : dests) {
                // ratio is a percentage (the app shows it with "%")
                list.add(Json.obj("dest", d.getKey(), "ratio", Math.round(d.getValue() * 1000.0 / bills.size()) / 10.0,
                        "quantity", d.getValue()));
            }
            return Envelopes.biz(Json.obj("cusCode", Json.str(c, "code"), "cusName", Json.str(c, "name"), "sendNum", bills.size(),
                    "provinceCount", dests.size(), "dataList", list));
        });
        router.post("/gw/outCount/searchCusWeightRatio", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            JsonObject c = call.store.find("customers", "code", Json.str(req, "cusCode"));
            if (c == null) {
                return Envelopes.bizFail("40400", "客户不存在");
            }
            List<JsonObject> bills = outBills(call.store, Figures.parseDay(Json.str(req, "beginDate")),
                    Figures.parseDay(Json.str(req, "endDate")), Json.str(c, "code"));
            // percent is a fraction (the app shows it times 100)
            String[] ranges = {"0kg~0.5kg", "0.5kg~3kg", "3kg以上"};
            double[] bounds = {0, 0.5, 3, Double.MAX_VALUE};
            List<JsonObject> list = new ArrayList<>();
            for (int i = 0; i < ranges.length; i++) {
                int n = inWeight(bills, bounds[i], bounds[i + 1]).size();
                list.add(Json.obj("weightInterval", ranges[i], "percent", bills.isEmpty() ? 0 : Math.round(n * 10000.0 / bills.size()) / 10000.0,
                        "sendNum", n));
            }
            return Envelopes.biz(Json.obj("cusName", Json.str(c, "name"), "sendNum", bills.size(),
                    "avgWeight", avgWeight(bills), "dataList", list));
        });
        router.post("/gw/outCount/searchSiteWeightOut", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            LocalDate from = Figures.parseDay(Json.str(req, "beginDate"));
            LocalDate to = Figures.parseDay(Json.str(req, "endDate"));
            // the bills of the weight range and destination province asked for (none: all provinces)
            String province = Json.str(req, "signProvince");
            List<JsonObject> bills = new ArrayList<>();
            for (JsonObject b : inWeight(outBills(call.store, from, to, null), Json.num(req, "beginWeight"), Json.num(req, "endWeight"))) {
                if (province.isEmpty() || province.equals(Json.str(b, "dest"))) {
                    bills.add(b);
                }
            }
            List<JsonObject> list = new ArrayList<>();
            // One entry a day from beginDate on: the screen reads the day of month as the index.
            for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
                List<JsonObject> sent = Figures.dated(bills, day, day);
                list.add(Json.obj("sendDate", day.toString(), "sendNum", sent.size(), "avgWeight", avgWeight(sent)));
            }
            return Envelopes.biz(list);
        });
        router.post("/gw/zcjb/siteCheck/searchSiteSign", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            LocalDate from = Figures.parseDay(Json.str(req, "begintime"));
            LocalDate to = Figures.parseDay(Json.str(req, "endtime"));
            // From four days before begintime on: a day's timeFourSignRate is the mean of the rates of the
            // four days before it, a day without dispatches counting 0 (as its timeSignRate does).
            List<JsonObject> rows = Figures.rows(call.store, "courierDaily", from.minusDays(4), to, "courier", null);
            Map<String, Double> dispatch = Figures.perDay(rows, "dispatch");
            Map<String, Double> sign = Figures.perDay(rows, "sign");
            List<JsonObject> list = new ArrayList<>();
            // One entry a day from begintime on: the screen reads the day of month as the index.
            for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
                double d = dispatch.getOrDefault(day.toString(), 0.0);
                double s = sign.getOrDefault(day.toString(), 0.0);
                double four = 0;
                for (int back = 1; back <= 4; back++) {
                    four += signRate(dispatch, sign, day.minusDays(back));
                }
                list.add(Json.obj("dateTime", day.toString(), "dispatchNum", (int) d, "signNum", (int) s,
                        "timeAverage", signHours(call.store, day, day, null),
                        "timeSignRate", round(signRate(dispatch, sign, day)), "timeFourSignRate", round(four / 4)));
            }
            return Envelopes.biz(list);
        });
        router.post("/gw/zcjb/siteCheck/searchCourierSign", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            LocalDate from = Figures.parseDay(Json.str(req, "begintime"));
            LocalDate to = Figures.parseDay(Json.str(req, "endtime"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : call.store.table("couriers")) {
                List<JsonObject> rows = Figures.rows(call.store, "courierDaily", from, to, "courier", Json.str(c, "employeeCode"));
                double d = Figures.sum(rows, "dispatch");
                double s = Figures.sum(rows, "sign");
                list.add(Json.obj("employeecode", Json.str(c, "employeeCode"), "employeename", Json.str(c, "name"),
                        "employeeid", Json.lng(c, "id"), "signaveragetime", signHours(call.store, from, to, Json.str(c, "employeeCode")),
                        "timesignrate", d == 0 ? 0 : round(s / d),
                        "timesigntotal", s, "dispatchtotal", d));
            }
            JsonObject site = call.store.site();
            return Envelopes.biz(Json.obj("sitecode", Json.str(site, "siteCode"), "sitename", Json.str(site, "siteName"),
                    "usersigndatalist", list));
        });
        router.post("/gw/zcjb/siteCheck/searchCourierSignByDay", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            JsonObject c = call.store.find("couriers", "employeeCode", Json.str(req, "employeecode"));
            LocalDate from = Figures.parseDay(Json.str(req, "begintime"));
            LocalDate to = Figures.parseDay(Json.str(req, "endtime"));
            List<JsonObject> rows = Figures.rows(call.store, "courierDaily", from, to, "courier", Json.str(req, "employeecode"));
            Map<String, Double> dispatch = Figures.perDay(rows, "dispatch");
            Map<String, Double> sign = Figures.perDay(rows, "sign");
            List<JsonObject> list = new ArrayList<>();
            // One entry a day from begintime on: the screen reads the day of month as the index.
            for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
                double d = dispatch.getOrDefault(day.toString(), 0.0);
                double s = sign.getOrDefault(day.toString(), 0.0);
                list.add(Json.obj("name", c == null ? "" : Json.str(c, "name"), "dispatchNum", (int) d, "signNum", (int) s,
                        "signPercent", d == 0 ? 0 : round(s * 100 / d), "timeAverage", signHours(call.store, day, day, Json.str(req, "employeecode")),
                        "dateTime", day.toString()));
            }
            return Envelopes.biz(list);
        });
        router.post("/gw/bill/trace", call -> {
            call.session();
            JsonObject bill = bill(call, Json.str(call.jsonObject(), "billCode"));
            return bill == null ? Envelopes.bizFail("40400", "未查到该运单") : Envelopes.biz(Json.obj(
                    "billInfo", bill.get("billInfo"), "billTrack", bill.get("billTrack")));
        });
        router.post("/gw/realName/searchRecords", call -> {
            call.session();
            List<String> codes = Json.strings(call.jsonObject(), "billCodeList");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : call.store.table("viewOnly", "realNameRecords")) {
                if (codes.isEmpty() || codes.contains(Json.str(r, "billcode"))) {
                    list.add(r);
                }
            }
            return Envelopes.biz(list);
        });
        router.post("/q9web/zcjb/searchSiteArrive", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            LocalDate from = Figures.parseDay(Json.str(req, "fromtime"));
            LocalDate to = Figures.parseDay(Json.str(req, "totime"));
            List<JsonObject> rows = Figures.rows(call.store, "siteDaily", from, to, null, null);
            List<JsonObject> centre = Figures.dated(call.store.table("viewOnly", "centreArrivals"), from, to);
            // One entry a day from fromtime on in both lines: the chart reads them by position.
            List<JsonObject> site = new ArrayList<>();
            List<JsonObject> center = new ArrayList<>();
            for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
                site.add(Json.obj("signObjName", day.toString(), "signCount", Figures.sum(Figures.dated(rows, day, day), "arrival")));
                center.add(Json.obj("signObjName", day.toString(), "signCount", Figures.sum(Figures.dated(centre, day, day), "arrival")));
            }
            return Envelopes.biz(Json.obj("siteArriveAmount", String.valueOf((long) Figures.sum(rows, "arrival")), "centerArriveAmount",
                    String.valueOf((long) Figures.sum(centre, "arrival")), "siteArriveDetail", site, "centerArriveDetail", center));
        });
        router.post("/q9web/zcjb/searchIllegalUsed", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            return Envelopes.biz(illegal(call, Figures.parseDay(Json.str(req, "fromtime")), Figures.parseDay(Json.str(req, "totime"))));
        });
        router.post("/q9web/zcjb/searchIllegalCount", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            return Envelopes.biz(illegal(call, Figures.parseDay(Json.str(req, "startTime")), Figures.parseDay(Json.str(req, "endTime"))));
        });
        router.post("/q9web/zcjb/searchIllegalUsedBills", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            List<String> bills = new ArrayList<>();
            for (JsonObject u : Figures.dated(call.store.table("viewOnly", "illegalUses"), Figures.parseDay(Json.str(req, "startdate")),
                    Figures.parseDay(Json.str(req, "enddate")))) {
                if (Json.num(u, "type") == Json.num(req, "querytype")) {
                    bills.add(Json.str(u, "billCode"));
                }
            }
            int size = Math.max(1, (int) Json.num(req, "objectsperpage"));
            JsonObject resp = Envelopes.biz(Figures.page(bills, Math.max(1, (int) Json.num(req, "pagenumber")), size));
            resp.addProperty("totalPage", (bills.size() + size - 1) / size);
            resp.addProperty("total", bills.size());
            return resp;
        });
        router.post("/q9web/zcjb/searchUnSignBills", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            JsonObject site = call.store.site();
            LocalDate from = Figures.parseDay(Json.str(req, "fromTime"));
            LocalDate to = Figures.parseDay(Json.str(req, "toTime"));
            long arrived = Math.round(Figures.sum(Figures.rows(call.store, "siteDaily", from, to, null, null), "arrival"));
            // Counted per day, each day's bills by their age: 1 the range's last day, 2 the day before, 3 earlier days.
            long[] unsigned = new long[3];
            long[] undispatched = new long[3];
            for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
                int age = (int) Math.min(2, ChronoUnit.DAYS.between(day, to));
                long[] counts = unsigned(call.store, day, day);
                unsigned[age] += counts[0];
                undispatched[age] += counts[1];
            }
            return Envelopes.biz(Json.obj("infolist", java.util.Collections.singletonList(Json.obj(
                    "sitecode", Json.str(site, "siteCode"), "unsigncount", unsigned[0] + unsigned[1] + unsigned[2],
                    "shouldsendcount", arrived,
                    "arrivalundispatchcount1", undispatched[0], "arrivalundispatchcount2", undispatched[1],
                    "arrivalundispatchcount3", undispatched[2],
                    "dispatchunsigncount1", unsigned[0], "dispatchunsigncount2", unsigned[1],
                    "dispatchunsigncount3", unsigned[2]))));
        });
        router.post("/q9web/zcjb/searchUnsign", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            LocalDate day = Figures.parseDay(Json.str(req, "snapshotDate"));
            long[] counts = unsigned(call.store, day, day);
            long[] total = unsigned(call.store, Figures.parseDay(Json.str(req, "startCreatedDate")), day);
            return Envelopes.biz(Json.obj("dispatchCount", counts[0], "unDispatchCount", counts[1],
                    "totalDispatchCount", total[0], "totalUnDispatchCount", total[1]));
        });
        router.post("/gw/outCount/searchSiteCompare", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            LocalDate from = Figures.parseDay(Json.str(req, "fromtime"));
            LocalDate to = Figures.parseDay(Json.str(req, "totime"));
            // The site and its second-level sites, by the ids the sites page lists them with (the app
            // keeps the chosen ones), each counted as that page counts it: searchdatetype 1 the
            // outbound bills of its couriers' customers, 2 and 3 its couriers' valid signs, else
            // their dispatches; a point a day, the percent of all the sites' count.
            int type = (int) Json.num(req, "searchdatetype");
            String field = type == 1 ? "out" : type == 2 || type == 3 ? "validSign" : "dispatch";
            List<JsonObject> customerRows = Figures.rows(call.store, "customerDaily", from, to, "customer", null);
            List<JsonObject> courierRows = Figures.rows(call.store, "courierDaily", from, to, "courier", null);
            List<JsonObject> list = new ArrayList<>();
            double total = 0;
            for (Map.Entry<JsonObject, List<String>> g : OperationEndpoints.siteGroups(call).entrySet()) {
                List<JsonObject> rows = type == 1 ? OperationEndpoints.ofCustomersOf(call, customerRows, g.getValue())
                        : OperationEndpoints.ofCouriers(courierRows, g.getValue());
                Map<String, Double> perDay = Figures.perDay(rows, field);
                List<JsonObject> chart = new ArrayList<>();
                for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
                    chart.add(Json.obj("signObjName", day.toString(), "signCount", perDay.getOrDefault(day.toString(), 0.0)));
                }
                long num = Math.round(Figures.sum(rows, field));
                total += num;
                list.add(Json.obj("siteCode", String.valueOf(Json.lng(g.getKey(), "id")), "siteName", Json.str(g.getKey(), "siteName"), "num", num,
                        "chartUIBeanList", chart));
            }
            for (JsonObject site : list) {
                site.addProperty("percent", total == 0 ? 0 : Math.round(Json.num(site, "num") * 1000 / total) / 10.0);
            }
            return Envelopes.biz(list);
        });
        router.post("/gw/outCount/searchCusBills", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            String customer = Json.str(req, "customercode");
            String code = Json.str(req, "billcode");
            LocalDate from = Figures.parseDay(Json.str(req, "fromtime"));
            LocalDate to = Figures.parseDay(Json.str(req, "totime"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : call.store.table("viewOnly", "bills")) {
                JsonObject row = customerBill(b);
                LocalDate sent = Figures.parseDay(Json.str(row, "sendDate"));
                if ((customer.isEmpty() || customer.equals(Json.str(b, "customerCode")))
                        && (code.isEmpty() || Json.str(b, "billCode").contains(code))
                        && (from == null || !sent.isBefore(from)) && (to == null || !sent.isAfter(to))) {
                    row.addProperty("id", Json.str(b, "billCode"));
                    row.addProperty("customerCode", Json.str(b, "customerCode"));
                    list.add(row);
                }
            }
            int size = Math.max(1, (int) Json.num(req, "objectsperpage"));
            JsonObject resp = Envelopes.biz(Figures.page(list, Math.max(1, (int) Json.num(req, "pagenumber")), size));
            resp.addProperty("totalPage", (list.size() + size - 1) / size);
            resp.addProperty("total", list.size());
            return resp;
        });
        router.post("/gw/outCount/searchCusSendReport", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            List<String> customers = Json.strings(req, "customercodelist");
            LocalDate from = Figures.parseDay(Json.str(req, "fromtime"));
            LocalDate to = Figures.parseDay(Json.str(req, "totime"));
            List<JsonObject> rows = Figures.rows(call.store, "customerDaily", from, to, "customer", customers.isEmpty() ? null : customers.get(0));
            Map<String, Double> out = Figures.perDay(rows, "out");
            // Every day of the range, 0 where none went out: the app counts the days by position.
            List<JsonObject> list = new ArrayList<>();
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                list.add(Json.obj("signObjName", Figures.day(d), "signCount", out.getOrDefault(Figures.day(d), 0.0)));
            }
            return Envelopes.biz(Json.obj("list", list, "totalOfMonth", (long) Figures.sum(rows, "out")));
        });
        router.post("/s9/zcjb/getPayTimeType", call -> {
            call.session();
            return Envelopes.biz(payTime(call).get("payTimeType"));
        });
        router.post("/s9/zcjb/setPayTimeType", call -> {
            call.session();
            int type = (int) Json.num(call.jsonObject(), "paytimetype");
            if (type != 1 && type != 2) {
                return Envelopes.bizFail("40000", "结算方式只能是日结或月结");
            }
            JsonObject row = payTime(call);
            row.addProperty("payTimeType", type);
            return Envelopes.biz(type);
        });
        router.post("/s9/zcjb/reconciliation/query", call -> {
            call.session();
            JsonObject b = bill(call, Json.str(call.jsonObject(), "code"));
            if (b == null) {
                return Envelopes.bizFail("40400", "未查到该单号");
            }
            JsonObject row = customerBill(b);
            // A bill not signed yet is not reconciled: refused with the reason, as an unknown code is.
            if (Json.str(row, "signTime").isEmpty()) {
                return Envelopes.bizFail("40000", "该单号尚未签收，不能对账");
            }
            // Recorded when first sent, signed when signed (epoch milliseconds, as the app's Joda reads them).
            JsonObject r = b.getAsJsonObject("reconciliation").deepCopy();
            r.addProperty("recordTime", Figures.millis(Json.str(row, "firstSendTime")));
            r.addProperty("signTime", Figures.millis(Json.str(row, "signTime")));
            return Envelopes.biz(r);
        });
        router.post("/s9/zcjb/reconciliation/searchCustomer", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            LocalDate from = Figures.parseDay(Json.str(req, "beginDate"));
            LocalDate to = Figures.parseDay(Json.str(req, "endDate"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : call.store.table("customers")) {
                int count = 0;
                double money = 0;
                for (JsonObject b : call.store.table("viewOnly", "bills")) {
                    LocalDate sent = Figures.parseDay(Json.str(customerBill(b), "sendDate"));
                    if (Json.str(c, "code").equals(Json.str(b, "customerCode"))
                            && (from == null || !sent.isBefore(from)) && (to == null || !sent.isAfter(to))) {
                        count++;
                        money += Json.num(b.getAsJsonObject("reconciliation"), "fee");
                    }
                }
                list.add(Json.obj("cusName", Json.str(c, "name"), "cusId", Json.lng(c, "id"), "outCount", count, "money", round(money)));
            }
            JsonObject resp = Envelopes.biz(list);
            resp.addProperty("total", list.size());
            return resp;
        });
        router.get("/q9web/zcjb/searchSiteBillCodeByType", call -> {
            call.session();
            // the site's own (55) sheets left with each second site, courier or customer, as the
            // electronic-sheet screens hold them (waybills.sheetHolders)
            String type = call.query("type");
            int userType = "employee".equals(type) ? 2 : "customer".equals(type) ? 3 : 1;
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject h : call.store.table("waybills", "sheetHolders")) {
                if (Json.num(h, "userType") == userType && "OWN".equals(Json.str(h, "platform"))) {
                    items.add(Json.obj("name", Json.str(h, "useName"), "remainNum", Json.lng(h, "remainBillNumber")));
                }
            }
            JsonObject resp = Envelopes.biz(null);
            resp.add("voList", Json.array(items));
            return resp;
        });
    }

    /** A customer's sent bills ("outBills") of from..to; every customer's for null. */
    private static List<JsonObject> outBills(Store store, LocalDate from, LocalDate to, String customer) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : Figures.dated(store.table("viewOnly", "outBills"), from, to)) {
            if (customer == null || customer.equals(Json.str(b, "customer"))) {
                list.add(b);
            }
        }
        return list;
    }

    /** The bills over min and up to max kilograms. */
    private static List<JsonObject> inWeight(List<JsonObject> bills, double min, double max) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : bills) {
            if (Json.num(b, "weight") > min && Json.num(b, "weight") <= max) {
                list.add(b);
            }
        }
        return list;
    }

    /** The bills per destination province, in the order met. */
    private static Map<String, Integer> perDest(List<JsonObject> bills) {
        Map<String, Integer> map = new LinkedHashMap<>();
        for (JsonObject b : bills) {
            map.merge(Json.str(b, "dest"), 1, Integer::sum);
        }
        return map;
    }

    private static double avgWeight(List<JsonObject> bills) {
        return bills.isEmpty() ? 0 : round(Figures.sum(bills, "weight") / bills.size());
    }

    /**
     * The bills of from..to not signed: dispatched and not signed (courierDaily dispatch - sign) and
     * arrived and not dispatched (siteDaily arrival - courierDaily dispatch).
     */
    private static long[] unsigned(Store store, LocalDate from, LocalDate to) {
        List<JsonObject> rows = Figures.rows(store, "courierDaily", from, to, "courier", null);
        long dispatched = Math.round(Figures.sum(rows, "dispatch"));
        long arrived = Math.round(Figures.sum(Figures.rows(store, "siteDaily", from, to, null, null), "arrival"));
        return new long[]{dispatched - Math.round(Figures.sum(rows, "sign")), Math.max(0, arrived - dispatched)};
    }

    /** A day's signs per 100 dispatches (per-day sums of courierDaily); 0 when none was dispatched. */
    private static double signRate(Map<String, Double> dispatch, Map<String, Double> sign, LocalDate day) {
        double d = dispatch.getOrDefault(day.toString(), 0.0);
        return d == 0 ? 0 : sign.getOrDefault(day.toString(), 0.0) * 100 / d;
    }

    /** Mean hours from dispatch to sign of the signed bills ("signTimes") of from..to, one courier's or all; 0 without any. */
    private static double signHours(Store store, LocalDate from, LocalDate to, String courier) {
        List<JsonObject> signed = new ArrayList<>();
        for (JsonObject t : Figures.dated(store.table("viewOnly", "signTimes"), from, to)) {
            if (courier == null || courier.equals(Json.str(t, "courier"))) {
                signed.add(t);
            }
        }
        return signed.isEmpty() ? 0 : round(Figures.sum(signed, "hours") / signed.size());
    }

    /** The illegal uses ("illegalUses") of from..to per type as the app's query types: 0 embezzled, 1 embezzle, 2 unused. */
    private static JsonObject illegal(Call call, LocalDate from, LocalDate to) {
        List<JsonObject> uses = Figures.dated(call.store.table("viewOnly", "illegalUses"), from, to);
        List<List<JsonObject>> details = new ArrayList<>();
        long[] amounts = new long[3];
        for (int type = 0; type < 3; type++) {
            List<JsonObject> detail = new ArrayList<>();
            // One entry a day from the first day on: the chart reads them by position.
            for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
                long n = 0;
                for (JsonObject u : Figures.dated(uses, day, day)) {
                    n += Json.num(u, "type") == type ? 1 : 0;
                }
                amounts[type] += n;
                detail.add(Json.obj("signObjName", day.toString(), "signCount", n));
            }
            details.add(detail);
        }
        return Json.obj("embezzleAmount", String.valueOf(amounts[1]), "embezzledAmount", String.valueOf(amounts[0]),
                "unusedAmount", String.valueOf(amounts[2]), "embezzleDetail", details.get(1), "embezzledDetail", details.get(0),
                "unusedDetail", details.get(2));
    }

    private static JsonObject bill(Call call, String code) {
        for (JsonObject b : call.store.table("viewOnly", "bills")) {
            if (Json.str(b, "billCode").equals(code)) {
                return b;
            }
        }
        return null;
    }

    /** A bill's customer view, its times moved so that it was first sent on its "sendDay". */
    private static JsonObject customerBill(JsonObject b) {
        JsonObject row = b.getAsJsonObject("customerBill").deepCopy();
        long shift = ChronoUnit.DAYS.between(Figures.parseDay(Json.str(row, "firstSendTime")),
                Figures.parseDay(Json.str(row, "sendDate")));
        for (String key : new String[]{"firstSendTime", "signTime", "lastUpdateTime"}) {
            String time = Json.str(row, key);
            if (!time.isEmpty()) {
                row.addProperty(key, Figures.day(Figures.parseDay(time).plusDays(shift)) + time.substring(10));
            }
        }
        return row;
    }

    private static JsonObject payTime(Call call) {
        String code = Json.str(call.jsonObject(), "customercode");
        for (JsonObject row : call.store.table("viewOnly", "payTimeTypes")) {
            if (code.equals(Json.str(row, "customerCode"))) {
                return row;
            }
        }
        JsonObject row = Json.obj("customerCode", code, "payTimeType", 2);
        call.store.table("viewOnly", "payTimeTypes").add(row);
        return row;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
