package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradecomm.bean.local.PopWindowsBean;
import com.fennoto.module.tradeorder.R;
import com.fennoto.module.tradeorder.adapter.TradeTypeSelectAdapter;

import java.util.List;

/**
 * Written (stood nowhere): the order page's trade type list (OrderTypeSelector.onHide): the groups
 * in TradeTypeSelectAdapter under the trade type row, the current type ticked. A tap on a type
 * goes to the listener; the list closes when the listener takes it.
 */
public class TradeTypePopup {

    /** Hears a chosen type; true when it was taken (the list then closes). */
    public interface OnItemSelectListener {
        boolean onItemSelected(int position, PopWindowsBean item);
    }

    public final PopupWindow popupWindow;

    public TradeTypePopup(Context context, String selectedType, List<TradeTypeGroup> groups, final OnItemSelectListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.tradeorder_tradetype_popview, null);
        RecyclerView list = view.findViewById(R.id.rv_trade_type);
        list.setLayoutManager(new LinearLayoutManager(context));
        TradeTypeSelectAdapter adapter = new TradeTypeSelectAdapter(context);
        adapter.setData(selectedType, groups);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adapter.setOnItemClickListener(new ItemActionClickListener() {
            @Override
            public void onItemAction(View v, int pos, String action, Object data) {
                if ("TradeType".equals(action) && listener.onItemSelected(pos, (PopWindowsBean) data)) {
                    popupWindow.dismiss();
                }
            }
        });
        list.setAdapter(adapter);
        ThemeManager.getInstance().applyBackground(view);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void show(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }
}
