/*
 * Sets up a dismissible options tip banner on the given root view. It binds the layout, styles and
 * starts the scrolling text, and sends taps on the text to a help dialog and taps on the other
 * control to hiding the banner.
 */
package com.ixnelia.quotes.stock.viewholder

import android.content.Context
import android.graphics.Typeface
import android.view.View
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.DialogUtils
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockOptionDoomsdayTipBinding
import unnamed.MarketTabConfig

class StockOptionDoomsdayViewHolder(var context: Context, var rootView: View) {
    var binding: StockOptionDoomsdayTipBinding = StockOptionDoomsdayTipBinding.c(rootView)
    init {
        binding.isNight = BaseConfig.IS_NIGHT_SKIN
        binding.e.run{
            textSize = 12f
            typeface = Typeface.DEFAULT
            // Scrolling starts at construction, after the text size and typeface are set.
            startScroll()
        }
        ChangeSkinUtils.getInstance().setBase999666Color(binding.e, MarketTabConfig.isNightSkin)
        binding.d.setOnClickListener { hideRootView(this, it) }
        binding.e.setOnClickListener { showTipDialog(this, it) }
    }

    private fun showTipDialog(self: StockOptionDoomsdayViewHolder, v: View) {
        // Both strings are loaded from resources through the holder's context, so they follow the
        // current locale.
        DialogUtils.clickQuestion(self.context, "", false, self.context.resources.getString(R.string.doomsday_option_tips), self.context.resources.getString(R.string.confirm1), "", true, null)

    }

    private fun hideRootView(self: StockOptionDoomsdayViewHolder, v: View) {
        // GONE frees the banner's space in the layout, and nothing in this class makes it visible
        // again.
        self.rootView.visibility = View.GONE
    }

}
