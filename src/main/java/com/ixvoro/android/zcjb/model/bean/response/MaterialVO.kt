package com.ixvoro.android.zcjb.model.bean.response

/**
 * Material item. id, minimumPurchase and materialPrice have private setters, so callers can read
 * them but never assign them.
 */
class MaterialVO {
    //物料id:选中即用
    val id: Long = 0

    //物料编码
    val materialCode: String = ""

    //物料名称
    val materialName: String = ""

    //型号/规格
    val modelStandard: String = ""

    //图片地址
    val attachment: String = ""

    //单位ID
    val measureUnitId: String = ""

    //单位名称
    val measureUnitName: String = ""
    //物料分类id
    val materialTypeId: String = ""
    //物料分类名称
    val materialTypeName: String = ""

    //是否赊销
    var isOnCredit: Boolean = false

    //物料价格对象
    var materialPrice: MaterialPrice? = null
        private set

    //最小起购数量
    var minimumPurchase: Long = 0
        private set

    //采购总金额本地校验错误提示
    var purchaseTotalAmountLocalError: Boolean = false

    //采购数量本地校验错误提示（不足起购数量提示）
    var isPurchaseCountLocalError: Boolean = false

    //采购本地总金额
    var purchaseLocalChoose: Long = 0

    //物料统计时需要，当前物料的父物种ID
    var purchaseLocalChooseParent: Long = 0

    //支付凭证物料分类
    val materialClassify: String = ""

    //是否需要分配比例
    var allocationRati: Boolean = false

    //辅料关联套餐ID
    val auxiliarySetId: String = ""

    //辅料关联主料套餐比例（默认0）
    var auxiliaryRatio: String = "0"

    /**
     * Nested materials of the same type. Null and empty are distinct, so code walking the tree
     * must stop on either.
     */
    var children: List<MaterialVO>? = null
    //物料编号（成品物料类型三级目录）
    val materialCategoryCode: String = ""

    //限定仓库id
    var limitedWarehouseId: String = ""

    //限定仓库名称
    var limitedWarehouseName: String = ""

    //账期
    var creditDays: String = ""

    var materialCreditSet: MaterialCreditSetVO? = null

    var defaultWarehouses: List<DefaultWarehouses>? = null


}
