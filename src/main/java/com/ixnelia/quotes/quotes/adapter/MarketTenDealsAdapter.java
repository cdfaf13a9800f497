/*
 * Fills RecyclerView rows from a list of deal beans in one of two layouts, chosen by
 * isTradeValueMode at construction: trade value with change percent, or cash in, cash out and
 * signed net inflow. The ViewHolder constructor reads that flag from its outer adapter to show or
 * hide tvCashIn, and onBindViewHolder takes the matching branch for each row. getItemCount applies
 * the optional ten-row cap. updata swaps in a new list, rebuilds the colour style and redraws
 * every row, and clicks go to an optional listener with the position and bean.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.StockUtil;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketTenDealsItemBinding;
import com.ixnelia.quotes.quotes.bean.response.ResponseTenDeals;

import java.util.List;

public class MarketTenDealsAdapter extends RecyclerView.Adapter<MarketTenDealsAdapter.ViewHolder> {
    public Context context;
    public List<ResponseTenDeals.DataBean.SouthTradeRankVosBean> deals;
    public OnDealClickListener listener;
    public StockChgStyle chgStyle;
    public boolean isTradeValueMode;
    /**
     * When set, getItemCount reports at most 10 rows, never more than deals holds, since
     * binding reads deals.get(position).
     */
    public boolean limitToTen;

    public MarketTenDealsAdapter(Context context, List<ResponseTenDeals.DataBean.SouthTradeRankVosBean> deals, boolean isTradeValueMode) {
        this.context = context;
        this.deals = deals;
        this.isTradeValueMode = isTradeValueMode;
        chgStyle = new StockChgStyle(context);
    }

    public interface OnDealClickListener {
        void onDealClick(int pos, ResponseTenDeals.DataBean.SouthTradeRankVosBean dealBean, View view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MarketTenDealsItemBinding binding = (MarketTenDealsItemBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.market_ten_deals_item, parent, false);
        return new ViewHolder(binding);
    }

    /**
     * Picks a font size from the name's character count: under 6 gives 16dip, 6 or 7 gives 13dip,
     * and 8 or more gives 12dip, so a 7-character name gets 13dip. The name must not be null
     * because its length is read.
     */
    private void setTextSizeByLength(TextView textView, String _name) {
        if (_name.length() >= 6 && _name.length() < 8) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        } else if (_name.length() >= 8) {//八个中文
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        MarketTenDealsItemBinding binding = (MarketTenDealsItemBinding) holder.getBinding();
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        // deals is indexed directly, so getItemCount must never report more rows than deals holds.
        final ResponseTenDeals.DataBean.SouthTradeRankVosBean bean = deals.get(position);
        binding.tvName.setText(bean.getName());
        setTextSizeByLength(binding.tvName, bean.getName());
        // A null or empty code becomes "" so the formatters below receive a string.
        String code = TextUtils.isEmpty(bean.getCode()) ? "" : bean.getCode();
        binding.tvCode.setText(StockUtil.getStockCode(code));

        if (isTradeValueMode) {
            String _tradeValueStr = ReportBase.FormatBigNumKeepTwo(bean.getTradeValue(), false, code, context);
            binding.tvValue.setText(_tradeValueStr);

            // An empty percent is parsed as 0 so parseFloat succeeds, while other non-numeric text
            // makes parseFloat throw. The styled text set here is later replaced by "--" when the
            // raw percent is empty, NaN or infinite, so those checks must stay after setTextP.
            float _changPer = Float.parseFloat(TextUtils.isEmpty(bean.getChangePercent()) ? "0" : bean.getChangePercent());
            chgStyle.setTextP(binding.tvChange, StockUtil.formatValueWithUnitMarket(_changPer));
            binding.tvChange.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent)); //无色背景

            if (TextUtils.isEmpty(bean.getChangePercent())) {
                binding.tvChange.setText("--");
            }
            // Concatenating a NaN float with "" yields "NaN", which is how NaN is caught here,
            // since NaN never compares equal with ==.
            if (TextUtils.equals("" + _changPer, "NaN")) {
                binding.tvChange.setText("--");
            }
            if (_changPer == Float.POSITIVE_INFINITY || _changPer == Float.NEGATIVE_INFINITY) {
                binding.tvChange.setText("--");
            }
        } else {
            String cashIn = ReportBase.FormatBigNumKeepTwo(bean.getCashIn(), false, code, context);
            binding.tvCashIn.setText(cashIn);
            String cashOut = ReportBase.FormatBigNumKeepTwo(bean.getCashOut(), false, code, context);
            binding.tvValue.setText(cashOut);

            // An empty net inflow counts as 0 for parsing, colour and formatting. Its sign picks
            // the colour, and only a positive value gets a leading "+", so 0 and negatives show
            // exactly as formatted.
            String _netIn = TextUtils.isEmpty(bean.getNetIn()) ? "0" : bean.getNetIn();
            float netIn = Float.parseFloat(_netIn);
            int _color = chgStyle.getColor(netIn);
            binding.tvChange.setTextColor(_color);
            String _netInStr = ReportBase.FormatBigNumKeepTwo(_netIn, false, code, context);

            if (netIn > 0) {
                _netInStr = "+" + _netInStr;
            }
            binding.tvChange.setText(_netInStr);
        }

        // listener is read at click time, so a listener set after binding still receives clicks;
        // position and bean are the ones captured at this bind.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onDealClick(position, bean, v);
                }
            }
        });
    }

    public void setOnDealClickListener(OnDealClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list gives 0 rows. Otherwise the count is the list size, capped at 10 when limitToTen
     * is set, so 15 deals give 10 rows and 4 give 4.
     */
    @Override
    public int getItemCount() {
        if (null != deals) {

            if (limitToTen) {
                return Math.min(10, deals.size());
            }

            return deals.size();
        }
        return 0;
    }

    /**
     * Replaces the list (a null list makes getItemCount return 0), recreates chgStyle from the
     * context and refreshes every row.
     */
    public void updata(List<ResponseTenDeals.DataBean.SouthTradeRankVosBean> deals) {
        this.deals = deals;
        chgStyle = new StockChgStyle(context);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public MarketTenDealsItemBinding binding;

        public ViewHolder(MarketTenDealsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Visibility is decided once, when the holder is created, so later changes to
            // isTradeValueMode do not reach holders that already exist.
            if (getTradeValueMode(MarketTenDealsAdapter.this)) {
                this.binding.tvCashIn.setVisibility(View.GONE);
            } else {
                this.binding.tvCashIn.setVisibility(View.VISIBLE);
            }
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    public static boolean getTradeValueMode(MarketTenDealsAdapter adapter) {
        return adapter.isTradeValueMode;
    }
}
