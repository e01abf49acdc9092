/*
 * Lists the secondary materials of one primary material inside a mix row of
 * SubmitGoodsApplyAdapter. setData copies the given list and redraws. Every row uses one layout,
 * and bindItem fills the image, the name with the secondary icon, the code, quantity and price.
 * Only the last row also shows the purchase condition. Tapping an image opens
 * ShowBigPictureActivity with the same URL that the thumbnail loads.
 */
package com.ixvoro.android.zcjb.activity.goodsApply

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.activity.manager.ActivityStack
import com.ixvoro.android.zcjb.application.BaseApplication
import com.ixvoro.android.zcjb.databinding.ItemSubmitGoodsApplySecondaryBinding
import com.ixvoro.android.zcjb.model.bean.response.MaterialVO
import com.ixvoro.android.zcjb.util.AppHelper
import com.ixvoro.android.zcjb.util.DebouncedClickListener
import com.ixvoro.android.zcjb.util.NumberFormatUtils
import com.ixvoro.android.zcjb.view.CenteredImageSpan
import com.ixvoro.android.zcjb.view.recyclerview.BindingHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * 物料主物料带次物料申请提交的副物料
 */
class SubmitGoodsApplySecondaryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * There is one view type; the key must match what ShowBigPictureActivity reads.
     */
    companion object {
        private const val ITEM_SUBMIT_SINGLE = 18
        private const val KEY_SHOW_BIG_PICTURE = "show_big_picture"
    }

    /**
     * Filled only through setData, in the order given by the parent material's children.
     */
    private val items = mutableListOf<MaterialVO>()


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHolder(holder as BindingHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        createHolder(parent, viewType)

    /**
     * Every row reports the same type, so createHolder inflates the secondary layout on both of
     * its branches.
     */
    override fun getItemViewType(position: Int) = ITEM_SUBMIT_SINGLE

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * 创建Holder
     */
    fun createHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val holder = when (viewType) {
            ITEM_SUBMIT_SINGLE -> {
                BindingHolder.create(parent, R.layout.item_submit_goods_apply_secondary)
            }

            else -> BindingHolder.create(parent, R.layout.item_submit_goods_apply_secondary)
        }
        return holder
    }

    /**
     * 绑定Holder
     */
    fun bindHolder(holder: BindingHolder, position: Int) {
        val binding = holder.binding
        // Any other binding type is left unbound.
        if (binding is ItemSubmitGoodsApplySecondaryBinding) {
            bindItem(binding, position)
        }
    }


    /**
     * 绑定次物料副物料
     */
    @SuppressLint("SetTextI18n")
    private fun bindItem(binding: ItemSubmitGoodsApplySecondaryBinding, position: Int) {
        //绑定图片
        Glide.with(BaseApplication.getAppContext()).load(
            AppHelper.toXhServerUrl(items[position].attachment)
        ).apply(
            RequestOptions().placeholder(R.drawable.ic_default_load_img).error(
                R.drawable.ic_default_load_img
            )
        ).into(binding.ivSubmitGoodsApplyImage)
        //物料名称
        binding.tvSubmitGoodsApplyName.text = createNameSpan(items[position].materialName)
        //物料编码
        binding.tvSubmitGoodsApplyCode.text = "物料编号 ${items[position].materialCode}"
        //购买数量
        binding.tvSubmitGoodsApplyCount.text = items[position].purchaseLocalChoose.toString()
        //金额
        binding.tvSubmitGoodsApplyPrice.text = "\uFFE5${(items[position]).materialPrice?.let { NumberFormatUtils.formatTwoDecimals(it.salePrice) } ?: ""}/${(items[position]).measureUnitName}"

        //购买条件
        if (items.size - 1 == position) {
            // Only the last row shows the purchase condition; for three children that is position
            // 2. The else branch must hide it, since a recycled last-row view would otherwise keep
            // it visible.
            binding.tvSubmitGoodsApplyBuyTips.apply {
                visibility = View.VISIBLE
                // Built from the last child's fields: allocationRati true gives "=", false gives
                // "≥". For example, false with auxiliaryRatio 30 reads 辅料数量之和/主料数量≥30%.
                text = "购买条件：辅料数量之和/主料数量${if(items[position].allocationRati) "=" else "≥"}${items[position].auxiliaryRatio}%"
            }
        } else binding.tvSubmitGoodsApplyBuyTips.visibility = View.GONE

        //查看大图
        binding.ivSubmitGoodsApplyImage.setOnClickListener(object : DebouncedClickListener() {
            // Looks up items[position] when clicked, using the position captured at bind.
            override fun onSingleClick(view: View?) {
                val bundle = Bundle()
                val bigPicture = AppHelper.toXhServerUrl(items[position].attachment)
                bundle.putString(KEY_SHOW_BIG_PICTURE, bigPicture)
                ActivityStack.jump().setTarget(ShowBigPictureActivity::class.java).setExtras(bundle).start()
            }
        })

    }


    /**
     * 创建SpanNameSpan
     */
    private fun createNameSpan(content: String?): SpannableString {
        //名称拼接
        val spannableString = SpannableString("  $content")
        // Works as the parent adapter's name span does, but with the secondary-material icon over
        // the first of two leading spaces.
        val drawable: Drawable? = ContextCompat.getDrawable(
            BaseApplication.getAppContext(),
            R.drawable.icon_create_goods_apply_secondary
        )
        assert(drawable != null)
        // Bounds must be set, or the span draws the icon at zero size.
        drawable!!.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // Replace init letters with the image
        spannableString.setSpan(CenteredImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * 设置数据
     */
    fun setData(lists: MutableList<MaterialVO>) {
        // Replaces the whole list and rebinds every row, so the purchase condition moves to the
        // new last row.
        items.clear()
        items.addAll(lists)
        notifyDataSetChanged()
    }


}
