/*
 * Shows a list of items from JNZItemDataEvent for one underlying item code, optionally with a
 * quote header for that underlying, plus a filter dialog and a sortable column header.
 * onFirstUserVisible builds the adapter, dialog and column widths, then calls setItemCodeAndLoad.
 * That method fetches the underlying's quote through MarketFlowService, subscribes its socket
 * channel, builds a request bean, sends it over the socket and starts a 5-second timer that
 * resends the current bean. Replies arrive through EventBus on the main thread in receiveData,
 * which keeps the latest event, collects issue values for the dialog and redraws through
 * updateList. Sort header clicks re-sort that stored event. The timer stops on stop, on becoming
 * invisible and on destroy, and the channel is unsubscribed on destroyView or when the item code
 * changes.
 */
package com.ixnelia.quotes.quotes.warrant;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.evdevan.comm.base.HSBaseScrollviewBindingFragment;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.rds.TeletextGlobal;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.request.RequestStockPicks;
import com.evdevan.comm.service.reportService.request.RequestStocksInfo;
import com.evdevan.comm.service.reportService.response.ResponseStockPicks;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.stockEvent.StockInfoSocketReceiveEvent;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.CommViewUtils;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.event.JNZItemDataEvent;
import com.velverio.market.module.quotes.bean.JNZDataItemBean;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.WarrantJnzDataBindingLayoutBinding;
import com.ixnelia.quotes.quotes.adapter.WarrantJNZDataBindingAdapter;
import com.ixnelia.quotes.quotes.bean.WarrantCBBCRequesetBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.disposables.Disposable;
import unnamed.SortUtil;
import unnamed.MarketSpreadCache;
import unnamed.MarketTabConfig;
import unnamed.WarrantCbbcSelectDialog;
import unnamed.MarketFlowService;

/**
 * 界内证模块列表子Fragment
 */
public class JieNeiZhengBindingFragment extends HSBaseScrollviewBindingFragment implements WarrantCbbcSelectDialog.OnConfirmListener {

 
    /**
     * Bound in setViews from the fragment's root view; onFirstUserVisible and every later UI
     * method read it without a null check.
     */
    public WarrantJnzDataBindingLayoutBinding binding;
    public WarrantJNZDataBindingAdapter adapter;
    /**
     * Only the initial list handed to the adapter; later data reaches the adapter through
     * adapter.updata, not through this list.
     */
    public ArrayList<JNZDataItemBean> itemList;

    /**
     * Code of the underlying item; first read from the arguments, then replaced by
     * setItemCodeAndLoad and again by the code in the stock-picks response.
     */
    public String itemCode = null;

    /**
     * Options offered by the filter dialog; rebuilt on each setItemCodeAndLoad with the "all"
     * string first, then grown by receiveData in order of first appearance.
     */
    public ArrayList<String> issueList;
    /**
     * Sort header text views filled by fillSortViews; the view at index i belongs to sort column i
     * + 1.
     */
    public ArrayList<TextView> itemViews = new ArrayList<>();
    public Drawable sortUpDrawable;
    public Drawable sortDownDrawable;
    public Drawable sortCenterDrawable;

    public WarrantCBBCRequesetBean request;
    public WarrantCbbcSelectDialog filterDialog;

    /**
     * setViews reads niuxiongDataCode and isOpenSearch back out of these arguments; is_sinle_stock
     * is not put here, so singleStock takes its default false.
     */
    public static JieNeiZhengBindingFragment newInstance(int layoutid, int headscrollviewid, String niuxiongDataCode, boolean isOpenSearch) {
        JieNeiZhengBindingFragment fragement = new JieNeiZhengBindingFragment();
        Bundle args = new Bundle();
        args.putInt("layoutid", layoutid);
        args.putInt("headscrollviewid", headscrollviewid);
        args.putString("niuxiongDataCode", niuxiongDataCode);
        args.putBoolean("isOpenSearch", isOpenSearch);
        fragement.setArguments(args);
        return fragement;
    }


