/*
 * Models a response carrying up to three optional items: a broker data change, a latest chat
 * message and a video, each with empty-string defaults and an Int type.
 */
package com.ixnelia.home.bean

import com.evdevan.comm.http.BaseResponseBean

data class DynamicBarData(val data: Data):BaseResponseBean() {
    /**
     * Each item defaults to null, so an absent item stays null rather than becoming an empty
     * object.
     */
    data class Data(
    val brokerDataChangeRtVO: BrokerDataChangeRtVO? = null,
    val latestChatHistory: LatestChatHistory? = null,
    val videoVO: VideoVO? = null
    )


    data class BrokerDataChangeRtVO(
        val changeContent: String = "",
        val changeType: String = "",
        val organizationName: String = "",
        val tradeDate: String = "",
        val type: Int = 0
    ) {
        /**
         * Prints the four String fields and leaves out type.
         */
        override fun toString(): String {
            return "BrokerDataChangeRtVO(changeContent=$changeContent, changeType='$changeType', organizationName='$organizationName', tradeDate='$tradeDate')"
        }
    }
    /**
     * Its type default of 1 differs from the broker item's 0 and the video's 2.
     */
    data class LatestChatHistory(
        val content: String = "",
        val createTime: String = "",
        val creatorId: String = "",
        val groupId: String = "",
        val head: String = "",
        val id: String = "",
        val isDeleted: String = "",
        val isDeletedDesc: String = "",
        val modifierId: String = "",
        val modifyTime: String = "",
        val remark: String = "",
        val type: Int = 1
    )
    data class VideoVO(
        val endTime: String = "",
        val programUrl: String = "",
        val startTime: String = "",
        val title: String = "",
        val type: Int = 2
    )
}
