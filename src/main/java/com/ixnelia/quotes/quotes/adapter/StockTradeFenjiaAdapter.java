/*
 * Shows a price-distribution table: each row is a list of strings whose element 0 is a price and
 * elements 1 to 3 are volumes. rebuildItems copies the bean's rows into items and sorts them, and
 * both the constructor and updateData call it before storing totalVolume and prevClose.
 * onBindViewHolder colours each price against prevClose, shows the row's summed volume and its
 * percentage of the three volume totals in the bean's info, and gives the progress bar each
 * volume's share of totalVolume. setPrevClose and setLotSize change shared state and rebind every
 * row.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.service.stockSocket.response.RDSItemPriceStatisticsDataBean;
import com.velverio.market.view.SplitPriceProgressView;
import com.ixnelia.quotes.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.MarketTabConfig;

/**
 * 分价列表适配类
 */
public class StockTradeFenjiaAdapter extends RecyclerView.Adapter<StockTradeFenjiaAdapter.ViewHolder> {
    public Context context;
    public RDSItemPriceStatisticsDataBean priceData;
    /**
     * Holds at most 20 rows, highest price first; the list is final and rebuildItems refills it in
     * place.
     */
    public final List<List<String>> items = new ArrayList<>();
    /**
     * Divisor for the three progress-bar shares computed in onBindViewHolder; set from the value
     * passed as mLastClose.
     */
    public int totalVolume = 0;
    public float prevClose;
    public String itemCode;
    public StockTradeFenjiaAdapter(Context context, RDSItemPriceStatisticsDataBean data, int mLastClose,float prevClose, String itemCode) {
        this.context = context;
        this.priceData = data;
        // rebuildItems reads only priceData, so it must run after the assignment above.
        rebuildItems();
        this.totalVolume = mLastClose;
        this.prevClose = prevClose;
        this.itemCode = itemCode;
    }

