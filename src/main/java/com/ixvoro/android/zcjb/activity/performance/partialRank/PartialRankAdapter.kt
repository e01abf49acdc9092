/*
 * Renders a partial-rank list in a RecyclerView, where one list mixes TitleString header rows with
 * PartialRankBexSiteOveral employee rows. getItemViewType picks a view type from each item's
 * class. createHolder inflates the matching layout into a BindingHolder, and bindHolder dispatches
 * on the binding class to fill it. The tag on the title and on each row decides whether the index
 * column is shown and how it is formatted. setItems replaces the whole list and refreshes every
 * row.
 */
package com.ixvoro.android.zcjb.activity.performance.partialRank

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
import com.ixvoro.android.zcjb.util.NumberFormatUtils
import com.ixvoro.android.zcjb.view.recyclerview.BindingHolder

class PartialRankAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * These are distinct view-type ids; any type not matched here falls back to the empty
         * layout in createHolder.
         */
        private const val TYPE_EMPTY = 17
        private const val TYPE_PARTIAL_RANK_TITLE = 18
        private const val TYPE_PARTIAL_RANK_ITEM = 19
    }

    /**
     * Mixed list of TitleString and PartialRankBexSiteOveral objects, indexed directly by adapter
     * position, so a title row counts toward the rank-icon positions.
     */
    private val items = mutableListOf<Any>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from createHolder, so this cast to BindingHolder holds.
        bindHolder(holder as BindingHolder, position)
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Titles are tested first; an item of any other class gets the default type from
            // super, which createHolder maps to empty_view.
            items[position] is TitleString -> TYPE_PARTIAL_RANK_TITLE
            items.size == 0 -> TYPE_EMPTY
            items[position] is PartialRankBexSiteOveral -> TYPE_PARTIAL_RANK_ITEM
            else -> super.getItemViewType(position)
        }
    }

    override fun getItemCount(): Int = items.size

    fun createHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        return when (viewType) {
            TYPE_EMPTY -> BindingHolder.create(parent, R.layout.empty_view)
            TYPE_PARTIAL_RANK_TITLE -> BindingHolder.create(parent, R.layout.item_partial_rank_title)
            TYPE_PARTIAL_RANK_ITEM -> BindingHolder.create(parent, R.layout.item_partial_rank)
            else -> BindingHolder.create(parent, R.layout.empty_view)
        }
    }

    fun bindHolder(holder: BindingHolder, position: Int) {
        // Dispatches on the binding's class rather than the view type; a binding of any other
        // class is left unbound.
        when (val binding = holder.binding) {
            is EmptyViewBinding -> bindEmptyView(binding)
            is ItemPartialRankTitleBinding -> bindPartialRankTitle(binding, position)
            is ItemPartialRankBinding -> bindPartialRankItem(binding, position)
        }
    }

    private fun bindEmptyView(binding: ViewDataBinding) {
        (binding as EmptyViewBinding).apply {
            ivEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * 标题
     */
    private fun bindPartialRankTitle(binding: ItemPartialRankTitleBinding, position: Int) {
        val titleString = items[position] as TitleString
        // The name and score headers are fixed; only the index header varies by tag.
        binding.tvPartialRankTitleName.text = "业务员"
        binding.tvPartialRankTitleScore.text = "得分"

        // Visibility and gravity are reset on every bind, because a recycled holder may still
        // carry the hidden, centred state from a dailyTest or standardWorkingClothes title.
        binding.tvPartialRankTitleScoreIndex.visibility = View.VISIBLE
        binding.tvPartialRankTitleScore.gravity = Gravity.START

        // Maps the tag to the index header, such as the complaint-count label for complaint or the
        // average sign-rate label for receiptRate; any unknown tag gets the sign-count label.
        when (titleString.title) {
            "complaint" -> binding.tvPartialRankTitleScoreIndex.text = "客诉量"
            "contraband" -> binding.tvPartialRankTitleScoreIndex.text = "违禁品量"
            "realNameCollect" -> binding.tvPartialRankTitleScoreIndex.text = "未实名量"
            "bestSend" -> binding.tvPartialRankTitleScoreIndex.text = "订单量"
            "receiptRate" -> binding.tvPartialRankTitleScoreIndex.text = "平均签收率"
            "dailyTest","standardWorkingClothes" -> {
                binding.tvPartialRankTitleScoreIndex.visibility = View.GONE
                binding.tvPartialRankTitleScore.gravity = Gravity.CENTER
            }
            else -> binding.tvPartialRankTitleScoreIndex.text = "签收量"
        }
    }

    /**
     * 排名
     */
    @SuppressLint("SetTextI18n")
    private fun bindPartialRankItem(binding: ItemPartialRankBinding, position: Int) {
        val weightBexSiteOveral = items[position] as PartialRankBexSiteOveral

        binding.tvPartialRankName.text = weightBexSiteOveral.employeeName
        binding.tvPartialRankScore.text = weightBexSiteOveral.score.toString()

        // The bar shows indexs as a truncated percent of maxIndex: indexs 30 with maxIndex 120
        // gives 25. A zero maxIndex keeps the bar at 0 instead of dividing by zero.
        if (weightBexSiteOveral.maxIndex != 0.0) {
            binding.pbPartialRankScoreProgress.progress =
                (weightBexSiteOveral.indexs / weightBexSiteOveral.maxIndex * 100).toInt()
        } else {
            binding.pbPartialRankScoreProgress.progress = 0
        }

        // This resets the recycled state the same way as the title binding does.
        binding.tvPartialRankScoreIndex.visibility = View.VISIBLE
        binding.tvPartialRankScore.gravity = Gravity.START
        binding.pbPartialRankScoreProgress.visibility = View.VISIBLE

        // receiptRate multiplies the index by 100, so 0.9567 is passed to formatTwoDecimals as
        // 95.67 before the percent sign is added. Other visible tags drop the fraction, so 12.8
        // shows as 12.
        when (weightBexSiteOveral.partialRankTag) {
            "receiptRate" -> binding.tvPartialRankScoreIndex.text =
                NumberFormatUtils.formatTwoDecimals(weightBexSiteOveral.indexs * 100) + "%"
            "dailyTest", "standardWorkingClothes" -> {
                // These tags hide both the index text and the progress bar, matching their title
                // row.
                binding.tvPartialRankScoreIndex.visibility = View.GONE
                binding.tvPartialRankScore.gravity = Gravity.CENTER
                binding.pbPartialRankScoreProgress.visibility = View.GONE
            }
            else -> binding.tvPartialRankScoreIndex.text = weightBexSiteOveral.indexs.toLong().toString()
        }

        // Positions 1 to 3 get the icon; with a title at position 0, these are the first three
        // ranked rows. INVISIBLE rather than GONE keeps every row's layout aligned.
        if (position == 1 || position == 2 || position == 3) {
            binding.ivPartialRankIcon.visibility = View.VISIBLE
        } else {
            binding.ivPartialRankIcon.visibility = View.INVISIBLE
        }
    }

    /**
     * Replaces the list rather than appending to it; notifyDataSetChanged rebinds every visible
     * row, since no diff is computed.
     */
    fun setItems(lists: List<Any>) {
        items.clear()
        items.addAll(lists)
        notifyDataSetChanged()
    }
}
