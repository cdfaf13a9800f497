/*
 * Shows categories in a RecyclerView, each row with a name, description and image, and reports row
 * taps by position to an OnCategoryClickListener. updata swaps in a new list and redraws every
 * row. The listener receives only the position and the tapped view, not the category bean.
 */
package com.ixnelia.newsandlive.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.utils.image.ImageLoaderUtil;
import com.velverio.market.module.news.bean.ResponseDepthParentList;
import com.ixnelia.module_newsandlive.R;
import com.ixnelia.module_newsandlive.databinding.DepthTopListItemBinding;

import java.util.ArrayList;
import java.util.List;

public class DepthTopListAdapter extends RecyclerView.Adapter<DepthTopListAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount is zero before updata; elements must be CategoryListbean or
     * the cast in onBindViewHolder throws.
     */
    public List items;
    public Context context;
    public OnCategoryClickListener listener;

    public DepthTopListAdapter(Context context) {
        this.items = new ArrayList();
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder keeps the general binding type, so onBindViewHolder casts it back to the item
        // binding before use.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.depth_top_list_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DepthTopListItemBinding binding = (DepthTopListItemBinding) holder.getBinding();
        ResponseDepthParentList.Databean.CategoryListbean bean = (ResponseDepthParentList.Databean.CategoryListbean) items.get(position);
        binding.d.setText(bean.name);
        binding.c.setText(bean.description);

        // When smallImg is null or empty, no image is loaded, and the image view is cleared.
        if (!TextUtils.isEmpty(bean.smallImg)) {
            ImageLoaderUtil.displayImage(context, bean.smallImg, binding.a);
        } else {
            binding.a.setImageDrawable(null);
        }

        // The listener is read at tap time, so one set after binding still receives clicks;
        // position is the value from this bind.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCategoryClick(position, view);
                }
            }
        });
    }

    public void setOnCategoryClickListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    /**
     * Keeps the given list reference and redraws all rows; passing null makes the adapter report
     * zero items.
     */
    public void updata(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(int position, View view);
    }
}
