/*
 * Holds one list row with primary and secondary text views, a fixed number of 100 dp text cells
 * built in code, and a root layout whose background marks invalid rows. The constructor saves the
 * root's original background before any bind, so bindData can restore it when a recycled holder
 * shows a valid row. bindData puts values 0 and 1 into the two text views and the rest into the
 * cells. setOnClickListener forwards contentLayout clicks with the adapter position and view type.
 */
package com.fennoto.module.tradefunction.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.DensityUtil;
import com.fennoto.module.tradebase.adapter.BaseAdapterRv;
import com.fennoto.module.tradebase.adapter.BaseViewHolderRv;
import com.fennoto.module.tradecomm.bean.local.ListViewMultiItemBean;
import com.fennoto.module.tradecomm.view.BaseHorizontalScrollView;
import com.fennoto.module.tradefunction.R;
import com.fennoto.module.tradefunction.databinding.BtradefunctionScripDividendListItemBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ResourceUtils;
import unnamed.ThemeManager;

public class CommScripDividendViewHolder extends BaseViewHolderRv<ListViewMultiItemBean, BtradefunctionScripDividendListItemBinding> {
    public final List<TextView> mTextViews;
    public BaseHorizontalScrollView mScrollView;
    public BaseAdapterRv.OnItemClickListener mOnItemClickListener;
    /**
     * Captured once in the constructor, before bindData can replace the root's background.
     */
    private final Drawable mDefaultBackground;

    public CommScripDividendViewHolder(Context context, BtradefunctionScripDividendListItemBinding binding, int textViewSize) {
        super(context, binding);
        // Night mode is read only once, here, so a recycled holder keeps the mode it had when it
        // was created.
        binding.setIsNight(ThemeManager.isNightMode());
        mScrollView = binding.scrollView;
        mDefaultBackground = binding.llRoot.getBackground();
        mTextViews = new ArrayList<>();
        for (int i = 0; i < textViewSize; i++) {
            TextView textView = new TextView(context);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.width = DensityUtil.dip2px(context, 100);
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER);
            ThemeManager.getInstance().applyTextColor(textView);
            binding.contentLayout.addView(textView);
            mTextViews.add(textView);
        }
    }

    private void onItemClick(BaseAdapterRv.OnItemClickListener itemClickListener, View v) {
        // A null listener makes the click do nothing.
        if (itemClickListener == null) {
            return;
        }
        itemClickListener.onItemClick(getBindingAdapterPosition(), v, getItemViewType());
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

    public void setOnClickListener(BaseAdapterRv.OnItemClickListener listener) {
        // Each call replaces the previous click listener on contentLayout with one bound to this
        // listener.
        mOnItemClickListener = listener;
        ((BtradefunctionScripDividendListItemBinding) binding).contentLayout.setOnClickListener(v -> onItemClick(listener, v));
    }

    @Override
    public void bindData(int position, ListViewMultiItemBean bean) {
        // An empty list returns before anything is touched, so the row keeps whatever an earlier
        // bind showed.
        if (bean.values.isEmpty()) {
            return;
        }

        // Rows that are not valid get a grey background. A valid row gets back the background
        // the layout had when the holder was created.
        if (!bean.isValid) {
            ((BtradefunctionScripDividendListItemBinding) binding).llRoot.setBackgroundColor(BaseConfig.IS_NIGHT_SKIN ? ResourceUtils.getColor2(R.color.tradecomm_popwind_bg_night) : ResourceUtils.getColor2(R.color.color_F7F7FA));
        } else {
            ((BtradefunctionScripDividendListItemBinding) binding).llRoot.setBackground(mDefaultBackground);
        }

        // Needs at least two values, because get(1) throws IndexOutOfBoundsException when the list
        // holds only one.
        bindValue(bean.values.get(0), ((BtradefunctionScripDividendListItemBinding) binding).tvPrimary);
        bindValue(bean.values.get(1), ((BtradefunctionScripDividendListItemBinding) binding).tvSecondary);
        // Cell i takes values[i + 2]. Cells beyond the available values are cleared.
        int index = 2;
        // With values [a, b, c, d] and three cells, the cells show c, d and an empty string.
        for (TextView textView : mTextViews) {
            if (index < bean.values.size()) {
                textView.setText(bean.values.get(index));
                index++;
            } else {
                textView.setText("");
            }
        }
    }
}
