/*
 * Feeds a list of stock ranking rows from a ResponseBlockSortInfo. The first row also draws a
 * header holding the column titles, and every row shows one stock. updateData sizes the row and
 * column lists to the reported total, padding them with empty placeholders, then writes an
 * incoming page into them at an offset, so pages can arrive one at a time. getView binds each row
 * through a cached ViewHolder, applies skin colors for the current theme and shows "--" for
 * placeholder or unavailable values. It also wires clicks: the header's third title reports a
 * sort-direction flip to the registered OnChangeUpDownListener, and a stock row opens a detail
 * screen with its neighbouring rows.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.service.base.CommonRow;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.response.ResponseBlockSortInfo;
import com.evdevan.comm.service.reportService.stockdata.ColDescript;
import com.evdevan.comm.service.reportService.stockdata.CommonRankRowUnit;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.StringHelper;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.listener.OnChangeUpDownListener;
import com.ixnelia.quotes.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Vector;

public class StockConnectRankAdapter extends BaseAdapter {
    public Context context;
    public ResponseBlockSortInfo sortInfo;
    public int sortType;
    /**
     * Starts at 0, so the first updateData with a non-zero total always rebuilds the placeholder
     * lists.
     */
    public int rowCount = 0;
    public LayoutInflater inflater;
    public StockChgStyle chgStyle;
    /**
     * A snapshot of the skin flag; it is refreshed only in updateData, so a theme change appears
     * after the next update.
     */
    public boolean isDarkTheme = AppConfig.isNightSkin;
    public StockConnectRankAdapter(Context context, ResponseBlockSortInfo sortInfo, int sortType) {
        this.context = context;
        this.sortInfo = sortInfo;
        this.sortType = sortType;
        chgStyle = new StockChgStyle(context);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Merges one page of results into the adapter's own sortInfo at index from and redraws. The
     * passed sortInfo supplies the total and the new rows and columns.
     */
    public void updateData(Context context, ResponseBlockSortInfo sortInfo, int from) {
        isDarkTheme = AppConfig.isNightSkin;
        // A missing total falls back to 20 rows and is written back into the passed object; a
        // non-numeric total makes Integer.valueOf throw NumberFormatException.
        if (sortInfo.m_total == null || sortInfo.m_total.equals("")) {
            sortInfo.m_total = "20";
        }

        // When the total changes, both lists are rebuilt with rowCount empty entries, so later
        // index-based replacement always has a slot to overwrite. Rows with an empty code are
        // drawn as "--" placeholders.
        if (this.rowCount != Integer.valueOf(sortInfo.m_total)) {
            this.sortInfo.m_rows.clear();
            this.sortInfo.m_colsDrscript.clear();
            this.rowCount = Integer.valueOf(sortInfo.m_total);
            for (int i = 0; i < this.rowCount; i++) {
                CommonRankRowUnit row = new CommonRankRowUnit();
                ColDescript col = new ColDescript();
                this.sortInfo.m_rows.add(row);
                this.sortInfo.m_colsDrscript.add(col);
            }
        }

        int i = 0;
        // The incoming list is copied first, so the loop does not iterate over a list it is
        // changing, which matters when the passed sortInfo is the adapter's own object.
        Vector vectorCDS = new Vector<>();
        vectorCDS.addAll(sortInfo.m_colsDrscript);
        for (ColDescript values : (Vector<ColDescript>) vectorCDS) {
            // Entries beyond the total are dropped. For example, with rowCount 20, from 10 and 15
            // incoming columns, slots 10 to 19 are replaced and the last 5 are ignored.
            if (from + i < rowCount) {
                this.sortInfo.m_colsDrscript.remove((i + from));
                this.sortInfo.m_colsDrscript.add((i + from), values);
                i++;
            }
        }
        i = 0;
        Vector vectorRows = new Vector<>();
        vectorRows.addAll(sortInfo.m_rows);
        for (CommonRow values : (Vector<CommonRow>) vectorRows) {
            if (from + i < rowCount) {
                this.sortInfo.m_rows.remove((i + from));
                this.sortInfo.m_rows.add((i + from), values);
                i++;
            }
        }
        // Rebuilt with the context passed here, so change colors follow that context's current
        // settings.
        chgStyle = new StockChgStyle(context);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Counts the rows list rather than rowCount; before the first updateData, this is whatever
        // the constructor's sortInfo held.
        return sortInfo.m_rows.size();
    }

    @Override
    public Object getItem(int position) {
        return sortInfo.m_rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.market_item_hs_stock_rank, null);
            viewHolder.nameText = convertView.findViewById(R.id.tv_stock_name);
            viewHolder.codeText = convertView.findViewById(R.id.tv_stock_code);
            viewHolder.priceText = convertView.findViewById(R.id.tv_price);
            viewHolder.changeText = convertView.findViewById(R.id.tv_zdf);
            viewHolder.titleLayout = convertView.findViewById(R.id.rl_title);
            viewHolder.titleText1 = convertView.findViewById(R.id.tv_title_1);
            viewHolder.titleText2 = convertView.findViewById(R.id.tv_title_2);
            viewHolder.titleText3 = convertView.findViewById(R.id.tv_title_3);
            viewHolder.marketIcon = convertView.findViewById(R.id.iv_market_icon);
            viewHolder.contentLayout = convertView.findViewById(R.id.rl_content);
            viewHolder.footerLayout = convertView.findViewById(R.id.rank_footer_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The dividers are looked up on every bind because they are not cached in the ViewHolder.
        // The variable numbering is reversed relative to the ids, but all three get the same
        // color.
        View stockRanckDivider3 = convertView.findViewById(R.id.stock_ranck_divider1);
        View stockRanckDivider2 = convertView.findViewById(R.id.stock_ranck_divider2);
        View stockRanckDivider1 = convertView.findViewById(R.id.stock_ranck_divider3);

        // Skin colors are reapplied on every bind because a recycled view may still carry the
        // colors of an older theme.
        ChangeSkinUtils.getInstance(context).setBaseBarColor(viewHolder.titleLayout, isDarkTheme);
        ChangeSkinUtils.getInstance(context).setBase666Color(viewHolder.titleText1, isDarkTheme);
        ChangeSkinUtils.getInstance(context).setBase666Color(viewHolder.titleText2, isDarkTheme);
        ChangeSkinUtils.getInstance(context).setBaseListCodeColor(viewHolder.codeText, isDarkTheme);
        ChangeSkinUtils.getInstance(context).setBaseBackgroundItemClickDrawable(viewHolder.contentLayout, isDarkTheme);

        ChangeSkinUtils.getInstance(context).setBase333Color(viewHolder.nameText, isDarkTheme);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(stockRanckDivider3, isDarkTheme);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(stockRanckDivider2, isDarkTheme);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(stockRanckDivider1, isDarkTheme);


        final CommonRankRowUnit data = (CommonRankRowUnit) sortInfo.m_rows.get(position);
        RelativeLayout title = viewHolder.titleLayout;
        // Only the first row shows the header. Its titles come from the first three column
        // descriptors and are left unchanged when fewer than three exist.
        if (position == 0) {
            title.setVisibility(View.VISIBLE);
            if (sortInfo.m_colsDrscript.size() >= 3) {
                viewHolder.titleText1.setText(sortInfo.m_colsDrscript.get(0).m_name);
                viewHolder.titleText2.setText(sortInfo.m_colsDrscript.get(1).m_name);
                viewHolder.titleText3.setText(sortInfo.m_colsDrscript.get(2).m_name);
                // The third column is sortable only when m_sort is 1. Otherwise the arrow and the
                // listener are cleared, so a recycled header does not keep the previous state.
                if (sortInfo.m_colsDrscript.get(2).m_sort == 1) {
                    viewHolder.titleText3.setTextColor(0xff308fff);
                    // sort direction at bind time; the click requests the opposite one
                    final int asc = sortInfo.m_colsDrscript.get(2).m_asc;
                    if (asc == 0) {
                        viewHolder.titleText3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.base_icon_down_arrow, 0);
                    } else {
                        viewHolder.titleText3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.base_icon_up_arrow, 0);
                    }
                    viewHolder.titleText3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (upDownListener != null) {
                                // Flips the direction: asc 0 (down arrow) requests 1, and asc 1
                                // requests 0.
                                upDownListener.onUpDown(((asc + 1) % 2), 0);
                            }
                        }
                    });
                } else {
                    viewHolder.titleText3.setTextColor(0xff333333);
                    viewHolder.titleText3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    viewHolder.titleText3.setOnClickListener(null);
                }
            }
        } else {
            title.setVisibility(View.GONE);
            // Hidden here; for non-placeholder rows the market-type branch below sets the final
            // icon visibility.
            viewHolder.marketIcon.setVisibility(View.GONE);
        }
        // Sort type 2 overrides the header with fixed titles and always disables sorting, whatever
        // the column descriptors say.
        if (sortType == 2) {
            viewHolder.titleText1.setText(context.getString(R.string.trade_mingcheng));
            viewHolder.titleText2.setText(context.getString(R.string.stock_xj));
            viewHolder.titleText3.setText(context.getString(R.string.zhang_die_fu));
            viewHolder.titleText3.setTextColor(context.getResources().getColor(R.color.jyb_base_color_666));
            viewHolder.titleText3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            viewHolder.titleText3.setOnClickListener(null);
        }

        // A row with an empty code is a placeholder from updateData. It shows "--" everywhere,
        // hides the header even at position 0, drops any click handler and returns before the
        // market-code lookup, which needs a first character.
        if (data.m_code.length() == 0) {
            title.setVisibility(View.GONE);
            viewHolder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            viewHolder.nameText.setText("--");
            viewHolder.codeText.setText("--");
            viewHolder.changeText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            viewHolder.changeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            viewHolder.changeText.setText("--");
            viewHolder.changeText.setBackgroundColor(Color.TRANSPARENT);
            ChangeSkinUtils.getInstance(context).setBase333Color(viewHolder.changeText, isDarkTheme);
            viewHolder.priceText.setText("--");
            ChangeSkinUtils.getInstance(context).setBase333Color(viewHolder.priceText, isDarkTheme);
            viewHolder.marketIcon.setVisibility(View.GONE);
            viewHolder.contentLayout.setOnClickListener(null);
            return convertView;
        }
        StringHelper.setLabelTextSizeForCount(viewHolder.nameText, data.m_name);
        viewHolder.nameText.setText(data.m_name);
        viewHolder.codeText.setText(StockUtil.getStockCode(data.m_code));
        // When the third column's code is "ze", the cell shows m_cje as a plain, unit-formatted
        // value. Otherwise it shows the change m_zdf with two decimals in the up/down style.
        if (sortInfo.m_colsDrscript.size() >= 3 && "ze".equals(sortInfo.m_colsDrscript.get(2).m_code)) {
            viewHolder.changeText.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.changeText.setTextColor(context.getResources().getColor(R.color.jyb_base_color_333));
            viewHolder.changeText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            viewHolder.changeText.setText(StockUtil.formatValueWithUnit(data.m_cje));
        } else {
            viewHolder.changeText.setGravity(Gravity.CENTER);
            chgStyle.setTextBP(viewHolder.changeText, new DecimalFormat("0.00").format(data.m_zdf));
        }
        // The price is colored by the change sign even when the cell shows m_cje.
        viewHolder.priceText.setTextColor(chgStyle.getColor(data.m_zdf));
        // Long texts get a smaller font: "12.34" (5 characters) uses 17dip, while an 8-character
        // value drops to 13dip. The size is chosen before the NaN and infinity checks below
        // replace the text.
        if (viewHolder.changeText.getText().toString().length() >= 8) {
            viewHolder.changeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        } else {
            viewHolder.changeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);
        }

        // Concatenating a float NaN yields the string "NaN", so this catches a missing change
        // value.
        if (TextUtils.equals(data.m_zdf + "", "NaN")) {
            viewHolder.changeText.setText("--");
        }
        if (data.m_zdf == Float.POSITIVE_INFINITY || data.m_zdf == Float.NEGATIVE_INFINITY) {
            viewHolder.changeText.setText("--");
        }

        viewHolder.priceText.setText(ReportBase.formatPrice(data.m_code, data.m_xj));
        // A price of exactly zero is treated as no price.
        if (data.m_xj == 0f)
            viewHolder.priceText.setText("--");
        // The first character of the code selects the market; the empty-code return above
        // guarantees that it exists.
        char type = data.m_code.charAt(0);

        if (ReportBase.TTK_MARKET_TYPE_SZ == type || ReportBase.TTK_MARKET_TYPE_SH == type) {
            // Without permission for A-share data, the change and the price are masked while the
            // name and the code stay visible.
            if (MarketDataAuthorityControl.isNoNeedAStockMarket()) {
                viewHolder.changeText.setText("--");
                viewHolder.priceText.setText("--");
            }
            viewHolder.marketIcon.setVisibility(View.GONE);
        } else if (ReportBase.TTK_MARKET_TYPE_HK == type) {
            viewHolder.marketIcon.setImageResource(R.drawable.base_icon_market_hk);
            viewHolder.marketIcon.setVisibility(View.GONE);
        } else if (ReportBase.TTK_MARKET_TYPE_US == type) {
            viewHolder.marketIcon.setImageResource(R.drawable.base_icon_market_us);
            viewHolder.marketIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.marketIcon.setVisibility(View.GONE);
        }

        viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passes the detail screen a window of stock rows within 15 positions of the
                // clicked one, skipping placeholders. topN counts the included rows before the
                // clicked row, so it is the clicked row's index in the list. For example, at
                // position 20 with all codes filled, rows 5 to 35 are sent and topN is 15. At
                // position 3, rows 0 to 18 are sent and topN is 3.
                ArrayList<ItemBaseInfo> code_nameList = new ArrayList<>();
                int topN = 0;
                for (int index = 0; index < sortInfo.m_rows.size(); index++) {
                    CommonRankRowUnit tmpRow = (CommonRankRowUnit) sortInfo.m_rows.get(index);
                    if (!"".equals(tmpRow.m_code)) {
                        if (position - index < 16 && (position - index) > 0) {
                            topN++;
                        }
                        if (Math.abs(position - index) < 16) {
                            code_nameList.add(new ItemBaseInfo(tmpRow.m_code, tmpRow.m_name, tmpRow.m_type, tmpRow.m_zdf));
                        }
                    }
                }
                MarketActivityStartUtils.startStockDetailActivity(context, topN, code_nameList);
            }
        });
        return convertView;
    }

    /**
     * Caches the row's views in the convertView tag, so a recycled row skips findViewById for
     * these views.
     */
    public class ViewHolder {
        public RelativeLayout titleLayout;
        public TextView titleText1;
        public TextView titleText2;
        public TextView titleText3;
        public RelativeLayout contentLayout;
        public TextView nameText;
        public TextView codeText;
        public TextView priceText;
        public TextView changeText;
        public ImageView marketIcon;
        public LinearLayout footerLayout;
    }

    /**
     * May stay null; the header click checks it before calling.
     */
    public OnChangeUpDownListener upDownListener;
    public void setOnChangeUpDown(OnChangeUpDownListener listener1){
        this.upDownListener = listener1;
    }
}
