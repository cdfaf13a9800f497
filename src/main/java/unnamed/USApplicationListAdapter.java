/*
 * Lists US listing applications in a plain ListView adapter. setData replaces the whole list and
 * redraws it. getView reuses a recycled row when there is one, then sets every field, visibility
 * and color again, because a reused row still shows the previous item's state.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.response.ResponseUSApplicationListingList;

import java.util.ArrayList;
import java.util.List;

/**
 * The US listing applications (the US new-stock table): the company, with its ticker once listed,
 * and the day it filed.
 */
public class USApplicationListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Starts empty, so getCount is 0 until setData runs. setData keeps the caller's list object
     * rather than copying it.
     */
    private List items = new ArrayList();

    public USApplicationListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List items) {
        this.items = items;
        notifyDataSetChanged();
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
        // The position serves as the id, so an id names a different item after setData changes the
        // order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no view to reuse; attachToRoot is false because the ListView
        // adds the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.newstock_usa_application_item, parent, false);
        }
        // Each item must be an ApplicationListingList, or the cast throws.
        ResponseUSApplicationListingList.ApplicationListingList item = (ResponseUSApplicationListingList.ApplicationListingList) items.get(position);
        // Views are looked up on every call; no holder caches them.
        TextView name = convertView.findViewById(R.id.tv_application_name);
        TextView symbol = convertView.findViewById(R.id.tv_application_symbol);
        TextView date = convertView.findViewById(R.id.tv_application_date);
        name.setText(item.InstitutionName);
        symbol.setText(item.Symbol);
        // Visibility is set both ways, because a reused row may have hidden the symbol for an
        // earlier item with no ticker.
        symbol.setVisibility(TextUtils.isEmpty(item.Symbol) ? View.GONE : View.VISIBLE);
        date.setText(JDate.getBackslashedDate(item.ApplicationDate));
        // Colors are applied on every bind using the current IS_NIGHT_SKIN, so a skin change shows
        // on rows drawn after it.
        ChangeSkinUtils.getInstance().setBase333Color(name, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase999Color(symbol, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(date, BaseConfig.IS_NIGHT_SKIN);
        return convertView;
    }
}
