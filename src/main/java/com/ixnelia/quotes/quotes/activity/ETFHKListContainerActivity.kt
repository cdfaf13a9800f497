/*
 * Hosts two ETFHKListFragment pages in a pager, with a radio group choosing between them. onCreate
 * binds the layout and applies the theme. initView then sets text colours, the market prompt and
 * listeners, and finally builds the page list and its adapter. The fragment list and the title
 * list are matched by index, and onTabChecked maps the two radio ids onto the same indices.
 * intentMe is the entry point from other screens.
 */
package com.ixnelia.quotes.quotes.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.module.base.ui.MarketBaseActivity
import com.velverio.market.module.baseadapter.AndroidXViewPagerFragmentAdapter
import com.velverio.market.module.portfolio.logic.MarketAuthorityUtils
import com.velverio.market.util.setRBFirstCheckOtherUncheck
import com.velverio.market.util.toStr
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.QuotesActivityHkEtfContainerListBinding
import com.ixnelia.quotes.quotes.fragment.ETFHKListFragment
import unnamed.MarketPromptViewHolder

class ETFHKListContainerActivity : MarketBaseActivity() {
    private lateinit var binding : QuotesActivityHkEtfContainerListBinding
    /**
     * Order matters: index 0 belongs to rb_title1 and index 1 to rb_title2.
     */
    private lateinit var fragments:ArrayList<Fragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.quotes_activity_hk_etf_container_list)
        binding.isNight = BaseConfig.IS_NIGHT_SKIN
        setStatusBarTheme()
        setTitleBackPress()
        initView(binding)
    }

    fun initView(binding: QuotesActivityHkEtfContainerListBinding) {
        changeSkin(binding)
        initPrompt(binding)
        initListener(binding)

        //ViewPager + Fragment
        fragments = arrayListOf<Fragment>().apply {
                ETFHKListFragment.newInstance().also { add(it) }
                // The second page differs from the first only by the false argument passed to
                // newInstance.
                ETFHKListFragment.newInstance(false).also { add(it) }
        }

        binding.h.setScrollable(false)
        // The titles are listed in the same order as the fragments, so the adapter pairs each
        // title with its page by position.
        val strings = arrayListOf<String>().apply {
                toStr(R.string.etf_ji_jing).also { add(it) }
                toStr(R.string.gang_gan_ji_fan_xiang_ji_jing).also { add(it) }
        }
        binding.h.adapter = AndroidXViewPagerFragmentAdapter(supportFragmentManager, fragments, strings)
        // The limit equals the page count, 2, so both pages are kept alive while this screen
        // exists.
        binding.h.offscreenPageLimit = fragments.size
        binding.h.currentItem = 0
    }

    private fun initPrompt(binding: QuotesActivityHkEtfContainerListBinding) {
        //港股市场提示
        val b_showPrompt = MarketAuthorityUtils.isUSPromptByMarket("mkt_hk")
        MarketPromptViewHolder(binding.c, b_showPrompt, context)
    }

    private fun changeSkin(binding: QuotesActivityHkEtfContainerListBinding) {
        // Both colour lists are loaded, but only the one matching BaseConfig.IS_NIGHT_SKIN is
        // applied to the two buttons.
        val night_textSelectColor = ContextCompat.getColorStateList(context, R.color.night_newstock_comon_title_radio_color)
        val day_textSelectColor = ContextCompat.getColorStateList(context, R.color.newstock_comon_title_radio_color)
        if (BaseConfig.IS_NIGHT_SKIN) {
            binding.d.setTextColor(night_textSelectColor)
            binding.e.setTextColor(night_textSelectColor)
        } else {
            binding.d.setTextColor(day_textSelectColor)
            binding.e.setTextColor(day_textSelectColor)
        }
    }

    private fun initListener(binding: QuotesActivityHkEtfContainerListBinding) {
        binding.a.setOnClickListener { onBackClicked(it) }
        // The binding is passed along so the handler can reach the pager and both buttons.
        binding.b.setOnCheckedChangeListener { group, checkedId -> onTabChecked(binding, group, checkedId) }
    }

    private fun onBackClicked(v: View) {
        finish()
    }

    /**
     * Any checked id other than the two title buttons leaves the page unchanged; the false
     * argument switches pages without animation.
     */
    private fun onTabChecked(binding: QuotesActivityHkEtfContainerListBinding, group: RadioGroup, checkedId: Int) {
        if (checkedId == R.id.rb_title1) {
            binding.h.setCurrentItem(0, false)
            setRBFirstCheckOtherUncheck(binding.d, binding.e)
        } else if (checkedId == R.id.rb_title2) {
            binding.h.setCurrentItem(1, false)
            setRBFirstCheckOtherUncheck(binding.e, binding.d)
        }
    }

    companion object {
        @JvmStatic
        fun intentMe(context: Context) {
            context.startActivity(Intent(context, ETFHKListContainerActivity::class.java))
        }
    }
}
