/*
 * Shows a sortable ranked list fetched from a remote service, with two sortable header columns and
 * a two-tab selector that changes the requested market type. Visibility callbacks start and stop a
 * polling timer, and each tick calls requestRankList. Header taps go through selectSortColumn and
 * tab changes through changeMarketType; both stop polling and request again at once.
 * requestRankList builds its query from the shared fields sortColumn, sortOrder, marketType,
 * marketZht and needLoad. binding must exist before changeSkin or any request runs, and initView
 * must fill tabViews before a header tap is handled.
 */
package com.ixnelia.quotes.quotes.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseAndroidXLazyFragment;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.CommBuryingPointUtilsKTKt;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketUpBangLayoutBinding;
import com.ixnelia.quotes.quotes.activity.MarketUpBangActivity;
import com.ixnelia.quotes.quotes.adapter.MarketUpBangAdapter;
import com.ixnelia.quotes.quotes.bean.response.ResponseUpBang;
import com.ixnelia.quotes.quotes.view.MarketTopTabLayout;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import unnamed.MarketTabConfig;
import unnamed.MarketFlowService;

public class MarketUpBangFragment extends BaseAndroidXLazyFragment implements MarketUpBangAdapter.OnUpBangClickListener, MarketTopTabLayout.ItemListener {

    public int pageIndex = 1;
    public MarketUpBangAdapter adapter;

    /**
     * Holds sortFirstText at index 0 and sortSecondText at index 1, in the order addTabViews adds
     * them, so sort column 1 or 2 maps to index 0 or 1; it stays empty until initView runs.
     */
    public ArrayList<TextView> tabViews = new ArrayList();

    /**
     * Reassigned on every changeSkin call with the night or day variant, so arrows set later use
     * the current skin.
     */
    public Drawable sortUpDrawable;
    public Drawable sortDownDrawable;
    public Drawable sortCenterDrawable;

    /**
     * Replaced by every completed response; it stays null until the first one arrives.
     */
    public List<ResponseUpBang.DataBean.SouthChangeRanksVoBean> rankList;
    /**
     * Read from the "isMarketZHT" argument; it picks the tab labels and starting marketType in
     * initView and forces power to 0 in requestRankList.
     */
    public boolean marketZht;

    //-1;1
    public int sortOrder = -1;
    //排序列，对应 tabViews 下标+1
    public int sortColumn = 2;
    /**
     * The column of the previous tap; selectSortColumn compares the new column with it to decide
     * between resetting and cycling the order.
     */
    public int lastSortColumn = 2;
    /**
     * Null whenever no polling runs; startRefreshTimer and stopRefreshTimer keep it that way.
     */
    public Disposable refreshTimer;

    /**
     * True for loads the user starts, so the loading state is shown; timer ticks set it false, so
     * polling refreshes without showing the loading view.
     */
    public boolean needLoad = true;

    public MarketUpBangLayoutBinding binding;
    /**
     * Sent to the service as a string and passed to MarketUpBangActivity; initView sets 5 or 2,
     * and changeMarketType takes the tab value with 1 mapped to 2.
     */
    public int marketType = 1;

    public int refreshInterval = 5000;

    /**
     * createContentView reads this flag back from the arguments, so the fragment needs to be built
     * here; without arguments getArguments() returns null there.
     */
    public static MarketUpBangFragment newInstance(boolean z) {
        MarketUpBangFragment fragment = new MarketUpBangFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMarketZHT", z);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * -1 makes getSortDrawable return the down arrow and makes requestRankList send topOrRaise 0.
     */
    private void initData() {
        sortOrder = -1;
    }

    /**
     * binding must be set before initListener and changeSkin, since both use its views; the layout
     * is inflated with no parent.
     */
    public View createContentView(Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.market_up_bang_layout, null);
        binding = DataBindingUtil.bind(view);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.setFragment(this);
        marketZht = getArguments().getBoolean("isMarketZHT");
        initListener();
        initData();
        changeSkin();
        return view;
    }

    /**
     * The first request runs with needLoad still true, so the loading state shows; onFinish
     * restarts the timer once the response arrives.
     */
    @Override
    public void onFirstUserVisible() {
        startRefreshTimer();
        requestRankList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(savedInstanceState);
    }

    /**
     * A request already in flight still completes, but onFinish restarts polling only while the
     * page is visible.
     */
    @Override
    public void onUserInVisible() {
        super.onUserInVisible();
        stopRefreshTimer();
    }

