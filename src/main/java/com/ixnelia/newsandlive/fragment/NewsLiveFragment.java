/*
 * Shows a live-news screen made of a highlight banner, a reminder list and a two-column grid of
 * video highlights, all inside one pull-to-refresh layout. onCreateView creates the data binding
 * and then sets up the controllers, grid adapter and refresh listeners in a fixed order.
 * Pull-to-refresh and onResume both reload the banner and reminder controllers and call
 * loadHighlights, which fetches the video list page by page and feeds the growing newsList into
 * the grid adapter. Grid taps become a share, reminder taps pass a calendar-permission check
 * before reaching the reminder controller, and skin changes arrive through EventBus and recolor
 * the panels.
 */
package com.ixnelia.newsandlive.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.evdevan.comm.base.BaseFragment;
import com.evdevan.comm.bean.OtherShareContentBean;
import com.evdevan.comm.event.ChangeSkinEvent;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.notices.AppNoticesHelper;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.evdevan.versionb.view.AlertDialog;
import com.velverio.market.service.newsStockService.response.ResponseNewsLiveHighlights;
import com.velverio.market.service.newsStockService.response.ResponseNewsLiveNotice;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ixnelia.module_newsandlive.R;
import com.ixnelia.module_newsandlive.databinding.NewsLiveFragmentBinding;
import com.ixnelia.newsandlive.adapter.NewsLiveHotAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppConfig;
import unnamed.LiveShareHelper;
import unnamed.NewsLiveBannerController;
import unnamed.NewsLiveController;
import unnamed.NewsRequestService;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Acts as the click listener for both the reminder controller and the grid adapter, so taps from
 * either area come back to this fragment.
 */
public class NewsLiveFragment extends BaseFragment implements NewsLiveController.NoticeClickListener, NewsLiveHotAdapter.LiveHotItemClickListener {
    private NewsLiveFragmentBinding binding;
    private NewsLiveBannerController highlightPresenter;
    private NewsLiveController noticePresenter;
    private NewsLiveHotAdapter hotAdapter;
    private SmartRefreshHeaderView refreshHeader;
    private SmartRefreshLayout refreshLayout;
    /**
     * Lookup of highlights received so far, keyed by id as a string; loadHighlights adds or
     * overwrites entries, so a repeated id keeps its latest copy.
     */
    private Map<String, ResponseNewsLiveHighlights.DataDTO.ListDTO> itemsById = new HashMap<>();
    /**
     * Replaced by a fresh list on each reply, so it holds only the ids of the most recent batch,
     * in reply order.
     */
    private List<String> itemIds = new ArrayList<>();
    /**
     * Cursor sent with the next request: it starts at 0, is reset to 0 by pull-to-refresh, and
     * after a non-empty reply takes the sort value of that batch's last item.
     */
    private int page = 0;
    private int pageSize = 20;
    /**
     * Set in onPause, then read and cleared in onResume, so the highlight list is fetched on the
     * first resume but not when the fragment returns from a pause.
     */
    private boolean paused = false;
    /**
     * Both flags are set before a request and cleared only in onFinish, so after a failed reply
     * they stay set until the next successful one.
     */
    private boolean loadingMore = false; // 是否是添加更多
    private boolean scrollToTop = false; // 是否滚动到顶部
    /**
     * Read from the isFromHome argument; newInstance stores an empty Bundle, so a fragment built
     * through it reads false.
     */
    private boolean isFromHome;
    //是否允许操作日历
    private boolean calendarAllowed = true;

    /**
     * Everything shown in the grid: each non-empty reply appends its batch here, and only
     * pull-to-refresh empties it.
     */
    private List<ResponseNewsLiveHighlights.DataDTO.ListDTO> newsList = new ArrayList<>();


    public static NewsLiveFragment newInstance() {

        NewsLiveFragment fragment = new NewsLiveFragment();
        // An empty Bundle means getArguments is non-null in initView, and the isFromHome lookup
        // falls back to false.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, then bound, so the layout's data-binding variables can be set
        // on the next lines.
        View rootView = LayoutInflater.from(context).inflate(R.layout.news_live_fragment, null);
        binding = DataBindingUtil.bind(rootView);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.setFragment(this);
        // Order matters: initView reads isFromHome, which initHighlightPresenter needs, and
        // creates refreshHeader, which changeSkin uses.
        initView();
        initHighlightPresenter();
        initNoticePresenter();
        initRecyclerView();
        initListener();
        changeSkin();
        return rootView;
    }

