/*
 * Shows a list of broker holding changes in a RecyclerView. updateData copies the given entries
 * into the adapter's own list and sets the page name, and the page name and change type together
 * decide each row's sign and colour when it binds. setShareMode and every data change redraw all
 * rows.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velverio.market.service.market.response.ResponseBrokerHoldChangeList.DataBean.HoldingConceptStockVosBean;
import com.ixnelia.quotes.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the broker holding changes, deposits and withdrawals: stock, broker, shares moved (with
 * + for an increase or a deposit, - for a reduction or a withdrawal) and their share of the
 * stock's holding. In share mode (the list drawn for the share picture) the stock cell carries
 * the code beside the name.
 */
public class BroketChangeAdapter extends RecyclerView.Adapter<BroketChangeAdapter.Holder> {

    private final Context context;
    private String pageName;
    /**
     * Until setChangeType is called, rows count as increases.
     */
    private String changeType = "add";
    private boolean shareMode;
    private final List<HoldingConceptStockVosBean> data = new ArrayList<>();

    public BroketChangeAdapter(Context context, String pageName) {
        this.context = context;
        this.pageName = pageName;
    }

    /** "add" (increases) or "sub" (reductions): the sign and colour of the shares. */
    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public void setShareMode(boolean shareMode) {
        this.shareMode = shareMode;
        notifyDataSetChanged();
    }

    /**
     * The page name is set before the redraw so that rebound rows use the new page's sign. A null
     * list leaves the adapter empty.
     */
    public void updateData(List<HoldingConceptStockVosBean> list, String pageName) {
        this.pageName = pageName;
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
        HoldingConceptStockVosBean item = data.get(position);
        holder.stock.setText(shareMode ? item.stockName + " " + item.stockCode : item.stockName);
        holder.broker.setText(item.brokerName);
        // "tiCang" rows are always reductions. "chiGu" rows are reductions only with "sub". Any
        // other page name always shows "+", so "chiGu" with "add" gives "+".
        boolean down = "tiCang".equals(pageName) || ("chiGu".equals(pageName) && "sub".equals(changeType));
        // The absolute value keeps the sign coming only from down. With %,d, 12345 shows as
        // "+12,345" or "-12,345".
        holder.shares.setText(String.format(Locale.ROOT, "%s%,d", down ? "-" : "+", Math.abs(item.changeShares)));
        // Reductions use the 666 colour and all other rows the 333 colour.
        holder.shares.setTextColor(ContextCompat.getColor(context, down ? R.color.jyb_base_color_666 : R.color.jyb_base_color_333));
        // The ratio is printed as given, with two decimals and "%" added, so 1.234 becomes
        // "1.23%".
        holder.ratio.setText(String.format(Locale.ROOT, "%.2f%%", item.changeRatio));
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
