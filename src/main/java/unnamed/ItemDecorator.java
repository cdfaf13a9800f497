/*
 * Gives horizontal items in a RecyclerView an equal inner padding on both sides and an extra outer
 * margin on the first and last item. It also sizes each item to the parent width minus both gaps.
 * The two static dp values are shared by every instance and are converted to pixels on each call.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.utils.DensityUtil;

public class ItemDecorator {

    /**
     * item左右内边距，单位dp
     */
    public static int edgePadding;

    /**
     * 首尾item额外的外边距，单位dp
     */
    public static int itemSpacing;

    /**
     * Padding is applied to every item. A single-item list gets both the left and the right
     * margin, because position 0 is then also itemCount - 1.
     */
    public void applyItemPadding(View view, int position, int itemCount) {
        int paddingSpace = DensityUtil.dip2px(view.getContext(), edgePadding);
        view.setPadding(paddingSpace, 0, paddingSpace, 0);

        int leftMargin = 0;
        int rightMargin = 0;

        if (position == 0) {
            leftMargin = paddingSpace + DensityUtil.dip2px(view.getContext(), itemSpacing);
        }
        if (position == itemCount - 1) {
            rightMargin = paddingSpace + DensityUtil.dip2px(view.getContext(), itemSpacing);
        }

        int topMargin = 0;
        int bottomMargin = 0;
        // Top and bottom margins are always zero, so any vertical margin set elsewhere is cleared
        // here.
        setMarginsIfChanged(view, leftMargin, topMargin, rightMargin, bottomMargin);
    }

    /**
     * With edgePadding 8, itemSpacing 12 and a density of 3, the subtracted gap is 40 dp = 120 px,
     * so a 1080 px parent yields 960 px items.
     */
    public void setItemWidth(ViewGroup parent, View view) {
        // The cast needs the view's layout params to be RecyclerView ones; otherwise it throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // item宽度设置为parent的宽度减去两侧间距
        layoutParams.width = parent.getWidth() - DensityUtil.dip2px(view.getContext(), (edgePadding + itemSpacing) * 2);
        view.setLayoutParams(layoutParams);
    }

    /**
     * setLayoutParams is called only when some margin differs, so rebinding an unchanged item does
     * not request a new layout.
     */
    public final void setMarginsIfChanged(View view, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (layoutParams.leftMargin != leftMargin ||
                layoutParams.topMargin != topMargin ||
                layoutParams.rightMargin != rightMargin ||
                layoutParams.bottomMargin != bottomMargin) {
            layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
            view.setLayoutParams(layoutParams);
        }
    }
}
