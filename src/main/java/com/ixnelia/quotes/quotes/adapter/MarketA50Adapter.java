/*
 * Shows Listbean entries, whose fields are strings, as MarketA50ItemBinding rows with a name, a
 * formatted code, a price and a signed percentage. When MarketDataAuthorityControl reports that a
 * code needs no A-stock market, its price and change show "--". Otherwise the zdf string is
 * parsed, colored through StockChgStyle and formatted by ReportBase. Tapping a row passes the
 * position, bean and view to an optional listener. updata swaps the list and redraws everything.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.StockUtil;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketA50ItemBinding;
import com.ixnelia.quotes.quotes.bean.response.ResponseMarketA50.Stextbean.Listbean;

import java.util.List;

public class MarketA50Adapter extends RecyclerView.Adapter<MarketA50Adapter.ViewHolder> {

	public List items;
	public MarketA50ItemClickListener listener;
	public boolean nightMode;
	public Context context;
	public StockChgStyle chgStyle;
	
	public MarketA50Adapter(Context context, List items, boolean nightMode) {
		super();
		this.context = context;
		this.items = items;
		this.nightMode = nightMode;
		chgStyle = new StockChgStyle(context);
		
	}
	
	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		final MarketA50ItemBinding binding = (MarketA50ItemBinding) holder.getBinding();
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
		// Every element must be a Listbean with a non-null name, because setPriceTextSize reads
		// its length.
		final Listbean bean = (Listbean) items.get(position);
		
		binding.primaryText.setText(bean.name);
		// The font size depends on the length of bean.name; see setPriceTextSize.
		setPriceTextSize(binding.primaryText, bean.name);
		
		String stockCode = "";
        // A null or empty code becomes "", which is then passed to getStockCode and to the market
        // permission check.
        if (!TextUtils.isEmpty(bean.code)) {
            stockCode = bean.code;
        }
        
        binding.secondaryText.setText(StockUtil.getStockCode(stockCode));
        
        
        if(MarketDataAuthorityControl.isNoNeedAStockMarket(stockCode)){
            binding.priceText.setText("--");
            binding.changeText.setText("--");
        } else{
			binding.priceText.setText(bean.xj);

			String zdfStr = "";
			// An empty zdf is treated as "0", which gives the zero-change color and no plus sign.
			// A text that is not a number makes parseFloat throw NumberFormatException, because
			// nothing catches it.
			if (TextUtils.isEmpty(bean.zdf)) {
				zdfStr = "0";
			}else{
				zdfStr = bean.zdf;
			}

			float zdf = Float.parseFloat(zdfStr);

			int textColor = chgStyle.getColor(zdf);
			binding.changeText.setTextColor(textColor);
			// The price and the change use the same color, both taken from zdf.
			binding.priceText.setTextColor(textColor);

			String g = ReportBase.FormatBigNumKeepTwo1(zdfStr, false, stockCode, context) ;

			// Only positive values get a "+": if the formatter returns "1.50", the text is
			// "+1.50%". A zero stays "0...%" and a negative keeps its own minus sign.
			if(zdf > 0){
				g = "+" + g;
			}
			String gg = g + "%";

			binding.changeText.setText(gg);
		}

		binding.getRoot().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// The listener is optional. position is the one captured at bind time.
				if (listener != null) {
					listener.onItemClick(position, bean, arg0);
				}
			}
		});

		// Applies the isNight binding now instead of on the next frame, so a reused row does not
		// briefly draw with the old skin.
		binding.executePendingBindings();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.market_a50_item, parent, false);
        return new ViewHolder(binding);
	}

	public void setOnItemClickListener(MarketA50ItemClickListener listener) {

		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		
		return items == null ? 0 : items.size();
	}
	
	public void updata(List items) {
		
		this.items = items;
		
		notifyDataSetChanged();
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
	 * Sizes: shorter than 6 characters gives 15 dip, 6 to 7 gives 12, and 8 or more gives 11. For
	 * example, a 7-character name is drawn at 12 dip.
	 */
	private void setPriceTextSize(TextView view, String priceText){
		if(priceText.length() >= 6 && priceText.length() < 8){
			view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		}else if(priceText.length() >= 8){
			view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
		}else{
			view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
		}
	}

	public interface MarketA50ItemClickListener {

		void onItemClick(int position, Listbean item, View v);
	}
}
