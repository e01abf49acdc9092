/*
 * Lists an apply's delivery bills, or one empty-state row when there are none, in the same way as
 * the record adapter. setDeliverBills replaces the list, getItemCount and getItemViewType derive
 * the rows from it, and bindItem dispatches on the binding class. Each package row shows a title
 * built from its number in Chinese numerals and its delivery bill code. A copy control puts the
 * bare code on the clipboard and confirms with a toast.
 */
package com.ixvoro.android.zcjb.activity.goodsApply.applyDetail

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.application.BaseApplication
import com.ixvoro.android.zcjb.databinding.EmptyViewBinding
import com.ixvoro.android.zcjb.databinding.ItemGoodsApplyDetailSendBinding
import com.ixvoro.android.zcjb.model.bean.response.DeliverBillVOS
import com.ixvoro.android.zcjb.util.AppHelper
import com.ixvoro.android.zcjb.util.AppUtils
import com.ixvoro.android.zcjb.util.DebouncedClickListener
import com.ixvoro.android.zcjb.util.NumberFormatUtils
import com.ixvoro.android.zcjb.view.recyclerview.BindingHolder

typealias GoodsDetailType = DeliverBillVOS
class GoodsApplyDetailSendAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * The adapter's own copy, changed only through setDeliverBills.
     */
    private val deliverBills = mutableListOf<GoodsDetailType>()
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

    override fun getItemViewType(position: Int): Int {
        return when {
            deliverBills.isEmpty() -> TYPE_EMPTY
            else -> TYPE_PROCESS_DATA
        }
    }

    override fun getItemCount(): Int {
        // With no bills, one row remains for the empty view; 2 bills give 2 rows.
        return if (deliverBills.isEmpty()) 1 else deliverBills.size
    }

    /**
     * Unknown view types fall back to the empty layout.
     */
    fun createBindingHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        return when (viewType) {
            TYPE_PROCESS_DATA -> BindingHolder.create(parent,
                R.layout.item_goods_apply_detail_send
            )
            TYPE_EMPTY -> BindingHolder.create(parent,
                R.layout.empty_view
            )
            else -> BindingHolder.create(parent,
                R.layout.empty_view
            )
        }
    }

    /**
     * Bindings of any other class are left unbound.
     */
    fun bindItem(holder: BindingHolder, position: Int) {
        when (val binding = holder.binding) {
            is ItemGoodsApplyDetailSendBinding -> {
                bindSend(binding, position)
            }

            is EmptyViewBinding -> {
                bindEmpty(binding)
            }
        }
    }

    private fun bindEmpty(binding: ViewDataBinding) {
        binding as EmptyViewBinding
        binding.ivEmpty.visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    private fun bindSend(binding: ItemGoodsApplyDetailSendBinding, position: Int) {
        binding.tvGoodsApplyDetailSendTitle.text =
            "包裹" + NumberFormatUtils.toChineseNumeral(deliverBills[position].deliverBillNum)
        binding.tvGoodsApplyDetailSendCode.text = "发货单号：" + deliverBills[position].deliverBillCode
//复制
        binding.codeCopyView.setOnClickListener(object : DebouncedClickListener(){
            // The listener is replaced on every bind, and the code is read back from the TextView
            // when clicked. A recycled row therefore copies the bill it currently shows.
            override fun onSingleClick(v: View?) {
                // Keeps the text after the first full-width colon, dropping the label: 发货单号：X123
                // gives X123.
                val content = binding.tvGoodsApplyDetailSendCode.text.toString().substringAfter("：")
                AppHelper.copyToClipboard(content, BaseApplication.getInstance())
                AppUtils.showToast("【${binding.tvGoodsApplyDetailSendCode.text.toString().substringAfter("：")}】已复制")
            }
        })
    }

    /**
     * Clears, copies the given bills, then rebinds every row.
     */
    fun setDeliverBills(lists: List<GoodsDetailType>) {
        deliverBills.clear()
        deliverBills.addAll(lists)
        notifyDataSetChanged()
    }
}
