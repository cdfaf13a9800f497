/*
 * Drives a crypto ETF premium/discount screen whose table is a Compose view inside a view-binding
 * layout. Every user choice is forwarded to the view model through updateRequestState: the chart
 * line type from the radio group, the currency from a popup list and the trade date from a date
 * popup. The trade date list is requested per currency and cached locally from the view model's
 * LiveData, so the date popup only opens after the first emission. While the page is visible it
 * listens on EventBus and refreshes data after a login-success event.
 */
package com.ixnelia.quotes.cryptoETF.ui.analysisdiscount

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.event.RDSLoginSuccessEvent
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.versionb.common.VersionConfigUtils
import com.velverio.market.module.base.delegate.argument
import com.velverio.market.module.base.ui.base.BaseVBAndroidXLazyFragment
import com.velverio.market.module.bean.BaseSelectListPopBean
import com.velverio.market.util.getStr
import com.velverio.market.util.pop.PopWinKTUtils
import com.velverio.market.util.setRBFirstBoldOtherUnBold
import com.velverio.market.util.setVisible
import com.ixnelia.compose.ui.components.AppConfirmDialog
import com.ixnelia.compose.ui.theme.AppTheme
import com.ixnelia.quotes.R
import com.ixnelia.quotes.ark.utils.showDatePop
import com.ixnelia.quotes.cryptoETF.config.CryptoETFConfig
import com.ixnelia.quotes.databinding.CryptoEftDiscountAnalysisFragmentBinding
import com.ixnelia.quotes.quotes.utils.ShareUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *
 * @Desc: 加密货币ETF折溢价
 *
 */
