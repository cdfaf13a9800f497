/*
 * Displays order data for one crypto symbol whose code arrives as an intent extra. initView reads
 * the extras, creates the view model, and uses the symbol's info to set the price and quantity
 * precision and the toolbar title. initData passes these values to the view model and wires the
 * RecyclerView and adapter. Each LiveData emission hides the loading dialog and pushes the model
 * into the adapter. Subscription restarts on resume and on login-success or socket-reconnect
 * events.
 */
package com.solvanix.crypto.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.event.ReConnectSocketEvent
import com.evdevan.comm.view.LoadingDialog
import com.velverio.market.module.base.ui.base.BaseVBActivity
import com.solvanix.crypto.R
import com.solvanix.crypto.core.api.CryptoApi
import com.solvanix.crypto.core.event.CDSLoginSuccessEvent
import com.solvanix.crypto.core.utils.CryptoNumUtil
import com.solvanix.crypto.databinding.CryptoOrderDetailActivityBinding
import com.solvanix.crypto.model.CryptoOrderModel
import com.solvanix.crypto.viewholder.CryptoOrderAdapter
import com.solvanix.crypto.viewmodel.CryptoOrderViewModel
import java.util.Objects
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CryptoDelegationDetailActivity :
    BaseVBActivity<CryptoOrderDetailActivityBinding>(R.layout.crypto_order_detail_activity) {

    lateinit var mViewModel: CryptoOrderViewModel // VM
    lateinit var itemGap: String
    var stockCode: String = ""
    var adapter: CryptoOrderAdapter? = null
    lateinit var loading: LoadingDialog
    /**
     * Default precision values, kept when CryptoApi returns no info for the symbol.
     */
    var tickSize: String = "0.01"
    var priceDecimals: String = "2"
    var qtyDecimals: String = "5"
    var qtySize: String = "4"

    companion object {
        /**
         * Packs both values as string extras under the keys that initView reads back.
         */
        fun intentMe(context: Context, itemGap: String, stockCode: String) {
            val intent = Intent(context, CryptoDelegationDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putString("itemGap", itemGap);
            bundle.putString("stockCode", stockCode);
            intent.putExtras(bundle);
            context.startActivity(intent)
        }

        /**
         * Takes the activity explicitly because it lives in the companion object. It dismisses the
         * dialog shown by subscribeOrder and then rebinds the whole list.
         */
        private fun updateOrderList(
            activity: CryptoDelegationDetailActivity,
            model: CryptoOrderModel
        ) {
            activity.loading.cancel()
            activity.adapter?.let {
                it.updata(model)
            }
            activity.adapter?.notifyDataSetChanged()
        }
    }

    override fun initView() {
        mViewModel = ViewModelProvider(
            viewModelStore,
            ViewModelProvider.NewInstanceFactory()
        )[CryptoOrderViewModel::class.java]

        // If an extra is missing, getStringExtra gives null and toString turns it into the text
        // "null".
        itemGap = intent.getStringExtra("itemGap").toString()
        stockCode = intent.getStringExtra("stockCode").toString()
        setTopTitleViewStatusBar()
        setTitleBackPress()
        initview()
        initOb()
        initListener()
        changeSkin()
    }

    private fun initListener() {

    }

    fun initOb() {
        mViewModel.getOrderListData().observe(this) {
            updateOrderList(this, it)
        }

    }

    fun initview() {
        // The lookup key drops the first character of stockCode, so "ABC" queries "BC". The full
        // stockCode is still used for subscribing.
        var stockCode1 = stockCode
        if (stockCode!=null && stockCode.isNotEmpty()) {
            stockCode1 = stockCode.substring(1)
        }
        var info = CryptoApi.getCryptoInfo(stockCode1)
        if (info != null) {
            priceDecimals = info.priceDecimals
            qtyDecimals = info.quantityDecimals
            // tickSize and qtySize are derived from the decimal counts, so they change only when
            // info is found.
            tickSize = CryptoNumUtil.generateDecimal(priceDecimals).toString()
            qtySize = CryptoNumUtil.generateDecimal(qtyDecimals).toString()
            mBinding!!.toolbar.title = info.cryName
        }
        // loading is lateinit and is created only here. subscribeOrder and updateOrderList both
        // need it, so this method must run before either of them.
        loading = LoadingDialog(this)
    }

    private fun changeSkin() {
    }

    /**
     * Reads the precision fields set in initview, so it holds the defaults unless initview has
     * already run.
     */
    override fun initData() {
        mViewModel.initData(
            stockCode,
            tickSize,
            priceDecimals,
            qtyDecimals,
            qtySize,
            1000,
            true
        )
        adapter = CryptoOrderAdapter(
            Objects.requireNonNull(context),
            priceDecimals.toInt(),
            qtyDecimals.toInt()
        )
        val _recyclerView = mBinding!!.recyclerView
        _recyclerView.setHasFixedSize(true)
        val frameViewRecycledPool = RecyclerView.RecycledViewPool()
        // Keeps up to 40 spare views of view type 0 for reuse.
        frameViewRecycledPool.setMaxRecycledViews(0, 40);
        _recyclerView.setRecycledViewPool(frameViewRecycledPool);
        _recyclerView.setLayoutManager(LinearLayoutManager(_recyclerView.context))
        (_recyclerView.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false)
        mBinding!!.recyclerView.setAdapter(adapter)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        subscribeOrder()
    }

    /**
     * Calls UnSubscribe, shows the dialog only if it is not already visible, and then calls
     * subscribe1 after 500 ms. The delayed call runs in lifecycleScope, so it is cancelled if the
     * activity is destroyed first.
     */
    private fun subscribeOrder() {
        mViewModel.UnSubscribe(stockCode)
        if (!loading.isShowing)
            loading.show()
        // 延时 500ms 再订阅
        lifecycleScope.launch {
            delay(500)
            mViewModel.subscribe1(stockCode, 1)
        }
    }


    /**
     * CDS Login Success
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCDSLoginSuccessEvent(cdsLoginSuccessEvent: CDSLoginSuccessEvent) {
        LogUtils.d("CDSLoginSuccessEvent 重新订阅")
        subscribeOrder()
    }

    /**
     * Socket 重连后重新订阅
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetWorkChangeEvent(reConnectSocketEvent: ReConnectSocketEvent) {
        LogUtils.d("网络连接重新订阅")
        subscribeOrder()
    }


}
