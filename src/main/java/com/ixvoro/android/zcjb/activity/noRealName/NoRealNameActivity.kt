/*
 * Shows a refreshable list of records with bill code, scan employee, site and date, loaded through
 * NoRealNameViewModel. A pull-to-refresh, or the automatic refresh started in onCreate, calls
 * refreshData, which asks the view model to request the data. The repository then writes a request
 * state into netResultState and, once a response arrives, writes the payload into dataLiveData.
 * Two observers react: the state observer shows or hides the waiting indicator and stops the
 * refresh animation, and the data observer copies the returned rows into dataList and hands them
 * to the adapter. Tapping a text field of a row shows its full value as a toast.
 */
package com.ixvoro.android.zcjb.activity.noRealName

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.activity.base.BaseActivity
import com.ixvoro.android.zcjb.databinding.ActivityNoRealNameBinding
import com.ixvoro.android.zcjb.databinding.ItemNoRealNameDetailBinding
import com.ixvoro.android.zcjb.model.bean.response.NoRealNameResp
import com.ixvoro.android.zcjb.util.AppUtils
import com.ixvoro.android.zcjb.util.DateUtils
import com.ixvoro.android.zcjb.util.DebouncedClickListener
import com.ixvoro.android.zcjb.view.recyclerview.BindingAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.wjx.android.wanandroidmvvm.common.state.ResultCode
import com.wjx.android.wanandroidmvvm.common.state.ResultState

