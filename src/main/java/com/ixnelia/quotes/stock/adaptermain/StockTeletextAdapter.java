/*
 * Renders one deprecated teletext block as a single delegate-adapter item: a header bar with
 * buy/sell titles and icons, a bid and an ask broker-queue list, and a bottom content area.
 * onCreateViewHolder drives setup in a fixed order: initView builds both list adapters, changeSkin
 * colours the header, loadStockPrice fetches the socket client and cached price, then
 * loadBrokerData sends requests on an IO thread, and refreshData clears the lists and asks for
 * service packages. Broker-list responses are turned into Broker lists and pushed into the two
 * adapters. State lives in shared fields (holder, isIndex/isFutures/isHk, seatStyle, powerType),
 * and most methods return early or fail until holder exists.
 */
package com.ixnelia.quotes.stock.adaptermain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.listener.IOTask;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.rds.TeletextGlobal;
import com.evdevan.comm.service.account.RequestUserServicePkgs;
import com.evdevan.comm.service.account.ResponseUserServicePkgs;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.FullTickConfig;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.markets.teletext.bean.Broker;
import com.velverio.market.module.markets.teletext.bean.BrokerList;
import com.velverio.market.module.markets.teletext.bean.StockPrice;
import com.velverio.market.module.markets.teletext.bean.StockPriceChildren;
import com.velverio.market.module.markets.teletext.bean.Trade;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.service.stockSocket.listener.OnRDSResponseListener;
import com.velverio.market.service.stockSocket.response.BaseRDSResponse;
import com.velverio.market.service.stockSocket.response.RDSponseBrokersList;
import com.velverio.market.util.AppColorManager;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.teletext.ui.BrokerWatchStrengthenActivity;
import com.ixnelia.quotes.quotes.teletext.ui.SetLightSeatActivity;
import com.ixnelia.quotes.quotes.teletext.view.BrokersView;
import com.ixnelia.quotes.stock.adapter.StockTeletextBidAskAdapter;
import com.ixnelia.quotes.stock.config.BrokerSeatConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountManager;
import unnamed.BrokerSeatPopup;
import unnamed.FuturesPriceChildren;
import unnamed.ItemIndexListener;
import unnamed.MarketQuoteHelper;
import unnamed.MarketTabConfig;
import unnamed.OffsetLayoutHelper;
import unnamed.DialogHelper;
import unnamed.TeletextCache;
import unnamed.TeletextSocketClient;

/**
 * Always reports one item, with one fixed view type. It serves as its own click listener for the
 * header icons and for taps on brokers in either list.
 */
@Deprecated
public class StockTeletextAdapter extends DelegateAdapter.Adapter<StockTeletextAdapter.ViewHolder> implements BrokersView.OnBrokerClickListener, View.OnClickListener {
    
    /**
     * Used for resources, preferences and starting activities. It must be set before
     * onCreateViewHolder, because setup reads it straight away.
     */
    public Context context;
    /**
     * Passed to the socket client and to the anpan dialog.
     */
    public Activity activity;
    /**
     * m_itemcode is the cache key, request code and subscription code, and m_type "I" marks an
     * index. loadStockPrice dereferences it without a null check.
     */
    public ItemBaseInfo itemInfo;
    
    /**
     * refreshData compares reqCode with this field through TextUtils.equals, which treats two
     * nulls as equal. The lists are cleared only when the code really changes.
     */
    public String lastReqCode;
    public String reqCode;
    /**
     * Passed to both adapters on every setData call.
     */
    public boolean isRealtime;
    
    /**
     * 0 selects a horizontal 20-span grid, 1 a 14-span grid and 2 a vertical linear list. Any
     * other value leaves the current layout managers in place, and only style 2 can show the
     * question icon.
     */
    public int seatStyle;
    public int anpanMode; // 1: Anpan
    /**
     * When true, onBrokerClick ignores taps from both lists.
     */
    public boolean isLinkDisabled;
    
    // Data Providers
    public TeletextSocketClient httpClient;
    
