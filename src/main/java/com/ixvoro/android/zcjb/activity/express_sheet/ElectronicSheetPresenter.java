/*
 * Drives the electronic waybill screens. It maps a platform string from the UI to one of several
 * RequestService calls, then turns each asynchronous response into a callback on the held
 * ElectronicSheetContract.Presenter named view. One RequestService is created per instance and
 * shared by every request, so refresh() acts on all of them through that one object. Selecting an
 * item first runs a real-name check; only a passing check leads to a remaining-count lookup, which
 * then reports through querySheets. Most failures show a toast and still call back with null or an
 * empty list, so the screen gets an answer instead of silence.
 */
package com.ixvoro.android.zcjb.activity.express_sheet;

import com.ixvoro.android.zcjb.application.BaseApplication;
import com.ixvoro.android.zcjb.log.DevLog;
import com.ixvoro.android.zcjb.model.bean.request.ElectronicSheetDispatchOrRecycleReq;
import com.ixvoro.android.zcjb.model.bean.request.ElectronicSheetRealNameReq;
import com.ixvoro.android.zcjb.model.bean.response.ElectronicSheetDispatchOrRecycleResp;
import com.ixvoro.android.zcjb.model.bean.response.ElectronicSheetListDataResp;
import com.ixvoro.android.zcjb.model.bean.response.ElectronicSheetMaxDispatchResp;
import com.ixvoro.android.zcjb.model.bean.response.ElectronicSheetMaxRecycleResp;
import com.ixvoro.android.zcjb.model.bean.response.ElectronicSheetRealNameResp;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ElectronicSheetPresenter implements ElectronicSheetContract.View {

    /**
     * Receives every result produced here: submitDispatch, submitRecycle, submitBatch,
     * submitRecycleBatch, queryRange, querySheets and queryDispatchOrder. It is set once in the
     * constructor, and the onSuccess handlers return without any call when it is null.
     */
    private final ElectronicSheetContract.Presenter view;
    /**
     * Single request helper created in the constructor. Every request in this class goes through
     * it, including the chained real-name and count lookups, so disposeAll in refresh acts on this
     * one instance.
     */
    private final RequestService service;

    public ElectronicSheetPresenter(ElectronicSheetContract.Presenter view) {
        this.view = view;
        this.service = new RequestService();
    }

    @Override
    public void refresh() {
        // Only calls disposeAll on the shared service; it starts no new load, so the caller must
        // trigger the next list request itself.
        service.disposeAll();
    }

    @Override
    public void showRecycleList(List<ElectronicSheetDispatchOrRecycleReq> list, int type) {

        DevLog.info("ElectronicSheetPresenter", "发放");

        // The log line and the analytics event click_ebill_send are recorded before the request is
        // sent, so the event is counted even when the request later fails.
        MobclickAgent.onEvent(BaseApplication.getInstance(), "click_ebill_send");

        // Posts the whole list in one createBillAccountDetails request. Only the first element of
        // the returned voList is passed on, and the caller's type is echoed back unchanged so the
        // view can tell which action finished.
        service.createBillAccountDetails(list, new RequestService.ResultCallback<ElectronicSheetDispatchOrRecycleResp>() {
            @Override
            public void onSuccess(ElectronicSheetDispatchOrRecycleResp resp) {
                if (view == null) return;
                // A null response, a successful one with a null or empty voList, and success =
                // false each end in a toast and submitDispatch(null, type), so the view must treat
                // null as failure.
                if (resp == null) {
                    AppUtils.showToast("请求失败");
                    view.submitDispatch(null, type);
                    return;
                }
                if (resp.success) {
                    if (resp.getVoList() != null && resp.getVoList().size() != 0) {
                        view.submitDispatch(resp.getVoList().get(0), type);
                    } else {
                        AppUtils.showToast("请求失败");
                        view.submitDispatch(null, type);
                    }
                } else {
                    // The server's message is appended to the toast; for example, message "X"
                    // shows "请求失败:X".
                    AppUtils.showToast("请求失败:" + resp.message);
                    view.submitDispatch(null, type);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // Request failure: the toast shows msg as given, and code is not used.
                AppUtils.showToast(msg);
                view.submitDispatch(null, type);
            }
        });
    }

    @Override
    public void showDispatchList(List<ElectronicSheetDispatchOrRecycleReq> list, int type) {
        // Same request and same result handling as showRecycleList, but results go to
        // submitRecycle, and no log line or analytics event is sent.
        service.createBillAccountDetails(list, new RequestService.ResultCallback<ElectronicSheetDispatchOrRecycleResp>() {
            @Override
            public void onSuccess(ElectronicSheetDispatchOrRecycleResp resp) {
                if (view == null) return;
                if (resp == null) {
                    AppUtils.showToast("请求失败");
                    view.submitRecycle(null, type);
                    return;
                }
                if (resp.success) {
                    if (resp.getVoList() != null && resp.getVoList().size() != 0) {
                        view.submitRecycle(resp.getVoList().get(0), type);
                    } else {
                        AppUtils.showToast("请求失败");
                        view.submitRecycle(null, type);
                    }
                } else {
                    AppUtils.showToast("请求失败:" + resp.message);
                    view.submitRecycle(null, type);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                AppUtils.showToast(msg);
                view.submitRecycle(null, type);
            }
        });
    }


    /**
     * 根据平台类型获取电子面单列表
     */
    @Override
    public void showSheetStatus(String platform, boolean flag, int page) {
        // The first switch turns the platform name into a local id, and the second picks the
        // loader. Ids 0 to 2 call loadList with account type 1, 2 or 3; ids 3 to 5 call
        // loadPlatformList with a data source string. For example, "Employee" gives id 1 and then
        // loadList(flag, 2, page), and "Pdd" gives id 4 and then loadPlatformList("PDD", flag,
        // page). An unknown name gives -1: nothing is requested and no callback reaches the view.
        // A null platform throws NullPointerException from the string switch.
        int id;
        switch (platform) {
            case "SecondSite":
                id = 0;
                break;
            case "Employee":
                id = 1;
                break;
            case "Customer":
                id = 2;
                break;
            case "CaiNiao":
                id = 3;
                break;
            case "Pdd":
                id = 4;
                break;
            case "DanceByte":
                id = 5;
                break;
            default:
                id = -1;
                break;
        }
        switch (id) {
            case 0:
                // The boolean flag is passed on as the isRecycle argument of the loader.
                loadList(flag, 1, page);
                break;
            case 1:
                loadList(flag, 2, page);
                break;
            case 2:
                loadList(flag, 3, page);
                break;
            case 3:
                loadPlatformList("CAINIAO", flag, page);
                break;
            case 4:
                loadPlatformList("PDD", flag, page);
                break;
            case 5:
                loadPlatformList("BYTE_DANCE", flag, page);
                break;
            case -1:
                break;
        }
    }

    @Override
    public void showSheetStatusMessage(String platform, boolean flag, int page, String message) {
        // Same platform mapping as showSheetStatus. message is forwarded as the keyword, so
        // "Customer" with "abc" becomes loadListByKeyword(flag, 3, page, "abc").
        int id;
        switch (platform) {
            case "SecondSite":
                id = 0;
                break;
            case "Employee":
                id = 1;
                break;
            case "Customer":
                id = 2;
                break;
            case "CaiNiao":
                id = 3;
                break;
            case "Pdd":
                id = 4;
                break;
            case "DanceByte":
                id = 5;
                break;
            default:
                id = -1;
                break;
        }
        switch (id) {
            case 0:
                loadListByKeyword(flag, 1, page, message);
                break;
            case 1:
                loadListByKeyword(flag, 2, page, message);
                break;
            case 2:
                loadListByKeyword(flag, 3, page, message);
                break;
            case 3:
                loadPlatformListByKeyword("CAINIAO", flag, page, message);
                break;
            case 4:
                loadPlatformListByKeyword("PDD", flag, page, message);
                break;
            case 5:
                loadPlatformListByKeyword("BYTE_DANCE", flag, page, message);
                break;
            case -1:
                break;
        }
    }

    /**
     * Here flag is the data source string, such as "PDD", and isRecycle is the boolean. Both go to
     * getRemainBillNumberListByDataSourceAndUserName together with page and keyWord.
     */
    private void loadPlatformListByKeyword(String flag, boolean isRecycle, int page, String keyWord) {
        service.getRemainBillNumberListByDataSourceAndUserName(flag, isRecycle, page, keyWord, new RequestService.ResultCallback<ElectronicSheetListDataResp>() {
            @Override
            public void onSuccess(ElectronicSheetListDataResp resp) {
                if (view == null) return;
                // A null response and success = false are handled alike: a toast and an empty list
                // through submitBatch.
                if (resp == null || !resp.success) {
                    AppUtils.showToast("请求失败");
                    view.submitBatch(new ArrayList());
                } else {
                    // Page 1 goes to submitBatch and any other page to submitRecycleBatch. A null
                    // or empty voList still produces a call with an empty list; for example, page
                    // 3 with no rows gives submitRecycleBatch with an empty list.
                    if (page == 1) {
                        if (resp.getVoList() == null || resp.getVoList().size() == 0) {
                            view.submitBatch(new ArrayList());
                            return;
                        }
                        // The rows are copied into a new ArrayList before being handed to the
                        // view.
                        ArrayList<ElectronicSheetListDataResp.VoListDTO> list = new ArrayList<>(resp.getVoList());
                        view.submitBatch(list);
                    } else {
                        if (resp.getVoList() == null || resp.getVoList().size() == 0) {
                            view.submitRecycleBatch(new ArrayList());
                            return;
                        }
                        ArrayList<ElectronicSheetListDataResp.VoListDTO> list = new ArrayList<>(resp.getVoList());
                        view.submitRecycleBatch(list);
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                AppUtils.showToast(msg);
                // On failure the empty list always goes to submitBatch, whatever the page, unlike
                // the success path, where pages after 1 use submitRecycleBatch.
                view.submitBatch(new ArrayList());
            }
        });
    }

    /**
     * Same as loadPlatformListByKeyword without a keyword, calling
     * getRemainBillNumberListByDataSource. The response handling and the page rule are identical.
     */
    private void loadPlatformList(String flag, boolean isRecycle, int page) {
        //      电商列表
        service.getRemainBillNumberListByDataSource(flag, isRecycle, page, new RequestService.ResultCallback<ElectronicSheetListDataResp>() {
            @Override
            public void onSuccess(ElectronicSheetListDataResp resp) {
                if (view == null) return;
                if (resp == null || !resp.success) {
                    AppUtils.showToast("请求失败");
                    view.submitBatch(new ArrayList());
                } else {
                    if (page == 1) {
                        if (resp.getVoList() == null || resp.getVoList().size() == 0) {
                            view.submitBatch(new ArrayList());
                            return;
                        }
                        ArrayList<ElectronicSheetListDataResp.VoListDTO> list = new ArrayList<>(resp.getVoList());
                        view.submitBatch(list);
                    } else {
                        if (resp.getVoList() == null || resp.getVoList().size() == 0) {
                            view.submitRecycleBatch(new ArrayList());
                            return;
                        }
                        ArrayList<ElectronicSheetListDataResp.VoListDTO> list = new ArrayList<>(resp.getVoList());
                        view.submitRecycleBatch(list);
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                AppUtils.showToast(msg);
                view.submitBatch(new ArrayList());
            }
        });

    }

    @Override
    public void showSheetItem(ElectronicSheetListDataResp.VoListDTO item, int type, String platform, int page) {
        //接单或回收时先实名认证
//        实名认证请求model
        ElectronicSheetRealNameReq realNameReq = new ElectronicSheetRealNameReq();
        // The item's userId is the default associate id; the e-commerce cases below replace it.
        realNameReq.setAssociatId(item.getUserId());
        int id;
        // This switch numbers CaiNiao 4 and Pdd 3, the reverse of showSheetStatus. The numbers are
        // only local labels, because ids 3, 4 and 5 are handled the same way below.
        switch (platform) {
            case "SecondSite":
                id = 0;
                break;
            case "Employee":
                id = 1;
                break;
            case "Customer":
                id = 2;
                break;
            case "CaiNiao":
                id = 4;
                break;
            case "Pdd":
                id = 3;
                break;
            case "DanceByte":
                id = 5;
                break;
            default:
                id = -1;
                break;
        }
        // SecondSite sends provideType 2, Employee 1 and Customer 3. E-commerce platforms send
        // provideType 3 with the item's cusId as associate id, or -1 when cusId is null. An
        // unknown platform leaves provideType unset and still sends the check with userId.
        switch (id) {
            case 0:
                realNameReq.setProvideType(2L);
                break;
            case 1:
                realNameReq.setProvideType(1L);
                break;
            case 2:
                realNameReq.setProvideType(3L);
                break;
            case 3:
            case 4:
            case 5:
                realNameReq.setProvideType(3L);
                realNameReq.setAssociatId(item.getCusId() == null ? -1L : item.getCusId().longValue());
                break;
            case -1:
                break;
        }
        // The real-name check gates the next step. On success, type 1 chains to loadMaxDispatch
        // and any other type to loadMaxRecycle, and both end in querySheets.
        service.checkRealNameInfo(realNameReq, new RequestService.ResultCallback<ElectronicSheetRealNameResp>() {
            @Override
            public void onSuccess(ElectronicSheetRealNameResp resp) {
                if (view == null) return;
                // A null or unsuccessful response counts as not verified. The view gets queryRange
                // with the associate id and provide type that were actually sent; for example, a
                // Pdd item with cusId 42 gives queryRange(42, 3).
                if (resp == null || !resp.success) {
                    AppUtils.showToast("请先实名认证!");
                    view.queryRange(realNameReq.getAssociatId(), realNameReq.getProvideType());
                } else {
                    if (type == 1) {
                        loadMaxDispatch(item.getUseName(), item.getUserId(), page);
                    } else {
                        loadMaxRecycle(item.getUserId(), platform, item.getUseName(), page);
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                AppUtils.showToast(msg);
                // A failed request skips the count lookup and calls querySheets with a null count,
                // passing the caller's type unchanged.
                view.querySheets(type, item.getUseName(), item.getUserId(), null, page);
            }
        });
    }

    /**
     * Maps the platform to billAccountType: SecondSite 1, Employee 2, Customer 3, and Pdd, CaiNiao
     * or DanceByte 4, each with its data source string. For example, "CaiNiao" gives index 4, then
     * dataSource "CAINIAO" and type 4. Types 1 to 3 then query by id, and the rest query by data
     * source.
     */
    private void loadMaxRecycle(Long id, String platform, String userName, int page) {
        int platformIndex;
        switch (platform) {
            case "SecondSite":
                platformIndex = 0;
                break;
            case "Employee":
                platformIndex = 1;
                break;
            case "Customer":
                platformIndex = 2;
                break;
            case "CaiNiao":
                platformIndex = 4;
                break;
            case "Pdd":
                platformIndex = 3;
                break;
            case "DanceByte":
                platformIndex = 5;
                break;
            default:
                platformIndex = -1;
                break;
        }
        int billAccountType;
        // The data source stays an empty string for the three account types that are queried by
        // id.
        String dataSource = "";
        switch (platformIndex) {
            case 0:
                billAccountType = 1;
                break;
            case 1:
                billAccountType = 2;
                break;
            case 2:
                billAccountType = 3;
                break;
            case 3:
                dataSource = "PDD";
                billAccountType = 4;
                break;
            case 4:
                dataSource = "CAINIAO";
                billAccountType = 4;
                break;
            case 5:
                dataSource = "BYTE_DANCE";
                billAccountType = 4;
                break;
            default:
                billAccountType = -1;
                break;
        }
        // Anything outside 1 to 3 takes this branch. An unknown platform arrives here with
        // billAccountType = -1 and an empty dataSource.
        if (billAccountType != 1 && billAccountType != 2 && billAccountType != 3) {
            //按平台类型查询
            service.getRemainBillNumberByDataSource(dataSource, id, billAccountType, new RequestService.ResultCallback<ElectronicSheetMaxRecycleResp>() {
                @Override
                public void onSuccess(ElectronicSheetMaxRecycleResp resp) {
                    if (view == null) return;
                    if (resp != null && resp.success && resp.getVoList() != null && resp.getVoList().size() != 0) {
                        // Only the first voList entry's remaining count is used. The result is
                        // always reported as querySheets type 2, whatever type the caller of
                        // showSheetItem passed.
                        view.querySheets(2, userName, id, resp.getVoList().get(0).getRemainBillNumber(), page);
                    } else {
                        // An unusable response gives a toast and a null count rather than no call,
                        // so the view still opens its next step.
                        AppUtils.showToast("请求失败!");
                        view.querySheets(2, userName, id, null, page);
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    AppUtils.showToast(msg);
                    view.querySheets(2, userName, id, null, page);
                }
            });
        } else {
            //按ID查询
            service.getRemainBillNumberById(id, billAccountType, new RequestService.ResultCallback<ElectronicSheetMaxRecycleResp>() {
                @Override
                public void onSuccess(ElectronicSheetMaxRecycleResp resp) {
                    if (view == null) return;
                    if (resp != null && resp.success && resp.getVoList() != null && resp.getVoList().size() != 0) {
                        view.querySheets(2, userName, id, resp.getVoList().get(0).getRemainBillNumber(), page);
                    } else {
                        AppUtils.showToast("请求失败!");
                        view.querySheets(2, userName, id, null, page);
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    AppUtils.showToast(msg);
                    view.querySheets(2, userName, id, null, page);
                }
            });
        }
    }

    /**
     * Takes no platform: getCurrentRemainBillNumber gets no id. userName, id and page are only
     * echoed back with querySheets type 1.
     */
    private void loadMaxDispatch(String userName, Long id, int page) {
        service.getCurrentRemainBillNumber(new RequestService.ResultCallback<ElectronicSheetMaxDispatchResp>() {
            @Override
            public void onSuccess(ElectronicSheetMaxDispatchResp resp) {
                if (view == null) return;
                // All four checks must pass before the count is read; otherwise a toast and a null
                // count follow.
                if (resp != null && resp.success && resp.getVoList() != null && resp.getVoList().size() != 0) {
                    view.querySheets(1, userName, id, resp.getVoList().get(0).getRemainBillNumber(), page);
                } else {
                    AppUtils.showToast("请求失败!");
                    view.querySheets(1, userName, id, null, page);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                AppUtils.showToast(msg);
                view.querySheets(1, userName, id, null, page);
            }
        });
    }

    /**
     * type is the account type 1 to 3 chosen in showSheetStatus. isRecycle and page go straight to
     * getRemainBillNumberList, and results follow the same page-1 rule as the platform loaders.
     */
    private void loadList(boolean isRecycle, int type, int page) {
        service.getRemainBillNumberList(isRecycle, type, page, new RequestService.ResultCallback<ElectronicSheetListDataResp>() {
            @Override
            public void onSuccess(ElectronicSheetListDataResp resp) {
                if (view == null) return;
                if (resp == null || !resp.success) {
                    AppUtils.showToast("请求失败");
                    view.submitBatch(new ArrayList());
                } else {
                    // A first page replaces the list through submitBatch, and a later page goes to
                    // submitRecycleBatch, even when it is empty.
                    if (page == 1) {
                        if (resp.getVoList() == null || resp.getVoList().size() == 0) {
                            view.submitBatch(new ArrayList());
                            return;
                        }
                        ArrayList<ElectronicSheetListDataResp.VoListDTO> list = new ArrayList<>(resp.getVoList());
                        view.submitBatch(list);
                    } else {
                        if (resp.getVoList() == null || resp.getVoList().size() == 0) {
                            view.submitRecycleBatch(new ArrayList());
                            return;
                        }
                        ArrayList<ElectronicSheetListDataResp.VoListDTO> list = new ArrayList<>(resp.getVoList());
                        view.submitRecycleBatch(list);
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                AppUtils.showToast(msg);
                view.submitBatch(new ArrayList());
            }
        });
    }

    private void loadListByKeyword(boolean isRecycle, int type, int page, String keyWord) {
        // Keyword search over the same account lists, via getRemainBillNumberListByUserName.
        // Result handling matches loadList.
        service.getRemainBillNumberListByUserName(isRecycle, type, page, keyWord, new RequestService.ResultCallback<ElectronicSheetListDataResp>() {
            @Override
            public void onSuccess(ElectronicSheetListDataResp resp) {
                if (view == null) return;
                if (resp == null || !resp.success) {
                    AppUtils.showToast("请求失败");
                    view.submitBatch(new ArrayList());
                } else {
                    if (page == 1) {
                        if (resp.getVoList() == null || resp.getVoList().size() == 0) {
                            view.submitBatch(new ArrayList());
                            return;
                        }
                        ArrayList<ElectronicSheetListDataResp.VoListDTO> list = new ArrayList<>(resp.getVoList());
                        view.submitBatch(list);
                    } else {
                        if (resp.getVoList() == null || resp.getVoList().size() == 0) {
                            view.submitRecycleBatch(new ArrayList());
                            return;
                        }
                        ArrayList<ElectronicSheetListDataResp.VoListDTO> list = new ArrayList<>(resp.getVoList());
                        view.submitRecycleBatch(list);
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                AppUtils.showToast(msg);
                view.submitBatch(new ArrayList());
            }
        });
    }

    /**
     * Uses the same platform-to-billAccountType mapping and the same branch choice as
     * loadMaxRecycle, but the remaining count goes to queryDispatchOrder with the caller's type.
     */
    @Override
    public void showDispatchInfo(Long id, String platform, int type) {
        int platformIndex;
        switch (platform) {
            case "SecondSite":
                platformIndex = 0;
                break;
            case "Employee":
                platformIndex = 1;
                break;
            case "Customer":
                platformIndex = 2;
                break;
            case "CaiNiao":
                platformIndex = 4;
                break;
            case "Pdd":
                platformIndex = 3;
                break;
            case "DanceByte":
                platformIndex = 5;
                break;
            default:
                platformIndex = -1;
                break;
        }
        int billAccountType;
        String dataSource = "";
        switch (platformIndex) {
            case 0:
                billAccountType = 1;
                break;
            case 1:
                billAccountType = 2;
                break;
            case 2:
                billAccountType = 3;
                break;
            case 3:
                dataSource = "PDD";
                billAccountType = 4;
                break;
            case 4:
                dataSource = "CAINIAO";
                billAccountType = 4;
                break;
            case 5:
                dataSource = "BYTE_DANCE";
                billAccountType = 4;
                break;
            default:
                billAccountType = -1;
                break;
        }
        // An unknown platform reaches this branch with billAccountType = -1 and an empty
        // dataSource, as in loadMaxRecycle.
        if (billAccountType != 1 && billAccountType != 2 && billAccountType != 3) {
            //按平台类型查询
            service.getRemainBillNumberByDataSource(dataSource, id, billAccountType, new RequestService.ResultCallback<ElectronicSheetMaxRecycleResp>() {
                @Override
                public void onSuccess(ElectronicSheetMaxRecycleResp resp) {
                    if (view == null) return;
                    if (resp != null && resp.success && resp.getVoList() != null && resp.getVoList().size() != 0) {
                        // Only the first voList entry's remaining count is passed on.
                        view.queryDispatchOrder(type, resp.getVoList().get(0).getRemainBillNumber());
                    } else {
                        // Unlike loadMaxRecycle, an unusable response here shows no toast and only
                        // passes a null count.
                        view.queryDispatchOrder(type, null);
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    // Only a request failure shows a toast in this method.
                    AppUtils.showToast(msg);
                    view.queryDispatchOrder(type, null);
                }
            });
        } else {
            //按ID查询
            service.getRemainBillNumberById(id, billAccountType, new RequestService.ResultCallback<ElectronicSheetMaxRecycleResp>() {
                @Override
                public void onSuccess(ElectronicSheetMaxRecycleResp resp) {
                    if (view == null) return;
                    if (resp != null && resp.success && resp.getVoList() != null && resp.getVoList().size() != 0) {
                        // Same handling as the data-source branch above.
                        view.queryDispatchOrder(type, resp.getVoList().get(0).getRemainBillNumber());
                    } else {
                        view.queryDispatchOrder(type, null);
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    AppUtils.showToast(msg);
                    view.queryDispatchOrder(type, null);
                }
            });
        }
    }
}
