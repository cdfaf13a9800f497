/*
 * Defines fixed colours and shapes, a private light and dark ColorScheme, and an image set for
 * each. AppTheme puts one pair of scheme and images, plus the dark flag, into a static composition
 * local, and wraps the content in MaterialTheme. The getters below read that local. Code outside
 * any AppTheme gets the local's default, which is the light values.
 */
package com.ixnelia.compose.ui.theme

import androidx.annotation.DrawableRes
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.evdevan.comm.moduleconfig.BaseConfig
import com.ixnelia.compose.ui.R
import com.ixnelia.compose.ui.theme.scheme.ColorScheme

/**
 * The app's Compose theme: the day and night [ColorScheme]s (the same colours the view skins use),
 * the theme's images, and the fixed colours the screens name directly. [AppTheme] picks day or
 * night from the app's skin setting unless told.
 */
val color308FFF = Color(0xFF308FFF)
val colorF9F9 = Color(0xFFF9F9F9)
val colorDeepNight = Color(0xFF101215)
val color333 = Color(0xFF333333)
val color45484E = Color(0xFF45484E)
val color666B74 = Color(0xFF666B74)
val color858B96 = Color(0xFF858B96)
val colorD0D0D0 = Color(0xFFD0D0D0)
val colorStockRed = Color(0xFFE03C3C)
val colorPurple = Color(0xFF8E6CEF)
val colorNatural = Color(0xFF3CB9A5)
val colorOrange = Color(0xFFFF8A3D)

/**
 * Corner of buttons (4dp), smaller than the 8dp medium corner below.
 */
val buttonShapeCorner = RoundedCornerShape(4.dp)

/** The corner of cards and sheets. */
val mediumCorner = 8.dp
val shapeRoundedCornerMedium = RoundedCornerShape(mediumCorner)

/** Black at 30% (a sheet's scrim). */
val colorTransparent30 = Color(0x4D000000)

/**
 * Day values. Each field named with "To" holds its first colour here and its second in darkScheme,
 * for example textColor666To858B96 is 0xFF666666 here.
 */
private val lightScheme = ColorScheme(
    color = Color(0xFF333333),
    statusBar = Color(0xFFFFFFFF),
    titleColor = Color(0xFF333333),
    background = Color(0xFFFFFFFF),
    divider = Color(0xFFEEEEEE),
    textColor333CCC = Color(0xFF333333),
    textColor666To858B96 = Color(0xFF666666),
    textColorA6A9B6To666B74 = Color(0xFFA6A9B6),
    textColor999To858B96 = Color(0xFF999999),
    textColorD0D0D0To45484E = colorD0D0D0,
    pressColor = Color(0xFFF5F5F5),
    f9f9To1d23Color = Color(0xFFF9F9F9),
    barColor = Color(0xFFFFFFFF),
    segmentBg = Color(0xFFF2F3F5),
    transparentColor = Color.Transparent
)

/**
 * Night values; several reuse the shared constants above, so changing a constant changes the night
 * theme too.
 */
private val darkScheme = ColorScheme(
    color = Color(0xFFCCCCCC),
    statusBar = Color(0xFF1D2329),
    titleColor = Color(0xFFCCCCCC),
    background = Color(0xFF1D2329),
    divider = Color(0xFF2B3138),
    textColor333CCC = Color(0xFFCCCCCC),
    textColor666To858B96 = color858B96,
    textColorA6A9B6To666B74 = color666B74,
    textColor999To858B96 = color858B96,
    textColorD0D0D0To45484E = color45484E,
    pressColor = Color(0xFF262C33),
    f9f9To1d23Color = Color(0xFF1D2329),
    barColor = Color(0xFF1D2329),
    segmentBg = Color(0xFF262C33),
    transparentColor = Color.Transparent
)

/** The theme's images: the back arrow, the search and the share icons of the top bar. */
data class AppThemeImages(@DrawableRes val backImage: Int, @DrawableRes val searchImg: Int, @DrawableRes val shareImg: Int = R.drawable.ixnelia_share_icon,
                          @DrawableRes val buyLevel2Img: Int = R.drawable.market_teletext_buy_level2_icon, @DrawableRes val emptyImg: Int = R.drawable.base_empty_nodata_light)

/**
 * The day set keeps the default share, level-2 and empty images.
 */
private val lightImages = AppThemeImages(R.drawable.base_black_back_selector, R.drawable.home_title_search_day)
/**
 * The night set overrides only the level-2 and empty images; the share icon is the same in both
 * themes.
 */
private val darkImages = AppThemeImages(R.drawable.base_back_icon_dark, R.drawable.market_tab_search_icon, buyLevel2Img = R.drawable.market_teletext_buy_level2_icon_night, emptyImg = R.drawable.base_empty_nodata_dark)

private class AppThemeValues(val isDark: Boolean, val colors: ColorScheme, val images: AppThemeImages)

/**
 * This default is used when there is no AppTheme above, so those callers get the light theme and
 * isInDarkTheme returns false.
 */
private val LocalAppTheme = staticCompositionLocalOf { AppThemeValues(false, lightScheme, lightImages) }

@Composable
fun AppTheme(darkTheme: Boolean = BaseConfig.IS_NIGHT_SKIN, content: @Composable () -> Unit) {
    val values = if (darkTheme) AppThemeValues(true, darkScheme, darkImages) else AppThemeValues(false, lightScheme, lightImages)
    CompositionLocalProvider(LocalAppTheme provides values) {
        // Material3 components get the library's stock light or dark scheme, not these app
        // colours, which can be read only through the getters below.
        MaterialTheme(colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(), content = content)
    }
}

/** For @Preview functions: the theme as the app's skin setting gives it. */
@Composable
fun PreviewAppTheme(darkTheme: Boolean = BaseConfig.IS_NIGHT_SKIN, content: @Composable () -> Unit) {
    AppTheme(darkTheme, content)
}

@Composable
fun getAppThemeColors(): ColorScheme = LocalAppTheme.current.colors

/**
 * This property returns the same scheme as getAppThemeColors.
 */
val appThemeColors: ColorScheme
    /**
     * Its getter would otherwise compile to the same JVM name as getAppThemeColors, so it is
     * renamed.
     */
    @JvmName("appThemeColorsValue") @Composable get() = LocalAppTheme.current.colors

@Composable
fun getAppThemeImages(): AppThemeImages = LocalAppTheme.current.images

@Composable
fun isInDarkTheme(): Boolean = LocalAppTheme.current.isDark

@Composable
fun getColor308FFF(): Color = color308FFF
