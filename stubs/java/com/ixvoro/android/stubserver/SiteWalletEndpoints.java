package com.ixvoro.android.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for my site and the wallets: the site's dispatch areas (ZcjbApiService
 * searchDispatchAreas), the withholding totals per type (getFineTotal), whether the site may
 * recharge (verifyRequestWallet), the Cainiao login page (getCainiaoToken), the salesman server
 * (SalesManApi under bapi/: bound salesmen, one salesman, confirming an unbinding) and the wallet
 * server (WalletApi under api/: the signed-in user's wallet, balance detail, SMS code and phone
 * registration, withdrawal, Alipay authorisation string, WeChat and Alipay binding), plus the
 * wallet's web pages (web/Records/..., web/cainiao). Data: the "mySiteWallet" section.
 *
 * Wallets belong to gateway users ("login"); the trade password arrives as md5(guid + password)
 * in lower-case hex, as the app sends it. A withdrawal needs the target (Weixin or Alipay) bound
 * (status 2), the right password and an amount above 0 and not above the usable balance; it
 * lowers balance and usable balance.
 */
public final class SiteWalletEndpoints implements Endpoints {

    /** SMS codes sent for registration, by phone number (tests read them with smsCode). */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();

    @Override
    public void register(Router router) {
        router.post("/express-site/restful/restfulSiteService/searchSiteWithExtend", this::dispatchAreas);
        router.post("/q9web/zcjb/total", this::fineTotal);
        router.get("/authority/verifyRequestWallet", this::verifyRequestWallet);
        router.post("/s9moon/common?loginCntd", this::cainiaoToken);
        router.get("/web/cainiao", call -> Reply.html("菜鸟天地", "网点 " + call.query("siteCode") + " 的菜鸟天地"));
        router.get("/web/Records/{page}", this::recordsPage);

        router.get("/bapi/user/ubd/list/{stationid}", this::boundSalesMen);
        router.get("/bapi/user/member/{userid}", this::salesMan);
        router.post("/bapi/user/ubd/verify", this::verifyUnbinding);

        router.post("/api/account/userinfo", call -> {
            JsonObject wallet = walletOf(call);
            return wallet == null ? Envelopes.walletFail("钱包未开通") : Envelopes.wallet(accountOf(wallet));
        });
        router.post("/api/account/balanceinfo", this::balanceInfo);
        router.post("/api/security/sendsms", this::sendSms);
        router.post("/api/account/phoneregister", this::phoneRegister);
        router.post("/api/pay/withdrawpay", this::withdraw);
        router.post("/api/alipay/authaccountsignstr", call -> {
            Store.Session session = call.session();
            return Envelopes.wallet("apiname=com.alipay.account.auth&app_id=zcjb-wallet&target_id="
                    + Json.str(session.user, "guid") + "&sign_type=RSA2");
        });
        router.post("/api/account/bindweixin", this::bindWeixin);
        router.post("/api/account/bindalipay", this::bindAlipay);
    }

    /** The last SMS code sent to a phone number, or null. */
    public String smsCode(String phoneNumber) {
        return smsCodes.get(phoneNumber);
    }

    private JsonObject section(Call call) {
        return call.store.section("mySiteWallet");
    }

    /** DispatchAreaResModel: voList [{dispatchRange, notDispatchRange}] for the own site. */
    private Object dispatchAreas(Call call) {
        call.session();
        String siteId = Json.str(call.jsonObject(), "siteId");
        List<JsonObject> areas = new ArrayList<>();
        if (call.store.isOwnSite(siteId)) {
            areas.add(Json.child(section(call), "dispatchArea"));
        }
        JsonObject reply = Envelopes.biz(null);
        reply.add("voList", Json.array(areas));
        return reply;
    }

