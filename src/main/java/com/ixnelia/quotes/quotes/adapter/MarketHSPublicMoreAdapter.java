/*
 * Feeds a ListView of MarketStockList rows for MarketHSMoreActivity, inflating one data-bound wide
 * row per item and filling its cells from quote fields. Callers pass data in through setData,
 * which swaps the list, sets the row count that getCount reports and refreshes. getView reuses or
 * inflates a row and hands all filling to bindRow. When a row view is first built, the listener
 * receives its MarketHKCHScrollView through onScrollViewReady. Every cell click goes back through
 * the same listener with the row position and stock, while colours come from the global skin flag
 * and the shared StockChgStyle.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.module.quotes.bean.MarketStockList;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketHkPublicItemMaxBinding;
import com.ixnelia.quotes.quotes.activity.MarketHSMoreActivity;
import com.ixnelia.quotes.quotes.view.MarketHKCHScrollView;

import java.util.ArrayList;
import java.util.List;

import unnamed.MarketTabConfig;

public class MarketHSPublicMoreAdapter extends BaseAdapter {

    public String market = "";
    /**
     * Row count reported by getCount; setData sets it separately from items.size(), so the caller
     * decides how many rows show once the list is non-empty.
     */
    public int count = 0;
    public MarketHSItemListener listener;
    public List items = new ArrayList();
    /**
     * Captured once at construction from MarketTabConfig; bound rows read the skin flag again at
     * bind time instead of using this field.
     */
    public boolean nightMode = MarketTabConfig.isNightSkin;
    /**
     * Rebuilt on every successful setData, so row colours come from a style made with the context
     * at the time of the latest data.
     */
    public StockChgStyle chgStyle;
    public MarketHSMoreActivity activity;
    public Context context;
    public boolean compact;

    public MarketHSPublicMoreAdapter(Context context, String market, MarketHSMoreActivity activity, boolean compact) {
        this.context = context;
        this.market = market;
        this.activity = activity;
        this.compact = compact;
        chgStyle = new StockChgStyle(context);
    }

    public void setListener(MarketHSItemListener listener) {
        this.listener = listener;
    }

    /**
     * A null list is ignored entirely: items and count keep their old values and no refresh
     * happens. Example: setData(list of 50, 20) keeps all 50 items, but getCount reports 20.
     */
    public void setData(List items, int count) {
        if (items != null) {
            this.items = items;
            this.count = count;
            chgStyle = new StockChgStyle(context);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // Returns count only when the list holds at least one item; a null or empty list gives 0
        // whatever count is, e.g. count 30 with an empty list yields 0.
        if (null != items && items.size() > 0) {
            return count;
        }
        return 0;//项LIST为空
    }

    @Override
    public Object getItem(int position) {
        // Positions map straight onto items, so position must be below items.size().
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolderMax holder;
        // A row is inflated only when there is no recycled view; the holder is stored as the
        // view's tag so later calls get the same binding back.
        if (convertView == null) {


            MarketHkPublicItemMaxBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.market_hk_public_item_max, parent, false);

            holder = new ViewHolderMax(binding);
            holder.binding.setIsNight(MarketTabConfig.isNightSkin);

            // The scroll view goes to the listener and receives the activity only if a listener is
            // already set, so setListener must come before the first getView for rows to be wired.
            if (listener != null) {
                //横向滑动列表
                listener.onScrollViewReady(binding.a);
                binding.a.setFragment(activity);
            }

            convertView = holder.binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderMax) convertView.getTag();
        }

        // Runs for both new and recycled rows, so a recycled view never keeps the previous item's
        // text, colours or click targets.
        bindRow(position, holder);
        return convertView;
    }

    /**
     * 渲染行
     *
     * @param position
     * @param holder
     */
    public final void bindRow(final int position, final ViewHolderMax holder) {
        // The night flag is read from BaseConfig on every bind, not from the value set when the
        // row was created.
        holder.binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        // Each item is cast to MarketStockList; any other element type fails here with
        // ClassCastException.
        final MarketStockList stock = (MarketStockList) items.get(position);

        holder.binding.k.setText(stock.name);
        String code = TextUtils.isEmpty(stock.code) ? "" : stock.code;
        holder.binding.h.setText(StockUtil.getStockCode(code));//交易代码

        //无A股行情权限时显示占位值
        if(MarketDataAuthorityControl.isNoNeedAStockMarket()) {
            holder.binding.l.setText("0.00");
            holder.binding.q.setText("--");
            holder.binding.p.setGravity(Gravity.CENTER);
            holder.binding.q.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            holder.binding.p.setText("0.00");

            // chgStyle.getColor(0) gives the colour for a zero change, applied to all three
            // placeholder cells.
            int color = chgStyle.getColor(0);
            holder.binding.q.setTextColor(color);
            holder.binding.p.setTextColor(color);
            holder.binding.l.setTextColor(color);

        } else {
            holder.binding.r.setText(StockUtil.formatValueWithUnit(stock.ze));
            // setTextP writes the formatted zdf into q; the next three checks replace that text
            // with "--" when zdf is exactly 0, NaN (its string form is "NaN") or either infinity.
            chgStyle.setTextP(holder.binding.q, StockUtil.formatValueWithUnitMarket(stock.zdf));
            holder.binding.q.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            if(stock.zdf == 0) holder.binding.q.setText("--");
            if(TextUtils.equals("" + stock.zdf, "NaN")) holder.binding.q.setText("--");
            if(stock.zdf== Float.POSITIVE_INFINITY|| stock.zdf==Float.NEGATIVE_INFINITY) holder.binding.q.setText("--");
            holder.binding.l.setTextColor(chgStyle.getColor(stock.zdf));
            // Size follows the final text length: 8 or more characters, e.g. "+123.45%", gives
            // 13dip, shorter text 16dip; both branches set it so a recycled row never keeps the
            // old size.
            if (holder.binding.q.getText().toString().length() >= 8) {
                holder.binding.q.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            } else {
                holder.binding.q.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            }
            holder.binding.l.setText(ReportBase.formatPrice(stock.code, stock.xj));
            // A zero xj overrides the formatted price with "--".
            if (stock.xj == 0) holder.binding.l.setText("--");
            chgStyle.setTextS(holder.binding.p, ReportBase.formatPrice(stock.code, stock.zd));
        }
        // hs, sy and zf are each turned into a string and compared with "NaN": a NaN value shows
        // "--", any other goes through keepTwoDecimal, and hs and zf also get a "%" suffix.
        String hsStr = "" + stock.hs;
        if(TextUtils.equals(hsStr, "NaN"))
            holder.binding.i.setText("--");
        else
            holder.binding.i.setText(JNumber.keepTwoDecimal(stock.hs + "") + "%");

        // Values reach the formatters as strings built by concatenation, together with the stock
        // code and context.
        holder.binding.f.setText(ReportBase.formatBigNumKeepTwo(stock.ze + "", false, stock.code, context));
        holder.binding.g.setText(ReportBase.formatBigNumKeepTwo(stock.zl + "", false, stock.code, context));

        String syStr = "" + stock.sy;
        if(TextUtils.equals(syStr, "NaN"))
            holder.binding.m.setText("--");
        else
            holder.binding.m.setText(JNumber.keepTwoDecimal(String.valueOf(stock.sy)));//市盈率
        String zfStr = "" + stock.zf;
        if(TextUtils.equals(zfStr, "NaN"))
            holder.binding.s.setText("--");
        else
            holder.binding.s.setText(JNumber.keepTwoDecimal(stock.zf + "") + "%");//振幅
        holder.binding.n.setText(ReportBase.FormatBigNumKeepTwo(stock.sz + "", false, stock.code, context));
        holder.binding.j.setText(TextUtils.isEmpty(stock.lb) ? "--" : stock.lb);//量比

        try {
            Double.parseDouble(TextUtils.isEmpty(stock.wb) ? "0.0" : stock.wb);
        } catch (NumberFormatException ignored) {
        }
        // wb is shown as given with "%" appended, or "--" when null or empty; e.g. "1.5" becomes
        // "1.5%".
        String wbStr = TextUtils.isEmpty(stock.wb)?"--":stock.wb + "%";
        holder.binding.o.setText(wbStr);

        // Each listed view and the row root gets its own listener holding this bind's position and
        // stock, so a recycled row reports the item it now shows.
        holder.binding.l.setOnClickListener(new MarketHSItemClickListener(position, stock));
        holder.binding.r.setOnClickListener(new MarketHSItemClickListener(position, stock));
        holder.binding.q.setOnClickListener(new MarketHSItemClickListener(position, stock));
        holder.binding.p.setOnClickListener(new MarketHSItemClickListener(position, stock));
        holder.binding.i.setOnClickListener(new MarketHSItemClickListener(position, stock));
        holder.binding.f.setOnClickListener(new MarketHSItemClickListener(position, stock));
        holder.binding.g.setOnClickListener(new MarketHSItemClickListener(position, stock));
        holder.binding.m.setOnClickListener(new MarketHSItemClickListener(position, stock));
        holder.binding.s.setOnClickListener(new MarketHSItemClickListener(position, stock));
        holder.binding.n.setOnClickListener(new MarketHSItemClickListener(position, stock));
        holder.binding.j.setOnClickListener(new MarketHSItemClickListener(position, stock));
        holder.binding.o.setOnClickListener(new MarketHSItemClickListener(position, stock));
        holder.binding.d.setOnClickListener(new MarketHSItemClickListener(position, stock));
        holder.binding.getRoot().setOnClickListener(new MarketHSItemClickListener(position, stock));
    }

    /**
     * Holds the item binding for one row; an instance lives in the row view's tag for the life of
     * that view.
     */
    public class ViewHolderMax extends RecyclerView.ViewHolder {
        public MarketHkPublicItemMaxBinding binding;

        public ViewHolderMax(MarketHkPublicItemMaxBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // r is hidden once when the holder is built; bindRow still sets its text and listener,
            // but nothing shown makes it visible again.
            binding.r.setVisibility(View.GONE);
        }

    }

    /**
     * Carries the position and stock from the bind that made it; the adapter's listener is checked
     * at click time, so clicks before setListener do nothing.
     */
    public class MarketHSItemClickListener implements View.OnClickListener {
        public int position;
        public MarketStockList stock;

        public MarketHSItemClickListener(int position, MarketStockList stock) {
            this.position = position;
            this.stock = stock;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(position, stock, v);
            }
        }
    }

    /**
     * Host callbacks: clicks from any cell or row root, and one onScrollViewReady call per newly
     * inflated row when a listener is set.
     */
    public interface MarketHSItemListener {

        void onItemClick(int position, MarketStockList stock, View clickView);

        void onScrollViewReady(MarketHKCHScrollView hsScrollView);
    }
}
