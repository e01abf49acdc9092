/*
 * Shows a list of materials to order, each row with an editable purchase count, and keeps each
 * MaterialVO's count and local error flags in step with what the user types or taps. A row whose
 * children list is null or empty binds as a single item. A row with children binds as a mix item
 * that nests a CreateGoodsApplySecondaryAdapter for those children and pushes the parent count
 * down to them through applyParentPurchase. Counts change through typing (a TextWatcher attached
 * only while the field has focus), the keyboard Done action, or the plus and minus buttons, which
 * snap to multiples of minimumPurchase. Most count changes end by posting
 * StringEvent("CreateGoodsApply") on the default EventBus, and setMaterials fills the list; until
 * it holds items, one empty-view row is shown.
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
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.activity.manager.ActivityStack
import com.ixvoro.android.zcjb.application.BaseApplication
import com.ixvoro.android.zcjb.databinding.EmptyViewBinding
import com.ixvoro.android.zcjb.databinding.ItemCreateGoodsApplyMixBinding
import com.ixvoro.android.zcjb.databinding.ItemCreateGoodsApplySingleBinding
import com.ixvoro.android.zcjb.event.StringEvent
import com.ixvoro.android.zcjb.model.bean.response.MaterialVO
import com.ixvoro.android.zcjb.util.AppHelper
import com.ixvoro.android.zcjb.util.DebouncedClickListener
import com.ixvoro.android.zcjb.util.NumberFormatUtils
import com.ixvoro.android.zcjb.view.CenteredImageSpan
import com.ixvoro.android.zcjb.view.recyclerview.BindingHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import org.greenrobot.eventbus.EventBus

class CreateGoodsApplyAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type IDs returned by getItemViewType and matched in createBindingHolder; the code only
     * relies on the three values being distinct.
     */
    companion object {
        private const val TYPE_EMPTY = 17
        private const val TYPE_SINGLE = 18
        private const val TYPE_MIX = 19
    }

    /**
     * Holds the same MaterialVO objects passed to setMaterials, so count and error fields written
     * by the row listeners are visible to whoever else holds those objects.
     */
    private val materials = mutableListOf<MaterialVO>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createBindingHolder, the only source of holders here, returns a
        // BindingHolder in every branch.
        bindViewHolder(holder as BindingHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createBindingHolder(parent, viewType)
    }

    /**
     * The empty check must come first: with no materials, getItemCount still reports one row, and
     * indexing materials[0] would fail.
     */
    override fun getItemViewType(position: Int): Int =
        when{
            materials.size == 0 ->{
                TYPE_EMPTY
            }
            // A material counts as single when its children list is null or empty, and as mix
            // otherwise.
            materials[position].children.isNullOrEmpty()->{
                TYPE_SINGLE
            }
            else ->{
                TYPE_MIX
            }
        }

    override fun getItemCount(): Int {
        // Reports one row when the list is empty so the empty view has a slot; for example, 0
        // materials gives 1 row and 3 materials give 3.
        return if(materials.size == 0) 1 else materials.size
    }

    fun createBindingHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        return when (viewType) {
            TYPE_EMPTY -> BindingHolder.create(parent, R.layout.empty_view)
            TYPE_SINGLE -> BindingHolder.create(parent, R.layout.item_create_goods_apply_single)
            TYPE_MIX -> BindingHolder.create(parent, R.layout.item_create_goods_apply_mix)
            else -> BindingHolder.create(parent, R.layout.empty_view)
        }
    }

    /**
     * Dispatches on the binding's generated type, not on viewType, and passes
     * holder.adapterPosition rather than the position argument to the item binders.
     */
    fun bindViewHolder(holder: BindingHolder, position: Int) {
        when (val binding = holder.binding) {
            is EmptyViewBinding -> showEmptyView(binding)
            is ItemCreateGoodsApplySingleBinding -> bindSingleItem(binding, holder.adapterPosition)
            is ItemCreateGoodsApplyMixBinding -> bindMixItem(binding, holder.adapterPosition)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindSingleItem(binding: ItemCreateGoodsApplySingleBinding, position: Int) {
        // vo is captured by every listener set below, so later edits and clicks write to this
        // object even after the list around it changes.
        val vo = materials[position]

        Glide.with(BaseApplication.getAppContext())
            .load(AppHelper.toXhServerUrl(vo.attachment))
            .apply (RequestOptions()
                .placeholder(R.drawable.ic_default_load_img)
                .error(R.drawable.ic_default_load_img))
            .into(binding.productImage)

        binding.tvCreateGoodsApplyName.text = vo.materialName
        binding.tvCreateGoodsApplyCode.text = "物料编号 ${vo.materialCode}"
        // When materialPrice is null, the let yields null and orEmpty turns it into an empty
        // string, so the text becomes the currency sign followed directly by the slash and unit.
        binding.tvCreateGoodsApplyPrice.text = "￥${vo.materialPrice?.let { NumberFormatUtils.formatTwoDecimals(it.salePrice) }.orEmpty()}/${vo.measureUnitName}"
        binding.tvCreateGoodsApplyBuyRule.text = "${vo.minimumPurchase}${vo.measureUnitName}起购"
        // Clears the local count error each time this row binds; the watcher and Done handler set
        // it again on invalid input.
        vo.isPurchaseCountLocalError = false
        binding.etCreateGoodsApplyCount.setText("${vo.purchaseLocalChoose}")
        // Hides the warehouse line when the name is blank, so rows without a limited warehouse
        // take no space for it.
        if(vo.limitedWarehouseName.isBlank()){
            binding.tvCreateGoodsApplyWarehouse.visibility = View.GONE
        }else{
            binding.tvCreateGoodsApplyWarehouse.visibility = View.VISIBLE
            binding.tvCreateGoodsApplyWarehouse.text = "仓库 ${vo.limitedWarehouseName}"
        }
        // The minus button shows its enabled look only when the stored count is above zero.
        if(vo.purchaseLocalChoose > 0){
            setMinusButtonBackground(binding.btnIvCreateGoodsApplyMinus, true)
        }else{
            setMinusButtonBackground(binding.btnIvCreateGoodsApplyMinus, false)
        }

        val watcher = object : TextWatcher{
            override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {

            }

            // The hasFocus check means only edits made while the field is focused are treated as
            // user input; setText calls made when it is not focused pass through without changing
            // vo.
            override fun afterTextChanged(s: Editable) {
                if(binding.etCreateGoodsApplyCount.hasFocus()){
                    // An empty field flags an error and disables the minus look but leaves
                    // purchaseLocalChoose unchanged and posts no event.
                    if(s.isBlank() || s.toString().isBlank()){
                        setBuyErrorVisible(binding.tvCreateGoodsApplyBuyErrorTips, materials[position], true)
                        setMinusButtonBackground(binding.btnIvCreateGoodsApplyMinus, false)
                    }else{
                        val buyNumber = s.toString().trim().toLong()
                        //如果购买数量不是起始购数量的整数倍，直接标记为购买数量错误
                        if (buyNumber % vo.minimumPurchase != 0L){
                            setBuyErrorVisible(binding.tvCreateGoodsApplyBuyErrorTips, materials[position], true)
                        }else{
                            setBuyErrorVisible(binding.tvCreateGoodsApplyBuyErrorTips, materials[position], false)
                        }
                        if(buyNumber > 0){
                            setMinusButtonBackground(binding.btnIvCreateGoodsApplyMinus, true)
                        }else{
                            setMinusButtonBackground(binding.btnIvCreateGoodsApplyMinus, false)
                        }

                        // The typed number is stored even when it failed the multiple check, so
                        // the flag set above is what marks it as invalid.
                        vo.purchaseLocalChoose = buyNumber
                        //发送事件通知数量变化
                        EventBus.getDefault().post(StringEvent("CreateGoodsApply"))
                    }
                }
            }
        }

        // The watcher is added on gaining focus and removed on losing it, so it runs only while
        // the user can type into this field.
        binding.etCreateGoodsApplyCount.setOnFocusChangeListener { v, hasFocus ->
            if(hasFocus){
                //当购买数量编辑框获取焦点时，监听输入
                binding.etCreateGoodsApplyCount.addTextChangedListener(watcher)
            }else{
                //当购买数量编辑框失去焦点时，取消监听
                binding.etCreateGoodsApplyCount.removeTextChangedListener (watcher)
            }
        }

        //点击键盘的完成按钮后，记录购买总数
        binding.etCreateGoodsApplyCount.setOnEditorActionListener { v, actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_DONE){
                // Mirrors the watcher's logic for the Done action; a blank field flags an error
                // without changing the stored count or posting an event.
                if(binding.etCreateGoodsApplyCount.text.toString().trim().isBlank()){
                    setBuyErrorVisible(binding.tvCreateGoodsApplyBuyErrorTips, materials[position], true)
                    setMinusButtonBackground(binding.btnIvCreateGoodsApplyMinus, false)
                    // Returning true marks the Done action as consumed, so TextView skips its own
                    // default handling; any other action returns false and is left to the default.
                    return@setOnEditorActionListener true
                }else{
                    val buyNumber = binding.etCreateGoodsApplyCount.text.toString().trim().toLong()
                    //如果购买数量不是起始购数量的整数倍，直接标记为购买数量错误
                    if (buyNumber % vo.minimumPurchase != 0L) {
                        setBuyErrorVisible(binding.tvCreateGoodsApplyBuyErrorTips, materials[position], true)
                    } else {
                        setBuyErrorVisible(binding.tvCreateGoodsApplyBuyErrorTips, materials[position], false)
                    }

                    if (buyNumber > 0) {
                        setMinusButtonBackground(binding.btnIvCreateGoodsApplyMinus, true)
                    } else {
                        setMinusButtonBackground(binding.btnIvCreateGoodsApplyMinus, false)
                    }

                    vo.purchaseLocalChoose = buyNumber
                    //发送事件通知数量变化
                    EventBus.getDefault().post(StringEvent("CreateGoodsApply"))
                    return@setOnEditorActionListener true
                }
            }else{
                return@setOnEditorActionListener false
            }
        }

        //处理点击加号的购买总数
        binding.plusButton.setOnClickListener (object : DebouncedClickListener(){
            override fun onSingleClick(v: View?) {
                //先除法再乘法把购买总数校准为起始购数量的整数倍
                vo.purchaseLocalChoose = (vo.purchaseLocalChoose / vo.minimumPurchase) * vo.minimumPurchase
                vo.purchaseLocalChoose = vo.purchaseLocalChoose + vo.minimumPurchase
                // Writes the new count back into the field and moves the cursor to its end.
                binding.etCreateGoodsApplyCount.setText("${vo.purchaseLocalChoose}")
                binding.etCreateGoodsApplyCount.setSelection("${vo.purchaseLocalChoose}".length)
                //更新减号按钮的背景
                setMinusButtonBackground(binding.btnIvCreateGoodsApplyMinus, true)
                //发送事件通知数量变化
                EventBus.getDefault().post(StringEvent("CreateGoodsApply"))
            }
        })

        //处理点击减号的购买总数,会处理成起始购数量的整数倍，最小可以为0
        binding.btnIvCreateGoodsApplyMinus.setOnClickListener(object : DebouncedClickListener(){
            override fun onSingleClick(v: View?) {
                // At zero the click does nothing: no text rewrite and no event.
                if (vo.purchaseLocalChoose == 0L) return
                // Example with minimumPurchase 5: a count of 7 rounds down to 5 and becomes 0; a
                // count of 3 rounds down to 0 and stays 0, so the result never goes below zero.
                vo.purchaseLocalChoose = (vo.purchaseLocalChoose / vo.minimumPurchase) * vo.minimumPurchase
                if (vo.purchaseLocalChoose > 0) {
                    vo.purchaseLocalChoose = vo.purchaseLocalChoose - vo.minimumPurchase
                }
                binding.etCreateGoodsApplyCount.setText("${vo.purchaseLocalChoose}")
                binding.etCreateGoodsApplyCount.setSelection("${vo.purchaseLocalChoose}".length)
                //更新减号按钮的背景
                if (vo.purchaseLocalChoose == 0L) {
                    // Sets the same disabled drawable that setMinusButtonBackground uses for
                    // false; a nonzero result keeps whatever look the button already had.
                    binding.btnIvCreateGoodsApplyMinus.background =
                        ContextCompat.getDrawable(BaseApplication.getAppContext(),R.drawable.icon_create_goods_apply_minus_diable)
                }
                //发送事件通知数量变化
                EventBus.getDefault().post(StringEvent("CreateGoodsApply"))
            }
        })

        binding.productImage.setOnClickListener (object : DebouncedClickListener(){
            override fun onSingleClick(view: View?) {
                //跳转到展示大图
                val bundle = Bundle()
                // Passes the full image URL under the key show_big_picture for
                // ShowBigPictureActivity to read.
                bundle.putString("show_big_picture", AppHelper.toXhServerUrl(vo.attachment))
                ActivityStack.jump().setTarget(ShowBigPictureActivity::class.java).setExtras(bundle).start()
            }
        })

    }

    /**
     * Keeps the tip view's visibility and the material's isPurchaseCountLocalError flag in step,
     * so callers never set one without the other.
     */
    private fun setBuyErrorVisible(view: TextView, vo: MaterialVO, visible: Boolean){
        if(visible){
            view.visibility = View.VISIBLE
            vo.isPurchaseCountLocalError = true
        }else{
            view.visibility = View.GONE
            vo.isPurchaseCountLocalError = false
        }
    }

    /**
     * Swaps the button's background between the enabled and disabled minus drawables.
     */
    private fun setMinusButtonBackground(imageView: ImageButton, enable: Boolean){
        if(enable){
            imageView.background = ContextCompat.getDrawable(BaseApplication.getAppContext(),R.drawable.icon_create_goods_apply_minus)
        }else{
            imageView.background = ContextCompat.getDrawable(BaseApplication.getAppContext(),R.drawable.icon_create_goods_apply_minus_diable)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindMixItem(binding: ItemCreateGoodsApplyMixBinding, position: Int) {
        val vo = materials[position]

        Glide.with(BaseApplication.getAppContext())
            .load(AppHelper.toXhServerUrl(vo.attachment))
            .apply (RequestOptions()
                .placeholder(R.drawable.ic_default_load_img)
                .error(R.drawable.ic_default_load_img))
            .into(binding.productImage)

        //在名字前面加两个空格，用主料图标替换第一个空格
        binding.tvCreateGoodsApplyName.text = buildNamePrefix(vo.materialName)
        binding.tvCreateGoodsApplyCode.text = "物料编号 ${vo.materialCode}"
        binding.tvCreateGoodsApplyPrice.text = "￥${vo.materialPrice?.let { NumberFormatUtils.formatTwoDecimals(it.salePrice) }.orEmpty()}/${vo.measureUnitName}"
        binding.tvCreateGoodsApplyBuyRule.text = "${vo.minimumPurchase}${vo.measureUnitName}起购"

        // Unlike bindSingleItem, this does not reset isPurchaseCountLocalError on bind.
        binding.etCreateGoodsApplyCount.setText("${vo.purchaseLocalChoose}")
        if(vo.limitedWarehouseName.isBlank()){
            binding.tvCreateGoodsApplyWarehouse.visibility = View.GONE
        }else{
            binding.tvCreateGoodsApplyWarehouse.visibility = View.VISIBLE
            binding.tvCreateGoodsApplyWarehouse.text = "仓库 ${vo.limitedWarehouseName}"
        }
        if(vo.purchaseLocalChoose > 0){
            setMinusButtonBackground(binding.btnIvCreateGoodsApplyMinus, true)
        }else{
            setMinusButtonBackground(binding.btnIvCreateGoodsApplyMinus, false)
        }
        // Example: with auxiliaryRatio 30, the rule reads "=30%" when allocationRati is true and
        // "≥30%" when it is false.
        binding.tvCreateGoodsApplyBuyTips.text = "购买条件：辅料数量之和/主料数量${if (vo.allocationRati) "=" else "≥"}${vo.auxiliaryRatio}%"
        // Hides the amount error on each bind until the secondary adapter reports a result through
        // the listener below.
        binding.tvCreateGoodsApplyBuyAmountError.visibility = View.GONE

        // A new child adapter is built on every bind of this row, so the applyParentPurchase calls
        // below always act on the children of the material currently bound.
        val adapter = CreateGoodsApplySecondaryAdapter()
        adapter.setCalcuAmountIsOkListener(object : CreateGoodsApplySecondaryAdapter.CalcuAmountIsOkListener{
            // A true result means the children's amounts broke the rule: the tip is shown and
            // purchaseTotalAmountLocalError is set; false hides the tip and clears the flag, and
            // tips is shown as text either way.
            override fun onCalcuAmountResult(result: Boolean, tips: String) {
                binding.tvCreateGoodsApplyBuyAmountError.text = tips
                if(result){
                    vo.purchaseTotalAmountLocalError = true
                    binding.tvCreateGoodsApplyBuyAmountError.visibility = View.VISIBLE
                }else{
                    vo.purchaseTotalAmountLocalError = false
                    binding.tvCreateGoodsApplyBuyAmountError.visibility = View.GONE
                }
            }
        })
        binding.rvCreateGoodsApplySecondaryMaterial.layoutManager = LinearLayoutManager(BaseApplication.getAppContext())
        binding.rvCreateGoodsApplySecondaryMaterial.adapter = adapter
        // Copies the parent's ratio settings onto each child before handing them to the child
        // adapter, because applyParentPurchase reads allocationRati and auxiliaryRatio from the
        // child items.
        vo.children?.run {
            for (i in indices) {
                this[i].allocationRati = vo.allocationRati
                this[i].auxiliaryRatio = vo.auxiliaryRatio
            }
            adapter.setMaterials(this)
        }


        val watcher = object : TextWatcher{
            override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if(binding.etCreateGoodsApplyCount.hasFocus()){
                    // As in the single row, an empty field flags an error without touching the
                    // stored count or the children.
                    if(s.isBlank() || s.toString().isBlank()){
                        setBuyErrorVisible(binding.tvCreateGoodsApplyBuyErrorTips, materials[position], true)
                        setMinusButtonBackground(binding.btnIvCreateGoodsApplyMinus, false)
                    }else{
                        // The multiple-of-minimum check is left to applyParentPurchase, which also
                        // pushes the new count to the children and posts the change event.
                        val buyNumber = s.toString().trim().toLong()
                        if(buyNumber > 0){
                            setMinusButtonBackground(binding.btnIvCreateGoodsApplyMinus, true)
                        }else{
                            setMinusButtonBackground(binding.btnIvCreateGoodsApplyMinus, false)
                        }

                        vo.purchaseLocalChoose = buyNumber

                        applyParentPurchase(vo.purchaseLocalChoose, adapter, binding.tvCreateGoodsApplyBuyErrorTips, materials[position])
                    }
                }
            }
        }

        binding.etCreateGoodsApplyCount.setOnFocusChangeListener { v, hasFocus ->
            if(hasFocus){
                //当购买数量编辑框获取焦点时，监听输入
                binding.etCreateGoodsApplyCount.addTextChangedListener(watcher)
            }else{
                //当购买数量编辑框失去焦点时，取消监听
                binding.etCreateGoodsApplyCount.removeTextChangedListener (watcher)
            }
        }

        //点击键盘的完成按钮后，记录购买总数
        binding.etCreateGoodsApplyCount.setOnEditorActionListener { v, actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_DONE){
                // Unlike the single row, a blank Done treats the count as 0, so children are reset
                // and the totals are recalculated.
                if(binding.etCreateGoodsApplyCount.text.toString().trim().isBlank()){
                    setBuyErrorVisible(binding.tvCreateGoodsApplyBuyErrorTips, materials[position], true)
                    setMinusButtonBackground(binding.btnIvCreateGoodsApplyMinus, false)
                    vo.purchaseLocalChoose = 0
                    applyParentPurchase(vo.purchaseLocalChoose, adapter, binding.tvCreateGoodsApplyBuyErrorTips, materials[position])
                    return@setOnEditorActionListener true
                }else{
                    val buyNumber = binding.etCreateGoodsApplyCount.text.toString().trim().toLong()
                    if (buyNumber > 0) {
                        setMinusButtonBackground(binding.btnIvCreateGoodsApplyMinus, true)
                    } else {
                        setMinusButtonBackground(binding.btnIvCreateGoodsApplyMinus, false)
                    }

                    vo.purchaseLocalChoose = buyNumber
                    applyParentPurchase(vo.purchaseLocalChoose, adapter, binding.tvCreateGoodsApplyBuyErrorTips, materials[position])
                    return@setOnEditorActionListener true
                }
            }else{
                return@setOnEditorActionListener false
            }
        }

        //处理点击加号的购买总数
        binding.plusButton.setOnClickListener (object : DebouncedClickListener(){
            override fun onSingleClick(v: View?) {
                //先除法再乘法把购买总数校准为起始购数量的整数倍
                vo.purchaseLocalChoose = (vo.purchaseLocalChoose / vo.minimumPurchase) * vo.minimumPurchase
                vo.purchaseLocalChoose = vo.purchaseLocalChoose + vo.minimumPurchase
                binding.etCreateGoodsApplyCount.setText("${vo.purchaseLocalChoose}")
                binding.etCreateGoodsApplyCount.setSelection("${vo.purchaseLocalChoose}".length)
                //更新减号按钮的背景
                setMinusButtonBackground(binding.btnIvCreateGoodsApplyMinus, true)
                applyParentPurchase(vo.purchaseLocalChoose, adapter, binding.tvCreateGoodsApplyBuyErrorTips, materials[position])
            }
        })

        //处理点击减号的购买总数,会处理成起始购数量的整数倍，最小可以为0
        binding.btnIvCreateGoodsApplyMinus.setOnClickListener(object : DebouncedClickListener(){
            override fun onSingleClick(v: View?) {
                if (vo.purchaseLocalChoose == 0L) return
                // Example with minimumPurchase 4: a count of 9 rounds down to 8 and becomes 4; the
                // new value is then pushed to the children.
                vo.purchaseLocalChoose = (vo.purchaseLocalChoose / vo.minimumPurchase) * vo.minimumPurchase
                if (vo.purchaseLocalChoose > 0) {
                    vo.purchaseLocalChoose = vo.purchaseLocalChoose - vo.minimumPurchase
                }
                binding.etCreateGoodsApplyCount.setText("${vo.purchaseLocalChoose}")
                binding.etCreateGoodsApplyCount.setSelection("${vo.purchaseLocalChoose}".length)
                //更新减号按钮的背景
                if (vo.purchaseLocalChoose == 0L) {
                    binding.btnIvCreateGoodsApplyMinus.background =
                        ContextCompat.getDrawable(BaseApplication.getAppContext(),R.drawable.icon_create_goods_apply_minus_diable)
                }
                applyParentPurchase(vo.purchaseLocalChoose, adapter, binding.tvCreateGoodsApplyBuyErrorTips, materials[position])
            }
        })

        binding.productImage.setOnClickListener (object : DebouncedClickListener(){
            override fun onSingleClick(view: View?) {
                //跳转到展示大图
                val bundle = Bundle()
                bundle.putString("show_big_picture", AppHelper.toXhServerUrl(vo.attachment))
                ActivityStack.jump().setTarget(ShowBigPictureActivity::class.java).setExtras(bundle).start()
            }
        })

    }

    /**
     * Shared by every count change in a mix row: it validates the parent count against
     * minimumPurchase, writes it into each child, derives child counts where the ratio is fixed,
     * refreshes each child row, then posts the change event.
     */
    private fun applyParentPurchase(parentPurchase: Long, adapter: CreateGoodsApplySecondaryAdapter, errorTips: TextView, vo: MaterialVO){
        //如果购买数量不是起始购数量的整数倍，直接标记为购买数量错误
        if (parentPurchase % vo.minimumPurchase != 0L){
            setBuyErrorVisible(errorTips, vo, true)
        }else{
            setBuyErrorVisible(errorTips, vo, false)
        }
        // adapter.getMaterials() is the list handed to setMaterials at bind time, so each entry
        // here is a child of vo.
        for(i in adapter.getMaterials().indices){
            val item = adapter.getMaterials()[i]
            //赋值主料的购买数量
            item.purchaseLocalChooseParent = parentPurchase
            //如果主料的购买数量为0，对应的辅料购买数量也重置为0
            if(item.purchaseLocalChooseParent == 0L){
                item.purchaseLocalChoose = 0
            }
            //如果当前主料下面有且只有一个辅料并且allocationRati为true，就直接按比例计算辅料的购买数量
            if(adapter.getMaterials().size == 1 && item.allocationRati){
                // Example: a parent count of 10 with auxiliaryRatio 30 gives 10 * 0.30 = 3.0,
                // stored as 3; a parent count of 7 gives 2.1, truncated by toLong to 2.
                val product = parentPurchase * (item.auxiliaryRatio.toDouble() / 100.0)
                item.purchaseLocalChoose = product.toLong()
                adapter.notifyItemChanged(i)
            }else{
                adapter.notifyItemChanged(i)
            }
        }
        //发送事件通知数量变化
        EventBus.getDefault().post(StringEvent("CreateGoodsApply"))
    }

    /**
     * Two leading spaces are added so the span can replace the first one with the icon while the
     * second stays as a gap before the name.
     */
    private fun buildNamePrefix(name: String): SpannableString{
        val builder = SpannableString("  ${name}")
        val doubleRhombus = ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.icon_create_goods_apply_primary)
        assert(doubleRhombus != null)
        // setBounds gives the drawable its natural size; an image span draws with these bounds.
        doubleRhombus!!.setBounds(0, 0, doubleRhombus.intrinsicWidth, doubleRhombus.intrinsicHeight)
        val colorSpan = CenteredImageSpan(doubleRhombus)
        // Covers only index 0, and the exclusive-exclusive flag keeps the span from growing when
        // text is inserted at either edge.
        builder.setSpan(colorSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    private fun showEmptyView(binding: ViewDataBinding) {
        (binding as EmptyViewBinding).ivEmpty.visibility = View.VISIBLE
    }

    /**
     * Replaces the whole list and redraws every row; passing an empty list brings back the single
     * empty-view row.
     */
    fun setMaterials(lists: List<MaterialVO>) {
        materials.clear()
        materials.addAll(lists)
        notifyDataSetChanged()
    }

}
