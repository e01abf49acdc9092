/*
 * Supplies a fixed list of relative API paths spanning several backend prefixes such as gw/,
 * q9web/, s9/, permissions/, authority/ and express-md/. The entries carry no leading slash and no
 * host, and several share a suffix under different prefixes, such as the two orderInfo paths.
 */
package com.ixvoro.android.zcjb.log;

import java.util.ArrayList;
import java.util.List;

public class ApiPaths {

    public static List<String> apiPaths() {
        // A new ArrayList is built on every call, so a caller may modify the returned list without
        // affecting later calls. The cost is that all 35 entries are rebuilt each time.
        List<String> apiList = new ArrayList<String>();
        apiList.add("gw/user/zcjb/info");
        apiList.add("gw/MdRemain/submitRelationInfo");
        apiList.add("express-md/restful/restfulBillAccountDetailService/createBillAccountDetails");
        apiList.add("gw/MdRemain/searchCurrentRemainBillNumber");
        apiList.add("gw/MdRemain/searchRemainBillNumberById");
        apiList.add("gw/MdRemain/haveRealInfo");
        apiList.add("permissions/security/menu_item/getAppMenuTreeByAuth");
        apiList.add("q9web/driver/disapply/siteCancelDisApplyNew");
        apiList.add("q9web/driver/disapply/create");
        apiList.add("gw/zcjb/recharge/rechargeList");
        apiList.add("gw/zcjb/recharge/rechargeDetail");
        apiList.add("zcjb/recharge/orderInfo");
        apiList.add("gw/zcjb/recharge/alipay/online");
        apiList.add("gw/zcjb/recharge/wxpay/online");
        apiList.add("gw/zcjb/recharge/alipay/qrcode");
        apiList.add("gw/zcjb/recharge/orderInfo");
        apiList.add("gw/MdRemain/bigSite");
        apiList.add("authority/loginForZcjbByTicket");
        apiList.add("gw/wxbind/bind");
        apiList.add("q9web/zcjb/site/employee/sign/rate");
        apiList.add("q9web/zcjb/saveSignRateTarget");
        apiList.add("q9web/zcjb/searchSignRateTarget");
        apiList.add("q9web/zcjb/search/intercepted/detail");
        apiList.add("q9web/zcjb/search/intercepted/count");
        apiList.add("s9/zcjb/setCusInfo");
        apiList.add("s9/zcjb/queryScanCodeCus");
        apiList.add("q9web/q9/ordertaking/assignRecGoodsManNew");
        apiList.add("q9web/q9/ordertaking/transformBillsNew");
        apiList.add("gw/gp/share/bind");
        apiList.add("gw/xiehe/material/apply/create");
        apiList.add("gw/site/current/info");
        apiList.add("gw/xiehe/material/warehouse/info");
        apiList.add("gw/xiehe/material/remove");
        apiList.add("gw/xiehe/material/withdraw");
        apiList.add("gw/feedback/submit");
        return apiList;
    }
}
