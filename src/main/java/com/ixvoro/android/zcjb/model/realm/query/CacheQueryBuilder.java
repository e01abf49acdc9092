/*
 * Runs a cache-or-network lookup through a BaseRealmRepository and delivers the outcome to a
 * ResultListener on the main thread. Callers chain the setters and then call execute. In mode 0,
 * dispatchQuery asks hasLocalData and either reads the database or, when storage allows, fetches;
 * mode 1 always fetches. A successful fetch ends in the repository calling onComplete, which leads
 * back to queryLocal, so onSuccess only ever carries data read from the database.
 */
package com.ixvoro.android.zcjb.model.realm.query;

import android.os.Looper;

import androidx.annotation.NonNull;

import com.ixvoro.android.zcjb.application.BaseApplication;
import com.ixvoro.android.zcjb.model.bean.request.BaseReqBean;
import com.ixvoro.android.zcjb.model.realm.query.base.BaseRealmRepository;
import com.ixvoro.android.zcjb.model.realm.query.base.ResultListener;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.StorageUtils;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 构建业务查询条件并执行查询
 */
public final class CacheQueryBuilder {

    /**
     * The repository's fetchRemote must finish through this: onComplete once remote data is stored
     * locally, onError when the fetch fails.
     */
    public interface ResultCallback {

        void onComplete();
        void onError(Throwable ex);

    }

    // <editor-fold desc="Params">
    // -----------------------------------------------------------------------------------

    private BaseRealmRepository repository;

    /**
     * Day-aligned bounds from setTimeRange; they must be set before any path reaches
     * loadLocalData, which dereferences both.
     */
    private DateTime startTime, endTime;
    private ResultListener callback;
    /**
     * Defaults to 0, so an unset builder prefers the cache; values other than 0 and 1 make execute
     * do nothing.
     */
    private int mode;
    private BaseReqBean request; // 预留的查询条件

    /**
     * Shared by every builder. With no core threads and a SynchronousQueue, each task goes to an
     * idle thread or a new one, and idle threads exit after 60 seconds.
     */
    private static final Executor executor = new ThreadPoolExecutor(
            0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
            new SynchronousQueue<>(),
            AppUtils.createThreadFactory("zcjb chache", false));
    // -----------------------------------------------------------------------------------
    // </editor-fold>パラメータ
    // <editor-fold desc="PublicMethod">
    // -----------------------------------------------------------------------------------

    // 必须指定 当前的数据仓库
    public CacheQueryBuilder setRepository(@NonNull BaseRealmRepository repository) {
        this.repository = repository;
        return this;
    }

    // 指定结果回调
    public CacheQueryBuilder setCallback(ResultListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * 设定查询模式：0 优先使用数据库缓存，1 从服务器拉取
     */
    public CacheQueryBuilder setMode(int mode) {
        this.mode = mode;
        return this;
    }

    /**
     * 设定查询的时间范围
     */
    public CacheQueryBuilder setTimeRange(@NonNull DateTime start, @NonNull DateTime end) {
        // Widens the range to whole days: a start at 14:30 becomes 00:00:00.000 of that day, and
        // an end at 09:15 becomes 23:59:59.999 of its day.
        this.startTime = start.millisOfDay().withMinimumValue();
        this.endTime = end.millisOfDay().withMaximumValue();
        return this;
    }

    /**
     * 设定其它查询条件
     */
    public CacheQueryBuilder setRequest(BaseReqBean request) {
        this.request = request;
        return this;
    }

    /**
     * 开始执行查询
     */
    public void execute() {
        switch (mode) {
            case 0: // 优先使用数据库缓存
                // 如果当前在主线程，派发到子线程执行查询
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    // This keeps the database check, the storage check and, on a cache hit, the
                    // local load off the main thread, because all of them run inside
                    // dispatchQuery.
                    executor.execute(() -> dispatchQuery());
                }
                // 如果已经在子线程，直接在当前线程执行
                else {
                    dispatchQuery();
                }
                break;

            case 1: // 仅从服务器拉取数据
                fetchFromServer();
                break;
        }
    }

    // -----------------------------------------------------------------------------------
    // </editor-fold>
    // <editor-fold desc="PrivateMethod">
    // -----------------------------------------------------------------------------------

    private void dispatchQuery() {
        // 判定是否已存在数据
        boolean hasExist = repository.hasLocalData(startTime, endTime, request);

        // 数据库已存在该数据
        if (hasExist) {
            // Cache hit: the network is skipped and the database result is delivered.
            queryLocal();
        // 本地不存在，从网络拉取
        } else {
            //拉取网络数据之前判断手机内存是否够用
            float appAvailableMb = StorageUtils.getAvailableStorageMb(BaseApplication.getAppContext());
            // Needs strictly more than 10 MB free; exactly 10.0 takes the error branch, which
            // reaches the listener on the main thread like the other errors.
            if (Float.compare(appAvailableMb, 10.0f) > 0) {
                // Reached only with more than 10 MB free; the result returns through remoteCall in
                // fetchFromServer.
                fetchFromServer();
            } else {
                // The low-storage error is posted to the main thread, so both the toast and the
                // listener's onError run there, as on every other error path.
                Observable.just(new IOException("您的手机存储不足~~"))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(e -> {
                            AppUtils.showToast("您的手机存储不足~~");
                            if (callback != null) {
                                callback.onError(e);
                            }
                        });
            }
        }
    }

    // 从网络拉取数据
    private void fetchFromServer() {
        // Bridges repository completion to the listener: on success the database is re-read
        // through queryLocal instead of using the fetched data directly.
        ResultCallback remoteCall = new ResultCallback() {
            @Override
            public void onComplete() {
                queryLocal();
            }

            @Override
            public void onError(Throwable ex) {
                // On the main thread the error is delivered at once; otherwise it is posted there.
                // The callback field is read only at delivery time, so a clearCallback call in
                // between drops the error.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    if (callback != null) {
                        callback.onError(ex);
                    }
                } else {
                    Observable.just(ex)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<Throwable>() {
                                @Override
                                public void call(Throwable o) {
                                    handleError(o);
                                }

                                protected void handleError(Throwable e) {
                                    if (callback != null) {
                                        callback.onError(ex);
                                    }
                                }
                            });
                }
            }
        };
        // The repository owns the network call and must end by calling one of remoteCall's
        // methods; if it calls neither, the listener is never notified.
        repository.fetchRemote(request, remoteCall);
    }

    // 查询数据库
    private void queryLocal() {
        // loadLocalData runs immediately on the thread that calls queryLocal, because just()
        // receives its result already computed; observeOn then moves delivery to the main thread.
        Observable
                .just(loadLocalData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object obj) {
                        handleResult(obj);
                    }

                    protected void handleResult(Object obj) {
                        if (callback != null) {
                            // A null load is reported as an IOException. EmployeeDao.loadLocal
                            // always returns a list, so with that repository an empty table still
                            // reaches onSuccess, with an empty list.
                            if (obj != null) {
                                callback.onSuccess(obj);
                            } else {
                                callback.onError(new IOException("数据库读取失败"));
                            }
                        }
                    }
                });
    }

    // 加载本地数据库的数据
    private Object loadLocalData() {
        return repository.loadLocal(new Date(startTime.getMillis()), new Date(endTime.getMillis()), request);
    }

    /**
     * Detaches the listener. Every delivery point reads callback when it fires, so work already in
     * flight finishes without notifying anyone.
     */
    public void clearCallback() {
        if (callback != null) {
            callback = null;
        }
    }
}
