/*
 * Shows one mixed list for the overall ranking: ranked clerks with stars and a score bar, top and
 * bottom performers with a medal or loser icon, section titles, and buttons. The caller fills the
 * list through setItems with data objects and plain Int markers. getItemViewType turns each entry
 * into a view type, onCreateViewHolder maps that type to a layout, and onBindViewHolder picks a
 * bind method from the generated binding class. Button clicks go to the two optional listeners,
 * which the host sets.
 */
package com.ixvoro.android.zcjb.view.performance.comprehensiveRank

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.databinding.EmptyViewBinding
import com.ixvoro.android.zcjb.databinding.ItemComprehensiveRankBinding
import com.ixvoro.android.zcjb.databinding.ItemComprehensiveRankButtonBinding
import com.ixvoro.android.zcjb.databinding.ItemComprehensiveRankButtonHideBinding
import com.ixvoro.android.zcjb.databinding.ItemComprehensiveTopAfterBinding
import com.ixvoro.android.zcjb.databinding.ItemComprehensiveTopAfterTitleBinding
import com.ixvoro.android.zcjb.model.bean.response.ComprehensiveRankBexClerkOverall
import com.ixvoro.android.zcjb.model.bean.response.ComprehensiveRankTop
import com.ixvoro.android.zcjb.model.bean.response.TitleString
import com.ixvoro.android.zcjb.util.AmountUtils
import com.ixvoro.android.zcjb.util.DebouncedClickListener
import com.ixvoro.android.zcjb.view.widget.recyclerview.BindingHolder

class ComprehensiveRankAdapter : RecyclerView.Adapter<BindingHolder>() {

    /**
     * Holds ComprehensiveRankBexClerkOverall, ComprehensiveRankTop and TitleString objects, plus
     * Int entries that are view-type constants for rows that carry no data of their own.
     */
    private val items: MutableList<Any> = ArrayList()
    /**
     * May stay null, in which case a click on the button row does nothing.
     */
    private var buttonListener: ButtonClickListener? = null

    private var hideButtonListener: HideButtonClickListener? = null

    interface ButtonClickListener {
        fun onButtonClick()
    }


    interface HideButtonClickListener {
        fun onHideButtonClick()
    }

    fun setButtonListener(buttonListener: ButtonClickListener?) {
        this.buttonListener = buttonListener
    }

    fun setHideButtonListener(hideButtonListener: HideButtonClickListener?) {
        this.hideButtonListener = hideButtonListener
    }

    /**
     * Constants 17 to 25 act as view types, and the same values are placed in items as Int
     * markers.
     */
    companion object {
        const val EMPTY_VIEW = 17

        const val ITEM_COMPREHENSIVE_RANK_TITLE = 18

        const val ITEM_COMPREHENSIVE_RANK = 19

        const val ITEM_COMPREHENSIVE_RANK_BUTTON = 20

        const val ITEM_COMPREHENSIVE_TOP_AFTER_BIG_TITLE = 21

        const val ITEM_COMPREHENSIVE_TOP_AFTER_TITLE = 22

        const val ITEM_COMPREHENSIVE_TOP_AFTER = 23

        const val ITEM_COMPREHENSIVE_TOP_AFTER_DIVIDER = 24

        const val ITEM_COMPREHENSIVE_RANK_BUTTON_HIDE = 25
    }

    /**
     * The checks run in order. For example, an Int 20 gives ITEM_COMPREHENSIVE_RANK_BUTTON, and a
     * ComprehensiveRankTop gives ITEM_COMPREHENSIVE_TOP_AFTER. Any other object falls to super,
     * which returns 0, and onCreateViewHolder turns that into the empty view.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            // an Int item is itself the view type
            items[position] is Int -> {
                items[position] as Int
            }
            items[position] is ComprehensiveRankBexClerkOverall -> ITEM_COMPREHENSIVE_RANK
            items.size == 0 -> EMPTY_VIEW
            items[position] is ComprehensiveRankTop -> ITEM_COMPREHENSIVE_TOP_AFTER
            items[position] is TitleString -> ITEM_COMPREHENSIVE_TOP_AFTER_TITLE
            else -> super.getItemViewType(position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Each view type has its own layout, and an unknown type also falls back to empty_view.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingHolder {
        return when (viewType) {
            EMPTY_VIEW -> BindingHolder.create(parent, R.layout.empty_view)
            ITEM_COMPREHENSIVE_RANK_TITLE -> BindingHolder.create(
                parent,
                R.layout.item_comprehensive_rank_title
            )
            ITEM_COMPREHENSIVE_RANK -> BindingHolder.create(parent, R.layout.item_comprehensive_rank)
            ITEM_COMPREHENSIVE_RANK_BUTTON -> BindingHolder.create(
                parent,
                R.layout.item_comprehensive_rank_button
            )
            ITEM_COMPREHENSIVE_TOP_AFTER_BIG_TITLE -> BindingHolder.create(
                parent,
                R.layout.item_comprehensive_top_after_big_title
            )
            ITEM_COMPREHENSIVE_TOP_AFTER_TITLE -> BindingHolder.create(
                parent,
                R.layout.item_comprehensive_top_after_title
            )
            ITEM_COMPREHENSIVE_TOP_AFTER -> BindingHolder.create(
                parent,
                R.layout.item_comprehensive_top_after
            )
            ITEM_COMPREHENSIVE_TOP_AFTER_DIVIDER -> BindingHolder.create(
                parent,
                R.layout.item_comprehensive_top_after_divider
            )
            ITEM_COMPREHENSIVE_RANK_BUTTON_HIDE -> BindingHolder.create(
                parent,
                R.layout.item_comprehensive_rank_button_hide
            )
            else -> BindingHolder.create(parent, R.layout.empty_view)
        }
    }

    /**
     * Dispatches on the binding class, not the view type. Layouts with no branch here, such as the
     * rank title, the big title and the divider, are shown as inflated with nothing bound.
     */
    override fun onBindViewHolder(
        holder: BindingHolder,
        position: Int
    ) {
        val binding = holder.binding
        when (binding) {
            is EmptyViewBinding -> bindEmptyView(binding)
            is ItemComprehensiveRankBinding -> bindRank(binding, position)
            is ItemComprehensiveTopAfterTitleBinding -> bindTopAfterTitle(binding, position)
            is ItemComprehensiveTopAfterBinding -> bindTopAfter(binding, position)
            is ItemComprehensiveRankButtonBinding -> bindButton(binding)
            is ItemComprehensiveRankButtonHideBinding -> bindHideButton(binding)
        }
    }

