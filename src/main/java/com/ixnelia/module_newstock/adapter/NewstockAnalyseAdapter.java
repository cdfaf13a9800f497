/*
 * Fills a grid of square status cells, one per NewStockAnalyseBean.Data, each showing a rise, flat
 * or fall icon and label taken from the item's gray-market change or, when displayType is 1, its
 * first-day change. The constructors work out how many cells fit across the screen at three cell
 * widths. getItemCount pads the item count up to a full grid of those cells, so blank cells fill
 * the tail. When paging is on, binding shrinks the cells as the list grows past the thresholds. A
 * tap moves the single choose flag to that item, reports the position and current column count to
 * the listener, and rebinds every cell to redraw the dashed selection frames.
 */
package com.ixnelia.module_newstock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.view.ImaginaryLine;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.databinding.NewstockAnalyseRecyclerviewItemBinding;
import com.ixnelia.module_newstock.response.NewStockAnalyseBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.MarketTabConfig;

public class NewstockAnalyseAdapter extends RecyclerView.Adapter<NewstockAnalyseAdapter.ViewHolder> {
    public Context context;
    public List<NewStockAnalyseBean.Data> items;//集合数据

    /**
     * Recomputed on every getItemCount call as largeColumns * 5, so the value set here is
     * overwritten before it is used.
     */
    public int minItemCount = 0;
    public int displayType;//1=首日表现，其他=暗盘表现
    public int dataMode = 1;
    /**
     * May be null; the click handler checks it before calling, but still updates the choose flags
     * and rebinds.
     */
    public OnItemSelectedListener listener;

    /*单页显示数：*/
    public int columnCount = 0;
    //小阈值:
    public int smallThreshold = 0;
    //中阈值:
    public int mediumThreshold = 0;
    //大阈值:
    public int largeThreshold = 0;
    /**
     * Cells per row for 44.5dp, 28dp and 18dp cells respectively; onSelectionChanged receives one
     * of these.
     */
    public int largeColumns = 0;
    public int mediumColumns = 0;
    public int smallColumns = 0;
    /**
     * Only the four-argument constructor clears this; when false, binding never shrinks cells and
     * getItemCount pads to rows of five instead of using the three thresholds.
     */
    public boolean pagingEnabled = true;


    public NewstockAnalyseAdapter(Context context, int displayType, int dataMode, List<NewStockAnalyseBean.Data> beanList, OnItemSelectedListener listener) {
        this.context = context;
        this.listener = listener;
        // A null list becomes an empty one, so later size() calls need no null guard.
        this.items = beanList == null ? new ArrayList<NewStockAnalyseBean.Data>() : beanList;
        this.displayType = displayType;
        this.dataMode = dataMode;

        /*计算各尺寸的阈值：大=5行、中=8行、小=12行*/
        int windowsWidth = DensityUtil.getWindowsWidth(context);
        // Cells per row at 44.5dp: the usable width (window minus 13dp on each side) is divided by
        // the cell size and rounded up when any remainder is left. For a usable width of 1000 px
        // and a 134 px cell, 1000 / 134 = 7 remainder 62, so columnCount is 8 and smallThreshold
        // is 40.
        columnCount = (windowsWidth - DensityUtil.dip2px(context, 13) * 2) / DensityUtil.dip2px(context, 44.5f);
        if ((windowsWidth - DensityUtil.dip2px(context, 13) * 2) % DensityUtil.dip2px(context, 44.5f) > 0)
            columnCount = columnCount + 1;
        smallThreshold = columnCount * 5;
        largeColumns = columnCount;


        // Same rounding for 28dp cells; 1000 px over 84 px cells is 11 remainder 76, giving 12
        // columns and a mediumThreshold of 96.
        columnCount = (windowsWidth - DensityUtil.dip2px(context, 13) * 2) / DensityUtil.dip2px(context, 28);
        if ((windowsWidth - DensityUtil.dip2px(context, 13) * 2) % DensityUtil.dip2px(context, 28) > 0)
            columnCount = columnCount + 1;
        mediumThreshold = columnCount * 8;
        mediumColumns = columnCount;

        // Same for 18dp cells; 1000 px over 54 px is 18 remainder 28, so 19 columns and a
        // largeThreshold of 228. columnCount is left holding this last value.
        columnCount = (windowsWidth - DensityUtil.dip2px(context, 13) * 2) / DensityUtil.dip2px(context, 18);
        if ((windowsWidth - DensityUtil.dip2px(context, 13) * 2) % DensityUtil.dip2px(context, 18) > 0)
            columnCount = columnCount + 1;
        largeThreshold = columnCount * 12;
        smallColumns = columnCount;
    }

