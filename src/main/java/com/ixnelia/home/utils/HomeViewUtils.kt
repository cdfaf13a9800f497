/*
 * Holds shared helpers for the home module: layout constants chosen by BaseConfig, user-avatar
 * loading, Glide options for news thumbnails, and navigation to broker, institution, news and
 * video pages. The navigation helpers either build an H5 URL with UrlBuilder and open it in the
 * web view through BaseRouteService, or fill a route bean from a HomeInfoFlowBean and hand it
 * over. The avatar loader reads and fills the bitmap cached on BaseApplication.userBitmap, so
 * later calls reuse it. The thumbnail RequestOptions are built once on the first call and kept in
 * the object.
 */
package com.ixnelia.home.utils

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.apkfuns.logutils.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.bean.OtherShareContentBean
import com.evdevan.comm.http.UrlBuilder
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.service.newsService.NewsInList
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.image.UserIconUtils
import com.evdevan.comm.utils.shareprefe.ServerManager
import com.velverio.market.util.getDp
import com.ixnelia.home.bean.HomeInfoFlowBean
import com.ixnelia.module_home.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object HomeViewUtils {
    /**
     * These values are fixed when the object is first used, based on BaseConfig.isIxneLia8().
     */
    val suggestPosition = if (BaseConfig.isIxneLia8()) 0 else 1 // 投资者推荐位显示位置
    val homeMaxShowNum = if (BaseConfig.isIxneLia8()) 7 else 9 // 首页最多显示的功能项个数
    var ITEM_CONTENT_TOP = 101 // 置顶
    var ITEM_CONTENT_CHATROOM = 102 // 直播间类新闻
    val homeMenuShowColum = if (BaseConfig.isIxneLia8()) 4 else 5

    // infoType 3、4、8 使用 newsId（机构号除外），其余使用 nid
    private fun getNewsId(m: HomeInfoFlowBean, isInstitutionNumber: Boolean): String {
        // For example, infoType 4 with isInstitutionNumber false returns newsId, and infoType 5
        // returns nid. When isInstitutionNumber is true, nid is used whatever the type.
        return if (isInstitutionNumber || !(m.infoType == 3 ||
                            m.infoType == 4 ||
                            m.infoType == 8)) {
            m.nid
        } else {
            m.newsId
        }
    }

    /**
     * 获取用户头像
     */
    fun getUserIcon(fragment: Fragment, iv: ImageView, isHomeSmallIcon: Boolean) {
        try {
            // requireContext throws if the fragment is not attached. The catch below then swallows
            // it, and the view is left unchanged.
            val context = fragment.requireContext()
            var defaultUserIcon: Int
            if (isHomeSmallIcon) {
                defaultUserIcon = UserIconUtils.getDefUserIconIsHomeSmallIcon()
            } else {
                defaultUserIcon = UserIconUtils.getDefUserIcon()
            }
            if (AccountUtils.isLogin(context)) {
                val requestOptions = RequestOptions.circleCropTransform()
                        .error(defaultUserIcon)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                // The coroutine is tied to the fragment's lifecycle, so the load is dropped if the
                // fragment is destroyed first.
                fragment.lifecycleScope.launch {
                    var userBmap = withContext(Dispatchers.IO) {
                        // The bitmap is read once on the IO dispatcher and stored on
                        // BaseApplication, so every later call reuses it. If the read yields null,
                        // the next call tries again, and the error drawable set above covers the
                        // failed load.
                        if (BaseApplication.userBitmap == null) {
                            BaseApplication.userBitmap = UserIconUtils.getUserBitmap(context)
                        }
                        BaseApplication.userBitmap
                    }
                    // This runs back on the main dispatcher, which is where Glide's into() must be
                    // called.
                    Glide.with(context).load(userBmap).apply(requestOptions).into(iv)
                }
            } else {
                Glide.with(iv).load(defaultUserIcon).into(iv)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 跳转经纪人主页
     */
    fun gotoBrokerMainPage(context: Context, brokerCode: String, brokerId: String, isYanbao: Boolean = false) {
        // activeIndex is 4 when isYanbao is true and 0 otherwise. For example, code "A1" and
        // brokerId "9" give activeIndex=0&code=A1&brokerId=9. This page uses finalCouldH5Server,
        // while the detail pages below use couldH5Server.
        var url = UrlBuilder().setHost(ServerManager.getInstance().finalCouldH5Server)
                .setPath("yellowPages/?activeIndex=${if (isYanbao) 4 else 0}&code=$brokerCode&brokerId=$brokerId")

        // theme=dark is added only while the night skin is active.
        if (BaseConfig.IS_NIGHT_SKIN) {
            url.append("theme", "dark")
        }
        // Of these URL builders, only the broker main page adds hideNavBar.
        url.append("hideNavBar", "1")
        BaseRouteService.WebViewActivityIntentMe(context, url.build())
    }

    /**
     * 跳转机构主页
     */
    fun gotoEnterpriseMainPage(enterpriseCode: String) {
        // The second argument is passed as an empty string.
        BaseRouteConfig.gotoWebEnterprisePage(enterpriseCode, "")
    }

    /**
     * 经纪人活动详情
     */
    fun gotoBrokerDetailPage(context: Context, activeId: String, brokerId: String) {
        // This overload takes an activity id plus a broker id. The two-argument one below takes a
        // report id.
        var url = UrlBuilder()
                .setHost(ServerManager.getInstance().couldH5Server)
                .setPath("yellowPages/activeDetail?activeId=${activeId}&brokerId=${brokerId}&QFLL=true")

        if (BaseConfig.IS_NIGHT_SKIN) {
            url.append("theme", "dark")
        }
        var urlString = url.build()

        LogUtils.d(urlString)

        BaseRouteService.WebViewActivityIntentMe(context, urlString)
    }

    /**
     * 经纪人报告详情
     */
    fun gotoBrokerDetailPage(context: Context, reportId: String) {
        var url = UrlBuilder()
                .setHost(ServerManager.getInstance().couldH5Server)
                .setPath("yellowPages/reportDetail?reportId=${reportId}&QFLL=true")

        if (BaseConfig.IS_NIGHT_SKIN) {
            url.append("theme", "dark")
        }
        var urlString = url.build()
        LogUtils.d(urlString)

        BaseRouteService.WebViewActivityIntentMe(context, urlString)
    }

    /**
     * 新闻详情
     */
    fun gotoEnterpriseDetailPage(context: Context, infoFlowBean: HomeInfoFlowBean) {
        // Delegates with isInstitutionNumber set to true.
        gotoNewsDetailPage(context, infoFlowBean, true)
    }

    /**
     * 新闻详情
     */
    fun gotoNewsDetailPage(context: Context, model: HomeInfoFlowBean, isInstitutionNumber: Boolean = false) {
        val newsInList = NewsInList()
        // The flag depends only on infoType. The id choice below also depends on
        // isInstitutionNumber.
        newsInList.isEnterOrg = HomeInfoFlowBean.isNeedEnterOrgParam(model.infoType)
        newsInList.m_nid = getNewsId(model, isInstitutionNumber)
        newsInList.m_time = model.time
        newsInList.m_title = model.title
        newsInList.brokerId = model.brokerId
        BaseRouteService.NewsDetailActivityIntentMe(context, newsInList)
    }

    fun gotoVideoDetailPage(context: Context, infoFlowBean: HomeInfoFlowBean) {
        // liveUrl is both the page that opens and the link in the share content, and the title and
        // summary come from the same bean.
        val shareInfo = OtherShareContentBean(infoFlowBean.img, "", 0, infoFlowBean.title, infoFlowBean.time, infoFlowBean.liveUrl, infoFlowBean.summary, false)

        BaseRouteService.gotoXETWebView(context, infoFlowBean.liveUrl, 0, infoFlowBean.title, shareInfo)
    }

    private lateinit var requestOptions: RequestOptions
    /**
     * The options are built only on the first call. The night-skin and isIxneLia8 values read then
     * stay for every later call.
     */
    fun getGlideRequestOptions(): RequestOptions {
        if (!::requestOptions.isInitialized) {
            // 设置圆角
            requestOptions = RequestOptions
                    .bitmapTransform(RoundedCorners(getDp(5)))
                    .dontAnimate()
                    .override(getDp(100), getDp(75))
            if (BaseConfig.isIxneLia8()) {
                val imgId = if (BaseConfig.IS_NIGHT_SKIN) {
                    R.drawable.icon_home_news_default_night_tg8
                } else {
                    R.drawable.icon_home_news_default_tg8
                }
                // The same drawable serves as both the error and the placeholder image, and only
                // when isIxneLia8 is true. Reassigning keeps the instance returned by each call.
                requestOptions = requestOptions.error(imgId)
                requestOptions = requestOptions.placeholder(imgId)
            }
        }
        return requestOptions
    }
}
