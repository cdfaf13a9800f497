/*
 * Shows a business breakdown as a list. updateData copies the given rows into the adapter's own
 * list and redraws, and each bind fills one row's colour square, name, formatted revenue and
 * share.
 */
package com.ixnelia.quotes.stock.finance.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.view.BaseBindingViewHolder;
import com.ixnelia.quotes.databinding.StockFinanceBusinessItemZhanbiBinding;
import com.ixnelia.quotes.stock.finance.model.response.StockFinanceMainBusinessListBean;

import java.util.ArrayList;
import java.util.List;

/** The main-business section's rows: each item's colour square, name, revenue and share. */
public class FinanceMainBusinessZhanBiItemAdapter extends RecyclerView.Adapter<BaseBindingViewHolder<StockFinanceBusinessItemZhanbiBinding>> {

    private final List<StockFinanceMainBusinessListBean> items = new ArrayList<>();

    public void updateData(List<StockFinanceMainBusinessListBean> list) {
        // The rows are copied, not kept, so later changes to the caller's list do not reach the
        // adapter; a null list leaves it empty.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseBindingViewHolder<StockFinanceBusinessItemZhanbiBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StockFinanceBusinessItemZhanbiBinding binding = StockFinanceBusinessItemZhanbiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The skin is read once when the row view is made, not on each bind.
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        return new BaseBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder<StockFinanceBusinessItemZhanbiBinding> holder, int position) {
        StockFinanceMainBusinessListBean item = items.get(position);
        StockFinanceBusinessItemZhanbiBinding binding = holder.getBinding();
        // bgColor is a drawable resource id, and 0 means none. The background is then cleared so
        // that a recycled row does not keep the previous item's colour.
        if (item.bgColor != 0) {
            binding.viewSquare.setBackgroundResource(item.bgColor);
        } else {
            binding.viewSquare.setBackground(null);
        }
        binding.mFirstText.setText(item.Name);
        binding.mSecondText.setText(JNumber.getThousandsKeepTwoDecimal(item.Revenue));
        // Locale.US keeps the decimal point a dot whatever the device locale, so 12.3 shows as
        // "12.30%"; %% prints the percent sign.
        binding.mThirdText.setText(String.format(java.util.Locale.US, "%.2f%%", item.Proportion));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