    /*不分页的极简样式*/
    public NewstockAnalyseAdapter(Context context, int displayType, List<NewStockAnalyseBean.Data> beanList, OnItemSelectedListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = beanList == null ? new ArrayList<NewStockAnalyseBean.Data>() : beanList;
        this.displayType = displayType;
        // dataMode keeps its default of 1 on this path. Only largeColumns is read here, by
        // getItemCount and the click handler; every branch that reads the thresholds also requires
        // pagingEnabled.
        pagingEnabled = false;
        int windowsWidth = DensityUtil.getWindowsWidth(context);
        columnCount = (windowsWidth - DensityUtil.dip2px(context, 13) * 2) / DensityUtil.dip2px(context, 44.5f);
        if ((windowsWidth - DensityUtil.dip2px(context, 13) * 2) % DensityUtil.dip2px(context, 44.5f) > 0)
            columnCount = columnCount + 1;
        smallThreshold = columnCount * 5;
        largeColumns = columnCount;


        columnCount = (windowsWidth - DensityUtil.dip2px(context, 13) * 2) / DensityUtil.dip2px(context, 28);
        if ((windowsWidth - DensityUtil.dip2px(context, 13) * 2) % DensityUtil.dip2px(context, 28) > 0)
            columnCount = columnCount + 1;
        mediumThreshold = columnCount * 8;
        mediumColumns = columnCount;

        columnCount = (windowsWidth - DensityUtil.dip2px(context, 13) * 2) / DensityUtil.dip2px(context, 18);
        if ((windowsWidth - DensityUtil.dip2px(context, 13) * 2) % DensityUtil.dip2px(context, 18) > 0)
            columnCount = columnCount + 1;
        largeThreshold = columnCount * 12;
        smallColumns = columnCount;
    }


