/*
 * Drives a news-and-live screen through NewsLiveFragmentBinding. The constructor wires a
 * horizontal notice list, a two-column highlights grid and a review button, and loadAll fetches
 * menu icons, live notices and highlights; each callback fills its adapter and shows or hides its
 * container. Notices are indexed in noticeMap and noticeIds so that loadLiveStatus can post their
 * ids and write reservation flags and counts back onto the stored notice objects. It runs after a
 * non-empty notice load and after each reserve request. Menu icons are split into GridView pages
 * inside a ViewPager, with currentPage and the static pageSize shared by click handling and the
 * dot indicator.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.evdevan.comm.bean.OtherShareContentBean;
import com.evdevan.comm.bean.ResponseHomeIconList;
import com.evdevan.comm.bean.calendar.CalendarEvent;
import com.evdevan.comm.http.BaseResponseBean;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.calendar.CalendarProviderManager;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.R;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.baseadapter.MenuViewPagerAdapter;
import com.velverio.market.module.quotes.adapter.ARKTopIconGridViewAdapter;
import com.velverio.market.service.MarketBaseService;
import com.velverio.market.service.home.HomeService;
import com.velverio.market.service.home.request.RequestHomeIconList;
import com.velverio.market.service.newsStockService.request.RequestLiveStatus;
import com.velverio.market.service.newsStockService.response.ResponseNewsLiveHighlights;
import com.velverio.market.service.newsStockService.response.ResponseNewsLiveNotice;
import com.velverio.market.service.newsStockService.response.ResponseNewsLiveStatus;
import com.ixnelia.module_newsandlive.databinding.NewsLiveFragmentBinding;
import com.ixnelia.newsandlive.LiveXETWebViewActivity;
import com.ixnelia.newsandlive.adapter.NewsHighlightsAdapter;
import com.ixnelia.newsandlive.adapter.NewsLiveNoticeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsLiveController implements NewsLiveNoticeAdapter.NewsLiveNoticeListener, NewsHighlightsAdapter.HighlightsItemClickListener {

    public Context context;
    public NewsLiveFragmentBinding binding;
    public ViewGroup.LayoutParams pagerLayoutParams;
    /**
     * Raw list of menu icon beans, replaced on each loadMenuIcons call and read by index from the
     * grid click handlers.
     */
    public List menuItems;
    /**
     * One adapter per menu page, rebuilt by buildMenuPages and kept so onThemeChanged can refresh
     * every page.
     */
    public ARKTopIconGridViewAdapter[] gridAdapters;
    /**
     * Index of the page shown in menuPager; reset to 0 by buildMenuPages and updated by
     * onPageSelected, and used to turn a cell position into a menuItems index.
     */
    public int currentPage = 0;
    public int pageCount;
    /**
     * Icons per page; static, so every instance shares it, and loadMenuIcons sets it to 4 or 8
     * before building pages.
     */
    public static int pageSize = 8;
    /**
     * After buildMenuPages this points only at the last inflated page.
     */
    public GridView gridView;
    /**
     * Kept so buildPageIndicator can detach the previous listener before adding a new one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    // 模块层适配器和缓存管理
    public NewsLiveNoticeAdapter noticeAdapter;
    public NewsHighlightsAdapter highlightsAdapter;
    /**
     * Highlights keyed by id string; filled on each load and never cleared here.
     */
    public Map highlightMap = new HashMap<>();
    /**
     * Notices keyed by id, cleared and refilled by each loadNotices; loadLiveStatus looks entries
     * up here and updates them in place.
     */
    public Map noticeMap = new HashMap<>();
    /**
     * Notice ids in response order, the payload of the status request.
     */
    public List noticeIds = new ArrayList<>();
    /**
     * Current user's uid, refreshed each time showReserveDialog runs so its dialog callbacks read
     * the latest value.
     */
    public String uid = "";

    /**
     * Only sets up the two lists and the review button; nothing is fetched until loadAll or one of
     * the loaders is called.
     */
    public NewsLiveController(Context context, NewsLiveFragmentBinding binding) {
        this.context = context;
        this.binding = binding;

        // 初始化预约列表
        binding.noticeRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        noticeAdapter = new NewsLiveNoticeAdapter(context);
        // The controller itself receives the notice adapter's reserve and share clicks.
        noticeAdapter.setListener(this);
        binding.noticeRecyclerView.setAdapter(noticeAdapter);

        // 初始化看点列表
        binding.highlightsRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        highlightsAdapter = new NewsHighlightsAdapter(context);
        // Highlight share clicks come back to onItemClick4 on this controller.
        highlightsAdapter.setOnItemClickListener(this);
        binding.highlightsRecyclerView.setAdapter(highlightsAdapter);

        // 绑定“精彩回顾”按钮，跳到直播回顾 H5 页面
        bindWonderfulReviewButton();
    }

    /**
     * 全部模块加载
     */
    public void loadAll() {
        // Each loader touches only its own adapter, fields and container, so the order of these
        // three calls does not affect the others.
        loadMenuIcons();
        loadNotices();
        loadHighlights();
    }

    /**
     * 加载精彩视频列表（看点）
     */
    public final void loadHighlights() {
        // 拿到看点列表
        MarketBaseService.getInstance().getLiveHighlightsList("JYB", 4, 0, new BaseCacheCallBack<ResponseNewsLiveHighlights>() {

            // Failures are ignored, leaving the highlights block as it was.
            @Override
            public void onFailure(String err) {

            }

            @Override
            public void onFinish(ResponseNewsLiveHighlights response, boolean isCache) {

                List<ResponseNewsLiveHighlights.DataDTO.ListDTO> list = response.getData().getList();
                List indexs = new ArrayList<>();
                for (final ResponseNewsLiveHighlights.DataDTO.ListDTO itemData : list) {
                    // Each item is stored under its id as a string, so a repeated id overwrites
                    // the earlier entry.
                    highlightMap.put(itemData.getId() + "", itemData);
                    indexs.add(itemData.getId() + "");
                }
                // An empty list hides the whole highlights block; otherwise the adapter gets the
                // list and the block is shown.
                if (!list.isEmpty()) {
                    highlightsAdapter.updata(list);
                    binding.highlightsContainer.setVisibility(View.VISIBLE);
                } else {
                    binding.highlightsContainer.setVisibility(View.GONE);
                }

            }

        });
    }

    /**
     * 加载直播预约顶部滑动数据
     */
    public final void loadNotices() {
        NewsRequestService.getInstance().loadLivePreviewList("JYB", new BaseCacheCallBack<ResponseNewsLiveNotice>() {

            // Failure is ignored; the notice block keeps its previous state.
            @Override
            public void onFailure(String s) {

            }

            @Override
            public void onFinish(ResponseNewsLiveNotice response, boolean b) {

                // A null response leaves the maps, adapter and container untouched.
                if (response != null) {
                    List<ResponseNewsLiveNotice.DataDTO.ListDTO> list = response.getData().getList();

                    // Cleared before refilling so ids from an earlier load are not sent in the
                    // next status request.
                    noticeMap.clear();
                    noticeIds.clear();
                    for (final ResponseNewsLiveNotice.DataDTO.ListDTO ListDTO : list) {
                        noticeMap.put(ListDTO.getId(), ListDTO);
                        noticeIds.add(ListDTO.getId());
                    }

                    // Status is fetched only when at least one notice exists, since noticeIds is
                    // its payload; the list goes to the adapter first, and the status results are
                    // then written onto the same objects stored in noticeMap.
                    if (!list.isEmpty()) {
                        binding.noticeContainer.setVisibility(View.VISIBLE);
                        noticeAdapter.setItems(list, false);
                        // 预约获取状态
                        loadLiveStatus();
                    } else {
                        binding.noticeContainer.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 加载预约状态
     */
    public void loadLiveStatus() {
        // 预约状态
        RequestLiveStatus requestLiveStatus = new RequestLiveStatus();
        // Sends every id from the latest notice load, so noticeIds must already be filled;
        // loadNotices and requestReserve call this only after that.
        for (String id : (List<String>) noticeIds) {
            requestLiveStatus.m_codes.add(id);
        }

        NewsRequestService.getInstance().postProgramStatus(context, requestLiveStatus, new BaseCacheCallBack<ResponseNewsLiveStatus>() {

            @Override
            public void onFailure(String s) {

            }

            @Override
            public void onFinish(ResponseNewsLiveStatus response, boolean b) {
                // A null response is ignored, and an empty or missing list returns early with
                // every notice's flag unchanged.
                if (response != null) {
                    List<ResponseNewsLiveStatus.DataDTO.ListDTO> list = response.getData().getList();
                    if (null == list || list.isEmpty()) {
                        return;
                    }
                    for (final ResponseNewsLiveStatus.DataDTO.ListDTO itemListDTO : list) {
                        // Looks the notice up by the status id turned into a string and changes
                        // that object in place rather than rebuilding the list.
                        ResponseNewsLiveNotice.DataDTO.ListDTO listDTO = (ResponseNewsLiveNotice.DataDTO.ListDTO) noticeMap.get(itemListDTO.getId() + "");
                        // reserved equal to 1 marks the notice as booked and any other value
                        // clears it; showReserveDialog reads this flag through isYy to pick its
                        // dialog.
                        listDTO.setYy(itemListDTO.getReserved() == 1 ? true : false);

                        // 设置预约人数
                        listDTO.setTotalReserved(itemListDTO.getTotalReserved());

                    }
                    // Called once, after every notice in the response has been updated.
                    noticeAdapter.setEditMode(true);

                }
            }
        });
    }


    /**
     * 加载菜单栏数据
     */
    public final void loadMenuIcons() {
        // Starts as an empty list so menuItems is not null while the request is pending.
        menuItems = new ArrayList<>();
        RequestHomeIconList requestParamBean = new RequestHomeIconList(9, "android", "");

        HomeService.getInstance().getHomeIconList(requestParamBean, new BaseCacheCallBack<ResponseHomeIconList>() {
            @Override
            public void onFinish(ResponseHomeIconList bean, boolean isCache) {
                // A null data block hides the menu.
                ResponseHomeIconList.DataBean data = bean.data;
                if (data != null) {

                    menuItems = data.list;
                    // size is taken from the response before the placeholder step below, so a null
                    // list still counts as 0.
                    int size = data.list == null ? 0 : data.list.size();

                    // With a null list, four empty beans are put in menuItems; since size is still
                    // 0 the menu is hidden and no pages are built from them.
                    if (menuItems == null) {
                        menuItems = new ArrayList<>();
                        menuItems.add(new ResponseHomeIconList.DataBean.ListBean());
                        menuItems.add(new ResponseHomeIconList.DataBean.ListBean());
                        menuItems.add(new ResponseHomeIconList.DataBean.ListBean());
                        menuItems.add(new ResponseHomeIconList.DataBean.ListBean());
                    }

                    if (size == 0) {
                        binding.menuContainer.setVisibility(View.GONE);
                    } else {
                        binding.menuContainer.setVisibility(View.VISIBLE);
                        // Example: 3 icons give pageSize 4 and a 90 dp pager; 6 icons give
                        // pageSize 8 and 180 dp, and buildMenuPages then makes ceil(6 / 8) = 1
                        // page.
                        if (size <= 4) {
                            setPageSize(4);
                            setPagerHeight(90);
                        } else {
                            setPageSize(8);
                            setPagerHeight(180);
                        }
                        // pageSize has to be set before this call, since the page count is derived
                        // from it.
                        buildMenuPages();
                    }

                } else {
                    binding.menuContainer.setVisibility(View.GONE);
                }


            }

            @Override
            public void onFailure(String errorNo) {
                // Failure leaves the menu container as it was.
                errorNo.toString();
            }

        });
    }

    /**
     * Splits menuItems into pages of pageSize items, one four-column GridView and adapter per
     * page, sets them on menuPager and shows the dots only for two or more pages.
     */
    public final void buildMenuPages() {
        // Example: 10 items with pageSize 8 give ceil(1.25) = 2 pages; an empty list gives 0 pages
        // and an empty pager.
        pageCount = (int) Math.ceil(menuItems.size() * 1.0 / pageSize);
        // Reset to match the fresh pages, since click handling and the indicator both read it.
        currentPage = 0;
        ArrayList<View> viewContainter = new ArrayList<>();
        gridAdapters = new ARKTopIconGridViewAdapter[pageCount];
        for (int i = 0; i < pageCount; i++) {
            gridView = (GridView) View.inflate(context, R.layout.market_hk_menu_gridview, null);
            gridView.setNumColumns(4);
            // Each adapter gets the whole list plus its page index and size, leaving the slicing
            // of the list to the adapter.
            gridAdapters[i] = new ARKTopIconGridViewAdapter(context, menuItems, i, pageSize);
            gridView.setAdapter(gridAdapters[i]);
            viewContainter.add(gridView);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // Turns a cell position into a list index using the page being shown; for
                    // example, position 2 on page 1 with pageSize 8 gives 10.
                    final int index = position + currentPage * pageSize;
                    // Cells past the end of the list, as on a partly filled last page, are
                    // ignored.
                    if (index >= menuItems.size()) {
                        return;
                    }
                    final ResponseHomeIconList.DataBean.ListBean item = (ResponseHomeIconList.DataBean.ListBean) menuItems.get(index);
                    // 已经登录
                    if (AccountUtils.isLogin(context)) {
                        HomeIconRouter.handleHomeIcon(context, item.ResourceType, item.RedirectLink, item.ChsName);
                    } else {
                        // Not logged in: the icon action runs only from the login callback and
                        // only when login succeeded, with the same captured item.
                        LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                            @Override
                            public void login(boolean isSuccess) {
                                if (isSuccess) {
                                    HomeIconRouter.handleHomeIcon(context, item.ResourceType, item.RedirectLink, item.ChsName);
                                }
                            }
                        });
                    }
                }
            });
        }

        binding.menuPager.setAdapter(new MenuViewPagerAdapter(viewContainter));

        // The dot row appears only with at least two pages.
        if (pageCount > 1) {
            binding.dotContainer.setVisibility(View.VISIBLE);
            buildPageIndicator();
        } else {
            binding.dotContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds one dot per page in dotContainer and attaches a single page listener that moves the
     * wide dot as pages change.
     */
    public void buildPageIndicator() {
        // Clears dots left from an earlier build so the count matches pageCount.
        if (binding.dotContainer.getChildCount() > 0) {
            binding.dotContainer.removeAllViews();
        }

        for (int i = 0; i < pageCount; i++) {
            View dotView = View.inflate(context, com.velverio.market.R.layout.base_page_menu_dot, null);
            View indicator = dotView.findViewById(com.velverio.market.R.id.v_dot);
            if (i == 0) {
                // The first dot is made wide (11 x 2 dp) and the rest narrow (6 x 2 dp), since
                // page 0 starts selected.
                indicator.setLayoutParams(new RelativeLayout.LayoutParams(DensityUtil.dip2px(context, 11), DensityUtil.dip2px(context, 2)));
            } else {
                indicator.setLayoutParams(new RelativeLayout.LayoutParams(DensityUtil.dip2px(context, 6), DensityUtil.dip2px(context, 2)));
            }
            binding.dotContainer.addView(dotView);
        }
        //选中第一个
        updateDotIndicator(0, com.velverio.market.R.id.v_dot, com.velverio.market.R.drawable.base_page_menu_indicator_selected);
        //给指示器添加选中事件
        if (pageChangeListener != null) {
            // Detaches the listener from an earlier build so repeated rebuilds do not stack
            // listeners.
            binding.menuPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                // Narrows the previous page's dot before widening the new one, then records the
                // new page; currentPage has to change last or the old dot would never be reset.
                updateDotIndicator(currentPage, com.velverio.market.R.id.v_dot, com.velverio.market.R.drawable.base_page_menu_indicator_unselect);
                updateDotIndicator(position, com.velverio.market.R.id.v_dot, com.velverio.market.R.drawable.base_page_menu_indicator_selected);
                currentPage = position;
            }
        };
        binding.menuPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * 绑定“精彩回顾”点击事件，跳到直播回顾 H5 页面
     */
    public final void bindWonderfulReviewButton() {
        binding.reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is built on every click from the current H5 server base, so a server
                // change applies without rebinding.
                String url = ServerManager.getInstance().getFinalCouldH5Server() + "LiveSubject/doubleRowVideo?routePath=wonderfulReview";
                LiveXETWebViewActivity.launchWebPage(context, url, context.getString(R.string.jingcaihuigu), true, false, true);
            }
        });
    }

    /**
     * Outside handler for notice reserve clicks; while it is null those clicks are dropped.
     */
    public NoticeClickListener listener;


    public interface NoticeClickListener {
        void onNoticeClick(int position, int action, ResponseNewsLiveNotice.DataDTO.ListDTO l);
    }

    public void setListener(NoticeClickListener listener) {
        this.listener = listener;
    }


    /**
     * Only the selected drawable id is checked: it gives the wide 11 dp dot, and any other id
     * gives the narrow 6 dp dot, so only the dot's width changes.
     */
    public final void updateDotIndicator(int position, int indicator, int imgid) {
        // position has to be a child index of dotContainer, that is below pageCount after
        // buildPageIndicator.
        View view = binding.dotContainer.getChildAt(position).findViewById(indicator);
        if (imgid == com.velverio.market.R.drawable.base_page_menu_indicator_selected) {
            view.setLayoutParams(new RelativeLayout.LayoutParams(DensityUtil.dip2px(context, 11), DensityUtil.dip2px(context, 2)));
        } else {
            view.setLayoutParams(new RelativeLayout.LayoutParams(DensityUtil.dip2px(context, 6), DensityUtil.dip2px(context, 2)));
        }
    }

    public void setPagerHeight(int heightDp) {
        // Reuses the pager's current params, forces full width and sets the height from dp through
        // DensityUtil.dp2px.
        pagerLayoutParams = binding.menuPager.getLayoutParams();
        pagerLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        pagerLayoutParams.height = (int) DensityUtil.dp2px(context, heightDp);
        binding.menuPager.setLayoutParams(pagerLayoutParams);
    }

    @Override
    public void onReserveClick(final int position, final int action, final ResponseNewsLiveNotice.DataDTO.ListDTO l, View view) {
        // Forwards the adapter's click to the outside listener without the clicked view.
        if (this.listener != null) {
            this.listener.onNoticeClick(position, action, l);
        }
    }

    /**
     * 预约和取消
     */
    public final void requestReserve(final String reserved, int id, String uid) {
        // reserved "-1" cancels and any other value books; here it only picks the toast text, and
        // on success the statuses are reloaded so the notice flags follow the server.
        NewsRequestService.getInstance().reserveLiveVideo(reserved, id + "", uid, new BaseCacheCallBack<BaseResponseBean>() {

            @Override
            public void onFailure(String err) {
                // A failure only shows the error text; the statuses are not reloaded.
                JToast.toastCenter(err);
            }

            @Override
            public void onFinish(BaseResponseBean response, boolean isCache) {
                if (reserved.equals("-1")) {
                    JToast.toastCenter(context.getString(R.string.yiquxiaoyuyue));
                } else {
                    JToast.toastCenter(context.getString(R.string.chenggongyuyue));
                }
                loadLiveStatus();
            }
        });
    }

    /**
     * Branches on the notice's booked flag set by loadLiveStatus: a booked notice gets a cancel
     * confirmation, otherwise a reminder tip whose confirm books it.
     */
    public final void showReserveDialog(final int position, final ResponseNewsLiveNotice.DataDTO.ListDTO l) {
        // Stored in the field so the dialog callbacks read it when the user confirms.
        uid = JYB_User.getInstance(context).getUid();
        if (l.isYy()) {
            String msg = context.getString(R.string.quxiaoyuyue);
            DialogUtils.showTwoSelectDialog(context, msg, context.getString(R.string.cancel), context.getString(R.string.confirm), new DialogUtils.OnDialogListener() {
                @Override
                public void confirm() {
                    // 发起取消预约请求
                    requestReserve("-1", position, uid + "");
                    // The calendar reminder is removed as soon as the cancel request is sent,
                    // without waiting for its result.
                    removeReminder(position + "");
                }

                @Override
                public void cancel() {
                }
            });
        } else {
            String msg = context.getString(R.string.zhibotixing);
            DialogUtils.showTwoLineTipsDialog(context, "                                         ", msg, new DialogUtils.OnConfirmDialogListener() {
                @Override
                public void confirm() {
                    // 发起预约请求
                    requestReserve("1", position, uid + "");
                    // 添加提醒
                    addNoticeReminder(l, position);
                }
            });
        }
    }

    /**
     * Deletes the first event in the app's calendar account whose description equals indexId; no
     * events or no match does nothing.
     */
    public final void removeReminder(String indexId) {
        // 获取account的id
        long calendarId = CalendarProviderManager.obtainCalendarAccountID(context);
        List<CalendarEvent> events = CalendarProviderManager.queryAccountEvent(context, calendarId);
        if (events == null || events.size() == 0) {
            return;
        }

        // 0 serves as the not-found marker for the loop below.
        long eventID = 0;
        for (CalendarEvent event : events) {

            if (indexId.equals(event.getDescription())) {
                eventID = event.getId();
                break;
            }
        }

        if (eventID == 0) {
            return;
        }

        CalendarProviderManager.deleteCalendarEvent(context, eventID);
    }

    /**
     * 新增日历提醒
     */
    public final void addNoticeReminder(ResponseNewsLiveNotice.DataDTO.ListDTO l, final int index) {
        // Parses the start with pattern yyyy/MM/dd HH:mm:ss; the end adds the absolute duration,
        // so a negative duration still gives an end after the start.
        long start = JDate.getTimeLong(l.getStartTime(), "yyyy/MM/dd HH:mm:ss");
        long end = start + Math.abs(JDate.turnLongTime(l.getDuration()));
        //标题，备注
        CalendarEvent calendarEvent = new CalendarEvent(l.getTitle() + "", l.getId() + "", context.getResources().getString(R.string.jiaoyibaotixingnin), start, end, 5, null);

        // The event's description holds the notice id as text, which is what removeReminder
        // matches against.
        long addSucc = CalendarProviderManager.addCalendarEvent(context, calendarEvent);
        // A result of 0 is taken as failure, and nothing further is done.
        if (addSucc == 0) {
            calendarEvent.toString();
        }
    }


    /**
     * 热点数据 分享
     */
    @Override
    public void onItemClick4(final int position, final ResponseNewsLiveHighlights.DataDTO.ListDTO l, View view, final Bitmap cachedBitmap, final boolean isCloud) {
        // 分享上报
        reportShare("2", l.getId() + "");
        // The share is reported with type "2" first, and the report's result is ignored; the share
        // content is then built from the highlight's own fields.
        OtherShareContentBean otherShareContentBean = new OtherShareContentBean(l.getImageUrl(), "", l.getSource(), l.getTitle(), l.getStartTime(), l.getVideoUrl(), l.getDescription(), false);
        LiveShareHelper.shareLiveContent(context, l.getVideoUrl(), l.getSource(), l.getTitle(), otherShareContentBean);
    }

    /**
     * 直播预约 分享
     */
    @Override
    public void onItemClick5(final ResponseNewsLiveNotice.DataDTO.ListDTO l, final Bitmap cachedBitmap, final boolean isCloud) {
        // 分享上报
        reportShare("2", l.getId() + "");
        // Same path as the highlight share, built from the notice's fields.
        OtherShareContentBean otherShareContentBean = new OtherShareContentBean(l.getImageUrl(), "", l.getSource(), l.getTitle(), l.getStartTime(), l.getVideoUrl(), l.getDescription(), false);
        LiveShareHelper.shareLiveContent(context, l.getVideoUrl(), l.getSource(), l.getTitle(), otherShareContentBean);
    }

    /**
     * 分享上报
     *
     * @param type 分享类型
     * @param id   分享内容的id
     */
    public void reportShare(String type, String id) {
        // Both callbacks are empty, so neither success nor failure changes anything on screen.
        NewsRequestService.getInstance().shareVideoProgram(type, id, new BaseCacheCallBack<BaseResponseBean>() {
            @Override
            public void onFailure(String err) {
            }

            @Override
            public void onFinish(BaseResponseBean response, boolean isCache) {
            }
        });
    }

    /**
     * Login is required before the dialog; after a login prompt the dialog opens only if login
     * succeeded.
     */
    public void onReserveClick(final int position, final int action, final ResponseNewsLiveNotice.DataDTO.ListDTO l) {
        if (AccountUtils.isLogin(context)) {
            showReserveDialog(action, l);
        } else {
            LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                @Override
                public void login(boolean isSuccess) {
                    if (isSuccess) {
                        showReserveDialog(action, l);
                    }
                }
            });
        }
    }

    /**
     * 主题背景变化监听
     */
    public void onThemeChanged() {
        // Adapters exist only once buildMenuPages has run, hence the null check.
        if (gridAdapters != null) {
            for (ARKTopIconGridViewAdapter adapter : gridAdapters) {
                adapter.notifyDataSetChanged();
            }
        }

        if (MarketTabConfig.isNightSkin) {
            binding.reviewButton.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
        } else {
            binding.reviewButton.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
        }
    }

    /**
     * The static accessors and forwarders below read and write the given instance's fields and
     * call its methods, so they share all state with that instance.
     */
    public static NewsLiveFragmentBinding getBinding13(NewsLiveController adapt) {
        return adapt.binding;
    }

    public static List getNoticeIds(NewsLiveController adapt) {
        return adapt.noticeIds;
    }

    public static Context getContext(NewsLiveController adapt) {
        return adapt.context;
    }

    public static NewsHighlightsAdapter getHighlightsAdapter(NewsLiveController adapt) {
        return adapt.highlightsAdapter;
    }

    public static NewsLiveNoticeAdapter getNoticeAdapter(NewsLiveController adapt) {
        return adapt.noticeAdapter;
    }

    public static String getUid2(NewsLiveController adapt) {
        return adapt.uid;
    }

    public static Map getHighlightMap(NewsLiveController adapt) {
        return adapt.highlightMap;
    }

    public static Map getNoticeMap(NewsLiveController adapt) {
        return adapt.noticeMap;
    }

    public static int getCurrentPage(NewsLiveController adapt) {
        return adapt.currentPage;
    }

    public static List getMenuItems(NewsLiveController adapt) {
        return adapt.menuItems;
    }

    public static void setCurrentPage(NewsLiveController adapt, int ids) {
        adapt.currentPage = ids;
    }

    public static void setMenuItems(NewsLiveController adapt, List list) {
        adapt.menuItems = list;
    }

    public static int getPageSize() {
        return pageSize;
    }

    /**
     * Changes the page size for every instance; pages already built keep their adapters until
     * buildMenuPages runs again.
     */
    public static void setPageSize(int size) {
        pageSize = size;
    }

    public static void addNoticeReminder(NewsLiveController adapt, ResponseNewsLiveNotice.DataDTO.ListDTO l, int position) {
        adapt.addNoticeReminder(l, position);
    }

    public static void removeReminder(NewsLiveController adapt, String indexId) {
        adapt.removeReminder(indexId);
    }

    /**
     * Rebuilding resets currentPage to 0 and replaces every page adapter.
     */
    public static void rebuildMenuPages(NewsLiveController adapt) {
        adapt.buildMenuPages();
    }

    public static void showReserveDialogFor(NewsLiveController adapt, int position, ResponseNewsLiveNotice.DataDTO.ListDTO l) {
        adapt.showReserveDialog(position, l);
    }

    public static void updateDotIndicatorFor(NewsLiveController adapter, int position, int drawableRes, int imgid) {
        adapter.updateDotIndicator(position, drawableRes, imgid);
    }

    public static void requestReserveFor(NewsLiveController adapte, String reserved, int id, String uid) {
        adapte.requestReserve(reserved, id, uid);
    }
}
