/*
 * Holds one horizontally scrollable list row: a primary text view plus a fixed number of 100 dp
 * text cells created in code. The constructor builds the cells once and appends them to
 * contentLayout. bindData fills the primary view and then the cells in order from the bean's
 * values, clearing cells that have no value. setOnClickListener routes clicks on contentLayout to
 * the listener with the holder's adapter position and view type.
 */
package com.fennoto.module.tradefunction.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdevan.comm.utils.DensityUtil;
import com.fennoto.module.tradebase.adapter.BaseAdapterRv;
import com.fennoto.module.tradebase.adapter.BaseViewHolderRv;
import com.fennoto.module.tradecomm.bean.local.ListViewMultiItemBean;
import com.fennoto.module.tradecomm.view.BaseHorizontalScrollView;
import com.fennoto.module.tradefunction.databinding.BtradefunctionDeliveryListItemBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ThemeManager;

public class CommDeliveryListViewHolder extends BaseViewHolderRv<ListViewMultiItemBean, BtradefunctionDeliveryListItemBinding> {
    /**
     * Cells are kept in the order they were added to contentLayout. Their count is fixed at
     * construction and does not follow the number of values.
     */
    public final List<TextView> mTextViews;
    public BaseHorizontalScrollView mScrollView;
    public BaseAdapterRv.OnItemClickListener mOnItemClickListener;

    public CommDeliveryListViewHolder(Context context, BtradefunctionDeliveryListItemBinding binding, int textViewSize) {
        super(context, binding);
        // Night mode is read only once, here, so a recycled holder keeps the mode it had when it
        // was created.
        binding.setIsNight(ThemeManager.isNightMode());

        mScrollView = binding.scrollView;
        mTextViews = new ArrayList<>();
        for (int i = 0; i < textViewSize; i++) {
            TextView textView = new TextView(context);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The width is fixed at 100 dp, replacing WRAP_CONTENT. The height fills the row.
            layoutParams.width = DensityUtil.dip2px(context, 100);
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER);
            ThemeManager.getInstance().applyTextColor(textView);
            binding.contentLayout.addView(textView);
            mTextViews.add(textView);
        }
    }

    public void bindValue(String content, View view) {
        // Null or empty text makes the view INVISIBLE, which keeps its space in the layout and
        // leaves its old text in place.
        int visibility = !TextUtils.isEmpty(content) ? View.VISIBLE : View.INVISIBLE;
        view.setVisibility(visibility);
        if (!TextUtils.isEmpty(content) && view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setText(content);
        }
    }

    public final void onItemClick(BaseAdapterRv.OnItemClickListener itemClickListener, View v) {
        // A null listener makes the click do nothing.
        if (itemClickListener == null) {
            return;
        }
        // getBindingAdapterPosition can report NO_POSITION (-1) if the item is no longer bound in
        // the adapter.
        itemClickListener.onItemClick(getBindingAdapterPosition(), v, getItemViewType());
    }

    public void setOnClickListener(BaseAdapterRv.OnItemClickListener listener) {
        // Each call replaces the previous click listener on contentLayout with one bound to this
        // listener.
        mOnItemClickListener = listener;
        ((BtradefunctionDeliveryListItemBinding) binding).contentLayout.setOnClickListener(v -> onItemClick(listener, v));
    }

    @Override
    public void bindData(int position, ListViewMultiItemBean bean) {
        // An empty list hides the title and clears the cells, then returns early.
        if (bean.values.isEmpty()) {
            bindValue(null, ((BtradefunctionDeliveryListItemBinding) binding).tvPrimary);
            for (TextView textView : mTextViews) {
                textView.setText("");
            }
            return;
        }
        // Value 0 goes to the primary view and the cells start from value 1. With values [a, b,
        // c], cell 1 gets b and cell 2 gets c.
        bindValue(bean.values.get(0), ((BtradefunctionDeliveryListItemBinding) binding).tvPrimary);

        int index = 1;
        for (TextView textView : mTextViews) {
            // Cells beyond the available values are cleared. With 3 values and 4 cells, cells
            // 3 and 4 are emptied.
            if (index < bean.values.size()) {
                textView.setText(bean.values.get(index));
                index++;
            } else {
                textView.setText("");
            }
        }
    }
}
