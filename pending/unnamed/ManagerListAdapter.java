/*
 * Feeds an expandable list of managers. Each element of the supplied list is cast to a
 * ManagerinfoBean and becomes a group row showing its name and post. Each group has exactly one
 * child row, which shows the resume of the matching entry in that bean's manager list. Group and
 * child views are inflated once, bound through data binding into holders kept as view tags, and
 * refilled whenever a view is reused. Whether a group shows its expanded or collapsed layout
 * follows the bean's touch flag rather than the list's own expansion state, so toggling means
 * changing that flag and redrawing.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.databinding.DataBindingUtil;

import com.velverio.market.service.newstockService.response.ResponseNewStockDetailsBrief;
import com.velverio.market.service.newstockService.response.ResponseNewStockDetailsManager;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.databinding.NewstockDetailsBriefAdminAdminItemBinding;
import com.ixnelia.module_newstock.databinding.NewstockDetailsBriefAdminChilerItemBinding;

import java.util.ArrayList;
import java.util.List;

public class ManagerListAdapter extends BaseExpandableListAdapter {
    /**
     * Raw list whose elements must all be ManagerinfoBean instances; every getter casts by
     * position without a type check, so any other element throws ClassCastException when its row
     * is drawn.
     */
    public List items = new ArrayList();
    public Context context;
    public LayoutInflater inflater;

    public ManagerListAdapter(Context context, List items) {
        this.context = context;
        // The inflater comes from the context given here; a later updateData with a different
        // context replaces the context field but keeps this inflater.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        updateData(context, items);
    }


    /**
     * Stores the caller's list reference itself and notifies no observers, so rows only redraw
     * after notifyDataSetChanged is called.
     */
    public void updateData(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Expects the bean's manager list to be non-null and to hold an entry at childPosition;
        // since getChildrenCount is fixed at 1, that means index 0.
        return ((ResponseNewStockDetailsBrief.DataBean.ManagerinfoBean) items.get(groupPosition)).getResponseNewStockDetailsManager().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so they shift when the list changes; hasStableIds returns false
        // to match.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            // Inflated with a null parent, so the root's layout attributes get no parent-derived
            // parameters here; the holder is made once and kept in the view tag for reuse.
            convertView = inflater.inflate(R.layout.newstock_details_brief_admin_chiler_item, null);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // The text is set only when the manager list has an entry for this row. Otherwise it is
        // cleared, so a recycled view does not keep the resume of whatever row it showed before.
        if (((ResponseNewStockDetailsBrief.DataBean.ManagerinfoBean) items.get(groupPosition)).getResponseNewStockDetailsManager() != null && ((ResponseNewStockDetailsBrief.DataBean.ManagerinfoBean) items.get(groupPosition)).getResponseNewStockDetailsManager().size() > childPosition) {
            childViewHolder.binding.resumeText.setText(((ResponseNewStockDetailsManager) ((ResponseNewStockDetailsBrief.DataBean.ManagerinfoBean) items.get(groupPosition)).getResponseNewStockDetailsManager().get(childPosition)).getData().getResume());
        } else {
            childViewHolder.binding.resumeText.setText("");
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child, so childPosition is 0 and only the first entry of
        // each manager list is ever shown.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.newstock_details_brief_admin_admin_item, null);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // Every field is rewritten on each call because convertView may be a recycled row that
        // still shows another manager.
        groupViewHolder.binding.nameText.setText(((ResponseNewStockDetailsBrief.DataBean.ManagerinfoBean) items.get(groupPosition)).getManagername());
        String post = ((ResponseNewStockDetailsBrief.DataBean.ManagerinfoBean) items.get(groupPosition)).getPost();
        // A null or empty post clears the text and resets the size to 14dp. Posts longer than 10
        // characters drop from 14dp to 12dp, so an 11-character post renders at 12dp.
        if (post != null && post.length() != 0) {
            if (post.length() > 10) {
                groupViewHolder.binding.postText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
            } else {
                groupViewHolder.binding.postText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
            }
            groupViewHolder.binding.postText.setText(((ResponseNewStockDetailsBrief.DataBean.ManagerinfoBean) items.get(groupPosition)).getPost());
        } else {
            groupViewHolder.binding.postText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
            groupViewHolder.binding.postText.setText("");
        }
        // The bean's touch flag, not isExpanded, decides which of the two layouts is visible and
        // which arrow is shown; true shows expandedView with the up arrow.
        boolean isTouch = ((ResponseNewStockDetailsBrief.DataBean.ManagerinfoBean) items.get(groupPosition)).isTouch();
        if (isTouch) {
            groupViewHolder.binding.expandedView.setVisibility(View.VISIBLE);
            groupViewHolder.binding.arrowView.setBackgroundResource(R.drawable.new_stock_up_arrow);
            groupViewHolder.binding.collapsedView.setVisibility(View.GONE);
        } else {
            groupViewHolder.binding.expandedView.setVisibility(View.GONE);
            groupViewHolder.binding.collapsedView.setVisibility(View.VISIBLE);
            groupViewHolder.binding.arrowView.setBackgroundResource(R.drawable.new_stock_down_arrow);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child click listeners receive taps on the resume rows.
        return true;
    }

    public class ChildViewHolder {
        public NewstockDetailsBriefAdminChilerItemBinding binding;

        public ChildViewHolder(View root) {
            // bind attaches a binding to an already inflated root; the night flag is read only
            // here, so a recycled row keeps the skin it was created with until a new holder is
            // made.
            this.binding = DataBindingUtil.bind(root);
            binding.setIsNight(MarketTabConfig.isNightSkin);
        }
    }

    public class GroupViewHolder {
        public NewstockDetailsBriefAdminAdminItemBinding binding;

        public GroupViewHolder(View root) {
            // Same pattern as ChildViewHolder, applied to the group row layout.
            this.binding = DataBindingUtil.bind(root);
            binding.setIsNight(MarketTabConfig.isNightSkin);
        }

    }

}
