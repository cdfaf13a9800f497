/*
 * Drives the bid and ask level lists of a stock quote panel. It keeps two lists of level beans,
 * fills them from an ItemReport or from full-tick pushes, and hands copies to two
 * BuySellLevelAdapter instances, showing either every level or only the first levelCount. Market
 * and permission checks in bindViews and bindItemInfo decide the level count and which buttons,
 * rows and percent bars are visible. The expected order is the constructor, then initWithActivity
 * (binds views, creates adapters, binds the item), and only then the data methods. Routing depends
 * on isActive and isSuspendFlag: when the panel is active and not suspended, updates go through
 * StockBuySellPanViewHolder; otherwise they go straight into the adapters.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.base.MarketsConstants;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.FullTickConfig;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.quotes.bean.BuySellLevelBean;
import com.velverio.market.module.quotes.bean.BuySellPushBeanInfo;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.velverio.market.service.stockSocket.response.USPanHouSnapshotItemBean;
import com.velverio.market.util.AppColorManager;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.teletext.BuySellDangUtils2;
import com.ixnelia.quotes.quotes.utils.SellBuyListCallback;
import com.ixnelia.quotes.stock.activity.HKFullTickActivity;
import com.ixnelia.quotes.stock.adaptermain.BuySellLevelAdapter;
import com.ixnelia.quotes.stock.config.BuySellLevelConfig;
import com.ixnelia.quotes.stock.view.CompareProgressView;
import com.ixnelia.quotes.stock.viewholder.StockBuySellPanViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BuySellPanHolder implements View.OnClickListener {
    /**
     * Created in the constructor with this holder. refreshLevelAdapters sends updates through it
     * only while the panel is active and not suspended.
     */
    public final StockBuySellPanViewHolder handler;
    public final LifecycleOwner lifecycle;
    public RecyclerView buyRecyclerView;
    public RecyclerView sellRecyclerView;
    /**
     * Both adapters stay null until initWithActivity. refreshLevelAdapters and
     * notifyAdaptersChanged check for null, so calls made earlier do nothing.
     */
    public BuySellLevelAdapter bidAdapter;

    public BuySellLevelAdapter askAdapter;
    public LinearLayout levelButton;
    public TextView levelBtnText;
    public LinearLayout stockBuySellPanParent;
    public RelativeLayout stockBuySellPanBuyPanParent;
    public LinearLayout stockBuySellPanSellPanParent;
    public RelativeLayout percentRelate;
    public TextView buyPercent;
    public TextView sellPercent;
    public TextView buyPercentEN;
    public TextView sellPercentEN;
    public CompareProgressView lppayHigher;
    public ProgressBar lpnestHigher;
    public View baojiaCenterDivide;
    public TextView buyPanTitle;
    public TextView sellPanTitle;
    public View baojiaBotttomDivide;
    public TextView weiMaiTitle;
    public TextView weiSellTitle;
    public TextView weiMaiTotla;
    public TextView weiSellTotal;
    public RelativeLayout buyPanBG;
    public RelativeLayout sellPanBG;
    public RelativeLayout percentRelateEN;
    public RelativeLayout viewAllLevels_RL;
    public TextView viewAllLevels;

    /**
     * Read from JYB_User preferences, defaulting to 0, in the constructor and again in
     * bindItemInfo. There hkPowerType values 1, 2, and 0 or 4 choose different HK level counts.
     */
    public int hkPowerType;
    public int usPowerType;
    public final Context mContext;

    /**
     * Set by showPlaceholder. While true, bindItemInfo, setAnPanLevel and updateVolumeStats stop
     * re-showing the percent views at the points where they check this flag.
     */
    public boolean pingPan;

    /**
     * Number of levels shown per side when isViewShow is false, and the bound of the summing loop
     * in updateVolumeStats. setLevelCount treats 40 as the "ALL" choice.
     */
    public int levelCount = 1;
    public int defaultLevelSize = 40;
    /**
     * Sets how many beans the constructor puts in each side list, and the limit passed with every
     * full-tick push. setLevelLimit called after construction changes only later pushes, not the
     * list sizes.
     */
    public int mTempLevelForFullTick = 40;
    public String spread_type_buysell_queue = "";
    public ImageView ivHegui;
    public boolean isRealMarket;
    public boolean isActive;
    public ItemBaseInfo itemInfo;
    /**
     * Pre-filled with beans in the constructor and then edited in place. fillReport writes indices
     * 0 to 9, so each list must hold at least 10 entries.
     */
    public ArrayList<BuySellLevelBean> buyPanList = new ArrayList<>();
    public ArrayList<BuySellLevelBean> sellPanList = new ArrayList<>();
    public ItemReport report;
    /**
     * Set through setFullTick. When true, every level is shown and updateVolumeStats sums over the
     * whole lists instead of the first levelCount.
     */
    public boolean isViewShow;
    /**
     * Passed to setFullTickBaojia on each push and read by refreshTotalVolume.
     */
    public ArrayList<BuySellLevelBean> buyVolList = new ArrayList<>();
    public ArrayList<BuySellLevelBean> sellVolList = new ArrayList<>();
    /**
     * When true, refreshLevelAdapters skips the animated path through handler and writes straight
     * into the adapters.
     */
    public boolean isSuspendFlag;


    /**
     * Creates an empty ItemReport so updateFromSnapshot can write level one before any full report
     * arrives. In full-tick mode it also records the spread type and opens the item's channel.
     */
    public BuySellPanHolder(Context context, LifecycleOwner lifecycle, ItemBaseInfo info) {
        mContext = context;
        this.itemInfo = info;
        this.lifecycle = lifecycle;
        handler = new StockBuySellPanViewHolder(lifecycle, this, info);
        hkPowerType = JYB_User.getInstance(context).getInt("user_hk_powerType", 0);
        usPowerType = JYB_User.getInstance(context).getInt("user_us_powerType", 0);

        report = new ItemReport();

        if (FullTickConfig.isFullTick()) {
            //处理获取港股的档数数据
            String spread_type = itemInfo.spreadtype;
            setSpreadType(spread_type);
            StockSocketManager.getInstance(context).requestItemChannel(itemInfo.m_itemcode, 1, 200, "StockBaojiaViewHolder");
        }

        // Each side gets its own new bean per level, so fillReport and the push handler can change
        // buy and sell entries independently.
        for (int i = 0; i < mTempLevelForFullTick; i++) {
            BuySellLevelBean buySellLevelBean = new BuySellLevelBean();
            buyPanList.add(buySellLevelBean);
            BuySellLevelBean buySellLevelBean1 = new BuySellLevelBean();
            sellPanList.add(buySellLevelBean1);
        }
        // A new holder starts active, so the first refresh after initWithActivity uses the
        // animated path unless suspended.
        isActive = true;
    }

    public void setActive(boolean active) {
        // While inactive, refreshLevelAdapters only calls setData on the adapters. Turning active
        // again forces notifyDataSetChanged on both so the lists redraw.
        isActive = active;
        if (isActive) {
            notifyAdaptersChanged();
        }
    }

    public void requestQuoteChannels() {
        StockSocketManager mStockSocketManage = StockSocketManager.getInstance(BaseApplication.baseApplication);
        // Without full-tick mode this method sends no requests.
        if (FullTickConfig.isFullTick()) {
            mStockSocketManage.requestItemChannel(itemInfo.m_itemcode, 0, 200, "StockBaojiaViewHolder");
            mStockSocketManage.requestItemChannel(itemInfo.m_itemcode, 0, 201);
        }
    }

    public void updateUsPanTitles() {
        // Only US items for which MarketDataAuthorityControl allows market data change their
        // titles; any other item keeps its current titles.
        if (ReportBase.isUSZhengGuCode(itemInfo) && MarketDataAuthorityControl.isCanShowUSMarketData(itemInfo.m_itemcode)) {
            int panHouType = StockUtil.getMarketPanHouType();
            // panHouType 1, 2 and 3 pick the panqian, panhou and yepan string pairs. Any other
            // value restores the default buy and sell labels.
            if (panHouType == 1) {
                buyPanTitle.setText(R.string.panqian_maipan);
                sellPanTitle.setText(R.string.panqian_mpan);
                return;
            } else if (panHouType == 2) {
                buyPanTitle.setText(R.string.panhou_maipan);
                sellPanTitle.setText(R.string.panhou_mpan);
                return;
            } else if (panHouType == 3) {
                buyPanTitle.setText(R.string.yepan_maipan);
                sellPanTitle.setText(R.string.yepan_mpan);
                return;
            } else {
                buyPanTitle.setText(R.string.teletext_buy_label_pan);
                sellPanTitle.setText(R.string.teletext_sale_label_pan);
                return;
            }
        }
    }

    public void refreshLevelAdapters(boolean animate) {
        // These copies are shallow: the beans are shared with buyPanList and sellPanList, so only
        // the list structure is isolated from later changes.
        ArrayList<BuySellLevelBean> buys = new ArrayList<>(buyPanList);
        ArrayList<BuySellLevelBean> sells = new ArrayList<>(sellPanList);
        List<BuySellLevelBean> newBidList = null;
        List<BuySellLevelBean> newAskList = null;
        if (isViewShow) {
            newBidList = new ArrayList<>(buys);
            newAskList = new ArrayList<>(sells);
        } else {
            // With levelCount 5 and 40 entries, each side gets entries 0 to 4. A list shorter than
            // levelCount is passed whole.
            newBidList = buys.size() > levelCount ? new ArrayList<>(buys.subList(0, levelCount)) : new ArrayList<>(buys);
            newAskList = sells.size() > levelCount ? new ArrayList<>(sells.subList(0, levelCount)) : new ArrayList<>(sells);
        }

        // Before initWithActivity the adapters are null and the trimmed lists are dropped.
        if (bidAdapter != null && askAdapter != null) {
            // The active, unsuspended path hands both lists and the animate flag to handler.
            // Otherwise setData stores them without that handling.
            if (!isSuspendFlag && isActive) {
                handler.notifyDataHasChange(animate, newBidList, newAskList);
            } else {
                bidAdapter.setData("buy", newBidList);
                askAdapter.setData("sell", newAskList);
            }
        }
    }

    public final void notifyAdaptersChanged() {
        // Only bidAdapter is checked, because initWithActivity always creates both adapters
        // together.
        if (bidAdapter != null) {
            bidAdapter.notifyDataSetChanged();
            askAdapter.notifyDataSetChanged();
        }
    }

    public final void updateVolumeStats() {
        float buyTotal;
        float sellTotal;
        // In full-tick view the totals come from BuySellDangUtils2 over clones of the whole lists,
        // so the helper works on snapshots of the list structure.
        if (isViewShow) {
            ArrayList buysVol = null;
            ArrayList sellsVol = null;
            buysVol = (ArrayList) buyPanList.clone();
            sellsVol = (ArrayList) sellPanList.clone();
            buyTotal = BuySellDangUtils2.INSTANCE.getBuySellTotalVol(buysVol);
            sellTotal = BuySellDangUtils2.INSTANCE.getBuySellTotalVol(sellsVol);
        } else {
            buyTotal = 0;
            sellTotal = 0;
            // Sums volume at indices 0 to levelCount - 1 for each side, but only when levelCount
            // fits in that list. For example, levelCount 5 over 40 entries adds entries 0 to 4. If
            // levelCount were larger than a list, that side would stay 0.
            for (int i = 0; i < levelCount; i++) {
                int finalLevelCount = levelCount;
                if (finalLevelCount <= buyPanList.size()) {
                    buyTotal += buyPanList.get(i).Vol;
                }

                if (finalLevelCount <= sellPanList.size()) {
                    sellTotal += sellPanList.get(i).Vol;
                }
            }
        }

        // Rounds to two decimals before display, e.g. 1234.567 becomes 123456.7, rounds to 123457,
        // then 1234.57.
        double round_buyTotal = Math.round(buyTotal * 100.0) / 100.0;
        double round_sellTotal = Math.round(sellTotal * 100.0) / 100.0;
        String left_total = StockUtil.convertAndDisplay(round_buyTotal);
        String right_total = StockUtil.convertAndDisplay(round_sellTotal);

        boolean isEn = BaseConfig.isEn();
        // English keeps the bare number; other languages append the trade_gu string to both
        // totals.
        if (isEn) {
            weiMaiTotla.setText(left_total);
        } else {
            weiMaiTotla.setText(left_total + mContext.getResources().getString(R.string.trade_gu));
        }
        if (isEn) {
            weiSellTotal.setText(right_total);
        } else {
            weiSellTotal.setText(right_total + mContext.getResources().getString(R.string.trade_gu));
        }
        // 计算百分比
        float total = buyTotal + sellTotal;
        // With no volume on either side, both bars are set to 50/50 and all four labels show 50
        // percent. This also avoids dividing by a zero total below.
        if (buyTotal == 0 && sellTotal == 0 && total == 0) {
            String empty = ReportBase.getTwo_decimal(50.0F) + "%";
            buyPercent.setText(empty);
            buyPercentEN.setText(empty);
            sellPercent.setText(empty);
            sellPercentEN.setText(empty);
            lppayHigher.setPercent(50.0F, 50.0F);
            lpnestHigher.setProgress(50);
        } else {
            //如果是实盘
            if ((isRealMarket || BuySellLevelConfig.getInstance().isAnPan(itemInfo.m_itemcode)) && !pingPan) {
                showPercentViews();
            }
            // For example, buyTotal 300 and sellTotal 100 give a total of 400, so buyValue is 75
            // and sellValue is 25.
            float buyValue = (buyTotal / total) * 100;
            float sellValue = (sellTotal / total) * 100;

            String bv = ReportBase.getTwo_decimal(buyValue) + "%";
            String sv = ReportBase.getTwo_decimal(sellValue) + "%";


            // 更新 UI
            String currentBv = bv + "(" + left_total + ")";
            String currentSell = sv + "(" + right_total + ")";

            buyPercent.setText(currentBv);

            buyPercentEN.setText(currentBv);
            sellPercent.setText(currentSell);
            sellPercentEN.setText(currentSell);

            lppayHigher.setPercent(buyValue, sellValue);
            // The cast truncates, so a buy share of 66.67 sets the progress bar to 66.
            lpnestHigher.setProgress((int) buyValue);
        }
    }

    /**
     * 用快照数据更新买卖一档
     *
     * @param snapshotItemBean
     */
    public void updateFromSnapshot(USPanHouSnapshotItemBean snapshotItemBean) {
        // A null snapshot changes nothing. Otherwise only level one of the reused report is
        // overwritten; the other levels keep values from the last report passed to fillReport.
        if (snapshotItemBean != null) {
            report.m_buyPrice[0] = snapshotItemBean.getMj0();
            report.m_sellPrice[0] = snapshotItemBean.getMj1();

            // The jys fields are turned into the Count value through StockUtil.getJysNameCode
            // before being stored in the broker count arrays.
            report.m_buyBrokersCount[0] = StockUtil.getJysNameCode(snapshotItemBean.getJys0());
            report.m_sellBrokersCount[0] = StockUtil.getJysNameCode(snapshotItemBean.getJys1());

            // Volumes are cast to int to fit the report's arrays, dropping any fraction.
            report.m_buyVol[0] = (int) snapshotItemBean.getMl0();
            report.m_sellVol[0] = (int) snapshotItemBean.getMl1();

            // Redraws without animation. fillReport's HK full-tick early return can still leave
            // the level lists unchanged.
            fillReport(report, false);
        }
    }

    public RecyclerView getBuyListView() {
        return buyRecyclerView;
    }

    public RecyclerView getSellListView() {
        return sellRecyclerView;

    }


    public final void bindClickListeners() {
        //显示所有委托盘
        viewAllLevels_RL.setOnClickListener(this);

        levelButton.setOnClickListener(this);
        ivHegui.setOnClickListener(this);
        // This listener only logs scroll state changes.
        buyRecyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        LogUtils.v("买卖档列表滑动状态:" + newState);
                    }
                }
        );
    }

    public final void applySkin(View rootView) {
        // Bar backgrounds and dividers follow BaseConfig.IS_NIGHT_SKIN, while titles, the level
        // button and the icon follow AppConfig.isNightSkin.
        ChangeSkinUtils.getInstance().setBaseBarColorFF141926(buyPanBG, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBarColorFF141926(sellPanBG, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333_CCCColor(buyPanTitle, AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase333_CCCColor(sellPanTitle, AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase333_CCCColor(weiMaiTitle, AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase333_CCCColor(weiSellTitle, AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase777Color(levelBtnText, AppConfig.isNightSkin);
        // Runs after setBase777Color, so this explicit color decides the final text color of the
        // level button.
        levelBtnText.setTextColor(AppConfig.isNightSkin ? mContext.getResources().getColor(com.evdevan.comm.R.color.jyb_base_color_night_858B96) : mContext.getResources().getColor(com.evdevan.comm.R.color.jyb_base_color_666));
        // The bottom backgrounds are looked up from rootView on each call rather than kept in
        // fields, so rootView must contain both ids.
        View bottomBuyBG = rootView.findViewById(R.id.bottomBuyBG);
        View bottomSellBG = rootView.findViewById(R.id.bottomSellBG);
        bottomBuyBG.setBackgroundColor(AppColorManager.INSTANCE.getBuySellPanBGColor(true));
        bottomSellBG.setBackgroundColor(AppColorManager.INSTANCE.getBuySellPanBGColor(false));
        weiMaiTitle.setBackgroundColor(AppColorManager.INSTANCE.getBuySellPanItemBGColor(true));
        weiSellTitle.setBackgroundColor(AppColorManager.INSTANCE.getBuySellPanItemBGColor(false));
        // Night skin gets a dark container color and night drawables; day skin gets a white
        // container and day drawables.
        if (AppConfig.isNightSkin) {
            stockBuySellPanParent.setBackgroundColor(0xff1d2331);
            levelBtnText.setBackgroundResource(R.drawable.buysell_btn_bg_night);
            ivHegui.setImageResource(R.drawable.icon_adr_shuoming_night);
        } else {
            stockBuySellPanParent.setBackgroundColor(0xffffffff);
            ivHegui.setImageResource(R.drawable.icon_adr_shuoming);
            levelBtnText.setBackgroundResource(R.drawable.buysell_btn_bg);
        }
        ChangeSkinUtils.setPanKouDividerbg(baojiaCenterDivide, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.setPanKouDividerbg(baojiaBotttomDivide, BaseConfig.IS_NIGHT_SKIN);

        // Total and EN percent text colors and the EN progress drawable come from AppColorManager
        // for each side, following its theme logic rather than the night flags above.
        weiMaiTotla.setTextColor(AppColorManager.INSTANCE.getBuySellPanTextColor(true));
        weiSellTotal.setTextColor(AppColorManager.INSTANCE.getBuySellPanTextColor(false));
        buyPercentEN.setTextColor(AppColorManager.INSTANCE.getBuySellPanTextColor(true));
        sellPercentEN.setTextColor(AppColorManager.INSTANCE.getBuySellPanTextColor(false));
        lpnestHigher.setProgressDrawable(AppColorManager.INSTANCE.getBuySellPanProgressBar());
    }

    public final void bindViews(View rootView) {
        buyRecyclerView = rootView.findViewById(R.id.buyList);
        sellRecyclerView = rootView.findViewById(R.id.sellList);
        levelButton = rootView.findViewById(R.id.llbaojiaLevel);
        levelBtnText = rootView.findViewById(R.id.text_baojia_level);
        stockBuySellPanParent = rootView.findViewById(R.id.ll_baojia_container);
        stockBuySellPanBuyPanParent = rootView.findViewById(R.id.weimaiLayout);
        stockBuySellPanSellPanParent = rootView.findViewById(R.id.ll_baojia_content);
        buyPanBG = rootView.findViewById(R.id.rl_buy_pan);
        ivHegui = rootView.findViewById(R.id.ivHegui);
        sellPanBG = rootView.findViewById(R.id.rl_sell_pan);
        percentRelate = rootView.findViewById(R.id.rl_percent);
        buyPercent = rootView.findViewById(R.id.tv_buy_percent);
        sellPercent = rootView.findViewById(R.id.tv_sell_percent);
        percentRelateEN = rootView.findViewById(R.id.rl_percent_en);
        buyPercentEN = rootView.findViewById(R.id.tv_buy_percent_en);
        sellPercentEN = rootView.findViewById(R.id.tv_sell_percent_en);
        lppayHigher = rootView.findViewById(R.id.compareProgressView);
        lpnestHigher = rootView.findViewById(R.id.progressbar_en);
        baojiaCenterDivide = rootView.findViewById(R.id.baojia_center_divide);
        buyPanTitle = rootView.findViewById(R.id.tv_buypan_title);
        sellPanTitle = rootView.findViewById(R.id.tv_sellypan_title);
        baojiaBotttomDivide = rootView.findViewById(R.id.bottom_line);
        weiMaiTitle = rootView.findViewById(R.id.weiMaiTitle);
        weiSellTitle = rootView.findViewById(R.id.weiSellTitle);
        weiMaiTotla = rootView.findViewById(R.id.weiMaiTotla);
        weiSellTotal = rootView.findViewById(R.id.weiSellTotal);
        viewAllLevels_RL = rootView.findViewById(R.id.rlViewAllLevel);
        viewAllLevels = rootView.findViewById(R.id.viewAllLevel);
        // The visibility checks below run in order, and later ones override earlier ones. For
        // example, an HK item is shown the icon at the isHK check but hidden again when
        // JYB_User.isFullTickPt is false.
        boolean us = ReportBase.isUS(itemInfo.m_itemcode);
        if (us) {
            ivHegui.setVisibility(View.VISIBLE);
            levelBtnText.setVisibility(View.GONE);
        } else {
            ivHegui.setVisibility(View.GONE);
            levelBtnText.setVisibility(View.VISIBLE);
        }
        // A-stock items hide the level button and its text, whatever the US check set.
        if (ReportBase.isAStock(itemInfo.m_itemcode)) {
            levelBtnText.setVisibility(View.GONE);
            levelButton.setVisibility(View.GONE);
        }
        //港股显示说明按钮
        if (ReportBase.isHK(itemInfo.m_itemcode)) {
            ivHegui.setVisibility(View.VISIBLE);
        }

        // AnPan items never show the explanation icon, even for HK.
        if (BuySellLevelConfig.getInstance().isAnPan(itemInfo.m_itemcode)) {
            ivHegui.setVisibility(View.GONE);
        }

        //通过模板判断是否支持
        if (!MarketApplication.isTradeBook() && !JYB_User.isFullTickPt(mContext) && !ReportBase.isUS(itemInfo.m_itemcode)) {
            ivHegui.setVisibility(View.GONE);
        }
        if (!JYB_User.isFullTickPt(mContext) && ReportBase.isHK(itemInfo.m_itemcode)) {
            ivHegui.setVisibility(View.GONE);
        }

        // US options hide the icon even though the US check showed it.
        if (ReportBase.isUSOption(itemInfo)) {
            ivHegui.setVisibility(View.GONE);
        }

        // The view-all row starts hidden; setLevelCount(40) or the HK branch of bindItemInfo can
        // show it later.
        viewAllLevels_RL.setVisibility(View.GONE);
        applySkin(rootView);

    }

    public void updateAdapters(boolean isFullTick, List<BuySellLevelBean> list, List<BuySellLevelBean> list2) {
        // In full-tick mode both adapters get the new lists and a full redraw.
        if (isFullTick) {
            //更新新的数据到adapter里面去
            bidAdapter.setData("buy", list);
            bidAdapter.notifyDataSetChanged();
            askAdapter.setData("sell", list2);
            askAdapter.notifyDataSetChanged();
        } else {
            // Otherwise DiffUtil compares each adapter's current levels with the new list before
            // setData replaces them. Reversing that order would compare the new list with itself
            // and dispatch no changes.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new SellBuyListCallback(bidAdapter.getLevels(), list));
            diffResult.dispatchUpdatesTo(bidAdapter);
            bidAdapter.setData("buy", list);

            DiffUtil.DiffResult diffResult2 = DiffUtil.calculateDiff(new SellBuyListCallback(askAdapter.getLevels(), list2));
            diffResult2.dispatchUpdatesTo(askAdapter);
            askAdapter.setData("sell", list2);
        }

        // Totals and percent bars are recomputed from buyPanList and sellPanList, not from the
        // lists passed in.
        updateVolumeStats();
    }

    public void refreshTotalVolume() {
        //计算买卖盘总量
        ArrayList<BuySellLevelBean> buy = (ArrayList<BuySellLevelBean>) buyVolList.clone();
        ArrayList<BuySellLevelBean> sell = (ArrayList<BuySellLevelBean>) sellVolList.clone();
        if (buy.size() == sell.size()) {
            BuySellDangUtils2.INSTANCE.cusTotalVol(true, buy, sell, lifecycle);
        }
    }

    public final void setLevelCount(int count) {
        levelCount = count;
        // 40 is treated as the "ALL" choice, which also shows the row that opens
        // HKFullTickActivity. Any other count shows its number and hides that row.
        if (count == 40) {
            levelBtnText.setText("ALL");
            viewAllLevels_RL.setVisibility(View.VISIBLE);
            viewAllLevels.setText(R.string.chakanquanbu);
        } else {
            levelBtnText.setText(levelCount + "");
            viewAllLevels_RL.setVisibility(View.GONE);
        }
        // Redraws the trimmed lists with animation at the new count.
        refreshLevelAdapters(true);
    }

    public void showPlaceholder(boolean isPingPan) {
        // Records pingPan for later checks, then hides the icon, level button, view-all row and
        // buy-pan parent while keeping the container visible.
        pingPan = isPingPan;

        stockBuySellPanParent.setVisibility(View.VISIBLE);
        ivHegui.setVisibility(View.GONE);
        levelButton.setVisibility(View.GONE);
        viewAllLevels_RL.setVisibility(View.GONE);
        stockBuySellPanBuyPanParent.setVisibility(View.GONE);
    }

    public void fillReport(ItemReport rpt, boolean isReset) {
        // The report is stored even when the method returns early, so a later updateFromSnapshot
        // builds on it.
        report = rpt;
        // For HK items in full-tick mode, only AnPan items or market type 11 take levels from the
        // report. Other HK items return without touching the lists.
        if (FullTickConfig.isFullTick() && (ReportBase.isHK(itemInfo.m_itemcode))) {//全档港股仅处理暗盘及市场类型11
            int marketType = MarketsConstants.getStockAndMarketType(itemInfo);
            if (!BuySellLevelConfig.getInstance().isAnPan(itemInfo.m_itemcode)
                    && marketType != 11) {
                return;
            }
        }

        // Copies exactly ten levels of price, volume and broker count into the existing beans.
        // Both the report arrays and the lists must have at least ten entries.
        for (int i = 0; i < 10; i++) {
            BuySellLevelBean buySellLevelBean = buyPanList.get(i);
            buySellLevelBean.Price = report.m_buyPrice[i];
            buySellLevelBean.Vol = report.m_buyVol[i];
            buySellLevelBean.Count = report.m_buyBrokersCount[i];
            BuySellLevelBean sellLevelBean = sellPanList.get(i);
            sellLevelBean.Price = report.m_sellPrice[i];
            sellLevelBean.Vol = report.m_sellVol[i];
            sellLevelBean.Count = report.m_sellBrokersCount[i];
        }
        // Report updates redraw without animation.
        refreshLevelAdapters(false);
    }

    public void setFullTick(boolean isFullTick) {
        // Only stores the mode; nothing redraws until the next data update.
        this.isViewShow = isFullTick;
    }

    public void onFullTickPush(BuySellPushBeanInfo buySellPushBeanInfo) {
        // BuySellDangUtils2 fills the level and volume lists from the push using the current level
        // limit and spread type, then calls back with an animate flag.
        BuySellDangUtils2.INSTANCE.setFullTickBaojia(buySellPushBeanInfo, buyPanList, sellPanList, mTempLevelForFullTick,
                spread_type_buysell_queue, buyVolList, sellVolList, lifecycle, new Function1() {
                    public Unit handleResult(Boolean it) {
                        // The callback redraws with the flag it receives and then asks for the
                        // total volume. The return value is null.
                        refreshLevelAdapters(it);
                        refreshTotalVolume();
                        return null;
                    }

                    @Override
                    public Object invoke(Object it) {
                        // Bridges the raw Function1 call to handleResult, so the helper must pass
                        // a Boolean.
                        return handleResult((Boolean) it);
                    }
                });
    }

    public void setAnPanLevel(int level) {
        // The new level is stored globally in BuySellLevelConfig, and the item is then rebound so
        // level count and visibility are recomputed.
        BuySellLevelConfig.getInstance().setAnPan(level);
        bindItemInfo(itemInfo);

        // Repeats the percent-view check after rebinding, so an AnPan item shows the bar unless in
        // pingPan.
        if (BuySellLevelConfig.getInstance().isAnPan(itemInfo.m_itemcode) && !pingPan) {
            showPercentViews();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rlViewAllLevel) {
            // Opens the full level list for the current item.
            HKFullTickActivity.start(mContext, itemInfo);
        } else if (id == R.id.ivHegui) {
            // HK is checked before US, so an item passing both checks goes to the HK page.
            if (ReportBase.isHK(itemInfo.m_itemcode)) { // 港股 H5
                MarketActivityStartUtils.startFullStickIntroduce(mContext);
            } else if (ReportBase.isUS(itemInfo.m_itemcode)) {
                MarketActivityStartUtils.gotoUSInfoH5Activity(mContext);
            }
        } else if (id == R.id.llbaojiaLevel) {
            boolean trueRDSAnPan = BuySellLevelConfig.getInstance().isTrueRDSAnPan();
            // The popup uses the activity field, which is set only in initWithActivity. The
            // selected level goes through setLevelCount, which also redraws the lists.
            new LevelSelectPopup().showPopup(activity, v, trueRDSAnPan, "TuBiao", itemInfo, new LevelSelectPopup.LevelSelectListener() {
                @Override
                public void onLevelSelected(int selectedLevel) {
                    setLevelCount(selectedLevel);
                }
            });
        }
    }

    public void resetBuySellData() {
        // Pushes an empty ItemReport through fillReport, so the lists take its default values
        // unless the HK full-tick early return applies.
        ItemReport reportReset = new ItemReport();
        fillReport(reportReset, true);
        // Both containers are made visible again after the reset.
        stockBuySellPanParent.setVisibility(View.VISIBLE);
        stockBuySellPanSellPanParent.setVisibility(View.VISIBLE);
    }

    public void setSuspendFlag(boolean isSuspendFlag) {
        this.isSuspendFlag = isSuspendFlag;
        // Clearing the flag while active forces a full redraw, since updates made while suspended
        // only called setData.
        if (!isSuspendFlag && isActive) {
            notifyAdaptersChanged();
        }
    }


    public void setLevelLimit(int limit) {
        // Affects later full-tick pushes only. The lists were sized in the constructor and are not
        // resized here.
        mTempLevelForFullTick = limit;
    }


    public final void hideLevelButton() {
        // Hides the button text and makes the button unclickable. The text still gets a background
        // drawable matching BaseConfig.IS_NIGHT_SKIN.
        levelBtnText.setVisibility(View.GONE);
        levelButton.setClickable(false);
        levelBtnText.setBackgroundResource(
                BaseConfig.IS_NIGHT_SKIN
                        ? R.drawable.skin_market_sellpan_selector_night_unclick
                        : R.drawable.skin_market_sellpan_selector_day_unclick);
    }

    public void bindItemInfo(ItemBaseInfo info) {
        LogUtils.d("stockInfo xj" + info.m_zxj);
        this.itemInfo = info;
        // Power types and real-market state are read again on every bind, so permission changes
        // since construction are picked up.
        hkPowerType = JYB_User.getInstance(mContext).getInt("user_hk_powerType", 0);
        usPowerType = JYB_User.getInstance(mContext).getInt("user_us_powerType", 0);
        // A real-market account gets the level button enabled and both containers shown. The
        // percent views appear only outside pingPan.
        isRealMarket = AccountUtils.isRealMarket(mContext);
        if (isRealMarket) {
            levelBtnText.setVisibility(View.VISIBLE);
            levelButton.setClickable(true);
            if (!pingPan) {
                showPercentViews();
            }
            stockBuySellPanParent.setVisibility(View.VISIBLE);
            stockBuySellPanSellPanParent.setVisibility(View.VISIBLE);
        }
        String stockCode = itemInfo.m_itemcode;
        // hkPowerType 1 applies to HK items that are not AnPan: market type 11 takes the HKF level
        // and region restrictions, other HK items take the HK level.
        if (hkPowerType == 1 && ReportBase.isHK(stockCode) && !BuySellLevelConfig.getInstance().isAnPan(stockCode)) {
            if (MarketsConstants.getStockAndMarketType(itemInfo) == 11) {
                levelCount = BuySellLevelConfig.Level_HKF();
                levelBtnText.setText(levelCount + "");
                applyMarketRestriction();
            } else {
                if (ReportBase.isHK(stockCode)) {
                    levelCount = BuySellLevelConfig.Level_HK();
                    // At 40 the button reads "ALL". The view-all row appears only when buyPanList
                    // holds exactly BuySellLevelConfig.defaultLevel entries.
                    if (levelCount == 40) {
                        levelBtnText.setText("ALL");
                        if (buyPanList.size() == BuySellLevelConfig.defaultLevel) {
                            viewAllLevels_RL.setVisibility(View.VISIBLE);
                            viewAllLevels.setText(R.string.chakanquanbu);
                        }
                    } else {
                        levelBtnText.setText(levelCount + "");
                    }

                }
            }

        } else if (BuySellLevelConfig.getInstance().isAnPan(itemInfo.m_itemcode)) {
            levelCount = BuySellLevelConfig.Level_HKF_AnPan();
            levelBtnText.setText(levelCount + "");
            viewAllLevels_RL.setVisibility(View.GONE);
            showPercentViews();
            stockBuySellPanParent.setVisibility(View.VISIBLE);
            stockBuySellPanSellPanParent.setVisibility(View.VISIBLE);
        } else if (hkPowerType == 2 && ReportBase.isHK(stockCode)) {
            levelCount = 1;
            levelBtnText.setText(levelCount + "");
        } else {
            // hkPowerType 0 or 4 on HK resets to one level through resetHkLevel. Other
            // combinations leave levelCount as it was.
            if ((hkPowerType == 0 || hkPowerType == 4) && ReportBase.isHK(stockCode)) {
                resetHkLevel();
            }
        }

        // These market checks run after the HK chain, so a matching code always ends with the HS
        // level count.
        if (ReportBase.isSH(stockCode) || ReportBase.isSZ(stockCode) || ReportBase.isSB(stockCode) || ReportBase.isGF(stockCode)) {
            levelCount = BuySellLevelConfig.Level_HS();
            levelBtnText.setText(levelCount + "");
            stockBuySellPanParent.setVisibility(View.VISIBLE);
            stockBuySellPanSellPanParent.setVisibility(View.VISIBLE);
        }
        // Runs after the check above, so a code passing both ends with one level.
        if (ReportBase.isAStock(stockCode)) {
            levelCount = 1;
            levelBtnText.setText(levelCount + "");
            stockBuySellPanParent.setVisibility(View.VISIBLE);
            stockBuySellPanSellPanParent.setVisibility(View.VISIBLE);
        }
        // US items take the US level count and lose the level button. The percent bar shown here
        // is hidden again below when trade detail data is not allowed.
        if (ReportBase.isUS(stockCode)) {
            levelCount = BuySellLevelConfig.Level_US();
            hideLevelButton();
            showPercentViews();
            stockBuySellPanParent.setVisibility(View.VISIBLE);
            stockBuySellPanSellPanParent.setVisibility(View.VISIBLE);
            //是否显示比例条
            if (MarketDataAuthorityControl.isCanShowUSTradeDetailData()) {
                showPercentViews();
            } else {
                hidePercentViews();
            }

        }
    }

    public final void hidePercentViews() {
        // Hides both percent layouts, so neither the EN nor the default bar stays visible.
        percentRelateEN.setVisibility(View.GONE);
        percentRelate.setVisibility(View.GONE);
    }

    public final void showPercentViews() {
        // Exactly one percent layout is shown: the EN one when BaseConfig.isTG8 is true, the
        // default one otherwise.
        boolean isTgFull = BaseConfig.isTG8;
        if (isTgFull) {
            percentRelateEN.setVisibility(View.VISIBLE);
            percentRelate.setVisibility(View.GONE);
        } else {
            percentRelate.setVisibility(View.VISIBLE);
            percentRelateEN.setVisibility(View.GONE);
        }

    }

    public final void resetHkLevel() {
        // Resets to one level with the button enabled and both containers shown.
        levelCount = 1;
        levelBtnText.setText(levelCount + "");
        levelBtnText.setVisibility(View.VISIBLE);
        levelButton.setClickable(true);
        stockBuySellPanParent.setVisibility(View.VISIBLE);
        stockBuySellPanSellPanParent.setVisibility(View.VISIBLE);
        //非实盘隐藏比例条
        if (!AccountUtils.isRealHKPT()) {
            hidePercentViews();
        }
        // Region rules run last, so they can still hide or disable the button just enabled above.
        applyMarketRestriction();
    }

    public void setSpreadType(String spread_type) {
        // Read by onFullTickPush on every push, so a change applies from the next push.
        this.spread_type_buysell_queue = spread_type;
    }

    public void initWithActivity(Activity Activity, View rootView) {
        // Views must be bound before the adapters are attached and before bindItemInfo, because
        // both touch the view fields.
        bindViews(rootView);
        activity = Activity;
        bidAdapter = new BuySellLevelAdapter(mContext, itemInfo);
        askAdapter = new BuySellLevelAdapter(mContext, itemInfo);
        // With no item animators, DiffUtil updates and full redraws change rows without animation.
        buyRecyclerView.setItemAnimator(null);
        sellRecyclerView.setItemAnimator(null);
        buyRecyclerView.setAdapter(bidAdapter);
        sellRecyclerView.setAdapter(askAdapter);
        // Binding the item sets levelCount and visibility before click listeners are attached.
        bindItemInfo(itemInfo);

        bindClickListeners();

    }

    /**
     * Set by initWithActivity and used as the anchor context for the level popup in onClick.
     */
    public Activity activity;

    /**
     * 按所在地区限制档位选择
     */
    public final void applyMarketRestriction() {
        // The first check takes precedence: it hides the level button. Otherwise, outside China
        // the button only loses its click and the percent bars.
        if (MarketDataAuthorityControl.isNotInChinaHKFShowOneDang()) {
            hideLevelButton();
        } else if (MarketDataAuthorityControl.isNotInChina()) {
            disableLevelClick();
        }
    }

    public final void disableLevelClick() {
        // The button stays visible but unclickable, and both percent layouts are hidden.
        levelButton.setClickable(false);
        hidePercentViews();
    }
}
