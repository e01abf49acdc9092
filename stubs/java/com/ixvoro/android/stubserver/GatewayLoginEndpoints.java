package com.ixvoro.android.stubserver;

import com.google.gson.JsonObject;

/**
 * Stand-in for the site-management gateway's sign-in (ZcjbApiService loginByTicket, getLoginInfo,
 * getAppMenuTree; RequestService and activity/login/LoginPresenter call them): the account
 * server's ticket (header X-ticket) opens a session whose tokens the app sends from then on
 * (X-Auth-Token, X-deviceToken); the user and site come from the data file's "users" and "site",
 * the menu from "menus" as far as the user's "menus" allow.
 */
public final class GatewayLoginEndpoints implements Endpoints {

    private static final String[] SITE_VO_FIELDS = {"id", "siteCode", "siteName", "siteType", "principal", "phone",
            "provinceName", "cityName", "countyName", "superiorSiteName", "directSale"};

    @Override
    public void register(Router router) {
        router.post("/authority/loginForZcjbByTicket", this::loginByTicket);
        router.get("/gw/user/zcjb/info", this::info);
        router.get("/permissions/security/menu_item/getAppMenuTreeByAuth?ownerAppCode=zc", this::menu);
    }

    /** NewLoginResModel: data {appToken, deviceToken, guid}. */
    private Object loginByTicket(Call call) {
        JsonObject user = call.store.userByTicket(call.header("X-ticket"));
        if (user == null) {
            return Envelopes.bizFail("40101", "登录凭证无效，请重新登录");
        }
        Store.Session session = call.store.openSession(user);
        return Envelopes.biz(Json.obj("appToken", session.appToken, "deviceToken", session.deviceToken,
                "guid", Json.str(user, "guid")));
    }

    /** LoginInfoResBean: data LoginData {username, q9UserId, employee {id, employeeCode}, siteVO}. */
    private Object info(Call call) {
        Store.Session session = call.session();
        JsonObject data = Json.obj("username", Json.str(session.user, "userName"), "q9UserId", Json.lng(session.user, "q9UserId"));
        JsonObject courier = call.store.find("couriers", "employeeCode", session.courierCode());
        if (courier != null) {
            data.add("employee", Json.obj("id", Json.lng(courier, "id"), "employeeCode", Json.str(courier, "employeeCode")));
        }
        JsonObject site = call.store.site();
        JsonObject siteVO = new JsonObject();
        for (String field : SITE_VO_FIELDS) {
            if (site.has(field)) {
                siteVO.add(field, site.get(field));
            }
        }
        data.add("siteVO", siteVO);
        return Envelopes.biz(data);
    }

    /**
     * MenuResModel: items [{name, title}] at the top level. A site in arrears (balance below zero)
     * is locked: code 70001, which the app answers with its site-lock page.
     */
    private Object menu(Call call) {
        Store.Session session = call.session();
        if (Json.num(call.store.site(), "balance") < 0) {
            return Envelopes.bizFail("70001", "站点已欠费锁定，请充值后再操作");
        }
        JsonObject reply = Envelopes.biz(null);
        reply.add("items", Json.array(call.store.menusOf(session.user)));
        return reply;
    }
}
