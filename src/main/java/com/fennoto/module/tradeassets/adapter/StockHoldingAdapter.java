/*
 * Drives a RecyclerView of holdings in which each row shows a HoldingItem's name column, an expiry
 * line, a watermark background, a nested horizontal RecyclerView of value columns and a menu row
 * (quotation, trade, detail, share) that is visible only while the row is expanded. Taps on the
 * row body, the move area, the menu entries and the nested columns all go through onItemAction. On
 * the "assetsPage" page it collapses the previously selected row before expanding another; on
 * "orderPage" it rewrites the action to "toTradePage". It then forwards the tap to the registered
 * ItemActionClickListener. Horizontal scrolling inside any row is reported to the shared
 * ITableScrollView. updateData swaps the list and re-expands the row whose stock and market code
 * match the previously expanded one.
 */
package com.fennoto.module.tradeassets.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseApplication;
import com.fennoto.module.tradeassets.R;
import com.fennoto.module.tradecomm.view.IconTextView;
import com.velverio.market.view.tableview.listener.ITableScrollView;
import com.velverio.market.view.tableview.listener.OnScrollChangedListener;
import com.velverio.market.view.tableview.view.BaseTableScrollView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppLogger;
import unnamed.ItemActionClickListener;
import unnamed.ResourceUtils;
import unnamed.ScrollToTopEvent;
import unnamed.ThemeManager;
import unnamed.TradeConfig;

public class StockHoldingAdapter extends RecyclerView.Adapter<StockHoldingAdapter.ItemViewHolder> {
    /**
     * Raw list whose elements are cast to HoldingItem wherever they are read; it may be null,
     * which getItemCount and isValidPosition treat as an empty list.
     */
    public List items;
    public Context context;

    public String pageName;
    public LayoutInflater inflater;
    /**
     * Index of the row currently expanded on the assets page, or -1 when there is none; updateData
     * resets it, and collapsing the same row again sets it back to -1.
     */
    public int selectedPosition = -1;
    public ItemActionClickListener itemClickListener;

    /**
     * Shared table scroller that receives abort, fling and horizontal offset reports from every
     * row's BaseTableScrollView, so all rows can be kept in step.
     */
    public ITableScrollView scrollView;

    public StockHoldingAdapter(Context context, String pageName, ArrayList items,ITableScrollView scrollView) {
        super();
        this.items = items;
        this.context = context;
        this.pageName = pageName;
        // The inflater is taken from the given context once and reused by onCreateViewHolder for
        // every row.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.scrollView = scrollView;
    }

    public void changeSkin(){
        // Rebinding every row reruns applySkin in onBindViewHolder, which is how a theme switch
        // reaches rows that are already on screen.
        notifyDataSetChanged();
    }

    public void applySkin(ItemViewHolder holder) {
        // Runs on every bind, so a recycled holder always takes the current theme's colours and
        // day/night menu icons rather than keeping those of the theme it was created under.
        ThemeManager.getInstance().applyBackground(holder.contentLayout);
        ThemeManager.getInstance().applyPrimaryTextColor(holder.itemA0Text);
        ThemeManager.getInstance().applySecondaryTextColor(holder.itemA1Text);
        ThemeManager.getInstance().applyPopBackground(holder.moreLayout);
        ThemeManager.getInstance().applySecondaryTextColor(holder.quotationText);
        ThemeManager.getInstance().applySecondaryTextColor(holder.tradeText);
        ThemeManager.getInstance().applySecondaryTextColor(holder.detailText);
        ThemeManager.getInstance().applySecondaryTextColor(holder.shareText);
        ThemeManager.getInstance().applyDividerColor(holder.dividerView);
        ThemeManager.getInstance().applyDayNightDrawable(holder.quotationText, R.drawable.holding_meun_market_day, R.drawable.holding_meun_market_night);
        ThemeManager.getInstance().applyDayNightDrawable(holder.tradeText, R.drawable.holding_menu_trade_day, R.drawable.holding_menu_trade_night);
        ThemeManager.getInstance().applyDayNightDrawable(holder.detailText, R.drawable.holding_menu_detail_day, R.drawable.holding_menu_detail_night);
        ThemeManager.getInstance().applyDayNightDrawable(holder.shareText, R.drawable.holding_menu_share_day, R.drawable.holding_menu_share_night);
    }

    public List getItems() {
        return items;
    }

