/*
 * Shows the material lines of an apply detail in a RecyclerView, or a single empty placeholder row
 * when there are none. setMaterials copies in the list and refreshes the view, and setStatus
 * chooses which amount each row shows. getItemViewType and getItemCount decide between one empty
 * row and one row per material. createBindingHolder then inflates the matching layout, and
 * bindHolder fills it by checking the binding's class. setStatus triggers no refresh, so it must
 * be called before setMaterials for the rows to use the new status.
 */
package com.ixvoro.android.zcjb.activity.goodsApply.applyDetail

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.activity.goodsApply.ShowBigPictureActivity
import com.ixvoro.android.zcjb.activity.manager.ActivityStack
import com.ixvoro.android.zcjb.application.BaseApplication
import com.ixvoro.android.zcjb.databinding.EmptyViewBinding
import com.ixvoro.android.zcjb.databinding.ItemGoodsApplyDetailBinding
import com.ixvoro.android.zcjb.model.bean.response.MaterialApplyDetailVOS
import com.ixvoro.android.zcjb.util.AppHelper
import com.ixvoro.android.zcjb.util.DebouncedClickListener
import com.ixvoro.android.zcjb.util.NumberFormatUtils
import com.ixvoro.android.zcjb.view.CenteredImageSpan
import com.ixvoro.android.zcjb.view.recyclerview.BindingHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class GoodsApplyDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * View type ids returned by getItemViewType; only their being distinct matters.
         */
        const val ITEM_TYPE_CONTENT = 18
        const val ITEM_TYPE_EMPTY = 19
    }

    /**
     * Owned copy of the caller's list, replaced wholesale by setMaterials.
     */
    private val materials = mutableListOf<MaterialApplyDetailVOS>()

    /**
     * Compared only with "SUBMITTED"; any other value, including the initial empty one, shows the
     * checked amount.
     */
    private var status = ""

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because every holder comes from createBindingHolder.
        bindHolder(holder as BindingHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createBindingHolder(parent, viewType)
    }

    override fun getItemViewType(position: Int): Int {
        // With no materials the single placeholder position reports the empty type.
        return if (materials.size == 0) ITEM_TYPE_EMPTY else ITEM_TYPE_CONTENT
    }

    override fun getItemCount(): Int {
        // An empty list still yields one row, so the placeholder shows: 0 materials gives 1 row, 3
        // materials give 3.
        return if (materials.size == 0) 1 else materials.size
    }

    fun createBindingHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        return when (viewType) {
            ITEM_TYPE_CONTENT -> {
                BindingHolder.create(parent, R.layout.item_goods_apply_detail)
            }
            ITEM_TYPE_EMPTY -> {
                BindingHolder.create(parent, R.layout.empty_view)
            }
            else -> {
                // Unknown view types fall back to the placeholder layout.
                BindingHolder.create(parent, R.layout.empty_view)
            }
        }
    }

    fun bindHolder(holder: BindingHolder, position: Int) {
        // Bindings of any other class are left unbound.
        when (val binding = holder.binding) {
            is ItemGoodsApplyDetailBinding -> {
                bindItem(binding, position)
            }

            is EmptyViewBinding -> {
                bindEmptyView(binding)
            }
        }
    }

    private fun bindEmptyView(emptyViewBinding: EmptyViewBinding) {
        val emptyImage = emptyViewBinding.ivEmpty
        emptyImage.visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    private fun bindItem(itemGoodsApplyDetailBinding: ItemGoodsApplyDetailBinding, position: Int) {
        // The attachment is turned into a server URL, and Glide shows the default image while
        // loading and on error.
        val uri: String? = AppHelper.toXhServerUrl(materials[position].attachment)
        val options = RequestOptions()
            .placeholder(R.drawable.ic_default_load_img)
            .error(R.drawable.ic_default_load_img)
        Glide.with(BaseApplication.getAppContext())
            .load(uri)
            .apply(options)
            .into(itemGoodsApplyDetailBinding.goodsBigPicture)
        // Major items that are also assist items get the primary icon, and major-only items show
        // the plain name. Non-major items get the secondary icon whatever their assist flag.
        itemGoodsApplyDetailBinding.tvGoodsApplyDetailName.text =
            if (materials[position].majorMaterial) {
                if (materials[position].assistMaterial) {
                    createPrimaryLabel(materials[position].materialName)
                } else {
                    materials[position].materialName
                }
            } else {
                createSecondaryLabel(materials[position].materialName)
            }
        itemGoodsApplyDetailBinding.tvGoodsApplyDetailCode.text = "物料编号 ${materials[position].materialCode}"
        // Submitted applies show the requested amount, and any other status shows the checked
        // amount.
        itemGoodsApplyDetailBinding.tvGoodsApplyDetailCount.text =
            if (status == "SUBMITTED") {
                materials[position].applyAmount
            } else {
                materials[position].checkAmount
            }

        // The price appears as "￥" plus the two-decimal formatted sale price, then "/" and the
        // unit name.
        itemGoodsApplyDetailBinding.tvGoodsApplyDetailPrice.text = "￥${
            NumberFormatUtils.formatTwoDecimals(
                materials[position].salePrice
            )
        }/${materials[position].measureUnitName}"

        // Each bind sets a new listener on the image, and the listener reads the material at the
        // position captured at bind time.
        itemGoodsApplyDetailBinding.goodsBigPicture.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View?) {
                val bundle = Bundle()
                // The viewer receives the same server URL under the "show_big_picture" key.
                bundle.putString("show_big_picture", AppHelper.toXhServerUrl(materials[position].attachment))
                ActivityStack.jump()
                    .setTarget(ShowBigPictureActivity::class.java)
                    .setExtras(bundle)
                    .start()
            }
        })
    }

    private fun createPrimaryLabel(materialName: String): SpannableString {
        // The text starts with two spaces; the span covers only index 0, so the icon replaces the
        // first space and the second leaves a gap before the name.
        val spannableString = SpannableString("  $materialName")
        val drawable = ContextCompat.getDrawable(
            BaseApplication.getAppContext(),
            R.drawable.icon_create_goods_apply_primary
        )
        assert(drawable != null)
        // The drawable's bounds are set to its intrinsic size before it is handed to the span, so
        // the span has a size to draw at.
        drawable!!.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        spannableString.setSpan(CenteredImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    private fun createSecondaryLabel(materialName: String): SpannableString {
        // Built the same way as createPrimaryLabel, but with the secondary icon.
        val spannableString = SpannableString("  $materialName")
        val drawable = ContextCompat.getDrawable(
            BaseApplication.getAppContext(),
            R.drawable.icon_create_goods_apply_secondary
        )
        assert(drawable != null)
        drawable!!.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        spannableString.setSpan(CenteredImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    fun setMaterials(list: MutableList<MaterialApplyDetailVOS>) {
        // Clearing and then adding copies the elements, so later changes to the caller's list do
        // not reach the adapter until the next call.
        materials.clear()
        materials.addAll(list)
        // A full refresh is needed because the row count and view types can switch between
        // placeholder and content.
        notifyDataSetChanged()
    }

    fun setStatus(statusId: String) {
        // Rows already bound keep their old amount until the next refresh.
        status = statusId
    }
}
