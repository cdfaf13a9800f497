/*
 * Lists candidate stocks for pool entry or exit, reading rows directly from the nested list inside
 * a whole ResponseGetNorthSouthPoolPotential. When period is 0 each row shows an effective date
 * and a clickable subject label that sends the stock code to an optional CodeClickListener. Any
 * other period shows a day countdown and a reason text whose font shrinks as it gets longer.
 * Tapping a row opens stock detail, and setData swaps the whole response and redraws.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.R;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.service.market.response.ResponseGetNorthSouthPoolPotential;
import com.velverio.market.util.CommUtilsKtKt;

import unnamed.MarketTabConfig;

public class MarketCallInCallOutLatencyAdapter extends RecyclerView.Adapter<MarketCallInCallOutLatencyAdapter.ViewHolder> {

    public Context context;
    /**
     * The whole response is held, not just its list, so getItemCount must null-check each level of
     * nesting.
     */
    public ResponseGetNorthSouthPoolPotential potentialData;

    /**
     * Only the value 0 is treated specially; every other value selects the countdown-and-reason
     * layout.
     */
    public int period;
    /**
     * Optional; when it is null, taps on the subject label do nothing.
     */
    public CodeClickListener clickListener;

    public MarketCallInCallOutLatencyAdapter(Context context, int period, ResponseGetNorthSouthPoolPotential potentialData) {
        this.context = context;
        this.period = period;
        this.potentialData = potentialData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.call_in_call_out_latency_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Safe only because getItemCount returns 0 whenever the response, its data or the list is
        // null.
        final ResponseGetNorthSouthPoolPotential.NorthSouthPoolPotentialVo3sBean northSouthPoolPotentialVo3sBean = potentialData.data.northSouthPoolPotentialVo3s.get(position);
        holder.stockCode.setText(StockUtil.getStockCode(northSouthPoolPotentialVo3sBean.code));

        String poteType = "";
        // The expected direction code depends on the period: "3" when period is 0 and "1"
        // otherwise. For example, with period 2 a direction of "3" shows tiaochu. direction must
        // be non-null.
        if (period == 0) {
            poteType = "3";
        } else {
            poteType = "1";
        }
        if (northSouthPoolPotentialVo3sBean.direction.equals(poteType)) {
            //调入
            holder.direction.setText(R.string.tiaoru);
            holder.direction.setTextColor(context.getResources().getColor(R.color.skin_stockprice_alert_xjvalue_color));
        } else {
            holder.direction.setText(R.string.tiaochu);
            holder.direction.setTextColor(context.getResources().getColor(R.color.jyb_base_color_308));
        }

        // When period is 0 the countdown is hidden and reset to "--", and effectDate is converted
        // from yyyy-MM-dd to yyyy/MM/dd before being shown.
        if (period == 0) {
            //生效日期
            holder.countdown.setVisibility(View.GONE);
            holder.countdown.setText("--");
            String date = JDate.getFormatDate(northSouthPoolPotentialVo3sBean.effectDate, "yyyy-MM-dd", "yyyy/MM/dd");
            holder.effectDate.setVisibility(View.VISIBLE);
            holder.effectDate.setText(date);

            // The reason view becomes a fixed subject label with its own colour, and tapping it
            // forwards this row's code through onCodeClick.
            holder.reason.setText(CommUtilsKtKt.toStr(R.string.subject));
            holder.reason.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_308));
            holder.reason.setOnClickListener(view -> onCodeClick(northSouthPoolPotentialVo3sBean, view));
        } else {
            //调入调出时间
            holder.countdown.setText(northSouthPoolPotentialVo3sBean.leftDays +
                    context.getResources().getString(R.string.tians));

            // An empty or null reason shows "--", and the font size is not changed in that case.
            if (TextUtils.isEmpty(northSouthPoolPotentialVo3sBean.reason)) {
                holder.reason.setText("--");
            } else {
                holder.reason.setText(northSouthPoolPotentialVo3sBean.reason);
                // The font shrinks one dip per extra character: 6 characters or fewer get 14dip, 9
                // characters get 10dip (over 8) and 12 or more get 7dip.
                if (northSouthPoolPotentialVo3sBean.reason.length() > 11) {
                    holder.reason.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7);
                } else if (northSouthPoolPotentialVo3sBean.reason.length() > 10) {
                    holder.reason.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
                } else if (northSouthPoolPotentialVo3sBean.reason.length() > 9) {
                    holder.reason.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
                } else if (northSouthPoolPotentialVo3sBean.reason.length() > 8) {
                    holder.reason.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                } else if (northSouthPoolPotentialVo3sBean.reason.length() > 7) {
                    holder.reason.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                } else if (northSouthPoolPotentialVo3sBean.reason.length() > 6) {
                    holder.reason.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                } else if (northSouthPoolPotentialVo3sBean.reason.length() > 5) {
                    holder.reason.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                } else {
                    holder.reason.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                }
            }
            // The standard text colour is applied only in this branch, so the period 0 subject
            // label keeps the colour set above.
            this.applyTextColor(holder.reason);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MarketActivityStartUtils.startStockDetailActivity(context, northSouthPoolPotentialVo3sBean.getName(), northSouthPoolPotentialVo3sBean.code, "A");
            }
        });

        // Longer names get smaller text, for example 5 characters gives 13dip (over 4). An empty
        // or null name leaves whatever size the holder had before.
        String stockNameStr = northSouthPoolPotentialVo3sBean.getName();
        holder.stockName.setText(stockNameStr);
        if (!TextUtils.isEmpty(stockNameStr)) {
            if (stockNameStr.length() > 6) {
                holder.stockName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
            } else if (stockNameStr.length() > 5) {
                holder.stockName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            } else if (stockNameStr.length() > 4) {
                holder.stockName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            } else {
                holder.stockName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            }
        }


        this.applyTextColor(holder.stockName);
        this.applyTextColor(holder.countdown);
        this.applyTextColor(holder.effectDate);

        // Divider and background follow the static skin flag on every bind.
        ChangeSkinUtils.getInstance().setBaseDividerColor(holder.divider, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(holder.itemView, MarketTabConfig.isNightSkin);
    }

    /**
     * Reads the static skin flag at call time and chooses between the night colour and the day
     * colour.
     */
    private void applyTextColor(TextView textView) {
        if (MarketTabConfig.isNightSkin) {
            textView.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.skin_base_text_color_333));
        }
    }

    @Override
    public int getItemCount() {
        // Any missing level in the nested response means no rows.
        if (potentialData == null
                || potentialData.data == null
                || potentialData.data.northSouthPoolPotentialVo3s == null) {
            return 0;
        }
        return potentialData.data.northSouthPoolPotentialVo3s.size();
    }

    public void setOnCodeClickListener(CodeClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Forwards only the stock code, and does nothing if no listener is set.
     */
    public final void onCodeClick(ResponseGetNorthSouthPoolPotential.NorthSouthPoolPotentialVo3sBean northSouthPoolPotentialVo3sBean, View view) {
        if (clickListener != null) {
            clickListener.onCodeClick(northSouthPoolPotentialVo3sBean.code);
        }
    }

    /**
     * An inner, non-static holder; it looks up its views by ID from the comm module's
     * call_in_call_out_latency_item layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView stockName;
        //代码
        public TextView stockCode;
        public TextView direction;
        public TextView countdown;
        public TextView effectDate;
        public TextView reason;
        public View divider;

        public ViewHolder(View v) {
            super(v);
            stockName = (TextView) v.findViewById(R.id.tv_stockname);
            stockCode = (TextView) v.findViewById(R.id.tv_stockcode);
            direction = (TextView) v.findViewById(R.id.tv_fangxiang);
            countdown = (TextView) v.findViewById(R.id.tv_daojishi);
            effectDate = (TextView) v.findViewById(R.id.tv_effectDate);
            reason = (TextView) v.findViewById(R.id.tv_yuanyin);
            divider = v.findViewById(R.id.line);

        }
    }

    /**
     * Replaces the whole response reference and redraws every row; passing null empties the list.
     */
    public void setData(ResponseGetNorthSouthPoolPotential potentialData) {
        this.potentialData = potentialData;
        notifyDataSetChanged();
    }

    public interface CodeClickListener {
        void onCodeClick(String code);
    }
}
