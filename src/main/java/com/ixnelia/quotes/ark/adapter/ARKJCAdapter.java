/*
 * Binds a list of ResponseJCList.DataBean.BuildpostnVosBean rows into RecyclerView items inflated
 * from ark_qc_jc_item through data binding. The constructor or updata supplies the raw list.
 * onBindViewHolder casts each element and fills the row's text views from its fields, formatting
 * numbers through ReportBase and colouring the g view through a shared StockChgStyle. Row clicks
 * go to an optional ARKJCItemClickListener, which is read only when a click happens.
 */
package com.ixnelia.quotes.ark.adapter;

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
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.StringHelper;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.ark.bean.ResponseJCList;
import com.ixnelia.quotes.databinding.ArkQcJcItemBinding;

import java.util.List;

public class ARKJCAdapter extends RecyclerView.Adapter<ARKJCAdapter.ViewHolder>{
    public Context context;
    /**
     * Raw list whose elements must each be a BuildpostnVosBean, because onBindViewHolder casts
     * them; null is allowed and counts as zero rows in getItemCount.
     */
    public List items;
    public ARKJCItemClickListener clickListener;
    /**
     * Maps a change value to a text colour for the g view; it is rebuilt from context both in the
     * constructor and in updata.
     */
    public StockChgStyle stockChgStyle;
    /**
     * Holds the generic binding; onBindViewHolder casts it to ArkQcJcItemBinding, which matches
     * because onCreateViewHolder only inflates ark_qc_jc_item.
     */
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
    public ARKJCAdapter(Context context,List items) {
        this.context = context;
        this.items = items;
        stockChgStyle = new StockChgStyle(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.ark_qc_jc_item,parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ArkQcJcItemBinding binding = (ArkQcJcItemBinding) holder.getBinding();
        // Re-applied on every bind so a recycled row picks up the current night flag rather than
        // the one it was first bound with.
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        final ResponseJCList.DataBean.BuildpostnVosBean item = (ResponseJCList.DataBean.BuildpostnVosBean) items.get(position);
        binding.a.setText(TextUtils.isEmpty(item.getCode())?"--": StockUtil.getStockCode(item.getCode()));
        String name = TextUtils.isEmpty(item.getName())?"":item.getName();
        binding.e.setText(name);
        // Reparses the bean's yyyy-MM-dd date string into the shorter yy/MM/dd pattern, keeping
        // only two year digits.
        binding.f.setText(JDate.getFormatDate(item.getDate(),"yyyy-MM-dd","yy/MM/dd"));
        String value = ReportBase.formatBigNumKeepTwo(item.getValue(),false,"",context);
        binding.c.setText(value);
        String volume = ReportBase.formatBigNumKeepTwo(item.getVolume(),false,"",context);
        binding.d.setText(volume);
        // A current price that parses to exactly 0 is shown as "--" rather than a formatted zero;
        // any other value is formatted with the row's code.
        float nowPrice = Float.parseFloat(StringHelper.getValueNotNullReturnZero(item.getXj()));
        if (nowPrice == 0){
            binding.g.setText("--");
        }else {
            binding.g.setText(ReportBase.formatPrice(item.getCode(),nowPrice));
        }
        binding.g.setTextColor(stockChgStyle.getColor(item.getZdf()));
        binding.b.setText(TextUtils.isEmpty(item.getPrice())?"--":ReportBase.formatPrice(item.getCode(), JNumber.getFloat(item.getPrice())));
        // Runs after the price text and colour are written so that, without US market data
        // permission, it overwrites both with "--" and the colour for a zero change; moved
        // earlier, the values above would show through.
        if (!MarketDataAuthorityControl.isCanShowUSMarketData()) {
            binding.g.setText("--");
            binding.g.setTextColor(stockChgStyle.getColor(0.0F));
        }
        // The listener field is read at click time, so setClickListener works even after rows are
        // bound, and with no listener the tap is ignored; position and item are the ones captured
        // at this bind.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null){
                    clickListener.onItemClick(position,item,v);
                }
            }
        });
    }
    public void setClickListener(ARKJCItemClickListener clickListener){
        this.clickListener = clickListener;
    }
    @Override
    public int getItemCount() {
        if (items == null){
            return 0;
        }
        return items.size();
    }
    public interface ARKJCItemClickListener{
        void onItemClick(int position, ResponseJCList.DataBean.BuildpostnVosBean item, View view);
    }

    /**
     * Replaces the whole list, builds a new StockChgStyle from the stored context, then redraws
     * every row with one notifyDataSetChanged instead of per-item notifications.
     */
    public void updata(List items){
        this.items = items;
        stockChgStyle = new StockChgStyle(context);
        this.notifyDataSetChanged();
    }
}
