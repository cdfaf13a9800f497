/*
 * Shows the days of a response one per row, in the reverse of list60's order, and fills each row's
 * date and figures from that day's fields. getView inflates a row only when no recycled view is
 * given, and only then passes that row's scroller to the listener. A recycled row is refilled in
 * full from the day at its new position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.view.MyCHScrollView11;
import com.velverio.market.service.newstockService.response.ResponseStreetGoods;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the street goods list (StreetGoodsListActivity): one day of the 60-day history each,
 * newest first, the date fixed on the left and the figures in a horizontal scroller that the
 * screen keeps in step with the header and the other rows (each new row's scroller is handed to
 * the listener).
 */
public class StreetGoodsAdapter extends BaseAdapter {

    /** The screen that keeps the rows' horizontal scrollers together. */
    public interface ScrollSyncListener {
        void onScrollViewAdded(MyCHScrollView11 scrollView);

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    private final Context context;
    /**
     * Filled once, in the constructor, with list60 reversed: list60 [d1, d2, d3] gives [d3, d2,
     * d1], so position 0 is list60's last entry.
     */
    private final List<ResponseStreetGoods.DataBean> days = new ArrayList<>();
    private final ScrollSyncListener listener;

    public StreetGoodsAdapter(Context context, ResponseStreetGoods streetGoods, ScrollSyncListener listener) {
        this.context = context;
        this.listener = listener;
        // A null response leaves days empty, so getCount returns 0 and no rows are built. A
        // non-null response must carry a non-null list60.
        if (streetGoods != null) {
            for (int i = streetGoods.list60.size() - 1; i >= 0; i--) {
                days.add(streetGoods.list60.get(i));
            }
        }
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public ResponseStreetGoods.DataBean getItem(int position) {
        return days.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The list never changes after construction, so a position always names the same day and
        // can serve as its id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a newly inflated row reaches onScrollViewAdded, so each scroller is registered once
        // and is reused by recycling. The cast throws a ClassCastException if the layout's
        // streetgoods_item_scroll is not a MyCHScrollView11.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.streetgoods_list_item, parent, false);
            listener.onScrollViewAdded((MyCHScrollView11) convertView.findViewById(R.id.streetgoods_item_scroll));
        }
        ResponseStreetGoods.DataBean day = days.get(position);
        TextView date = convertView.findViewById(R.id.tv_streetgoods_date);
        date.setText(JDate.getMyMonthTime(day.date, "yyyymmdd", "yyyy/mm/dd"));
        // The skin flag is read at each bind, so a recycled row takes on the skin in use now and
        // not the one from when it was inflated.
        ChangeSkinUtils.setBase333(date, BaseConfig.IS_NIGHT_SKIN);
        ((TextView) convertView.findViewById(R.id.tv_streetgoods_price)).setText(String.valueOf(day.jiage));
        ((TextView) convertView.findViewById(R.id.tv_streetgoods_street)).setText(day.jiehuoliang + "M");
        ((TextView) convertView.findViewById(R.id.tv_streetgoods_ratio)).setText(day.jiehuobi + "%");
        ((TextView) convertView.findViewById(R.id.tv_streetgoods_volume)).setText(day.chengjiaoliang + "M");
        ((TextView) convertView.findViewById(R.id.tv_streetgoods_turnover)).setText(day.chengjiaoe + "M");
        ((TextView) convertView.findViewById(R.id.tv_streetgoods_bought)).setText(day.mairuliang + "M");
        ((TextView) convertView.findViewById(R.id.tv_streetgoods_buy_avg)).setText(String.valueOf(day.mairujunjia));
        ((TextView) convertView.findViewById(R.id.tv_streetgoods_sold)).setText(day.maichuliang + "M");
        ((TextView) convertView.findViewById(R.id.tv_streetgoods_sell_avg)).setText(String.valueOf(day.maichujunjia));
        ((TextView) convertView.findViewById(R.id.tv_streetgoods_issued)).setText(day.faxingliang + "M");
        // Every text view is rewritten above, so a recycled row keeps nothing from the day it
        // showed before.
        return convertView;
    }
}
