/*
 * Shows a dropdown list of PopWindowsBean items in a PopupWindow and dims the host Activity while
 * it is open. The constructor builds the window and finds its views, then wires click and dismiss
 * handling, then attaches the adapter; the later steps use listView and popupWindow, so
 * initPopupWindow must run first. showAsDropDown dims the window and the dismiss listener undoes
 * it. The context must be an Activity, since both steps cast it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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
import com.fennoto.module.tradecomm.databinding.TradecommPriceTrackPopviewBinding;

import java.util.List;

public class PriceTrackPopup {
    public Context context;
    public PopupWindow popupWindow;
    public ListView listView;
    public LayoutInflater inflater;
    public List<PopWindowsBean> items;
    public PopWindowsAdapter adapter;
    public ItemClickListener itemClickListener;
    public View guideline;
    /**
     * Read on every showAsDropDown call, so a new value applies the next time the popup opens.
     */
    public int popupWidthDp = 90;

    public PriceTrackPopup(Context context, List<PopWindowsBean> items, ItemClickListener itemClickListener) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        this.itemClickListener = itemClickListener;
        initPopupWindow();
        setListeners();
        setAdapters();
    }

    private void setAdapters() {
        adapter = new PopWindowsAdapter(context, items);
        listView.setAdapter(adapter);
    }

    private void setListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemClickListener != null) {
                    // The listener's return value decides whether the popup closes; position
                    // indexes the same list given to the adapter.
                    boolean isDismiss = itemClickListener.onItemChosen(position, items.get(position));
                    if (isDismiss) {
                        popupWindow.dismiss();
                    }
                }else {
                    // Without a listener every click only closes the popup.
                    popupWindow.dismiss();
                }
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resets alpha to 1 and clears the dim flag, undoing what showAsDropDown set,
                // whether the popup closed by a click or a touch outside.
                Activity activity = (Activity) context;
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(lp);
            }
        });
    }

    public void updateGuideline() {
        // Makes the guideline a 15dp square aligned right with a 15dp right margin; guideline is
        // only found in initPopupWindow, so call this after construction.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayMetricsUtils.dpToPx(15), DisplayMetricsUtils.dpToPx(15));
        params.gravity = Gravity.RIGHT;
        params.rightMargin = DisplayMetricsUtils.dpToPx(15);
        guideline.setLayoutParams(params);
    }

    private void initPopupWindow() {
        // 构建PopupWindow的View
        View view = inflater.inflate(R.layout.tradecomm_price_track_popview, null);

        TradecommPriceTrackPopviewBinding binding = DataBindingUtil.bind(view);
        // The night flag follows the app theme at build time only, so a later theme change does
        // not reach a popup already made.
        binding.setIsNight(ThemeManager.isDarkTheme());

        // 构建PopupWindow
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击外部可消失
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new PaintDrawable(Color.TRANSPARENT));

        listView = view.findViewById(R.id.lv_comm_list);
        guideline = view.findViewById(R.id.guideline);
    }

    /**
     * 弹出PopupWindow界面
     */
    public void showAsDropDown(View view, int xOffSet, int yOffSet, int gravity) {
        // Width is fixed in dp here, while height stays wrap content from construction.
        popupWindow.setWidth(DisplayMetricsUtils.dpToPx(popupWidthDp));

        //背景变暗
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Both the alpha and the dim flag are undone by the dismiss listener; showing again before
        // a dismiss simply sets them again.
        lp.alpha = 0.4f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);

        popupWindow.showAsDropDown(view, xOffSet, yOffSet, gravity);
    }

    public interface ItemClickListener {
        boolean onItemChosen(int position, PopWindowsBean item);
    }
}
