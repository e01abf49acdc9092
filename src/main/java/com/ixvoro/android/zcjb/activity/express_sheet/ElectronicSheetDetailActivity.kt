/*
 * Shows one recipient's electronic waybill balance and lets the current site dispatch sheets to
 * that recipient or recycle sheets from it. initData reads the recipient from the launch bundle
 * and calls refreshRemainNumber, which fetches the balance and, for "Pdd", "DanceByte" and
 * "CaiNiao" recipients, also stores cusId. A dispatch or recycle tap starts a fixed chain of
 * asynchronous calls: a real-name check, a limit query, a quantity dialog,
 * createBillAccountDetails, and finally a delayed refreshRemainNumber. sheetType picks the ids,
 * request codes and query variant at each step. The waiting indicator shown when the chain starts
 * is hidden by whichever callback ends it.
 */
package com.ixvoro.android.zcjb.activity.express_sheet

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.databinding.DataBindingUtil
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.activity.base.BaseActivity
import com.ixvoro.android.zcjb.activity.manager.ActivityStack
import com.ixvoro.android.zcjb.config.SPConfig
import com.ixvoro.android.zcjb.databinding.ActivityElectronicSheetDetailBinding
import com.ixvoro.android.zcjb.log.DevLog
import com.ixvoro.android.zcjb.model.bean.request.ElectronicSheetDispatchOrRecycleReq
import com.ixvoro.android.zcjb.model.bean.request.ElectronicSheetRealNameReq
import com.ixvoro.android.zcjb.model.bean.response.ElectronicSheetDispatchOrRecycleResp
import com.ixvoro.android.zcjb.model.bean.response.ElectronicSheetMaxDispatchResp
import com.ixvoro.android.zcjb.model.bean.response.ElectronicSheetMaxRecycleResp
import com.ixvoro.android.zcjb.model.bean.response.ElectronicSheetRealNameResp
import com.ixvoro.android.zcjb.service.RequestService
import com.ixvoro.android.zcjb.util.AppUtils
import com.ixvoro.android.zcjb.util.DebouncedClickListener
import com.umeng.analytics.MobclickAgent
import org.joda.time.DateTime

class ElectronicSheetDetailActivity : BaseActivity() {

    /**
     * Created in onCreate. Every network call below dereferences it with !!, so none of them may
     * run before onCreate.
     */
    private var sheetService: RequestService? = null

