/*
 * Maps layout ids and view tags to data-binding classes for the 112 layouts listed here, so that
 * an inflated root view gets the matching ViewDataBinding. A caller's layoutId first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a private number from 1 to 112. getDataBinder(View) then checks the
 * root view's tag and picks one of three switch helpers by that number. The helper builds the
 * binding only when the tag is the exact string for that layout. getLayoutId and
 * convertBrIdToString answer reverse lookups from two nested tables that load on first use, and
 * collectDependencies returns four further mappers. Every table is filled once in a static
 * initializer and afterwards only read.
 */
package com.ixvoro.android.zcjb;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.zcjb.databinding.ActivityAddDeliverOrderBindingImpl;
import com.ixvoro.android.zcjb.databinding.ActivityArrivalPortDetailBindingImpl;
import com.ixvoro.android.zcjb.databinding.ActivityBestCollegeBindingImpl;
import com.ixvoro.android.zcjb.databinding.ActivityChargeBalanceBindingImpl;
import com.ixvoro.android.zcjb.databinding.ActivityCreateGoodsApplyBindingImpl;
import com.ixvoro.android.zcjb.databinding.ActivityDeliverOrderBindingImpl;
import com.ixvoro.android.zcjb.databinding.ActivityElectronicSheetBindingImpl;
import com.ixvoro.android.zcjb.databinding.ActivityElectronicSheetDetailBindingImpl;
import com.ixvoro.android.zcjb.databinding.ActivityElectronicSheetRecordBindingImpl;
import com.ixvoro.android.zcjb.databinding.ActivityExpressCostBindingImpl;
import com.ixvoro.android.zcjb.databinding.ActivityFeedBackBindingImpl;
import com.ixvoro.android.zcjb.databinding.ActivityFinanceAnalysisBindingImpl;
import com.ixvoro.android.zcjb.databinding.ActivityGoodsApplyDetailBindingImpl;
import com.ixvoro.android.zcjb.databinding.ActivityMySiteBindingImpl;
import com.ixvoro.android.zcjb.databinding.ActivityNoRealNameBindingImpl;
import com.ixvoro.android.zcjb.databinding.ActivityNonOaDetailBindingImpl;
import com.ixvoro.android.zcjb.databinding.ActivityNonOaListBindingImpl;
import com.ixvoro.android.zcjb.databinding.ActivityOaDetailBindingImpl;
import com.ixvoro.android.zcjb.databinding.ActivityRechargeAlipayQrBindingImpl;
import com.ixvoro.android.zcjb.databinding.ActivityRechargeRecordDetailBindingImpl;
import com.ixvoro.android.zcjb.databinding.ActivitySalesmanPerformanceBindingImpl;
import com.ixvoro.android.zcjb.databinding.ActivitySearchBindingImpl;
import com.ixvoro.android.zcjb.databinding.ActivitySiteLockDialogBindingImpl;
import com.ixvoro.android.zcjb.databinding.ActivitySiteRechargeRecordsBindingImpl;
import com.ixvoro.android.zcjb.databinding.ActivitySiteRechargeResultBindingImpl;
import com.ixvoro.android.zcjb.databinding.ActivityStopSendInterceptBindingImpl;
import com.ixvoro.android.zcjb.databinding.ActivitySubmitGoodsApplyBindingImpl;
import com.ixvoro.android.zcjb.databinding.ActivitySystemMsgBindingImpl;
import com.ixvoro.android.zcjb.databinding.ActivityTodaySignRateBindingImpl;
import com.ixvoro.android.zcjb.databinding.ActivityWaitTakeExpressBindingImpl;
import com.ixvoro.android.zcjb.databinding.ActivityWantSendBestBindingImpl;
import com.ixvoro.android.zcjb.databinding.ActivityWantSendDetailBindingImpl;
import com.ixvoro.android.zcjb.databinding.BottomTabBarBindingImpl;
import com.ixvoro.android.zcjb.databinding.DialogCancelDeliverOrderBindingImpl;
import com.ixvoro.android.zcjb.databinding.DialogDispatchOrRecycleBindingImpl;
import com.ixvoro.android.zcjb.databinding.DialogInviteCustomerBindingImpl;
import com.ixvoro.android.zcjb.databinding.DialogInviteCustomerInfoBindingImpl;
import com.ixvoro.android.zcjb.databinding.DialogPrivacyPolicyBindingImpl;
import com.ixvoro.android.zcjb.databinding.DialogRealNameRelationBindingImpl;
import com.ixvoro.android.zcjb.databinding.DialogTodaySignRateTargetBindingImpl;
import com.ixvoro.android.zcjb.databinding.DialogTogetherExpressBindingImpl;
import com.ixvoro.android.zcjb.databinding.DialogWantSendBestChangeEmployeeBindingImpl;
import com.ixvoro.android.zcjb.databinding.DialogWantSendBestChangeExpressBindingImpl;
import com.ixvoro.android.zcjb.databinding.EmptyViewBindingImpl;
import com.ixvoro.android.zcjb.databinding.ErrorViewBindingImpl;
import com.ixvoro.android.zcjb.databinding.FooterViewBindingImpl;
import com.ixvoro.android.zcjb.databinding.FragmentCapabiltryAnalysisBindingImpl;
import com.ixvoro.android.zcjb.databinding.FragmentComprehensiveRankBindingImpl;
import com.ixvoro.android.zcjb.databinding.FragmentCustomerListBindingImpl;
import com.ixvoro.android.zcjb.databinding.FragmentElectronicSheetBindingImpl;
import com.ixvoro.android.zcjb.databinding.FragmentExpressSheetStoreBindingImpl;
import com.ixvoro.android.zcjb.databinding.FragmentGoodsApplyDetailApplyBindingImpl;
import com.ixvoro.android.zcjb.databinding.FragmentGoodsApplyDetailRecordBindingImpl;
import com.ixvoro.android.zcjb.databinding.FragmentGoodsApplyDetailSendBindingImpl;
import com.ixvoro.android.zcjb.databinding.FragmentIncomeBindingImpl;
import com.ixvoro.android.zcjb.databinding.FragmentMessageManagerBindingImpl;
import com.ixvoro.android.zcjb.databinding.FragmentMySettingBindingImpl;
import com.ixvoro.android.zcjb.databinding.FragmentOaBindingImpl;
import com.ixvoro.android.zcjb.databinding.FragmentPadBuyBindingImpl;
import com.ixvoro.android.zcjb.databinding.FragmentPartialRankBindingImpl;
import com.ixvoro.android.zcjb.databinding.FragmentStopSendInterceptNoBindingImpl;
import com.ixvoro.android.zcjb.databinding.FragmentStopSendInterceptYesBindingImpl;
import com.ixvoro.android.zcjb.databinding.FragmentSysMessageBindingImpl;
import com.ixvoro.android.zcjb.databinding.FragmentTodaySignRateBindingImpl;
import com.ixvoro.android.zcjb.databinding.ItemComprehensiveRankBindingImpl;
import com.ixvoro.android.zcjb.databinding.ItemComprehensiveRankButtonBindingImpl;
import com.ixvoro.android.zcjb.databinding.ItemComprehensiveRankButtonHideBindingImpl;
import com.ixvoro.android.zcjb.databinding.ItemComprehensiveRankTitleBindingImpl;
import com.ixvoro.android.zcjb.databinding.ItemComprehensiveTopAfterBigTitleBindingImpl;
import com.ixvoro.android.zcjb.databinding.ItemComprehensiveTopAfterBindingImpl;
import com.ixvoro.android.zcjb.databinding.ItemComprehensiveTopAfterDividerBindingImpl;
import com.ixvoro.android.zcjb.databinding.ItemComprehensiveTopAfterTitleBindingImpl;
import com.ixvoro.android.zcjb.databinding.ItemCreateGoodsApplyMixBindingImpl;
import com.ixvoro.android.zcjb.databinding.ItemCreateGoodsApplySecondaryBindingImpl;
import com.ixvoro.android.zcjb.databinding.ItemCreateGoodsApplySingleBindingImpl;
import com.ixvoro.android.zcjb.databinding.ItemDeliverOrderRecordBindingImpl;
import com.ixvoro.android.zcjb.databinding.ItemElectronicSheetBigSiteBindingImpl;
import com.ixvoro.android.zcjb.databinding.ItemElectronicSheetRecordBindingImpl;
import com.ixvoro.android.zcjb.databinding.ItemElectronicSheetSmallSiteBindingImpl;
import com.ixvoro.android.zcjb.databinding.ItemElectronicSheetTitleBindingImpl;
import com.ixvoro.android.zcjb.databinding.ItemExpressCostRecordBindingImpl;
import com.ixvoro.android.zcjb.databinding.ItemFragmentExpressSheetStoreBindingImpl;
import com.ixvoro.android.zcjb.databinding.ItemGoodsApplyDetailBindingImpl;
import com.ixvoro.android.zcjb.databinding.ItemGoodsApplyDetailRecordBindingImpl;
import com.ixvoro.android.zcjb.databinding.ItemGoodsApplyDetailSendBindingImpl;
import com.ixvoro.android.zcjb.databinding.ItemNoRealNameDetailBindingImpl;
import com.ixvoro.android.zcjb.databinding.ItemPartialRankBindingImpl;
import com.ixvoro.android.zcjb.databinding.ItemPartialRankTitleBindingImpl;
import com.ixvoro.android.zcjb.databinding.ItemRechargeRecordLayoutBindingImpl;
import com.ixvoro.android.zcjb.databinding.ItemSaleManRecordBindingImpl;
import com.ixvoro.android.zcjb.databinding.ItemStopSendInterceptRecordBindingImpl;
import com.ixvoro.android.zcjb.databinding.ItemSubmitGoodsApplyMixBindingImpl;
import com.ixvoro.android.zcjb.databinding.ItemSubmitGoodsApplyReasonBindingImpl;
import com.ixvoro.android.zcjb.databinding.ItemSubmitGoodsApplySecondaryBindingImpl;
import com.ixvoro.android.zcjb.databinding.ItemSubmitGoodsApplySingleBindingImpl;
import com.ixvoro.android.zcjb.databinding.ItemTodaySignRateBindingImpl;
import com.ixvoro.android.zcjb.databinding.ItemTodaySignRateTitleBindingImpl;
import com.ixvoro.android.zcjb.databinding.ItemWaitExpressRecordBindingImpl;
import com.ixvoro.android.zcjb.databinding.ItemWantSendBestSiteExpressRecordBindingImpl;
import com.ixvoro.android.zcjb.databinding.ItemWithholdDetailBindingImpl;
import com.ixvoro.android.zcjb.databinding.LayoutArrivalPortItemBindingImpl;
import com.ixvoro.android.zcjb.databinding.LayoutFinanceItemBindingImpl;
import com.ixvoro.android.zcjb.databinding.LayoutIndexItemBindingImpl;
import com.ixvoro.android.zcjb.databinding.LayoutOaItemBindingImpl;
import com.ixvoro.android.zcjb.databinding.LayoutPanelItemBindingImpl;
import com.ixvoro.android.zcjb.databinding.LayoutQualityMonitorItemBindingImpl;
import com.ixvoro.android.zcjb.databinding.LayoutRadarItemBindingImpl;
import com.ixvoro.android.zcjb.databinding.LayoutSystemMessageItemBindingImpl;
import com.ixvoro.android.zcjb.databinding.LayoutTitleBindingImpl;
import com.ixvoro.android.zcjb.databinding.LoadingLayoutBindingImpl;
import com.ixvoro.android.zcjb.databinding.PopupHomeBindingImpl;
import com.ixvoro.android.zcjb.databinding.ViewCustomerListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout this mapper knows appears in four places that must agree. These are a LAYOUT_
 * constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the helper that getDataBinder(View)
 * picks by block, and a tag entry in InnerLayoutIdLookup. Changing only some of them makes the
 * lookups disagree. For example, a lookup entry with no case makes getDataBinder return null for a
 * correctly tagged view, and a missing tag entry makes getLayoutId return 0 for a tag that a
 * helper would accept.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 and run without gaps to 112, because 0 is what SparseIntArray.get
   * returns for a missing key. getDataBinder treats any value that is not above 0 as a layout it
   * does not own, so no real layout may be given 0. These internal ids, not the caller's layout
   * ids, decide which helper handles a layout, so renumbering a constant can move its case to
   * another helper.
   */
  private static final int LAYOUT_ACTIVITYADDDELIVERORDER = 1;

  private static final int LAYOUT_ACTIVITYARRIVALPORTDETAIL = 2;

  private static final int LAYOUT_ACTIVITYBESTCOLLEGE = 3;

  private static final int LAYOUT_ACTIVITYCHARGEBALANCE = 4;

  private static final int LAYOUT_ACTIVITYCREATEGOODSAPPLY = 5;

  private static final int LAYOUT_ACTIVITYDELIVERORDER = 6;

  private static final int LAYOUT_ACTIVITYELECTRONICSHEET = 7;

  private static final int LAYOUT_ACTIVITYELECTRONICSHEETDETAIL = 8;

  private static final int LAYOUT_ACTIVITYELECTRONICSHEETRECORD = 9;

  private static final int LAYOUT_ACTIVITYEXPRESSCOST = 10;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 11;

  private static final int LAYOUT_ACTIVITYFINANCEANALYSIS = 12;

  private static final int LAYOUT_ACTIVITYGOODSAPPLYDETAIL = 13;

  private static final int LAYOUT_ACTIVITYMYSITE = 14;

  private static final int LAYOUT_ACTIVITYNOREALNAME = 15;

  private static final int LAYOUT_ACTIVITYNONOADETAIL = 16;

  private static final int LAYOUT_ACTIVITYNONOALIST = 17;

  private static final int LAYOUT_ACTIVITYOADETAIL = 18;

  private static final int LAYOUT_ACTIVITYRECHARGEALIPAYQR = 19;

  private static final int LAYOUT_ACTIVITYRECHARGERECORDDETAIL = 20;

  private static final int LAYOUT_ACTIVITYSALESMANPERFORMANCE = 21;

  private static final int LAYOUT_ACTIVITYSEARCH = 22;

  private static final int LAYOUT_ACTIVITYSITELOCKDIALOG = 23;

  private static final int LAYOUT_ACTIVITYSITERECHARGERECORDS = 24;

  private static final int LAYOUT_ACTIVITYSITERECHARGERESULT = 25;

  private static final int LAYOUT_ACTIVITYSTOPSENDINTERCEPT = 26;

  private static final int LAYOUT_ACTIVITYSUBMITGOODSAPPLY = 27;

  private static final int LAYOUT_ACTIVITYSYSTEMMSG = 28;

  private static final int LAYOUT_ACTIVITYTODAYSIGNRATE = 29;

  private static final int LAYOUT_ACTIVITYWAITTAKEEXPRESS = 30;

  private static final int LAYOUT_ACTIVITYWANTSENDBEST = 31;

  private static final int LAYOUT_ACTIVITYWANTSENDDETAIL = 32;

  /**
   * Id 33 still belongs to the first block of fifty, because (33 - 1) / 50 = 0. Which helper
   * handles a layout depends only on its number here, not on whether its name starts with
   * activity, dialog or fragment.
   */
  private static final int LAYOUT_BOTTOMTABBAR = 33;

  private static final int LAYOUT_DIALOGCANCELDELIVERORDER = 34;

  private static final int LAYOUT_DIALOGDISPATCHORRECYCLE = 35;

  private static final int LAYOUT_DIALOGINVITECUSTOMER = 36;

  private static final int LAYOUT_DIALOGINVITECUSTOMERINFO = 37;

  private static final int LAYOUT_DIALOGPRIVACYPOLICY = 38;

  private static final int LAYOUT_DIALOGREALNAMERELATION = 39;

  private static final int LAYOUT_DIALOGTODAYSIGNRATETARGET = 40;

  private static final int LAYOUT_DIALOGTOGETHEREXPRESS = 41;

  private static final int LAYOUT_DIALOGWANTSENDBESTCHANGEEMPLOYEE = 42;

  private static final int LAYOUT_DIALOGWANTSENDBESTCHANGEEXPRESS = 43;

  private static final int LAYOUT_EMPTYVIEW = 44;

  private static final int LAYOUT_ERRORVIEW = 45;

  private static final int LAYOUT_FOOTERVIEW = 46;

  private static final int LAYOUT_FRAGMENTCAPABILTRYANALYSIS = 47;

  private static final int LAYOUT_FRAGMENTCOMPREHENSIVERANK = 48;

  private static final int LAYOUT_FRAGMENTCUSTOMERLIST = 49;

  /**
   * Id 50 is the last id in the first block: (50 - 1) / 50 = 0, so FRAGMENTELECTRONICSHEET is the
   * final case of internalGetViewDataBinding0. If ids here are shifted, a layout can cross a block
   * border, and its case must then move to the other helper with it.
   */
  private static final int LAYOUT_FRAGMENTELECTRONICSHEET = 50;

  /**
   * Id 51 opens the second block: (51 - 1) / 50 = 1 sends it to internalGetViewDataBinding1, whose
   * switch starts with this constant.
   */
  private static final int LAYOUT_FRAGMENTEXPRESSSHEETSTORE = 51;

  private static final int LAYOUT_FRAGMENTGOODSAPPLYDETAILAPPLY = 52;

  private static final int LAYOUT_FRAGMENTGOODSAPPLYDETAILRECORD = 53;

  private static final int LAYOUT_FRAGMENTGOODSAPPLYDETAILSEND = 54;

  private static final int LAYOUT_FRAGMENTINCOME = 55;

  private static final int LAYOUT_FRAGMENTMESSAGEMANAGER = 56;

  private static final int LAYOUT_FRAGMENTMYSETTING = 57;

  private static final int LAYOUT_FRAGMENTOA = 58;

  private static final int LAYOUT_FRAGMENTPADBUY = 59;

  private static final int LAYOUT_FRAGMENTPARTIALRANK = 60;

  private static final int LAYOUT_FRAGMENTSTOPSENDINTERCEPTNO = 61;

  private static final int LAYOUT_FRAGMENTSTOPSENDINTERCEPTYES = 62;

  private static final int LAYOUT_FRAGMENTSYSMESSAGE = 63;

  private static final int LAYOUT_FRAGMENTTODAYSIGNRATE = 64;

  private static final int LAYOUT_ITEMCOMPREHENSIVERANK = 65;

  private static final int LAYOUT_ITEMCOMPREHENSIVERANKBUTTON = 66;

  private static final int LAYOUT_ITEMCOMPREHENSIVERANKBUTTONHIDE = 67;

  private static final int LAYOUT_ITEMCOMPREHENSIVERANKTITLE = 68;

  private static final int LAYOUT_ITEMCOMPREHENSIVETOPAFTER = 69;

  private static final int LAYOUT_ITEMCOMPREHENSIVETOPAFTERBIGTITLE = 70;

  private static final int LAYOUT_ITEMCOMPREHENSIVETOPAFTERDIVIDER = 71;

  private static final int LAYOUT_ITEMCOMPREHENSIVETOPAFTERTITLE = 72;

  private static final int LAYOUT_ITEMCREATEGOODSAPPLYMIX = 73;

  private static final int LAYOUT_ITEMCREATEGOODSAPPLYSECONDARY = 74;

  private static final int LAYOUT_ITEMCREATEGOODSAPPLYSINGLE = 75;

  private static final int LAYOUT_ITEMDELIVERORDERRECORD = 76;

  private static final int LAYOUT_ITEMELECTRONICSHEETBIGSITE = 77;

  private static final int LAYOUT_ITEMELECTRONICSHEETRECORD = 78;

  private static final int LAYOUT_ITEMELECTRONICSHEETSMALLSITE = 79;

  private static final int LAYOUT_ITEMELECTRONICSHEETTITLE = 80;

  private static final int LAYOUT_ITEMEXPRESSCOSTRECORD = 81;

  private static final int LAYOUT_ITEMFRAGMENTEXPRESSSHEETSTORE = 82;

  private static final int LAYOUT_ITEMGOODSAPPLYDETAIL = 83;

  private static final int LAYOUT_ITEMGOODSAPPLYDETAILRECORD = 84;

  private static final int LAYOUT_ITEMGOODSAPPLYDETAILSEND = 85;

  private static final int LAYOUT_ITEMNOREALNAMEDETAIL = 86;

  private static final int LAYOUT_ITEMPARTIALRANK = 87;

  private static final int LAYOUT_ITEMPARTIALRANKTITLE = 88;

  private static final int LAYOUT_ITEMRECHARGERECORDLAYOUT = 89;

  private static final int LAYOUT_ITEMSALEMANRECORD = 90;

  private static final int LAYOUT_ITEMSTOPSENDINTERCEPTRECORD = 91;

  private static final int LAYOUT_ITEMSUBMITGOODSAPPLYMIX = 92;

  private static final int LAYOUT_ITEMSUBMITGOODSAPPLYREASON = 93;

  private static final int LAYOUT_ITEMSUBMITGOODSAPPLYSECONDARY = 94;

  private static final int LAYOUT_ITEMSUBMITGOODSAPPLYSINGLE = 95;

  private static final int LAYOUT_ITEMTODAYSIGNRATE = 96;

  private static final int LAYOUT_ITEMTODAYSIGNRATETITLE = 97;

  private static final int LAYOUT_ITEMWAITEXPRESSRECORD = 98;

  private static final int LAYOUT_ITEMWANTSENDBESTSITEEXPRESSRECORD = 99;

  /**
   * Id 100 is the last one sent to internalGetViewDataBinding1: (100 - 1) / 50 = 1, while 101
   * gives 100 / 50 = 2 and moves to the third helper.
   */
  private static final int LAYOUT_ITEMWITHHOLDDETAIL = 100;

  /**
   * Ids 101 to 112 form the short third block handled by internalGetViewDataBinding2, which holds
   * only twelve cases although its range could take ids up to 150.
   */
  private static final int LAYOUT_LAYOUTARRIVALPORTITEM = 101;

  private static final int LAYOUT_LAYOUTFINANCEITEM = 102;

  private static final int LAYOUT_LAYOUTINDEXITEM = 103;

  private static final int LAYOUT_LAYOUTOAITEM = 104;

  private static final int LAYOUT_LAYOUTPANELITEM = 105;

  private static final int LAYOUT_LAYOUTQUALITYMONITORITEM = 106;

  private static final int LAYOUT_LAYOUTRADARITEM = 107;

  private static final int LAYOUT_LAYOUTSYSTEMMESSAGEITEM = 108;

  private static final int LAYOUT_LAYOUTTITLE = 109;

  private static final int LAYOUT_LOADINGLAYOUT = 110;

  private static final int LAYOUT_POPUPHOME = 111;

  /**
   * 112 is both the highest id and the number of layouts, and it matches the capacities given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup. A 113th layout would still land in the
   * third block, since 112 / 50 = 2. Id 151 would give block 3, which has no case in the dispatch
   * switch, so such a layout would get null even with a correct tag.
   */
  private static final int LAYOUT_VIEWCUSTOMERLISTITEM = 112;

  /**
   * Turns a caller's layoutId into the internal id that the switch helpers test. The 112 passed in
   * is only a starting capacity, not a limit. This field is declared above the static block, and
   * Java runs static initializers in source order, so the array exists before the puts run. Moving
   * the block above this declaration would make the first put hit a null field.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(112);

  static {
    // Runs once, when the class is first initialized and before any method can read the table.
    // Each key must be distinct, because SparseIntArray.put on a repeated key replaces the earlier
    // value. That would leave one layout with no internal id, so getDataBinder would return null
    // for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_deliver_order, LAYOUT_ACTIVITYADDDELIVERORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_arrival_port_detail, LAYOUT_ACTIVITYARRIVALPORTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_best_college, LAYOUT_ACTIVITYBESTCOLLEGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charge_balance, LAYOUT_ACTIVITYCHARGEBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_goods_apply, LAYOUT_ACTIVITYCREATEGOODSAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deliver_order, LAYOUT_ACTIVITYDELIVERORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_electronic_sheet, LAYOUT_ACTIVITYELECTRONICSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_electronic_sheet_detail, LAYOUT_ACTIVITYELECTRONICSHEETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_electronic_sheet_record, LAYOUT_ACTIVITYELECTRONICSHEETRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_express_cost, LAYOUT_ACTIVITYEXPRESSCOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_finance_analysis, LAYOUT_ACTIVITYFINANCEANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_apply_detail, LAYOUT_ACTIVITYGOODSAPPLYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_site, LAYOUT_ACTIVITYMYSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_no_real_name, LAYOUT_ACTIVITYNOREALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_non_oa_detail, LAYOUT_ACTIVITYNONOADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_non_oa_list, LAYOUT_ACTIVITYNONOALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_oa_detail, LAYOUT_ACTIVITYOADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_alipay_qr, LAYOUT_ACTIVITYRECHARGEALIPAYQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_record_detail, LAYOUT_ACTIVITYRECHARGERECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_salesman_performance, LAYOUT_ACTIVITYSALESMANPERFORMANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_site_lock_dialog, LAYOUT_ACTIVITYSITELOCKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_site_recharge_records, LAYOUT_ACTIVITYSITERECHARGERECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_site_recharge_result, LAYOUT_ACTIVITYSITERECHARGERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stop_send_intercept, LAYOUT_ACTIVITYSTOPSENDINTERCEPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submit_goods_apply, LAYOUT_ACTIVITYSUBMITGOODSAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_msg, LAYOUT_ACTIVITYSYSTEMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_today_sign_rate, LAYOUT_ACTIVITYTODAYSIGNRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wait_take_express, LAYOUT_ACTIVITYWAITTAKEEXPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_want_send_best, LAYOUT_ACTIVITYWANTSENDBEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_want_send_detail, LAYOUT_ACTIVITYWANTSENDDETAIL);
    // bottom_tab_bar gets internal id 33, which the dispatch sends to the first helper because (33
    // - 1) / 50 = 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_tab_bar, LAYOUT_BOTTOMTABBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cancel_deliver_order, LAYOUT_DIALOGCANCELDELIVERORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dispatch_or_recycle, LAYOUT_DIALOGDISPATCHORRECYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_customer, LAYOUT_DIALOGINVITECUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_customer_info, LAYOUT_DIALOGINVITECUSTOMERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_policy, LAYOUT_DIALOGPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_real_name_relation, LAYOUT_DIALOGREALNAMERELATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_today_sign_rate_target, LAYOUT_DIALOGTODAYSIGNRATETARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_together_express, LAYOUT_DIALOGTOGETHEREXPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_want_send_best_change_employee, LAYOUT_DIALOGWANTSENDBESTCHANGEEMPLOYEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_want_send_best_change_express, LAYOUT_DIALOGWANTSENDBESTCHANGEEXPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_view, LAYOUT_EMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_view, LAYOUT_ERRORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_view, LAYOUT_FOOTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_capabiltry_analysis, LAYOUT_FRAGMENTCAPABILTRYANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comprehensive_rank, LAYOUT_FRAGMENTCOMPREHENSIVERANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_list, LAYOUT_FRAGMENTCUSTOMERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_electronic_sheet, LAYOUT_FRAGMENTELECTRONICSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_express_sheet_store, LAYOUT_FRAGMENTEXPRESSSHEETSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goods_apply_detail_apply, LAYOUT_FRAGMENTGOODSAPPLYDETAILAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goods_apply_detail_record, LAYOUT_FRAGMENTGOODSAPPLYDETAILRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goods_apply_detail_send, LAYOUT_FRAGMENTGOODSAPPLYDETAILSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_income, LAYOUT_FRAGMENTINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_manager, LAYOUT_FRAGMENTMESSAGEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_setting, LAYOUT_FRAGMENTMYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oa, LAYOUT_FRAGMENTOA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pad_buy, LAYOUT_FRAGMENTPADBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_partial_rank, LAYOUT_FRAGMENTPARTIALRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stop_send_intercept_no, LAYOUT_FRAGMENTSTOPSENDINTERCEPTNO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stop_send_intercept_yes, LAYOUT_FRAGMENTSTOPSENDINTERCEPTYES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sys_message, LAYOUT_FRAGMENTSYSMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_today_sign_rate, LAYOUT_FRAGMENTTODAYSIGNRATE);
    // item_comprehensive_rank gets id 65, which falls in the second block because (65 - 1) / 50 =
    // 1; its case sits in internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comprehensive_rank, LAYOUT_ITEMCOMPREHENSIVERANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comprehensive_rank_button, LAYOUT_ITEMCOMPREHENSIVERANKBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comprehensive_rank_button_hide, LAYOUT_ITEMCOMPREHENSIVERANKBUTTONHIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comprehensive_rank_title, LAYOUT_ITEMCOMPREHENSIVERANKTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comprehensive_top_after, LAYOUT_ITEMCOMPREHENSIVETOPAFTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comprehensive_top_after_big_title, LAYOUT_ITEMCOMPREHENSIVETOPAFTERBIGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comprehensive_top_after_divider, LAYOUT_ITEMCOMPREHENSIVETOPAFTERDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comprehensive_top_after_title, LAYOUT_ITEMCOMPREHENSIVETOPAFTERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_goods_apply_mix, LAYOUT_ITEMCREATEGOODSAPPLYMIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_goods_apply_secondary, LAYOUT_ITEMCREATEGOODSAPPLYSECONDARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_goods_apply_single, LAYOUT_ITEMCREATEGOODSAPPLYSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_deliver_order_record, LAYOUT_ITEMDELIVERORDERRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_electronic_sheet_big_site, LAYOUT_ITEMELECTRONICSHEETBIGSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_electronic_sheet_record, LAYOUT_ITEMELECTRONICSHEETRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_electronic_sheet_small_site, LAYOUT_ITEMELECTRONICSHEETSMALLSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_electronic_sheet_title, LAYOUT_ITEMELECTRONICSHEETTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_express_cost_record, LAYOUT_ITEMEXPRESSCOSTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_express_sheet_store, LAYOUT_ITEMFRAGMENTEXPRESSSHEETSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_apply_detail, LAYOUT_ITEMGOODSAPPLYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_apply_detail_record, LAYOUT_ITEMGOODSAPPLYDETAILRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_apply_detail_send, LAYOUT_ITEMGOODSAPPLYDETAILSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_real_name_detail, LAYOUT_ITEMNOREALNAMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_partial_rank, LAYOUT_ITEMPARTIALRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_partial_rank_title, LAYOUT_ITEMPARTIALRANKTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_record_layout, LAYOUT_ITEMRECHARGERECORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sale_man_record, LAYOUT_ITEMSALEMANRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stop_send_intercept_record, LAYOUT_ITEMSTOPSENDINTERCEPTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_submit_goods_apply_mix, LAYOUT_ITEMSUBMITGOODSAPPLYMIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_submit_goods_apply_reason, LAYOUT_ITEMSUBMITGOODSAPPLYREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_submit_goods_apply_secondary, LAYOUT_ITEMSUBMITGOODSAPPLYSECONDARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_submit_goods_apply_single, LAYOUT_ITEMSUBMITGOODSAPPLYSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_today_sign_rate, LAYOUT_ITEMTODAYSIGNRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_today_sign_rate_title, LAYOUT_ITEMTODAYSIGNRATETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wait_express_record, LAYOUT_ITEMWAITEXPRESSRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_want_send_best_site_express_record, LAYOUT_ITEMWANTSENDBESTSITEEXPRESSRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withhold_detail, LAYOUT_ITEMWITHHOLDDETAIL);
    // layout_arrival_port_item gets id 101, the first id whose block number, 100 / 50, is 2, so
    // its case sits in internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_arrival_port_item, LAYOUT_LAYOUTARRIVALPORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_finance_item, LAYOUT_LAYOUTFINANCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_index_item, LAYOUT_LAYOUTINDEXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_oa_item, LAYOUT_LAYOUTOAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_panel_item, LAYOUT_LAYOUTPANELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_quality_monitor_item, LAYOUT_LAYOUTQUALITYMONITORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_radar_item, LAYOUT_LAYOUTRADARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_system_message_item, LAYOUT_LAYOUTSYSTEMMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_layout, LAYOUT_LOADINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_home, LAYOUT_POPUPHOME);
    // This is the last put, for id 112. After it the table holds one pair for each of the 112
    // LAYOUT_ constants, and no shown method writes to it again.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_customer_list_item, LAYOUT_VIEWCUSTOMERLISTITEM);
  }

  /**
   * Variant for a layout whose inflation yields several root views, and it reads only the tag of
   * views[0]. A null or empty array returns null at once, and so does a layoutId not found in
   * INTERNAL_LAYOUT_ID_LOOKUP. For a known layout it requires the first view to carry a tag and
   * then still returns null, because no layout here is built from an array of views. Any binding
   * this mapper produces therefore comes from the single-view getDataBinder.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check runs before views[0] is read, so an empty array yields null instead of an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // For example, a layoutId absent from the table gives 0, the test below fails, and the method
    // returns null without reading any tag. A known layout gives a value from 1 to 112.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag throws here, just as in the single-view
      // variant. A missing tag is reported rather than being turned into the same null that an
      // unknown layout gets.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to the layoutId a caller would pass to
   * getDataBinder, using InnerLayoutIdLookup. It returns 0 both for a null tag and for a tag that
   * is not one of the 112 keys, so 0 means no match. For example, "layout/activity_search_0"
   * yields the value of R.layout.activity_search. "layout/activity_search_1" yields 0, because
   * only the _0 forms are stored.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before InnerLayoutIdLookup is touched, so that nested class is not
    // initialized just to answer a null query.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag. Testing for null before the implicit unboxing
    // to int avoids a NullPointerException and turns the miss into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name behind a numeric binding variable id, using InnerBrLookup, which loads on the
   * first call. Only id 0 is stored, so 0 returns "_all". Every other id, negative ones included,
   * returns null, which is what SparseArray.get gives for a missing key, so callers must handle a
   * null result.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns four other DataBinderMapper instances: the androidx base adapters mapper first, then
   * the mappers from com.ixvoro.android.kit, com.ixvoro.android.training and com.test.sdklibrary.
   * Each call builds a new list holding new mapper objects, in the order of the adds below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 equals the number of adds that follow. Adding a fifth mapper only costs a
    // list growth and needs no other change.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvoro.android.kit.DataBinderMapperImpl());
    result.add(new com.ixvoro.android.training.DataBinderMapperImpl());
    result.add(new com.test.sdklibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for internal ids 1 to 50, which getDataBinder(View) sends here because (id
   * - 1) / 50 is 0 for them. In a matching case, the view's tag must equal that layout's exact
   * string. A match constructs the binding class with the given component and view. Any other tag
   * throws an IllegalArgumentException that names the layout and the tag received. Ids with no
   * case here fall out of the switch and return null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case block ends in return or throw, so control never falls through from one layout's
    // case into the next.
    switch(internalId) {
      // Trace: getDataBinder(View) maps activity_add_deliver_order's layoutId to 1, computes (1 -
      // 1) / 50 = 0 and calls this helper. A tag of "layout/activity_add_deliver_order_0" then
      // returns a new ActivityAddDeliverOrderBindingImpl, and any other tag throws below.
      case  LAYOUT_ACTIVITYADDDELIVERORDER: {
        // The string literal is the receiver of equals, so a tag that is not a String, or is a
        // different string, simply compares false instead of raising ClassCastException or
        // NullPointerException.
        if ("layout/activity_add_deliver_order_0".equals(tag)) {
          return new ActivityAddDeliverOrderBindingImpl(component, view);
        }
        // The message appends the tag with +, which uses its toString, so the offending value
        // appears in the exception. A null tag never reaches this helper through
        // getDataBinder(View), which throws first.
        throw new IllegalArgumentException("The tag for activity_add_deliver_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYARRIVALPORTDETAIL: {
        if ("layout/activity_arrival_port_detail_0".equals(tag)) {
          return new ActivityArrivalPortDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_arrival_port_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBESTCOLLEGE: {
        if ("layout/activity_best_college_0".equals(tag)) {
          return new ActivityBestCollegeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_best_college is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHARGEBALANCE: {
        if ("layout/activity_charge_balance_0".equals(tag)) {
          return new ActivityChargeBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_charge_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEGOODSAPPLY: {
        if ("layout/activity_create_goods_apply_0".equals(tag)) {
          return new ActivityCreateGoodsApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_goods_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDELIVERORDER: {
        if ("layout/activity_deliver_order_0".equals(tag)) {
          return new ActivityDeliverOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_deliver_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYELECTRONICSHEET: {
        if ("layout/activity_electronic_sheet_0".equals(tag)) {
          return new ActivityElectronicSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_electronic_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYELECTRONICSHEETDETAIL: {
        if ("layout/activity_electronic_sheet_detail_0".equals(tag)) {
          return new ActivityElectronicSheetDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_electronic_sheet_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYELECTRONICSHEETRECORD: {
        if ("layout/activity_electronic_sheet_record_0".equals(tag)) {
          return new ActivityElectronicSheetRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_electronic_sheet_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPRESSCOST: {
        if ("layout/activity_express_cost_0".equals(tag)) {
          return new ActivityExpressCostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_express_cost is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feed_back_0".equals(tag)) {
          return new ActivityFeedBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFINANCEANALYSIS: {
        if ("layout/activity_finance_analysis_0".equals(tag)) {
          return new ActivityFinanceAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_finance_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODSAPPLYDETAIL: {
        if ("layout/activity_goods_apply_detail_0".equals(tag)) {
          return new ActivityGoodsApplyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_apply_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYSITE: {
        if ("layout/activity_my_site_0".equals(tag)) {
          return new ActivityMySiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_site is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOREALNAME: {
        if ("layout/activity_no_real_name_0".equals(tag)) {
          return new ActivityNoRealNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_no_real_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNONOADETAIL: {
        if ("layout/activity_non_oa_detail_0".equals(tag)) {
          return new ActivityNonOaDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_non_oa_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNONOALIST: {
        if ("layout/activity_non_oa_list_0".equals(tag)) {
          return new ActivityNonOaListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_non_oa_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOADETAIL: {
        if ("layout/activity_oa_detail_0".equals(tag)) {
          return new ActivityOaDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_oa_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECHARGEALIPAYQR: {
        if ("layout/activity_recharge_alipay_qr_0".equals(tag)) {
          return new ActivityRechargeAlipayQrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_alipay_qr is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECHARGERECORDDETAIL: {
        if ("layout/activity_recharge_record_detail_0".equals(tag)) {
          return new ActivityRechargeRecordDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_record_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALESMANPERFORMANCE: {
        if ("layout/activity_salesman_performance_0".equals(tag)) {
          return new ActivitySalesmanPerformanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_salesman_performance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSITELOCKDIALOG: {
        if ("layout/activity_site_lock_dialog_0".equals(tag)) {
          return new ActivitySiteLockDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_site_lock_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSITERECHARGERECORDS: {
        if ("layout/activity_site_recharge_records_0".equals(tag)) {
          return new ActivitySiteRechargeRecordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_site_recharge_records is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSITERECHARGERESULT: {
        if ("layout/activity_site_recharge_result_0".equals(tag)) {
          return new ActivitySiteRechargeResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_site_recharge_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTOPSENDINTERCEPT: {
        if ("layout/activity_stop_send_intercept_0".equals(tag)) {
          return new ActivityStopSendInterceptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stop_send_intercept is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBMITGOODSAPPLY: {
        if ("layout/activity_submit_goods_apply_0".equals(tag)) {
          return new ActivitySubmitGoodsApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_submit_goods_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSTEMMSG: {
        if ("layout/activity_system_msg_0".equals(tag)) {
          return new ActivitySystemMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTODAYSIGNRATE: {
        if ("layout/activity_today_sign_rate_0".equals(tag)) {
          return new ActivityTodaySignRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_today_sign_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWAITTAKEEXPRESS: {
        if ("layout/activity_wait_take_express_0".equals(tag)) {
          return new ActivityWaitTakeExpressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wait_take_express is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWANTSENDBEST: {
        if ("layout/activity_want_send_best_0".equals(tag)) {
          return new ActivityWantSendBestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_want_send_best is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWANTSENDDETAIL: {
        if ("layout/activity_want_send_detail_0".equals(tag)) {
          return new ActivityWantSendDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_want_send_detail is invalid. Received: " + tag);
      }
      // Id 33, checked in this first helper by the arithmetic (33 - 1) / 50 = 0, even though this
      // layout's name has neither an activity nor a fragment prefix.
      case  LAYOUT_BOTTOMTABBAR: {
        if ("layout/bottom_tab_bar_0".equals(tag)) {
          return new BottomTabBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_tab_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCANCELDELIVERORDER: {
        if ("layout/dialog_cancel_deliver_order_0".equals(tag)) {
          return new DialogCancelDeliverOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cancel_deliver_order is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDISPATCHORRECYCLE: {
        if ("layout/dialog_dispatch_or_recycle_0".equals(tag)) {
          return new DialogDispatchOrRecycleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dispatch_or_recycle is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVITECUSTOMER: {
        if ("layout/dialog_invite_customer_0".equals(tag)) {
          return new DialogInviteCustomerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite_customer is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVITECUSTOMERINFO: {
        if ("layout/dialog_invite_customer_info_0".equals(tag)) {
          return new DialogInviteCustomerInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite_customer_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRIVACYPOLICY: {
        if ("layout/dialog_privacy_policy_0".equals(tag)) {
          return new DialogPrivacyPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy_policy is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGREALNAMERELATION: {
        if ("layout/dialog_real_name_relation_0".equals(tag)) {
          return new DialogRealNameRelationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_real_name_relation is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGTODAYSIGNRATETARGET: {
        if ("layout/dialog_today_sign_rate_target_0".equals(tag)) {
          return new DialogTodaySignRateTargetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_today_sign_rate_target is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGTOGETHEREXPRESS: {
        if ("layout/dialog_together_express_0".equals(tag)) {
          return new DialogTogetherExpressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_together_express is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGWANTSENDBESTCHANGEEMPLOYEE: {
        if ("layout/dialog_want_send_best_change_employee_0".equals(tag)) {
          return new DialogWantSendBestChangeEmployeeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_want_send_best_change_employee is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGWANTSENDBESTCHANGEEXPRESS: {
        if ("layout/dialog_want_send_best_change_express_0".equals(tag)) {
          return new DialogWantSendBestChangeExpressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_want_send_best_change_express is invalid. Received: " + tag);
      }
      // Id 44, also in the first block since (44 - 1) / 50 = 0; a view tagged for error_view or
      // footer_view reaching this case throws, although those layouts are known too.
      case LAYOUT_EMPTYVIEW: {
        if ("layout/empty_view_0".equals(tag)) {
          return new EmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_view is invalid. Received: " + tag);
      }
      case LAYOUT_ERRORVIEW: {
        if ("layout/error_view_0".equals(tag)) {
          return new ErrorViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for error_view is invalid. Received: " + tag);
      }
      case LAYOUT_FOOTERVIEW: {
        if ("layout/footer_view_0".equals(tag)) {
          return new FooterViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_view is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCAPABILTRYANALYSIS: {
        if ("layout/fragment_capabiltry_analysis_0".equals(tag)) {
          return new FragmentCapabiltryAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_capabiltry_analysis is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCOMPREHENSIVERANK: {
        if ("layout/fragment_comprehensive_rank_0".equals(tag)) {
          return new FragmentComprehensiveRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comprehensive_rank is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCUSTOMERLIST: {
        if ("layout/fragment_customer_list_0".equals(tag)) {
          return new FragmentCustomerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customer_list is invalid. Received: " + tag);
      }
      // Id 50 is the last case of the first block. Id 51 is always routed to
      // internalGetViewDataBinding1, so a case for it placed in this switch would never be
      // reached.
      case LAYOUT_FRAGMENTELECTRONICSHEET: {
        if ("layout/fragment_electronic_sheet_0".equals(tag)) {
          return new FragmentElectronicSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_electronic_sheet is invalid. Received: " + tag);
      }
    }
    // Reached only for an id that has no case in this switch. getDataBinder(View) passes that null
    // straight back to its own caller.
    return null;
  }

  /**
   * Has the same contract as internalGetViewDataBinding0, for ids 51 to 100, the range where (id -
   * 1) / 50 is 1. For example, item_comprehensive_rank has id 65, (65 - 1) / 50 = 1, so its tag is
   * checked in this switch and nowhere else.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 51, the first case in this block. A case here for an id outside 51 to 100 would never
      // run, because the dispatch sends only that range to this helper.
      case LAYOUT_FRAGMENTEXPRESSSHEETSTORE: {
        if ("layout/fragment_express_sheet_store_0".equals(tag)) {
          return new FragmentExpressSheetStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_express_sheet_store is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTGOODSAPPLYDETAILAPPLY: {
        if ("layout/fragment_goods_apply_detail_apply_0".equals(tag)) {
          return new FragmentGoodsApplyDetailApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goods_apply_detail_apply is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTGOODSAPPLYDETAILRECORD: {
        if ("layout/fragment_goods_apply_detail_record_0".equals(tag)) {
          return new FragmentGoodsApplyDetailRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goods_apply_detail_record is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTGOODSAPPLYDETAILSEND: {
        if ("layout/fragment_goods_apply_detail_send_0".equals(tag)) {
          return new FragmentGoodsApplyDetailSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goods_apply_detail_send is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTINCOME: {
        if ("layout/fragment_income_0".equals(tag)) {
          return new FragmentIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_income is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMESSAGEMANAGER: {
        if ("layout/fragment_message_manager_0".equals(tag)) {
          return new FragmentMessageManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_manager is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMYSETTING: {
        if ("layout/fragment_my_setting_0".equals(tag)) {
          return new FragmentMySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_setting is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTOA: {
        if ("layout/fragment_oa_0".equals(tag)) {
          return new FragmentOaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_oa is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPADBUY: {
        if ("layout/fragment_pad_buy_0".equals(tag)) {
          return new FragmentPadBuyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pad_buy is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPARTIALRANK: {
        if ("layout/fragment_partial_rank_0".equals(tag)) {
          return new FragmentPartialRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_partial_rank is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSTOPSENDINTERCEPTNO: {
        if ("layout/fragment_stop_send_intercept_no_0".equals(tag)) {
          return new FragmentStopSendInterceptNoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stop_send_intercept_no is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSTOPSENDINTERCEPTYES: {
        if ("layout/fragment_stop_send_intercept_yes_0".equals(tag)) {
          return new FragmentStopSendInterceptYesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stop_send_intercept_yes is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSYSMESSAGE: {
        if ("layout/fragment_sys_message_0".equals(tag)) {
          return new FragmentSysMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sys_message is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTTODAYSIGNRATE: {
        if ("layout/fragment_today_sign_rate_0".equals(tag)) {
          return new FragmentTodaySignRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_today_sign_rate is invalid. Received: " + tag);
      }
      // Id 65 accepts only the tag "layout/item_comprehensive_rank_0". A view carrying the tag of
      // a sibling layout, such as item_comprehensive_rank_title, throws IllegalArgumentException
      // even though both layouts are known.
      case LAYOUT_ITEMCOMPREHENSIVERANK: {
        if ("layout/item_comprehensive_rank_0".equals(tag)) {
          return new ItemComprehensiveRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comprehensive_rank is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCOMPREHENSIVERANKBUTTON: {
        if ("layout/item_comprehensive_rank_button_0".equals(tag)) {
          return new ItemComprehensiveRankButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comprehensive_rank_button is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCOMPREHENSIVERANKBUTTONHIDE: {
        if ("layout/item_comprehensive_rank_button_hide_0".equals(tag)) {
          return new ItemComprehensiveRankButtonHideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comprehensive_rank_button_hide is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCOMPREHENSIVERANKTITLE: {
        if ("layout/item_comprehensive_rank_title_0".equals(tag)) {
          return new ItemComprehensiveRankTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comprehensive_rank_title is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCOMPREHENSIVETOPAFTER: {
        if ("layout/item_comprehensive_top_after_0".equals(tag)) {
          return new ItemComprehensiveTopAfterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comprehensive_top_after is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCOMPREHENSIVETOPAFTERBIGTITLE: {
        if ("layout/item_comprehensive_top_after_big_title_0".equals(tag)) {
          return new ItemComprehensiveTopAfterBigTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comprehensive_top_after_big_title is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCOMPREHENSIVETOPAFTERDIVIDER: {
        if ("layout/item_comprehensive_top_after_divider_0".equals(tag)) {
          return new ItemComprehensiveTopAfterDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comprehensive_top_after_divider is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCOMPREHENSIVETOPAFTERTITLE: {
        if ("layout/item_comprehensive_top_after_title_0".equals(tag)) {
          return new ItemComprehensiveTopAfterTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comprehensive_top_after_title is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCREATEGOODSAPPLYMIX: {
        if ("layout/item_create_goods_apply_mix_0".equals(tag)) {
          return new ItemCreateGoodsApplyMixBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_create_goods_apply_mix is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCREATEGOODSAPPLYSECONDARY: {
        if ("layout/item_create_goods_apply_secondary_0".equals(tag)) {
          return new ItemCreateGoodsApplySecondaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_create_goods_apply_secondary is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCREATEGOODSAPPLYSINGLE: {
        if ("layout/item_create_goods_apply_single_0".equals(tag)) {
          return new ItemCreateGoodsApplySingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_create_goods_apply_single is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMDELIVERORDERRECORD: {
        if ("layout/item_deliver_order_record_0".equals(tag)) {
          return new ItemDeliverOrderRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_deliver_order_record is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMELECTRONICSHEETBIGSITE: {
        if ("layout/item_electronic_sheet_big_site_0".equals(tag)) {
          return new ItemElectronicSheetBigSiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_electronic_sheet_big_site is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMELECTRONICSHEETRECORD: {
        if ("layout/item_electronic_sheet_record_0".equals(tag)) {
          return new ItemElectronicSheetRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_electronic_sheet_record is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMELECTRONICSHEETSMALLSITE: {
        if ("layout/item_electronic_sheet_small_site_0".equals(tag)) {
          return new ItemElectronicSheetSmallSiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_electronic_sheet_small_site is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMELECTRONICSHEETTITLE: {
        if ("layout/item_electronic_sheet_title_0".equals(tag)) {
          return new ItemElectronicSheetTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_electronic_sheet_title is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMEXPRESSCOSTRECORD: {
        if ("layout/item_express_cost_record_0".equals(tag)) {
          return new ItemExpressCostRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_express_cost_record is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMFRAGMENTEXPRESSSHEETSTORE: {
        if ("layout/item_fragment_express_sheet_store_0".equals(tag)) {
          return new ItemFragmentExpressSheetStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_express_sheet_store is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMGOODSAPPLYDETAIL: {
        if ("layout/item_goods_apply_detail_0".equals(tag)) {
          return new ItemGoodsApplyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_apply_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMGOODSAPPLYDETAILRECORD: {
        if ("layout/item_goods_apply_detail_record_0".equals(tag)) {
          return new ItemGoodsApplyDetailRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_apply_detail_record is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMGOODSAPPLYDETAILSEND: {
        if ("layout/item_goods_apply_detail_send_0".equals(tag)) {
          return new ItemGoodsApplyDetailSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_apply_detail_send is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMNOREALNAMEDETAIL: {
        if ("layout/item_no_real_name_detail_0".equals(tag)) {
          return new ItemNoRealNameDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_no_real_name_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPARTIALRANK: {
        if ("layout/item_partial_rank_0".equals(tag)) {
          return new ItemPartialRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_partial_rank is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPARTIALRANKTITLE: {
        if ("layout/item_partial_rank_title_0".equals(tag)) {
          return new ItemPartialRankTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_partial_rank_title is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMRECHARGERECORDLAYOUT: {
        if ("layout/item_recharge_record_layout_0".equals(tag)) {
          return new ItemRechargeRecordLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge_record_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSALEMANRECORD: {
        if ("layout/item_sale_man_record_0".equals(tag)) {
          return new ItemSaleManRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sale_man_record is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSTOPSENDINTERCEPTRECORD: {
        if ("layout/item_stop_send_intercept_record_0".equals(tag)) {
          return new ItemStopSendInterceptRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stop_send_intercept_record is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSUBMITGOODSAPPLYMIX: {
        if ("layout/item_submit_goods_apply_mix_0".equals(tag)) {
          return new ItemSubmitGoodsApplyMixBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_submit_goods_apply_mix is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSUBMITGOODSAPPLYREASON: {
        if ("layout/item_submit_goods_apply_reason_0".equals(tag)) {
          return new ItemSubmitGoodsApplyReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_submit_goods_apply_reason is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSUBMITGOODSAPPLYSECONDARY: {
        if ("layout/item_submit_goods_apply_secondary_0".equals(tag)) {
          return new ItemSubmitGoodsApplySecondaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_submit_goods_apply_secondary is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSUBMITGOODSAPPLYSINGLE: {
        if ("layout/item_submit_goods_apply_single_0".equals(tag)) {
          return new ItemSubmitGoodsApplySingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_submit_goods_apply_single is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMTODAYSIGNRATE: {
        if ("layout/item_today_sign_rate_0".equals(tag)) {
          return new ItemTodaySignRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_today_sign_rate is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMTODAYSIGNRATETITLE: {
        if ("layout/item_today_sign_rate_title_0".equals(tag)) {
          return new ItemTodaySignRateTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_today_sign_rate_title is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMWAITEXPRESSRECORD: {
        if ("layout/item_wait_express_record_0".equals(tag)) {
          return new ItemWaitExpressRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wait_express_record is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMWANTSENDBESTSITEEXPRESSRECORD: {
        if ("layout/item_want_send_best_site_express_record_0".equals(tag)) {
          return new ItemWantSendBestSiteExpressRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_want_send_best_site_express_record is invalid. Received: " + tag);
      }
      // Id 100 is the last case of this helper, and (100 - 1) / 50 = 1 still routes it here.
      case LAYOUT_ITEMWITHHOLDDETAIL: {
        if ("layout/item_withhold_detail_0".equals(tag)) {
          return new ItemWithholdDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_withhold_detail is invalid. Received: " + tag);
      }
    }
    // Returned for an id from 51 to 100 that has no case. With all fifty present, this happens
    // only if a new constant in this range is added without its case.
    return null;
  }

  /**
   * Handles ids 101 to 112, where (id - 1) / 50 is 2. The dispatch would also send any id up to
   * 150 here, so a new layout numbered 113 to 150 needs its case added to this switch.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // For example, layout_arrival_port_item has id 101, (101 - 1) / 50 = 2, so it is built here
      // when its tag is "layout/layout_arrival_port_item_0".
      case LAYOUT_LAYOUTARRIVALPORTITEM: {
        if ("layout/layout_arrival_port_item_0".equals(tag)) {
          return new LayoutArrivalPortItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_arrival_port_item is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTFINANCEITEM: {
        if ("layout/layout_finance_item_0".equals(tag)) {
          return new LayoutFinanceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_finance_item is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTINDEXITEM: {
        if ("layout/layout_index_item_0".equals(tag)) {
          return new LayoutIndexItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_index_item is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTOAITEM: {
        if ("layout/layout_oa_item_0".equals(tag)) {
          return new LayoutOaItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_oa_item is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTPANELITEM: {
        if ("layout/layout_panel_item_0".equals(tag)) {
          return new LayoutPanelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_panel_item is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTQUALITYMONITORITEM: {
        if ("layout/layout_quality_monitor_item_0".equals(tag)) {
          return new LayoutQualityMonitorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_quality_monitor_item is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTRADARITEM: {
        if ("layout/layout_radar_item_0".equals(tag)) {
          return new LayoutRadarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_radar_item is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTSYSTEMMESSAGEITEM: {
        if ("layout/layout_system_message_item_0".equals(tag)) {
          return new LayoutSystemMessageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_system_message_item is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTTITLE: {
        if ("layout/layout_title_0".equals(tag)) {
          return new LayoutTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
      }
      case LAYOUT_LOADINGLAYOUT: {
        if ("layout/loading_layout_0".equals(tag)) {
          return new LoadingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_layout is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPHOME: {
        if ("layout/popup_home_0".equals(tag)) {
          return new PopupHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_home is invalid. Received: " + tag);
      }
      // Id 112 is the highest internal id in use and the last case of the third block.
      case LAYOUT_VIEWCUSTOMERLISTITEM: {
        if ("layout/view_customer_list_item_0".equals(tag)) {
          return new ViewCustomerListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_customer_list_item is invalid. Received: " + tag);
      }
    }
    // Also the result for an id from 113 to 150 that has a lookup entry but no case.
    return null;
  }

  /**
   * Main entry for a single root view. It converts layoutId to the internal id and requires a tag
   * on the view when the layout is known. It then calls one of three helpers, chosen by the id's
   * block, which compares the tag with the layout's expected string and builds the binding.
   * Unknown layout ids return null without reading the tag. A foreign layout therefore gives null,
   * while a known layout with a missing or wrong tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A value of 0 means layoutId is not one of the 112 keys. Internal ids start at 1 so that this
    // value can never be confused with a real layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of this mapper's, so a view
      // passed with a foreign layoutId is never required to carry a tag.
      final Object tag = view.getTag();
      // A null tag throws RuntimeException, while the helpers throw IllegalArgumentException for a
      // wrong non-null tag. A caller that catches only IllegalArgumentException will not catch
      // this case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper covers a block of 50 internal ids.
      switch((localizedLayoutId - 1) / 50) {
        // Worked ids: 1 and 50 give block 0, 51 and 100 give block 1, 101 and 112 give block 2.
        // Subtracting 1 first keeps 50 and 100 in the lower block, since 50 / 50 and 100 / 50
        // alone would already move up.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Block 2 is the highest block with a case. A block number above 2 finds none and falls to
        // the null below, even for a correctly tagged view.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layout ids, for a block number with no case, and whenever the chosen
    // helper itself returns null.
    return null;
  }

  /**
   * Holds names for numeric binding variable ids and is read only by convertBrIdToString. As a
   * nested static class it is initialized when that method first touches it, not when the outer
   * class loads. The capacity of 2 is a starting size, not a bound.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Key 0 is the only entry, so every other id looked up here returns null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * The reverse of the helpers' tag checks. Each key is the exact tag string a switch case
   * compares against, and the value is the layoutId a caller would pass to getDataBinder. Because
   * it is a nested class, this 112-entry map is built only when getLayoutId first reads it with a
   * non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 112 is a starting capacity, and HashMap grows on its own, so it is not a limit. Keys
     * must stay unique, because a repeated put replaces the older value and one layout's tag would
     * then resolve to another layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(112);

    static {
      // Round trip: getLayoutId("layout/activity_add_deliver_order_0") returns the value of
      // R.layout.activity_add_deliver_order. INTERNAL_LAYOUT_ID_LOOKUP maps that value to 1, and
      // internalGetViewDataBinding0 accepts the same string as the view's tag.
      sKeys.put("layout/activity_add_deliver_order_0", R.layout.activity_add_deliver_order);
      sKeys.put("layout/activity_arrival_port_detail_0", R.layout.activity_arrival_port_detail);
      sKeys.put("layout/activity_best_college_0", R.layout.activity_best_college);
      sKeys.put("layout/activity_charge_balance_0", R.layout.activity_charge_balance);
      sKeys.put("layout/activity_create_goods_apply_0", R.layout.activity_create_goods_apply);
      sKeys.put("layout/activity_deliver_order_0", R.layout.activity_deliver_order);
      sKeys.put("layout/activity_electronic_sheet_0", R.layout.activity_electronic_sheet);
      sKeys.put("layout/activity_electronic_sheet_detail_0", R.layout.activity_electronic_sheet_detail);
      sKeys.put("layout/activity_electronic_sheet_record_0", R.layout.activity_electronic_sheet_record);
      sKeys.put("layout/activity_express_cost_0", R.layout.activity_express_cost);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_finance_analysis_0", R.layout.activity_finance_analysis);
      sKeys.put("layout/activity_goods_apply_detail_0", R.layout.activity_goods_apply_detail);
      sKeys.put("layout/activity_my_site_0", R.layout.activity_my_site);
      sKeys.put("layout/activity_no_real_name_0", R.layout.activity_no_real_name);
      sKeys.put("layout/activity_non_oa_detail_0", R.layout.activity_non_oa_detail);
      sKeys.put("layout/activity_non_oa_list_0", R.layout.activity_non_oa_list);
      sKeys.put("layout/activity_oa_detail_0", R.layout.activity_oa_detail);
      sKeys.put("layout/activity_recharge_alipay_qr_0", R.layout.activity_recharge_alipay_qr);
      sKeys.put("layout/activity_recharge_record_detail_0", R.layout.activity_recharge_record_detail);
      sKeys.put("layout/activity_salesman_performance_0", R.layout.activity_salesman_performance);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_site_lock_dialog_0", R.layout.activity_site_lock_dialog);
      sKeys.put("layout/activity_site_recharge_records_0", R.layout.activity_site_recharge_records);
      sKeys.put("layout/activity_site_recharge_result_0", R.layout.activity_site_recharge_result);
      sKeys.put("layout/activity_stop_send_intercept_0", R.layout.activity_stop_send_intercept);
      sKeys.put("layout/activity_submit_goods_apply_0", R.layout.activity_submit_goods_apply);
      sKeys.put("layout/activity_system_msg_0", R.layout.activity_system_msg);
      sKeys.put("layout/activity_today_sign_rate_0", R.layout.activity_today_sign_rate);
      sKeys.put("layout/activity_wait_take_express_0", R.layout.activity_wait_take_express);
      sKeys.put("layout/activity_want_send_best_0", R.layout.activity_want_send_best);
      sKeys.put("layout/activity_want_send_detail_0", R.layout.activity_want_send_detail);
      // The tag for internal id 33. Its value is the same layoutId that INTERNAL_LAYOUT_ID_LOOKUP
      // maps to LAYOUT_BOTTOMTABBAR, so the two tables must change together.
      sKeys.put("layout/bottom_tab_bar_0", R.layout.bottom_tab_bar);
      sKeys.put("layout/dialog_cancel_deliver_order_0", R.layout.dialog_cancel_deliver_order);
      sKeys.put("layout/dialog_dispatch_or_recycle_0", R.layout.dialog_dispatch_or_recycle);
      sKeys.put("layout/dialog_invite_customer_0", R.layout.dialog_invite_customer);
      sKeys.put("layout/dialog_invite_customer_info_0", R.layout.dialog_invite_customer_info);
      sKeys.put("layout/dialog_privacy_policy_0", R.layout.dialog_privacy_policy);
      sKeys.put("layout/dialog_real_name_relation_0", R.layout.dialog_real_name_relation);
      sKeys.put("layout/dialog_today_sign_rate_target_0", R.layout.dialog_today_sign_rate_target);
      sKeys.put("layout/dialog_together_express_0", R.layout.dialog_together_express);
      sKeys.put("layout/dialog_want_send_best_change_employee_0", R.layout.dialog_want_send_best_change_employee);
      sKeys.put("layout/dialog_want_send_best_change_express_0", R.layout.dialog_want_send_best_change_express);
      sKeys.put("layout/empty_view_0", R.layout.empty_view);
      sKeys.put("layout/error_view_0", R.layout.error_view);
      sKeys.put("layout/footer_view_0", R.layout.footer_view);
      sKeys.put("layout/fragment_capabiltry_analysis_0", R.layout.fragment_capabiltry_analysis);
      sKeys.put("layout/fragment_comprehensive_rank_0", R.layout.fragment_comprehensive_rank);
      sKeys.put("layout/fragment_customer_list_0", R.layout.fragment_customer_list);
      sKeys.put("layout/fragment_electronic_sheet_0", R.layout.fragment_electronic_sheet);
      sKeys.put("layout/fragment_express_sheet_store_0", R.layout.fragment_express_sheet_store);
      sKeys.put("layout/fragment_goods_apply_detail_apply_0", R.layout.fragment_goods_apply_detail_apply);
      sKeys.put("layout/fragment_goods_apply_detail_record_0", R.layout.fragment_goods_apply_detail_record);
      sKeys.put("layout/fragment_goods_apply_detail_send_0", R.layout.fragment_goods_apply_detail_send);
      sKeys.put("layout/fragment_income_0", R.layout.fragment_income);
      sKeys.put("layout/fragment_message_manager_0", R.layout.fragment_message_manager);
      sKeys.put("layout/fragment_my_setting_0", R.layout.fragment_my_setting);
      sKeys.put("layout/fragment_oa_0", R.layout.fragment_oa);
      sKeys.put("layout/fragment_pad_buy_0", R.layout.fragment_pad_buy);
      sKeys.put("layout/fragment_partial_rank_0", R.layout.fragment_partial_rank);
      sKeys.put("layout/fragment_stop_send_intercept_no_0", R.layout.fragment_stop_send_intercept_no);
      sKeys.put("layout/fragment_stop_send_intercept_yes_0", R.layout.fragment_stop_send_intercept_yes);
      sKeys.put("layout/fragment_sys_message_0", R.layout.fragment_sys_message);
      sKeys.put("layout/fragment_today_sign_rate_0", R.layout.fragment_today_sign_rate);
      // The tag that the case for id 65 in internalGetViewDataBinding1 compares against. Renaming
      // it here without editing that case would make getLayoutId and getDataBinder disagree on the
      // same view.
      sKeys.put("layout/item_comprehensive_rank_0", R.layout.item_comprehensive_rank);
      sKeys.put("layout/item_comprehensive_rank_button_0", R.layout.item_comprehensive_rank_button);
      sKeys.put("layout/item_comprehensive_rank_button_hide_0", R.layout.item_comprehensive_rank_button_hide);
      sKeys.put("layout/item_comprehensive_rank_title_0", R.layout.item_comprehensive_rank_title);
      sKeys.put("layout/item_comprehensive_top_after_0", R.layout.item_comprehensive_top_after);
      sKeys.put("layout/item_comprehensive_top_after_big_title_0", R.layout.item_comprehensive_top_after_big_title);
      sKeys.put("layout/item_comprehensive_top_after_divider_0", R.layout.item_comprehensive_top_after_divider);
      sKeys.put("layout/item_comprehensive_top_after_title_0", R.layout.item_comprehensive_top_after_title);
      sKeys.put("layout/item_create_goods_apply_mix_0", R.layout.item_create_goods_apply_mix);
      sKeys.put("layout/item_create_goods_apply_secondary_0", R.layout.item_create_goods_apply_secondary);
      sKeys.put("layout/item_create_goods_apply_single_0", R.layout.item_create_goods_apply_single);
      sKeys.put("layout/item_deliver_order_record_0", R.layout.item_deliver_order_record);
      sKeys.put("layout/item_electronic_sheet_big_site_0", R.layout.item_electronic_sheet_big_site);
      sKeys.put("layout/item_electronic_sheet_record_0", R.layout.item_electronic_sheet_record);
      sKeys.put("layout/item_electronic_sheet_small_site_0", R.layout.item_electronic_sheet_small_site);
      sKeys.put("layout/item_electronic_sheet_title_0", R.layout.item_electronic_sheet_title);
      sKeys.put("layout/item_express_cost_record_0", R.layout.item_express_cost_record);
      sKeys.put("layout/item_fragment_express_sheet_store_0", R.layout.item_fragment_express_sheet_store);
      sKeys.put("layout/item_goods_apply_detail_0", R.layout.item_goods_apply_detail);
      sKeys.put("layout/item_goods_apply_detail_record_0", R.layout.item_goods_apply_detail_record);
      sKeys.put("layout/item_goods_apply_detail_send_0", R.layout.item_goods_apply_detail_send);
      sKeys.put("layout/item_no_real_name_detail_0", R.layout.item_no_real_name_detail);
      sKeys.put("layout/item_partial_rank_0", R.layout.item_partial_rank);
      sKeys.put("layout/item_partial_rank_title_0", R.layout.item_partial_rank_title);
      sKeys.put("layout/item_recharge_record_layout_0", R.layout.item_recharge_record_layout);
      sKeys.put("layout/item_sale_man_record_0", R.layout.item_sale_man_record);
      sKeys.put("layout/item_stop_send_intercept_record_0", R.layout.item_stop_send_intercept_record);
      sKeys.put("layout/item_submit_goods_apply_mix_0", R.layout.item_submit_goods_apply_mix);
      sKeys.put("layout/item_submit_goods_apply_reason_0", R.layout.item_submit_goods_apply_reason);
      sKeys.put("layout/item_submit_goods_apply_secondary_0", R.layout.item_submit_goods_apply_secondary);
      sKeys.put("layout/item_submit_goods_apply_single_0", R.layout.item_submit_goods_apply_single);
      sKeys.put("layout/item_today_sign_rate_0", R.layout.item_today_sign_rate);
      sKeys.put("layout/item_today_sign_rate_title_0", R.layout.item_today_sign_rate_title);
      sKeys.put("layout/item_wait_express_record_0", R.layout.item_wait_express_record);
      sKeys.put("layout/item_want_send_best_site_express_record_0", R.layout.item_want_send_best_site_express_record);
      sKeys.put("layout/item_withhold_detail_0", R.layout.item_withhold_detail);
      sKeys.put("layout/layout_arrival_port_item_0", R.layout.layout_arrival_port_item);
      sKeys.put("layout/layout_finance_item_0", R.layout.layout_finance_item);
      sKeys.put("layout/layout_index_item_0", R.layout.layout_index_item);
      sKeys.put("layout/layout_oa_item_0", R.layout.layout_oa_item);
      sKeys.put("layout/layout_panel_item_0", R.layout.layout_panel_item);
      sKeys.put("layout/layout_quality_monitor_item_0", R.layout.layout_quality_monitor_item);
      sKeys.put("layout/layout_radar_item_0", R.layout.layout_radar_item);
      sKeys.put("layout/layout_system_message_item_0", R.layout.layout_system_message_item);
      sKeys.put("layout/layout_title_0", R.layout.layout_title);
      sKeys.put("layout/loading_layout_0", R.layout.loading_layout);
      sKeys.put("layout/popup_home_0", R.layout.popup_home);
      // Last of the 112 tag entries. Every key has the form "layout/" plus the layout name plus
      // "_0", the same strings the switch cases test, so a change to one must be copied to the
      // other.
      sKeys.put("layout/view_customer_list_item_0", R.layout.view_customer_list_item);
    }
  }
}
