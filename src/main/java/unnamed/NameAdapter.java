/*
 * Shows a list of plain string names. getView inflates a row layout only when no recycled view is
 * given, caches its text view in a ViewHolder stored as the view's tag, and then bindItem writes
 * the name and applies the skin's text colour. The holder field always refers to the holder of the
 * row that getView handled most recently.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import java.util.ArrayList;
import java.util.List;

public class NameAdapter extends BaseAdapter {

    public List<String> items = new ArrayList<String>();
    public Context context;
    public LayoutInflater inflater;
    public NameAdapter.ViewHolder holder;


    public NameAdapter(Context context) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    public class ViewHolder {
        private TextView nameView;

        public ViewHolder() {

        }
    }


    @Override
    public String getItem(int position) {
        return items.get(position);
    }


    /**
     * 绑定Item数据
     *
     * @param item 绑定的Item
     */
    public final void bindItem(String item, NameAdapter.ViewHolder viewHolder) {
        viewHolder.nameView.setText(item);
        // The colour call reads the holder field, so it relies on getView having set that field to
        // this same holder just before calling bindItem.
        ChangeSkinUtils.getInstance(context).setBase666Color(holder.nameView, AppConfig.isNightSkin);// 随皮肤设置文字颜色
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes when items before it are inserted or
        // removed.
        return position;
    }

    public final void onItemBound() {

    }

    /**
     * The adapter keeps the passed list object itself, so later changes to it by the caller show
     * on the next refresh.
     */
    public void setItems(ArrayList<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated without a parent, and its holder is kept as the view's tag so that
        // recycled rows skip findViewById.
        if (convertView == null) {
            holder = new NameAdapter.ViewHolder();
            convertView = inflater.inflate(R.layout.market_finacelist_left_item, null);

            holder.nameView = (TextView) convertView.findViewById(R.id.tv_finacelist_name);

            convertView.setTag(holder);
        } else {
            holder = (NameAdapter.ViewHolder) convertView.getTag();
        }

        bindItem(getItem(position), holder);
        onItemBound();
        return convertView;
    }

}
