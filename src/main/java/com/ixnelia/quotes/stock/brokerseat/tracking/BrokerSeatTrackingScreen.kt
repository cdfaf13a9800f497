/*
 * Compose views for the broker-seat tracking screen: an empty state with a subscribe link, a
 * locked preview, and a compact subscribe row. The locked preview draws ten rows of fixed sample
 * trades, with each text masked by blurBackground. It then stacks a full-size overlay and a
 * centered prompt on top. Because Box draws its children in declaration order, the overlay covers
 * the rows and the prompt sits above both. Each public view takes one callback, fired from a
 * ripple-free click, that does nothing by default.
 */
package com.ixnelia.quotes.stock.brokerseat.tracking

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ixnelia.compose.ui.comm.blurBackground
import com.ixnelia.compose.ui.comm.clickableNoRipple
import com.ixnelia.compose.ui.comm.safeLeftRightPadding
import com.ixnelia.compose.ui.components.VerticalSpacer
import com.ixnelia.compose.ui.preview.PreviewLightAndNight
import com.ixnelia.compose.ui.theme.PreviewAppTheme
import com.ixnelia.compose.ui.theme.appThemeColors
import com.ixnelia.compose.ui.theme.appThemeImages
import com.ixnelia.compose.ui.theme.color308FFF
import com.ixnelia.compose.ui.theme.getColorByPrice
import com.ixnelia.quotes.R

/**
 * On API level S and above, the overlay is only the theme's transparent color, so the blurred rows
 * show through. Below S, it paints the theme background at 0.95 alpha, which almost fully hides
 * the rows.
 */
@Composable
private fun BlurBGView() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(appThemeColors.transparentColor)
        )
    } else {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .alpha(0.95f)
                .background(appThemeColors.background)
        )
    }
}

/**
 * The fixed width keeps each column aligned across all sample rows. Text is right-aligned unless
 * the caller passes Start, as the time and broker columns do.
 */
@Composable
private fun BlurText(text: String,
                     width: Dp,
                     textAlign: TextAlign = TextAlign.Right,
                     color: Color = appThemeColors.textColor333CCC){
    Text(
        text = text,
        modifier = Modifier.width(width).wrapContentHeight().blurBackground(), color = color,
        fontSize = 15.sp,
        textAlign = textAlign
    )
}

/**
 * The caller supplies the modifier so the parent Box can center this view. Only the text runs the
 * callback; tapping the icon does nothing.
 */
@Composable
private fun OpenRightView(modifier: Modifier, function: () -> Unit) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start,verticalAlignment = Alignment.Top) {
        Image(
            painter = painterResource(id = appThemeImages.buyLevel2Img),
            contentDescription =null
        )
        Text(
            text = stringResource(id = R.string.kaiqiquanpanhangqing_see),
            modifier = Modifier.clickableNoRipple { function() },
            color = appThemeColors.textColor333CCC, fontSize = 16.sp
        )
    }
}

/**
 * Fills all available space and centers the image and texts. The callback runs only when the
 * subscribe text is tapped.
 */
@Composable
fun TrackingEmptyLayout( function: () -> Unit = {}){
    Box(
        modifier = Modifier
            .background(appThemeColors.background)
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    )
    {
        Column(verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally){
            Image(painter = painterResource(id = appThemeImages.emptyImg),
                contentDescription =null)
            VerticalSpacer(26.dp)
            Text(
                text = stringResource(id = R.string.zanwu_zhuizong_data),
                color = appThemeColors.textColor333CCC,
                fontSize = 15.sp
            )
            VerticalSpacer(20.dp)
            Text(
                text = stringResource(id = R.string.click_to_subscribe),
                color = color308FFF,
                fontSize = 15.sp,
                modifier = Modifier.clickableNoRipple { function() })

        }
    }
}

/**
 * Passes no callback, so taps in the preview do nothing.
 */
@PreviewLightAndNight
@Composable
private fun TrackingEmptyLayoutPre(){
    PreviewAppTheme {
        TrackingEmptyLayout()
    }
}


@Composable
fun TrackingNoRightSeeView(function: () -> Unit = {}) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(appThemeColors.background),
        contentAlignment = Alignment.TopStart
    ) {
        Column(verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start){
            // Each of the ten rows is 55 dp tall. The repeat index `it` runs from 0 to 9 and picks
            // that row's direction color.
            repeat(10){
                Row(modifier = Modifier.height(55.dp).padding(start = 12.dp), verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ){
                    BlurText(text = "10:09:00", width = 78.dp, textAlign = TextAlign.Start, color = appThemeColors.textColor333CCC)
                    BlurText(text = "高盛亚洲\n2345", width = 100.dp, textAlign = TextAlign.Start, color = appThemeColors.textColor333CCC)
                    BlurText(text = "委托买入", width = 70.dp, color = getColorByIndex(it))
                    BlurText(text = "12.09万股", width = 80.dp, color = appThemeColors.textColor333CCC)
                }
            }
        }
        // Declared after the Column, so it is drawn over the sample rows. OpenRightView comes
        // last, so it stays above the overlay and can still receive taps.
        BlurBGView()
        OpenRightView(

            modifier = Modifier.align(
                Alignment.Center
            )
        ) {
            function()
        }
    }
}

/**
 * Maps a row index to a price color. For example, index 3 gives getColorByPrice(-1f) and index 4
 * gives getColorByPrice(1f). Any index outside 0 to 9 falls to the else branch, which also uses
 * -1f.
 */
@Composable
fun getColorByIndex(index: Int): Color {
    return when(index) {
        0,3,5,6,7 -> getColorByPrice(-1f)
        1,2,4,8,9 -> getColorByPrice(1f)
        else -> getColorByPrice(-1f)
    }
}
/**
 * A 30 dp row whose entire area, icon included, is the click target, unlike OpenRightView, where
 * only the text responds.
 */
@Composable
fun TrackingSubscribeView( function: () -> Unit = {})
{
    Row(
        modifier = Modifier
            .background(appThemeColors.background)
            .height(30.dp)
            .safeLeftRightPadding()
            .clickableNoRipple {
                function()
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(text = stringResource(id = R.string.subscribe_seat),
            color = color308FFF,
            fontSize = 12.sp
        )
        Spacer(modifier = Modifier.width(4.dp))
        Image(painter = painterResource(id = R.drawable.stock_subscibe_seat_icon),
            contentDescription =null)
    }
}
