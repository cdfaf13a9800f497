/*
 * A Serializable search history entry with a required code and name, and defaulted type, tmp and
 * flag fields.
 */
package com.ixnelia.search.mvvm

import java.io.Serializable

class SarchHistoryBean(
    var code: String,
    var name: String,
    var type: String = "",
    var isTempCode: Boolean = false,
    var tmp: String = "0",
    var isAdd: Boolean = false,
) : Serializable
