/*
 * Adapter that fills list rows of new-stock market data, one DataBean per row: a code-and-name
 * cell followed by last price, opening price, change, listing date, issue price, P/E and
 * allocation rate. Each row's views are looked up once, in viewIds order, and kept as a View array
 * in the row's tag. The last entry is a detail row that every bind hides. Each cell's click goes
 * to the OnRowEventListener with the row position and that detail row. headerScrollView always
 * points at the most recently inflated row's scroll view, and the touch listener forwards events
 * there.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.response.ResponseNewStockListedMarket2;
import com.ixnelia.module_newstock.view.MyCHScrollView2;

import java.util.List;

/**
 * 滑动设置Adapter
 */

public class NewStockMarketAdapter extends BaseAdapter {

    public Context context;
    public LinearLayout itemLayout;

    public int columnCount;
    /**
     * Ids looked up in each row, in order. Index 0 must be a LinearLayout holding the code and
     * name, the following ones TextViews for the data columns, and the last a LinearLayout used as
     * the detail row.
     */
    public int[] viewIds;
    public String[] headers;

    /**
     * Reassigned on each new inflation but not on recycled binds, so it tracks the latest inflated
     * row.
     */
    public MyCHScrollView2 headerScrollView;
    public List items;

    public OnRowEventListener rowListener;

    /**
     * Forwards every touch to headerScrollView and returns false so the touched view still handles
     * the event. getView must have inflated a row first, since headerScrollView is null until
     * then.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            MyCHScrollView2 headSrcrollView = headerScrollView;
            headSrcrollView.onTouchEvent(event);
            return false;
        }
    };

    public NewStockMarketAdapter(Context context, List items,
                                 final int columnCount, String headers[], int[] viewIds) {
        this.context = context;
        this.items = items;
        this.columnCount = columnCount;
        this.headers = headers;
        this.viewIds = viewIds;

    }

    /**
     * Snapshot of the night-skin flag taken when the adapter is created. The detail-row background
     * in getView reads MarketTabConfig.isNightSkin live instead, so the two can differ after a
     * skin change.
     */
    public boolean nightMode = MarketTabConfig.isNightSkin;

    @Override
    public ResponseNewStockListedMarket2.DataBean getItem(int item) {
        // Returns null for a null list or an out-of-range index instead of throwing.
        if (items == null || item < 0 || item >= items.size()) {
            return null;
        } else
            return (ResponseNewStockListedMarket2.DataBean) items.get(item);
    }

    public final void notifyChildClick(View view, int pos, View rowView) {
        if (rowListener != null)
            rowListener.onChildClick(view, pos, rowView);
    }

