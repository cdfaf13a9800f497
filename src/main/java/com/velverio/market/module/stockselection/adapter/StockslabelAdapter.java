package com.velverio.market.module.stockselection.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdevan.comm.service.stockPickingService.StockInTag;

import java.util.Vector;

/**
 * Stocks carrying one label: one row per stock, showing its code.
 */
public class StockslabelAdapter extends BaseAdapter {
    private final Context context;
    private Vector<StockInTag> datas;

    public StockslabelAdapter(Context context, Vector<StockInTag> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setDatas(Vector<StockInTag> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setText(datas.get(position).m_code);
        return tv;
    }
}
