/*
 * Shows the rows of a goods application being submitted, where each entry is either a MaterialVO
 * or a CreateGoodsApplyReasonEntity. setData copies the caller's entries into items and redraws.
 * getItemViewType picks a layout from the entry's runtime type and from whether a MaterialVO has
 * children, and createHolder inflates that layout. bindHolder then dispatches on the generated
 * binding class to one bind method per layout. A material with children gets a nested
 * SubmitGoodsApplySecondaryAdapter. A reason row writes typed text back onto the same entity
 * object the caller passed in, not onto a copy.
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
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.activity.manager.ActivityStack
import com.ixvoro.android.zcjb.application.BaseApplication
import com.ixvoro.android.zcjb.databinding.EmptyViewBinding
import com.ixvoro.android.zcjb.databinding.ItemSubmitGoodsApplyMixBinding
import com.ixvoro.android.zcjb.databinding.ItemSubmitGoodsApplyReasonBinding
import com.ixvoro.android.zcjb.databinding.ItemSubmitGoodsApplySingleBinding
import com.ixvoro.android.zcjb.model.bean.entity.CreateGoodsApplyReasonEntity
import com.ixvoro.android.zcjb.model.bean.response.MaterialVO
import com.ixvoro.android.zcjb.util.AppHelper
import com.ixvoro.android.zcjb.util.AppUtils
import com.ixvoro.android.zcjb.util.DebouncedClickListener
import com.ixvoro.android.zcjb.util.NumberFormatUtils
import com.ixvoro.android.zcjb.view.CenteredImageSpan
import com.ixvoro.android.zcjb.view.NoEmojiEditText
import com.ixvoro.android.zcjb.view.recyclerview.BindingHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * 物料分配Adapter
 */
class SubmitGoodsApplyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type ids only need to be distinct from each other inside this adapter.
     */
    companion object {
        private const val ITEM_EMPTY = 17
        private const val ITEM_SUBMIT_SINGLE = 18
        private const val ITEM_SUBMIT_MIX = 19
        private const val ITEM_SUBMIT_REASON = 20
        /**
         * Extra key that carries the full image URL to ShowBigPictureActivity; that activity must
         * read the same key.
         */
        private const val KEY_SHOW_BIG_PICTURE = "show_big_picture"
    }

    /**
     * Holds only MaterialVO and CreateGoodsApplyReasonEntity objects; any other type fails the
     * MaterialVO cast in getItemViewType with a ClassCastException.
     */
    private val items = mutableListOf<Any>()


    /**
     * The cast holds because createHolder returns a BindingHolder for every view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHolder(holder as BindingHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        createHolder(parent, viewType)

    /**
     * The reason check must come before the MaterialVO cast, or reason entries would throw. For
     * example, a MaterialVO whose children is null or [] becomes a single row, while one with two
     * children becomes a mix row.
     */
    override fun getItemViewType(position: Int): Int {
        val itemViewType = when {
            items.size == 0 -> ITEM_EMPTY
            items[position] is CreateGoodsApplyReasonEntity -> ITEM_SUBMIT_REASON
            (items[position] as MaterialVO).children.isNullOrEmpty() -> ITEM_SUBMIT_SINGLE
            else -> ITEM_SUBMIT_MIX
        }
        return itemViewType
    }

    /**
     * An empty list yields zero rows, so no position is ever bound.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * 创建Holder
     */
    fun createHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        // Any unknown view type falls back to the empty layout rather than throwing.
        return when (viewType) {
            //物料分配 ITEM
            ITEM_SUBMIT_SINGLE -> {
                BindingHolder.create(parent, R.layout.item_submit_goods_apply_single)
            }

            //物料分配 次物料
            ITEM_SUBMIT_MIX -> {
                BindingHolder.create(parent, R.layout.item_submit_goods_apply_mix)
            }

            //物料独立申请 reason
            ITEM_SUBMIT_REASON -> {
                BindingHolder.create(parent, R.layout.item_submit_goods_apply_reason)
            }

            //空布局
            ITEM_EMPTY -> {
                BindingHolder.create(parent, R.layout.empty_view)
            }

            else -> {
                BindingHolder.create(parent, R.layout.empty_view)
            }
        }
    }

    /**
     * 绑定Holder
     */
    fun bindHolder(holder: BindingHolder, position: Int) {
        // Dispatch follows the binding class of the inflated layout, so a holder is always filled
        // by the bind method matching what createHolder inflated.
        val binding = holder.binding
        when (binding) {
            //空布局
            is EmptyViewBinding -> {
                bindEmptyView(binding)
            }

            //物料分配 item
            is ItemSubmitGoodsApplySingleBinding -> {
                // Fills image, plain name, code, quantity and price. The price reads ￥, then
                // formatTwoDecimals(salePrice), then a slash and the unit name; a null
                // materialPrice drops the number, giving for example ￥/box.
                bindSingleItem(binding, position)
            }

            //物料分配 次物料
            is ItemSubmitGoodsApplyMixBinding -> {
                // Same fields as a single row, but the name carries the primary-material icon and
                // the children are listed in a nested list.
                bindMixItem(binding, position)
            }

            //reason
            is ItemSubmitGoodsApplyReasonBinding -> {
                bindReasonItem(binding, position)
            }
        }
    }


    /**
     * 绑定空布局
     */
    private fun bindEmptyView(binding: ViewDataBinding) {
        val emptyBinding = binding as EmptyViewBinding
        emptyBinding.ivEmpty.visibility = View.VISIBLE
    }

    /**
     * 绑定item
     */
    @SuppressLint("SetTextI18n")
    private fun bindSingleItem(binding: ItemSubmitGoodsApplySingleBinding, position: Int) {
        //绑定图片
        Glide.with(BaseApplication.getAppContext()).load(
            AppHelper.toXhServerUrl((items[position] as MaterialVO).attachment)
        ).apply(
            RequestOptions().placeholder(R.drawable.ic_default_load_img).error(
                R.drawable.ic_default_load_img
            )
        ).into(binding.ivSubmitGoodsApplyImage)
        //主物料名称
        binding.tvSubmitGoodsApplyName.text = (items[position] as MaterialVO).materialName
        //物料编码
        binding.tvSubmitGoodsApplyCode.text = "物料编号 ${(items[position] as MaterialVO).materialCode}"
        //金额
        binding.tvSubmitGoodsApplyPrice.text =
            "\uFFE5${(items[position] as MaterialVO).materialPrice?.let { NumberFormatUtils.formatTwoDecimals(it.salePrice) }.orEmpty()}/${(items[position] as MaterialVO).measureUnitName}"
        //购买数量
        binding.tvSubmitGoodsApplyCount.text = (items[position] as MaterialVO).purchaseLocalChoose.toString()
        //查看大图
        binding.ivSubmitGoodsApplyImage.setOnClickListener(object : DebouncedClickListener() {
            // The position is captured at bind time; the URL is looked up again from items when
            // the click happens.
            override fun onSingleClick(view: View?) {
                val bundle = Bundle()
                // Built through toXhServerUrl exactly as for the Glide load, so the viewer opens
                // the same image as the thumbnail.
                val bigPicture = AppHelper.toXhServerUrl((items[position] as MaterialVO).attachment)
                bundle.putString(KEY_SHOW_BIG_PICTURE, bigPicture)
                ActivityStack.jump().setTarget(ShowBigPictureActivity::class.java).setExtras(bundle).start()
            }
        })
    }

    /**
     * 主物料带次物料绑定
     */
    @SuppressLint("SetTextI18n")
    private fun bindMixItem(binding: ItemSubmitGoodsApplyMixBinding, position: Int) {
        //绑定图片
        Glide.with(BaseApplication.getAppContext()).load(
            AppHelper.toXhServerUrl((items[position] as MaterialVO).attachment)
        ).apply(
            RequestOptions().placeholder(R.drawable.ic_default_load_img).error(
                R.drawable.ic_default_load_img
            )
        ).into(binding.ivSubmitGoodsApplyImage)
        //主物料名称
        binding.tvSubmitGoodsApplyName.text =
            createNameSpan((items[position] as MaterialVO).materialName)
        //物料编码
        binding.tvSubmitGoodsApplyCode.text = "物料编号 ${(items[position] as MaterialVO).materialCode}"
        //购买数量
        binding.tvSubmitGoodsApplyCount.text = (items[position] as MaterialVO).purchaseLocalChoose.toString()
        //金额
        binding.tvSubmitGoodsApplyPrice.text =
            "\uFFE5${(items[position] as MaterialVO).materialPrice?.let { NumberFormatUtils.formatTwoDecimals(it.salePrice) }.orEmpty()}/${(items[position] as MaterialVO).measureUnitName}"
        //查看大图
        binding.ivSubmitGoodsApplyImage.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(view: View?) {
                val bundle = Bundle()
                val bigPicture = AppHelper.toXhServerUrl((items[position] as MaterialVO).attachment)
                bundle.putString(KEY_SHOW_BIG_PICTURE, bigPicture)
                ActivityStack.jump().setTarget(ShowBigPictureActivity::class.java).setExtras(bundle).start()
            }
        })

        //次物料适配器设置
        val data = mutableListOf<MaterialVO>()
        // A new adapter and layout manager are made on every bind, so a recycled holder never
        // keeps the previous row's children.
        val adapter = SubmitGoodsApplySecondaryAdapter()
        val rvList = binding.rvSubmitGoodsApplySecondaryMaterial
        // RecyclerView lays out nothing until it has a layout manager, so this must be set before
        // the data arrives.
        rvList.layoutManager = LinearLayoutManager(BaseApplication.getAppContext())
        rvList.adapter = adapter
        data.clear()
        (items[position] as MaterialVO).children?.let { data.addAll(it) }
        //设置数据
        adapter.setData(data)
    }


    /**
     * 创建SpanNameSpan
     */
    private fun createNameSpan(content: String?): SpannableString {
        //名称拼接
        val spannableString = SpannableString("  $content")
        // The name gets two leading spaces; the span below replaces the first space with the icon,
        // and the second space stays as a gap. For example, "Bolt" becomes "  Bolt" with the icon
        // over index 0 up to 1.
        val drawable: Drawable? = ContextCompat.getDrawable(
            BaseApplication.getAppContext(),
            R.drawable.icon_create_goods_apply_primary
        )
        // The !! on the next line is what throws NullPointerException if the drawable cannot be
        // loaded.
        assert(drawable != null)
        // A drawable starts with empty bounds, and the image span draws within its bounds, so
        // without this the icon would not show.
        drawable!!.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // Replace init letters with the image
        spannableString.setSpan(CenteredImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * 绑定独立申请原因
     */
    private fun bindReasonItem(binding: ItemSubmitGoodsApplyReasonBinding, position: Int) {
        //监听数据
        binding.etApplyGoodsReason.setMaxLength(50)
        // The listener is registered again on each bind and writes into the entity at the bound
        // position, so reasons live in items and not in the view.
        binding.etApplyGoodsReason.setOnNoEmojiResultListener(object :
            NoEmojiEditText.OnNoEmojiResultListener {
            // A null value leaves the entity's reason unchanged.
            override fun onResult(value: String?) {
                value?.apply {
                    // A length of 50 equals the cap set just above, so the toast shows once the
                    // limit is reached.
                    if (length == 50) AppUtils.showToast("上限50个字")
                    (items[position] as CreateGoodsApplyReasonEntity).reason = value
                }
            }
        })
    }


    /**
     * 设置数据
     */
    fun setData(lists: MutableList<Any>) {
        // The entries are copied, so later changes to the caller's list appear only after another
        // setData call. notifyDataSetChanged rebinds every row, which also rebuilds the nested
        // adapters.
        items.clear()
        items.addAll(lists)
        notifyDataSetChanged()
    }
}
