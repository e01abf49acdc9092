package com.ixvoro.android.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stand-in for the discovery server (discovery/ under the server setting) and the discovery
 * articles' pages and pictures under web/: the article search of the discovery search screen, an
 * article's page (web/news/{id}) and plain pictures for the chat (web/im/{name}). Articles come
 * from the data file's "discovery" section.
 */
public final class DiscoveryEndpoints implements Endpoints {

    @Override
    public void register(Router router) {
        // the articles whose title or summary holds the keyword, as a JSON list
        router.get("/discovery/article/search", call -> {
            String keyword = call.query("keyword").trim().toLowerCase();
            JsonArray found = new JsonArray();
            if (!keyword.isEmpty()) {
                for (JsonObject a : call.store.table("discovery", "articles")) {
                    String title = Json.str(a, "title");
                    String desc = Json.str(a, "desc");
                    if (title.toLowerCase().contains(keyword) || desc.toLowerCase().contains(keyword)) {
                        String id = Json.str(a, "id");
                        found.add(Json.obj("title", title, "desc", desc,
                                "imgLink", call.baseUrl() + "web/im/article" + id + ".png",
                                "textLink", call.baseUrl() + "web/news/" + id));
                    }
                }
            }
            return Reply.json(found);
        });
        router.get("/web/news/{id}", call -> {
            for (JsonObject a : call.store.table("discovery", "articles")) {
                if (Json.str(a, "id").equals(call.pathVar("id"))) {
                    return Reply.html(Json.str(a, "title"), Json.str(a, "text"));
                }
            }
            return Reply.status(404);
        });
        // a plain picture whose colour follows the name
        router.get("/web/im/{name}", call -> {
            int hash = call.pathVar("name").hashCode();
            Png png = new Png(160, 120);
            png.fillRect(0, 0, 160, 120, 0xff000000 | (0x606060 + (hash & 0x7f7f7f) / 2));
            return Reply.png(png.encode());
        });
    }
}
