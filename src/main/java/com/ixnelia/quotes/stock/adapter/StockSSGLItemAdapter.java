/*
 * Shows concept or sector entries, each with its name and a change percentage whose color comes
 * from StockChgStyle, and opens a detail screen when a row is tapped. Rows are capped at ten
 * unless expanded is set. updateListAndExpand and updataListSize change the list or the flag and
 * redraw every row. hkMarket chooses between the Hong Kong and US values used when a row opens its
 * screen.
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
import com.evdevan.comm.service.reportService.request.RequestBlockSortInfo;
import com.velverio.market.service.market.response.BriefConceptBean;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockF10GaiNianItemBinding;
import com.ixnelia.quotes.quotes.activity.BlockDetailActivity;
import com.ixnelia.quotes.quotes.activity.MarketBlockGaiNianListActivity;

import java.util.List;

import unnamed.EmptyViewHelper;

public class StockSSGLItemAdapter extends RecyclerView.Adapter<StockSSGLItemAdapter.ViewHolder> {

    public Context context;
    /**
     * Each entry must be a BriefConceptBean.Conceptbean, and a null list shows no rows.
     */
    public List items;
    public boolean expanded;
    public boolean hkMarket;
    public StockChgStyle chgStyle;

    public StockSSGLItemAdapter(Context context, boolean hkMarket, List items, boolean expanded) {
        this.context = context;
        this.items = items;
        this.hkMarket = hkMarket;
        this.expanded = expanded;
        chgStyle = new StockChgStyle(context);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public StockF10GaiNianItemBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (StockF10GaiNianItemBinding) binding;
        }

        public StockF10GaiNianItemBinding getBinding() {
            return binding;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull StockSSGLItemAdapter.ViewHolder holder, int position) {
        StockF10GaiNianItemBinding binding = holder.getBinding();
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);

        BriefConceptBean.Conceptbean concept = (BriefConceptBean.Conceptbean) items.get(position);
        binding.a.setText(concept.name);

        // A null or empty change percent is colored as zero, while the label still shows the raw
        // string with a percent sign appended.
        float progress = Float.parseFloat(TextUtils.isEmpty(concept.zdf) ? "0" : concept.zdf);
        binding.b.setText(concept.zdf + "%");
        int color = chgStyle.getColor(progress);
        binding.b.setTextColor(color);


        // A new listener is attached on every bind and captures this row's concept, so a recycled
        // row always opens the entry it now shows.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request carries block type 1 and the concept's code. Its market is first
                // copied from the entry and, once past the sector checks, replaced by the page's
                // market string.
                RequestBlockSortInfo info = new RequestBlockSortInfo();
                info.m_blockType = 1;
                info.m_code = concept.code;
                info.m_market = concept.market;
                // The type starts as the Hong Kong value and switches to the US value when
                // hkMarket is false. Only the two sector branches below pass it on.
                String type = EmptyViewHelper.GAI_NIAN_HK;

                if (!hkMarket) {
                    type = EmptyViewHelper.GAI_NIAN_US;
                }

                // Entries whose market matches either sector constant open the concept list screen
                // with their own market. They return before the market override below.
                if (TextUtils.equals(concept.market, EmptyViewHelper.MARKET_SECTOR_A)) {
                    MarketBlockGaiNianListActivity.intentMe(context, concept.name, concept.code, concept.market, type);
                    return;
                }

                if (TextUtils.equals(concept.market, EmptyViewHelper.MARKET_SECTOR_B)) {
                    MarketBlockGaiNianListActivity.intentMe(context, concept.name, concept.code, concept.market, type);
                    return;
                }

                // For any other market the request's market becomes a fixed string for the page.
                // For example, a US page always requests "mkt_us", whatever market the entry
                // holds.
                if (!hkMarket) {
                    info.m_market = "mkt_us";
                } else {
                    info.m_market = "mkt_hk";
                }
                BlockDetailActivity.intentMe(context, concept.name, info, "StockSSGLItemAdapter", true, false);
            }
        });

        // Runs the pending binding work now, so the night flag set above applies in this pass
        // rather than at the next frame.
        binding.executePendingBindings();
    }

    @NonNull
    @Override
    public StockSSGLItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StockF10GaiNianItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.stock_f10_gai_nian_item, parent, false);
        return new StockSSGLItemAdapter.ViewHolder(binding);
    }

    public void updateListAndExpand(List data, boolean isExpand) {
        this.items = data;
        this.expanded = isExpand;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }

        // Example: 25 entries give 10 rows when collapsed and 25 when expanded, while 7 entries
        // give 7 either way.
        if (items.size() > 10) {
            if (expanded) {
                return items.size();
            } else {
                return 10;
            }
        }
        return items.size();
    }

    /**
     * Only the flag changes and the list stays. Every row is redrawn so the count from
     * getItemCount takes effect.
     */
    public void updataListSize(boolean expanded) {
        this.expanded = expanded;
        notifyDataSetChanged();

    }
}