    @Override
    public StockTradeFenjiaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(
                R.layout.market_small_chart_fenjia_item, parent,false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(StockTradeFenjiaAdapter.ViewHolder holder, int position) {
        if (priceData == null) {
            return;
        }
        // 未能获得数据, 直接返回
        if (priceData.getStext() == null || priceData.getStext().getData() == null
                || priceData.getStext().getData().getList() == null) {
            return;
        }
        // 买卖盘数据无误, 则显示
        List<String> marketData = items.get(position);
        // Rows are only bound when the bean still has its list; items itself was filtered the same
        // way in rebuildItems.
        if (marketData != null) {
            // 总成交量
            long wbs = (long) (JNumber.getFloat(priceData.getStext().getData().getInfo().getCjlnp())+
                    JNumber.getFloat(priceData.getStext().getData().getInfo().getCjlwp())+
                    JNumber.getFloat(priceData.getStext().getData().getInfo().getCjlzxp()));

            // wbs is the sum of the three volume fields in info, truncated to a long. When it is
            // zero the row's views are cleared instead, so the percentage below never divides by zero.
            if(wbs != 0){
                holder.progressView.setVisibility(View.VISIBLE);
                // 价格
                String value = marketData.get(0);
                holder.priceView.setText(ReportBase.formatPrice(itemCode, Float.valueOf(value)));

                // The price minus prevClose is passed as text, and JNumber picks the colour from
                // it; e.g. price 10.50 against prevClose 10.20 passes a value of about 0.3.
                int color = JNumber.getColorByPrice(((JNumber.getFloat(value)-prevClose)+""),context);
                holder.priceView.setTextColor(color);
                // The shown volume is the sum of elements 1 to 3; in English mode the next line
                // overwrites it with a unit-formatted value of the same sum.
                holder.volumeView.setText(JNumber.volumeFormatChina(JNumber.getDouble(marketData.get(1))+ JNumber.getDouble(marketData.get(2))+ JNumber.getDouble(marketData.get(3)),true));
                if(BaseConfig.isEn()){
                    holder.volumeView.setText(StockUtil.formatValueWithUnit3(JNumber.getDouble(marketData.get(1))+ JNumber.getDouble(marketData.get(2))+ JNumber.getDouble(marketData.get(3)),itemCode));
                }

                ChangeSkinUtils.getInstance().setBase777Color(holder.volumeView, MarketTabConfig.isNightSkin);
                holder.progressView.setIsShowOneColor(false);
                // The percentage colour follows BaseConfig.IS_NIGHT_SKIN, while the volume colour
                // above follows MarketTabConfig.isNightSkin.
                if (BaseConfig.IS_NIGHT_SKIN) {
                    holder.percentView.setTextColor(0xffeeeeee);
                }else {
                    holder.percentView.setTextColor(0xff1d2331);
                }
                holder.progressView.setTextPaintSize(DensityUtil.dp2px(context,16));
                float value10 = JNumber.getFloat(marketData.get(1))+ JNumber.getFloat(marketData.get(2))+ JNumber.getFloat(marketData.get(3));

                // The row's share of wbs; e.g. a row sum of 2,000 against wbs 8,000 gives
                // 2000*100/8000 = 25, formatted by getTwo_decimal and suffixed with "%".
                String percent = ReportBase.getTwo_decimal(value10*100f/wbs)+"%";
                holder.percentView.setText(percent);
                // Colours pair by index with the three shares below, so their order must match
                // elements 1, 2 and 3.
                List<Integer> colorInts = new ArrayList<>();
                colorInts.add(0xFFFF3F47);
                colorInts.add(0xff2ba443);
                colorInts.add(0xFFCCCCCC);
                holder.progressView.setProgressColors(colorInts);
                List<Float> percents = new ArrayList<>();
                // The bar shares divide by totalVolume, not wbs, so bar length and percentage text
                // can use different bases; e.g. 1,000 of a totalVolume of 4,000 gives 0.25.
                percents.add(JNumber.getFloat(marketData.get(1))/totalVolume);
                percents.add(JNumber.getFloat(marketData.get(2))/totalVolume);
                percents.add(JNumber.getFloat(marketData.get(3))/totalVolume);

                holder.progressView.setProgressPercent(percents);
                holder.progressView.refreshProgress(false);
            } else {
                // Holders are recycled, so the views are cleared here; otherwise they would keep
                // another row's values.
                holder.priceView.setText("");
                holder.volumeView.setText("");
                holder.percentView.setText("");
                holder.progressView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Follows the constructor's order so rebuildItems sees the new bean, then notifyDataSetChanged
     * rebinds every row.
     */
    public void updateData(RDSItemPriceStatisticsDataBean data, int mLastClose, float prevClose){
        this.priceData = data;
        rebuildItems();
        this.totalVolume = mLastClose;
        this.prevClose = prevClose;
        this.notifyDataSetChanged();
    }

    public void setPrevClose(float prevClose) {
        this.prevClose = prevClose;
        this.notifyDataSetChanged();
    }

    public final void rebuildItems() {
        // Clearing first means null or incomplete data leaves an empty list, and getItemCount then
        // returns 0.
        items.clear();
        if (priceData == null) {
            return;
        }
        if (priceData.getStext() == null
                || priceData.getStext().getData() == null
                || priceData.getStext().getData().getList() == null) {
            return;
        }
        List<List<String>> allItems = priceData.getStext().getData().getList();
        // The first 20 rows in source order are kept before sorting, so the result is not
        // necessarily the 20 highest prices.
        int marketSize = Math.min(20, allItems.size()); // 只取前 20 项
        items.addAll(allItems.subList(0, marketSize));
        // Sorts by element 0 as a double, descending; e.g. prices 9.8, 10.1, 10.0 become 10.1,
        // 10.0, 9.8.
        Collections.sort(items, (t1, t2) -> Double.compare(JNumber.getDouble(t2.get(0)), JNumber.getDouble(t1.get(0))));
    }

    public int lotSize;

    public void setLotSize(int lotSize) {
        // Takes a value only while lotSize is still 0; once a nonzero value is set, later calls
        // are ignored.
        if (this.lotSize == 0) {
            this.lotSize = lotSize;
            this.notifyDataSetChanged();
        }
    }

    /**
     * Looks up the four row views once per inflated layout so binding does not search for them
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView priceView, percentView;
        public TextView volumeView;
        public SplitPriceProgressView progressView;

        public ViewHolder(View itemView) {
            super(itemView);
            priceView = (TextView) itemView.findViewById(R.id.tv_jiage);
            volumeView = (TextView) itemView.findViewById(R.id.tv_cjl);
            percentView = (TextView) itemView.findViewById(R.id.tv_baifenbi);
            progressView = itemView.findViewById(R.id.splitpriceprogressview);
        }
    }
}
