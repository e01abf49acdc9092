package com.ixvoro.android.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the gateway's electronic-waybill, real-name, sign-rate, wait-take, stop-send and
 * pickup-order calls (RequestService getElectronicSheetBigSite, getRemainBillNumber*,
 * checkRealNameInfo, createBillAccountDetails, searchBillAccountRecords, the real-name customer
 * lookup and relation, getTodaySignRate, getSheetCountStoreDetail, the want-send-best calls, and the
 * Kotlin repositories' sign-rate target, wait-take, no-real-name and intercept calls), from the
 * "waybills" section and the shared couriers, customers and daily tables.
 */
public final class WaybillEndpoints implements Endpoints {

    private static final String SECTION = "waybills";
    private static final String[] PLATFORMS = {"", "OWN", "CAINIAO", "PDD", "BYTE_DANCE"};
    private static final String[] PLATFORM_NAMES = {"", "示例快递", "菜鸟", "拼多多", "字节"};

    @Override
    public void register(Router router) {
        // electronic waybills
        router.get("/gw/MdRemain/bigSite", call -> {
            call.session();
            JsonObject reply = Envelopes.biz(null);
            reply.addProperty("data", Json.bool(call.store.section(SECTION), "bigSite"));
            return reply;
        });
        router.get("/gw/MdRemain/searchRemainBillNumber", call -> {
            call.session();
            String dataSource = call.query("dataSource");
            int type = (int) num(call.query("type"));
            String keyword = call.query("userName");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject h : holders(call.store)) {
                boolean platform = dataSource.isEmpty() ? "OWN".equals(Json.str(h, "platform")) && Json.lng(h, "userType") == type
                        : dataSource.equals(Json.str(h, "platform"));
                if (platform && (keyword.isEmpty() || Json.str(h, "useName").contains(keyword))) {
                    list.add(holderRow(h));
                }
            }
            int page = (int) Math.max(1, num(call.query("currentPage")));
            int size = (int) num(call.query("pageSize"));
            return counted(Figures.page(list, page, size), list.size());
        });
        router.get("/gw/MdRemain/searchCurrentRemainBillNumber", call -> {
            call.session();
            JsonObject site = call.store.site();
            long stock = Json.lng(stock(call.store), "OWN");
            return counted(List.of(Json.obj("platformTypeName", PLATFORM_NAMES[1], "remainBillNumber", stock,
                    "sumProvideNumber", stock, "userType", 0, "userId", Json.lng(site, "id"), "useName", Json.str(site, "siteName"))), 1);
        });
        router.get("/gw/MdRemain/searchRemainBillNumberById", call -> {
            call.session();
            String dataSource = call.query("dataSource");
            JsonObject h = holder(call.store, dataSource.isEmpty() ? "OWN" : dataSource, call.query("userId"),
                    dataSource.isEmpty() ? (int) num(call.query("type")) : 3);
            if (h == null) {
                return counted(new ArrayList<>(), 0);
            }
            return counted(List.of(holderRow(h)), 1);
        });
        router.post("/gw/MdRemain/haveRealInfo", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            return realNamed(call.store, Json.lng(req, "associatId"), Json.lng(req, "provideType"))
                    ? Envelopes.biz(null) : Envelopes.bizFail("50001", "请先实名认证");
        });
        router.post("/express-site/restful/restfulCustomerService/searchCustomerByPage", call -> {
            call.session();
            JsonObject site = call.store.site();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : call.store.table("customers")) {
                JsonObject courier = CustomerFinanceEndpoints.find(call.store.table("couriers"), "employeeCode", Json.str(c, "courier"));
                list.add(Json.obj("id", Json.lng(c, "id"), "cusCode", Json.str(c, "code"), "cusName", Json.str(c, "name"),
                        "cusFullName", Json.str(c, "name"), "cusAddress", Json.str(c, "address"), "cusOwnerSiteId", Json.lng(site, "id"),
                        "cusOwnerSiteName", Json.str(site, "siteName"), "cusOperationEmployeeId", Json.lng(courier, "id"),
                        "cusOperationEmployeeName", Json.str(courier, "name"), "cusOperationEmployeeCode", Json.str(courier, "employeeCode"),
                        "isStopped", false, "isRealName", realNamed(call.store, Json.lng(c, "id"), 3)));
            }
            JsonObject reply = Envelopes.biz(null);
            reply.add("voList", Json.array(list));
            return reply;
        });
        router.post("/gw/MdRemain/submitRelationInfo", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            if (Json.str(req, "customerId").isEmpty()) {
                return Envelopes.bizFail("40001", "请选择客户");
            }
            List<JsonObject> links = call.store.table(SECTION, "realNameLinks");
            links.removeIf(l -> Json.lng(l, "associatId") == Json.lng(req, "associatId")
                    && Json.lng(l, "provideType") == (long) num(Json.str(req, "provideType")));
            links.add(Json.obj("associatId", Json.lng(req, "associatId"), "provideType", (long) num(Json.str(req, "provideType")),
                    "customerId", Json.str(req, "customerId"), "employeeId", Json.str(req, "employeeId")));
            return Envelopes.biz(null);
        });
        router.post("/express-md/restful/restfulBillAccountDetailService/createBillAccountDetails", call -> {
            call.session();
            JsonElement body = call.json();
            List<JsonObject> results = new ArrayList<>();
            if (body.isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray()) {
                    if (e.isJsonObject()) {
                        results.add(moveSheets(call.store, e.getAsJsonObject()));
                    }
                }
            }
            if (results.isEmpty()) {
                return Envelopes.bizFail("40001", "没有要处理的面单");
            }
            JsonObject reply = Envelopes.biz(null);
            reply.add("voList", Json.array(results));
            return reply;
        });
        router.post("/gw/MdRemain/searchBillAccountDetails", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            long detailType = Json.lng(req, "detailType");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : call.store.table(SECTION, "sheetRecords")) {
                long dt = Json.lng(r, "detailType");
                if (Json.lng(r, "useSiteId") == Json.lng(req, "userSiteId") && Json.lng(r, "platformTypeId") == Json.lng(req, "platformTypeId")
                        && (detailType == 0 || dt == detailType || dt == detailType + 3)) {
                    list.add(recordRow(call.store, r));
                }
            }
            list.sort(Comparator.comparingLong((JsonObject o) -> Json.lng(o, "createdTime")).reversed());
            return counted(Figures.page(list, (int) Json.lng(req, "currentPage"), (int) Json.lng(req, "pageSize")), list.size());
        });
        router.get("/q9web/zcjb/searchSiteBillCodeByShop", call -> {
            call.session();
            List<JsonObject> caiNiao = new ArrayList<>();
            List<JsonObject> pdd = new ArrayList<>();
            for (JsonObject h : holders(call.store)) {
                JsonObject row = Json.obj("shopName", Json.str(h, "shopName"), "shopCusName", Json.str(h, "cusName"),
                        "remainNum", Json.lng(h, "remainBillNumber"));
                if ("CAINIAO".equals(Json.str(h, "platform"))) {
                    caiNiao.add(row);
                } else if ("PDD".equals(Json.str(h, "platform"))) {
                    pdd.add(row);
                }
            }
            JsonObject reply = Envelopes.biz(null);
            reply.add("caiNiaoVoList", Json.array(caiNiao));
            reply.add("pddVoList", Json.array(pdd));
            return reply;
        });

        // today's sign rate per courier and its targets
        router.get("/q9web/zcjb/site/employee/sign/rate", call -> {
            call.session();
            LocalDate day = Figures.parseDay(call.query("endSendDate"));
            List<String> tabs = new ArrayList<>();
            tabs.add("全部");
            for (JsonObject c : call.store.table("couriers")) {
                if (!tabs.contains(Json.str(c, "area"))) {
                    tabs.add(Json.str(c, "area"));
                }
            }
            List<JsonObject> voList = new ArrayList<>();
            for (String tab : tabs) {
                List<JsonObject> employees = new ArrayList<>();
                double[] dispatch = {0};
                double[] signed = new double[6];
                for (JsonObject c : call.store.table("couriers")) {
                    if (!"全部".equals(tab) && !tab.equals(Json.str(c, "area"))) {
                        continue;
                    }
                    List<JsonObject> rows = Figures.rows(call.store, "courierDaily", day, day, "courier", Json.str(c, "employeeCode"));
                    double d = Figures.sum(rows, "dispatch");
                    double s = Figures.sum(rows, "sign");
                    JsonObject curve = CustomerFinanceEndpoints.find(call.store.table(SECTION, "signCurve"), "courier", Json.str(c, "employeeCode"));
                    double[] row = new double[6];
                    JsonArray shares = curve == null ? new JsonArray() : curve.getAsJsonArray("shares");
                    for (int i = 0; i < 6; i++) {
                        double share = i < shares.size() ? shares.get(i).getAsDouble() : 1;
                        row[i] = s * share;
                        signed[i] += row[i];
                    }
                    dispatch[0] += d;
                    employees.add(rates("employeeName", Json.str(c, "name"), row, d));
                }
                JsonObject vo = Json.obj("distribution", tab);
                vo.add("siteList", Json.array(List.of(rates("siteName", Json.str(call.store.site(), "siteName"), signed, dispatch[0]))));
                vo.add("employeeList", Json.array(employees));
                voList.add(vo);
            }
            JsonObject reply = Envelopes.biz(null);
            reply.add("message", new JsonArray());
            reply.add("tabList", Json.array(tabs));
            reply.add("voList", Json.array(voList));
            return reply;
        });
        router.get("/q9web/zcjb/searchSignRateTarget", call -> {
            call.session();
            JsonObject reply = Envelopes.biz(null);
            reply.add("vo", Json.child(call.store.section(SECTION), "signTargets").deepCopy());
            return reply;
        });
        router.post("/q9web/zcjb/saveSignRateTarget", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            JsonObject targets = Json.obj("fourteenSignTarget", Json.num(req, "fourteenSignTarget"),
                    "eighteenSignTarget", Json.num(req, "eighteenSignTarget"), "twentySignTarget", Json.num(req, "twentySignTarget"));
            for (String k : targets.keySet()) {
                double v = Json.num(targets, k);
                if (v < 0 || v > 100) {
                    return Envelopes.bizFail("40001", "目标签收率须在0到100之间");
                }
            }
            call.store.section(SECTION).add("signTargets", targets);
            return Envelopes.biz(null);
        });

        // today's dispatches without real name; stop-send interception
        router.post("/q9web/zcjb/dispatchDetail", call -> {
            call.session();
            List<JsonObject> list = noRealName(call.store);
            return Envelopes.biz(Json.obj("voListSize", list.size(), "voList", list));
        });
        router.post("/q9web/zcjb/search/intercepted/count", call -> {
            call.session();
            return Envelopes.biz(interceptCounts(call.store, call.jsonObject()));
        });
        router.post("/q9web/zcjb/search/intercepted/detail", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            boolean intercepted = "1".equals(Json.str(req, "interceptStatusCode"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject i : intercepts(call.store, req)) {
                if (Json.bool(i, "intercepted") == intercepted) {
                    list.add(Json.obj("billCode", Json.str(i, "billCode"), "provideSite", Json.str(i, "provideSite"),
                            "afterIntercepted", Json.str(i, "afterIntercepted"), "provideCusName", Json.str(i, "provideCusName"),
                            "recScanManName", Json.str(i, "recScanManName")));
                }
            }
            int size = (int) Json.lng(req, "pageSize");
            return Envelopes.biz(Figures.page(list, (int) Math.max(1, Json.lng(req, "currentPage")), size < 1 ? 20 : size));
        });

        // pickup orders: list by day and status, transfer to another site, assign a courier
        router.post("/q9taobao/restful/taoBaoBillInfo/searchSiteBills", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            LocalDate from = CustomerFinanceEndpoints.day(Json.lng(req, "createdTimeFrom"));
            LocalDate to = CustomerFinanceEndpoints.day(Json.lng(req, "createdTimeTo"));
            List<String> statuses = Json.strings(req, "internalStatusCodes");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : call.store.table(SECTION, "pickupOrders")) {
                LocalDate d = Figures.parseDay(Json.str(o, "date"));
                if (Json.str(call.store.site(), "siteCode").equals(Json.str(o, "site")) && d != null && !d.isBefore(from) && !d.isAfter(to)
                        && (statuses.isEmpty() || statuses.contains(Json.str(o, "internalStatusCode")))) {
                    list.add(orderRow(o));
                }
            }
            int page = (int) Math.max(1, Json.lng(req, "pageNumber"));
            JsonObject reply = Envelopes.biz(null);
            reply.add("voList", Json.array(Figures.page(list, page, 20)));
            return reply;
        });
        router.post("/q9web/q9/ordertaking/searchTransSiteForWebNew", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            String name = Json.str(req, "siteNameLike");
            String code = Json.str(req, "siteCodeLike");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject s : call.store.table(SECTION, "transSites")) {
                if ((name.isEmpty() || Json.str(s, "siteName").contains(name)) && (code.isEmpty() || Json.str(s, "siteCode").contains(code))) {
                    list.add(s.deepCopy());
                }
            }
            JsonObject reply = Envelopes.biz(null);
            reply.add("voList", Json.array(list));
            return reply;
        });
        router.post("/q9web/q9/ordertaking/transformBillsNew", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            JsonObject order = CustomerFinanceEndpoints.find(call.store.table(SECTION, "pickupOrders"), "id", Json.str(req, "id"));
            JsonObject target = null;
            for (JsonObject s : call.store.table(SECTION, "transSites")) {
                if (Json.str(s, "siteName").equals(Json.str(req, "udf8")) || Json.str(s, "siteCode").equals(Json.str(req, "udf8"))) {
                    target = s;
                }
            }
            if (order == null || target == null) {
                return Envelopes.bizFail("40404", order == null ? "订单不存在" : "请选择转单网点");
            }
            order.addProperty("site", Json.str(target, "siteCode"));
            return Envelopes.biz(null);
        });
        router.post("/q9web/q9/ordertaking/assignRecGoodsManNew", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            JsonObject order = CustomerFinanceEndpoints.find(call.store.table(SECTION, "pickupOrders"), "id", Json.str(req, "id"));
            JsonObject courier = CustomerFinanceEndpoints.find(call.store.table("couriers"), "id", Json.str(req, "recGoodsManId"));
            if (order == null || courier == null) {
                return Envelopes.bizFail("40404", order == null ? "订单不存在" : "请选择业务员");
            }
            order.addProperty("recGoodsManId", Json.lng(courier, "id"));
            order.addProperty("recGoodsManName", Json.str(courier, "name"));
            order.addProperty("internalStatusCode", "08");
            order.addProperty("internalStatusName", "已分配业务员");
            return Envelopes.biz(null);
        });
        router.get("/q9web/basis_data/employee?searchFullEmployeeVosBySiteId", call -> {
            call.session();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : call.store.table("couriers")) {
                list.add(Json.obj("id", Json.lng(c, "id"), "employeeCode", Json.str(c, "employeeCode"), "employeeName", Json.str(c, "name")));
            }
            JsonObject reply = Envelopes.biz(null);
            reply.add("voList", Json.array(list));
            return reply;
        });
    }

    /**
     * The wait-take screen (same path as the customers' output): each customer's parcels of the
     * day, with today's waiting parcels or, for an earlier day, the change against the same
     * weekday before; the first row is the total (its waitCollectCount is the home's 待揽收).
     */
    static JsonObject waitTakeExpress(Store store, LocalDate day, boolean today) {
        List<JsonObject> rows = new ArrayList<>();
        long total = 0;
        long totalWaiting = 0;
        for (JsonObject c : store.table("customers")) {
            String code = Json.str(c, "code");
            List<JsonObject> daily = Figures.rows(store, "customerDaily", day, day, "customer", code);
            long count = (long) Figures.sum(daily, "out");
            double weight = Figures.sum(daily, "weight");
            double before = Figures.sum(Figures.rows(store, "customerDaily", day.minusDays(7), day.minusDays(7), "customer", code), "out");
            long waiting = today ? Json.lng(CustomerFinanceEndpoints.find(store.table(SECTION, "waitTake"), "customer", code), "waiting") : 0;
            total += count;
            totalWaiting += waiting;
            rows.add(Json.obj("id", Json.lng(c, "id"), "name", Json.str(c, "name"), "count", count, "waitCollectCount", waiting,
                    "percent", before == 0 ? 0 : CustomerFinanceEndpoints.round((count - before) / before * 10000) / 10000,
                    "avgWeight", count == 0 ? 0 : CustomerFinanceEndpoints.round(weight / count)));
        }
        rows.sort(Comparator.comparingLong((JsonObject o) -> Json.lng(o, "waitCollectCount") + Json.lng(o, "count")).reversed());
        rows.add(0, Json.obj("id", -1, "name", "客户出件总量", "count", total, "waitCollectCount", totalWaiting, "percent", 0, "avgWeight", 0));
        JsonObject reply = Envelopes.biz(null);
        reply.addProperty("voListSize", rows.size());
        reply.add("voList", Json.array(rows));
        return reply;
    }

    private static double num(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<JsonObject> holders(Store store) {
        return store.table(SECTION, "sheetHolders");
    }

    private static JsonObject stock(Store store) {
        return Json.child(store.section(SECTION), "siteStock");
    }

    private static JsonObject holder(Store store, String platform, String userId, int userType) {
        for (JsonObject h : holders(store)) {
            if (platform.equals(Json.str(h, "platform")) && Json.str(h, "userId").equals(userId) && Json.lng(h, "userType") == userType) {
                return h;
            }
        }
        return null;
    }

    /** Today's dispatches without real name, as the no-real-name screen lists them (their count is the home's 今日未实名). */
    static List<JsonObject> noRealName(Store store) {
        String today = Figures.day(store.today());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : store.table(SECTION, "noRealName")) {
            String at = today + " " + Json.str(n, "recHour");
            list.add(Json.obj("billCode", Json.str(n, "billCode"), "recScanMan", Json.str(n, "recScanMan"),
                    "recSite", Json.str(n, "recSite"), "recSiteId", Json.lng(store.site(), "id"), "recDate", at,
                    "createdTime", at, "dataSource", Json.str(n, "dataSource"), "provideSite", Json.str(n, "recSite")));
        }
        return list;
    }

    /**
     * The stop-send screen's counts of the request's days: the stopped bills not yet intercepted
     * (stopUnInterceptAmount; today's is the home's 停送拦截) and those intercepted.
     */
    static JsonObject interceptCounts(Store store, JsonObject req) {
        long done = 0;
        long open = 0;
        for (JsonObject i : intercepts(store, req)) {
            if (Json.bool(i, "intercepted")) {
                done++;
            } else {
                open++;
            }
        }
        return Json.obj("stopUnInterceptAmount", open, "stopInterceptSuccessAmount", done);
    }

    /** The stopped bills imported from importDateFrom to importDateTo (epoch milliseconds, or yyyy-MM-dd as the home asks; either open when absent). */
    private static List<JsonObject> intercepts(Store store, JsonObject req) {
        return Figures.dated(store.table(SECTION, "intercepts"), Figures.parseDay(Json.str(req, "importDateFrom")),
                Figures.parseDay(Json.str(req, "importDateTo")));
    }

    private static JsonObject holderRow(JsonObject h) {
        JsonObject row = Json.obj("userType", Json.lng(h, "userType"), "userId", Json.lng(h, "userId"), "useName", Json.str(h, "useName"),
                "sumProvideNumber", Json.lng(h, "sumProvideNumber"), "remainBillNumber", Json.lng(h, "remainBillNumber"),
                "platformTypeName", PLATFORM_NAMES[platformId(Json.str(h, "platform"))]);
        if (h.has("cusId")) {
            row.addProperty("cusId", Json.lng(h, "cusId"));
            row.addProperty("cusCode", Json.str(h, "cusCode"));
            row.addProperty("cusName", Json.str(h, "cusName"));
        }
        return row;
    }

    private static int platformId(String platform) {
        for (int i = 1; i < PLATFORMS.length; i++) {
            if (PLATFORMS[i].equals(platform)) {
                return i;
            }
        }
        return 1;
    }

    private static JsonObject counted(List<JsonObject> list, long count) {
        JsonObject reply = Envelopes.biz(null);
        reply.addProperty("count", count);
        reply.add("voList", Json.array(list));
        return reply;
    }

    /** Couriers and second-level sites count as real-named; a customer needs a link. */
    private static boolean realNamed(Store store, long associatId, long provideType) {
        if (provideType != 3) {
            return true;
        }
        for (JsonObject l : store.table(SECTION, "realNameLinks")) {
            if (Json.lng(l, "associatId") == associatId && Json.lng(l, "provideType") == 3) {
                return true;
            }
        }
        return false;
    }

    /**
     * One dispatch (detail type 1 site, 2 customer, 3 courier) or recycle (4, 5, 6): sheets move
     * between the site's stock of the platform and the holder's; a count over what the giver holds
     * is refused.
     */
    private static JsonObject moveSheets(Store store, JsonObject req) {
        int detailType = (int) Json.lng(req, "detailType");
        int platformId = (int) Math.max(1, Math.min(4, Json.lng(req, "platformTypeId")));
        String platform = PLATFORMS[platformId];
        int userType = new int[]{0, 1, 3, 2, 1, 3, 2}[Math.max(0, Math.min(6, detailType))];
        long count = Json.lng(req, "billNumber");
        JsonObject result = Json.obj("platformTypeId", platformId, "platformTypeName", PLATFORM_NAMES[platformId],
                "detailType", detailType, "detailTypeName", Json.str(req, "detailTypeName"), "provideSiteId", Json.lng(req, "provideSiteId"),
                "provideSite", Json.str(req, "provideSite"), "useSiteId", Json.lng(req, "useSiteId"), "useSite", Json.str(req, "useSite"),
                "provideMan", Json.str(req, "provideMan"), "billNumber", count,
                "recordDate", System.currentTimeMillis());
        JsonObject h = holder(store, platform, Json.str(req, "useSiteId"), userType);
        JsonObject stock = stock(store);
        String refusal = null;
        if (userType == 0 || count <= 0) {
            refusal = "面单数量不正确";
        } else if (h == null && detailType > 3) {
            refusal = "该对象没有可回收的面单";
        } else if (detailType <= 3 && count > Json.lng(stock, platform)) {
            refusal = "发放数量超过网点库存（" + Json.lng(stock, platform) + "）";
        } else if (detailType > 3 && count > Json.lng(h, "remainBillNumber")) {
            refusal = "回收数量超过剩余面单（" + Json.lng(h, "remainBillNumber") + "）";
        }
        if (refusal != null) {
            result.addProperty("success", false);
            result.addProperty("message", refusal);
            return result;
        }
        if (h == null) {
            h = Json.obj("userType", userType, "userId", Json.lng(req, "useSiteId"), "useName", Json.str(req, "useSite"),
                    "platform", platform, "sumProvideNumber", 0, "remainBillNumber", 0);
            holders(store).add(h);
        }
        long sign = detailType <= 3 ? 1 : -1;
        stock.addProperty(platform, Json.lng(stock, platform) - sign * count);
        h.addProperty("remainBillNumber", Json.lng(h, "remainBillNumber") + sign * count);
        if (sign > 0) {
            h.addProperty("sumProvideNumber", Json.lng(h, "sumProvideNumber") + count);
        }
        store.table(SECTION, "sheetRecords").add(Json.obj("id", store.nextId(), "date", Figures.day(store.today()),
                "time", Figures.dateTime(java.time.LocalDateTime.now()), "detailType", detailType,
                "detailTypeName", Json.str(req, "detailTypeName"), "platformTypeId", platformId, "platformTypeName", PLATFORM_NAMES[platformId],
                "useSiteId", Json.lng(req, "useSiteId"), "useSite", Json.str(req, "useSite"), "billNumber", count,
                "provideMan", Json.str(req, "provideMan"), "reMark", Json.str(req, "reMark")));
        result.addProperty("success", true);
        result.addProperty("message", "");
        return result;
    }

    private static JsonObject recordRow(Store store, JsonObject r) {
        long time = Figures.millis(r.has("time") ? Json.str(r, "time") : Json.str(r, "date") + " 10:00:00");
        return Json.obj("id", Json.lng(r, "id"), "createdTime", time, "recordDate", time, "provideDate", time,
                "provideSite", Json.str(store.site(), "siteName"), "useSiteId", Json.lng(r, "useSiteId"), "useSite", Json.str(r, "useSite"),
                "billNumber", Json.lng(r, "billNumber"), "provideMan", Json.str(r, "provideMan"), "detailType", Json.lng(r, "detailType"),
                "detailTypeName", Json.str(r, "detailTypeName"), "platformTypeId", Json.lng(r, "platformTypeId"),
                "platformTypeName", Json.str(r, "platformTypeName"), "state", 1, "stateName", "成功", "reMark", Json.str(r, "reMark"),
                "success", true);
    }

    private static JsonObject rates(String nameField, String name, double[] signed, double dispatch) {
        String[] fields = {"twelveSign", "fourteenSign", "sixteenSign", "eighteenSign", "twentySign", "twentyFourSign"};
        JsonObject o = Json.obj(nameField, name);
        for (int i = 0; i < fields.length; i++) {
            o.addProperty(fields[i], dispatch == 0 ? 0 : CustomerFinanceEndpoints.round(signed[i] / dispatch * 100));
        }
        return o;
    }

    private static JsonObject orderRow(JsonObject o) {
        JsonObject row = o.deepCopy();
        row.addProperty("createdTime", Figures.millis(Json.str(o, "date") + " " + Json.str(o, "hour")));
        row.remove("day");
        row.remove("hour");
        row.remove("site");
        return row;
    }
}
