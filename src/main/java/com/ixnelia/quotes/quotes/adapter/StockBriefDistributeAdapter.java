/*
 * Draws the brief page's dividend section inside a delegate layout, from a list that setItems
 * replaces. Each bind sets the headings and the detail column by isHK and points "more" at
 * StockBriefDistributeActivity with the stored stock details. It rebuilds up to SHOWN rows from
 * the head of the list and shows the empty text only when the list has no items. Row views are
 * inflated on every bind into the holder's LinearLayout rather than being recycled.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.StringHelper;
import com.velverio.market.module.baseadapter.BaseDelegateAdapter;
import com.velverio.market.service.market.response.GetBriefDividendBean;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.activity.StockBriefDistributeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The brief page's dividends section: its newest dividends (announced, the details of an HK
 * stock's or the amount of another's, the ex-date), the no-data text when there are none, and
 * "more" to the dividends page.
 */
public class StockBriefDistributeAdapter extends BaseDelegateAdapter<StockBriefDistributeAdapter.ViewHolder> {

    /** How many dividends the section shows. */
    public static final int SHOWN = 3;

    public Context context;
    public ItemBaseInfo baseInfo;
    public String stockCode;
    public String stockName;
    public boolean isHK;
    /**
     * The list starts empty and setItems turns null into an empty list, so the loop and the
     * isEmpty check never see null.
     */
    public List<GetBriefDividendBean.DataBean> items = new ArrayList<>();

    public StockBriefDistributeAdapter(Context context, ItemBaseInfo baseInfo, String stockCode, String stockName, boolean isHK) {
        this.context = context;
        this.baseInfo = baseInfo;
        this.stockCode = stockCode;
        this.stockName = stockName;
        this.isHK = isHK;
    }

    public void setItems(List<GetBriefDividendBean.DataBean> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.stockbrief_distribute_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // isHK selects both the section title and the detail column heading.
        holder.title.setText(isHK ? R.string.fenhongfenchai : R.string.fen_hong_pai_xi);
        holder.detailTitle.setText(isHK ? R.string.distribute_details : R.string.base_dividend_money);
        // The lambda reads context, baseInfo, stockCode and stockName through the adapter when
        // tapped, so it uses the values these public fields hold at tap time.
        holder.more.setOnClickListener(v -> StockBriefDistributeActivity.intentMe(context, baseInfo, stockCode, stockName));
        // Clearing first keeps a rebind from stacking new rows under old ones.
        holder.rows.removeAllViews();
        // The loop stops at whichever limit comes first. Five dividends give three rows, two give
        // two, and none gives no rows plus the empty text.
        for (int i = 0; i < items.size() && i < SHOWN; i++) {
            GetBriefDividendBean.DataBean dividend = items.get(i);
            // The row is inflated with attachToRoot false so it gets layout params from
            // holder.rows, and it is added by hand below. HK rows show Details in the middle cell
            // and other stocks show CashAmount, with each value passed through
            // StringHelper.getBeanStringSpecification.
            View row = LayoutInflater.from(context).inflate(R.layout.stockbrief_distribute_item, holder.rows, false);
            ((TextView) row.findViewById(R.id.distribute_item_announced)).setText(StringHelper.getBeanStringSpecification(dividend.DateAnnounced));
            ((TextView) row.findViewById(R.id.distribute_item_details)).setText(StringHelper.getBeanStringSpecification(isHK ? dividend.Details : dividend.CashAmount));
            ((TextView) row.findViewById(R.id.distribute_item_ex_date)).setText(StringHelper.getBeanStringSpecification(dividend.Ex_date));
            holder.rows.addView(row);
        }
        // Only an empty list shows the no-data text; a list of any size hides it.
        holder.empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView more;
        public final TextView detailTitle;
        public final LinearLayout rows;
        public final TextView empty;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.distribute_section_title);
            more = view.findViewById(R.id.distribute_section_more);
            detailTitle = view.findViewById(R.id.distribute_section_detail_title);
            rows = view.findViewById(R.id.distribute_section_rows);
            empty = view.findViewById(R.id.distribute_section_empty);
        }
    }
}
