package com.wjx.android.wanandroidmvvm.common.state

/**
 * Stand-in for the request-state codes of another program's source (wanandroid-mvvm's
 * common.state, not a library): where a network request stands, as repositories report it to
 * screens through a LiveData.
 */
enum class ResultCode {
    SUCCESS,
    ERROR,
    LOADING,
    NETWORK_ERROR
}
