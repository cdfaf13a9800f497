/*
 * Binds warrant records to data-bound rows whose scrollable part is handed to the owning fragment,
 * so all rows scroll sideways together. onCreateViewHolder inflates the given layout and registers
 * each row's scroll view. onBindViewHolder sets the skin, name and code, formats the values into
 * the row's column views in a fixed order and colours some of them by the change rate. A tap goes
 * to the callback fragment's itemOnClick with the row's current position, and updata swaps in a
 * new list and redraws every row.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.base.HSBaseScrollviewBindingFragment;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.module.quotes.bean.JNZDataItemBean;
import com.ixnelia.quotes.databinding.WarrantJnzItemLayoutBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The inline-warrant tab's list (JieNeiZhengBindingFragment). Stands in no first-commit file;
 * written from the tab's use: rows of the given layout, bound through WarrantJnzItemLayoutBinding, with
 * the name and code on the left and,
 * in the row's scroller (kept in step with the header by the tab), the sixteen
 * columns in JNZDataItemBean's sort order (price, change rate, turnover, volume, change,
 * amplitude, upper and lower strike, street %, premium, delta, implied volatility, effective
 * gearing, conversion ratio, listing time, expiry) and the issuer. A row tap goes to the tab's
 * itemOnClick.
 */
public class WarrantJNZDataBindingAdapter extends RecyclerView.Adapter<WarrantJNZDataBindingAdapter.Holder> {

    /**
     * Not final because updata replaces it; getItemCount treats null as empty.
     */
    private List<JNZDataItemBean> list;
    /**
     * Receives each new row's scroll view so rows scroll in step; taps go to callback instead.
     */
    private final HSBaseScrollviewBindingFragment fragment;
    private final int layoutId;
    private final Context context;
    /**
     * Built once from the context and reused for every row's colour.
     */
    private final StockChgStyle chgStyle;
    /**
     * Null until setreturnCallback is called; taps before that are ignored.
     */
    private HSBaseScrollviewBindingFragment callback;

    public WarrantJNZDataBindingAdapter(ArrayList<JNZDataItemBean> list, HSBaseScrollviewBindingFragment fragment, int scrollViewId, int layoutId, Context context) {
        this.list = list;
        this.fragment = fragment;
        this.layoutId = layoutId;
        this.context = context;
        this.chgStyle = new StockChgStyle(context);
    }

    public void setreturnCallback(HSBaseScrollviewBindingFragment callback) {
        this.callback = callback;
    }

    /**
     * Replaces the reference without copying and rebinds every row, with no diffing.
     */
    public void updata(List<JNZDataItemBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public JNZDataItemBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the item code's hash, so two codes with equal hashes share an id.
        return list.get(position).getM_ItemCode().hashCode();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        WarrantJnzItemLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
        // Registering here, once per inflated row and not on every bind, keeps the fragment's set
        // of scroll views from growing as rows are recycled.
        fragment.addHViews(binding.itemScrollView);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        JNZDataItemBean item = list.get(position);
        holder.binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        // Applies the night flag now instead of on the next frame, so the row's skin is right
        // before it is drawn.
        holder.binding.executePendingBindings();
        holder.binding.nameText.setText(item.getM_ItemName());
        holder.binding.codeText.setText(StockUtil.getStockCode(item.getM_ItemCode()));
        // The loop below stops at the shorter of this array and texts, so extra texts or extra
        // views are left untouched.
        TextView[] values = holder.binding.itemMoveLayout.columns;
        int color = chgStyle.getColor(item.getM_ChgPer());
        // The order must match the column views. A change rate of 2.5 gives "+2.50%", -1.2 gives
        // "-1.20%" and 0 gives "0.00%"; indices 14 and 15 are printed as plain numbers.
        String[] texts = {
                fixed(item.getM_Nominal(), 3),
                (item.getM_ChgPer() > 0 ? "+" : "") + fixed(item.getM_ChgPer(), 2) + "%",
                StockUtil.formatValueWithUnit(item.getM_Turnover()),
                StockUtil.formatValueWithUnit(item.getM_Shares()),
                (item.getM_Chg() > 0 ? "+" : "") + fixed(item.getM_Chg(), 3),
                fixed(item.getM_zf(), 2) + "%",
                fixed(item.limitUpPrice, 3),
                fixed(item.limitDownPrice, 3),
                fixed(item.getM_ShrInMarkPerc(), 2) + "%",
                fixed(item.getM_PremiumPerc(), 2) + "%",
                fixed(item.getM_Delta(), 3),
                fixed(item.getM_ImplVol(), 2) + "%",
                fixed(item.getM_EffGearRatio(), 2),
                fixed(item.getM_ConvRatio(), 2),
                String.valueOf(item.getM_marketTime()),
                String.valueOf(item.getM_ExpiryDate()),
                item.getM_Issue(),
        };
        for (int i = 0; i < texts.length && i < values.length; i++) {
            TextView text = values[i];
            text.setText(texts[i]);
            // Only the price, change rate and change (indices 0, 1 and 4) take the change colour;
            // the other cells keep whatever colour the layout gives them.
            if (i < 2 || i == 4) {
                text.setTextColor(color);
            }
        }
        // A new listener on each bind replaces the old one on a recycled row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time, not the bound one, so the index stays right
                // after inserts or removals; NO_POSITION during a pending layout skips the click.
                int pos = holder.getBindingAdapterPosition();
                if (callback != null && pos != RecyclerView.NO_POSITION) {
                    callback.itemOnClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Locale.US keeps the decimal point a dot on any device locale; fixed(1.23456f, 3) gives
     * "1.235".
     */
    private static String fixed(float value, int digits) {
        return String.format(Locale.US, "%." + digits + "f", value);
    }

    /**
     * Keeps the binding so bind reaches views through generated fields instead of findViewById.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final WarrantJnzItemLayoutBinding binding;

        Holder(WarrantJnzItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
