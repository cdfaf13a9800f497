/*
 * Shows a list of crypto instruments as icon plus name, highlighting the one whose code was passed
 * in, and forwards taps on a row to a registered listener. initView reads the arguments, builds
 * the optional settlement-currency tab row and the main list, and onFirstUserVisible then uses
 * those values to ask the view model for either the user's watchlist or the market list. Results
 * come back only through the observed marketCryptoList LiveData into onMarketListLoaded, which
 * marks the selected row and fills the list or shows an empty message. The settlement tabs exist
 * only for market mode with service type 52, and tapping one reloads the market list with that
 * tab's label as the filter.
 */
package com.solvanix.crypto.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.ChangeSkinUtils
import com.velverio.market.module.base.ui.base.BaseVBAndroidXLazyFragment
import com.velverio.market.util.getColor
import com.velverio.market.util.getStr
import com.velverio.market.util.toStr
import com.solvanix.crypto.R
import com.solvanix.crypto.core.data.CryptoWatchlistRepository
import com.solvanix.crypto.core.model.CryptoItemReport
import com.solvanix.crypto.core.model.CryptoStockInList
import com.solvanix.crypto.core.utils.CoilKt
import com.solvanix.crypto.core.utils.CryptoKVConfig
import com.solvanix.crypto.core.viewmodel.BaseWatchListViewModel
import com.solvanix.crypto.core.viewmodel.BaseWatchlistViewModelFactory
import com.solvanix.crypto.databinding.CryptoFragmentOtherCurrencyListOnlynameBinding
import com.solvanix.crypto.databinding.CryptoItemOtherCurrencyOnlynameBinding
import com.solvanix.crypto.listener.OnCurrencyItemClickListener
import unnamed.MarketType

