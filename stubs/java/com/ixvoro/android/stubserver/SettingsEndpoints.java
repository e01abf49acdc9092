/*
 * Registers the settings gateway calls and the web pages they lead to, all kept in Store tables
 * under the "settings" section. The gateway handlers call call.session() first, while the pages
 * find their user another way: the college page by a key that generateKeyForZcjb stored in
 * "collegeKeys", and the shop page through sessionByToken on its token query. Uploaded pictures
 * are parsed with multipart, which scans the raw body for "--boundary" and stops at the closing
 * "--". Each part with a file name and a non-empty body is stored as Base64 in "photos" under a
 * nextId, and the /web/feedback/photo/{id} address returned for it decodes it back.
 */
package com.ixvoro.android.stubserver;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the gateway's my-settings calls (ZcjbApiService bindWxAccount,
 * getTogetherExpressQrCode, generateBestCollegeKey, uploadImage, submitFeedback; MySettingFragment,
 * TogetherExpressDialog, BestCollegePresenter and FeedBackRepository call them) and the pages they
 * lead to: the college (UrlConfig.getCollegeLoginUrl), the PDA shop (PadBuyActivity) and the
 * feedback pictures. Feedback and its pictures are kept in the data file's "settings" section.
 */
public final class SettingsEndpoints implements Endpoints {

    @Override
    public void register(Router router) {
        // PayBindResp: success while the site's collection account is bound
        router.get("/gw/wxbind/bind", call -> {
            call.session();
            if (call.store.isOwnSite(call.query("siteId")) && Json.bool(settings(call), "wxBound")) {
                return Envelopes.biz(null);
            }
            return Envelopes.bizFail("40400", "未绑定收款账号");
        });
        // TogetherExpressQrCodeResp: a new code that stays valid shareCodeMinutes
        router.get("/gw/gp/share/bind", call -> {
            call.session();
            String siteCode = Json.str(call.store.site(), "siteCode");
            long expire = System.currentTimeMillis() + (long) (Json.num(settings(call), "shareCodeMinutes") * 60000);
            JsonObject reply = Envelopes.biz(null);
            reply.addProperty("message", Json.str(settings(call), "shareMessage"));
            reply.addProperty("bindCode", "GP-" + siteCode + "-" + UUID.randomUUID().toString().substring(0, 8));
            reply.addProperty("expireTime", String.valueOf(expire));
            reply.addProperty("siteCode", siteCode);
            return reply;
        });
        // BestCollegeKeyResModel: a key the college page knows the user by
        router.get("/gw/generateKeyForZcjb", call -> {
            Store.Session session = call.session();
            String key = "BC-" + UUID.randomUUID().toString().replace("-", "");
            call.store.table("settings", "collegeKeys").add(Json.obj("key", key, "login", Json.str(session.user, "login")));
            return Envelopes.biz(key);
        });
        router.get("/web/college", call -> {
            JsonObject user = null;
            for (JsonObject k : call.store.table("settings", "collegeKeys")) {
                if (Json.str(k, "key").equals(call.query("key"))) {
                    user = call.store.user(Json.str(k, "login"));
                }
            }
            if (user == null) {
                return Reply.html("最好大学", "链接已失效，请返回重新进入");
            }
            StringBuilder courses = new StringBuilder();
            for (JsonObject c : call.store.table("settings", "collegeCourses")) {
                courses.append(courses.length() == 0 ? "" : "、").append(Json.str(c, "title"));
            }
            return Reply.html("最好大学", "欢迎 " + Json.str(user, "userName") + "，推荐课程：" + courses);
        });
        router.get("/web/shop", call -> {
            Store.Session session = call.store.sessionByToken(call.query("token"));
            if (session == null) {
                return Reply.html("PDA手持机", "登录已失效，请重新登录");
            }
            StringBuilder items = new StringBuilder();
            for (JsonObject p : call.store.table("settings", "padProducts")) {
                items.append(items.length() == 0 ? "" : "；").append(Json.str(p, "name")).append(" ")
                        .append(String.format("%.2f元", Json.num(p, "price")));
            }
            return Reply.html("PDA手持机", Json.str(call.store.site(), "siteName") + " 可选购：" + items);
        });
        // UploadFeedBackPhotoResp: data = the addresses of the pictures, kept for the feedback
        router.post("/gw/file/image/upload", call -> {
            Store.Session session = call.session();
            List<String> urls = new ArrayList<>();
            for (Part part : multipart(call)) {
                if (part.fileName == null || part.body.length == 0) {
                    continue;
                }
                long id = call.store.nextId();
                call.store.table("settings", "photos").add(Json.obj("id", id, "name", part.fileName,
                        "contentType", part.contentType, "size", part.body.length, "login", Json.str(session.user, "login"),
                        "data", Base64.getEncoder().encodeToString(part.body)));
                urls.add(call.baseUrl() + "web/feedback/photo/" + id);
            }
            if (urls.isEmpty()) {
                return Envelopes.bizFail("40001", "没有收到图片");
            }
            return Envelopes.biz(urls);
        });
        router.get("/web/feedback/photo/{id}", call -> {
            for (JsonObject p : call.store.table("settings", "photos")) {
                if (Json.str(p, "id").equals(call.pathVar("id"))) {
                    return new Reply(200, Json.str(p, "contentType"), Base64.getDecoder().decode(Json.str(p, "data")));
                }
            }
            return Reply.status(404);
        });
        router.post("/gw/feedback/submit", call -> {
            Store.Session session = call.session();
            JsonObject req = call.jsonObject();
            if (Json.str(req, "opinionsContents").trim().isEmpty()) {
                return Envelopes.bizFail("40002", "反馈内容不能为空");
            }
            call.store.table("settings", "feedbacks").add(Json.obj("id", call.store.nextId(),
                    "login", Json.str(session.user, "login"), "feedbackType", Json.str(req, "feedbackType"),
                    "opinionsContents", Json.str(req, "opinionsContents"), "pictureContents", Json.str(req, "pictureContents"),
                    "time", Figures.dateTime(java.time.LocalDateTime.now())));
            return Envelopes.biz(null);
        });
    }

    private static JsonObject settings(Call call) {
        return call.store.section("settings");
    }

    /** One part of a multipart/form-data body. */
    static final class Part {
        String name;
        String fileName;
        String contentType = "application/octet-stream";
        byte[] body;
    }

    /** The parts of a multipart/form-data body (boundary from the Content-Type header). */
    static List<Part> multipart(Call call) {
        List<Part> parts = new ArrayList<>();
        String type = call.header("Content-Type");
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return parts;
        }
        String boundaryText = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] boundary = ("--" + boundaryText).getBytes(StandardCharsets.ISO_8859_1);
        byte[] raw = call.rawBody;
        int pos = indexOf(raw, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the boundary
            int next = indexOf(raw, boundary, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            Part part = new Part();
            String headers = new String(raw, start, headerEnd - start, StandardCharsets.UTF_8);
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    part.name = attribute(line, "name");
                    part.fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            int bodyStart = headerEnd + 4;
            int bodyEnd = next - 2; // CRLF before the next boundary
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(raw, bodyStart, Math.max(0, bodyEnd - bodyStart));
            part.body = out.toByteArray();
            parts.add(part);
            pos = next;
        }
        return parts;
    }

    private static String attribute(String header, String name) {
        String key = " " + name + "=\"";
        int i = header.indexOf(key);
        if (i < 0) {
            key = ";" + name + "=\"";
            i = header.indexOf(key);
        }
        if (i < 0) {
            return null;
        }
        int end = header.indexOf('"', i + key.length());
        return end < 0 ? null : header.substring(i + key.length(), end);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
