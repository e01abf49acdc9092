/*
 * Shows an apply's log entries as a vertical timeline in a RecyclerView, or a single empty-state
 * row when there are none. setRecords replaces the backing list and redraws. getItemCount and
 * getItemViewType both read that list, so an empty list gives exactly one row of type TYPE_EMPTY.
 * onCreateViewHolder inflates the layout for that type through createBindingHolder, and
 * onBindViewHolder passes the holder to bindItem, which picks a binder by the binding's class. The
 * first entry gets a red dot and extra top padding; every later entry gets a gray dot.
 */
package com.ixvoro.android.zcjb.activity.goodsApply.applyDetail

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.application.BaseApplication
import com.ixvoro.android.zcjb.databinding.EmptyViewBinding
import com.ixvoro.android.zcjb.databinding.ItemGoodsApplyDetailRecordBinding
import com.ixvoro.android.zcjb.model.bean.response.MaterialApplyLogVOS
import com.ixvoro.android.zcjb.util.DateUtils
import com.ixvoro.android.zcjb.util.DensityUtil
import com.ixvoro.android.zcjb.view.recyclerview.BindingHolder
import java.util.Date

typealias MaterialLogType = MaterialApplyLogVOS

class GoodsApplyDetailRecordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter's own copy, filled only through setRecords, which copies the caller's items in.
     */
    private val records = mutableListOf<MaterialLogType>()
    //    定义缺省符
    private var placeholder = ""

    companion object {
        private const val TYPE_PROCESS_DATA = 18
        private const val TYPE_EMPTY = 19
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as BindingHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createBindingHolder(parent, viewType)
    }

    override fun getItemCount(): Int {
        // An empty list still reports one row so the empty view can be shown: 0 records give 1
        // row, and 3 records give 3 rows.
        return if (records.isEmpty()) 1 else records.size
    }

    /**
     * The type depends only on whether the list is empty, so all rows share one type at any moment
     * and position is not consulted.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            records.isEmpty() -> TYPE_EMPTY
            else -> TYPE_PROCESS_DATA
        }
    }

    /**
     * Any view type other than the two constants falls back to the empty layout.
     */
    fun createBindingHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        return when (viewType) {
            TYPE_PROCESS_DATA -> BindingHolder.create(parent, R.layout.item_goods_apply_detail_record)
            TYPE_EMPTY -> BindingHolder.create(parent, R.layout.empty_view)
            else -> BindingHolder.create(parent, R.layout.empty_view)
        }
    }

    /**
     * Chooses the binder by the holder's binding class; a binding of any other class is left as
     * inflated.
     */
    fun bindItem(holder: BindingHolder, position: Int) {
        when (val binding = holder.binding) {
            is ItemGoodsApplyDetailRecordBinding -> {
                bindRecord(binding, position)
            }

            is EmptyViewBinding -> {
                bindEmpty(binding)
            }
        }
    }

    /**
     * The cast holds because bindItem calls this only from its EmptyViewBinding branch.
     */
    private fun bindEmpty(binding: ViewDataBinding) {
        binding as EmptyViewBinding
        binding.ivEmpty.visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    private fun bindRecord(binding: ItemGoodsApplyDetailRecordBinding, position: Int) {
        binding.tvGoodsApplyDetailRecordEvent.text = records[position].event
        binding.tvGoodsApplyDetailRecordContent.text = records[position].content
        binding.tvGoodsApplyDetailRecordOperator.text = "操作人：${records[position].creator}"
        // When createTime is null the date view shows the placeholder for this bind.
        binding.tvGoodsApplyDetailRecordDate.text = placeholder
        records[position].createTime?.let {
            // Date(Long) reads the value as milliseconds since the epoch.
            val createTime = it.toLong()
            binding.tvGoodsApplyDetailRecordDate.text = "操作时间：" + DateUtils.formatDate(Date(createTime), null)
        }
        // Both branches set the padding and the dot because rows are recycled: without the else, a
        // view first bound at position 0 would keep its top padding and red dot when reused lower
        // in the list.
        if (position == 0) {
            binding.itemRoot.setPadding(
                DensityUtil.dp2px(16F), DensityUtil.dp2px(16F), DensityUtil.dp2px(16F), 0
            )
            binding.bgGoodsApplyCircle.background = ContextCompat.getDrawable(
                BaseApplication.getInstance(), R.drawable.bg_solid_circle_red
            )
        } else {
            binding.itemRoot.setPadding(
                DensityUtil.dp2px(16F), 0, DensityUtil.dp2px(16F), 0
            )
            binding.bgGoodsApplyCircle.background = ContextCompat.getDrawable(
                BaseApplication.getInstance(), R.drawable.bg_solid_circle_gray
            )
        }
    }

    /**
     * Clears and then copies, so later changes to the caller's list are not shown until the next
     * call. notifyDataSetChanged rebinds every row, which also covers switching between the empty
     * view and the entries.
     */
    fun setRecords(lists: List<MaterialLogType>) {
        records.clear()
        records.addAll(lists)
        notifyDataSetChanged()
    }
}