class CryptoOtherCurrencyListOnlyNameFragment : BaseVBAndroidXLazyFragment<CryptoFragmentOtherCurrencyListOnlynameBinding>(R.layout.crypto_fragment_other_currency_list_onlyname) {
    companion object {
        /**
         * Packs the three values into the arguments under the keys initView reads back; the
         * defaults of true and 50 match the field defaults.
         */
        fun newInstance(currentStockCode:String?,isMyStock:Boolean=true, serviceType: Int = 50): CryptoOtherCurrencyListOnlyNameFragment {
            val fragment = CryptoOtherCurrencyListOnlyNameFragment()
            val bundle = Bundle().apply {
                putString("stockCode", currentStockCode)
                putBoolean("isMyStock", isMyStock)
                putInt("serviceType", serviceType)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
    private var mNameListAdapter: CryptoNameListAdapter? = null
    private var mTitleList: ArrayList<String> =  ArrayList()
    private var currentCode:String?=null
    /**
     * Filter passed to getMarketCryptoList; it starts as the "all" label and is replaced by the
     * label of the tapped settlement tab.
     */
    private var mCurretTitle:String =toStr(R.string.market_all)
    private var isMyStock = true
    private var serviceType :Int = 50
    /**
     * The view model comes from a factory built with a new repository and is scoped to this
     * fragment, so each instance, such as each page of a tab host, keeps its own list.
     */
    private val watchlistViewModel: BaseWatchListViewModel by viewModels {
        val watchlistRepository = CryptoWatchlistRepository()
        BaseWatchlistViewModelFactory(watchlistRepository)
    }
    private var onCurrencyItemClickListener: OnCurrencyItemClickListener? = null
    private fun initListener() {
    }

    fun setOnCurrencyItemClickListener(listener: OnCurrencyItemClickListener) {
        onCurrencyItemClickListener = listener
    }

    override fun initObserver() {
        super.initObserver()
        // Only marketCryptoList is observed, so whichever request onFirstUserVisible sends is
        // shown only if its result arrives through this LiveData.
        watchlistViewModel.marketCryptoList.observe(viewLifecycleOwner,::onMarketListLoaded)
    }

    override fun initView() {
        currentCode = arguments?.getString("stockCode")  // 读取简化参数
        isMyStock = arguments?.getBoolean("isMyStock") ?: true
        // Bundle.getInt returns 0 for a missing key, so the 50 fallback applies only when
        // arguments is null; likewise getBoolean yields false, not true, for a missing key.
        serviceType = arguments?.getInt("serviceType")?:50
        // Settlement currency filter tabs, shown only for the market list of service type 52
        if(!isMyStock&&serviceType== 52){
            val hashKeySettlementCcy = CryptoKVConfig.hashKeySettlementCcy
            // With no configured settlement currencies the tab row stays hidden and mCurretTitle
            // stays the "all" label.
            if(!hashKeySettlementCcy.isNullOrEmpty()){
                mBinding?.rvTitle?.visibility =View.VISIBLE
                // For example, currencies USD and HKD give the tabs All, USD, HKD, and tapping
                // position 0 queries with the "all" label.
                mTitleList = CryptoKVConfig.hashKeySettlementCcy?.toList()?.toMutableList() as ArrayList<String>
                mTitleList.add(0, toStr(R.string.market_all))
                if (mNameListAdapter == null) {
                    mNameListAdapter =
                        CryptoNameListAdapter(context, mTitleList, 0, object : CryptoNameListAdapter.OnItemClickListener {
                            override fun click(position: Int) {
                                // Ignores a position beyond the current title list.
                                if (position < mTitleList.size) {
                                    mCurretTitle =mTitleList[position]
                                    watchlistViewModel.getMarketCryptoList(serviceType, mCurretTitle )
                                }
                            }
                        })
                }
                mBinding?.rvTitle?.setLayoutManager(
                    LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL, false
                    )
                )

                mBinding?.rvTitle?.setAdapter(mNameListAdapter)
            }
        }
        // Main list: one row type bound from CryptoStockInList, with clicks handled on the row
        // container.
        mBinding.recyclerView.linear().setup {
            addType<CryptoStockInList>(R.layout.crypto_item_other_currency_onlyname)
            onBind {

                val itemBiding = this.getBinding<CryptoItemOtherCurrencyOnlynameBinding>()
                val data = this.getModel<CryptoStockInList>() // 获取当前Item数据
                itemBiding.isNight = BaseConfig.IS_NIGHT_SKIN
                itemBiding.tvName.text = data.stockName
                // isCurrentSelected is set in onMarketListLoaded by comparing each stock code with
                // currentCode.
                if (data.isCurrentSelected) {
                    ChangeSkinUtils.getInstance().setItemClickSelectedBG(itemBiding.rlContainer, BaseConfig.IS_NIGHT_SKIN)
                } else {
                    itemBiding.rlContainer.setBackgroundResource(
                        if(BaseConfig.IS_NIGHT_SKIN)
                            R.drawable.base_dialog_item_unselected_bg_night
                        else
                            R.drawable.base_dialog_item_unselected_bg_day
                    )
                }
                //加载图片
                CoilKt.loadImage(context, data.iconUrl, itemBiding.ivIcon, if (BaseConfig.IS_NIGHT_SKIN) R.drawable.crypto_default_name_icon_night else R.drawable.crypto_default_name_icon_day)

            }
            onClick(R.id.rl_container) {
                getModel<CryptoStockInList>().let { data ->
                    // 调用回调方法
                    onCurrencyItemClickListener?.onItemClick(CryptoItemReport(data.stockName, data.stockCode),serviceType)
                }
            }
        }
        initListener()
        changeSkin()
    }

    override fun onFirstUserVisible() {
        context = getContext()
        if(isMyStock){
            watchlistViewModel.getMyStockListForDialog(MarketType.Crypto.code, serviceType)
        }else{
            watchlistViewModel.getMarketCryptoList(serviceType,mCurretTitle)
        }

    }

    override fun onUserVisible() {
        super.onUserVisible()
    }

    /**
     * Each item is marked selected only when its code equals currentCode, so a null currentCode
     * selects nothing unless an item's code is also null; an empty list shows the watchlist or
     * generic empty text depending on isMyStock.
     */
    private fun onMarketListLoaded(list: ArrayList<CryptoStockInList>){
        if (list.isNotEmpty()) {
            for (data: CryptoStockInList in list) {
                data.isCurrentSelected = data.stockCode == currentCode
            }
            mBinding.layoutStateView.showSuccess()
            mBinding.recyclerView.models = list
        }else{
            mBinding.layoutStateView.showEmpty(getStr(if(isMyStock)R.string.zan_wu_zi_xuan_gu else R.string.zanwushuju))
        }


    }


    /**
     * Sets the container background from the night-skin flag once, during initView.
     */
    private fun changeSkin() {
        mBinding.layoutContainer.setBackgroundColor(getColor(if (BaseConfig.IS_NIGHT_SKIN) R.color.market_card_bg_night_color else R.color.jyb_base_white))
    }
}
