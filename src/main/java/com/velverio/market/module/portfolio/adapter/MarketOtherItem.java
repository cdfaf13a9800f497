/*
 * Represents a list item that shows one title button inside a MarketOtherHeaderItem section and
 * keeps the response entry it was built from. Binding sizes the title by its length and sets a
 * background that follows the night-skin flag. The background uses the context given to the
 * three-argument constructor. The view holder lets the title act as a drag handle only when the
 * adapter has handle dragging enabled. It also picks a slide-in direction for scroll animation
 * from the layout manager, the position and the selection.
 */
package com.velverio.market.module.portfolio.adapter;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evdevan.comm.adapter.AbstractModelItem;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.velverio.market.R;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.service.market.response.ResponseMarketOther;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.helpers.AnimatorHelper;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.viewholders.ExpandableViewHolder;

import java.io.Serializable;
import java.util.List;

import unnamed.IFlexibleItem;
import unnamed.ISectionableItem;
import unnamed.MarketTabConfig;

public class MarketOtherItem extends AbstractModelItem implements ISectionableItem, IFlexibleItem, Serializable {

    private static final long serialVersionUID = -6882745111884490060L;
    MarketOtherHeaderItem header;
    private Context context;

    /**
     * Leaves header and context null. Binding needs the context for the background, so items that
     * are displayed must come from the three-argument constructor.
     */
    public MarketOtherItem(String title) {
        super(title);
        // Items can be neither dragged nor swiped, unlike their headers.
        setDraggable(false);// item control
        setSwipeable(false);// item control
    }

    public MarketOtherItem(String title, MarketOtherHeaderItem header , Context context_){
        this(title);
        this.header = header;
        this.context = context_;
    }



    @Override
    public void bindViewHolder(FlexibleAdapter adapter, androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position, List payloads) {
        // The cast assumes the holder was made by createViewHolder.
        bindViewHolder(adapter, (ParentViewHolder) holder, position, payloads);
    }

    public void bindViewHolder(FlexibleAdapter adapter,
                               ParentViewHolder holder, int position, List payloads) {

        String text = getTitle();

        // 牛熊证宽度
        if (!TextUtils.isEmpty(text) && text.length() > 6){

            // The localized string is looked up through the application base context on every
            // bind, so the comparison follows the current language. A match gets 13dp text instead
            // of 14dp.
            if (text.equals(LanguageTransferUtils.getInstance(MarketApplication.baseContext).NIUXIONG)) {
                holder.mTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                holder.mTitle.setWidth(DensityUtil.dip2px(holder.mContext, 120));
            } else {
                holder.mTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                holder.mTitle.setWidth(DensityUtil.dip2px(holder.mContext, 120));
            }
        }else {
            // Every branch sets both width and text size because holders are recycled; a value
            // left unset would carry over from the item bound before.
            holder.mTitle.setWidth(DensityUtil.dip2px(holder.mContext, 106));
            holder.mTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }

        // The background is chosen on each bind from the global skin flag, so rebinding is enough
        // to show a skin change.
        if (MarketTabConfig.isNightSkin){
            holder.mTitle.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.night_round_blue_btn_bg_selector));
        } else {
            holder.mTitle.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.round_blue_btn_bg_selector));
        }

        holder.mTitle.setText(text);

    }

    @Override
    public ParentViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ParentViewHolder(view , adapter);
    }

    @Override
    public boolean filter(Serializable constraint) {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.market_other_item;
    }

    /**
     * Returns null until setSectionsBean is called.
     */
    public ResponseMarketOther.DataBean.SectionsBean.ListBean getSectionsBean() {
        return sectionsBean;
    }

    public void setSectionsBean(ResponseMarketOther.DataBean.SectionsBean.ListBean sectionsBean) {
        this.sectionsBean = sectionsBean;
    }

    private ResponseMarketOther.DataBean.SectionsBean.ListBean sectionsBean;


    @Override
    public String toString() {
        return "MyStockEditItem[" + super.toString() + "]";
    }

    @Override
    public MarketOtherHeaderItem getHeader() {
        return this.header;
    }

    @Override
    public void setHeader(IHeader header) {
        // Accepts only a MarketOtherHeaderItem; any other IHeader fails the cast with
        // ClassCastException.
        this.header = (MarketOtherHeaderItem) header;
    }

    public  static final class ParentViewHolder extends ExpandableViewHolder{

        public TextView mTitle;
        public Context mContext;


        public ParentViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            // The holder keeps its own view context for the dp-to-pixel conversions in bind,
            // separate from the item's context.
            mContext = view.getContext();
            mTitle = (TextView) view.findViewById(R.id.title);
            // Called during construction, so the override below checks the adapter's handle-drag
            // setting only at that moment. Turning handle drag on later does not add the handle to
            // holders that already exist.
            setDragHandleView(mTitle);
        }

        @Override
        public void setDragHandleView(View dragHandle) {
            if (mAdapter.isHandleDragEnabled()) {
                super.setDragHandleView(dragHandle);
            }
        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
        }

        @Override
        public boolean onLongClick(View view) {
            return super.onLongClick(view);
        }

        @Override
        public void scrollAnimators(@NonNull List<Animator> animators, int position, boolean isForward) {
            // With grid layout managers, odd positions slide in from the right and even ones from
            // the left: position 3 comes from the right and 4 from the left. With other layouts,
            // selected items come from the right and the rest from the left. Every case passes
            // 0.5f.
            if (mAdapter.getRecyclerView().getLayoutManager() instanceof GridLayoutManager ||
                    mAdapter.getRecyclerView().getLayoutManager() instanceof StaggeredGridLayoutManager) {
                if(position % 2 != 0)
                    AnimatorHelper.slideInFromRightAnimator(animators, itemView, mAdapter.getRecyclerView(), 0.5f);
                else
                    AnimatorHelper.slideInFromLeftAnimator(animators, itemView, mAdapter.getRecyclerView(), 0.5f);
            } else {
                if (mAdapter.isSelected(position))
                    AnimatorHelper.slideInFromRightAnimator(animators, itemView, mAdapter.getRecyclerView(), 0.5f);
                else
                    AnimatorHelper.slideInFromLeftAnimator(animators, itemView, mAdapter.getRecyclerView(), 0.5f);
            }
        }

        @Override
        public float getActivationElevation() {
            // Zero elevation keeps an activated item from rising above its neighbours.
            return 0f;
        }

        @Override
        public boolean shouldActivateViewWhileSwiping() {
            // Swiping never activates the view.
            return false;
        }

        @Override
        public void toggleActivation() {
            super.toggleActivation();
        }

        @Override
        public boolean shouldAddSelectionInActionMode() {
            // Opts out of adding selection while action mode is active.
            return false;
        }
    }

}
