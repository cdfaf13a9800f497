/*
 * Shows a stock's remark in a dialog. The dialog has the stock name, the remark name and the
 * remark message, two edit icons and a save button. StockRemarkPopupCompose gets
 * StockRemarkViewModel and asks it for the remark of one code and market pair. It collects the
 * view model's data as lifecycle-aware state and hands data?.stockRemark to StockRemarkContent,
 * which only draws and forwards clicks. Both edit icons call the same onEdit callback. The save
 * button and any dismissal of the dialog both call onSave.
 */
package com.ixnelia.quotes.quotes.view.popwin

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evdevan.comm.utils.StockUtil
import com.ixnelia.compose.ui.preview.PreviewLightAndNight
import com.ixnelia.compose.ui.theme.AppTheme
import com.ixnelia.compose.ui.theme.PreviewAppTheme
import com.ixnelia.compose.ui.theme.appThemeColors
import com.ixnelia.quotes.R
import com.ixnelia.quotes.stock.bean.ResponseRemarkBean
import com.ixnelia.quotes.stock.mvvm.StockRemarkViewModel
import org.koin.compose.KoinContext

/**
 * Renders the card with empty strings and a null remark, so the preview shows the collapsed layout
 * in both the light and the night variant.
 */
@PreviewLightAndNight
@Composable
fun PreViewContent() {
    PreviewAppTheme {
        StockRemarkContent(
            stockName = "",
            stockCode = "",
            remark = null,
            onSave = {},
            onEdit = {}
        )
    }
}

/**
 * Card showing a stock's remark name and remark message, with edit buttons and a bottom action button.
 */
