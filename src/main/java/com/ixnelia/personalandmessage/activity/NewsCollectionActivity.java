/*
 * Shows the user's favorited news in a pull-to-refresh list. When the user is logged in the list
 * comes from the server; otherwise it comes from a locally stored map. Both loaders replace
 * `collectionList` and post a message to `handler`, which picks the empty-view text and image,
 * pushes the list to the adapter and ends the refresh. A long press records the row and shows a
 * delete popup. Deleting either edits the local map and list directly, or asks the server and
 * drops the row once the server succeeds.
 */
package com.ixnelia.personalandmessage.activity;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.personalandmessage.R;
import com.evdevan.comm.http.BaseResponseBean;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.account.FavoriteNews;
import com.evdevan.comm.service.account.ResponseFavoriteNews;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.newsService.NewsInList;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.ACache;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.news.NewsLogic;
import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.FavoriteNewsAdapter;

public class NewsCollectionActivity extends BasePersonalActivity implements View.OnClickListener, AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener {
    public PullToRefreshListView listView;
    public FavoriteNewsAdapter adapter;
    /**
     * Shared by every loader, click handler and the handler. Loaders replace or refill it, so
     * always read it at use time rather than keeping a reference.
     */
    public ArrayList collectionList;
    /**
     * Local favorites keyed by news id (`m_nid`), holding `NewsInList` values. It is only set by
     * `loadLocalCollections` and is edited when a logged-out user deletes a row.
     */
    public LinkedHashMap collectedMap;
    public ImageView blankImage;
    public ImageView failImage;
    public TextView contentText;
    public LayoutInflater inflater;
    public TextView deleteButton;
    public PopupWindow popupWindow;
    /**
     * Stays -1 until the first long press. Delete acts only when it is 0 or more, and it is never
     * reset after a deletion.
     */
    public int selectedPosition = -1;
    public View blankView;
    public RelativeLayout contentLayout;
    public RelativeLayout titleBar;
    public TextView statusBarView;
    public ImageButton titleLeftButton;
    /**
     * Message 0 shows the "no collections" blank state and message 1 shows the network-error
     * state. Both also refresh the adapter and stop the pull-to-refresh spinner. The texts only
     * appear when the adapter is empty, because `blankView` is the list's empty view.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    blankImage.setVisibility(View.VISIBLE);
                    failImage.setVisibility(View.GONE);
                    contentText.setVisibility(View.VISIBLE);
                    contentText.setText(context.getResources().getString(R.string.you_do_not_collect_news));

                    adapter.setItems(collectionList);
                    listView.onRefreshComplete();
                    break;
                case 1:
                    blankImage.setVisibility(View.GONE);
                    failImage.setVisibility(View.VISIBLE);
                    contentText.setVisibility(View.VISIBLE);
                    contentText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR3);
                    adapter.setItems(collectionList);
                    listView.onRefreshComplete();
                    break;
            }
        }
    };

    private void initList() {
        collectionList = new ArrayList();
    }

    private void initListView() {
        adapter = new FavoriteNewsAdapter(this, collectionList);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshBase refreshView) {
                // Makes the same logged-in or local choice as `init`, so a pull reloads from the
                // same source that `onResume` used.
                if (!isLogin()) {
                    loadLocalCollections();
                    return;
                } else {
                    requestCollectionsFromServer();
                }
            }
        });
        // Left empty, so reaching the last row loads nothing more and there is no paging.
        listView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {

            }
        });
        listView.setEmptyView(blankView);
    }

    private void setListeners() {
        titleLeftButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        listView.getRefreshableView().setOnItemLongClickListener(this);
    }

    private void init() {
        if (!isLogin()) {
            loadLocalCollections();
        } else {
            requestCollectionsFromServer();
        }
    }

    private void initBlankView() {
        // The inflater is kept because `setViews` uses it later for the popup, so this method must
        // run before `setViews`.
        inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        blankView = inflater.inflate(R.layout.base_request_blank_layout,null);
        //空白界面 开始=开始
        blankImage = (ImageView) blankView.findViewById(R.id.iv_blank);
        failImage = (ImageView) blankView.findViewById(R.id.iv_fail);
        contentText = (TextView) blankView.findViewById(R.id.tv_content);
        // All three stay hidden until a handler message decides which state to show.
        blankImage.setVisibility(View.GONE);
        failImage.setVisibility(View.GONE);
        contentText.setVisibility(View.GONE);
        ChangeSkinUtils.getInstance().changeBlankViewSkin(blankImage, failImage, contentText);
        //空白界面 结束=结束
    }

    private void setViews() {
        contentLayout = (RelativeLayout) findViewById(R.id.rl_content);
        titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        statusBarView = (TextView) findViewById(R.id.tv_status_bar);
        // With a translucent status bar the spacer view takes the status bar's height; otherwise
        // it is removed.
        if (mTranslucent)
            statusBarView.getLayoutParams().height = getStatusBarHeight();
        else
            statusBarView.setVisibility(View.GONE);
        titleLeftButton = (ImageButton) findViewById(R.id.ib_title_left);
        listView = (PullToRefreshListView) findViewById(R.id.rtfl_lv);
        //弹出框
        View popView = inflater.inflate(R.layout.personal_collection_pop, null);
        deleteButton = (TextView) popView.findViewById(R.id.personal_collection_del);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // Giving the popup a background lets the outside-touch setting actually dismiss it on
        // older platform versions.
        popupWindow.setBackgroundDrawable(new PaintDrawable(0));
        popupWindow.setAnimationStyle(R.style.popwin_inandout_anim_style);
        deleteButton.setOnClickListener(this);
        // Needs `listView` from above and `collectionList` from `initList`, which `onCreate` runs
        // before this method.
        initListView();
    }

    private void changeViewSkin() {
        ChangeSkinUtils.getInstance().setBaseBackgroudColor_0f131d(contentLayout,BaseConfig.IS_NIGHT_SKIN);
    }

    /**
     * 删除收藏
     */
    private void deleteCollectionOnServer() {
        RequestSmart request = putSession(new RequestSmart());
        final FavoriteNews deletedNews = (FavoriteNews) collectionList.get(selectedPosition);
        // Sends the selected news id. On failure the server's message is toasted and the list is
        // left unchanged.
        NewsLogic.getInstance(this).saveCollectsId2Server(request, deletedNews.m_nid, 1, new BaseCallBack<BaseResponseBean>() {
            @Override
            public void onFailure(int errcode, String errmsg, String errbody) {
                JToast.toastCenter(NewsCollectionActivity.this, errmsg);
            }

            @Override
            public void onSuccess(BaseResponseBean bean) {
                // The row removed is the entry that was selected when the request was sent.
                collectionList.remove(deletedNews);
                adapter.setItems(collectionList);
                JToast.toastCenter(NewsCollectionActivity.this,LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NOT_COLLECT);
            }
        });
    }

