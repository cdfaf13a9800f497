/*
 * Holds a historical k-line reply extending BaseCDSResponse; Stext carries msg, result and Data,
 * whose day, week, month and list series are rows of strings held in var properties that can be
 * reassigned.
 */
package com.solvanix.crypto.core.reponse

/**
 *  历史 k 线
 */
data class CryptoHisKLine(
    val stext: Stext = Stext()
) : BaseCDSResponse() {
    data class Stext(
        val data: Data = Data(),
        val msg: String = "",
        val result: Int = 0
    ) {

        data class Data(
            var day: List<List<String>> = emptyList(),
            var week: List<List<String>> = emptyList(),
            var month: List<List<String>> = emptyList(),
            var list: List<List<String>> = emptyList(),
        )

    }
}
