package com.velverio.market.util

import java.text.DecimalFormat

/*
 * Written (stand nowhere in the first commit): the number-text helpers the analysis tab's ownership
 * concentration section and its landscape page call.
 */

/** The text as a float; 0 for an empty or unreadable text. */
@JvmName("changeToFloatOf")
fun changeToFloat(value: String?): Float = value.changeToFloat()

/** This text as a float; 0 for an empty or unreadable text. */
fun String?.changeToFloat(): Float = this?.trim()?.replace(",", "")?.toFloatOrNull() ?: 0f

/** A whole number with thousands separators ("1234567" gives "1,234,567"); "--" for an empty or unreadable text. */
fun formatThousandsSeparator(value: String?): String {
    val number = value?.trim()?.replace(",", "")?.toBigDecimalOrNull() ?: return "--"
    return DecimalFormat("#,##0.##").format(number)
}

/** The string resource formatted with the arguments. */
fun toStr(str: Int, vararg formatArgs: Any): String =
    com.evdevan.comm.base.BaseApplication.context_language.getString(str, *formatArgs)

/** The texts one after the other (nothing for a null one): a title and its unit. */
fun append(vararg texts: String?): String = texts.joinToString("") { it ?: "" }
