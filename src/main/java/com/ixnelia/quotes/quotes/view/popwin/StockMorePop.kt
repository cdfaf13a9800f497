/*
 * Builds a bottom sheet holding a four-column grid of icon-and-title items, a divider, a
 * full-width button with no content, and a bottom block sized for the navigation bar.
 * StockMorePopWindowCompose wraps the content in AppTheme, a Koin context and a transparent
 * ModalBottomSheet that has no drag handle and zero window insets. So StockMorePopupContent draws
 * its own background, handle bar and bottom padding. A tap on an item sends that item's flag to
 * onItemClick, while dismissing the sheet or pressing the button calls the same function callback.
 */
package com.ixnelia.quotes.quotes.view.popwin

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp

import com.ixnelia.compose.ui.components.ImageNoDes
import com.ixnelia.compose.ui.preview.PreviewLightAndNight
import com.ixnelia.compose.ui.theme.AppTheme
import com.ixnelia.compose.ui.theme.colorTransparent30
import com.ixnelia.compose.ui.theme.getAppThemeColors
import com.ixnelia.quotes.R
import com.ixnelia.quotes.stock.viewholder.report.StockBottomMoreBean

import org.koin.androidx.compose.KoinAndroidContext

/**
 * Sample data for the preview: fifteen items whose flag matches their title text, all sharing one
 * icon.
 */
val lists = arrayListOf<StockBottomMoreBean>(
    StockBottomMoreBean(1, "1", R.drawable.stockmain_bottom_shareicon_night),
    StockBottomMoreBean(2, "2", R.drawable.stockmain_bottom_shareicon_night),
    StockBottomMoreBean(3, "3", R.drawable.stockmain_bottom_shareicon_night),
    StockBottomMoreBean(4, "4", R.drawable.stockmain_bottom_shareicon_night),
    StockBottomMoreBean(5, "5", R.drawable.stockmain_bottom_shareicon_night),
    StockBottomMoreBean(6, "6", R.drawable.stockmain_bottom_shareicon_night),
    StockBottomMoreBean(7, "7", R.drawable.stockmain_bottom_shareicon_night),
    StockBottomMoreBean(8, "8", R.drawable.stockmain_bottom_shareicon_night),
    StockBottomMoreBean(9, "9", R.drawable.stockmain_bottom_shareicon_night),
    StockBottomMoreBean(10, "10", R.drawable.stockmain_bottom_shareicon_night),
    StockBottomMoreBean(11, "11", R.drawable.stockmain_bottom_shareicon_night),
    StockBottomMoreBean(12, "12", R.drawable.stockmain_bottom_shareicon_night),
    StockBottomMoreBean(13, "13", R.drawable.stockmain_bottom_shareicon_night),
    StockBottomMoreBean(14, "14", R.drawable.stockmain_bottom_shareicon_night),
    StockBottomMoreBean(15, "15", R.drawable.stockmain_bottom_shareicon_night)
)

/**
 * Items go into four fixed columns, and the grid height is kept between 80 and 160 dp. With 80 dp
 * cells at most two rows are visible, and further rows scroll inside the grid: the fifteen sample
 * items make four rows, so rows three and four need scrolling.
 */
@Composable
fun LazyGird(
    list: List<StockBottomMoreBean>,
    onItemClick: (Int) -> Unit,
    modifier: Modifier = Modifier
    ) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        modifier = modifier
            .heightIn(min = 80.dp, max = 160.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The index is ignored. The click passes item.flag, so callers whose parameter is named
        // position actually receive the flag and not the list index.
        itemsIndexed(
            items = list
        ) { _, item ->
            Column(
                modifier = modifier
                    .height(80.dp, )
                    .clickable(onClick = {
                        onItemClick(item.flag)
                    }),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Inside the fixed 80 dp cell the children stack as 10 dp, a 24 dp icon, 10 dp,
                // the title and 15 dp, and SpaceBetween spreads any leftover height between them.
                Spacer(modifier = Modifier.height(10.dp))
                ImageNoDes(image =  item.iconId, modifier = Modifier.size(24.dp))
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = item.title,
                    color = getAppThemeColors().textColor333CCC,
                    fontSize = 13.sp
                )
                Spacer(modifier = Modifier.height(15.dp))
            }
        }
    }
}

