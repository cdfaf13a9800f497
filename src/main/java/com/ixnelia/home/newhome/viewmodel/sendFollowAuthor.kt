/*
 * Sends a follow request for a feed item's author and awaits the reply. The broker endpoint is
 * used when infoType marks a broker; otherwise the enterprise endpoint is used. A result of 1
 * passes the toggled follow state to onSuccess. Any other result, or a thrown exception, shows the
 * message as a centered toast.
 */
package com.ixnelia.home.newhome.viewmodel

import com.evdevan.comm.utils.JToast
import com.ixnelia.home.bean.HomeBaseResponseEntity
import com.ixnelia.home.bean.HomeInfoFlowBean

suspend fun sendFollowAuthor(clickItem:HomeInfoFlowBean,onSuccess:(followType:Int)->Unit){
    try {
        var baseResponseEntity: HomeBaseResponseEntity? = null
        // The current state is sent as is; the callback gets the flipped value.
        val followType:Int = clickItem.isFollow
        if (HomeInfoFlowBean.isBroker(clickItem.infoType)){
            val followBrokerDeferred = HomeApi.sendFollowBrokerRequest(followType , clickItem)
            baseResponseEntity = followBrokerDeferred.await()

        }else{
            // Argument order here is item first, then followType, unlike the broker call.
            val followBeanDeferred = HomeApi.senEnterpriseFollowRequest(clickItem, followType)
            baseResponseEntity = followBeanDeferred.await()
        }
        if(baseResponseEntity.result== 1){
            // For example, isFollow 0 yields 1, and any other value yields 0.
            onSuccess(if (followType == 0) 1 else 0 )
        }else{
            JToast.toastCenter(baseResponseEntity.msg)
        }
    }catch (e:Exception){
        e.printStackTrace()
        JToast.toastCenter(e.message)
    }
}
