package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdevan.comm.service.account.MyPoint;
import com.example.personalandmessage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of "my opinions" (MyPointActivity): what the comment is on (a tag for a theme "3", a
 * news item "2" or a stock, and its name), the comment's text and time. Ids are positions, as the
 * page reads them as indexes into its list.
 */
public class MyPointAdapter extends BaseAdapter {

    private final Context context;
    private List<?> points;

    public MyPointAdapter(Context context, ArrayList points) {
        this.context = context;
        this.points = points == null ? new ArrayList<>() : points;
    }

    /** Shows the list given (the page's current list). */
    public void setData(ArrayList points) {
        this.points = points == null ? new ArrayList<>() : points;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return points.size();
    }

    @Override
    public Object getItem(int position) {
        return points.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.personal_mypoint_item, parent, false);
        }
        MyPoint point = (MyPoint) points.get(position);
        TextView tag = convertView.findViewById(R.id.tv_mypoint_tag);
        if ("3".equals(point.m_sub_type)) {
            tag.setBackgroundResource(R.drawable.personal_writeback_tc_bg);
            tag.setText(context.getString(R.string.ticai));
        } else if ("2".equals(point.m_sub_type)) {
            tag.setBackgroundResource(R.drawable.personal_writeback_zx_bg);
            tag.setText(context.getString(R.string.tab_news));
        } else if ("stock".equals(point.m_sub_type)) {
            tag.setBackgroundResource(R.drawable.personal_writeback_gp_bg);
            tag.setText(context.getString(R.string.base_stock));
        }
        tag.setVisibility("3".equals(point.m_sub_type) || "2".equals(point.m_sub_type) || "stock".equals(point.m_sub_type) ? View.VISIBLE : View.GONE);
        ((TextView) convertView.findViewById(R.id.tv_mypoint_subject)).setText(point.m_sub_name);
        ((TextView) convertView.findViewById(R.id.tv_mypoint_text)).setText(point.m_dstr);
        ((TextView) convertView.findViewById(R.id.tv_mypoint_time)).setText(point.m_time);
        return convertView;
    }
}
