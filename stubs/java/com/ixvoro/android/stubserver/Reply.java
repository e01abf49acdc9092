package com.ixvoro.android.stubserver;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in server (see StubServer): one HTTP reply. A handler returns a Reply, or any other object,
 * which is sent as JSON with status 200. {@link #fail()} turns a reply into an exception, so a
 * helper deep in a handler can end the request (as Call.session() does with 403).
 */
public final class Reply {

    public final int status;
    public final String contentType;
    public final byte[] body;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Reply json(int status, Object value) {
        return new Reply(status, "application/json;charset=UTF-8",
                Json.GSON.toJson(Json.tree(value)).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply json(Object value) {
        return json(200, value);
    }

    public static Reply png(byte[] bytes) {
        return new Reply(200, "image/png", bytes);
    }

    public static Reply html(String title, String text) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title)
                + "</title></head><body><h3>" + escape(title) + "</h3><p>" + escape(text) + "</p></body></html>";
        return new Reply(200, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** A status with an empty body, e.g. 403 for an expired token. */
    public static Reply status(int status) {
        return new Reply(status, "text/plain", new byte[0]);
    }

    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public Failure fail() {
        return new Failure(this);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Thrown to answer at once with the reply it carries. */
    public static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final transient Reply reply;

        Failure(Reply reply) {
            super("HTTP " + reply.status, null, false, false);
            this.reply = reply;
        }
    }
}
