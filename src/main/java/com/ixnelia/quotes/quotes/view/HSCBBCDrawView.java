package com.ixnelia.quotes.quotes.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evdevan.comm.utils.DensityUtil;
import com.velverio.market.service.newstockService.response.ResponseCBBCData;
import com.ixnelia.quotes.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The CBBC distribution chart of StockNiuXiongZhengDrawView: one row per price band (bears, then
 * bulls, as CbbcPresenter orders them), its range on the left and a bar whose length is the band's
 * outstanding against the largest one, red for bulls and green for bears. Stands in no
 * first-commit file; written from the view's use (setData with the chart data and the index's
 * previous close, shown under the bands as a line of text).
 */
public class HSCBBCDrawView extends View {

    private final List<ResponseCBBCData.DataBean> rows = new ArrayList<>();
    private float prevClose;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int rowHeight;

    public HSCBBCDrawView(Context context) {
        this(context, null);
    }

    public HSCBBCDrawView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HSCBBCDrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rowHeight = DensityUtil.dip2px(context, 24);
        paint.setTextSize(DensityUtil.dip2px(context, 11));
    }

    public void setData(ResponseCBBCData data, float prevClose) {
        rows.clear();
        if (data != null && data.data != null) {
            rows.addAll(data.data);
        }
        this.prevClose = prevClose;
        requestLayout();
        invalidate();
    }

    /** The bands shown now (bears first), for reading the chart. */
    public List<ResponseCBBCData.DataBean> getRows() {
        return rows;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, rowHeight * (rows.size() + 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        double max = 0;
        for (ResponseCBBCData.DataBean row : rows) {
            max = Math.max(max, row.isniu ? row.N_JH : row.X_JH);
        }
        float labelWidth = getWidth() * 0.35f;
        for (int i = 0; i < rows.size(); i++) {
            ResponseCBBCData.DataBean row = rows.get(i);
            float top = i * rowHeight;
            paint.setColor(ContextCompat.getColor(getContext(), R.color.jyb_base_color_666));
            canvas.drawText(row.jl, 0, top + rowHeight * 0.7f, paint);
            double value = row.isniu ? row.N_JH : row.X_JH;
            float length = max <= 0 ? 0 : (float) ((getWidth() - labelWidth) * value / max);
            paint.setColor(ContextCompat.getColor(getContext(), row.isniu ? R.color.jyb_base_color_red : R.color.jyb_base_color_green));
            canvas.drawRect(labelWidth, top + rowHeight * 0.2f, labelWidth + length, top + rowHeight * 0.8f, paint);
        }
        if (prevClose > 0) {
            paint.setColor(ContextCompat.getColor(getContext(), R.color.jyb_base_color_999));
            canvas.drawText(String.valueOf(prevClose), 0, rows.size() * rowHeight + rowHeight * 0.7f, paint);
        }
    }
}
