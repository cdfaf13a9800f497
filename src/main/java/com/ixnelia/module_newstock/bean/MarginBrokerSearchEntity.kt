/*
 * Holds one broker name with its Chinese start letter and a group-membership flag.
 */
package com.ixnelia.module_newstock.bean

data class MarginBrokerSearchEntity(
    val name: String = "",
    val startLetterCn: String = "",
    var isBelongJinGroup: Boolean = false

)
