/*
 * Sets up a MagicIndicator tab strip for a ViewPager2, with one title per watchlist group. A
 * CommonNavigator supplies the strip: its adapter returns categories.size titles, each showing
 * groupName in gray that turns black when selected, plus a black line indicator sized to the title
 * text. Tapping a title jumps the pager and pushes the same position straight into the indicator,
 * since this function registers no pager callback to drive it.
 */
package com.ixnelia.watchlist.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.ixnelia.watchlist.group.model.WatchlistGroupItemModel

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView


@Deprecated(message = "没用")
fun initMagicIndicator(
    context: Context,
    magicIndicator: MagicIndicator,
    viewPager: ViewPager2,
    categories: List<WatchlistGroupItemModel>
) {
    val commonNavigator = CommonNavigator(context)
    // With adjust mode off, titles keep their own width and scroll instead of sharing the strip's
    // width equally.
    commonNavigator.isAdjustMode = false
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return categories.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val simplePagerTitleView = ColorTransitionPagerTitleView(context)
            simplePagerTitleView.text = categories[index].groupName
            simplePagerTitleView.normalColor = Color.GRAY
            simplePagerTitleView.selectedColor = Color.BLACK
            // index runs from 0 to categories.size - 1, matching getCount.
            simplePagerTitleView.setOnClickListener { selectPage(viewPager, index, magicIndicator, it) }
            return simplePagerTitleView
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            indicator.setColors(Color.BLACK)
            indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
            return indicator
        }

        private fun selectPage(viewPager: ViewPager2, position: Int, magicIndicator: MagicIndicator, it: View) {
            // Passing false jumps straight to the page without a smooth scroll.
            viewPager.setCurrentItem(position, false)
            magicIndicator.onPageSelected(position)
            // A zero offset and zero pixels place the indicator fully on the selected position.
            magicIndicator.onPageScrolled(position, 0f, 0)
        }
    }
    magicIndicator.navigator = commonNavigator
}
