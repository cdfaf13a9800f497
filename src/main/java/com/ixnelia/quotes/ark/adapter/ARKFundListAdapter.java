/*
 * Shows PublisherBean names as selectable tabs in rows inflated through data binding from
 * ark_fund_list_item. Each bind sets the binding's night flag from BaseConfig.IS_NIGHT_SKIN,
 * writes the name, and styles the tab from the bean's isCheck flag through applyTabStyle. The tab
 * colors themselves follow MarketTabConfig.isNightSkin. A click forwards the position, the name at
 * that position and the tapped view to the registered ItemClickListener. The adapter never changes
 * isCheck itself, so a caller that moves the selection must update the beans and call update or
 * another notify method to restyle the tabs.
 */
package com.ixnelia.quotes.ark.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.PublisherBean;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.ArkFundListItemBinding;

import java.util.List;

import unnamed.MarketTabConfig;

public class ARKFundListAdapter extends RecyclerView.Adapter<ARKFundListAdapter.ViewHolder> {

    public Context context;
    /**
     * Held by reference; null counts as zero rows in getItemCount.
     */
    public List<PublisherBean> items;

    public ARKFundListAdapter (Context context, List<PublisherBean> listPublisher) {
        this.context = context;
        this.items = listPublisher;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ark_fund_list_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder always inflates ark_fund_list_item, whose
        // generated binding class is ArkFundListItemBinding.
        ArkFundListItemBinding binding = (ArkFundListItemBinding) holder.getBinding();
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        final PublisherBean bean = items.get(position);
        binding.tvName.setText(bean.getName());
        applyTabStyle(bean.isCheck(), binding);
        // The listener field is read when the click happens, so a listener set after binding still
        // receives clicks. The name is re-read from items at click time, not taken from bean.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onFundItemClick(position, items.get(position).getName(), v);

                }
            }
        });
    }

    /**
     * Selected tabs get the tab background, the main text color and a bold face; unselected tabs
     * get a transparent background, a gray text color and a normal face. Night skin swaps the
     * selected background and both text colors, but the unselected background stays transparent in
     * both skins.
     */
    public final void applyTabStyle(boolean isSelected, ArkFundListItemBinding binding) {
        int bgRes = R.drawable.ark_market_tab_bg;
        int cCCCOrEAEAE = R.color.transparent;
        int textColor = R.color.jyb_base_color_333;
        int gray888 = R.color.jyb_base_color_666;
        if (MarketTabConfig.isNightSkin) {
            //夜间模式适配
            bgRes = R.drawable.ark_market_tab_bg_night;
            cCCCOrEAEAE = R.color.transparent;
            textColor = R.color.color_CCCCCC_or_EAEAEA;
            // In night skin, the unselected text color depends on isIxneLia8().
            gray888 = BaseConfig.isIxneLia8()? R.color.base_8e8e92 : R.color.jyb_base_color_night_858B96;
        }
        //选中状态加粗
        if (isSelected) {
            binding.tvName.setBackgroundResource(bgRes);
            binding.tvName.setTextColor(ContextCompat.getColor(context, textColor));
            binding.tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            // Every property set in the selected branch is reset here, because a recycled view may
            // still hold the bold face and background of a tab that was selected before.
            binding.tvName.setBackgroundResource(cCCCOrEAEAE);
            binding.tvName.setTextColor(ContextCompat.getColor(context, gray888));
            binding.tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }


    @Override
    public int getItemCount() {
        if(items == null) {
            return 0;
        }
        return items.size();
    }

    /**
     * Stores the generic ViewDataBinding; onBindViewHolder casts it to the concrete binding type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    /**
     * Replaces the list reference and rebinds every visible row, which is also how new isCheck
     * values reach the tabs.
     */
    public void update(List<PublisherBean> listPublisher) {
        this.items = listPublisher;
        notifyDataSetChanged();
    }

    /**
     * While null, row clicks are ignored.
     */
    public ItemClickListener listener;

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * p is the position captured when the row was bound, and content is the name read from items
     * at click time.
     */
    public interface ItemClickListener {
        void onFundItemClick(int p, String content, View v);
    }
}
