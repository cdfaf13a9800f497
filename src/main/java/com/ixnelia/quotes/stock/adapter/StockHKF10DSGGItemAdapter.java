/*
 * RecyclerView adapter that shows one row per director or senior manager, with name, post and sex
 * taken from BriefDirectorSenior.DataDTO entries. It can cap the number of rows at five and can
 * hide column e. Whether column e is hidden is decided when each holder is created, not when it is
 * bound.
 */
package com.ixnelia.quotes.stock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.velverio.market.service.market.response.BriefDirectorSenior;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockF10DsggItemBinding;

import java.util.List;

public class StockHKF10DSGGItemAdapter extends RecyclerView.Adapter<StockHKF10DSGGItemAdapter.ViewHolder> {
    public Context context;
    public List items;
    public StockChgStyle chgStyle ;
    /**
     * Read only in the ViewHolder constructor, so changing it later affects only holders created
     * afterwards.
     */
    public boolean showExtra;
    public boolean limitToFive;
    public StockHKF10DSGGItemAdapter(Context context,boolean showExtra,final List items,boolean limitToFive) {
        this.context = context;
        this.items = items;
        this.showExtra = showExtra;
        this.limitToFive = limitToFive;
        chgStyle = new StockChgStyle(context);
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding inflate = null;
        inflate = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.stock_f10_dsgg_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        StockF10DsggItemBinding binding = holder.getBinding();
        // Night mode is set again on every bind, so recycled rows follow the current BaseConfig
        // flag.
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        // Raw list: every element must be a BriefDirectorSenior.DataDTO, or this cast throws.
        BriefDirectorSenior.DataDTO info = (BriefDirectorSenior.DataDTO)items.get(position);
        binding.d.setText(info.name);
        binding.c.setText(info.post);
        binding.e.setText(info.sex);
    }
    @Override
    public int getItemCount() {

        // A null or empty list gives zero rows. Otherwise the count is the list size, cut to 5
        // when limitToFive is set: 8 entries give 5 rows, 3 give 3, and without the cap 8 give 8.
        if(items == null || items.size()<=0){
            return 0;
        }
        int sizes = items.size();
        if(limitToFive && sizes >=5){
            sizes = 5;
        }
        return sizes;
    }

    /**
     * Keeps the caller's list reference and redraws all rows.
     */
    public void updata(List sList) {
        items = sList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public StockF10DsggItemBinding binding;
        public ViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            binding = (StockF10DsggItemBinding) viewDataBinding;
            // Column e is shown only when showExtra is set; onBindViewHolder still sets its text
            // either way.
            if (showExtra) {
                binding.e.setVisibility(View.VISIBLE);
            } else {
                binding.e.setVisibility(View.GONE);
            }
        }

        public StockF10DsggItemBinding getBinding() {
            return binding;
        }
    }
}
