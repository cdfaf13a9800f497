/*
 * Lists condition orders from OrderAdapterItem entries, drawing each row's texts, theme colours
 * and menu states, and opening a menu under the selected row. Items arrive through updateData or
 * setItemsAndNotify, and the adapter changes only their selected flag. A single click listener per
 * holder sends every tappable view to handleItemClick. There the view id either toggles selection
 * or passes an action string such as "cancelorder", with the item, to the registered
 * ItemActionClickListener.
 */
package com.fennoto.module.tradeorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradeorder.R;

import java.util.List;

import unnamed.OrderAdapterItem;
import unnamed.ThemeManager;
import unnamed.ItemActionClickListener;

public class CommConditionOrderAdapter extends RecyclerView.Adapter<CommConditionOrderAdapter.ConditionOrderViewHolder> {
    private Context context;
    /**
     * Untyped list whose entries are cast to OrderAdapterItem; getItemCount treats null as empty.
     */
    private List items;
    private String orderTag;
    private ItemActionClickListener itemClickListener;

    public CommConditionOrderAdapter(Context context, String tag) {
        this.context = context;
        this.orderTag = tag;
    }

    /**
     * Returns the adapter's own list object, so changes made through it show up in the rows on the
     * next bind.
     */
    public List getItems() {
        return items;
    }

    /**
     * Rebinding every row reapplies the ThemeManager styling through bind.
     */
    public void changeSkin() {
        notifyDataSetChanged();
    }

    //处理点击事件
    private void handleItemClick(View view, int position) {
        // The position comes from getBindingAdapterPosition, so NO_POSITION (-1) and indexes past
        // the list end are dropped before the cast.
        int id = view.getId();
        if (position < 0 || position >= items.size()) {
            return;
        }
        OrderAdapterItem item = (OrderAdapterItem) items.get(position);
        // 点击事件，执行具体的操作
        if (id == R.id.iv_pricesub) {
            // The price step actions rebind only this row after the listener returns, so the
            // listener must update the item's fields before then. With no listener set, nothing
            // changes.
            if (itemClickListener != null) {
                itemClickListener.onItemAction(view, position, "subPrice", item);
                // 通知点击的项发生变化
                notifyItemChanged(position);
            }
        } else if (id == R.id.iv_priceadd) {
            if (itemClickListener != null) {
                itemClickListener.onItemAction(view, position, "addPrice", item);
                // 通知点击的项发生变化
                notifyItemChanged(position);
            }
        } else if (id == R.id.itemMain || id == R.id.itemChild) {
            // 切换当前项的选中状态
            item.selected = !item.selected;
            // 取消选中其他所有项
            toggleSelection(position, item.selected);
        } else if (id == R.id.tv_quatation) {//行情快照
            // The menu actions leave any refresh to the listener, and the adapter makes no notify
            // call for them.
            if (itemClickListener != null) {
                itemClickListener.onItemAction(view, position, "market", item);
            }
        } else if (id == R.id.tv_cancelorder) {//撤单
            if (itemClickListener != null) {
                itemClickListener.onItemAction(view, position, "cancelorder", item);
            }
        } else if (id == R.id.tv_modifyorder) {//改单
            if (itemClickListener != null) {
                itemClickListener.onItemAction(view, position, "editorder", item);
            }
        } else if (id == R.id.tv_againorder) {//重报
            if (itemClickListener != null) {
                itemClickListener.onItemAction(view, position, "againorder", item);
            }
        } else if (id == R.id.tv_orderDetail) {
            if (itemClickListener != null) {
                itemClickListener.onItemAction(view, position, "detail", item);
            }
        }
    }

