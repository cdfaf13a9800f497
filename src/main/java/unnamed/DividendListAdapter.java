/*
 * Binds dividend records into list rows through a data-bound layout. Each new row view gets a
 * holder carrying its binding, stored as the view's tag and reused when the view is recycled. The
 * optional callback receives a row's scroll view once, when that row is first inflated. In detail
 * mode a row shows a details text and a year-month label; otherwise it shows the cash amount kept
 * to two decimals. Both modes fill the same four date fields and the event text.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StringHelper;
import com.velverio.market.module.newstock.view.MyCHStockBaseTopPriceActivitySrollView;
import com.velverio.market.service.market.response.GetBriefDividendBean;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockBriefDistributeListItemBinding;

import java.util.ArrayList;
import java.util.List;

public class DividendListAdapter extends BaseAdapter {

    public Context context;
    /**
     * Starts empty, but setItems may replace it with null; getCount then reports 0, so getView is
     * not asked for any row.
     */
    public List<GetBriefDividendBean.DataBean> items = new ArrayList<>();
    public HeaderCallback listener;
    public boolean detailMode;

    public interface HeaderCallback {
        void onHeaderBound(MyCHStockBaseTopPriceActivitySrollView header);
    }


    /**
     * detailMode is fixed for the adapter's life; getView pushes it into every binding and uses it
     * to choose what tvDetails shows.
     */
    public DividendListAdapter(Context context, boolean detailMode, HeaderCallback listener) {
        this.context = context;
        this.listener = listener;
        this.detailMode = detailMode;

    }

    /**
     * Keeps the caller's list itself rather than a copy, so the caller's later edits appear on the
     * next notifyDataSetChanged.
     */
    public void setItems(List<GetBriefDividendBean.DataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ItemViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.stock_brief_distribute_list_item, parent, false);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);

            // Callback to inject header
            if (listener != null) {
                // Runs only on inflation, not on rebinds of a recycled view, so each row view
                // reports its scroll view once.
                listener.onHeaderBound(holder.binding.scrollView);
            }
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        // 设置是否为详情模式
        holder.binding.setIsDetail(detailMode);

        GetBriefDividendBean.DataBean data = items.get(position);
        if (detailMode) {
            // Detail mode
            holder.binding.tvDetails.setText(StringHelper.getBeanStringSpecification(data.Details));
            // YearEnd needs at least six characters, with characters 0-3 read as the year and 4-5
            // as the month, because substring throws on shorter values. The month label is
            // appended outside the getBeanStringSpecification call.
            if (!TextUtils.isEmpty(data.YearEnd))
                holder.binding.tvYearEnd.setText(StringHelper.getBeanStringSpecification(data.YearEnd.substring(0, 4) +
                        context.getResources().getString(R.string.base_year)
                        + data.YearEnd.substring(4, 6)) + context.getResources().getString(R.string.base_month));
        } else {
            // Outside detail mode the same tvDetails view shows CashAmount formatted with
            // keepTwoDecimal.
            holder.binding.tvDetails.setText(JNumber.keepTwoDecimal(StringHelper.getBeanStringSpecification(data.CashAmount)));
        }


        // The date and event fields are set in both modes, so a recycled row never keeps values
        // from its previous item.
        holder.binding.tvExDate.setText(StringHelper.getBeanStringSpecification(JDate.getBackslashedDate(data.Ex_date)));
        holder.binding.tvPaymentDate.setText(StringHelper.getBeanStringSpecification(JDate.getBackslashedDate(data.PaymentDate)));
        holder.binding.tvRecordDate.setText(StringHelper.getBeanStringSpecification(JDate.getBackslashedDate(data.RecordDate)));
        holder.binding.tvDateAnnounced.setText(StringHelper.getBeanStringSpecification(JDate.getBackslashedDate(data.DateAnnounced)));
        holder.binding.tvEvent.setText(StringHelper.getBeanStringSpecification(data.Event));

        return convertView;
    }

    /**
     * Caches one row's binding. The night-skin flag is read once, when the holder is built, so a
     * later skin change reaches only rows inflated afterwards.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public StockBriefDistributeListItemBinding binding;

        public ItemViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        }
    }
}