    /**
     * The listener is set on every bind, so a recycled holder always forwards to the current
     * hideButtonListener, which is read at click time.
     */
    private fun bindHideButton(binding: ViewDataBinding?) {
        (binding as ItemComprehensiveRankButtonHideBinding).button.setOnClickListener(object : DebouncedClickListener() {

            override fun onDebouncedClick(view: View) {
                hideButtonListener?.onHideButtonClick()
            }
        })
    }


    private fun bindButton(binding: ViewDataBinding?) {
        (binding as ItemComprehensiveRankButtonBinding).button.setOnClickListener(object : DebouncedClickListener() {

            override fun onDebouncedClick(view: View) {
                buttonListener?.onButtonClick()
            }
        })
    }

    /**
     * isTopOrAfterTag chooses between the medal and loser icons. The index line depends on
     * topAndAfterTag.
     */
    @SuppressLint("SetTextI18n")
    private fun bindTopAfter(
        binding: ViewDataBinding?,
        position: Int
    ) {
        val item = items[position] as ComprehensiveRankTop
        val binding = (binding as ItemComprehensiveTopAfterBinding)
        binding.tvComprehensiveTopAfterName.text = item.employeeName
        binding.tvComprehensiveTopAfterScore.text = item.score.toString() + ""
        if (item.isTopOrAfterTag) {
            binding.icon.setImageResource(R.drawable.icon_medal)
        } else {
            binding.icon.setImageResource(R.drawable.icon_loser)
        }
        // For this tag, indexs is a ratio shown as a percent (0.953 gives format(95.3) + "%"), and
        // a null indexs shows "- %".
        if ("准点签收率" == item.topAndAfterTag) {
            binding.tvComprehensiveTopAfterScoreIndex.text =
                if (item.indexs != null) "${AmountUtils.format(item.indexs!! * 100)}%" else "- %"
        } else {
            // Other tags treat indexs as a count truncated to a whole number: 12.7 shows "12 件",
            // while 0 or null shows "- 件".
            binding.tvComprehensiveTopAfterScoreIndex.text =
                if (item.indexs != null && item.indexs != 0.toDouble()) "${item.indexs!!.toLong()} 件" else "- 件"
        }
    }

    private fun bindTopAfterTitle(
        binding: ViewDataBinding?,
        position: Int
    ) {
        (binding as ItemComprehensiveTopAfterTitleBinding).tvComprehensiveTopAfterTitleName.text =
            (items[position] as TitleString).title
    }

    /**
     * Draws starLevel star icons. A starLevel of 0 or less draws none.
     */
    @SuppressLint("SetTextI18n")
    private fun bindRank(
        binding: ViewDataBinding?,
        position: Int
    ) {
        val comprehensiveRankBestClerk = items[position] as ComprehensiveRankBexClerkOverall
        val binding = (binding as ItemComprehensiveRankBinding)
        binding.tvComprehensiveRankName.text = comprehensiveRankBestClerk.employeeName
        val start = comprehensiveRankBestClerk.starLevel
        // Holders are recycled, so stars from an earlier item must be cleared before new ones are
        // added.
        binding.starLayout.removeAllViews()
        for (element in 0 until start) {
            val img = ImageView(binding.root.context)
            img.setImageResource(R.drawable.icon_xingxing)
            binding.starLayout.addView(img)
        }
        binding.tvComprehensiveRankRank.text = "${comprehensiveRankBestClerk.rankInBest}"
        binding.tvComprehensiveRankScore.text = "${comprehensiveRankBestClerk.score}"
        // Progress is 0 when maxScore is 0, avoiding the division by zero. For example, score 45
        // with maxScore 60 gives progress 75, truncated.
        if (comprehensiveRankBestClerk.maxScore != 0.toDouble()) {
            binding.pbComprehensiveRankScoreProgress.progress =
                (comprehensiveRankBestClerk.score / comprehensiveRankBestClerk.maxScore * 100).toInt()
        } else {
            binding.pbComprehensiveRankScoreProgress.progress = 0
        }
    }

    private fun bindEmptyView(binding: ViewDataBinding?) {
        binding as EmptyViewBinding
        binding.ivEmpty.visibility = View.VISIBLE
    }

    /**
     * Replaces the whole list and redraws every row. The caller's list is copied into items, so
     * later changes to it do not affect the adapter.
     */
    fun setItems(lists: List<Any>) {
        this.items.clear()
        this.items.addAll(lists)
        notifyDataSetChanged()
    }
}
