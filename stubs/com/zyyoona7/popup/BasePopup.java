// Stand-in for EasyPopup's BasePopup (com.zyyoona7.popup, not served by Maven Central), the base
// pop-up that the app's SimpleLoginFragment fills in: a PopupWindow over a layout, with the setters
// its callers chain (some under the other names they call).
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import unnamed.SimpleLoginFragment;

public abstract class BasePopup {

    private View contentView;
    private PopupWindow popupWindow;
    private boolean focusable;
    private boolean touchable = true;
    private boolean outsideTouchable;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;

    /** Binds the pop-up's views once its layout is inflated. */
    public abstract void initViews(View rootView, BasePopup popup);

    /** Called once the pop-up window is made. */
    public abstract void initAttributes();

    public BasePopup inflate(Context context, int layoutId) {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        return this;
    }

    public BasePopup setFocusable(boolean focusable) {
        this.focusable = focusable;
        return this;
    }

    public BasePopup setTouchable(boolean touchable) {
        this.touchable = touchable;
        return this;
    }

    public BasePopup setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    /** Makes the window over the inflated layout (measured, wrapping its content). */
    public BasePopup show() {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(focusable);
        popupWindow.setTouchable(touchable);
        popupWindow.setOutsideTouchable(outsideTouchable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        initViews(contentView, this);
        initAttributes();
        return this;
    }

    /** The builder form of inflate. */
    public BasePopup setLayout(Context context, int layoutId) {
        return inflate(context, layoutId);
    }

    /** Whether the back key closes the pop-up: the window then takes focus. */
    public BasePopup setCancelable(boolean cancelable) {
        if (cancelable) {
            focusable = true;
        }
        return this;
    }

    /** The builder form of show(): makes the window; the pop-ups built so are SimpleLoginFragments. */
    public SimpleLoginFragment build() {
        return (SimpleLoginFragment) show();
    }

    /** Shows the window under the anchor, moved by the offsets. */
    public void show(View anchor, int xOffset, int yOffset) {
        showAsDropDown(anchor, xOffset, yOffset);
    }

    public View getContentView() {
        return contentView;
    }

    public <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }

    public void showAsDropDown(View anchor, int xOffset, int yOffset) {
        popupWindow.showAsDropDown(anchor, xOffset, yOffset);
    }

    /** Shows the window at a place in the anchor's window (gravity and offsets as PopupWindow takes them). */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    /** The pop-up's height, as its content measures when unconstrained. */
    public int getHeight() {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return contentView.getMeasuredHeight();
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    // ---- the names the watchlist's pop-ups (MyStockEditPop) chain ----

    /** Focusable, and closed by a touch outside. */
    public BasePopup setFocusAndOutsideEnable(boolean enable) {
        setFocusable(enable);
        return setOutsideTouchable(enable);
    }

    /** Whether the pop-up takes touches. */
    public BasePopup P(boolean touchable) {
        return setTouchable(touchable);
    }

    /** Shows the pop-up above the anchor, moved by x, y (the gravities are not told apart here). */
    public void showAtAnchorView(View anchor, int verticalGravity, int horizontalGravity, int x, int y) {
        popupWindow.showAsDropDown(anchor, x, y - anchor.getHeight() - contentView.getMeasuredHeight());
    }

    // ---- the builder names the select pop-ups (SelectPopupUtils) chain ----

    public BasePopup setContentView(Context context, int layoutId) {
        return inflate(context, layoutId);
    }

    /** Whether the screen behind is dimmed while shown: the stand-in dims nothing. */
    public BasePopup setBackgroundDimEnabled(boolean dim) {
        return this;
    }

    /** Same as setBackgroundDimEnabled (the name the broker seat style pop-up calls). */
    public BasePopup setDimEnabled(boolean dim) {
        return setBackgroundDimEnabled(dim);
    }

    /** The window's width in pixels (else it wraps its content). */
    public BasePopup setWidth(int width) {
        this.width = width;
        return this;
    }

    /** Makes the window (same as build()). */
    public SimpleLoginFragment apply() {
        return build();
    }

    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    // ---- the names the ARK main tab's period pop-up (ARKHomeViewHolder) chains ----

    /** The pop-up's content is the given view. */
    public BasePopup setContentView(View view) {
        contentView = view;
        return this;
    }

    /** Whether a touch outside closes the pop-up. */
    public BasePopup setDismissOnTouch(boolean dismiss) {
        return setOutsideTouchable(dismiss);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void showAsDropDown(View anchor) {
        showAsDropDown(anchor, 0, 0);
    }

    // ---- the names the broker holding pop-up (HoldingPopup) chains ----

    public BasePopup setBackgroundDimEnable(boolean dim) {
        return setBackgroundDimEnabled(dim);
    }

    /** Whether a touch outside closes the pop-up. */
    public BasePopup setOutsideTouchDismiss(boolean dismiss) {
        return setOutsideTouchable(dismiss);
    }

    public BasePopup setFocusEnable(boolean focusable) {
        return setFocusable(focusable);
    }
}
