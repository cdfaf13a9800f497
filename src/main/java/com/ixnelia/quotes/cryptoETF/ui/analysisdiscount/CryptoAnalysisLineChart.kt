/*
 * Draws a multi-line chart with a long-press tooltip overlaid on it and a legend row beneath it.
 * The chart's long-press listener writes three pieces of remembered state: which side was
 * reported, the per-line points at the pressed index, and the time of the first available point.
 * The tooltip reads that state, so it is recomposed whenever a new press replaces it. The tooltip
 * pairs each legend entry with a point by position, so the legends in linesData and the lists in
 * the listener's data are expected to be in the same line order.
 */
package com.ixnelia.quotes.cryptoETF.ui.analysisdiscount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.apkfuns.logutils.LogUtils
import com.ixnelia.compose.ui.canvas.data.DataPoint
import com.ixnelia.compose.ui.canvas.data.LineDataSet
import com.ixnelia.compose.ui.canvas.data.LinePointData
import com.ixnelia.compose.ui.canvas.line.ComposeLinesChart
import com.ixnelia.compose.ui.canvas.listener.OnLongPressListener
import com.ixnelia.compose.ui.components.HorizontalSpacer
import com.ixnelia.compose.ui.components.RoundedCornerBg
import com.ixnelia.compose.ui.components.VerticalSpacer
import com.ixnelia.compose.ui.theme.AppTheme
import com.ixnelia.compose.ui.theme.getAppThemeColors

/**
 * Compose 折线图，带长按提示框和底部标签
 */
@Composable
fun CryptoAnalysisLineChart(set: LineDataSet) {
    // These legend entries are passed to the tooltip, which walks them in order and looks up the
    // value at the same position in the points list.
    val lineNames = set.linesData
    val currentIndex = set.currentIndex
    // Stays null until the listener reports a side, so no tooltip is shown before the first long
    // press or while the listener reports null.
    val isDrawRightState = remember { mutableStateOf<Boolean?>(null) }
    val showTimeState = remember { mutableStateOf("") }
    // This is a snapshot list, so replacing its contents during a press recomposes the tooltip
    // that reads it.
    val poingData = remember { mutableStateListOf<DataPoint?>() }
    //主体布局
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .background(getAppThemeColors().background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The chart and the tooltip share this Box so the tooltip can be aligned to a corner over
        // the chart.
        Box(contentAlignment = Alignment.TopStart) {
            //图表
            ComposeLinesChart(Modifier.height(170.dp), set, object : OnLongPressListener {
                /**
                 *        returnRight：true for right, false for left
                 *        index：Point on the index
                 *        data： Returns the set of points on the corresponding index
                 */
                override fun onLongPress(returnRight: Boolean?, index: Int, data: ArrayList<ArrayList<DataPoint>>?) {
                    // This is set before the null check on the data, so a null side hides the
                    // tooltip even when no points come back.
                    isDrawRightState.value = returnRight
                    //获取长按所在行的数据列表
                    val poolPointsByIndex = findDataPointsByIndex(data, index)
                    // When the listener passes null data, the previous points and time are kept,
                    // and only the side changes.
                    poolPointsByIndex?.let {
                        // The list is cleared and then refilled so it always holds exactly one
                        // entry per line for the current index, with nothing left from an earlier
                        // press.
                        poingData.clear()
                        poingData.addAll(it)
                        // Takes the time of the first line that has a point at this index. For
                        // points [null, B], it shows B's time. If every entry is null, it shows an
                        // empty string.
                        showTimeState.value = it.filterNotNull().firstOrNull()?.time ?: ""
                        LogUtils.d("onLongPress: isShowRight=$returnRight, index=$index, dataPoint=${it.size} showTime = ${showTimeState.value}")
                    }
                }
            })
            //长按提示框布局
            isDrawRightState.value?.let {
                // A value of false places the box at the top end and true places it at the top
                // start. toList hands the tooltip a plain copy of the current points.
                LongIndicatorRectLayout(Modifier.align(if (!it) Alignment.TopEnd else Alignment.TopStart), lineNames, poingData.toList(), showTimeState.value)
            }
        }

        //底部文字标签
        BottomLabels(set)
    }

}

