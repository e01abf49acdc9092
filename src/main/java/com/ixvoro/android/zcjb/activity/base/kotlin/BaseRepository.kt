package com.ixvoro.android.zcjb.activity.base.kotlin

import com.ixvoro.android.zcjb.config.UrlConfig
import com.ixvoro.android.zcjb.service.RxRequestHelper
import com.ixvoro.android.zcjb.service.api.ZcjbApiService
import com.blankj.utilcode.util.GsonUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 *Describe:
 1.生产S9网络服务
 2.容器集合，管理RxJava
 3.转换器，线程切换（subscribeOn(IO)，observeOn(Main)）
 4.RequestBody
 */

open class BaseRepository {

    /**
     * S9开放平台 Api
     */
    protected val s9ApiService: ZcjbApiService by lazy {
        RxRequestHelper.createService(ZcjbApiService::class.java, UrlConfig.getS9MobileBaseUrl())
    }

    // The repositories name the same service in three ways.
    @get:JvmName("s9ApiService2Instance")
    protected val s9ApiService2 get() = s9ApiService
    protected fun getS9ApiService2() = s9ApiService

    /**
     * Mock服务接口
     */
    private val mockService by lazy {
        RxRequestHelper.createService(ZcjbApiService::class.java, UrlConfig.getExpressBaseUrl())
    }


    //RxJava
    private val mCompositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }


    protected fun toJsonBody(request: Any): RequestBody {
        // The body is sent with content type application/json.
        return RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(request))
    }

    @JvmName("anyToJsonBody")
    protected fun Any.toJsonBody(): RequestBody = toJsonBody(this)

    protected fun <T : Any> schedulerTransformer(): ObservableTransformer<T, T> {
        // One shared transformer serves every T. The unchecked cast holds because it only applies
        // subscribeOn and observeOn, which never change the item type.
        return SchedulerTransformer.instance as ObservableTransformer<T, T>
    }

    /**
     * Schedule io thread.
     */
    class SchedulerTransformer<Upstream, Downstream> private constructor() : ObservableTransformer<Upstream, Downstream> {
        override fun apply(upstream: Observable<Upstream>): ObservableSource<Downstream> {
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) as ObservableSource<Downstream>
        }

        companion object {
            /**
             * The private constructor keeps this the only instance, typed with Any.
             */
            val instance = SchedulerTransformer<Any, Any>()
        }
    }

    fun addDisposable(disposable: Disposable): Boolean {
        return mCompositeDisposable.add(disposable)
    }


    /**
     * 关闭所有请求
     */
    fun dispose2() {
        // Called from BaseViewModel.onCleared, so requests tied to a cleared ViewModel stop with
        // it.
        mCompositeDisposable.dispose()
    }
}
