/*
 * Pairs a put and a call entity under one price and codes string.
 */
package com.ixnelia.quotes.option.bean

data class OptionChainItemBean(var price: String,var codes: String, var itemPut: OptionChainItemEntity,var itemCall: OptionChainItemEntity)
