/*
 * List adapter for a stock picker popup. It shows each StockSearchItem's name and unprefixed code,
 * and highlights the entry whose stockCode equals selectedCode. updateItems replaces the list and
 * the selection together and refreshes the view. A row click either reports a new stock to the
 * AnpanStockSelectPopup or, for the already selected stock, just dismisses the popup. Rows are
 * recycled through a view holder kept in each view's tag.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evdevan.comm.bean.StockSearchItem;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.StockUtil;
import com.ixnelia.quotes.R;

import java.util.ArrayList;

public class StockSearchAdapter extends BaseAdapter {

    public Context context;
    /**
     * Raw list that must contain only StockSearchItem objects, because getItem casts each element;
     * getCount fails if the list is null.
     */
    public ArrayList items;
    /**
     * Compared with each row's stockCode both for highlighting and at click time.
     */
    public String selectedCode;
    public LayoutInflater inflater;
    public AnpanStockSelectPopup listener;

    public StockSearchAdapter(Context context, AnpanStockSelectPopup listener, ArrayList objects) {
        this.context = context;
        this.items = objects;
        this.listener = listener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void updateItems(ArrayList objects, String code) {
        this.items = objects;
        this.selectedCode = code;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public StockSearchItem getItem(int i) {
        return (StockSearchItem) items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids are not stable when the list is replaced.
        return i;
    }

    @Override
    public View getView(final int i, final View convertView, ViewGroup viewGroup) {
        StockSearchViewHolder holder;
        View view = convertView;
        // A new row is inflated only when no recycled view is passed in; otherwise its holder is
        // read back from the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.stock_anpan_select_pop_item, null);
            holder = new StockSearchViewHolder();
            holder.codeView = (TextView) view.findViewById(R.id.tv_stock_code);
            holder.nameView = (TextView) view.findViewById(R.id.tv_stock_name);
            holder.container = (RelativeLayout) view.findViewById(R.id.rl_container);
            holder.divider = view.findViewById(R.id.divide);
            view.setTag(holder);
        } else {
            holder = (StockSearchViewHolder) view.getTag();
        }

        final StockSearchItem item = getItem(i);
        holder.nameView.setText(item.stockName);
        String code = StockUtil.getStockCodeNoPrefix(item.stockCode);
        holder.codeView.setText("(" + code + ")");

        // The else branch resets both colours through the skin helper, because a recycled row may
        // still carry the highlight colour of a previously selected item.
        if (TextUtils.equals(item.stockCode, selectedCode)) {
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_308));
            holder.codeView.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_308));
        } else {
            ChangeSkinUtils.set333ToCCCColorBA(holder.nameView, BaseConfig.IS_NIGHT_SKIN);
            ChangeSkinUtils.set333ToCCCColorBA(holder.codeView, BaseConfig.IS_NIGHT_SKIN);
        }
        ChangeSkinUtils.setDividerColor(holder.divider, BaseConfig.IS_NIGHT_SKIN);

        // Hides the divider under the last row only; with 5 items, position 4 hides it and
        // positions 0 to 3 show it.
        int count = getCount() - 1;
        if (i == count) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads selectedCode when the click happens, not when the row was bound. A
                // different stock is passed to onStockSelected; the already selected stock only
                // dismisses the popup.
                if (!TextUtils.equals(item.stockCode, getStockCode(StockSearchAdapter.this))) {
                    getListener(StockSearchAdapter.this).onStockSelected(item);
                } else {
                    getListener(StockSearchAdapter.this).dismiss();
                }
            }
        });
        return view;
    }

    /**
     * Holds a row's views so recycled rows skip findViewById; container is filled but not read in
     * getView.
     */
    public static class StockSearchViewHolder {
        public RelativeLayout container;
        public TextView codeView;
        public TextView nameView;
        public View divider;
    }

    public static String getStockCode(StockSearchAdapter outer) {
        return outer.selectedCode;
    }

    public static AnpanStockSelectPopup getListener(StockSearchAdapter outer) {
        return outer.listener;
    }
}