class CryptoETFAnalysisDiscountFragment :
    BaseVBAndroidXLazyFragment<CryptoEftDiscountAnalysisFragmentBinding>(R.layout.crypto_eft_discount_analysis_fragment) {

    companion object {

        /**
         * Sets the flag through the argument delegate on a new instance; the flag later chooses
         * the share content.
         */
        @JvmStatic
        fun newInstance(isUsEtf: Boolean) = CryptoETFAnalysisDiscountFragment().apply {
            this.mIsUsEtf = isUsEtf
        }
    }

    private var mIsUsEtf: Boolean by argument()
    private val viewModel: CryptoETFAnalysisDiscountViewModel by viewModels()
    /**
     * Null until the first emission from tradeDateListState; while null, showSelectDatePop does
     * nothing.
     */
    private var tradeDateList: ArrayList<String>? = null


    /**
     * Puts the label and the request in step with the default currency value 1, which the BTC
     * entry of showSelectPop uses.
     */
    override fun onFirstUserVisible() {
        mBinding.tvCurrencyType.text = getStr(R.string.btc_xian_huo)
        setComposeView()
        viewModel.requestETFDateListData(mCurrentCurrencyType, 1)
    }

    override fun onUserVisible() {
        super.onUserVisible()
        EventBus.getDefault().register(this)
    }


    override fun onUserInVisible() {
        super.onUserInVisible()
        // Pairs with the register call in initView, or in onUserVisible when the page shows again.
        EventBus.getDefault().unregister(this)
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        initListener()
        changeSkin()
    }

    override fun initObserver() {
        super.initObserver()
        // Each emission replaces the cache, so after a currency switch the date popup shows that
        // currency's dates.
        viewModel.tradeDateListState.observe(viewLifecycleOwner) {
            tradeDateList = it
        }
    }

    /**
     * Only the night skin swaps the radio button text colours; otherwise the layout's colours
     * stay.
     */
    private fun changeSkin() {
        val colorStateList =
            ContextCompat.getColorStateList(context, R.color.street_goods_radio_btn_text_color_night)
        if (BaseConfig.IS_NIGHT_SKIN) {
            mBinding.rbFs.setTextColor(colorStateList)
            mBinding.rbRk.setTextColor(colorStateList)
        }
    }


    /**
     * Snapshot state holding the currency type, 1 or 2 as listed in showSelectPop.
     */
    private var mCurrentCurrencyType by mutableIntStateOf(1)
    private fun initListener() {

        // rb_fs maps to lineType 1 and rb_rk to lineType 2; the checked button is made bold and
        // the other regular.
        mBinding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_fs -> {
                    setRBFirstBoldOtherUnBold(mBinding.rbFs, mBinding.rbRk)
                    viewModel.updateRequestState(lineType = 1)
                }

                R.id.rb_rk -> {
                    setRBFirstBoldOtherUnBold(mBinding.rbRk, mBinding.rbFs)
                    viewModel.updateRequestState(lineType = 2)
                }
            }
        }

        mBinding.tvCurrencyType.setOnClickListener {
            showSelectPop()
        }

        mBinding.tipView.setOnClickListener {
            mIsShowDialog = true
        }

        VersionConfigUtils.setShareNeedVisibility(mBinding.shareView)
        // The share button is hidden while shareCryptoETF runs and shown again in the callback
        // passed to it; the !! throws if the request state has no value yet.
        mBinding.shareView.setOnClickListener {
            setVisible(mBinding.shareView, false)
            val shareContent = CryptoETFConfig.getShareContent(
                mIsUsEtf,
                2,
                viewModel.analysisDiscountViewRequestState.value!!.currencyType
            )
            ShareUtils.shareCryptoETF(mBinding.rlShareContent, activity, shareContent) {
                setVisible(mBinding.shareView, true)
            }
        }
    }

    /**
     * The tip view sets this to true and the dialog's confirm action sets it back to false.
     */
    private var mIsShowDialog by mutableStateOf(false)

    private fun setComposeView() {
        mBinding.composeView.setContent {
            // The local copy is synced from mIsShowDialog by a LaunchedEffect keyed on it, so the
            // dialog shows or hides after that effect runs rather than in the same composition.
            val mShowDialog = remember { mutableStateOf(mIsShowDialog) }
            LaunchedEffect(mIsShowDialog) {
                mShowDialog.value = mIsShowDialog
            }
            if (mShowDialog.value) {
                AppTheme {
                    AppConfirmDialog(
                        stringResource(R.string.ti_shi_yu),
                        stringResource(R.string.crypto_discount_tip)
                    ) {
                        mIsShowDialog = false
                    }

                }
            }

            // Tapping the table's time selector opens the trade date popup.
            CryptoAnalysisDiscountTable(
                invokeTimeSelect = {
                    showSelectDatePop()
                },
            )

        }
    }

    /**
     * An empty string means no trade date filter.
     */
    private var mTradeDate by mutableStateOf("")
    private fun showSelectDatePop() {
        tradeDateList?.let {
            // position 0 clears the trade date filter
            showDatePop(context, { position, _, _, _ ->
                mTradeDate = when {
                    // For example, position 3 sends tradeDateList[3] to the view model, while
                    // position 0 sends "".
                    position == 0 -> {
                        ""
                    }

                    else -> it[position]
                }
                viewModel.updateRequestState(tradeDate = mTradeDate)
            }, {}, it, "", 0)
        }
    }


    private fun showSelectPop() {
        val list = ArrayList<BaseSelectListPopBean>()
        list.add(
            BaseSelectListPopBean(
                1,
                getStr(R.string.btc_xian_huo),
                mCurrentCurrencyType == 1
            )
        )
        list.add(
            BaseSelectListPopBean(
                2,
                getStr(R.string.eth_xian_huo),
                mCurrentCurrencyType == 2
            )
        )

        // A null selection is ignored; otherwise the label, local state and request state are
        // updated and a new date list is requested for the chosen currency.
        PopWinKTUtils.showBaseListPop(context, mBinding.tvCurrencyType, list) { bean ->
            bean ?: return@showBaseListPop
            mBinding.tvCurrencyType.text = bean.name
            mCurrentCurrencyType = bean.type
            viewModel.updateRequestState(mCurrentCurrencyType = mCurrentCurrencyType)
            viewModel.requestETFDateListData(currencyType = mCurrentCurrencyType, type = 1)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRDSLoginSuccessEvent(event: RDSLoginSuccessEvent?) {
        // Events arriving while the page is hidden cause no refresh.
        if (isVisibleToUser()) {
            //登录成功,重新订阅
            LogUtils.d("RDSLoginSuccessEvent重新订阅")
            pullToRefreshData()
        }
    }

    /**
     * Public entry point that hands the refresh to the view model.
     */
    fun pullToRefreshData() {
        viewModel.refreshData()
    }

}
