/*
 * List adapter that binds each TradeSettingItem to a row inflated from the settings item layout. A
 * null list becomes an empty ArrayList in both the constructor and setItems, so getCount never
 * meets null. The item's navigation flag picks the row kind: either the value text and arrow are
 * shown with the switch hidden, or the reverse. A non-empty description shows both the note and
 * its info icon. Switch and info taps go to the listener, when one is set, with the row view,
 * position and item.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.fennoto.module.tradesettings.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The account settings lists' rows (account security, trade password): a title with its note, and
 * either the value and an arrow (a row that opens a page or a picker) or a switch. A switch's tap
 * and the note's agreement icon go to the listener; a row's tap is the list's item click.
 */
public class SettingsToggleAdapter extends BaseAdapter {

    public interface ToggleItemClickListener {
        void onToggleChanged(View parent, int position, TradeSettingItem item, boolean isChecked);

        void onInfoClick(View parent, int position, TradeSettingItem item);
    }

    public final Context context;
    public List items;
    public ToggleItemClickListener listener;

    public SettingsToggleAdapter(Context context, List items) {
        this.context = context;
        this.items = items == null ? new ArrayList() : items;
    }

    public void setItems(List items) {
        this.items = items == null ? new ArrayList() : items;
        notifyDataSetChanged();
    }

    public void setOnToggleItemClickListener(ToggleItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; every child below is found and reset on each bind, so
        // nothing from its previous item remains.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.tradesettings_activity_settings_item, parent, false);
        TradeSettingItem item = (TradeSettingItem) items.get(position);
        TextView title = row.findViewById(R.id.tv_setting_title);
        TextView desc = row.findViewById(R.id.tv_setting_desc);
        TextView value = row.findViewById(R.id.tv_setting_value);
        View arrow = row.findViewById(R.id.iv_settings_arrow);
        View info = row.findViewById(R.id.iv_setting_info);
        ToggleButton toggle = row.findViewById(R.id.tb_setting_switch);
        title.setText(item.title);
        // The title colour comes from ThemeManager on each bind rather than from the layout.
        ThemeManager.getInstance().applyTextColor(title);
        desc.setText(item.description);
        desc.setVisibility(TextUtils.isEmpty(item.description) ? View.GONE : View.VISIBLE);
        info.setVisibility(TextUtils.isEmpty(item.description) ? View.GONE : View.VISIBLE);
        value.setText(item.value);
        value.setVisibility(item.navigation ? View.VISIBLE : View.GONE);
        arrow.setVisibility(item.navigation ? View.VISIBLE : View.GONE);
        toggle.setVisibility(item.navigation ? View.GONE : View.VISIBLE);
        // The state is restored before the new click listener is set, and only click listeners are
        // used, so restoring a recycled switch reports nothing.
        toggle.setChecked(item.checked);
        // These lambdas capture this bind's position and item; a reused row gets new ones on its
        // next bind.
        toggle.setOnClickListener(v -> {
            // The ToggleButton flips itself before the click listener runs, so isChecked here is
            // the new state.
            if (listener != null) listener.onToggleChanged(row, position, item, toggle.isChecked());
        });
        info.setOnClickListener(v -> {
            if (listener != null) listener.onInfoClick(row, position, item);
        });
        return row;
    }
}
