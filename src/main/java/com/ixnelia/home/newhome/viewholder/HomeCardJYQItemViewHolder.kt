/*
 * Fills one chat-room card item from a HomeCardTypeBean when it is constructed. The owning list
 * can then recolor the item by row parity. The constructor runs setJYQData once. That method uses
 * chatRoom.itemType to choose which of a, b, d and h are shown, writes the title, content, count
 * text and a name with an optional market suffix, and wires a click on g to openTradingCircle.
 * setBackgroundState must be called after construction with the item's position, because it
 * overrides the visibility of d and e and swaps the icon on a. A bean with a null chatRoom gets
 * only that icon swap.
 */
package com.ixnelia.home.newhome.viewholder

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.utils.buildBuryingPoint3
import com.evdevan.comm.utils.StockUtil
import com.evdevan.comm.utils.buryingPoint.BuryingPointParam
import com.velverio.market.util.getGlobalContext
import com.velverio.market.util.gone
import com.velverio.market.util.visible
import com.ixnelia.home.bean.HomeCardTypeBean
import com.ixnelia.home.utils.HomeViewUtils
import com.ixnelia.module_home.R
import com.ixnelia.module_home.databinding.HomeCardTypeJyqItemBinding
import unnamed.ChatRoomInfo
import unnamed.HomeMenuHelper

class HomeCardJYQItemViewHolder(
    var binding: HomeCardTypeJyqItemBinding,
    var cardTypeBean: HomeCardTypeBean
) {

    init {
        // Binding happens only here. Reassigning cardTypeBean later changes what
        // setBackgroundState reads, but it does not rewrite any text.
        setJYQData(binding, cardTypeBean)
    }

    @SuppressLint("SetTextI18n")
    private fun setJYQData(binding: HomeCardTypeJyqItemBinding, cardTypeBean: HomeCardTypeBean) {
        val chatRoom = cardTypeBean.chatRoom
        if (chatRoom != null) {
            // These values from the card bean are only fallbacks. The try block below overwrites
            // both j and i, so they survive only if it throws first.
            binding.j.text = cardTypeBean?.title
            binding.i.text = cardTypeBean?.content
            // An itemType matching neither constant leaves a, b, d and h with their current
            // visibility.
            if (chatRoom.itemType == HomeViewUtils.ITEM_CONTENT_TOP) {
                binding.b.visible()
                binding.a.visible()
                binding.d.gone()
                binding.h.gone()
            } else if (chatRoom.itemType == HomeViewUtils.ITEM_CONTENT_CHATROOM) {
                binding.b.gone()
                binding.a.gone()
                binding.d.visible()
                binding.h.visible()
            }
            //设置type中间的部分数据
            try {
                // Both branches format the same yicanyun string. A non-empty roomNum wins;
                // otherwise numPeo is used. For example, roomNum "" with numPeo 120 formats with
                // 120.
                if (!TextUtils.isEmpty(chatRoom.roomNum)) {
                    //type-中间文字部分阐明
                    val bottomContentString = String.format(
                            getGlobalContext().getString(R.string.yicanyun),
                            chatRoom.roomNum
                    )
                    binding.h.text = bottomContentString
                } else {
                    val bottomContentString = String.format(
                            getGlobalContext().getString(R.string.yicanyun),
                            chatRoom.numPeo
                    )
                    binding.h.text = bottomContentString
                }
                // A non-empty mMainContent takes precedence over content for the i text.
                if (!TextUtils.isEmpty(chatRoom?.mMainContent)) {
                    binding.i.text = chatRoom?.mMainContent
                } else {
                    binding.i.text = chatRoom?.content
                }
                // With a name, the title is the name plus a market suffix. The suffix is added
                // only when stockCodeStatus is 1 and stockCode strips to a non-empty code. An HK
                // address whose code strips to 12345 gives "name(12345.HK)". HK is tested before
                // US. Any other market leaves the bare name.
                if (!TextUtils.isEmpty(chatRoom.name)) {
                    var result = chatRoom.name
                    val address = chatRoom.stockCode
                    if (1 == chatRoom.stockCodeStatus && !TextUtils.isEmpty(address)) {
                        val code = StockUtil.getStockCodeNoPrefix(address)
                        if (!TextUtils.isEmpty(code)) {
                            if (ReportBase.isHKAll(address)) {
                                result = chatRoom.name + "(" + code + ".HK)"
                            } else if (ReportBase.isUS(address)) {
                                result = chatRoom.name + "(" + code + ".US)"
                            }
                        }
                    }
                    binding.j.text = result
                } else {
                    // Without a name, the title is built from code instead: shortName followed by
                    // a suffix such as "(12345.US)". An empty shortName leaves only the suffix, or
                    // an empty string when the market is neither HK nor US.
                    val code = chatRoom.code
                    val stockCode = StockUtil.getStockCodeNoPrefix(code)
                    var stockName = ""
                    if (!TextUtils.isEmpty(stockCode)) {
                        stockName = if (ReportBase.isHKAll(code)) {
                            "(" + stockCode + ".HK)"
                        } else if (ReportBase.isUS(code)) {
                            "(" + stockCode + ".US)"
                        } else {
                            ""
                        }
                    }
                    if (!TextUtils.isEmpty(chatRoom.shortName)) {
                        stockName = chatRoom.shortName + stockName
                    }
                    binding.j.text = stockName
                }
            } catch (e: Exception) {
                // Any exception from formatting or code parsing is only printed. Text set before
                // the failure stays, and the click listener below is still attached.
                e.printStackTrace()
            }
            //初始化整项的点击
            binding.g.setOnClickListener {
                // chatRoom is captured from the non-null branch, so the click opens with the same
                // ChatRoomInfo that was present at bind time.
                openTradingCircle(binding, chatRoom!!, it)
            }
        }
    }


    /**
     * Call this after construction with the list position. For chat-room items, even positions
     * show e and hide d, and odd positions do the reverse. Other item types hide both, which
     * overrides the d visibility set in setJYQData. The a icon is set even when chatRoom is null;
     * for example, position 3 gives the green icon and position 4 the yellow one.
     */
    fun setBackgroundState(position: Int) {
        val chatRoom = cardTypeBean.chatRoom
        if (position % 2 == 0) {
            if (chatRoom != null) {
                if (chatRoom.itemType == HomeViewUtils.ITEM_CONTENT_CHATROOM) {
                    binding.e.visible()
                    binding.d.gone()
                } else {
                    binding.e.gone()
                    binding.d.gone()
                }
            }
            binding.a.setImageResource(R.drawable.home_jyq_comment_icon_yellow)
        } else {
            if (chatRoom != null) {
                if (chatRoom.itemType == HomeViewUtils.ITEM_CONTENT_CHATROOM) {
                    binding.e.gone()
                    binding.d.visible()
                } else {
                    binding.e.gone()
                    binding.d.gone()
                }
            }
            binding.a.setImageResource(R.drawable.home_jyq_comment_icon_green)
        }
    }

    companion object {
        /**
         * Static, so it can be called without a holder. It opens the trading ring through
         * HomeMenuHelper with the binding root's context, passing code, shortName and stockId,
         * then records a Home_TradingCircle burying point.
         */
        @JvmStatic
        fun openTradingCircle(
            binding: HomeCardTypeJyqItemBinding,
            e: ChatRoomInfo,
            view: View
        ) {
            //打开交易圈
            HomeMenuHelper.openNewStockTradingRing(
                binding.root.context,
                e.code,
                e.shortName,
                e.stockId
            )
            //进入交易圈 发送埋点
            buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.Home_TradingCircle)
        }
    }

}
