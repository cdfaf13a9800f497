/*
 * Builds a focusable drop-down list with one text row per PopWindowsBean name and shows it under
 * an anchor view. Tapping any row closes the whole pop-up.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fennoto.module.tradecomm.bean.local.PopWindowsBean;

import java.util.List;

/**
 * Written (stood nowhere): the order page's title bar pop-up (TitlePopupEvent): one row per item,
 * its name; a row's tap closes it.
 */
public class TitleBarPopup {
    public Context context;
    public String pageName;
    public PopupWindow popupWindow;

    public TitleBarPopup(Context context, String pageName, List<PopWindowsBean> items) {
        this.context = context;
        this.pageName = pageName;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // A null item list leaves the list empty, so the pop-up still shows but has no rows.
        if (items != null) {
            for (PopWindowsBean item : items) {
                TextView row = new TextView(context);
                row.setText(item.name);
                // These padding values are raw pixels and are not scaled by screen density.
                row.setPadding(30, 20, 30, 20);
                // The lambda reads popupWindow at tap time, after the constructor has assigned it
                // below, so the field is set by then.
                row.setOnClickListener(v -> popupWindow.dismiss());
                list.addView(row);
            }
        }
        // The window is created only after every row is in the list, and the true flag makes it
        // focusable.
        popupWindow = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public void showBelow(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }
}
