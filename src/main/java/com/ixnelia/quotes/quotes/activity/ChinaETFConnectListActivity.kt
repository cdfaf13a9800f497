/*
 * Hosts three ChinaETFConnectBaseFragment pages, one per security-type constant, in a pager with
 * scrolling turned off, and links them to a tab strip. onCreate inflates the data-binding layout,
 * applies the status bar, back handling and night flag, and then calls initView. initView colours
 * the tabs, builds the fragments and titles, and attaches them to the pager and the tabs.
 */
package com.ixnelia.quotes.quotes.activity

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.module.base.ui.MarketBaseActivity
import com.velverio.market.module.baseadapter.AndroidXViewPagerFragmentAdapter
import com.velverio.market.util.toStr
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.QuotesActivityChinaEtfconnectListBinding
import com.ixnelia.quotes.quotes.fragment.ChinaETFConnectBaseFragment

class ChinaETFConnectListActivity : MarketBaseActivity() {
    private lateinit var binding: QuotesActivityChinaEtfconnectListBinding
    private lateinit var fragments: java.util.ArrayList<Fragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding must be set here, before initView, since every later step reads it.
        binding = DataBindingUtil.setContentView(this, R.layout.quotes_activity_china_etfconnect_list)
        setStatusBarTheme(binding?.b?.tvStatusBar)
        setTitleBackPress()
        binding.isNight = BaseConfig.IS_NIGHT_SKIN

        initView()

    }


    fun initView() {
        // Colours the tab strip before it is bound to the pager.
        changSkin()

        fragments = arrayListOf(
            ChinaETFConnectBaseFragment.newInstance(ChinaETFConnectBaseFragment.SECURITYTYPE_ETF_HSGT),
            ChinaETFConnectBaseFragment.newInstance(ChinaETFConnectBaseFragment.SECURITYTYPE_ETF_HGT),
            ChinaETFConnectBaseFragment.newInstance(ChinaETFConnectBaseFragment.SECURITYTYPE_ETF_SGT)
        )

        binding?.c?.run {
            setScrollable(false)
        }

        // The titles are index-aligned with fragments, so both lists must keep the same order and
        // length.
        var title = arrayListOf<String>(toStr(R.string.zhong_hua_tong), toStr(R.string.hu_gu_tong), toStr(R.string.shen_gu_tong))
        var adapter = AndroidXViewPagerFragmentAdapter(supportFragmentManager, fragments, title)

        binding?.c?.run {
            setAdapter(adapter)
            // With three pages, a limit of fragments.size keeps every page created while the user
            // switches tabs.
            offscreenPageLimit = fragments.size
            currentItem = 0
        }

        binding?.a?.run {
            setViewPager(binding?.c)
            // Marks the first tab as selected to match currentItem 0.
            onPageSelected(0)
        }
    }

    private fun changSkin() {
        //根據不同皮肤给tab设置对应的颜色
        if (BaseConfig.IS_NIGHT_SKIN) {
            binding?.a?.run {
                setBackgroundColor(getResources().getColor(R.color.night_base_bg))
                setTextSelectColor(context.getResources().getColor(R.color.color_CCCCCC))
                setTextUnselectColor(context.getResources().getColor(R.color.jyb_base_color_night_858B96))
                setUnderlineColor(context.getResources().getColor(R.color.night_base_item_divide_color))
                setIndicatorColor(context.getResources().getColor(R.color.color_CCCCCC))
            }
        } else {
            // The day branch sets no underline or indicator colour, so those keep the tab strip's
            // existing values.
            binding?.a?.run {
                setTextSelectColor(context.getResources().getColor(R.color.jyb_base_color_333))
                setTextUnselectColor(context.getResources().getColor(R.color.jyb_base_color_666))
                setBackgroundColor(getResources().getColor(R.color.jyb_base_color_fff))
            }
        }
    }
}
