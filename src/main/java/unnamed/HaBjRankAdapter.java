/*
 * Keeps the ranking rows in one list. The constructor loads the first response, updateData
 * replaces or appends pages and rebuilds the colour style, and getView fills a recycled row from
 * the list. Count, item and id all follow the list's positions.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.response.ResponseBlockSortInfo;
import com.evdevan.comm.service.reportService.stockdata.CommonRankRowUnit;
import com.evdevan.comm.service.base.CommonRow;
import com.evdevan.comm.utils.StockUtil;
import com.ixnelia.quotes.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The ranking screen's list of the Beijing board's stocks (StockRankActivity, group "ha", code
 * "bj"): name, code, price and change of each row, a page at a time.
 */
public class HaBjRankAdapter extends BaseAdapter {
    public final LayoutInflater inflater;
    public final List<CommonRow> rows = new ArrayList<>();
    public StockChgStyle chgStyle;

    public HaBjRankAdapter(Context context, ResponseBlockSortInfo sortInfo) {
        inflater = LayoutInflater.from(context);
        chgStyle = new StockChgStyle(context);
        rows.addAll(sortInfo.m_rows);
    }

    /** The page that starts at row `start`: the first page replaces the rows, a later one follows them. */
    public void updateData(Context context, ResponseBlockSortInfo sortInfo, int start) {
        // A start of 0 marks a fresh first page, so the old rows go. For example, pages of 20 rows
        // at starts 0, 20 and 40 build a 60-row list, and a refresh at 0 drops it back to 20.
        if (start == 0) {
            rows.clear();
        }
        rows.addAll(sortInfo.m_rows);
        chgStyle = new StockChgStyle(context);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int i) {
        return rows.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        // The title and market icon are hidden only when a row is first inflated; recycled views
        // keep that state.
        if (view == null) {
            view = inflater.inflate(R.layout.market_item_hs_stock_rank, parent, false);
            view.findViewById(R.id.rl_title).setVisibility(View.GONE);
            view.findViewById(R.id.iv_market_icon).setVisibility(View.GONE);
        }
        // Every row is cast to CommonRankRowUnit, so the response must hold only that row type.
        CommonRankRowUnit unit = (CommonRankRowUnit) rows.get(i);
        ((TextView) view.findViewById(R.id.tv_stock_name)).setText(unit.m_name);
        ((TextView) view.findViewById(R.id.tv_stock_code)).setText(StockUtil.getStockCode(unit.m_code));
        TextView price = view.findViewById(R.id.tv_price);
        // A zero price shows as a dash, but its colour still follows the change.
        price.setText(unit.m_xj == 0f ? "--" : ReportBase.formatPrice(unit.m_code, unit.m_xj));
        price.setTextColor(chgStyle.getColor(unit.m_zdf));
        // The change is shown with two decimals, so 1.5 appears as 1.50.
        chgStyle.setTextBP((TextView) view.findViewById(R.id.tv_zdf), new DecimalFormat("0.00").format(unit.m_zdf));
        return view;
    }
}