    /**
     * FineDetailResBean: vo {total, typeVos [{typeCode, typeName, total}]}, the "withholds" of the
     * days from startTimeDate to endTimeDate (epoch milliseconds) summed per type.
     */
    private Object fineTotal(Call call) {
        call.session();
        JsonObject req = call.jsonObject();
        LocalDate from = Figures.parseDay(Json.str(req, "startTimeDate"));
        LocalDate to = Figures.parseDay(Json.str(req, "endTimeDate"));
        Map<Long, JsonObject> byType = new LinkedHashMap<>();
        double total = 0;
        for (JsonObject w : Figures.dated(call.store.table("mySiteWallet", "withholds"), from, to)) {
            long type = Json.lng(w, "typeCode");
            JsonObject row = byType.get(type);
            if (row == null) {
                row = Json.obj("typeCode", type, "typeName", Json.str(w, "typeName"), "total", 0);
                byType.put(type, row);
            }
            row.add("total", Json.number(Json.num(row, "total") + Json.num(w, "total")));
            total += Json.num(w, "total");
        }
        JsonObject reply = Envelopes.biz(null);
        reply.add("vo", Json.obj("total", total, "typeVos", Json.array(byType.values())));
        return reply;
    }

    /** ArrivalPortResModel: success when the site is the own one and a first-tier site (29). */
    private Object verifyRequestWallet(Call call) {
        call.session();
        JsonObject site = call.store.site();
        if (!call.store.isOwnSite(call.query("siteCode")) || Json.lng(site, "siteType") != 29) {
            return Envelopes.bizFail("50001", "该网点暂不支持充值");
        }
        JsonObject reply = Envelopes.biz(null);
        reply.add("voList", Json.array(new ArrayList<>()));
        return reply;
    }

    /** CainiaoTokenResModel: state "success" and item = the Cainiao page for the site. */
    private Object cainiaoToken(Call call) {
        call.session();
        JsonObject req = call.jsonObject();
        JsonObject reply = Envelopes.biz(null);
        reply.addProperty("state", "success");
        reply.addProperty("item", call.baseUrl() + "web/cainiao?siteCode=" + Json.str(req, "siteCode"));
        return reply;
    }

    /** The wallet's transaction, balance and income pages, for the user whose device token is "token". */
    private Object recordsPage(Call call) {
        Store.Session session = call.store.sessionByToken(call.query("token"));
        JsonObject wallet = session == null ? null : walletOf(call.store, session);
        String title;
        switch (call.pathVar("page")) {
            case "Transaction":
                title = "交易记录";
                break;
            case "BalanceTrans":
                title = "余额流水";
                break;
            case "IncomeDetail":
                title = "收益明细";
                break;
            default:
                return Reply.status(404);
        }
        if (wallet == null) {
            return Reply.html(title, "钱包未开通");
        }
        StringBuilder text = new StringBuilder("余额 " + money(Json.num(wallet, "balance")));
        for (JsonObject t : Json.objects(wallet, "transactions")) {
            text.append("\n").append(Json.str(t, "time")).append(" ").append(Json.str(t, "title")).append(" ")
                    .append(money(Json.num(t, "amount")));
        }
        return Reply.html(title, text.toString());
    }

    /** SalesManResModel list: the salesmen of the station (site code) with their unbinding status. */
    private Object boundSalesMen(Call call) {
        call.session();
        List<JsonObject> list = new ArrayList<>();
        if (call.store.isOwnSite(call.pathVar("stationid"))) {
            for (JsonObject s : call.store.table("mySiteWallet", "salesMen")) {
                list.add(salesManOf(call.store, s));
            }
        }
        return Envelopes.wallet(list);
    }

    private Object salesMan(Call call) {
        call.session();
        JsonObject s = findSalesMan(call.store, call.pathVar("userid"));
        return s == null ? Envelopes.walletFail("业务员不存在") : Envelopes.wallet(salesManOf(call.store, s));
    }

    /** UniteReqModel {stationid, targetuserid}: confirms the salesman's unbinding (status 1). */
    private Object verifyUnbinding(Call call) {
        call.session();
        JsonObject req = call.jsonObject();
        JsonObject s = findSalesMan(call.store, Json.str(req, "targetuserid"));
        if (s == null || !call.store.isOwnSite(Json.str(req, "stationid"))) {
            return Envelopes.walletFail("业务员不存在");
        }
        if (Json.lng(s, "status") == 1) {
            return Envelopes.walletFail("该业务员已解绑");
        }
        s.addProperty("status", 1);
        return Envelopes.wallet(true);
    }

