package com.ixvoro.android.stubserver;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the site recharge: creating a payment order (ZcjbApiService
 * createAlipayQrcodePayment, deal type 2; createWxpayOnlinePayment, 3; createAlipayOnlinePayment,
 * 5), the order's result (getPayOrderResult), the recharge records (getRechargeList) and one
 * record (getRechargeDetail), plus the pages the orders point at: the Alipay QR image
 * (web/recharge/qr/{orderId}) and the Alipay payment page (web/recharge/alipay). WeChat Pay and
 * Alipay are billing services: nothing pays here, so a new order stays unpaid (payStatus 2000,
 * 待支付) unless a test settles it. Data: the "recharge" section's "orders".
 *
 * Pay status codes, as the result screen and the order-result endpoint read them: 2000 unpaid
 * (still being confirmed), 3001 and 4000 paid, 3000 failed.
 */
public final class RechargeEndpoints implements Endpoints {

    public static final int UNPAID = 2000;
    public static final int FAILED = 3000;
    public static final int PAID = 3001;

    @Override
    public void register(Router router) {
        router.post("/gw/zcjb/recharge/alipay/qrcode", call -> createOrder(call, 2));
        router.post("/gw/zcjb/recharge/wxpay/online", call -> createOrder(call, 3));
        router.post("/gw/zcjb/recharge/alipay/online", call -> createOrder(call, 5));
        router.get("/gw/zcjb/recharge/orderInfo", this::orderInfo);
        router.get("/gw/zcjb/recharge/rechargeList", this::rechargeList);
        router.get("/gw/zcjb/recharge/rechargeDetail", this::rechargeDetail);
        router.get("/web/recharge/qr/{orderId}", this::qrImage);
        router.get("/web/recharge/alipay", call -> {
            JsonObject order = find(call.store, call.query("orderId"));
            return order == null ? Reply.status(404)
                    : Reply.html("支付宝支付", "订单 " + Json.str(order, "orderId") + " 应付 " + Json.str(order, "amount") + " 元");
        });
    }

    /** Settles an order as the pay platform would (tests only): payStatus and its text. */
    public void settle(Store store, String orderId, int payStatus) {
        JsonObject order = find(store, orderId);
        order.addProperty("payStatus", payStatus);
        order.addProperty("payStatusDesc", statusText(payStatus));
    }