    public void onItemAction(View view, int position, String action) {
        int viewId = view.getId();
        // Positions outside the list are ignored, such as the -1 that getBindingAdapterPosition
        // returns once a row has been removed; with no listener set, the click is dropped
        // entirely, including the expand toggle.
        if (isValidPosition(position)) {
            if (itemClickListener != null) {
                HoldingItem item = (HoldingItem) items.get(position);
                //移動中，不准点击展开
                if (viewId == R.id.stockHoldItemMain || viewId == R.id.rl_move || viewId == R.id.horizonItem) {
                    // Only taps on the row body, the move area or horizonItem reach this check; a
                    // row whose expandable flag is false returns here, so the listener never hears
                    // of the tap.
                    if (!item.expandable) {
                        return;
                    }
                    if (TextUtils.equals(pageName, "assetsPage")) {//资产界面
                        // Example: with row 2 expanded, tapping row 5 collapses and redraws row 2,
                        // sets selectedPosition to 5 and expands row 5; tapping row 5 again
                        // collapses it and resets selectedPosition to -1.
                        if (selectedPosition != position) {
                            if (isValidPosition(selectedPosition)) {
                                ((HoldingItem) items.get(selectedPosition)).expanded = false;
                                notifyItemChanged(selectedPosition);
                            }
                            selectedPosition = position;
                            item.expanded = true;
                            notifyItemChanged(position);
                        } else {
                            item.expanded = !item.expanded;
                            notifyItemChanged(position);
                            if (!item.expanded) {
                                selectedPosition = -1;
                            }
                        }
                    } else if (TextUtils.equals(pageName, "orderPage")) {//订单二级页面
                        // On the order page, a tap on the row posts ScrollToTopEvent on the
                        // default EventBus and is forwarded as "toTradePage" instead of toggling
                        // expansion.
                        EventBus.getDefault().post(new ScrollToTopEvent());
                        action = "toTradePage";
                    }
                }
                // The listener gets the possibly rewritten action and the HoldingItem, after any
                // expansion change has already been applied.
                itemClickListener.onItemAction(view, position, action, item);
                if (TextUtils.equals(action, "OpenEyes")) {
                    // The row is redrawn after the listener returns, so the mask driven by
                    // eyesOpen in onBindViewHolder reflects whatever value the item holds at that
                    // point.
                    notifyItemChanged(position);
                }
            }
        }
    }

    public final boolean isSameStock(HoldingItem front, HoldingItem postDate) {
        // Returns false when either item or its row is null, or when postDate has an empty stock
        // code; a null postDate, as updateData passes when nothing was expanded, therefore never
        // matches. A match needs both stock_code and market_code to be equal.
        if (front != null && postDate != null
                && front.rowItem != null && postDate.rowItem != null
                && !TextUtils.isEmpty(postDate.rowItem.stock_code)) {
            return TextUtils.equals(postDate.rowItem.stock_code, front.rowItem.stock_code)
                    && TextUtils.equals(postDate.rowItem.market_code, front.rowItem.market_code);
        } else {
            return false;
        }
    }


