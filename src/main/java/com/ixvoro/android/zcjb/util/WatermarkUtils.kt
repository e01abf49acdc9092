/*
 * Overlays a tiled, rotated text watermark on an activity's content area. The object holds the
 * text, color, size and angle, and setText must be called before addWatermark. addWatermark copies
 * these settings into a new WatermarkDrawable and sets it as the background of a view appended to
 * the content root. Each time it draws, the drawable repeats the text in staggered rows across the
 * rotated canvas.
 */
package com.ixvoro.android.zcjb.util

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import com.blankj.utilcode.util.SizeUtils
import kotlin.math.sqrt

object WatermarkUtils {
    private lateinit var text: String

    // 水印文字颜色（ARGB）
    private var color = 0x33bcbcbc.toInt()
    /**
     * Converted to pixels once, when the object is first initialized.
     */
    private var textSize = SizeUtils.sp2px(14f)
    private var angle = -25

    class WatermarkDrawable : Drawable() {
        private val paint: Paint = Paint().apply { isAntiAlias = true }
        private lateinit var text: String
        /**
         * These -1 defaults stay until the matching setter runs; addWatermark calls every setter
         * before the drawable is attached.
         */
        private var color = -0x1
        private var textSize = -0x1
        private var angle = -0x1

        fun setText(text: String) {
            this.text = text
        }

        fun setColor(color: Int) {
            this.color = color
            paint.color = this.color
        }

        fun setTextSize(textSize: Int) {
            this.textSize = textSize
            paint.textSize = this.textSize.toFloat()
        }

        fun setAngle(angle: Int) {
            this.angle = angle
        }

        override fun draw(canvas: Canvas) {
            if (text.isBlank()) return
            // Rows are spaced by a tenth of the bounds' diagonal. For a 300x400 area the diagonal
            // is 500, so a row is drawn every 50 pixels from y=50 to y=500.
            val diagonalLength = sqrt(
                (bounds.right * bounds.right + bounds.bottom * bounds.bottom).toDouble()
            )
            val interval = paint.measureText(text)
            canvas.drawColor(Color.TRANSPARENT)

            //旋转指定角度
            canvas.rotate(angle.toFloat())

            //按对角线长度逐行绘制，填满旋转后的区域
            var count = 0
            var y = diagonalLength / 10
            while (y <= diagonalLength) {
                // 计算每行的起始点位置
                var x = -bounds.right.toFloat() + (count % 2) * interval
                // 从负坐标轴一个 view 宽度处画到正坐标轴 view 宽度处
                while (x < bounds.width()) {
                    // Odd rows start one text width further right, and texts in a row sit two
                    // widths apart, so neighbouring rows interleave like bricks.
                    canvas.drawText(text, x, y.toFloat(), paint)
                    x += 2 * interval
                }
                y += (diagonalLength / 10)
                count++
            }
            canvas.save()
            canvas.restore()
        }

        override fun setAlpha(alpha: Int) {}

        override fun setColorFilter(colorFilter: ColorFilter?) {}

        override fun getOpacity(): Int {
            return PixelFormat.TRANSLUCENT
        }
    }

    fun setText(text: String): WatermarkUtils {
        this.text = text
        return this
    }

    /**
     * 给页面加水印
     */
    @JvmOverloads
    fun addWatermark(activity: AppCompatActivity, topMargin: Int = 0) {
        val watermarkDrawable = WatermarkDrawable()
        watermarkDrawable.setText(text)
        watermarkDrawable.setTextSize(textSize)
        watermarkDrawable.setColor(color)
        watermarkDrawable.setAngle(angle)
        val root = activity.findViewById<ViewGroup>(android.R.id.content)
        if (root.childCount > 0) {
            // An earlier watermark view, found by its tag, is removed first so a repeated call
            // replaces it instead of stacking another.
            val watermarkView = root.children.find { it.tag == "WaterMasker" }
            if (watermarkView != null) {
                root.removeViewAt(root.children.indexOf(watermarkView))
            }
        }
        if (topMargin == 0) {
            val watermarkView = FrameLayout(activity).apply {
                this.tag = "WaterMasker"
                this.layoutParams = LinearLayout.LayoutParams(-1, -1)
                this.background = watermarkDrawable
            }
            root.addView(watermarkView)
        } else {
            // A non-zero topMargin needs a LinearLayout parent for the LinearLayout.LayoutParams
            // margin to take effect. The watermark then begins that many pixels below the top of
            // the content area.
            val watermarkFrameLayout = LinearLayout(activity)
            watermarkFrameLayout.orientation = LinearLayout.VERTICAL
            watermarkFrameLayout.tag = "WaterMasker"
            val lyt = FrameLayout(activity)
            val lp = LinearLayout.LayoutParams(-1, -1)
            lp.topMargin = topMargin
            lyt.layoutParams = lp
            lyt.background = watermarkDrawable
            watermarkFrameLayout.addView(lyt)
            root.addView(watermarkFrameLayout)
        }
    }
}