    /**
     * First refills the list from the local map and posts 0. Then, if an object is cached under
     * the key, it replaces the list and posts 0 again. The server-failure path calls this and then
     * posts 1, so the error state is what finally shows.
     */
    private void loadFromCache() {
        loadLocalCollections();
        Object object = ACache.get(this).getAsObject("beanNewsAlertArrayList");
        if (object != null) {
            collectionList = (ArrayList) object;
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_title_left) {
            finish();
        } else if (id == R.id.personal_collection_del) {
            // The popup is closed before anything else, so it goes away even when no row is
            // selected.
            popupWindow.dismiss();
            if (selectedPosition >= 0) {
                // Logged out: the map entry is removed by the row's `m_nid` and saved under the
                // user id before the row leaves the list. Removing the list row first would make
                // `get(selectedPosition)` read the next item.
                if(!isLogin()){
                    if (collectedMap != null && collectedMap.size() > 0){
                        collectedMap.remove(((FavoriteNews) collectionList.get(selectedPosition)).m_nid);
                        NewsLogic.getInstance(this).saveNewsCollected(mUserContext.getUid(), collectedMap);
                    }
                    collectionList.remove(selectedPosition);
                    adapter.setItems(collectionList);
                    return;
                }
                // Logged in: the row stays until the server confirms the delete.
                deleteCollectionOnServer();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_newsalert);
        // The blank view must come first because it creates the inflater that `setViews` needs,
        // and `initList` must precede `setViews` for the adapter.
        initBlankView();
        setTitleBackPress();
        setTopTitle(getResources().getString(R.string.my_collections));
        setStatusBarTheme();
        initList();
        setViews();
        changeViewSkin();
        setListeners();
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Uses the row id rather than `position`, which can count header rows of the
        // pull-to-refresh list. This relies on the adapter's id equalling the index into
        // `collectionList`.
        FavoriteNews favoriteNews = (FavoriteNews) collectionList.get((int) id);
        NewsInList newsInList = new NewsInList();
        newsInList.m_nid = favoriteNews.m_nid;
        newsInList.m_time = favoriteNews.m_time;
        newsInList.m_title = favoriteNews.m_title;
        BaseRouteService.NewsDetailActivityIntentMe(this, newsInList);
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        int height = view.getHeight();
        // The popup is dropped relative to the row's bottom edge. For example, with a 100 px row
        // the offset is -160, which puts the popup 60 px above the row's top.
        popupWindow.showAsDropDown(view, 0, (int) (-1.6 * height));
        selectedPosition = (int) id;
        // Returning true consumes the press, so `onItemClick` does not also open the article.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list reflects deletions or additions made in other
        // screens.
        init();
    }

    public final void requestCollectionsFromServer() {
        RequestSmart request = putSession(new RequestSmart());
        mPersonalLogic.queryFavoriteNews(request, new SuccessCallBack() {
            @Override
            public void success(Response responseBean) {
                ResponseFavoriteNews responseFavoriteNews = (ResponseFavoriteNews) responseBean;
                // The list now points at the response's own list, and later local reloads clear it
                // in place.
                collectionList = responseFavoriteNews.m_news;
                handler.sendEmptyMessage(0);
            }
        }, new FailedCallBack() {
            @Override
            public void failed(Response responseBean) {
                // When the session is invalid the helper handles it and returns true, and nothing
                // else happens here. Otherwise the error is toasted and the cache fallback runs.
                boolean go2login = handleInValidSessionError(responseBean.m_result);
                if (!go2login) {
                    JToast.toast(NewsCollectionActivity.this, responseBean.m_msg);
                    loadFromCache();
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }

    public final void loadLocalCollections() {
        try {
            // Clearing in place, instead of making a new list, keeps the adapter's existing
            // reference valid.
            collectionList.clear();
            collectedMap = NewsLogic.getInstance(this).getNewsCollected();
            if (collectedMap != null) {
                Iterator iterator = collectedMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    NewsInList news = (NewsInList) entry.getValue();
                    FavoriteNews favoriteNews = new FavoriteNews();
                    favoriteNews.m_title = news.m_title;
                    favoriteNews.m_time = news.m_time;
                    favoriteNews.m_source = news.m_source;
                    favoriteNews.m_nid = news.m_nid;
                    collectionList.add(favoriteNews);
                }
                // Map iteration gives oldest insertions first. Reversing puts the most recently
                // stored entry at the top, so entries stored A, B, C show as C, B, A.
                Collections.reverse(collectionList);
                handler.sendEmptyMessage(0);
            }else{
                handler.sendEmptyMessage(0);
            }
        } catch (Exception ex) {
            // Any failure while rebuilding still posts 0, so the spinner stops and whatever rows
            // were added before the error are shown.
            handler.sendEmptyMessage(0);
        }
    }
}
