/*
 * Lists the user's recharge transactions in a paged RecyclerView, grouped under section headers,
 * and opens RechargeRecordDetailActivity when a row is tapped. RechargeRecordPresenter drives the
 * loading: the initial open and pull-to-refresh call reloadFirstPage, and pull-up calls loadMore.
 * The presenter answers through the PayContract.View methods showRecords, appendRecords or
 * showMessage. The adapter's records list is the one data source read by the adapter, the divider
 * callback and getRecordCount. RecordDivider makes room for and paints a header band above each
 * section-start row and a line under every row.
 */
package com.ixvoro.android.zcjb.activity.charge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.text.TextPaint
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.activity.base.BaseActivity
import com.ixvoro.android.zcjb.activity.manager.ActivityStack
import com.ixvoro.android.zcjb.databinding.ActivitySiteRechargeRecordsBinding
import com.ixvoro.android.zcjb.databinding.ItemRechargeRecordLayoutBinding
import com.ixvoro.android.zcjb.model.bean.response.RechargeRecordItem
import com.ixvoro.android.zcjb.util.AppUtils
import com.ixvoro.android.zcjb.util.DateUtils
import com.ixvoro.android.zcjb.view.recyclerview.BindingHolder

class RechargeRecordsActivity : BaseActivity(), PayContract.View {
    lateinit var binding: ActivitySiteRechargeRecordsBinding
    /**
     * Assigned in onCreate before the divider callback and the refresh listeners are set up, since
     * all of them call into it.
     */
    lateinit var presenter: RechargeRecordPresenter

