/*
 * Binds rows of a financial-detail table in which each row bean carries a title (name1), a list of
 * values (name2) and a parallel list of percentages (name3). Only one column of those lists is
 * shown at a time: selectedIndex picks the entry, and isShowBP turns on a coloured percentage cell
 * beside the value. setSelectedIndex, setShowBP and setItems each store their input and rebind
 * every row, so the visible column or mode changes only through them. How a value is formatted
 * depends on reportType, the row position and the percentFields titles loaded at construction.
 */
package com.ixnelia.quotes.stock.finance.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.view.BaseBindingViewHolder;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockFinanceDetailNewListItemNoscrollBinding;
import com.ixnelia.quotes.stock.finance.model.response.ResponseFinanceDetailKeyValuesBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ResourceLoader;

public class FinanceDetailNewListNoScrollAdapter extends RecyclerView.Adapter<BaseBindingViewHolder<ViewDataBinding>> {
    /**
     * Strings loaded once from the finance_needadd_baifenbi array; in the raw-value branch of
     * onBindViewHolder, a row whose title contains any of them gets its value rounded and suffixed
     * with "%".
     */
    public final String[] percentFields;
    /**
     * Raw list; every element is cast to ResponseFinanceDetailKeyValuesBean while binding. Null
     * means zero rows.
     */
    public ArrayList items;
    /**
     * Index into each row's name2 and name3 lists; an index outside a row's name2 list sets no
     * value text for that row.
     */
    public int selectedIndex;
    public String reportType;
    public boolean isShowBP;

    /**
     * reportType is only compared against "cwbl" while binding; when it matches, every row keeps
     * its original string instead of the big-number formatting.
     */
    public FinanceDetailNewListNoScrollAdapter(String reportType) {
        this.reportType = reportType;
        percentFields = ResourceLoader.loadStringArray(BaseApplication.context_language, R.array.finance_needadd_baifenbi);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public void setShowBP(boolean b) {
        isShowBP = b;
        notifyDataSetChanged();
    }

    public void setItems(ArrayList items, boolean isShowBP) {
        this.items = items;
        this.isShowBP = isShowBP;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses type 2, the only type onCreateViewHolder inflates.
        return 2;
    }

    @Override
    public void onBindViewHolder(BaseBindingViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        int adapterPosition = holder.getAdapterPosition();
        ResponseFinanceDetailKeyValuesBean itemBean = (ResponseFinanceDetailKeyValuesBean) items.get(position);
        List<String> item = itemBean.name2;
        List<String> item2 = itemBean.name3;
        String keyTitle = itemBean.name1;
        StockFinanceDetailNewListItemNoscrollBinding binding = (StockFinanceDetailNewListItemNoscrollBinding) holder.getBinding();
        binding.tvName.setText(keyTitle);
        //判断显示百分比数据
        if (isShowBP && position != 0) {
            binding.tvPercent.setVisibility(View.VISIBLE);
        } else {
            binding.tvPercent.setVisibility(View.GONE);
        }
        if (item != null) {
            if (isShowBP) {//百分比
                // When the selected column is the last entry of name2, the percentage is forced to
                // "--"; e.g. with four values and selectedIndex 3 the cell reads "--". The size
                // checked is name2's, although the percentage itself is read from name3.
                if (selectedIndex != (item.size() - 1)) {
                    if (item2 != null) {
                        for (int i = 0; i < item2.size(); i++) {
                            if (i == selectedIndex) {
                                if (position != 0) {
                                    String value2Content = JNumber.getRemoveThousandString(item2.get(i));
                                    // "--" keeps its text and gets the neutral skin colour; any
                                    // other value is rounded to two decimals, suffixed with "%"
                                    // and coloured by JNumber.getColorByPrice.
                                    if (TextUtils.equals(value2Content, "--")) {
                                        binding.tvPercent.setText(value2Content);
                                        ChangeSkinUtils.setBase333CCC(binding.tvPercent, BaseConfig.IS_NIGHT_SKIN);
                                    } else {
                                        binding.tvPercent.setText(JNumber.keepTwoDecimal(value2Content) + "%");
                                        binding.tvPercent.setTextColor(JNumber.getColorByPrice(value2Content, BaseApplication.baseContext));
                                    }
                                }
                            }
                        }
                    }
                } else {
                    binding.tvPercent.setText("--");
                    ChangeSkinUtils.setBase333CCC(binding.tvPercent, BaseConfig.IS_NIGHT_SKIN);
                }
            }
            // An empty title leaves tvValue as it was for this row.
            if (!TextUtils.isEmpty(keyTitle)) {
                for (int i = 0; i < item.size(); i++) {
                    if (i == selectedIndex) {
                        String origin = item.get(i);
                        String value = JNumber.getRemoveThousandString(origin);

                        // Rows after the first, in any report type other than "cwbl", go through
                        // JNumber.formatBigNumKeepTwo; row 0 and every row of a "cwbl" report keep
                        // the original string unless the percent rule below applies.
                        if (!TextUtils.equals(reportType, "cwbl") && position != 0) {
                            String stringSimple = JNumber.formatBigNumKeepTwo(value);
                            LogUtils.d("   " + stringSimple);
                            binding.tvValue.setText(stringSimple);
                        } else {
                            StringBuilder valueBuilder = new StringBuilder(origin);

                            if (percentFields != null) {
                                for (String percentField : percentFields) {
                                    // "--" is never turned into a percentage, and the loop stops
                                    // at the first percentField found inside the title.
                                    if (!TextUtils.equals(origin, "--")) {
                                        if (keyTitle.contains(percentField)) {
                                            valueBuilder = new StringBuilder(JNumber.keepTwoDecimal(origin));
                                            valueBuilder.append("%");
                                            break;
                                        }
                                    }
                                }
                            }
                            binding.tvValue.setText(valueBuilder.toString());
                        }
                    }
                }
            }
        }
        // Flushes pending data-binding expressions such as isNight at once instead of waiting for
        // the next frame.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public BaseBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = null;
        switch (viewType) {

            case 2:
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.stock_finance_detail_new_list_item_noscroll, parent, false);
                ((StockFinanceDetailNewListItemNoscrollBinding) binding).setIsNight(BaseConfig.IS_NIGHT_SKIN);
                break;
        }
        return new BaseBindingViewHolder<ViewDataBinding>(binding);
    }
}
