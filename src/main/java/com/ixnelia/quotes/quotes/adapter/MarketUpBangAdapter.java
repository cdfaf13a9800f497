/*
 * Binds rows of price-change ranking beans into a RecyclerView, showing name, code, trade value,
 * hold percent and change percent. The row count comes from itemCount, which is 0 after
 * construction and is set by setRanks (the caller's count) or updata (the list size), so rows
 * appear only after one of those calls. Rows without a code render as placeholders; other rows
 * forward clicks, with position and bean, to an optional listener.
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
import com.evdevan.comm.utils.StockUnitUtils;
import com.evdevan.comm.utils.StockUtil;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketUpBangItemBinding;
import com.ixnelia.quotes.quotes.bean.response.ResponseUpBang;

import java.util.List;

import unnamed.EmptyViewHelper;

/**
 * 南向数据
 * 上下板
 *
 */
public class MarketUpBangAdapter extends RecyclerView.Adapter<MarketUpBangAdapter.ViewHolder> {
    public Context context;
    public int itemCount = 0;//长度
    public List<ResponseUpBang.DataBean.SouthChangeRanksVoBean> ranks;
    public OnUpBangClickListener listener;
    public StockChgStyle chgStyle;
    public boolean isNightSkin;

    public MarketUpBangAdapter(Context context,
                               List<ResponseUpBang.DataBean.SouthChangeRanksVoBean> ranks,
                               boolean isNightSkin) {
        this.context = context;
        this.ranks = ranks;
        this.isNightSkin = isNightSkin;
        chgStyle = new StockChgStyle(context);
    }

    public interface OnUpBangClickListener {
        void onItemClick(int pos, ResponseUpBang.DataBean.SouthChangeRanksVoBean stock, View view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.market_up_bang_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        MarketUpBangItemBinding binding = (MarketUpBangItemBinding) holder.getBinding();
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        // ranks is indexed directly, so itemCount must not exceed ranks.size().
        final ResponseUpBang.DataBean.SouthChangeRanksVoBean stock = ranks.get(position);

        // Rows without a code show "--" in every column in the zero-change colour, and this bind
        // clears any earlier click listener.
        if (TextUtils.isEmpty(stock.getCode())) {
            binding.getRoot().setOnClickListener(null);
            binding.tvName.setText("--");
            binding.tvCode.setText("--");
            binding.tvTradeValue.setText("--");
            binding.tvHoldPercent.setText("--");
            binding.tvChange.setText("--");
            int _color = chgStyle.getColor(0.0F);
            binding.tvChange.setTextColor(_color);
        } else {
            binding.tvName.setText(stock.getName());
            EmptyViewHelper.getInstance().fitText(binding.tvName, stock.getName());
            String _code = TextUtils.isEmpty(stock.getCode()) ? "" : stock.getCode();
            binding.tvCode.setText(StockUtil.getStockCode(_code));

            String _tradeValueStr = ReportBase.FormatBigNumKeepTwo1(stock.getTradeValue(), false, _code, context);//单位转化
            binding.tvTradeValue.setText(_tradeValueStr);
            String _holdPercent = ReportBase.FormatBigNumKeepTwo(stock.getHoldPercent(), false, _code, context);//单位转化
            binding.tvHoldPercent.setText(_holdPercent + "%");

            // An empty change percent counts as 0 and gets the zero-change colour, while other
            // non-numeric text makes parseFloat throw. The same float drives both the colour and
            // the text from getStockZDFUnit.
            float _changPer = Float.parseFloat(TextUtils.isEmpty(stock.getPriceChangePercent()) ? "0" : stock.getPriceChangePercent());
            int _color = chgStyle.getColor(_changPer);
            binding.tvChange.setTextColor(_color);

            String _zdfStr = StockUnitUtils.INSTANCE.getStockZDFUnit(_changPer, true);
            binding.tvChange.setText(_zdfStr);

            // position and stock are the ones captured at this bind, and listener is read at click
            // time.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onItemClick(position, stock, v);
                    }
                }
            });
        }

        // Evaluates the pending isNight binding now, before the row is drawn.
        holder.binding.executePendingBindings();
    }

    public void setOnItemClickListener(OnUpBangClickListener listener) {
        this.listener = listener;
    }

    /**
     * chgStyle is rebuilt even for a null list, which otherwise leaves list and count unchanged.
     * itemCount is taken as given, so 50 ranks with itemCount 10 show 10 rows.
     */
    public void setRanks(List<ResponseUpBang.DataBean.SouthChangeRanksVoBean> ranks, int itemCount) {
        chgStyle = new StockChgStyle(context);
        if (null != ranks) {
            this.ranks = ranks;
            this.itemCount = itemCount;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows regardless of itemCount.
        if (null != ranks && ranks.size() > 0) {
            return itemCount;
        }
        return 0;
    }

    /**
     * Unlike setRanks, sets itemCount to the new list's size, so every rank is shown.
     */
    public void updata(List<ResponseUpBang.DataBean.SouthChangeRanksVoBean> ranks) {
        chgStyle = new StockChgStyle(context);
        if (null != ranks) {
            this.ranks = ranks;
            this.itemCount = ranks.size();
            notifyDataSetChanged();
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
}
