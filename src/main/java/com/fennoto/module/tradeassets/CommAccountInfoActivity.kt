/*
 * Shows an account's asset summary and a list of asset rows, driven by an MVI view model. onCreate
 * registers this activity on EventBus, attaches the list adapter, starts collecting the view
 * model's uiState and sends an onCreate intent carrying the launching Intent. Each push event
 * (prices, holding updates, order and trade notifications) becomes an ActionIntent sent on the
 * view model's actionIntent channel. The resulting state is rendered back into the binding and
 * CommListAdapter. mBinding is assigned only in getViewBinding, so that must run before onCreate
 * touches it.
 */
package com.fennoto.module.tradeassets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.stockdata.stockEvent.StockInfoSocketReceiveEvent
import com.evdevan.comm.utils.JToast
import com.velverio.market.service.stockSocket.event.StockSocketUSAfterEvent
import com.velverio.market.util.setVisible
import com.fennoto.module.dataservice.socket.response.TodayOrderNotify
import com.fennoto.module.tradeassets.databinding.TradeAssetActivityMktAccountInfoBinding
import com.fennoto.module.tradeassets.mvi.ActionIntent
import com.fennoto.module.tradeassets.mvi.CommAccountAssetsInfoViewModel
import com.fennoto.module.tradebase.activity.TradeBase2Activity
import com.fennoto.module.tradecomm.bean.PageLoadingBean
import com.fennoto.module.tradecomm.bean.local.ListViewItemBean
import com.fennoto.module.tradecomm.bean.local.OrderTradedMsgInfo
import com.fennoto.module.tradecomm.databinding.TradecommListItemLayoutBinding
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BrokerAccountSession
import unnamed.HoldUpdateEvent
import unnamed.NumberUtils
import unnamed.TradeConfig
import unnamed.ThemeManager

class CommAccountInfoActivity : TradeBase2Activity() {
    internal val listAdapter: CommListAdapter by lazy { CommListAdapter(this) }
    internal lateinit var mBinding: TradeAssetActivityMktAccountInfoBinding
    internal lateinit var viewModel: CommAccountAssetsInfoViewModel

    private fun observeViewModel() {
        // viewModel is lateinit, so onCreate calls this before sending its first intent; sending
        // earlier would throw UninitializedPropertyAccessException.
        viewModel = ViewModelProvider(this)[CommAccountAssetsInfoViewModel::class.java]
        lifecycleScope.launch {
            // Collection runs while the lifecycle is at least CREATED and is cancelled when it
            // drops below that.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.uiState.collect { state ->
                    //显示加载框
                    if (state.showLoading) {
                        showLoadingDialog()
                    } else if (state.dismissLoading) {
                        dismissLoadingDialog()
                    }
                    //显示错误信息
                    state.showError?.run {
                        dismissLoadingDialog()
                        JToast.toastCenter(this)
                    }
                    //更新界面数据
                    state.data?.run {
                        this.assetsListData?.let {
                            listAdapter.setData(it)
                        }
                        this.pageTitle?.let {
                            setStatusBarDrawable(it)
                        }
                        this.ccyTitle?.let {
                            mBinding.ccyTitleText.text = it
                        }
                        this.maxPurch?.let {
                            mBinding.maxPurchText.text = it
                        }
                        this.xianJinPurch?.let {
                            mBinding.cashPurchText.text = it
                        }
                        this.totalAssets?.let {
                            mBinding.totalAssetsText.text = it
                        }
                    }
                }
            }
        }
    }

    override fun getViewBinding(): ViewBinding {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this@CommAccountInfoActivity),
            R.layout.trade_asset_activity_mkt_account_info,
            null,
            false
        ) as TradeAssetActivityMktAccountInfoBinding
        // The screen's night flag comes from BaseConfig, while adapter rows read
        // ThemeManager.isNight().
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        return mBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注册推送监听
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        //设置列表适配器
        mBinding.assetsList.adapter = listAdapter
        //根据配置设置视图是否显示
        setVisible(mBinding.tipsText, TradeConfig.getInstance().showTips)
        //注册观察/订阅
        observeViewModel()
        //发送请求API意图
        lifecycleScope.launch {
            viewModel.actionIntent.send(ActionIntent.onCreate(intent))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventLastPrice(event: StockInfoSocketReceiveEvent) {
        when (event.receiveType) {
            // Only events of this receive type are handled; every other type is ignored.
            1000100 -> {
                val lastPrice = event.itemReport.m_nominal.toString()
                // Prices that do not parse above zero are dropped, e.g. "0.0" gives 0 and sends
                // nothing.
                if (NumberUtils.toFloat(lastPrice) > 0) {
                    lifecycleScope.launch {
                        viewModel.actionIntent.send(ActionIntent.updateNowPrice(event.stockCode, lastPrice))
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventBean: HoldUpdateEvent) {
        // Holding updates for another broker are ignored; the key match ignores case.
        if (eventBean.brokerKey.equals(BrokerAccountSession.getBrokerKey(), ignoreCase = true)) {
            //刷新服务器最新数据
            lifecycleScope.launch {
                viewModel.actionIntent.send(ActionIntent.updateHoldStock)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveUSPanHouData(event: StockSocketUSAfterEvent) {
        // Every such event is forwarded with just its stock code, with no filtering here.
        lifecycleScope.launch {
            viewModel.actionIntent.send(ActionIntent.updateProPostNowPrice(event.stockCode))
        }
    }

    /**
     * Both order and trade pushes call this with false and a distinct tag string, so the view
     * model can tell the triggers apart.
     */
    fun sendIntent(loadingBean: PageLoadingBean) {
        lifecycleScope.launch {
            viewModel.actionIntent.send(ActionIntent.requestData(loadingBean))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TodayOrderNotify) {
        sendIntent(PageLoadingBean(false,"AccountAssetsInfo_委托推送"))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventItem: OrderTradedMsgInfo) {
        sendIntent(PageLoadingBean(false,"AccountAssetsInfo_成交推送"))
    }

    class CommListAdapter(private val context: Context) :
        RecyclerView.Adapter<CommListAdapter.ViewHolder>() {
        /**
         * Null until the first setData; the adapter keeps the given list reference.
         */
        private var data: List<ListViewItemBean>? = null

        /**
         * Replaces the whole list and redraws every row, with no per-item diffing.
         */
        fun setData(list: List<ListViewItemBean>) {
            this.data = list
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            // A null list yields zero rows, so binding never runs before data arrives.
            return if (data != null) {
                data!!.size
            } else {
                0
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.tradecomm_list_item_layout,
                parent,
                false
            ) as TradecommListItemLayoutBinding
            // The theme is read when a row is inflated, so rows created before a theme change keep
            // the old one.
            binding.isNight = ThemeManager.isNight()
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (data == null) {
                holder.refreshView(position, null)
            } else {
                holder.refreshView(position, data!![position])
            }
        }

        class ViewHolder(private val mBinding: TradecommListItemLayoutBinding) : RecyclerView.ViewHolder(mBinding.root) {
            fun refreshView(position: Int, bean: ListViewItemBean?) {
                // A null bean clears both texts instead of leaving a recycled row's old values.
                mBinding.nameText.text = bean?.itemName
                mBinding.valueText.text = bean?.itemValue
            }
        }
    }
}