    /**
     * Reapplies the skin in case it changed while hidden and resumes polling, without issuing a
     * request of its own.
     */
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        changeSkin();
        startRefreshTimer();
    }

    /**
     * Does nothing before initView has created the adapter.
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.updata(rankList);
        }
    }

    /**
     * Recolors backgrounds, dividers and header texts, reloads the arrow drawables and then
     * reapplies them to both headers. Example: sortColumn 1 with sortOrder 1 gives the first
     * header the up arrow and the second the center arrow.
     */
    public void changeSkin() {
        binding.topTabLayout.refreshSkin();

        if (BaseConfig.IS_NIGHT_SKIN) {
            binding.recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));
            binding.contentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));
            binding.headerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));
            binding.shareLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));
            binding.stateView.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_dark));

            binding.topDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.pankou_itemdiver_night));
            binding.bottomDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.pankou_itemdiver_night));

            binding.firstTitleText.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            binding.sortFirstText.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            binding.sortSecondText.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            binding.lastTitleText.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            binding.moreText.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));

            sortUpDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_up_night);
            sortDownDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_down_night);
            sortCenterDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_center_night);

        } else {
            sortUpDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_up);
            sortDownDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_down);
            sortCenterDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_center);

            binding.recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            binding.contentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            binding.headerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            binding.shareLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            binding.stateView.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_light));
            binding.topDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.base_item_divide_color));
            binding.bottomDivider.setBackgroundColor(ContextCompat.getColor(context,R.color.base_item_divide_color));

            binding.firstTitleText.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            binding.sortFirstText.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            binding.sortSecondText.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            binding.lastTitleText.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            binding.moreText.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
        }

        //更新箭头
        if (sortColumn == 1) {
            binding.sortSecondText.setCompoundDrawablesWithIntrinsicBounds(null, null, sortCenterDrawable, null);
            binding.sortFirstText.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(sortOrder), null);
        } else {
            binding.sortSecondText.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(sortOrder), null);
            binding.sortFirstText.setCompoundDrawablesWithIntrinsicBounds(null, null, sortCenterDrawable, null);
        }
    }

    /**
     * marketType is set here from marketZht before any tab callback, so the first request already
     * carries 5 or 2.
     */
    @Override
    public void initView() {

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        /**
         * 适配器
         */
        adapter = new MarketUpBangAdapter(context, rankList, true);
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(adapter);
        binding.stateView.bindView(binding.recyclerView);

        if (marketZht) {
            marketType = 5;
            binding.topTabLayout.initTabs(2, marketZht, 2, getString(R.string.hu_gu_tong), getString(R.string.shen_gu_tong));
        } else {
            marketType = 2;
            binding.topTabLayout.initTabs(2, marketZht, 2, getString(R.string.hu_gu_tong_hu2), getString(R.string.hu_gu_tong_sheng2));
        }
        binding.topTabLayout.setOnItemListener(this);
        addTabViews();

        binding.recyclerView.setNestedScrollingEnabled(false);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Caps cached holders for view type 0 at ten.
        recycledViewPool.setMaxRecycledViews(0, 10);
        binding.recyclerView.setRecycledViewPool(recycledViewPool);
    }

    /**
     * 初始化事件监听
     *
     */
    private void initListener() {

        binding.moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // marketType is read at click time, so the opened page follows the latest tab
                // change.
                MarketUpBangActivity.intentMe(context, marketType, marketZht);
            }
        });
    }

    /**
     * Cycles the order: -1 goes to 1, 1 goes to -1, 0 goes to -1, any other value goes to 0.
     * Repeated taps on one column therefore alternate between 1 (up) and -1 (down).
     */
    private int nextSortOrder(int sortOrder) {

        switch (sortOrder) {
            case 0:
                return -1;
            case -1:
                return 1;
            case 1:
                return -1;
            default:
                return 0;
        }
    }

    private void addTabViews() {
        tabViews.add(binding.sortFirstText);
        tabViews.add(binding.sortSecondText);
    }

    /**
     * Only 1 gives the up arrow; -1, 0 and any other value give the down arrow.
     */
    private Drawable getSortDrawable(int sortOrder) {

        if (sortOrder == 1) {
            return sortUpDrawable;
        }

        return sortDownDrawable;
    }

    /**
     * Example: lastSortColumn 2 and a tap on column 1 reset the order to -1, put the center arrow
     * on the second header and the down arrow on the first. A second tap on column 1 cycles the
     * order from -1 to 1 and shows the up arrow. The column must be 1 or 2 to index tabViews.
     */
    public void selectSortColumn(int sortColumn) {

        if (lastSortColumn != sortColumn) {

            sortOrder = -1;

            int index = lastSortColumn - 1;
            if (index >= 0) {
                tabViews.get(index).setCompoundDrawablesWithIntrinsicBounds(null, null, sortCenterDrawable, null);
            }

        } else {
            sortOrder = nextSortOrder(sortOrder);
        }
        this.sortColumn = sortColumn;
        int index = sortColumn - 1;
        tabViews.get(index).setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(sortOrder), null);
        // Polling stops until the new response arrives, so no silent tick runs while the
        // user-triggered load is pending.
        stopRefreshTimer();

        needLoad = true;
        requestRankList();

        // Updated last so the comparison above sees the previous tap.
        lastSortColumn = sortColumn;
    }

    /**
     * topOrRaise is 1 only when sortOrder is 1, otherwise 0. power is 0 when the stored powerType
     * is 1, otherwise 1, and always 0 when marketZht is set. Example: powerType 0 with marketZht
     * false gives power 1.
     */
    private void requestRankList() {

        int powerType = JYB_User.getInstance(context).getInt("user_hk_powerType", 0);
        if (needLoad) {
            showLoad();
        }
        int topOrRaise = 0;
        if (sortOrder == 1) {
            topOrRaise = 1;
        }
        int power = powerType == 1 ? 0 : 1;
        if (marketZht) {
            power = 0;
        }


        // Cached and network results both reach onFinish the same way; fromCache is not checked.
        MarketFlowService.getInstance14().getNorthSouthChangeRank(topOrRaise, "" + marketType, 0, 10, sortColumn, power, AccountUtils.getRequestSmart(context), new BaseCacheCallBack<ResponseUpBang>() {

            @Override
            public void onFinish(ResponseUpBang responseUpBang, boolean fromCache) {

                // With a null or empty list, the adapter keeps its earlier rows, but the state
                // view covers them with the no-data message.
                rankList = responseUpBang.getData().getSouthChangeRanksVo();
                if (rankList == null || rankList.isEmpty()) {
                    showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                } else {
                    showSuccess();
                    adapter.updata(rankList);
                }
                // Only a completed response restarts polling, and only while the page is visible;
                // onFailure leaves the timer as it was, so after a tap or tab change that stopped
                // it, no further ticks run.
                if (isVisibleToUser()) {
                    startRefreshTimer();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // Failure shows the same message as an empty result; rankList and the adapter keep
                // their earlier contents.
                showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
            }
        });
    }

    /**
     * moreText is shown only in the success state; the loading and empty states hide it.
     */
    private void showLoad() {
        binding.stateView.setVisibility(View.VISIBLE);
        binding.stateView.showLoading();
        binding.moreText.setVisibility(View.GONE);
    }

    private void showEmptyBlankView(String message) {
        binding.stateView.setVisibility(View.VISIBLE);
        binding.moreText.setVisibility(View.GONE);
        binding.stateView.showEmpty(message);
    }

    private void showSuccess() {
        binding.stateView.setVisibility(View.GONE);
        binding.moreText.setVisibility(View.VISIBLE);
        binding.stateView.showSuccess();
    }

    /**
     * Disposing first keeps at most one interval running, so the null check after it always
     * passes. Each tick clears needLoad and requests silently.
     */
    public void startRefreshTimer() {
        stopRefreshTimer();
        if (refreshTimer == null) {
            refreshTimer = RxJavaUtils.interval(refreshInterval, new RxJavaUtils.IRxNext() {
                @Override
                public void doNext(long aLong) {
                    needLoad = false;
                    requestRankList();
                }
            });
        }
    }

    /**
     * Safe to call repeatedly; it does nothing when no timer exists.
     */
    public void stopRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.dispose();
            refreshTimer = null;
        }
    }


    /**
     * Only the row's code and name are used, with the type fixed to "A"; position and view are
     * ignored.
     */
    @Override
    public void onItemClick(int position, ResponseUpBang.DataBean.SouthChangeRanksVoBean southChangeRanksVoBean, View view) {
        ItemBaseInfo baseInfo = new ItemBaseInfo();
        baseInfo.m_itemcode = southChangeRanksVoBean.getCode();
        baseInfo.m_name = southChangeRanksVoBean.getName();
        baseInfo.m_type = "A";
        MarketActivityStartUtils.startStockDetailActivityNotKillStockPage(context, baseInfo);
    }

    /**
     * Only op is used; the event is then logged under this class's simple name.
     */
    @Override
    public void onTypeChanged(int i, int op) {
        changeMarketType(op);
        CommBuryingPointUtilsKTKt.buildBuryingPointForQuotesTitle(getClass().getSimpleName(), op, 0);
    }

    /**
     * op 1 becomes 2, and other values are used as given. The scroll runs against the list from
     * the previous response, because the new request completes later.
     */
    private void changeMarketType(int op) {

        marketType = op;
        if (marketType == 1) {
            marketType = 2;
        }
        stopRefreshTimer();

        needLoad = true;
        requestRankList();

        if (rankList != null && rankList.size() > 0) {
            binding.recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Captures shareLayout as a bitmap and titles it with the list label, a dash and the selected
     * title. The night flag comes from MarketTabConfig.isNightSkin, not BaseConfig.IS_NIGHT_SKIN
     * as in changeSkin.
     */
    @Override
    public void onTitleSelected(String title) {
        LinearLayout shareView = binding.shareLayout;
        ShareParam shareParam = new ShareParam();
        Bitmap shotBitmap = JImageUtil.getCanvasShotView(shareView);
        shareParam.setOrgBitmap(shotBitmap);
        shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
        shareParam.setNeedTitleDate(true);
        shareParam.setNeedMZSMInFoot(true);
        shareParam.setNight(MarketTabConfig.isNightSkin);
        shareParam.setTitleText(context.getString(R.string.market_increace_list) + "-" + title);
        BaseRouteService.showTOPQRcodeShareDialog(getActivity(), shareParam, null);
        CommBuryingPointUtilsKTKt.buildBuryingPointForQuotesShare(getClass().getSimpleName(), title, 0);
    }
}
