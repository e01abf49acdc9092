/*
 * Formats doubles to fixed decimals, and rounds arithmetic results half-up using BigDecimal values
 * built from each double's decimal string. It also spells an Int out in Chinese numerals.
 */
package com.ixvoro.android.zcjb.util

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

object NumberFormatUtils {
    fun formatTwoDecimals(value: Double): String {
        // DecimalFormat built from a pattern uses the default locale's symbols, so the decimal
        // separator can be a comma.
        val df = DecimalFormat("0.00")
        df.roundingMode = RoundingMode.HALF_UP
        return df.format(value)
    }

    fun formatOneDecimal(value: Double): String {
        val df = DecimalFormat("0.0")
        df.roundingMode = RoundingMode.HALF_UP
        return df.format(value)
    }

    fun multiplyAndRound(value1: Double, value2: Double, decimalPlaces: Int): Double {
        val bd1 = BigDecimal(value1.toString())
        val bd2 = BigDecimal(value2.toString())
        val result = bd1.multiply(bd2)
        return roundTo(result.toDouble(), decimalPlaces)
    }

    fun roundTo(value: Double, decimalPlaces: Int): Double {
        // Building from toString uses the double's shortest decimal form, so 2.345 is scaled as
        // the decimal 2.345 and rounds to 2.35.
        val bd = BigDecimal(value.toString())
        val roundedResult = bd.setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP)
        return roundedResult.toDouble()
    }

    fun subtractAndRound(value1: Double, value2: Double, decimalPlaces: Int): Double {
        val bd1 = BigDecimal(value1.toString())
        val bd2 = BigDecimal(value2.toString())
        val result = bd1.subtract(bd2)
        return roundTo(result.toDouble(), decimalPlaces)
    }

    private val DIGITS = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
    private val UNITS = arrayOf("", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千")

    fun toChineseNumeral(number: Int): String {
        var numberCopy = number
        val result = StringBuffer()
        val isNegative = if (numberCopy < 0) {
            numberCopy *= -1
            true
        } else {
            false
        }

        var unitPos = 0
        // The loop never runs for zero, so zero is returned directly.
        if (numberCopy == 0) return DIGITS[0]
        // Digits are taken from the lowest place up, each followed by its place unit. For example,
        // 10010 first builds 一万零千零百一十零.
        while (numberCopy > 0) {
            result.insert(0, DIGITS[numberCopy % 10] + UNITS[unitPos])
            numberCopy /= 10
            unitPos++
        }
        if (isNegative) {
            result.insert(0, "负")
        }

        // 合并多余的零并去掉末尾的零
        val res = result.toString()
        // Continuing with 10010: 零千 and 零百 collapse to 零, runs of 零 merge, and the trailing 零 is
        // dropped, giving 一万零一十. For 100000, the zeros before 万 go and the result is 一十万.
        return res.replace("零[千百十]".toRegex(), "零")
            .replace("零+万".toRegex(), "万")
            .replace("零+亿".toRegex(), "亿")
            .replace("亿万".toRegex(), "亿零")
            .replace("零+".toRegex(), "零")
            .replace("零$".toRegex(), "")
    }
}
