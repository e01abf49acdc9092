/*
 * Opens the encrypted Realm database for the current user. The file is named after the user's
 * siteCode, or Realm's default name when there is no user or no code, and the key is derived from
 * that same name. Every call returns a new reference that the caller must close.
 */
package com.ixvoro.android.zcjb.model.realm;

import android.text.TextUtils;

import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.config.bean.UserBean;
import com.ixvoro.android.zcjb.log.DevLog;
import com.ixvoro.android.zcjb.util.StringUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class RealmFactory {
    /**
     * 获取一个Realm数据库
     */
    public static Realm openRealm() {
        UserBean userBean = AppPrefs.getInstance().getCurrentUser();
        String dbName = "";
        if (userBean != null) {
            DevLog.info("RealmDB", userBean.toString());
            dbName = userBean.siteCode;
        } else {
            DevLog.info("RealmDB", "UserBean为空");
        }
        // An empty name is logged, and Realm's default database name is used instead.
        if (TextUtils.isEmpty(dbName)) {
            DevLog.error("RealmDB", "数据库名称为空：<" + dbName + ">");
            dbName = Realm.DEFAULT_REALM_NAME;
        }
        // 对数据库进行加密，类似密码的作用
        byte[] keys = StringUtils.getEncryptionKey(dbName);
        // With schema version 13 and deleteRealmIfMigrationNeeded, a file whose stored schema no
        // longer matches is deleted and rebuilt empty rather than migrated, so cached rows are
        // lost.
        RealmConfiguration config = new RealmConfiguration.Builder().name(dbName).schemaVersion(13L).encryptionKey(keys).deleteRealmIfMigrationNeeded().build();
        RealmConfiguration realmConfig = config;
        Realm realm = Realm.getInstance(realmConfig);
        return realm;
    }
}
