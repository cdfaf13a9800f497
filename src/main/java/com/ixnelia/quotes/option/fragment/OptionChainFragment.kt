/*
 * Shows the option chain for one underlying code. It passes the list work to
 * OptionChainViewHolder2 and sends the same list configuration to OptionChainViewModel2. initView
 * trims the argument code, asks for the top price, builds the holder and the three tabs, applies
 * the saved filter, and then wires observers and listeners. Prices come from the price view
 * model's LiveData and from EventBus pushes, which also deliver chain items and settings changes.
 * The fragment registers on EventBus when first visible or resumed and unregisters when the view
 * is destroyed, and it forwards visibility changes to the holder.
 */
package com.ixnelia.quotes.option.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.evdevan.comm.service.reportService.stockdata.ItemReport
import com.evdevan.comm.service.reportService.stockdata.stockEvent.StockInfoSocketReceiveEvent
import com.velverio.market.module.base.ui.base.BaseVBAndroidXLazyFragment
import com.velverio.market.util.bindPagerAdapter
import com.velverio.market.util.gone
import com.velverio.market.util.setTextColorAtPosition
import com.velverio.market.util.toStr
import com.velverio.market.util.visible
import com.ixnelia.option.core.event.ODSLoginSuccessEvent
import com.ixnelia.option.core.event.OptioinChainPushEvent
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.OptionChainFragmentBinding
import com.ixnelia.quotes.option.activity.OptionsChainLandscapeActivity
import com.ixnelia.quotes.option.mvvm.OptionChainPriceViewModel
import com.ixnelia.quotes.option.mvvm.OptionChainViewModel2
import com.ixnelia.quotes.option.mvvm.requestOptionTopPriceData
import com.ixnelia.quotes.option.view.getItemListSize
import com.ixnelia.quotes.option.view.setTabLayout
import com.ixnelia.quotes.option.viewholder.OptionChainViewHolder2
import com.ixnelia.quotes.quotes.activity.USOptionChainSettingsActivity
import com.ixnelia.quotes.quotes.kv.OptionChainFilterOptionBean
import com.ixnelia.quotes.quotes.kv.USOptionsConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OptionChainFragment :
    BaseVBAndroidXLazyFragment<OptionChainFragmentBinding>(R.layout.option_chain_fragment) {

    companion object {

        /**
         * An empty default code leaves stockCode empty after initView, because initView reads only
         * this "stockCode" key.
         */
        fun newInstance(stockCode: String = ""): OptionChainFragment {
            val fragment = OptionChainFragment()
            val bundle = Bundle()
            bundle.putString("stockCode", stockCode)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Both models are scoped to this fragment. mViewModel is handed to the holder in initView, so
     * the holder and the fragment configure the same instance.
     */
    private val mViewModel: OptionChainViewModel2 by viewModels()
    private val mPirceModel: OptionChainPriceViewModel by viewModels()

    /**
     * This is null until initView creates it, so every use goes through a safe call.
     */
    var optionViewHolder: OptionChainViewHolder2? = null

    // 期权链价格
    private fun updateTopPrice(report: ItemReport?) {
        report?.let {
            stockPrice = it.m_nominal
            optionViewHolder?.let { holder ->
                holder.updataStockPrice(it.m_nominal, "请求到rds现价")
                holder.updataWindowText(it.stockCode, it.m_nominal)
                holder.notifyItemRangeChanged("请求到rds现价")
            }
        }
    }

    //页面切换层级
    private fun onLandscapeClick(v: View) {
        OptionsChainLandscapeActivity.intentMe(context, stockCode)
    }

    //设置展开筛选
    private fun onSettingsClick(v: View) {
        USOptionChainSettingsActivity.intentMe(context)
    }

    //打开LEVEL2
    private fun onLevel2Click(v: View) {
        BaseRouteConfig.startLevel2Activity("", "", "", false, true)
    }

    /**
     * This reapplies the tab styling. initView calls it last, after the tabs are bound to their
     * pages.
     */
    fun changeSkin() {
        setTabLayout(mBinding.g,false)
    }

    /**
     * This holds only the part of the argument before its first digit, as trimmed in initView.
     */
    var stockCode: String = ""
    var listType = 0 //当前列表类型
    var listSort = 0 //排序
    var listMode = 0 //模式
    var listSize = 0 //分组

    /**
     * Four ints are derived from the settings. For example, layoutType 0, dueDateType 2 and
     * exercisePriceSortType 4 give listType 223, listMode 0 and listSort 1, and any other values
     * give 225, 1 and -1. The holder is updated before the view model. isEvent is false at startup
     * and true when called from the settings event.
     */
    fun getHeadListData(settingData: OptionChainFilterOptionBean, isEvent: Boolean) {

        // 列表类型
        listType = if (settingData.layoutType == 0) 223 else 225
        // 模式
        listMode = if (settingData.dueDateType == 2) 0 else 1
        // 排序
        listSort = if (settingData.exercisePriceSortType == 4) 1 else -1
        // 分组
        listSize = getItemListSize(settingData.exercisePriceShowNumber)

        optionViewHolder?.setOptionChainConfig(listType, listMode, listSort, listSize, isEvent)
        mViewModel.setOptionChainConfig(listType, listMode, listSort, listSize, isEvent)
    }

    /**
     * Page selection passes only the position to the holder, so positions 0, 1 and 2 match the
     * All, Call and Put titles set in initSelectTypeModeTabs.
     */
    fun initListener() {
        mBinding.c.setOnClickListener(this::onSettingsClick)
        mBinding.b.setOnClickListener(this::onLandscapeClick)
        //onPage切换层级 tab模式
        mBinding.j.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                optionViewHolder?.switchRecycler(position)
            }
        })

        mBinding.i.setOnClickListener(this::onLevel2Click)
    }

    /**
     * The observer is tied to viewLifecycleOwner, so price updates stop once the view is
     * destroyed.
     */
    override fun initObserver() {
        mPirceModel.optionTopPriceData_2.observe(viewLifecycleOwner, this::updateTopPrice)
    }

    fun initSelectTypeModeTabs() { // 全部/ Call/ put

        val binding = mBinding
        val optChainMode = binding.j
        optChainMode.offscreenPageLimit = 3

        // The three pages are empty placeholder fragments. The pager only drives tab selection,
        // and the holder switches its content in onPageSelected.
        val fragments = arrayListOf<Fragment>(Fragment(), Fragment(), Fragment())
        val tabTitles = arrayListOf<String>(
            toStr(R.string.market_all),
            "Call", "Put"
        )
        optChainMode.bindPagerAdapter(
            childFragmentManager,
            fragments,
            tabTitles
        )

        binding.g.setViewPager(binding.j)
        // This marks tab 0 as selected before any user swipe, which matches the pager's starting
        // page.
        binding.g.onPageSelected(0)
        binding.g.setSnapOnTabClick(true)
    }
    /**
     * This is the last price applied, 0f until the first report. It is compared against each
     * pushed price to skip repeats.
     */
    var stockPrice = 0f;
    /**
     * The settings event sets this to true, and onResume only logs and clears it.
     */
    var isUpdata = false
    /**
     * Order matters here. stockCode must be trimmed before the price request and the holder setup,
     * and the holder must exist before getHeadListData so the saved config reaches it.
     */
    override fun initView() {
        LogUtils.tag("dev").e("initView")
        arguments?.let {
            val paramStockCode = it.getString("stockCode", "")
            // 截取代码中第一个数字之前的部分
            val codeIndex = paramStockCode.indexOfFirst(Char::isDigit)
            stockCode = if (codeIndex > 0) {
                paramStockCode.substring(0, codeIndex)
            } else {
                paramStockCode
            }
        }
        mPirceModel.requestOptionTopPriceData(stockCode)
        optionViewHolder = OptionChainViewHolder2()
        optionViewHolder?.initView(
            mBinding.f.root,
            context,
            stockCode,
            mViewModel,
            viewLifecycleOwner
        )

        initSelectTypeModeTabs()
        // If no saved filter exists, the !! throws a NullPointerException here.
        val settingData = USOptionsConfig.savedFilterOptionDBData!!
        getHeadListData(settingData, false)
        initObserver()
        initListener()
        changeSkin()
    }

    /**
     * Unregistering stops EventBus pushes from reaching a fragment without a view. The holder is
     * paused, and observers tied to the old view's owner are removed from each view model stream.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        optionViewHolder?.onUserInvisible()
        mViewModel.let {
            it.getListDate().removeObservers(viewLifecycleOwner)
            it.getListHeadData().removeObservers(viewLifecycleOwner)
            it.getListGroupingData().removeObservers(viewLifecycleOwner)
            it.getOptionChainItemListData().removeObservers(viewLifecycleOwner)
            it.getOptionChainData().removeObservers(viewLifecycleOwner)
        }
    }

    /**
     * Registration is guarded by isRegistered, so reaching this after onResume does not register
     * twice. The holder loads data and then subscribes to prices for the trimmed code.
     */
    override fun onFirstUserVisible() {
        // 期权订阅现价
        LogUtils.tag("dev").e("onFirstUserVisible " + stockCode)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        optionViewHolder?.initData()
        optionViewHolder?.requestRdsSubscribe(stockCode)

        // Without real-time US option rights, a delayed-quote notice is shown with the upgrade
        // part recolored. With those rights, the notice views are hidden.
        if (!MarketDataAuthorityControl.isRealTimeUSOption()) {
            visible(mBinding.i)
            visible(mBinding.a)
            mBinding.i.text = toStr(R.string.yanchi15fenzhonghangqing) + toStr(R.string.qushengji)
            mBinding.i.setTextColorAtPosition(toStr(R.string.qushengji),
                ContextCompat.getColor(context, R.color.jyb_base_color_308)
            )

        } else {
            gone(mBinding.i)
            gone(mBinding.a)
        }

    }

    /**
     * This acts only while the fragment is visible, and it reuses the holder's visible path to
     * request the data again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onODSLoginSuccessEvent(event: ODSLoginSuccessEvent) {
//        期权链登录成功
        if (isVisibleToUser()) {
            LogUtils.tag("ods")
                .d("ODSLoginSuccessEvent 期权链 重新请求 ${isVisibleToUser()}()")
            optionViewHolder?.onUserVisible()
        }
    }


    /**
     * Delivered on a background thread. The pushed list is passed on even when null, and pushes
     * are dropped while the fragment is hidden.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onOptioinChainPushEvent(event: OptioinChainPushEvent) {
        // 期权链订阅响应, socket 监听并更新
        if (isVisibleToUser()) {
            val list = event.response?.stext?.list
            optionViewHolder?.updataOptionChainItemData(list)
        }
    }

    /**
     * Settings changes arrive as the bean itself. The config is derived again with isEvent true,
     * and the holder is asked to request its head data again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOptionChainSettingEvent(settingBean: OptionChainFilterOptionBean) {
        isUpdata = true
        getHeadListData(settingBean, true)
        optionViewHolder?.reuqestHandleHeadDataList(true)

    }

    /*** RDS媒体现价推送 */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onReceiverPushDataUpdate(event: StockInfoSocketReceiveEvent) {
        if (isVisibleToUser()) {
            if (event.itemReport != null) {
                if (event.itemReport.stockCode == stockCode) {
                    val type = event.receiveType
                    // 只处理这两种推送类型
                    if (type == 1000100 ||
                        type == 1000200
                    ) {
                        if (stockPrice == event.itemReport.m_nominal) {
                            return
                        } else {
                            // 更新数据
                            stockPrice = event.itemReport.m_nominal
                            // 只刷新现价
                            optionViewHolder?.updataStockPrice(event.itemReport.m_nominal)
                            optionViewHolder?.notifyStockPrice()
                        }
                    }
                }

            }

        }
    }

    /**
     * This registers again after the view was destroyed and rebuilt. The isRegistered check keeps
     * it from clashing with onFirstUserVisible.
     */
    override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        if (isUpdata) {
            LogUtils.tag("dev").e("onResume")
            isUpdata = false
        }
    }

    /**
     * Hidden-tab changes are forwarded so the holder can pause its work.
     */
    override fun onUserInVisible() {
        super.onUserInVisible()
        optionViewHolder?.onUserInvisible()
    }

    override fun onUserVisible() {
        super.onUserVisible()
        optionViewHolder?.onUserVisible()
    }

    /**
     * The night-skin flag is set on both the main binding and the included binding, after the base
     * class has created the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        mBinding.f.isNight = BaseConfig.IS_NIGHT_SKIN
    }

}
