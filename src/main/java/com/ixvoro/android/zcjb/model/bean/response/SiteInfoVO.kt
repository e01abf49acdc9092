/*
 * Holds a site's finance type code and its name, both read-only with empty defaults.
 */
package com.ixvoro.android.zcjb.model.bean.response

class SiteInfoVO {

    //站点类型标识
    val financeTypeCode: String = ""

    //站点类型
    val financeTypeName: String = ""

}
