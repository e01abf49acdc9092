/*
 * Small app-wide helpers: rewriting an attachment URL to include the xh-server path, copying plain
 * text to the system clipboard, and restarting the app in a fresh process.
 */
package com.ixvoro.android.zcjb.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Process
import com.ixvoro.android.zcjb.application.BaseApplication

/**
 * 描述：应用专用的公共定义
 */
object AppHelper {

    /**
     * 在链接的 ".com/" 之后插入 "xh-server/" 路径
     */
    fun toXhServerUrl(attachment: String): String {
        return if (!attachment.isBlank() && attachment.length >= 5) {
            val comIndex = attachment.indexOf(".com/")
            if (comIndex < 0) return attachment
            val insertAfter = comIndex + 5
            val firstPart = attachment.substring(0, insertAfter)
            val secondPart = attachment.substring(insertAfter)
            "$firstPart" +
                    "xh-server/" +
                    secondPart
        } else ""
    }

    fun copyToClipboard(text: String?, context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label", text)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * 重启App
     */
    fun restartApp() {
        val intent =
            BaseApplication.getInstance().packageManager.getLaunchIntentForPackage(
                BaseApplication.getInstance().packageName
            )
        intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        BaseApplication.getInstance().startActivity(intent)
        // The launch intent is sent before this process is killed, so the app starts again in a
        // new process.
        Process.killProcess(Process.myPid())
    }
}
