/*
 * Runs a material-picking screen: it loads the site's warehouse, then the material list, lets the
 * user search it, keeps running totals, and checks the selection before opening the submit screen.
 * A refresh calls loadSiteWarehouse. The warehouse observer stores the result and calls
 * createApply. The material observer hands data to showMaterials, which sets each item's warehouse
 * and credit fields off the main thread, fills the shared list and recomputes totals. Pressing
 * submit runs local checks and then requests site info. That observer passes the finance type to
 * checkFinanceType, which builds the request and navigates. The materials list, siteWarehouse and
 * applyResp are shared by every step.
 */
package com.ixvoro.android.zcjb.activity.goodsApply

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.activity.base.BaseActivity
import com.ixvoro.android.zcjb.activity.manager.ActivityStack
import com.ixvoro.android.zcjb.databinding.ActivityCreateGoodsApplyBinding
import com.ixvoro.android.zcjb.event.StringEvent
import com.ixvoro.android.zcjb.log.DevLog
import com.ixvoro.android.zcjb.model.bean.response.CreateGoodsApplyResp
import com.ixvoro.android.zcjb.model.bean.response.CreateGoodsSiteWarehourseResp
import com.ixvoro.android.zcjb.model.bean.response.DefaultWarehouses
import com.ixvoro.android.zcjb.model.bean.response.MaterialVO
import com.ixvoro.android.zcjb.util.AppUtils
import com.ixvoro.android.zcjb.util.DebouncedClickListener
import com.ixvoro.android.zcjb.util.NumberFormatUtils
import com.ixvoro.android.zcjb.view.SearchView
import com.blankj.utilcode.util.GsonUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.umeng.analytics.MobclickAgent
import com.wjx.android.wanandroidmvvm.common.state.ResultCode
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

/**
 * <p>
 * 新增申请单-创建申请单
 */
class CreateGoodsApplyActivity : BaseActivity() {

	/**
	 * Assigned first thing in onCreate; initViews and bindObservers both touch it, so they must
	 * run after that assignment.
	 */
	lateinit var binding: ActivityCreateGoodsApplyBinding
	private lateinit var viewModel: CreateGoodsApplyViewModel

	// 搜索
	private var searchDisposable: Disposable? = null
	/**
	 * Each holds the in-flight background job; showMaterials and updateSummary dispose the
	 * previous one before starting again, so an older, slower run cannot overwrite newer results,
	 * and onDestroy disposes all three.
	 */
	private var summaryDisposable: Disposable? = null
	private var prepareDisposable: Disposable? = null

	// 站点仓库信息
	private var siteWarehouse: CreateGoodsSiteWarehourseResp? = null
	/**
	 * Full, unfiltered list whose instance is given to the adapter; searching shows a separate
	 * filtered list and leaves this one intact, so totals and submit checks always cover every
	 * material.
	 */
	private var materials: MutableList<MaterialVO> = mutableListOf()

	// 适配器
	private var adapter = CreateGoodsApplyAdapter()

