package unnamed;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.fennoto.css.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The CSS pages' drop-down pickers (currency, transfer type, bank, statement type and period): a
 * list of the items' names under the anchor, as BankPopup shows the bank accounts; a tap closes it
 * and reports the item.
 */
public abstract class ListPickerPopup<T> {
    public final Context context;
    public final View anchorView;
    public final List<T> items;
    public final PopupWindow popupWindow;
    public final ListView listView;

    @SuppressWarnings("unchecked")
    public ListPickerPopup(Context context, View anchorView, List items) {
        this.context = context;
        this.anchorView = anchorView;
        this.items = items == null ? new ArrayList<T>() : (List<T>) items;
        View view = LayoutInflater.from(context).inflate(R.layout.css_transfer_comm_popview, null);
        popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new PaintDrawable(0));
        listView = view.findViewById(R.id.lv_comm_list);
        List<String> names = new ArrayList<>();
        for (T item : this.items) {
            names.add(nameOf(item));
        }
        listView.setAdapter(new ArrayAdapter<>(context, R.layout.css_transfer_comm_popview_item, R.id.text1, names));
        listView.setOnItemClickListener((parent, v, position, id) -> {
            popupWindow.dismiss();
            onPicked(position, this.items.get(position));
        });
    }

    protected abstract String nameOf(T item);

    protected abstract void onPicked(int position, T item);

    /** Shows the list under the anchor, as wide as the anchor. */
    public void show(View anchor) {
        popupWindow.setWidth(anchor.getWidth() > 0 ? anchor.getWidth() : LayoutParams.WRAP_CONTENT);
        popupWindow.showAsDropDown(anchor);
    }

    /** Shows the list under the anchor, at least as wide as the given dimension (0: as the anchor). */
    public void show(View anchor, int dimenRes) {
        int least = dimenRes == 0 ? 0 : context.getResources().getDimensionPixelSize(dimenRes);
        popupWindow.setWidth(Math.max(anchor.getWidth(), least) > 0 ? Math.max(anchor.getWidth(), least) : LayoutParams.WRAP_CONTENT);
        popupWindow.showAsDropDown(anchor);
    }
}
