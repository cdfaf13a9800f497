/*
 * Keeps a private copy of BrokerageInfo rows behind a list. getView inflates or reuses a row view,
 * fills in the name and logo, and binds a tap that opens the account-opening URL in a web view
 * titled with the name. The constructor goes through setData, so a null list starts the list
 * empty.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.configService.bean.BrokerageInfo;
import com.evdevan.comm.utils.image.ImageLoaderUtil;
import com.example.personalandmessage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the open-account screen: one brokerage each (logo, name); tapping a row opens the
 * brokerage's account-opening page (m_ul).
 */
public class BrokerageAdapter extends BaseAdapter {

    public final Context context;
    public List<BrokerageInfo> brokerages = new ArrayList<>();

    public BrokerageAdapter(Context context, List<BrokerageInfo> brokerages) {
        this.context = context;
        setData(brokerages);
    }

    /** Shows a copy of the given list (the caller's list is refilled by later requests). */
    public void setData(List<BrokerageInfo> brokerages) {
        // A null list becomes an empty one, so getCount returns 0 rather than failing.
        this.brokerages = brokerages == null ? new ArrayList<BrokerageInfo>() : new ArrayList<>(brokerages);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return brokerages.size();
    }

    @Override
    public BrokerageInfo getItem(int position) {
        return brokerages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow list order and change when setData replaces
        // the rows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row view is reused, and only a new one is inflated; it is not attached to the
        // parent because the list does that itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.personal_openaccount_item, parent, false);
        }
        final BrokerageInfo info = getItem(position);
        ImageView logo = (ImageView) convertView.findViewById(R.id.iv_brokerage_logo);
        TextView name = (TextView) convertView.findViewById(R.id.tv_brokerage_name);
        name.setText(info.m_cn);
        if (!TextUtils.isEmpty(info.m_bp)) {
            ImageLoaderUtil.displayImage(context, info.m_bp, logo);
        }
        // A new listener is bound each time, so a tap uses this position's brokerage and not the
        // one the recycled view last showed. An empty m_ul makes the tap do nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(info.m_ul)) {
                    BaseRouteConfig.startWebViewActivity(info.m_ul, info.m_cn);
                }
            }
        });
        return convertView;
    }
}