    /**
     * Looks up each row's views once per inflated layout; the share entry's visibility is set from
     * TradeConfig.showShare only here, so it is fixed for the life of the holder.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemMainLayout;
        public LinearLayout waterMarkLayout;
        public BaseTableScrollView horizontalScrollView;
        public RecyclerView horizontalRecyclerView;
        public RelativeLayout moveLayout;
        public LinearLayout itemALayout;
        public TextView itemA0Text;
        public TextView itemA1Text;
        public TextView itemA2Text;
        public IconTextView iconTextView;
        public LinearLayout moreLayout;
        public TextView quotationText;
        public TextView tradeText;
        public TextView detailText;
        public TextView shareText;
        public RelativeLayout contentLayout;
        public TextView dividerView;

        public ItemViewHolder(View view) {
            super(view);
            itemMainLayout = view.findViewById(R.id.stockHoldItemMain);
            waterMarkLayout = view.findViewById(R.id.stockHoldItemWaterMark);
            horizontalScrollView = view.findViewById(R.id.item_horizontal_scrollview);
            horizontalRecyclerView = view.findViewById(R.id.horizontal_recycleView);
            moveLayout = view.findViewById(R.id.rl_move);
            itemALayout = view.findViewById(R.id.ll_itemA);
            itemA0Text = view.findViewById(R.id.tv_itemA0);
            itemA1Text = view.findViewById(R.id.tv_itemA1);
            itemA2Text = view.findViewById(R.id.tv_itemA2);
            iconTextView = view.findViewById(R.id.tv_IconTextView);
            moreLayout = view.findViewById(R.id.stockHoldItemMore);
            quotationText = view.findViewById(R.id.tv_quatation);
            tradeText = view.findViewById(R.id.tv_trade);
            detailText = view.findViewById(R.id.tv_detail);
            shareText = view.findViewById(R.id.tv_share);
            shareText.setVisibility(TradeConfig.getInstance().showShare ? View.VISIBLE : View.GONE);
            contentLayout = view.findViewById(R.id.ll_content);
            dividerView = view.findViewById(R.id.itemDivider);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public final boolean isValidPosition(int position) {
        return items != null && position >= 0 && position < items.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        applySkin(holder);
        // The name column's leftText appears in itemA0Text and as the icon text, and its rightText
        // appears in itemA1Text.
        HoldingItem item = (HoldingItem) items.get(position);
        AppLogger.log("持仓onBindViewHolder,position:" + position + ",itemData:" + item.nameColumn.leftText.text);
        holder.itemA1Text.setText(item.nameColumn.rightText.text);
        if (item.nameColumn.leftText.hidden) {
            holder.iconTextView.setVisibility(View.GONE);
        } else {
            holder.iconTextView.setVisibility(View.VISIBLE);
            holder.iconTextView.setIconText(item.nameColumn.leftText.text, item.iconType);
        }

        // itemA0Text is truncated only when maxLength is nonzero.
        if (item.nameColumn.leftText.maxLength != 0) {
            TruncatedTextSetter.setTruncatedText(holder.itemA0Text, item.nameColumn.leftText.text, item.nameColumn.leftText.maxLength);
        } else {
            holder.itemA0Text.setText(item.nameColumn.leftText.text);
        }
        if (item.nameColumn.expireText.hidden) {
            holder.itemA2Text.setVisibility(View.GONE);
        } else {
            holder.itemA2Text.setVisibility(View.VISIBLE);
            holder.itemA2Text.setText(item.nameColumn.expireText.text);
        }
        // A textColor of 0 uses the theme colour.
        if (item.nameColumn.expireText.color != 0) {
            holder.itemA2Text.setTextColor(ResourceUtils.getColor2(item.nameColumn.expireText.color));
        } else {
            ThemeManager.getInstance().applySecondaryTextColor(holder.itemA2Text);
        }
        // A tintRes of 0 clears the background, so a recycled row does not keep the previous
        // item's watermark.
        if (item.tintRes != 0) {
            holder.waterMarkLayout.setBackground(ContextCompat.getDrawable(BaseApplication.baseApplication, item.tintRes));
        } else {
            holder.waterMarkLayout.setBackgroundResource(0);
        }
        // With eyesOpen false, the values set above are overridden: the right text and the expiry
        // line become "**", the expiry line is forced visible, the icon and watermark are removed,
        // and theme colours replace any custom expiry colour; itemA0Text keeps the name.
        if (!item.eyesOpen) {
            holder.itemA1Text.setText("**");
            holder.itemA2Text.setText("**");
            holder.itemA2Text.setVisibility(View.VISIBLE);
            holder.iconTextView.setVisibility(View.GONE);
            holder.waterMarkLayout.setBackgroundResource(0);
            ThemeManager.getInstance().applyPrimaryTextColor(holder.itemA1Text);
            ThemeManager.getInstance().applySecondaryTextColor(holder.itemA2Text);
        }
        holder.horizontalRecyclerView.setHasFixedSize(true);
        holder.horizontalRecyclerView.setNestedScrollingEnabled(false);
        // A new nested adapter and layout manager are created on every bind, so the nested list
        // always shows this item's columns instead of those of the row the holder showed before.
        StockHoldingHorizontalAdapter horizontalAdapter = new StockHoldingHorizontalAdapter();
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(context);
        horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.horizontalRecyclerView.setLayoutManager(horizontalLayoutManager);
        holder.horizontalRecyclerView.setAdapter(horizontalAdapter);
        horizontalAdapter.setData(item.columns);
        horizontalAdapter.setItemClickListener(new ItemActionClickListener() {
            @Override
            public void onItemAction(View v, int position, String action, Object itemData) {
                // The nested list's own position is discarded; the outer row's position is read
                // when the tap happens, so it stays correct even if rows have moved since binding.
                StockHoldingAdapter.this.onItemAction(v, holder.getBindingAdapterPosition(), action);
            }
        });
        // An expanded row shows the menu and hides the divider, and a collapsed row does the
        // opposite.
        holder.moreLayout.setVisibility(item.expanded ? View.VISIBLE : View.GONE);
        holder.dividerView.setVisibility(item.expanded ? View.GONE : View.VISIBLE);
    }

    @Override
    public StockHoldingAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed without attaching, so the root layout params from the XML apply.
        View view = inflater.inflate(R.layout.trade_assets_stock_holding_list_item_fragment1, parent, false);
        final ItemViewHolder holder = new ItemViewHolder(view);
        // Listeners are attached once per holder, and each one reads the holder's current position
        // at tap time, so they stay correct when the holder is rebound to another row.
        holder.itemMainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemAction(v, holder.getBindingAdapterPosition(), "toMain");
            }
        });
        holder.moveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemAction(v, holder.getBindingAdapterPosition(), "toMain");
            }
        });
        holder.quotationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemAction(v, holder.getBindingAdapterPosition(), "toMarketQuationPage");
            }
        });
        holder.tradeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemAction(v, holder.getBindingAdapterPosition(), "toTradePage");
            }
        });
        holder.detailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemAction(v, holder.getBindingAdapterPosition(), "toHoldDetail");
            }
        });
        holder.shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemAction(v, holder.getBindingAdapterPosition(), "toShareHolding");
            }
        });
        // Abort and fling pass straight to the shared scroller; a scroll change reports only the
        // new x offset l, with y fixed at 0.
        holder.horizontalScrollView.addOnScrollChange(new OnScrollChangedListener() {
            @Override
            public void abort() {
                scrollView.abortScroll();
            }

            @Override
            public void onFling(int velocityX) {
                scrollView.onFlingChild(velocityX);
            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                scrollView.onScrollX(l, 0);
            }
        });
        return holder;
    }

    /**
     * Until a listener is set, onItemAction ignores every tap.
     */
    public void setItemClickListener(ItemActionClickListener listener) {
        itemClickListener = listener;
    }

