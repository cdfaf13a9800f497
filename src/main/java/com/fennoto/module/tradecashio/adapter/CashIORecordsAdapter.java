/*
 * Lists cash in/out records as rows with a fixed header cell followed by a horizontally scrolling
 * strip of columns. Each holder builds its column TextViews once, with widths taken from
 * CashIoConfig, and binding then only sets text and colours. A record's first value fills the
 * header and the rest fill the columns in order, with each column's colour read by reflection from
 * a matching field. When a row is attached to the window, its scroll view is handed to the shared
 * scrollObserver so the rows can be scrolled together.
 */
package com.fennoto.module.tradecashio.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.utils.DensityUtil;
import com.fennoto.module.tradebase.adapter.BaseAdapterRv;
import com.fennoto.module.tradebase.adapter.BaseViewHolderRv;
import com.fennoto.module.tradecashio.R;
import com.fennoto.module.tradecashio.databinding.BtradeCashioRecordsItemLayoutBinding;
import com.fennoto.module.tradecomm.bean.local.TransferRecordsItem;
import com.fennoto.module.tradecomm.view.BaseHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppLogger;
import unnamed.CashIoConfig;
import unnamed.RecyclerConfig;
import unnamed.ThemeManager;

/**
 * Describe : 实现出入金流水
 */

public class CashIORecordsAdapter extends BaseAdapterRv<TransferRecordsItem, BtradeCashioRecordsItemLayoutBinding> {

    // 停靠列表列表的长度
    public final int columnCount;
    // 滚动监听
    public final RecyclerConfig scrollObserver;


    /**
     * columnCount includes the fixed header column; createViewHolder passes columnCount - 1 so
     * that only the scrolling columns are built.
     */
    public CashIORecordsAdapter(Context context, List results, RecyclerConfig scrollObserver, int columnCount) {
        super(context, results);
        this.scrollObserver = scrollObserver;
        this.columnCount = columnCount;
    }

    public class CashIORecordsViewHolder extends BaseViewHolderRv {

        // 滚动视图
        public BaseHorizontalScrollView scrollView;

        // 列列表
        public final List columnViews;

        public CashIORecordsViewHolder(Context context, BtradeCashioRecordsItemLayoutBinding binding, int columnCount) {
            super(context, binding);
            // 初始化滚动列
            this.scrollView = binding.scrollView;

            binding.setIsNight(ThemeManager.isNight());
            // This theme colour is the header's default; bindRecord overrides it only when the
            // record has a non-zero headerTextColor.
            ThemeManager.getInstance().applyTextColor(binding.tvHeader);

            // 动态添加列
            columnViews = new ArrayList<>();

            // The loop runs once for each scrolling column; a count of zero or less builds no
            // columns, and the row shows only its header.
            for (int i = 0; i < columnCount; i++) {
                // 创建UI
                TextView columnText = new TextView(context);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // 设置列宽度
                layoutParams.width = DensityUtil.dip2px(context, CashIoConfig.getInstance().maxAmount);
                // 指定列使用较宽的宽度
                if (CashIoConfig.getInstance().selectedIndex != -1 && i==(columnCount - CashIoConfig.getInstance().selectedIndex)) {
                    layoutParams.width = DensityUtil.dip2px(context,CashIoConfig.getInstance().inputMinHeight);
                }
                columnText.setLayoutParams(layoutParams);
                columnText.setGravity(Gravity.CENTER);
                // The size is in sp, the default unit of this overload.
                columnText.setTextSize(12); // 设置文字大小
                ThemeManager.getInstance().applyTextColor(columnText);
                binding.contentContainer.addView(columnText);
                columnViews.add(columnText);
            }
        }

        @Override
        public void bindData(int position, Object data) {
            bindRecord(position, (TransferRecordsItem) data);
        }

        public void setItemText(boolean isShow, String itemName, TextView columnText) {
            if (!isShow){
                columnText.setVisibility(View.GONE);
                return;
            }
            columnText.setText(itemName);
            columnText.setVisibility(View.VISIBLE);
        }

        public void bindRecord(int position, TransferRecordsItem TransferRecordsItem) {

            // values must hold at least one entry, because index 0 is read without a check and
            // always fills the header.
            setItemText(true, TransferRecordsItem.values.get(0), ((BtradeCashioRecordsItemLayoutBinding) binding).tvHeader);
            applyTextColor(TransferRecordsItem.headerTextColor, ((BtradeCashioRecordsItemLayoutBinding) binding).tvHeader);
            // values[index] goes to scrolling column index - 1; columns past the last value are
            // shown empty.
            int index = 1;
            for (TextView columnView : (List<TextView>) columnViews) {
                if (index < TransferRecordsItem.values.size()) {
                    setItemText(true, TransferRecordsItem.values.get(index), columnView);
                    // 64 + index maps 1 to 'A', 2 to 'B' and so on, so column 1 looks for
                    // itemATextColor, column 2 for itemBTextColor.
                    String fieldName = "item" + ((char) (64 + index)) + "TextColor";
                    AppLogger.debug("字段名:" + fieldName);
                    try {
                        // getField sees only public fields; if the field is missing or not public,
                        // the exception is logged below and the column keeps its theme colour.
                        int textColorResId = TransferRecordsItem.getClass().getField(fieldName).getInt(TransferRecordsItem);
                        applyTextColor(textColorResId, columnView);
                    } catch (NoSuchFieldException | IllegalAccessException e) {
                        AppLogger.error("onRefreshView:", e.getMessage());
                    }
                    // index advances only while values remain, so once the values run out every
                    // remaining column takes the else branch.
                    index++;
                } else {
                    // Surplus columns stay visible with empty text, so this row keeps the same
                    // column layout as the rows above and below it.
                    setItemText(true, "", columnView);
                }
            }

        }

        public void applyTextColor(int textColor, TextView textView) {
            // A resource id of 0 means "no colour given" and leaves the current colour unchanged.
            if (textView != null && textColor != 0) {
                textView.setTextColor(ContextCompat.getColor(context, textColor));
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolderRv holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof CashIORecordsAdapter.CashIORecordsViewHolder){
            CashIORecordsAdapter.CashIORecordsViewHolder viewHolder = (CashIORecordsAdapter.CashIORecordsViewHolder) holder;
            // Registration happens on every attach, so a recycled row's scroll view is connected
            // to the observer again each time it returns to the screen.
            scrollObserver.attachScrollView(viewHolder.scrollView);
            viewHolder.scrollView.setScrollViewObserver(scrollObserver);
        }
    }

    @Override
    public BaseViewHolderRv createViewHolder(Context context, ViewGroup parent, int layoutResId) {
        BtradeCashioRecordsItemLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.btrade_cashio_records_item_layout, parent, false);
        return new CashIORecordsAdapter.CashIORecordsViewHolder(context, binding,columnCount-1);
    }
}
