/*
 * Shows a confirmation with a title, a message and two buttons, set up through chained setters
 * that only store values. The stored strings reach the views in onCreate, which Dialog runs on the
 * first show, so setters called after that change nothing on screen.
 */
package com.ixvoro.android.zcjb.activity.goodsApply.applyList

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import com.ixvoro.android.zcjb.R

/**
 * 确认对话框: a title, a message and cancel/confirm buttons. Confirm tells the listener, then
 * both buttons close the dialog.
 */
class ConfirmDialog(context: Context) : Dialog(context) {
    private var title: String = ""
    private var message: String = ""
    private var confirmListener: ConfirmListener? = null

    interface ConfirmListener {
        fun onConfirm()
    }

    /**
     * Returns the dialog itself so setters chain before show.
     */
    fun setTitle(title: String): ConfirmDialog {
        this.title = title
        return this
    }

    fun setMessage(message: String): ConfirmDialog {
        this.message = message
        return this
    }

    fun setConfirmListener(listener: ConfirmListener): ConfirmDialog {
        this.confirmListener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Requested before setContentView, since window features can't be added once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.goods_dialog_confirm)
        findViewById<TextView>(R.id.goods_confirm_title).text = title
        findViewById<TextView>(R.id.goods_confirm_message).text = message
        findViewById<TextView>(R.id.goods_confirm_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.goods_confirm_ok).setOnClickListener {
            // Closes first; with no listener set, confirm just dismisses.
            dismiss()
            confirmListener?.onConfirm()
        }
    }
}
