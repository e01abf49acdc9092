package com.ixvoro.android.stubserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in server (see StubServer): the route table. A pattern is a path as the app's Retrofit
 * annotation resolves it against the server root, e.g. "/gw/user/zcjb/info". A segment "{name}"
 * matches any one segment (Call.pathVar). A pattern may end in "?key" or "?key=value" where the
 * app's annotation carries a fixed query, e.g.
 * "/permissions/security/menu_item/getAppMenuTreeByAuth?ownerAppCode=zc"; such a route wins over
 * the same path without one. Registering one method and pattern twice fails at start.
 */
public final class Router {

    /** Answers one request: a Reply, or any object sent as JSON with status 200. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    static final class Route {
        final String method;
        final String pattern;
        final String[] segments;
        final String markerKey;
        final String markerValue;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
            int q = pattern.indexOf('?');
            String path = q < 0 ? pattern : pattern.substring(0, q);
            String marker = q < 0 ? null : pattern.substring(q + 1);
            segments = split(path);
            if (marker == null) {
                markerKey = null;
                markerValue = null;
            } else {
                int eq = marker.indexOf('=');
                markerKey = eq < 0 ? marker : marker.substring(0, eq);
                markerValue = eq < 0 ? null : marker.substring(eq + 1);
            }
        }

        boolean matches(Call call, String[] pathSegments) {
            if (!method.equals("*") && !method.equals(call.method)) {
                return false;
            }
            if (segments.length != pathSegments.length) {
                return false;
            }
            for (int i = 0; i < segments.length; i++) {
                if (!isVar(segments[i]) && !segments[i].equals(pathSegments[i])) {
                    return false;
                }
            }
            if (markerKey != null) {
                if (!call.hasQuery(markerKey)) {
                    return false;
                }
                if (markerValue != null && !markerValue.equals(call.query(markerKey))) {
                    return false;
                }
            }
            return true;
        }

        int specificity() {
            int score = 0;
            for (String s : segments) {
                score += isVar(s) ? 0 : 4;
            }
            if (markerKey != null) {
                score += 2;
            }
            if (!method.equals("*")) {
                score += 1;
            }
            return score;
        }

        void bind(Call call, String[] pathSegments) {
            for (int i = 0; i < segments.length; i++) {
                if (isVar(segments[i])) {
                    call.pathVars.put(segments[i].substring(1, segments[i].length() - 1), pathSegments[i]);
                }
            }
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public Router get(String pattern, Handler handler) {
        return add("GET", pattern, handler);
    }

    public Router post(String pattern, Handler handler) {
        return add("POST", pattern, handler);
    }

    /** Any method, for endpoints the app reaches with more than one. */
    public Router any(String pattern, Handler handler) {
        return add("*", pattern, handler);
    }

    private Router add(String method, String pattern, Handler handler) {
        String normalized = pattern.trim().startsWith("/") ? pattern.trim() : "/" + pattern.trim();
        for (Route r : routes) {
            if (r.method.equals(method) && r.pattern.equals(normalized)) {
                throw new IllegalStateException("stub server: " + method + " " + normalized + " registered twice");
            }
        }
        routes.add(new Route(method, normalized, handler));
        return this;
    }

    /** The best route for the call with its path variables bound, or null. */
    Route find(Call call) {
        String[] pathSegments = split(call.path);
        Route best = null;
        for (Route r : routes) {
            if (r.matches(call, pathSegments) && (best == null || r.specificity() > best.specificity())) {
                best = r;
            }
        }
        if (best != null) {
            best.bind(call, pathSegments);
        }
        return best;
    }

    private static boolean isVar(String segment) {
        return segment.startsWith("{") && segment.endsWith("}");
    }

    private static String[] split(String path) {
        String p = path.trim();
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.isEmpty() ? new String[0] : p.split("/+");
    }
}