    /** The orders of the site, newest first. */
    public List<JsonObject> orders(Store store) {
        List<JsonObject> list = new ArrayList<>(table(store));
        // Reversed first, so orders of the same second keep the newest first (the sort is stable).
        Collections.reverse(list);
        list.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "createDate")).reversed());
        return list;
    }

    /**
     * PayParamsReq {amount, dealType, userId, userName, siteId (site code), siteName}:
     * PayParamsResp data {orderId, amount, poundage, prepayStr, and WeChat's appId, partnerId,
     * prepayId, paramPackage, timestamp, sign, nonceStr}. The fee is 0.3 % (0.6 % for the Alipay
     * app), at least 0.01.
     */
    private Object createOrder(Call call, int dealType) {
        Store.Session session = call.session();
        JsonObject req = call.jsonObject();
        double amount = Json.num(req, "amount");
        if (amount <= 0 || amount > 99999.99) {
            return Envelopes.bizFail("60001", "充值金额必须大于0且不超过99999.99元");
        }
        if (!call.store.isOwnSite(Json.str(req, "siteId"))) {
            return Envelopes.bizFail("60002", "网点不存在");
        }
        BigDecimal money = BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP);
        BigDecimal fee = money.multiply(BigDecimal.valueOf(dealType == 5 ? 0.006 : 0.003)).setScale(2, RoundingMode.HALF_UP);
        if (fee.compareTo(new BigDecimal("0.01")) < 0) {
            fee = new BigDecimal("0.01");
        }
        String orderId = "RC" + call.store.nextId();
        JsonObject order = Json.obj("orderId", orderId, "dealType", dealType, "amount", money.doubleValue(),
                "procedureFee", fee.doubleValue(), "actualFee", money.subtract(fee).max(BigDecimal.ZERO).doubleValue(),
                "payStatus", UNPAID, "payStatusDesc", statusText(UNPAID),
                "createDate", Figures.dateTime(LocalDateTime.now()), "serialnumber", "SN" + orderId,
                "userId", Json.lng(session.user, "q9UserId"), "userName", Json.str(req, "userName"));
        table(call.store).add(order);

        JsonObject data = Json.obj("orderId", orderId, "amount", money.doubleValue(), "poundage", fee.doubleValue());
        if (dealType == 2) {
            data.addProperty("prepayStr", call.baseUrl() + "web/recharge/qr/" + orderId);
        } else if (dealType == 5) {
            data.addProperty("prepayStr", call.baseUrl() + "web/recharge/alipay?orderId=" + orderId);
        } else {
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            data.addProperty("appId", "wx_zcjb_app");
            data.addProperty("partnerId", "1900000109");
            data.addProperty("prepayId", "wx" + orderId);
            data.addProperty("paramPackage", "Sign=WXPay");
            data.addProperty("timestamp", timestamp);
            data.addProperty("nonceStr", Long.toHexString(call.store.nextId()));
            data.addProperty("sign", SiteWalletEndpoints.md5(orderId + timestamp).toUpperCase());
        }
        return Envelopes.biz(data);
    }

    /** QueryPayResultResp data {orderid, amount, actualFee, procedureFee, dealType, payStatus, payStatusDesc}. */
    private Object orderInfo(Call call) {
        call.session();
        JsonObject order = find(call.store, call.query("orderId"));
        if (order == null) {
            return Envelopes.bizFail("60004", "订单不存在");
        }
        return Envelopes.biz(Json.obj("orderid", Json.str(order, "orderId"), "amount", Json.num(order, "amount"),
                "actualFee", Json.num(order, "actualFee"), "procedureFee", Json.num(order, "procedureFee"),
                "dealType", Json.lng(order, "dealType"), "payStatus", Json.lng(order, "payStatus"),
                "payStatusDesc", Json.str(order, "payStatusDesc"), "serialnumber", Json.str(order, "serialnumber"),
                "createtime", Json.str(order, "createDate")));
    }

    /** RechargeRecord: data {data [RechargeRecordItem]}, one page of the site's orders, newest first. */
    private Object rechargeList(Call call) {
        call.session();
        List<JsonObject> items = new ArrayList<>();
        if (call.store.isOwnSite(call.query("siteId"))) {
            int page = number(call.query("pageNumber"));
            int size = number(call.query("objectsPerPage"));
            for (JsonObject order : Figures.page(orders(call.store), page, size)) {
                items.add(Json.obj("orderId", Json.str(order, "orderId"), "amount", String.format("%.2f", Json.num(order, "amount")),
                        "createDate", Json.str(order, "createDate"), "payStatusDesc", Json.str(order, "payStatusDesc"),
                        "dealType", Json.lng(order, "dealType"), "payStatus", Json.lng(order, "payStatus")));
            }
        }
        return Envelopes.biz(Json.obj("data", items));
    }

    /** RechargeRecordDetailWrapper: data RechargeRecordDetailResBean. */
    private Object rechargeDetail(Call call) {
        call.session();
        JsonObject order = find(call.store, call.query("orderId"));
        if (order == null || !call.store.isOwnSite(call.query("siteId"))) {
            return Envelopes.bizFail("60004", "订单不存在");
        }
        JsonObject data = order.deepCopy();
        data.remove("userId");
        data.remove("userName");
        return Envelopes.biz(data);
    }

    /** The Alipay QR code of an order: it encodes the order's payment page. */
    private Object qrImage(Call call) throws WriterException {
        JsonObject order = find(call.store, call.pathVar("orderId"));
        if (order == null) {
            return Reply.status(404);
        }
        BitMatrix matrix = new QRCodeWriter().encode(call.baseUrl() + "web/recharge/alipay?orderId="
                + Json.str(order, "orderId"), BarcodeFormat.QR_CODE, 240, 240);
        Png png = new Png(matrix.getWidth(), matrix.getHeight());
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                png.set(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        return Reply.png(png.encode());
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The orders; a seeded order's createDate is its day's date plus its "time". */
    private static List<JsonObject> table(Store store) {
        List<JsonObject> orders = store.table("recharge", "orders");
        for (JsonObject order : orders) {
            if (!order.has("createDate")) {
                order.addProperty("createDate", Json.str(order, "date") + " " + Json.str(order, "time"));
            }
        }
        return orders;
    }

    private static JsonObject find(Store store, String orderId) {
        for (JsonObject order : table(store)) {
            if (Json.str(order, "orderId").equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    private static String statusText(int payStatus) {
        switch (payStatus) {
            case UNPAID:
                return "待支付";
            case FAILED:
                return "支付失败";
            default:
                return "支付成功";
        }
    }
}
