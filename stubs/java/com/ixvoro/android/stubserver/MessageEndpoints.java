package com.ixvoro.android.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the messages tab's servers: the OA news server (OaNewsApi searchNewsList,
 * getUnreadNews; OAPresenter and SystemMsgPresenter call them through RequestService) with the
 * news page (UrlConfig.buildNewsDetailUrl), and the gateway's notices (ZcjbApiService
 * getNonOaList, getNonOaDetail, markNonOaRead, getSystemNotices). Messages come from the data
 * file's "messages" section, newest first; what a user has read is kept per login in its
 * "readBy" (opening a news page or a notice's detail, or the app's read call, marks it), and the
 * unread counts follow.
 */
public final class MessageEndpoints implements Endpoints {

    @Override
    public void register(Router router) {
        // BizOANewsResModel: one page of the news, count = number of pages
        router.post("/zcjb/oa?searchNewsList", call -> {
            JsonObject user = user(call);
            JsonObject req = call.jsonObject();
            int limit = req.has("limit") ? (int) Json.num(req, "limit") : 50;
            List<JsonObject> news = call.store.table("messages", "oaNews");
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject n : Figures.page(news, (int) Json.num(req, "page"), limit)) {
                page.add(news(call, n, user));
            }
            JsonObject reply = Envelopes.oa(page);
            reply.addProperty("count", limit < 1 ? 1 : (news.size() + limit - 1) / limit);
            return reply;
        });
        // BizOANewsResModel: the must-read news the user has not read yet, count = how many
        router.post("/mustRead/getUnReadNews", call -> {
            JsonObject user = user(call);
            JsonObject req = call.jsonObject();
            List<JsonObject> unread = new ArrayList<>();
            for (JsonObject n : call.store.table("messages", "oaNews")) {
                if (Json.bool(n, "mustRead") && !isRead(call, user, "oa", Json.str(n, "newsId"))) {
                    unread.add(news(call, n, user));
                }
            }
            int size = req.has("objectsPerPage") ? (int) Json.num(req, "objectsPerPage") : 50;
            JsonObject reply = Envelopes.oa(Figures.page(unread, (int) Json.num(req, "pageNumber"), size));
            reply.addProperty("count", unread.size());
            return reply;
        });
        router.get("/web/newsDetail", call -> {
            Store.Session session = call.store.sessionByToken(call.query("appToken"));
            if (session == null) {
                return Reply.html("制度详情", "登录已失效，请重新登录");
            }
            for (JsonObject n : call.store.table("messages", "oaNews")) {
                if (Json.str(n, "newsId").equals(call.query("newsId"))) {
                    markRead(call, session.user, "oa", Json.str(n, "newsId"));
                    return Reply.html(Json.str(n, "newsTitle"), Json.str(n, "content"));
                }
            }
            return Reply.status(404);
        });
        // NonOaListResModel: a page of the notices with their read state, unreadCount of all
        router.post("/pigeon/app/zcjb/myRecNotice", call -> {
            JsonObject user = call.session().user;
            JsonObject req = call.jsonObject();
            List<JsonObject> notices = call.store.table("messages", "nonOaNotices");
            int unread = 0;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : notices) {
                boolean read = isRead(call, user, "nonOa", Json.str(n, "noticeMsgId"));
                unread += read ? 0 : 1;
                rows.add(Json.obj("noticeMsgId", Json.lng(n, "noticeMsgId"), "readStatus", read,
                        "topic", Json.str(n, "topic"), "recTime", Json.str(n, "date") + " " + Json.str(n, "time")));
            }
            int size = req.has("size") ? (int) Json.num(req, "size") : 50;
            JsonObject reply = Envelopes.biz(Json.obj("total", notices.size(),
                    "rows", Figures.page(rows, (int) Json.num(req, "current"), size)));
            reply.addProperty("unreadCount", unread);
            return reply;
        });
        router.post("/pigeon/app/zcjb/readByNoticeId", call -> {
            call.session();
            String id = Json.str(call.jsonObject(), "noticeId");
            JsonObject n = null;
            for (JsonObject notice : call.store.table("messages", "nonOaNotices")) {
                if (Json.str(notice, "noticeMsgId").equals(id)) {
                    n = notice;
                }
            }
            if (n == null) {
                return Envelopes.bizFail("40404", "消息不存在");
            }
            return Envelopes.biz(Json.obj("id", Json.lng(n, "noticeMsgId"), "topic", Json.str(n, "topic"),
                    "content", Json.str(n, "content"), "recTime", Json.str(n, "date") + " " + Json.str(n, "time")));
        });
        router.post("/pigeon/app/zcjb/read", call -> {
            JsonObject user = call.session().user;
            JsonElement ids = call.jsonObject().get("ids");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    markRead(call, user, "nonOa", id.getAsString());
                }
            }
            return Envelopes.biz(null);
        });
        // SystemMessageResModel: the system notices received between beginRecTime and endRecTime
        router.post("/pigeon/app/zcjb/mySysNotice", call -> {
            JsonObject user = call.session().user;
            JsonObject req = call.jsonObject();
            java.time.LocalDate from = Figures.parseDay(Json.str(req, "beginRecTime"));
            java.time.LocalDate to = Figures.parseDay(Json.str(req, "endRecTime"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : call.store.table("messages", "sysNotices")) {
                java.time.LocalDate day = Figures.parseDay(Json.str(n, "date"));
                if (day == null || (from != null && day.isBefore(from)) || (to != null && day.isAfter(to))) {
                    continue;
                }
                long time = LocalDateTime.of(day, java.time.LocalTime.parse(Json.str(n, "time")))
                        .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                rows.add(Json.obj("id", Json.lng(n, "id"), "topic", Json.str(n, "topic"), "content", Json.str(n, "content"),
                        "recTime", time, "readStatus", isRead(call, user, "sys", Json.str(n, "id")),
                        "jumpMethod", Json.str(n, "jumpMethod"), "jumpUrl", Json.str(n, "jumpUrl")));
            }
            int size = req.has("size") ? (int) Json.num(req, "size") : 50;
            return Envelopes.biz(Json.obj("total", rows.size(), "rows", Figures.page(rows, (int) Json.num(req, "current"), size)));
        });
    }

    /** The signed-in user, or (the must-read call names its user in a header) the user of that name. */
    private static JsonObject user(Call call) throws UnsupportedEncodingException {
        Store.Session session = call.store.sessionByToken(call.header("X-Auth-Token"));
        if (session != null) {
            return session.user;
        }
        String name = URLDecoder.decode(call.header("X-Auth-User"), StandardCharsets.UTF_8.name());
        for (JsonObject u : call.store.table("users")) {
            if (Json.str(u, "userName").equals(name) || Json.str(u, "login").equals(name)) {
                return u;
            }
        }
        throw Reply.status(403).fail();
    }

    /** OANewsResModel with the user's read state. */
    private static JsonObject news(Call call, JsonObject n, JsonObject user) {
        return Json.obj("newsId", Json.lng(n, "newsId"), "newsTitle", Json.str(n, "newsTitle"),
                "newsCreatedate", Json.str(n, "date") + " " + Json.str(n, "time"),
                "newsEmergency", Json.str(n, "newsEmergency"), "read", isRead(call, user, "oa", Json.str(n, "newsId")));
    }

    private static JsonArray readList(Call call, JsonObject user, String kind) {
        JsonObject readBy = call.store.section("messages").getAsJsonObject("readBy");
        JsonObject mine = readBy.getAsJsonObject(Json.str(user, "login"));
        if (mine == null) {
            mine = new JsonObject();
            readBy.add(Json.str(user, "login"), mine);
        }
        JsonArray list = mine.getAsJsonArray(kind);
        if (list == null) {
            list = new JsonArray();
            mine.add(kind, list);
        }
        return list;
    }

    private static boolean isRead(Call call, JsonObject user, String kind, String id) {
        for (JsonElement e : readList(call, user, kind)) {
            if (e.getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static void markRead(Call call, JsonObject user, String kind, String id) {
        if (!isRead(call, user, kind, id)) {
            readList(call, user, kind).add(id);
        }
    }
}
