/*
 * Hosts a single chart card that plots a stock's daily closing prices together with a broker's
 * holding value and change ratio. Price data comes from kline socket packets through
 * onSocketKlineEvent, and holding data through updateHeaderData or setHoldChangeList. Each source
 * stores its own list and then calls updateChartData with both latest lists, so whichever arrives
 * second completes the merge. The merged points are kept in items and pushed to chartView. When
 * the user selects a point on the chart, onLongItemRect reads that point back from items. The
 * binding and chartView are assigned when the ViewHolder is built, so any method touching them
 * needs onCreateViewHolder to have run.
 */
package com.ixnelia.quotes.stock.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.rds.BaseRDSConfig;
import com.evdevan.comm.rds.StockSocketByteEvent;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.module.base.listener.OnShareClickListener;
import com.velverio.market.module.baseadapter.BaseDelegateAdapter;
import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockBrokerHoldChartListLayoutBinding;
import com.ixnelia.quotes.quotes.bean.response.MarketGetBrokerHoldChangeResonse;
import com.ixnelia.quotes.stock.bean.StockChartKBean;
import com.ixnelia.quotes.stock.view.StockCCYDView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MarketTabConfig;

/**
 * Registers itself with the chart as the selection listener, so chart selections come back through
 * onLongItemRect.
 */
public class StockBrokerHoldListChartAdapter extends BaseDelegateAdapter<StockBrokerHoldListChartAdapter.ViewHolder> implements StockCCYDView.ItemSelectListener {


    public Activity activity;
    /**
     * An untyped list holding the PricePoints from the last merge. onLongItemRect casts its
     * entries back to PricePoint.
     */
    public List items = new ArrayList<>();
    /**
     * The last parsed daily kline. It is kept so a later holding update can be merged with it.
     */
    public List<StockChartKBean> klineList = new ArrayList<>();
    public List<MarketGetBrokerHoldChangeResonse.Databean.BrokerHoldChangeRsVobean> holdChangeList = new ArrayList();
    public int currentType = 0;
    public int lastType = 0;
    public StockCCYDView chartView;
    /**
     * Set inside the ViewHolder constructor rather than in onCreateViewHolder, and null until that
     * runs. If more than one holder is built, the latest one wins.
     */
    public StockBrokerHoldChartListLayoutBinding binding;
    public String stockCode;
    public ItemBaseInfo itemInfo;

    public OnShareClickListener shareListener;

    public StockBrokerHoldListChartAdapter(Activity activity, String stockCode, ItemBaseInfo itemInfo) {
        this.activity = activity;
        this.stockCode = stockCode;
        this.itemInfo = itemInfo;

    }

