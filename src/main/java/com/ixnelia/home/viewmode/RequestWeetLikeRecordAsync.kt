package com.ixnelia.home.viewmode

import com.drake.net.Get
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.home.bean.HomeInstitutionNumberEntity
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope

internal suspend fun requestWeetLikeRecord(
    enterpriseCode: String,
    newId: String,
    uid: String,
): Deferred<HomeInstitutionNumberEntity> {
    // The URL is rebuilt on every call, so a changed cloudServer takes effect on the next request.
    val baseUrl = BaseService.mServerM.cloudServer + "/enterprise/Enterprise/RetweetLikeRecord"
    return coroutineScope {
        Get<HomeInstitutionNumberEntity>(baseUrl) {
            param("enterpriseCode", enterpriseCode)
            param("newId", newId)
            // type is always 2; only the three caller-supplied values vary between calls.
            param("type", 2)
            param("uid", uid)
        }
    }
}
