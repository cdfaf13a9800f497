/*
 * Backs the promotions list. The list given to the constructor or to setData is read by index, and
 * each item is cast to ActiveInfo. Its m_pt and m_cd fields fill the row's title and time views,
 * and a recycled row view is reused when one is offered.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdevan.comm.service.account.ActiveInfo;
import com.example.personalandmessage.R;

import java.util.ArrayList;
import java.util.List;

/** The rows of the promotions page: each promotion's title and time. */
public class ActiveListAdapter extends BaseAdapter {

    private final Context context;
    private List<?> actives;

    public ActiveListAdapter(Context context, ArrayList actives) {
        this.context = context;
        // A null list becomes an empty one, so getCount gives 0 instead of failing.
        this.actives = actives == null ? new ArrayList<>() : actives;
    }

    /** Shows the list given (the page's current list). */
    public void setData(ArrayList actives) {
        this.actives = actives == null ? new ArrayList<>() : actives;
        // Without this call the list view keeps drawing the old rows.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return actives.size();
    }

    @Override
    public Object getItem(int position) {
        return actives.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.personal_active_list_item, parent, false);
        }
        // Every item must be an ActiveInfo; an item of any other type throws ClassCastException
        // here.
        ActiveInfo info = (ActiveInfo) actives.get(position);
        ((TextView) convertView.findViewById(R.id.tv_active_title)).setText(info.m_pt);
        ((TextView) convertView.findViewById(R.id.tv_active_time)).setText(info.m_cd);
        return convertView;
    }
}
