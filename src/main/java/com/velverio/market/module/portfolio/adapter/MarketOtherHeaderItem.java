/*
 * Defines a draggable section header for a FlexibleAdapter list. The string id alone decides
 * equality and hash code, so two headers with the same id count as the same header. Binding writes
 * the title into the view holder and colours the bar and the title for the night-skin flag through
 * ChangeSkinUtils, using the context passed to the constructor. In a staggered grid the view
 * holder spans all columns. Filtering never matches a header.
 */
package com.velverio.market.module.portfolio.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import unnamed.IFlexibleItem;
import unnamed.HiddenUnselectableItem;
import unnamed.MarketTabConfig;

public class MarketOtherHeaderItem extends HiddenUnselectableItem implements IFlexibleItem {

    private static final long serialVersionUID = -7408637077727563374L;
    private String id_2;
    private String title;
    private String subtitle;
    private Context context;

    public MarketOtherHeaderItem(String id, Context context_) {
        this.id_2 = id;
        this.context = context_;
        // Headers can be dragged; the items under them turn dragging off.
        setDraggable(true);
    }

    public void changeHeadItemSkin(){
    }


    /**
     * Only a full bind, with no payloads, sets the title text; a payload bind leaves the text as
     * it is. Skin colours are applied in both cases, so a skin change shows even on partial
     * updates.
     */
    public void bindViewHolder(FlexibleAdapter adapter, HeaderViewHolder holder, int position, List payloads) {
        if (payloads.size() > 0) {
            String outputPayload = payloads.toString();
        } else {
            //Refresh ContentView in full (take care of the bindings)
            holder.mTitle.setText(getTitle());
        }

        //Common properties
        ChangeSkinUtils.getInstance(context).setBaseBarColor(holder.head_item_layout, MarketTabConfig.isNightSkin);
//增加字体变色
        ChangeSkinUtils.getInstance(context).setBase666Color(holder.mTitle, MarketTabConfig.isNightSkin);
        List sectionItems = adapter.getSectionItems(this);
        if (sectionItems.isEmpty()) {
            return;
        }
        sectionItems.size();
    }


    @Override
    public HeaderViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new HeaderViewHolder(view, adapter);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof MarketOtherHeaderItem) {
            MarketOtherHeaderItem other = (MarketOtherHeaderItem) o;
            // Compares ids only; title and subtitle are ignored.
            return getId().equals(other.getId());
        }
        return false;
    }

    @Override
    public boolean filter(Serializable query) {
        // Always false, so a header never matches a filter query.
        return false;
    }

    public String getId() {
        return id_2;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.market_other_header_item;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Hashes the id alone to stay consistent with equals.
        return id_2.hashCode();
    }

    /**
     * Changing the id while the item sits in a hashed collection changes both its hash and its
     * equality.
     */
    public void setId(String id) {
        this.id_2 = id;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "MyStockHeaderItem[" +
                "id=" + id_2 +
                ", title=" + title  + ']';
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        // Bridges the library's untyped bind call to the typed overload. The cast assumes the
        // holder came from createViewHolder.
        bindViewHolder(adapter, (HeaderViewHolder) holder, position, payloads);
    }

    public static class HeaderViewHolder extends FlexibleViewHolder {
        public TextView mTitle;
        public LinearLayout head_item_layout;

        public HeaderViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter, true);
            head_item_layout = (LinearLayout) view.findViewById(R.id.head_item_layout);
            mTitle = (TextView) view.findViewById(R.id.tv_name);
            mTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String text = Objects.toString(mTitle.getText());
                    int adapterPosition = getFlexibleAdapterPosition();
                }
            });
            // In a staggered grid the header is stretched across every span so it gets a row of
            // its own. Other layout managers are left untouched.
            if (itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams)itemView.getLayoutParams();
                layoutParams.setFullSpan(true);
            }
        }
    }

}
