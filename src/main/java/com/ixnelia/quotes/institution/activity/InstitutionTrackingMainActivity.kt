/*
 * Hosts the institution-tracking screen: a view pager with an HK fragment (when enabled) followed
 * by a US fragment, plus a radio tab group and subscribe, help and search buttons. mInst holds the
 * current market (2 for HK, 1 for US). Both the tab listener and the page listener keep it in
 * step, and each button reads it when clicked. initView applies the skin and listeners, and
 * initData builds the fragment list, binds the pager and opens on the US page when the page type
 * extra is 1.
 */
package com.ixnelia.quotes.institution.activity

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.listener.OnPageChangeListenerAdapter
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.shareprefe.ServerManager
import com.evdevan.versionb.common.VersionBConfig
import com.velverio.market.module.base.delegate.extraActivity
import com.velverio.market.module.base.ui.base.BaseVBActivity
import com.velverio.market.util.bindPagerAdapter
import com.velverio.market.util.getStr
import com.velverio.market.util.gone
import com.velverio.market.util.setImageSrcWithNightDay
import com.velverio.market.util.setRBFirstCheckOtherUncheck
import com.velverio.market.util.visible
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.InstitutionTrackingMainActivityBinding
import com.ixnelia.quotes.institution.fragment.InstitutionTrackingHKFragment
import com.ixnelia.quotes.institution.fragment.InstitutionTrackingUSFragment
import unnamed.AppConfig
import unnamed.LoginNavigator

