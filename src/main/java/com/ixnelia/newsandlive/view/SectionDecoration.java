/*
 * Draws section headings for a RecyclerView from a provider that maps an adapter position to a
 * title. getItemOffsets reserves headerHeight of space above each row whose title differs from the
 * previous row's. onDrawOver paints a heading into that space and also over the topmost visible
 * child, so the current section's heading stays pinned. Rows with an empty or null title get
 * neither space nor heading.
 */
package com.ixnelia.newsandlive.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a heading (the provider's title) above the first row of each run of rows with the same
 * title, and keeps the current heading pinned at the top of the list.
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {

    /**
     * Called for each visible child on every layout and draw pass, and for the previous position
     * too, so it should be cheap. Its argument is an adapter position.
     */
    public interface SectionTitleProvider {
        String getSectionTitle(int position);
    }

    private final SectionTitleProvider provider;
    private final int headerHeight;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    /** color: the heading's background colour (0: light grey). */
    public SectionDecoration(Context context, int color, SectionTitleProvider provider) {
        this.provider = provider;
        density = context.getResources().getDisplayMetrics().density;
        // Heights are in dp scaled by density; for example, density 3 gives 90 px for the heading
        // and 39 px text.
        headerHeight = (int) (30 * density);
        // 0 selects the default grey, so a fully transparent colour cannot be passed to get no
        // background.
        backgroundPaint.setColor(color != 0 ? color : 0xFFF5F5F5);
        textPaint.setColor(0xFF666666);
        textPaint.setTextSize(13 * density);
    }

    private boolean isFirstInSection(int position) {
        if (position == 0) {
            return true;
        }
        // TextUtils.equals treats two nulls as equal, so consecutive null titles count as one run.
        return !TextUtils.equals(provider.getSectionTitle(position - 1), provider.getSectionTitle(position));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Children being removed or not yet bound report NO_POSITION and are skipped, so they get
        // no extra offset.
        if (position != RecyclerView.NO_POSITION && !TextUtils.isEmpty(provider.getSectionTitle(position))
                && isFirstInSection(position)) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            String title = provider.getSectionTitle(position);
            if (TextUtils.isEmpty(title)) {
                continue;
            }
            if (i == 0 || isFirstInSection(position)) {
                // For a section's first row, the heading sits in the gap reserved above it; a
                // child top of 200 gives a heading from 110 to 200 at density 3. For the topmost
                // child, Math.max keeps the bottom at least headerHeight, so a top of -40 still
                // draws from 0 to 90, which pins it.
                int bottom = Math.max(headerHeight, child.getTop());
                c.drawRect(left, bottom - headerHeight, right, bottom, backgroundPaint);
                // Text starts 15 dp in, with its baseline a third of the text size below the
                // heading's middle. At density 3 this is bottom - 45 + 13, so bottom - 32.
                c.drawText(title, left + 15 * density, bottom - headerHeight / 2f + textPaint.getTextSize() / 3, textPaint);
            }
        }
    }
}
