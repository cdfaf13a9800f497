package com.evdevan.comm.view;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row held by its data binding.
 */
public class BaseBindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private final T binding;

    public BaseBindingViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public T getBinding() {
        return binding;
    }

    /** The binding of a caller's own layout shown inside this row (e.g. a table's first column), if any. */
    public ViewDataBinding bindingFirstColumChild;
    /** The binding of a caller's own layout shown in this row's moving part (or footer), if any. */
    public ViewDataBinding bindingMoveChild;

    public Context getContext() {
        return itemView.getContext();
    }

    /** Told of a click on the row, with the row's position. */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /** A click on the row's view now tells the listener (adapters may also call it themselves). */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        itemView.setOnClickListener(v -> listener.onItemClick(getBindingAdapterPosition()));
    }
}
