/*
 * Feeds a RecyclerView of comprehensive-rank content from one mixed list in which each entry picks
 * its own row layout. getItemViewType turns an entry into a view type, createBindingHolder
 * inflates the layout for that type, and bindViewHolder dispatches on the resulting binding class
 * to a bind method that reads the entry at the same position. Int entries name their row type
 * directly, while response beans become ranking rows, top-and-after rows or section titles. The
 * two button rows forward clicks to listeners the host sets, and setItems replaces the whole list
 * at once.
 */
package com.ixvoro.android.zcjb.activity.performance.comprehensiveRank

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
import com.ixvoro.android.zcjb.util.DebouncedClickListener
import com.ixvoro.android.zcjb.util.NumberFormatUtils
import com.ixvoro.android.zcjb.view.recyclerview.BindingHolder

class ComprehensiveRankAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both listeners start null and may be set at any time; a click with no listener set does
     * nothing, and the listener is read when the click happens, not when the row is bound.
     */
    private var rankButtonListener:RankButtonListener ?= null
    private var hideButtonListener:HideButtonListener ?= null

    /**
     * Holds Int entries and response beans side by side; each entry's type decides its row, and
     * the order of this list is the on-screen order.
     */
    private val items: ArrayList<Any> = ArrayList()
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createBindingHolder returns a BindingHolder for every view type.
        bindViewHolder(holder as BindingHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createBindingHolder(parent, viewType)
    }

    fun setRankButtonListener(buttonListener:RankButtonListener ?){
        rankButtonListener=buttonListener
    }
    fun setHideButtonListener(listener:HideButtonListener ?){
        hideButtonListener=listener
    }

    // Int items carry their own view type
    override fun getItemViewType(position: Int): Int {
        if (items[position] is Int) {
            return items[position] as Int
        } else if (items[position] is ComprehensiveRankBexClerkOverall) {
            // Bean entries map to fixed types that createBindingHolder knows: ranking beans 19,
            // top-and-after beans 23, title strings 22.
            return 19
        } else if (items.size == 0) {
            return 17
        } else if (items[position] is ComprehensiveRankTop) {
            return 23
        } else if (items[position] is TitleString) {
            return 22
        }
        // Any other entry gets RecyclerView's default type 0, which createBindingHolder turns into
        // the empty view.
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun createBindingHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        // Types 18, 21 and 24 inflate layouts that bindViewHolder has no branch for, so they show
        // exactly as inflated; an Int entry of 24, for example, shows the top-after divider
        // layout.
        return when (viewType) {
            17 -> BindingHolder.create(parent, R.layout.empty_view)
            18 -> BindingHolder.create(parent, R.layout.item_comprehensive_rank_title)
            19 -> BindingHolder.create(parent, R.layout.item_comprehensive_rank)
            20 -> BindingHolder.create(parent, R.layout.item_comprehensive_rank_button)
            21 -> BindingHolder.create(parent, R.layout.item_comprehensive_top_after_big_title)
            22 -> BindingHolder.create(parent, R.layout.item_comprehensive_top_after_title)
            23 -> BindingHolder.create(parent, R.layout.item_comprehensive_top_after)
            24 -> BindingHolder.create(parent, R.layout.item_comprehensive_top_after_divider)
            25 -> BindingHolder.create(parent, R.layout.item_comprehensive_rank_button_hide)
            else -> BindingHolder.create(parent, R.layout.empty_view)
        }
    }

    fun bindViewHolder(holder: BindingHolder, position: Int) {
        // Dispatches on the binding class rather than the view type, so an empty_view holder from
        // the else branch is bound the same way as type 17.
        if (holder.binding is EmptyViewBinding) {
            bindEmptyView(holder.binding)
        } else if (holder.binding is ItemComprehensiveRankBinding) {
            bindRankItem(holder.binding, position)
        } else if (holder.binding is ItemComprehensiveTopAfterTitleBinding) {
            bindTopAfterTitle(holder.binding, position)
        } else if (holder.binding is ItemComprehensiveTopAfterBinding) {
            bindTopAfter(holder.binding, position)
        } else if (holder.binding is ItemComprehensiveRankButtonBinding) {
            bindRankButton(holder.binding)
        }else if (holder.binding is ItemComprehensiveRankButtonHideBinding) {
            bindHideButton(holder.binding)
        }
    }

    /**
     * A new listener is set on each bind, replacing the one left from the holder's previous
     * position; clicks arrive through onSingleClick.
     */
    private fun bindHideButton(binding: ViewDataBinding) {
        (binding as ItemComprehensiveRankButtonHideBinding).hideButton.setOnClickListener(object :DebouncedClickListener(){
            override fun onSingleClick(view: View) {
                hideButtonListener?.onClick()
            }
        })
    }

    /**
     * Same pattern as bindHideButton, but forwards to rankButtonListener.
     */
    private fun bindRankButton(binding: ViewDataBinding) {
        (binding as ItemComprehensiveRankButtonBinding).button.setOnClickListener(object :DebouncedClickListener(){
            override fun onSingleClick(view: View) {
                rankButtonListener?.onClick()
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun bindTopAfter(binding: ViewDataBinding, position: Int) {
        // The cast relies on getItemViewType having given this bean type 23.
        val comprehensiveRankTop = items[position] as ComprehensiveRankTop
        with(binding as ItemComprehensiveTopAfterBinding) {
            tvComprehensiveTopAfterName.text = comprehensiveRankTop.employeeName
            // Concatenating with an empty string shows the score through its toString.
            tvComprehensiveTopAfterScore.text = "" + comprehensiveRankTop.score
            if (comprehensiveRankTop.isTopOrAfterTag) {
                icon.setImageResource(R.drawable.icon_medal)
            } else {
                icon.setImageResource(R.drawable.icon_loser)
            }
            // For this tag, indexs is a fraction shown as a percentage, for example 0.9512 becomes
            // "95.12%". A null indexs shows "- %".
            if ("准点签收率" == comprehensiveRankTop.topAndAfterTag) {
                val indexs = comprehensiveRankTop.indexs
                tvComprehensiveTopAfterScoreIndex.text = if (indexs != null) {
                    NumberFormatUtils.formatTwoDecimals(indexs * 100) + "%"
                } else {
                    "- %"
                }
            } else {
                // For any other tag, indexs is a count cut to a whole number, so 12.7 shows as "12
                // 件"; null and exactly 0.0 both show "- 件".
                tvComprehensiveTopAfterScoreIndex.text = if (comprehensiveRankTop.indexs != null && comprehensiveRankTop.indexs != 0.0) {
                    (comprehensiveRankTop.indexs!!.toLong()).toString() + " 件"
                } else {
                    "- 件"
                }
            }
        }
    }

    private fun bindTopAfterTitle(binding: ViewDataBinding, position: Int) {
        with(binding as ItemComprehensiveTopAfterTitleBinding) {
            titleText.text = (items[position] as TitleString).title
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindRankItem(binding: ViewDataBinding, position: Int) {
        val comprehensiveRankBexClerkOverall = items[position] as ComprehensiveRankBexClerkOverall
        with(binding as ItemComprehensiveRankBinding) {
            tvComprehensiveRankName.text = comprehensiveRankBexClerkOverall.employeeName
            val starLevel = comprehensiveRankBexClerkOverall.starLevel
            // Holders are recycled, so stars left from a previous row are cleared first; a
            // starLevel of 3 then adds three star images, and 0 or less adds none.
            starLayout.removeAllViews()
            for (i in 0 until starLevel) {
                val imageView = ImageView(binding.root.context)
                imageView.setImageResource(R.drawable.icon_xingxing)
                starLayout.addView(imageView)
            }
            tvComprehensiveRankRank.text = "" + comprehensiveRankBexClerkOverall.rankInBest
            tvComprehensiveRankScore.text = "" + comprehensiveRankBexClerkOverall.score
            // Progress is 0 when maxScore is 0.0 to avoid dividing by zero. For example, a score of 45
            // against 60 sets progress to 75.
            if (comprehensiveRankBexClerkOverall.maxScore != 0.0) {
                // toInt truncates, so a score of 2 against 3 gives 66 rather than 67.
                pbComprehensiveRankScoreProgress.progress = (comprehensiveRankBexClerkOverall.score / comprehensiveRankBexClerkOverall.maxScore * 100).toInt()
            } else {
                pbComprehensiveRankScoreProgress.progress = 0
            }
        }
    }

    private fun bindEmptyView(binding: ViewDataBinding) {
        (binding as EmptyViewBinding).ivEmpty.visibility = View.VISIBLE
    }

    fun setItems(lists: List<Any>) {
        // Clearing and then copying keeps the adapter's own list, so later changes to the caller's
        // list don't show until setItems is called again; notifyDataSetChanged then rebinds every
        // row.
        items.clear()
        items.addAll(lists)
        notifyDataSetChanged()
    }

    /**
     * Both callbacks carry no data; the host decides what a click on that button means.
     */
    interface RankButtonListener{
        fun onClick()
    }

    interface HideButtonListener{
        fun onClick()
    }
}
