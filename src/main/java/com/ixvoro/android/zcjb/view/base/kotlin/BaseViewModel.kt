/*
 * Base for view models that share one LiveData of network State and lazily build their repository
 * through a subclass hook.
 */
package com.ixvoro.android.zcjb.view.base.kotlin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.wjx.android.wanandroidmvvm.common.state.State

abstract class BaseViewModel : ViewModel() {
    /**
     * 存储网络请求的结果
     */
    val netResultState: MutableLiveData<State> by lazy { MutableLiveData<State>() }

    /**
     * 创建repository层的实例
     */
    abstract fun createRepository(): BaseRepository

    val repository: BaseRepository by lazy { createRepository() }

    /**
     * Reading repository here creates it if nothing used it before, only to clear it.
     */
    override fun onCleared() {
        super.onCleared()
        //生命周期结束时，清理repository
        repository.clear()
    }

}