    /**
     * Taken from TeletextCache by item code. Its reqCode, child, state and reqType are overwritten
     * here before each request.
     */
    public StockPrice stockPrice;
    /**
     * Set first from m_type in loadStockPrice, then recomputed by updateStockFlags from the child
     * type. After loading it is true only for HK indexes.
     */
    public boolean isIndex;
    public boolean isFutures;
    /**
     * Defaults to true and is cleared only when a non-null code fails ReportBase.isHK.
     */
    public boolean isHk;
    /**
     * Re-read from TeletextCache on every load, then written back after requestTrade.
     */
    public Trade trade;
    /**
     * Mirrors the "user_hk_powerType" preference, default 0. The value 1 makes the light button
     * clickable and makes setAnpanBuySellType return at once.
     */
    public int powerType;
    
    // Adapters
    public StockTeletextBidAskAdapter bidAdapter;
    /**
     * Both adapters are created in initView. setData uses side 1 for bid and 2 for ask.
     */
    public StockTeletextBidAskAdapter askAdapter;

    // UI Views
    public ViewHolder holder;
    /**
     * Created only in the delayed-service branch of loadStockPrice, and replaced on each load.
     */
    public TextView tipView; // Delay tip

    /**
     * When true, plain stocks get no bottom content; index and futures items get it regardless.
     */
    public boolean isPanelHidden;
    
    /**
     * Every position returns the same constant, so only one holder type exists.
     */
    @Override
    public int getItemViewType(int position) {
        return 30;
    }

