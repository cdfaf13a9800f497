/*
 * Shows the radar lists as pages of a ViewPager with a tab strip, loading them lazily.
 * onCreateView inflates the binding and records the night-skin flag. onViewCreated reads
 * isFromStock from the arguments, then initView applies the tab-strip colours and links a radio
 * group and the pager in both directions. The pages themselves are built only when the fragment
 * first becomes visible: initData hides the radio group, shows the tab strip, and fills two list
 * fragments with matching titles. fragments and titles are parallel lists handed to the adapter.
 */
package com.ixnelia.quotes.quotes.yidong.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.evdevan.comm.base.BaseNewLazyFragment
import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.module.baseadapter.AndroidXViewPagerFragmentAdapter
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.MarketYidongRadarFragmentViewpagerBinding
import unnamed.MarketPromptViewHolder
import unnamed.MarketYiDongHelper

class MarketYiDongRadarViewPagerFragment : BaseNewLazyFragment() {

    private lateinit var viewPagerFragmentAdapter: AndroidXViewPagerFragmentAdapter
    /**
     * Parallel to titles: the title at index i labels page i, so both lists must be filled in the
     * same order.
     */
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()
    lateinit var mBinding: MarketYidongRadarFragmentViewpagerBinding
    /**
     * Set from the "isFromStock" argument in onViewCreated; it stays false when the arguments or
     * the key are absent.
     */
    private var isFromStock = false


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.market_yidong_radar_fragment_viewpager, container, false)
        // The flag is read once, at inflation, so a later skin change shows only after the view is
        // recreated.
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        return mBinding.root
    }

    /**
     * 修改皮肤
     */
    private fun changeSkin() {
        // 夜间模式
        if (BaseConfig.IS_NIGHT_SKIN) {
            // Only the night branch sets the background, underline and indicator colours; the day
            // branch changes text colours and leaves the rest at the layout's defaults.
            mBinding.tabStrip.setBackgroundColor(resources.getColor(R.color.night_base_bg))// Tab背景色
            mBinding.tabStrip.setTextSelectColor(resources.getColor(R.color.color_CCCCCC)) // 字体选中
            mBinding.tabStrip.setTextUnselectColor(resources.getColor(R.color.jyb_base_color_night_858B96))// 字体未选中
            mBinding.tabStrip.setUnderlineColor(resources.getColor(R.color.night_base_item_divide_color))// Tab下边线颜色
            mBinding.tabStrip.setIndicatorColor(resources.getColor(R.color.color_CCCCCC)) // 选项下划线颜色
        } else {
            mBinding.tabStrip.setTextSelectColor(resources.getColor(R.color.jyb_base_color_333))
            mBinding.tabStrip.setTextUnselectColor(resources.getColor(R.color.jyb_base_color_666))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            isFromStock = it.getBoolean("isFromStock", false)
        }

        initView()

    }

    private fun initView() {
        changeSkin()

        // 切换到对应的listFragment
        mBinding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_gegu) {
                // rb_gegu maps to page 0, rb_optional to 1 and rb_all to 2. The checked button is
                // made bold and the other two normal.
                mBinding.viewPager.currentItem = 0
                MarketYiDongHelper.getInstance().setBoldTypeface(mBinding.rbGegu)
                MarketYiDongHelper.getInstance().setNormalTypeface(mBinding.rbOptional)
                MarketYiDongHelper.getInstance().setNormalTypeface(mBinding.rbAll)
            } else if (checkedId == R.id.rb_optional) {
                mBinding.viewPager.currentItem = 1
                MarketYiDongHelper.getInstance().setBoldTypeface(mBinding.rbOptional)
                MarketYiDongHelper.getInstance().setNormalTypeface(mBinding.rbGegu)
                MarketYiDongHelper.getInstance().setNormalTypeface(mBinding.rbAll)
            } else if (checkedId == R.id.rb_all) {
                mBinding.viewPager.currentItem = 2
                MarketYiDongHelper.getInstance().setBoldTypeface(mBinding.rbAll)
                MarketYiDongHelper.getInstance().setNormalTypeface(mBinding.rbOptional)
                MarketYiDongHelper.getInstance().setNormalTypeface(mBinding.rbGegu)
            }
        }

        // This is the reverse link: selecting a page checks the matching radio button, whose
        // listener then sets the same index again.
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> mBinding.radioGroup.check(R.id.rb_gegu)
                    1 -> mBinding.radioGroup.check(R.id.rb_optional)
                    // Positions outside 0 to 2 leave the radio group unchanged.
                    2 -> mBinding.radioGroup.check(R.id.rb_all)
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * Pages are built here, on first visibility, rather than in onViewCreated, so nothing loads
     * until the user sees the fragment.
     */
    override fun onFirstUserVisible() {
        initData()
    }

    override fun isNeedResumeJudgeLazy(): Boolean {
        return true
    }

    private fun initData() {
        // From here on the tab strip, not the radio group, is the visible page switcher.
        mBinding.radioGroup.visibility = View.GONE
        mBinding.tabStrip.visibility = View.VISIBLE

        // initData appends to fragments and titles without clearing them, so it depends on running
        // only once. Page 0 uses type 3 and is titled market_all; page 1 uses type 2 and is titled
        // market_optional.
        fragments.add(MarketYiDongRadarListFragment.newInstance(3, "", ""))
        fragments.add(MarketYiDongRadarListFragment.newInstance(2, "###", ""))
        titles.add(this@MarketYiDongRadarViewPagerFragment.getString(R.string.market_all))
        titles.add(this@MarketYiDongRadarViewPagerFragment.getString(R.string.market_optional))

        MarketPromptViewHolder(mBinding.promptLayout, false, context)
        viewPagerFragmentAdapter = AndroidXViewPagerFragmentAdapter(childFragmentManager, fragments, titles)
        // The limit equals the page count (2), so every list page is kept alive and switching tabs
        // does not recreate it.
        mBinding.viewPager.offscreenPageLimit = fragments.size

        mBinding.viewPager.currentItem = 0
        mBinding.viewPager.adapter = viewPagerFragmentAdapter
        // The tab strip is bound after the adapter is set, so it can take its pages and titles
        // from it.
        mBinding.tabStrip.setViewPager(mBinding.viewPager)
        // Called directly because ViewPager fires no page-selected event for the initial page;
        // this marks the first tab as selected.
        mBinding.tabStrip.onPageSelected(0)
    }


    companion object {

        @JvmStatic
        fun newInstance(isFromStock: Boolean): MarketYiDongRadarViewPagerFragment {
            val ivd = MarketYiDongRadarViewPagerFragment()
            val bundle = Bundle()
            // Storing the flag in the arguments lets it survive fragment recreation by the
            // framework.
            bundle.putBoolean("isFromStock", isFromStock)
            ivd.arguments = bundle
            return ivd
        }

    }
}
