package com.ixnelia.home.newhome.viewholder

import com.velverio.market.util.setVisible
import com.ixnelia.home.bean.HomeCardTypeBean
import com.ixnelia.home.utils.HomeViewUtils
import com.ixnelia.module_home.databinding.HomeCardTypeYanbaoActivityItemBinding

/**
 * A research-report / activity card of a broker: title, broker name, and a tap that opens the
 * broker's page on its reports.
 */
class HomeCardYanBaoItemViewHolder(
    var binding: HomeCardTypeYanbaoActivityItemBinding,
    var cardTypeBean: HomeCardTypeBean
) {

    init {
        binding.tvTitle.text = cardTypeBean.title
        val broker = cardTypeBean.homeBroker
        binding.tvYanbaoType.text = broker?.brokerName ?: ""
        if (broker != null) {
            binding.tvContent.text = broker.title.ifEmpty { cardTypeBean.content }
            binding.clCard.setOnClickListener {
                HomeViewUtils.gotoBrokerMainPage(it.context, broker.code, broker.brokerId, true)
            }
        }
    }

    /** The activity mark shows on the first card only. */
    fun setBackgroundState(position: Int) {
        binding.rlLottie.setVisible(position == 0)
    }
}
