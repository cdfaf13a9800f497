/*
 * Shows a list of PopWindowsBean items in a dropdown PopupWindow and dims the host activity while
 * the popup is open. Both constructors store the items and listener, then call initViews,
 * setupListeners and setupAdapter in that order, because the listeners and the adapter need the
 * popup and list view that initViews creates. A show method sets the width from widthDp, lowers
 * the window alpha and adds FLAG_DIM_BEHIND, and the dismiss listener undoes both. An item click
 * closes the popup when there is no listener or when the listener returns true.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.fennoto.module.tradecomm.R;
import com.fennoto.module.tradecomm.bean.local.PopWindowsBean;
import com.fennoto.module.tradecomm.databinding.TradecommPopviewBinding;

import java.util.List;

public class CommListPopup {
    public PopupWindow    popupWindow;
    public Context      context;
    public ListView     listView;
    public LayoutInflater inflater;
    public List<PopWindowsBean>         items;
    public OnPopItemSelectListener listener;
    public PopWindowAdapter        adapter;
    public View                    guidelineTop;
    public View                    guidelineBottom;
    /**
     * Popup width in dp. It is converted with DisplayMetricsUtils.dpToPx on every show call, so a
     * change takes effect the next time the popup is shown.
     */
    public int                     widthDp         = 90;
    /**
     * Row cap for the list height; zero or below, including the default -1, means no cap. The
     * constructors run adjustListHeight while this is still -1, so a cap set later applies only
     * after adjustListHeight or setupAdapter runs again.
     */
    public int                     maxVisibleRows  = -1;

    public CommListPopup(Context context, List<PopWindowsBean> items, OnPopItemSelectListener listener) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        this.listener = listener;
        initViews();
        setupListeners();
        setupAdapter();
    }

    /**
     * Works like the first constructor, but widthDp is set before any view is built.
     */
    public CommListPopup(Context context, int windowsWidthDp, List<PopWindowsBean> items, OnPopItemSelectListener listener) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        this.listener = listener;
        widthDp = windowsWidthDp;
        initViews();
        setupListeners();
        setupAdapter();
    }

    /**
     * Builds a new adapter over the current items list and sizes the list before attaching the
     * adapter.
     */
    public final void setupAdapter() {
        adapter = new PopWindowAdapter(context,items);
        adjustListHeight();
        listView.setAdapter(adapter);
    }

    public final void adjustListHeight() {
        // Only the first row is measured, and every row is assumed to have its height.
        if (adapter == null || maxVisibleRows <= 0 || adapter.getCount() == 0) {
            return;
        }
        View itemView = adapter.getView(0, null, listView);
        itemView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int itemHeight = itemView.getMeasuredHeight();

        final LinearLayout.LayoutParams params;
        // Example: with maxVisibleRows 4 and a measured row of 120 px, six items give a 480 px
        // list, while three items keep WRAP_CONTENT.
        if (adapter.getCount() <= maxVisibleRows) {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxVisibleRows * itemHeight);
        }
        listView.setLayoutParams(params);
    }

    // 设置顶部引导视图的左偏移量
    public void setLeftMargin(int margin) {
        // The guide view is a 15 dp square. The margin is applied as given, in pixels, with left
        // gravity.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayMetricsUtils.dpToPx(15f), DisplayMetricsUtils.dpToPx(15f));
        lp.gravity = Gravity.LEFT;
        lp.leftMargin = margin;
        guidelineTop.setLayoutParams(lp);
    }

    // 设置顶部引导视图靠右及右偏移量
    public void setRightMargin() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayMetricsUtils.dpToPx(15f), DisplayMetricsUtils.dpToPx(15f));
        lp.gravity = Gravity.RIGHT;
        lp.rightMargin = DisplayMetricsUtils.dpToPx(15f);
        guidelineTop.setLayoutParams(lp);
    }

    // 列表点击及关闭事件
    public final void setupListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // The listener's return value decides whether the popup closes; false keeps it
                    // open.
                    boolean b = listener.onItemSelected(position, items.get(position));
                    if (b) popupWindow.dismiss();
                } else popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 恢复背景亮度
                Activity activity = (Activity) context;
                WindowManager.LayoutParams windowAttributes_previous = activity.getWindow().getAttributes();
                windowAttributes_previous.alpha = 1.0f;
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(windowAttributes_previous);

            }
        });
    }

    public final void initViews() {
        View contentView = inflater.inflate(R.layout.tradecomm_popview, null);
        TradecommPopviewBinding bind = DataBindingUtil.bind(contentView);
        // The night flag is read once, when the views are built, so a later theme change does not
        // reach this popup.
        bind.setIsNight(ThemeManager.isNightMode());
        // Because the popup is both focusable and outside-touchable, a touch outside it closes it.
        // The background drawable is color 0, which is fully transparent.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        Drawable transparentBg = new PaintDrawable(0);
        popupWindow.setBackgroundDrawable(transparentBg);
        listView = contentView.findViewById(R.id.lv_comm_list);
        guidelineTop = contentView.findViewById(R.id.guideline);
        guidelineBottom = contentView.findViewById(R.id.guideline_bottom);
    }

    public void showAtBottomRight(View anchor) {
        showDropDown(anchor, 0, 0, Gravity.END | Gravity.BOTTOM);
    }

    public void showDropDown(View anchor, int xOff, int yOff, int gravity) {
        popupWindow.setWidth(DisplayMetricsUtils.dpToPx(widthDp));
        //添加背景暗屏
        Activity activity = (Activity) context;
        WindowManager.LayoutParams windowAttributes_previous = activity.getWindow().getAttributes();
        // An alpha of 0.4 on the activity window, together with FLAG_DIM_BEHIND, dims the screen
        // behind the popup; onDismiss resets the alpha to 1.0.
        windowAttributes_previous.alpha = 0.4f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(windowAttributes_previous);
        popupWindow.showAsDropDown(anchor, xOff, yOff, gravity);
        // The popup is registered with DialogManager only after it has been shown.
        DialogManager.getInstance().addPopupWindow(popupWindow);
    }

    public void showDropDownAdaptive(View anchor, int xOff, int yOff, int gravity) {
        popupWindow.setWidth(DisplayMetricsUtils.dpToPx(widthDp));

        //添加背景暗屏
        Activity activity = (Activity) context;
        WindowManager.LayoutParams windowAttributes_previous = activity.getWindow().getAttributes();
        windowAttributes_previous.alpha = 0.4f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(windowAttributes_previous);

        // The height is estimated rather than measured: 45 dp per item plus 30 dp. Example at a
        // density of 2 with four items: 4 × 90 + 60 = 420 px.
        int height = items.size() * DisplayMetricsUtils.dpToPx(45f) + DisplayMetricsUtils.dpToPx(30f);
        int[] location = new int[2];
        int screenheight = DisplayMetricsUtils.getScreenHeight();
        anchor.getLocationOnScreen(location);
        // 下方空间不足时向上弹出
        if ((location[1] + height + DisplayMetricsUtils.dpToPx(5f)) > screenheight) {
            guidelineTop.setVisibility(View.GONE);
            guidelineBottom.setVisibility(View.VISIBLE);
            // In the upward case yOff is ignored and the popup is shifted up by the estimated
            // height, with the bottom guide shown in place of the top one.
            popupWindow.showAsDropDown(anchor, xOff, -height, gravity);
        } else {
            guidelineTop.setVisibility(View.VISIBLE);
            guidelineBottom.setVisibility(View.GONE);
            popupWindow.showAsDropDown(anchor, xOff, yOff, gravity);
        }

    }

    public interface OnPopItemSelectListener {
        /**
         * Return true to close the popup after the selection, or false to keep it open.
         */
        boolean onItemSelected(int position, PopWindowsBean item);
    }
}
