package com.ixvoro.android.stubserver;

import com.google.gson.JsonObject;

/**
 * Stand-in server (see StubServer): the reply envelopes of the servers the app talks to, with the
 * field names of the app's classes. Each returns a JsonObject, so an endpoint can add the payload
 * fields its response class declares besides "data" (e.g. MenuResModel.items).
 */
public final class Envelopes {

    private Envelopes() {
    }

    /** Gateway (zcjb model.bean.BizResponse): success with "data" when data is not null. */
    public static JsonObject biz(Object data) {
        JsonObject o = Json.obj("success", true, "errorCode", "", "code", "", "errorMessageCN", "", "message", "");
        if (data != null) {
            o.add("data", Json.tree(data));
        }
        return o;
    }

    /**
     * Gateway failure. The app shows "code::message" (RxRequestHelper) and treats code 70001 as a
     * locked site.
     */
    public static JsonObject bizFail(String code, String message) {
        return Json.obj("success", false, "errorCode", code, "code", code, "errorMessageCN", message, "message", message);
    }

    /**
     * Gateway HTTP 500 with the body of model.bean.response.ErrorResBean; the app's interceptors
     * turn it into Server500Exception(message) with state = errorcode.
     */
    public static Reply serverError(int errorCode, String message, String exceptionType) {
        return Reply.json(500, Json.obj("errormessage", message, "errorcode", errorCode, "message", message,
                "exceptiontype", exceptionType, "requestid", Long.toHexString(System.nanoTime())));
    }

    /** OA news server (BizOAResponse): code "0" is success. */
    public static JsonObject oa(Object data) {
        JsonObject o = Json.obj("code", "0", "msg", "");
        if (data != null) {
            o.add("data", Json.tree(data));
        }
        return o;
    }

    public static JsonObject oaFail(String code, String msg) {
        return Json.obj("code", code, "msg", msg);
    }

    /** Wallet and salesman servers (model.bean.response.BaseResModel). */
    public static JsonObject wallet(Object data) {
        JsonObject o = Json.obj("success", true, "message", "");
        if (data != null) {
            o.add("data", Json.tree(data));
        }
        return o;
    }

    public static JsonObject walletFail(String message) {
        return Json.obj("success", false, "message", message);
    }

    /** Account (UC) server (com.test.sdklibrary.net.model.base.BizResponse). */
    public static JsonObject uc(Object data) {
        JsonObject o = Json.obj("success", true, "code", "0", "message", "", "messageCN", "");
        if (data != null) {
            o.add("data", Json.tree(data));
        }
        return o;
    }

    /** Account server failure; the app shows messageCN. */
    public static JsonObject ucFail(String code, String messageCN) {
        return Json.obj("success", false, "code", code, "message", messageCN, "messageCN", messageCN);
    }

    /** Captcha server (verify.VerifyResponse). */
    public static JsonObject captcha(Object data) {
        JsonObject o = Json.obj("success", true, "code", "0", "message", "");
        if (data != null) {
            o.add("data", Json.tree(data));
        }
        return o;
    }

    public static JsonObject captchaFail(String code, String message) {
        return Json.obj("success", false, "code", code, "message", message);
    }

    /**
     * Training server (training.data.ApiResponse): status 1 is success; records is the total
     * count of a paged list, total its page count.
     */
    public static JsonObject training(Object result, int records, int pages) {
        JsonObject o = Json.obj("status", 1, "isSuccess", true, "message", "", "records", records, "total", pages);
        if (result != null) {
            o.add("result", Json.tree(result));
        }
        return o;
    }

    public static JsonObject trainingFail(int status, String message) {
        return Json.obj("status", status, "isSuccess", false, "message", message);
    }
}
