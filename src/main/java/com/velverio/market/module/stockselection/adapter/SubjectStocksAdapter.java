/*
 * Binds a subject's stocks into rows of subject_stocks_item, each showing name, code with market
 * suffix, price and change percent. The caller sets the row count through the constructor or
 * setCount, apart from the list, so it can show only the first few stocks. getView reads the list
 * by position, so the count must stay at or below the list's size. Rows are recycled through a
 * ViewHolder in the view's tag, and skin colors are applied on each bind.
 */
package com.velverio.market.module.stockselection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.stockPickingService.StockInSubject;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.R;
import com.velverio.market.applaction.MarketApplication;

import java.util.Vector;

public class SubjectStocksAdapter extends BaseAdapter {
    private Vector<StockInSubject> mDatas;
    private LayoutInflater inflater;
    private Context context;
    private StockChgStyle mStockChgStyle = new StockChgStyle(
            MarketApplication.baseContext);
    /**
     * Row count reported to the AdapterView; it is never derived from mDatas.
     */
    private int count;

    public SubjectStocksAdapter(Context context, int count, Vector<StockInSubject> mDatas) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.count = count;
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        // For example, a count of 3 with ten stocks shows three rows, while a count of 5 with two
        // stocks would make getView ask mDatas for index 2.
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list; a list that is not empty is read by position
        // without a range check.
        if (mDatas == null || mDatas.size() == 0)
            return null;
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Passes the stock at this position to the overload below, which callers can also use to
        // bind a single stock without a position.
        return getView(mDatas.get(position), convertView, parent);
    }

    public View getView(StockInSubject subject, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates and looks up children only for a new row; recycled rows bring their ViewHolder
        // in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.subject_stocks_item, parent,
                    false);
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.tvStockName = (TextView) convertView.findViewById(R.id.tv_stock_name);
            holder.tvStockCode = (TextView) convertView.findViewById(R.id.tv_stock_code);
            holder.mTvPrice = (TextView) convertView.findViewById(R.id.subject_tocks_item_tv_price);
            holder.mTvZdf = (TextView) convertView.findViewById(R.id.tv_zdf);
            holder.rl_content = (RelativeLayout) convertView.findViewById(R.id.rl_content);
            holder.divider = (TextView) convertView.findViewById(R.id.divider);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvStockName.setText(subject.m_name);
        holder.mTvPrice.setText(ReportBase.formatPrice(subject.m_code, (float) subject.m_xj));
        mStockChgStyle.setText(holder.mTvZdf, JNumber.formatDouble(subject.m_zdf, "0.00"), 14);
        // The price takes the color that getColor derives from the change, so price and change
        // share the same rise or fall color.
        holder.mTvPrice.setTextColor(mStockChgStyle.getColor((float)subject.m_zdf));
        // The code is shown without its prefix plus a market suffix: ".SZ", ".SH", ".HK" or ".US",
        // and a code matching none of the four checks is shown bare.
        String code = StockUtil.getStockCodeNoPrefix(subject.m_code);
        if(ReportBase.isSZ(subject.m_code)){
            // For SZ or SH codes where isNoNeedAStockMarket is true, the price and change just set
            // are overwritten with "--", while the suffix is still added.
            if (MarketDataAuthorityControl.isNoNeedAStockMarket(subject.m_code)) {
                holder.mTvPrice.setText("--");
                holder.mTvZdf.setText("--");
            }
            code += ".SZ";
        }else if(ReportBase.isSH(subject.m_code)){
            if (MarketDataAuthorityControl.isNoNeedAStockMarket(subject.m_code)) {
                holder.mTvPrice.setText("--");
                holder.mTvZdf.setText("--");
            }
            code += ".SH";
        }else if(ReportBase.isHK(subject.m_code)){
            code += ".HK";
        }else if (ReportBase.isUS(subject.m_code)) {
            code += ".US";
        }
        holder.tvStockCode.setText(code);

        changeSkin(holder);
        return convertView;
    }

    private void changeSkin(ViewHolder holder) {
        // Day or night styling follows BaseConfig.IS_NIGHT_SKIN, read again on every bind.
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(holder.rl_content, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(holder.tvStockName, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(holder.tvStockCode, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor(holder.divider, BaseConfig.IS_NIGHT_SKIN);
    }

    public static class ViewHolder {
        TextView tvStockName;
        TextView tvStockCode;
        TextView mTvPrice;
        TextView mTvZdf;
        RelativeLayout rl_content;
        TextView divider;

        private ViewHolder() {
        }
    }

    /**
     * Takes effect on the next notifyDataSetChanged; the new value must not exceed the list's
     * size.
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Replaces the list but leaves count unchanged, so a shorter list needs a matching setCount.
     */
    public void setDatas(Vector<StockInSubject> mDatas) {
        this.mDatas = mDatas;
    }
}
