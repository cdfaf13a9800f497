package com.solvanix.crypto.klinechart

/**
 * 选中的指标信息
 */
class SelectIndexBean (var content:String,var postition:Int,var isShow:Boolean=false)
