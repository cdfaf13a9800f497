package com.ixnelia.home.viewmode

import com.drake.net.Get
import com.drake.net.Post
import com.evdevan.comm.service.base.BaseService
import com.velverio.market.util.getBeanToJson
import com.ixnelia.home.bean.DynamicBarData
import com.ixnelia.home.bean.ListFollowStatusData
import com.ixnelia.home.bean.ResponseMyFocusList
import kotlinx.coroutines.coroutineScope

object HomeInstitutionNumberApi {

    suspend fun getInformationStreamAttentionState(dynamicListNewIds: List<ListFollowStatusData.Data>) =
        coroutineScope {
            //特殊处理 id 为空的情况，给一个默认值
            dynamicListNewIds.forEach {
                // This rewrites the caller's objects in place, so an empty id stays "0" after the
                // call, not only in the sent JSON.
                if (it.id.isEmpty()) {
                    it.id = "0"
                }
            }
            // coroutineScope returns only after coroutines started inside it finish, so the
            // request is done before this returns.
            Post<ListFollowStatusData>(
                BaseService.mServerM.cloudServer + "/enterprise/Enterprise/GetInformationStreamAttentionState"
            ) {
                //添加入参
                json(dynamicListNewIds.getBeanToJson())
            }
        }

    suspend fun requestDynamicBarData() = coroutineScope {
        Get<DynamicBarData>(BaseService.mServerM.cloudServer + "/yellowpages/broker/GetDynamicBar")
    }

    suspend fun requestMyFocusListData(uid: String) = coroutineScope {
        Get<ResponseMyFocusList>(BaseService.mServerM.cloudServer + "/enterprise/Enterprise/GetMyFocusList") {
            //添加入参
            param("uid", uid)
        }
    }
}
