package com.ixnelia.quotes.option.rank

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.StockUtil
import com.velverio.market.module.base.MarketActivityStartUtils
import com.ixnelia.option.core.data.ODSDataApiRepository
import com.ixnelia.option.core.response.ODSOptionItemRankResponse
import com.ixnelia.quotes.databinding.MarketFragmentOptionRankViewholderBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The market page's option ranking section: the most traded option contracts (the option server's
 * item ranking by volume, the first five), each row opening the contract's page.
 */
class MarketOptionRankViewHolder(var mContext: Context, var mBinding: MarketFragmentOptionRankViewholderBinding) {

    private val rows = mutableStateListOf<ODSOptionItemRankResponse.Data.RankItem>()

    init {
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        mBinding.a.setContent {
            Column(Modifier.fillMaxWidth()) {
                rows.forEach { item ->
                    Row(Modifier.fillMaxWidth().clickable { openOption(item) }.padding(horizontal = 12.dp, vertical = 8.dp)) {
                        Text(item.name, Modifier.weight(2f), fontSize = 14.sp)
                        Text(item.xj.toString(), Modifier.weight(1f), fontSize = 14.sp)
                        Text(StockUtil.formatValueZDF(item.zdf), Modifier.weight(1f), fontSize = 14.sp)
                        Text(StockUtil.formatValueWithUnitNoFloat(item.cjl), Modifier.weight(1f), fontSize = 14.sp)
                    }
                }
            }
        }
    }

    fun refreshData() {
        MainScope().launch {
            ODSDataApiRepository.getOptionItemRankFlowCallBack(RANK_BY_VOLUME, 0, 0, COUNT).collect { response: ODSOptionItemRankResponse? ->
                rows.clear()
                response?.data?.list?.let { rows.addAll(it) }
            }
        }
    }

    fun refreshView() {
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
    }

    private fun openOption(item: ODSOptionItemRankResponse.Data.RankItem) {
        MarketActivityStartUtils.startStockDetailActivity(mContext, ItemBaseInfo().also {
            it.m_name = item.name
            it.m_itemcode = item.code
            it.m_type = "P"
        })
    }

    companion object {
        const val RANK_BY_VOLUME = 9
        const val COUNT = 5
    }
}
