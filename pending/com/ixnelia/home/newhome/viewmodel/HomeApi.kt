package com.ixnelia.home.newhome.viewmodel

import com.drake.net.Get
import com.drake.net.Post
import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.http.net.cacheToLocal
import com.evdevan.comm.http.net.getCacheFromLocal
import com.evdevan.comm.service.RequestAdList
import com.evdevan.comm.service.base.BaseService
import com.evdevan.comm.service.response.ResponseAdlist
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.DensityUtil
import com.evdevan.comm.utils.language.LanguageUtil
import com.velverio.market.util.getBeanToJson
import com.velverio.market.util.getGlobalContext
import com.ixnelia.home.bean.HomeBaseResponseEntity
import com.ixnelia.home.bean.HomeInfoFlowBean
import kotlinx.coroutines.coroutineScope

object HomeApi {

    //查询首页banner
    suspend fun getHomeCarouselRequest() = coroutineScope {
        val API_PATH =
            BaseService.mServerM.couldApiServer + "/northSouthTrack/northSouth/getHomeCarousel"
        Get<HomeBaseResponseEntity>(API_PATH) {
            // The banner is fetched in the app's current language.
            param("lang", LanguageUtil.getLang())
        }
    }

    /**
     * 关注/取消关注企业 oldFollow 关注状态，0未关注
     */
    suspend fun senEnterpriseFollowRequest(
        clickItem: HomeInfoFlowBean,
        oldFollow: Int
    ) = coroutineScope {
        val API_PATH =
            BaseService.mServerM.couldApiEnterpriseServer + "/Enterprise/FocusOnEnterprise"
        Get<HomeBaseResponseEntity>(API_PATH) {
            param("enterpriseCode", clickItem.enterpriseCode)
            // oldFollow 0 means not yet followed, so type 1 asks to follow. Any other value counts
            // as followed and sends type 2 to unfollow.
            param("type", if (oldFollow == 0) 1 else 2)
            param("uid", AccountUtils.getUserId())
        }
    }

    //首页广告
    suspend fun sendADRequest(
        isGetCache: Boolean
    ) = coroutineScope {
        val requestOrgBrokerKey = JybApiUtils.getRequestOrgBrokerKey()
        // The requested ad size follows the current screen width.
        val size: Int = DensityUtil.getADWidthByScreen(getGlobalContext())
        val requestAdList = RequestAdList(6, size, requestOrgBrokerKey, "")
        val API_PATH =
            BaseService.mServerM.jybServer + "/jybapp/ConfigService/QueryAdvertisementList"
        Post<ResponseAdlist>(API_PATH) {
            // The cache path sends no JSON body and reads the response stored by an earlier
            // network call. Both branches key the cache on API_PATH, so changing it in one branch
            // alone breaks cache hits.
            if (isGetCache) {
                getCacheFromLocal(API_PATH)
            } else {
                json(requestAdList.getBeanToJson())
                cacheToLocal(API_PATH)
            }
        }
    }
}
