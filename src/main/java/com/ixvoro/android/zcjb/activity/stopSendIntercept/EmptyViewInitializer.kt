/*
 * Empty-state callback that makes the iv_empty image visible whenever the adapter binds its empty
 * layout.
 */
package com.ixvoro.android.zcjb.activity.stopSendIntercept

import android.view.View
import android.widget.ImageView

import androidx.databinding.ViewDataBinding

import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.view.recyclerview.BindingAdapter

// Shows the image of the empty view
object EmptyViewInitializer : BindingAdapter.EmptyCallback {
    override fun onBind(binding: ViewDataBinding) {
        // If the empty layout has no iv_empty, this lookup yields null and the next line throws.
        val ivEmpty = binding.root.findViewById<ImageView>(R.id.iv_empty)
        ivEmpty.visibility = View.VISIBLE
    }
}