    public void setRowListener(OnRowEventListener rowListener) {
        this.rowListener = rowListener;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setItems(List items) {
        // Only swaps the reference; the list is not redrawn until notifyDataSetChanged is called.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final LinearLayout detailRow;
        // Views are found only when a row is first inflated, and recycled rows reuse the array in
        // their tag. onScrollViewBound therefore fires once per inflated row, not once per bind.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.newstock_list_market_childer_item2, null);
            headerScrollView = (MyCHScrollView2) convertView.findViewById(R.id.newstock_chide_item_CHScroll);
            if (rowListener != null) {
                rowListener.onScrollViewBound(headerScrollView);
            }
            View param[] = new View[viewIds.length];
            for (int i = 0; i < viewIds.length; i++) {
                param[i] = convertView.findViewById(viewIds[i]);
            }
            convertView.setTag(param);
        }

        itemLayout = (LinearLayout) convertView.findViewById(R.id.newstock_list_market_layout);

        View baseDivider = convertView.findViewById(R.id.a_item_divider);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(baseDivider, nightMode);

        View param[] = (View[]) convertView.getTag();
        int length = param.length;
        // the last view of the row is the detail row
        detailRow = (LinearLayout) param[param.length - 1];
        if (MarketTabConfig.isNightSkin) {
            detailRow.setBackgroundColor(context.getResources().getColor(R.color.night_base_item_click_color));
        } else {
            detailRow.setBackgroundColor(context.getResources().getColor(R.color.jyb_base_color_eee));
        }
        // Hidden on every bind so a recycled row never shows an expanded detail carried over from
        // its previous position.
        detailRow.setVisibility(View.GONE);
        // Reads the list directly and relies on position being below getCount.
        final ResponseNewStockListedMarket2.DataBean itemRow = (ResponseNewStockListedMarket2.DataBean) items.get(position);
        // Walks every view except the trailing detail row; cells past index 7 get no content and
        // no click handler.
        for (int cols = 0; cols < length - 1; cols++) {
            if (cols == 0) {
                LinearLayout ll = (LinearLayout) param[cols];
                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notifyChildClick(v, position, detailRow);
                    }
                });
                TextView tv_codeName = (TextView) ll.findViewById(R.id.newstock_list_market_codeName_child);
                TextView tv_code = (TextView) ll.findViewById(R.id.newstock_list_market_code_child);
                tv_code.setText(StockUtil.getStockCode(itemRow.getCode()));
                if (itemRow.getName() != null) {
                    // Names longer than four characters use 13dp text and others 16dp; a null name
                    // skips the size change.
                    if (itemRow.getName().length() > 4) {
                        tv_codeName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                        tv_codeName.setText(itemRow.getName());
                    } else {
                        tv_codeName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                        tv_codeName.setText(itemRow.getName());
                    }
                } else {
                    tv_codeName.setText(itemRow.getName());
                }
                ChangeSkinUtils.getInstance(context).setBase333Color(tv_codeName, nightMode);
                ChangeSkinUtils.getInstance(context).setBase666Color(tv_code, nightMode);
                continue;
            }
            if (cols == 1) {
                TextView tv = (TextView) param[cols];
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notifyChildClick(v, position, detailRow);
                    }
                });
                tv.setText(JNumber.keepThreeDecimal(itemRow.getLastprice()));
                //最新价
                String newPrice = tv.getText().toString();

                // The check runs on the formatted text, so any value that keepThreeDecimal renders
                // as "--" or "0.0" counts as missing.
                if (TextUtils.equals(newPrice, "--") || TextUtils.equals(newPrice, "0.0") || MarketDataAuthorityControl.isNoNeedAStockMarket()) {//没有行情权限或者最新价等于0 时 显示为--
                    tv.setText("--");
                    ChangeSkinUtils.getInstance(context).setBase333Color(tv, nightMode);
                } else {
                    NewStockViewUtils.setPriceText(tv, itemRow.getCode(), itemRow.getLastprice(), itemRow.getPrevclose());
                }
                continue;
            }
            if (cols == 2) {//开盘价
                TextView tv = (TextView) param[cols];
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notifyChildClick(v, position, detailRow);
                    }
                });
                tv.setText(itemRow.getOpeningprice());
                ChangeSkinUtils.getInstance(context).setBase333Color(tv, nightMode);
                continue;
            }
            if (cols == 3) {//涨幅
                TextView tv = (TextView) param[cols];
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notifyChildClick(v, position, detailRow);
                    }
                });
                String openPrice = itemRow.getCumulativechg();
                // openPrice holds the cumulative change. An empty value or "--" shows "--" in a
                // fixed grey resource. Otherwise the colour comes from the value and "%" is
                // appended to the formatted number.
                if (!TextUtils.isEmpty(openPrice) && !"--".equals(openPrice)) {
                    int color = JNumber.getColorByPrice(openPrice,context);
                    String rate = JNumber.isAddJiaTag(openPrice) + "%";
                    tv.setText(rate);
                    tv.setTextColor(color);
                } else {
                    tv.setText("--");
                    tv.setTextColor(context.getResources().getColor(R.color.jyb_base_color_666));
                }
                // Looks at the final text, so in this case the colour set just above is replaced
                // by the skin colour.
                if (TextUtils.equals(tv.getText().toString(), "-100.00%")) {//涨幅为-100.00%时显示为--
                    tv.setText("--");
                    ChangeSkinUtils.getInstance(context).setBase333Color(tv, nightMode);
                    continue;
                }
                continue;
            }
            if (cols == 4) {//上市日期
                TextView tv = (TextView) param[cols];
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notifyChildClick(v, position, detailRow);
                    }
                });
                tv.setText(JDate.getBackslashedDate(itemRow.getListdate()));
                ChangeSkinUtils.getInstance(context).setBase333Color(tv, nightMode);
                continue;
            }
            if (cols == 5) {//发行价
                TextView tv = (TextView) param[cols];
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notifyChildClick(v, position, detailRow);
                    }
                });
                tv.setText(itemRow.getIssueprice());
                ChangeSkinUtils.getInstance(context).setBase333Color(tv, nightMode);
                continue;
            }
            if (cols == 6) {//市盈率
                TextView tv = (TextView) param[cols];
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notifyChildClick(v, position, detailRow);
                    }
                });
                tv.setText(itemRow.getPe());
                ChangeSkinUtils.getInstance(context).setBase333Color(tv, nightMode);
                continue;
            }
            if (cols == 7) {//发行中签率
                TextView tv = (TextView) param[cols];
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notifyChildClick(v, position, detailRow);
                    }
                });
                String rate = itemRow.getAllocationrate();
                // Appends "%" unless the rate is empty or already "--", so "0.25" becomes "0.25%".
                if (!TextUtils.isEmpty(rate) && !"--".equals(rate)) {
                    tv.setText(rate + "%");
                } else {
                    tv.setText("--");
                }
                ChangeSkinUtils.getInstance(context).setBase333Color(tv, nightMode);
                continue;
            }
        }
        return convertView;
    }



    /**
     * 回调事件
     */
    public interface OnRowEventListener {
        /**
         * Receives the clicked cell, the row's adapter position and that row's detail view, which
         * getView hides on every bind.
         */
        void onChildClick(View view, int pos, View rowView);

        /**
         * Called with each newly inflated row's scroll view, before the row's view array is stored
         * in its tag.
         */
        void onScrollViewBound(MyCHScrollView2 scrollView);
    }
}
