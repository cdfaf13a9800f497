/*
 * Binds the rows of a list of SPAC stocks and switches on each item's bean class. An item can be
 * listed, acquisition announced, merger completed or liquidated, and each fills the same row views
 * with different fields. onBindViewHolder sets the night-skin flag on the binding, lets bindItem
 * fill and colour the views, attaches a click handler and then flushes the binding. Rows are
 * recycled, so each branch sets every text view it uses and either shows or hides tvPrice.
 */
package com.ixnelia.module_newstock.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.view.BaseBindingViewHolder;
import com.velverio.market.service.newstockService.response.ResponseNewStockSPACHomePage;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.databinding.NewstockHkspackListRecyvTypeItemBinding;

import java.util.List;

import unnamed.NewStockViewUtils;

/**
 * Every row uses the same layout and the adapter reports no view types, so a row made for one bean
 * class may later show another.
 */
public class NewStockHKSPACKRecyVTypeAdapter extends RecyclerView.Adapter<BaseBindingViewHolder<NewstockHkspackListRecyvTypeItemBinding>> {

    public Context context;
    /**
     * Untyped list whose elements are tested in bindItem against four SPAC bean classes, in order;
     * getItemCount treats null as empty.
     */
    public List items;
    /**
     * May be null, and clicks are then ignored.
     */
    public ItemClickListener listener;

