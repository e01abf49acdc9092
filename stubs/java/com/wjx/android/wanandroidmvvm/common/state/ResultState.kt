package com.wjx.android.wanandroidmvvm.common.state

/**
 * Stand-in for another program's ResultState (wanandroid-mvvm's common.state, not a library): a
 * request's state as a repository posts it to a ViewModel's LiveData, with the message to show
 * for ERROR.
 */
data class ResultState(val code: ResultCode, val message: String = "")
