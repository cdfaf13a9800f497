/*
 * Fills a banner widget with advertisement images, routes taps to BaseRouteService.adClickToPage,
 * and fetches ad lists and UI configuration from the host given by ServerManager.getJYBServer. The
 * three banner helpers follow one pattern. Each collects every DataBean's resource URL in order,
 * configures the banner with that list and an image loader, then attaches a listener whose tap
 * position indexes back into the same DataBean list. When there is exactly one ad, a single-banner
 * listener is used that always reads element 0. The request methods build a URL with UrlBuilder
 * and hand it to OkGo, delivering results to the caller's callback. Instances come from a lazily
 * created singleton.
 */
package com.evdevan.comm.service;

import android.content.Context;
import android.view.View;

import com.banner.Banner;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.base.BaseService;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.service.response.ResponseAdlist;
import com.evdevan.comm.service.response.ResponseBrokerAshInfo;
import com.evdevan.comm.service.response.ResponseScreenShare;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoaderBinder;
import unnamed.GlideImageLoader;
import unnamed.OnBannerClickListener;
import unnamed.OnSingleBannerClickListener;

/**
 * The banner helpers are static and need no instance. Only the request methods use mServerM and so
 * require getInstance.
 */
public class AdService extends BaseService {
    /**
     * The field is volatile so that the double-checked locking in getInstance does not expose a
     * partly constructed instance to another thread.
     */
    private static volatile AdService singleton = null;

    /**
     * It is captured once when the singleton is built, and each request method reads its host from
     * it on every call.
     */
    public ServerManager mServerM = ServerManager.getInstance();