    @NonNull
    @Override
    public NewstockAnalyseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.newstock_analyse_recyclerview_item, parent, false);
        return new NewstockAnalyseAdapter.ViewHolder(v);
    }

    @Override
    public void onViewRecycled(@NonNull NewstockAnalyseAdapter.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Delegates to the default, which ignores payloads and does a full bind.
     */
    @Override
    public void onBindViewHolder(@NonNull final NewstockAnalyseAdapter.ViewHolder holder, final int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(@NonNull final NewstockAnalyseAdapter.ViewHolder holder, final int position) {
        // Cells shrink to 28dp, or 18dp above mediumThreshold, and drop their text only when paging
        // is on. Other counts keep the inflated cell size.
        if (items.size() > smallThreshold && items.size() <= mediumThreshold && pagingEnabled) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.binding.rootLayout.getLayoutParams();
            params.width = params.height = DensityUtil.dip2px(context, 28);
            holder.binding.rootLayout.setLayoutParams(params);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.statusIcon.getLayoutParams();
            layoutParams.setMargins(DensityUtil.dip2px(context, 1), DensityUtil.dip2px(context, 1), DensityUtil.dip2px(context, 1), DensityUtil.dip2px(context, 1));
            holder.statusIcon.setLayoutParams(layoutParams);
            holder.statusText.setVisibility(View.GONE);
        } else if (items.size() > mediumThreshold && pagingEnabled) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.binding.rootLayout.getLayoutParams();
            params.width = params.height = DensityUtil.dip2px(context, 18);
            holder.binding.rootLayout.setLayoutParams(params);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.statusIcon.getLayoutParams();
            layoutParams.setMargins(DensityUtil.dip2px(context, 1), DensityUtil.dip2px(context, 1), DensityUtil.dip2px(context, 1), DensityUtil.dip2px(context, 1));
            holder.statusIcon.setLayoutParams(layoutParams);
            holder.statusText.setVisibility(View.GONE);
        }

        // Positions at or past items.size() are padding cells added by getItemCount. They take the
        // else branch, which blanks the reused holder and drops its click listener.
        if (position < items.size()) {
            final NewStockAnalyseBean.Data data = items.get(position);
            holder.statusIcon.setVisibility(View.VISIBLE);

            // A positive change shows the rise icon and label, exactly zero shows the flat ones,
            // and anything negative shows the fall ones.
            float intClose = JNumber.getFloat(data.getGraypricechg());
            if (displayType == 1) {
                intClose = JNumber.getFloat(data.getFistdaychg());
            }
            if (intClose > 0) {
                holder.statusText.setText(R.string.zhang);
                holder.statusIcon.setBackgroundResource(R.drawable.analyse_up);
            } else if (intClose == 0) {
                holder.statusText.setText(R.string.ping);
                holder.statusIcon.setBackgroundResource(R.drawable.analyse_same);
            } else {
                holder.statusText.setText(R.string.die);
                holder.statusIcon.setBackgroundResource(R.drawable.analyse_down);
            }

            // The four dashed lines frame the selected cell; otherwise they are hidden explicitly
            // because holders are reused.
            if (data.isChoose()) {
                holder.imaginaryLeft.setVisibility(View.VISIBLE);
                holder.imaginaryTop.setVisibility(View.VISIBLE);
                holder.imaginaryRight.setVisibility(View.VISIBLE);
                holder.imaginaryBottom.setVisibility(View.VISIBLE);
            } else {
                holder.imaginaryLeft.setVisibility(View.GONE);
                holder.imaginaryTop.setVisibility(View.GONE);
                holder.imaginaryRight.setVisibility(View.GONE);
                holder.imaginaryBottom.setVisibility(View.GONE);
            }

            //图标点击
            holder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured at bind time; this check ignores the tap if setItems
                    // has since shrunk the list below it.
                    if (position < items.size()) {
                        // Clearing every flag first keeps at most one item chosen.
                        for (int i = 0; i < items.size(); i++) {
                            items.get(i).setChoose(false);
                        }
                        items.get(position).setChoose(true);
                        if (listener != null) {
                            // Picks the column count that matches the cell size binding applied:
                            // smallColumns above mediumThreshold, mediumColumns above
                            // smallThreshold, otherwise largeColumns. With thresholds of 40 and
                            // 96, a list of 50 items reports mediumColumns.
                            int columnCount = largeColumns;
                            if (pagingEnabled) {
                                if (items.size() > mediumThreshold) {
                                    columnCount = smallColumns;
                                } else if (items.size() > smallThreshold) {
                                    columnCount = mediumColumns;
                                }
                            } else {
                                columnCount = largeColumns;
                            }
                            listener.onSelectionChanged(position, columnCount);
                        }
                        // Rebinds every cell so the old frame disappears and the new one appears.
                        notifyDataSetChanged();
                    }
                }
            });

        } else {
            holder.statusIcon.setVisibility(View.GONE);
            holder.statusText.setText("");
            holder.binding.rootLayout.setOnClickListener(null);
            holder.imaginaryLeft.setVisibility(View.GONE);
            holder.imaginaryTop.setVisibility(View.GONE);
            holder.imaginaryRight.setVisibility(View.GONE);
            holder.imaginaryBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Without paging the grid holds at least five rows of largeColumns cells. Larger lists
        // round up to a multiple of five and gain a full spare row when the size is already a
        // multiple: with 8 columns, 40 items give 45.
        minItemCount = largeColumns * 5;
        if (!pagingEnabled) {
            //不分页的情况
            if (items == null || items.size() == 0 || items.size() < minItemCount) {
                //数量不足最小条目数的情况
                return minItemCount;
            } else {
                //数量超过最小条目数的情况
                return (items.size() / 5 + 1) * 5;
            }
        }

        // Paged counts step from smallThreshold to mediumThreshold to largeThreshold. Past that
        // they round up to a multiple of 12, with a spare row when the size is already exact: with
        // largeThreshold 228, 230 items give 240 and 240 items give 252.
        if (items == null || items.size() == 0 || items.size() <= smallThreshold)
            return smallThreshold;
        if (items.size() <= mediumThreshold)
            return mediumThreshold;
        if (items.size() <= largeThreshold)
            return largeThreshold;

        return (items.size() / 12 + 1) * 12;
    }

    public void setItems(List<NewStockAnalyseBean.Data> items) {
        // Stores the given list reference as is and rebinds all cells; the choose flags live on
        // the items themselves.
        this.items = items == null ? new ArrayList<NewStockAnalyseBean.Data>() : items;
        notifyDataSetChanged();
    }

    /**
     * Rebinding makes every cell re-read whichever change field the new type selects.
     */
    public void setDisplayType(int displayType) {
        this.displayType = displayType;
        notifyDataSetChanged();
    }

    public interface OnItemSelectedListener {
        void onSelectionChanged(int index, int columnCount);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView statusText;
        public ImageView statusIcon;
        public View leftLine;
        public ImaginaryLine imaginaryLeft;
        public ImaginaryLine imaginaryRight;
        public ImaginaryLine imaginaryTop;
        public ImaginaryLine imaginaryBottom;
        public NewstockAnalyseRecyclerviewItemBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            statusText = (TextView) itemView.findViewById(R.id.tv_status);
            statusIcon = (ImageView) itemView.findViewById(R.id.img_status);
            leftLine = itemView.findViewById(R.id.left_line);
            imaginaryLeft = (ImaginaryLine) itemView.findViewById(R.id.imaginaryline_left);
            imaginaryRight = (ImaginaryLine) itemView.findViewById(R.id.imaginaryline_right);
            imaginaryTop = (ImaginaryLine) itemView.findViewById(R.id.imaginaryline_top);
            imaginaryBottom = (ImaginaryLine) itemView.findViewById(R.id.imaginaryline_bottom);
            binding = DataBindingUtil.bind(itemView);
            // The night-skin flag is read once when the holder is created, not on each bind.
            binding.setIsNight(MarketTabConfig.isNightSkin);
        }
    }

    public int getPageStartIndex() {
        // Five times largeColumns minus five; with 8 columns that gives 35.
        return (largeColumns * 5 - 5);
    }

}
