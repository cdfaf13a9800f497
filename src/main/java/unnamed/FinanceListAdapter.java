/*
 * A list adapter in which each row is a list of strings, shown as a horizontal run of TextViews
 * with one view per string. getView recycles a row view that carries a RowViewHolder. fillRow then
 * clears the holder's LinearLayout and refills it with one createRowView result for each string.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.ixnelia.quotes.R;

import java.util.ArrayList;
import java.util.List;

public class FinanceListAdapter extends BaseAdapter {

	public LayoutInflater inflater;
	public Context context;
	public List<ArrayList<String>> items = new ArrayList<ArrayList<String>>();

    public FinanceListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        LogUtils.d(items);
    }

    public class RowViewHolder {
        public LinearLayout row;

        public RowViewHolder(View view) {
            row = (LinearLayout) view.findViewById(R.id.item_right_ll);
        }

    }

    public void setItems(List<ArrayList<String>> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ArrayList<String> getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public View createRowView(String value) {
        View view = View.inflate(context, R.layout.market_finacelist_right_tv, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_finacelist_name);
        // Strings without a slash get the 333 skin colour and strings containing one get the 666
        // colour, both following MarketTabConfig.isNightSkin.
        if (value.indexOf("/") < 0) {
            ChangeSkinUtils.getInstance(context).setBase333Color(tv, MarketTabConfig.isNightSkin);
        } else {
            ChangeSkinUtils.getInstance(context).setBase666Color(tv, MarketTabConfig.isNightSkin);
        }
        tv.setText(value);
        LinearLayout.LayoutParams tvLp = (LinearLayout.LayoutParams) tv.getLayoutParams();
        // Each cell is as wide as the window minus 215 dp converted to pixels.
        tvLp.width = DensityUtil.getWindowsWidth(context) - DensityUtil.dip2px(context, 215f);
        return view;
    }

    public final void fillRow(ArrayList<String> data, RowViewHolder holder) {
        // A recycled row still holds the TextViews of its last item, so they are removed before
        // refilling.
        holder.row.removeAllViews();
        // An empty row gets a "--" placeholder inserted into the list itself, so the stored item
        // keeps it and later binds show that one cell.
        if (data.size() == 0) {
            data.add(0, "--");
        }

        for (int i = 0; i < data.size(); i++) {
            holder.row.addView(createRowView(data.get(i)));
        }
    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.inflater.inflate(R.layout.market_finacelist_right_item, null);
            view.setTag(new RowViewHolder(view));
        }
        fillRow(getItem(pos), (RowViewHolder) view.getTag());
        return view;
    }

}
