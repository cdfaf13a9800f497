/*
 * Builds a market screen of option sections (doomsday list, movement, stock rank, option rank and
 * news), each drawn by a view holder bound to part of one data-bound layout. Requests go out
 * through two view models, and their LiveData results return through initObserve to update methods
 * that hand data to the holders and end the refresh. onCreateView creates the binding and most
 * holders and registers for events. onFirstUserVisible then adds the rank holder and observers,
 * loads everything and starts a 5-second timer, which later visibility changes restart or stop.
 * Login and skin events reload data or re-theme the holders.
 */
package com.ixnelia.quotes.option.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.base.BaseAndroidXLazyFragment
import com.evdevan.comm.event.ChangeSkinEvent
import com.evdevan.comm.event.RDSLoginSuccessEvent
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.RxJavaUtils
import com.pulltorefresh.library.PullToRefreshBase
import com.ixnelia.option.core.response.OptionMovementResponse
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.MarketListOptionFragmentBinding
import com.ixnelia.quotes.option.mvvm.MarketListOptionFragmentViewModel
import com.ixnelia.quotes.option.rank.MarketOptionRankViewHolder
import com.ixnelia.quotes.option.viewholder.MarketDoomsdayOptionViewHolder
import com.ixnelia.quotes.option.viewholder.MarketOptionNewsViewHolder
import com.ixnelia.quotes.option.viewholder.MarketOptionStockRankViewHolder
import com.ixnelia.quotes.quotes.bean.response.MarketOptionNewsResponse
import com.ixnelia.quotes.quotes.mvvm.USOptionMovementViewModel
import com.ixnelia.quotes.quotes.view.viewholder.USOptionMovementViewHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.disposables.Disposable

/**
 * 市场-美股期权综合页列表
 */
class MarketListOptionFragment : BaseAndroidXLazyFragment() {

    /**
     * Created lazily on first access, which is onCreateView, so every method here shares this one
     * binding instance.
     */
    private val mBinding: MarketListOptionFragmentBinding by lazy { inflateBinding() }
    private val mViewModel: MarketListOptionFragmentViewModel by viewModels()
    private val optionMovementViewModel by viewModels<USOptionMovementViewModel>()
    /**
     * 5 * 1000 = 5000 ms, used as both the initial delay and the period of the refresh timer.
     */
    private val CHANGETIME = 5 * 1000L

    /**
     * Holds the running timer, or null when none runs; startTimeTask checks it before creating a
     * timer.
     */
    private var intervalTask: Disposable? = null

    /**
     * These holders are created in setView; the option rank holder below is created only in
     * onFirstUserVisible, so safe calls skip it until the page is first shown.
     */
    private var mMarketDoomsdayOptionViewHolder: MarketDoomsdayOptionViewHolder? = null
    private var mMarketOptionMovementViewHolder: USOptionMovementViewHolder? = null
    private var mMarketOptionStockRankViewHolder: MarketOptionStockRankViewHolder? = null
    private var mMarketFragmentOptionRankViewHolder: MarketOptionRankViewHolder? = null

    private var mMarketOptionNewsViewHolder: MarketOptionNewsViewHolder? = null

    companion object {

        fun newInstance(): MarketListOptionFragment {
            return MarketListOptionFragment()
        }
    }


    /**
     * Reloads only while visible; a hidden fragment reloads the timed data in onUserVisible
     * instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRDSLoginSuccessEvent(event: RDSLoginSuccessEvent) {
        if (isVisible) {
            getTimed5SecondRequest()
            mMarketFragmentOptionRankViewHolder?.refreshData()
        }
    }


    /**
     * Re-applies the current night flag and asks each holder to redraw; holders not yet created
     * are skipped by the safe calls.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeSkinEvent(event: ChangeSkinEvent) {
        LogUtils.tag("MarketListOptionFragment").d("onChangeSkinEvent" + BaseConfig.IS_NIGHT_SKIN)
        mBinding.e.refreshSkin()
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        mMarketDoomsdayOptionViewHolder?.refreshView()
        mMarketOptionMovementViewHolder?.refreshView()
        mMarketOptionStockRankViewHolder?.refreshView()
        mMarketFragmentOptionRankViewHolder?.refreshView()
        mMarketOptionNewsViewHolder?.refreshView()
    }

    /**
     * The requests repeated on every timer tick; news is not among them and loads only through
     * getData.
     */
    private fun getTimed5SecondRequest() {
        mViewModel.getOptionDoomsdayOptionList()
        mViewModel.getOptionRankList()
        optionMovementViewModel.getOptionMovementList()
    }

    /**
     * Uses the fragment as lifecycle owner and is called once, from onFirstUserVisible; calling it
     * again would attach a second set of observers.
     */
    private fun initObserve() {
        mViewModel.mNewsList.observe(this, {
            updateNews(it)
        })
        mViewModel.mOptionRankList.observe(this, {
            updateStockRank(it)
        })
        mViewModel.mOptionDoomsdayOptionList.observe(this, {
            updateDoomsdayList(it)
        })
        optionMovementViewModel.publicOptionMovementListData.observe(this, {
            updateOptionMovement(it)
        })
    }

