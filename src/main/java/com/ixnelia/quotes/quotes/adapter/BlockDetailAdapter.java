/*
 * Shows rows from an untyped list, each cast to CommonRankRowUnit, as MarketStockItemBinding rows
 * in a RecyclerView. onBindViewHolder fills the name, code, m_zdf and m_xj texts first. It then
 * runs a series of later checks that can replace those texts with "--", based on empty codes,
 * non-finite numbers and MarketDataAuthorityControl permission checks for the market named by the
 * code's first character. Tapping a row builds an ItemBaseInfo from the row and opens the stock
 * detail screen. updateData swaps in a new list and rebuilds chgStyle before a full refresh.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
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
import com.evdevan.comm.service.reportService.stockdata.CommonRankRowUnit;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.StringHelper;
import com.velverio.market.databinding.MarketStockItemBinding;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.listener.OnChangeUpDownListener;
import com.ixnelia.quotes.R;

import java.util.ArrayList;

import unnamed.MarketTabConfig;

public class BlockDetailAdapter extends RecyclerView.Adapter<BlockDetailAdapter.BindingViewHolder> {

	public Context context;
	public int position = 0;
	public StockChgStyle chgStyle;
	public OnChangeUpDownListener upDownListener;
	public ArrayList items;
	public boolean isNightSkin = MarketTabConfig.isNightSkin;
	public LayoutInflater inflater;
	/**
	 * Read once, in the constructor. The OTC check at the end of onBindViewHolder uses this stored
	 * value, while the US branch above it asks MarketDataAuthorityControl again on every bind.
	 */
	public final boolean canShowUsData;

	public BlockDetailAdapter(Context context, ArrayList items) {

		this.context = context;
		this.items = items;
		
		// Made from the constructor's context and made again in updateData, so row colors always
		// come from the most recent context.
		this.chgStyle = new StockChgStyle(context);
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		canShowUsData = MarketDataAuthorityControl.isCanShowUSMarketData();
	}

	@Override
	public void onBindViewHolder(BindingViewHolder holder, int position) {

		MarketStockItemBinding binding = (MarketStockItemBinding) holder.getBinding();
		binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);

        // Every element must be a CommonRankRowUnit with a non-null m_code; any other element type
        // throws ClassCastException here.
        CommonRankRowUnit rowUnit = (CommonRankRowUnit) items.get(position);
        
        // The steps after this if/else still run for an empty code, so the text of g and f is set
        // again below from m_zdf and m_xj. The "--" set here stays only where those later checks
        // also give "--".
        if(rowUnit.m_code.length() == 0) {
            binding.e.setText("--");
            binding.d.setText("--");
            binding.g.setGravity(Gravity.CENTER);
            binding.g.setText("--");
            binding.f.setText("--");
            chgStyle.setTextBP(binding.g, StockUtil.formatValueWithUnitMarket(Float.NaN));
        }
        else {
            binding.e.setText(rowUnit.m_name);
            
            String stockCode = "";
            if (!TextUtils.isEmpty(rowUnit.m_code)) {
	            stockCode = rowUnit.m_code;
	        }
	        binding.d.setText(StockUtil.getStockCode(stockCode));
        }
        binding.g.setGravity(Gravity.CENTER);
        chgStyle.setTextBP(binding.g, StockUtil.formatValueWithUnitMarket(rowUnit.m_zdf));
        // Adding "" to a NaN float gives the string "NaN", so a NaN m_zdf shows "--". Infinite
        // values turn into "Infinity" strings, so the next check handles them separately.
        if (TextUtils.equals(rowUnit.m_zdf + "", "NaN")) {
        	binding.g.setText("--");
        }
        if (rowUnit.m_zdf == Float.POSITIVE_INFINITY || rowUnit.m_zdf == Float.NEGATIVE_INFINITY) {
	        binding.g.setText("--");
		}
        
        binding.f.setTextColor(chgStyle.getColor(rowUnit.m_zdf));
        

        // Read after all the overrides above. The size is set on both paths because holders are
        // reused: an 8-character text such as "-12.345%" drops to 13 dip, while "--" goes back to
        // 16 dip.
        String value = binding.g.getText().toString();
        //文字较长时缩小字号
        if (value.length() >= 8) {
            binding.g.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        } else {
            binding.g.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        }
        //不请求数据的指数，涨跌幅显示为--
        if (MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(rowUnit.m_code) && TextUtils.equals(value, "0.00%")) {
            binding.g.setText("--");
        }
        binding.f.setText(ReportBase.formatPrice(rowUnit.m_code, rowUnit.m_xj));
        if(rowUnit.m_xj == 0f) {
            binding.f.setText("--");
        }

        //港股，深交 沪交样式处理
        char c = rowUnit.m_code.length() > 0 ? rowUnit.m_code.charAt(0) : 0;
        // These market checks run after all the formatting, so their "--" values and the
        // zero-value color replace whatever was set above. HK codes keep the values already set.
        if ((c == ReportBase.TTK_MARKET_TYPE_SZ || c == ReportBase.TTK_MARKET_TYPE_SH)
                && MarketDataAuthorityControl.isNoNeedAStockMarket()) {
            binding.g.setText("--");
            binding.f.setText("--");
            binding.f.setTextColor(chgStyle.getColor(0));
            chgStyle.setTextBP(binding.g, StockUtil.formatValueWithUnitMarket(Float.NaN));
        }
        else if (c == ReportBase.TTK_MARKET_TYPE_HK) {
        }
        else if (c == ReportBase.TTK_MARKET_TYPE_US && !MarketDataAuthorityControl.isCanShowUSMarketData()) {
            binding.g.setText("--");
            binding.f.setText("--");
            binding.f.setTextColor(chgStyle.getColor(0));
            chgStyle.setTextBP(binding.g, StockUtil.formatValueWithUnitMarket(Float.NaN));
        }

        // A new listener is set on every bind. It holds this bind's rowUnit, so a tap opens the
        // stock that is currently shown.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ItemBaseInfo baseInfo = new ItemBaseInfo();
                baseInfo.m_itemcode = rowUnit.m_code;
                baseInfo.m_name = rowUnit.m_name;
                baseInfo.m_type = rowUnit.m_type;
            	
                MarketActivityStartUtils.startStockDetailActivity(context, baseInfo);
            }
        });
        
        // Runs last and puts gravity and a 16 dip size back, because the earlier steps may have
        // left this reused holder centered or at 13 dip.
        if (ReportBase.isUSOTC(rowUnit.m_code, rowUnit.m_type) && !canShowUsData) {
			StringHelper.setLabelTextSizeForCount(binding.e, rowUnit.m_name);
			binding.e.setText(rowUnit.m_name);
			binding.d.setText(StockUtil.getStockCode(rowUnit.m_code));
			binding.g.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			binding.g.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			binding.g.setText("--");
			binding.f.setText("--");
		}

	}

	@Override
	public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the item view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.market_stock_item, parent, false);
        return new BindingViewHolder(binding);
	}

	/**
	 * Replaces the list and the night flag, rebuilds chgStyle from the given context, then redraws
	 * every row.
	 */
	public void updateData(Context context, ArrayList items) {

		this.items = items;
		isNightSkin = MarketTabConfig.isNightSkin;
		chgStyle = new StockChgStyle(context);
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		// items must be non-null here; unlike the other adapters, this count has no null check.
		return this.items.size();
	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions, so an item's id changes when rows are inserted or removed above it.
		return position;
	}

	public void setOnChangeUpDown(OnChangeUpDownListener upDownListener) {

		this.upDownListener =  upDownListener;
	}

	public class BindingViewHolder extends RecyclerView.ViewHolder {

		public ViewDataBinding binding;

		public BindingViewHolder(ViewDataBinding binding) {

			super(binding.getRoot());

			this.binding = binding;
		}

		public ViewDataBinding getBinding() {

			return binding;
		}
	}
}
