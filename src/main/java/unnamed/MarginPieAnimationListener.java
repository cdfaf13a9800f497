/*
 * Runs when a margin pie animation ends. With showPie false it parks the view at an x equal to its
 * own width and stops. Otherwise it rotates the item list and color list so that startIndex comes
 * first, reports the item at startIndex to the selection callback, and pushes the rotated lists
 * into the Pie and the LineText. The long constructor must supply values, items and lineText,
 * because the showPie path reads all three.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.velverio.market.view.chart.margin.pietable.LineText;
import com.velverio.market.view.chart.margin.pietable.Pie;

import java.util.ArrayList;
import java.util.List;

public class MarginPieAnimationListener implements Animation.AnimationListener {
    /**
     * Index of the item that should lead the rotated lists; it must be a valid index into items.
     */
    public int startIndex;
    public List<Integer> values;    // 本地源数据s
    public List<PickerItem> items;  // 本地源数据s
    public LineText lineText;
    public PieSelectedListener selectionCallback;
    public View targetView;    // 执行动画的view
    public boolean showPie;    // 是否展示饼图
    public MarginPieAnimationListener(View targetView, boolean showPie) {
        this.targetView = targetView;
        this.showPie = showPie;
    }

    /**
     * Chains to the short constructor for the view and flag, then fills in the data used only when
     * showPie is true.
     */
    public MarginPieAnimationListener(View targetView, LineText lineText,boolean showPie, int startIndex, List<Integer> values, List<PickerItem> items, PieSelectedListener selectionCallback) {
        this(targetView,showPie);
        this.startIndex = startIndex;
        this.values = values;
        this.items = items;
        this.lineText = lineText;
        this.selectionCallback = selectionCallback;
    }
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!showPie) {
            // Sets the left edge to x = getWidth(); a view at x 0 and 300 wide moves to x 300.
            targetView.setX(targetView.getWidth());   // 开始位置看不见图片
            targetView.setY(targetView.getY());
            targetView.clearAnimation();
            return;
        }
        // The cast needs targetView to be a Pie whenever showPie is true.
        Pie pie = (Pie) targetView;
        List<PickerItem> data = new ArrayList<>();
        List<Integer> color = new ArrayList<>();
        // With 4 items and startIndex 2, these two loops produce the order 2, 3, 0, 1. values is
        // read at the same indexes, so it must be at least as long as items.
        for (int i = startIndex; i < items.size(); i++) {
            data.add(items.get(i));
            color.add(values.get(i));
        }
        for (int i = 0; i < startIndex; i++) {
            data.add(items.get(i));
            color.add(values.get(i));
        }

        if (selectionCallback != null) {
            // The index passed is the original position, and that item is also the first entry of
            // the rotated list.
            selectionCallback.onSelected(items.get(startIndex), startIndex);
        }
        pie.setDataAndColors(data, color);
        lineText.setList(data);
        lineText.invalidate();
        pie.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
