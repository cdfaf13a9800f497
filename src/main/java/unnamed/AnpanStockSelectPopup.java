/*
 * Shows a full-window popup below an anchor view that lists stock search results, and reports the
 * tapped stock to a listener. The constructor inflates the layout and builds the PopupWindow,
 * wires a background tap to dismiss, then binds a StockSearchAdapter that is handed this popup and
 * the stock list. updateStocks refreshes the adapter and show places the popup. A selection
 * dismisses the popup before notifying the listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PaintDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.evdevan.comm.bean.StockSearchItem;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.system.DeviceInfoHelper;
import com.ixnelia.quotes.R;

import java.util.ArrayList;

public class AnpanStockSelectPopup {

    /**
     * This is the initial list handed to the adapter; updateStocks replaces this reference with
     * the caller's list.
     */
    public ArrayList stocks = new ArrayList();
    public Context context;
    public View anchorView;
    public LayoutInflater inflater;
    public ListView listView;
    public PopupWindow popupWindow;
    public OnStockSelectedListener listener;
    public StockSearchAdapter adapter;
    public LinearLayout containerLayout;
    public View contentView;


    /**
     * initPopup must run first, because initClickListeners needs contentView and initAdapter needs
     * listView. Reordering these calls gives a NullPointerException.
     */
    public AnpanStockSelectPopup(Context context, View anchorView, OnStockSelectedListener listener) {
        this.context = context;
        this.anchorView = anchorView;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
        DeviceInfoHelper.initDeviceInfo(context);
        initPopup();
        initClickListeners();
        initAdapter();

    }


    public void dismiss() {
        popupWindow.dismiss();
    }

    public final void initAdapter() {
        adapter = new StockSearchAdapter(context, this, stocks);
        listView.setAdapter(adapter);
    }

    public boolean isShowing() {

        return popupWindow.isShowing();
    }

    /**
     * Clicks that reach the root content view, rather than being consumed by a list row, close the
     * popup.
     */
    public final void onBackgroundClick(View view) {

        dismiss();
    }

    public interface OnStockSelectedListener {
        void onStockSelected(StockSearchItem item);
    }

    /**
     * The popup is dismissed before the listener is notified. With a null listener the popup is
     * only dismissed.
     */
    public void onStockSelected(StockSearchItem item) {
        popupWindow.dismiss();
        if (listener != null) {

            listener.onStockSelected(item);
        }
    }

    public final void initClickListeners() {

        contentView.setOnClickListener(this::onBackgroundClick);
    }

    public final void initPopup() {
        contentView = inflater.inflate(R.layout.stock_anpan_select_popview, null);
        // Width starts as MATCH_PARENT and is replaced by the window width on each show. Height is
        // the window height as read through DensityUtil.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getWindowsHeight(context));
        // With clipping off, the popup may extend past the screen bounds. Being focusable and
        // outside-touchable, with a transparent PaintDrawable background, lets outside taps and
        // the back key close it.
        popupWindow.setClippingEnabled(false);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new PaintDrawable(0));
        listView = (ListView) contentView.findViewById(R.id.lv_stock);
        containerLayout = (LinearLayout) contentView.findViewById(R.id.ll_container);
        // Container and divider colors follow MarketTabConfig.isNightSkin, while the list
        // background below follows BaseConfig.IS_NIGHT_SKIN, so the two flags can disagree.
        if (MarketTabConfig.isNightSkin) {
            containerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.market_tag_pop_bg_night));
            listView.setDivider(new ColorDrawable(context.getResources().getColor(R.color.night_base_item_divide_color)));
        } else {
            containerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.market_tag_pop_bg_day));
            listView.setDivider(new ColorDrawable(context.getResources().getColor(R.color.base_item_divide_color)));
        }
        listView.setBackgroundResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.stock_anpan_select_bg_night : R.drawable.stock_anpan_select_bg_day);
    }


    public void show(int type) {

        popupWindow.setWidth(DensityUtil.getWindowsWidth(context));
        // The y offset places the popup one anchor height down from the top of
        // the window, and the width is re-read on each show.
        popupWindow.showAtLocation(anchorView, Gravity.TOP, 0, anchorView.getHeight());
    }

    /**
     * Keeps the new list as stocks and passes it to the adapter together with the keyword; what
     * the keyword does is up to the adapter.
     */
    public void updateStocks(ArrayList items, String keyword) {
        stocks = items;
        adapter.updateItems(items, keyword);
    }

    /**
     * Replaces the listener given to the constructor; null turns off notification on selection.
     */
    public void setOnSelectedStockListener(AnpanStockSelectPopup.OnStockSelectedListener listener) {

        this.listener = listener;
    }
}
