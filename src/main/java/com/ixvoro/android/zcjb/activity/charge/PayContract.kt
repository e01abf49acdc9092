package com.ixvoro.android.zcjb.activity.charge

import com.ixvoro.android.zcjb.activity.base.ContextProvider
import com.ixvoro.android.zcjb.activity.base.Dismissible
import com.ixvoro.android.zcjb.model.bean.response.RechargeRecordItem

/**
 * View adds recharge record display to ContextProvider. Presenter adds nothing beyond
 * Dismissible.
 */
interface PayContract {

    interface View : ContextProvider {
        fun showMessage(message: String?)
        /**
         * 显示充值记录
         */
        fun showRecords(items: List<RechargeRecordItem>)
        /**
         * 追加充值记录
         */
        fun appendRecords(items: List<RechargeRecordItem>)

        fun getRecordCount() : Int
    }

    interface Presenter: Dismissible

}
