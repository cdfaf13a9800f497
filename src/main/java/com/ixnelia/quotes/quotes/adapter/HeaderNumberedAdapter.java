/*
 * Shows a flat list of USETFInfoBean entries as header rows and child rows. A row is a header when
 * its block id is exactly three characters long, and getItemViewType and onCreateViewHolder use
 * the same 0/1 codes to pick the matching layout and holder. Each bind applies the current
 * MarketTabConfig night-skin colors. A header's divider is shown when the next row is also a
 * header, or when the header is the last row. Tapping a header title or a child name posts an
 * ETFStockInfoEvent with that row's block id and name on the default EventBus. setData replaces
 * the list and redraws everything.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.module.base.event.ETFStockInfoEvent;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketItemUsAllEtfViewBinding;
import com.ixnelia.quotes.quotes.bean.USETFInfoBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.MarketTabConfig;

public class HeaderNumberedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set through setData. Each element must be a USETFInfoBean with a non-null block id, because
     * isHeader reads its length.
     */
    public List items;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? 0 : 1;
    }

    public boolean isHeader(int position){
        // Example: an id such as "XYZ" (3 characters) makes a header; any other length makes a
        // child. A null list returns true, but getItemCount is 0 then, so no position is asked
        // for.
        return items != null ?  (((USETFInfoBean) items.get(position)).getBlockID().length() == 3) : true;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // Kept in final locals so the click listeners below post the values of this bind.
        final String name = ((USETFInfoBean) (items.get(position))).getShowName();
        final String blockId = ((USETFInfoBean) (items.get(position))).getBlockID();
        if (isHeader(position)) {
            HeaderTextViewHolder holderA = (HeaderTextViewHolder) holder;
            // Colors are set again on every bind because holders are reused and
            // MarketTabConfig.isNightSkin may have changed since the last bind.
            ChangeSkinUtils.getInstance().setBaseBackgroudColor(holderA.titleView, MarketTabConfig.isNightSkin);
            ChangeSkinUtils.getInstance().setBase333Color(holderA.titleView, MarketTabConfig.isNightSkin);
            holderA.titleView.setText(name);
            holderA.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new ETFStockInfoEvent(blockId, name));
                }
            });
            // Example: for [H1, H2, C1] the divider of H1 is shown because H2 follows it, and the
            // divider of H2 is hidden because a child follows it. A header that is the last row
            // also shows its divider.
            if(position + 1 < items.size() && isHeader(position+1)){
                holderA.divider.setVisibility(View.VISIBLE);
                ChangeSkinUtils.getInstance(holderA.divider.getContext()).setBaseBarColorFF141926(holderA.divider, MarketTabConfig.isNightSkin);
            }else if(position == items.size()-1 && isHeader(position)){
                ChangeSkinUtils.getInstance(holderA.divider.getContext()).setBaseBarColorFF141926(holderA.divider, MarketTabConfig.isNightSkin);
                holderA.divider.setVisibility(View.VISIBLE);
            }else {
                holderA.divider.setVisibility(View.GONE);
            }
        } else {
            ChildTextViewHolder holderB = (ChildTextViewHolder) holder;
            ChangeSkinUtils.getInstance().setBase333Color(holderB.nameView, MarketTabConfig.isNightSkin);
            holderB.nameView.setText(name);
            holderB.nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new ETFStockInfoEvent(blockId, name));
                }
            });
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 0) {
            // Inflating with a null parent means the layout_* attributes on the layout's root are
            // not applied.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_item_us_all_etf_view, null, false);
            return new HeaderTextViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_item_us_all_etf__child_view, null, false);
            return new ChildTextViewHolder(view);
        }
    }


    public static class ChildTextViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ChildTextViewHolder(View itemView) {
            super(itemView);
            nameView =  itemView.findViewById(R.id.tv_eftName);
        }
    }

    public static class HeaderTextViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public View divider;
        public MarketItemUsAllEtfViewBinding binding;
        public HeaderTextViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            divider = itemView.findViewById(R.id.headViewDiver);
            // The night flag on this binding is set only here, when the holder is created; the
            // per-bind colors come from ChangeSkinUtils in onBindViewHolder.
            binding = DataBindingUtil.bind(itemView);
            binding.setIsNight(MarketTabConfig.isNightSkin);
        }
    }

    public void setData(List list) {
        items = list;
        notifyDataSetChanged();
    }

}