    public NewStockHKSPACKRecyVTypeAdapter(Context context, List items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * The int passed on is the adapter position given by onBindViewHolder, and the listener
     * receives it as its second argument.
     */
    private void dispatchItemClick(int type, View view) {
        if (listener != null) {
            listener.onItemClick(view, type);
        }
    }

    /**
     * Shows or hides only tvPrice, which is GONE rather than INVISIBLE, so the row's layout closes
     * up when it is hidden.
     */
    public final void setLineVisible(NewstockHkspackListRecyvTypeItemBinding binding, boolean isVisible) {
        if (isVisible) {
            binding.tvPrice.setVisibility(View.VISIBLE);
        } else {
            binding.tvPrice.setVisibility(View.GONE);
        }
    }

    /**
     * The first instanceof match wins; the listed and merger branches show tvPrice, and the
     * announcement and liquidation branches hide it.
     */
    public final void bindItem(int position, NewstockHkspackListRecyvTypeItemBinding binding) {
        if (items.get(position) instanceof ResponseNewStockSPACHomePage.DataBean.ListedstocksBean) {
            ResponseNewStockSPACHomePage.DataBean.ListedstocksBean bean = (ResponseNewStockSPACHomePage.DataBean.ListedstocksBean) items.get(position);
            int color = JNumber.getColorByPrice(bean.getCumulativechg(), context);
            // An empty or null code becomes "", so StockUtil.getStockCode is never given null.
            String code = "";
            if (!TextUtils.isEmpty(bean.getCode())) {
                code = bean.getCode();
            }
            binding.tvStockCode.setText(StockUtil.getStockCode(code));
            binding.tvStockName.setText(bean.getName());
            // The price text is built from the raw code, current price and previous close.
            NewStockViewUtils.setPriceText(binding.tvPrice, bean.getCode(), bean.getPrices(), bean.getPrevclose());
            // The change gets a sign marker from isAddJiaTag and a "%" suffix, and its colour
            // comes from the same cumulative change, so rising and falling values differ in
            // colour.
            String text_cumulativechg = JNumber.isAddJiaTag(bean.getCumulativechg()) + "%";
            binding.tvDetail.setText(text_cumulativechg);
            binding.tvDetail.setTextColor(color);
            String date = JDate.getBackslashedDate(bean.getListeddate());
            binding.tvDate.setText(date);
            setLineVisible(binding, true);
        } else if (items.get(position) instanceof ResponseNewStockSPACHomePage.DataBean.AftAnnouncementBean) {
            ResponseNewStockSPACHomePage.DataBean.AftAnnouncementBean bean = (ResponseNewStockSPACHomePage.DataBean.AftAnnouncementBean) items.get(position);
            String code = "";
            if (!TextUtils.isEmpty(bean.getCode())) {
                code = bean.getCode();
            }
            binding.tvStockCode.setText(StockUtil.getStockCode(code));
            binding.tvStockName.setText(bean.getName());
            binding.tvDetail.setText(bean.getAcquisitionTarget());
            String date = JDate.getBackslashedDate(bean.getAcquisitionAnnounceDate());
            binding.tvDate.setText(date);
            // This resets tvDetail to the skin's base colour, because a recycled row may still
            // carry the price colour from the listed branch.
            ChangeSkinUtils.getInstance().setBase333Color(binding.tvDetail, BaseConfig.IS_NIGHT_SKIN);
            setLineVisible(binding, false);
        } else if (items.get(position) instanceof ResponseNewStockSPACHomePage.DataBean.AftMergerBean) {
            ResponseNewStockSPACHomePage.DataBean.AftMergerBean bean = (ResponseNewStockSPACHomePage.DataBean.AftMergerBean) items.get(position);
            String targetValue = "";
            String code = "";
            if (!TextUtils.isEmpty(bean.getCode())) {
                code = bean.getCode();
            }
            binding.tvStockCode.setText(StockUtil.getStockCode(code));
            binding.tvStockName.setText(bean.getName());
            // An empty or null valuation is formatted as "" rather than passed on as null.
            if (!TextUtils.isEmpty(bean.getTargetValuation())) {
                targetValue = bean.getTargetValuation();
            }
            binding.tvPrice.setText(JNumber.formatBigNumKeepTwo(targetValue));
            // If the PIPE percent is missing, "--" is shown; otherwise trailing zeros are stripped
            // and "%" is appended.
            String pipe_percent = "--";
            if (TextUtils.isEmpty(bean.getPipePercent())) {
                binding.tvDetail.setText(pipe_percent);
            } else {
                pipe_percent = JNumber.getRemoveZeroString(bean.getPipePercent()) + "%";
                binding.tvDetail.setText(pipe_percent);
            }
            String date = JDate.getBackslashedDate(bean.getAcquisitionFinishDate());
            binding.tvDate.setText(date);
            // tvPrice and tvDetail take the skin's base colour, replacing any price colour left by
            // a recycled listed row.
            ChangeSkinUtils.getInstance().setBase333Color(binding.tvPrice, BaseConfig.IS_NIGHT_SKIN);
            ChangeSkinUtils.getInstance().setBase333Color(binding.tvDetail, BaseConfig.IS_NIGHT_SKIN);
            setLineVisible(binding, true);
        } else if (items.get(position) instanceof ResponseNewStockSPACHomePage.DataBean.AftLiquidationBean) {
            ResponseNewStockSPACHomePage.DataBean.AftLiquidationBean bean = (ResponseNewStockSPACHomePage.DataBean.AftLiquidationBean) items.get(position);
            String code = "";
            if (!TextUtils.isEmpty(bean.getCode())) {
                code = bean.getCode();
            }
            binding.tvStockCode.setText(StockUtil.getStockCode(code));
            binding.tvStockName.setText(bean.getName());
            String listed_date = JDate.getBackslashedDate(bean.getListeddate());
            binding.tvDetail.setText(listed_date);
            String liquidationDate = JDate.getBackslashedDate(bean.getLiquidationDate());
            binding.tvDate.setText(liquidationDate);
            ChangeSkinUtils.getInstance().setBase333Color(binding.tvDetail, BaseConfig.IS_NIGHT_SKIN);
            setLineVisible(binding, false);
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(BaseBindingViewHolder holder, final int position) {

        // The cast is needed because the raw BaseBindingViewHolder loses its generic type.
        NewstockHkspackListRecyvTypeItemBinding binding = (NewstockHkspackListRecyvTypeItemBinding) holder.getBinding();
        // The flag is set before bindItem so that layout expressions using isNight and the colours
        // set in code agree.
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);

        bindItem(position, binding);

        // The listener is replaced on each bind so that it captures the position this row is
        // showing now.
        binding.itemLayout.setOnClickListener(view -> dispatchItemClick(position, view));

        // This applies the pending binding changes, such as isNight, at once rather than on the
        // next frame, so the row draws correctly the first time.
        binding.executePendingBindings();
    }

    @Override
    public BaseBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated with attachToRoot false, because RecyclerView attaches item views
        // itself.
        View v = LayoutInflater.from(context).inflate(R.layout.newstock_hkspack_list_recyv_type_item, parent, false);
        NewstockHkspackListRecyvTypeItemBinding newstockHkspackListRecyvTypeItemBinding = DataBindingUtil.bind(v);
        return new BaseBindingViewHolder(newstockHkspackListRecyvTypeItemBinding);

    }

    /**
     * The position is passed as the second argument, after the clicked view.
     */
    public interface ItemClickListener {
        void onItemClick(View v, int position);
    }

}
