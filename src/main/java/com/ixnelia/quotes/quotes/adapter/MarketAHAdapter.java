/*
 * Shows HGTRankRowUnit rows in MarketAhItemBinding rows. Each row has sub-records h and a and a
 * value bj. setData stores the list and takes the row count from its page argument, so
 * getItemCount reports that number and not the list size; page must not be larger than the list.
 * Binding formats the h code with a ".HK" suffix, shows the h and a prices and their ratios
 * rounded to two decimals through StockChgStyle, and shows bj with two decimals. The a fields and
 * bj change to "--" when MarketDataAuthorityControl reports that the a code needs no A-stock
 * market. Tapping a row calls an optional listener with the position and row.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.evdevan.comm.service.reportService.response.ResponseBlockSortInfo;
import com.evdevan.comm.service.reportService.stockdata.HGTRankRowUnit;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketAhItemBinding;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

import unnamed.MarketTabConfig;

public class MarketAHAdapter extends RecyclerView.Adapter<MarketAHAdapter.ViewHolder> {

    public ResponseBlockSortInfo sortInfo;

    public StockChgStyle chgStyle;
    public MarketAHItemClickListener listener;

    public int sortType = 0;    //默认0

    public int pageIndex = 0;
    public int pageSize = 1;
    /**
     * Set from setData's page argument; onBindViewHolder reads items by position up to this count.
     */
    public int itemCount = 0;            //一共有多少个数据。

    public boolean showFlag = false;

    public Context context;
    public boolean isNight;

    public ArrayList<HGTRankRowUnit> items = new ArrayList<HGTRankRowUnit>();

    public MarketAHAdapter(Context context, ResponseBlockSortInfo sortInfo, int sortType, boolean showFlag) {
        super();

        this.context = context;
        this.sortInfo = sortInfo;
        this.sortType = sortType;
        this.showFlag = showFlag;
        chgStyle = new StockChgStyle(context);
    }

    /**
     * NaN and infinities become 0 first, because new BigDecimal throws NumberFormatException for
     * them. Rounding works on the exact binary value: 1.005f is stored as 1.00499999523..., so it
     * rounds to 1.0, not 1.01.
     */
    public float roundToTwoDecimals(float value) {

        if (String.valueOf(value).equals("NaN") || Float.isInfinite(value) || Float.isNaN(value)) {
            value = 0f;
        }
        BigDecimal decimal = new BigDecimal(value);

        decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);

        // Returned as a float, so String.valueOf later gives "1.5" for 1.50, while 2.346 gives
        // "2.35".
        return decimal.floatValue();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final MarketAhItemBinding binding = (MarketAhItemBinding) holder.getBinding();
        binding.setIsNight(MarketTabConfig.isNightSkin);
        // If itemCount is larger than items.size(), this get throws IndexOutOfBoundsException.
        final HGTRankRowUnit rowUnit = items.get(position);

        // Placeholder row. The gravity and the 16 dip size are set here because a reused holder
        // may carry other values.
        if(rowUnit.h.m_code.length() == 0){
            binding.i.setText("--");
            binding.h.setText("--");
            binding.j.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            binding.j.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            binding.j.setText("--");
            binding.f.setText("--");
            binding.g.setText("--");
            binding.k.setText("--");
            binding.l.setText("--");
        }
        else {

            binding.i.setText(rowUnit.name);

            if (rowUnit.h.m_code.length() != 0) {
                // substring(1) drops the first character before ".HK" is added, so a code such as
                // "K00001" is shown as "00001.HK".
                binding.h.setText(rowUnit.h.m_code.substring(1).concat(".HK"));
            }

            binding.g.setTextColor(chgStyle.getColor(rowUnit.h.m_chgRatio));
            // A NaN price shows " -- " with spaces around it; a zero price shows the fixed text
            // "0.000" and is not formatted.
            if (Double.isNaN(rowUnit.h.m_price)) {
                binding.g.setText(" -- ");
            } else {
                float m_price = (float) rowUnit.h.m_price;
                if (m_price == 0) {
                    binding.g.setText("0.000");
                } else {
                    binding.g.setText(ReportBase.formatPrice(rowUnit.h.m_code, m_price));
                }
            }

            float aRatio = roundToTwoDecimals((float) rowUnit.a.m_chgRatio);
            float hRatio = roundToTwoDecimals((float) rowUnit.h.m_chgRatio);
            // A zero h price hides the ratio as "--" but still colors it from h.m_chgRatio.
            if (rowUnit.h.m_price == 0) {
                binding.l.setTextColor(chgStyle.getColor(rowUnit.h.m_chgRatio));
                binding.l.setText("--");
            } else {
                chgStyle.setTextP(binding.l, String.valueOf(hRatio));
            }
            // The "0.00" pattern gives, for example, "1.23" for 1.2345. The check below can still
            // replace this text with "--".
            chgStyle.setTextBP(binding.j, new DecimalFormat("0.00").format(rowUnit.bj));

            if(MarketDataAuthorityControl.isNoNeedAStockMarket(rowUnit.a.m_code)){

                binding.f.setText("--");
                binding.k.setText("--");
                binding.j.setText("--");

            }else {
                binding.f.setTextColor(chgStyle.getColor(rowUnit.a.m_chgRatio));
                String priceStr = " -- ";
                // A price is shown only when it is neither NaN nor zero; both cases show " -- ".
                if(!Double.isNaN(rowUnit.a.m_price) && rowUnit.a.m_price != 0){
                    priceStr = ReportBase.formatPrice(rowUnit.a.m_code, (float) rowUnit.a.m_price);
                }
                binding.f.setText(priceStr);
                chgStyle.setTextP(binding.k, String.valueOf(aRatio));
            }


            // Runs on every non-placeholder bind, so the text color that setTextBP gave j above is
            // replaced.
            binding.j.setBackgroundColor(Color.TRANSPARENT);
            binding.j.setTextColor(context.getResources().getColor(R.color.jyb_base_color_333));
            binding.j.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

            // Runs after the fixed color on the line above, so whatever it sets is what remains.
            // Its isNight comes from BaseConfig as of the last setData, while the binding flag
            // uses MarketTabConfig.
            ChangeSkinUtils.getInstance(context).setBase333Color(binding.j, isNight);
        }
        // position and rowUnit are captured as final at bind time and passed to the listener if
        // one is set.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                if (listener != null) {
                    listener.onItemClick(position, rowUnit, arg0);
                }
            }
        });

        binding.executePendingBindings();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.market_ah_item, parent, false);
        return new ViewHolder(binding);
    }

    public void setOnItemClickListener(MarketAHItemClickListener listener) {

        this.listener = listener;
    }

    /**
     * A null list is ignored: there is no swap and no refresh, and only isNight is updated.
     * Otherwise page becomes the row count.
     */
    public void setData(ArrayList datas, int page) {
        isNight = BaseConfig.IS_NIGHT_SKIN;
        if (datas != null) {
            items = datas;
            itemCount = page;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {

        return itemCount;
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

    public interface MarketAHItemClickListener {

    	/**
    	 * @param position 列表的index
    	 * @param unit 对应的数据对象
    	 */
        void onItemClick(int position, HGTRankRowUnit unit, View v);
    }
}
