/*
 * Backs an expandable list of managers in which each group row shows one item's name, post and an
 * arrow, and its single child row shows that same item's resume. Group and child rows read the
 * same list element and cast it to ManagerinfoBean, so every element must be of that type. Views
 * are recycled through holders stored as the view tag. Each holder binds its layout and copies the
 * night-skin flag once, when the row is first inflated. updateData swaps in a new list and
 * replaces null with an empty one.
 */
package unnamed;

import com.ixnelia.module_newstock.R;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.velverio.market.service.newstockService.response.ResponseNewStockDetailsBrief;
import com.ixnelia.module_newstock.databinding.NewstockDetailsBriefAdminAdminItemBinding;
import com.ixnelia.module_newstock.databinding.NewstockDetailsBriefAdminChilerItemBinding;

import java.util.ArrayList;
import java.util.List;

public class ExpandableAdminAdapter extends BaseExpandableListAdapter {
    public LayoutInflater inflater;
    /**
     * Raw list of manager beans; never null after construction, because updateData swaps null for
     * an empty list.
     */
    public List data = new ArrayList();
    public Context context;
    /**
     * Gets the inflater before updateData runs, because getGroupView and getChildView inflate rows
     * through it.
     */
    public ExpandableAdminAdapter(Context context ,List data){
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        updateData(context, data);
    }
    @Override
    public int getGroupCount() {

        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // Each manager has exactly one child, the resume row, so childPosition is always 0.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {

        return data.get(groupPosition);
    }

    @Override
    public ResponseNewStockDetailsBrief.DataBean.ManagerinfoBean getChild(int groupPosition, int childPosition) {
        // The child is the group's own element and childPosition is ignored; an element that is
        // not a ManagerinfoBean throws ClassCastException here.
        return (ResponseNewStockDetailsBrief.DataBean.ManagerinfoBean) data.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {

        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {

        // Only 0 arrives here, given one child per group; hasStableIds returning false tells the
        // list not to rely on these ids across data changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {

        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
                // A null convertView means there is no recycled row, so the code inflates one,
                // builds the holder and caches the three views; otherwise it reuses the holder
                // from the tag.
                if (convertView == null) {
                    convertView = inflater.inflate(
                            R.layout.newstock_details_brief_admin_admin_item, null);
                    // The holder constructor binds the layout and sets its night flag, so a
                    // recycled row keeps the skin it was inflated with.
                    holder = new GroupViewHolder(convertView);

                    holder.nameView = convertView.findViewById(R.id.admin_item_name);

                    holder.postView = convertView.findViewById(R.id.admin_item_text);

                    holder.arrowView = convertView.findViewById(R.id.image_vieww);

                    convertView.setTag(holder);
                } else {

                    holder = (GroupViewHolder) convertView.getTag();
                }

                holder.nameView.setText(((ResponseNewStockDetailsBrief.DataBean.ManagerinfoBean) data.get(groupPosition)).getManagername());

                // For example, a post of 11 or more characters gets 12dip, while exactly 10
                // characters or a null post gets 14dip. The size is set on every bind because a
                // recycled row may still carry the other size.
                String posttext = ((ResponseNewStockDetailsBrief.DataBean.ManagerinfoBean) data.get(groupPosition)).getPost();
                // 职位文字较长时缩小字号
                if(posttext != null && posttext.length() >10) {
                    holder.postView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
                }
                else {
                    holder.postView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
                }
                // A null post shows as empty text instead of leaving the previous row's value in
                // place.
                holder.postView.setText(posttext == null ? "" : posttext);

                // isTouch picks the up arrow when true and the down arrow otherwise, on every
                // bind, so a recycled row never keeps a stale arrow.
                if(((ResponseNewStockDetailsBrief.DataBean.ManagerinfoBean) data.get(groupPosition)).isTouch()) {
                    holder.binding.imageVieww.setVisibility(View.VISIBLE);
                    holder.arrowView.setBackgroundResource(R.drawable.new_stock_up_arrow);

                }else {
                    holder.binding.imageVieww.setVisibility(View.VISIBLE);
                    holder.arrowView.setBackgroundResource(R.drawable.new_stock_down_arrow);
                }



        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.newstock_details_brief_admin_chiler_item, null);
                holder = new ChildViewHolder(convertView);
                holder.synopsisView = convertView.findViewById(R.id.admin_childer_item_synopsis);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        //绑定数据
        ResponseNewStockDetailsBrief.DataBean.ManagerinfoBean managerinfoBean = getChild(groupPosition,childPosition);
        // Defaults to empty text, so a null bean or a null resume clears whatever the recycled row
        // showed before.
        String text = "";
        if (managerinfoBean != null) {
            if(managerinfoBean.getResume() != null) {
                text = managerinfoBean.getResume();
            }
        }
        holder.synopsisView.setText(text);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        // Child rows accept selection and clicks.
        return true;
    }

    /**
     * Replaces only the list reference and the context; nothing here notifies the list's
     * observers.
     */
    public void updateData(Context context,List data){
        this.context = context;
        this.data = data == null ? new ArrayList() : data;
    }
    /**
     * Holds the group row's binding plus its name, post and arrow views, which getGroupView fills
     * in.
     */
    public class GroupViewHolder {

        public NewstockDetailsBriefAdminAdminItemBinding binding;
        public TextView nameView;
        public TextView postView;

        public ImageView arrowView;


        public GroupViewHolder(View view) {
            // Attaches the binding to the view that is already inflated; the night flag is read
            // only at this moment.
            binding = DataBindingUtil.bind(view);

            binding.setIsNight(MarketTabConfig.isNightSkin);
        }
    }
    /**
     * Holds the child row's binding and its resume text view, which getChildView fills in.
     */
    public class ChildViewHolder {
        public NewstockDetailsBriefAdminChilerItemBinding binding;
        public TextView synopsisView;

        public ChildViewHolder(View view) {
            binding = DataBindingUtil.bind(view);
            binding.setIsNight(MarketTabConfig.isNightSkin);
        }
    }
}
