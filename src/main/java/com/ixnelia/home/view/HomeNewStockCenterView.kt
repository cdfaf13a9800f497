/*
 * Binds five counts from a HomeIpoWeatherCountBean into a data-bound layout. Tapping the whole
 * block opens the new-stock screen with "mkt_hk" and false. The header image depends on the
 * language and the skin. The class is marked deprecated in favour of HomeNewStockCenterAdapter.
 */
package com.ixnelia.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.velverio.market.module.home.bean.HomeIpoWeatherCountBean
import com.velverio.market.util.setImageSrcWithNightDay
import com.ixnelia.module_home.R
import com.ixnelia.module_home.databinding.HomeAdapterNewstockCenterBinding

@Deprecated(" replace HomeNewStockCenterAdapter")
class HomeNewStockCenterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(
    context, attrs
) {
    private var mHomeIpoWeatherCountBean: HomeIpoWeatherCountBean? = null
    lateinit var mBinding: HomeAdapterNewstockCenterBinding

    init {
        // In the layout editor the layout is inflated without binding, so mBinding stays
        // uninitialised and updateData must not be called there.
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.home_adapter_newstock_center, this, true)
        } else {
            mBinding =
                HomeAdapterNewstockCenterBinding.inflate(LayoutInflater.from(context), this, true)
            // The binding's night flag is set only here, once at construction; updateData does not
            // change it.
            mBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
            initView()
        }
    }

    private fun initView() {

    }


    fun updateData(dataBean: HomeIpoWeatherCountBean) {
        mHomeIpoWeatherCountBean = dataBean
        dataBean?.let {
            mBinding.tvTodayApplyCount.setText(it.todayApplyCount)
            mBinding.tvDaiShangShiCount.setText(it.daiShangShiCount)
            mBinding.tvResultCount.setText(it.resultCount)
            mBinding.tvTodayAnpanCount.setText(it.todayAnpanCount)
            mBinding.tvTodayListCount.setText(it.todayListCount)
        }
        // The click listener is attached again on every update, and each new one replaces the
        // last.
        mBinding.newStockCenterLayout.setOnClickListener {
            BaseRouteConfig.gotoNewStockCommonActivity("mkt_hk", false)
        }
        // English sets one fixed image; otherwise a night/day pair is passed to
        // setImageSrcWithNightDay.
        if (BaseConfig.isEn()) {
            mBinding.ivNewStockCenter.setImageResource(R.drawable.home_newstock_center_en)
        } else {
            mBinding.ivNewStockCenter.setImageSrcWithNightDay(
                R.drawable.home_newstock_center_night,
                R.drawable.home_newstock_center_day
            )
        }

    }
}
