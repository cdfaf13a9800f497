/*
 * Feeds an AdapterView with price-alert rows: each element of the raw alerts list is cast to
 * BeanAlert and bound to a recycled row layout. getView inflates a row only when no view is
 * offered for reuse, caching its child views in a ViewHolder set as the tag. It then fills the
 * name, code and state text and applies the current skin through setSkinData.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.personalandmessage.R;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.StringHelper;
import com.ixnelia.personalandmessage.bean.BeanAlert;

import java.util.ArrayList;

public class PriceAlertAdapter extends BaseAdapter {
    public Context context;
    /**
     * Raw list whose elements must all be BeanAlert, or getView throws ClassCastException.
     */
    public ArrayList alerts;

    public PriceAlertAdapter(Context context, ArrayList alerts) {
        this.context = context;
        this.alerts = alerts;
    }

    public ArrayList getAlerts() {
        return alerts;
    }

    public void setAlerts(ArrayList alerts) {
        this.alerts = alerts;
        // Replaces the list reference and asks attached views to redraw.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return alerts.size();
    }

    @Override
    public Object getItem(int position) {
        return alerts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null == convertView) {
            // Inflating with a null parent means the root's layout_ attributes from the XML are
            // not applied.
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.personal_set_pricealert_item, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.code = (TextView) convertView.findViewById(R.id.tv_code);
            holder.open = (TextView) convertView.findViewById(R.id.tv_open);
            holder.mainLayout = (LinearLayout) convertView.findViewById(R.id.ll_main);
            holder.line1 = convertView.findViewById(R.id.line1);
            holder.line0 = (TextView) convertView.findViewById(R.id.tv_line0);
            // Runs in both branches so a recycled row is adjusted for its new name.
            StringHelper.myStockWidthAdpater(holder.name, ((BeanAlert) alerts.get(position)).m_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            StringHelper.myStockWidthAdpater(holder.name, ((BeanAlert) alerts.get(position)).m_name);
        }
        holder.code.setText(StockUtil.getStockCode(((BeanAlert) alerts.get(position)).m_code));
        boolean isOpen = ((BeanAlert) alerts.get(position)).isAlert;
        if (isOpen) {
            holder.open.setText(context.getString(R.string.yi_kai_qi));
        } else {
            // Clears the text explicitly, since a recycled row may still show the enabled label.
            holder.open.setText("");
        }
        convertView.setBackgroundResource(R.drawable.base_item_white_bg);
        // Skin colours are applied on every bind, so a change of BaseConfig.IS_NIGHT_SKIN shows as
        // rows are redrawn.
        setSkinData(holder);
        return convertView;
    }

    public final void setSkinData(ViewHolder holder){
        ChangeSkinUtils.getInstance().setBase333Color(holder.code, Boolean.valueOf(BaseConfig.IS_NIGHT_SKIN));
        ChangeSkinUtils.getInstance().setBase333Color(holder.name, Boolean.valueOf(BaseConfig.IS_NIGHT_SKIN));
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(holder.mainLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor(holder.line0,Boolean.valueOf(BaseConfig.IS_NIGHT_SKIN));
        ChangeSkinUtils.getInstance().setBaseDividerColor(holder.line1,Boolean.valueOf(BaseConfig.IS_NIGHT_SKIN));
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is inflated.
     */
    public static class ViewHolder {
        public TextView name;
        public TextView code;
        public TextView open;
        public TextView line0;
        public View line1;
        public LinearLayout mainLayout;
    }
}
