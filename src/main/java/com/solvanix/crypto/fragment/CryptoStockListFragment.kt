/*
 * Shows a pull-to-refresh list of crypto quotes for one server type, with sortable column headers
 * and, for server types 50 and 52, a horizontal strip of settlement-currency tabs. Every refresh
 * path calls getCryptoListData, which passes the stored sortType, sortDir and current currency to
 * the view model: first visibility, a tab click, a pull, a symbols-saved event and a 5000 ms poll.
 * The view model's LiveData feeds showCryptoList, which hands the rows to the BRV-configured
 * RecyclerView, whose onBind formats each MarketCryptoList. The poll starts on first visibility
 * only for server type 50, then on every later onUserVisible, and stops in onUserInVisible.
 */
package com.solvanix.crypto.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.brv.utils.setModels
import com.evdevan.comm.base.BaseAndroidXLazyFragment
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.RxJavaUtils
import com.velverio.market.util.toFormatBigNumKeepTwo2
import com.velverio.market.util.isAddJiaTagAndKeepTwoDecimal
import com.velverio.market.util.toNotNullText2
import com.velverio.market.util.toStr
import com.velverio.market.util.initRefreshLayout
import com.velverio.market.util.onRefreshLoadMoreListener
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.solvanix.crypto.R
import com.solvanix.crypto.core.api.CryptoApi
import com.solvanix.crypto.core.base.CDSConstant
import com.solvanix.crypto.core.event.CDSSymbolsSaveSuccessEvent
import com.solvanix.crypto.core.model.CryptoItemReport
import com.solvanix.crypto.core.model.CryptoRequest
import com.solvanix.crypto.core.model.MarketCryptoList
import com.solvanix.crypto.core.route.startCryptoMarketDetailActivity
import com.solvanix.crypto.core.utils.CoilKt
import com.solvanix.crypto.core.utils.CryptoKVConfig
import com.solvanix.crypto.core.utils.CryptoUnit
import com.solvanix.crypto.databinding.MarketFragmentCryptoBinding
import com.solvanix.crypto.databinding.MarketItemEncryptionMoneyBinding
import com.solvanix.crypto.viewmodel.CryptoStockListViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import io.reactivex.disposables.Disposable

class CryptoStockListFragment : BaseAndroidXLazyFragment() {

    private var mBinding: MarketFragmentCryptoBinding? = null
    private var mNameListAdapter: CryptoNameListAdapter? = null
    /**
     * Sort direction starts at 0 and sortType at 1; header clicks overwrite both, and every later
     * fetch sends them.
     */
    private var sortDir: Int = 0
    private var cryptoList: ArrayList<CryptoRequest> = ArrayList()
    private val mViewModel by viewModels<CryptoStockListViewModel>()
    private var mTitleList: ArrayList<String> = ArrayList()
    /**
     * Currency used by refreshes that pass no argument; it starts as the localized all label, the
     * same string placed at index 0 of mTitleList.
     */
    private var mCurretTitle: String = toStr(R.string.market_all)
    private var sortType = 1
    /**
     * Poll delay and period in milliseconds, passed to RxJavaUtils.intervalDelay.
     */
    private val CHANGETIME = 5000L
    private var intervalTask: Disposable? = null
    /**
     * Read again on each access. It falls back to the constant only when no arguments bundle
     * exists; a bundle without the key makes getInt return 0.
     */
    private val serverType get() = arguments?.getInt("serverType") ?: CDSConstant.CDS_Current_Server_Type

    companion object {
        /**
         * 获取数字货币列表
         */
        fun newInstance(serverType: Int = if (BaseApplication.isTradeBook) 51 else 52): CryptoStockListFragment {
            // The default server type is 51 when BaseApplication.isTradeBook is true and 52
            // otherwise; it is stored under "serverType", the key the serverType getter reads.
            val fragment = CryptoStockListFragment()
            fragment.arguments = Bundle().apply { putInt("serverType", serverType) }
            return fragment
        }
    }

    private fun getCryptoListData(settlementCcy:String=mCurretTitle) {
        // The default argument is read at call time, so pull, poll and event refreshes keep
        // whichever currency tab was last tapped.
        mViewModel.getMarketCryptoListData(serverType, sortType, sortDir,settlementCcy)
    }

    private fun initObserve() {
        // The fragment itself is the lifecycle owner; this is called from onFirstUserVisible,
        // which wires the only observer that renders rows.
        mViewModel.getCryptoListLiveData.observe(this) {
            showCryptoList(it)
        }
    }

