/*
 * Callbacks for feed item taps; relay, like and follow must be implemented, while image viewing
 * does nothing by default.
 */
package com.ixnelia.home.listener

import com.ixnelia.home.bean.HomeInfoFlowBean

interface OnInfoFlowClickListener {
    //动态转发
    fun clickRelay(clickItem: HomeInfoFlowBean)

    //动态点赞
    fun clickLike(clickItem: HomeInfoFlowBean)

    //关注
    fun clickFollow(clickItem: HomeInfoFlowBean)

    fun lookImages(clickItem: HomeInfoFlowBean,lookPosition: Int) {

    }
}
