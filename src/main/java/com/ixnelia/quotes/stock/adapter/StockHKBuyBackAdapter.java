/*
 * Draws four text cells per row from one of two untyped lists, chosen by changeMode. The data list
 * must hold equity-change beans and the summary list repurchase beans. getItemCount and
 * onBindViewHolder both read through rows(), so the mode and the lists must agree. setData
 * replaces all three without notifying, so the caller triggers the redraw.
 */
package com.ixnelia.quotes.stock.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.JDate;
import com.velverio.market.service.market.response.BriefEquityChange;
import com.velverio.market.service.market.response.ResponseStockRepurchaseList;
import com.ixnelia.quotes.R;

import java.util.List;

/**
 * Written (stands nowhere in the first commit): the table rows of the F10 equity-change / buy-back
 * section (StockF10GBBDAndGFHGAdapter), four cells under MarketTitles.getDetailTitles' four titles.
 * Change mode: the page of BriefEquityChange rows (cause, issued shares, H shares, day, formatted
 * as StockHKChangeMoreAdapter does); buy-back mode: the section's summary rows (highest price,
 * amount, shares, day, as unnamed.StockBuyBackAdapter does). The constructor's last flag is kept as
 * given: no first-commit code tells what it changes.
 */
public class StockHKBuyBackAdapter extends RecyclerView.Adapter<StockHKBuyBackAdapter.RowHolder> {
    public Context context;
    public List dataList;
    public List summaryList;
    /**
     * Chooses both the list and the cast in onBindViewHolder. Flipping it without matching lists
     * makes the cast throw a ClassCastException.
     */
    public boolean changeMode;
    public boolean sectionMode;

    public StockHKBuyBackAdapter(Context context, List dataList, List summaryList, boolean changeMode, boolean sectionMode) {
        this.context = context;
        this.dataList = dataList;
        this.summaryList = summaryList;
        this.changeMode = changeMode;
        this.sectionMode = sectionMode;
    }

    /**
     * Nothing is notified here, so the caller must call a notify method afterwards or the old rows
     * stay on screen.
     */
    public void setData(List dataList, List summaryList, boolean changeMode) {
        this.dataList = dataList;
        this.summaryList = summaryList;
        this.changeMode = changeMode;
    }

    /**
     * The single point where the list is chosen, which keeps the item count and the binding
     * reading the same list.
     */
    private List rows() {
        return changeMode ? dataList : summaryList;
    }

    @Override
    public int getItemCount() {
        List rows = rows();
        return rows == null ? 0 : rows.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.stock_hk_buy_back_section_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        // The position is valid only if the lists and the mode did not change between the last
        // notify and this bind.
        Object row = rows().get(position);
        if (changeMode) {
            BriefEquityChange.DataDTO info = (BriefEquityChange.DataDTO) row;
            holder.cells[0].setText(TextUtils.isEmpty(info.CauseofChange) ? "--" : info.CauseofChange);
            // The share counts are numbers, so they are turned into strings for the formatter,
            // with the stock's symbol and no empty check.
            holder.cells[1].setText(ReportBase.FormatBigNumKeepTwo("" + info.issuedCapital, false, info.symbol, context));
            holder.cells[2].setText(ReportBase.FormatBigNumKeepTwo("" + info.issuedcapH, false, info.symbol, context));
            // The dashes in a year-month-day time value become slashes to match the input pattern,
            // and only the year/month/day part is kept.
            holder.cells[3].setText(TextUtils.isEmpty(info.dateofChange) ? "--"
                    : JDate.getFormatDate(info.dateofChange.replace("-", "/"), "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"));
        } else {
            ResponseStockRepurchaseList.StockRepurchaseListRtVOS info = (ResponseStockRepurchaseList.StockRepurchaseListRtVOS) row;
            holder.cells[0].setText(TextUtils.isEmpty(info.highestPrice) ? "--" : info.highestPrice);
            // The amounts and shares are formatted with an empty symbol, unlike the change rows,
            // which pass the stock's symbol.
            holder.cells[1].setText(TextUtils.isEmpty(info.repurchaseAmount) ? "--" : ReportBase.FormatBigNumKeepTwo(info.repurchaseAmount, false, "", context));
            holder.cells[2].setText(TextUtils.isEmpty(info.repurchaseShares) ? "--" : ReportBase.FormatBigNumKeepTwo(info.repurchaseShares, false, "", context));
            // The repurchase date is only re-punctuated and not reparsed, so any time part stays
            // in the text.
            holder.cells[3].setText(TextUtils.isEmpty(info.repurchaseDate) ? "--" : info.repurchaseDate.replace("-", "/"));
        }
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public final TextView[] cells;

        public RowHolder(View itemView) {
            super(itemView);
            // The array order gives the four column positions that both modes fill through
            // cells[0] to cells[3].
            cells = new TextView[]{itemView.findViewById(R.id.tv_section_cell1), itemView.findViewById(R.id.tv_section_cell2),
                    itemView.findViewById(R.id.tv_section_cell3), itemView.findViewById(R.id.tv_section_cell4)};
        }
    }
}
