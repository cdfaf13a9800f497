/*
 * Shows one shareholder-holdings panel as the single row of a delegate adapter, with a pie chart
 * and list filled only through updateChart. The ViewHolder constructor stores the inflated binding
 * on the adapter, sets its initial state, wires two click actions and applies the day or night
 * colors. Because of this, updateChart and applySkin read the shared binding field and must not
 * run before onCreateViewHolder has built the holder. One click opens the follow-up activity for
 * stockCode, and the other shows an explanation dialog.
 */
package com.ixnelia.quotes.stock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.JNumber;
import com.velverio.market.module.baseadapter.BaseDelegateAdapter;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockUsF10JgcgBinding;
import com.ixnelia.quotes.quotes.activity.USStockCompanyFollowLookMoreActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.DialogHelper;
import unnamed.MarketTabConfig;

public class StockF10GDCGAdapter extends BaseDelegateAdapter<StockF10GDCGAdapter.ViewHolder> {
    public Context context;
    public List items = new ArrayList();
    public int sortMode = 0;
    public int filterMode = 0;
    /**
     * Set by the ViewHolder constructor and stays null until the first onCreateViewHolder, so
     * every method that touches it needs a holder to exist first.
     */
    public StockUsF10JgcgBinding binding;
    public String stockCode;
    public ItemBaseInfo itemInfo;
    public StockF10GDCGAdapter(Context context,String stockCode,ItemBaseInfo itemInfo) {
        this.context = context;
        this.stockCode = stockCode;
        this.itemInfo = itemInfo;
    }
    /**
     * Both listeners are attached once, from the ViewHolder constructor; g passes stockCode to the
     * follow-up activity, and b builds a dialog from three string resources.
     */
    private void initListener(){
      binding.g.setOnClickListener(new View.OnClickListener() {
         @Override  public void onClick(View view) {
             USStockCompanyFollowLookMoreActivity.Companion.intentMe(context,stockCode);
         }
     });
        binding.b.setOnClickListener(new View.OnClickListener() {
            @Override  public void onClick(View view) {
                DialogHelper.showMultilineDialog(context,
                        context.getString(R.string.gudongchigushuoming),
                        context.getString(R.string.gu_dong_chi_gu_jie_shao),
                        context.getString(R.string.confirm1));
            }
        });
    }

   public void changeSkin(){
      applySkin();
   }
   /**
    * Reads the global MarketTabConfig.isNightSkin on each call, so calling it again after the skin
    * flag changes recolors the panel in place. In night mode h and g share one text color, while
    * in day mode they use two different greys.
    */
   public void applySkin(){
      if(MarketTabConfig.isNightSkin){
          binding.f.setBackgroundColor(ContextCompat.getColor(context, R.color.night_base_bg));
          binding.h.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc));
          binding.g.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc));
      }else {
          binding.f.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
          binding.h.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_333));
          binding.g.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_999));
      }
   }
    /**
     * Left empty: the panel is set up when the holder is created, and its data arrives through
     * updateChart, not through binding.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }

    public void onBindBinding(StockUsF10JgcgBinding viewDataBinding){

   }
    @Override
    public int getItemCount() {
        // The whole panel is one row, whatever data has been loaded.
        return 1;
    }


    @NonNull


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        StockUsF10JgcgBinding viewDataBinding =  DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.stock_us_f10_jgcg, parent, false);
        return new ViewHolder(viewDataBinding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(StockUsF10JgcgBinding binding) {
            super(binding.getRoot());
            // This has to come first, since onBindBinding, initListener and changeSkin below all
            // read the outer binding field.
            StockF10GDCGAdapter.this.binding = binding;
            binding.setIsNight(MarketTabConfig.isNightSkin);
            binding.e.setTitleGone();//不显示标题
            binding.e.setHeaderTitle(context.getString(R.string.gu_dong_chi_gu));
            StockF10GDCGAdapter.this.onBindBinding(binding);
            // Starts in the same state that updateChart sets for a null or empty list, until real
            // data arrives.
            binding.c(true);
            StockF10GDCGAdapter.this.initListener();
            changeSkin();
        }
    }

    /**
     * A null or empty list only calls c(true) and returns, leaving the chart as it was. Otherwise
     * it calls c(false), resets the header, passes the list to the chart, and builds the center
     * label from value: the value becomes a string, goes through JNumber.keepTwoDecimal, gets "%"
     * appended, and is placed on the line above the total-share string.
     */
    public void updateChart(ArrayList sList, float value) {
        if (sList == null || sList.isEmpty()) {
            binding.c(true);
            return;
        }
        binding.c(false);
        binding.e.setHeaderTitle(context.getString(R.string.gu_dong_chi_gu));
        binding.e.setPieChartAndListData(sList);
        String percertValue = JNumber.keepTwoDecimal("" + value) + "%";
        binding.e.setCenterText(percertValue + "\n" + context.getResources().getString(R.string.zong_zhan_bi), false);
    }
}
