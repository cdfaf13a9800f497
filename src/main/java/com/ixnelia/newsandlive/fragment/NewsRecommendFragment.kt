/*
 * Shows two NewsRecommendChildFragment pages for one cid in a ViewPager, and a RadioGroup picks
 * which page is shown. initView registers on the default EventBus, builds the pager, applies the
 * skin, wires the radio listener and then may pre-check a button, so the listener already handles
 * that check. Colours follow BaseConfig.IS_NIGHT_SKIN, which changeSkin reads afresh each time it
 * runs, including when a ChangeSkinEvent arrives on the main thread.
 */
package com.ixnelia.newsandlive.fragment

import android.os.Bundle
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.evdevan.comm.event.ChangeSkinEvent
import com.evdevan.comm.mapper.StockChgStyle
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.ChangeSkinUtils
import com.velverio.market.R
import com.velverio.market.databinding.NewsRecommendFragmentBinding
import com.velverio.market.module.base.ui.base.BaseVMFragment
import com.velverio.market.util.bindPagerAdapter
import com.velverio.market.util.setRadioButtonCheckSateTextStyle
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewsRecommendFragment :
    BaseVMFragment<NewsListViewModel, NewsRecommendFragmentBinding>(R.layout.news_recommend_fragment) {
    private var cid = ""
    private var style: StockChgStyle? = null

    override fun initData(savedInstanceState: Bundle?) {

    }

    companion object {
        /**
         * cid is set on the new instance before it is attached, and initView later hands it to
         * both child pages, so it must be set before the view is created.
         */
        fun newInstance(cid: String): NewsRecommendFragment {
            val fragment = NewsRecommendFragment()
            fragment.cid = cid
            return fragment
        }
    }

    override fun initView() {
        // The isRegistered check stops a repeated initView from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViewPager()
        changeSkin()
        initListeners()
        changeCheckState()
    }

    override fun isNeedResumeJudgeLazy(): Boolean {
        return true
    }

    override fun onFirstUserVisible() {
    }

    /**
     * 改变checkbox的状态
     */
    fun changeCheckState() {
        // Only when cid equals this fixed code is the stock button pre-checked, and because
        // initListeners ran first, the check also runs onRadioGroupChecked.
        if ("JRGZ" == cid) {
            mBinding.rbStock.isChecked = true
        }
    }

    //接收指令
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeSkinEvent(event: ChangeSkinEvent) {
        changeSkin()
    }

    private fun initListeners() {
        mBinding.radioGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
            onRadioGroupChecked(radioGroup, checkedId)
        }
    }

    private fun onRadioGroupChecked(radioGroup: RadioGroup, checkedId: Int) {
        changeRadioButtonSkin(radioGroup, checkedId)
        // Only these two ids move the pager; any other id, including -1 when the group is cleared,
        // only restyles the text.
        if (checkedId == R.id.rb_latestNews) {
            mBinding.viewPager.currentItem = 0
        } else if (checkedId == R.id.rb_hot) {
            mBinding.viewPager.currentItem = 1
        }
    }

    /**
     * 更换资讯界面tab文字颜色
     */
    private fun changeRadioButtonSkin(radioGroup: RadioGroup, radioButtonId: Int) {
        radioGroup.setRadioButtonCheckSateTextStyle(radioButtonId, R.color.jyb_base_color_666, R.color.color_A6A9B6, R.color.jyb_base_color_333, R.color.color_CCCCCC)
    }

    /**
     * 更换皮肤
     */
    fun changeSkin() {
        style = StockChgStyle(context)
        // Night skin gives both buttons the lighter grey as base text colour, and
        // changeRadioButtonSkin then restyles whichever button is checked.
        val color = if (BaseConfig.IS_NIGHT_SKIN) R.color.color_A6A9B6 else R.color.jyb_base_color_666
        val colorInt = ContextCompat.getColor(context, color)
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        mBinding.rbStock.setTextColor(colorInt)
        mBinding.rbHot.setTextColor(colorInt)
        changeRadioButtonSkin(mBinding.radioGroup, mBinding.radioGroup.checkedRadioButtonId)
        ChangeSkinUtils.setNewsBackgroundDrawable(mBinding.rbHot, BaseConfig.IS_NIGHT_SKIN)
        ChangeSkinUtils.setNewsBackgroundDrawable(mBinding.rbStock, BaseConfig.IS_NIGHT_SKIN)
    }

    private fun initViewPager() {
        // Child pages 0 and 1 line up with the currentItem values set in onRadioGroupChecked.
        mBinding.viewPager.bindPagerAdapter(childFragmentManager, arrayListOf(NewsRecommendChildFragment.newInstance(cid, 0), NewsRecommendChildFragment.newInstance(cid, 1)), arrayListOf("", ""))
    }
}
