package com.ixnelia.quotes.stock.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnelia.quotes.R;

/**
 * A cell row of the broker queue in the code-only style (layout stock_brokerage_item_onlycode):
 * three columns, each a broker's number or, in its place, the gear text.
 */
public class StockBrokerageOnlyCodeViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout itemLayout;
    public final TextView brokerCode;
    public final TextView brokerCode2;
    public final TextView brokerCode3;
    public final TextView gearsNum;
    public final TextView gearsNum2;
    public final TextView gearsNum3;

    public StockBrokerageOnlyCodeViewHolder(View itemView) {
        super(itemView);
        itemLayout = itemView.findViewById(R.id.broker_item_layout);
        brokerCode = itemView.findViewById(R.id.broker_code);
        brokerCode2 = itemView.findViewById(R.id.broker_code2);
        brokerCode3 = itemView.findViewById(R.id.broker_code3);
        gearsNum = itemView.findViewById(R.id.gears_num);
        gearsNum2 = itemView.findViewById(R.id.gears_num2);
        gearsNum3 = itemView.findViewById(R.id.gears_num3);
    }
}
