/*
 * Shows an apply's delivery bills, which arrive as a JSON string through newInstance. The string
 * is stored in the arguments Bundle, so it survives fragment recreation. onCreate parses it into
 * deliverBills before onCreateView inflates the layout. setupRecyclerView then attaches a
 * GoodsApplyDetailSendAdapter, empty at first and filled if any bills were parsed.
 */
package com.ixvoro.android.zcjb.activity.goodsApply.applyDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.databinding.FragmentGoodsApplyDetailSendBinding
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import kotlin.jvm.JvmStatic

/**
 * A simple [Fragment] subclass.
 * Use the [GoodsApplyDetailSendFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class GoodsApplyDetailSendFragment : Fragment() {
    /**
     * Stays null when the argument is absent; null or empty leaves the adapter on its empty row.
     */
    private var deliverBills: List<GoodsDetailType>? = null
    lateinit var binding: FragmentGoodsApplyDetailSendBinding

    /**
     * The TypeToken subclass keeps the List element type at runtime, so Gson produces
     * DeliverBillVOS items.
     */
    private class DeliverBillListType : TypeToken<List<GoodsDetailType>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString(DELIVER_BILL_KEY)?.let { data ->
                deliverBills = GsonUtils.fromJson(data, DeliverBillListType().type)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_goods_apply_detail_send,
            container,
            false
        )
        // Needs binding set first, because it reads binding.rvGoodsApplyDetailSend.
        setupRecyclerView()
        return binding.root
    }

    private fun setupRecyclerView() {
        val deliverBillList = mutableListOf<GoodsDetailType>()
        val adapter = GoodsApplyDetailSendAdapter()
        binding.rvGoodsApplyDetailSend.run {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        // The empty list shows the empty view first; it is replaced only when deliverBills has
        // entries.
        adapter.setDeliverBills(deliverBillList)
        if (!deliverBills.isNullOrEmpty()) {
            deliverBillList.clear()
            // The !! holds because the check above ruled out null.
            deliverBillList.addAll(deliverBills!!)
            adapter.setDeliverBills(deliverBillList)
        }
    }

    companion object {
        private const val DELIVER_BILL_KEY = "deliverBillVOS"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment GoodsApplyDetailSendFragment.
         */
        @JvmStatic fun newInstance(deliverBillVOS: String) =
            GoodsApplyDetailSendFragment().apply {
                // Stored under DELIVER_BILL_KEY, the same key onCreate reads.
                arguments = Bundle().apply {
                    putString(DELIVER_BILL_KEY, deliverBillVOS)
                }
            }
    }
}
