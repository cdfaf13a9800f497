package com.ixnelia.search.fragment

import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.service.base.ReqCallBack
import com.evdevan.comm.service.newsService.ChannelInList
import com.evdevan.comm.service.newsService.ResponseSubscripedChannels
import com.velverio.market.module.news.NewsLogic

/**
 * The news search's answer to "my channels" (MainSearchNewsFragment.requestMyChannel, written from
 * its caller): the user's subscribed channels become the collected-channel map that the channel
 * rows read to show a channel as subscribed. A failure keeps the map as it was.
 */
class MyChannelCallback : ReqCallBack<ResponseSubscripedChannels> {

    override fun success(t: ResponseSubscripedChannels) {
        val map = LinkedHashMap<String, ChannelInList>()
        t.m_channels.forEach { map[it.m_cid] = it }
        NewsLogic.getInstance(BaseApplication.baseContext).saveChannelCollectedChanged(map)
    }

    override fun fail(r: com.evdevan.comm.service.response.Response) {
    }
}
