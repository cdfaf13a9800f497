/*
 * Shows one card whose created holder and latest counts are kept in fields. Each bind sets the
 * night flag on the binding, copies the five counts into their text views when they are known, and
 * picks the English image or the night/day pair. updateData and changeSkin both ask for position 0
 * to be rebound, so the card refreshes from the stored fields.
 */
package com.ixnelia.home.newhome.delegateadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.evdevan.comm.view.BaseBindingViewHolder
import com.velverio.market.module.baseadapter.BaseDelegateAdapter
import com.velverio.market.module.home.bean.HomeIpoWeatherCountBean
import com.velverio.market.util.setImageSrcWithNightDay
import com.ixnelia.module_home.R
import com.ixnelia.module_home.databinding.HomeAdapterNewstockCenterBinding

/**
 * 新股中心: the home page's new-stock card (today's subscriptions, to list, results, grey market,
 * listings); a tap opens the HK new-stock page. The counts come through updateData.
 */
class HomeNewStockCenterAdapter : BaseDelegateAdapter<BaseBindingViewHolder<HomeAdapterNewstockCenterBinding>>() {

    private var holder: BaseBindingViewHolder<HomeAdapterNewstockCenterBinding>? = null
    /**
     * Null until updateData runs. While it is null, the count views keep whatever text they
     * already had.
     */
    private var countBean: HomeIpoWeatherCountBean? = null

    override fun getItemViewType(position: Int): Int = Home_NewStockCenter_Type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<HomeAdapterNewstockCenterBinding> {
        val binding = HomeAdapterNewstockCenterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Keeps the last created holder; changeSkin only checks whether one exists.
        return BaseBindingViewHolder(binding).also { holder = it }
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<HomeAdapterNewstockCenterBinding>, position: Int) {
        val binding = holder.binding
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
        countBean?.let {
            binding.tvTodayApplyCount.text = it.todayApplyCount
            binding.tvDaiShangShiCount.text = it.daiShangShiCount
            binding.tvResultCount.text = it.resultCount
            binding.tvTodayAnpanCount.text = it.todayAnpanCount
            binding.tvTodayListCount.text = it.todayListCount
        }
        // The listener is set again on every bind, replacing the earlier one.
        binding.newStockCenterLayout.setOnClickListener {
            BaseRouteConfig.gotoNewStockCommonActivity("mkt_hk", false)
        }
        // English always uses one image. Otherwise the extension picks the night or day drawable.
        if (BaseConfig.isEn()) {
            binding.ivNewStockCenter.setImageResource(R.drawable.home_newstock_center_en)
        } else {
            binding.ivNewStockCenter.setImageSrcWithNightDay(
                R.drawable.home_newstock_center_night,
                R.drawable.home_newstock_center_day
            )
        }
    }

    fun updateData(position: Int, bean: HomeIpoWeatherCountBean?) {
        countBean = bean
        notifyItemChanged(0)
    }

    fun changeSkin() {
        // Before any holder exists there is no view to restyle, so nothing is notified.
        if (holder != null) notifyItemChanged(0)
    }
}
