/*
 * Pairs a title with content text, and the arrow flag is off by default.
 */
package com.ixnelia.quotes.ark.bean

data class F13BrieBean(var tit:String ,var connect:String,var showArrow:Boolean = false)
