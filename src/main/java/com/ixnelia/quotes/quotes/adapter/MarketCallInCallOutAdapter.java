/*
 * Shows rows of a north/south stock pool, each with a name, code, call-in date, call-out date or
 * status text, percent change and industry. The period set through the constructor or updateData
 * decides which columns are visible and how small long stock names are drawn. Each row is
 * re-skinned on every bind from the static MarketTabConfig.isNightSkin flag, and a tap opens stock
 * detail for that row.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.R;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.service.market.request.RequestNorthSouthPool;
import com.velverio.market.service.market.response.ResponseGetNorthSouthPool;

import java.util.List;

import unnamed.MarketTabConfig;

public class MarketCallInCallOutAdapter extends RecyclerView.Adapter<MarketCallInCallOutAdapter.ViewHolder> {

    /**
     * Used both to inflate rows and to resolve strings and colours, so it must stay valid for the
     * adapter's lifetime.
     */
    public Context context;
    /**
     * Raw list whose elements are cast to NorthSouthPoolVo3sBean on bind; a null list gives zero
     * rows.
     */
    public List items;

    /**
     * Compared against the RequestNorthSouthPool constants NOW, ALL and PAST; it drives column
     * visibility and the name size thresholds.
     */
    public int period;

    public MarketCallInCallOutAdapter(Context context, List items, int period) {
        this.context = context;
        this.items = items;
        this.period = period;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(com.ixnelia.quotes.R.layout.call_in_call_out_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ResponseGetNorthSouthPool.NorthSouthPoolVo3sBean northSouthPoolVo3sBean = (ResponseGetNorthSouthPool.NorthSouthPoolVo3sBean) items.get(position);
        // Columns are made visible first and then hidden for the current period. The industry column is
        // hidden for NOW, ALL and PAST; for any other period value nothing is hidden.
        holder.callOutDate.setVisibility(View.VISIBLE);
        holder.changePercent.setVisibility(View.VISIBLE);
        holder.industry.setVisibility(View.VISIBLE);
        if (period == RequestNorthSouthPool.NOW) {
            holder.callOutDate.setVisibility(View.GONE);
            holder.industry.setVisibility(View.GONE);
        } else if (period == RequestNorthSouthPool.ALL) {
            holder.changePercent.setVisibility(View.GONE);
            holder.industry.setVisibility(View.GONE);
        } else if (period == RequestNorthSouthPool.PAST) {
            holder.industry.setVisibility(View.GONE);
        }

        holder.stockName.setText(northSouthPoolVo3sBean.stockName);
        // The code is shown in the form returned by StockUtil, while the click handler passes the
        // raw stockCode on.
        holder.stockCode.setText(StockUtil.getStockCode(northSouthPoolVo3sBean.stockCode));
        holder.industry.setText(northSouthPoolVo3sBean.conceptName);
        holder.callInDate.setText(northSouthPoolVo3sBean.poolInDate);
        // poolType must be non-null because equals is called on it; a value of "1" shows the
        // shengxiaozhong string in place of poolOutDate.
        if (northSouthPoolVo3sBean.poolType.equals("1")) {
            holder.callOutDate.setText(context.getResources().getString(com.ixnelia.quotes.R.string.shengxiaozhong));
        } else {
            holder.callOutDate.setText(northSouthPoolVo3sBean.poolOutDate);
        }
        // Text and colour both come from the same priceChangePercent, so the sign of the number
        // and its colour always agree.
        int color = JNumber.getColorByPrice(northSouthPoolVo3sBean.priceChangePercent, context);
        String changPercent = JNumber.getPercentTwo(northSouthPoolVo3sBean.priceChangePercent);
        holder.changePercent.setText(changPercent);
        holder.changePercent.setTextColor(color);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The stock detail screen gets the raw code and the fixed market tag "A".
                MarketActivityStartUtils.startStockDetailActivity(context, northSouthPoolVo3sBean.stockName, northSouthPoolVo3sBean.stockCode, "A");
            }
        });

        // Under PAST every size threshold is one character lower. A 7-character name gets 11dip
        // under PAST (over 6) but 13dip for other periods (over 6, not over 7). Each branch sets a
        // size, so a recycled holder never keeps an old size. stockName must be non-null.
        if (period == RequestNorthSouthPool.PAST) {
            if (northSouthPoolVo3sBean.stockName.length() > 7) {
                holder.stockName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
            } else if (northSouthPoolVo3sBean.stockName.length() > 6) {
                holder.stockName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            } else if (northSouthPoolVo3sBean.stockName.length() > 5) {
                holder.stockName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            } else {
                holder.stockName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            }
        } else {
            if (northSouthPoolVo3sBean.stockName.length() > 8) {
                holder.stockName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
            } else if (northSouthPoolVo3sBean.stockName.length() > 7) {
                holder.stockName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            } else if (northSouthPoolVo3sBean.stockName.length() > 6) {
                holder.stockName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            } else {
                holder.stockName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            }
        }

        // Colours are set on every bind because the skin flag is static and can change between
        // binds of the same holder.
        applyTextColor(holder.stockName);
        applyTextColor(holder.callInDate);
        applyTextColor(holder.callOutDate);
        applyTextColor(holder.industry);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(holder.itemView, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseA6A9B6Color(holder.stockCode, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseDividerColor(holder.divider, MarketTabConfig.isNightSkin);
    }

    /**
     * Chooses between a night colour and a day colour from the comm module's R based on the static
     * skin flag read at call time.
     */
    public final void applyTextColor(TextView textView) {
        if (MarketTabConfig.isNightSkin) {
            textView.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.skin_base_text_color_333));
        }
    }

    /**
     * Period and items are replaced together before the full refresh, so every rebound row uses
     * the new column layout.
     */
    public void updateData(List items, int period) {
        this.period = period;
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    /**
     * Looks up each view once by ID; the call_in_call_out_item layout must contain all of these
     * IDs.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView stockName;
        //代码
        public TextView stockCode;
        //调入时间
        public TextView callInDate;
        //调出时间
        public TextView callOutDate;
        //涨跌幅
        public TextView changePercent;
        /**
         * Shows the entry's conceptName.
         */
        public TextView industry;
        public View divider;

        public ViewHolder(View v) {
            super(v);
            stockName = (TextView) v.findViewById(com.ixnelia.quotes.R.id.tv_stockname);
            stockCode = (TextView) v.findViewById(com.ixnelia.quotes.R.id.tv_stockcode);
            callInDate = (TextView) v.findViewById(com.ixnelia.quotes.R.id.tv_call_in_date);
            callOutDate = (TextView) v.findViewById(com.ixnelia.quotes.R.id.tv_call_out_date);
            changePercent = (TextView) v.findViewById(com.ixnelia.quotes.R.id.tv_zhangdiefu);
            industry = (TextView) v.findViewById(com.ixnelia.quotes.R.id.tv_hangye);
            divider = v.findViewById(com.ixnelia.quotes.R.id.line);

        }
    }
}