    private static JsonObject findSalesMan(Store store, String userid) {
        for (JsonObject s : store.table("mySiteWallet", "salesMen")) {
            if (Json.str(s, "userid").equals(userid)) {
                return s;
            }
        }
        return null;
    }

    /** A salesman with name and phone from "couriers" (by membercode = employeeCode). */
    private static JsonObject salesManOf(Store store, JsonObject s) {
        JsonObject out = s.deepCopy();
        JsonObject courier = store.find("couriers", "employeeCode", Json.str(s, "membercode"));
        if (courier != null) {
            out.addProperty("userName", Json.str(courier, "name"));
            out.addProperty("userCode", Json.str(courier, "employeeCode"));
            out.addProperty("phonenumber", Json.str(courier, "phone"));
        }
        out.addProperty("stationid", Json.str(store.site(), "siteCode"));
        return out;
    }

    private Object balanceInfo(Call call) {
        JsonObject wallet = walletOf(call);
        if (wallet == null) {
            return Envelopes.walletFail("钱包未开通");
        }
        JsonObject detail = accountOf(wallet);
        for (String field : new String[]{"totalrebate", "lastrebateamount", "lastrebatetime"}) {
            if (wallet.has(field)) {
                detail.add(field, wallet.get(field));
            }
        }
        return Envelopes.wallet(detail);
    }

    /** WalletRegisterVerifyReqModel in the form field "request": a new 6-digit code for the phone. */
    private Object sendSms(Call call) {
        call.session();
        JsonObject req = request(call);
        String phone = Json.str(req, "phoneNumber");
        if (!phone.matches("1\\d{10}")) {
            return Envelopes.walletFail("手机号码格式不正确");
        }
        smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return Envelopes.wallet(null);
    }

    /** WalletRegisterReqModel: opens the signed-in user's wallet when the SMS code matches. */
    private Object phoneRegister(Call call) {
        Store.Session session = call.session();
        JsonObject req = request(call);
        String phone = Json.str(req, "phoneNumber");
        String code = smsCodes.get(phone);
        if (code == null || !code.equals(Json.str(req, "code"))) {
            return Envelopes.walletFail("验证码错误");
        }
        String password = Json.str(req, "tradersPassword");
        if (password.isEmpty() || !password.equals(Json.str(req, "reTradersPassword"))) {
            return Envelopes.walletFail("两次输入的密码不一致");
        }
        if (walletOf(call.store, session) != null) {
            return Envelopes.walletFail("钱包已开通");
        }
        smsCodes.remove(phone);
        JsonObject wallet = Json.obj("login", Json.str(session.user, "login"), "phonenumber", phone,
                "tradePasswordMd5", password, "balance", 0, "frozenbalance", 0, "usablebalance", 0,
                "alipaybindaccountstatus", 0, "weixinbindaccountstatus", 0, "haspaymentcode", true,
                "totalrebate", 0, "lastrebateamount", 0, "lastrebatetime", "");
        call.store.table("mySiteWallet", "wallets").add(wallet);
        return Envelopes.wallet(accountOf(wallet));
    }

    /** WalletWithdrawReqModel {target, tradersPassword, totalFee}: lowers the balance. */
    private Object withdraw(Call call) {
        Store.Session session = call.session();
        JsonObject wallet = walletOf(call.store, session);
        if (wallet == null) {
            return Envelopes.walletFail("钱包未开通");
        }
        JsonObject req = request(call);
        String target = Json.str(req, "target");
        String statusField = "Weixin".equals(target) ? "weixinbindaccountstatus"
                : "Alipay".equals(target) ? "alipaybindaccountstatus" : null;
        if (statusField == null || Json.lng(wallet, statusField) != 2) {
            return Envelopes.walletFail("提现账户未绑定");
        }
        if (!passwordMd5(wallet, Json.str(session.user, "guid")).equals(Json.str(req, "tradersPassword"))) {
            return Envelopes.walletFail("交易密码错误");
        }
        double amount = Json.num(req, "totalFee");
        double usable = Json.num(wallet, "usablebalance");
        if (amount <= 0) {
            return Envelopes.walletFail("提现金额必须大于0");
        }
        if (amount > usable + 1e-9) {
            return Envelopes.walletFail("可提现余额不足");
        }
        wallet.add("usablebalance", Json.number(usable - amount));
        wallet.add("balance", Json.number(Json.num(wallet, "balance") - amount));
        String orderId = "WD" + call.store.nextId();
        if (!wallet.has("transactions")) {
            wallet.add("transactions", new JsonArray());
        }
        wallet.getAsJsonArray("transactions").add(Json.obj("time", Figures.dateTime(LocalDateTime.now()),
                "title", "提现到" + ("Weixin".equals(target) ? "微信" : "支付宝"), "amount", -amount));
        return Envelopes.wallet(Json.obj("orderid", orderId, "balance", Json.num(wallet, "balance"), "amount", amount));
    }

