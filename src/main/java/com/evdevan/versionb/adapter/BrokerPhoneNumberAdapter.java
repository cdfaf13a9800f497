/*
 * A ListView adapter over a list the caller owns, with no copy made. getView inflates
 * versionb_item_contact_service only when no row is recycled. It then fills the name and the
 * number, and recolours both for the current day/night skin on every bind.
 */
package com.evdevan.versionb.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.versionb.R;
import com.evdevan.versionb.bean.BrokerPhoneNumberBean;

import java.util.ArrayList;

/**
 * Rows of the broker's contact list: the name and the number (or the text given to show instead).
 */
public class BrokerPhoneNumberAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<BrokerPhoneNumberBean> list;

    public BrokerPhoneNumberAdapter(Context context, ArrayList<BrokerPhoneNumberBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the ListView stays empty instead of reading from null.
        return list == null ? 0 : list.size();
    }

    @Override
    public BrokerPhoneNumberBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false because the ListView adds the returned row itself; the parent
            // is passed only to resolve the layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.versionb_item_contact_service, parent, false);
        }
        BrokerPhoneNumberBean item = getItem(position);
        TextView name = convertView.findViewById(R.id.tv_contact_name);
        TextView number = convertView.findViewById(R.id.tv_contact_number);
        name.setText(item.getM_CustomerName());
        // A non-empty m_CustomerShow replaces the number. A null or empty one falls back to
        // m_CustomerPhone.
        number.setText(TextUtils.isEmpty(item.m_CustomerShow) ? item.getM_CustomerPhone() : item.m_CustomerShow);
        // Colours are set on every bind, because a recycled row may still carry colours from the
        // other skin.
        ChangeSkinUtils.getInstance().setBase333Color(name, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(number, BaseConfig.IS_NIGHT_SKIN);
        return convertView;
    }
}
