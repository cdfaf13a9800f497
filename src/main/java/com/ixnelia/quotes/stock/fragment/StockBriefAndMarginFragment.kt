/*
 * Shows a stock's brief or margin page inside a one-page pager, under a bottom bar for adding the
 * stock to or removing it from the watchlist, opening the enterprise account page, sharing and
 * starting an IPO subscription. Setup is lazy: on first visibility the pager, the click listeners
 * and the button states are built, in that order. Later button changes arrive as EventBus events,
 * which reach the fragment only between onResume and onStop. Watchlist changes post
 * UpateMyStockBtnEvent, so every registered subscriber, this fragment included, redraws its add
 * and remove buttons.
 */
package com.ixnelia.quotes.stock.fragment

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.moduleconfig.IShareRouter
import com.evdevan.comm.service.account.impl.PortfolioLogic
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.evdevan.comm.service.watchlist.WatchListRouterUtils
import com.evdevan.comm.share.ShareParam
import com.evdevan.comm.trade.BaseTradeAgent
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.JToast
import com.evdevan.comm.utils.ScreenUtils
import com.evdevan.comm.utils.shareprefe.JPreferences
import com.evdevan.versionb.common.VersionBConfig
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.module.base.ui.MainTabActivity
import com.velverio.market.module.base.ui.base.BaseVBAndroidXLazyFragment
import com.velverio.market.service.newstockService.response.EnterpriseListBean
import com.velverio.market.util.gone
import com.velverio.market.util.initRefreshLayout
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockBriefMarginFragmentBinding
import com.ixnelia.quotes.stock.event.UpateMyStockBtnEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.IpoButtonEvent
import unnamed.LoginNavigator
import unnamed.MarketSpreadCache
import unnamed.MarketTabConfig
import unnamed.VipDialogUtils

/**
 * 个股详情的 简况/融资融券Fragment
 */
class StockBriefAndMarginFragment : BaseVBAndroidXLazyFragment<StockBriefMarginFragmentBinding>(R.layout.stock_brief_margin_fragment), View.OnClickListener {
    private var mStockCode: String? = null
    private var mStockName: String? = null
    /**
     * Chooses the child page in initViewPager: 2 gives the margin page, and any other value,
     * including the default 1 and null, gives the brief page.
     */
    private var mType: Int? = 1
    private var mIsIpoCanClick: Boolean = true
    /**
     * Set together with isHaveEnterprise by getIsEnterprise; it is empty whenever no enterprise is
     * found for the stock.
     */
    private var enterpriseCode: String = ""
    private var isHaveEnterprise = false
    var fragmentStatePagerAdapter: BriefMarginFragmentAdapter? = null

    /**
     * initViewPager adds at most one fragment per call, and the adapter only ever shows the
     * element at index 0.
     */
    var fragments = ArrayList<Fragment>()
    override fun initView() {
        // The view bound as h is also wired to onClick in initListener; here it is hidden when
        // VersionBConfig reports that sharing is not needed.
        if(!VersionBConfig.isNeedShare()){
            mBinding.h.gone()
        }
    }

    fun initData() {
        context = getContext()
    }

    private fun initViewPager() {
        // Both routes build the child with "mkt_hk" and true; if the route config returns null,
        // nothing is added and the pager gets no adapter.
        if (mType == 2) {
            val newStockMarginFragment =
                BaseRouteConfig.getNewStockMarginFragment(mStockCode, mStockName, "mkt_hk", true)
            newStockMarginFragment?.let {
                fragments.add(it)
            }
        } else {
            val newStockBriefFragment =
                BaseRouteConfig.getNewStockBriefFragment(mStockCode, mStockName, "mkt_hk", true)
            newStockBriefFragment?.let {
                fragments.add(it)
            }
        }
        // getItem reads fragments[0], which would throw on an empty list, so the adapter is only
        // created once a fragment exists.
        if (fragments.isNotEmpty()) {
            fragmentStatePagerAdapter = BriefMarginFragmentAdapter(childFragmentManager, fragments)
            mBinding.p.adapter = fragmentStatePagerAdapter
            mBinding.p.currentItem = 0
            fragmentStatePagerAdapter?.notifyDataSetChanged()
        }
    }


