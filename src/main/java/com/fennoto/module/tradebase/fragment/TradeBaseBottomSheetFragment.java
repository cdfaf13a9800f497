/*
 * A base bottom-sheet dialog fragment. It inflates the layout that a subclass returns from
 * initLayout and passes the new view to initView. On every start it sizes the Material bottom
 * sheet container and sets up its BottomSheetBehavior. With drag-up set, the container fills its
 * parent; otherwise it is fixed at the peek height. That peek height and the drag flag are then
 * pushed into the behavior, so the setters have to be called before onStart to affect a showing.
 * It also has helpers that convert dp to pixels and build a background with rounded top corners.
 */
package com.fennoto.module.tradebase.fragment;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fennoto.module.tradebase.R;

import unnamed.DisplayMetricsUtils;

public abstract class TradeBaseBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Created from the sheet view in onStart, so it is null until the first start.
     */
    private BottomSheetBehavior behavior;
    private boolean isDragUp = false;
    private boolean isDragEnable = true;
    private boolean isRadius = true;
    int peekHeight = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // View.inflate attaches the layout to container when container is non-null and then
        // returns container. It returns the layout root only when container is null.
        return View.inflate(inflater.getContext(), initLayout(), container);
    }

    /**
     * 初始化布局
     *
     */
    public abstract int initLayout();

    /**
     * 初始化布局控件
     */
    public abstract void initView(View view);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view hierarchy exists, so subclasses can look up child views on the view
        // they are given.
        initView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // This is the Material frame that holds the content. Its height is set before the behavior
        // is configured.
        View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        // With drag-up the frame fills the parent, so the sheet can be dragged taller than the
        // peek. Otherwise the frame is exactly the peek height.
        if (isDragUp) {
            bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            bottomSheet.getLayoutParams().height = getPeekHeight();
        }
        behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setPeekHeight(getPeekHeight());
        behavior.setDraggable(isDragEnable);
    }

    public boolean isRadius() {
        return isRadius;
    }

    public void setRadius(boolean radius) {
        isRadius = radius;
    }

    public boolean isDragUp() {
        return isDragUp;
    }

    public void setDragUp(boolean dragUp) {
        isDragUp = dragUp;
    }

    public boolean isDragEnble() {
        return isDragEnable;
    }

    public void setDragEnable(boolean dragEnable) {
        isDragEnable = dragEnable;
    }

    /**
     * A value of 0 means unset. It is replaced by two thirds of the screen height and cached, so a
     * 1920 px screen gives 1280. Passing 0 to setPeekHeight brings the default back on the next
     * call.
     */
    public int getPeekHeight() {
        if (peekHeight == 0) {
            peekHeight = DisplayMetricsUtils.getScreenHeight() * 2 / 3;
        }
        return peekHeight;
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
    }


    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10 dp at density
     * 2.75 gives 27.5 + 0.5, which becomes 28. This needs an attached context.
     */
    public int dip2px(float dipValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 获取顶部圆角的背景
     *
     * @param radius 半径
     * @param color  背景色
     * @return GradientDrawable
     */
    public GradientDrawable getBgDrawable(int radius, int color) {
        float rDp = dip2px(radius);
        // The radii come as x/y pairs in the order top-left, top-right, bottom-right, bottom-left.
        // The four rDp values round only the top corners; the zeros keep the bottom corners
        // square.
        float[] radii = new float[]{rDp, rDp, rDp, rDp, 0, 0, 0, 0};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radii);
        drawable.setColor(color);
        return drawable;
    }
}
