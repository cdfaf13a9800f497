/*
 * A ListView adapter for the broker's notices. It holds a reference to the list it is given, and
 * updateData swaps that reference for a new one. getView reuses or inflates a
 * versionb_item_push_message row, then sets its title, time and content text and a skin colour for
 * each.
 */
package com.evdevan.versionb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.versionb.R;
import com.evdevan.versionb.bean.ResponseBrokerNotication;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the broker's notices: title, time and text.
 */
public class PushMessageAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Not final because updateData replaces it. Changes the caller makes to this list show only
     * after the ListView refreshes.
     */
    private List<ResponseBrokerNotication.DataBean> list;

    public PushMessageAdapter(Context context, ArrayList<ResponseBrokerNotication.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * notifyDataSetChanged makes the ListView ask getCount and getView again for the new list.
     * Passing null empties the list.
     */
    public void updateData(List<ResponseBrokerNotication.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, from the constructor or from updateData, reports zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public ResponseBrokerNotication.DataBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable when the data is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.versionb_item_push_message, parent, false);
        }
        ResponseBrokerNotication.DataBean item = getItem(position);
        TextView title = convertView.findViewById(R.id.tv_push_title);
        TextView time = convertView.findViewById(R.id.tv_push_time);
        TextView content = convertView.findViewById(R.id.tv_push_content);
        title.setText(item.title);
        time.setText(item.time);
        content.setText(item.content);
        // Three shades are used: 333 for the title, 999 for the time and 666 for the content.
        // IS_NIGHT_SKIN is read on each bind, so recycled rows take the current skin.
        ChangeSkinUtils.getInstance().setBase333Color(title, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase999Color(time, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(content, BaseConfig.IS_NIGHT_SKIN);
        return convertView;
    }
}
