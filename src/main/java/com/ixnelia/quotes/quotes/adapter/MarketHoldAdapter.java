/*
 * Shows NorthSouthHoldVo3sBean holding rows in a RecyclerView, formatting each numeric field
 * through ReportBase with the row's code and colouring the change percentage with StockChgStyle.
 * The list comes in at construction and is replaced by updata, which also rebuilds the colour
 * style before a full refresh. When isLimited is set, the adapter reports at most ten rows. Row
 * taps go to the listener set through setOnItemClickListener.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.StockUtil;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketHoldItemBinding;
import com.ixnelia.quotes.quotes.bean.response.ResponseMarketHold;

import java.util.List;

import unnamed.EmptyViewHelper;

public class MarketHoldAdapter extends RecyclerView.Adapter<MarketHoldAdapter.ViewHolder> {
    public Context context;
    public List list;
    public StockChgStyle chgStyle;
    public MarketHoldItemListener listener;
    public boolean isLimited;

    public MarketHoldAdapter(Context context, List list, boolean isLimited) {
        this.context = context;
        this.list = list;
        this.isLimited = isLimited;
        this.chgStyle = new StockChgStyle(context);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The holder's binding is cast to the item layout's binding type inflated in
        // onCreateViewHolder.
        MarketHoldItemBinding binding = (MarketHoldItemBinding) holder.getBinding();
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);

        final ResponseMarketHold.DataBean.NorthSouthHoldVo3sBean bean = (ResponseMarketHold.DataBean.NorthSouthHoldVo3sBean) list.get(position);
        binding.h.setText(bean.getName());
        EmptyViewHelper.getInstance().fitText(binding.h, bean.getName());
        // A null or empty code becomes "" before it is used for display and for every formatting
        // call below.
        String code = TextUtils.isEmpty(bean.getCode()) ? "" : bean.getCode();
        binding.f.setText(StockUtil.getStockCode(code));//交易代码

        //单位转换
        String hValue = ReportBase.FormatBigNumKeepTwo(bean.getHoldValue(), false, code, context);

        String holdValueStr = hValue;
        binding.e.setText(holdValueStr);

        String hPercent = ReportBase.FormatBigNumKeepTwo(bean.getHoldPercent(), false, code, context);
        binding.i.setText(hPercent+"%");

        String cPrice = ReportBase.FormatBigNumKeepTwo(bean.getClosePrice(), false, code, context);
        binding.g.setText(cPrice);

        String priceChangePercentStr = ReportBase.FormatBigNumKeepTwo(bean.getCostPrice(), false, code, context);

        binding.d.setText(priceChangePercentStr);

        // A null or empty change string counts as "0"; a non-numeric one makes Float.parseFloat
        // throw NumberFormatException during bind. The parsed value picks the colour, then the
        // string is formatted and only a positive change gets a "+" prefix: "2.5" shows "+" plus
        // the formatted value and "%", while "-1" and "0" get no extra sign.
        String sz = TextUtils.isEmpty(bean.getPriceChangePercent()) ? "0" : bean.getPriceChangePercent();
        float change = Float.parseFloat(sz);
        int color = chgStyle.getColor(change);
        binding.j.setTextColor(color);
        sz = ReportBase.FormatBigNumKeepTwo(sz, false, code, context);
        sz = change > 0 ? "+" + sz : sz;
        binding.j.setText(sz+"%");

        // The listener is read at click time, so setting it after binding still works; the
        // position is the one captured at this bind.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, bean, v);
                }
            }
        });
    }

    @Override
    public MarketHoldAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.market_hold_item, parent, false);
        return new ViewHolder(binding);
    }

    public void setOnItemClickListener(MarketHoldItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty; otherwise the limited card shows min(10, size), e.g. 25
        // items give 10 and 4 give 4.
        if(list == null) {
            return 0;
        }else {
            // When limited (the connect list's card), at most 10 rows.
            if(isLimited) {
                return Math.min(10, list.size());
            }else {
                return list.size();
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;
        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    /**
     * 刷新数据
     */
    public void updata(List list) {
        // The new list is used as given, not copied, and the style is rebuilt before the full
        // refresh.
        this.list = list;
        this.chgStyle = new StockChgStyle(context);
        notifyDataSetChanged();
    }

    /**
     * Receives the tapped position, its bean and the clicked view.
     */
    public interface MarketHoldItemListener {
        void onItemClick(int position, ResponseMarketHold.DataBean.NorthSouthHoldVo3sBean bean, View clickView);
    }
}
