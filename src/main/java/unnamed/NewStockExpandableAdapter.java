/*
 * Shows new-stock data as an expandable list: each group is a NewStockAIssueInfo whose getDataList
 * supplies child rows with a name and a value. The list is held raw, so every lookup casts the
 * element, and an element of the wrong type fails with ClassCastException. Group and child rows
 * are inflated once and then reused through a holder stored in the view's tag. Each holder sets
 * the night-skin flag on its data binding when it is created.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.velverio.market.databinding.NewstockMainChilderBinding;
import com.velverio.market.module.newstock.model.NewStockAIssueInfo;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.databinding.NewstockHkGroupItemBinding;

import java.util.ArrayList;
import java.util.List;

public class NewStockExpandableAdapter extends BaseExpandableListAdapter {
    public Context context;
    public List groups;

    public NewStockExpandableAdapter(Context context, List groups) {
        this.context = context;
        // A null list becomes an empty one, so getGroupCount returns 0 instead of failing. The
        // null check there matters only if the public field is later set to null.
        if (groups == null){
            groups = new ArrayList<NewStockAIssueInfo>();
        }

        this.groups = groups;
    }
    @Override
    public Object getChild(int groupPosition, int childPosition) {

        return ((NewStockAIssueInfo)groups.get(groupPosition)).getDataList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        if (null == convertView){
            convertView = LayoutInflater.from(context).inflate(R.layout.newstock_main_childer, null);
            // The holder binds the inflated view before its text views are looked up. The tag set
            // below lets a recycled view return the same holder.
            holder = new ChildViewHolder(convertView);
            holder.nameText = (TextView) convertView.findViewById(R.id.newstock_main_childer_text);
            holder.valueText = (TextView) convertView.findViewById(R.id.newstock_main_childer_text2);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        holder.nameText.setText(((NewStockAIssueInfo)groups.get(groupPosition)).getDataList().get(childPosition).getName());
        holder.valueText.setText(((NewStockAIssueInfo)groups.get(groupPosition)).getDataList().get(childPosition).getValue());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return ((NewStockAIssueInfo)groups.get(groupPosition)).getDataList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        if (null == groups){
            return 0;
        }
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        if (null == convertView){
            convertView = LayoutInflater.from(context).inflate(R.layout.newstock_hk_group_item, null);
            holder = new GroupViewHolder(convertView);
            holder.titleText = (TextView) convertView.findViewById(R.id.newstock_group_item_text);
            holder.moreButton = (ImageButton) convertView.findViewById(R.id.newstock_group_item_more);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.newstock_group_item_imageview);
            // The more button is hidden only when the row is created, while the arrow is hidden
            // again on every bind.
            holder.moreButton.setVisibility(View.GONE);
            holder.arrowView.setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.arrowView.setVisibility(View.GONE);
        // Flag 0 uses the fa_xing_zi_liao string and flag 1 uses news_company_survey. Any other
        // flag sets no text, so a reused row keeps the title of the group it showed before.
        if (((NewStockAIssueInfo)groups.get(groupPosition)).getFlag() == 0){
             holder.titleText.setText(context.getString(R.string.fa_xing_zi_liao));
        } else if (((NewStockAIssueInfo)groups.get(groupPosition)).getFlag() == 1){
            holder.titleText.setText(context.getResources().getString(R.string.news_company_survey));
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    public class ChildViewHolder{
        public TextView nameText;
        public TextView valueText;
        public NewstockMainChilderBinding binding;
        public ChildViewHolder(View root) {
            binding = DataBindingUtil.bind(root);
            // The skin flag is read only once, here, so a reused row keeps the skin it had when it
            // was inflated.
            binding.setIsNight(MarketTabConfig.isNightSkin);
        }
    }

    public class GroupViewHolder{
        public TextView titleText;
        public ImageButton moreButton;
        public ImageView arrowView;
        public NewstockHkGroupItemBinding binding;

        public GroupViewHolder(View root) {
            binding = DataBindingUtil.bind(root);
            binding.setIsNight(MarketTabConfig.isNightSkin);
        }
    }
}