	// 申请单数据
	private var applyResp: CreateGoodsApplyResp = CreateGoodsApplyResp()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding =
			DataBindingUtil.setContentView<ActivityCreateGoodsApplyBinding>(
				this,
				R.layout.activity_create_goods_apply
			)
		viewModel = ViewModelProvider(this).get(CreateGoodsApplyViewModel::class.java)
		setContentView(binding.root)
		// 初始化
		initViews()
		// 创建申请单主观察者回调
		bindObservers()
		// Fires the refresh listener registered in bindObservers, which starts the whole load
		// chain, so the listener must already be set.
		binding.refreshLayout.autoRefresh()
	}

	private fun initViews() {
		DevLog.info("CreateGoodsApplyActivity", "进入物料选择")
		// Paired with unregister in onDestroy; onMessageEvent is the subscriber this registration
		// needs.
		EventBus.getDefault().register(this)
		// 初始化标题
		binding.tbCreateGoodsApply.title = "选择物料"
		setupToolbar(binding.tbCreateGoodsApply)
		// 初始化列表
		binding.brvList.apply {
			layoutManager = LinearLayoutManager(this@CreateGoodsApplyActivity)
			adapter = this@CreateGoodsApplyActivity.adapter
		}
		materials.clear()
		// The adapter starts with an empty list until the first load finishes.
		adapter.setMaterials(materials)
	}

	/**
	 * 加载数据
	 */
	private fun reloadData() {
		// Only the warehouse is requested here; the material request follows from its observer, so
		// siteWarehouse is already set when showMaterials matches default warehouses.
		viewModel.loadSiteWarehouse()
	}

	/**
	 * 绑定观察者
	 */
	private fun bindObservers() {
		binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
			override fun onRefresh(refreshLayout: RefreshLayout) {
				reloadData()
			}
		})
		// Every code except LOADING hides the waiting dialog and ends the refresh indicator, so a
		// failed load never leaves the spinner running.
		this.viewModel.netResultState.observe(this, Observer { resultState ->
			when (resultState?.code) {
				ResultCode.SUCCESS -> { // 接口请求成功
					hideWaiting()
					binding.refreshLayout.finishRefresh()
				}
				ResultCode.LOADING -> {
					showWaiting()
				}
				ResultCode.NETWORK_ERROR -> {
					AppUtils.showToast("-1::网络不可用")
					hideWaiting()
					binding.refreshLayout.finishRefresh()
				}
				ResultCode.ERROR -> {
					AppUtils.showToast(resultState?.message)
					hideWaiting()
					binding.refreshLayout.finishRefresh()
				}
				else -> {
					hideWaiting()
					binding.refreshLayout.finishRefresh()
				}
			}
		})

		// 搜索按钮变化
		binding.searchView.setSearchViewListener(object : SearchView.SearchViewListener {
			// Filtering runs only on search or clear; onClear passes an empty string, which every
			// name contains, so the full list comes back.
			override fun onSearch(text: String) {
				filterMaterials(text)
			}

			override fun onTextChanged(text: String) {
			}

			override fun onClear() {
				filterMaterials("")
			}
		})

		// 监听物料请求结果
		this.viewModel.getCreateApplyResult().observe(this, Observer { result ->
			if (result != null && !result.data.isNullOrEmpty()) {
				// showMaterials ends the refresh and waiting state itself once its background job
				// finishes.
				showMaterials(result.data!!)
			} else {
				AppUtils.showToast("数据为空")
				materials.clear()
				adapter.setMaterials(materials)
				binding.refreshLayout.finishRefresh()
				hideWaiting()

			}
		})

		// createApply runs after every warehouse result, even a null one; showMaterials then skips
		// the warehouse and credit adjustments.
		this.viewModel.getSiteWarehouseResult().observe(this, Observer {
			setSiteWarehouse(it)
			viewModel.createApply()
		})

		this.viewModel.getSiteInfoResult().observe(this, Observer { // 处理结果
			if (it == null || it.data == null) {
				AppUtils.showToast("获取站点财务类型失败，请重试")
			} else {
				checkFinanceType(it.data!!.financeTypeCode)
			}

		})

		binding.btnSubmit.setOnClickListener(object : DebouncedClickListener() {
			override fun onSingleClick(v: View?) {
				// purchaseLocalCount comes from the latest updateSummary; zero means no parent or
				// child has a chosen quantity.
				if (materials.isNullOrEmpty() || applyResp.purchaseLocalCount == 0L) {
					AppUtils.showToast("请选择物料")
					return
				}
				if (siteWarehouse == null || siteWarehouse!!.data == null) {
					AppUtils.showToast("仓库信息未加载成功，请稍后")
					return
				}
				val warehousinterfaceData = siteWarehouse!!.data!!
				// This site warehouse id is the fallback getWarehouseId uses for items with no
				// limited warehouse, so it must exist before checkFinanceType runs.
				if (warehousinterfaceData.id.isBlank()) {
					AppUtils.showToast("没有所属仓库信息，不能新增申请单")
					return
				}
				// Navigation waits for the site-info observer, which calls checkFinanceType with
				// the site's financeTypeCode.
				viewModel.loadSiteInfo()
			}
		})
	}

	/**
	 * 校验已选物料，通过后跳转到提交申请页面
	 *
	 * @param msg 站点财务类型
	 */
	private fun checkFinanceType(msg: String?) {
		// financeTypeCode values allowed to request ELECTRONIC or ELECTRONIC_50 materials; a null
		// or unlisted code blocks them.
		val beginningThings = mutableListOf<String>("10", "20", "30", "40", "50", "70", "75")
		// Gson round-trip copies of the selected parents, so replacing their children below leaves
		// the on-screen items untouched.
		val materialsSNew = mutableListOf<MaterialVO>()
		val size = materials.size
		var flagIsCredit: Boolean = false
		var noCreditMaterialName: String = ""
		var certainWarehouseId: String = ""
		var flag: Boolean = true
		// The first selected parent sets the reference credit flag, warehouse and name, and every
		// later selected parent and child must match. Example: A is first, on credit, in warehouse
		// W1; B has a blank limitedWarehouseId, and the site warehouse is W2. B resolves to W2,
		// which differs from W1, so a toast names A and B and nothing is submitted.
		for (ii in 0 until size) {
			var material = materials[ii]
			var materialS = GsonUtils.fromJson(
				GsonUtils.toJson(materials[ii]),
				MaterialVO::class.java
			)
			if (material.purchaseLocalChoose > 0) {
				if (flag) {
					flagIsCredit = material.isOnCredit
					certainWarehouseId = getWarehouseId(material.limitedWarehouseId)
					noCreditMaterialName = material.materialName
					flag = false
				}
				// 已选择
				if (material.isPurchaseCountLocalError) {
					// 需判断是否订货数是采购量的倍数
					AppUtils.showToast("【" + material.materialName + "】需为最低采购量的整数倍")
					return
				}
				if (material.purchaseTotalAmountLocalError) {
					// 需判断辅料必须份数成比例
					AppUtils.showToast("【" + material.materialName + "】的辅料没有满足配置比例")
					return
				}
				// 所属仓库判断
				if (certainWarehouseId != getWarehouseId(material.limitedWarehouseId)) {
					AppUtils.showToast("【" + noCreditMaterialName + "、" + material.materialName + "】不是由同一仓库发货，不能提交")
					return
				}
				if (material.materialCategoryCode == "ELECTRONIC" || material.materialCategoryCode == "ELECTRONIC_50") {
					// 电子类物料仅限指定财务类型的站点申请
					if (!beginningThings.contains(msg)) {
						AppUtils.showToast("您不能申请物料【" + material.materialName + "】")
						return
					}
				}
				// 物料赊销属性判断
				if (material.isOnCredit != flagIsCredit) {
					AppUtils.showToast("可赊销物料【" + (if (flagIsCredit) noCreditMaterialName else material.materialName) + "】" + "与不可赊销物料【" + (if (flagIsCredit) material.materialName else noCreditMaterialName) + "】不可⼀起申请")
					return
				}

				// Only children with a chosen quantity are kept in the copy's children list.
				val children = material.children
				if (children.isNullOrEmpty().not()) {
					val childrenTemp = mutableListOf<MaterialVO>()
					val count = children!!.size
					for (i in 0 until count) {
						if (children[i].purchaseLocalChoose > 0) {
							if (children[i].isPurchaseCountLocalError) {
								AppUtils.showToast("【" + children[i].materialName + "】不满足起购条件")
								return
							}
							if (children[i].purchaseLocalChoose > 0) {
								// A selected child is rejected when its parent quantity,
								// purchaseLocalChooseParent, is zero.
								if (children[i].purchaseLocalChooseParent == 0L) {
									AppUtils.showToast("【" + children[i].materialName + "】的主料不能为0")
									return
								}
							}
							// 所属仓库判断
							if (certainWarehouseId != getWarehouseId(children[i].limitedWarehouseId)) {
								AppUtils.showToast("【" + noCreditMaterialName + "、" + children[i].materialName + "】不是由同一仓库发货，不能提交")
								return
							}
							// 物料赊销属性判断
							if (children[i].isOnCredit != flagIsCredit) {
								AppUtils.showToast(
									"可赊销物料【" + (if (flagIsCredit) noCreditMaterialName else children[i].materialName) + "】" + "与不可赊销物料【" + (if (flagIsCredit) children[i].materialName else noCreditMaterialName) + "】不可⼀起申请"
								)
								return
							}
							val childData = children[i]
							childrenTemp.add(childData)
						}
					}
					materialS.children = childrenTemp
				}
				materialsSNew.add(materialS)
			}
		}
		// Totals already set by updateSummary travel with the copied selection as one JSON string
		// extra.
		applyResp.data = materialsSNew
		val bundle = Bundle()
		bundle.putString("submit_create_goods_apply_info", GsonUtils.toJson(applyResp));
		MobclickAgent.onEvent(this, "click_create_apply_materials");
		ActivityStack.jump().setTarget(SubmitGoodsApplyActivity::class.java)
			.setExtras(bundle).start()
	}

	/**
	 * 获取仓库Id
	 */
	private fun getWarehouseId(wid: String): String {
		// A blank limitedWarehouseId falls back to the site warehouse id; the !! calls need
		// siteWarehouse and its data, which the submit click checks first.
		var warehouseId = wid
		if (warehouseId.isBlank()) {
			warehouseId = this.siteWarehouse!!.data!!.id
		}
		return warehouseId
	}
	/**
	 * 发送请求成功准备物料列表
	 */
	private fun showMaterials(data: List<MaterialVO>) {
		// 默认仓库，赊销处理
		if (prepareDisposable != null && !prepareDisposable!!.isDisposed) {
			prepareDisposable!!.dispose()
		}
		// The map runs on the io scheduler and changes the received items in place before they
		// reach the list.
		prepareDisposable = Observable.just(data)
			.map { dataResp ->
				// 物料处理
				if (siteWarehouse != null && siteWarehouse!!.data != null) {
					val siteWarehouseId = siteWarehouse!!.data!!.id
					// With no site warehouse id, warehouse and credit fields stay exactly as
					// received.
					if (!siteWarehouseId.isBlank()) {
						for (i in dataResp.indices) {
							val item = dataResp[i]
							// 所属仓库
							if (!item.defaultWarehouses.isNullOrEmpty()) {
								val warehouse = item.defaultWarehouses!!
								for (j in warehouse.indices) {
									// Only a default warehouse equal to the site's sets the
									// limited warehouse; with no match the item keeps its current
									// value.
									if (siteWarehouseId == (warehouse[j] as DefaultWarehouses).warehouseId) {
										item.limitedWarehouseId = (warehouse[j] as DefaultWarehouses).warehouseId
										item.limitedWarehouseName = (warehouse[j] as DefaultWarehouses).warehouseName
									}
								}
							}
							// 物料赊销
							if (item.isOnCredit && (item.materialCreditSet != null)) {
								item.isOnCredit = true
								item.creditDays = item.materialCreditSet!!.creditDays
							} else {
								item.isOnCredit = false
							}
							// 物料分类下物料赊销
							val itemData = item.children
							if (itemData != null && itemData.isNotEmpty()) {
								for (itemIt in itemData) {
									// 物料赊销
									if (itemIt.isOnCredit && (itemIt.materialCreditSet != null)) {
										itemIt.isOnCredit = true
										itemIt.creditDays = itemIt.materialCreditSet!!.creditDays
									} else {
										itemIt.isOnCredit = false
									}

									// 物料分类下物料所属仓库
									if (!itemIt.defaultWarehouses.isNullOrEmpty()) {
										val warehouse = itemIt.defaultWarehouses!!
										for (j in warehouse.indices) {
											if (siteWarehouseId == (warehouse[j] as DefaultWarehouses).warehouseId) {
												itemIt.limitedWarehouseId = (warehouse[j] as DefaultWarehouses).warehouseId
												itemIt.limitedWarehouseName = (warehouse[j] as DefaultWarehouses).warehouseName
											}
										}
									}
								}
							}
						}
					}
				}
				dataResp
			}
			.subscribeOn(io.reactivex.schedulers.Schedulers.io())
			.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
			.subscribe {
				materials.clear()
				// Refills the same list instance the adapter already holds, then recomputes totals
				// for the new data.
				materials.addAll(it)
				adapter.setMaterials(materials)
				binding.refreshLayout.finishRefresh()
				hideWaiting()
				updateSummary()
			}
	}

	/**
	 * 物料过滤：按名称、编码或子物料匹配关键字
	 */
	private fun filterMaterials(keyword: String) {
		showWaiting()
		// Matching is case-insensitive with Locale.ROOT, so "ab" matches "XABY". The result is a
		// new list for the adapter only.
		searchDisposable = Observable.just(keyword)
			.map { s ->
				val filtered = mutableListOf<MaterialVO>()
				val size = materials.size
				for (i in 0 until size) {
					val material = materials[i]
					// A parent is kept whole if its name, its code or any child's name or code
					// matches.
					if ((material.materialName.length > 0 && material.materialName.lowercase(Locale.ROOT)
							.contains(s.lowercase(Locale.ROOT)))
						|| (material.materialCode.length > 0 && material.materialCode.lowercase(Locale.ROOT)
							.contains(s.lowercase(Locale.ROOT)))
						|| matchesKeyword(material, s)
					) {
						filtered.add(material)
					}
				}
				filtered
			}
			.subscribeOn(io.reactivex.schedulers.Schedulers.io())
			.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
			.subscribe { list ->
				hideWaiting()
				adapter.setMaterials(list)
			}
	}

	/**
	 * 是否匹配关键字
	 * @param vo 物料
	 * @param keyword 关键字
	 * @return true - 匹配，false - 不匹配
	 */
	private fun matchesKeyword(vo: MaterialVO, keyword: String): Boolean {
		// Only one level of children is checked.
		if (vo.children.isNullOrEmpty()) {
			return false
		}
		val size = vo.children!!.size
		for (i in 0 until size) {
			if (vo.children!![i].materialName.length > 0 && vo.children!![i].materialName.lowercase(Locale.ROOT)
					.contains(keyword.lowercase(Locale.ROOT))
			) {
				return true
			}
			if (vo.children!![i].materialCode.length > 0 && vo.children!![i].materialCode.lowercase(Locale.ROOT)
					.contains(keyword.lowercase(Locale.ROOT))
			) {
				return true
			}
		}
		return false
	}

	/**
	 * 监听EventBus事件
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMessageEvent(message: StringEvent?) {
		// Events with any other value are ignored.
		if (message != null && message.value == "CreateGoodsApply") {
			updateSummary()
		}
	}

	/**
	 * 刷新物料总价和总数
	 */
	@SuppressLint("SetTextI18n")
	private fun updateSummary() {
		if (summaryDisposable != null && !summaryDisposable!!.isDisposed) {
			summaryDisposable!!.dispose()
		}
		// The empty string only starts the chain; summing runs on the io scheduler over every
		// material, not just the filtered view.
		summaryDisposable = Observable.just("")
			.map<CreateGoodsApplyResp> { input: String? ->
				val size = materials.size
				var localMoney = 0.0
				var localCount: Long = 0
				for (iter in 0 until size) {
					val item = materials[iter]
					localCount += item.purchaseLocalChoose
					// Each parent and child line adds multiplyAndRound of salePrice and chosen
					// quantity; a null materialPrice makes the !! throw and no totals are shown.
					localMoney += NumberFormatUtils.multiplyAndRound(
						item.materialPrice!!.salePrice,
						item.purchaseLocalChoose.toDouble(),
						3
					)
					val children = item.children
					if (children != null && !children.isEmpty()) {
						for (i in 0 until children.size) {
							localCount += children[i].purchaseLocalChoose
							localMoney += NumberFormatUtils.multiplyAndRound(
								children[i].materialPrice!!.salePrice,
								children[i].purchaseLocalChoose.toDouble(),
								3
							)
						}
					}
				}
				// applyResp is written on the background thread and read by the submit check and
				// checkFinanceType on the main thread.
				applyResp.purchaseLocalMoney = localMoney
				applyResp.purchaseLocalCount = localCount
				applyResp
			}
			.subscribeOn(io.reactivex.schedulers.Schedulers.io())
			.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
			.subscribe {
				// Money is shown through formatTwoDecimals with a ￥ prefix; the count is the raw
				// sum of parent and child quantities.
				binding.tvCreateGoodsApplyAmount.text = "￥" + NumberFormatUtils.formatTwoDecimals(applyResp.purchaseLocalMoney.toDouble())
				binding.tvCreateGoodsApplyCount.text = applyResp.purchaseLocalCount.toString()
			}
	}

	/**
	 * Disposing the jobs stops their subscribers from touching views after destruction.
	 */
	override fun onDestroy() {
		super.onDestroy()
		if (searchDisposable != null && !searchDisposable!!.isDisposed) {
			searchDisposable!!.dispose()
		}
		if (summaryDisposable != null && !summaryDisposable!!.isDisposed) {
			summaryDisposable!!.dispose()
		}
		if (prepareDisposable != null && !prepareDisposable!!.isDisposed) {
			prepareDisposable!!.dispose()
		}
		EventBus.getDefault().unregister(this)
	}

	override fun initData(bundle: Bundle?) {
	}

	override fun refreshData() {
	}

	fun getApplyResp(): CreateGoodsApplyResp {
		return  applyResp
	}

	/**
	 * Called by the warehouse observer before createApply; showMaterials, the submit click and
	 * getWarehouseId read it.
	 */
	fun setSiteWarehouse(m: CreateGoodsSiteWarehourseResp?) {
		this.siteWarehouse = m
	}

	fun getSiteWarehouse(): CreateGoodsSiteWarehourseResp? {
		return  this.siteWarehouse
	}

	companion object

}
