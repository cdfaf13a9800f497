/*
 * Turns doubles into display strings with a set number of decimals, optionally with thousands
 * separators. changeCryptoNum looks up the decimal count for a code among the crypto beans of a
 * server type, then hands off to formatDoubleNumber or roundDouble. Every formatting path falls
 * back to value.toString() when the count is missing or formatting throws.
 */
package com.solvanix.crypto.core.utils

import com.solvanix.crypto.core.api.CryptoApi
import com.solvanix.crypto.core.base.CDSConstant
import java.text.DecimalFormat
import kotlin.math.pow

object CryptoNumUtil {
    /**
     * 切换数字
     *
     * 根据价格和数量，千分位和精度的要求，返回对应的结果
     * @param code 根据code获取对应的精度
     * @param isPrice 是否是价格，(如果是价格，需要获取价格的精度位数)
     * @param isThousand 是否是千分位，(如果是，则在切分的时候，加入千分位)
     */
    @JvmOverloads
    fun changeCryptoNum(
        code: String?,
        value: Double,
        isPrice: Boolean,
        isThousand: Boolean,
        serverType: Int = CDSConstant.CDS_Current_Server_Type
    ): String {
        // decimals stays null when code is null, no bean matches, or the chosen decimals string
        // isn't an integer; code "TBTC" matches a bean whose cryName is "BTC".
        val decimals = code?.let {
            CryptoApi.getDBCryptoBeans(serverType).find {
                code == "T" + it.cryName
            }?.let {
                (if (isPrice) it.priceDecimals else it.quantityDecimals).toIntOrNull()
            }
        }
        return if (decimals != null) {
            if (isThousand) {
                formatDoubleNumber(value, decimals)
            } else {
                roundDouble(value, decimals)
            }
        } else value.toString()
    }

    /**
     * 格式化Double类型的数字，保留指定小数位数
     *
     * @param value 原始的Double数字
     * @param decimalPlaces 需要保留的小数位数
     * @return 格式化后的字符串
     */
    fun roundDouble(value: Double, decimalPlaces: Int?): String {
        if (decimalPlaces == null) {
            return value.toString()
        }
        return try {
            // With 2 places the pattern is "0.00", so 3.14159 gives "3.14"; zero or a negative
            // count uses "0".
            val pattern = if (decimalPlaces > 0) {
                "0." + "0".repeat(decimalPlaces)
            } else {
                "0"
            }
            DecimalFormat(pattern).format(value)
        } catch (e: Exception) {
            e.printStackTrace()
            value.toString()
        }
    }

    /**
     * 格式化Double类型的数字，保留指定小数位数
     *
     * @param value 原始的Double数字
     * @param decimalPlaces 需要保留的小数位数
     * @return 格式化后的字符串
     */
    private fun formatDoubleNumber(value: Double, decimalPlaces: Int?): String {
        if (decimalPlaces == null) {
            return value.toString()
        }
        return try {
            // With 2 places, 1234567.891 gives "1,234,567.89".
            val pattern = if (decimalPlaces > 0) {
                "#,##0." + "0".repeat(decimalPlaces)
            } else {
                "#,##0"
            }
            DecimalFormat(pattern).format(value)
        } catch (e: Exception) {
            e.printStackTrace()
            value.toString()
        }
    }

    fun formatDoubleThousand(value: Double, num: Int?): String {
        if (num == null) {
            return value.toString()
        }
        return try {
            // A negative num makes repeat throw, which the catch turns into value.toString().
            val pattern = if (num == 0) "#,##0" else "#,##0." + "0".repeat(num)
            DecimalFormat(pattern).format(value)
        } catch (e: Exception) {
            e.printStackTrace()
            value.toString()
        }
    }

    fun generateDecimal(decimalPlaces: String): Double {
        if (decimalPlaces.isEmpty()) {
            return 0.0
        }
        // 计算 1 除以 10 的 decimalPlaces 次方
        return 1.0 / 10.0.pow(decimalPlaces.toDouble())
    }
}
