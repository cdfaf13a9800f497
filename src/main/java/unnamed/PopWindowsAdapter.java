/*
 * Adapts a list of PopWindowsBean items to popup list rows, each showing a name and an optional
 * right icon. getView reuses recycled rows through the ViewHolder stored as the view tag, then
 * applies each item's text colour and icon.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fennoto.module.tradecomm.R;
import com.fennoto.module.tradecomm.bean.local.PopWindowsBean;

import java.util.List;

public class PopWindowsAdapter extends BaseAdapter {

    /**
     * Held by reference, so changes to the list appear only after the adapter is notified.
     */
    public List<PopWindowsBean> items;

    public LayoutInflater inflater;

    public Context context;

    public PopWindowsAdapter(Context context, List<PopWindowsBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            // Inflating with a null parent ignores the root layout parameters of the item layout.
            convertView = inflater.inflate(R.layout.tradecomm_price_track_popview_item, null);
            holder = new ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_type_name);
            holder.iconView = (ImageView) convertView.findViewById(R.id.right_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PopWindowsBean item = getItem(position);
        holder.nameView.setText(item.name);
        // A textColor of 0 means no override: night mode uses color_CCCCCC and day mode uses
        // tradeorder_text3333. A nonzero value is treated as a colour resource id.
        if(item.textColor==0){
            holder.nameView.setTextColor(ContextCompat.getColor(context,ThemeManager.isNightMode()?R.color.color_CCCCCC:R.color.tradeorder_text3333));
        }else{
            holder.nameView.setTextColor(context.getResources().getColor(item.textColor));
        }
        // Both branches set the visibility because rows are recycled. INVISIBLE keeps the icon's
        // space, so the names stay aligned.
        if (item.drawableRight == 0) {
            holder.iconView.setVisibility(View.INVISIBLE);
        }else {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.iconView.setImageResource(item.drawableRight);
        }
        return convertView;
    }

    @Override
    public PopWindowsBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so they are not stable across list changes.
        return position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public static class ViewHolder {
        public TextView nameView;
        public ImageView iconView;
    }

}
