/*
 * Title bar for the crypto market detail screen: it inflates its layout through data binding,
 * applies night or day colors and icons, and handles taps from the layout. initData must be called
 * with the hosting activity and the shown item before taps can do anything, since going back,
 * switching currency and switching exchange all read those two fields. Choosing another exchange
 * in the change-exchange dialog calls onChange, and picking a currency in the other-currency
 * dialog calls its item listener. Both paths end in startDetailActivity, which stores the server
 * type and exchange type in shared config and opens a new detail screen for the item.
 */
package com.solvanix.crypto.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.ChangeSkinUtils
import com.velverio.market.util.set333ToCCCColor
import com.velverio.market.util.setImageSrcWithNightDay
import com.velverio.market.util.setVisible
import com.solvanix.crypto.R
import com.solvanix.crypto.activity.CryptoMarketDetailActivity
import com.solvanix.crypto.core.api.CryptoApi
import com.solvanix.crypto.core.base.CDSConstant
import com.solvanix.crypto.core.model.CryptoExchangeType
import com.solvanix.crypto.core.model.CryptoItemReport
import com.solvanix.crypto.core.utils.cry_OtherCurrency_SelectType
import com.solvanix.crypto.core.utils.CryptoConfigUtils
import com.solvanix.crypto.core.utils.CryptoKVConfig
import com.solvanix.crypto.databinding.CryptoStockTitleLayoutBinding
import com.solvanix.crypto.fragment.CryptoOtherCurrencyDialogFragment
import com.solvanix.crypto.listener.OnChangeExchangeListener
import com.solvanix.crypto.listener.OnCurrencyItemClickListener
import com.solvanix.crypto.utils.CryptoMarketConfig

/**
 * Implements OnChangeExchangeListener so it can pass itself to the exchange dialog and reload the
 * screen when the exchange changes.
 */
class CryptoMarketDetailTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs), OnChangeExchangeListener {

    private var activity: CryptoMarketDetailActivity? = null
    private var cryptoItemReport: CryptoItemReport? = null
    /**
     * Stays uninitialized in edit mode, so every method that reads it may only run after the
     * non-edit branch of init.
     */
    private lateinit var mBinding: CryptoStockTitleLayoutBinding

