/*
 * Binds ResponseGather.DataArrBean rows of a quote list into ark_gather_item through data binding.
 * Each row shows a name, a code, a price, a change and four further change columns. All binding
 * happens in the payload overload of onBindViewHolder. Its super call delegates to the
 * two-argument overload, which is empty, so no work runs twice. Each row holds an ARKScrollView
 * that gets the activity as its host when the row is created and is reported to
 * GatherItemListener.onScrollViewBound on every bind. Rows whose code fails
 * MarketDataAuthorityControl.isUSPT_REAL show placeholders. The rest are formatted and colored by
 * one shared StockChgStyle, and taps anywhere in the row go to onGatherItemClick.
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
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.StringHelper;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.ark.activity.ARKGatherListActivity;
import com.ixnelia.quotes.ark.bean.ResponseGather;
import com.ixnelia.quotes.ark.view.ARKScrollView;
import com.ixnelia.quotes.databinding.ArkGatherItemBinding;

import java.util.List;

import unnamed.MarketTabConfig;

public class ARKGatherAdapter extends RecyclerView.Adapter<ARKGatherAdapter.ViewHolder> {

    public Context context;
    /**
     * Held by reference; null counts as zero rows.
     */
    public List<ResponseGather.DataArrBean> items;

    /**
     * Passed to each row's scroll view as its host in onCreateViewHolder.
     */
    public ARKGatherListActivity activity;
    public int defaultColor = 0;

    /**
     * One instance shared by every row; it writes the change texts and supplies the rise, fall and
     * neutral colors.
     */
    public StockChgStyle chgStyle;
    public ARKGatherAdapter(ARKGatherListActivity activity, Context context, List<ResponseGather.DataArrBean> items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        // Resolved once at construction from the skin at that moment, so a later skin change does
        // not alter it.
        defaultColor = ContextCompat.getColor(context, MarketTabConfig.isNightSkin? R.color.jyb_base_color_ccc:R.color.jyb_base_color_333);
        chgStyle = new StockChgStyle(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ark_gather_item, parent, false);
        ViewHolder holder = new ViewHolder(binding);
        ((ArkGatherItemBinding) holder.getBinding()).scrollView.setFragment(activity);
        return holder;
    }

    /**
     * Left empty on purpose: RecyclerView binds through the payload overload, whose default body
     * calls this one. Putting bind code here would run it twice.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, i, payloads);

        ArkGatherItemBinding binding = (ArkGatherItemBinding) holder.getBinding();
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        // Reported on every bind, before the item fields are written, so the listener sees each
        // reused scroll view again. With no listener set, nothing is reported.
        if (listener != null) {
            listener.onScrollViewBound(binding.scrollView);
        }

        final ResponseGather.DataArrBean bean = items.get(i);
        // Captured for the click handlers below; each handler reads items at this position when
        // the click happens.
        final int position = i;
        binding.tvStockName.setText(bean.Name);

        // Without permission for this code, tvCode is blank and all value columns show "--". The
        // code text and the value colors are set only in the else branch.
        if(!MarketDataAuthorityControl.isUSPT_REAL(bean.Code)) {
            binding.tvStockCode.setText("");
            binding.tvPrice.setText("--");
            binding.tvChange.setText("--");
            binding.tvFiveDay.setText("--");
            binding.tvTenDay.setText("--");
            binding.tvTwentyDay.setText("--");
            binding.tvSixtyDay.setText("--");
        } else
            {
            binding.tvStockCode.setText(StockUtil.getStockCode(bean.Code));

            int color = defaultColor;

                chgStyle.setText(binding.tvPrice, JNumber.keepThreeDecimalAll(bean.Price));
                float changePercent = bean.getZdf();
                // A null or empty Price is parsed as 0, which triggers the placeholders below.
                float price = Float.parseFloat(TextUtils.isEmpty(bean.Price) ? "0" : bean.Price);
                color = chgStyle.getColor(changePercent);
                String percent = StockUtil.formatValueWithUnitMarket(changePercent);
                // The change column stays blank when either the change or the price is zero, even
                // though the color was already computed from the change.
                if (changePercent == 0 || price == 0) {
                    chgStyle.setTextP(binding.tvChange, "");
                } else {
                    chgStyle.setTextP(binding.tvChange, percent);
                }
                // A zero price overrides both the formatted price written above and the change
                // text. For example, a Price of "0" or "" shows "--" in the price and change
                // columns.
                if (price == 0) {
                    binding.tvPrice.setText("--");
                    chgStyle.setTextP(binding.tvChange, "");
                    binding.tvChange.setText("--");
                }


            // Each remaining column follows the same steps: normalize with
            // StringHelper.getValueNotNull, then show "--" in the zero-change color if empty.
            // Otherwise the value is parsed as a float, formatted like the day change and written
            // through chgStyle.setTextP. The blocks below repeat this for the ten-, twenty- and
            // sixty-day fields.
            String closePriceFive = bean.closingPriceFive;
            closePriceFive = StringHelper.getValueNotNull(closePriceFive);
            if (TextUtils.isEmpty(closePriceFive)) {
                binding.tvFiveDay.setText("--");
                binding.tvFiveDay.setTextColor(chgStyle.getColor(0F));
            } else {
                percent = StockUtil.formatValueWithUnitMarket(Float.parseFloat(closePriceFive));
                chgStyle.setTextP(binding.tvFiveDay, percent);
            }

            String closePriceTen = bean.closingPriceTen;
            closePriceTen = StringHelper.getValueNotNull(closePriceTen);
            if (TextUtils.isEmpty(closePriceTen)) {
                binding.tvTenDay.setText("--");
                binding.tvTenDay.setTextColor(chgStyle.getColor(0F));
            } else {
                percent = StockUtil.formatValueWithUnitMarket(Float.parseFloat(closePriceTen));
                chgStyle.setTextP(binding.tvTenDay, percent);
            }

            String closePriceTwenty = bean.closingPriceTwenty;
            closePriceTwenty = StringHelper.getValueNotNull(closePriceTwenty);
            if (TextUtils.isEmpty(closePriceTwenty)) {
                binding.tvTwentyDay.setText("--");
                binding.tvTwentyDay.setTextColor(chgStyle.getColor(0F));
            } else {
                percent = StockUtil.formatValueWithUnitMarket(Float.parseFloat(closePriceTwenty));
                chgStyle.setTextP(binding.tvTwentyDay, percent);
            }

            String closePriceSixty = bean.closingPriceSixty;
            closePriceSixty = StringHelper.getValueNotNull(closePriceSixty);
            if (TextUtils.isEmpty(closePriceSixty)) {
                binding.tvSixtyDay.setText("--");
                binding.tvSixtyDay.setTextColor(chgStyle.getColor(0F));
            } else {
                percent = StockUtil.formatValueWithUnitMarket(Float.parseFloat(closePriceSixty));
                chgStyle.setTextP(binding.tvSixtyDay, percent);
            }
        }
        // The row and each value column get their own listener with the same call. Taps on a
        // column therefore report that column's view as v, and the receiver can tell which column
        // was tapped.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onGatherItemClick(position, items.get(position), v);
                }
            }
        });
        //涨跌幅
        binding.tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGatherItemClick(position, items.get(position), v);
                }
            }
        });
        //现价
        binding.tvPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGatherItemClick(position, items.get(position), v);
                }
            }
        });
        //收盘涨跌幅
        binding.tvFiveDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGatherItemClick(position, items.get(position), v);
                }
            }
        });
        //收盘涨跌幅
        binding.tvTenDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGatherItemClick(position, items.get(position), v);
                }
            }
        });
        //收盘涨跌幅
        binding.tvTwentyDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGatherItemClick(position, items.get(position), v);
                }
            }
        });
        //收盘涨跌幅
        binding.tvSixtyDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGatherItemClick(position, items.get(position), v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        if(items == null) {
            return 0;
        }
        return items.size();
    }

    /**
     * Stores the generic ViewDataBinding; callers cast it to ArkGatherItemBinding.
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

    /**
     * While null, clicks are ignored and scroll views are not reported.
     */
    public GatherItemListener listener;

    public void setItemListener(GatherItemListener itemListener) {
        this.listener = itemListener;
    }

    /**
     * Both callbacks run on the main thread from binding or from click handling.
     */
    public interface GatherItemListener {
        void onGatherItemClick(int p, ResponseGather.DataArrBean content, View v);

        void onScrollViewBound(ARKScrollView scrollView);
    }

    /**
     * Replaces the list reference and rebinds every visible row, which also reports every scroll
     * view again.
     */
    public void updata(List<ResponseGather.DataArrBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