class InstitutionTrackingMainActivity :
    BaseVBActivity<InstitutionTrackingMainActivityBinding>(R.layout.institution_tracking_main_activity),
    View.OnClickListener {

    companion object {

        const val Intent_Page_Type = "page_type"
        const val Intent_Title = "title"

        private const val TYPE_TRACKING_MAIN = 0

        /**
         * Type 1 opens on the US page; the default 0, like any value other than 1, leaves the
         * pager on its first page. An empty title is replaced by the default title string.
         */
        fun intentMe(
            context: Context,
            type: Int = TYPE_TRACKING_MAIN,
            title: String = getStr(R.string.ji_gou_zhui_zong)
        ) {
            val intent = Intent(context, InstitutionTrackingMainActivity::class.java)
            intent.putExtra(Intent_Page_Type, type)
            intent.putExtra(Intent_Title, if (TextUtils.isEmpty(title)) getStr(R.string.ji_gou_zhui_zong) else title)
            context.startActivity(intent)
        }

    }

    private val mPageType: Int? by extraActivity(Intent_Page_Type)

    private val title: String? by extraActivity(Intent_Title)

    var adapter: FragmentStatePagerAdapter? = null

    private val fragments = ArrayList<Fragment>()

    /**
     * Starts at 2 (HK) to match the first page; only setCurrentTypeHK and setCurrentTypeUS change
     * it afterwards.
     */
    private var mInst = 2

    private fun changeSkin() {

        mBinding.helpButton.setImageSrcWithNightDay(R.drawable.insti_help_icon_night, R.drawable.insti_help_icon_day)
        mBinding.subscribeButton.setImageSrcWithNightDay(R.drawable.insti_follow_icon_night, R.drawable.insti_follow_icon_day)
        ChangeSkinUtils.getInstance().changeTitleBar_Back(mBinding.backButton)

        val dayColorStateList = ContextCompat.getColorStateList(context, R.color.newstock_comon_title_radio_color)
        val nightColorStateList = ContextCompat.getColorStateList(context, R.color.night_newstock_comon_title_radio_color)

        // Radio text colours follow AppConfig.isNightMode, while the search box below follows
        // BaseConfig.IS_NIGHT_SKIN and is restyled only for night, keeping the layout's own
        // styling otherwise.
        if (AppConfig.isNightMode) {
            mBinding.rbHk.setTextColor(nightColorStateList)
            mBinding.rb13f.setTextColor(nightColorStateList)
        } else {
            mBinding.rbHk.setTextColor(dayColorStateList)
            mBinding.rb13f.setTextColor(dayColorStateList)
        }

        if (BaseConfig.IS_NIGHT_SKIN) {
            mBinding.searchLayout.setBackgroundResource(R.drawable.base_search_institution_round_bg_night)
            mBinding.searchEdit.setHintTextColor(ContextCompat.getColor(context, R.color.color_666B74))
            mBinding.searchEdit.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc))
            mBinding.searchIcon.setImageResource(R.drawable.search_new_icon_night)
        }

    }

    private fun initListener() {

        mBinding.subscribeButton.setOnClickListener {
            LoginNavigator.runAfterLogin(context) {
                // Login is required first; the subscriptions page gets 1 while HK is current and 0
                // while US is current.
                InstitutionMySubscriptionsActivity.intentMe(context, if (mInst == 2) 1 else 0)
            }
        }

        mBinding.helpButton.setOnClickListener {
            var h5Server = ServerManager.getInstance().couldH5Server
            // Adds a trailing slash only when it is missing, so the path is joined with a single
            // separator; trackingAgency is true only while HK is current.
            h5Server = if (h5Server.endsWith("/")) h5Server else "$h5Server/"
            val url = "${h5Server}aiporecord/ShareholderTrackingHelpCenter.html?hideNavBar=1&trackingAgency=${mInst == 2}"
            BaseRouteConfig.startWebViewActivity(url, "")
        }

        mBinding.backButton.setOnClickListener { finish() }

        // Tab clicks move the pager without animation, and the page listener below covers swipes;
        // both paths set subscribe visibility and mInst the same way.
        mBinding.tabGroup.setOnCheckedChangeListener { _, checkId ->
            if (checkId == R.id.rb_13f) {
                setDingYueVisible(true)
                mBinding.viewPager.setCurrentItem(1, false)
                setCurrentTypeUS()
            } else if (checkId == R.id.rb_hk) {
                setDingYueVisible(false)
                mBinding.viewPager.setCurrentItem(0, false)
                setCurrentTypeHK()
            }
        }

        mBinding.viewPager.addOnPageChangeListener(object : OnPageChangeListenerAdapter() {

            override fun onPageSelected(position: Int) {
                LogUtils.d("onPageSelected$position")
                if (position == 0) {
                    setDingYueVisible(false)
                    setCurrentTypeHK()
                } else {
                    setDingYueVisible(true)
                    setCurrentTypeUS()
                }
            }

        })

        mBinding.searchBar.setOnClickListener(this)
        mBinding.searchEdit.setOnClickListener(this)

    }

    private fun setCurrentTypeHK() {
        mInst = 2
        // Also checks the matching radio button and unchecks the other, so a swipe brings the tabs
        // into line with the page.
        setRBFirstCheckOtherUncheck(mBinding.rbHk, mBinding.rb13f)
    }

    private fun setCurrentTypeUS() {
        mInst = 1
        setRBFirstCheckOtherUncheck(mBinding.rb13f, mBinding.rbHk)
    }

    /**
     * The argument is honoured only in the trade-book build; otherwise visibility depends only on
     * isOpenBrokerPush, whatever page is selected.
     */
    private fun setDingYueVisible(visible: Boolean = false) {
        if (BaseApplication.isTradeBook) {
            if (visible) {
                mBinding.subscribeButton.visible()
            } else {
                mBinding.subscribeButton.gone()
            }
        } else {
            if (VersionBConfig.isOpenBrokerPush()) {
                mBinding.subscribeButton.visible()
            } else {
                mBinding.subscribeButton.gone()
            }
        }
    }

    override fun initData() {

        // Read directly with default 2, which is not 1, so without the extra the first page (HK
        // when it exists) stays selected.
        var type = intent.getIntExtra(Intent_Page_Type, 2)

        // Without the HK tab, fall back to the US page
        if (VersionBConfig.isShowHKInstitutionalTracking()) {
            fragments.add(InstitutionTrackingHKFragment.newInstance())
        } else {
            mBinding.rbHk.visibility = View.GONE
            mBinding.rb13f.isChecked = true
            type = 1
        }

        // Added last, so its index is 1 when the HK fragment exists and 0 when it doesn't; indexOf
        // below finds it either way.
        val InstitutionTrackingUSFragment = InstitutionTrackingUSFragment.newInstance()
        fragments.add(InstitutionTrackingUSFragment)

        mBinding.viewPager.bindPagerAdapter(supportFragmentManager, fragments)

        // Only type 1 switches to US; the radio is also checked through the group so the tab state
        // matches the page.
        if (type == 1) {
            val index = fragments.indexOf(InstitutionTrackingUSFragment)
            mBinding.viewPager.setCurrentItem(index)
            mBinding.rb13f.isChecked = true
            mBinding.tabGroup.check(R.id.rb_13f)
        }

        getAllData()
        initObserver()
    }

    override fun initView() {
        setStatusBarTheme()
        initListener()
        changeSkin()
    }


    private fun getAllData() {}

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_search, R.id.et_search -> {
                // Search opens for the market currently held in mInst.
                InstitutionSearchActivity.intentMe(context, mInst)
            }
        }
    }

    override fun onResume() {
        super.onResume()

    }

    fun initObserver() {}
}
