/*
 * Shows a list of cash in/out record rows in an AdapterView. Each row inflates a data-bound item
 * layout and fills seven TextViews from one RowItem. Rows are recycled through a ViewHolder kept
 * in each view's tag. setItems swaps the backing list and asks the view to redraw.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fennoto.css.R;
import com.fennoto.css.app.dataservice.bean.CSS_CashIORecordInfo;
import com.fennoto.css.databinding.CssMoreInoutItemBinding;

import java.util.List;

public class CashIoRecordAdapter extends BaseAdapter {
    public Context            context;
    public List<CSS_CashIORecordInfo.Records.RowItem> items;

    public CashIoRecordAdapter(Context context, List<CSS_CashIORecordInfo.Records.RowItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Stores the list reference without copying it. getCount and getView read it directly, so it
     * must not be null.
     */
    public void setItems(List<CSS_CashIORecordInfo.Records.RowItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with a record when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            CssMoreInoutItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.css_more_inout_item,parent,false);
            // Night mode is bound only when a row is first inflated. A recycled row keeps the
            // theme it was created with.
            binding.setIsNight(ThemeManager.isNightMode());
            view = binding.getRoot();
            viewHolder.number = view.findViewById(R.id.tv_number);
            viewHolder.status = view.findViewById(R.id.tv_statu);
            viewHolder.type = view.findViewById(R.id.tv_type);
            viewHolder.date = view.findViewById(R.id.tv_date);
            viewHolder.currency = view.findViewById(R.id.tv_ccy);
            viewHolder.amount = view.findViewById(R.id.tv_amount);
            viewHolder.remark = view.findViewById(R.id.tv_remark);
            // The tag holds the holder, so a recycled convertView skips the seven findViewById
            // lookups.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        CSS_CashIORecordInfo.Records.RowItem item = items.get(position);
        viewHolder.date.setText(item.business_date);
        viewHolder.number.setText(item.serial_no);
        viewHolder.remark.setText(item.remark);
        String money = TradeNumberFormatUtils.cutDecimalAndGroup(item.occur_balance,2,true);
        viewHolder.amount.setText(money);
        viewHolder.currency.setText(MarketCodeUtils.getMarketSetting(item.ccy_code));
        // Only status "A" maps to a localized string. Any other value, null included, is shown as
        // its raw text.
        if (TextUtils.equals(item.status, "A")) {
            viewHolder.status.setText(context.getString(R.string.btrade_yichuli));
        } else {
            viewHolder.status.setText(item.status);
        }
        // Type "2" shows btrade_chujin. Every other value, null included, shows btrade_rujin.
        if (TextUtils.equals(item.cash_io_type, "2")) {
            viewHolder.type.setText(context.getString(R.string.btrade_chujin));
        } else {
            viewHolder.type.setText(context.getString(R.string.btrade_rujin));
        }
        return view;
    }

    /**
     * Caches one row's TextViews. It is an inner class, so each holder keeps a reference to its
     * adapter.
     */
    public class ViewHolder {
        public TextView number;
        public TextView date;
        public TextView amount;
        public TextView currency;
        public TextView type;
        public TextView status;
        public TextView remark;
    }
}
