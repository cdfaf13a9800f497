/*
 * List adapter showing one row per push setting, each with a name and a toggle reflecting the
 * item's state. getView fills a row from settingList's data at its position. Tapping the toggle
 * writes 1 or 0 back into that same item, so edits live in the shared list and are read back
 * through getSettingList. setSettingList swaps the list and refreshes the rows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingUtil;

import com.velverio.market.service.newstockService.response.MarginGetPushSettingList;
import com.velverio.market.service.newstockService.response.MarginPushSettingBean;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.databinding.NewstockMarginPushTraderItemBinding;

public class SettingListAdapter extends BaseAdapter {
    public Context context;
    public MarginGetPushSettingList settingList;

    public SettingListAdapter(Context context, MarginGetPushSettingList marginGetPushSettingList) {
        this.context = context;
        this.settingList = marginGetPushSettingList;
    }

    public MarginGetPushSettingList getSettingList() {
        return this.settingList;
    }

    public void setSettingList(MarginGetPushSettingList marginGetPushSettingList) {
        this.settingList = marginGetPushSettingList;
        notifyDataSetChanged();
    }

    @Override // android.widget.Adapter
    public int getCount() {
        MarginGetPushSettingList marginGetPushSettingList = this.settingList;
        // A null list or null data gives zero rows.
        if (marginGetPushSettingList == null || marginGetPushSettingList.getData() == null) {
            return 0;
        }
        return this.settingList.getData().size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return null;
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        return 0L;
    }

    @Override // android.widget.Adapter
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        // Rows are recycled: a new view stores a fresh ViewHolder as its tag, and a reused view
        // gets its holder back from the tag.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.newstock_margin_push_trader_item, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.nameView.setText(this.settingList.getData().get(i).getName());
        // Any nonzero state shows the toggle as on. For example, state 2 is shown checked, and a
        // later tap stores 1 or 0.
        if (this.settingList.getData().get(i).getState() == 0) {
            viewHolder.switchView.setChecked(false);
        } else {
            viewHolder.switchView.setChecked(true);
        }
        // The listener is set again on every bind, replacing the one from the row's previous
        // position, so a recycled row writes to its current position i. setChecked above does not
        // fire this click listener, so binding never changes state.
        viewHolder.switchView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view2) {
                // ToggleButton flips its checked state before calling the click listener, so
                // isChecked already holds the new value.
                if (viewHolder.switchView.isChecked()) {
                    SettingListAdapter.this.settingList.getData().get(i).setState(1);
                } else {
                    SettingListAdapter.this.settingList.getData().get(i).setState(0);
                }
            }
        });
        return view;
    }

    public class ViewHolder {
        public NewstockMarginPushTraderItemBinding binding;
        public TextView nameView;
        public ToggleButton switchView;

        public ViewHolder(View view) {
            this.nameView = (TextView) view.findViewById(R.id.tv_tradername);
            this.switchView = (ToggleButton) view.findViewById(R.id.tb_switch);
            this.binding = (NewstockMarginPushTraderItemBinding) DataBindingUtil.bind(view);
            // The night flag is set once, when the row is created; recycled rows keep that flag.
            this.binding.setIsNight(AppConfig.isNightSkin);
        }
    }
}
