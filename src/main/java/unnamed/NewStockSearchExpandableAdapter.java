/*
 * Feeds an ExpandableListView with new-stock search results; each group is a NewStockHomeInfo and
 * its children are entries of that group's stock list. A group's flag picks its title (0 to 3) and
 * how its rows render. For flags other than 3, each child row shows code, name, an optional
 * dark-pool icon and a divider. A flag-3 group may instead take its child count from searchResult
 * when it has no stock list. Night-skin state is read from the static MarketTabConfig.isNightSkin,
 * both when holders are created and while binding.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.databinding.NewstockDetailSearchChilderItemBinding;
import com.velverio.market.module.newstock.model.NewStockHomeInfo;
import com.velverio.market.service.newstockService.response.ResponseNewStockTable;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.databinding.NewstockGroupSearchItemBinding;

import java.util.ArrayList;
import java.util.List;

public class NewStockSearchExpandableAdapter extends BaseExpandableListAdapter {

    public Context context;
    public LayoutInflater inflater;
    // 基本数据元
    public List groups = new ArrayList();
    public String keyword;
    public boolean isNight;

    /**
     * Assigned from outside this class; read only by getChildrenCount, for flag-3 groups whose
     * stock list is null.
     */
    public ResponseNewStockTable searchResult;

    public NewStockSearchExpandableAdapter(Context context, List data) {
        this.context = context;
        this.keyword = this.keyword;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.isNight = MarketTabConfig.isNightSkin;
        setGroups(data);
    }


    /**
     * Stores the list by reference, with no copy and no change notification; a null list is not
     * accepted, since size() is called on it.
     */
    public void setGroups(List groups) {
        this.groups = groups;
        int count = groups.size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Reads from the group's own stock list, so it only works for groups whose getStocksList()
        // is non-null.
        NewStockHomeInfo homeInfo = (NewStockHomeInfo) groups.get(groupPosition);
        return homeInfo.getStocksList().get(childPosition);

    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View view, ViewGroup viewGroup) {
        ChildViewHolder childViewHolder;
        if (view == null) {
            // Creating the holder also binds the view with DataBindingUtil and stores the night
            // flag. A recycled view therefore keeps the skin value it had when first inflated.
            view = inflater.inflate(R.layout.newstock_detail_search_childer_item, null);
            childViewHolder = new ChildViewHolder(view);
            childViewHolder.codeView = (TextView) view.findViewById(R.id.newstock_childer_code);
            childViewHolder.nameView = (TextView) view.findViewById(R.id.newstock_childer_name);
            childViewHolder.noDataLayout = (RelativeLayout) view.findViewById(R.id.rl_stock_nodata);
            childViewHolder.stockLayout = (RelativeLayout) view.findViewById(R.id.rl_stock);
            childViewHolder.dividerView = view.findViewById(R.id.viewz);
            view.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) view.getTag();
        }

        // Flag-3 rows skip all binding below, so the inflated or recycled view is returned as it
        // is.
        int flag = ((NewStockHomeInfo) groups.get(groupPosition)).getFlag();
        if (flag != 3) {
            NewStockHomeInfo.DataBean child = ((NewStockHomeInfo) groups.get(groupPosition)).getStocksList().get(childPosition);
            // Both branches set the compound drawables, so a recycled code view never keeps the
            // icon from an earlier dark-pool row.
            if (child.isdarkpools()) {
                Drawable drawable = null;
                Resources resource = this.context.getResources();
                // The icon choice reads the live static night flag, not the isNight field captured
                // in the constructor.
                if (MarketTabConfig.isNightSkin)
                    drawable = resource.getDrawable(R.drawable.newstock_home_dark_black);
                else
                    drawable = resource.getDrawable(R.drawable.newstock_home_dark_white);
                // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
                // drawable's minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                childViewHolder.codeView.setCompoundDrawables(drawable, null, null, null);
            } else
                childViewHolder.codeView.setCompoundDrawables(null, null, null, null);
            String codeS = StockUtil.getStockCode(child.getCode());
            childViewHolder.codeView.setText(codeS);
            childViewHolder.nameView.setText(child.getName());
            // Index of the last child: with 4 stocks a is 3, so only child 3 hides its divider.
            // Every other row shows it, which also resets recycled rows.
            int a = ((NewStockHomeInfo) groups.get(groupPosition)).getStocksList().size() - 1;
            if (childPosition == a) {
                childViewHolder.dividerView.setVisibility(View.GONE);
            }else{
                childViewHolder.dividerView.setVisibility(View.VISIBLE);
            }

            // Forces the stock layout on and the no-data layout off, since the recycled view may
            // come from a different state.
            childViewHolder.noDataLayout.setVisibility(View.GONE);
            childViewHolder.stockLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A non-null stock list always decides the count, even for flag 3. Otherwise only flag 3
        // with a complete searchResult.data.list chain gives a count, and every other case gives
        // 0.
        if (((NewStockHomeInfo) groups.get(groupPosition)).getStocksList() != null) {

            return ((NewStockHomeInfo) groups.get(groupPosition)).getStocksList().size();
        } else if (((NewStockHomeInfo) groups.get(groupPosition)).getFlag() == 3 && searchResult != null && searchResult.data != null && searchResult.data.list != null) {
            return searchResult.data.list.size();
        } else
            return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean b, View view, ViewGroup viewGroup) {
        GroupViewHolder groupViewHolder;
        if (view == null) {

            view = inflater.inflate(R.layout.newstock_group_search_item, null);
            groupViewHolder = new GroupViewHolder(view);
            groupViewHolder.titleView = (TextView) view.findViewById(R.id.newstock_group_item_text);
            groupViewHolder.dividerView = view.findViewById(R.id.a_stock_divider1);
            view.setTag(groupViewHolder);
        } else {

            groupViewHolder = (GroupViewHolder) view.getTag();
        }


        int flag = ((NewStockHomeInfo) groups.get(groupPosition)).getFlag();
        // Flags outside 0 to 3 leave the title untouched; on a recycled view that is the previous
        // group's text.
        switch (flag) {
            case 0:
                groupViewHolder.titleView.setText(R.string.jin_ri_sheng_gou);
                break;
            case 1:
                groupViewHolder.titleView.setText(R.string.dai_shang_shi);
                break;
            case 2:
                groupViewHolder.titleView.setText(R.string.alreadt_listed);
                break;
            case 3:
                groupViewHolder.titleView.setText(R.string.zui_xin_di_biao);
                break;
        }

        return view;
    }

    @Override
    public boolean hasStableIds() {
        // False because ids are just positions, which change whenever groups is replaced.
        return false;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    public class ChildViewHolder {

        public NewstockDetailSearchChilderItemBinding binding;
        public TextView codeView;
        public TextView nameView;
        public RelativeLayout noDataLayout;
        public RelativeLayout stockLayout;
        public View dividerView;

        public ChildViewHolder(View view) {
            // Binds the already-inflated row and pushes the night flag once, at creation time.
            binding = DataBindingUtil.bind(view);
            binding.setIsNight(MarketTabConfig.isNightSkin);
        }
    }

    public class GroupViewHolder {

        public NewstockGroupSearchItemBinding binding;
        public TextView titleView;
        public View dividerView;

        public GroupViewHolder(View view) {
            binding = DataBindingUtil.bind(view);
            binding.setIsNight(MarketTabConfig.isNightSkin);
        }
    }
}