    private fun initListener() {
        val sr = mBinding.j
        initRefreshLayout(sr, false, false)

        // 点击加我的自选股，减我的自选股
        mBinding.m.setOnClickListener(View.OnClickListener {
            addMyStock()
        })
        mBinding.k.setOnClickListener(View.OnClickListener {
            deleteMyStock()
        })
        mBinding.e.setOnClickListener(this)
        mBinding.h.setOnClickListener(this)
        mBinding.i.setOnClickListener(View.OnClickListener {
            gotoEipo()
        })
    }

    /**
     * 添加到我的自选股
     */
    fun addMyStock() {
        // A pending-listing stock is turned away with a toast before any request is made.
        if (MarketSpreadCache.isPendingListing(mStockCode)) {
            JToast.toast(context, R.string.linshigupiaobuzhichitianjiadaozixuan)
            return
        }
        val stockInLists: ArrayList<StockInList> = ArrayList()
        // With a null code the list stays empty, and the request is still sent with no stock in
        // it.
        if (mStockCode != null) {
            val stockInList = StockInList()
            stockInList.m_name = mStockName
            stockInList.m_code = mStockCode
            stockInLists.add(stockInList)
        }
        val stockInLists2: ArrayList<String> = ArrayList()
        // Adding passes the stock in the StockInList list with an empty code string, while
        // deleteMyStock passes an empty list with the code. On failure, m_result -177 is ignored,
        // -30 is handled below, and any other code shows nothing.
        WatchListRouterUtils.modifyMyStocksPost("a", stockInLists, "", stockInLists2, { response ->
            JToast.toast(context, R.string.add_success)
            // The buttons are refreshed here directly and then again through the posted event if
            // this fragment is registered, so other subscribers update as well.
            updateMyStock()
            EventBus.getDefault().post(UpateMyStockBtnEvent())
        }) { response ->
            if (response.m_result == -177) {
            } else if (response.m_result == -30) {
                // This branch runs only for m_result -30: users who are not VIP get the VIP
                // dialog, and VIP users get a limit-reached toast.
                if (!AccountUtils.isVIP(context)) {
                    // All four listener callbacks are empty, so the dialog's buttons trigger
                    // nothing further here.
                    VipDialogUtils.showCleanCacheDialog(context, object : VipDialogUtils.VipDialogListener {
                        override fun Close() {}
                        override fun BackKeyDown() {}
                        override fun Comfin() {}
                        override fun Cancel() {}
                    })
                } else {
                    JToast.toast(
                        context, context.resources.getString(R.string.zi_xuan_gu_yi_da_dao_zui_da_xian_zhi))
                }
            }
        }

    }

    fun deleteMyStock() {
        val stockInLists: ArrayList<StockInList> = ArrayList()
        val stockInLists2: ArrayList<String> = ArrayList()
        // A null code is sent as an empty string, and every failure shows the same toast whatever
        // the response holds.
        WatchListRouterUtils.modifyMyStocksPost("d", stockInLists, mStockCode ?: "", stockInLists2, { response ->
            JToast.toast(context, R.string.delete_from_my_stock)
            updateMyStock()
            EventBus.getDefault().post(UpateMyStockBtnEvent())
        }) { response ->
            JToast.toast(context, context.getString(R.string.delete_fail))
        }

    }

    /**
     * 更新自选按钮
     */
    fun updateMyStock() {
        // The buttons follow PortfolioLogic's stored watchlist, not the body of the last request's
        // response.
        val portfolioLogic: PortfolioLogic = PortfolioLogic.getInstance(context)
        if (portfolioLogic.myStock.contains(mStockCode)) {
            mBinding.m.visibility = View.GONE
            mBinding.k.visibility = View.VISIBLE
        } else {
            mBinding.m.visibility = View.VISIBLE
            // Unlike GONE for m, INVISIBLE keeps the remove button's space in the layout.
            mBinding.k.visibility = View.INVISIBLE
        }
    }