    private void initView() {
        // EventBus rejects a second registration of the same subscriber, and onCreateView can run
        // again for a new view, so registration is guarded here and undone in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refreshLayout = binding.refreshLayout;
        refreshHeader = new SmartRefreshHeaderView(context);
        refreshHeader.changeSkin();
        Bundle arguments = getArguments();
        if (arguments != null) {
            isFromHome = arguments.getBoolean("isFromHome");
        }
        refreshLayout.setRefreshHeader(refreshHeader);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.b(false);
        // Load-more stays off until a reply returns a full page or the user pulls to refresh.
        refreshLayout.setEnableLoadMore(false);
        // When embedded on the home screen, pull-to-refresh is disabled.
        refreshLayout.setEnableRefresh(!isFromHome);
        if (!isFromHome) {
            refreshLayout.L(true);
        } else {

            refreshLayout.M(false);
            refreshLayout.N(false);

        }
    }


    /**
     * 初始化提醒(calendar)控制器
     */
    private void initNoticePresenter() {
        // The reminder controller receives the whole binding, not a sub-layout like the banner
        // controller.
        noticePresenter = new NewsLiveController(context, binding);
        noticePresenter.setListener(this);
    }

    /**
     * 初始化直播回看的控制器，如果是首页的话就隐藏掉轮播图
     */
    private void initHighlightPresenter() {
        // On the home screen the banner is hidden and highlightPresenter stays null, which is why
        // later calls check it for null.
        if (isFromHome) {
            binding.bannerLayout.bannerContainer.setVisibility(View.GONE);
        } else {
            highlightPresenter = new NewsLiveBannerController(context, binding.bannerLayout);
        }
    }

    private void initRecyclerView() {
        //添加网格布局管理器
        binding.hotRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        hotAdapter = new NewsLiveHotAdapter(context);
        hotAdapter.setOnItemClickListener(this);
        binding.hotRecyclerView.setAdapter(hotAdapter);


    }

    private void initListener() {

        refreshLayout.T(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {


                // A pull starts the list over: accumulated items are dropped, the cursor returns
                // to 0 and the grid is scrolled to the top once the reply arrives.
                newsList.clear();
                page = 0;
                refreshLayout.setEnableLoadMore(true);
                scrollToTop = true;
                if (highlightPresenter != null) {
                    highlightPresenter.refresh();
                }
                if (noticePresenter != null) {

                    noticePresenter.loadAll();
                }


                loadHighlights();
            }
        });
        refreshLayout.S(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Marks this request as a load-more so that an empty reply switches load-more off.
                loadingMore = true;
                loadHighlights();
            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume reapplies the skin and reloads the banner and reminders, while the highlight
        // list is reloaded only on the first resume.
        changeSkin();
        AppNoticesHelper.getInstance().showDialogByPage(getActivity(), 7);
        if (highlightPresenter != null) {
            highlightPresenter.refresh();
        }
        if (noticePresenter != null) {

            noticePresenter.loadAll();
        }

        if (!paused) {


            loadHighlights();

        }

        paused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;

    }

