package com.ixvoro.android.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the gateway's customer, finance, truck-booking and delivery-cost calls
 * (RequestService searchCustomerList, searchCustomerOutBoundCount, searchCustomerOutImages,
 * getCustomerAgreementTypes, searchRealNameEmployees, the invite QR code / scan / customer info,
 * searchBalanceCategory, the disapply calls and the two /s9/mobile cost calls). Customers and their
 * daily output come from the shared tables; the rest from the "customersFinance" section.
 */
public final class CustomerFinanceEndpoints implements Endpoints {

    private static final String SECTION = "customersFinance";
    private static final int CUSTOMER_PAGE = 20;

    @Override
    public void register(Router router) {
        // customers
        router.post("/s9/zcjb/searchCustomer", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            String keyword = Json.str(req, "cusNameOrPhone").trim();
            int offset = (int) Json.lng(req, "offset");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : call.store.table("customers")) {
                if (keyword.isEmpty() || Json.str(c, "name").contains(keyword) || Json.str(c, "phone").contains(keyword)) {
                    rows.add(customerRow(call.store, c));
                }
            }
            int to = Math.min(rows.size(), offset + CUSTOMER_PAGE);
            return Envelopes.biz(offset >= rows.size() ? new ArrayList<>() : rows.subList(offset, to));
        });
        // The customers' day and month output; the same path answers the wait-take screen, whose
        // request names today (WaybillEndpoints.waitTakeExpress).
        router.post("/gw/outCount/searchData", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            if (req.has("today")) {
                return WaybillEndpoints.waitTakeExpress(call.store, day(Json.lng(req, "startTimeDate")), Json.bool(req, "today"));
            }
            LocalDate from = day(Json.lng(req, "startTimeDate"));
            LocalDate to = day(Json.lng(req, "endTimeDate"));
            long days = ChronoUnit.DAYS.between(from, to) + 1;
            LocalDate prevFrom = from.minusDays(days);
            LocalDate prevTo = from.minusDays(1);
            List<JsonObject> list = new ArrayList<>();
            double total = 0;
            double prevTotal = 0;
            for (JsonObject c : call.store.table("customers")) {
                double count = Figures.sum(Figures.rows(call.store, "customerDaily", from, to, "customer", Json.str(c, "code")), "out");
                double prev = Figures.sum(Figures.rows(call.store, "customerDaily", prevFrom, prevTo, "customer", Json.str(c, "code")), "out");
                total += count;
                prevTotal += prev;
                list.add(Json.obj("id", Json.lng(c, "id"), "name", Json.str(c, "name"), "count", (long) count, "percent", growth(count, prev)));
            }
            list.sort(Comparator.comparingLong((JsonObject o) -> Json.lng(o, "count")).reversed());
            // The first row is the total (CustomerOutBoundCountResModel.getTotalData).
            list.add(0, Json.obj("id", -1, "name", "合计", "count", (long) total, "percent", growth(total, prevTotal)));
            JsonObject reply = Envelopes.biz(null);
            reply.add("voList", Json.array(list));
            return reply;
        });
        router.post("/gw/outCount/searchCusOutImageForZcjb", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            JsonObject customer = call.store.find("customers", "id", Json.str(req, "id"));
            if (customer == null) {
                return Envelopes.bizFail("40404", "客户不存在");
            }
            List<JsonObject> rows = Figures.rows(call.store, "customerDaily", day(Json.lng(req, "startTimeDate")),
                    day(Json.lng(req, "endTimeDate")), "customer", Json.str(customer, "code"));
            List<JsonObject> list = new ArrayList<>();
            long total = 0;
            for (Map.Entry<String, Double> e : Figures.perDay(rows, "out").entrySet()) {
                double weight = Figures.sum(Figures.rows(call.store, "customerDaily", Figures.parseDay(e.getKey()),
                        Figures.parseDay(e.getKey()), "customer", Json.str(customer, "code")), "weight");
                long count = e.getValue().longValue();
                total += count;
                list.add(Json.obj("name", e.getKey().substring(5), "count", count, "avgWeight", count == 0 ? 0 : weight / count));
            }
            JsonObject reply = Envelopes.biz(null);
            reply.addProperty("udf2", String.valueOf(total));
            reply.add("voList", Json.array(list));
            return reply;
        });
        router.get("/gw/code/class/customer/agreement", call -> {
            call.session();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : call.store.table(SECTION, "agreementTypes")) {
                list.add(Json.obj("id", Json.lng(t, "id"), "code", Json.str(t, "code"), "cnCodeName", Json.str(t, "cnCodeName"),
                        "isEnabled", true, "codeClassCode", "customer_agreement"));
            }
            return Envelopes.biz(list);
        });
        router.post("/express-site/restful/restfulEmployeeService/searchEmployeeByPage", call -> {
            call.session();
            JsonObject reply = Envelopes.biz(null);
            reply.add("voList", Json.array(employees(call.store)));
            return reply;
        });

        // inviting a customer: a QR code, the customer's scan (the page the code opens), the info
        router.post("/s9/zcjb/getQrCode", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            String dealType = Json.str(req, "dealType");
            if ("1".equals(dealType) ? call.store.find("customers", "code", Json.str(req, "cusCode")) == null
                    : Json.str(req, "cusType").isEmpty()) {
                return Envelopes.bizFail("40001", "1".equals(dealType) ? "客户不存在" : "请选择协约类型");
            }
            String uid = "INV" + call.store.nextId();
            JsonObject invite = Json.obj("uniqueIdentifier", uid, "dealType", dealType, "cusCode", Json.str(req, "cusCode"),
                    "cusType", Json.str(req, "cusType"), "employeeId", Json.str(req, "employeeId"), "scanned", false);
            call.store.table(SECTION, "invites").add(invite);
            String png = Base64.getEncoder().encodeToString(qrCode(call.baseUrl() + "web/invite/" + uid));
            return Envelopes.biz(Json.obj("base64", png, "uniqueIdentifier", uid));
        });
        router.get("/web/invite/{uid}", call -> {
            JsonObject invite = find(call.store.table(SECTION, "invites"), "uniqueIdentifier", call.pathVar("uid"));
            if (invite == null) {
                return Reply.html("邀请", "二维码已失效");
            }
            if (!Json.bool(invite, "scanned")) {
                scan(call.store, invite);
            }
            return Reply.html("邀请", "扫码成功，已绑定网点：" + Json.str(call.store.site(), "siteName"));
        });
        router.post("/s9/zcjb/queryScanCodeCus", call -> {
            call.session();
            JsonObject invite = find(call.store.table(SECTION, "invites"), "uniqueIdentifier", Json.str(call.jsonObject(), "uniqueIdentifier"));
            if (invite == null) {
                return Envelopes.bizFail("40404", "二维码已失效");
            }
            if (!Json.bool(invite, "scanned")) {
                return Envelopes.biz(Json.obj("uniqueIdentifier", Json.str(invite, "uniqueIdentifier"), "operationType", "0"));
            }
            JsonObject c = call.store.find("customers", "code", Json.str(invite, "cusCode"));
            JsonObject info = info(call.store, Json.str(invite, "cusCode"));
            return Envelopes.biz(Json.obj("uniqueIdentifier", Json.str(invite, "uniqueIdentifier"), "cusId", Json.str(c, "id"),
                    "cusCode", Json.str(c, "code"), "wxPhone", Json.str(c, "phone"), "cusName", Json.str(c, "name"),
                    "mdPrice", Json.str(info, "mdPrice"), "minBuyQuantity", Json.str(info, "minBuyQuantity"),
                    "maxDayQuantity", Json.str(info, "maxDayQuantity"), "remark", Json.str(info, "remark"),
                    "cusType", Json.str(invite, "cusType"), "operationType", "1"));
        });
        router.post("/s9/zcjb/setCusInfo", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            JsonObject c = call.store.find("customers", "code", Json.str(req, "cusCode"));
            if (c == null || Json.str(req, "cusName").trim().isEmpty()) {
                return Envelopes.bizFail("40001", c == null ? "客户不存在" : "客户名称不能为空");
            }
            c.addProperty("name", Json.str(req, "cusName").trim());
            JsonObject info = info(call.store, Json.str(c, "code"));
            for (String k : new String[]{"mdPrice", "minBuyQuantity", "maxDayQuantity", "remark"}) {
                info.addProperty(k, Json.str(req, k));
            }
            return Envelopes.biz(1);
        });

        // finance analysis of a month
        router.post("/q9web/zcjb/searchSiteBalanceCategory", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            LocalDate from = day(Json.lng(req, "startTimeDate"));
            LocalDate to = day(Json.lng(req, "endTimeDate"));
            Map<String, Map<String, Double>> settlement = new LinkedHashMap<>();
            Map<String, Map<String, Double>> fine = new LinkedHashMap<>();
            double income = 0;
            double outcome = 0;
            double deposit = 0;
            double withdrawal = 0;
            for (JsonObject e : call.store.table(SECTION, "balanceEntries")) {
                LocalDate d = Figures.parseDay(Json.str(e, "date"));
                if (d == null || d.isBefore(from) || d.isAfter(to)) {
                    continue;
                }
                double sum = Json.num(e, "sum");
                switch (Json.str(e, "kind")) {
                    case "cash":
                        if ("deposit".equals(Json.str(e, "typeName"))) {
                            deposit += sum;
                        } else {
                            withdrawal += sum;
                        }
                        break;
                    case "fine":
                        fine.computeIfAbsent(Json.str(e, "categoryName"), k -> new LinkedHashMap<>())
                                .merge(Json.str(e, "typeName"), sum, Double::sum);
                        break;
                    default:
                        settlement.computeIfAbsent(Json.str(e, "categoryName"), k -> new LinkedHashMap<>())
                                .merge(Json.str(e, "typeName"), sum, Double::sum);
                        if (sum >= 0) {
                            income += sum;
                        } else {
                            outcome -= sum;
                        }
                }
            }
            JsonObject vo = Json.obj("income", round(income), "outcome", round(outcome), "deposit", round(deposit),
                    "withdrawal", round(withdrawal), "settlementCategoryList", categories(settlement, false),
                    "fineCategoryList", categories(fine, true));
            JsonObject reply = Envelopes.biz(null);
            reply.add("vo", vo);
            return reply;
        });

        // truck bookings
        router.post("/q9web/driver/disapply/searchLastDisApplyNew", call -> {
            call.session();
            List<JsonObject> bookings = call.store.table(SECTION, "bookings");
            JsonObject reply = Envelopes.biz(null);
            if (!bookings.isEmpty()) {
                reply.add("vo", booking(call.store, bookings.get(bookings.size() - 1)));
            }
            return reply;
        });
        router.post("/q9web/basis_data/site_search/searchListNew", call -> {
            call.session();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : call.store.table(SECTION, "centers")) {
                list.add(Json.obj("centerCode", Json.str(c, "centerCode"), "centerName", Json.str(c, "centerName")));
            }
            return voList(list);
        });
        router.get("/q9web/driver/truck/searchTruckNew", call -> {
            call.session();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : call.store.table(SECTION, "trucks")) {
                JsonObject row = t.deepCopy();
                row.addProperty("registerSiteCode", Json.str(call.store.site(), "siteCode"));
                row.addProperty("registerSiteName", Json.str(call.store.site(), "siteName"));
                list.add(row);
            }
            return voList(list);
        });
        router.get("/q9web/driver/driver/searchDriverNew", call -> {
            call.session();
            return voList(call.store.table(SECTION, "drivers"));
        });
        router.post("/q9web/driver/disapply/searchCenterResourceNew", call -> {
            call.session();
            JsonObject center = find(call.store.table(SECTION, "centers"), "centerCode", Json.str(call.jsonObject(), "centerCode"));
            List<JsonObject> list = new ArrayList<>();
            if (center != null) {
                for (JsonObject r : Json.objects(center, "resources")) {
                    JsonObject row = r.deepCopy();
                    row.addProperty("centerCode", Json.str(center, "centerCode"));
                    row.addProperty("centerName", Json.str(center, "centerName"));
                    list.add(row);
                }
            }
            return voList(list);
        });
        router.post("/q9web/driver/disapply/create", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            for (String field : new String[]{"centerCode", "centerName", "carName", "driverName", "driverTel", "sendDate"}) {
                if (Json.str(req, field).trim().isEmpty()) {
                    return Envelopes.bizFail("40001", "预约信息不完整：" + field);
                }
            }
            if (Json.objects(req, "detailVOs").isEmpty()) {
                return Envelopes.bizFail("40001", "请选择交件区域");
            }
            long id = call.store.nextId();
            JsonArray details = new JsonArray();
            for (JsonObject d : Json.objects(req, "detailVOs")) {
                details.add(Json.obj("applyId", id, "resourceCode", Json.str(d, "resourceCode"), "resourceName", Json.str(d, "resourceName")));
            }
            JsonObject b = Json.obj("id", id, "centerCode", Json.str(req, "centerCode"), "centerName", Json.str(req, "centerName"),
                    "sendDate", Json.str(req, "sendDate"), "carName", Json.str(req, "carName"), "carStyle", Json.str(req, "carStyle"),
                    "driverName", Json.str(req, "driverName"), "driverTel", Json.str(req, "driverTel"),
                    "busType", Json.str(req, "busType"), "lastBus", Json.bool(req, "lastBus"), "status", "UNSTART",
                    "applyDate", Figures.day(call.store.today()), "serialNumber", "YY" + id, "shortCode", String.valueOf(id % 10000));
            b.add("detailVOs", details);
            call.store.table(SECTION, "bookings").add(b);
            JsonObject reply = Envelopes.biz(null);
            reply.add("vo", booking(call.store, b));
            return reply;
        });
        router.post("/q9web/driver/disapply/searchForSiteNew", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            LocalDate from = day(Json.lng(req, "sendTimeFrom"));
            LocalDate to = day(Json.lng(req, "sendTimeTo"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : call.store.table(SECTION, "bookings")) {
                LocalDate send = Figures.parseDay(Json.str(b, "sendDate"));
                if (!"SITE_OFF".equals(Json.str(b, "status")) && send != null && !send.isBefore(from) && !send.isAfter(to)) {
                    list.add(booking(call.store, b));
                }
            }
            return voList(list);
        });
        router.post("/q9web/driver/disapply/siteCancelDisApplyNew", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            JsonObject b = find(call.store.table(SECTION, "bookings"), "id", Json.str(req, "id"));
            if (b == null) {
                return Envelopes.bizFail("40404", "预约不存在");
            }
            if (!"UNSTART".equals(Json.str(b, "status")) && !"UNARRIVEL".equals(Json.str(b, "status"))) {
                return Envelopes.bizFail("40002", "当前状态不可取消");
            }
            b.addProperty("status", "SITE_OFF");
            b.addProperty("cancelReason", Json.str(req, "cancelReason"));
            JsonObject reply = Envelopes.biz(null);
            reply.add("vo", booking(call.store, b));
            return reply;
        });

        // delivery cost per customer and day
        router.post("/s9/mobile/baseinfo/cus", call -> {
            call.session();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : call.store.table("customers")) {
                list.add(Json.obj("cusCode", Json.str(c, "code"), "cusName", Json.str(c, "name")));
            }
            JsonObject reply = Envelopes.biz(null);
            reply.add("customers", Json.array(list));
            return reply;
        });
        router.post("/s9/mobile/cost/report/search", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            String cusCode = Json.str(req, "cusCode").trim();
            LocalDate from = day(Json.lng(req, "beginDate"));
            LocalDate to = day(Json.lng(req, "endDate"));
            List<String> columns = new ArrayList<>();
            List<JsonObject> data = new ArrayList<>();
            List<Long> sendNums = new ArrayList<>();
            List<Double> singleCosts = new ArrayList<>();
            long totalBills = 0;
            double totalCost = 0;
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                long bills = 0;
                double weight = 0;
                double cost = 0;
                for (JsonObject row : Figures.rows(call.store, "customerDaily", d, d, "customer", cusCode)) {
                    JsonObject rate = find(call.store.table(SECTION, "costRates"), "customer", Json.str(row, "customer"));
                    long out = Json.lng(row, "out");
                    bills += out;
                    weight += Json.num(row, "weight");
                    cost += out * Json.num(rate, "perBill") + Json.num(row, "weight") * Json.num(rate, "perKg");
                }
                String label = Figures.day(d);
                columns.add(label.substring(5));
                sendNums.add(bills);
                singleCosts.add(round(bills == 0 ? 0 : cost / bills));
                data.add(Json.obj("rowKey", label, "groupKey", label, "costObject", label, "sendBills", bills,
                        "avgWgt", round(bills == 0 ? 0 : weight / bills), "totalCost", round(cost),
                        "singleCost", round(bills == 0 ? 0 : cost / bills)));
                totalBills += bills;
                totalCost += cost;
            }
            JsonObject datas = Json.obj("columnNames", columns, "data", data, "sendNumList", sendNums, "singleCostList", singleCosts,
                    "totalSendBills", totalBills, "totalCost", round(totalCost), "singleCost", round(totalBills == 0 ? 0 : totalCost / totalBills));
            JsonObject reply = Envelopes.biz(null);
            reply.add("datas", datas);
            return reply;
        });
    }

    /** The site's couriers as the employee lookups answer them (RealNameRelationEmployeeResp.VoListDTO). */
    static List<JsonObject> employees(Store store) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : store.table("couriers")) {
            list.add(Json.obj("id", Json.lng(c, "id"), "employeeCode", Json.str(c, "employeeCode"), "employeeName", Json.str(c, "name"),
                    "phone", Json.str(c, "phone"), "ownerSiteId", Json.lng(store.site(), "id"),
                    "siteName", Json.str(store.site(), "siteName"), "isStopped", false));
        }
        return list;
    }

    /** A day from epoch milliseconds as the app sends them. */
    static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static double growth(double now, double before) {
        return before == 0 ? 0 : round((now - before) / before * 10000) / 10000;
    }

    private static JsonObject voList(List<JsonObject> list) {
        JsonObject reply = Envelopes.biz(null);
        reply.addProperty("voListSize", list.size());
        reply.add("voList", Json.array(list));
        return reply;
    }

    private static JsonObject info(Store store, String cusCode) {
        JsonObject info = find(store.table(SECTION, "customerInfo"), "customer", cusCode);
        if (info == null) {
            info = Json.obj("customer", cusCode, "wxPhoneAuthStatus", "", "mdPrice", "", "minBuyQuantity", "1",
                    "maxDayQuantity", "", "remark", "");
            store.table(SECTION, "customerInfo").add(info);
        }
        return info;
    }

    private static JsonObject customerRow(Store store, JsonObject c) {
        String phone = Json.str(c, "phone");
        String masked = phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
        JsonObject courier = store.find("couriers", "employeeCode", Json.str(c, "courier"));
        JsonObject row = Json.obj("id", Json.lng(c, "id"), "cusName", Json.str(c, "name"), "cusCode", Json.str(c, "code"),
                "cusPhone", masked, "cusAddress", Json.str(c, "address"), "cusOperationEmployeeName", Json.str(courier, "name"),
                "contactPerson", Json.str(c, "contact"), "wxPhoneAuthStatus", Json.str(info(store, Json.str(c, "code")), "wxPhoneAuthStatus"));
        JsonArray phones = new JsonArray();
        phones.add(phone);
        row.add("cusPhoneList", phones);
        return row;
    }

    /**
     * A customer scans the invite: a new customer of the site (names from "scanNames"), or for an
     * invite from the customer detail the existing customer, whose WeChat phone is then bound.
     */
    private static void scan(Store store, JsonObject invite) {
        String code = Json.str(invite, "cusCode");
        JsonObject customer = code.isEmpty() ? null : store.find("customers", "code", code);
        if (customer == null) {
            List<JsonObject> customers = store.table("customers");
            long id = store.nextId();
            List<String> names = Json.strings(store.section(SECTION), "scanNames");
            String name = names.isEmpty() ? "新客户" : names.get((int) (id % names.size()));
            code = String.format("C%s%03d", Json.str(store.site(), "siteCode"), customers.size() + 1);
            JsonObject courier = store.find("couriers", "id", Json.str(invite, "employeeId"));
            customer = Json.obj("id", id, "code", code, "name", name, "contact", name, "phone", "1350000" + (1000 + id % 9000),
                    "address", "", "courier", courier == null ? "" : Json.str(courier, "employeeCode"),
                    "agreementType", Json.str(invite, "cusType"), "sinceDate", Figures.day(store.today()));
            customers.add(customer);
            invite.addProperty("cusCode", code);
        }
        info(store, code).addProperty("wxPhoneAuthStatus", "1");
        invite.addProperty("scanned", true);
    }

    private static JsonArray categories(Map<String, Map<String, Double>> byCategory, boolean fine) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Map<String, Double>> c : byCategory.entrySet()) {
            JsonArray types = new JsonArray();
            double total = 0;
            for (Map.Entry<String, Double> t : c.getValue().entrySet()) {
                // A fine lowers the balance (a negative entry); the fine tab shows its amount
                // with a "-" of its own, so the amount goes out positive.
                types.add(Json.obj("typeName", t.getKey(), "sum", round(fine ? -t.getValue() : t.getValue())));
                total += t.getValue();
            }
            // The app sums the fine types itself; settlement categories carry their total.
            JsonObject o = Json.obj("categoryName", c.getKey(), "categorySum", fine ? 0 : round(Math.abs(total)),
                    "isPositive", total >= 0);
            o.add("siteBalaceTotalTypeVos", types);
            list.add(o);
        }
        return list;
    }

    /** A booking as the disapply calls answer it (DeliverOrderedSiteListResp.VoListDTO). */
    private static JsonObject booking(Store store, JsonObject b) {
        JsonObject o = b.deepCopy();
        String send = Json.str(b, "sendDate");
        if (send.length() == 10) {
            o.addProperty("sendDate", send + " 00:00:00");
        }
        o.addProperty("applySiteCode", Json.str(store.site(), "siteCode"));
        o.addProperty("applySiteName", Json.str(store.site(), "siteName"));
        o.addProperty("applyTime", Json.str(b, "applyDate") + " 08:00:00");
        o.addProperty("requireTime", send.length() >= 10 ? send.substring(0, 10) + " 09:00:00" : "");
        o.addProperty("late", false);
        o.remove("sendDay");
        o.remove("applyDay");
        return o;
    }

    /** First object of a list whose field has the value, or null. */
    static JsonObject find(List<JsonObject> list, String field, String value) {
        for (JsonObject o : list) {
            if (Json.str(o, field).equals(value)) {
                return o;
            }
        }
        return null;
    }

    private static byte[] qrCode(String text) throws WriterException {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Png png = new Png(m.getWidth(), m.getHeight());
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                png.set(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        return png.encode();
    }
}
