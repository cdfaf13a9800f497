/*
 * Holds the option codes used across the module: trade directions, call/put and American/European
 * string codes with their request integers, and Greek indices. Its helpers turn string codes into
 * request integers or a call/put letter, and any unrecognised type falls back to the American
 * value.
 */
package com.ixnelia.option.core.type

object OptionTypeConstant {
    const val TRADE_DIR_BUY = 1
    const val TRADE_DIR_SELL = 2

    const val CALL = "1"
    const val PUT = "2"

    const val AMERICAN_OPTION = "A"
    const val EUROPEAN_OPTION = "E"
    const val AMERICAN_OPTION_Request = 0
    const val EUROPEAN_OPTION_Request = 1

    const val DELTA = 1
    const val GAMMA = 2
    const val VEGA = 3
    const val THETA = 4
    const val RHO = 5

    /**
     *  0: 美式期权
     *  1: 欧式期权
     */
    fun getOptionType(type: String): Int {
        // "A" maps to 0 and "E" maps to 1. Every other string, including an empty one, also gives
        // 0.
        return when (type) {
            AMERICAN_OPTION -> AMERICAN_OPTION_Request
            EUROPEAN_OPTION -> EUROPEAN_OPTION_Request
            else -> AMERICAN_OPTION_Request
        }
    }

    /**
     * Gives the same results as getOptionType, including the fallback to AMERICAN_OPTION_Request
     * for unknown codes.
     */
    fun getRequestOptionType(type: String): Int {
        return when (type) {
            AMERICAN_OPTION -> AMERICAN_OPTION_Request
            EUROPEAN_OPTION -> EUROPEAN_OPTION_Request
            else -> {
                AMERICAN_OPTION_Request
            }
        }
    }

    fun getPutOrCall(callPut: String): Char {
        // Only an exact "1" gives 'C'. Every other value, including "2", an empty string or an
        // unknown code, gives 'P'.
        return if (callPut == CALL) {
            'C'
        } else {
            'P'
        }
    }
}
