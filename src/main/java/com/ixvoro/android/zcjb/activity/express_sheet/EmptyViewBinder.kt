/*
 * Empty-state callback for BindingAdapter. Whenever the empty layout is bound, it makes the
 * iv_empty image in that layout visible.
 */
package com.ixvoro.android.zcjb.activity.express_sheet

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.view.recyclerview.BindingAdapter

//空数据视图试图绑定
object EmptyViewBinder : BindingAdapter.EmptyCallback {

    override fun onBind(binding: ViewDataBinding) {
        binding.root.findViewById<ImageView>(R.id.iv_empty).visibility = View.VISIBLE
    }
}
