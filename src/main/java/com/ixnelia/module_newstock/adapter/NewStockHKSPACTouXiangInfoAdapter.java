/*
 * Supplies one fixed row, the SPAC cornerstone information block, to a vlayout DelegateAdapter.
 * The row comes straight from its layout and is never bound to data. Its position and offset in
 * the combined list are decided by the OffsetLayoutHelper that onCreateLayoutHelper returns.
 */
package com.ixnelia.module_newstock.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.ixnelia.module_newstock.R;

import unnamed.OffsetLayoutHelper;

public class NewStockHKSPACTouXiangInfoAdapter extends DelegateAdapter.Adapter<NewStockHKSPACTouXiangInfoAdapter.newstocktouxiangInfoViewHolder> {

    public OffsetLayoutHelper layoutHelper;
    /**
     * A single static instance created when the class loads; onCreateLayoutHelper returns the
     * instance field, not this one.
     */
    public static OffsetLayoutHelper sharedLayoutHelper = new OffsetLayoutHelper();

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public newstocktouxiangInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new newstocktouxiangInfoViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.newstock_hkspack_touxiang_info_adapter, parent, false));
    }

    /**
     * Nothing is bound, because all the content comes from the layout.
     */
    @Override
    public void onBindViewHolder(NewStockHKSPACTouXiangInfoAdapter.newstocktouxiangInfoViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is always 1, so this delegate adds exactly one row.
        return 1;
    }

    public class newstocktouxiangInfoViewHolder extends RecyclerView.ViewHolder {

        public newstocktouxiangInfoViewHolder(View itemView) {
            super(itemView);
        }
    }
}
