/*
 * Loads recharge records page by page from RequestService and passes them to the view, replacing
 * the list on page 1 and appending on later pages. The pageNumber in requestModel is shared state:
 * reloadFirstPage resets it, loadMore increments it before requesting, and failures or empty later
 * pages roll it back. While loading, it maps each month to the list position of that month's first
 * record, so isFirstInMonth can tell the list where a month starts. refresh only cancels pending
 * requests.
 */
package com.ixvoro.android.zcjb.activity.charge

import com.ixvoro.android.zcjb.activity.base.Refreshable
import com.ixvoro.android.zcjb.config.AppPrefs
import com.ixvoro.android.zcjb.model.bean.request.RechargeRecordReqModel
import com.ixvoro.android.zcjb.model.bean.response.RechargeRecord
import com.ixvoro.android.zcjb.model.bean.response.RechargeRecordItem
import com.ixvoro.android.zcjb.service.RequestService
import com.ixvoro.android.zcjb.util.DateUtils

class RechargeRecordPresenter(private val view: PayContract.View) : Refreshable,
    PayContract.Presenter {

    private val service = RequestService()
    private val requestModel = RechargeRecordReqModel()

    // month -> list position of the first record in that month
    private val monthIndexMap = mutableMapOf<String, Int>()

    init {
        requestModel.pageNumber = 1
        AppPrefs.getInstance().currentUser.apply {
            // Falls back to -1 for both ids when no user is signed in.
            requestModel.siteId = this?.id ?: -1
            requestModel.userId = this?.q9UserId ?: -1
        }
    }

    fun reloadFirstPage() {
        requestModel.pageNumber = 1
        loadRecords()
    }

    fun loadMore() {
        requestModel.pageNumber++
        loadRecords()
    }

    fun isFirstInMonth(
        position: Int,
        recordItem: RechargeRecordItem
    ): Boolean {
        val month = DateUtils.formatMonth(recordItem.createDate)
        // True only when this position is the one stored for the record's month; a month never
        // seen gives false.
        return monthIndexMap[month]?.run { equals(position) } ?: false
    }

    private fun loadRecords() {
        service.getRechargeList(requestModel,
            object : RequestService.ResultCallback<RechargeRecord> {
                override fun onSuccess(data: RechargeRecord?) {
                    val records = data?.data?.data
                    if (requestModel.pageNumber > 1) {
                        if (records.isNullOrEmpty()) {
                            // Roll back so the next loadMore asks for the same page again instead
                            // of skipping past the end.
                            requestModel.pageNumber--
                            view.appendRecords(emptyList())
                            return
                        }

                        records.forEach {
                            val month = DateUtils.formatMonth(it.createDate)
                            if (!monthIndexMap.containsKey(month)) {
                                // Positions are offset by the records already shown, so
                                // getRecordCount must be read before appendRecords; e.g. 20 shown
                                // and a new month's first record at index 3 on this page gives 23.
                                monthIndexMap[DateUtils.formatMonth(it.createDate)] =
                                    records.indexOf(it) + view.getRecordCount()
                            }
                        }
                        view.appendRecords(records)
                    } else {
                        if (records.isNullOrEmpty()) {
                            view.showRecords(emptyList())
                            return
                        }

                        // A non-empty first page replaces the whole list, so the old positions are
                        // dropped before rebuilding from index 0.
                        monthIndexMap.clear()
                        records.forEach {
                            val month = DateUtils.formatMonth(it.createDate)
                            if (!monthIndexMap.containsKey(month)) {
                                monthIndexMap[DateUtils.formatMonth(it.createDate)] =
                                    records.indexOf(it)
                            }
                        }
                        view.showRecords(records)
                    }
                }

                override fun onFailure(code: String, msg: String) {
                    view.showMessage(msg)
                    if (requestModel.pageNumber > 1) {
                        // Undo the increment from loadMore; page 1 stays at 1.
                        requestModel.pageNumber--
                    }
                }
            })
    }

    /**
     * This only disposes pending requests. Reloading is done by reloadFirstPage.
     */
    override fun refresh() {
        service.disposeAll()
    }
}