    public void updateData(List items) {
        // Only a selected row that is still expanded is remembered; a selected but collapsed row
        // is treated the same as no selection.
        HoldingItem preSelectItem = (HoldingItem) (isValidPosition(selectedPosition) ? this.items.get(selectedPosition) : null);
        if (preSelectItem != null) {
            if (!preSelectItem.expanded) {
                preSelectItem = null;
            }
        }
        // Example: if the old row 3 was expanded for stock X on market M and the new list holds
        // X/M at index 1, every new item is collapsed, selectedPosition becomes 1 and that item is
        // expanded. The method makes no notify call, so redrawing is left to the caller.
        this.items = items;
        selectedPosition = -1;
        // A null list leaves selectedPosition at -1, and getItemCount then reports 0.
        if (items != null) {
            for (int i = 0; i < this.items.size(); i++) {
                HoldingItem itemData = (HoldingItem) this.items.get(i);
                if (itemData != null) {
                    itemData.expanded = false;
                    if (selectedPosition == -1
                            && isSameStock(itemData, preSelectItem)) {
                        selectedPosition = i;
                    }
                }
            }
            if (isValidPosition(selectedPosition)) {
                ((HoldingItem) this.items.get(selectedPosition)).expanded = true;
            }
        }
    }

    /**
     * Counts Unicode code points rather than chars, so a surrogate pair such as an emoji is never
     * split. Example: "ABCDEF" with maxLength 4 gives "ABCD...", "ABC" with 4 stays "ABC", a
     * maxLength of 0 or less gives just "...", and null text gives an empty string.
     */
    public static abstract class TruncatedTextSetter {
        public static void setTruncatedText(TextView textView, CharSequence text, int maxLength) {
            if (textView == null) return;
            if (text == null) {
                textView.setText("");
                return;
            }
            if (maxLength <= 0) {
                textView.setText("...");
                return;
            }
            String newStr;
            String str = text.toString();
            int strLen = str.codePointCount(0, str.length());
            if (strLen > maxLength) {
                // offsetByCodePoints turns the code-point limit into the matching char index for
                // substring.
                int index = str.offsetByCodePoints(0, maxLength);
                newStr = str.substring(0, index).concat("...");
            } else {
                newStr = str;
            }
            textView.setText(newStr);
        }
    }
}