    public void changeSkin() {
        // refreshHeader is created in initView, so changeSkin must not run before that.
        refreshHeader.changeSkin();
        if (highlightPresenter != null) {
            highlightPresenter.updateBackground();
        }
        if (noticePresenter != null) {
            noticePresenter.onThemeChanged();
        }

        // Night skin gives every panel the same dark background and light titles.
        if (AppConfig.isNightSkin) {
            binding.headerBackground.setBackgroundColor(ContextCompat.getColor(context, R.color.night_base_bg));
            binding.liveLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.night_base_bg));
            binding.hotLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.night_base_bg));
            binding.replayLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.night_base_bg));
            binding.noticeLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.night_base_bg));

            binding.contentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.night_base_bg));
            binding.liveTitleText.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc));
            binding.noticeTitleText.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc));
            binding.hotTitleText.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc));
        } else {
            binding.liveTitleText.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_333));
            binding.noticeTitleText.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_333));
            binding.hotTitleText.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_333));
            // Day skin gives the header a drawable and makes the other panels transparent.
            binding.headerBackground.setBackgroundResource(R.drawable.news_live_jb_bg);

            binding.liveLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_color_transparent));
            binding.hotLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_color_transparent));
            binding.replayLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_color_transparent));


            binding.noticeLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_color_transparent));


            binding.contentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_color_transparent));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeSkinEvent(ChangeSkinEvent event) {
        changeSkin();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }


    private void loadHighlights() {
        // Requests pageSize items starting at the page cursor; fromCache is not read, so cached
        // and network replies take the same path.
        NewsRequestService.getInstance().loadVideoList("JYB", pageSize, page, new BaseCacheCallBack<ResponseNewsLiveHighlights>() {
            @Override
            public void onFinish(ResponseNewsLiveHighlights response, boolean fromCache) {
                List<ResponseNewsLiveHighlights.DataDTO.ListDTO> datas = response.getData().getList();

                itemIds = new ArrayList<>();
                int currentSize = datas.size();

                for (ResponseNewsLiveHighlights.DataDTO.ListDTO data : datas) {

                    itemsById.put(data.getId() + "", data);
                    itemIds.add(data.getId() + "");
                    // For a batch whose sort values run 140 down to 121, page ends at 121, which
                    // becomes the cursor for the next load-more.
                    page = data.getSort();
                }
                if (!datas.isEmpty()) {

                    newsList.addAll(datas);

                } else {
                    // An empty batch adds nothing to the grid and, during load-more, switches
                    // load-more off.
                    if (loadingMore) {

                        refreshLayout.setEnableLoadMore(false);

                    }
                }
                // Both finish calls run whichever gesture started the request, ending any refresh
                // or load-more indicator.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                // The adapter is updated after every successful reply, even when newsList is empty.
                // A failed reply leaves the previous rows on screen.
                if (newsList != null) {
                    hotAdapter.updata(newsList);
                    if (scrollToTop) {
                        binding.hotRecyclerView.scrollToPosition(0);
                    }
                }
                loadingMore = false;
                scrollToTop = false;

                // A short batch is treated as the last one: with pageSize 20, a reply of 12 items
                // calls setEnableLoadMore(false), and a full 20 calls setEnableLoadMore(true).
                if (currentSize < pageSize) {
                    refreshLayout.setEnableLoadMore(false);

                } else {

                    refreshLayout.setEnableLoadMore(true);
                }

            }

            @Override
            public void onFailure(String message) {
                // On failure the indicators are stopped and load-more is switched on again so the
                // user can retry, while the grid keeps its rows.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableLoadMore(true);
            }
        });
    }

    // 跳转到直播
    @Override
    public void onItemClick3(int index, ResponseNewsLiveHighlights.DataDTO.ListDTO item, View view, Bitmap itemBits) {

        // Reports the share for this item's id before the share content is built.
        noticePresenter.reportShare("2", item.getId() + "");
        OtherShareContentBean otherShareContentBean = new OtherShareContentBean(item.getImageUrl(), "", item.getSource(), item.getTitle(),
                item.getStartTime(), item.getVideoUrl(), item.getDescription(), false);

        // Shares the item's video URL, source and title together with a share bean built from its
        // image, start time and description.
        LiveShareHelper.shareLiveContent(context, item.getVideoUrl(), item.getSource(), item.getTitle(), otherShareContentBean);


    }

    // 设置提醒，取消提醒
    @Override
    public void onNoticeClick(int dataIndex, int noticeIndex, ResponseNewsLiveNotice.DataDTO.ListDTO item) {

        //如果没有权限弹出权限申请对话框
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, 1);
            calendarAllowed = false;
        } else {
            calendarAllowed = true;
        }
        // When a request was just made, the tap is not forwarded, and the reminder is not set by
        // this click.
        if (noticePresenter != null && calendarAllowed) {
            noticePresenter.onReserveClick(dataIndex, noticeIndex, item);
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            try {
                // Only the first result, WRITE_CALENDAR as the first entry of the request array,
                // decides the outcome.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    calendarAllowed = true;
                } else {
                    // The calendar preference is true once the user has confirmed the explanation
                    // dialog; if it is still false, a denial shows that dialog.
                    boolean isCalendarAllowed = JPreferences.getInstance(context).getBoolean("calendar", false);
                    //  如果没有允许过日历权限
                    if (!isCalendarAllowed) {

                        showCalendarPermissionDialog();

                    } else {
                        calendarAllowed = true;
                    }
                }
            } catch (Exception e) {

                // Any exception while handling the result is printed and the permission state is
                // left unchanged.
                e.printStackTrace();
            }


        }


    }

    public void showCalendarPermissionDialog() {
        // Explains why calendar access is needed; it cannot be dismissed by back or an outside
        // tap, so the user must pick cancel or confirm.
        Dialog confirmDialog = new AlertDialog(context, context.getResources().getString(R.string.ti_shi_yu_6),
                new AlertDialog.onClickAlertDialogListener() {
                    @Override
                    public void cancel() {
                        // Cancel only records that calendar use is not allowed; the preference
                        // stays false, so the next denial shows this dialog again.
                        calendarAllowed = false;


                    }

                    @Override
                    public void comfirm() {
                        // The preference is stored before the request, so if the user denies
                        // again, onRequestPermissionsResult sets calendarAllowed to true without
                        // showing this dialog a second time.
                        JPreferences.getInstance(context).setBoolean("calendar", true);

                        // The request reuses code 1, so its result comes back through
                        // onRequestPermissionsResult.
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR)
                                != PackageManager.PERMISSION_GRANTED) {

                            //如果没有授予写入权限，显示一个对话框来请求用户授权
                            requestPermissions(new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, 1);

                        } else {

                            calendarAllowed = true;
                        }

                    }
                });


        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }
}
