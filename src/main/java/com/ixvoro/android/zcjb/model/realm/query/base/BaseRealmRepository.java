/*
 * Base for the repositories that CacheQueryBuilder drives. Subclasses report whether cached data
 * exists, load it, and fetch remote data, finishing through ResultCallback. save and saveAll each
 * write rows in their own transaction on a freshly opened Realm.
 */
package com.ixvoro.android.zcjb.model.realm.query.base;

import androidx.annotation.NonNull;

import com.ixvoro.android.zcjb.model.bean.request.BaseReqBean;
import com.ixvoro.android.zcjb.model.realm.RealmFactory;
import com.ixvoro.android.zcjb.model.realm.query.CacheQueryBuilder;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public abstract class BaseRealmRepository<T extends RealmObject> {
    // 加载本地数据
    abstract public Object loadLocal(@NonNull Date start, @NonNull Date end, BaseReqBean request);
    // 远程请求
    abstract public void fetchRemote(@NonNull BaseReqBean request, CacheQueryBuilder.ResultCallback callback);
    // 数据天是否存在
    abstract public boolean hasLocalData(@NonNull DateTime start, @NonNull DateTime end, BaseReqBean request);
    // 存入一个数据
    public void save(T realmObject) {
        if (realmObject == null)
            return;
        Realm realm = RealmFactory.openRealm();
        realm.beginTransaction();
        // insertOrUpdate matches rows by primary key, so a row with the same key is overwritten
        // rather than duplicated.
        realm.insertOrUpdate((T) realmObject);
        realm.commitTransaction();
        realm.close();
    }
    // 存入多个数据
    public void saveAll(List<T> realmList) {
        // A null list is ignored; an empty one still opens the Realm and commits an empty
        // transaction.
        if (realmList == null)
            return;
        Realm realm = RealmFactory.openRealm();
        realm.beginTransaction();
        realm.insertOrUpdate(realmList);
        realm.commitTransaction();
        realm.close();
    }
}
