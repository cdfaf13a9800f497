/*
 * Shows each industry as a name above one text block built from four optional lists, in the order
 * definitions, categories, characteristics, companies. dataSetChange copies the page's list into
 * the adapter's own, so later changes to the caller's list do not show. Each row's tap opens the
 * look-more page with that row's item and the current value of itemDialogData.
 */
package com.ixnelia.module_newstock.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.service.response.ResponseAdlist;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.activity.NewStockHKSPACTouXiangLookMoreInfoActivity;
import com.ixnelia.module_newstock.response.ResponseNewStockHKSPACTouXiangBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The industries a SPAC invests in, one row each: the industry's name, then its definition,
 * categories, characteristics and main companies. itemDialogData is the page's share ad. A tap on
 * a row opens the industry's look-more page with the share ad.
 */
public class NewStockHKSPACTouXiangAdapter2 extends RecyclerView.Adapter<NewStockHKSPACTouXiangAdapter2.Holder> {

    /**
     * Public and set by the page; it is read at tap time, so a value set after the rows were bound
     * still reaches the look-more page.
     */
    public ResponseAdlist.DataBean itemDialogData;
    /**
     * The adapter's own copy; it is only changed through dataSetChange.
     */
    private final List<ResponseNewStockHKSPACTouXiangBean.IndustryDetail> items = new ArrayList<>();

    public void dataSetChange(List<ResponseNewStockHKSPACTouXiangBean.IndustryDetail> list) {
        items.clear();
        // A null list leaves the adapter empty instead of failing.
        if (list != null) {
            items.addAll(list);
        }
        // A full refresh, because the new list may differ in every row.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.newstock_hkspack_touxiang_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ResponseNewStockHKSPACTouXiangBean.IndustryDetail item = items.get(position);
        holder.industry.setText(item.getIndustryName());
        StringBuilder details = new StringBuilder();
        // Each list may be null and is then skipped; each entry goes on its own line.
        if (item.getIndustryDefinitionList() != null) {
            for (String definition : item.getIndustryDefinitionList()) {
                details.append(definition).append('\n');
            }
        }
        if (item.getIndustryCategoryList() != null) {
            for (ResponseNewStockHKSPACTouXiangBean.IndustryCategory c : item.getIndustryCategoryList()) {
                // Categories, characteristics and companies are each written as "name: text".
                details.append(c.getTypeName()).append(": ").append(c.getTypeSpecification()).append('\n');
            }
        }
        if (item.getIndustryCharacteristicsList() != null) {
            for (ResponseNewStockHKSPACTouXiangBean.IndustryCharacteristics c : item.getIndustryCharacteristicsList()) {
                details.append(c.getTitle()).append(": ").append(c.getDesc()).append('\n');
            }
        }
        if (item.getIndustryCompanyList() != null) {
            for (ResponseNewStockHKSPACTouXiangBean.IndustryCompany c : item.getIndustryCompanyList()) {
                details.append(c.getCompanyName()).append(": ").append(c.getCompanyBase()).append('\n');
            }
        }
        // trim drops the last line break; e.g. definitions "A", "B" and one category "X"/"Y" give
        // "A\nB\nX: Y".
        holder.details.setText(details.toString().trim());
        // The lambda captures this bind's item, so a recycled row opens the industry it currently
        // shows.
        holder.itemView.setOnClickListener(v -> NewStockHKSPACTouXiangLookMoreInfoActivity.Companion
                .startNewStockHKSPACTouXiangLookMoreInfoActivity(v.getContext(), item, itemDialogData));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView industry;
        final TextView details;

        Holder(View view) {
            super(view);
            industry = view.findViewById(R.id.touxiang_item_industry);
            details = view.findViewById(R.id.touxiang_item_details);
        }
    }
}
