/*
 * Shows a single-row section whose layout holds a title, a "more" link, two header labels and an
 * inner list backed by StockF10CGMXMoreAdapter with its extra columns hidden. There is no
 * constructor, so callers assign context, stockCode and itemInfo themselves; context is needed to
 * inflate the layout and to resolve colors. The holder constructor stores its binding in the
 * adapter's binding field. onBindViewHolder then uses that field to build the inner list, wire the
 * "more" click and apply day or night colors from MarketTabConfig.isNightSkin.
 */
package com.ixnelia.quotes.stock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.velverio.market.module.baseadapter.BaseDelegateAdapter;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockUsF10CgmxBinding;
import com.ixnelia.quotes.stock.activity.StockF10CGMXActivity;

import unnamed.MarketTabConfig;

public class StockF10CGMXAdapter extends BaseDelegateAdapter<StockF10CGMXAdapter.ViewHolder> {

    public Context context;
    public StockUsF10CgmxBinding binding;

    public String stockCode;
    public StockF10CGMXMoreAdapter moreAdapter;
    public ItemBaseInfo itemInfo;

    /**
     * Skin changes go through here, and it only re-runs applyTheme, so both paths give the same
     * colors.
     */
    public void changeSkin() {
        applyTheme();
    }

    /**
     * Reads the binding field, so it must run after a holder has been created. The night branch
     * uses one grey for all four texts, while the day branch gives the title, the "more" link and
     * the headers different greys.
     */
    public void applyTheme() {
        if (MarketTabConfig.isNightSkin) {  //夜间模式
            binding.layoutRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.night_base_bg));
            binding.layoutHeader.setBackgroundColor(ContextCompat.getColor(context, R.color.night_base_bg));

            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc));
            binding.tvMore.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc));
            binding.tvHeader1.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc));
            binding.tvHeader2.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc));

        } else {//日间模式
            binding.layoutRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            binding.layoutHeader.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_333));
            binding.tvMore.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_999));
            binding.tvHeader1.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            binding.tvHeader2.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The local binding is handed to the holder, whose constructor publishes it to the
        // adapter's field.
        StockUsF10CgmxBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.stock_us_f10_cgmx, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind builds a fresh inner adapter with a null list, whose item count is zero, and
        // reattaches the click listener before recoloring.
        initRecycler();
        changeSkin();
    }

    public void initRecycler() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        moreAdapter = new StockF10CGMXMoreAdapter(context, null, true);
        binding.recyclerView.setAdapter(moreAdapter);
        initListener();
    }

    @Override
    public int getItemCount() {
        // Exactly one row, which is why one binding field can stand for the only holder's views.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(StockUsF10CgmxBinding binding) {
            super(binding.getRoot());
            StockF10CGMXAdapter.this.binding = binding;
        }
    }

    private void initListener() {
        // 点击-更多
        binding.tvMore.setOnClickListener(v -> {
            // The lambda reads stockCode and itemInfo when the click happens, so values assigned
            // after binding are still the ones passed.
            StockF10CGMXActivity.start(context, stockCode, itemInfo);
        });
    }
}