    @Override
    public void onFirstUserVisible() {

        // One-time setup. chgStyle must exist before setItemCodeAndLoad runs, because the
        // stock-picks callbacks read it, and filterDialog must exist so its selection gets reset
        // on the first load.
        this.initBlankView();

        fillSortViews();

        clearPlaceholder();

        itemList = new ArrayList<>();
        adapter = new WarrantJNZDataBindingAdapter(itemList, this, R.id.w_item_hs, R.layout.warrant_jnz_item_layout, context);
        adapter.setreturnCallback(this);
        // Stable ids and no change animations keep the list from flashing when the timer refreshes
        // it every 5 seconds.
        adapter.setHasStableIds(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // The empty view starts with the light image; showEmptyBlankView swaps in the dark one
        // when night skin is on.
        binding.statusLayout.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_light));
        binding.statusLayout.bindView(binding.recyclerView);

        binding.recyclerView.setAdapter(adapter);

        if (openSearch) {
            binding.stockHeader.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.stockHeader.getRoot().setVisibility(View.GONE);
        }

        // The dialog reports the chosen filter back through onConfirm.
        filterDialog = new WarrantCbbcSelectDialog(context, 2);
        filterDialog.setOnItemOnClickListener(this);

        // Columns are sized as fractions of the screen width: name 35%, each data column 21%. On a
        // 360dp screen that is 126dp for the name and 75.6dp for each column.
        screenWidthDp = context.getResources().getConfiguration().screenWidthDp; //屏幕宽度（dp）
        CommViewUtils.setViewWidthByDpRelativeLayout(binding.titleNameLayout, (float) (screenWidthDp * 0.35));
        CommViewUtils.setViewWidthByDpRelativeLayout(binding.titleFirstColumnLayout, (float) (screenWidthDp * 0.21));
        CommViewUtils.setViewWidthByDpRelativeLayout(binding.titleSecondColumnLayout, (float) (screenWidthDp * 0.21));

        CommViewUtils.setViewWidthByDPLinearLayout(binding.titleNameContainer, (float) (screenWidthDp * 0.35));

        CommViewUtils.setViewWidthByDPLinearLayout(binding.sortHeader.firstColumnLayout, (float) (screenWidthDp * 0.21));
        CommViewUtils.setViewWidthByDPLinearLayout(binding.sortHeader.secondColumnLayout, (float) (screenWidthDp * 0.21));
        CommViewUtils.setViewWidthByDPLinearLayout(binding.sortHeader.thirdColumnLayout, (float) (screenWidthDp * 0.21));

        initListener();

        // leftSlipView must be found here before onScrollChanged can toggle it.
        leftSlipView = (ImageView) headScrollView.findViewById(R.id.left_slip);
        chgStyle = new StockChgStyle(context);

