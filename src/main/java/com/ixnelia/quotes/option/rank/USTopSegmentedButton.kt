/*
 * Builds the top tab switcher for the US ranking screen. TopSegmentedView turns the resource list
 * from MarketOptionUSRankDataUtils into SegmentedValue titles, one per OptionUSRankTitleType
 * entry. It passes them to MultiChoiceSegmented, which draws a MultiChoiceSegmentedButton and
 * reports the tapped value back to the caller.
 */
package com.ixnelia.quotes.option.rank

import android.content.Context

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.ixnelia.compose.ui.components.MultiChoiceSegmentedButton
import com.ixnelia.compose.ui.components.SegmentedValue
import com.ixnelia.quotes.option.rank.data.MarketOptionUSRankDataUtils
import com.ixnelia.quotes.option.rank.type.OptionUSRankTitleType

/**
 * 美股排行榜页面 顶部切换 View
 */

@Composable
fun MultiChoiceSegmented(
    list: List<SegmentedValue>,
    selectedIndex: Int,
    onSelected: (SegmentedValue) -> Unit = {}
) {
    Box(modifier = Modifier
        .height(35.dp), contentAlignment = Alignment.Center) {
        // The button's second callback argument is dropped, so only the tapped SegmentedValue
        // reaches onSelected. The 25dp button sits centred in a 35dp box, leaving 5dp above and
        // below.
        MultiChoiceSegmentedButton(modifier = Modifier.height(25.dp), options = list, selectPosition = selectedIndex, spaceBetween = 5.dp, onSelected = { value, _ -> onSelected(value) })
    }
}

@Composable
fun TopSegmentedView(
    onSelected: (SegmentedValue) -> Unit = {}, //点击后回调
    selectedIndex: Int = 0,
) {
    val segmentedTitles = getSegmentedTitles(MarketOptionUSRankDataUtils.simpleRankTitleResList)

    MultiChoiceSegmented(list = segmentedTitles,selectedIndex = selectedIndex){value ->
        onSelected(value)
    }
}

@Composable
private fun getSegmentedTitles(list: List<Int>): List<SegmentedValue> {
    val context = LocalContext.current
    // remember has no keys, so the titles are built once on first composition and kept while this
    // call stays composed. Later changes to list or context are not reread.
    return remember {
        getOptionRankTitle(context,list)
    }
}

fun getOptionRankTitle(context: Context, titleResList: List<Int>): List<SegmentedValue> {
    // Each enum entry, in declaration order, uses its value as an index into titleResList. The
    // list therefore needs an element at every such index, or the lookup throws
    // IndexOutOfBoundsException.
    return OptionUSRankTitleType.entries.map { value ->
        val width = when(value){
            // The two interest-change tabs get 95dp and every other tab gets 70dp.
            OptionUSRankTitleType.INCREASED_DECREASED_INTEREST,OptionUSRankTitleType.INCREASED_DECREASED_INTEREST_VALUE ->{95.dp}
            else ->70.dp
        }
        SegmentedValue(context.getString(titleResList[value.value]),value.value,width)
    }
}
