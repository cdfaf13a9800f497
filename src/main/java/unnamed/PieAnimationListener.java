/*
 * Animation listener that acts only when the animation ends. For a plain view it moves the view to
 * an x equal to its own width. For a pie it rotates the item and color lists so the item at offset
 * comes first, reports that item to the callback, and hands the rotated lists to both the
 * line-text legend and the pie.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.velverio.market.view.chart.margin.pietable.PercentLineText;
import com.velverio.market.view.chart.margin.pietable.PercentPie;

import java.util.ArrayList;
import java.util.List;

public class PieAnimationListener implements Animation.AnimationListener {

    public View view;
    public boolean isPie;
    public int offset;
    public List<Integer> values;
    public List<PickerItem> items;
    public PercentLineText lineText;
    public PieSelectedListener callback;

    /**
     * Pie mode needs this constructor, because onAnimationEnd then reads items, values, lineText
     * and offset.
     */
    public PieAnimationListener(View view, PercentLineText lineText, boolean isPie, final int offset, final List<Integer> values, final List<PickerItem> items, PieSelectedListener callback) {
        this(view, isPie);
        this.offset = offset;
        this.values = values;
        this.items = items;
        this.lineText = lineText;
        this.callback = callback;

    }

    public PieAnimationListener(View view, boolean isPie) {
        this.view = view;
        this.isPie = isPie;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!isPie) {
            view.setX(view.getWidth());
            view.setY(view.getY());
            view.clearAnimation();
        } else {
            // Pie mode assumes the view is a PercentPie.
            PercentPie pie = (PercentPie) view;
            List<PickerItem> pathWords = new ArrayList<>();
            List<Integer> pathColors = new ArrayList<>();
            reorderInto(pathWords, pathColors);
            if (callback != null) {
                callback.onPieSelected(items.get(offset), offset);
            }
            lineText.setDataWithColors(pathWords, pathColors);
            pie.setData(pathWords, pathColors);
            pie.clearAnimation();
        }
    }

    /**
     * Rotates items and values together so that index offset leads; for example items A, B, C, D
     * with offset 2 give C, D, A, B. values must be at least as long as items, and offset must lie
     * below items.size() for the callback lookup.
     */
    public final void reorderInto(final List<PickerItem> pathWords, final List<Integer> pathColors) {
        for (int i = offset; i < items.size(); i++) {
            pathWords.add(items.get(i));
            pathColors.add(values.get(i));
        }
        for (int i = 0; i < offset; i++) {
            pathWords.add(items.get(i));
            pathColors.add(values.get(i));
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
