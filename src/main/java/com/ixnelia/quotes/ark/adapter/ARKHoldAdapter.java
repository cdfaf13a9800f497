/*
 * Binds holdings of type HoldingsCbmn2VosBean into ark_hold_item rows showing a code, name, market
 * value, change, price, cost and holding percent. The showCostMode flag, set together with the
 * list through setData, picks between two ways of filling the code, value, change and price. Items
 * with an empty or "null" code get placeholders only in that mode. After either branch, a failed
 * MarketDataAuthorityControl.isCanShowUSMarketData check overwrites price and change with "--" in
 * the neutral color. Name, cost, percent and the click handler are then bound the same way for
 * every item.
 */
package com.ixnelia.quotes.ark.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.StringHelper;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.ark.bean.ResponseHoldList;
import com.ixnelia.quotes.databinding.ArkHoldItemBinding;

import java.util.List;

import unnamed.MarketTabConfig;

public class ARKHoldAdapter extends RecyclerView.Adapter<ARKHoldAdapter.ViewHolder> {

    public Context context;
    /**
     * Held by reference; null counts as zero rows.
     */
    public List<ResponseHoldList.DataBean.HoldingsCbmn2VosBean> items;
    /**
     * 为 true 时，代码为空的条目显示占位，现价按涨跌幅着色。
     */
    public boolean showCostMode = false;
    public StockChgStyle chgStyle;
    public ARKHoldAdapter(Context context, List<ResponseHoldList.DataBean.HoldingsCbmn2VosBean> items) {
        // Built from the parameter, so it does not depend on the order of the field assignments
        // below.
        chgStyle = new StockChgStyle(context);
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ark_hold_item, parent, false);
        return new ViewHolder(binding);
    }



    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        ArkHoldItemBinding binding = (ArkHoldItemBinding) holder.getBinding();
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        final int position = i;
        final ResponseHoldList.DataBean.HoldingsCbmn2VosBean bean = items.get(i);
        String code = bean.getCode();
        // The literal string "null" counts as a missing code. With showCostMode false, such an
        // item falls through to the else branch and is formatted like any other.
        if ((TextUtils.isEmpty(code) || TextUtils.equals("null", code)) && showCostMode) {
            //真实数据为空时显示占位
            binding.tvCode.setText("--");
            String price = bean.getPriceMarket();
            price = StringHelper.getValueNotNullReturnZero(price);
            // The parse uses the normalized string, but the emptiness test below uses the raw
            // getPriceMarket value. A missing price therefore shows "--" while a value still goes
            // into the value computation.
            float priceF = Float.parseFloat(price);
            if (TextUtils.isEmpty(bean.getPriceMarket())){
                binding.tvPrice.setText("--");
                binding.tvPrice.setTextColor(chgStyle.getColor(0F));
            } else {
                binding.tvPrice.setText(ReportBase.formatPrice(bean.getCode(), priceF));
                binding.tvPrice.setTextColor(chgStyle.getColor(0F));
            }
            binding.tvChange.setText("--");
            binding.tvChange.setTextColor(chgStyle.getColor(0F));

            String marketValue = bean.getValue();
            marketValue = StringHelper.getValueNotNullReturnZero(marketValue);
            // The value column is computed here from getValue and the normalized price through
            // StringHelper.multiply, not read from getHoldSz as in the other branch.
            marketValue = StringHelper.multiply(marketValue, price);
            marketValue = ReportBase.formatBigNumKeepTwo(marketValue, false, "", context);
            binding.tvHoldValue.setText(marketValue);
        } else {
            //真实数据

            //code 真实数据
            String displayCode = bean.getCode();
            String displayCodeStr = StockUtil.getStockCode(displayCode);
            binding.tvCode.setText(displayCodeStr);

            //持仓市值
            String displayHoldValue = bean.getHoldSz();
            displayHoldValue = ReportBase.formatBigNumKeepTwo(displayHoldValue, false,"", context);
            binding.tvHoldValue.setText(displayHoldValue);

            // Stays 0 when the change field is empty. In cost mode, the price then gets the
            // zero-change color.
            float zdfF = 0F;
            //涨跌幅
            String zfRate = bean.getPriceMarketChange();
            zfRate = StringHelper.getValueNotNull(zfRate);
            if (TextUtils.isEmpty(zfRate)){
                binding.tvChange.setText("--");
                binding.tvChange.setTextColor(chgStyle.getColor(0F));
            } else {
                //涨跌幅
                zdfF = Float.parseFloat(zfRate);
                int zdfColor = chgStyle.getColor(zdfF);
                binding.tvChange.setTextColor(zdfColor);
                zfRate = StockUtil.formatValueWithUnitMarket(zdfF);
                // Only positive values get a plus; the percent sign is appended in every nonempty
                // case.
                if (zdfF > 0) {
                    zfRate = "+" + zfRate;
                }
                binding.tvChange.setText(zfRate + "%");
            }

            //现价
            String price = bean.getPriceMarket();
            price = StringHelper.getValueNotNullReturnZero(price);
            float priceF = Float.parseFloat(price);
            if (TextUtils.isEmpty(bean.getPriceMarket())){
                binding.tvPrice.setText("--");
            } else {
                binding.tvPrice.setText(ReportBase.formatPrice(bean.getCode(), priceF));
            }

            // In cost mode the price is colored by the change. A zero or missing getClose replaces
            // the change with "--" even when a change value was present.
            if (showCostMode) {
                binding.tvPrice.setTextColor(chgStyle.getColor(zdfF));
                float pr = Float.parseFloat(StringHelper.getValueNotNullReturnZero(bean.getClose()));
                if (pr == 0) {
                    binding.tvChange.setText("--");
                    binding.tvChange.setTextColor(chgStyle.getColor(0F));
                }
            } else {
                // Outside cost mode the price uses the plain text color for the current skin,
                // whatever the change is.
                binding.tvPrice.setTextColor(MarketTabConfig.isNightSkin? ContextCompat.getColor(context, R.color.jyb_base_color_ccc): ContextCompat.getColor(context, R.color.jyb_base_color_333));
            }
        }

        // Runs after both branches on purpose, so that without market-data permission it overrides
        // the price and change texts and colors they wrote.
        if(!MarketDataAuthorityControl.isCanShowUSMarketData()) {
            binding.tvChange.setText("--");
            binding.tvPrice.setText("--");
            binding.tvChange.setTextColor(chgStyle.getColor(0F));
            binding.tvPrice.setTextColor(chgStyle.getColor(0F));
        }

        //名称
        String name = "";
        // A null or empty name shows as an empty string, so a recycled row never keeps the
        // previous item's name.
        if(!TextUtils.isEmpty(bean.getName())){
            name = bean.getName();
        }
        binding.tvName.setText(name);

        //持仓成本
        String cost = bean.getPriceCost();
        cost = StringHelper.getValueNotNullReturnZero(cost);
        // As with the price, the parse uses the normalized string while the "--" test uses the raw
        // getPriceCost value.
        float costF = Float.parseFloat(cost);
        if (TextUtils.isEmpty(bean.getPriceCost())){
            binding.tvCost.setText("--");
        } else {
            binding.tvCost.setText(ReportBase.formatPrice(bean.getCode(), costF));
        }

        //持仓比例
        String ccPro = "--";
        // For a nonempty getPercent, the text is kept to two decimals with "%" added; otherwise it
        // shows "--".
        if (!TextUtils.isEmpty(bean.getPercent())) {
            ccPro = JNumber.keepTwoDecimal(bean.getPercent());
            ccPro = ccPro + "%";
        }
        binding.tvPercent.setText(ccPro);

        // The click passes the bean captured at bind time, not a fresh lookup in items.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onHoldItemClick(position, bean, v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if(items == null) {
            return 0;
        }
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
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
     * While null, row clicks are ignored.
     */
    public HoldItemListener listener;
    public void setItemListener(HoldItemListener itemListener) {
        this.listener = itemListener;
    }

    public interface HoldItemListener {
        void onHoldItemClick(int p, ResponseHoldList.DataBean.HoldingsCbmn2VosBean content, View v);
    }

    /**
     * Sets the mode and the list together and then rebinds every row. Writing the public
     * showCostMode field directly would not redraw rows until a notify call.
     */
    public void setData(boolean showCostMode, List<ResponseHoldList.DataBean.HoldingsCbmn2VosBean> items) {
        this.showCostMode = showCostMode;
        this.items = items;
        notifyDataSetChanged();
    }
}