@Composable
fun StockRemarkContent(
    stockName: String,
    stockCode: String,
    remark: ResponseRemarkBean.Data.StockRemark?,
    modifier: Modifier = Modifier,
    onSave: () -> Unit,
    onEdit: () -> Unit) {

    // The card has a fixed width of 270dp. Its background is painted with 14dp rounded corners, so
    // the dialog shows a rounded card.
    Box(
        modifier
            .width(270.dp)
            .background(color = appThemeColors.background, shape = RoundedCornerShape(14.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // Only this inner column has the 12dp side padding. The divider and the button row
            // below sit outside it, so the divider spans the full card width.
            Column(
                modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 12.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // The fixed heights of this column add up as follows. With no remark it is at most
                // 143dp: 15+21+15+20+5+1+15+20+5+11+15. With both texts present it can reach
                // 261dp, because the name line becomes 20dp and the message box can grow to 110dp.
                Spacer(modifier = modifier.height(15.dp))
                Text(
                    text = stockName,
                    modifier = modifier.height(21.dp),
                    color = appThemeColors.textColor333CCC,
                    fontSize = 15.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = modifier.height(15.dp))
                Row(
                    modifier = modifier.height(20.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(id = R.string.beizhuming),
                        modifier = modifier.height(20.dp),
                        color = appThemeColors.textColorA6A9B6To666B74,
                        fontSize = 14.sp,
                        style = TextStyle(
                            textAlign = TextAlign.Center
                        )
                    )
                    // The icon button is sized to 16dp so it fits inside the 20dp label row. Both
                    // edit icons call the same onEdit, so the caller cannot tell whether the name
                    // or the message was tapped.
                    IconButton(onClick = {
                        onEdit()
                    },modifier = Modifier.width(16.dp).height(16.dp)) {
                        Image(
                            painterResource(id = R.drawable.ic_remark_edit),
                            contentDescription = "",
                        )
                    }
                }
                Spacer(modifier = modifier.height(5.dp))
                // A null remark and a null remarkName both become an empty string, and the empty
                // string drives the collapsed 1dp height below.
                val remarkName = remark?.remarkName ?: ""
                Text(
                    text = remarkName,
                    // collapse the line when there is no remark name
                    modifier = if (remarkName.isEmpty()) modifier.height(1.dp) else modifier.height(20.dp),
                    color = appThemeColors.textColor333CCC,
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = modifier.height(15.dp))
                Row(
                    modifier = modifier.height(20.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(id = R.string.beizhuxinxi),
                        modifier = modifier.height(20.dp),
                        color = appThemeColors.textColorA6A9B6To666B74,
                        fontSize = 14.sp,
                        style = TextStyle(
                            textAlign = TextAlign.Center
                        )
                    )
                    // This is the same callback as the first edit icon, placed next to the message
                    // label.
                    IconButton(onClick = {
                        onEdit()
                    },modifier = Modifier.width(16.dp).height(16.dp)) {
                        Image(
                            painterResource(id = R.drawable.ic_remark_edit),
                            contentDescription = "",
                        )
                    }
                }
                Spacer(modifier = modifier.height(5.dp))
                // As with the name, a missing remark or a missing message falls back to an empty
                // string.
                val remarkMsg = remark?.remarkMsg ?: ""
                // The 5dp vertical padding is applied before the height cap, so the cap limits
                // only the content. An empty message takes at most 1+10 = 11dp, and a long one at
                // most 100+10 = 110dp.
                Box(
                    // collapse the message area when there is no remark message
                    modifier.padding(vertical = 5.dp).heightIn(max = if (remarkMsg.isEmpty()) 1.dp else 100.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        modifier = Modifier,
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Top
                    ) {
                        // The one-element list holds just the message and is passed only as the
                        // key of the single lazy item.
                        val remarkList = arrayListOf(remarkMsg)
                        // The LazyColumn lets a message taller than the 100dp cap scroll inside
                        // its box instead of pushing the button row down.
                        LazyColumn{
                            item(remarkList){
                               Text(
                                    text = remarkMsg,
                                    modifier = modifier.fillMaxSize(),
                                    color = appThemeColors.textColor333CCC,
                                    fontSize = 14.sp
                                )
                            }
                        }
                    }
                }
                Spacer(modifier = modifier.height(15.dp))
            }
            // This is a 0.5dp full-width line in the divider colour, separating the remark text
            // from the save button.
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(appThemeColors.divider)
            )
            Row(
                modifier = modifier
                    .height(45.dp)
                    .padding(start = 12.dp, end = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weight of 1 makes the button fill the row width minus the 24dp of side
                // padding. Its container colour matches the card background, so it appears as a
                // flat 45dp text row.
                Button(
                    modifier = modifier.height(45.dp).weight(1f),
                    onClick = {
                        onSave()
                    },
                    shape = RectangleShape,//默认是圆角样式，
                    colors = ButtonDefaults.buttonColors(
                        containerColor = appThemeColors.background
                    )
                )  {
                    Text(
                        text = stringResource(id = R.string.save),
                        color = appThemeColors.textColor333CCC
                    )
                }
            }
        }
    }
}



/**
 * Dialog that loads the remark of the given stock and shows it in [StockRemarkContent].
 */
@Composable
fun StockRemarkPopupCompose(
    stockName: String,
    stockCode: String,
    stockMarket: String,
    onSave: () -> Unit,
    onEdit: () -> Unit
) {
    // viewModel returns the instance held by the nearest ViewModelStoreOwner, so recompositions
    // reuse the same view model and its data.
    val stockRemarkViewModel = viewModel<StockRemarkViewModel>()
    // The load request sits directly in the composable body, so it is issued again on every
    // recomposition of this function, not only on first display.
    stockRemarkViewModel.getSingleStockRemark(stockCode,stockMarket)
    // Collection runs only while the lifecycle is at least started. Whenever data is null, the
    // card receives a null remark and shows both lines collapsed.
    val data by stockRemarkViewModel.data.collectAsStateWithLifecycle();
    // AppTheme supplies appThemeColors to the card, and KoinContext makes a Koin context available
    // to the composables inside the dialog.
    AppTheme() {
        KoinContext {
            // Back presses and taps outside the dialog go through onDismissRequest, so they
            // trigger onSave just like the save button. The default DialogProperties allow both
            // kinds of dismissal.
            Dialog(
                onDismissRequest = {
                    onSave()
                },
                properties = DialogProperties()
            ) {
                // Only the displayed stock code is transformed through StockUtil. The raw code and
                // the market go to the view model unchanged.
                StockRemarkContent(
                    stockName = stockName,
                    stockCode = StockUtil.getStockCode(stockCode),
                    remark = data?.stockRemark,
                    onSave = {
                        onSave()
                    },
                    onEdit = {
                        onEdit()
                    }
                )
            }
        }
    }
}
