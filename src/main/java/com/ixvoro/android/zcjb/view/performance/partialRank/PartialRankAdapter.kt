/*
 * Shows a ranking list in a RecyclerView with three kinds of row: a title row, a rank row and an
 * empty placeholder. The caller passes a mixed list to setLists, and each element's class decides
 * its view type. createBindingHolder inflates the layout for that type, and bindItem sends the
 * holder to a bind method by the class of its binding. The title and rank rows share tags such as
 * "dailyTest", which hide the index column and centre the score the same way in both.
 */
package com.ixvoro.android.zcjb.view.performance.partialRank

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.databinding.EmptyViewBinding
import com.ixvoro.android.zcjb.databinding.ItemPartialRankBinding
import com.ixvoro.android.zcjb.databinding.ItemPartialRankTitleBinding
import com.ixvoro.android.zcjb.model.bean.response.PartialRankBexSiteOveral
import com.ixvoro.android.zcjb.model.bean.response.TitleString
import com.ixvoro.android.zcjb.util.AmountUtils
import com.ixvoro.android.zcjb.view.widget.recyclerview.BindingHolder

class PartialRankAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds TitleString and PartialRankBexSiteOveral elements in display order; it is changed only
     * by setLists.
     */
    private val items = mutableListOf<Any>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createBindingHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingHolder
        bindItem(holder, position)
    }

    override fun getItemCount() = items.size


    /**
     * Picks the type from the element's class: TitleString maps to TITLE_ITEM and
     * PartialRankBexSiteOveral maps to RANK_ITEM. Any other class falls through to the
     * RecyclerView default of 0, which createBindingHolder inflates as the empty layout.
     */
    override fun getItemViewType(position: Int): Int {
        if (items[position] is TitleString) return TITLE_ITEM
        if (items.size == 0) return EMPTY_VIEW
        if (items[position] is PartialRankBexSiteOveral) return RANK_ITEM
        return super.getItemViewType(position)
    }

    fun createBindingHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        return when (viewType) {
            EMPTY_VIEW -> BindingHolder.create(parent, R.layout.empty_view)
            TITLE_ITEM -> BindingHolder.create(parent, R.layout.item_partial_rank_title)
            RANK_ITEM -> BindingHolder.create(parent, R.layout.item_partial_rank)
            else -> BindingHolder.create(parent, R.layout.empty_view)
        }
    }

    /**
     * Dispatches on the binding's runtime class, not on the position, so a holder is always bound
     * with the method that matches the layout it was inflated from.
     */
    fun bindItem(holder: BindingHolder, position: Int) {
        when (holder.binding) {
            is EmptyViewBinding -> bindEmptyView(holder.binding)
            is ItemPartialRankTitleBinding -> bindTitleItem(holder.binding as ItemPartialRankTitleBinding, position)
            is ItemPartialRankBinding -> bindRankItem(holder.binding as ItemPartialRankBinding, position)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindRankItem(binding: ItemPartialRankBinding, position: Int) {
        val item = items[position] as PartialRankBexSiteOveral
        binding.tvPartialRankName.text = item.employeeName
        binding.tvPartialRankScore.text = item.score.toString()

        // The bar is indexs as a percentage of maxIndex, for example 3 / 4 * 100 = 75. A maxIndex
        // of zero gives 0 instead of dividing by zero.
        if (item.maxIndex != 0.0) binding.pbPartialRankScoreProgress.progress = (item.indexs / item.maxIndex * 100).toInt()
        else binding.pbPartialRankScoreProgress.progress = 0
        // These defaults are set again on every bind because holders are recycled. A row last
        // bound with a tag that hides these views would otherwise stay hidden.
        binding.tvPartialRankScoreIndex.visibility = View.VISIBLE
        binding.tvPartialRankScore.gravity = Gravity.START
        binding.pbPartialRankScoreProgress.visibility = View.VISIBLE
        // "receiptRate" treats indexs as a fraction, so 0.5 passes 50.0 to AmountUtils.format
        // before the percent sign is added. Other unlisted tags truncate it to a whole number, so
        // 12.7 shows as "12".
        when (item.partialRankTag) {
            "receiptRate" -> binding.tvPartialRankScoreIndex.text = "${AmountUtils.format(item.indexs * 100)}%"
            "standardWorkingClothes" ->{
                binding.tvPartialRankScoreIndex.visibility = View.GONE
                binding.tvPartialRankScore.gravity = Gravity.CENTER
                binding.pbPartialRankScoreProgress.visibility = View.GONE
            }
            "dailyTest" ->{
                binding.tvPartialRankScoreIndex.visibility = View.GONE
                binding.tvPartialRankScore.gravity = Gravity.CENTER
                binding.pbPartialRankScoreProgress.visibility = View.GONE
            }
            else -> binding.tvPartialRankScoreIndex.text = item.indexs.toLong().toString()
        }

        // Only positions 1 to 3 show the rank icon
        if (position == 1 || position == 2 || position == 3) binding.ivPartialRankIcon.visibility = View.VISIBLE
        else binding.ivPartialRankIcon.visibility = View.INVISIBLE
    }

    private fun bindTitleItem(binding: ItemPartialRankTitleBinding, position: Int) {
        val item = items[position] as TitleString
        binding.tvPartialRankTitleName.text = "业务员"
        binding.tvPartialRankTitleScore.text = "得分"
        // Restores the recycled defaults before the tag-specific changes below.
        binding.tvPartialRankTitleScoreIndex.visibility = View.VISIBLE
        binding.tvPartialRankTitleScore.gravity = Gravity.START
        // The tag decides the index column's header. Any tag not listed gets the last fallback
        // label.
        when (item.title) {
            "standardWorkingClothes" -> {
                binding.tvPartialRankTitleScoreIndex.visibility = View.GONE
                binding.tvPartialRankTitleScore.gravity = Gravity.CENTER
            }
            "dailyTest" -> {
                binding.tvPartialRankTitleScoreIndex.visibility = View.GONE
                binding.tvPartialRankTitleScore.gravity = Gravity.CENTER
            }
            "receiptRate" -> binding.tvPartialRankTitleScoreIndex.text = "平均签收率"
            "complaint" -> binding.tvPartialRankTitleScoreIndex.text = "客诉量"
            "realNameCollect" -> binding.tvPartialRankTitleScoreIndex.text = "未实名量"
            "contraband" -> binding.tvPartialRankTitleScoreIndex.text = "违禁品量"
            "bestSend" -> binding.tvPartialRankTitleScoreIndex.text = "订单量"
            else -> binding.tvPartialRankTitleScoreIndex.text = "签收量"
        }
    }

    private fun bindEmptyView(binding: ViewDataBinding) {
        val bindingView = binding as EmptyViewBinding
        bindingView.ivEmpty.visibility = View.VISIBLE

    }

    /**
     * Copies the caller's elements, so later changes to that list do not reach the adapter. The
     * whole list is then redrawn.
     */
    fun setLists(lists: MutableList<Any>) {
        items.clear()
        items.addAll(lists)
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Distinct view type ids that createBindingHolder matches to layouts.
         */
        private const val EMPTY_VIEW = 17
        private const val TITLE_ITEM = 18
        private const val RANK_ITEM = 19
    }
}
