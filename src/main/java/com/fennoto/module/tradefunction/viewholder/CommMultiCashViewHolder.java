/*
 * Holds one list row made of a primary text view plus a fixed number of 12 sp, 100 dp text cells
 * spaced 4 dp apart. The cells are built in the constructor and appended to contentLayout.
 * bindData shows value 0 in the primary view and values 1 onward in the cells, setting an empty
 * string on cells past the end of the list.
 */
package com.fennoto.module.tradefunction.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevan.comm.utils.DensityUtil;
import com.fennoto.module.tradebase.adapter.BaseViewHolderRv;
import com.fennoto.module.tradecomm.bean.local.ListViewMultiItemBean;
import com.fennoto.module.tradecomm.view.BaseHorizontalScrollView;
import com.fennoto.module.tradefunction.databinding.BtradefunctionMultiCashListItemBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ThemeManager;

public class CommMultiCashViewHolder extends BaseViewHolderRv<ListViewMultiItemBean, BtradefunctionMultiCashListItemBinding> {
    public final List<TextView> mTextViews;
    public BaseHorizontalScrollView mScrollView;

    public CommMultiCashViewHolder(Context context, BtradefunctionMultiCashListItemBinding binding, int textViewSize) {
        super(context, binding);
        mScrollView = binding.scrollView;
        binding.setIsNight(ThemeManager.isNightMode());
        mTextViews = new ArrayList<>();
        for (int i = 0; i < textViewSize; i++) {
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // LinearLayout params are used so that the cell can carry a left margin.
            layoutParams.leftMargin = DensityUtil.dip2px(context, 4);
            layoutParams.width = DensityUtil.dip2px(context, 100);
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER);
            // The size is 12 sp, the unit setTextSize uses when none is given.
            textView.setTextSize(12);
            ThemeManager.getInstance().applyTextColor(textView);
            binding.contentLayout.addView(textView);
            mTextViews.add(textView);
        }
    }

    public void bindText(boolean isTitle, String content, TextView textView) {
        // With isTitle false, the view is GONE and its text is left as it was.
        if (!isTitle) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(content);
            textView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindData(int position, ListViewMultiItemBean bean) {
        // isTitle stays true throughout this method, so every view is shown and receives text,
        // including the empty string for missing values.
        boolean isTitle = true;
        // Needs at least one value, because get(0) throws IndexOutOfBoundsException on an empty
        // list.
        bindText(isTitle, bean.values.get(0), ((BtradefunctionMultiCashListItemBinding) binding).tvPrimary);

        int index = 1;
        for (TextView textView : mTextViews) {
            // Cells beyond the available values are cleared.
            if (index < bean.values.size()) {
                bindText(isTitle, bean.values.get(index), textView);
                index++;
            } else {
                bindText(isTitle, "", textView);
            }
        }
    }
}
