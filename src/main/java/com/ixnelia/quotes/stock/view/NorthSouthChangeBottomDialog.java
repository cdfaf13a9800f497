package com.ixnelia.quotes.stock.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.service.market.response.GetStockAnalysisShareholding;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.listener.OnNorthSouthChangeItemClickListener;

import java.util.List;

/**
 * Written (stands nowhere in the first commit): the bottom sheet of the Stock Connect holdings page's title, one row
 * per type the stock has (under the names the page's title uses), the shown type in bold. A tap on another type tells
 * the listener and closes the sheet.
 */
public class NorthSouthChangeBottomDialog extends Dialog {

    public NorthSouthChangeBottomDialog(Context context, int type, List<Integer> types, OnNorthSouthChangeItemClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(list, BaseConfig.IS_NIGHT_SKIN);
        int rowHeight = (int) (48 * context.getResources().getDisplayMetrics().density);
        for (Integer t : types) {
            TextView row = new TextView(context);
            row.setGravity(Gravity.CENTER);
            row.setTextSize(15);
            row.setText(context.getString(titleOf(t)));
            ChangeSkinUtils.setBase333CCC(row, BaseConfig.IS_NIGHT_SKIN);
            if (t == type) {
                row.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            row.setOnClickListener(v -> {
                dismiss();
                if (t != type) {
                    listener.onItemClick(t);
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        }
        setContentView(list);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);
    }

    /** The type's name, as the holdings page's title shows it. */
    private static int titleOf(int type) {
        if (type == GetStockAnalysisShareholding.HKHU) return R.string.hu_gu_tong_hu2;
        if (type == GetStockAnalysisShareholding.HKSHEN) return R.string.hu_gu_tong_sheng2;
        if (type == GetStockAnalysisShareholding.CN) return R.string.zhong_hua_tong;
        return R.string.market_ggts;
    }
}
