/*
 * Binds one DataBean per row. getView inflates a row only when no recycled view is given, and
 * registers that row's horizontal scroller with the callback at that moment. On every call it
 * refills the texts and rewires the taps. updateItemPrice patches an on-screen row in place from
 * pushed prices without rebinding the list. percent keeps a view's first text colours in its tag,
 * so a change that becomes blank can return to the layout colour after being coloured.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.ixnelia.module_newstock.R;
import com.velverio.market.module.newstock.view.MyCHScrollViewBase;
import com.velverio.market.service.newstockService.response.ResponseNewStockListedMarket;

import java.util.List;

/**
 * Rows of the HK new stocks' allotment-rate ranking: name and code, then the public part of the
 * offer with its rank, latest price, grey-market, first-day and cumulative change, listing day.
 * A tap flashes the row and is handed to the screen with the row's position.
 */
public class RankingListAdapter extends BaseAdapter {

    /** The screen: it keeps the rows' scrollers in step and opens a tapped stock. */
    public interface RankingItemCallback {
        /**
         * Receives the horizontal scroller of each newly inflated row, once per inflated view.
         */
        void onHeaderScrolled(MyCHScrollViewBase view);

        /**
         * animatedView is the tapped view, clickedItemId is the adapter position rather than an
         * id, and parentItem is the row's flash background, which is hidden again on each bind.
         */
        void onAnimatedItemClick(View animatedView, int clickedItemId, View parentItem);
    }

    private final Context context;
    private List<ResponseNewStockListedMarket.DataBean> items;
    private String searchKeyword = "";
    private RankingItemCallback itemCallback;

    public RankingListAdapter(Context context, List<ResponseNewStockListedMarket.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setItemCallback(RankingItemCallback itemCallback) {
        this.itemCallback = itemCallback;
    }

    public void setData(List<ResponseNewStockListedMarket.DataBean> items, String searchKeyword) {
        this.items = items;
        // A null keyword is kept as empty text.
        this.searchKeyword = searchKeyword == null ? "" : searchKeyword;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getItem and getView are not called while it is null.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow order, not stock.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Registration with the callback happens only here. A recycled view keeps the registration
        // it got when it was first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.newstock_list_ranking_market_item, parent, false);
            if (itemCallback != null) {
                itemCallback.onHeaderScrolled((MyCHScrollViewBase) convertView.findViewById(R.id.newstock_chide_item_CHScroll));
            }
        }
        final View flash = convertView.findViewById(R.id.ll_background_flashing);
        // A recycled view may still show the flash of the row it held before.
        flash.setVisibility(View.GONE);
        ResponseNewStockListedMarket.DataBean bean = items.get(position);
        ((TextView) convertView.findViewById(R.id.newstock_list_market_codeName_child)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.newstock_list_market_code_child)).setText(StockUtil.getStockCode(bean.getCode()));
        // For example, fxbl "12.5" with fxpm "3" shows "12.5% (3)". An empty fxbl with fxpm "3"
        // shows "-- (3)". Both empty shows "--".
        String ratio = TextUtils.isEmpty(bean.getFxbl()) ? "--" : bean.getFxbl() + "%";
        ((TextView) convertView.findViewById(R.id.item_fxbl)).setText(TextUtils.isEmpty(bean.getFxpm()) ? ratio : ratio + " (" + bean.getFxpm() + ")");
        TextView price = convertView.findViewById(R.id.item_zuixinjia);
        price.setText(TextUtils.isEmpty(bean.getLastprice()) ? "--" : JNumber.keepThreeDecimal(bean.getLastprice()));
        percent(convertView.findViewById(R.id.item_anpanzhangfu), bean.getGraypricechg());
        percent(convertView.findViewById(R.id.item_shourizhangfu), bean.getFistdaychg());
        percent(convertView.findViewById(R.id.item_leijizhangfu), bean.getCumulativechg());
        ((TextView) convertView.findViewById(R.id.item_shangshiri)).setText(TextUtils.isEmpty(bean.getListeddate()) ? "--" : JDate.getBackslashedDate(bean.getListeddate()));
        // A new listener is made on each bind so that it captures this bind's position and flash
        // view, not those of a row this view showed before.
        final View row = convertView;
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCallback != null) {
                    itemCallback.onAnimatedItemClick(v, position, flash);
                }
            }
        };
        // The name cell and the column area report the same tap.
        row.findViewById(R.id.newstock_list_market_title2).setOnClickListener(click);
        row.findViewById(R.id.ranking_item_columns).setOnClickListener(click);
        return convertView;
    }

    /**
     * Shows a pushed latest price and change since listing in the row of the item at position,
     * when that row is on screen (the list's first row is its pull header).
     */
    public void updateItemPrice(ListView listView, int position, String price, String cumulativeChange) {
        // The list's child index is the adapter position plus one for the pull header, minus the
        // first visible position. For example, position 4 with first visible 2 gives child 3; an
        // off-screen row gives no child.
        View row = listView.getChildAt(position + 1 - listView.getFirstVisiblePosition());
        // Also skips children that have no price view, such as the header.
        if (row == null || row.findViewById(R.id.item_zuixinjia) == null) {
            return;
        }
        ((TextView) row.findViewById(R.id.item_zuixinjia)).setText(JNumber.keepThreeDecimal(price));
        percent(row.findViewById(R.id.item_leijizhangfu), cumulativeChange);
    }

    /**
     * Blank or "--" restores the saved colours and shows "--". Any other value gets the text from
     * JNumber.isAddJiaTag followed by "%", coloured by JNumber.getColorByPrice.
     */
    private void percent(TextView view, String value) {
        if (TextUtils.isEmpty(value) || "--".equals(value)) {
            if (view.getTag() instanceof ColorStateList) {
                view.setTextColor((ColorStateList) view.getTag());
            }
            view.setText("--");
            return;
        }
        // Saves the colours once, before any colouring, so later calls never overwrite the
        // layout's own colour.
        if (view.getTag() == null) {
            view.setTag(view.getTextColors());
        }
        view.setText(JNumber.isAddJiaTag(value) + "%");
        view.setTextColor(JNumber.getColorByPrice(value, context));
    }
}
