/*
 * Binds a list of money-trend entries into RecyclerView rows, each showing name, stock code, net
 * inflow and change percentage, with text colors chosen by each value's sign through
 * StockChgStyle. onCreateViewHolder inflates a data-binding layout, and onBindViewHolder casts it
 * back to MarketMoneyChartItemBinding. The items list is shared state that updata replaces
 * wholesale, and getItemCount bounds how many rows get bound. Net inflow strings carry Chinese
 * unit suffixes, so parseAmount turns them into numbers only to decide the color and the leading
 * plus sign, while the text shown stays as received. Row clicks go to an optional listener set
 * through setOnItemClickListener.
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
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.StockUtil;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketMoneyChartItemBinding;
import com.ixnelia.quotes.quotes.bean.response.ResponseMoneyTrendList;

import java.util.List;

public class MarketMoneyChartListAdapter extends RecyclerView.Adapter<MarketMoneyChartListAdapter.ViewHolder> {

    public Context context;

    public List<ResponseMoneyTrendList.DataBean.ListBean> items;

    public StockChgStyle chgStyle;

    public MarketMoneyChartItemClickListener itemClickListener;

    /**
     * When set, getItemCount reports at most ten rows, never more than items holds, since
     * binding indexes the list directly.
     */
    public boolean limitToTen;

    public MarketMoneyChartListAdapter(Context context , List<ResponseMoneyTrendList.DataBean.ListBean> items){
        this.context = context;
        this.items = items;
        // The color style is built once from the constructor's context and reused for every row
        // bound.
        chgStyle = new StockChgStyle(context);
    }

    /**
     * Text longer than six characters gets 12dip and anything shorter gets 15dip. The size is set
     * on every bind so a recycled row does not keep the previous size.
     */
    private void adjustTextSize(TextView textView , String text){
        if (text.length() > 6){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP , 12);
        }else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP , 15);
        }

    }

    /**
     * Converts an amount with a Chinese unit suffix into a value in units of 亿.
     */
    private float parseAmount(String text){

        // Empty or null input counts as zero.
        if (TextUtils.isEmpty(text)){
            return 0f;
        }

        StringBuffer sb = new StringBuffer();
        try {
            // Gathers every character from 0x4E00 up to but not including 0x9FA5, so the unit
            // suffix ends up in sb while digits, signs and dots are skipped. The branches below
            // assume that suffix sits at the end of text.
            for (int i = 0; i < text.length(); i++) {
                if (text.charAt(i) >= 0x4E00 && text.charAt(i) < 0x9FA5) {
                    sb.append(text.charAt(i));
                }
            }
            //特殊处理
            if(sb.toString().equals("亿") || sb.toString().equals("億")){
                // 亿 is already the target unit, so only the one-character suffix is dropped:
                // "2.5亿" gives 2.5.
                return Float.valueOf(text.substring(0 , text.length() - 1));
            }
            else if (sb.toString().equals("千萬") || sb.toString().equals("千万")) {
                // Ten million is a tenth of 亿: "3千万" drops two characters and gives 3 / 10 = 0.3.
                return Float.valueOf(text.substring(0, text.length() - 2)) / 10f;
            } else if (sb.toString().equals("百萬") || sb.toString().equals("百万")) {
                return Float.valueOf(text.substring(0, text.length() - 2)) / 100f;
            } else if (sb.toString().equals("萬") || sb.toString().equals("万")) {
                // "1500万" gives 1500 / 10000 = 0.15.
                return Float.valueOf(text.substring(0, text.length() - 1)) / 10000f;
            }
            // With no recognised suffix, the text is taken as a plain amount and scaled down by
            // 10^8, so "50000000" gives 0.5. Any other mix of characters fails to parse here or
            // above.
            return Float.valueOf(text) / 100000000f;
        } catch (Exception e) {
            // Any parse failure yields 0, so such a row never gets the plus sign.
            return 0f;
        }
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        MarketMoneyChartItemBinding binding = (MarketMoneyChartItemBinding)holder.getBinding();
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        // Indexes the list directly, so position must stay below items.size(), which getItemCount
        // ensures.
        final ResponseMoneyTrendList.DataBean.ListBean item = items.get(position);

        binding.tvName.setText(item.getName());
        adjustTextSize(binding.tvName, item.getName());

        String code = TextUtils.isEmpty(item.getCode()) ? "" : item.getCode();

        binding.tvCode.setText(StockUtil.getStockCode(code));

        /**流入流出金额**/
        String netInFow = TextUtils.isEmpty(item.getNetinflow()) ? "0" : item.getNetinflow();
        // Parsed only to pick the color and decide the sign prefix; the text shown is netInFow as
        // received.
        float funds = parseAmount(netInFow);
        int fundsColor = chgStyle.getColor(funds);
        binding.tvNetInflow.setTextColor(fundsColor);
        if (funds > 0f) {
            netInFow = "+" + netInFow;
        }
        adjustTextSize(binding.tvNetInflow, netInFow);
        binding.tvNetInflow.setText(netInFow);

        /**涨跌比例**/
        String cutPrice = TextUtils.isEmpty(item.getChgper()) ? "0" : item.getChgper();
        // Unlike the inflow value, this is parsed with no fallback, so non-numeric change text
        // makes parseFloat throw.
        float cutPriceF = Float.parseFloat(cutPrice);
        int cutPriceColor = chgStyle.getColor(cutPriceF);
        binding.tvChgPer.setTextColor(cutPriceColor);

        // The sign is read from the parsed number because the string is formatted first and the
        // plus is prepended afterwards.
        cutPrice = ReportBase.FormatBigNumKeepTwo(cutPrice, false, code, context);
        if (cutPriceF > 0) {
            cutPrice = "+" + cutPrice;
        }
        binding.tvChgPer.setText(cutPrice + "%");
        // The listener captures this bind's position and item, and each bind of a recycled row
        // replaces it with a fresh one.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    itemClickListener.onItemClick(position , item , v);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MarketMoneyChartItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.market_money_chart_item, parent, false);
        return new ViewHolder(binding);

    }

    public void setOnItemClickListener(MarketMoneyChartItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public interface MarketMoneyChartItemClickListener{
        void onItemClick(int position , ResponseMoneyTrendList.DataBean.ListBean listBean , View view);
    }
    @Override
    public int getItemCount() {
        // A null list shows no rows. With limitToTen, 25 items give 10 rows and 4 items give 4.
        return items != null ? (limitToTen ? Math.min(10, items.size()) : items.size()) : 0;
    }


    /**
     * Swaps the list reference, not its contents, and redraws every row; passing null empties the
     * view.
     */
    public void updata(List<ResponseMoneyTrendList.DataBean.ListBean> datas) {
        items = datas;
        notifyDataSetChanged();

    }

    /**
     * Holds the binding inflated in onCreateViewHolder so onBindViewHolder can cast it to the item
     * binding type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        public ViewHolder(ViewDataBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }


}
