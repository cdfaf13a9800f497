/*
 * List adapter for a popup in which each item is a PopWindowsBean, shown as a name with an
 * optional subtitle. Row views are inflated once, their children are cached in a ViewHolder stored
 * as the tag, and recycled rows reuse that holder. The text color comes from the item or, when the
 * item gives 0, from a night or day default chosen through ThemeManager, and is then resolved
 * through ResourceUtils.getColor2.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennoto.module.tradecomm.R;
import com.fennoto.module.tradecomm.bean.local.PopWindowsBean;

import java.util.List;

/**
 * PopWindow使用的列表适配器.
 *
 */
public class PopWindowAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public List items;
    public Context context;

    public PopWindowAdapter(Context context, List items) {
        super();
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 列表项：名字 + 说明.
     */
    public static class ViewHolder {
        public TextView nameView;
        public TextView subtitleView;
        public LinearLayout container;
    }

    @Override
    public PopWindowsBean getItem(int position) {
        // Casts the raw list element, so an element that is not a PopWindowsBean throws
        // ClassCastException here.
        return (PopWindowsBean) items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list contents change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated against the parent without attaching to it, so the list's layout params
            // apply to the row.
            convertView = inflater.inflate(R.layout.tradecomm_popview_item, parent, false);
            viewHolder = new ViewHolder();
            convertView.setTag(viewHolder);

            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_type_name);
            viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.tv_type_subtitle);
            viewHolder.container = (LinearLayout) convertView.findViewById(R.id.text_container);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        PopWindowsBean item = getItem(position);

        //是否隐藏说明
        boolean hideSubtitle = TextUtils.isEmpty(item.subtitle);
        viewHolder.nameView.setText(item.name);

        int color = item.textColor;
        // 0 means the item set no color. The fallback is a resource id, and both cases go through
        // getColor2, so item.textColor is read as a resource id as well.
        if (color == 0) {
            if (ThemeManager.isNightMode()) {
                color = R.color.color_CCCCCC;
            } else {
                color = R.color.tradeorder_text3333;
            }
        }
        color = ResourceUtils.getColor2(color);
        viewHolder.nameView.setTextColor(color);

        // The layout may lack the subtitle view; in that case only the name is bound.
        if (viewHolder.subtitleView != null) {
            viewHolder.subtitleView.setText(item.subtitle);
            // Hidden when the subtitle is null or empty; setting both states every time keeps a
            // recycled row from showing an earlier item's subtitle.
            viewHolder.subtitleView.setVisibility(hideSubtitle ? View.GONE : View.VISIBLE);
            viewHolder.subtitleView.setTextColor(color);
        }

        return convertView;
    }
}
