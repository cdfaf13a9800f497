/*
 * Shows a list of day records as RecyclerView rows. onCreateViewHolder inflates street_list_item,
 * and Holder looks up its four text views once. onBindViewHolder then fills them from the record
 * at the row's position and recolours them for the current skin. The adapter keeps the caller's
 * list and has no method to replace it.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.ixnelia.quotes.R;
import com.velverio.market.service.newstockService.response.ResponseStreetGoods;

import java.util.List;

/**
 * The street goods tab's summary rows (StockStreetGoodFragment): the last five days, each with its
 * date, price, street volume and street ratio.
 */
public class StreetGoodsFragmentListAdapter extends RecyclerView.Adapter<StreetGoodsFragmentListAdapter.Holder> {

    private final Context context;
    /**
     * Held by reference, not copied, so the owner must notify the adapter after changing it.
     */
    private final List<ResponseStreetGoods.DataBean> days;

    public StreetGoodsFragmentListAdapter(Context context, List<ResponseStreetGoods.DataBean> days) {
        this.context = context;
        this.days = days;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params and leaves attaching to the RecyclerView.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.street_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ResponseStreetGoods.DataBean day = days.get(position);
        holder.date.setText(JDate.getMyMonthTime(day.date, "yyyymmdd", "yyyy/mm/dd"));
        holder.price.setText(String.valueOf(day.jiage));
        // Units are appended to the raw values, so a jiehuobi of 12.5 reads "12.5%".
        holder.street.setText(day.jiehuoliang + "M");
        holder.ratio.setText(day.jiehuobi + "%");
        // The skin flag is read on every bind, so a row picks up a skin change only when it is
        // bound again.
        boolean night = BaseConfig.IS_NIGHT_SKIN;
        ChangeSkinUtils.setBase333(holder.date, night);
        ChangeSkinUtils.setBase333(holder.price, night);
        ChangeSkinUtils.setBase333(holder.street, night);
        ChangeSkinUtils.setBase333(holder.ratio, night);
    }

    @Override
    public int getItemCount() {
        // Needs a non-null list; an empty list shows no rows.
        return days.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter, and the view lookups run once per
     * inflated row rather than on every bind.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView price;
        final TextView street;
        final TextView ratio;

        Holder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.tv_street_item_date);
            price = itemView.findViewById(R.id.tv_street_item_price);
            street = itemView.findViewById(R.id.tv_street_item_street);
            ratio = itemView.findViewById(R.id.tv_street_item_ratio);
        }
    }
}
