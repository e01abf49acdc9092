/*
 * Shows secondary materials in a RecyclerView and lets the user change each row's quantity by
 * typing or with plus/minus buttons, writing changes straight into the shared MaterialVO objects.
 * Each change is checked against the row's minimumPurchase step, which sets the row's error tip
 * and isPurchaseCountLocalError flag. Each change also goes through updateAllocation, which sums
 * all rows against the parent quantity and reports the outcome to the CalcuAmountIsOkListener. A
 * StringEvent is posted on the default EventBus after every accepted change. setMaterials replaces
 * the rows and rebinds, while getMaterials returns the same backing list with the edited
 * quantities.
 */
package com.ixvoro.android.zcjb.activity.goodsApply

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.activity.manager.ActivityStack
import com.ixvoro.android.zcjb.application.BaseApplication
import com.ixvoro.android.zcjb.databinding.ItemCreateGoodsApplySecondaryBinding
import com.ixvoro.android.zcjb.event.StringEvent
import com.ixvoro.android.zcjb.model.bean.response.MaterialVO
import com.ixvoro.android.zcjb.util.AppHelper
import com.ixvoro.android.zcjb.util.AppUtils
import com.ixvoro.android.zcjb.util.DebouncedClickListener
import com.ixvoro.android.zcjb.util.NumberFormatUtils
import com.ixvoro.android.zcjb.view.CenteredImageSpan
import com.ixvoro.android.zcjb.view.recyclerview.BindingHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import org.greenrobot.eventbus.EventBus

class CreateGoodsApplySecondaryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list owned by the adapter; setMaterials copies references into it, so the MaterialVO
     * objects are shared with the caller and are changed in place by the quantity controls.
     */
    private val materials: MutableList<MaterialVO> = ArrayList()
    /**
     * Receives every allocation result; while it is null, the safe calls skip reporting and
     * results are lost, so it should be set before rows are bound.
     */
    private var calcuAmountIsOkListener: CalcuAmountIsOkListener? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds for holders made here, because createHolder only ever returns a
        // BindingHolder.
        bindHolder(holder as BindingHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    @JvmName("setCalcuAmountIsOkListener1")
    fun setCalcuAmountIsOkListener(calcuAmountIsOkListener: CalcuAmountIsOkListener) {
        this.calcuAmountIsOkListener = calcuAmountIsOkListener
    }

    override fun getItemCount(): Int {
        return materials.size
    }

    fun createHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        return when (viewType) {
            // Both branches inflate the same layout, so any view type gets the same row view.
            MATERIAL_ITEM_TYPE -> BindingHolder.create(parent, R.layout.item_create_goods_apply_secondary)
            else -> BindingHolder.create(parent, R.layout.item_create_goods_apply_secondary)
        }
    }

    fun bindHolder(holder: BindingHolder, position: Int) {
        val binding = holder.binding
        // Only bindings of the item layout are filled; any other binding type is left as it is.
        when (binding) {
            is ItemCreateGoodsApplySecondaryBinding -> bindItem(binding, position)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindItem(binding: ItemCreateGoodsApplySecondaryBinding, position: Int) {
        // The listeners created below capture this position and this vo, so they keep using the
        // row that was bound here.
        val vo: MaterialVO = materials[position]
        val url = AppHelper.toXhServerUrl(vo.attachment)
        Glide.with(BaseApplication.getAppContext())
                .load(url)
                .apply(RequestOptions()
                        .placeholder(R.drawable.ic_default_load_img)
                        .error(R.drawable.ic_default_load_img))
                .into(binding.ivCreateGoodsApplyPicture)
        binding.tvCreateGoodsApplyName.text = this.buildNameSpan(vo.materialName)
        binding.tvCreateGoodsApplyCode.text = "物料编号 ${vo.materialCode}"
        // Builds text of the form ¥price/unit; when materialPrice is null the price part is empty,
        // leaving ¥/unit.
        binding.tvCreateGoodsApplyPrice.text = buildString {
            append('¥')
            append(if (vo.materialPrice != null) NumberFormatUtils.formatTwoDecimals(vo.materialPrice!!.salePrice) else "")
            append('/')
            append(vo.measureUnitName)
        }
        binding.tvCreateGoodsApplyBuyRule.text = "${vo.minimumPurchase}${vo.measureUnitName}起购"
        // The tip is hidden and the row's error flag is cleared further down on every bind, so a
        // recycled view does not show an earlier row's state.
        binding.tvCreateGoodsApplyBuyErrorTips.visibility = View.GONE
        //数量
        binding.etCreateGoodsApplyCount.setText(vo.purchaseLocalChoose.toString())
        binding.etCreateGoodsApplyCount.setSelection(vo.purchaseLocalChoose.toString().length)
        //仓库
        if (vo.limitedWarehouseName.isBlank()) {
            binding.tvCreateGoodsApplyWarehouse.visibility = View.GONE
        } else {
            binding.tvCreateGoodsApplyWarehouse.visibility = View.VISIBLE
            binding.tvCreateGoodsApplyWarehouse.text = "仓库 ${vo.limitedWarehouseName}"
        }

        vo.isPurchaseCountLocalError = false
        // Runs the allocation check on each bind so the listener reflects current totals before
        // the user edits anything.
        this.updateAllocation(materials, vo.allocationRati, vo.auxiliaryRatio, vo.purchaseLocalChooseParent, position)

        // 只有一行且按比例分配时，禁止修改数量
        if (materials.size == 1 && vo.allocationRati) {
            binding.btnIvCreateGoodsApplyMinus.background = ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.icon_create_goods_apply_minus_diable)
            binding.btnIvCreateGoodsApplyPlus.background = ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.icon_create_goods_apply_plus_diable)
            binding.etCreateGoodsApplyCount.isEnabled = false
            binding.btnIvCreateGoodsApplyPlus.isEnabled = false
            binding.btnIvCreateGoodsApplyMinus.isEnabled = false
            binding.etCreateGoodsApplyCount.setText(vo.purchaseLocalChoose.toString())
        } else {
            //首次运行优先判断数量
            if (vo.purchaseLocalChoose > 0) {
                this.updateMinusButton(binding.btnIvCreateGoodsApplyMinus, true)
            } else {
                this.updateMinusButton(binding.btnIvCreateGoodsApplyMinus, false)
            }

            // Turns typed text into the row's quantity. Blank text shows the error tip and greys
            // the minus button without changing purchaseLocalChoose. Otherwise the value is stored
            // even when it breaks the step rule: with minimumPurchase 5, typing 12 gives 12 % 5 =
            // 2, so the tip is shown and 12 is still saved and counted.
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    // Only text typed while the field has focus updates the model; text set by
                    // bind or by the buttons without focus is ignored here.
                    if (binding.etCreateGoodsApplyCount.hasFocus()) {
                        if (s.isBlank() || s.toString().isBlank()) {
                            updateErrorTips(binding.tvCreateGoodsApplyBuyErrorTips, materials[position], true)
                            updateMinusButton(binding.btnIvCreateGoodsApplyMinus, false)
                        } else {
                            var inputPrice: Long = s.toString().trim().toLong()
                            if (inputPrice <= 0) {
                                updateMinusButton(binding.btnIvCreateGoodsApplyMinus, false)
                            } else {
                                updateMinusButton(binding.btnIvCreateGoodsApplyMinus, true)
                            }

                            // Only warns when the parent quantity is zero; the value is still
                            // stored below.
                            if (inputPrice != 0L && vo.purchaseLocalChooseParent == 0L) {
                                AppUtils.showToast("主料不能为0")
                            }

                            if (inputPrice % vo.minimumPurchase != 0L) {
                                updateErrorTips(binding.tvCreateGoodsApplyBuyErrorTips, materials[position], true)
                            } else {
                                updateErrorTips(binding.tvCreateGoodsApplyBuyErrorTips, materials[position], false)
                            }
                            vo.purchaseLocalChoose = inputPrice
                            // Re-sums all rows after the change, then posts the event so other
                            // screens can refresh totals.
                            updateAllocation(materials, vo.allocationRati, vo.auxiliaryRatio, vo.purchaseLocalChooseParent, position)
                            EventBus.getDefault().post(StringEvent("CreateGoodsApply"))
                        }
                    }
                }
            }

            // The watcher is attached when the field gains focus and removed when it loses it, so
            // it reacts to editing only.
            binding.etCreateGoodsApplyCount.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    binding.etCreateGoodsApplyCount.addTextChangedListener(watcher)
                } else {
                    binding.etCreateGoodsApplyCount.removeTextChangedListener(watcher)
                }
            }

            binding.btnIvCreateGoodsApplyPlus.setOnClickListener(object : DebouncedClickListener() {
                override fun onSingleClick(v: View?) {
                    if (vo.purchaseLocalChooseParent == 0L) {
                        AppUtils.showToast("主料不能为0")
                    }
                    // Rounds down to the step before adding one step. Example: step 5, current 12
                    // becomes 10, then 15.
                    vo.purchaseLocalChoose = vo.purchaseLocalChoose / vo.minimumPurchase * vo.minimumPurchase
                    vo.purchaseLocalChoose += vo.minimumPurchase
                    binding.etCreateGoodsApplyCount.setText(vo.purchaseLocalChoose.toString())
                    binding.etCreateGoodsApplyCount.setSelection(vo.purchaseLocalChoose.toString().length)
                    updateMinusButton(binding.btnIvCreateGoodsApplyMinus, true)

                    // With a positive step the result is a multiple of it, so this branch clears
                    // the tip.
                    if (vo.purchaseLocalChoose % vo.minimumPurchase != 0L) {
                        updateErrorTips(binding.tvCreateGoodsApplyBuyErrorTips, materials[position], true)
                    } else {
                        updateErrorTips(binding.tvCreateGoodsApplyBuyErrorTips, materials[position], false)
                    }
                    updateAllocation(materials, vo.allocationRati, vo.auxiliaryRatio, vo.purchaseLocalChooseParent, position)
                    EventBus.getDefault().post(StringEvent("CreateGoodsApply"))
                }

            })

            binding.btnIvCreateGoodsApplyMinus.setOnClickListener(object : DebouncedClickListener() {
                override fun onSingleClick(v: View?) {
                    // Nothing to subtract at zero, so no event or allocation check is sent.
                    if (vo.purchaseLocalChoose == 0L) {
                        return
                    }
                    // Rounds down, then removes one step. Example: step 5, 12 becomes 10, then 5;
                    // 3 becomes 0, then -5, which is clamped to 0 and greys the minus button.
                    vo.purchaseLocalChoose = vo.purchaseLocalChoose / vo.minimumPurchase * vo.minimumPurchase
                    vo.purchaseLocalChoose -= vo.minimumPurchase
                    if (vo.purchaseLocalChoose <= 0) {
                        vo.purchaseLocalChoose = 0
                        updateMinusButton(binding.btnIvCreateGoodsApplyMinus, false)
                    }

                    if (vo.purchaseLocalChoose != 0L && vo.purchaseLocalChooseParent == 0L) {
                        AppUtils.showToast("主料不能为0")
                    }

                    binding.etCreateGoodsApplyCount.setText(vo.purchaseLocalChoose.toString())
                    binding.etCreateGoodsApplyCount.setSelection(vo.purchaseLocalChoose.toString().length)
                    if (vo.purchaseLocalChoose % vo.minimumPurchase != 0L) {
                        updateErrorTips(binding.tvCreateGoodsApplyBuyErrorTips, materials[position], true)
                    } else {
                        updateErrorTips(binding.tvCreateGoodsApplyBuyErrorTips, materials[position], false)
                    }
                    updateAllocation(materials, vo.allocationRati, vo.auxiliaryRatio, vo.purchaseLocalChooseParent, position)
                    EventBus.getDefault().post(StringEvent("CreateGoodsApply"))
                }

            })
        }
        // Opens the full-size viewer, passing the same resolved image URL under the
        // show_big_picture key.
        binding.ivCreateGoodsApplyPicture.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View?) {
                val bundle = Bundle()
                bundle.putString("show_big_picture", AppHelper.toXhServerUrl(vo.attachment))
                ActivityStack.jump().setTarget(ShowBigPictureActivity::class.java).setExtras(bundle).start()
            }

        })
    }

    /**
     * 是否匹配辅料与主料分配比率校验
     */
    private fun updateAllocation(teams: List<MaterialVO>, allocationRati: Boolean, auxiliaryRatio: String, purchaseLocationChooseParent: Long, position: Int) {
        // Holds the sum of purchaseLocalChoose over every row in the list, not only the row that
        // changed.
        var purchaseLocalChooseChildren: Long = 0
        // A zero parent quantity reports no tip and returns before dividing by zero.
        if (purchaseLocationChooseParent == 0L) {
            calcuAmountIsOkListener?.onCalcuAmountResult(false, "")
            return
        }
        teams.forEach { team ->
            purchaseLocalChooseChildren += team.purchaseLocalChoose
        }
        if (allocationRati) {
            // Fixed-ratio mode needs an exact match. Example: parent 200, ratio "50", so the rows
            // must sum to exactly 100; a sum of 90 gives 0.45 against 0.5 and the tip is shown.
            if (purchaseLocalChooseChildren.toDouble() / purchaseLocationChooseParent != auxiliaryRatio.toDouble() / 100) {
                calcuAmountIsOkListener?.onCalcuAmountResult(true, "需满足辅料数量之和/主料数量=${auxiliaryRatio}%")
            } else {
                calcuAmountIsOkListener?.onCalcuAmountResult(false, "")
            }
        } else {
            // Otherwise the ratio is a minimum. Example: parent 200, ratio "50", sum 120 gives
            // 0.6, at least 0.5, so no tip is shown.
            if (purchaseLocalChooseChildren.toDouble() / purchaseLocationChooseParent < auxiliaryRatio.toDouble() / 100) {
                calcuAmountIsOkListener?.onCalcuAmountResult(true, "需满足辅料数量之和/主料数量≥${auxiliaryRatio}%")
            } else {
                calcuAmountIsOkListener?.onCalcuAmountResult(false, "")
            }
        }
    }

    /**
     * Keeps the tip's visibility and the row's isPurchaseCountLocalError flag in step, so callers
     * can read the flag through getMaterials.
     */
    private fun updateErrorTips(textView: TextView, materialVO: MaterialVO, isShow: Boolean) {
        if (isShow) {
            textView.visibility = View.VISIBLE
            materialVO.isPurchaseCountLocalError = true
        } else {
            textView.visibility = View.GONE
            materialVO.isPurchaseCountLocalError = false
        }
    }

    /**
     * Changes only the background; the button stays clickable, and the minus listener itself
     * returns early at zero.
     */
    private fun updateMinusButton(imageButton: ImageButton, isEnable: Boolean) {

        if (isEnable) {
            imageButton.background = ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.icon_create_goods_apply_minus)
        } else {
            imageButton.background = ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.icon_create_goods_apply_minus_diable)
        }
    }


    private fun buildNameSpan(name: String): SpannableString {
        // Two leading spaces: the first character is covered by the icon span at [0, 1), and the
        // second leaves a gap before the name.
        val spannableString = SpannableString("  $name")
        val drawable = ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.icon_create_goods_apply_secondary)
        assert(drawable != null)
        // Bounds must be set for the span to draw; the intrinsic size keeps the icon at its
        // natural dimensions.
        drawable!!.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val span = CenteredImageSpan(drawable)
        spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }


    fun getMaterials(): List<MaterialVO> {
        // Returns the live backing list, including edited quantities and error flags.
        return materials
    }

    fun setMaterials(lists: List<MaterialVO>) {
        // Clears first so rows are replaced, not appended; notifyDataSetChanged then rebinds every
        // visible row.
        materials.clear()
        this.materials.addAll(lists)
        this.notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Every row reports the same type, which createHolder maps to the single item layout.
        return MATERIAL_ITEM_TYPE
    }

    companion object {
        private const val MATERIAL_ITEM_TYPE = 18
    }

    fun interface CalcuAmountIsOkListener {
        /**
         * isShowTips is true when the allocation check fails, with errorTips holding the message;
         * on success it is false with an empty message.
         */
        fun onCalcuAmountResult(isShowTips: Boolean, errorTips: String)
    }


}
