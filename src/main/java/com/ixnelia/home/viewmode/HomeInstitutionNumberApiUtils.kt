/*
 * Builds H5 page URLs for broker rankings, holdings, transactions, comments and data changes and
 * opens them in a WebView, loads share images through Glide on the IO dispatcher, and converts
 * server response objects into HomeInfoFlowBean and news list beans. Every URL builder reads the
 * H5 server from ServerManager on each access, so a server switch takes effect on the next call.
 * The broker transaction pages also carry a permission flag taken from the account's HK market
 * level. The object itself holds no mutable state.
 */
package com.ixnelia.home.viewmode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestOptions
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.http.UrlBuilder
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.service.base.RequestSmart
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.shareprefe.ServerManager
import com.velverio.market.service.home.response.ResponseHomeNews
import com.velverio.market.util.toStr
import com.ixnelia.home.bean.HomeDynamicItemData
import com.ixnelia.home.bean.HomeInfoFlowBean
import com.ixnelia.home.bean.HomeInstitutionNumberEntity
import com.ixnelia.home.bean.OrgRecommendRespVO
import com.ixnelia.module_home.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.HomeMarqueeBean
import unnamed.LoginNavigator

object HomeInstitutionNumberApiUtils {
    /**
     * 判断当前用户是否具有港股行情权限
     *
     * @return true：有权限，false：无权限
     */
    private val isQuotesAccesRights: Boolean
        get() {
            // Levels 1, 3 and 4 count as having HK quote rights. Any other value, such as 0 or 2,
            // yields false, which the transaction pages send as "permission=false".
            val level = AccountUtils.getHKMarketLevelPT(BaseApplication.baseContext)
            return level == 3 || level == 1 || level == 4
        }

    private val host: String
        get() {
            // Read on every access and given a trailing slash if it lacks one, so that paths like
            // "TradingRing/" can be concatenated directly.
            var host: String = ServerManager.getInstance().finalCouldH5Server
            if (!host.endsWith("/")) {
                host += "/"
            }
            return host
        }

    private val newH5Host: String
        get() {
            // Reads and normalizes the same server value as host, so the two getters currently
            // return identical strings.
            var host: String = ServerManager.getInstance().finalCouldH5Server
            if (!host.endsWith("/")) {
                host += "/"
            }
            return host
        }

    private fun changeInfoFlowType(oldType: Int): Int {
        // Maps the server dynamic type to the info-flow type: 1→8, 2→3, 3→4 and 4→7. Any other
        // value, including 0, falls back to 8, the same result as type 1.
        when (oldType) {
            1 -> return 8
            2 -> return 3
            3 -> return 4
            4 -> return 7
        }
        return 8
    }

    fun String.appendHttpHost(): String {
        // Any value not starting with "http" (this also covers "https") is treated as a relative
        // path and prefixed with the manage image base URL. An empty string therefore becomes just
        // that base URL.
        if (!startsWith("http")) {
            return ServerManager.getManageImageUrl() + this
        }
        return this
    }

    fun getInstitutionListH5Url(): String {
        return newH5Host + "yellowPages/ranking?hideNavBar=1"
    }