    private val adapter = RecordAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_site_recharge_records)
        presenter = RechargeRecordPresenter(this)
        binding.title.toolbar.setTitle("交易记录")
        setupToolbar(binding.title.toolbar)

        binding.rvRecords.apply {
            layoutManager = LinearLayoutManager(this@RechargeRecordsActivity, LinearLayoutManager.VERTICAL, false)
            adapter = this@RechargeRecordsActivity.adapter
            // The callback reads the adapter's records at draw time, so section starts and titles
            // follow the latest replace or append without rebuilding the decoration.
            addItemDecoration(RecordDivider(
                    this@RechargeRecordsActivity,
                    object : DividerCallback {
                        override fun isSectionStart(position: Int): Boolean {
                            // Passes the row's record along with its position so the presenter
                            // decides whether this row opens a new section.
                            return presenter.isFirstInMonth(position, this@RechargeRecordsActivity.adapter.records[position])
                        }

                        override fun getSectionTitle(position: Int): String {
                            // The section title is built from the row's createDate.
                            return DateUtils.formatMonth(this@RechargeRecordsActivity.adapter.records[position].createDate)
                        }
                    }))
        }

        // Both listeners show the waiting indicator before asking the presenter, and each of the
        // three View callbacks below hides it again.
        binding.refreshLayout.setOnRefreshListener {
            showWaiting()
            presenter.reloadFirstPage()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            showWaiting()
            presenter.loadMore()
        }

        // The first load takes the same first-page path as pull-to-refresh.
        showWaiting()
        presenter.reloadFirstPage()
    }

    override fun initData(parms: Bundle?) {
    }

    override fun refreshData() {
    }

    /**
     * This is the reply to reloadFirstPage. It stops the refresh animation first. An empty page
     * keeps whatever rows are already shown and only shows a toast.
     */
    override fun showRecords(records: List<RechargeRecordItem>) {
        binding.refreshLayout.finishRefresh()
        if (records.isEmpty()) {
            hideWaiting()
            AppUtils.showToast("暂无数据")
            return
        }
        // Goes through the adapter's setter, which swaps the list and redraws every row.
        adapter.records = records.toMutableList()
        hideWaiting()
    }

    /**
     * This is the reply to loadMore. An empty page is taken as the end of the data and leaves the
     * list unchanged.
     */
    override fun appendRecords(records: List<RechargeRecordItem>) {
        binding.refreshLayout.finishLoadMore()
        if (records.isEmpty()) {
            hideWaiting()
            AppUtils.showToast("已经是最后一页了！")
            return
        }
        adapter.appendRecords(records.toMutableList())
        hideWaiting()
    }

    /**
     * This is the error path for either kind of load, so both the refresh and the load-more
     * animations are stopped.
     */
    override fun showMessage(message: String?) {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        hideWaiting()
        AppUtils.showToast(message)
    }

    /**
     * Lets the presenter side of the contract read how many records are currently held.
     */
    override fun getRecordCount(): Int {
        return adapter.records.size
    }

    override fun getContext2(): Context {
        return this
    }

    class RecordAdapter : RecyclerView.Adapter<BindingHolder>() {
        /**
         * Assigning a new list swaps the reference and calls notifyDataSetChanged. Mutating the
         * list directly from outside would not notify the RecyclerView.
         */
        var records = mutableListOf<RechargeRecordItem>()
            set(data) {
                field = data ?: mutableListOf()
                notifyDataSetChanged()
            }

        fun appendRecords(data: MutableList<RechargeRecordItem>) {
            // The size is taken before addAll so the inserted range starts at the old end. For
            // example, with 20 rows and 10 new ones, positions 20 to 29 are announced.
            val currentSize = records.size
            this.records.addAll(data)
            notifyItemRangeInserted(currentSize, data.size)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
            return BindingHolder.create(parent, R.layout.item_recharge_record_layout)
        }

        override fun onBindViewHolder(holder: BindingHolder, position: Int) {
            val t = records[position]
            holder.apply {
                val binding = holder.binding
                if (binding is ItemRechargeRecordLayoutBinding) {
                    // dealType 2 and 5 get the same icon here, while the detail screen gives them
                    // different labels.
                    when (t.dealType) {
                        3 -> binding.payTypeView.setImageResource(R.drawable.weixin_icon)
                        2 -> binding.payTypeView.setImageResource(R.drawable.alipay_icon)
                        5 -> binding.payTypeView.setImageResource(R.drawable.alipay_icon)
                        else -> binding.payTypeView.setImageResource(-1)
                    }
                    binding.tvPayState.text = t.payStatusDesc
                    // Each branch sets both text colours because rows are recycled. A branch that
                    // set only one colour would keep the other from the previous record.
                    when (t.payStatus) {
                        2000 -> {
                            binding.tvPayState.setTextColor(Color.parseColor("#d23a37"))
                            binding.tvPayAmount.setTextColor(Color.parseColor("#999999"))
                        }
                        4000 -> {
                            binding.tvPayState.setTextColor(Color.parseColor("#eab648"))
                            binding.tvPayAmount.setTextColor(Color.parseColor("#333333"))
                        }
                        else -> {
                            binding.tvPayState.setTextColor(Color.parseColor("#333333"))
                            binding.tvPayAmount.setTextColor(Color.parseColor("#333333"))
                        }
                    }

                    binding.tvPayTime.text = t.createDate
                    binding.tvPayAmount.text = "-%s".format(t.amount)
                    // The listener is set again on every bind so a recycled row opens its current
                    // record. orderId goes under the key that RechargeRecordDetailActivity reads
                    // in initData.
                    itemView.setOnClickListener {
                        val bundle = Bundle()
                        bundle.putString("orderId", t.orderId)
                        ActivityStack.jump().to(RechargeRecordDetailActivity::class.java).with(bundle).start()
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return records.size
        }
    }

    /**
     * Works in two steps: getItemOffsets makes room above section-start rows and below every row,
     * and onDraw paints into that room.
     */
    class RecordDivider(private val context: Context, private val callback: DividerCallback) : RecyclerView.ItemDecoration() {
        private val linePaint = Paint()
        private val textPaint = TextPaint()
        /**
         * Used both as the top offset of a section-start row and as the height of the band drawn
         * there.
         */
        private val headerHeight = context.resources.getDimensionPixelSize(R.dimen.searchbar_height)

        init {
            linePaint.color = Color.parseColor("#e5e5e5")
            textPaint.textSize = context.resources.getDimensionPixelSize(R.dimen.text_size_16sp).toFloat()
            textPaint.color = Color.parseColor("#333333")
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            // Header space is added only for section starts, so the band painted in onDraw lands
            // exactly in this gap.
            if (callback.isSectionStart(position)) {
                //添加标题
                outRect.top = headerHeight
            }
            // Every row, including section starts, gets bottom space for the divider line.
            outRect.bottom = context.resources.getDimensionPixelSize(R.dimen.DividerHeight)
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            parent.apply {
                for (index in 0 until childCount) {
                    val itemViewAt = getChildAt(index)
                    val top = itemViewAt?.top
                    val bottom = itemViewAt?.bottom
                    val position = getChildAdapterPosition(itemViewAt)
                    // The band spans from headerHeight above the row's top down to that top. The
                    // title baseline sits a quarter of headerHeight above the row, for example 12
                    // px when headerHeight is 48, using integer division.
                    if (callback.isSectionStart(position)) {

                        // The paint is shared, so its colour is set here and reset before the
                        // divider below; without the reset, the line would take the band colour.
                        linePaint.color = Color.parseColor("#ededed")
                        c.drawRect(0f, (top as Int - headerHeight).toFloat(), itemViewAt.width.toFloat(), top.toFloat(), linePaint)
                        c.drawText(
                                callback.getSectionTitle(position),
                                this@RecordDivider.context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin).toFloat(),
                                top.toFloat() - headerHeight / 4,
                                textPaint
                        )

                    }
                    // The line runs from the horizontal margin to the row's width and is drawn 10
                    // px tall from the row's bottom edge.
                    if (itemViewAt != null) {
                        linePaint.color = Color.parseColor("#e5e5e5")
                        c.drawRect(
                                this@RecordDivider.context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin).toFloat(),
                                bottom!!.toFloat(),
                                itemViewAt.width.toFloat(),
                                (bottom + 10).toFloat(),
                                linePaint
                        )
                    }
                }
            }
        }
    }

    /**
     * Keeps the divider free of adapter and presenter types; the activity answers both questions
     * from the adapter's records.
     */
    interface DividerCallback {
        fun isSectionStart(position: Int): Boolean
        fun getSectionTitle(position: Int): String
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.refresh()
    }
}