    /**
     * Stores the new holder in the field before anything else, because initView, changeSkin and
     * loadStockPrice all read it. initView must come before changeSkin, since its adapters and
     * seatStyle are used later. refreshData is then called with isFuturesPrice false, so the
     * broker lists are always cleared on creation.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_teletext_adapter_view, parent, false);
        holder = new ViewHolder(v);

        initView();

        changeSkin();

        loadStockPrice();
        
        // Initial Refresh
        refreshData(this.reqCode, this.isRealtime, false);

        return holder;
    }

    /**
     * Left empty because all content is set at creation and through later calls that use the
     * holder field.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    /**
     * Exceptions from close are printed and swallowed, so the request sequence in loadBrokerData
     * still runs afterwards.
     */
    private void releaseDataFeed() {
        try {
            httpClient.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    // --- Service Logic ---

    private void requestServicePkgs() {
        // Captured before the request so the callback can tell whether the stored power type
        // changed meanwhile.
        int type = JYB_User.getInstance(context).getInt("user_hk_powerType", 0);
        
        RequestUserServicePkgs req = new RequestUserServicePkgs();
        JybApiUtils.putSession(context, req);
        req.m_userId = AccountUtils.getUserId(context);
        
        // Success and failure take the same path; both re-read the preference and compare it with
        // the captured value.
        AccountManager.initWithContext(context).requestUserServicePkgs(req, new ReqCallBack() {
            @Override
            public void success(Response response) {
                ResponseUserServicePkgs res = (ResponseUserServicePkgs) response;
                onPowerTypeChanged(type);
            }

            @Override
            public void fail(Response response) {
                onPowerTypeChanged(type);
            }
        });
    }

    /**
     * Re-reads the preference and updates button clickability. The panel is refreshed only on a
     * change: for example, preType 0 with a stored value of 1 triggers refreshBrokerPanel, while 1
     * and 1 does not.
     */
    public void onPowerTypeChanged(int preType) {
        this.powerType = JYB_User.getInstance(context).getInt("user_hk_powerType", 0);
        setImageViewCliclable(this.powerType);
        if (preType != this.powerType){
            // Refresh panel logic
            refreshBrokerPanel(this.reqCode);
        }
    }

    // --- Public Interface ---

    public void loadStockPrice() {
        // Does nothing until onCreateViewHolder has made the holder.
        if (holder == null) {
            return;
        }
        
        // Initialize Socket Client
        httpClient = TeletextSocketClient.getInstance(activity, context);
        // Called on the singleton on every load.
        httpClient.registerListener();

        // Initialize StockPrice
        stockPrice = TeletextCache.getInstance().getStockPrice(itemInfo.m_itemcode);
        // Ensures reqCode is never null: a null item code becomes "".
        stockPrice.reqCode = itemInfo.m_itemcode == null ? "" : itemInfo.m_itemcode;

        if ("I".equals(itemInfo.m_type)) {
            isIndex = true;
        } else {
            isIndex = false;
        }

        // HK indexes get a FuturesPriceChildren child and everything else a StockPriceChildren.
        // The new child replaces whatever the cached object held.
        if ("I".equals(itemInfo.m_type) && ReportBase.isHK(itemInfo.m_itemcode)) {
            FuturesPriceChildren priceChildren = new FuturesPriceChildren();
            stockPrice.child = priceChildren;
        } else {
            StockPriceChildren priceChildren = new StockPriceChildren();
            stockPrice.child = priceChildren;
        }

        // Must run after the child is assigned, because the index flag is derived from the child's
        // type.
        updateStockFlags(stockPrice);
        
        // Setup Bottom Content
        holder.bottomContent.removeAllViews();
        // Clearing the views and the touch listener keeps repeated loads from stacking bottom
        // views.
        holder.bottomContent.setOnTouchListener(null);
        
        if (stockPrice != null && stockPrice.child != null) {
            // Bottom content is built only for index or futures items, or when the panel is not
            // hidden.
            if (isIndex || isFutures || !isPanelHidden) {
                // In delayed-service mode, a black custom-drawn text view fills the bottom area
                // with centred tip lines.
                if (TeletextGlobal.isDelayedService) {
                    // Use Delay Signle Tip
                    tipView = new AppCompatTextView(context) {
                        // Draws up to four lines, each centred horizontally, with baselines at 1,
                        // 3, 5 and 6 times the font height. The third and fourth strings stay
                        // empty, and so draw nothing, except for HK plain stocks.
                        @Override
                        protected void onDraw(Canvas canvas) {
                            super.onDraw(canvas);

                            int width = getMeasuredWidth();
                            String freeTip1 = context.getResources().getString(R.string.teletext_brokerlist_delay_tip1);
                            String freeTip2 = context.getResources().getString(R.string.teletext_brokerlist_delay_tip2);
                            String freeTip3 = "";
                            String freeTip4 = "";
                            if (!isIndex && !isFutures && isHk) {
                                freeTip3 = context.getResources().getString(R.string.teletext_brokerlist_delay_tip3);
                                freeTip4 = context.getResources().getString(R.string.teletext_price_delay_tip2);
                            }
                            Paint p = getPaint();
                            p.setColor(context.getResources().getColor(R.color.teletext_delay_tip_fg));

                            Paint.FontMetrics fm = p.getFontMetrics();
                            // Rounds up, so descent − top = 20.3 gives a fontHeight of 21, and the
                            // baselines fall at 21, 63, 105 and 126.
                            int fontHeight = (int) Math.ceil(fm.descent - fm.top);
                            float tip1Width = p.measureText(freeTip1);
                            float tip2Width = p.measureText(freeTip2);
                            float tip3Width = p.measureText(freeTip3);
                            float tip4Width = p.measureText(freeTip4);
                            
                            // Centres the text: a 300px view with 120px text starts at x = 90.
                            canvas.drawText(freeTip1, (width - tip1Width) / 2, fontHeight, p);
                            canvas.drawText(freeTip2, (width - tip2Width) / 2, fontHeight * 3, p);
                            canvas.drawText(freeTip3, (width - tip3Width) / 2, fontHeight * 5, p);
                            canvas.drawText(freeTip4, (width - tip4Width) / 2, fontHeight * 6, p);
                        }
                    };
                    tipView.setBackgroundColor(Color.BLACK);
                    LinearLayout.LayoutParams llparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams
                            .MATCH_PARENT);
                    holder.bottomContent.addView(tipView,llparam);
                } else {
                    // Without delayed service, index, futures and non-HK items get a hidden black
                    // placeholder TextView.
                    if (isIndex || isFutures || !isHk) {
                        LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        View holderInfoView = new TextView(context);
                        holderInfoView.setBackgroundColor(Color.BLACK);
                        holderInfoView.setVisibility(View.GONE);
                        holder.bottomContent.addView(holderInfoView, infoParams);
                    } else {
                        LinearLayout.LayoutParams nineWeighParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1.0f);
                        LinearLayout.LayoutParams shortBrokerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1.0f);
                    }
                }
            }
        }
        