    init {
        // In the layout editor only the plain layout is inflated, without binding
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.crypto_stock_title_layout, this, true)
        } else {
            mBinding = CryptoStockTitleLayoutBinding.inflate(LayoutInflater.from(context), this, true)
            // The night flag is read only once, here, and this view does not set it on the binding
            // again.
            mBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
            mBinding.setListener(this)
            initView()
        }
    }

    /**
     * In night mode this sets the status bar, title and exchange button backgrounds. In day mode
     * those keep whatever the layout defines. The helper extensions pick the icons and text color
     * for each mode.
     */
    private fun changeSkin() {
        if (BaseConfig.IS_NIGHT_SKIN) {
            mBinding.statusBarView.setBackgroundColor(ContextCompat.getColor(context, R.color.night_base_bg))
            mBinding.rlTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.night_base_bg))
            mBinding.rlChangeExchange.setBackgroundResource(R.drawable.crypto_change_exchange_bg_night)
        }
        mBinding.ivExchangeType.setImageDrawable(CryptoConfigUtils.getCurrentExchangeTypeDrawable())
        ChangeSkinUtils.getInstance().let {
            it.setBaseDividerColor(mBinding.divider, BaseConfig.IS_NIGHT_SKIN)
            mBinding.tvTitleStockName.set333ToCCCColor()
            mBinding.ibBack.setImageSrcWithNightDay(R.drawable.night_back_icon, R.drawable.base_back_icon)
            mBinding.ibCurrencyCompare.setImageSrcWithNightDay(R.drawable.crypto_currency_compare_icon_night,
                R.drawable.crypto_currency_compare_icon_day)
            mBinding.ibChangeCurrency.setImageSrcWithNightDay(R.drawable.crypto_change_currency_icon_night,
                R.drawable.crypto_change_currency_icon_day)
        }
    }

    private fun initView() {
        // A height of zero or less leaves the layout's own status bar height in place.
        if (BaseConfig.AppStatusBarHeight>0) {
            mBinding.statusBarView.layoutParams.height = BaseConfig.AppStatusBarHeight
        }
        // The exchange button is shown only when switching is allowed, and onClick checks the same
        // flag again before opening the dialog.
        mBinding.rlChangeExchange.setVisible(CryptoMarketConfig.isCanChangeExchange)
        mBinding.ivExchangeType.setImageDrawable(CryptoConfigUtils.getCurrentExchangeTypeDrawable(false))
        changeSkin()
    }

    /**
     * Rotates the exchange arrow by half a turn over 300 ms: from 0 to 180 degrees when the dialog
     * opens and from 180 back to 0 when it closes, so after a full cycle the arrow ends where it
     * started.
     */
    private fun startAnim(open: Boolean) {
        var cynaAn = if (open) {
            ObjectAnimator.ofFloat(mBinding.ivExchangeArrow, View.ROTATION, 0f, 180f)
        } else {
            ObjectAnimator.ofFloat(mBinding.ivExchangeArrow, View.ROTATION, 180f, 0f)
        }
        cynaAn.duration = 300
        cynaAn.interpolator = AccelerateDecelerateInterpolator()
        val animatorSet = AnimatorSet().apply {
            playSequentially(cynaAn)
            start()
        }
    }

    /**
     * A null item leaves the title text unchanged but is still stored. Later exchange changes then
     * skip restarting, and both dialogs receive null.
     */
    fun initData(cryptoMarketDetailActivity: CryptoMarketDetailActivity,
        cryptoItemReport: CryptoItemReport?) {
        activity = cryptoMarketDetailActivity
        this.cryptoItemReport = cryptoItemReport
        cryptoItemReport?.let {
            mBinding.tvTitleStockName.text = it.stockName
        }
    }

    /**
     * Refreshes the exchange icon, then reopens the detail screen for the same item using the
     * server type already stored in CDSConstant. Nothing reopens if initData was not called or was
     * given a null item.
     */
    override fun onChange(cryptoExchangeType: String) {
        mBinding.ivExchangeType.setImageDrawable(CryptoConfigUtils.getCurrentExchangeTypeDrawable(false))
        activity?.let {
            cryptoItemReport?.let { itemReport ->
                startDetailActivity(it, itemReport, CDSConstant.CDS_Current_Server_Type)
            }
        }
    }


    fun onClick(view: View) {
        when (view.id) {
            R.id.ib_back -> activity?.finish()
            R.id.rl_change_exchange -> {
                if (CryptoMarketConfig.isCanChangeExchange) {
                    CryptoChangeExchangeDialog(context, cryptoItemReport?.stockCode, this).apply {
                        // The dismiss listener rotates the arrow back, pairing with the opening
                        // rotation started just before show.
                        setOnDismissListener {
                            startAnim(false)
                        }
                        startAnim(true)
                        show()
                    }
                }
            }
            R.id.ib_change_currency, R.id.tv_title_stock_name -> {
                (activity)?.let { detailActivity ->
                    CryptoOtherCurrencyDialogFragment.newInstance(cryptoItemReport,
                        cry_OtherCurrency_SelectType).apply {
                        show(detailActivity.supportFragmentManager, "search")
                        // The listener is attached after show. A pick restarts the detail screen
                        // with the chosen item and its server type.
                        setOnCurrencyItemClickListener(object : OnCurrencyItemClickListener {
                            override fun onItemClick(
                                marketBean: CryptoItemReport,
                                serverType: Int,
                            ) {
                                startDetailActivity(detailActivity, marketBean, serverType)
                            }
                        })
                    }
                }
            }
            else -> {
            }
        }
    }

    private fun startDetailActivity(detailActivity: CryptoMarketDetailActivity,
        cryptoItemReport: CryptoItemReport,
        serverType: Int) {
        var dbStockNames =
            CryptoApi.getDBCryptoBeansOSL().map { "T" + it.cryName }
        var isCanTrade = dbStockNames.contains(cryptoItemReport.stockCode)
        // Stores the server type globally before mapping it: 50 selects the OSL type, 52 selects
        // HashKey, and any other value falls back to Biance.
        CDSConstant.CDS_Current_Server_Type = serverType
        when (serverType) {
            50 -> CryptoKVConfig.currentExchangeType = CryptoExchangeType.OSL.type
            52 -> CryptoKVConfig.currentExchangeType = CryptoExchangeType.HashKey.type
            else -> CryptoKVConfig.currentExchangeType = CryptoExchangeType.Biance.type
        }

        // Opens a fresh detail screen, and passing zero for both transition animations makes the
        // swap appear instant.
        CryptoMarketDetailActivity.intentMe(context, cryptoItemReport)
        detailActivity.overridePendingTransition(0, 0)
    }

}