class NoRealNameActivity : BaseActivity() {
    private lateinit var viewModel: NoRealNameViewModel
    lateinit var binding: ActivityNoRealNameBinding
    /**
     * Backing list for the adapter. It is cleared and refilled in place on every non-null
     * response, so both setData calls pass this same instance.
     */
    private val dataList = mutableListOf<NoRealNameResp.DataDTO.VoListDTO>()
    private var adapter: BindingAdapter<ItemNoRealNameDetailBinding, NoRealNameResp.DataDTO.VoListDTO>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_no_real_name)
        viewModel = ViewModelProvider(this)[NoRealNameViewModel::class.java]
        setContentView(binding.root)
        initView()
        observeData()
        // Comes after observeData so that the refresh listener that calls refreshData is already
        // registered when this refresh starts.
        binding.refreshLayout.autoRefresh()
    }

    private fun initView() {
        binding.tbNoRealName.title = "未实名"
        setupToolbar(binding.tbNoRealName)
        binding.brvList.layoutManager = LinearLayoutManager(this)
        adapter =
                object : BindingAdapter<ItemNoRealNameDetailBinding, NoRealNameResp.DataDTO.VoListDTO>(
                        R.layout.item_no_real_name_detail
                ) {
                    override fun bindItem(binding: ItemNoRealNameDetailBinding, position: Int) {
                        bindRow(binding, position)
                    }
                    @SuppressLint("SetTextI18n")
                    fun bindRow(binding: ItemNoRealNameDetailBinding, position: Int) {
                        // The !! throws if the adapter returns null for this position.
                        val dto = getItem(position)!!
                        binding.tvNoRealNameBillcode.text = dto.billCode
                        binding.tvNoRealNameTakeEmployee.text = dto.recScanMan
                        binding.tvNoRealNameTakeSite.text = dto.recSite
                        // An empty or null recDate leaves the time blank instead of being parsed;
                        // otherwise the parsed value is reformatted through DateUtils.
                        binding.tvNoRealNameTakeTime.text =
                                if (TextUtils.isEmpty(dto.recDate)) ""
                                else DateUtils.formatTime(DateUtils.parseDateTime(dto.recDate))

                        // Listeners are set again on every bind and replace those of the row's
                        // previous item, so a recycled view toasts the values of the item it now
                        // shows. Each listener skips the toast when its field is empty.
                        binding.tvNoRealNameBillcode.setOnClickListener(
                                object : DebouncedClickListener() {
                                    override fun onSingleClick(v: View) {
                                        if (TextUtils.isEmpty(dto.billCode)) {
                                            return
                                        }
                                        AppUtils.showToast(dto.billCode)
                                    }
                                }
                        )
                        binding.tvNoRealNameTakeEmployee.setOnClickListener(
                                object : DebouncedClickListener() {
                                    override fun onSingleClick(v: View) {
                                        if (TextUtils.isEmpty(dto.recScanMan)) return
                                        AppUtils.showToast(dto.recScanMan)
                                    }
                                }
                        )
                        binding.tvNoRealNameTakeSite.setOnClickListener(
                                object : DebouncedClickListener() {
                                    override fun onSingleClick(v: View) {
                                        if (TextUtils.isEmpty(dto.recSite)) return
                                        AppUtils.showToast(dto.recSite)
                                    }
                                }
                        )
                        binding.tvNoRealNameTakeTime.setOnClickListener(
                                object : DebouncedClickListener() {
                                    override fun onSingleClick(v: View) {
                                        // Reads the displayed, already formatted text rather than
                                        // dto.recDate, so the toast matches what the row shows and
                                        // is skipped for a blank date.
                                        if (TextUtils.isEmpty(binding.tvNoRealNameTakeTime.text.toString()))
                                                return
                                        AppUtils.showToast(binding.tvNoRealNameTakeTime.text.toString())
                                    }
                                }
                        )
                    }
                }.setLoadMoreEnabled(false)
        adapter?.setEmptyView(R.layout.empty_view, EmptyViewBinder)
        binding.brvList.adapter = adapter
    }

    /**
     * Binder for the empty-state layout: it makes the iv_empty image visible each time the layout
     * is bound. It is a single stateless object shared by every bind.
     */
    private object EmptyViewBinder : BindingAdapter.EmptyCallback {
        override fun onBind(binding: ViewDataBinding) {
            val imageView: ImageView = binding.root.findViewById(R.id.iv_empty)
            imageView.visibility = View.VISIBLE
        }
    }

    private fun observeData() {
        // Each pull-to-refresh, and the autoRefresh call in onCreate, starts a new request.
        binding.refreshLayout.setOnRefreshListener(
                object : OnRefreshListener {
                    override fun onRefresh(refreshLayout: RefreshLayout) {
                        refreshData()
                    }
                }
        )
        viewModel.dataLiveData.observe(
                this,
                object : Observer<NoRealNameResp?> {
                    override fun onChanged(t: NoRealNameResp?) {
                        onResult(t)
                    }

                    @SuppressLint("SetTextI18n")
                    fun onResult(resp: NoRealNameResp?) {
                        // Runs before the null check, so a failed request, which posts null, still
                        // reaches finishRefresh() and hideWaiting().
                        binding.refreshLayout.finishRefresh()
                        hideWaiting()
                        // A null value comes from a failed request; returning here keeps the rows
                        // already shown.
                        if (resp == null) {
                            return
                        }
                        // A successful response without data or voList is shown as an empty list
                        // plus a toast, unlike a failure, which keeps the old rows.
                        if (resp.data != null && resp.data.voList != null) {
                            dataList.clear()
                            dataList.addAll(resp.data.voList)
                            adapter!!.setData(false, dataList)
                        } else {
                            AppUtils.showToast("数据为空")
                            dataList.clear()
                            adapter!!.setData(false, dataList)
                        }
                    }
                }
        )
        viewModel.netResultState.observe(
                this,
                object : Observer<ResultState?> {
                    override fun onChanged(t: ResultState?) {
                        onResultState(t)
                    }

                    fun onResultState(loginState: ResultState?) {
                        // A null state falls to else, which, like SUCCESS, only clears the busy
                        // indicators. ERROR and NETWORK_ERROR also show a toast. For a network
                        // error the repository sends no request and posts nothing to dataLiveData,
                        // so this branch is the only place that stops the refresh animation.
                        when (loginState?.code) {
                            ResultCode.LOADING -> {
                                showWaiting()
                            }
                            ResultCode.ERROR -> {
                                AppUtils.showToast(loginState?.message)
                                hideWaiting()
                                binding.refreshLayout.finishRefresh()
                            }
                            ResultCode.NETWORK_ERROR -> {
                                AppUtils.showToast("-1::网络不可用")
                                hideWaiting()
                                binding.refreshLayout.finishRefresh()
                            }
                            ResultCode.SUCCESS -> {
                                hideWaiting()
                                binding.refreshLayout.finishRefresh()
                            }
                            else -> {
                                hideWaiting()
                                binding.refreshLayout.finishRefresh()
                            }
                        }
                    }
                }
        )
    }

    /**
     * Called by the refresh listener; each call issues a fresh request through the view model.
     */
    override fun refreshData() {
        viewModel.loadData()
    }

    override fun initData(savedInstanceState: Bundle?) {}

    fun initListener() {}
}
