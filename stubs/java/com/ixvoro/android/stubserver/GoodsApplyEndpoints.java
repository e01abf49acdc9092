package com.ixvoro.android.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the gateway's material applications (the Kotlin repositories'
 * getCreateGoodsApplyInfo, getCreateGoodsSiteWarehouse, getCreateGoodsSiteInfo, createGoodsApply
 * and RequestService getApplyMaterialsRecord, withdrawGoodsApply, removeGoodsApply,
 * getGoodsApplyDetail), from the "goodsApply" section: catalogue, warehouse, site finance type and
 * credit, and the applications with their state, details and log.
 */
public final class GoodsApplyEndpoints implements Endpoints {

    private static final String SECTION = "goodsApply";

    @Override
    public void register(Router router) {
        router.get("/gw/xiehe/material/info", call -> {
            call.session();
            JsonArray list = new JsonArray();
            for (JsonObject m : call.store.table(SECTION, "catalogue")) {
                list.add(m.deepCopy());
            }
            JsonObject reply = Envelopes.biz(null);
            reply.add("data", list);
            return reply;
        });
        router.get("/gw/xiehe/material/warehouse/info", call -> {
            call.session();
            return Envelopes.biz(Json.child(call.store.section(SECTION), "warehouse").deepCopy());
        });
        router.get("/gw/site/current/info", call -> {
            call.session();
            return Envelopes.biz(Json.child(call.store.section(SECTION), "siteFinance").deepCopy());
        });
        router.post("/gw/xiehe/material/apply/create", call -> {
            JsonObject user = call.session().user;
            JsonObject req = call.jsonObject();
            List<JsonObject> details = Json.objects(req, "details");
            if (details.isEmpty()) {
                return Envelopes.bizFail("40001", "请选择物料");
            }
            double total = 0;
            String warehouse = null;
            JsonArray saved = new JsonArray();
            for (JsonObject d : details) {
                JsonObject m = CustomerFinanceEndpoints.find(call.store.table(SECTION, "catalogue"), "id", Json.str(d, "materialId"));
                String refusal = checkLine(m, d);
                if (refusal == null && warehouse != null && !warehouse.equals(Json.str(d, "limitedWarehouseId"))) {
                    refusal = "物料不是由同一仓库发货";
                }
                if (refusal != null) {
                    return Envelopes.bizFail("40002", refusal);
                }
                warehouse = Json.str(d, "limitedWarehouseId");
                JsonObject line = line(m, d);
                JsonArray children = new JsonArray();
                for (JsonObject c : Json.objects(d, "children")) {
                    JsonObject cm = null;
                    for (JsonObject child : Json.objects(m, "children")) {
                        if (Json.str(child, "id").equals(Json.str(c, "materialId"))) {
                            cm = child;
                        }
                    }
                    String childRefusal = checkLine(cm, c);
                    if (childRefusal != null) {
                        return Envelopes.bizFail("40002", childRefusal);
                    }
                    JsonObject childLine = line(cm, c);
                    total += Json.num(childLine, "salePriceAmount");
                    children.add(childLine);
                }
                line.add("children", children);
                total += Json.num(line, "salePriceAmount");
                saved.add(line);
            }
            total = CustomerFinanceEndpoints.round(total);
            JsonObject credit = Json.child(call.store.section(SECTION), "credit");
            boolean onCredit = Json.bool(req, "isCreditDeducted");
            if (onCredit && total > Json.num(credit, "limit") - Json.num(credit, "used")) {
                return Envelopes.bizFail("40003", "赊销额度不足，剩余" + CustomerFinanceEndpoints.round(Json.num(credit, "limit") - Json.num(credit, "used")) + "元");
            }
            if (onCredit) {
                credit.addProperty("used", CustomerFinanceEndpoints.round(Json.num(credit, "used") + total));
            }
            long id = call.store.nextId();
            JsonObject app = Json.obj("code", "SQ" + String.format("%08d", id % 100000000), "applyDate", Figures.day(call.store.today()),
                    "applyStatusId", "SUBMITTED", "applyStatusName", "已提交", "applyCause", Json.str(req, "applyCause"),
                    "applierName", Json.str(user, "userName"), "totalAmount", total, "onCredit", onCredit);
            app.add("details", saved);
            app.add("deliverBills", new JsonArray());
            app.add("logs", Json.array(List.of(log(call.store, Json.str(user, "userName"), "CREATE_SUBMIT", "提交申请单"))));
            call.store.table(SECTION, "applications").add(app);
            return Envelopes.biz(null);
        });
        router.post("/gw/xiehe/material/apply/info", call -> {
            call.session();
            JsonObject req = call.jsonObject();
            LocalDate from = Figures.parseDay(Json.str(req, "applyDateBegin"));
            LocalDate to = Figures.parseDay(Json.str(req, "applyDateEnd"));
            String keyword = Json.str(req, "uniformQuery").trim();
            String mark = Json.str(req, "applyStatusMark");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : call.store.table(SECTION, "applications")) {
                LocalDate day = Figures.parseDay(Json.str(a, "applyDate"));
                if (inTab(Json.str(a, "applyStatusId"), mark) && day != null && (from == null || !day.isBefore(from))
                        && (to == null || !day.isAfter(to)) && (keyword.isEmpty() || matches(a, keyword))) {
                    list.add(a);
                }
            }
            list.sort(Comparator.comparing((JsonObject a) -> Json.str(a, "applyDate")).thenComparing(a -> Json.str(a, "code")).reversed());
            int size = (int) Json.lng(req, "objectsPerPage");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : Figures.page(list, (int) Math.max(1, Json.lng(req, "pageNumber")), size < 1 ? 20 : size)) {
                rows.add(recordRow(a));
            }
            return Envelopes.biz(rows);
        });
        router.post("/gw/xiehe/material/withdraw", call -> {
            JsonObject user = call.session().user;
            JsonObject a = application(call.store, Json.str(call.jsonObject(), "applyCode"));
            if (a == null) {
                return Envelopes.bizFail("40404", "申请单不存在");
            }
            if (!"SUBMITTED".equals(Json.str(a, "applyStatusId"))) {
                return Envelopes.bizFail("40002", "只有已提交的申请单可以撤回");
            }
            a.addProperty("applyStatusId", "NEWADDED");
            a.addProperty("applyStatusName", "草稿");
            a.getAsJsonArray("logs").add(log(call.store, Json.str(user, "userName"), "WITHDRAW", "撤回申请单"));
            if (Json.bool(a, "onCredit")) {
                JsonObject credit = Json.child(call.store.section(SECTION), "credit");
                credit.addProperty("used", CustomerFinanceEndpoints.round(Json.num(credit, "used") - Json.num(a, "totalAmount")));
                a.addProperty("onCredit", false);
            }
            return Envelopes.biz(null);
        });
        router.post("/gw/xiehe/material/remove", call -> {
            call.session();
            JsonObject a = application(call.store, Json.str(call.jsonObject(), "applyCode"));
            if (a == null) {
                return Envelopes.bizFail("40404", "申请单不存在");
            }
            String state = Json.str(a, "applyStatusId");
            if (!"REJECTED".equals(state) && !"NEWADDED".equals(state)) {
                return Envelopes.bizFail("40002", "只有已驳回或已撤回的申请单可以删除");
            }
            call.store.table(SECTION, "applications").remove(a);
            return Envelopes.biz(null);
        });
        router.post("/gw/xiehe/material/apply/detail/info", call -> {
            call.session();
            JsonObject a = application(call.store, Json.str(call.jsonObject(), "applyCode"));
            if (a == null) {
                return Envelopes.bizFail("40404", "申请单不存在");
            }
            JsonObject vo = Json.obj("code", Json.str(a, "code"), "applierName", Json.str(a, "applierName"),
                    "applyCause", Json.str(a, "applyCause"), "applyStatusId", Json.str(a, "applyStatusId"),
                    "applyStatusName", Json.str(a, "applyStatusName"), "applyDate", millis(Json.str(a, "applyDate")),
                    "auditDate", a.has("auditDate") ? millis(Json.str(a, "auditDate")) : null,
                    "deliverDate", a.has("deliverDate") ? millis(Json.str(a, "deliverDate")) : null,
                    "isDeleted", false, "totalAmount", totalAmount(a));
            JsonArray details = new JsonArray();
            for (JsonObject d : Json.objects(a, "details")) {
                details.add(detailRow(d));
            }
            JsonArray logs = new JsonArray();
            for (JsonObject l : Json.objects(a, "logs")) {
                logs.add(Json.obj("creator", Json.str(l, "creator"), "applyId", Json.str(a, "code"), "content", Json.str(l, "content"),
                        "event", Json.str(l, "event"), "createTime", Json.lng(l, "createTime")));
            }
            if (logs.size() == 0) {
                logs.add(Json.obj("creator", Json.str(a, "applierName"), "applyId", Json.str(a, "code"), "content", "提交申请单",
                        "event", "CREATE_SUBMIT", "createTime", millis(Json.str(a, "applyDate"))));
            }
            JsonObject data = new JsonObject();
            data.add("materialApplyVO", vo);
            data.add("materialApplyDetailVOS", details);
            data.add("materialApplyLogVOS", logs);
            data.add("deliverBillVOS", Json.array(Json.objects(a, "deliverBills")));
            return Envelopes.biz(data);
        });
    }

    /** A line the app asks for: a catalogue material, a positive count in whole minimum purchases. */
    private static String checkLine(JsonObject material, JsonObject line) {
        if (material == null) {
            return "物料不存在：" + Json.str(line, "materialName");
        }
        long count = Json.lng(line, "applyAmount");
        long minimum = Math.max(1, Json.lng(material, "minimumPurchase"));
        if (count <= 0 || count % minimum != 0) {
            return "【" + Json.str(material, "materialName") + "】需为最低采购量的整数倍";
        }
        return null;
    }

    private static JsonObject line(JsonObject material, JsonObject line) {
        double price = Json.num(Json.child(material, "materialPrice"), "salePrice");
        long count = Json.lng(line, "applyAmount");
        return Json.obj("materialId", Json.str(material, "id"), "materialCode", Json.str(material, "materialCode"),
                "materialName", Json.str(material, "materialName"), "modelStandard", Json.str(material, "modelStandard"),
                "measureUnitName", Json.str(material, "measureUnitName"), "minimumPurchase", Json.str(material, "minimumPurchase"),
                "applyAmount", String.valueOf(count), "checkAmount", String.valueOf(count), "salePrice", price,
                "salePriceAmount", CustomerFinanceEndpoints.round(price * count), "attachment", Json.str(material, "attachment"));
    }

    private static JsonObject detailRow(JsonObject d) {
        JsonObject row = d.deepCopy();
        row.remove("materialId");
        JsonArray children = new JsonArray();
        for (JsonObject c : Json.objects(d, "children")) {
            children.add(detailRow(c));
        }
        row.add("children", children);
        return row;
    }

    private static JsonObject log(Store store, String creator, String event, String content) {
        return Json.obj("creator", creator, "event", event, "content", content, "createTime", System.currentTimeMillis());
    }

    private static JsonObject application(Store store, String code) {
        return CustomerFinanceEndpoints.find(store.table(SECTION, "applications"), "code", code);
    }

    /** The list's tabs: 1 all, 2 waiting to leave the warehouse, 3 out of it, 4 rejected; drafts never. */
    private static boolean inTab(String state, String mark) {
        if ("NEWADDED".equals(state)) {
            return false;
        }
        switch (mark) {
            case "2":
                return state.equals("SUBMITTED") || state.equals("AUDITING") || state.equals("AUDITED");
            case "3":
                return state.equals("OUTSTOCKED");
            case "4":
                return state.equals("REJECTED");
            default:
                return true;
        }
    }

    private static boolean matches(JsonObject a, String keyword) {
        if (Json.str(a, "code").contains(keyword)) {
            return true;
        }
        for (JsonObject d : Json.objects(a, "details")) {
            if (Json.str(d, "materialName").contains(keyword) || Json.str(d, "materialCode").contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static double totalAmount(JsonObject a) {
        if (a.has("totalAmount")) {
            return Json.num(a, "totalAmount");
        }
        double total = 0;
        for (JsonObject d : Json.objects(a, "details")) {
            total += Json.num(d, "salePriceAmount");
        }
        return CustomerFinanceEndpoints.round(total);
    }

    private static JsonObject recordRow(JsonObject a) {
        long applied = 0;
        long checked = 0;
        JsonArray pictures = new JsonArray();
        for (JsonObject d : Json.objects(a, "details")) {
            applied += Json.lng(d, "applyAmount");
            checked += Json.lng(d, "checkAmount");
            JsonArray children = new JsonArray();
            for (JsonObject c : Json.objects(d, "children")) {
                applied += Json.lng(c, "applyAmount");
                checked += Json.lng(c, "checkAmount");
                children.add(Json.obj("attachment", Json.str(c, "attachment")));
            }
            JsonObject picture = Json.obj("attachment", Json.str(d, "attachment"));
            picture.add("children", children);
            pictures.add(picture);
        }
        long shipped = 0;
        for (JsonObject b : Json.objects(a, "deliverBills")) {
            shipped += Json.lng(b, "deliverBillNum");
        }
        JsonObject row = Json.obj("code", Json.str(a, "code"), "applyStatusId", Json.str(a, "applyStatusId"),
                "applyStatusName", Json.str(a, "applyStatusName"), "applyTypeTotalNumber", String.valueOf(Json.objects(a, "details").size()),
                "applyTotalNumber", String.valueOf(applied), "checkTotalAmount", checked, "shipmentsTotalNumber", String.valueOf(shipped),
                "totalAmount", String.valueOf(totalAmount(a)));
        row.add("details", pictures);
        return row;
    }

    private static Long millis(String day) {
        LocalDate d = Figures.parseDay(day);
        return d == null ? null : d.atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
