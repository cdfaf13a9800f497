/*
 * Generic RecyclerView adapter over a List<T> whose holders come from the abstract
 * createViewHolder and wrap a ViewBinding. Each bind attaches a click listener to the root view
 * and then passes the item to the holder's bind. Clicks reach onItemClickListener with the
 * position and the view type.
 */
package com.fennoto.module.tradebase.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;
import java.util.Objects;

/**
 * @param <T> 数据源实体类
 * @param <V> 对应的布局View
 */
public abstract class BaseAdapterRv<T, V extends ViewBinding> extends RecyclerView.Adapter<BaseViewHolderRv<T, V>> {

    public Context context;
    public List<T> items;// 数据源

    abstract public BaseViewHolderRv<T, V> createViewHolder(Context context, ViewGroup view, int viewType);

    public OnItemClickListener onItemClickListener;

    public void setOnClickItemListener(OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;
    }

    public BaseAdapterRv(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public BaseViewHolderRv<T, V> onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(context, parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolderRv<T, V> holder, int position) {
        // The listener captures the position passed at bind time, so it reports where the row was
        // when it was last bound.
        holder.binding.getRoot().setOnClickListener(v -> notifyItemClick(position, v));
        holder.bind(position, getItem(position));
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    private void notifyItemClick(int position, View v) {
        if (Objects.nonNull(onItemClickListener)) {
            onItemClickListener.onItemClick(position, v, getItemViewType(position));
        }
    }

    public T getItem(int position) {
        return items.get(position);
    }


    public interface OnItemClickListener {
        void onItemClick(int position, View v, int layoutId);
    }


    /**
     * 更新数据
     *
     * @param data 需要更新的数据
     */
    public void updateData(List<T> data) {
        // Keeps the caller's list by reference rather than copying it, and redraws every row.
        this.items = data;
        notifyDataSetChanged();
    }
}
