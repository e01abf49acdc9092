/*
 * Renders a mixed list of section titles and employee or site sign-rate rows in a RecyclerView.
 * getItemViewType maps each item's class to a view-type number. createBindingHolder inflates the
 * layout for that number, and bindHolder fills it according to the binding class it finds. Rows
 * show a name and six rate columns, and the name shows a toast when clicked. setItems replaces the
 * whole list and redraws every row.
 */
package com.ixvoro.android.zcjb.activity.todaySignRate

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.databinding.EmptyViewBinding
import com.ixvoro.android.zcjb.databinding.ItemTodaySignRateBinding
import com.ixvoro.android.zcjb.databinding.ItemTodaySignRateTitleBinding
import com.ixvoro.android.zcjb.model.bean.response.TitleString
import com.ixvoro.android.zcjb.model.bean.response.TodaySignRateResp.VoListDTO.EmployeeListDTO
import com.ixvoro.android.zcjb.model.bean.response.TodaySignRateResp.VoListDTO.SiteListDTO
import com.ixvoro.android.zcjb.util.AppUtils
import com.ixvoro.android.zcjb.util.DebouncedClickListener
import com.ixvoro.android.zcjb.util.NumberFormatUtils
import com.ixvoro.android.zcjb.view.recyclerview.BindingHolder

class TodaySignRateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object

    /**
     * Holds TitleString, EmployeeListDTO and SiteListDTO items; any other item gets the empty
     * layout.
     */
    private val list: MutableList<Any> = ArrayList()

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Every holder is created by createBindingHolder, which returns a BindingHolder, so the
        // cast holds.
        val viewHolder = holder as BindingHolder
        bindHolder(viewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createBindingHolder(parent, viewType)
    }

    override fun getItemViewType(position: Int): Int {
        // Example: a TitleString gets 18, which createBindingHolder turns into the title layout,
        // while an employee or site row gets 19 and the row layout.
        if (list[position] is TitleString) {
            return 18
        }

        if (list.size == 0) {
            return 17
        }

        if (list[position] is EmployeeListDTO || list[position] is SiteListDTO) {
            return 19
        }

        // Any other item falls back to the default type, which the else branch in
        // createBindingHolder inflates as the empty view.
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun createBindingHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        when (viewType) {
            17 -> return BindingHolder.create(parent, R.layout.empty_view)

            18 -> return BindingHolder.create(parent, R.layout.item_today_sign_rate_title)

            19 -> return BindingHolder.create(parent, R.layout.item_today_sign_rate)

            else -> return BindingHolder.create(parent, R.layout.empty_view)
        }
    }

    fun bindHolder(holder: BindingHolder, position: Int) {
        val binding = holder.binding
        // The branch follows the binding class of the inflated layout, not the item itself; the
        // view type keeps item and layout matched.
        if (binding is EmptyViewBinding) {
            bindEmptyView(binding)
        } else if (binding is ItemTodaySignRateTitleBinding) {
            bindTitleItem(binding, position)
        } else if (binding is ItemTodaySignRateBinding) {
            bindSignRateItem(binding, position)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindSignRateItem(
        binding: ItemTodaySignRateBinding,
        position: Int,
    ) {
        // Employee and site rows fill the same columns from their own getters, and each formatted
        // value gets a literal percent sign appended.
        if (list[position] is EmployeeListDTO) {
            val listDTO = list[position] as EmployeeListDTO
            binding.tvTodaySignRateName.text = listDTO.getEmployeeName()
            binding.tvTodaySignRate1200.text = NumberFormatUtils.formatOneDecimal(listDTO.getTwelveSign()) + "%"
            binding.tvTodaySignRate1400.text = NumberFormatUtils.formatOneDecimal(listDTO.getFourteenSign()) + "%"
            binding.tvTodaySignRate1600.text = NumberFormatUtils.formatOneDecimal(listDTO.getSixteenSign()) + "%"
            binding.tvTodaySignRate1800.text = NumberFormatUtils.formatOneDecimal(listDTO.getEighteenSign()) + "%"
            binding.tvTodaySignRate2000.text = NumberFormatUtils.formatOneDecimal(listDTO.getTwentySign()) + "%"
            binding.tvTodaySignRate2400.text = NumberFormatUtils.formatOneDecimal(listDTO.getTwentyFourSign()) + "%"
            // A new listener is set on every bind, so a recycled row toasts the item it currently
            // shows.
            binding.tvTodaySignRateName.setOnClickListener(EmployeeClickListener(listDTO))
        }

        if (list[position] is SiteListDTO) {
            val listDTO = list[position] as SiteListDTO
            binding.tvTodaySignRateName.text = listDTO.getSiteName()
            binding.tvTodaySignRate1200.text = NumberFormatUtils.formatOneDecimal(listDTO.getTwelveSign()) + "%"
            binding.tvTodaySignRate1400.text = NumberFormatUtils.formatOneDecimal(listDTO.getFourteenSign()) + "%"
            binding.tvTodaySignRate1600.text = NumberFormatUtils.formatOneDecimal(listDTO.getSixteenSign()) + "%"
            binding.tvTodaySignRate1800.text = NumberFormatUtils.formatOneDecimal(listDTO.getEighteenSign()) + "%"
            binding.tvTodaySignRate2000.text = NumberFormatUtils.formatOneDecimal(listDTO.getTwentySign()) + "%"
            binding.tvTodaySignRate2400.text = NumberFormatUtils.formatOneDecimal(listDTO.getTwentyFourSign()) + "%"
            binding.tvTodaySignRateName.setOnClickListener(SiteClickListener(listDTO))
        }
    }

    private fun bindTitleItem(
        binding: ItemTodaySignRateTitleBinding,
        position: Int,
    ) {
        val item = list[position] as TitleString
        binding.tvTodaySignRateTitle.text = item.title
    }

    private fun bindEmptyView(binding: ViewDataBinding) {
        val emptyViewBinding = binding as EmptyViewBinding
        // The empty view's image is set visible every time it is bound.
        emptyViewBinding.ivEmpty.visibility = View.VISIBLE
    }

    /**
     * The caller's elements are added into the adapter's own list, so later changes to the
     * caller's list structure do not reach the adapter; notifyDataSetChanged redraws all rows.
     */
    fun setItems(lists: List<Any>) {
        list.clear()
        list.addAll(lists)
        notifyDataSetChanged()
    }

    /**
     * Overrides onSingleClick from DebouncedClickListener to show the employee's name as a toast.
     */
    class EmployeeClickListener(val dto: EmployeeListDTO) : DebouncedClickListener() {
        override fun onSingleClick(v: View?) {
            AppUtils.showToast(dto.getEmployeeName())
        }
    }

    /**
     * Same behaviour as EmployeeClickListener, using the site name instead.
     */
    class SiteClickListener(val dto: SiteListDTO) : DebouncedClickListener() {
        override fun onSingleClick(v: View?) {
            AppUtils.showToast(dto.getSiteName())
        }
    }
}
