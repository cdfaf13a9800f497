/*
 * Binds Response13FJcAndQcData Listbean records into us_13f_qc_jc_item rows for a RecyclerView and
 * forwards row taps to an optional ItemClickListener. The list comes from the constructor or
 * updata, each of which also creates the StockChgStyle that colours h from zdf. onCreateViewHolder
 * inflates the binding, and onBindViewHolder casts the positioned item and fills the row's text,
 * colour, tag visibility and name width.
 */
package com.ixnelia.quotes.US13F.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.StringHelper;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.Us13fQcJcItemBinding;
import com.ixnelia.quotes.institution.service.response.Response13FJcAndQcData;

import java.util.List;

public class US13FQCAdapter extends RecyclerView.Adapter<US13FQCAdapter.ViewHolder> {

    public Context context;
    /**
     * Shared with the caller, not copied. A null list counts as empty, and any element that is not
     * a Listbean makes onBindViewHolder throw ClassCastException.
     */
    public List items;
    public ItemClickListener itemClickListener;
    public StockChgStyle chgStyle;

    public US13FQCAdapter(Context context, List list) {
        this.context = context;
        this.items = list;
        chgStyle = new StockChgStyle(context);
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.us_13f_qc_jc_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // This cast relies on onCreateViewHolder inflating us_13f_qc_jc_item, whose generated
        // class is Us13fQcJcItemBinding.
        Us13fQcJcItemBinding binding = (Us13fQcJcItemBinding) holder.getBinding();

        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);

        final Response13FJcAndQcData.Databean.Listbean listbean = (Response13FJcAndQcData.Databean.Listbean) this.items.get(position);
        binding.a.setText(TextUtils.isEmpty(listbean.stockCode) ? "--" : StockUtil.getStockCode(listbean.stockCode));
        // Uses getNameCn when it is non-empty and falls back to stockName otherwise.
        String locDef = TextUtils.isEmpty(listbean.getNameCn()) ? listbean.stockName : listbean.getNameCn();
        binding.e.setText(locDef);
        binding.g.setText(JDate.getFormatDate(listbean.holdDate, "yyyy-MM-dd", "yyyy/MM/dd"));
        String formatBigNumKeepTwo = ReportBase.formatBigNumKeepTwo(listbean.value, false, "", context);
        binding.c.setText(formatBigNumKeepTwo);
        String formatBigNumKeepTwo2 = ReportBase.formatBigNumKeepTwo(listbean.volume, false, "", context);
        binding.d.setText(formatBigNumKeepTwo2);
        // xj passes through StringHelper.getValueNotNullReturnZero before Float.parseFloat, which
        // throws on text that is not a number. Zero is shown as --.
        float xj = Float.parseFloat(StringHelper.getValueNotNullReturnZero(listbean.xj));
        if (xj == 0.0f) {
            binding.h.setText("--");
        } else {
            binding.h.setText(ReportBase.formatPrice(listbean.stockCode, xj));
        }
        binding.h.setTextColor(chgStyle.getColor(listbean.zdf));
        // The dash test looks only at whether the raw costPrice is empty, so "0" shows a formatted
        // zero price while null or "" shows --.
        float cost = Float.parseFloat(StringHelper.getValueNotNullReturnZero(listbean.costPrice));
        binding.b.setText(!TextUtils.isEmpty(listbean.costPrice) ? ReportBase.formatPrice(listbean.stockCode, cost) : "--");
       // Every branch sets both f's visibility and e's max width so a recycled row never keeps the
       // previous item's tag. Matching ignores case: "PUT" or "put" shows PUT with a 90dp name
       // limit, and anything else, empty included, hides f and allows 125dp.
       if(TextUtils.isEmpty(listbean.putOrCall)){
           binding.f.setVisibility(View.GONE);
           binding.e.setMaxWidth(DensityUtil.dip2px(context, 125));
       }else{
           if(listbean.putOrCall.toLowerCase().equals("call")){
               binding.e.setMaxWidth(DensityUtil.dip2px(context, 90));
               binding.f.setVisibility(View.VISIBLE);
               binding.f.setText("CALL");
           }else if(listbean.putOrCall.toLowerCase().equals("put")){
               binding.e.setMaxWidth(DensityUtil.dip2px(context, 90));
               binding.f.setVisibility(View.VISIBLE);
               binding.f.setText("PUT");
           }else{
               binding.f.setVisibility(View.GONE);
               binding.e.setMaxWidth(DensityUtil.dip2px(context, 125));
           }
       }
        // The anonymous listener replaces the old one on every bind and checks itemClickListener
        // only when tapped, so setting the listener later still works.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, listbean, v);
                }
            }
        });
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

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(int index, Response13FJcAndQcData.Databean.Listbean item, View view);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    /**
     * Replaces the list reference, recreates StockChgStyle from the stored context and calls
     * notifyDataSetChanged, so every row is rebound.
     */
    public void updata(List list) {
        this.items = list;
        chgStyle = new StockChgStyle(context);
        notifyDataSetChanged();
    }
}
