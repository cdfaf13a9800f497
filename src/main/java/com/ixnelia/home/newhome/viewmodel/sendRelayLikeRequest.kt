/*
 * Sends a like request for newId and awaits it. onSuccess runs only when result is 1; otherwise
 * the server message is toasted.
 */
package com.ixnelia.home.newhome.viewmodel

import com.evdevan.comm.utils.JToast
import com.ixnelia.home.bean.HomeBaseResponseEntity

suspend fun HomeSuggestViewModel.sendRelayLikeRequest(newId: String, onSuccess: () -> Unit) {
    try {
        val relayLikeDeferred = HomeApi.sendRelayLikeRequest(newId)
        val relayLikeBaseResponse = relayLikeDeferred.await()
        if(relayLikeBaseResponse.result== 1){
            onSuccess()
        }else{
            JToast.toastCenter(relayLikeBaseResponse.msg)
        }
    }catch (e:Exception){

    }
}
