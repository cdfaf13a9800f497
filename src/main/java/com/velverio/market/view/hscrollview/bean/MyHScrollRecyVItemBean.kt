/*
 * Holds one cell's display settings: two texts with their colors and gravity codes, a type, a
 * state, padding on both sides and whether both text lines show.
 */
package com.velverio.market.view.hscrollview.bean

/**
 * Only text1 is required; every other field has a default value.
 */
data class MyHScrollRecyVItemBean(var text1: String,
                                  var color: Int = 0x0,
                                  var text1GravityType: Int = 5,
                                  var text2: String = "",
                                  var color2: Int = 0x0,
                                  var text2GravityType: Int = 5,
                                  var itemType: Int = 0,
                                  var showTwoLineTextView: Boolean = false,
                                  var changeState: Int = 0,
                                  var paddingLeft: Float = 0f,
                                  var paddingRight: Float = 0f)
