/*
 * Shows every category of one industry as a name over its specification. The page fills the
 * adapter with dataSetChanged, which replaces the adapter's own copy of the list and refreshes
 * every row; the rows take no taps.
 */
package com.ixnelia.module_newstock.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.response.ResponseNewStockHKSPACTouXiangBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The categories of an industry a SPAC invests in (its look-more page): each category's name over
 * its specification.
 */
public class NewStockHKSPACTouXiangLookMoreInfoAdapter extends RecyclerView.Adapter<NewStockHKSPACTouXiangLookMoreInfoAdapter.Holder> {

    private final List<ResponseNewStockHKSPACTouXiangBean.IndustryCategory> items = new ArrayList<>();

    /**
     * Expects a non-null list, since addAll would throw on null; the old rows are dropped first,
     * so a repeated call does not add rows twice.
     */
    public void dataSetChanged(List<ResponseNewStockHKSPACTouXiangBean.IndustryCategory> list) {
        items.clear();
        items.addAll(list);
        // Full refresh, because the whole content is replaced.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.newstock_hkspac_touxiang_look_more_category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ResponseNewStockHKSPACTouXiangBean.IndustryCategory item = items.get(position);
        // The name and specification come straight from the bean, with no fallback for empty
        // values.
        holder.name.setText(item.getTypeName());
        holder.specification.setText(item.getTypeSpecification());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView specification;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_category_name);
            specification = view.findViewById(R.id.tv_category_specification);
        }
    }
}