    /**
     * bind applies colours and backgrounds first, then the texts are set. A null text shows as an
     * empty string, but the field objects such as item.stockName must be non-null. The itemMore
     * menu shows only for the selected item.
     */
    @Override
    public void onBindViewHolder(ConditionOrderViewHolder holder, int position) {
        OrderAdapterItem item = (OrderAdapterItem) items.get(position);
        holder.bind(item);
        holder.itemA0.setText(item.stockName.text != null ? item.stockName.text : "");
        holder.itemA1.setText(item.stockCode.text != null ? item.stockCode.text : "");
        holder.itemB0.setText(item.tradeType.text != null ? item.tradeType.text : "");
        holder.itemC0.setText(item.orderStatus.text != null ? item.orderStatus.text : "");
        holder.orderSide.setText(item.orderSide.text != null ? item.orderSide.text : "");
        holder.stockQty.setText(item.orderQty.text != null ? item.orderQty.text : "");
        holder.orderPrice.setText(item.orderPrice.text != null ? item.orderPrice.text : "");
        holder.conditionContent.setText(item.triggerCondition.text != null ? item.triggerCondition.text : "");
        holder.itemMore.setVisibility(item.selected ? View.VISIBLE : View.GONE);
        holder.priceAdd.setVisibility(item.modifyEnabled ? View.VISIBLE : View.INVISIBLE);
        holder.priceSub.setVisibility(item.modifyEnabled ? View.VISIBLE : View.INVISIBLE);
        // The later pair of visibility calls decides, so the price step buttons are visible only
        // when modifyEnabled and modifyWithoutPrice are both true. Otherwise they are INVISIBLE
        // and still take up space.
        holder.priceAdd.setVisibility(item.modifyEnabled && item.modifyWithoutPrice ? View.VISIBLE : View.INVISIBLE);
        holder.priceSub.setVisibility(item.modifyEnabled && item.modifyWithoutPrice ? View.VISIBLE : View.INVISIBLE);
        // An item flagged nameMissing hides the name view and leaves the code showing.
        if (item.stockName.nameMissing) {
            holder.itemA0.setVisibility(View.GONE);
        } else {
            holder.itemA0.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole row.
     */
    @Override
    public void onBindViewHolder(ConditionOrderViewHolder holder, int position, List payloads) {
        onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ConditionOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.tradeorder_fragment_condition_order_item, parent,
                        false);
        ConditionOrderViewHolder holder = new ConditionOrderViewHolder(view);
        // One listener per holder reads the position at click time, so it stays correct after the
        // row moves or is recycled.
        View.OnClickListener listener  = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleItemClick(v, holder.getBindingAdapterPosition());
            }
        };
        holder.priceSub.setOnClickListener(listener);
        holder.priceAdd.setOnClickListener(listener);
        holder.itemMore.setOnClickListener(listener);
        holder.itemMain.setOnClickListener(listener);
        holder.itemChild.setOnClickListener(listener);
        holder.quotation.setOnClickListener(listener);
        holder.cancelOrder.setOnClickListener(listener);
        holder.modifyOrder.setOnClickListener(listener);
        holder.againOrder.setOnClickListener(listener);
        holder.orderDetail.setOnClickListener(listener);
        return holder;
    }

    /**
     * Selecting a row clears selected on every other item, so after a selection only that item's
     * menu is open; deselecting leaves the others as they are. Every row is rebound in both cases,
     * because another row's menu may just have closed. Example: with item 2 selected, tapping item
     * 0 sets item 0 to true and item 2 to false.
     */
    private void toggleSelection(int selectedPosition, boolean isSelected) {
        if (isSelected) {
            for (int i = 0; i < items.size(); i++) {
                if (i != selectedPosition) {
                    ((OrderAdapterItem) items.get(i)).selected = false;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the list but refreshes only the given position, which fits when the new list
     * differs from the old one at that index alone. Other rows keep their old binding until they
     * are next bound.
     */
    public void setItemsAndNotify(List items, int position) {
        this.items = items;
        notifyItemChanged(position);
    }

    public void setItemClickListener(ItemActionClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Swaps the list without notifying, so the caller must call a notify method or dispatch diff
     * results afterwards.
     */
    public void updateData(List data) {
        items = data;
    }

    /**
     * Holds the row views. bind styles them from the item's colour, background and enabled fields,
     * while the adapter sets the texts and visibility.
     */
    public static class ConditionOrderViewHolder extends RecyclerView.ViewHolder {
        private TextView itemA0;
        private TextView itemA1;
        private TextView itemB0;
        private TextView itemC0;
        private TextView orderSide;
        private TextView stockQty;
        private TextView conditionContent;
        private TextView orderPriceTitle;
        private TextView orderPrice;
        LinearLayout orderItem;
        LinearLayout itemMain;
        LinearLayout itemChild;
        LinearLayout itemMore;
        private TextView quotation;
        private TextView cancelOrder;
        private TextView modifyOrder;
        private TextView againOrder;
        private TextView orderDetail;
        private ImageView priceSub;
        private ImageView priceAdd;

        public ConditionOrderViewHolder(View view) {
            super(view);
            itemA0 = view.findViewById(R.id.tv_itemA0);

            itemA1 = view.findViewById(R.id.tv_itemA1);
            itemB0 = view.findViewById(R.id.tv_itemB0);
            itemC0 = view.findViewById(R.id.tv_itemC0);
            orderSide = view.findViewById(R.id.orderSide);
            stockQty = view.findViewById(R.id.stockQty);
            conditionContent = view.findViewById(R.id.conditionContent);
            orderPriceTitle = view.findViewById(R.id.orderPriceTitle);
            orderPrice = view.findViewById(R.id.orderPrice);
            orderItem = view.findViewById(R.id.orderItem);
            itemMain = view.findViewById(R.id.itemMain);
            itemChild = view.findViewById(R.id.itemChild);
            itemMore = view.findViewById(R.id.itemMore);
            quotation = view.findViewById(R.id.tv_quatation);
            cancelOrder = view.findViewById(R.id.tv_cancelorder);
            modifyOrder = view.findViewById(R.id.tv_modifyorder);
            againOrder = view.findViewById(R.id.tv_againorder);
            orderDetail = view.findViewById(R.id.tv_orderDetail);
            priceSub = view.findViewById(R.id.iv_pricesub);
            priceAdd = view.findViewById(R.id.iv_priceadd);
        }

        public void bind(OrderAdapterItem item) {
            //主要逻辑
            ThemeManager.getInstance().applyBackground(orderItem);
            ThemeManager.getInstance().applyPopBackground(itemMore);
            ThemeManager.getInstance().applyTextColorAttr(itemA0, item.stockName.color);
            ThemeManager.getInstance().applyTextColorAttr(itemA1, item.stockCode.color);
            ThemeManager.getInstance().applyTextColorAttr(itemB0, item.tradeType.color);
            ThemeManager.getInstance().applyTextColorAttr(itemC0, item.orderStatus.color);
            ThemeManager.getInstance().applyTextColorAttr(orderSide, item.orderSide.color);
            ThemeManager.getInstance().applyTextColorAttr(stockQty, item.orderQty.color);
            ThemeManager.getInstance().applyTextColorAttr(orderPrice, item.orderPrice.color);
            ThemeManager.getInstance().applyTextColorAttr(conditionContent, item.triggerCondition.color);
            ThemeManager.getInstance().applyItemBackground(itemMain, item.itemBackground);
            ThemeManager.getInstance().applyItemBackground(itemChild, item.menuBackground);
            ThemeManager.getInstance().applyTextColor(stockQty);
            ThemeManager.getInstance().applyTextColor(orderPriceTitle);

            //附加逻辑
            ThemeManager.getInstance().applyTextColorAttr(quotation, item.marketMenu.color);
            ThemeManager.getInstance().applyTextColorAttr(cancelOrder, item.cancelMenu.color);
            ThemeManager.getInstance().applyTextColorAttr(modifyOrder, item.editMenu.color);
            ThemeManager.getInstance().applyTextColorAttr(againOrder, item.againMenu.color);
            ThemeManager.getInstance().applyTextColorAttr(orderDetail, item.detailMenu.color);

            ThemeManager.getInstance().applyEnabledStyle(quotation, item.marketMenu.enabled);
            ThemeManager.getInstance().applyEnabledStyle(cancelOrder, item.cancelMenu.enabled);
            ThemeManager.getInstance().applyEnabledStyle(modifyOrder, item.editMenu.enabled);
            ThemeManager.getInstance().applyEnabledStyle(againOrder, item.againMenu.enabled);
            ThemeManager.getInstance().applyEnabledStyle(orderDetail, item.detailMenu.enabled);
        }
    }
}
