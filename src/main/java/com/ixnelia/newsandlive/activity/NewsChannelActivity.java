/*
 * Lets the user edit their news channel list. One grid shows subscribed channels and a second
 * shows recommended hot channels; tapping an item in either grid moves it to the other with a
 * flying snapshot animation. onCreate reads the highlighted position, binds the views, applies the
 * skin and loads the stored user list; a subscription query then triggers a hot-channel request
 * whose result fills the lower grid. On each tap the item is added to the target adapter at once
 * and hidden in the source; a bitmap copy is animated across a temporary overlay, and the hidden
 * source item is removed when the animation ends. Leaving by back or the channel text saves both
 * lists and posts a SortChannelEvent, while the close button finishes without saving.
 */
package com.ixnelia.newsandlive.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.base.BaseActivity;
import com.evdevan.comm.bean.SortChannelEvent;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.newsService.ChannelInList;
import com.evdevan.comm.service.newsService.RequestHotChannels;
import com.evdevan.comm.service.newsService.RequestSubscripedChannels;
import com.evdevan.comm.service.newsService.ResponseSubscripedChannels;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.LogUtil;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.news.NewsLogic;
import com.velverio.market.service.market.response.ResponseMyHotChannels;
import com.ixnelia.module_newsandlive.R;
import com.ixnelia.newsandlive.view.DragGridView;
import com.ixnelia.newsandlive.view.OtherGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import unnamed.MarketTabConfig;
import unnamed.OtherChannelAdapter;
import unnamed.NewsChannelAdapter;
import unnamed.NewsRequestService;

