/*
 * Shows one row per institutional holding record. Each list entry is cast to a DataDTO, and its
 * report date, holder count, total shares and holding percentage are written into a data-bound
 * row. Rows are inflated in onCreateViewHolder, where the holder fixes whether the count and
 * shares columns show, and filled in onBindViewHolder. updata swaps the list and redraws every
 * row, while refreshItems announces only the rows past the old size.
 */
package com.ixnelia.quotes.stock.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.JDate;
import com.velverio.market.service.market.response.BriefInstitutionHold;
import com.velverio.market.util.CommTextUtilsKtKt;
import com.velverio.market.util.FormatKtKt;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockUsF10CgmxItemBinding;

import java.util.List;

import unnamed.MarketTabConfig;

public class StockHKF10JGCGMoreAdapter extends RecyclerView.Adapter<StockHKF10JGCGMoreAdapter.ViewHolder> {

    public Context context;
    /**
     * Raw list in which every entry must be a BriefInstitutionHold.ResponseData.DataDTO, or the
     * cast in onBindViewHolder fails. A null list gives a count of zero.
     */
    public List items;
    public StockChgStyle chgStyle;

    // true 时隐藏机构数量和持股数两列
    public boolean showDetails;

    public StockHKF10JGCGMoreAdapter(Context context, List items, boolean showDetails) {
        this.context = context;
        this.items = items;
        this.showDetails = showDetails;
        chgStyle = new StockChgStyle(context);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public StockUsF10CgmxItemBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (StockUsF10CgmxItemBinding) binding;
            this.binding.setIsNight(MarketTabConfig.isNightSkin);

            // Visibility is fixed when the holder is built, so changing showDetails later only
            // affects holders created after the change.
            if (showDetails) {
                this.binding.d.setVisibility(View.GONE);
                this.binding.e.setVisibility(View.GONE);
            } else {
                this.binding.d.setVisibility(View.VISIBLE);
                this.binding.e.setVisibility(View.VISIBLE);
            }
        }

        public StockUsF10CgmxItemBinding getBinding() {
            return binding;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull StockHKF10JGCGMoreAdapter.ViewHolder holder, int position) {
        StockUsF10CgmxItemBinding binding = holder.getBinding();
        // This overwrites the night flag the holder set from MarketTabConfig, so each bound row
        // follows BaseConfig.IS_NIGHT_SKIN.
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);

        BriefInstitutionHold.ResponseData.DataDTO data = (BriefInstitutionHold.ResponseData.DataDTO) items.get(position);
        String date = data.reportDate;
        // reportDate must be non-null. Dashes become slashes so the text matches the input pattern
        // handed to JDate, which reads a date with time and keeps only year, month and day.
        String reportDate = date.replace("-", "/");
        String formatDate = JDate.getFormatDate(reportDate, "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd");
        binding.c.setText(formatDate);
        // A missing holder count shows "--" in place of a value.
        binding.d.setText(CommTextUtilsKtKt.toNotNullText2(data.orgNum, "--", ""));
        binding.e.setText(ReportBase.moreThanTenThousandKeepTwo(data.totalShares, false, data.symbol, context));

        // Null and empty percentages both show "--". Any other value is formatted to two decimals
        // with a percent sign, and "0.00" is the fallback given to the formatter.
        if (!TextUtils.isEmpty(data.sharesPCT)) {
            binding.f.setText(FormatKtKt.formatKeepTwoDecimal(data.sharesPCT, "%", "0.00"));
        } else {
            binding.f.setText("--");
        }
    }

    @NonNull
    @Override
    public StockHKF10JGCGMoreAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StockUsF10CgmxItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.stock_us_f10_cgmx_item, parent, false);
        return new StockHKF10JGCGMoreAdapter.ViewHolder(binding);
    }

    /**
     * 刷新
     *
     * @param lists
     */
    public void refreshItems(List lists) {
        // This must be read before items is replaced. For example, an old size of 20 and a new
        // size of 40 insert 20 positions starting at 20.
        int fromId = items.size();
        this.items = lists;
        // Only positions from the old size up to the new size are announced, so the new list must
        // keep the earlier entries unchanged at its front. items must also be non-null before this
        // call, since its size is read first.
        notifyItemRangeInserted(fromId, lists.size() - fromId);
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    /**
     * Replaces the list and rebinds every row, so unlike refreshItems it fits a list of any size
     * or order.
     */
    public void updata(List items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
