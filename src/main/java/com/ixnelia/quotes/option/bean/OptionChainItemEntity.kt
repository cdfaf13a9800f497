/*
 * One option entry; updateDate and expirationDate have no defaults, so every construction must
 * pass them.
 */
package com.ixnelia.quotes.option.bean

data class OptionChainItemEntity(
        var id: Int = 0,
        var price: String = "",
        var itemCode: String = "",
        var data: OptionChainFields? = null,
        val updateDate: Int,
        val expirationDate: Int)
