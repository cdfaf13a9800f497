/*
 * bind registers one callback that forwards all three ViewPager2 page events to the indicator with
 * the same arguments. Nothing here unregisters that callback, so each further bind on the same
 * pager adds another forwarder.
 */
package com.ixnelia.watchlist.ui.utils

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/** Ties a MagicIndicator to a ViewPager2: the pager's scrolls and page changes move the indicator. */
object ViewPagerHelper {

    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager2) {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }
}
