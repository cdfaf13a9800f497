package com.velverio.market.module.stockselection.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evdevan.comm.service.stockPickingService.StockInTag;

import java.util.Vector;

/**
 * Stocks carrying one label: one row per stock, showing its name, code, last price and change as
 * a subject's stock row shows them.
 */
public class StockslabelAdapter extends BaseAdapter {
    private final SubjectStocksAdapter rows;
    private Vector<StockInTag> datas;

    public StockslabelAdapter(Context context, Vector<StockInTag> datas) {
        this.rows = new SubjectStocksAdapter(context, 0, null);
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
        return rows.getView(datas.get(position), convertView, parent);
    }
}
