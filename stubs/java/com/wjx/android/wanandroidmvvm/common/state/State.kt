package com.wjx.android.wanandroidmvvm.common.state

/**
 * Stand-in for another program's State (wanandroid-mvvm's common.state, not a library): the
 * request state held by the view-tree BaseViewModel (zcjb/view/base/kotlin/BaseViewModel.kt),
 * shaped like [ResultState].
 */
data class State(val code: ResultCode, val message: String = "")
