/*
 * Expandable-list adapter that shows each item as a group row (manager name, post and an arrow)
 * with exactly one child row holding its Resume text. Items are cast to
 * ResponseNewStockUSAAdminList.DataBean when they are bound. getGroupView shows or hides
 * binding.expandedView and swaps the arrow drawable based on each bean's isTouch flag. Both view
 * holders apply the night-skin flag once, when the view is inflated. setData swaps in a new list
 * reference and refreshes the list.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.databinding.NewstockDetailsBriefAdminAdminItemBinding;
import com.ixnelia.module_newstock.databinding.NewstockDetailsBriefAdminChilerItemBinding;
import com.ixnelia.module_newstock.response.ResponseNewStockUSAAdminList;

import java.util.ArrayList;
import java.util.List;

public class NewStockAdminAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;
    protected Context context;

    /**
     * Holds the list passed to the constructor or setData as is; it must not be null, since
     * getGroupCount calls size on it.
     */
    private List items = new ArrayList();

    /**
     * The inflater is set before setData so the notification it sends can already build views.
     */
    public NewStockAdminAdapter(Context context, List newsdata) {
        super();
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setData(context, newsdata);
    }

    /**
     * Binding and the synopsis view are cached on the inflated child view through its tag.
     */
    public class ChildViewHolder {
        private TextView synopsisView;
        public NewstockDetailsBriefAdminChilerItemBinding binding;

        public ChildViewHolder(View view) {
            // The night flag is read only here, so later skin changes reach only views inflated
            // after them.
            binding = DataBindingUtil.bind(view);
            binding.setIsNight(MarketTabConfig.isNightSkin);
        }
    }

    ;

    public class GroupViewHolder {
        private TextView nameView;
        private TextView postView;
        private ImageView arrowView;
        public NewstockDetailsBriefAdminAdminItemBinding binding;

        public GroupViewHolder(View view) {
            binding = DataBindingUtil.bind(view);
            binding.setIsNight(MarketTabConfig.isNightSkin);
        }
    }

    ;


    /**
     * Every group has one child whose data is the group's item itself, so childPosition is not
     * used.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return items.get(groupPosition);
    }

    /**
     * Ids are positions, which matches hasStableIds returning false.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder holder;

        // A recycled view reuses its holder from the tag, so findViewById runs only on inflation.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.newstock_details_brief_admin_chiler_item, null);
            holder = new ChildViewHolder(convertView);
            holder.synopsisView = (TextView) convertView.findViewById(R.id.admin_childer_item_synopsis); // 董事简介

            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // For a null entry, the resume text is cleared.
        holder.synopsisView.setText("");
        // Only the Resume field of the bean is shown in the child row.
        if (items.get(groupPosition) != null) {
            holder.synopsisView.setText(((ResponseNewStockUSAAdminList.DataBean) items.get(groupPosition)).Resume);
        }
        return convertView;
    }

    /**
     * Always 1, so each group has a single child row.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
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
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        GroupViewHolder holder;

        // The three views are looked up once on inflation and reused through the holder's tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.newstock_details_brief_admin_admin_item, null);
            holder = new GroupViewHolder(convertView);
            holder.nameView = (TextView) convertView.findViewById(R.id.admin_item_name);
            holder.postView = (TextView) convertView.findViewById(R.id.admin_item_text);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.image_vieww);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // The name is set on every bind, so recycled rows always show the current item's name.
        holder.nameView.setText(((ResponseNewStockUSAAdminList.DataBean) items.get(groupPosition)).managername);
        // When post is null or empty, postView keeps the text and size it last had, so a recycled
        // view shows what it showed before.
        if (((ResponseNewStockUSAAdminList.DataBean) items.get(groupPosition)).post != null
                && ((ResponseNewStockUSAAdminList.DataBean) items.get(groupPosition)).post.length() != 0) {
            // A post of 11 or more characters uses 12dip, and one of up to 10 uses 14dip.
            if (((ResponseNewStockUSAAdminList.DataBean) items.get(groupPosition)).post.length() > 10) {
                holder.postView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            } else {
                holder.postView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }
            holder.postView.setText(((ResponseNewStockUSAAdminList.DataBean) items.get(groupPosition)).post);

        }


        // true is open, else close
        boolean isTouch = ((ResponseNewStockUSAAdminList.DataBean) items.get(groupPosition)).isTouch;
        // This uses expandedView inside the group layout and the arrow drawable; it does not call
        // the list's own expand or collapse.
        if (isTouch) {
            holder.binding.expandedView.setVisibility(View.VISIBLE);
            holder.arrowView.setBackgroundResource(R.drawable.new_stock_up_arrow);
        } else {
            holder.binding.expandedView.setVisibility(View.GONE);
            holder.arrowView.setBackgroundResource(R.drawable.new_stock_down_arrow);
        }
        return convertView;
    }

    /**
     * Ids are positions, so they change whenever the list changes.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * The context passed here replaces the one given to the constructor.
     */
    public void setData(Context context, List items) {
        this.context = context;
        this.items = items;

        notifyDataSetChanged();
    }


}
