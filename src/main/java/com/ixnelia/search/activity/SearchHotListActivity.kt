/*
 * Shows a hot-ranking screen with three swipeable pages, one SearchHotListFragment per market,
 * under a tab strip and a title bar with an optional share button. Callers start it through
 * intentMe, which stores the search type and a from-stock flag as extras. The delegated properties
 * read those extras back, with defaults of 1 and false. initData fills the titles and fragments
 * lists in the same order, binds them to the ViewPager and then moves tab and pager to the page
 * picked from the search type.
 */
package com.ixnelia.search.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment

import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.listener.OnPageChangeListenerAdapter
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.moduleconfig.IShareRouter
import com.evdevan.comm.share.ShareParam
import com.evdevan.comm.utils.ScreenUtils
import com.evdevan.versionb.common.VersionBConfig
import com.velverio.market.module.base.delegate.extraActivity
import com.velverio.market.module.base.ui.base.BaseVMActivity
import com.velverio.market.util.bindPagerAdapter
import com.velverio.market.util.getStr
import com.velverio.market.util.setTabThemeForDayNight
import com.ixnelia.module_search.R
import com.ixnelia.module_search.databinding.SearchHotlistActivityBinding
import com.ixnelia.search.fragment.SearchHotListFragment
import com.ixnelia.search.mvvm.SearchHotListViewModel
import com.ixnelia.search.utils.getHotSearchPosition
import unnamed.MarketTabConfig

/**
 * 描述：搜索的排行榜界面
 */
class SearchHotListActivity : BaseVMActivity<SearchHotListViewModel, SearchHotlistActivityBinding>(R.layout.search_hotlist_activity) {

    companion object {

        const val IS_FROM_STOCK = "isFromStock"
        const val Search_Type = "search_type"

        fun intentMe(context: Context, isFromStock: Boolean, type:Int?) {
            val intent = Intent(context, SearchHotListActivity::class.java).apply {
                putExtra(Search_Type, type)
                putExtra(IS_FROM_STOCK, isFromStock)
                // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a
                // non-Activity context such as the Application, and fails the call without it.
                if (context !is Activity) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            context.startActivity(intent)
        }

    }

    /**
     * Read from the launch intent by extraActivity, false when the extra is absent, and handed
     * unchanged to every fragment.
     */
    private val isFromStock: Boolean by extraActivity(IS_FROM_STOCK, false)

    // 搜索类型：1-港股 3-美股 2-A股
    private val mSearchType: Int by extraActivity(Search_Type, 1)

    //fragments
    private val fragments = ArrayList<Fragment>()
    //titles
    private val titles = ArrayList<String>()

    /**
     * 换肤
     */
    private fun changeSkin() {
        mBinding.tabLayout.setTabThemeForDayNight()
    }

    /**
     * 初始化通用监听器的逻辑方法
     */
    private fun initListener() {

        mBinding.titleBar.ib_title_right.setOnClickListener {
            //分享
            sharePage()
        }

        // Each page switch, by swipe or by tab, passes the new page index on to
        // reRequestAllShareData.
        mBinding.viewPager.addOnPageChangeListener(object : OnPageChangeListenerAdapter() {
            override fun onPageSelected(position: Int) {
                LogUtils.d("onPageSelected$position")
                //页面切换, 重新请求分享数据
                reRequestAllShareData(position)
            }
        })

    }

    private fun initObserver() {

    }

    private fun reRequestAllShareData(position: Int) {
        val homeFragmentAdapter = fragments[position]
    }

    /**
     * 分享的统一处理
     */
    private fun sharePage() {
        // Builds the share sheet with a QR code for the download link and a height of 51dp
        // converted to pixels; it takes the night flag from the current skin, so the sheet follows
        // the day or night theme.
        val shareParam = ShareParam()
        shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL)
        shareParam.height = ScreenUtils.dip2px(51f)
        shareParam.isNight = MarketTabConfig.isNightSkin
        shareParam.isNeedMZSMInFoot = true
        BaseRouteService.showBottomQRcodeShareDialog(this@SearchHotListActivity, shareParam, null)
    }

    override fun initData() {
        initObserver()

        //初始化数据及适配器
        titles.add(getStr(R.string.trade_ganggu))
        titles.add(getStr(R.string.stock_meigu))
        titles.add(getStr(R.string.a_stock))

        // Fragments must follow the titles order, so index 0 is type 1, index 1 is type 3 and
        // index 2 is type 2. The last argument is true only for the fragment whose type equals
        // mSearchType; for example, mSearchType 3 marks only the second fragment.
        fragments.add(SearchHotListFragment.newInstance(1, isFromStock,1 == mSearchType))
        fragments.add(SearchHotListFragment.newInstance(3, isFromStock,3 == mSearchType))
        fragments.add(SearchHotListFragment.newInstance(2, isFromStock,2 == mSearchType))

        mBinding.viewPager.bindPagerAdapter(supportFragmentManager, fragments, titles)
        reRequestAllShareData(0)

        // getHotSearchPosition turns the search type into a page index. The tab strip is attached
        // to the pager first, and then both are moved to that index.
        val index = getHotSearchPosition(mSearchType)
        mBinding.tabLayout.setViewPager(mBinding.viewPager)
        mBinding.tabLayout.onPageSelected(index)
        mBinding.tabLayout.setCurrentTab(index, false)
        mBinding.viewPager.setCurrentItem(index)


    }

    override fun initView() {
        setStatusBarTheme(mBinding.titleBar.tvStatusBar)
        setTitleBackPress()
        //设置标题
        mBinding.titleBar.setTitle(getStr(R.string.redubang))
        // 是否显示分享按钮
        mBinding.titleBar.setRightVisibility(if (VersionBConfig.isNeedShare()) View.VISIBLE else View.GONE)
        //设置可滚动
        mBinding.viewPager.setScrollable(true)
        //初始化 listener
        initListener()
        //换肤
        changeSkin()
    }

    override fun onResume() {
        super.onResume()
    }
}
