/*
 * Holds one home-screen card: an integer type compared with the companion constants, a sort
 * string, an optional title and content, and three nullable payload fields that start null and are
 * set after construction.
 */
package com.ixnelia.home.bean

import unnamed.ChatRoomInfo

data class HomeCardTypeBean(val type: Int, val sort: String, val title: String = "", val content: String =""){

    var chatRoom: ChatRoomInfo? = null

    var homeBroker: HomeGetShowAppBrokerList.Data? = null

    var homeEnterprise: HomeGetShowAppEnterpriseList.Data? = null

    companion object {
        const val cardType_JYQ = 1

        /** 研报活动 */
        const val cardType_YanBao_activity = 2

        const val cardType_enterprise = 3
    }
}
