package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.fennoto.module.tradecomm.bean.local.StockSearchItem;

import java.util.ArrayList;

/**
 * Written (stood nowhere): the trade pages' stock search list (StockSearchPopup): one row a stock,
 * its name and code; the history or the search's results as the pop-up sets them.
 */
public class StockSearchListAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<StockSearchItem> items;

    public StockSearchListAdapter(Context context, ArrayList<StockSearchItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setData(ArrayList<StockSearchItem> items) {
        this.items = items == null ? new ArrayList<StockSearchItem>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /** The row at the position, none past the end (the search box's enter takes row 0 when there is one). */
    @Override
    public StockSearchItem getItem(int position) {
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = DisplayMetricsUtils.dpToPx(12.0F);
        row.setPadding(pad, pad, pad, pad);
        StockSearchItem item = items.get(position);
        row.setText(item.stockName + "  " + item.stockCode_cms);
        ChangeSkinUtils.setBase333ToC(row, BaseConfig.IS_NIGHT_SKIN);
        return row;
    }
}