    /**
     * Events are delivered on the main thread, which the view changes in updateMyStock need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateMyStock(event: UpateMyStockBtnEvent) {
        updateMyStock()
    }


    fun updateIPOButton(index: Int) {
        // Only index 3 shows the IPO entry. getAllData calls this with 1, so the entry starts
        // hidden, and an index of 1 or 2 keeps it GONE, until an IpoButtonEvent carries 3.
        if (index == 3) {
            mBinding.i.visibility = View.VISIBLE
            ChangeSkinUtils.getInstance().setBase666ToCCCColor(mBinding.l, BaseConfig.IS_NIGHT_SKIN)
            if (BaseConfig.IS_NIGHT_SKIN) {
                mBinding.l.setCompoundDrawablesWithIntrinsicBounds(null, context.resources.getDrawable(R.drawable.ipoiconnight), null, null)
            } else {
                mBinding.l.setCompoundDrawablesWithIntrinsicBounds(null, context.resources.getDrawable(R.drawable.ipoicon), null, null)
            }
            // Sets again the same gotoEipo listener that initListener already attached to i.
            mBinding.i.setOnClickListener(View.OnClickListener { gotoEipo() })
        } else {
            mBinding.i.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateIPOButton(event: IpoButtonEvent) {
        updateIPOButton(event.index)
    }

    private fun gotoEipo() {
        // Trade-book builds open the subscription with the broker stored for the user; other
        // builds use the account's broker key and skip the login check here.
        if (MarketApplication.isTradeBook()) {
            // The broker is read per user id with "" as default; after a login it is read again
            // for the logged-in user.
            val brokerH = AccountUtils.getUserId(context).let {
                JPreferences.getInstance(context).getString("my_last_broker_h", it, "")
            }
            if (AccountUtils.isLogin(context)) {
                BaseTradeAgent.startEipoActivity(context, brokerH, mStockCode)
            } else {
                // The login flow gets MainTabActivity and request code 4; the subscription starts
                // only if the listener reports a successful login, and nothing happens otherwise.
                LoginNavigator.startLoginWithListener(
                    context,
                    MainTabActivity::class.java,
                    Intent(),
                    4
                ) { result ->
                    if (result) BaseTradeAgent.startEipoActivity(
                        context, AccountUtils.getUserId(context).let {
                            JPreferences.getInstance(context).getString("my_last_broker_h", it, "")
                        }, mStockCode
                    )
                }
            }
        } else {
            val brokerKey = AccountUtils.getBrokerKey()
            BaseTradeAgent.gotoBrokerEipo(context, brokerKey, mStockCode)
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.qiyehao) { //企业号
            // When the user is not logged in, the login screen opens and the click ends there, so
            // the user has to tap again after logging in.
            if (!LoginNavigator.isLoggedIn()) {
                LoginNavigator.startLogin(
                    context, MainTabActivity::class.java, Intent(), 4,
                )
                return
            }
            if (isHaveEnterprise) {
                // Setting the flag to true marks the red dot as seen. The key holds no stock code,
                // so the dot is hidden for every stock, and showqiyehaoRedDot hides it here at
                // once.
                JPreferences.getInstance(context).setBoolean("stock_qiyehao_red_dot", true)
                showqiyehaoRedDot()
                BaseRouteConfig.gotoWebEnterprisePage(enterpriseCode, "")
            }
        } else if (v.id == R.id.rl_share) {
            val shareParam = ShareParam()
            shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL)
            shareParam.setHeight(ScreenUtils.dip2px(51f))
            shareParam.setNight(MarketTabConfig.isNightSkin)
            // The cast needs the fragment's context to be an Activity.
            BaseRouteService.showBottomQRcodeShareDialog(context as Activity, shareParam, null)
        }
    }

    /**
     * 查询该股是否有企业号，并刷新企业号按钮
     */
    fun getIsEnterprise() {
        // The lookup uses only MarketSpreadCache, with no request; both fields are reset when
        // nothing is found, so an old enterprise code is not kept.
        val findBean: EnterpriseListBean.DataBean? = MarketSpreadCache.findEnterpriseByStockCode(mStockCode)
        if (findBean != null) {
            isHaveEnterprise = true
            enterpriseCode = findBean.enterpriseCode
        } else {
            isHaveEnterprise = false
            enterpriseCode = ""
        }
        // The button shows only when the is_show_qiyehao resource is true and an enterprise
        // exists. Otherwise e is hidden, and o still gets the greyed colours and no-click icon for
        // the current skin.
        if (context.resources.getBoolean(R.bool.is_show_qiyehao) && isHaveEnterprise) {
            ChangeSkinUtils.getInstance().setBase666ToCCCColor(mBinding.o, BaseConfig.IS_NIGHT_SKIN)
            if (BaseConfig.IS_NIGHT_SKIN) {
                mBinding.o.setCompoundDrawablesWithIntrinsicBounds(null, context.resources.getDrawable(R.drawable.stockmain_bottom_qiyehaoiconnight), null, null)
            } else {
                mBinding.o.setCompoundDrawablesWithIntrinsicBounds(null, context.resources.getDrawable(R.drawable.stockmain_bottom_qiyehaoicon), null, null)
            }
            mBinding.e.visibility = View.VISIBLE // 企业号
            showqiyehaoRedDot()
        } else {
            mBinding.e.visibility = View.GONE // 企业号
            ChangeSkinUtils.getInstance()
                .setD0D0D0To666B74Color(mBinding.o, BaseConfig.IS_NIGHT_SKIN)
            if (BaseConfig.IS_NIGHT_SKIN) {
                mBinding.o.setCompoundDrawablesWithIntrinsicBounds(null, context.resources.getDrawable(R.drawable.qiyehaonoclickiconnight), null, null)
            } else {
                mBinding.o.setCompoundDrawablesWithIntrinsicBounds(null, context.resources.getDrawable(R.drawable.qiyehaonoclickicon), null, null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // EventBus throws when the same subscriber registers twice, so this check keeps repeated
        // onResume calls from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Events posted while the fragment is stopped are missed, and onResume does not refresh
        // the buttons.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Runs once, on first visibility; the listeners are attached before getAllData sets the
     * buttons' states.
     */
    override fun onFirstUserVisible() {
        initViewPager()
        initListener()
        getAllData()
    }

    private fun getAllData() {
        updateMyStock()
        getIsEnterprise()
        updateIPOButton(1)
    }

    fun showqiyehaoRedDot() {
        if (isHaveEnterprise) {
            // With the default false, a user who has never opened an enterprise page sees the dot.
            val isReaded = JPreferences.getInstance(context).getBoolean("stock_qiyehao_red_dot" , false)
            if (!isReaded) {
                mBinding.f.visibility = View.VISIBLE
            } else {
                mBinding.f.visibility = View.GONE
            }
        } else {
            mBinding.f.visibility = View.GONE
        }
    }

    companion object {
        /**
         * The fields are set before the fragment is attached, and initViewPager reads them on
         * first visibility.
         */
        fun newInstance(code: String, name: String, type: Int): StockBriefAndMarginFragment {
            val fragment = StockBriefAndMarginFragment()
            fragment.mStockCode = code
            fragment.mStockName = name
            fragment.mType = type
            return fragment
        }
    }

    /**
     * Always reports one page and returns fragments[0] for every position, so any later fragments
     * in the list are never shown.
     */
    class BriefMarginFragmentAdapter(fm: FragmentManager, var fragments: ArrayList<Fragment>) : FragmentStatePagerAdapter(
        fm
    ) {
        override fun getCount(): Int {
            return 1
        }

        override fun getItem(position: Int): Fragment {
            return fragments[0]
        }
    }
}
