/*
 * Binds one row of eight text columns from an item that carries, for each column, its text, an
 * optional colour resource and a show flag. The constructor records each column's layout text
 * colours in mDefaultTextColors, in A to H order, so bindData can restore them when an item gives
 * no colour; otherwise a recycled row would keep an earlier item's colour. bindData sets the text,
 * then the colour, then the visibility of all eight columns on every call, so none of these
 * carries over between rows.
 */
package com.fennoto.module.tradefunction.viewholder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fennoto.module.tradebase.adapter.BaseViewHolderRv;
import com.fennoto.module.tradecomm.bean.local.StockIOItem;
import com.fennoto.module.tradecomm.view.BaseHorizontalScrollView;
import com.fennoto.module.tradefunction.databinding.BtradeStockIoItemBinding;

import unnamed.ThemeManager;

public class CommStockMoveViewHolder extends BaseViewHolderRv<StockIOItem, BtradeStockIoItemBinding> {
    public BaseHorizontalScrollView mScrollView;
    /**
     * The index matches the column, from 0 for A through 7 for H. The fallbacks in bindData rely
     * on this order.
     */
    private final ColorStateList[] mDefaultTextColors;

    public CommStockMoveViewHolder(Context context, BtradeStockIoItemBinding binding) {
        super(context, binding);
        // Night mode is read only once, here, so a recycled holder keeps the mode it had when it
        // was created.
        binding.setIsNight(ThemeManager.isNightMode());
        mScrollView = binding.scrollView;
        mDefaultTextColors = new ColorStateList[]{binding.tvItemA.getTextColors(), binding.tvItemB.getTextColors(),
                binding.tvItemC.getTextColors(), binding.tvItemD.getTextColors(), binding.tvItemE.getTextColors(),
                binding.tvItemF.getTextColors(), binding.tvItemG.getTextColors(), binding.tvItemH.getTextColors()};
    }

    @Override
    public void bindData(int position, StockIOItem item) {
        BtradeStockIoItemBinding binding = (BtradeStockIoItemBinding) this.binding;
        // Null or empty text becomes an empty string, so a recycled row never shows the previous
        // item's value.
        binding.tvItemA.setText(TextUtils.isEmpty(item.itemA) ? "" : item.itemA);
        binding.tvItemB.setText(TextUtils.isEmpty(item.itemB) ? "" : item.itemB);
        binding.tvItemC.setText(TextUtils.isEmpty(item.itemC) ? "" : item.itemC);
        binding.tvItemD.setText(TextUtils.isEmpty(item.itemD) ? "" : item.itemD);
        binding.tvItemE.setText(TextUtils.isEmpty(item.itemE) ? "" : item.itemE);
        binding.tvItemF.setText(TextUtils.isEmpty(item.itemF) ? "" : item.itemF);
        binding.tvItemG.setText(TextUtils.isEmpty(item.itemG) ? "" : item.itemG);
        binding.tvItemH.setText(TextUtils.isEmpty(item.itemH) ? "" : item.itemH);

        // set text color
        if(item.itemATextColor!= 0) binding.tvItemA.setTextColor(ContextCompat.getColor(context,item.itemATextColor)); else binding.tvItemA.setTextColor(mDefaultTextColors[0]);
        // Each itemXTextColor is a colour resource id passed to ContextCompat.getColor. A value of
        // 0 restores that column's default colour from the layout.
        if(item.itemBTextColor!= 0) binding.tvItemB.setTextColor(ContextCompat.getColor(context,item.itemBTextColor)); else binding.tvItemB.setTextColor(mDefaultTextColors[1]);
        // Column C falls back to slot 2, D to slot 3, and so on. A wrong slot would give a column
        // another column's default colour.
        if(item.itemCTextColor!= 0) binding.tvItemC.setTextColor(ContextCompat.getColor(context,item.itemCTextColor)); else binding.tvItemC.setTextColor(mDefaultTextColors[2]);
        if(item.itemDTextColor!= 0) binding.tvItemD.setTextColor(ContextCompat.getColor(context,item.itemDTextColor)); else binding.tvItemD.setTextColor(mDefaultTextColors[3]);
        if(item.itemETextColor!= 0) binding.tvItemE.setTextColor(ContextCompat.getColor(context,item.itemETextColor)); else binding.tvItemE.setTextColor(mDefaultTextColors[4]);
        if(item.itemFTextColor!= 0) binding.tvItemF.setTextColor(ContextCompat.getColor(context,item.itemFTextColor)); else binding.tvItemF.setTextColor(mDefaultTextColors[5]);
        if(item.itemGTextColor!= 0) binding.tvItemG.setTextColor(ContextCompat.getColor(context,item.itemGTextColor)); else binding.tvItemG.setTextColor(mDefaultTextColors[6]);
        if(item.itemHTextColor!= 0) binding.tvItemH.setTextColor(ContextCompat.getColor(context,item.itemHTextColor)); else binding.tvItemH.setTextColor(mDefaultTextColors[7]);

        // show or hide each column by its flag
        binding.tvItemA.setVisibility(item.itemAisShow ? View.VISIBLE : View.GONE);
        // GONE, unlike INVISIBLE, frees the hidden column's space in the row.
        binding.tvItemB.setVisibility(item.itemBisShow ? View.VISIBLE : View.GONE);
        binding.tvItemC.setVisibility(item.itemCisShow ? View.VISIBLE : View.GONE);
        binding.tvItemD.setVisibility(item.itemDisShow ? View.VISIBLE : View.GONE);
        binding.tvItemE.setVisibility(item.itemEisShow ? View.VISIBLE : View.GONE);
        binding.tvItemF.setVisibility(item.itemFisShow ? View.VISIBLE : View.GONE);
        binding.tvItemG.setVisibility(item.itemGisShow ? View.VISIBLE : View.GONE);
        binding.tvItemH.setVisibility(item.itemHisShow ? View.VISIBLE : View.GONE);
    }
}