        // Runs whether or not bottom content was built.
        loadBrokerData();
    }

    private void loadBrokerData() {
        // reqCode is already non-null after loadStockPrice, so in practice this guard only checks
        // stockPrice.
        if (stockPrice != null && stockPrice.reqCode != null) {
            // The whole request sequence runs off the UI thread and reads the fields as they stand
            // when it runs.
            RxJavaUtils.doOnIOThread(new IOTask() {
                @Override
                public void doOnIOThread() {
                    releaseDataFeed();
                    // The same StockPrice object is sent twice, so reqType must be set before each
                    // call: first 0 after resetting state, then 4.
                    stockPrice.state = 0;
                    stockPrice.reqType = 0;
                    httpClient.requestStockPrice(stockPrice);
                    
                    // Update Trade Request
                    stockPrice.reqType = 4;
                    httpClient.requestStockPrice(stockPrice);

                    // Subscribes to pushes only when the global push flag is 1.
                    if (TeletextGlobal.pushFlag == 1) {
                         httpClient.sendSubscribe(itemInfo.m_itemcode, 1, 8);
                    }
                    
                    // Delayed mode uses reqMax 4 for every item. Live mode uses 5 for indexes and
                    // 4 otherwise, and only live mode goes on to request broker queues.
                    if (TeletextGlobal.isDelayedService) {
                        trade = TeletextCache.getInstance().getTrade(itemInfo.m_itemcode);
                        trade.reqKey = trade.reqKey = itemInfo.m_itemcode;
                        if (isIndex) {
                            trade.reqMax = 4;
                        } else {
                            trade.reqMax = 4;
                        }
                        httpClient.requestTrade(trade);
                        TeletextCache.getInstance().putTrade(itemInfo.m_itemcode, trade);
                    } else {
                        trade = TeletextCache.getInstance().getTrade(itemInfo.m_itemcode);
                        trade.reqKey = trade.reqKey = itemInfo.m_itemcode;
                        if (isIndex) {
                            trade.reqMax = 5;
                        } else {
                            trade.reqMax = 4;
                        }
                        httpClient.requestTrade(trade);
                        TeletextCache.getInstance().putTrade(itemInfo.m_itemcode, trade);
                        
                        LogUtils.d("isIndexPrice = " + isIndex + "0" + "  isFuturesPrice = " + isFutures
                                + "0000000" + " mStockInfo.m_itemcode = " + itemInfo.m_itemcode);
                        // Broker queues are requested only for plain stocks.
                        if(!isIndex && !isFutures){
                            requestBrokerList2();
                        }
                    }
                }
            });
        }
    }

    // --- Interface Implementation ---

    public void refreshData(String reqCode, boolean isRealtime, boolean isFuturesPrice) {
        // Both fields are stored first because refreshBrokerLists and requestBrokerList2 read
        // them.
        this.isRealtime = isRealtime;
        this.reqCode = reqCode;
        // A new code updates lastReqCode and empties both lists, so stale brokers are not shown.
        if (!TextUtils.equals(lastReqCode, reqCode)) {
            this.lastReqCode = reqCode;
            refreshBrokerLists();
        }
        requestServicePkgs();
        // Clears the lists again unless the caller marks a futures price, even when the code is
        // unchanged.
        if (!isFuturesPrice) {
            refreshBrokerLists();
        }
        refreshBrokerPanel(reqCode);
    }

    /**
     * Requests the broker list for the current reqCode field, then refreshes the anpan or
     * seat-icon state through updateBuySellType(false).
     */
    public final void refreshBrokerPanel(String reqCode) {
        requestBrokerList2();
        updateBuySellType(false);
    }
    
    // --- Helpers ---
    private void updateStockFlags(StockPrice info) {
        // Resets all three flags first, so a null info leaves index and futures false and HK true.
        isIndex = false;
        isFutures = false;
        isHk = true;
        if (info != null) {
            if (info.child != null) {
                isIndex = info.child instanceof FuturesPriceChildren;
            }
            // A linear scan: a code found in HK_FUTURES_CODES sets isFutures and stops the loop.
            for (int i = 0; i < TeletextGlobal.HK_FUTURES_CODES.length; i++) {
                if (TeletextGlobal.HK_FUTURES_CODES[i].equals(info.reqCode)) {
                    isFutures = true;
                    break;
                }
            }
            if (info.reqCode != null && !ReportBase.isHK(info.reqCode)) {
                this.isHk = false;
            }
        }
    }

    /**
     * Most colours follow MarketTabConfig.isNightSkin, while the bottom divider follows
     * BaseConfig.IS_NIGHT_SKIN. updateBuySellType(true) always ends in updateBrokerSeatImage here.
     */
    public void changeSkin() {
        if (holder != null) {
            ChangeSkinUtils.getInstance().setBaseBarColorFF141926(holder.buySellBar,MarketTabConfig.isNightSkin);
            updateBuySellType(true);
            ChangeSkinUtils.getInstance().setBase333_CCCColor(holder.buyTitle,MarketTabConfig.isNightSkin);
            ChangeSkinUtils.getInstance().setBase333_CCCColor(holder.sellTitle,MarketTabConfig.isNightSkin);
            if (MarketTabConfig.isNightSkin) {
                holder.lightButton.setImageResource(R.drawable.teletext_setting_noclick_night);
            } else {
                holder.lightButton.setImageResource(R.drawable.teletext_setting_noclick_day);
            }

            ChangeSkinUtils.getInstance().setPanKouDivider(holder.bottomLine, BaseConfig.IS_NIGHT_SKIN);
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new OffsetLayoutHelper(); 
    }



    // --- UI Events & Helpers ---

    public final void updateBuySellType(boolean isRefreshImage) {
        if (holder == null) {
            return;
        }
        if (anpanMode == 1 && !isRefreshImage) {
            setAnpanBuySellType(true);
        } else {
            updateBrokerSeatImage();
        }
    }

    /**
     * Needs the holder and both adapters, so it can only run after initView has created them.
     */
    public final void updateLayoutManagers() {
        if (seatStyle == 0) {
            holder.bidList.setLayoutManager(new GridLayoutManager(context, 20, GridLayoutManager.HORIZONTAL,false));
            holder.askList.setLayoutManager(new GridLayoutManager(context, 20, GridLayoutManager.HORIZONTAL,false));
        } else if(seatStyle == 1){
            holder.bidList.setLayoutManager(new GridLayoutManager(context, 14, GridLayoutManager.HORIZONTAL,false));
            holder.askList.setLayoutManager(new GridLayoutManager(context, 14, GridLayoutManager.HORIZONTAL,false));
        }else if(seatStyle == 2){
            holder.bidList.setLayoutManager(new LinearLayoutManager(context));
            holder.askList.setLayoutManager(new LinearLayoutManager(context));
        }

        // Outside trade-book mode, anpan codes without broker names force style 1. This overrides
        // the user's choice and rewrites seatStyle itself.
        if (!MarketApplication.isTradeBook() && BrokerSeatConfig.getInstance().isAnPan(reqCode) && !VersionBConfig.isShowAnpanBrokerName()) {
            seatStyle = 1;
            holder.bidList.setLayoutManager(new GridLayoutManager(context, 14, GridLayoutManager.HORIZONTAL,false));
            holder.askList.setLayoutManager(new GridLayoutManager(context, 14, GridLayoutManager.HORIZONTAL,false));
        }

        // The adapters get the final style, including any forced override.
        bidAdapter.setDisplayMode(seatStyle);
        askAdapter.setDisplayMode(seatStyle);
    }

    /**
     * The question icon appears only in style 2, and then only for anpan or when full tick is on.
     * Every other style hides it.
     */
    public final void updateAnpanIcon(boolean isAnpan) {
        // The question icon is only shown in text style
        if(seatStyle == 2){
            if (isAnpan || FullTickConfig.isFullTick()) {
                holder.anpanQuestionIcon.setVisibility(View.VISIBLE);
            }else {
                holder.anpanQuestionIcon.setVisibility(View.GONE);
            }
        }else{
            holder.anpanQuestionIcon.setVisibility(View.GONE);
        }
    }

    // --- Click Handling ---

    @Override
    public void onClick(View v) {
        // Dispatches on view id across the three icons registered in initView.
        int id = v.getId();
        // The light button is clickable only when setImageViewCliclable enables it.
        if (id == R.id.telet_light) {
            Intent intent = new Intent();
            intent.setClass(context, SetLightSeatActivity.class);
            context.startActivity(intent);
        } else if (id == R.id.change_houxuan_type_iv) {
            onTouchXMoved(v);
        } else if (id == R.id.iv_anpan_question_icon) {
            // Anpan codes show the anpan dialog; any other code opens the full-tick web page.
            if (BrokerSeatConfig.getInstance().isAnPan(reqCode)) {
                DialogHelper.showAnpanBrokerDialog(activity, null);
            } else {
                BaseRouteService.WebViewActivityIntentMeFullTick(context, 6);
            }
        }
    }

    /**
     * Both list adapters route here with the broker number converted to a string. The stock code
     * and name go along as extras.
     */
    @Override
    public void onBrokerClick(String brokerNo, String brokerName) {
        if (!isLinkDisabled) {
            Intent intent = new Intent();
            intent.putExtra("code", brokerNo);
            intent.putExtra("name", brokerName);
            intent.putExtra("fromStockcode", itemInfo.m_itemcode);
            intent.putExtra("fromStockName", itemInfo.m_name);
            intent.setClass(context, BrokerWatchStrengthenActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Index and futures items never get the style popup.
     */
    public final void onTouchXMoved(View view) {
        if (isFutures || isIndex) {
            return;
        }
        
        BrokerSeatPopup.show(view, itemInfo, false, new ItemIndexListener() {
            @Override
            public void onIndexChanged(int index) {
                // The chosen index is saved to preferences before updateLayoutManagers runs. A
                // later anpan override can therefore make the saved value differ from the style
                // shown.
                seatStyle = index;
                updateAnpanIcon(anpanMode == 1);

                // Store Preference
                JPreferences.getInstance(context).setInt(
                        "TELETEXT_WAITING_AREA_STYLE_STOCK_MIAN", index);

                updateLayoutManagers();
                updateBuySellType(true);
            }
        });
    }

    private void initView() {
        // Loads the saved seat style before updateLayoutManagers uses it at the end of this
        // method.
        seatStyle = BrokerSeatConfig.BroketSeatStyle();

        holder.changeTypeIcon.setOnClickListener(this);
        holder.lightButton.setOnClickListener(this);
        holder.anpanQuestionIcon.setOnClickListener(this);
        holder.brokerNameView.setOnClickListener(this);
        
        // This icon follows BaseConfig.IS_NIGHT_SKIN and is set only once, at view creation.
        if (BaseConfig.IS_NIGHT_SKIN) {
            holder.anpanQuestionIcon.setImageResource(R.drawable.icon_adr_shuoming_night);
        } else {
            holder.anpanQuestionIcon.setImageResource(R.drawable.icon_adr_shuoming);
        }

        // Init Bid Adapter
        bidAdapter = new StockTeletextBidAskAdapter(context,itemInfo);
        holder.bidList.setAdapter(bidAdapter);
        // Turning off the item animator means setData replacements redraw without change
        // animations.
        holder.bidList.setItemAnimator(null);
        bidAdapter.setOnItemOnClickListener(new StockTeletextBidAskAdapter.ItemClickListener() {
            @Override
            public void onItemClickListener(int broker, String name) {
                onBrokerClick(broker + "", name);
            }
        });

        // Init Ask Adapter
        askAdapter = new StockTeletextBidAskAdapter(context,itemInfo);
        holder.askList.setAdapter(askAdapter);
        holder.askList.setItemAnimator(null);
        askAdapter.setOnItemOnClickListener(new StockTeletextBidAskAdapter.ItemClickListener() {
            @Override
            public void onItemClickListener(int broker, String name) {
                onBrokerClick(broker + "", name);
            }
        });

        holder.askList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                holder.askList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Must run after both adapters exist, because it calls setDisplayMode on each.
        updateLayoutManagers();
        // The true argument selects the bid background colour, false the ask.
        holder.bidList.setBackgroundColor(AppColorManager.INSTANCE.getBuySellPanBGColor(true));
        holder.askList.setBackgroundColor(AppColorManager.INSTANCE.getBuySellPanBGColor(false));
    }

    /**
     * With powerType 1 this returns before touching the icons. Otherwise isOffer sets both the
     * question icon and whether the style icon is clickable.
     */
    public final void setAnpanBuySellType(boolean isOffer) {
        if (powerType == 1) {
            return;
        }
        updateAnpanIcon(isOffer);
        holder.changeTypeIcon.setClickable(isOffer);
    }

    /**
     * Locked state: the light button is disabled when powerType is not 1, or when anpanMode is 1.
     * The style icon stays clickable only if MarketQuoteHelper.isEnabled; otherwise it gets the
     * unclickable image. For example, powerType 1 with anpanMode 0 enables both buttons and shows
     * the active light icon.
     */
    public final void setImageViewCliclable(int powerType) {
        if (holder == null) {
            return;
        }
        if(powerType != 1 || anpanMode == 1){
            holder.lightButton.setClickable(false);
            if(MarketQuoteHelper.isEnabled){
                holder.changeTypeIcon.setClickable(true);
            }else {
                holder.changeTypeIcon.setImageResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.fangkuang_unclickable_nigt : R.drawable.fangkuang_unclickable);
                holder.changeTypeIcon.setClickable(false);
            }
            if (MarketTabConfig.isNightSkin) {
                holder.lightButton.setImageResource(R.drawable.teletext_setting_noclick_night);
            } else {
                holder.lightButton.setImageResource(R.drawable.teletext_setting_noclick_day);
            }
        }else{
            holder.lightButton.setClickable(true);
            holder.changeTypeIcon.setClickable(true);
            if (MarketTabConfig.isNightSkin) {
                holder.lightButton.setImageResource(R.drawable.teletext_setting_drak);
            } else {
                holder.lightButton.setImageResource(R.drawable.teletext_setting_day);
            }
        }
    }

    /**
     * Reads the style from BrokerSeatConfig rather than the seatStyle field. An unknown style
     * keeps the default day image, so style 1 at night gives brokers_seat_code0_drak.
     */
    public void updateBrokerSeatImage() {
        if (holder == null || holder.changeTypeIcon == null) {
            return;
        }
        int resId = R.drawable.brokers_seat_code_broker_all0;
        BrokersView.DisplayStyle style = BrokersView.DisplayStyle.DISPLAY_NORMAL;
        int brokerSeatStyle = BrokerSeatConfig.BroketSeatStyle();
        switch (brokerSeatStyle) {
            case 0:
                resId = R.drawable.brokers_seat_code_broker0;
                if (BaseConfig.IS_NIGHT_SKIN) {
                    resId = R.drawable.brokers_seat_code_broker0_drak;
                } else {
                    resId = R.drawable.brokers_seat_code_broker0;
                }
                break;
            case 1:
                resId = R.drawable.brokers_seat_code0;
                if (BaseConfig.IS_NIGHT_SKIN) {
                    resId = R.drawable.brokers_seat_code0_drak;
                } else {
                    resId = R.drawable.brokers_seat_code0;
                }
                break;
            case 2:
                if (BaseConfig.IS_NIGHT_SKIN) {
                    resId = R.drawable.brokers_seat_code_broker_all0_drak;
                } else {
                    resId = R.drawable.brokers_seat_code_broker_all0;
                }
                break;
        }

        holder.changeTypeIcon.setImageResource(resId);
    }

    // --- Broker Data Processing ---

    public final void requestBrokerList2() {
        // Bid queues come from getB and ask queues from getS. Each bean's qlist is converted, then
        // a marker broker with code -1 and the queue number as brokerGear is appended when qno is
        // non-empty. For example, one bean with the entry ["1234","Name"] and qno "+1" yields
        // [1234/Name, −1/"+1"].
        RDSRequestUtils.getInstance().requestBrokerList(reqCode, 2, new OnRDSResponseListener() {
            @Override
            public void onSuccess(BaseRDSResponse response) {
                if (response != null) {
                    RDSponseBrokersList listData = (RDSponseBrokersList) response;
                    if (listData.getStext() != null && listData.getStext().getBrokers() != null) {
                        List<RDSponseBrokersList.StextBean.BrokersBean.BBean> bBeans = listData.getStext().getBrokers()
                                .getB();
                        if (bBeans != null) {
                            BrokerList brokerList = new BrokerList();
                            List<Broker> brokers = new ArrayList<>();
                            for (int j = 0; j < bBeans.size(); j++) {
                                List<List<String>> list = bBeans.get(j).getQlist();
                                convertBrokers(list, brokers);
                                String queueNo = bBeans.get(j).getQno();
                                if (!TextUtils.isEmpty(queueNo)) {
                                    Broker broker = new Broker();
                                    broker.brokerCode = -1;
                                    broker.brokerGear = queueNo;
                                    brokers.add(broker);
                                }
                            }

                            brokerList.brokers.addAll(brokers);
                            bidAdapter.setData(1, brokerList, isRealtime);
                        }
                        List<RDSponseBrokersList.StextBean.BrokersBean.SBean> sBeans = listData.getStext().getBrokers().getS();
                        if (sBeans != null) {
                            BrokerList brokerList = new BrokerList();
                            List<Broker> brokers = new ArrayList<>();
                            for (int j = 0; j < sBeans.size(); j++) {
                                List<List<String>> list = sBeans.get(j).getQlist();
                                convertBrokers(list, brokers);
                                String queueNo = sBeans.get(j).getQno();
                                if (!TextUtils.isEmpty(queueNo)) {
                                    Broker broker = new Broker();
                                    broker.brokerGear = queueNo;
                                    broker.brokerCode = -1;
                                    brokers.add(broker);
                                }
                            }
                            brokerList.brokers.addAll(brokers);
                            askAdapter.setData(2, brokerList, isRealtime);
                            // The push subscription runs on an IO thread, and only after an ask
                            // side was present in the response.
                            RxJavaUtils.doOnIOThread(()-> onPushComplete());
                        }
                    }
                }
            }


            //请求推送
            private void onPushComplete() {
                // Subscribes by the reqCode field, unlike the item-code subscription in
                // loadBrokerData.
                if (TeletextGlobal.pushFlag == 1) {
                    httpClient.sendSubscribe(reqCode, 1, 13);
                }
            }
        });
    }

    /**
     * Each inner list holds code, then name, then count. Sizes 1 to 3 fill that prefix, and any
     * other size leaves all three as empty strings before parsing. For example,
     * ["8888","Name","5"] gives code 8888 and volume 5. A null outer list adds nothing, while an
     * empty one adds a single placeholder broker with code 0 and volume 0.
     */
    public final void convertBrokers(List<List<String>> l,List<Broker> brokers) {
        if (l != null) {
            for (int i = 0; i < l.size(); i++) {
                Broker broker = new Broker();
                List<String> s = l.get(i);
                String code = "";
                String name = "";
                String num = "";
                if (s.size() == 1) {
                    code = s.get(0);
                }
                if (s.size() == 2) {
                    code = s.get(0);
                    name = s.get(1);
                }
                if (s.size() == 3) {
                    code = s.get(0);
                    name = s.get(1);
                    num = s.get(2);
                }
                broker.brokerCode = JNumber.getInteger(code);
                broker.brokerName = name;
                broker.brokervolNum =  JNumber.getInteger(num);
                brokers.add(broker);
            }
            if (l.size() == 0) {
                Broker broker = new Broker();
                broker.brokerCode = 0;
                broker.brokerName = "";
                broker.brokervolNum = 0;
                brokers.add(broker);
            }
        }
    }

    /**
     * Replaces both sides with empty lists. It does nothing before initView has built the
     * adapters.
     */
    public final void refreshBrokerLists() {
        if (bidAdapter != null && askAdapter != null) {
            BrokerList bidDate = new BrokerList();
            bidAdapter.setData(1,bidDate, isRealtime);

            BrokerList askDate = new BrokerList();
            askAdapter.setData(2,askDate, isRealtime);
        }
    }

    // --- ViewHolder ---

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView brokerNameView;
        public RelativeLayout buySellBar;
        public ImageView lightButton;
        public TextView bottomDivider;
        public TextView buyTitle;
        public TextView sellTitle;
        public ImageView changeTypeIcon;
        public ImageView anpanQuestionIcon;
        public View bottomLine;
        public RecyclerView bidList;
        public RecyclerView askList;
        public LinearLayout bottomContent;

        /**
         * Looks up every child once by id. Only bottomContent is cast explicitly, because it needs
         * LinearLayout methods such as addView.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            brokerNameView = itemView.findViewById(R.id.checkBorkerName);
            buySellBar = itemView.findViewById(R.id.buy_sell_bar);

            lightButton = itemView.findViewById(R.id.telet_light);
            changeTypeIcon = itemView.findViewById(R.id.change_houxuan_type_iv);
            bottomDivider = itemView.findViewById(R.id.buysell_bottom_divide);

            buyTitle = itemView.findViewById(R.id.tv_buy_title);
            sellTitle = itemView.findViewById(R.id.tv_sell_title);
            bottomLine = itemView.findViewById(R.id.bottom_line);
            anpanQuestionIcon = itemView.findViewById(R.id.iv_anpan_question_icon);

            bidList = itemView.findViewById(R.id.rvbrokerListBid);
            askList = itemView.findViewById(R.id.rvbrokerListAsk);

            bottomContent = (LinearLayout) itemView.findViewById(R.id.Content_bottom_LinearLayout);
        }
    }
}
