/*
 * List adapter that shows a Vector of ItemSearchInfo as rows of name and code, and hands a tapped
 * row's position and stock to the listener. setData swaps the Vector and redraws. getCount treats
 * a null list as empty, but getItem and getView index the list directly, so they rely on positions
 * below getCount. Rows are built in code on first use and reused through convertView. Each bind
 * resets both texts and the click listener.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevan.comm.service.reportService.stockdata.ItemSearchInfo;
import com.evdevan.comm.utils.StockUtil;

import java.util.Vector;

/**
 * The rows of the big chart's stock search panel (BigChartStockSearchPopup): each found or recent stock
 * as its name and code; a tap hands the row's stock to the listener.
 * Written: it stands nowhere in the first commit; only the members its caller uses.
 */
public class SearchStockAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position, ItemSearchInfo info);
    }

    private final Context context;
    private Vector list;
    /** The caller's page kind (2: the big chart's panel). */
    private final int from;
    private final OnItemClickListener listener;

    public SearchStockAdapter(Context context, Vector list, int from, OnItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.from = from;
        this.listener = listener;
    }

    public void setData(Vector list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row must be one this adapter made: a LinearLayout with the name at child 0
        // and the code at child 1.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // Ten density-independent pixels converted to screen pixels and truncated, so density
            // 1.5 gives 15 and density 2.625 gives 26.
            int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            TextView name = new TextView(context);
            name.setTextSize(14);
            // Zero width with weight 1 lets the name take the space left after the code, which
            // keeps its own wrap-content width.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            TextView code = new TextView(context);
            code.setTextSize(12);
            row.addView(code, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Every element of the raw Vector must be an ItemSearchInfo for this cast to hold.
        final ItemSearchInfo info = (ItemSearchInfo) list.get(position);
        ((TextView) row.getChildAt(0)).setText(info.m_name);
        ((TextView) row.getChildAt(1)).setText(StockUtil.getStockCode(info.m_itemcode));
        // Replaced on each bind, so a reused row reports its current position and stock, not the
        // ones it was first built for.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, info);
                }
            }
        });
        return row;
    }
}
