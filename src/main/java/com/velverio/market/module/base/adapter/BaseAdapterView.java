package com.velverio.market.module.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import unnamed.BindableItemView;
import unnamed.ViewEventListener;

/**
 * A list row that is its own view (ListBinder registers its class for an item class): it
 * inflates getLayoutId() into itself, then onViewInflated finds its views; bind shows an item
 * and getPosition gives the row it was bound for.
 */
public abstract class BaseAdapterView<T> extends FrameLayout implements BindableItemView {

    private int position;
    private ViewEventListener viewEventListener;

    public BaseAdapterView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        onViewInflated();
    }

    public abstract int getLayoutId();

    public abstract void bind(T item);

    public void onViewInflated() {
    }

    public int getPosition() {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bind(Object item, int position) {
        this.position = position;
        bind((T) item);
    }

    @Override
    public void setViewEventListener(ViewEventListener listener) {
        this.viewEventListener = listener;
    }
}
