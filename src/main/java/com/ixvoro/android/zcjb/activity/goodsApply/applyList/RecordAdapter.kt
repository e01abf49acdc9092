/*
 * Shows material request records in a RecyclerView and routes row actions to a
 * RecordActionListener, passing the record code and, for withdraw and delete, the bound position.
 * records starts null, is replaced or extended by updateRecords and shrinks through removeRecord.
 * Every change calls notifyDataSetChanged, so all rows rebind and the positions captured in click
 * listeners are refreshed. Each ViewHolder fills its texts from one record and picks which buttons
 * to show from applyStatusId. After layout it fills a thumbnail strip by walking the record's
 * detail tree with appendImage.
 */
package com.ixvoro.android.zcjb.activity.goodsApply.applyList

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.model.bean.response.ApplyMaterialsRecordRes
import com.ixvoro.android.zcjb.model.bean.response.ApplyMaterialsRecordRes.ApplyMaterialsDetailRes
import com.ixvoro.android.zcjb.util.DebouncedClickListener
import com.ixvoro.android.zcjb.util.NumberFormatUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * 申请记录列表适配器
 *
 * 操作（撤回/删除/详情）通过 Listener 回调
 */
class RecordAdapter(
    private val listener: RecordActionListener
) : RecyclerView.Adapter<RecordAdapter.ViewHolder>() {

    companion object

    // ---- 操作回调接口 ----
    interface RecordActionListener {
        /** 撤回 */
        fun onWithdrawClick(code: String, position: Int)
        /** 删除 */
        fun onDeleteClick(code: String, position: Int)
        /** 查看详情 */
        fun onDetailClick(code: String)
    }

    /**
     * Null until the first updateRecords, and null counts as zero items. The caller's list is kept
     * by reference, so later appends also change that list object.
     */
    private var records: ArrayList<ApplyMaterialsDetailRes>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_materials_record, parent, false)
        return ViewHolder(itemView, listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (records != null) {
            holder.bind(records!![position], position)
        }
    }

    override fun getItemCount(): Int = records?.size ?: 0

    /**
     * 设置或追加数据
     *
     * @param reset true=清空重载，false=追加（loadMore）
     */
    fun updateRecords(reset: Boolean, newData: ArrayList<ApplyMaterialsDetailRes>?) {
        // A null current list cannot be appended to, so the first call always replaces it, and
        // reset with null newData empties the adapter. Example: 10 records, reset false, 10 new
        // ones gives 20 rows.
        if (records == null || reset) {
            records = newData
        } else if (newData != null) {
            records!!.addAll(newData)
        }
        notifyDataSetChanged()
    }

    /** 按位置删除 */
    fun removeRecord(position: Int) {
        // Out-of-range positions are ignored, so a position that arrives after the list has shrunk
        // does nothing.
        if (records == null || position < 0 || position >= records!!.size) return
        val item = records!![position]
        // Removal is by element, so the first record equal to item is the one dropped.
        records!!.remove(item)
        // A full refresh makes every visible row rebind, so the positions captured by click
        // listeners shift along with the data.
        notifyDataSetChanged()
    }

    // ============================ ViewHolder ============================

    class ViewHolder(view: View, val actionListener: RecordActionListener) :
        RecyclerView.ViewHolder(view) {

        private val rootView: View = view
        /**
         * Shared by every image load in this holder: 4px rounded corners, the same default
         * drawable as placeholder and error, and no memory cache.
         */
        private val imageOptions = RequestOptions.bitmapTransform(RoundedCorners(4))
            .placeholder(R.drawable.ic_default_load_img)
            .error(R.drawable.ic_default_load_img)
            .skipMemoryCache(true)

        private val idText: TextView = rootView.findViewById(R.id.txtId)
        private val statusText: TextView = rootView.findViewById(R.id.txtStatus)
        private val countText: TextView = rootView.findViewById(R.id.txtCount)
        private val applyCountText: TextView = rootView.findViewById(R.id.txtApplyCount)
        private val issueCountText: TextView = rootView.findViewById(R.id.txtIssueCount)
        private val applyMoneyText: TextView = rootView.findViewById(R.id.txtApplyMoney)
        private val withdrawText: TextView = rootView.findViewById(R.id.txtWithdraw)
        private val deleteText: TextView = rootView.findViewById(R.id.txtDelete)
        private val operationLayout: LinearLayout = rootView.findViewById(R.id.llOperation)
        private val detailLayout: LinearLayout = rootView.findViewById(R.id.llDetail)
        private val containerLayout: LinearLayout = rootView.findViewById(R.id.ll_container)
        private val imgContainer: LinearLayout = rootView.findViewById(R.id.llImgContainer)

        // ---- 绑定数据 ----

        @SuppressLint("SetTextI18n")
        fun bind(item: ApplyMaterialsDetailRes, position: Int) {
            // 物料单号
            idText.text = if (item.code.isNullOrEmpty()) "" else item.code

            // 状态文字
            val statusName = item.applyStatusName ?: ""
            // An empty status shows nothing, the name 出库完成 is shown as the shorter 已出库, and any
            // other name is shown as is.
            statusText.text = when {
                statusName.isEmpty() -> ""
                statusName == "出库完成" -> "已出库"
                else -> statusName
            }

            // 图片区（延迟布局完成后再加载）
            imgContainer.post {
                // Posted so that imgContainer.width is read after layout. Clearing first removes
                // thumbnails left by the previous record bound to this recycled holder.
                imgContainer.removeAllViews()
                val details = item.details
                if (!details.isNullOrEmpty()) {
                    val totalSpace = 3 * imgContainer.resources.getDimension(R.dimen.space_width)
                    // Four thumbnails with three gaps between them, capped at image_width.
                    // Example: a 1000px container with 10px spacing gives (1000 − 30) / 4 = 242.5,
                    // which is then limited to image_width if that is smaller.
                    var imgWidth = (imgContainer.width - totalSpace) / 4
                    val maxImgWidth = imgContainer.resources.getDimension(R.dimen.image_width)
                    if (imgWidth > maxImgWidth) imgWidth = maxImgWidth
                    for (detail in details) {
                        appendImage(imgContainer, detail, imgWidth)
                    }
                }
            }

            // 材料统计（共计N种商品）
            countText.text = if (item.applyTypeTotalNumber.isNullOrEmpty()) {
                "共计-种商品"
            } else {
                "共计${item.applyTypeTotalNumber}种商品"
            }

            // 申请金额
            val totalAmount = item.totalAmount
            // A missing amount shows ¥-; otherwise the string is parsed as a Double and formatted
            // to two decimals.
            applyMoneyText.text = if (totalAmount.isNullOrEmpty()) {
                "¥-"
            } else {
                "¥${NumberFormatUtils.formatTwoDecimals(totalAmount.toDouble())}"
            }

            // 默认隐藏发货件数
            issueCountText.visibility = View.GONE
            // 复用的条目可能曾被隐藏申请数量
            applyCountText.visibility = View.VISIBLE

            // 根据状态控制操作按钮显示
            when (item.applyStatusId) {
                "SUBMITTED" -> {
                    // 已提交：显示撤回
                    setButtonVisibility(false, true)
                    // SUBMITTED shows applyTotalNumber, while the reviewed states below show
                    // checkTotalAmount through setApplyCount.
                    applyCountText.text = "申请数量: " +
                        if (item.applyTotalNumber.isNullOrEmpty()) "-" else item.applyTotalNumber
                }
                "AUDITED" -> {
                    // 已审核：不显示操作
                    setButtonVisibility(false, false)
                    setApplyCount(item.checkTotalAmount)
                }
                "REJECTED" -> {
                    // 被驳回：显示删除
                    setButtonVisibility(true, false)
                    setApplyCount(item.checkTotalAmount)
                }
                "AUDITING" -> {
                    // 审核中：无操作
                    setButtonVisibility(false, false)
                    setApplyCount(item.checkTotalAmount)
                }
                "OUTSTOCKED" -> {
                    // 已出库：显示发货件数
                    setButtonVisibility(false, false)
                    setApplyCount(item.checkTotalAmount)
                    issueCountText.visibility = View.VISIBLE
                    issueCountText.text = "发货件数: " +
                        if (item.shipmentsTotalNumber.isNullOrEmpty()) "-" else item.shipmentsTotalNumber
                }
                else -> {
                    // 未知状态：不显示操作
                    setButtonVisibility(false, false)
                    // Unknown statuses hide the count line entirely; the VISIBLE reset above
                    // undoes this when the holder is reused for a known status.
                    applyCountText.visibility = View.GONE
                }
            }

            // 按钮点击事件
            withdrawText.setOnClickListener {
                // A null code makes the tap do nothing. position is the one captured at this bind
                // and is refreshed on the next rebind.
                item.code?.let { actionListener.onWithdrawClick(it, position) }
            }
            deleteText.setOnClickListener {
                item.code?.let { actionListener.onDeleteClick(it, position) }
            }
            // 整行点击 → 查看详情
            containerLayout.setOnClickListener(object : DebouncedClickListener() {
                override fun onSingleClick(v: View) {
                    actionListener.onDetailClick(item.code!!)
                }
            })
        }

        @SuppressLint("SetTextI18n")
        private fun setApplyCount(checkTotalAmount: Int?) {
            // A null count renders as 申请数量: -.
            applyCountText.text = "申请数量: ${checkTotalAmount ?: "-"}"
        }

        /**
         * 递归添加图片到容器
         */
        private fun appendImage(
            layout: LinearLayout,
            detail: ApplyMaterialsRecordRes.MaterialsDetail,
            imgWidth: Float
        ) {
            // The live child count includes views added earlier in this walk, so once the
            // container already holds more than four views, this node and its subtree add nothing.
            if (layout.childCount <= 4) {
                val inflater = LayoutInflater.from(layout.context)
                // Inflated without a parent; the layout params come with addView below.
                val itemView = inflater.inflate(R.layout.item_materials_img, null, false) as LinearLayout
                val imgPreView = itemView.findViewById<ImageView>(R.id.imgPreView)
                imgPreView.scaleType = ImageView.ScaleType.FIT_XY

                val rawAttachment = detail.attachment
                // The first .com/ in the attachment URL gains an xh-server/ path segment. A
                // missing attachment becomes empty, which skips the load and the addView, but its
                // children are still visited.
                val imgUrl = if (rawAttachment.isNullOrEmpty()) "" else
                    rawAttachment.replaceFirst(".com/", ".com/xh-server/", false)

                if (imgUrl.isNotEmpty()) {
                    Glide.with(layout)
                        .asBitmap()
                        .load(imgUrl)
                        .apply(imageOptions)
                        .into(imgPreView)

                    // While fewer than four views exist, each one gets square imgWidth params with
                    // a space_width end margin.
                    if (layout.childCount != 4) {
                        val params = LinearLayout.LayoutParams(imgWidth.toInt(), imgWidth.toInt())
                        params.marginEnd = layout.resources.getDimension(R.dimen.space_width).toInt()
                        layout.addView(itemView, params)
                    } else {
                        layout.addView(itemView)
                    }
                }

                // 递归处理 children
                val children = detail.children
                // Depth-first: each child is handled right after its parent and uses the same
                // container and width.
                if (!children.isNullOrEmpty()) {
                    for (child in children) {
                        appendImage(layout, child, imgWidth)
                    }
                }
            }
        }

        /**
         * 控制操作区域及按钮显示
         */
        private fun setButtonVisibility(isRefuse: Boolean, isCanRevocation: Boolean) {
            // isRefuse takes precedence if both flags are true, though bind never passes both.
            if (isRefuse) {
                // 被驳回：显示删除，隐藏撤回
                operationLayout.visibility = View.VISIBLE
                withdrawText.visibility = View.GONE
                deleteText.visibility = View.VISIBLE
            } else if (isCanRevocation) {
                // 可撤回：显示撤回，隐藏删除
                operationLayout.visibility = View.VISIBLE
                deleteText.visibility = View.GONE
                withdrawText.visibility = View.VISIBLE
            } else {
                // 其余状态：隐藏所有操作按钮
                operationLayout.visibility = View.GONE
                withdrawText.visibility = View.GONE
                deleteText.visibility = View.GONE
            }
        }
    }
}
