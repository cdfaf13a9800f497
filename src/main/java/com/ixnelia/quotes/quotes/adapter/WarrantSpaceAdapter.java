/*
 * Binds a list of daily history records to rows that show a formatted date, two turnover figures
 * and a two-part ratio bar. onCreateViewHolder inflates the row layout through data binding.
 * onBindViewHolder casts each list element to RDSGoodHistoryList.DataBean, formats its fields and
 * sizes the two bars. calcRatio and formatPercent turn the qzb and hzb values into whole-number
 * percentage labels, and update swaps the backing list and redraws the rows.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.NumberUtil;
import com.velverio.market.module.portfolio.logic.MyStockUtils;
import com.velverio.market.service.stockSocket.response.RDSGoodHistoryList;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.WarrantSpaceItemBinding;

import java.math.BigDecimal;
import java.util.List;

import unnamed.MarketTabConfig;

public class WarrantSpaceAdapter extends RecyclerView.Adapter<WarrantSpaceAdapter.ViewHolder> {

    public LayoutInflater inflater;
    public Context context;
    /**
     * Raw list whose elements must be RDSGoodHistoryList.DataBean, since onBindViewHolder casts
     * them; getItemCount treats a null list as empty.
     */
    public List items;
    public int hundredMillion = 100000000;

    public WarrantSpaceAdapter(Context context, List items) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    @Override
    public WarrantSpaceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder keeps the generic binding, and onBindViewHolder casts it back to
        // WarrantSpaceItemBinding, which matches because this is the only layout inflated here.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.warrant_space_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(WarrantSpaceAdapter.ViewHolder holder, int position) {
        WarrantSpaceItemBinding  binding = ( WarrantSpaceItemBinding ) holder.getBinding();
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);

        RDSGoodHistoryList.DataBean dataBean = (RDSGoodHistoryList.DataBean) items.get(position);

        // The date is a yyyyMMdd number; appending an empty string turns it into the text that
        // JDate rewrites with slashes.
        String date = JDate.getFormatDate(dataBean.getDate() + "", "yyyyMMdd", "yyyy/MM/dd");
        binding.tvDate.setText(date);

        //最高成交额
        String zgcjeStr = NumberUtil.formatDouble(Double.parseDouble(dataBean.getZgcje()));
        // formatBigNum receives the plain decimal string built from the parsed value;
        // Double.parseDouble above throws if the field is not numeric.
        String finalNum = MyStockUtils.formatBigNum(context, zgcjeStr, false, "");
        binding.tvZgcje.setText(finalNum);

        //总成交额
        String cjeStr = NumberUtil.formatDouble(Double.parseDouble(dataBean.getCje()));
        String finalNum_cje = MyStockUtils.formatBigNum(context, cjeStr, false, "");
        binding.tvCje.setText(finalNum_cje);

        //牛熊证比例条
        float qz = Float.parseFloat(dataBean.getQzb());
        float hz = Float.parseFloat(dataBean.getHzb());
        // When both sides are zero there is no ratio, and calcRatio would compute zero divided by
        // zero. So only the second bar is shown, at full weight, with the base bar colour and a
        // "--" label.
        if (qz == 0 && hz == 0) {
            binding.llQzBar.setVisibility(View.GONE);
            binding.llHzBar.setVisibility(View.VISIBLE);

            binding.tvQzPercent.setVisibility(View.GONE);
            binding.tvHzPercent.setVisibility(View.VISIBLE);
            binding.tvHzPercent.setText("--");

            float qz_weight = 0;
            float hz_weight = 1;

            // Visibility and params are set in both branches because RecyclerView reuses holders,
            // and values from an earlier row would otherwise stay.
            binding.llQzBar.setLayoutParams(new LinearLayout.LayoutParams(0, DensityUtil.dip2px(context, 40), qz_weight));
            binding.llHzBar.setLayoutParams(new LinearLayout.LayoutParams(0, DensityUtil.dip2px(context, 40), hz_weight));

            ChangeSkinUtils.getInstance(context).setBaseBarColor(binding.viewHzColor, MarketTabConfig.isNightSkin);
            return;
        }

        String qzStr = "" + qz;
        String hzStr = "" + hz;

        // Example: qz 3 and hz 1 give calcRatio 0.75, formatted as "75", so the second label shows
        // 25. qz 1 and hz 2 give 0.33, so the labels show 33 and 67. The two labels always sum to
        // 100.
        String ratioStr = formatPercent(calcRatio(qzStr, hzStr));
        int ratioStr2 = 100 - Integer.parseInt(ratioStr);

        binding.llQzBar.setVisibility(View.VISIBLE);
        binding.llHzBar.setVisibility(View.VISIBLE);

        float qz_weight;
        float hz_weight;
        // Bar widths do not follow the ratio: the larger side gets weight 1.7 against 1.0, about
        // 63% of the row, and equal sides split the row evenly.
        if (qz > hz) {
            qz_weight = 1.7f;
            hz_weight = 1.0f;
        } else if (qz == hz) {
            qz_weight = 1.0f;
            hz_weight = 1.0f;
        } else {
            qz_weight = 1.0f;
            hz_weight = 1.7f;
        }
        ChangeSkinUtils.getInstance(context).setBaseRed(binding.viewQzColor, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseGreen(binding.viewHzColor, MarketTabConfig.isNightSkin);

        // A width of 0 with a weight lets the LinearLayout share the row between the two bars by
        // weight; the height is 40dp converted to pixels.
        binding.llQzBar.setLayoutParams(new LinearLayout.LayoutParams(0, DensityUtil.dip2px(context, 40), qz_weight));
        binding.llHzBar.setLayoutParams(new LinearLayout.LayoutParams(0, DensityUtil.dip2px(context, 40), hz_weight));

        binding.tvQzPercent.setVisibility(View.VISIBLE);
        binding.tvHzPercent.setVisibility(View.VISIBLE);
        binding.tvQzPercent.setText(ratioStr + "%");
        binding.tvHzPercent.setText(ratioStr2 + "%");
    }

    @Override
    public int getItemCount() {
        if(items == null){
            return 0;
        }else{
            return items.size();
        }
    }

    public void update(List items) {
        this.items = items;
        // notifyDataSetChanged rebinds every visible row, since no per-item change is computed.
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
     * Divides qz by the sum and rounds half-up to two decimals, giving a fraction such as 0.75. A
     * zero sum gives NaN, which the BigDecimal constructor rejects, so the caller returns early
     * when both values are zero.
     */
    public final double calcRatio(String qz, String hz) {
        double qz_double = Double.parseDouble(qz);
        double hz_double = Double.parseDouble(hz);

        double percent = qz_double / (qz_double + hz_double);
        BigDecimal b = new BigDecimal(percent);
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Scales the two-decimal fraction to a percentage and rounds it to a whole number, so 0.33
     * becomes "33". onBindViewHolder reads it back with Integer.parseInt, so it must stay an
     * integer string.
     */
    public final String formatPercent(double percent) {
        BigDecimal b = new BigDecimal(percent * 100);
        double value_decimal = b.setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
        long value_long = (long) value_decimal;
        return String.valueOf(value_long);
    }
}
