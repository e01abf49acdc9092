package com.ixvoro.android.stubserver;

import com.google.gson.JsonObject;

/**
 * Stand-in for the web pages the app opens (privacy policy, user agreement and the like), under
 * web/: a plain page with the title and text of the data file's "webPages" entry of that name.
 */
public final class WebPages implements Endpoints {

    @Override
    public void register(Router router) {
        router.get("/web/{page}", call -> {
            JsonObject page = Json.child(call.store.section("webPages"), call.pathVar("page"));
            if (page.entrySet().isEmpty()) {
                return Reply.status(404);
            }
            return Reply.html(Json.str(page, "title"), Json.str(page, "text"));
        });
    }
}