/**
 * Renders only the sheet content with the sample list and empty callbacks, without the modal
 * wrapper.
 */
@PreviewLightAndNight
@Composable
fun ShowStockMorePop() {
    StockMorePopupContent(lists, {}, {
    })
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StockMorePopWindowCompose(
    list: ArrayList<StockBottomMoreBean>,
    bottomHeight: Dp = 0.dp,
    modifier: Modifier = Modifier,
    function: () -> Unit,
    onItemClick: (position: Int) -> Unit
){
    AppTheme {
        KoinAndroidContext() {
            // The sheet is transparent and has no handle or insets, so everything visible comes
            // from StockMorePopupContent. A scrim tap or swipe-down reaches onDismissRequest,
            // which calls function.
            ModalBottomSheet (
                onDismissRequest = {
                    function()
                },
                containerColor = Color.Transparent,
                contentColor = getAppThemeColors().background,
                scrimColor = colorTransparent30,
                dragHandle = null,
                contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
            ) {
                StockMorePopupContent(list, function, onItemClick, bottomHeight = bottomHeight)
            }
        }
    }
}

@Composable
fun StockMorePopupContent(
    list: ArrayList<StockBottomMoreBean>,
    function: () -> Unit,
    onItemClick: (position: Int) -> Unit,
    modifier: Modifier = Modifier,
    bottomHeight: Dp = 0.dp
) {
    // The bottom block is at least 34 dp tall. For example, bottomHeight 48 dp gives 48 dp, and
    // the default 0 dp gives 34 dp.
    val nav = 34.dp
    val navigationBarsHeight: Dp = max(nav, bottomHeight)
    // Height is bounded between 189 dp and 195 + 40 dp plus the bottom block, which is 269 dp when
    // that block is 34 dp. Content beyond the maximum scrolls through verticalScroll.
    Column(
        modifier = modifier
            .heightIn(
                min = 189.dp,
                max = 195.dp + 40.dp + navigationBarsHeight
            )
            .fillMaxWidth()
            .background(
                color = getAppThemeColors().background,
                shape = RoundedCornerShape(topStart = 2.dp, topEnd = 2.dp)
            )
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A 30 dp header holding a 40 by 6 dp rounded bar set 10 dp below the top. It serves as
        // the handle because the sheet's own dragHandle is null.
        Column(
            modifier = Modifier
                .height(30.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Surface(
                modifier = Modifier.padding(top = 10.dp).size(40.dp, 6.dp),
                shape = RoundedCornerShape(3.dp),
                color = getAppThemeColors().textColorD0D0D0To45484E,
                content = {},
            )
        }
        // The grid receives onItemClick unchanged, so item flags pass straight through to the
        // caller.
        LazyGird(list = list, onItemClick = onItemClick)
        Spacer(modifier = Modifier.height(5.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(
                    color = getAppThemeColors().divider
                )
        )
        // The button shows no content and uses the background colour. Its click calls function,
        // the same callback the sheet's dismissal uses. It is built on the outer modifier, not a
        // fresh Modifier.
        Button(
            onClick = {
                function.invoke()
            },
            modifier = modifier
                .height(40.dp)
                .fillMaxWidth(),
            shape = RectangleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = getAppThemeColors().background
            ),
            content = {})
        // Fills the space under the button with the background colour at navigationBarsHeight.
        // Without it, the zero sheet insets would leave that area transparent.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(navigationBarsHeight)
                .background(
                    color = getAppThemeColors().background
                )
        )
    }
}
