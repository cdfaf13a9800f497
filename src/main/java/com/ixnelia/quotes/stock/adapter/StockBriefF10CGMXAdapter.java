/*
 * Feeds a fixed set of ten rows to a RecyclerView, each row holding a
 * StockCGMXHorizontalScrollView, and hands each such scroll view to an OnCgmxBindListener. The
 * listener is called once when a holder is created and again each time it is bound, so the caller
 * can keep the scroll views in step. The constructor's type decides, for each new holder, which of
 * the second, third and fourth column views stay visible.
 */
package com.ixnelia.quotes.stock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockF10CgmxMoreItemBinding;
import com.ixnelia.quotes.stock.fragment.F10CMGXItemFragment;
import com.ixnelia.quotes.stock.view.StockCGMXHorizontalScrollView;

public class StockBriefF10CGMXAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnCgmxBindListener listener;
    /**
     * Column layout selector read by each new CgmxViewHolder: 0, or any value outside 1 to 4,
     * keeps all columns.
     */
    private int type;
    private F10CMGXItemFragment fragment;

    public StockBriefF10CGMXAdapter(Context context, int type, OnCgmxBindListener listener, F10CMGXItemFragment fragment) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at ten and does not depend on any data held by the adapter.
        return 10;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (listener != null) {
            // Each rebind reports the recycled holder's scroll view again, so the listener sees it
            // every time a row is shown.
            listener.onBind(((CgmxViewHolder) holder).binding.scrollView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.stock_f10_cgmx_more_item, parent, false);
        CgmxViewHolder holder = new CgmxViewHolder(view);
        // The fragment is set on the scroll view before the listener first receives it.
        holder.binding.scrollView.setFragment(fragment);
        if (listener != null) {
            listener.onBind(holder.binding.scrollView);
        }
        return holder;
    }

    /**
     * Inner, non-static class so the constructor can read the adapter's type field.
     */
    public class CgmxViewHolder extends RecyclerView.ViewHolder {
        private StockF10CgmxMoreItemBinding binding;

        public CgmxViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
            // Types 1 and 4 hide the second, third and fourth column views; types 2 and 3 hide
            // only the third and fourth; the fourth column has no unit view touched here.
            if (type == 0) {
            } else if (type == 1) {
                binding.secondColumnTitle.setVisibility(View.GONE);
                binding.secondColumnValue.setVisibility(View.GONE);
                binding.secondColumnUnit.setVisibility(View.GONE);
                binding.thirdColumnTitle.setVisibility(View.GONE);
                binding.thirdColumnValue.setVisibility(View.GONE);
                binding.thirdColumnUnit.setVisibility(View.GONE);
                binding.fourthColumnTitle.setVisibility(View.GONE);
                binding.fourthColumnValue.setVisibility(View.GONE);
            } else if (type == 2) {
                binding.thirdColumnTitle.setVisibility(View.GONE);
                binding.thirdColumnValue.setVisibility(View.GONE);
                binding.thirdColumnUnit.setVisibility(View.GONE);
                binding.fourthColumnTitle.setVisibility(View.GONE);
                binding.fourthColumnValue.setVisibility(View.GONE);
            } else if (type == 3) {
                binding.thirdColumnTitle.setVisibility(View.GONE);
                binding.thirdColumnValue.setVisibility(View.GONE);
                binding.thirdColumnUnit.setVisibility(View.GONE);
                binding.fourthColumnTitle.setVisibility(View.GONE);
                binding.fourthColumnValue.setVisibility(View.GONE);
            } else if (type == 4) {
                binding.secondColumnTitle.setVisibility(View.GONE);
                binding.secondColumnValue.setVisibility(View.GONE);
                binding.secondColumnUnit.setVisibility(View.GONE);
                binding.thirdColumnTitle.setVisibility(View.GONE);
                binding.thirdColumnValue.setVisibility(View.GONE);
                binding.thirdColumnUnit.setVisibility(View.GONE);
                binding.fourthColumnTitle.setVisibility(View.GONE);
                binding.fourthColumnValue.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Receives each row's scroll view, on creation and on every bind.
     */
    public interface OnCgmxBindListener {
        void onBind(StockCGMXHorizontalScrollView view);
    }
}
