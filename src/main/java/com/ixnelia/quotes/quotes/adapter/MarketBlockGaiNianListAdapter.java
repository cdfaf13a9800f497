/*
 * Lists a concept block's stocks as a flat run of section entries, where each entry is either a
 * group header or one stock. getItemViewType reads the entry's header flag. onCreateViewHolder
 * then inflates either the header layout the caller passed in or the stock row layout.
 * onBindViewHolder fills only the name for a header and all four cells for a stock. updateItemData
 * replaces the whole run at once and redraws.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.bean.MarketBlockGaiNianSectionEntity;
import com.ixnelia.quotes.quotes.bean.MarketBlockGaiNianStockItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The concept block's stocks, grouped by market: a group's header row (the given layout) and a
 * row per stock with name, code, price and change ratio.
 */
public class MarketBlockGaiNianListAdapter extends RecyclerView.Adapter<MarketBlockGaiNianListAdapter.Holder> {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_STOCK = 2;

    /**
     * This layout is used for header rows. It must hold a view with id tv_gainian_name, because
     * that is the only view a header bind touches.
     */
    private final int headerLayoutId;
    private final List<MarketBlockGaiNianSectionEntity> items = new ArrayList<>();

    public MarketBlockGaiNianListAdapter(int headerLayoutId, List<MarketBlockGaiNianSectionEntity> data) {
        this.headerLayoutId = headerLayoutId;
        // data must not be null, here or in later calls, because the ArrayList copy constructor
        // throws on null.
        updateItemData(data);
    }

    public void updateItemData(List<MarketBlockGaiNianSectionEntity> data) {
        // The caller may pass the list it keeps, so it is copied before clearing.
        List<MarketBlockGaiNianSectionEntity> copy = new ArrayList<>(data);
        items.clear();
        items.addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).isHeader ? TYPE_HEADER : TYPE_STOCK;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? headerLayoutId : R.layout.market_block_gainian_list_stock_item;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final MarketBlockGaiNianSectionEntity entity = items.get(position);
        if (entity.isHeader) {
            holder.name.setText(entity.header);
            // Header rows stop here, so the code, price and change views are never read for them,
            // even if the header layout lacks them.
            return;
        }
        // A non-header entry carries its stock in t. The row shows the price with the
        // three-decimal pattern and the change ratio with the two-decimal pattern plus a percent
        // sign.
        MarketBlockGaiNianStockItemBean stock = entity.t;
        holder.name.setText(stock.stockName);
        holder.code.setText(StockUtil.getStockCode(stock.stockCode));
        holder.price.setText(JNumber.formatFloat(stock.stockXJ, "0.000"));
        holder.change.setText(JNumber.formatFloat(stock.stockZdf, "0.00") + "%");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView code;
        final TextView price;
        final TextView change;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_gainian_name);
            code = itemView.findViewById(R.id.tv_gainian_code);
            price = itemView.findViewById(R.id.tv_gainian_price);
            change = itemView.findViewById(R.id.tv_gainian_change);
        }
    }
}
