package com.ixnelia.quotes.stock.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnelia.quotes.R;

/**
 * A row of the broker queue in the code-and-name styles (layout stock_brokerage_item_codehotname):
 * the bid half (itemLayout01: layout01 with the broker's code, name, hot rank and volume, or the
 * gear text in its place) and the ask half (itemLayout02, the "2" views).
 */
public class StockBrokerageCodeNameViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout itemLayout01;
    public final LinearLayout itemLayout02;
    public final LinearLayout layout01;
    public final LinearLayout layout02;
    public final TextView brokerCode;
    public final TextView brokerCode2;
    public final TextView brokerName;
    public final TextView brokerName2;
    public final TextView brokerGear;
    public final TextView brokerGear2;
    public final TextView hotBroker;
    public final TextView hotBroker2;
    public final TextView volNum;
    public final TextView volNum2;

    public StockBrokerageCodeNameViewHolder(View itemView) {
        super(itemView);
        itemLayout01 = itemView.findViewById(R.id.broker_item_layout01);
        itemLayout02 = itemView.findViewById(R.id.broker_item_layout02);
        layout01 = itemView.findViewById(R.id.broker_layout01);
        layout02 = itemView.findViewById(R.id.broker_layout02);
        brokerCode = itemView.findViewById(R.id.broker_code);
        brokerCode2 = itemView.findViewById(R.id.broker_code2);
        brokerName = itemView.findViewById(R.id.broker_name);
        brokerName2 = itemView.findViewById(R.id.broker_name2);
        brokerGear = itemView.findViewById(R.id.broker_gear);
        brokerGear2 = itemView.findViewById(R.id.broker_gear2);
        hotBroker = itemView.findViewById(R.id.hot_broker);
        hotBroker2 = itemView.findViewById(R.id.hot_broker2);
        volNum = itemView.findViewById(R.id.broker_vol_num);
        volNum2 = itemView.findViewById(R.id.broker_vol_num2);
    }
}