    /** BindWeixinReqModel {weixincode}: binds WeChat with the code WeChat gave the app. */
    private Object bindWeixin(Call call) {
        Store.Session session = call.session();
        JsonObject wallet = walletOf(call.store, session);
        String code = Json.str(request(call), "weixincode");
        if (wallet == null || code.isEmpty()) {
            return Envelopes.walletFail("微信授权失败");
        }
        wallet.addProperty("weixinbindaccountstatus", 2);
        wallet.addProperty("weixinbindaccountstatusdescription", "已绑定");
        wallet.addProperty("weixinbindaccount", "wx-" + code);
        wallet.addProperty("weixinusername", Json.str(session.user, "userName"));
        return Envelopes.wallet(Json.obj("weixinbindaccountstatus", 2, "weixinopenid", "wx-" + code,
                "weixinusername", Json.str(session.user, "userName"), "weixinbindaccountstatusdescription", "已绑定"));
    }

    /** BindAlipayReqModel {authcode, alipayopenid}: binds Alipay with what its authorisation gave. */
    private Object bindAlipay(Call call) {
        Store.Session session = call.session();
        JsonObject wallet = walletOf(call.store, session);
        JsonObject req = request(call);
        if (wallet == null || Json.str(req, "authcode").isEmpty()) {
            return Envelopes.walletFail("支付宝授权失败");
        }
        wallet.addProperty("alipaybindaccountstatus", 2);
        wallet.addProperty("alipaybindaccountstatusdescription", "已绑定");
        wallet.addProperty("alipaybindaccount", Json.str(req, "alipayopenid"));
        wallet.addProperty("alipaybindaccountname", Json.str(session.user, "userName"));
        return Envelopes.wallet(Json.obj("alipaybindaccountstatus", 2, "alipaybindaccount", Json.str(req, "alipayopenid"),
                "alipayusername", Json.str(session.user, "userName"), "alipaybindaccountstatusdescription", "已绑定"));
    }

    /** The JSON the wallet calls send in the form field "request". */
    private static JsonObject request(Call call) {
        JsonElement e = Json.parse(call.form("request"));
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonObject walletOf(Call call) {
        return walletOf(call.store, call.session());
    }

    private static JsonObject walletOf(Store store, Store.Session session) {
        String login = Json.str(session.user, "login");
        for (JsonObject w : store.table("mySiteWallet", "wallets")) {
            if (Json.str(w, "login").equals(login)) {
                return w;
            }
        }
        return null;
    }

    /** WalletAccountResModel fields of a wallet (password and history left out). */
    private static JsonObject accountOf(JsonObject wallet) {
        JsonObject account = wallet.deepCopy();
        account.remove("login");
        account.remove("tradePassword");
        account.remove("tradePasswordMd5");
        account.remove("transactions");
        account.remove("totalrebate");
        account.remove("lastrebateamount");
        account.remove("lastrebatetime");
        account.addProperty("userid", Json.str(wallet, "login"));
        return account;
    }

    /** The stored trade password as the app sends it: md5(guid + password), or the stored hash. */
    private static String passwordMd5(JsonObject wallet, String guid) {
        if (wallet.has("tradePasswordMd5")) {
            return Json.str(wallet, "tradePasswordMd5");
        }
        return md5(guid + Json.str(wallet, "tradePassword"));
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }
}