        ChangeSkinUtils.setBase333CCC(binding.stockHeader.priceText, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.setBase333CCC(binding.stockHeader.changeRateText, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.setBase333CCC(binding.stockHeader.changeText, MarketTabConfig.isNightSkin);

        sortUpDrawable = getResources().getDrawable(R.drawable.icon_paixu_up);
        sortDownDrawable = getResources().getDrawable(R.drawable.icon_paixu_down);
        sortCenterDrawable = getResources().getDrawable(R.drawable.icon_paixu_center);

        // On this first call this.itemCode already equals the argument, so setItemCodeAndLoad does
        // not unsubscribe anything.
        setItemCodeAndLoad(itemCode);
    }

    public int screenWidthDp;



    /**
     * Switches the fragment to a new underlying code and reloads everything. It reads the old
     * this.itemCode before overwriting it, so a different code first unsubscribes the old channel.
     * A null old code, or the same code, skips that step. prevClose is reset to 0 so push prices
     * are ignored until the new previous close arrives.
     */
    public void setItemCodeAndLoad(String itemCode) {
        if (null != this.itemCode && !this.itemCode.equals(itemCode)) {
            requestChannelOnDestroy();
        }
        this.itemCode = itemCode;
        prevClose = 0;
        hasReceivedData = false;
        issueList = new ArrayList<>();
        issueList.add(context.getResources().getString(R.string.market_all));

        requestStockInfo();
        connectSocket();

        if (filterDialog != null) {
            filterDialog.resetSelection();
        }

        // 请求数据使用
        request = new WarrantCBBCRequesetBean();
        // Default filter bean with an empty issue and zero call/put, time and moneyness filters.
        // The timer resends whatever bean the request field holds, and onConfirm replaces it.
        request.setType((short) 18023).setItemCode(this.itemCode)
                .setSzIssue("").setcWarrantType("T").setFlagCallPut(0)
                .setFlagCallPut(0).setnTimeRelay(0).setnMoneyness(0)
                .setSortID(10).setAscID(1).setLang(TeletextGlobal.getRDSLang())
                .setDseq(888);

        // Sent at once so the first data does not wait for the first 5-second tick.
        requestWarrantCbbc(request);

        // Cancelling and restarting resets the timer's phase; the tick reads the request field, so
        // it picks up the bean just built.
        restartRefreshTimer();
    }

    public LayoutInflater mInflater;
    public View blankView;
    public ImageView blankImage, failImage;
    public TextView contentText;
    /**
     * Inflates the blank layout with no parent and hides its image, fail image and text; this
     * class does not attach blankView anywhere.
     */
    private void initBlankView() {
        mInflater = (LayoutInflater) this.getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        blankView = mInflater.inflate(R.layout.warrant_cbbc_blank_layout, null);
        blankImage = (ImageView) blankView.findViewById(R.id.iv_blank);
        failImage = (ImageView) blankView.findViewById(R.id.iv_fail);
        contentText = (TextView) blankView.findViewById(R.id.tv_content);
        blankImage.setVisibility(View.GONE);
        failImage.setVisibility(View.GONE);
        contentText.setVisibility(View.GONE);
    }

    private void clearPlaceholder() {
    }

    /**
     * 排序表头的各列，下标加一即排序列号
     */
    public final void fillSortViews() {
        // Appended in column order. The 16 entries map to sort columns 1 through 16 used by
        // onSortItemClick.
        itemViews.add(binding.sortHeader.sortFirstText);
        itemViews.add(binding.sortHeader.sortSecondText);
        itemViews.add(binding.sortHeader.sortThirdText);
        itemViews.add(binding.sortHeader.sortFourthText);
        itemViews.add(binding.sortHeader.sortFifthText);
        itemViews.add(binding.sortHeader.sortSixthText);
        itemViews.add(binding.sortHeader.sortSeventhText);
        itemViews.add(binding.sortHeader.sortEighthText);
        itemViews.add(binding.sortHeader.sortNinthText);
        itemViews.add(binding.sortHeader.sortTenthText);
        itemViews.add(binding.sortHeader.sortEleventhText);
        itemViews.add(binding.sortHeader.sortTwelfthText);
        itemViews.add(binding.sortHeader.sortThirteenthText);
        itemViews.add(binding.sortHeader.sortFourteenthText);
        itemViews.add(binding.sortHeader.sortFifteenthText);
        itemViews.add(binding.sortHeader.sortSixteenthText);
    }

    /**
     * Picks the empty image by BaseConfig.IS_NIGHT_SKIN before showing the message.
     */
    private void showEmptyBlankView(String message) {
        if (BaseConfig.IS_NIGHT_SKIN) {
            binding.statusLayout.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_dark));
        }else {
            binding.statusLayout.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_light));
        }

        binding.statusLayout.showEmpty(message);
    }

    @Override
    public void onConfirm(View v, WarrantCBBCRequesetBean data) {
        // The dialog's bean replaces the request. The timer is cancelled, the new bean is sent at
        // once and the timer is restarted, so the next ticks resend the new filter.
        this.request = data;
        filterDialog.dismiss();
        cancelRefreshTimer();
        requestWarrantCbbc(request);
        startRefreshTimer();
    }



    /**
     * Passed to filterDialog.updateData on each open; this class starts it true and only ever sets
     * it to true, when a new issue value appears.
     */
    public boolean needRefresh = true;

    public boolean openSearch;
    public boolean singleStock;
    public String stockName = "";
    public String stockType = "";
    public ItemBaseInfo baseInfo;
    public StockChgStyle chgStyle;

    /**
     * Previous close of the underlying from the picks response. 0 means unknown, and
     * onReceiverPushData then skips price updates to avoid dividing by zero.
     */
    public float prevClose = 0;

    /**
     * 打开股票详情页，任一参数为空时不跳转
     *
     * @param name     名称
     * @param itemcode 代码
     * @param type     类型
     */
    private void startStockDetail(String name, String itemcode, String type) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(itemcode) || TextUtils.isEmpty(type)) {
            return;
        }

        // Only code, name and type are filled. This path uses the NotKillStockPage start method,
        // unlike the header click in initListener.
        ItemBaseInfo baseInfo = new ItemBaseInfo();
        baseInfo.m_itemcode = itemcode;
        baseInfo.m_name = name;
        baseInfo.m_type = type;
        MarketActivityStartUtils.startStockDetailActivityNotKillStockPage(context, baseInfo);
    }

    private void initListener() {
        binding.stockHeader.stockInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the current itemCode, stockName and stockType, which the picks response
                // fills. Before it arrives, name and type are still "", and unlike
                // startStockDetail this path has no empty check.
                ItemBaseInfo item = new ItemBaseInfo();
                item.m_itemcode = itemCode;
                item.m_name = stockName;
                item.m_type = stockType;
                MarketActivityStartUtils.startStockDetailActivity(context, item);
            }
        });
        binding.stockHeader.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseRouteConfig.startSearchStockActivity(4, 2);

            }
        });
        binding.filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Gives the dialog the current code, issue options and needRefresh flag just
                // before showing; the isShowing guard avoids re-feeding an open dialog.
                if (!filterDialog.isShowing()) {
                    filterDialog.updateData(itemCode, issueList, needRefresh);
                    filterDialog.show();
                }
            }
        });
    }

    /**
     * m is the 1-based column clicked. A new column starts at stockIndexI = -1 and the previously
     * selected column's icon goes back to centre. The guard skips this when selectedIndex is 0 or
     * less. Clicking the same column again steps the state through nextSortState, so repeated
     * clicks alternate between 1 and -1. The stored event is then re-drawn; SortUtil.sort receives
     * only the list, so the column and direction in MarketSpreadCache are not passed from here.
     */
    public void onSortItemClick(View view, int m) {
        if (selectedIndex != m) {
            MarketSpreadCache.stockIndexI = -1;
            if (selectedIndex - 1 >= 0) {
                itemViews.get(selectedIndex - 1).setCompoundDrawablesWithIntrinsicBounds(null, null, sortCenterDrawable, null);
            }
        } else {
            MarketSpreadCache.stockIndexI = nextSortState(MarketSpreadCache.stockIndexI);
        }
        MarketSpreadCache.stockIndexJ = m;
        TextView view2 = itemViews.get(m - 1);
        view2.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(MarketSpreadCache.stockIndexI), null);
        updateList(itemDataEvent);
        selectedIndex = m;

    }

    /**
     * Only mode 1 gives the up icon; any other mode, 0 included, gives the down icon.
     */
    private Drawable getSortDrawable(int mode) {
        return mode == 1 ? sortUpDrawable : sortDownDrawable;
    }

    // 排序状态轮换：-1 -> 1，0 或 1 -> -1，其他 -> 0
    private int nextSortState(int currentState) {
        // From onSortItemClick the state is -1 after a first click, so further clicks give 1, then
        // -1, then 1 again.
        if (currentState != -1) {
            if (currentState != 0 && currentState != 1) {
                return 0;
            }
            return -1;
        }
        return 1;
    }

    /**
     * 1-based column currently highlighted; starts at column 3, so the first click on another
     * column resets column 3's icon.
     */
    public int selectedIndex = 3;

    /**
     * 请求标的股票行情
     **/
    private void requestStockInfo() {
        // Recreated on each load and filled only in onSuccess, so it stays empty if the request
        // fails or returns no entries.
        baseInfo = new ItemBaseInfo();

        RequestSmart reqSmart = new RequestSmart();
        String uid = AccountUtils.getUserId(context);
        reqSmart.m_userId = uid;
        JybApiUtils.putSession(context, reqSmart);

        RequestStockPicks stockPicks = new RequestStockPicks();
        List<String> list = new ArrayList<>();
        list.add(itemCode);
        stockPicks.setList(list);
        stockPicks.setMatchno("");
        stockPicks.setUid(uid);

        MarketFlowService.getInstance().fetchStockPicks(reqSmart, stockPicks, new MarketFlowService.StockPicksCallback() {
            @Override
            public void onError(int errCode, String msg, String source) {

                // On failure the header shows "--" in the colour chgStyle gives for a change of 0.
                hideLoadingAfterPicks(JieNeiZhengBindingFragment.this);

                int color = getChgStyle(JieNeiZhengBindingFragment.this).getColor(0);

                getBinding(JieNeiZhengBindingFragment.this).stockHeader.priceText.setTextColor(color);
                getBinding(JieNeiZhengBindingFragment.this).stockHeader.changeRateText.setTextColor(color);
                getBinding(JieNeiZhengBindingFragment.this).stockHeader.changeText.setTextColor(color);

                getBinding(JieNeiZhengBindingFragment.this).stockHeader.stockNameText.setText("--");
                getBinding(JieNeiZhengBindingFragment.this).stockHeader.priceText.setText("--");
                getBinding(JieNeiZhengBindingFragment.this).stockHeader.changeRateText.setText("--");
                getBinding(JieNeiZhengBindingFragment.this).stockHeader.changeText.setText("--");
            }

            @Override
            public void onSuccess(ResponseStockPicks responseStockPicks) {
                // An empty or null response leaves the header as it was but still closes the
                // loading dialog below.
                if (null == responseStockPicks || null == responseStockPicks.getData() || null == responseStockPicks.getData().getList() || responseStockPicks.getData().getList().isEmpty()) {
                } else {
                    ResponseStockPicks.DataBean.ListBean info = responseStockPicks.getData().getList().get(0);
                    // The code from the response overwrites itemCode, so later unsubscribes and
                    // push matching use the server's code.
                    setItemCode(JieNeiZhengBindingFragment.this, info.getCode());
                    String name = info.getName();
                    setStockName(JieNeiZhengBindingFragment.this, name);
                    setStockType(JieNeiZhengBindingFragment.this, info.getType());
                    getBaseInfo(JieNeiZhengBindingFragment.this).m_itemcode = getItemCode(JieNeiZhengBindingFragment.this);
                    getBaseInfo(JieNeiZhengBindingFragment.this).m_name = getStockName(JieNeiZhengBindingFragment.this);
                    getBaseInfo(JieNeiZhengBindingFragment.this).m_type = getStockType(JieNeiZhengBindingFragment.this);

                    // Null fields are passed through StringHelper.getValueNotNullReturnZero before
                    // parsing; a non-numeric string would still make Float.parseFloat throw inside
                    // this callback.
                    String zs = StringHelper.getValueNotNullReturnZero(info.getZs());
                    setPrevClose(JieNeiZhengBindingFragment.this, Float.parseFloat(zs));

                    if (isOpenSearch(JieNeiZhengBindingFragment.this)) {
                        getBinding(JieNeiZhengBindingFragment.this).stockHeader.stockNameText.setText(name + "(" + StockUtil.getStockCode(info.getCode()) + ")");

                        // Live prices are shown only when MarketDataAuthorityControl allows this
                        // code; otherwise the price fields show "--" while the name is still
                        // shown.
                        if (MarketDataAuthorityControl
                                .isShowHKIndexDataInRealMarket(getItemCode(JieNeiZhengBindingFragment.this))) {
                            String xj = StringHelper.getValueNotNullReturnZero(info.getXj());
                            String zdf = StringHelper.getValueNotNullReturnZero(info.getZdf());
                            String zd = StringHelper.getValueNotNullReturnZero(info.getZd());

                            updatePriceInfo(JieNeiZhengBindingFragment.this, Float.parseFloat(xj), Float.parseFloat(zdf),
                                    Float.parseFloat(zd), getItemCode(JieNeiZhengBindingFragment.this));
                        } else {
                            getBinding(JieNeiZhengBindingFragment.this).stockHeader.priceText.setText("--");
                            getBinding(JieNeiZhengBindingFragment.this).stockHeader.changeRateText.setText("--");
                            getBinding(JieNeiZhengBindingFragment.this).stockHeader.changeText.setText("--");
                        }
                    }
                }

                hideLoadingAfterSocket(JieNeiZhengBindingFragment.this);


            }
        });
        RequestStocksInfo requestStocksInfo = new RequestStocksInfo();
        requestStocksInfo = JybApiUtils.putSession(this.context, requestStocksInfo);
        requestStocksInfo.m_items.add(itemCode);
    }

    /**
     * Static forwarder used from the anonymous callback to reach the private updatePriceView.
     */
    public static void updatePriceInfo(JieNeiZhengBindingFragment fragment, float xj, float zdf, float zd, String itemCode) {
        fragment.updatePriceView(xj, zdf, zd, itemCode);
    }

    /**
     * Colours all three header values by the sign of the change rate through chgStyle. A "+"
     * prefix is added only for positive values, and zero gets no sign. For example, xj 10.5, zdf 5
     * and zd 0.5 show the price formatted for the code, "+" plus the formatted 5 with "%", and "+"
     * plus JNumber.keepTwoDecimal("0.5").
     */
    private void updatePriceView(float xj, float zdf, float zd, String itemCode) {
        int color = chgStyle.getColor(zdf);
        binding.stockHeader.priceText.setTextColor(color);
        binding.stockHeader.changeRateText.setTextColor(color);
        binding.stockHeader.changeText.setTextColor(color);

        binding.stockHeader.priceText.setText(ReportBase.formatPrice(itemCode, xj));
        String format = "";
        if (zdf > 0) {
            format = "+";
            binding.stockHeader.changeRateText.setText(format + StockUtil.formatValueWithUnitMarket(zdf) + "%");
        } else {
            binding.stockHeader.changeRateText.setText(StockUtil.formatValueWithUnitMarket(zdf) + "%");
        }

        if (zd > 0) {
            format = "+";
        } else {
            format = "";
        }
        binding.stockHeader.changeText.setText(format + JNumber.keepTwoDecimal(zd + ""));

    }

    /**
     * Last received list event; sort clicks re-draw from it without a new request.
     */
    public JNZItemDataEvent itemDataEvent;

    public boolean hasReceivedData;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveData(JNZItemDataEvent data) {
        if (data != null) {
            hasReceivedData = true;
            itemDataEvent = data;
            closeLoadingDialog();
            updateList(data);

            for (JNZDataItemBean bean : data.getWarrantItemBeans()) {
                if (!TextUtils.isEmpty(bean.getM_Issue()) && !issueList.contains(bean.getM_Issue())) {
                    issueList.add(bean.getM_Issue());
                    needRefresh = true;
                }
            }
        }
    }

    /**
     * A null event changes nothing on screen. A non-empty list is copied and sorted unless
     * stockIndexI is 0; the copy leaves the event's own order intact, so state 0 can show it
     * unsorted again. An empty or null list clears the adapter and shows the empty view.
     */
    public final void updateList(JNZItemDataEvent itemDataEvent) {
        if(itemDataEvent!=null){
            if (itemDataEvent.getWarrantItemBeans() != null && itemDataEvent.getWarrantItemBeans().size() > 0) {
                if (MarketSpreadCache.stockIndexI != 0) {
                    ArrayList<JNZDataItemBean> beanList = new ArrayList<>(itemDataEvent.getWarrantItemBeans());
                    SortUtil.sort(beanList);
                    adapter.updata(beanList);
                } else {
                    adapter.updata(itemDataEvent.getWarrantItemBeans());
                }
                binding.statusLayout.showSuccess();
            } else {
                adapter.updata(new ArrayList<>());
                showEmptyBlankView(context.getResources().getString(R.string.no_jnz_data));

            }
        }

    }

    @Override
    public void setViews(View v) {
        if (getArguments() != null) {
            itemCode = getArguments().getString("niuxiongDataCode");
            openSearch = getArguments().getBoolean("isOpenSearch", false);
            singleStock = getArguments().getBoolean("is_sinle_stock", false);
        }
        binding = DataBindingUtil.bind(v);
        if(binding != null) {
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
            binding.sortHeader.setIsNight(BaseConfig.IS_NIGHT_SKIN);
            binding.sortHeader.setFragment(this);
            binding.stockHeader.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        }
    }

    @Override
    public boolean isNeedResumeJudgeLazy() {
        return true;
    }


    /**
     * Runs on the initial load, on confirm and on every timer tick. When openSearch is on, each
     * call also shows the search layout and reloads the power types. Once the socket connects, the
     * bean's bytes are sent; a failed connect only closes the loading dialog.
     */
    private void requestWarrantCbbc(final WarrantCBBCRequesetBean bean) {
        if (openSearch) {
            binding.openSearchLayout.setVisibility(View.VISIBLE);
            loadPowerType();
        } else {
            binding.openSearchLayout.setVisibility(View.GONE);
        }

        if (socketManager == null) {
            socketManager = StockSocketManager.getInstance(getActivity());
        }

        socketManager.connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean isConnect) {
                if (isConnect) {
                    socketManager.requestWarrantCBBC(bean.getAllByteData());
                } else {
                    hideLoadingAfterConnect(JieNeiZhengBindingFragment.this);
                }
            }
        });
    }

    private void loadPowerType() {
        // Both values default to 0 when JYB_User holds no entry.
        hkPowerType = JYB_User.getInstance(context).getInt("user_hk_powerType", 0);
        usPowerType = JYB_User.getInstance(context).getInt("user_us_powerType", 0);


        showPrompt();
    }

    public int hkPowerType = 0, usPowerType = 0;

    private void showPrompt() {
    }

    public StockSocketManager socketManager;

    // 连接后订阅标的推送
    private void connectSocket() {

        if (socketManager == null) {
            socketManager = StockSocketManager.getInstance(getActivity());
        }

        // On connect, the subscribe runs on a new thread, and a failed connect does nothing. The
        // thread reads the itemCode field when it runs, so it uses whatever code is current then,
        // which may already be the one from the picks response.
        socketManager.connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean isConnect) {
                if (isConnect) {
                    Thread niuxiongDataThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            socketManager.requestItemChannel(itemCode,
                                    StockSocketManager.SUBSCRIBE_TYPE_REGISTER,
                                    StockSocketManager.ITEM_CHANNEL_SNAP_INDEX_LIST);
                        }
                    });

                    niuxiongDataThread.start();
                }
            }
        });
    }

    @Override
    public void itemOnClick(int position) {
        // Opens the row's detail with type "W"; startStockDetail does nothing if the name or code
        // is empty.
        JNZDataItemBean bean = adapter.getItem(position);
        startStockDetail(bean.getM_ItemName(), bean.getM_ItemCode(), "W");
    }

    public Disposable subscribe;

    /**
     * Does nothing before the first load, when request is still null, or while a timer is already
     * running. Each 5000 ms tick resends the current request field. Calls from onUserVisible
     * therefore wait up to 5 seconds for the first refresh.
     */
    public void startRefreshTimer() {
        if (request == null) {
            return;
        }
        if (subscribe == null) {
            subscribe = RxJavaUtils.interval(5 * 1000, new RxJavaUtils.IRxNext() {
                @Override
                public void doNext(long number) {
                    requestWarrantList(JieNeiZhengBindingFragment.this, request);

                }
            });
        }

    }


    /**
     * Safe to call repeatedly; clearing the field lets startRefreshTimer create a new timer.
     */
    public void cancelRefreshTimer() {
        if (subscribe != null) {
            subscribe.dispose();
            subscribe = null;
        }
    }


    public void restartRefreshTimer() {
        cancelRefreshTimer();
        startRefreshTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration happens here but unregistration only in onDestroy, so events still arrive
        // while the fragment is stopped; onReceiverPushData filters them with isVisible.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelRefreshTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        cancelRefreshTimer();
    }

    public ImageView leftSlipView;

    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // The left slip hint is hidden once the header has scrolled more than 10 horizontally.
        if (x > 10) {
            leftSlipView.setVisibility(View.GONE);
        } else {
            leftSlipView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        startRefreshTimer();
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        // Closes the dialog and stops polling while the page is hidden.
        if (filterDialog != null) {
            filterDialog.dismiss();
        }
        cancelRefreshTimer();
    }


    @Override
    public void onDestroyView() {
        // Stops polling and unsubscribes the channel for whatever itemCode is current at this
        // point.
        cancelRefreshTimer();
        requestChannelOnDestroy();
        super.onDestroyView();
    }

    private void requestChannelOnDestroy() {
        if (socketManager == null) {
            socketManager = StockSocketManager.getInstance(getActivity());
        }

        socketManager.requestItemChannel(itemCode, StockSocketManager.SUBSCRIBE_TYPE_UNREGISTER,
                StockSocketManager.ITEM_CHANNEL_SNAP_INDEX_LIST);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverPushData(StockInfoSocketReceiveEvent event) {
        // 当界面消失时，取消数据的接收
        if (!isVisible()) {
            return;

        }

        if (!openSearch) {
            return;

        }

        switch (event.receiveType) {
            case 1000100:// 基础信息
                ItemReport itemReport = event.itemReport;
                if (itemReport != null) {//即时价
                    String itemCode = itemReport.getStockCode();
                    if (event.itemReport.m_nominal != 0 && prevClose != 0) {
                        float xj = event.itemReport.m_nominal;
                        float zd = xj - prevClose;
                        float zdf = (zd / prevClose) * 100;
                        if (itemCode.equals(this.itemCode)) {
                            updatePriceView(xj, zdf, zd, itemCode);
                        }
                    }
                }


                break;
        }

    }

    /**
     * Static accessors over the fragment's fields used by the anonymous callbacks; each reads or
     * writes one field or forwards one call.
     */
    public static WarrantCBBCRequesetBean getRequest(JieNeiZhengBindingFragment fragment) {
        return fragment.request;
    }

    public static void requestWarrantList(JieNeiZhengBindingFragment fragment, WarrantCBBCRequesetBean request){
        fragment.requestWarrantCbbc(request);
    }

    public static boolean getNeedRefresh(JieNeiZhengBindingFragment fragment){
        return fragment.needRefresh;
    }

    public static WarrantCbbcSelectDialog getFilterDialog(JieNeiZhengBindingFragment fragment){
        return fragment.filterDialog;
    }

    public static ItemBaseInfo getBaseInfo(JieNeiZhengBindingFragment fragment){
        return fragment.baseInfo;
    }

    public static String getItemCode(JieNeiZhengBindingFragment fragment){
        return fragment.itemCode;
    }

    public static String getStockName(JieNeiZhengBindingFragment fragment){
        return fragment.stockName;
    }

    public static String getStockType(JieNeiZhengBindingFragment fragment){
        return fragment.stockType;
    }

    public static boolean isOpenSearch(JieNeiZhengBindingFragment fragment){
        return fragment.openSearch;
    }

    public static WarrantJnzDataBindingLayoutBinding getBinding(JieNeiZhengBindingFragment fragment){
        return fragment.binding;
    }

    public static Context getFragmentContext(JieNeiZhengBindingFragment fragment){
        return fragment.context;
    }

    public static void setStockName(JieNeiZhengBindingFragment fragment, String stockName){
        fragment.stockName = stockName;
    }

    public static void setStockType(JieNeiZhengBindingFragment fragment, String stockType){
        fragment.stockType = stockType;
    }

    public static void setItemCode(JieNeiZhengBindingFragment fragment, String itemCode){
        fragment.itemCode = itemCode;
    }

    public static void setPrevClose(JieNeiZhengBindingFragment fragment, float prevClose){
        fragment.prevClose = prevClose;
    }

    public static StockChgStyle getChgStyle(JieNeiZhengBindingFragment fragment){
        return fragment.chgStyle;
    }

    /**
     * All three hideLoading variants forward to closeLoadingDialog; they differ only in which
     * callback path calls them.
     */
    public static void hideLoadingAfterConnect(JieNeiZhengBindingFragment fragment){
        fragment.closeLoadingDialog();
    }

    public static void hideLoadingAfterPicks(JieNeiZhengBindingFragment fragment){
        fragment.closeLoadingDialog();
    }

    public static StockSocketManager getSocketManager(JieNeiZhengBindingFragment fragment){
        return fragment.socketManager;
    }

    public static void hideLoadingAfterSocket(JieNeiZhengBindingFragment fragment){
        fragment.closeLoadingDialog();
    }

    public static ArrayList getIssueList(JieNeiZhengBindingFragment fragment){
        return fragment.issueList;
    }
}
