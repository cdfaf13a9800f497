/*
 * Shows broker transfer rows from a list the adapter owns. setData copies the given items into
 * that list, where null gives an empty list, and then redraws. clearData empties the list.
 * setShareMode switches the stock cell of every row between the name alone and the name plus the
 * code. Each bind reads the item at its position and formats four cells, and nothing else is kept
 * between binds.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velverio.market.service.market.response.ResponseBrokerHoldTransferList.DataBean.ListBean;
import com.ixnelia.quotes.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the broker transfers: stock, the broker the shares left and the one they went to, shares
 * and their share of the stock's holding. In share mode the stock cell carries the code beside the
 * name.
 */
public class BroketChangeZhuanCangAdapter extends RecyclerView.Adapter<BroketChangeZhuanCangAdapter.Holder> {

    private final Context context;
    private boolean shareMode;
    /**
     * This is the adapter's own copy of the rows. setData and clearData both replace its whole
     * content and then notify, so the recycler redraws every row after each change.
     */
    private final List<ListBean> data = new ArrayList<>();

    public BroketChangeZhuanCangAdapter(Context context) {
        this.context = context;
    }

    public void setShareMode(boolean shareMode) {
        this.shareMode = shareMode;
        notifyDataSetChanged();
    }

    public void setData(List<ListBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity_broker_change, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ListBean item = data.get(position);
        // Share mode appends the code after one space, so a stock named "ABC" with code "00001"
        // reads "ABC 00001".
        holder.stock.setText(shareMode ? item.stockName + " " + item.stockCode : item.stockName);
        holder.broker.setText(context.getString(R.string.broker_change_transfer, item.outBrokerName, item.inBrokerName));
        // Locale.ROOT keeps the grouping comma fixed across device locales, so 1234567 shares
        // reads "1,234,567".
        holder.shares.setText(String.format(Locale.ROOT, "%,d", item.shares));
        // The ratio gets two decimals and a literal percent sign, so a ratio of 12.5 reads
        // "12.50%".
        holder.ratio.setText(String.format(Locale.ROOT, "%.2f%%", item.ratio));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView stock;
        final TextView broker;
        final TextView shares;
        final TextView ratio;

        Holder(View view) {
            super(view);
            stock = view.findViewById(R.id.tv_broker_change_stock);
            broker = view.findViewById(R.id.tv_broker_change_broker);
            shares = view.findViewById(R.id.tv_broker_change_shares);
            ratio = view.findViewById(R.id.tv_broker_change_ratio);
        }
    }
}
