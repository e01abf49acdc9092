package com.ixvoro.android.stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the update server of the maker's appupdate library (com.ixvoro.android.appupdate
 * AppUpdater, asked by LoginActivity, MainActivity and MySettingAboutActivity): the newest version
 * from the data file's "appUpdate" and, under its downloadUrl, a package to download.
 */
public final class AppUpdateEndpoints implements Endpoints {

    @Override
    public void register(Router router) {
        router.get("/appupdate/check", call -> {
            JsonObject update = call.store.section("appUpdate");
            return Json.obj("versionCode", Json.lng(update, "versionCode"), "versionName", Json.str(update, "versionName"),
                    "description", Json.str(update, "description"), "downloadUrl", Json.str(update, "downloadUrl"));
        });
        router.get("/appupdate/package/{name}", call -> new Reply(200, "application/vnd.android.package-archive",
                ("package " + call.pathVar("name")).getBytes(StandardCharsets.UTF_8)));
    }
}
