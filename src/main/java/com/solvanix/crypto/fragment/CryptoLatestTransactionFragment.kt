/*
 * Shows the latest trades for one crypto code, which arrives in the arguments as stockCode. The
 * fragment observes its view model's LiveData and shows at most the first 40 entries. Each row
 * formats its time, price, direction icon and volume using the night-skin and IS_HZLD flags from
 * BaseConfig. The list is requested on resume and after each login event from EventBus, and on
 * pause the same call is made with a third argument of 2.
 */
package com.solvanix.crypto.fragment

import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.apkfuns.logutils.LogUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.module.base.ui.base.BaseVMFragment
import com.solvanix.crypto.R
import com.solvanix.crypto.core.base.CDSConstant
import com.solvanix.crypto.core.event.CDSLoginSuccessEvent
import com.solvanix.crypto.core.utils.CryptoNumUtil
import com.solvanix.crypto.core.utils.CryptoUnit
import com.solvanix.crypto.databinding.CryptoFragmentLatestTransactionBinding
import com.solvanix.crypto.databinding.CryptoItemLatestTransactionBinding
import com.solvanix.crypto.response.ResponseCryptoLatesTransaction
import com.solvanix.crypto.viewmodel.CryptoLatestTransactionViewModel
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CryptoLatestTransactionFragment :
    BaseVMFragment<CryptoLatestTransactionViewModel, CryptoFragmentLatestTransactionBinding>(R.layout.crypto_fragment_latest_transaction) {

    /**
     * This stays empty when no arguments were set; newInstance also stores an empty string for a
     * null code.
     */
    private var stockCode: String = ""

    override fun initData(savedInstanceState: Bundle?) {
        arguments?.let {
            stockCode = it.getString("stockCode", "")
        }
        // observe(this) ties the observer to the fragment's own lifecycle rather than to
        // viewLifecycleOwner.
        initObserve()
    }

    override fun initView() {
        // This registration is paired with the unregister in onDestroyView, so events are only
        // received while the view exists.
        EventBus.getDefault().register(this)
        initList(mBinding)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCDSLoginSuccessEvent(event: CDSLoginSuccessEvent) {
        LogUtils.d("CDSLoginSuccessEvent 重新订阅")
        // Requests the list again after login, using the same arguments as onResume.
        mViewModel.getCryptoLatestTransactionList(viewLifecycleOwner, stockCode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onFirstUserVisible() {

    }

    private fun initList(binding: CryptoFragmentLatestTransactionBinding) {
        binding.recyclerView.linear().setup {
            addType<ResponseCryptoLatesTransaction>(R.layout.crypto_item_latest_transaction)

            onBind {
                val model = getModel<ResponseCryptoLatesTransaction>()
                val itemBinding = getBinding<CryptoItemLatestTransactionBinding>()
                // Passes the current skin flag to the item layout's isNight variable.
                itemBinding.isNight = BaseConfig.IS_NIGHT_SKIN
                val timeView = itemBinding.time
                // model.time is treated as epoch seconds; see formatTimestamp.
                timeView.text = formatTimestamp(model.time.toLong())

                val timeColor = if (BaseConfig.IS_NIGHT_SKIN) {
                    R.color.base_8e8e92
                } else {
                    R.color.jyb_textcolor666
                }
                timeView.setTextColor(ContextCompat.getColor(timeView.context, timeColor))

                // Price and color
                val priceView = itemBinding.price
                // Zero or negative prices skip CryptoUnit and show 0.00. A positive price goes
                // through a BigDecimal of its string form and then a Float before it is formatted
                // for stockCode.
                val price = if (model.price > 0) {
                    CryptoUnit.getPrice(BigDecimal(model.price.toString()).toFloat(), stockCode)
                } else {
                    "0.00"
                }
                priceView.text = price
                val priceColorRes = getPriceColor(model.direction)
                priceView.setTextColor(
                    ContextCompat.getColor(
                        priceView.context,
                        priceColorRes
                    )
                )

                // Trade direction icon
                val tradeDirectionView = itemBinding.icon
                val tradeDirectionIcon = getTradeDirectionIcon(model.direction)
                tradeDirectionView.setImageResource(tradeDirectionIcon)

                // Volume
                val volumeBigDecimal = BigDecimal(model.vol.toString())
                val volumeView = itemBinding.volume
                // If the plain string cannot be parsed, the volume falls back to 0.0. For example,
                // a vol whose string is 1.5E-7 becomes 0.00000015 before it is parsed.
                val volumeText =
                    CryptoNumUtil.changeCryptoNum(stockCode, volumeBigDecimal.toPlainString().toDoubleOrNull() ?: 0.0, false, true)
                volumeView.text = volumeText
            }
        }
    }

    /**
     * Direction 1 gets a down arrow and any other value gets an up arrow; IS_HZLD swaps which
     * colour of arrow is used.
     */
    private fun getTradeDirectionIcon(direction: Int): Int {
        return if (direction == 1) {
            if (BaseConfig.IS_HZLD) {
                R.drawable.icon_trade_down_green
            } else {
                R.drawable.icon_trade_down_red
            }
        } else {
            if (BaseConfig.IS_HZLD) {
                R.drawable.icon_trade_up_red
            } else {
                R.drawable.icon_trade_up_green
            }
        }
    }

    /**
     * Uses the same split as getTradeDirectionIcon on direction 1 and IS_HZLD, so that price
     * colour and icon flip together.
     */
    private fun getPriceColor(direction: Int): Int {
        return if (direction == 1) {
            if(BaseConfig.IS_HZLD){
                R.color.color_65C466
            }else{
                R.color.night_base_red_color
            }
        } else {
            if(BaseConfig.IS_HZLD){
                R.color.night_base_red_color
            }else{
                R.color.color_65C466
            }
        }
    }

    /**
     * 格式化时间戳，如果是51分支，去掉年月日
     * @param timestamp 时间戳（秒）
     * @return 格式化后的时间字符串
     */
    private fun formatTimestamp(timestamp: Long): String {
        val pattern = if (CDSConstant.CDS_Current_Server_Type == 51) {
            "HH:mm:ss"
        } else {
            "yyyy/MM/dd HH:mm:ss"
        }

        return try {
            // java.time is available only from API 26. Older devices use Date, which takes
            // milliseconds, so a timestamp of 90 seconds becomes 90000.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val instant = Instant.ofEpochSecond(timestamp)
                // Both branches format in the device's default time zone.
                val dateTime = instant.atZone(ZoneId.systemDefault()).toLocalDateTime()
                dateTime.format(DateTimeFormatter.ofPattern(pattern))
            } else {
                val date = Date(timestamp * 1000)
                val sdf = SimpleDateFormat(pattern)
                sdf.format(date)
            }
        } catch (e: Exception) {
            "--"
        }
    }

    private fun initObserve() {
        // take(40) limits the list to 40 rows; a null list is assigned as null models.
        mViewModel.getCryptoLatestTransactionLiveData.observe(this) { list ->
            mBinding?.recyclerView?.models = list?.take(40)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume requests the list for stockCode without the third argument.
        mViewModel.getCryptoLatestTransactionList(viewLifecycleOwner, stockCode)
    }

    override fun onPause() {
        super.onPause()
        // On pause the same request is sent with 2 as the third argument, and the view model
        // decides how to handle it.
        mViewModel.getCryptoLatestTransactionList(viewLifecycleOwner, stockCode, 2)
    }

    companion object {
        /**
         * A null code is stored as an empty string, so initData reads a non-null value.
         */
        fun newInstance(stockCode: String?): CryptoLatestTransactionFragment {
            return CryptoLatestTransactionFragment().apply {
                arguments = Bundle().apply {
                    putString("stockCode", stockCode ?: "")
                }
            }
        }
    }
}