    /**
     * A null or empty dataBeen leaves list_path empty, and the banner is then not touched at all
     * by this method.
     */
    public static void setCustomADView(Context mContext, Banner mADBanner, final List<ResponseAdlist.DataBean> dataBeen) {
        final List<String> list_path = new ArrayList<>();
        if (dataBeen != null && !dataBeen.isEmpty()) {
            for (int i = 0; i < dataBeen.size(); i++) {
                // list_path keeps the same order and size as dataBeen, which is what lets a tap
                // position be used directly as a dataBeen index.
                list_path.add(dataBeen.get(i).getResourceurl());
            }
        }
        if (!list_path.isEmpty()) {
            mADBanner.q((int) DensityUtil.dp2px(mContext, 70.0f))
                    .z((int) DensityUtil.dp2px(mContext, 25.0f))
                    .w(3)
                    .u(list_path)
                    .t(new GlideImageLoader());

            // With two or more ads, the tapped position selects the ad, so a tap at position 2
            // opens dataBeen.get(2). With a single ad, the other listener type is installed
            // instead.
            if (list_path.size() > 1) {
                mADBanner.y(new OnBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        ResponseAdlist.DataBean dataBean = dataBeen.get(position);
                        BaseRouteService.adClickToPage(mContext, dataBean.getResourcetype(), dataBean.getUrl(), dataBean.getTitle(), dataBean.BrowserWay);
                    }
                });
            } else {
                mADBanner.x(new OnSingleBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Only one ad exists on this branch, so index 0 is read whatever position
                        // is reported.
                        ResponseAdlist.DataBean dataBean = dataBeen.get(0);
                        BaseRouteService.adClickToPage(mContext, dataBean.getResourcetype(), dataBean.getUrl(), dataBean.getTitle(), dataBean.BrowserWay);
                    }
                });
            }
            mADBanner.B();
        }
    }

    /**
     * It follows the same flow as setCustomADView, but skips the two dp-based sizing calls and
     * uses ImageLoaderBinder in place of GlideImageLoader.
     */
    public static void setCustomADViewForTrade(Context mContext, Banner mADBanner, final List<ResponseAdlist.DataBean> dataBeen) {
        final List<String> list_path = new ArrayList<>();
        if (dataBeen != null && !dataBeen.isEmpty()) {
            for (int i = 0; i < dataBeen.size(); i++) {
                list_path.add(dataBeen.get(i).getResourceurl());
            }
        }
        if (!list_path.isEmpty()) {
            mADBanner.w(3)
                    .u(list_path)
                    .t(new ImageLoaderBinder());

            if (list_path.size() > 1) {
                mADBanner.y(new OnBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        ResponseAdlist.DataBean dataBean = dataBeen.get(position);
                        BaseRouteService.adClickToPage(mContext, dataBean.getResourcetype(), dataBean.getUrl(), dataBean.getTitle(), dataBean.BrowserWay);
                    }
                });
            } else {
                mADBanner.x(new OnSingleBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        ResponseAdlist.DataBean dataBean = dataBeen.get(0);
                        BaseRouteService.adClickToPage(mContext, dataBean.getResourcetype(), dataBean.getUrl(), dataBean.getTitle(), dataBean.BrowserWay);
                    }
                });
            }
            mADBanner.B();
        }
    }

    /**
     * It delegates with replaceDrawable set to 0, which bannerStart treats as no placeholder.
     */
    public static void setADView(Context mContext, View rl_ad, Banner mADBanner, final List<ResponseAdlist.DataBean> dataBeen) {
        bannerStart(mContext, rl_ad, mADBanner, dataBeen, 0);
    }

    public static void setADView(Context mContext, View rl_ad, Banner mADBanner, final List<ResponseAdlist.DataBean> dataBeen, int replaceDrawable) {
        bannerStart(mContext,rl_ad,mADBanner,dataBeen,replaceDrawable);
    }

    /**
     * Unlike the two custom helpers, this one also toggles the container rl_ad. It sets it VISIBLE
     * when at least one image URL exists and GONE otherwise, so a null or empty list hides the ad
     * area.
     */
    public static void bannerStart(Context mContext, View rl_ad, Banner mADBanner, final List<ResponseAdlist.DataBean> dataBeen,int replaceDrawable){
        final List<String> list_path = new ArrayList<>();
        if (dataBeen != null && !dataBeen.isEmpty()) {
            for (int i = 0; i < dataBeen.size(); i++) {
                list_path.add(dataBeen.get(i).getResourceurl());
            }
        }
        if (!list_path.isEmpty()) {
            rl_ad.setVisibility(View.VISIBLE);
            GlideImageLoader glideImageLoader = new GlideImageLoader();
            // Zero means no placeholder was given, so the loader keeps its own default.
            if (replaceDrawable!=0){
                glideImageLoader.setPlaceholder(replaceDrawable);
            }
            mADBanner.u(list_path)
                    .t(glideImageLoader).B();

            if (list_path.size() > 1) {
                mADBanner.y(new OnBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        ResponseAdlist.DataBean dataBean = dataBeen.get(position);
                        BaseRouteService.adClickToPage(mContext, dataBean.getResourcetype(), dataBean.getUrl(), dataBean.getTitle(), dataBean.BrowserWay);
                    }
                });
            } else {
                mADBanner.x(new OnSingleBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        ResponseAdlist.DataBean dataBean = dataBeen.get(0);
                        BaseRouteService.adClickToPage(mContext, dataBean.getResourcetype(), dataBean.getUrl(), dataBean.getTitle(), dataBean.BrowserWay);
                    }
                });
            }
            mADBanner.B();
        } else {
            rl_ad.setVisibility(View.GONE);
        }
    }

    /**
     * 查询灰色设置接口
     */

    public void GetUiGraySetting(BaseCacheCallBack<ResponseBrokerAshInfo> listener) {
        // Only the common RequestSmart parameters are sent, and no cache mode is set here, unlike
        // the ad list query.
        OkGo.<ResponseBrokerAshInfo>get(new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .append(JybApiUtils.getRequestSmart())
                .setPath("/jybapp/Config/GetUiGraySetting").build())
                .execute(listener);
    }

    /**
     * 查询安卓在线管理配置
     *
     * @param mOrg
     * @param listener
     */
    public void getScreenShare(String mOrg, final BaseCacheCallBack<ResponseScreenShare> listener) {
        // org is appended as an extra query parameter alongside the common RequestSmart ones.
        String url = new UrlBuilder().setHost(mServerM.getJYBServer())
                .append(JybApiUtils.getRequestSmart()).append("org", mOrg).setPath("/jybapp/Config/AndroidOnlineMangement").build();
        OkGo.<ResponseScreenShare>get(url).execute(listener);
    }

    /**
     * 查询广告列表接口
     *
     * @param mContext
     * @param mRequestSmart
     * @param mParH
     * @param advertisementgroup
     * @param listener
     */
    public void queryAdvertisementListWithCache(Context mContext, RequestSmart mRequestSmart, final int mParH, String advertisementgroup, AbsCallback<ResponseAdlist> listener) {
        // The host, path and the caller's RequestSmart make up the URL, which also forms the first
        // half of the cache key below.
        String mUrl = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/ConfigService/QueryAdvertisementList")
                .append(mRequestSmart).build();
        // The width comes from the current screen through DensityUtil, so the same group and
        // height can produce different request bodies, and therefore different cache keys, on
        // different devices.
        RequestAdList mRequestAdList = new RequestAdList(mParH, DensityUtil.getADWidthByScreen(mContext), advertisementgroup, "");
        // The body is the request bean serialized to JSON, and the cache key joins the URL with
        // the bean's string form. FIRST_CACHE_THEN_REQUEST delivers any cached copy before the
        // network result, so the listener may be called twice. The cache time is 1000 * 60 * 60
        // ms, which is 3,600,000 ms or one hour.
        OkGo.<ResponseAdlist>post(mUrl)
                .upJson(beanToJson(mRequestAdList))
                .cacheKey(mUrl + mRequestAdList.toString())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheTime(1000 * 60 * 60)
                .execute(listener);
    }

    /**
     * The constructor is private so that getInstance is the only way to obtain an instance.
     */
    private AdService() {
    }

    /**
     * Double-checked locking: the unsynchronized first test skips the lock once the instance
     * exists. The second test inside the lock stops two threads that both saw null from each
     * creating one.
     */
    public static AdService getInstance(){
        if (singleton == null) {
            synchronized (AdService.class) {
                if (singleton == null) {
                    singleton = new AdService();
                }
            }
        }

        return singleton;
    }


}