public class NewsChannelActivity extends MarketBaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    public TextView channelEditText;
    public DragGridView userGridView;
    public OtherGridView otherGridView;

    public NewsChannelAdapter userAdapter;
    public OtherChannelAdapter otherAdapter;

    public NewsLogic newsLogic;

    /**
     * Index read from the SELECTED_POSITION extra, 0 when absent; it sets the highlighted item in
     * the user grid and is sent back in the SortChannelEvent on exit.
     */
    public int selectedPosition;

    public RelativeLayout changeChannelBar;
    public ScrollView channelScrollView;

    /**
     * Channel list taken from newsLogic in loadChannels; it is handed to userAdapter, used to
     * build the hot-channel filter, and persisted on exit.
     */
    public ArrayList userChannels;
    /**
     * Stays null until a hot-channel response with at least one item arrives, and is saved as it
     * stands on exit.
     */
    public ArrayList hotChannels;

    /**
     * True from the moment a move is accepted until its animation ends or its posted runnable
     * fails; onItemClick returns early while it is set.
     */
    public boolean isAnimating=false;
    /**
     * Set once a move animation has been started.
     */
    public boolean isItemMoved=false;

    public RelativeLayout titleBackground;//标题区域
    public ImageView closeButton;//关闭按钮
    public View dividerLine;//分割线
    public TextView contentTitleText;//内容区域标题
    public TextView myCategoryText,moreCategoryText;//新闻分类文字
    public RelativeLayout backgroundLayer;

    /**
     * Starts this screen for a result with the given position as the SELECTED_POSITION extra,
     * using the up_in and down_out transition.
     */
    public static void launch(BaseActivity baseActivity,int selectedPosition){
        Intent intent = new Intent(baseActivity, NewsChannelActivity.class);
        intent.putExtra("SELECTED_POSITION",selectedPosition);
        if(!Objects.nonNull(baseActivity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        baseActivity.startActivityForResult(intent,1378);
        baseActivity.overridePendingTransition(R.anim.up_in,R.anim.down_out);
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Routes the system back action to handleBackPressed, so going back saves the edited lists
        // instead of only finishing.
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        });
        setContentView(R.layout.news_channel_activity);
        AnalyticSDKUtils.getInstance().traceEvent("clicknews_list","clickWhich","展开");
        IBarUtil.changeFullTransparentStatusBar(this);
        // Order matters: the position is read before loadChannels uses it as the highlight, and
        // views are bound in initView before changeViewSkin and loadChannels touch them.
        readSelectedPosition();
        initView();
        changeViewSkin();
        // newsLogic is set here, before loadChannels, which depends on it.
        newsLogic = NewsLogic.getInstance(this);
        loadChannels();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are set again on every resume; each setter replaces the previous listener, so
        // repeated calls do not stack handlers.
        setListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The title background follows MarketTabConfig.isNightSkin, while every other view here
     * follows BaseConfig.IS_NIGHT_SKIN.
     */
    private void changeViewSkin(){//换肤
        if(MarketTabConfig.isNightSkin) {
             titleBackground.setBackgroundResource(R.drawable.news_channel_title_night);
        }else {
             titleBackground.setBackgroundResource(R.drawable.news_channel_title);
        }
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(changeChannelBar,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(channelScrollView,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(backgroundLayer,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(myCategoryText,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(moreCategoryText,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(contentTitleText,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor(dividerLine,BaseConfig.IS_NIGHT_SKIN);
    }

    private void initView() {

        userGridView = (DragGridView) findViewById(R.id.news_userGridView);
        otherGridView = (OtherGridView) findViewById(R.id.news_otherGridView);
        changeChannelBar = (RelativeLayout)findViewById(R.id.change_channer_bar);
        backgroundLayer = (RelativeLayout)findViewById(R.id.rl_bg_layer);
        titleBackground = (RelativeLayout)findViewById(R.id.rl_content_title_bg);
        channelScrollView = (ScrollView)findViewById(R.id.channer_scroll_view);
        myCategoryText = findViewById(R.id.my_category_text);
        moreCategoryText = findViewById(R.id.more_category_text);
        closeButton = (ImageView)findViewById(R.id.iv_close);
        dividerLine = findViewById(R.id.view_line);
        channelEditText = (TextView) findViewById(R.id.tv_news_channel);
        contentTitleText = (TextView)findViewById(R.id.tv_content_title);

        // The other grid is bound to an empty list first, so it can render before hot channels
        // arrive; refreshHotChannels later replaces its list.
        otherAdapter = new OtherChannelAdapter(this, new ArrayList<ChannelInList>());
        otherGridView.setAdapter(otherAdapter);
    }

    private void setListener() {
        otherGridView.setOnItemClickListener(this);
        userGridView.setOnItemClickListener(this);
        channelEditText.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    private void handleBackPressed() {
        exitActivity();
    }

    public final void exitActivity() {
        saveChannelsAndExit(selectedPosition);
    }

    /**
     * Both lists are persisted through newsLogic before the event is posted and the screen
     * finishes, so receivers of SortChannelEvent see the saved state along with the current user
     * list and position.
     */
    public final void saveChannelsAndExit(int selectedPosition) {
        newsLogic.saveChannelCollectedChanged1(userChannels);
        newsLogic.saveHotChannels2Local(hotChannels);

        EventBus.getDefault().post(new SortChannelEvent(selectedPosition, userChannels));

        finish();
        // No enter animation and up_out as the exit animation, matching the slide-up entry used in
        // launch.
        overridePendingTransition(0, R.anim.up_out);
    }

    public final void readSelectedPosition() {
        Intent intent = getIntent();
        selectedPosition = intent.getIntExtra("SELECTED_POSITION", 0);
    }

    /**
     * This runs once from onCreate, so the user grid is built from the stored list. Hot
     * channels load asynchronously and update the other grid later.
     */
    public final void loadChannels() {
        userChannels = newsLogic.getChannelCollectedChangedArrayList();
        // The callback of this request reads userChannels, so the field is assigned on the line
        // above first.
        fetchSubscribedChannels();

        userAdapter = new NewsChannelAdapter(this, userChannels);
        userAdapter.setHighlightPosition(selectedPosition);
        userGridView.setAdapter(userAdapter);

    }

    public final void fetchSubscribedChannels() {
        RequestSubscripedChannels requestSubscripedChannelsMarket = new RequestSubscripedChannels();
        // Adds the current session to the request before it is sent.
        JybApiUtils.putSession(context, requestSubscripedChannelsMarket);
        querySubscribedChannels(requestSubscripedChannelsMarket);
    }

    public final void querySubscribedChannels(RequestSubscripedChannels requestSubscripedChannels) {
        newsLogic.querySubscripeChannel(requestSubscripedChannels, new ReqCallBack() {
            @Override
            public void success(Response response) {
                onSubscribedChannelsLoaded((ResponseSubscripedChannels) response);
            }

            @Override
            public void fail(Response response) {

            }

            // The response body is not read; its arrival only triggers the hot-channel request
            // built from the current user list.
            public void onSubscribedChannelsLoaded(ResponseSubscripedChannels responseSubscripedChannels) {
                refreshHotChannels(userChannels);
            }
        });
    }

    public final void refreshHotChannels(ArrayList arrayList) {
        RequestHotChannels requestHotChannelsMarket = new RequestHotChannels();
        // The filter string is derived from the user list and passed both into this request object
        // and directly to loadHotChannels below.
        JybApiUtils.putSession(context, requestHotChannelsMarket).m_filter_channels = NewsLogic.getFilerReqHotChannelStr(arrayList);

        NewsRequestService.getInstance().loadHotChannels(AccountUtils.getRequestSmart(context), NewsLogic.getFilerReqHotChannelStr(arrayList), new BaseCacheCallBack<ResponseMyHotChannels>() {
            @Override
            public void onFinish(ResponseMyHotChannels responseMyHotChannels, boolean fromCache) {
                // Only a non-null, non-empty list replaces hotChannels and the other grid's data;
                // a null or empty response changes nothing and shows no message. fromCache is not
                // checked, so a cached result is applied the same way as a fresh one.
                if (responseMyHotChannels != null && responseMyHotChannels.getData() != null && responseMyHotChannels.getData().getList() != null && responseMyHotChannels.getData().getList().size() > 0) {
                    List<ResponseMyHotChannels.DataBean.ListBean> list = responseMyHotChannels.getData().getList();
                    ArrayList<ChannelInList> arrayList = new ArrayList<ChannelInList>();
                    for (int i = 0; i < list.size(); i++) {
                        ResponseMyHotChannels.DataBean.ListBean listBean = list.get(i);
                        // Each ListBean becomes a ChannelInList from its cid, title, img, type and
                        // keywords, with an empty string as the fourth argument.
                        arrayList.add(new ChannelInList(listBean.getCid(), listBean.getTitle(), listBean.getImg(), "", listBean.getType(), listBean.getKeywords()));
                    }
                    hotChannels = arrayList;
                    otherAdapter.setChannelList(arrayList);
                    responseMyHotChannels.getData().getList();
                }
            }

            @Override
            public void onFailure(String msg) {
                LogUtil.e("NewsChannelActivity", msg);
                // A failed request logs the message and shows a short toast; hotChannels keeps its
                // previous value.
                Toast.makeText(context, context.getResources().getString(R.string.base_no_hot_channel_recommond), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        // Clicks are ignored while a move animation is running. The flag is set when a
        // move is accepted and cleared in onAnimationEnd.
        if (isAnimating) {
            return;
        }
        try {
            int id2 = parent.getId();
            final int[] location;
            ChannelInList channelInList;
            final ImageView imageView;
            // Tap in the user grid: the item moves down to the other grid.
            if (id2 == R.id.news_userGridView) {
                final ChannelInList channelInList2 = ((NewsChannelAdapter) parent.getAdapter()).getItem(position);
                // Items whose m_type is 0 stay in the user grid, so tapping them does nothing.
                if (channelInList2.m_type == 0) {
                    return;
                }

                if (TextUtils.equals(AccountUtils.getBrokerKey(), "ptn") && ((NewsChannelAdapter) parent.getAdapter()).getItem(position).m_type == 0) {
                    return;
                }

                // The snapshot is taken before any adapter changes, so it shows the tapped item as
                // it looks now.
                imageView = createViewSnapshot(view);
                if (imageView == null) {
                    return;
                }

                TextView itemText = (TextView) view.findViewById(R.id.text_item);
                location = new int[2];
                itemText.getLocationInWindow(location);

                if (otherAdapter != null) {
                    // The item is appended to the target adapter with its last item hidden. The
                    // slot exists as the animation's destination but stays invisible until
                    // onAnimationEnd shows it.
                    otherAdapter.setShowLastItem(false);

                    otherAdapter.addItem(channelInList2);

                    if (userAdapter != null) {
                        isAnimating = true;
                        (new Handler()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    int[] location1 = new int[2];
                                    // The destination is the child at the grid's last visible
                                    // position; any exception here, such as a null child, clears
                                    // isAnimating so taps work again.
                                    otherGridView.getChildAt(otherGridView.getLastVisiblePosition()).getLocationInWindow(location1);
                                    animateItemMove(imageView, location, location1, channelInList2, userGridView);
                                    // Hides the tapped item in the source grid while its copy is
                                    // in flight; removeHiddenItem drops it when the animation
                                    // ends.
                                    userAdapter.setHiddenPosition(position);
                                    isItemMoved = true;
                                } catch (Exception e) {
                                    isAnimating = false;
                                }

                            }
                        }, 50L);
                    }
                }
            } else if (id2 == R.id.news_otherGridView) {
                if (userAdapter == null) {
                    return;
                }
                ArrayList<ChannelInList> itemsList = userAdapter.getItems();
                // With 50 or more channels already in the user grid, a tap shows the limit toast
                // and nothing moves; for example, 49 items allow one more add, and 50 do not.
                if (itemsList.size() > 49){
                    // 添加数量超过限制，给出提示
                    JToast.toast(NewsChannelActivity.this, context.getString(com.evdevan.comm.R.string.channel_add_limit_rules));
                    return;
                }
                imageView = createViewSnapshot(view);
                if (imageView == null) {
                    return;
                }
                TextView itemText = (TextView) view.findViewById(R.id.text_item);
                location = new int[2];
                itemText.getLocationInWindow(location);

                // Tap in the other grid: the item moves up into the user grid, with no m_type
                // check, and the steps mirror the branch above.
                channelInList = ((OtherChannelAdapter) parent.getAdapter()).getItem(position);
                userAdapter.setShowLastItem(false);
                userAdapter.addItem(channelInList);

                if (otherAdapter != null) {
                    isAnimating = true;
                    (new Handler()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                int[] targetLocation = new int[2];
                                userGridView.getChildAt(userGridView.getLastVisiblePosition()).getLocationInWindow(targetLocation);
                                animateItemMove(imageView, location, targetLocation, channelInList, otherGridView);
                                otherAdapter.setHiddenPosition(position);
                                isItemMoved = true;
                            } catch (Exception e) {
                                isAnimating = false;
                            }

                        }
                    }, 50L);
                }
            }
        } catch (Exception e) {
            // Failures during a tap, including a snapshot that cannot be created, end here without
            // starting a move.
            e.printStackTrace();
        }
    }

    /**
     * snapshot is the copy of the tapped item, location2 and location3 are the window positions of
     * the start and end item texts, and animatorTarget is the grid the item is leaving.
     */
    public final void animateItemMove(final View snapshot, int[] location2, int[] location3, final ChannelInList channelInList, final GridView animatorTarget) {
        final int[] location1 = new int[2];
        snapshot.getLocationInWindow(location1);
        final ViewGroup overlayLayer = createOverlayLayer();
        final View addedViewAt = addViewAt(overlayLayer, snapshot, location1);
        // TranslateAnimation takes its from/to pairs as pixel offsets from the copy's laid-out
        // position, so the copy travels from the start coordinates to the end coordinates in 300
        // ms.
        final Animation translateAnimation = new TranslateAnimation((float) location2[0], (float) location3[0], (float) location2[1], (float) location3[1]);
        translateAnimation.setDuration(300L);
        AnimationSet animationSet = new AnimationSet(true);
        // The copy does not stay at its end position, because it is removed in onAnimationEnd and
        // the real item appears in its place.
        animationSet.setFillAfter(false);
        animationSet.addAnimation(translateAnimation);
        addedViewAt.startAnimation(animationSet);
        // The listener is attached after startAnimation but before the next frame, when the
        // animation actually begins, so its callbacks still fire.
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isAnimating = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 移除之前的View
                overlayLayer.removeView(addedViewAt);
                ((ViewGroup) getWindow().getDecorView()).removeView(overlayLayer);
                // 添加到新的gridView
                if (animatorTarget instanceof DragGridView) {
                    otherAdapter.setShowLastItem(true);
                    otherAdapter.notifyDataSetChanged();
                    userAdapter.removeHiddenItem();
                } else {
                    userAdapter.setShowLastItem(true);
                    userAdapter.notifyDataSetChanged();
                    otherAdapter.removeHiddenItem();
                }
                isAnimating = false;
            }
        });
    }

    /**
     * Adds a full-size LinearLayout to the window's decor view so the flying copy is drawn above
     * all content; the caller removes it when the animation ends.
     */
    public final ViewGroup createOverlayLayer() {
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(layoutParams);
        decorView.addView(linearLayout);
        return linearLayout;
    }

    /**
     * The view is added first and then positioned by its left and top margins inside the
     * LinearLayout overlay.
     */
    public final View addViewAt(ViewGroup viewGroup, View view, int[] location) {
        int left = location[0];
        int top = location[1];
        viewGroup.addView(view);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = left;
        layoutParams.topMargin = top;
        view.setLayoutParams(layoutParams);
        return view;
    }

    public final ImageView createViewSnapshot(View view) {
        // Any stale drawing cache is discarded before a fresh one is built. createBitmap copies
        // the cache, so the snapshot stays valid after the cache is disabled. A null cache makes
        // createBitmap throw, and the exception reaches onItemClick's catch.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        ImageView snapshotView = new ImageView(this);
        snapshotView.setImageBitmap(bitmap);
        return snapshotView;
    }

    @Override
    public void onClick(View view) {
        // The channel text saves both lists and posts the event through exitActivity, while the
        // close button only finishes, leaving any moves unsaved.
        if (view == channelEditText) {
            exitActivity();
            finish();
            overridePendingTransition(0, R.anim.up_out);
        } else if (view == closeButton){
            finish();
            overridePendingTransition(0, R.anim.up_out);
        }
    }
}
