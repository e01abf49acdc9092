/*
 * Base ViewModel that holds a shared network-state LiveData and a repository the subclass creates
 * lazily, cancelling that repository's requests when the ViewModel is cleared.
 */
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
    val netResultState: MutableLiveData<ResultState> by lazy {
        MutableLiveData<ResultState>()
    }

    /** 仓库*/
    val repository: BaseRepository by lazy {
        createRepository()
    }

    override fun onCleared() {
        super.onCleared()
        // Reading repository here creates it if it was never used.
        repository.dispose2()
    }

    abstract fun createRepository(): BaseRepository
}
