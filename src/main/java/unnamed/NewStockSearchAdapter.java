/*
 * Feeds an expandable list of stock search results: one fixed group whose header shows a title
 * string, and one child row per stock in the result. When the result is null or empty, the list
 * still has one child, which shows a no-data layout in place of the stock row. setSearchResult
 * swaps the data and calls notifyDataSetChanged so the list redraws its rows. Row views are reused
 * through view tags that carry view holders, and each holder reads the night-skin state from
 * MarketTabConfig when it binds.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.databinding.NewstockDetailSearchChilderItemBinding;
import com.velverio.market.service.newstockService.response.ResponseNewStockSearchBean;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.databinding.NewstockGroupSearchItemBinding;

public class NewStockSearchAdapter extends BaseExpandableListAdapter {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Copied from MarketTabConfig.isNightSkin once at construction; the holders read the config
     * again when they bind.
     */
    public boolean isNightMode;
    public ResponseNewStockSearchBean searchResult;
    public String searchKey;

    public NewStockSearchAdapter(Context context, ResponseNewStockSearchBean results) {
        this.context = context;
        this.searchKey = this.searchKey;
        // The "layout_inflater" key is the value of Context.LAYOUT_INFLATER_SERVICE, so this
        // yields the system LayoutInflater.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.isNightMode = MarketTabConfig.isNightSkin;
        this.searchResult = results;
    }

    public void setSearchResult(ResponseNewStockSearchBean searchResult) {
        this.searchResult = searchResult;
        notifyDataSetChanged();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getGroupCount() {
        // There is always one group, so the groupPosition passed to the other methods is 0.
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A missing or empty result still counts one child, so the no-data row appears; for
        // example, 3 stocks give 3 children and none give 1.
        if (this.searchResult == null || this.searchResult.getData() == null || this.searchResult.getData().size() <= 0) {
            return 1;
        }
        return this.searchResult.getData().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (this.searchResult == null || this.searchResult.getData() == null || this.searchResult.getData().size() <= 0) {
            return null;
        }
        // With a single group, this returns the first stock in the result.
        return this.searchResult.getData().get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null for the placeholder child shown when there are no results.
        if (this.searchResult == null || this.searchResult.getData() == null || this.searchResult.getData().size() <= 0) {
            return null;
        }
        return this.searchResult.getData().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions; hasStableIds returns false, so the list does not rely on them
        // across data changes.
        return childPosition;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public class GroupViewHolder {
        public NewstockGroupSearchItemBinding binding;
        public View dividerView;
        public TextView titleView;

        public GroupViewHolder(View view) {
            this.binding = (NewstockGroupSearchItemBinding) DataBindingUtil.bind(view);
            this.binding.setIsNight(MarketTabConfig.isNightSkin);
        }
    }

    public class ChildViewHolder {
        public NewstockDetailSearchChilderItemBinding binding;
        public TextView codeView;
        public View divider;
        public RelativeLayout noDataLayout;
        public TextView nameView;
        public RelativeLayout dataLayout;

        public ChildViewHolder(View view) {
            this.binding = (NewstockDetailSearchChilderItemBinding) DataBindingUtil.bind(view);
            this.binding.setIsNight(MarketTabConfig.isNightSkin);
        }
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        View view;
        if (convertView == null) {
            view = this.inflater.inflate(R.layout.newstock_group_search_item, null);
            holder = new GroupViewHolder(view);
            // Child views are looked up once per inflated view and kept in the holder, which the
            // tag carries to later reuses.
            holder.titleView = (TextView) view.findViewById(R.id.newstock_group_item_text);
            holder.dividerView = view.findViewById(R.id.a_stock_divider1);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (GroupViewHolder) view.getTag();
        }
        // The title is set on every bind, whether the view is new or reused.
        holder.titleView.setText(R.string.xiang_guan_gu_piao);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder holder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.newstock_detail_search_childer_item, null);
            holder = new ChildViewHolder(convertView);
            holder.codeView = (TextView) convertView.findViewById(R.id.newstock_childer_code);
            holder.nameView = (TextView) convertView.findViewById(R.id.newstock_childer_name);
            holder.noDataLayout = (RelativeLayout) convertView.findViewById(R.id.rl_stock_nodata);
            holder.dataLayout = (RelativeLayout) convertView.findViewById(R.id.rl_stock);
            holder.divider = convertView.findViewById(R.id.viewz);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Uses the same empty test as getChildrenCount, so the single placeholder child at
        // position 0 lands here instead of indexing an empty list.
        if (this.searchResult == null || this.searchResult.getData() == null || this.searchResult.getData().size() == 0) {
            holder.dataLayout.setVisibility(View.GONE);
            holder.noDataLayout.setVisibility(View.VISIBLE);
        } else {
            holder.noDataLayout.setVisibility(View.GONE);
            holder.dataLayout.setVisibility(View.VISIBLE);
            ResponseNewStockSearchBean.Stock stock = this.searchResult.getData().get(childPosition);
            holder.codeView.setText(StockUtil.getStockCode(stock.getStockCode()));
            holder.nameView.setText(stock.getName());
            // Only the last row hides its divider: with 3 stocks, lastIndex is 2, so rows 0 and 1
            // show it and row 2 does not.
            int lastIndex = this.searchResult.getData().size() - 1;
            View divider = holder.divider;
            if (childPosition == lastIndex) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }
}
