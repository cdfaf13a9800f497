/*
 * Implements the news-and-live router interface by forwarding each navigation call to a static
 * launcher on NewsDetailActivity, NewsTagListActivity, LiveXETWebViewActivity or LiveShareHelper.
 * It keeps no state, and each navigation method passes its arguments through unchanged.
 */
package com.ixnelia.newsandlive;

import android.content.Context;

import com.evdevan.comm.bean.OtherShareContentBean;
import com.evdevan.comm.moduleconfig.INewsAndLiveRouter;
import com.evdevan.comm.service.newsService.NewsInList;
import com.ixnelia.newsandlive.activity.NewsDetailActivity;
import com.ixnelia.newsandlive.activity.NewsTagListActivity;

import unnamed.LiveShareHelper;

public class NewsAndLiveRouter implements INewsAndLiveRouter {
    /**
     * Nothing to set up, since the router holds no fields.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * Two overloads: a NewsInList item goes to startNewsDetail, and a bare news id goes to
     * intentMe.
     */
    @Override
    public void NewsDetailActivityIntentMe(Context context, NewsInList newsdata) {
        NewsDetailActivity.startNewsDetail(context, newsdata);
    }

    @Override
    public void NewsDetailActivityIntentMe(Context context, String newsId) {
        NewsDetailActivity.intentMe(context, newsId);
    }

    /**
     * With a type the four-argument launcher is used; the overload below without one uses the
     * three-argument launcher.
     */
    @Override
    public void NewsTagListActivityIntentMe(Context context, String title, String stockId, int type) {
        NewsTagListActivity.intentMe(context, title, stockId, type);
    }

    @Override
    public void NewsTagListActivityIntentMe(Context context, String title, String stockId) {
        NewsTagListActivity.intentMe(context, title, stockId);
    }

    /**
     * Hands every argument to LiveShareHelper.shareLiveContent rather than starting an activity
     * from this class.
     */
    @Override
    public void gotoXETWebView(Context context, String fileInfoId, int type, String shareUrl, OtherShareContentBean bean) {
        LiveShareHelper.shareLiveContent(context, fileInfoId, type, shareUrl, bean);
    }

    @Override
    public void LiveXETWebViewActivityIntentMe(Context context, String url, String title) {
        LiveXETWebViewActivity.intentMe(context, url, title);
    }

    /**
     * The nine-argument overload uses launchWithBean, the six-argument one launchWebPage, and the
     * url-only and url-and-title ones intentMe; each passes its flags through as given.
     */
    @Override
    public void LiveXETWebViewActivityIntentMe(Context context, String url, String title,
                                               String name, boolean needShare, boolean needRefresh,
                                               boolean isAppShareUrl,boolean isHideRightIcon,
                                               OtherShareContentBean otherShareContentBean) {
        LiveXETWebViewActivity.launchWithBean(context,url, title, name, needShare, needRefresh, isAppShareUrl,isHideRightIcon, otherShareContentBean);
    }

    @Override
    public void LiveXETWebViewActivityIntentMe(Context context, String url, String title,
                                               boolean needShare,boolean needRefresh,
                                               boolean isAppShareUrl) {
        LiveXETWebViewActivity.launchWebPage(context,url,title,needShare,needRefresh,isAppShareUrl);
    }

    @Override
    public void LiveXETWebViewActivityIntentMe(Context context, String url) {
        LiveXETWebViewActivity.intentMe(context, url);
    }
}
