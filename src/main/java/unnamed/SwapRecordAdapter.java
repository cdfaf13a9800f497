/*
 * Shows currency swap records in a list, one row per RowItem, and setItems replaces the whole
 * list. getView inflates a data-bound row once per recycled view and caches its six TextViews in a
 * ViewHolder tag. It then fills those views from the item at that position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fennoto.css.R;
import com.fennoto.css.app.dataservice.bean.CSS_CashIORecordInfo;
import com.fennoto.css.databinding.CssSwapListItemBinding;

import java.util.List;

public class SwapRecordAdapter extends BaseAdapter {
    public List<CSS_CashIORecordInfo.Records.RowItem> items;
    public Context context;

    public SwapRecordAdapter(Context context , List<CSS_CashIORecordInfo.Records.RowItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Replaces the list reference and redraws. items must not be null, since getCount reads its
     * size.
     */
    public void setItems(List<CSS_CashIORecordInfo.Records.RowItem> items){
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
        // Row ids are positions, so the same record can get a different id after the list is
        // replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            CssSwapListItemBinding createBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.css_swap_list_item, parent, false);
            // Night mode is read only when a row is first inflated. Recycled rows keep the mode
            // they were created with.
            createBinding.setIsNight(ThemeManager.isNightMode());
            convertView = createBinding.getRoot();
            holder.referenceNumber = (TextView) convertView.findViewById(R.id.tv_swap_reference_number);
            holder.applicationDate = (TextView) convertView.findViewById(R.id.tv_swap_application_date);
            holder.fromCcy = (TextView) convertView.findViewById(R.id.tv_swap_from_ccy);
            holder.fromCcyPrice = (TextView) convertView.findViewById(R.id.tv_swap_from_ccy_price);
            holder.toCcy = (TextView) convertView.findViewById(R.id.tv_swap_to_ccy);
            holder.toCcyPrice = (TextView) convertView.findViewById(R.id.tv_swap_to_ccy_price);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CSS_CashIORecordInfo.Records.RowItem item = items.get(position);
        holder.referenceNumber.setText(item.serial_no);
        holder.applicationDate.setText(item.trade_date);
        // Both currency codes go through MarketCodeUtils.getMarketSetting. Both amounts go through
        // TradeNumberFormatUtils.formatNumber with the same arguments.
        holder.fromCcy.setText(MarketCodeUtils.getMarketSetting(item.ccy_code));
        holder.toCcy.setText(MarketCodeUtils.getMarketSetting(item.to_ccy));
        holder.fromCcyPrice.setText(TradeNumberFormatUtils.formatNumber(item.occur_balance , 2 , true));
        holder.toCcyPrice.setText(TradeNumberFormatUtils.formatNumber(item.to_amount , 2, true));

        return convertView;
    }

    /**
     * Holds a row's views so that recycled rows skip findViewById.
     */
    public class ViewHolder {
        public TextView referenceNumber;
        public TextView applicationDate;
        public TextView fromCcy;
        public TextView fromCcyPrice;
        public TextView toCcy;
        public TextView toCcyPrice;
    }
}
