/*
 * Shows one directors-and-senior-management panel as the single row of a delegate adapter, with a
 * nested RecyclerView of up to five people and a link to the full list activity. The host pushes
 * data through updata, which calls notifyDataSetChanged and so re-runs onBindViewHolder. Each bind
 * makes sure the nested adapter exists, reapplies the skin and either fills the nested list or
 * calls c(true) when there is nothing to show. The binding is shared through a field that the
 * ViewHolder constructor sets.
 */
package com.ixnelia.quotes.stock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.velverio.market.module.baseadapter.BaseDelegateAdapter;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockHkF10DsggBinding;
import com.ixnelia.quotes.stock.activity.StockF10DSGGActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.MarketTabConfig;

public class StockHKF10DSGGAdapter extends BaseDelegateAdapter<StockHKF10DSGGAdapter.ViewHolder> {
    public Context context;
    public List items = new ArrayList();
    public StockHkF10DsggBinding binding;
    /**
     * Created lazily by the first setupRecycler call, then reused, so later binds only pass it new
     * data.
     */
    public StockHKF10DSGGItemAdapter itemAdapter;
    public String stockCode,market;
    public ItemBaseInfo itemInfo;
    public StockHKF10DSGGAdapter(Context context, String stockCode, String market,ItemBaseInfo itemInfo) {
        this.context = context;
        this.stockCode = stockCode;
        this.market = market;
        this.itemInfo = itemInfo;
    }
    /**
     * Runs on every bind through setupRecycler; each call replaces the previous listener, so no
     * listeners pile up.
     */
    private void initListener(){
        binding.g.setOnClickListener(new View.OnClickListener() {
            @Override  public void onClick(View view) {
               StockF10DSGGActivity.start(context,stockCode,market,itemInfo);
            }
        });
    }


   public void changeSkin(){
      applySkin();
   }
   /**
    * Unlike the other adapters' skins, this one sets only background colors, on d and f, following
    * the global night flag.
    */
   public void applySkin(){
      if(MarketTabConfig.isNightSkin){
          binding.d.setBackgroundColor(ContextCompat.getColor(context, R.color.night_base_bg));
          binding.f.setBackgroundColor(ContextCompat.getColor(context, R.color.night_base_bg));
      }else {
          binding.d.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
          binding.f.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
      }
   }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // setupRecycler has to run first, because it creates itemAdapter, which the non-empty
        // branch below uses.
        setupRecycler();
        changeSkin();
        // A null or empty list calls c(true); a list with at least one entry calls c(false) and
        // hands the list to the nested adapter.
        if(items != null){
            if(items.size()>0) {
                binding.c(false);
                itemAdapter.updata(items);
                itemAdapter.notifyDataSetChanged();
            }else {
                binding.c(true);
            }
        }else {
            binding.c(true);
        }
    }

    @Override
    public int getItemCount() {
        // The whole panel is one row, even when items is empty.
        return 1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StockHkF10DsggBinding viewDataBinding =  DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.stock_hk_f10_dsgg, parent, false);
        return new ViewHolder(viewDataBinding);
    }

   public void setupRecycler(){
       // A fresh LinearLayoutManager is set on every bind, while the adapter is attached only
       // once.
       binding.e.setLayoutManager(new LinearLayoutManager(context));
       if( itemAdapter == null){
           // false hides column e in each row, and true caps the nested list at five rows. For
           // example, 8 directors show as 5.
           itemAdapter = new StockHKF10DSGGItemAdapter(context, false,
                   items,true);
           binding.e.setAdapter(itemAdapter);
       }
       initListener();
   }

    /**
     * Keeps the caller's list reference and redraws the single row, which pushes the list into the
     * nested adapter.
     */
    public void updata(List sList) {
        items = sList;
        notifyDataSetChanged();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(StockHkF10DsggBinding binding) {
            super(binding.getRoot());
            StockHKF10DSGGAdapter.this.binding = binding;
            binding.setIsNight(MarketTabConfig.isNightSkin);
        }
    }
}