    override fun changeSkinEvent() {
        mBinding?.apply {
            // Reapplies header titles and colours, then refreshes both adapters so onBind and the
            // tab adapter re-read BaseConfig.IS_NIGHT_SKIN.
            setBaseHeadView(this)
            ChangeSkinUtils.getInstance(context).setBaseDividerColor(dividerView, BaseConfig.IS_NIGHT_SKIN)
            val header_rl = headerView.findViewById<View>(R.id.rl_header)
            setBackGroundColor(header_rl)
            val header_ll = headerView.findViewById<View>(R.id.ll_header)
            setBackGroundColor(header_ll)
            val header_ll_title = headerView.findViewById<View>(R.id.ll_move_title_layout)
            setBackGroundColor(header_ll_title)
            val root_ll = refreshRecycleView.findViewById<View>(R.id.root_ll)
            setBackGroundColor(root_ll)

            refreshRecycleView.mRecycleView.adapter?.notifyDataSetChanged()
            mNameListAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 显示crypto列表
     **/
    private fun showCryptoList(dBCryptoBeans: ArrayList<*>) {
        // Rows are shown only when CryptoApi's cached beans are non-empty; otherwise nothing
        // changes, including the refresh indicator.
        if (!CryptoApi.getDBCryptoBeans().isNullOrEmpty()) {
            mBinding?.apply {
                refreshRecycleView?.apply {
                    if (dBCryptoBeans.isNotEmpty()) {
                        mRecycleView.setModels(dBCryptoBeans)
                        getBaseLoadingEmptyView()?.showSuccess()
                    } else {
                        getBaseLoadingEmptyView()?.showEmpty()
                    }
                    // Ends the pull-to-refresh animation whether rows or the empty state were
                    // shown.
                    getRefreshLayout().finishRefresh()
                }
            }
        }
    }

    override fun initView() {
        if (mBinding == null)
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.market_fragment_crypto, null, false)
        // Only server types 52 and 50 read a settlement-currency list from CryptoKVConfig; the tab
        // strip is made visible only when that list is non-empty.
        if (serverType == 52) {
            val hashKeySettlementCcy = CryptoKVConfig.hashKeySettlementCcy
            if (!hashKeySettlementCcy.isNullOrEmpty()) {
                mBinding?.nameListRecycleView?.visibility = View.VISIBLE
                setTitleListAndAdapter(hashKeySettlementCcy)
            }
        }
        if (serverType == 50) {
            val oslSettlementCcy = CryptoKVConfig.oslSettlementCcy
            if (!oslSettlementCcy.isNullOrEmpty()) {
                mBinding?.nameListRecycleView?.visibility = View.VISIBLE
                setTitleListAndAdapter(oslSettlementCcy)
            }
        }
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(mBinding?.dividerView, BaseConfig.IS_NIGHT_SKIN)
        initBaseRefreshRecycleView()
    }

    private fun setTitleListAndAdapter(settlementCcy: Collection<String>) {
        // Copies the currencies and prepends the all label, so for ["USD", "HKD"] the tabs are
        // [all, "USD", "HKD"] and tapping index 2 fetches with "HKD".
        mTitleList = ArrayList(settlementCcy)
        mTitleList.add(0, toStr(R.string.market_all))
        // The adapter is built once; its listener reads the mTitleList field at click time.
        if (mNameListAdapter == null) {
            mNameListAdapter = CryptoNameListAdapter(context, mTitleList, 0, object : CryptoNameListAdapter.OnItemClickListener {
                override fun click(index: Int) {
                    // Out-of-range indexes are ignored, so mCurretTitle always holds a listed
                    // title.
                    if (index < mTitleList.size) {
                        mCurretTitle = mTitleList[index]
                        getCryptoListData(mTitleList[index])
                    }
                }
            })
        }
        val manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding?.nameListRecycleView?.layoutManager = manager
        mBinding?.nameListRecycleView?.adapter = mNameListAdapter
    }

    private fun setBackGroundColor(view: View?) {
        ChangeSkinUtils.getInstance().setFFFFFFTo141A26(view, BaseConfig.IS_NIGHT_SKIN)
    }

    /**
     * 设置header
     * */
    private fun setBaseHeadView(binding: MarketFragmentCryptoBinding?) {
        binding ?: return
        binding.headerView?.apply {
            setGoneFirstColumn()
            // On a header click the chosen sort is saved for later fetches and passed to the view
            // model's sortByCryptoList.
            setHeaderTitles<IBaseTableViewHeaderItemEntity>(this@CryptoStockListFragment, mViewModel.topTitListData) { entity ->
                this@CryptoStockListFragment.sortType = entity.sortType
                this@CryptoStockListFragment.sortDir = entity.sortDir
                mViewModel.sortByCryptoList(entity.sortType, entity.sortDir)
                val recyclerView = binding.refreshRecycleView.mRecycleView
                val models = recyclerView.models
                // Scrolls to the top unless the list holds zero models; a null model list also
                // scrolls.
                if (models == null || models.isNotEmpty()) {
                    recyclerView.smoothScrollToPosition(0)
                }
            }
        }
    }

    private fun initBaseRefreshRecycleView() {
        mBinding?.apply {
            setBaseHeadView(this)
            refreshRecycleView.apply {
                getBaseLoadingEmptyView()?.bindView(mRecycleView)
                mRecycleView.linear().setup {
                    // MarketCryptoList is the only registered row type, bound with
                    // market_item_encryption_money.
                    addType<MarketCryptoList>(R.layout.market_item_encryption_money)
                    onBind {
                        val model = getModel<MarketCryptoList>()
                        val binding = getBinding<MarketItemEncryptionMoneyBinding>()
                        binding.isNight = BaseConfig.IS_NIGHT_SKIN
                        binding.nameText.text = model.stockName.toNotNullText2()
                        binding.volumeText.text = model.cje.toString().toFormatBigNumKeepTwo2(model.stockCode)
                        // One colour derived from the 24h change tints both the price and the
                        // change text.
                        val color = JNumber.getColorByPrice(model.zdf24h.toString(), context)
                        binding.priceText.apply {
                            // Prices of zero or below show the literal "0.00" instead of going
                            // through CryptoUnit.getPrice.
                            text = if (model.price > 0f) CryptoUnit.getPrice(model.price, model.stockCode,serverType) else "0.00"
                            setTextColor(color)
                        }
                        binding.changeText.apply {
                            text = isAddJiaTagAndKeepTwoDecimal(model.zdf24h.toString(), "%")
                            setTextColor(color)
                        }

                        // The placeholder icon follows the current skin, so a skin change that
                        // rebinds rows also swaps the placeholder.
                        val defImageRes =
                            if (BaseConfig.IS_NIGHT_SKIN) R.drawable.crypto_default_name_icon_night else R.drawable.crypto_default_name_icon_day

                        CoilKt.loadImage(context, model.iconUrl, binding.iconImage, defImageRes)
                        ChangeSkinUtils.getInstance(context).setBaseDividerColor(binding.bottomDivider, BaseConfig.IS_NIGHT_SKIN)
                        // Opens the detail screen for this row's name and code, under the
                        // fragment's server type.
                        binding.itemLayout.setOnClickListener {
                            CryptoItemReport(model.stockName, model.stockCode).startCryptoMarketDetailActivity(
                                this@CryptoStockListFragment.serverType
                            )
                        }
                    }
                }
                getRefreshLayout().apply {
                    // The false argument is passed to initRefreshLayout; only the refresh callback
                    // is supplied, and it refetches with the current sort and currency.
                    initRefreshLayout(this,false)
                    // 刷新
                    onRefreshLoadMoreListener({
                        getCryptoListData()
                    })
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is reused if initView already inflated it.
        if (mBinding == null)
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.market_fragment_crypto, null, false)
        if (mBinding == null)
            initView()
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration happens in onFirstUserVisible, so it is checked before unregistering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onFirstUserVisible() {
        mBinding?.apply {
            refreshRecycleView?.apply {
                getBaseLoadingEmptyView()?.showLoading()
            }
        }
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initObserve()
        // Both branches fetch once; only server type 50 also starts polling here.
        if (serverType == 50) {
            getCryptoListData()
            startTimeTask()
        } else {
            getCryptoListData()
        }
    }

    /**
     * Delivered on the main thread, so the refetch starts from the UI thread like the other
     * refresh paths.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiver(event: CDSSymbolsSaveSuccessEvent) {
        getCryptoListData()
    }

    override fun onUserInVisible() {
        super.onUserInVisible()
        // Polling stops whenever the fragment is hidden and restarts in onUserVisible.
        stopTimeTask()
    }

    override fun onUserVisible() {
        super.onUserVisible()
        startTimeTask()
    }

    fun startTimeTask() {
        // Disposing first keeps at most one interval running when visibility toggles repeatedly.
        stopTimeTask()
        if (intervalTask == null)
            // CHANGETIME is passed as both arguments, and each tick refetches with the current
            // sort and currency.
            intervalTask = RxJavaUtils.intervalDelay(CHANGETIME, CHANGETIME) {
                getCryptoListData()
            }
    }

    fun stopTimeTask() {
        // The handle is cleared only when it was still active.
        if (intervalTask != null && !intervalTask!!.isDisposed) {
            intervalTask!!.dispose()
            intervalTask = null
        }
    }
}
