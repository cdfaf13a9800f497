/*
 * Adapts a list of bill-detail row items to a list widget. Each row is inflated from a data-bound
 * layout. Its time TextView is cached in a ViewHolder stored as the view's tag and is filled with
 * the item's estate_date. Night mode is bound only when a row is first inflated, so recycled rows
 * keep the mode they were created with. updateItems swaps the backing list and refreshes the
 * widget.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fennoto.css.R;
import com.fennoto.css.app.dataservice.bean.CSS_BillDetail;
import com.fennoto.css.databinding.CssBillItemBinding;

import java.util.List;

public class BillDetailAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    public List<CSS_BillDetail.Records.RowItem> items;

    /**
     * The inflater is fetched once from the context's system service; the context is kept for the
     * dimension lookup in getView.
     */
    public BillDetailAdapter(Context context, List<CSS_BillDetail.Records.RowItem> items) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CSS_BillDetail.Records.RowItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change meaning after updateItems replaces the
        // list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // Only new rows are inflated and tagged; recycled rows reuse the holder kept in their tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with a null parent and attachToParent false, which is why layout params are
            // set explicitly further down.
            CssBillItemBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.css_bill_item, null, false);

            binding.setIsNight(ThemeManager.isNightMode());
            convertView = binding.getRoot();

            viewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_time);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        CSS_BillDetail.Records.RowItem item = items.get(position);

        viewHolder.timeText.setText(item.estate_date);

        // The row height comes from a dimension resource and is reapplied on every call, recycled
        // rows included.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.stock_trade_detail_price_margin_left));
        convertView.setLayoutParams(layoutParams);

        return convertView;
    }

    /**
     * Stores the given list reference; notifyDataSetChanged makes the widget call getCount and
     * getView again.
     */
    public void updateItems(List<CSS_BillDetail.Records.RowItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public class ViewHolder {
        public TextView timeText;
    }
}