    /** 在IO线程加载图片并设置白色背景，失败时返回默认图 */
    suspend fun getUrlFormatBitmap(url: String?): Bitmap =
        withContext(Dispatchers.IO) {
        var target: FutureTarget<Bitmap>? = null
        try {
            // A null url becomes the text "null" through toString() before the host is prepended.
            // DATA disk caching stores the fetched source data.
            target = Glide.with(BaseApplication.baseContext).asBitmap()
                    .load(url.toString().appendHttpHost())
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)).submit()
            // get() blocks until the load completes, which is why the whole body runs on
            // Dispatchers.IO. Load failures and interruptions land in the catch, which returns the
            // default icon.
            val bitmap: Bitmap? = target.get()
            // The value of this expression is the result of the try block: a new white-backed
            // copy, or the default icon when get() returns null.
            bitmap?.let {
                setBitmapBackground(bitmap)
            }?: getDefaultJYBBitmap()
        } catch (e: Exception) {
            getDefaultJYBBitmap()
        } finally {
            // Clearing releases Glide's target. This is safe for the caller because the value
            // returned is either the new bitmap from setBitmapBackground or the decoded default,
            // not Glide's own bitmap.
            target?.let { Glide.with(BaseApplication.baseContext).clear(it) }
        }
    }

    /**获取分享默认Bitmap*/
    internal fun getDefaultJYBBitmap(): Bitmap {
        // Decodes the bundled share icon again on every call; the result is not cached.
        return BitmapFactory.decodeResource(
            BaseApplication.baseContext.resources,
            R.drawable.ixnelia_share_icon
        )
    }

    /** 设置默认白色背景 */
    internal fun setBitmapBackground(finalShare: Bitmap): Bitmap {
        try {
            // The copy has the same size as the source and uses the source's config, or ARGB_8888
            // when that config is null.
            val b = Bitmap.createBitmap(
                finalShare.width, finalShare.height,
                finalShare.config ?: Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(b)
            // White is filled first and the source is drawn over it at the origin, so transparent
            // source pixels come out white.
            canvas.drawColor(Color.WHITE)
            canvas.drawBitmap(finalShare, 0f, 0f, null)
            return b
        } catch (e: Exception) {
        }
        // Reached only when creating or drawing the copy throws, so callers always receive some
        // bitmap.
        return getDefaultJYBBitmap()
    }

    /**
     * 跳转交易圈群组页面
     */
    fun jumpStockRingActivity(context: Context, groupId: String) {
        LoginNavigator.runAfterLogin(context) {
            // The group page uses host, not newH5Host, with the fixed "TradingRing/" path.
            BaseRouteConfig.startTradeRingActivityGroupId(host + "TradingRing/", groupId)
        }
    }

    /**持股股票列表H5*/
    fun jumpBrokerHoldRankListH5() {
        jumpToH5(newH5Host + "yellowPages/shareHolding?hideNavBar=1")
    }

    /**
     * 经纪成交数据排行列表页面
     */
    fun jumpBrokerTransactionListH5() {
        // The Boolean is rendered into the query as "true" or "false".
        jumpToH5(newH5Host + "yellowPages/ConcludeTransaction?hideNavBar=1&permission=$isQuotesAccesRights")
    }

    /**
     * 经纪成交数据排行详情页面
     */
    fun jumpBrokerTransactionDetailsH5(code: String, name: String) {
        // Only the name is Uri-encoded; the code is appended raw, so it must already be URL-safe.
        jumpToH5(
            newH5Host + "yellowPages/businessView?hideNavBar=1&brokerCode=" + code + "&brokerName=" + Uri.encode(name) + "&permission=" + isQuotesAccesRights
        )
    }

    /**
     * 经纪持股(市场)详情
     */
    fun jumpBrokerHoldRankListDetailsH5(
        code: String,
        name: String,
        date: String
    ) {
        // As with the transaction details page, the participant code and date are appended
        // unencoded; only the name is escaped.
        jumpToH5(
            newH5Host + "yellowPages/brokerdetails?hideNavBar=1&participantId=" + code + "&brokerName=" + Uri.encode(name) + "&holdDate=" + date
        )
    }

    /**
     * 评论列表页面（H5）
     */
    fun jumpCommentListH5(data: HomeInfoFlowBean) {
        // The nid and brokerId values are appended as they are, the title is encoded, and the page
        // title argument is empty.
        BaseRouteConfig.startWebViewActivity(
            newH5Host + "yellowPages/moreComments?hideNavBar=1&newId=" + data.nid + "&brokerId=" + data.brokerId + "&title=" + Uri.encode(data.title),
            ""
        )
    }

    /**
     * 经纪数据变动 H5
     */
    fun jumpDataChangesH5() {
        BaseRouteConfig.startWebViewActivity(
            newH5Host + "yellowPages/dataChange?hideNavBar=1",
            R.string.quan_shang_data_changes.toStr()
        )
    }

    /**
     * 获取新闻分享H5链接
     */
    fun getShareH5Url(context: Context, news: HomeInfoFlowBean, showComment: Boolean = true): String {
        var url = ""
        val requestSmart = RequestSmart()
        // Session parameters are written into requestSmart, then appended to the query by
        // UrlBuilder after the news id.
        JybApiUtils.putSession(context, requestSmart)
        url = UrlBuilder().setHost(host)
            .setPath("News/Detail.html").append("id", news.nid).append(requestSmart).build()
        // With night skin on and the default showComment, the URL ends with
        // "&theme=dark&showComment=true".
        if (BaseConfig.IS_NIGHT_SKIN) {
            url = "$url&theme=dark"
        }
        //评论部分
        if (showComment)
            url = """$url&showComment=true"""
        return url
    }

    /**
     * 在WebView中打开H5页面
     */
    private fun jumpToH5(url: String) {
        // Uses the application context rather than a caller's context.
        BaseRouteService.WebViewActivityIntentMe(BaseApplication.baseContext, url, true, true)
    }

    /**
     * 把以前的动态信息做一个转化
     */
    fun listAppendData(
        dynamicData: OrgRecommendRespVO,
        commentData: HomeDynamicItemData.RecordVOS?,
        isShowFollowState: Boolean
    ): HomeInfoFlowBean {
        //评论数据
        val commentList: MutableList<HomeInfoFlowBean.CommentListData> = mutableListOf()
        // When commentData is null, commentList stays empty, reviews becomes 0, and isLike,
        // likeTotal and commentList keep the bean's defaults.
        if (commentData != null) {
            commentData.reviewRecordVOS?.forEach {
                commentList.add(HomeInfoFlowBean.CommentListData(it.uidName, it.content))
            }
        }
        // The name field falls back to nameFull when nameShort is null or empty. The type goes
        // through changeInfoFlowType.
        val infoFlowData = HomeInfoFlowBean(
            changeInfoFlowType(dynamicData.type),
            summary = dynamicData.abstracts,
            content = dynamicData.content,
            logo = dynamicData.logo,
            name = if (TextUtils.isEmpty(dynamicData.nameShort)) dynamicData.nameFull else dynamicData.nameShort,
            time = dynamicData.createTime,
            code = dynamicData.code,
            title = dynamicData.title,
            img = dynamicData.imageUrl,
            nid = dynamicData.newId,
            brokerId = dynamicData.brokerId,
            isFollow = dynamicData.isFollow,
            isShowFollowState = isShowFollowState,
            liveUrl = dynamicData.programUrl,
            liveStreamingStart=dynamicData.startTime,
            liveStreamingEnd=dynamicData.endTime,
            reviews = commentData?.commentTotal ?: 0,
            imgList = dynamicData.imageUrls,
        )

        //点赞了吗
        if (commentData != null) {
            // Only the exact string "0" means not liked; any other value, including null or "",
            // counts as liked.
            infoFlowData.isLike = if (commentData.whetherToLike == "0") false else true
            infoFlowData.likeTotal = commentData.likeTotal
            // Copied into a new ArrayList, so the bean does not share the local list.
            infoFlowData.commentList = ArrayList(commentList)
        }

        return infoFlowData
    }

    /**
     * 把热门数据转化为新闻列表数据
     */
    fun convertNewsBeanData(popularVOS: MutableList<HomeInstitutionNumberEntity.PopularVOS>): ArrayList<ResponseHomeNews.DataBean.NewsBean> {
        val newsBeanList = ArrayList<ResponseHomeNews.DataBean.NewsBean>()
        popularVOS.forEach {
            val item = ResponseHomeNews.DataBean.NewsBean()
            item.title = it.title
            // Non-numeric ids become "0" and numeric ones are normalized; for example, "abc" and
            // "" both give "0", and "007" gives "7".
            item.nid = (it.newId.toIntOrNull()?:0).toString()
            newsBeanList.add(item)
        }
        return newsBeanList
    }

    /** 转化为信息流数据 */
    fun convertJumpXETData(data: HomeMarqueeBean): HomeInfoFlowBean {
        // Only time, title and liveUrl are taken from the marquee item; every other bean field
        // keeps its default.
        val modelData = HomeInfoFlowBean(
            time = data.item.startTime,
            title = data.title,
            liveUrl = data.item.videoUrl,
        )

        return modelData
    }

}
