/*
 * Renders an earnings-calendar card with a tappable title and count line on the left. On the right
 * it shows a row of overlapping 30dp circular stock badges, followed by a theme-dependent arrow.
 * Each list item becomes either a loaded logo or, when it has no logo URL, a colored letter circle
 * from CircleImageBGView. The circle's color comes from stockColor, which works from the stock
 * code and market type. Badges are drawn in reverse list order, so the last item sits leftmost.
 */
package com.ixnelia.quotes.stock.finance.ui.yejicalendar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.AsyncImage

import com.ixnelia.compose.ui.comm.clickableNoRipple
import com.ixnelia.compose.ui.theme.appThemeColors
import com.ixnelia.compose.ui.theme.color308FFF
import com.ixnelia.compose.ui.theme.colorNatural
import com.ixnelia.compose.ui.theme.colorOrange
import com.ixnelia.compose.ui.theme.colorPurple
import com.ixnelia.compose.ui.theme.isInDarkTheme
import com.ixnelia.quotes.R
import com.ixnelia.quotes.stock.finance.model.response.FinanceYeJiYuCeCountItem

import java.util.ArrayList

/**
 * Draws a 30dp filled circle showing the uppercased first character of name, and an empty name
 * gives an empty circle. The offset shifts the badge 5dp left per index without changing the slot
 * the parent Row reserves. With 30dp slots, badge i starts at 25i dp and overlaps its left
 * neighbour by 5dp.
 */
@Composable
fun CircleImageBGView(
    index: Int = 0,
    name: String,
    color: Color,
) {
    val word = name.take(1).uppercase()
    Box(
        modifier = Modifier
            .offset(x = (-5 * index).dp, y = 0.dp)
            .size(30.dp)
            .background(color, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = word,
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }

}

// 业绩日历 (公司数量 标的列表)
@Composable
fun FinanceYeJiCalendarScreen(
    list: ArrayList<FinanceYeJiYuCeCountItem>,
    count: Int = 0,
    marketType: Int = 1,
    action: () -> Unit = {},
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(appThemeColors.f9f9To1d23Color, RoundedCornerShape(5.dp))
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp, vertical = 10.dp)
                .clickableNoRipple {
                    // A tap anywhere inside the padded title-and-count column invokes action.
                    action()
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(id = R.string.gsrl),
                    color = appThemeColors.textColor333CCC,
                    fontSize = 17.sp,
                    modifier = Modifier.weight(1F),
                    fontWeight = FontWeight.Bold
                )
            }
            // The count is joined straight onto the localized suffix with no separator, so a count
            // of 12 shows "12" followed by the resource text.
            Text(
                text = "${count}${stringResource(id = R.string.jgsxsj)}",
                color = appThemeColors.textColor666To858B96,
                fontSize = 13.sp,
            )
        }
        // 树立一个叠加效果
        Row(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // After reversing, index 0 is the last list item, so it gets no offset and each later
            // badge moves further left. For logos, zIndex list.size - index puts lower indices on
            // higher layers, so three items get 3, 2 and 1.
            list.reversed().forEachIndexed { index, item ->
                if (item.logoUrl.isNullOrEmpty()) {
                    // The color depends only on the stock code and market type, so the same code
                    // always gets the same badge color.
                    val color = stockColor(item.stockCode, marketType)
                    CircleImageBGView(
                        index = index,
                        item.stockName,
                        color
                    )
                } else {
                    AsyncImage(
                        model = item.logoUrl,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .offset(x = (-5 * index).dp, y = 0.dp)
                            .size(30.dp)
                            .zIndex(list.size.toFloat() - index)
                            .clip(CircleShape.copy(CornerSize(30.dp))),
                    )
                }
            }
            // The arrow drawable switches between night and day variants according to
            // isInDarkTheme.
            Image(
                painter = painterResource(id = if (isInDarkTheme()) R.drawable.jyb_arrow_right_icon_night else R.drawable.jyb_arrow_right_icon_day),
                contentDescription = null
            )
        }

    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewYeJiCalendarComposeView() {
    // The preview uses one item with a stock name and two default-constructed items.
    val arrayList = arrayListOf(
        FinanceYeJiYuCeCountItem(stockName = "腾讯空格"),
        FinanceYeJiYuCeCountItem(),
        FinanceYeJiYuCeCountItem(),
    )
    FinanceYeJiCalendarScreen(arrayList)
}

/**
 * stockColor indexes this palette by a remainder of 4, so the list needs at least four entries.
 */
val stockColorArray = listOf(color308FFF, colorPurple, colorNatural, colorOrange)
fun stockColor(code: String, marketType: Int): Color {
    return when (marketType) {
        // Market type 1 keeps only the digits and parses them, so 600519 % 4 = 3 selects
        // colorOrange, and a code with no digits falls back to 0. Other markets use the character
        // code of the second character, so AAPL gives 'A' = 65, 65 % 4 = 1, colorPurple. A code of
        // one character or fewer uses 0.
        1 -> code.replace(Regex("\\D"), "").takeIf { it.isNotEmpty() }?.toInt() ?: 0
        else -> if (code.length > 1) code.substring(1).first().code else 0
    }.let { stockColorArray[it % 4] }
}
