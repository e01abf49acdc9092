package com.ixvoro.android.zcjb.activity.base.kotlin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.wjx.android.wanandroidmvvm.common.state.ResultState

/**
 *Describe:
 1.网络请求时提供状态
 2.管理Repository的生命周期（监听ViewModel的onCleared回调，通知仓库销毁废弃引用）
 */
abstract class BaseViewModel : ViewModel() {

    /** 网络返回结果*/
    @get:JvmName("netResultStateLiveData")
    val netResultState: MutableLiveData<ResultState> by lazy {
        MutableLiveData<ResultState>()
    }

    /** 仓库*/
    @get:JvmName("repositoryInstance")
    val repository: BaseRepository by lazy {
        // Built on first use. The PayMethodViewModel subclass passes netResultState in when
        // building it.
        createRepository()
    }

    // The screens name these two members in four ways each.
    @get:JvmName("netResultState2LiveData")
    val netResultState2 get() = netResultState
    fun getNetResultState() = netResultState
    fun getNetResultState2() = netResultState
    @get:JvmName("repository2Instance")
    val repository2 get() = repository
    fun getRepository() = repository
    fun getRepository2() = repository

    override fun onCleared() {
        super.onCleared()
        // Reading repository here creates it if it was never used, only to dispose it at once.
        repository.dispose2()
    }

    abstract fun createRepository(): BaseRepository
}