/**
 * 长按提示框布局
 */
@Composable
private fun LongIndicatorRectLayout(modifier: Modifier, lineNames: List<LinePointData>, data: List<DataPoint?>, showTime: String) {
    //主体布局
    Column(
        modifier = modifier
            .padding(11.dp)
            .width(106.dp)
            .height(64.dp)
            .background(getAppThemeColors().barColor, RoundedCornerShape(2.dp))
            .shadow(
                elevation = 2.dp,
                shape = RoundedCornerShape(2.dp),
                ambientColor = Color.Black.copy(alpha = 0.2f),
                spotColor = Color.Black.copy(alpha = 0.2f)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The spacers and the horizontal padding below set the text inset inside the fixed 106 by
        // 64 dp box.
        VerticalSpacer(4.dp)
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            HorizontalSpacer(7.dp)
            //时间
            Text(
                text = showTime,
                color = getAppThemeColors().textColor666To858B96,
                fontSize = 10.sp,
                style = TextStyle(textAlign = TextAlign.Center)
            )
        }
        VerticalSpacer(3.dp)
        // This column has one row per legend, with the colour mark and name at the start and the
        // value pushed to the end by SpaceBetween.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 7.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //具体信息
            lineNames.forEachIndexed { index, linePointData ->
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                    // The value is matched to this legend by position in the points list. A line
                    // without a point at the index shows "--".
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        //图标
                        RoundedCornerBg(
                            modifier = Modifier
                                .size(6.dp, 1.dp),
                            linePointData.lineColor

                        )
                        HorizontalSpacer(2.dp)
                        //名称
                        Text(
                            text = linePointData.legendName,
                            color = getAppThemeColors().textColor333CCC,
                            fontSize = 10.sp,
                            style = TextStyle(textAlign = TextAlign.Center)
                        )
                    }
                    //值
                    Text(
                        text = data.getOrNull(index)?.showValue ?: "--",
                        color = getAppThemeColors().textColor333CCC,
                        fontSize = 10.sp,
                        style = TextStyle(textAlign = TextAlign.End)
                    )
                }
            }
        }
    }
}

/**
 * 底部标签
 */
@Composable
private fun BottomLabels(set: LineDataSet) {
    // The legends sit in one fixed-height row, 20 dp apart, in the same order as the lines in the
    // data set.
    Row(
        modifier = Modifier
            .height(25.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.Top
    ) {
        for (data in set.linesData) {

            // Each item is a 6 by 1 dp stroke in the line colour, followed by the legend name.
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {

                //图标
                RoundedCornerBg(
                    modifier = Modifier
                        .size(6.dp, 1.dp), data.lineColor
                )
                HorizontalSpacer(5.dp)
                //名称
                Text(text = data.legendName, color = getAppThemeColors().textColor666To858B96, fontSize = 12.sp)

            }
        }
    }

}

/**
 * Returns, for every line, its point at index, in line order. Lines with index or fewer points
 * give null, so the result has one entry per line. With lines of 10, 5 and 10 points and index 7,
 * it holds the points of the first and third lines with null between them. Null data gives null.
 */
private fun findDataPointsByIndex(dataPoint: ArrayList<ArrayList<DataPoint>>?, index: Int): List<DataPoint?>? {
    // The result is a new list built by map, so later changes to the listener's lists do not
    // affect what is stored in the tooltip state.
    return dataPoint?.toList()?.map { pointData ->
        if (pointData.count() > index) {
            // This is reached only when the line has more than index points, so the lookup stays
            // within that line's list.
            pointData[index]
        } else {
            // Keeping a null here, rather than dropping the entry, preserves the positions that
            // the tooltip uses to match values to legends.
            null
        }
    }
}
