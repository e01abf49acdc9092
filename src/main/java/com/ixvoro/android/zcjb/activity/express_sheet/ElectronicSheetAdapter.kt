/*
 * Shows electronic sheet records in a RecyclerView as one mixed list of section titles, empty
 * placeholders and site rows. setItems fills a single untyped list, getItemViewType picks a row
 * kind from each element's runtime type and the useBigSiteLayout flag, createBindingHolder
 * inflates the matching layout, and bindHolder sends the binding to one bind method by its class.
 * setSheetMode sets the layout flag and sheetType, which the title and site bind methods read, but
 * it does not notify, so it must come before setItems or another refresh for the new mode to show.
 * Row taps go out through four optional listener interfaces, each with its own setter.
 */
package com.ixvoro.android.zcjb.activity.express_sheet

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.config.SPConfig
import com.ixvoro.android.zcjb.databinding.EmptyViewBinding
import com.ixvoro.android.zcjb.databinding.ItemElectronicSheetBigSiteBinding
import com.ixvoro.android.zcjb.databinding.ItemElectronicSheetSmallSiteBinding
import com.ixvoro.android.zcjb.databinding.ItemElectronicSheetTitleBinding
import com.ixvoro.android.zcjb.model.bean.response.ElectronicSheetListDataResp
import com.ixvoro.android.zcjb.util.AppUtils
import com.ixvoro.android.zcjb.util.DensityUtil
import com.ixvoro.android.zcjb.view.recyclerview.BindingHolder

/**
 * 电子面单 Adapter
 */
class ElectronicSheetAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds String entries as titles, the Int VIEW_TYPE_EMPTY as the empty marker, and otherwise
     * ElectronicSheetListDataResp.VoListDTO rows; site binding casts to VoListDTO without a check,
     * so an element of any other type throws ClassCastException when bound.
     */
    private val items: MutableList<Any> = ArrayList()
    private var sendListener: SendListener? = null
    private var recycleListener: RecycleListener? = null
    private var operationListener: OperationListener? = null
    private var bigSiteListener: BigSiteListener? = null

    /**
     * When true every element that is neither a title nor the empty marker becomes a big-site row,
     * and when false a small-site row.
     */
    private var useBigSiteLayout = false
    /**
     * Matched against two groups of literal values in every bind method except bindEmpty; a value
     * in neither group sets none of the texts or visibility those groups set, so a recycled view
     * keeps what an earlier bind left.
     */
    private var sheetType = "SecondSite"

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createBindingHolder returns a BindingHolder for every view type.
        bindHolder(holder as BindingHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createBindingHolder(parent, viewType)
    }

    fun setSendListener(listener: SendListener?) {
        sendListener = listener
    }

    fun setRecycleListener(listener: RecycleListener?) {
        recycleListener = listener
    }

    fun setOperationListener(listener: OperationListener?) {
        operationListener = listener
    }

    fun setBigSiteListener(listener: BigSiteListener?) {
        bigSiteListener = listener
    }

    /**
     * Checks run in order, so for items = [a title String, a VoListDTO, 17] with useBigSiteLayout
     * false the types are 18, 20, 17; an Int other than 17 falls through to a site type.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items[position] is String -> VIEW_TYPE_TITLE
            items[position] is Int && items[position] == VIEW_TYPE_EMPTY -> VIEW_TYPE_EMPTY
            items.size == 0 -> VIEW_TYPE_EMPTY
            useBigSiteLayout -> VIEW_TYPE_BIG_SITE
            else -> VIEW_TYPE_SMALL_SITE
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Any view type other than title, big site or small site, including VIEW_TYPE_EMPTY, inflates
     * the empty layout.
     */
    fun createBindingHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        return when (viewType) {
            VIEW_TYPE_TITLE -> BindingHolder.create(parent, R.layout.item_electronic_sheet_title)
            VIEW_TYPE_BIG_SITE -> BindingHolder.create(parent, R.layout.item_electronic_sheet_big_site)
            VIEW_TYPE_SMALL_SITE -> BindingHolder.create(parent, R.layout.item_electronic_sheet_small_site)
            else -> BindingHolder.create(parent, R.layout.empty_view)
        }
    }

    /**
     * Dispatches on the binding's runtime class; a binding of any other class is left unbound.
     */
    fun bindHolder(holder: BindingHolder, position: Int) {
        val binding = holder.binding
        when (binding) {
            is EmptyViewBinding -> bindEmpty(binding)
            is ItemElectronicSheetTitleBinding -> bindTitle(binding, position)
            is ItemElectronicSheetSmallSiteBinding -> bindSmallSite(binding, position)
            is ItemElectronicSheetBigSiteBinding -> bindBigSite(binding, position)
        }
    }

    private fun bindBigSite(binding: ItemElectronicSheetBigSiteBinding, position: Int) {
        // The tap reads items[position] when it fires, using the position captured when this row
        // was bound.
        binding.clElectronicSheetBigSiteItem.setOnClickListener(object : com.ixvoro.android.zcjb.util.DebouncedClickListener() {
            override fun onSingleClick(v: View) {
                bigSiteListener?.onBigSiteClick(items[position] as ElectronicSheetListDataResp.VoListDTO)
            }
        })
        when (sheetType) {
            "SecondSite", "Customer", "Employee" -> {
                val item = items[position] as ElectronicSheetListDataResp.VoListDTO
                binding.tvElectronicSheetBigSiteName.text = item.useName
                binding.tvElectronicSheetBigSiteCustomerName.text = ""
                // Customer rows return here, so only SecondSite and Employee rows get the fixed
                // 430 dp width, and a Customer row keeps the layout params its view already had.
                if (sheetType == "Customer") return
                val layoutParams = ViewGroup.LayoutParams(DensityUtil.dp(430f), ViewGroup.LayoutParams.WRAP_CONTENT)
                binding.clElectronicSheetBigSiteItem.layoutParams = layoutParams
            }

            "CaiNiao", "Pdd", "DanceByte" -> {
                val item = items[position] as ElectronicSheetListDataResp.VoListDTO
                binding.tvElectronicSheetBigSiteName.text = item.useName
                binding.tvElectronicSheetBigSiteCustomerName.text = item.cusName
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindSmallSite(binding: ItemElectronicSheetSmallSiteBinding, position: Int) {
        val item = items[position] as ElectronicSheetListDataResp.VoListDTO
        val userId = item.userId
        // Rows owned by the current user from SPConfig get blank send and recycle labels; a null
        // userId always gets both labels shown.
        if (userId != null && userId == SPConfig.getInstance().currentUser.id) {
            binding.tvElectronicSheetSmallSiteSend.text = ""
            binding.tvElectronicSheetSmallSiteRecycle.text = ""
        } else {
            binding.tvElectronicSheetSmallSiteSend.text = "发放"
            binding.tvElectronicSheetSmallSiteRecycle.text = "回收"
        }
        // The send and recycle taps forward the row and its bind-time position, while the
        // operation tap forwards only the row.
        binding.tvElectronicSheetSmallSiteSend.setOnClickListener(object : com.ixvoro.android.zcjb.util.DebouncedClickListener() {
            override fun onSingleClick(v: View) {
                sendListener?.onSend(items[position] as ElectronicSheetListDataResp.VoListDTO, position)
            }
        })

        binding.tvElectronicSheetSmallSiteRecycle.setOnClickListener(object : com.ixvoro.android.zcjb.util.DebouncedClickListener() {
            override fun onSingleClick(v: View) {
                recycleListener?.onRecycle(items[position] as ElectronicSheetListDataResp.VoListDTO, position)
            }
        })

        binding.tvElectronicSheetSmallSiteOperation.setOnClickListener(object : com.ixvoro.android.zcjb.util.DebouncedClickListener() {
            override fun onSingleClick(v: View) {
                operationListener?.onOperate(items[position] as ElectronicSheetListDataResp.VoListDTO)
            }
        })

        // Tapping either name shows that name in a toast through the listeners defined at the end
        // of this class.
        binding.tvElectronicSheetSmallSiteName.setOnClickListener(UseNameCopyListener(item))
        binding.tvElectronicSheetSmallSiteCustomerName.setOnClickListener(CusNameCopyListener(item))

        // Both groups write the name and the count, so they differ only in the customer-name
        // column, its caption and the title label; visibility is set in each group because a
        // recycled view may carry the other group's state.
        when (sheetType) {
            "SecondSite", "Customer", "Employee" -> {
                binding.tvElectronicSheetSmallSiteName.text = item.useName
                val number = item.remainBillNumber
                // The count text is cleared when remainBillNumber is null.
                binding.tvElectronicSheetSmallSiteNum.text = number?.toString() ?: ""
                binding.tvElectronicSheetSmallSiteCustomerName.visibility = View.GONE
                binding.tvElectronicSheetSmallSiteCustomerNameTitle.visibility = View.GONE
                binding.tvElectronicSheetSmallSiteTitle.text = "名称:"
            }

            "CaiNiao", "Pdd", "DanceByte" -> {
                binding.tvElectronicSheetSmallSiteName.text = item.useName
                binding.tvElectronicSheetSmallSiteCustomerName.visibility = View.VISIBLE
                binding.tvElectronicSheetSmallSiteCustomerNameTitle.visibility = View.VISIBLE
                val remainBillNumber = item.remainBillNumber
                binding.tvElectronicSheetSmallSiteNum.text = remainBillNumber?.toString() ?: ""
                binding.tvElectronicSheetSmallSiteCustomerName.text = item.cusName
                binding.tvElectronicSheetSmallSiteTitle.text = "店铺:"
            }
        }
    }

    /**
     * Expects the element at position to be a String, which getItemViewType guarantees for title
     * rows.
     */
    private fun bindTitle(binding: ItemElectronicSheetTitleBinding, position: Int) {
        val title = items[position] as String
        // Only a title equal to this literal gets the number and operation columns; any other
        // String builds a narrower 360 dp header with those columns hidden.
        if (title == "小站点标题") {
            binding.tvElectronicSheetTitleName.visibility = View.VISIBLE
            binding.tvElectronicSheetTitleNum.visibility = View.VISIBLE
            binding.tvElectronicSheetTitleOperation.visibility = View.VISIBLE
            when (sheetType) {
                "SecondSite", "Customer", "Employee" -> {
                    binding.tvElectronicSheetTitleCustomerName.visibility = View.GONE
                    // Uses the same 430 dp width that bindBigSite gives SecondSite and Employee
                    // rows.
                    val layoutParams = ViewGroup.LayoutParams(DensityUtil.dp(430f), ViewGroup.LayoutParams.WRAP_CONTENT)
                    binding.clElectronicSheetTitle.layoutParams = layoutParams
                }

                "CaiNiao", "Pdd", "DanceByte" -> binding.tvElectronicSheetTitleCustomerName.visibility = View.VISIBLE
            }
        } else {
            val layoutParams = ViewGroup.LayoutParams(DensityUtil.dp(360f), ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.clElectronicSheetTitle.layoutParams = layoutParams
            binding.tvElectronicSheetTitleName.visibility = View.VISIBLE
            binding.tvElectronicSheetTitleNum.visibility = View.GONE
            binding.tvElectronicSheetTitleOperation.visibility = View.GONE
            binding.tvElectronicSheetTitleOperationTwo.visibility = View.GONE
            binding.tvElectronicSheetTitleCustomerName.visibility = View.VISIBLE
            // In the first group the customer column stays visible but blank, and in the second
            // the name column text is replaced.
            when (sheetType) {
                "SecondSite", "Customer", "Employee" -> binding.tvElectronicSheetTitleCustomerName.text = ""
                "CaiNiao", "Pdd", "DanceByte" -> binding.tvElectronicSheetTitleName.text = "店铺名称"
            }
        }
    }

    /**
     * Shows the empty image and fixes the placeholder at 360 dp wide and full parent height, the
     * same width as headers that are not the small-site title.
     */
    private fun bindEmpty(binding: EmptyViewBinding) {
        binding.ivEmpty.visibility = View.VISIBLE
        binding.llEmpty.layoutParams = LinearLayout.LayoutParams(DensityUtil.dp(360f), ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Copies the caller's list into the adapter's own list, so later changes to the caller's list
     * are not seen, then rebinds every row with the current sheet mode.
     */
    fun setItems(items: List<Any>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Stores the mode only, so rows already bound keep the old mode until the next setItems.
     */
    fun setSheetMode(useBigSiteLayout: Boolean, sheetType: String) {
        this.useBigSiteLayout = useBigSiteLayout
        this.sheetType = sheetType
    }

    /**
     * The adapter passes a non-null item here, since the cast that produces it throws on null,
     * though the parameter is nullable.
     */
    interface SendListener {
        fun onSend(item: ElectronicSheetListDataResp.VoListDTO?, position: Int)
    }

    interface RecycleListener {
        fun onRecycle(item: ElectronicSheetListDataResp.VoListDTO?, position: Int)
    }

    interface OperationListener {
        fun onOperate(item: ElectronicSheetListDataResp.VoListDTO?)
    }

    interface BigSiteListener {
        fun onBigSiteClick(item: ElectronicSheetListDataResp.VoListDTO?)
    }

    companion object {
        /**
         * Distinct view type ids; VIEW_TYPE_EMPTY is also the Int value that marks an empty row
         * inside items.
         */
        private const val VIEW_TYPE_EMPTY = 17
        private const val VIEW_TYPE_TITLE = 18
        private const val VIEW_TYPE_BIG_SITE = 19
        private const val VIEW_TYPE_SMALL_SITE = 20
    }

    /**
     * Keeps the row as it was at bind time and shows its useName in a toast on a debounced tap.
     */
    class UseNameCopyListener(private val item: ElectronicSheetListDataResp.VoListDTO) : com.ixvoro.android.zcjb.util.DebouncedClickListener() {

        override fun onSingleClick(v: View) {
            AppUtils.showToast(item.useName)
        }
    }

    /**
     * Keeps the row as it was at bind time and shows its cusName in a toast on a debounced tap.
     */
    class CusNameCopyListener(private val item: ElectronicSheetListDataResp.VoListDTO) : com.ixvoro.android.zcjb.util.DebouncedClickListener() {

        override fun onSingleClick(v: View) {
            AppUtils.showToast(item.cusName)
        }
    }
}