    fun finishRefresh() {

    }

    /**
     * Full load used on first show and on pull-down: news, the timed requests and the rank
     * holder's own refresh.
     */
    fun getData() {
        mViewModel.getOptionNews()
        getTimed5SecondRequest()
        mMarketFragmentOptionRankViewHolder?.refreshData()
    }

    //数据刷新逻辑
    private fun updateOptionMovement(data: OptionMovementResponse.Data?) {
        mMarketOptionMovementViewHolder?.notifyDataSetChanged(data, true)
        mBinding.e.onRefreshComplete()
    }

    //数据刷新逻辑
    private fun updateDoomsdayList(list: ArrayList<*>?) {
        // Null hides the section; a non-null list, even an empty one, is cast unchecked and handed
        // to setData.
        if (list != null) {
            mMarketDoomsdayOptionViewHolder?.setData(list as ArrayList<com.ixnelia.option.core.response.DoomsdayOptionTopNResponse.ItemData>)
        } else {
            mMarketDoomsdayOptionViewHolder?.setVisibility(View.GONE)
        }
        mBinding.e.onRefreshComplete()
    }

    private fun updateNews(response: MarketOptionNewsResponse?) {
        // A null response or null data leaves the holder untouched; a null or empty list is
        // replaced by a new empty list, so setNews never receives null.
        if (response != null) {
            mMarketOptionNewsViewHolder?.run {
                response.data?.let { data ->
                    val list = data.list
                    val rs: ArrayList<MarketOptionNewsResponse.ListItem> =
                        if (list == null || list.isEmpty()) ArrayList<MarketOptionNewsResponse.ListItem>() else list
                    setNews(rs)
                }
            }
        }
        mBinding.e.onRefreshComplete()
    }

    //数据刷新逻辑
    private fun updateStockRank(list: List<*>?) {
        // Same rule as the doomsday list: null hides the section, anything else is cast unchecked
        // and shown.
        if (list != null) {
            mMarketOptionStockRankViewHolder?.setData(list as List<com.ixnelia.option.core.response.OptionRankResponse.ItemData>)
        } else {
            mMarketOptionStockRankViewHolder?.setVisibility(View.GONE)
        }

        mBinding.e.onRefreshComplete()
    }

    override fun initView() {
        // Only pulling from the start is enabled, so the pull-up callback is left empty.
        mBinding.e.setMode(PullToRefreshBase.Mode.PULL_FROM_START)
        mBinding.e.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener2<ScrollView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ScrollView>?) {
                getData()
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ScrollView>?) {
            }

        })
    }

    private fun inflateBinding(): MarketListOptionFragmentBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.market_list_option_fragment,
            null,
            false
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set before setView builds the holders.
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        // The guard keeps a recreated view from registering twice, which greenrobot EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setView()
        return mBinding.root
    }

    override fun onFirstUserVisible() {
        // The non-null assertion throws if the fragment has no context when first shown.
        mMarketFragmentOptionRankViewHolder = MarketOptionRankViewHolder(context!!, mBinding.d!!)
        initObserve()
        getData()
        startTimeTask()
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN

    }

    /**
     * On later shows, the timed data reloads at once and the timer restarts; news is not reloaded
     * here.
     */
    override fun onUserVisible() {
        super.onUserVisible()
        getTimed5SecondRequest()
        startTimeTask()
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
    }

    /**
     * Stops periodic requests while the page is hidden.
     */
    override fun onUserInVisible() {
        super.onUserInVisible()
        stopTimeTask()
    }

    private fun startTimeTask() {
        // Disposes any live timer first, so repeated calls leave one timer whose first tick comes
        // 5000 ms after the start.
        this.stopTimeTask()
        if (intervalTask == null) {
            intervalTask = RxJavaUtils.intervalDelay(CHANGETIME, CHANGETIME) {
                onIntervalTick(it)
            }
        }
    }

    private fun stopTimeTask() {
        // Only a timer that is not yet disposed is disposed and cleared.
        if (intervalTask != null && !intervalTask!!.isDisposed) {
            intervalTask!!.dispose()
            intervalTask = null
        }
    }

    /**
     * The tick count is ignored; each tick just repeats the timed requests.
     */
    private fun onIntervalTick(l: Long) {
        this.getTimed5SecondRequest()
    }

    fun setView() {
        // Runs from onCreateView; each context!! throws if the fragment is not attached.
        mMarketDoomsdayOptionViewHolder =
            MarketDoomsdayOptionViewHolder(context!!, mBinding.a)
        // The movement holder gets fixed boolean options and a 160 dp loading/empty view height.
        mMarketOptionMovementViewHolder =
            USOptionMovementViewHolder(
                context!!,
                mBinding.f,
                        false,
                        false,
                        false,
                        true,
                false
            ).apply { setBaseLoadingEmptyViewHeightDp(160f) }
        mMarketOptionStockRankViewHolder =
            MarketOptionStockRankViewHolder(context!!, mBinding.b)
        mMarketOptionNewsViewHolder = MarketOptionNewsViewHolder(context!!, mBinding.c!!)
    }
}
