/*
 * Shows trade-type groups as a flat, expandable list. Each group is a parent row, followed by its
 * child rows when that group is expanded. The expanded list runs parallel to groups, and setData
 * resets every entry to true. resolvePosition turns a flat adapter position into a group index and
 * a child index, and both getItemViewType and onBindViewHolder rely on it. Clicks are passed to
 * the listener with the action "TradeTypeDesc" or "TradeType", and the child whose value equals
 * selectedValue shows a check icon.
 */
package com.fennoto.module.tradeorder.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradecomm.bean.local.PopWindowsBean;
import com.fennoto.module.tradecomm.databinding.TradeorderTradetypePopviewChildItemBinding;
import com.fennoto.module.tradecomm.databinding.TradeorderTradetypePopviewParentItemBinding;
import com.fennoto.module.tradeorder.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemActionClickListener;
import unnamed.ThemeManager;
import unnamed.TradeOrderConfig;
import unnamed.TradeTypeGroup;

/**
 *
 * 选择交易类型界面
 *
 * */
public class TradeTypeSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    // 当前选中的值
    public String selectedValue;

    // 需要显示的数组，外面给传递出来填充
    public List<TradeTypeGroup> groups;

    // 默认展开，对应的状态列表
    public List<Boolean> expanded;

    /**
     * Receives every click. Both click handlers call it without a null check, so it has to be set
     * before rows can be clicked.
     */
    public ItemActionClickListener itemClickListener;

    public Context context;


    public TradeTypeSelectAdapter(Context context) {
        this.context = context;
    }


    /**
     * Result of resolving a flat position: the group index, the child index (-1 for a group row),
     * and a type of 0 for a parent or 1 for a child.
     */
    public static class ItemPosition2 {

        public int groupIndex;
        public int childIndex = -1; // -1表示item是group
        public int type;  // 0 是父类 1是子类。相应于getItemViewTyp

        public int getGroupIndex() {
            return groupIndex;
        }

        public int getChildIndex() {
            return childIndex;
        }


        public int getType() {
            return type;
        }

        public void setGroupIndex(int groupIndex) {
            this.groupIndex = groupIndex;
        }

        public void setChildIndex(int childIndex) {
            this.childIndex = childIndex;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Walks the groups, with p as the flat position of group g's header. Example: two expanded
     * groups with 2 and 3 children put the headers at 0 and 3. For position 2, p jumps from 0 to
     * 3, which is past the position, so the row is child 2-(3-2)=1 of group 0. For position 4, p
     * reaches 7 and the loop runs out, so the row is child 4-(7-3)=0 of group 1.
     */
    public final ItemPosition2 resolvePosition(int adapterPosition) {
        ItemPosition2 item = new ItemPosition2();
        int g = 0;
        int p = 0;
        while (g < expanded.size()) {
            if (p == adapterPosition) { // group item
                item.setType(0);
                item.setGroupIndex(g);
                break;
            }
            if (p <= adapterPosition) {
                p++;// group
                if (expanded.get(g)) {
                    p += groups.get(g).getChildren().size();
                }
                g++;
                continue;
            }
            // child item
            item.setType(1);
            item.setGroupIndex(g - 1);
            // p minus the previous group's child count is the flat position of that group's first
            // child. This position only falls between headers when that group is expanded.
            item.setChildIndex(adapterPosition - (p - groups.get(g - 1).getChildren().size()));
            break;
        }
        // last group child
        if (g >= expanded.size()) {
            item.setType(1);
            int lastGroupIndex = g - 1;
            item.setGroupIndex(lastGroupIndex);
            int childIndex = adapterPosition
                    - (p - groups.get(lastGroupIndex).getChildren()
                    .size());
            item.setChildIndex(childIndex);
        }
        return item;
    }

    /**
     * Creates one flag per group, all expanded. It must be rebuilt whenever groups changes,
     * because the counting code indexes expanded and groups together.
     */
    public final void initExpanded() {
        expanded = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            expanded.add(true);
        }
    }

    /**
     * selectedValue is compared with each child's value to decide which row shows the check.
     */
    public void setData(String selectedValue, List<TradeTypeGroup> data) {
        this.groups = data;
        this.selectedValue = selectedValue;
        initExpanded();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemActionClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Counts one row per group plus that group's children when it is expanded. For example,
        // expanded groups with 2 and 3 children give 2+2+3=7.
        if (expanded.size() == 0) {
            return 0;
        }
        int size = 0;
        for (int i = 0; i < groups.size(); i++) {
            size += 1;
            if (expanded.get(i)) {
                size += groups.get(i).getChildren().size();
            }
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // Gives 0 for headers and 1 for children, the two cases that onCreateViewHolder handles.
        return resolvePosition(position).getType();
    }


    /**
     * 类型父ViewHolder
     */
    public static class ParentViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, descView;

        public ParentViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.parentTitle);
            descView = (TextView) itemView.findViewById(R.id.TypeShuoMing);
        }
    }

    /**
     * 类型子类ViewHolder，表格形式
     */
    public static class SubItemViewHolder extends RecyclerView.ViewHolder {

        public TextView numberView, codeView, nameView;
        public ImageView iconView;

        public View childItemView; //点击事件需要

        public SubItemViewHolder(View itemView) {
            super(itemView);
            childItemView = itemView.findViewById(R.id.childItemView);
            numberView = (TextView) itemView.findViewById(R.id.NoNumber);
            codeView = (TextView) itemView.findViewById(R.id.TradeTypeCode);
            nameView = (TextView) itemView.findViewById(R.id.TradeTypeName);
            iconView = (ImageView) itemView.findViewById(R.id.ivSeletType);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each bind resolves the position again by walking the groups from the start.
        final ItemPosition2 pos = resolvePosition(position);
        final TradeTypeGroup group = groups.get(pos.getGroupIndex());

        switch (pos.getType()) {
            case 0://父类群组
                ParentViewHolder baseholder = (ParentViewHolder) holder;
                baseholder.titleView.setText(group.getTitle());
                // The description shows only on the first header. The config checks below can then
                // remove its drawables, or hide it on every header.
                if (position == 0) {
                    baseholder.descView.setVisibility(View.VISIBLE);
                } else {
                    baseholder.descView.setVisibility(View.GONE);
                }
                // 是否启用限价
                if (!TradeOrderConfig.getDefaultInstance().enableLimitOrder) {
                    baseholder.descView.setCompoundDrawables(null, null, null, null);
                }

                if (!TradeOrderConfig.getDefaultInstance().enableMarketOrder) {
                    baseholder.descView.setVisibility(View.GONE);
                }

                // The listener captures the position at bind time and passes no bean for the
                // description action.
                baseholder.descView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemAction(v, position, "TradeTypeDesc", null);
                    }
                });
                break;
            case 1://子类群组
            {
                final SubItemViewHolder childholder = (SubItemViewHolder) holder;

                final PopWindowsBean popitem = (PopWindowsBean) group.getChildren().get(
                        pos.getChildIndex());

                // 序号
                String nO = String.valueOf(pos.getChildIndex() + 1);
                childholder.numberView.setText(nO);
                // The value is read as a String so it can be compared with selectedValue.
                String value = (String) popitem.value;

                childholder.nameView.setText(popitem.name);

                // 挂单文本颜色动态切换
                if (popitem.textColor != 0){
                    // textColor holds a colour resource id resolved through the context. Zero
                    // means no colour, and the theme's primary text colour is used instead, which
                    // also resets the colour of a recycled holder.
                    childholder.nameView.setTextColor(ContextCompat.getColor(context, popitem.textColor));
                } else {
                    ThemeManager.getInstance().applyPrimaryText(childholder.nameView);
                }

                // 当前选中，打钩
                if (TextUtils.equals(selectedValue, value)) {
                    childholder.iconView.setVisibility(View.VISIBLE);
                } else {
                    childholder.iconView.setVisibility(View.GONE);
                }
                // A click passes the bean to the listener with the action "TradeType". The adapter
                // does not change selectedValue itself, so the check moves only after the caller
                // calls setData again.
                childholder.childItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemAction(v, position, "TradeType", popitem);
                    }
                });

            }
            break;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder stays null for any viewType other than 0 or 1. getItemViewType only ever
        // returns those two.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {

            case 0: {// 生成父类type
                TradeorderTradetypePopviewParentItemBinding parentItemBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.tradeorder_tradetype_popview_parent_item, parent, false);
                View view = parentItemBinding.getRoot();
                // isNight is bound once when the row is inflated, so rows created before a theme
                // switch keep the old value until they are created again.
                parentItemBinding.setIsNight(ThemeManager.isNightMode());

                holder = new ParentViewHolder(view);
            }
            break;
            case 1://生成子类type
                TradeorderTradetypePopviewChildItemBinding childItemBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.tradeorder_tradetype_popview_child_item, parent, false);
                View view = childItemBinding.getRoot();
                childItemBinding.setIsNight(ThemeManager.isNightMode());

                holder = new SubItemViewHolder(view);
                break;
        }
        return holder;
    }
}