    lateinit var binding: ActivityElectronicSheetDetailBinding
    /**
     * Recipient name, shown in the store field and sent as useSite. It is also passed to the
     * record list and the quantity dialog.
     */
    private var useName: String = ""
    /**
     * Only displayed. It is hidden when sheetType is "Customer".
     */
    private var customerName: String = ""
    /**
     * -1L means no "UserId" was in the launch bundle. Each button handler checks for it and stops
     * with a toast.
     */
    private var userId: Long = -1L
    /**
     * Stays -1L until a data-source balance query returns a row or setCusId is called. It replaces
     * userId as associatId for "Pdd", "DanceByte" and "CaiNiao", so a real-name check before that
     * point sends -1.
     */
    private var cusId: Long = -1L
    /**
     * One of "Customer", "Pdd", "DanceByte", "CaiNiao", "Employee" or "SecondSite" in the branches
     * below. Any other value matches no branch and leaves the request fields at their defaults.
     */
    private var sheetType: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_electronic_sheet_detail);
        setContentView(binding.root)

        sheetService = RequestService()

        initToolbar()
        bindClickListeners()
    }

    /**
     * Every button goes through DebouncedClickListener.onSingleClick rather than a plain click
     * listener.
     */
    private fun bindClickListeners() {
        binding.btnElectronicSheetDispatch.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View?) {
                dispatchSheet()
            }
        })

        binding.btnElectronicSheetRecycle.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View?) {
                recycleSheet()
            }
        })

        binding.btnElectronicSheetRecord.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View?) {
                openRecordList()
            }
        })
    }

    /**
     * Opens the record list for the same recipient. It forwards the name, id and sheetType under
     * the keys that initData reads.
     */
    private fun openRecordList() {
        if (userId == -1L) {
            AppUtils.showToast("数据异常")
            return
        }

        val bundle = Bundle()
        bundle.putString("UseName", useName)
        bundle.putLong("UserId", userId)
        bundle.putString("SheetType", sheetType)

        ActivityStack.jump().setTarget(ElectronicSheetRecordActivity::class.java)
            .setExtras(bundle)
            .start()
    }

    /**
     * Recycle entry point. It validates the recipient, shows the waiting indicator, then starts
     * the chain with type 2.
     */
    private fun recycleSheet() {
        if (userId == -1L) {
            AppUtils.showToast("数据异常")
            return
        }

        //如果是站点，做个判断 不能给自己站点回放或回收
        val prefs = SPConfig.getInstance()
        // Compares against the logged-in user's id, so a site cannot dispatch to or recycle from
        // itself.
        if (userId == prefs.getCurrentUser().id) {
            AppUtils.showToast("不能给自己站点发放或回收！")
            return
        }

        showWaiting()
        submitRealNameCheck(2)
    }

    /**
     * Dispatch entry point. It mirrors recycleSheet but starts the chain with type 1.
     */
    private fun dispatchSheet() {
        if (userId == -1L) {
            AppUtils.showToast("数据异常")
            return
        }

        //如果是站点，做个判断 不能给自己站点回放或回收
        val prefs = SPConfig.getInstance()
        if (userId == prefs.getCurrentUser().id) {
            AppUtils.showToast("不能给自己站点发放或回收！")
            return
        }

        showWaiting()

        submitRealNameCheck(1)
    }

    /**
     * type 1 continues to queryDispatchLimit and type 2 to queryRecycleLimit, but only once the
     * server reports the recipient as real-name verified. provideType is 1 for "Employee", 2 for
     * "SecondSite" and 3 for the four customer-like types. For example, "Pdd" sends associatId =
     * cusId and provideType = 3.
     */
    private fun submitRealNameCheck(type: Int) {
        val req = ElectronicSheetRealNameReq()
        req.associatId = userId

        when (sheetType) {
            "Customer" -> {
                req.provideType = 3
            }
            "Pdd" -> {
                req.associatId = cusId
                req.provideType = 3
            }
            "DanceByte" -> {
                req.associatId = cusId
                req.provideType = 3
            }
            "CaiNiao" -> {
                req.associatId = cusId
                req.provideType = 3
            }
            "Employee" -> {
                req.provideType = 1
            }
            "SecondSite" -> {
                req.provideType = 2
            }
        }


        sheetService!!.checkRealNameInfo(req,
            object : RequestService.ResultCallback<ElectronicSheetRealNameResp> {
                override fun onSuccess(data: ElectronicSheetRealNameResp?) {
                    // A null body ends the chain here, so the waiting indicator must be hidden
                    // before returning.
                    if (data == null) {
                        AppUtils.showToast("请求失败")
                        hideWaiting()
                        return
                    }

                    if (data.success) {
                        //认证成功 继续后续步骤
                        if (type == 1) {
                            queryDispatchLimit()
                        } else {
                            //回收
                            queryRecycleLimit()
                        }
                    } else {
                        //询问是否去实名认证
                        hideWaiting()
                        AppUtils.showToast("请先实名认证!")
                        // Passes the same associatId and provideType that were just checked, so
                        // the dialog works on the same recipient.
                        RealNameRelationDialog.newInstance()
                            .withCancelable(true)
                            .withRelationParams(
                                sheetType,
                                req.associatId,
                                req.provideType
                            )
                            .showIn(this@ElectronicSheetDetailActivity)
                    }
                }

                // A transport failure ends the chain without reaching a limit query.
                override fun onFailure(errorCode: String, errorMessage: String) {
                    hideWaiting()
                    AppUtils.showToast(errorMessage)
                }
            })
    }

    /**
     * Finds how many sheets can be recycled from the recipient, then opens the dialog with type 2.
     * typeId 1 to 3 ("SecondSite", "Employee", "Customer") query by id alone. The data-source
     * types use typeId 4 plus a typeName; for example "DanceByte" gives 4 and "BYTE_DANCE". An
     * unmatched sheetType keeps -1 and an empty name and falls into the data-source branch.
     */
    private fun queryRecycleLimit() {
        var typeId = -1

        var typeName = ""

        when (sheetType) {
            "SecondSite" -> {
                typeId = 1
            }
            "Employee" -> {
                typeId = 2
            }
            "Customer" -> {
                typeId = 3
            }
            "Pdd" -> {
                typeId = 4
                typeName = "PDD"
            }
            "DanceByte" -> {
                typeId = 4
                typeName = "BYTE_DANCE"
            }
            "CaiNiao" -> {
                typeId = 4
                typeName = "CAINIAO"
            }
        }

        //根据客户以及客户类型查询最大回收单数
        if (typeId == 1 || typeId == 2 || typeId == 3) {
            sheetService!!.getRemainBillNumberById(userId, typeId,
                object : RequestService.ResultCallback<ElectronicSheetMaxRecycleResp> {
                    override fun onSuccess(data: ElectronicSheetMaxRecycleResp?) {
                        // Only the first voList row is read. An empty or unsuccessful response
                        // passes null, which makes showDispatchOrRecycleDialog hide the indicator
                        // without opening the dialog.
                        if (data != null && data.success && data.voList != null && data.voList.size != 0) {
                            showDispatchOrRecycleDialog(2, data.voList[0].remainBillNumber)
                            return
                        }
                        AppUtils.showToast("请求失败!")
                        showDispatchOrRecycleDialog(2, null)
                    }

                    override fun onFailure(errorCode: String, errorMessage: String) {
                        AppUtils.showToast(errorMessage)
                        showDispatchOrRecycleDialog(2, null)
                    }
                }
            )
        } else {
            // This variant's response is the same type as the id variant's. Here only
            // remainBillNumber is read, not cusId.
            sheetService!!.getRemainBillNumberByDataSource(
                typeName,
                userId,
                typeId,
                object : RequestService.ResultCallback<ElectronicSheetMaxRecycleResp> {
                    override fun onSuccess(data: ElectronicSheetMaxRecycleResp?) {
                        if (data != null && data.success && data.voList != null && data.voList.size != 0) {
                            showDispatchOrRecycleDialog(2, data.voList[0].remainBillNumber)
                            return
                        }
                        AppUtils.showToast("请求失败!")
                        showDispatchOrRecycleDialog(2, null)
                    }

                    override fun onFailure(errorCode: String, errorMessage: String) {
                        AppUtils.showToast(errorMessage)
                        showDispatchOrRecycleDialog(2, null)
                    }
                })
        }
    }

    /**
     * Common end of both limit queries. It always hides the waiting indicator. billNum null means
     * the query failed, and no dialog opens; otherwise billNum is passed to the dialog along with
     * the recipient name.
     */
    fun showDispatchOrRecycleDialog(type: Int, billNum: Long?) {
        hideWaiting()

        if (billNum == null) {
            return
        }

        DispatchOrRecycleDialog.newInstance()
            .setData(useName, billNum, type)
            .setConfirmListener(object : DispatchOrRecycleDialog.ConfirmListener {
                // This type is the dialog's own parameter and shadows the outer one. It decides
                // whether the request is sent as a dispatch or a recycle.
                override fun onConfirm(type: Int, num: Long?, remark: String?) {
                    // The submit API takes a list, but this path always sends exactly one request.
                    val reqList = mutableListOf<ElectronicSheetDispatchOrRecycleReq>()
                    val req = ElectronicSheetDispatchOrRecycleReq()
                    val appPrefs = SPConfig.getInstance()
                    // The providing side comes from the logged-in user and the using side comes
                    // from this screen's recipient. recordDate is the current time in epoch
                    // milliseconds.
                    req.provideSiteId = appPrefs.getCurrentUser().id
                    req.provideSite = appPrefs.getCurrentUser().siteName
                    req.provideMan = appPrefs.getCurrentUser().userName
                    req.recordDate = DateTime.now().millis
                    req.useSite = useName
                    req.useSiteId = userId
                    req.billNumber = num
                    req.reMark = remark

                    if (type == 1) {
                        //发放
                        when (sheetType) {
                            "CaiNiao" -> {
                                req.detailType = 2
                                req.detailTypeName = "客户发放"
                                req.platformTypeId = 2
                                req.platformTypeName = "菜鸟"
                            }
                            "SecondSite" -> {
                                req.detailType = 1
                                req.detailTypeName = "网点发放"
                                req.platformTypeId = 1
                                req.platformTypeName = "百世"
                            }
                            "Pdd" -> {
                                req.detailType = 2
                                req.detailTypeName = "客户发放"
                                req.platformTypeId = 3
                                req.platformTypeName = "拼多多"
                            }
                            "Customer" -> {
                                req.detailType = 2
                                req.detailTypeName = "客户发放"
                                req.platformTypeId = 1
                                req.platformTypeName = "百世"
                            }
                            "DanceByte" -> {
                                req.detailType = 2
                                req.detailTypeName = "客户发放"
                                req.platformTypeId = 4
                                req.platformTypeName = "菜鸟"
                            }
                            "Employee" -> {
                                req.detailType = 3
                                req.detailTypeName = "业务员发放"
                                req.platformTypeId = 1
                                req.platformTypeName = "百世"
                            }
                        }
                        reqList.add(req)
                        submitDispatchSheets(reqList)
                    } else {
                        //回收
                        when (sheetType) {
                            "CaiNiao" -> {
                                req.detailType = 5
                                req.detailTypeName = "客户回收"
                                req.platformTypeId = 2
                                req.platformTypeName = "菜鸟"
                            }
                            "SecondSite" -> {
                                req.detailType = 4
                                req.detailTypeName = "网点回收"
                                req.platformTypeId = 1
                                req.platformTypeName = "百世"
                            }
                            "Pdd" -> {
                                req.detailType = 5
                                req.detailTypeName = "客户回收"
                                req.platformTypeId = 3
                                req.platformTypeName = "拼多多"
                            }
                            "Customer" -> {
                                req.detailType = 5
                                req.detailTypeName = "客户回收"
                                req.platformTypeId = 1
                                req.platformTypeName = "百世"
                            }
                            "DanceByte" -> {
                                req.detailType = 5
                                req.detailTypeName = "客户回收"
                                req.platformTypeId = 4
                                req.platformTypeName = "字节"
                            }
                            "Employee" -> {
                                req.detailType = 6
                                req.detailTypeName = "业务员回收"
                                req.platformTypeId = 1
                                req.platformTypeName = "百世"
                            }
                        }
                        reqList.add(req)
                        submitRecycleSheets(reqList)
                    }

                }
            })
            .showIn(this)
    }

    /**
     * Sends the recycle records and checks three levels in turn: a null body, the transport-level
     * success flag, and the first row's successX. Each rejection shows a toast and hides the
     * indicator.
     */
    fun submitRecycleSheets(reqList: List<ElectronicSheetDispatchOrRecycleReq>) {
        showWaiting()
        sheetService!!.createBillAccountDetails(reqList,
            object : RequestService.ResultCallback<ElectronicSheetDispatchOrRecycleResp> {
                override fun onSuccess(data: ElectronicSheetDispatchOrRecycleResp?) {
                    if (data == null) {
                        AppUtils.showToast("请求失败")
                        hideWaiting()
                        return
                    }

                    if (!data.success) {
                        AppUtils.showToast("请求失败:" + data.message)
                        hideWaiting()
                        return
                    }

                    //业务结果
                    if (data.voList == null || data.voList.size == 0) {
                        AppUtils.showToast("请求失败")
                        hideWaiting()
                        return
                    }

                    // On success the indicator stays up. refreshRemainNumber, posted one second
                    // later, shows it again and hides it in its own callback.
                    if (data.voList[0].successX) {
                        //回收成功
                        AppUtils.showToast("回收成功")
                        //刷新当前剩余数量
                        Handler().postDelayed(object : Runnable {
                            override fun run() {
                                refreshRemainNumber()
                            }
                        }, 1000)
                    } else {
                        // The per-row messageX is shown instead of the top-level message, because
                        // the batch itself succeeded.
                        AppUtils.showToast(data.voList[0].messageX)
                        hideWaiting()
                    }
                }

                override fun onFailure(errorCode: String, errorMessage: String) {
                    hideWaiting()
                    AppUtils.showToast(errorMessage)
                }
            })
    }

    /**
     * Same flow as submitRecycleSheets. It also writes a debug log line and sends the
     * "click_ebill_send" analytics event before submitting.
     */
    fun submitDispatchSheets(reqList: List<ElectronicSheetDispatchOrRecycleReq>) {
        DevLog.info("ElectronicSheetDetailActivity", "发放")

        MobclickAgent.onEvent(this, "click_ebill_send")

        showWaiting()

        sheetService!!.createBillAccountDetails(reqList,
            object : RequestService.ResultCallback<ElectronicSheetDispatchOrRecycleResp> {
                override fun onSuccess(data: ElectronicSheetDispatchOrRecycleResp?) {
                    if (data == null) {
                        AppUtils.showToast("请求失败")
                        hideWaiting()
                        return
                    }

                    if (!data.success) {
                        AppUtils.showToast("请求失败:" + data.message)
                        hideWaiting()
                        return
                    }

                    //业务结果
                    if (data.voList == null || data.voList.size == 0) {
                        AppUtils.showToast("请求失败")
                        hideWaiting()
                        return
                    }

                    if (data.voList[0].successX) {
                        //发放成功
                        AppUtils.showToast("发放成功")
                        //刷新当前剩余数量
                        Handler().postDelayed(object : Runnable {
                            override fun run() {
                                refreshRemainNumber()
                            }
                        }, 1000)
                    } else {
                        AppUtils.showToast(data.voList[0].messageX)
                        hideWaiting()
                    }
                }

                override fun onFailure(errorCode: String, errorMessage: String) {
                    hideWaiting()
                    AppUtils.showToast(errorMessage)
                }
            })
    }

    /**
     * The dispatch limit is the current user's own remaining balance, so no recipient id is sent.
     * The result goes to showDispatchOrRecycleDialog with type 1, and null on any failure.
     */
    private fun queryDispatchLimit() {
        sheetService!!.getCurrentRemainBillNumber(object :
            RequestService.ResultCallback<ElectronicSheetMaxDispatchResp> {
            override fun onSuccess(data: ElectronicSheetMaxDispatchResp?) {
                if (data == null || !data.success || data.voList == null || data.voList.size == 0) {
                    AppUtils.showToast("请求失败!")
                    showDispatchOrRecycleDialog(1, null)
                    return
                }

                showDispatchOrRecycleDialog(1, data.voList[0].remainBillNumber)
            }

            override fun onFailure(errorCode: String, errorMessage: String) {
                AppUtils.showToast(errorMessage)
                showDispatchOrRecycleDialog(1, null)
            }
        })
    }

    private fun initToolbar() {
        binding.tbElectronicSheet.title = "返回"
        setupToolbar(binding.tbElectronicSheet)
    }

    /**
     * bundle!! throws if the activity was started without extras. Each missing key keeps the
     * field's default; for example, a bundle without "UserId" leaves userId at -1L, and every
     * button then only shows a toast.
     */
    override fun initData(bundle: Bundle?) {
        if (bundle!!.containsKey("UseName")) {
            useName = bundle.getString("UseName", "")
        }
        if (bundle.containsKey("CusName")) {
            customerName = bundle.getString("CusName", "")
        }
        if (bundle.containsKey("UserId")) {
            userId = bundle.getLong("UserId", -1L)
        }
        if (bundle.containsKey("SheetType")) {
            sheetType = bundle.getString("SheetType", "")
        }

        binding.tvElectronicSheetStore.text = useName
        binding.tvElectronicSheetCustomer.text = customerName

        // In "Customer" mode the store field carries the recipient name, so the separate customer
        // row is hidden.
        if (sheetType == "Customer") {
            //客户模式 隐藏客户字段
            binding.tvElectronicSheetStoreTitle.text = "名称："
            binding.tvElectronicSheetCustomerTitle.visibility = View.GONE
            binding.tvElectronicSheetCustomer.visibility = View.GONE
        }

        //显示当前剩余
        refreshRemainNumber()
    }

    /**
     * Uses the same sheetType to typeId/typeName mapping as queryRecycleLimit, but writes the
     * result to tvElectronicSheetNum instead of opening a dialog. Any failure shows "0". It is
     * called from initData and from the delayed refresh after a successful submit.
     */
    private fun refreshRemainNumber() {
        showWaiting()
        var typeId = -1

        var typeName = ""

        when (sheetType) {
            "SecondSite" -> {
                typeId = 1
            }
            "Employee" -> {
                typeId = 2
            }
            "Customer" -> {
                typeId = 3
            }
            "Pdd" -> {
                typeId = 4
                typeName = "PDD"
            }
            "DanceByte" -> {
                typeId = 4
                typeName = "BYTE_DANCE"
            }
            "CaiNiao" -> {
                typeId = 4
                typeName = "CAINIAO"
            }
        }

        if (typeId == 1 || typeId == 2 || typeId == 3) {
            sheetService!!.getRemainBillNumberById(userId, typeId,
                object : RequestService.ResultCallback<ElectronicSheetMaxRecycleResp> {
                    override fun onSuccess(data: ElectronicSheetMaxRecycleResp?) {
                        hideWaiting()
                        if (data != null && data.success && data.voList != null && data.voList.size != 0) {
                            // remainBillNumber goes through toLong() before being turned into
                            // text.
                            binding.tvElectronicSheetNum.text = data.voList[0].remainBillNumber.toLong().toString()
                            return
                        }
                        AppUtils.showToast("请求失败!")
                        binding.tvElectronicSheetNum.text = "0"
                    }

                    override fun onFailure(errorCode: String, errorMessage: String) {
                        hideWaiting()
                        AppUtils.showToast(errorMessage)
                        binding.tvElectronicSheetNum.text = "0"
                    }
                })
        } else {
            sheetService!!.getRemainBillNumberByDataSource(
                typeName,
                userId,
                typeId,
                object : RequestService.ResultCallback<ElectronicSheetMaxRecycleResp> {
                    override fun onSuccess(data: ElectronicSheetMaxRecycleResp?) {
                        hideWaiting()
                        if (data != null && data.success && data.voList != null && data.voList.size != 0) {
                            binding.tvElectronicSheetNum.text = data.voList[0].remainBillNumber.toLong().toString()
                            // Only this branch updates cusId, from the first returned row.
                            // submitRealNameCheck then uses it as associatId for "Pdd",
                            // "DanceByte" and "CaiNiao".
                            cusId = data.voList[0].cusId
                            return
                        }
                        AppUtils.showToast("请求失败!")
                        binding.tvElectronicSheetNum.text = "0"
                    }

                    override fun onFailure(errorCode: String, errorMessage: String) {
                        hideWaiting()
                        AppUtils.showToast(errorMessage)
                        binding.tvElectronicSheetNum.text = "0"
                    }
                })
        }
    }


    override fun refreshData() {


    }

    /**
     * Read-only access to the recipient fields that initData loads.
     */
    fun getUseName(): String? {
        return useName
    }

    fun getSheetUserId(): Long {
        return userId
    }

    fun getSheetType(): String {
        return sheetType
    }

    /**
     * Lets code outside this activity replace the id that submitRealNameCheck sends for the
     * data-source types.
     */
    fun setCusId(cusId: Long) {
        this.cusId = cusId
    }
}
