package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdevan.comm.utils.DensityUtil;

import java.util.List;

/**
 * The company list of the new-stock grade tab's sponsor/bookrunner pop-ups: one row per company,
 * the selected one in bold (the pieces also call it CompanyListAdapter).
 */
public class CompanyAdapter extends BaseAdapter {
    private final Context context;
    private final List names;
    private String selected;

    public CompanyAdapter(Context context, List names, String selected) {
        this.context = context;
        this.names = names;
        this.selected = selected;
    }

    /** Marks the company as the selected one. */
    public void select(String name) {
        selected = name;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return names == null ? 0 : names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        row.setHeight(DensityUtil.dip2px(context, 40));
        row.setGravity(Gravity.CENTER_VERTICAL);
        String name = String.valueOf(names.get(position));
        row.setText(name);
        row.setTypeface(null, name.equals(selected) ? Typeface.BOLD : Typeface.NORMAL);
        return row;
    }
}
