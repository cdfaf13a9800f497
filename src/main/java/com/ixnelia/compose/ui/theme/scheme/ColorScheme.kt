package com.ixnelia.compose.ui.theme.scheme

import androidx.compose.ui.graphics.Color

/**
 * Each field holds one color that differs between light and dark mode; names like textColor333CCC
 * give the light value first and the dark value second.
 */
data class ColorScheme (
    val color: Color,//通用颜色：支持白天黑夜模式
    val statusBar: Color,//通用状态栏颜色：支持白天黑夜模式
    val titleColor: Color,//通用标题颜色：支持白天黑夜模式
    val background: Color,//通用背景颜色：支持白天黑夜模式
    val divider: Color,//通用分割线颜色：支持白天黑夜模式
    //通用文本颜色333333<->#CCCCCC
    val textColor333CCC: Color,
    //通用文本颜色666666<->#858B96
    val textColor666To858B96: Color,
    //通用文本颜色#A6A9B6 <-> #666B74
    val textColorA6A9B6To666B74: Color,
    //通用文本颜色#999999 <-> #858B96
    val textColor999To858B96: Color,
    //通用文本颜色#D0D0D0 <-> #45484E
    val textColorD0D0D0To45484E: Color,
    //通用按压颜色：支持白天黑夜模式
    val pressColor: Color,
    val f9f9To1d23Color: Color,
    //通用工具栏颜色：支持白天黑夜模式
    val barColor: Color,
    //通用分段选择【及节点】：支持白天黑夜模式
    val segmentBg: Color,
    val transparentColor: Color,
    //警示红（删除等）
    val red: Color = Color(0xFFE03C3C),
    //系统蓝 #007AFF（取消等）
    val blueColor007AFF: Color = Color(0xFF007AFF)
)
