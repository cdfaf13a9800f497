/*
 * Shows a grid of all business functions for one market type, loaded through a presenter. onCreate
 * resolves mktType from the "data" bundle, runs init to wire the refresh layout, grid and adapter,
 * and starts the first load. The presenter answers through upateAllFuncList, which replaces mDatas
 * and the adapter data, and dismissLoadingDialog also ends any pull-to-refresh. init relies on
 * mBinding having been set by getViewBinding. A sticky CloseEvent posted on EventBus closes the
 * screen.
 */
package com.fennoto.module.tradefunction.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView
import com.fennoto.module.tradebase.activity.TradeBase2Activity
import com.fennoto.module.tradefunction.R
import com.fennoto.module.tradefunction.adapter.CommAllFunctionAdapter
import com.fennoto.module.tradefunction.databinding.BtradeActivityAllOperationBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AllBusinessRequest
import unnamed.ChartDataHelper
import unnamed.CloseEvent
import unnamed.TradeConfig
import unnamed.TradeFunctionPresenterFactory
import unnamed.TradeIconCallback

class CommAllFunctionActivity : TradeBase2Activity(), AllBusinessRequest {

    /**
     * Sent to the presenter on the first load and on every refresh; onCreate replaces a missing or
     * empty value with a default.
     */
    private var mktType: String? = null
    private lateinit var mPersenter: TradeIconCallback
    private lateinit var mAdapter: CommAllFunctionAdapter
    private lateinit var mBinding: BtradeActivityAllOperationBinding
    private lateinit var gridLayoutManager: GridLayoutManager
    // 接口数据
    private var mDatas: List<MultiItemEntity> = ArrayList<MultiItemEntity>()

    private fun init() {
        // Five columns. Through the lookup, an item of type 6 takes all 5 spans; for example,
        // types [6,1,1,6] lay out as a full row, a row with two cells, then another full row.
        gridLayoutManager = GridLayoutManager(this, 5)
        gridLayoutManager!!.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // 类型为6的条目占满一整行
                return if (mDatas[position].itemType == 6) 5 else 1
            }
        }
        val mHeaderView =  SmartRefreshHeaderView(context)
        mHeaderView.changeSkin()
        mBinding!!.refreshLayout.N(false)
        mBinding!!.refreshLayout.setRefreshHeader(mHeaderView)
        // Only pull-down refresh is enabled.
        mBinding!!.refreshLayout.setEnableLoadMore(false)
        mBinding!!.recyclerView.layoutManager = gridLayoutManager
        // The adapter starts with the initial empty mDatas until the presenter delivers items.
        mAdapter = CommAllFunctionAdapter(context!!, mDatas)
        mBinding!!.recyclerView.adapter = mAdapter
        // The presenter gets this activity as its AllBusinessRequest callback, and the first
        // request is sent before the adapter receives the presenter.
        mPersenter  = TradeFunctionPresenterFactory.createAllBusinessPresenter(this)
        mPersenter .getAllBusinessListData(mktType)
        mAdapter!!.setPersenter(mPersenter )
        mTvTitleBarTitle.setOnClickListener { }
        // A pull-down refresh repeats the request for the same mktType.
        mBinding!!.refreshLayout.T {
            mPersenter.getAllBusinessListData(mktType)
        }

    }


    override fun dismissLoadingDialog() {
        super.dismissLoadingDialog()
        // Stops the refresh indicator whenever the loading dialog is dismissed.
        mBinding!!.refreshLayout.finishRefresh()
    }

    /**
     * A null list is ignored and the current items stay. mDatas is assigned before the adapter so
     * that span lookups match the new data.
     */
    override fun upateAllFuncList(itemEntities: List<MultiItemEntity>?) {
        if (itemEntities != null) {
            mDatas = itemEntities
            mAdapter.setData(itemEntities)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarDrawable(context.resources.getString(R.string.btrade_quanbuyewu))
        val bundleExtra = intent.getBundleExtra("data")
        mktType = bundleExtra?.getString("mktType")
        // With no usable value, "mkt_hk" is used if TradeConfig reports the HK market, otherwise
        // "mkt_all".
        if (TextUtils.isEmpty(mktType)) {
            if (TradeConfig.getInstance().hkMarket) {
                mktType = "mkt_hk"
            } else {
                mktType = "mkt_all"
            }
        }
        init()
        //注册通知
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun getViewBinding(): ViewBinding? {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.btrade_activity_all_operation, null, false)
        // Applies the night-skin flag to the binding when it is inflated.
        mBinding!!.isNight = BaseConfig.IS_NIGHT_SKIN

        return mBinding
    }


    /**
     * 收到通知后关闭当前界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventMainThread(closeEvent: CloseEvent?) {
        finish()
        // The sticky event is removed so that a later registration does not receive it again and
        // close at once.
        EventBus.getDefault().removeStickyEvent(closeEvent)
    }

    override fun onResume() {
        super.onResume()
        setStatusBarDrawable(context.resources.getString(R.string.btrade_quanbuyewu))
        // Re-reads the night-skin flag and redraws the list so that a skin change made while away
        // is shown.
        mBinding!!.isNight = BaseConfig.IS_NIGHT_SKIN
        mAdapter.notifyDataSetChanged()

    }

    override fun onStart() {
        super.onStart()
        //注册通知
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun upateAssetsFuncList(list: ArrayList<*>?) {
        // Hands the asset list and this activity to ChartDataHelper; nothing else here uses the
        // list.
        ChartDataHelper.attachArrayData(this, list)
    }
}
