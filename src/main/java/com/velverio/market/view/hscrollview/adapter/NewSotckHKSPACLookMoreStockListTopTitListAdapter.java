/*
 * Shows a row of column titles, each with an optional sort arrow, and turns taps on sortable
 * titles into sort requests. setTitleList copies the caller's titles into the adapter's own list,
 * and onBindViewHolder lays out each title. For a title with a visible sort icon, onBindViewHolder
 * wires the click to onTitleClick, which rewrites the selected and desc flags on the SortTitleData
 * objects, rebinds every row and then calls the listener. The sort state lives in those
 * SortTitleData objects, which the caller still holds as well.
 */
package com.velverio.market.view.hscrollview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.velverio.market.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.SortTitleData;

/**
 * The titles of a scrolling table header. A tap on a sortable title sorts by it: the first tap
 * descending, each further tap on the same title turns the direction; the other titles lose their
 * arrow. The listener gets the title's sort field, the direction and the title's own flag.
 */
public class NewSotckHKSPACLookMoreStockListTopTitListAdapter extends RecyclerView.Adapter<NewSotckHKSPACLookMoreStockListTopTitListAdapter.TitleHolder> {

    public interface OnSortTypeChangeListener {
        void onSortTypeChange(int sortType, boolean isDesc, boolean isLong);
    }

    private final List<SortTitleData> titles = new ArrayList<>();
    private OnSortTypeChangeListener listener;

    public void setOnSortTypeChangeListener(OnSortTypeChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The list's contents are replaced and the caller's list object is not kept, but the
     * SortTitleData elements are the same objects, so the flags onTitleClick writes are visible to
     * the caller.
     */
    public void setTitleList(List<SortTitleData> list) {
        titles.clear();
        titles.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TitleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.newstock_hkspac_look_more_stocklist_tits_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TitleHolder holder, int position) {
        SortTitleData data = titles.get(position);
        holder.text.setText(data.getTitle());
        // A gravity of 0 means none was given: the layout's own gravity, saved by TitleHolder at
        // creation, is put back so a recycled holder does not keep an earlier title's gravity.
        if (data.getGravity() != 0) {
            ((android.widget.LinearLayout) holder.itemView).setGravity(data.getGravity() | android.view.Gravity.CENTER_VERTICAL);
        } else {
            ((android.widget.LinearLayout) holder.itemView).setGravity(holder.defaultGravity);
        }
        // leftMargin is in dp and is scaled by the screen density; for example 12 at density 3
        // gives 36 px of start padding.
        holder.itemView.setPaddingRelative((int) (data.getLeftMargin() * holder.itemView.getResources().getDisplayMetrics().density), 0, 0, 0);
        holder.text.setTextColor(holder.itemView.getContext().getColor(BaseConfig.IS_NIGHT_SKIN ? R.color.color_A6A9B6 : R.color.color_666B74));
        // Titles without a shown icon also get their click listener removed, so a recycled holder
        // cannot keep the sort tap of a title it showed before.
        if (data.hasSortIcon() && data.isShowIcon()) {
            holder.icon.setVisibility(View.VISIBLE);
            int icon;
            if (!data.isSelected()) {
                icon = BaseConfig.IS_NIGHT_SKIN ? R.drawable.icon_paixu_center_night : R.drawable.icon_paixu_center;
            } else if (data.isDesc()) {
                icon = BaseConfig.IS_NIGHT_SKIN ? R.drawable.icon_paixu_down_night : R.drawable.icon_paixu_down;
            } else {
                icon = BaseConfig.IS_NIGHT_SKIN ? R.drawable.icon_paixu_up_night : R.drawable.icon_paixu_up;
            }
            holder.icon.setImageResource(icon);
            // The position is read when the tap happens, not captured at bind time, so it follows
            // later changes to the list; NO_POSITION is dropped in onTitleClick.
            holder.itemView.setOnClickListener(v -> onTitleClick(holder.getBindingAdapterPosition()));
        } else {
            holder.icon.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
        }
    }

    private void onTitleClick(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        SortTitleData clicked = titles.get(position);
        // Trace: an unselected title gives true (a first tap sorts descending); a selected
        // descending title gives false; a selected ascending title gives true again, so repeated
        // taps alternate.
        boolean desc = !clicked.isSelected() || !clicked.isDesc();
        for (SortTitleData title : titles) {
            // Compared by identity, so exactly one title ends up selected and every other title
            // goes back to the centre arrow on rebind.
            title.setSelected(title == clicked);
        }
        clicked.setDesc(desc);
        // Rows are rebound before the listener runs, so the arrows show the new direction even if
        // the listener reloads data.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSortTypeChange(clicked.getSortType(), desc, clicked.isLong());
        }
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final ImageView icon;
        final int defaultGravity;

        TitleHolder(View itemView) {
            super(itemView);
            // Read once from the inflated layout; the casts here and in onBindViewHolder require
            // the row's root view to be a LinearLayout.
            defaultGravity = ((android.widget.LinearLayout) itemView).getGravity();
            text = itemView.findViewById(R.id.sort_title_text);
            icon = itemView.findViewById(R.id.sort_title_icon);
        }
    }
}