    /**
     * Runs from the ViewHolder constructor after binding is assigned, because it reads binding
     * views directly.
     */
    private void initListener() {
        setShareVisibility(View.VISIBLE);
        //跳转排行页面
        binding.rankingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ranking page is built on the configured H5 server. Its hideNavBar query
                // rides inside the path string.
                String url = new UrlBuilder().
                        setHost(ServerManager.getInstance().getFinalCouldH5Server())
                        .setPath("yellowPages/ranking?hideNavBar=1")
                        .build();
                BaseRouteService.WebViewActivityIntentMe(activity, url);
            }
        });

        //分享
        binding.ivShare.setOnClickListener(v -> {
            notifyShareClick(v);
        });
    }

    /**
     * 分享按钮 回调通知
     */
    private void notifyShareClick(View v) {
        // With no listener registered, a tap on the share icon does nothing.
        if (shareListener != null) {
            shareListener.onShareClick();
        }
    }

    public void changeSkin() {
        updateSkinBackground();
    }

    @Override
    public int getItemCount() {
        // The whole chart card is one row, so the count is fixed at one.
        return 1;
    }

    public View getRootView() {
        // Dereferences binding, so calling it before the view holder exists fails.
        return binding.contentLayout;
    }


    public void updateSkinBackground() {
        // The content, header and footer areas all share one background, chosen by the market
        // night flag.
        if (MarketTabConfig.isNightSkin) {
            binding.contentLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.night_base_bg));
            binding.headerLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.night_base_bg));
            binding.footerLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.night_base_bg));
        } else {
            binding.contentLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.jyb_base_white));
            binding.headerLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.jyb_base_white));
            binding.footerLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.jyb_base_white));
        }
    }

    /**
     * Left empty because all setup happens once in the ViewHolder constructor, and later data goes
     * straight to chartView and binding.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StockBrokerHoldChartListLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.stock_broker_hold_chart_list_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(binding);

        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(StockBrokerHoldChartListLayoutBinding _binding) {
            super(_binding.getRoot());
            // The order matters. binding must be set before setupChart fills chartView,
            // initListener reaches the share and ranking views, and changeSkin colours the
            // layouts.
            binding = _binding;
            binding.setIsNight(MarketTabConfig.isNightSkin);
            binding.setIsEn(BaseConfig.isEn);
            setupChart(binding);

            initListener();

            changeSkin();


        }
    }


    /**
     * With price data there is one point per kline day in kline order, and a day's holding value
     * and ratio are attached when a holding record has the same date. With no prices there is one
     * point per holding record, each prepended, so the holding order is reversed.
     */
    public void updateChartData(List<StockChartKBean> kdata, List<MarketGetBrokerHoldChangeResonse.Databean.BrokerHoldChangeRsVobean> holdList) {
        List<StockCCYDView.PricePoint> points = new ArrayList<>();

        int priceSize = kdata.size();
        int holdSize = holdList.size();
        int size = priceSize;
        String tradeDate, thisTradeDate;

        // With both lists empty, the method returns and the previous points and chart stay as they
        // were.
        if (holdSize == 0 && priceSize == 0) {
            return;
        }

        // When there are no prices, the loop length falls back to the holding count.
        if (priceSize == 0) {
            size = holdSize;
        }
        for (int i = 0; i < size; i++) {
            String value1 = "", value2, value3, label;
            boolean isFront = false;
            if (priceSize != 0) {
                tradeDate = kdata.get(i).date;
                // The kline date is reformatted from yyyyMMdd to yyyy/MM/dd so it can be compared
                // with the holding dates.
                label = JDate.getFormatDate(tradeDate, "yyyyMMdd", "yyyy/MM/dd");
                //默认日线数据点
                value2 = kdata.get(i).closePrice;
                value3 = "";
                // 遍历持股数据，在对应日期的数据点放入当天的持股金额
                thisTradeDate = label;
                for (int j = 0; j < holdList.size(); j++) {
                    // A holding date such as "yyyy-MM-dd HH:mm:ss" becomes "yyyy/MM/dd" by
                    // swapping the dashes for slashes and dropping everything after the space.
                    thisTradeDate = holdList.get(j).tradeDate.replace("-", "/").split(" ")[0];
                    // The first holding record with a matching date wins. The break keeps later
                    // duplicates from overwriting it.
                    if (label.equals(thisTradeDate)) {
                        value1 = holdList.get(j).holdValue;
                        value3 = holdList.get(j).changeRatio;
                        break;
                    }
                    // When label is not empty, this resets to label, so the assignment below
                    // leaves label unchanged. Only an empty label ends up taking the last holding
                    // record's date.
                    if (!TextUtils.isEmpty(label))
                        thisTradeDate = label;
                }
                // 日期为空时取最后一条持股数据的日期
                label = thisTradeDate;
                if (chartView != null) {
                    // The first argument is true whenever price data exists and false in
                    // holding-only mode below.
                    chartView.setLineStyle(true, 0);
                }

            } else {
                //否则，每个点都是持股日期
                value1 = holdList.get(i).holdValue;
                value3 = holdList.get(i).changeRatio;
                // Here the full timestamp is reformatted to yyyy/MM/dd with JDate rather than by
                // string replacement.
                label = holdList.get(i).tradeDate;
                label = JDate.getFormatDate(label, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd");
                if (!TextUtils.isEmpty("")) {
                    label = "";
                }
                if (chartView != null) {
                    chartView.setLineStyle(false, 0);
                }
                value2 = "";
                // Prepending reverses the order: holding records A, B, C are plotted as C, B, A.
                isFront = true;
            }
            // value1 carries the holding value, value2 the close price and value3 the change
            // ratio. An empty string marks a missing part.
            StockCCYDView.PricePoint point = new StockCCYDView.PricePoint(value1, value2, value3, "", label);
            if (isFront) {
                points.add(0, point);
            } else {
                points.add(point);
            }
        }

        // Items is replaced even when chartView is null, so a later selection reads the same
        // points the chart was given.
        this.items = points;
        if (chartView != null) {
            chartView.setData(points);
        }
    }

    public void onSocketKlineEvent(StockSocketByteEvent event) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String jsonstring = BaseRDSConfig.parseRDSToJson(event.receive);
                try {
                    if (!TextUtils.isEmpty(jsonstring)) {
                        JSONObject obj = new JSONObject(jsonstring);
                        // Only kline packets whose verify field is "ChartRequest" are handled.
                        // getString throws if either key is missing, and the catch below absorbs
                        // it.
                        String pkgtype = obj.getString("pkgtype");
                        String verify = obj.getString("verify");
                        if (pkgtype.equals(RDSPkgTypeMethods.RDS_Method_StockInfoKline) && verify.equals("ChartRequest")) {
                            JSONObject stext = obj.optJSONObject("stext");
                            String result = stext.optString("result");

                            List<StockCCYDView.PricePoint> allList = new ArrayList<>();
                            List<StockChartKBean> kList = new ArrayList<>();
                            // Only a result of "1" with a data object updates the chart; anything
                            // else leaves the current kline unchanged.
                            if (result.equals("1")) {
                                JSONObject datajson = stext.optJSONObject("data");
                                if (datajson != null) {
                                    JSONArray day = datajson.getJSONArray("day");
                                    for (int i = 0; i < day.length(); i++) {
                                        // Each day entry is an array with the date at index 0 and
                                        // the closing price at index 4.
                                        JSONArray ja = (JSONArray) day.get(i);
                                        StockChartKBean kdata = new StockChartKBean();
                                        String value2 = ja.getString(4);//收盘
                                        String value3 = "";
                                        kdata.date = "" + ja.getString(0);
                                        kdata.closePrice = "" + ja.getDouble(4);//收盘
                                        StockCCYDView.PricePoint point = new StockCCYDView.PricePoint(value3, value2, value3, "", kdata.date);
                                        allList.add(point);
                                        kList.add(kdata);
                                    }
                                    // Stores the new kline before merging, so a later
                                    // setHoldChangeList merges against it.
                                    klineList = kList;
                                    updateChartData(kList, holdChangeList);

                                    return;
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A malformed packet is logged and dropped, leaving the chart as it was.
                    e.printStackTrace();
                }

            }
        }).run();
    }

    /**
     * 更新图表头部数据
     */
    public void updateHeaderData(MarketGetBrokerHoldChangeResonse.Databean databean) {
        // A null response changes neither the header nor the holding list.
        if (databean == null) {
            return;
        }

        // A missing time becomes an empty string and is then skipped, so the previously shown time
        // stays. Otherwise its dashes turn into slashes.
        String updateTime = databean.updateTime;
        if (TextUtils.isEmpty(updateTime))
            updateTime = "";
        updateTime = updateTime.replace("-", "/");
        if (binding != null && binding.tvUpdateTime != null) {

            //更新 时间
            if (!TextUtils.isEmpty(updateTime)) {
                binding.tvUpdateTime.setText(updateTime);
            }
        }

        //holdlist
        setHoldChangeList(databean.brokerHoldChangeRsVo);

    }

    @Override
    public void onLongItemRect(boolean isHasData, boolean arrowAlignBarLeft, int index) {
        // Both alignment rules are removed before one is added, so the info panel is pinned to
        // exactly one side: left when arrowAlignBarLeft is true, otherwise right.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.selectedInfoLayout.getLayoutParams();
        if (arrowAlignBarLeft) {
            params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else {
            params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        binding.selectedInfoLayout.setLayoutParams(params);
        if (isHasData) {
            binding.selectedInfoLayout.setVisibility(View.VISIBLE);
        } else {
            binding.selectedInfoLayout.setVisibility(View.GONE);
        }
        // With no points, the panel's position and visibility still update but its texts keep
        // their old values.
        if (items.isEmpty()) return;

        // index must be a valid position in items; the cast is needed because items is untyped.
        StockCCYDView.PricePoint point = (StockCCYDView.PricePoint) items.get(index);
        String zjj = "" + point.value1;

        // The holding value is formatted as a large number using the stock code and activity.
        zjj = ReportBase.FormatBigNumKeepTwo1(zjj, false, stockCode, activity);
        binding.tvSelectedHoldValue.setText(zjj);
        String gj = JNumber.keepTwoDecimal("" + point.value2);
        binding.tvSelectedPrice.setText(gj);
        // The ratio is shown to two decimals. A "--" result is shown as is, without the "%"
        // suffix.
        String zf = JNumber.keepTwoDecimal(point.value3);
        if (!TextUtils.equals("--", zf)) {
            zf += "%";
        }
        binding.tvSelectedChangeRatio.setText(zf);
        binding.tvSelectedDate.setText(point.label);
    }

    /**
     * A null list is ignored and the stored one kept. An empty list is accepted and still triggers
     * a merge with the stored kline.
     */
    public void setHoldChangeList(List<MarketGetBrokerHoldChangeResonse.Databean.BrokerHoldChangeRsVobean> _items) {
        if (_items == null) {
            //nodata
            return;
        }
        holdChangeList = _items;
        updateChartData(klineList, holdChangeList);
    }


    public void setShareVisibility(int visibility) {
        // Outside the trade book, the share icon takes the requested visibility only when market
        // sharing is enabled and is hidden otherwise. Inside the trade book, the requested
        // visibility always applies.
        if (!BaseApplication.isTradeBook()) {
            //不是交易簿，判断是否管控
            if (VersionBConfig.isNeedMarketShare()) {
                binding.ivShare.setVisibility(visibility);
            } else {
                binding.ivShare.setVisibility(View.GONE);
            }
        } else {
            //交易簿，不管控
            binding.ivShare.setVisibility(visibility);
        }
    }

    /**
     * Assigns chartView, which updateChartData and the builder chain below depend on. It sets a
     * 30-point visible window and 7 Y grid lines, and passes day and night colour pairs for every
     * element before applyColors.
     */
    public void setupChart(StockBrokerHoldChartListLayoutBinding binding) {
        chartView = binding.ccydView;
        chartView.setUnit(stockCode);
        chartView
                .setChartVisibility(true, false)
                .setItemSelectListener(this)
                .setLabelVisibility(new boolean[]{true, true, false, false})
                .setClampZero(true, false)
                .setYGridCount(7)
                .setVisibleCount(30)
                .setXLabelMode(StockCCYDView.X_LABELS_THREE)
                .setYFormats(StockCCYDView.UNIT_BIG_NUMBER, StockCCYDView.UNIT_TWO_DECIMAL)
                .setGridColors(activity.getResources().getColor(R.color.fundflow_itemdive_day),
                        activity.getResources().getColor(R.color.night_base_item_divide_color))
                .setYAxisTextColors(activity.getResources().getColor(R.color.color_A6A9B6), activity.getResources().getColor(R.color.color_666B74))
                .setXAxisTextColors(activity.getResources().getColor(R.color.color_A6A9B6), activity.getResources().getColor(R.color.color_666B74))
                .setLineColors(activity.getResources().getColor(R.color.color_FE6900), activity.getResources().getColor(R.color.color_FE6900))
                .setBarLineColors(activity.getResources().getColor(R.color.color_A6A9B6), activity.getResources().getColor(R.color.color_666B74))
                .applyColors();
        // The ranking entry is hidden under IxneLia8 or outside the trade book, and keeps its
        // layout visibility otherwise.
        if (BaseConfig.isIxneLia8() || !BaseApplication.isTradeBook()) {
            //IxneLia8 或非交易簿时隐藏排行入口
            binding.rankingLayout.setVisibility(View.GONE);
            binding.rankingIcon.setVisibility(View.GONE);
        }
    }

    public void setOnShareListener(OnShareClickListener listener) {
        this.shareListener = listener;
    }
}
