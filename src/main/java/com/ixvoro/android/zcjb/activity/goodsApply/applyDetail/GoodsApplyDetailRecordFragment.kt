/*
 * Displays an apply's log entries, which arrive as a JSON string through newInstance. onCreate
 * parses that argument into materialApplyLogs before onCreateView runs. onCreateView inflates the
 * layout, and setupRecyclerView then hands the parsed list to a GoodsApplyDetailRecordAdapter.
 * Because the data lives in the arguments Bundle, it is still there when the system recreates the
 * fragment.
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
import com.ixvoro.android.zcjb.databinding.FragmentGoodsApplyDetailRecordBinding
import com.ixvoro.android.zcjb.model.bean.response.MaterialApplyLogVOS
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import kotlin.jvm.JvmStatic

/**
 * A simple [Fragment] subclass.
 * Use the [GoodsApplyDetailRecordFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class GoodsApplyDetailRecordFragment : Fragment() {
    /**
     * Stays null when the argument is missing; a null or empty value leaves the adapter showing
     * its empty row.
     */
    private var materialApplyLogs: List<MaterialApplyLogVOS>? = null
    lateinit var binding: FragmentGoodsApplyDetailRecordBinding

    /**
     * Subclassing TypeToken keeps the List element type at runtime, so Gson builds
     * MaterialApplyLogVOS objects rather than generic maps.
     */
    private class RecordListType : TypeToken<List<MaterialApplyLogVOS>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString(MATERIAL_LOG)?.let { data ->
                materialApplyLogs = GsonUtils.fromJson(data, RecordListType().type)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_goods_apply_detail_record,
            container,
            false
        )
        // Must run after binding is assigned, because it reads binding.rvGoodsApplyDetailRecord.
        setupRecyclerView()
        return binding.root
    }

    private fun setupRecyclerView() {
        val recordList = mutableListOf<MaterialApplyLogVOS>()
        val adapter = GoodsApplyDetailRecordAdapter()
        binding.rvGoodsApplyDetailRecord.run {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        // The list starts empty, so the empty-state row shows unless some logs were parsed.
        adapter.setRecords(recordList)
        // Only a non-empty parse result replaces the empty list. The adapter copies recordList, so
        // recordList only carries the items across.
        if (!materialApplyLogs.isNullOrEmpty()) {
            recordList.clear()
            recordList.addAll(materialApplyLogs!!)
            adapter.setRecords(recordList)
        }
    }

    companion object {
        private const val MATERIAL_LOG = "MaterialApplyLogVOS"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment GoodsApplyDetailRecordFragment.
         */
        @JvmStatic fun newInstance(
            materialApplyLogVOS: String
        ) =
            GoodsApplyDetailRecordFragment().apply {
                // The key must match the one onCreate reads.
                arguments = Bundle().apply {
                    putString(MATERIAL_LOG, materialApplyLogVOS)
                }
            }
    }
}
