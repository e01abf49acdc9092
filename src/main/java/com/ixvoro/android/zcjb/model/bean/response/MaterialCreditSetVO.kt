/*
 * Holds a credit-days setting as a string, empty by default.
 */
package com.ixvoro.android.zcjb.model.bean.response

class MaterialCreditSetVO {
    var creditDays = ""
}
