package com.ixnelia.quotes.stock.event

/**
 * Posted by the night-session (anpan) switch StockMainTopTGMDarkViewHolder when a type is chosen:
 * [anpanType] 1 HuiLi, 2 Futu, 3 TGM, [anpanCode] that type's code, [isFromUser] true for a tap.
 * The quote tab and the teletext page move to the code it carries.
 */
class StockChangeAnpanTypeEvent(@JvmField val anpanType: Int, @JvmField val anpanCode: String?, @JvmField val isFromUser: Boolean)
