package com.ixvoro.android.zcjb.activity.goodsApply.applyList

/**
 * A page of the application list that applies the record screen's search keyword and date range.
 */
interface OnFilterChange {
    fun onFilterChange(keyword: String, dateRange: String)
}
