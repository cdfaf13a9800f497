/*
 * Binds money-flow rows for a horizontally scrolling list, one row for each map in dataList. Each
 * row's views are looked up once through the ids in toIds and kept as a View array in the row's
 * tag. For every column except the last, getView then reads a ListBean from the row map under the
 * matching fromKeys entry and formats one field of it. The last view in toIds is a market cell:
 * getView hides it, and every cell click passes it to ItemActionListener. The touch listener
 * forwards events to the scroll view of the latest inflated row, which getScrollView also returns.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.CommViewUtils;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.portfolio.logic.MyStockUtils;
import com.velverio.market.service.newstockService.response.ResponseStockFm;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.fragment.MoneyFlowOptionalFragment;
import com.ixnelia.quotes.quotes.view.MoneyFlowHScrollViewSingle;

import java.util.List;
import java.util.Map;

public class MoneyFlowListAdapter extends SimpleAdapter {
    /**
     * Map keys read for each column; fromKeys[i] pairs with toIds[i].
     */
    public final String[] fromKeys;
    /**
     * View ids cached for each row. The last id must be the market cell, a LinearLayout.
     */
    public final int[] toIds;
    public final List dataList;
    public final int layoutRes;
    /**
     * Read once from the configuration at construction. Every width set in getView is a fraction
     * of this value, in dp.
     */
    public final int screenWidthDp;
    public Context context;
    /**
     * Overwritten each time a row is inflated, so it holds the scroll view of the most recently
     * inflated row, not one for each row.
     */
    public MoneyFlowHScrollViewSingle scrollView;
    /**
     * Must be set before any row is clicked, because every cell's click handler calls it directly.
     */
    public ItemActionListener listener;
    public MoneyFlowOptionalFragment fragment;

    public void setListener(ItemActionListener l) {
        listener = l;
    }

    public MoneyFlowListAdapter(Context context, List dataList, int layoutRes, String[] from, int[] to, MoneyFlowOptionalFragment fragment) {
        super(context, dataList, layoutRes, from, to);
        this.context = context;
        this.dataList = dataList;
        this.layoutRes = layoutRes;
        this.fromKeys = from;
        this.toIds = to;
        this.fragment = fragment;
        screenWidthDp = context.getResources().getConfiguration().screenWidthDp;
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @SuppressLint("ClickableViewAccessibility")
    public View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            getScrollView(MoneyFlowListAdapter.this).onTouchEvent(event);
            return false;
        }
    };
    /**
     * Reassigned on every getView call, as marketLayout is, so both refer to the views of the last
     * bound row.
     */
    public View divider;
    /**
     * Copied from MarketTabConfig when the adapter is created. Divider and text colors use this
     * copy, while the market cell background reads MarketTabConfig.isNightSkin again on each bind.
     */
    public boolean isNightSkin = MarketTabConfig.isNightSkin;
    public LinearLayout marketLayout;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;

        if (convertView == null) {
            // The layout is inflated without a parent, so the list does not supply layout
            // parameters for the row root.
            view = LayoutInflater.from(context).inflate(R.layout.money_flow_optional_list_single_item, null);
            scrollView = view.findViewById(R.id.money_flow_item_scrollview_single);
            scrollView.setFragment(fragment);
            // Only freshly inflated rows reach the listener; a recycled row keeps the scroll view
            // it was given when it was first created.
            if (listener != null) listener.onScrollViewReady(scrollView);
            View[] homeView = new View[toIds.length];
            for (int i = 0; i < homeView.length; ++i) {
                homeView[i] = view.findViewById(toIds[i]);
            }
            // The tag acts as the row holder: index i of the array is the view for toIds[i], so
            // recycled rows skip the findViewById lookups.
            view.setTag(homeView);
        } else {
            view = convertView;
        }

        View[] baseview = (View[]) view.getTag();
        marketLayout = (LinearLayout) view.findViewById(R.id.newstock_list_market_layout);
        divider = view.findViewById(R.id.money_optional_divider);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(divider, isNightSkin);

        final int n = baseview.length;
        // The last cached view is the market cell. It is hidden on every bind, so a recycled row
        // never shows a cell left open for another position.
        final LinearLayout marketCell = (LinearLayout) baseview[baseview.length - 1];
        if (MarketTabConfig.isNightSkin) {
            marketCell.setBackgroundColor(context.getResources().getColor(R.color.night_base_item_click_color));
        } else {
            marketCell.setBackgroundColor(context.getResources().getColor(R.color.jyb_base_color_eee));
        }
        marketCell.setVisibility(View.GONE);
        // The loop stops before the last index because the market cell has no data key to bind.
        for (int i = 0; i < n - 1; i++) {
            // Each column reads the row map under its own key and casts the value to ListBean; a
            // value of any other type throws ClassCastException here.
            final ResponseStockFm.DataBean.ListBean data = (ResponseStockFm.DataBean.ListBean) ((Map) dataList.get(position)).get(fromKeys[i]);
            // 列数
            if (i == 0) {//1
                final LinearLayout cell_1 = (LinearLayout) baseview[i];
                // Click handlers are created on each bind so that they capture the current
                // position. Without this, a recycled row would report the position it was first
                // bound to.
                cell_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onCellClick(v,position, marketCell);
                    }
                });
                TextView tv_item_code_name = (TextView) cell_1.findViewById(R.id.money_flow_optional_codeName_child);
                TextView tv_item_code = (TextView) cell_1.findViewById(R.id.money_flow_optional_code_child);
                LinearLayout money_flow_optional_tittle = (LinearLayout) cell_1.findViewById(R.id.money_flow_optional_tittle);
                ChangeSkinUtils.getInstance(context).setBase333Color(tv_item_code_name, isNightSkin);
                ChangeSkinUtils.getInstance(context).setBase666Color(tv_item_code, isNightSkin);
                // Column width is the screen width times a fixed weight, and the name text gets 13
                // dp less than its parent. Example: a 360 dp screen and a weight of 0.3 give the
                // parent 108 dp and the name 95 dp.
                CommViewUtils.setViewWidthByDPLinearLayout(money_flow_optional_tittle, (float) (screenWidthDp * MyStockUtils.FlowstockNameParentWeight));
                CommViewUtils.setViewWidthByDPLinearLayout(tv_item_code_name, (float) (screenWidthDp * MyStockUtils.FlowstockNameParentWeight) - 13);
                String code = StockUtil.getStockCode(data.getCode());
                tv_item_code_name.setText(data.getName());
                tv_item_code.setText(code);
            } else if (i == 1) {// 2
                final TextView cje = (TextView) baseview[i];
                CommViewUtils.setViewWidthByDPLinearLayout(cje, (float) (screenWidthDp * MyStockUtils.FlowCJEWeight));
                cje.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onCellClick(v,position, marketCell);
                    }
                });
                // "--" and empty values both show a grey "--". Any other text is shown as it is,
                // colored by its value.
                if (!"--".equals(data.getNetinflow()) && !TextUtils.isEmpty(data.getNetinflow())) {
                    // When the text contains the billion or million unit string, its last
                    // character is dropped before the color lookup. For example, 12.5 followed by
                    // a one-character unit is colored from "12.5".
                    cje.setTextColor(data.getNetinflow().contains(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_BILION) || data.getNetinflow().contains(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_MILION) ? JNumber.getColorByPriceForWan(data.getNetinflow().substring(0, data.getNetinflow().length() - 1), context) : JNumber.getColorByPriceForWan(data.getNetinflow(), context));
                    cje.setText(data.getNetinflow());
                } else {
                    if (data.getNetinflow() == null) {
                        cje.setText("--");
                    } else {
                        cje.setText("--");
                    }
                    cje.setTextColor(context.getResources().getColor(R.color.jyb_base_color_666));
                }
            } else if (i == 2) {// 3
                TextView tv_cjl = (TextView) baseview[i];
                CommViewUtils.setViewWidthByDPLinearLayout(tv_cjl, (float) (screenWidthDp * MyStockUtils.FlowCJEWeight));
                tv_cjl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onCellClick(v,position, marketCell);
                    }
                });
                // Turnover is shown as received, in the base text color rather than a color taken
                // from its value.
                ChangeSkinUtils.getInstance(context).setBase333Color(tv_cjl, isNightSkin);
                if ("--".equals(data.getTurnover())) {
                    tv_cjl.setText(data.getTurnover());
                } else {
                    tv_cjl.setText(data.getTurnover());
                }
            } else if (i == 3) {//4
                final TextView selectColor = (TextView) baseview[i];
                // Columns 1 to 3 get their widths from the same weight; later columns keep the
                // widths set in the layout.
                CommViewUtils.setViewWidthByDPLinearLayout(selectColor, (float) (screenWidthDp * MyStockUtils.FlowCJEWeight));
                selectColor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onCellClick(v,position, marketCell);
                    }
                });
                String retailNetinflow = data.getRetailNetinflow();
                // When empty or null, this cell shows a grey "--", like a "--" value.
                if (TextUtils.isEmpty(retailNetinflow)) retailNetinflow = "--";
                if (!TextUtils.isEmpty(retailNetinflow)) {
                    if ("--".equals(retailNetinflow)) {
                        selectColor.setText(retailNetinflow);
                        selectColor.setTextColor(context.getResources().getColor(R.color.jyb_base_color_666));
                    } else {
                        // As in the net inflow column, a trailing unit character is removed before
                        // the value goes to JNumber.getColorByPriceForWan.
                        selectColor.setTextColor(retailNetinflow.contains(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_BILION) || retailNetinflow.contains(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_MILION) ? JNumber.getColorByPriceForWan(retailNetinflow.substring(0, retailNetinflow.length() - 1), context) : JNumber.getColorByPriceForWan(retailNetinflow, context));
                        selectColor.setText(retailNetinflow);
                    }
                }
            } else if (i == 4) {
                final TextView selectColor = (TextView) baseview[i];
                selectColor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onCellClick(v,position, marketCell);
                    }
                });
                // Null and "--" are special-cased. Any other value goes to contains and must be a
                // number string.
                if (data.getMainNetinflow() == null || "--".equals(data.getMainNetinflow())) {
                    selectColor.setText(data.getMainNetinflow());
                    selectColor.setTextColor(context.getResources().getColor(R.color.jyb_base_color_666));
                } else {
                    selectColor.setTextColor(data.getMainNetinflow().contains(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_BILION) || data.getMainNetinflow().contains(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_MILION) ? JNumber.getColorByPriceForWan(data.getMainNetinflow().substring(0, data.getMainNetinflow().length() - 1), context) : JNumber.getColorByPriceForWan(data.getMainNetinflow(), context));
                    selectColor.setText(data.getMainNetinflow());
                }
            } else if (i == 5) {
                final TextView selectColor = (TextView) baseview[i];
                selectColor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onCellClick(v,position, marketCell);
                    }
                });
                // Handled the same way as the main net inflow column, here for the three-day
                // value.
                if (data.getDay3Netinflow() == null || "--".equals(data.getDay3Netinflow())) {
                    selectColor.setText(data.getDay3Netinflow());
                    selectColor.setTextColor(context.getResources().getColor(R.color.jyb_base_color_666));
                } else {
                    selectColor.setTextColor(data.getDay3Netinflow().contains(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_BILION)|| data.getDay3Netinflow().contains(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_MILION) ? JNumber.getColorByPriceForWan(data.getDay3Netinflow().substring(0, data.getDay3Netinflow().length() - 1), context) : JNumber.getColorByPriceForWan(data.getDay3Netinflow(), context));
                    selectColor.setText(data.getDay3Netinflow());
                }
            } else if (i == 6) {
                final TextView selectColor = (TextView) baseview[i];
                selectColor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onCellClick(v,position, marketCell);
                    }
                });
                // Same handling for the five-day net inflow.
                if (data.getDay5Netinflow() == null || "--".equals(data.getDay5Netinflow())) {
                    selectColor.setText(data.getDay5Netinflow());
                    selectColor.setTextColor(context.getResources().getColor(R.color.jyb_base_color_666));
                } else {
                    selectColor.setTextColor(data.getDay5Netinflow().contains(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_BILION)|| data.getDay5Netinflow().contains(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_MILION) ? JNumber.getColorByPriceForWan(data.getDay5Netinflow().substring(0, data.getDay5Netinflow().length() - 1), context) : JNumber.getColorByPriceForWan(data.getDay5Netinflow(), context));
                    selectColor.setText(data.getDay5Netinflow());
                }
            } else if (i == 7) {
                final TextView selectColor = (TextView) baseview[i];
                selectColor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onCellClick(v,position, marketCell);
                    }
                });
                // Same handling for the twenty-day net inflow.
                if (data.getDay20Netinflow() == null || "--".equals(data.getDay20Netinflow())) {
                    selectColor.setText(data.getDay20Netinflow());
                    selectColor.setTextColor(context.getResources().getColor(R.color.jyb_base_color_666));
                } else {
                    selectColor.setTextColor(data.getDay20Netinflow().contains(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_BILION) || data.getDay20Netinflow().contains(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_MILION) ? JNumber.getColorByPriceForWan(data.getDay20Netinflow().substring(0, data.getDay20Netinflow().length() - 1), context) : JNumber.getColorByPriceForWan(data.getDay20Netinflow(), context));
                    selectColor.setText(data.getDay20Netinflow());
                }
            } else if (i == 8) {
                final TextView selectColor = (TextView) baseview[i];
                selectColor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onCellClick(v,position, marketCell);
                    }
                });
                // Only "--" counts as missing here. Other values are formatted by
                // JNumber.isAddJiaTag and given a percent sign.
                if ("--".equals(data.getDay3Chgper())) {
                    selectColor.setText(data.getDay3Chgper());
                    selectColor.setTextColor(context.getResources().getColor(R.color.jyb_base_color_666));
                } else {
                    // The color is taken from the raw value, before the text is formatted.
                    int color = JNumber.getColorByPriceForWan(data.getDay3Chgper(), context);
                    selectColor.setText(JNumber.isAddJiaTag(data.getDay3Chgper()) + "%");
                    selectColor.setTextColor(color);
                    // A value that formats to -0.00% is shown as 0.00%, but it keeps the color
                    // already chosen from the raw value.
                    if (selectColor.getText().equals("-0.00%")) {
                        selectColor.setText("0.00%");
                    }
                }
            } else if (i == 9) {
                final TextView selectColor = (TextView) baseview[i];
                selectColor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onCellClick(v,position, marketCell);
                    }
                });
                // Same percent handling for the five-day change.
                if ("--".equals(data.getDay5Chgper())) {
                    selectColor.setText(data.getDay5Chgper());
                    selectColor.setTextColor(context.getResources().getColor(R.color.jyb_base_color_666));
                } else {
                    int color = JNumber.getColorByPriceForWan(data.getDay5Chgper(), context);
                    selectColor.setText(JNumber.isAddJiaTag(data.getDay5Chgper()) + "%");
                    selectColor.setTextColor(color);
                    if (selectColor.getText().equals("-0.00%")) {
                        selectColor.setText("0.00%");
                    }
                }
            } else if (i == 10) {
                final TextView selectColor = (TextView) baseview[i];
                selectColor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onCellClick(v,position, marketCell);
                    }
                });
                // Same percent handling for the twenty-day change.
                if ("--".equals(data.getDay20Chgper())) {
                    selectColor.setText(data.getDay20Chgper());
                    selectColor.setTextColor(context.getResources().getColor(R.color.jyb_base_color_666));
                } else {
                    int color = JNumber.getColorByPriceForWan(data.getDay20Chgper(), context);
                    selectColor.setText(JNumber.isAddJiaTag(data.getDay20Chgper()) + "%");
                    selectColor.setTextColor(color);
                    if (selectColor.getText().equals("-0.00%")) {
                        selectColor.setText("0.00%");
                    }
                }
            }
        }
        return view;
    }

    /**
     * Static accessor used by touchListener. It returns the scroll view of the row inflated last,
     * or null before any row exists.
     */
    public static MoneyFlowHScrollViewSingle getScrollView(MoneyFlowListAdapter adapter) {
        return adapter.scrollView;
    }

    public interface ItemActionListener {
        /**
         * Called once for each row view that getView inflates, after that row's scroll view has
         * been given the fragment.
         */
        void onScrollViewReady(MoneyFlowHScrollViewSingle scrollView);

        /**
         * cell is the clicked view, position is the row index, and marketCell is the hidden last
         * cell of that row.
         */
        void onCellClick(View cell, int position, View marketCell);
    }
}
