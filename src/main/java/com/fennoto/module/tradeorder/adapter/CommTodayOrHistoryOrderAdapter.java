/*
 * Binds order rows for an order page whose kind is fixed at construction. Only the value
 * "historyOrderPage" turns on the history-only rules taken from OrderPageConfig. Each row has a
 * main area, quick price minus and plus buttons, and a menu panel that can be expanded. Every tap
 * goes through one shared listener into handleItemClick, which either maps the view id to an
 * action string for ItemActionClickListener or toggles the row's expansion. Expansion state is
 * stored on each ItemHolder, so it survives rebinds, and setExpandedItem collapses the other rows.
 */
package com.fennoto.module.tradeorder.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseApplication;
import com.fennoto.module.tradecomm.view.IconTextView;
import com.fennoto.module.tradeorder.R;
import com.fennoto.module.tradeorder.databinding.TradeorderFragmentTodayOrderItemBinding;

import java.util.List;

import unnamed.OrderPageConfig;
import unnamed.ItemActionClickListener;
import unnamed.ItemHolder;
import unnamed.ThemeManager;


public class CommTodayOrHistoryOrderAdapter extends RecyclerView.Adapter<CommTodayOrHistoryOrderAdapter.OrderViewHolder>{
    private LayoutInflater inflater;
    private Context context;
    /**
     * Holds only the binding of the row inflated most recently. changeSkin uses it just as a sign
     * that at least one row exists.
     */
    TradeorderFragmentTodayOrderItemBinding binding;
    private List<ItemHolder> items;
    /**
     * Compared with "historyOrderPage" in onBindViewHolder and handleItemClick. Any other value
     * skips the history rules.
     */
    private String pageType = "";

    public void changeSkin(){
        // Before any row has been inflated, nothing is redrawn. After that, a full refresh reruns
        // bindSkin on every visible row.
        if(this.binding != null){
            notifyDataSetChanged();
        }
    }

    /**
     * Runs first in every bind. Item-specific colours and icons set later in onBindViewHolder
     * therefore override these theme values, and recycled rows pick up the current skin.
     */
    public void bindSkin(OrderViewHolder holder){
        ThemeManager.getInstance().applyBackground(holder.orderItem);
        ThemeManager.getInstance().applyPrimaryTextColor(holder.itemA0);
        ThemeManager.getInstance().applySecondaryTextColor(holder.itemA1);
        ThemeManager.getInstance().applyPrimaryTextColor(holder.itemB0);
        ThemeManager.getInstance().applySecondaryTextColor(holder.itemB1);
        ThemeManager.getInstance().applyPrimaryTextColor(holder.itemC0);
        ThemeManager.getInstance().applySecondaryTextColor(holder.itemC1);
        ThemeManager.getInstance().applyPrimaryTextColor(holder.itemD0);
        ThemeManager.getInstance().applyPrimaryTextColor(holder.ccyText);
        ThemeManager.getInstance().applySecondaryTextColor(holder.itemD1);

        //背景
        ThemeManager.getInstance().applyPopBackground(holder.itemMore);

        //字体
        ThemeManager.getInstance().applySecondaryTextColor(holder.menuMarket);
        ThemeManager.getInstance().applySecondaryTextColor(holder.menuCancelOrder);
        ThemeManager.getInstance().applySecondaryTextColor(holder.menuEditOrder);
        ThemeManager.getInstance().applySecondaryTextColor(holder.menuDetail);
        ThemeManager.getInstance().applySecondaryTextColor(holder.menuShengxiao);
        //分割线
        ThemeManager.getInstance().applyDividerColor(holder.divider);

        //图标
        ThemeManager.getInstance().applyDayNightDrawable(holder.menuMarket, R.drawable.tradeorder_meun_market_day, R.drawable.tradeorder_meun_market_night);
        ThemeManager.getInstance().applyDayNightDrawable(holder.menuCancelOrder, R.drawable.tradeorder_menu_cancle_order_day, R.drawable.tradeorder_menu_cancle_order_night);
        ThemeManager.getInstance().applyDayNightDrawable(holder.menuEditOrder, R.drawable.tradeorder_meun_edit_order_day, R.drawable.tradeorder_meun_edit_order_night);
        ThemeManager.getInstance().applyDayNightDrawable(holder.menuDetail, R.drawable.tradeorder_menu_detail_day, R.drawable.tradeorder_menu_detail_night);
        ThemeManager.getInstance().applyDayNightDrawable(holder.menuShengxiao, R.drawable.tradeorder_menu_shengxiao_day, R.drawable.tradeorder_menu_shengxiao_night);

    }

    ItemActionClickListener itemClickListener;

    /**
     * Returns the adapter's own list. Changes made through it are not redrawn until the caller
     * notifies the adapter.
     */
    public List<ItemHolder> getItems() {
        return items;
    }

    public CommTodayOrHistoryOrderAdapter(Context context, String pageType) {
        // A single inflater from the context is reused for every row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.pageType = pageType;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new row overwrites the binding field, so the field ends up pointing to the last row
        // created.
        binding = DataBindingUtil.inflate(inflater, R.layout.tradeorder_fragment_today_order_item, parent, false);
        final OrderViewHolder holder = new OrderViewHolder(binding.getRoot());

        View.OnClickListener viewClickLister = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is looked up when the tap happens, because a holder created once is
                // bound to many positions over time.
                handleItemClick(v, holder.getBindingAdapterPosition());
                // When the tapped row is the last one in the layout, the list scrolls to it. This
                // brings the row into view, for example after its menu panel has just expanded
                // below it.
                if(holder.getLayoutPosition() == getItemCount()-1)
                {
                    if( parent instanceof RecyclerView ) {
                        ((RecyclerView) parent).smoothScrollToPosition(holder.getLayoutPosition());
                    }
                }
            }
        };
        // All nine views share one listener, and handleItemClick tells them apart by view id.
        // itemMore's own id matches none of its branches, so a tap on the panel outside its menu
        // items is consumed without an action.
        holder.itemMain.setOnClickListener(viewClickLister);
        holder.priceSub.setOnClickListener(viewClickLister);
        holder.priceAdd.setOnClickListener(viewClickLister);
        holder.itemMore.setOnClickListener(viewClickLister);
        holder.menuMarket.setOnClickListener(viewClickLister);
        holder.menuCancelOrder.setOnClickListener(viewClickLister);
        holder.menuEditOrder.setOnClickListener(viewClickLister);
        holder.menuDetail.setOnClickListener(viewClickLister);
        holder.menuShengxiao.setOnClickListener(viewClickLister);
        return holder;
    }

    public void setItemClickListener(ItemActionClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(final OrderViewHolder holder, int position, List<Object> payloads) {
        // Payloads are ignored, so every partial update does a full bind.
        onBindViewHolder(holder,position);
    }

    @Override
    public void onBindViewHolder(final OrderViewHolder holder, final int position) {
        bindSkin(holder);
        final ItemHolder item = items.get(position);
        // A missing text becomes an empty string, so a recycled row never keeps the previous
        // order's text.
        holder.itemA0.setText(item.side.text != null ? item.side.text : "");
        holder.itemA1.setText(item.status.text != null ? item.status.text : "");
        holder.itemB1.setText(item.code.text != null ? item.code.text : "");
        holder.itemC0.setText(item.nowPriceOrQty.text != null ? item.nowPriceOrQty.text : "");
        holder.itemC1.setText(item.orderPrice.text != null ? item.orderPrice.text : "");
        holder.itemD0.setText(item.dateOrOrderQty.text != null ? item.dateOrOrderQty.text : "");
        holder.itemD1.setText(item.timeOrFilledQty.text != null ? item.timeOrFilledQty.text : "");
        //不可改价的类型
        if(OrderPageConfig.getInstance().disableHistoryPriceAdjust && TextUtils.equals(this.pageType, "historyOrderPage"))
        {
            // The flag is written into the item itself, so it stays false for later binds. Its
            // only effect in this method is hiding the price buttons further down.
            item.canModifyPrice = false;
        }

        //是否隐藏ICON
        if(item.name.hidden) {
            // Only the view's visibility changes. The name text is still set on it below.
            holder.iconTextView.setVisibility(View.GONE);
        }else {
            holder.iconTextView.setVisibility(View.VISIBLE);
        }
        if(item.nowPriceOrQty.hidden){
            holder.itemC0.setVisibility(View.GONE);
        }else{
            // The text size is in dp and is applied only when the view is shown.
            holder.itemC0.setTextSize(TypedValue.COMPLEX_UNIT_DIP, item.nowPriceOrQty.textSize);
            holder.itemC0.setVisibility(View.VISIBLE);
        }
        holder.itemC1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, item.orderPrice.textSize);
        // A zero resource id means no item colour. The view then keeps the colour it already has,
        // such as the one bindSkin applied.
        if(item.side.textColor != 0){
            holder.itemA0.setTextColor(context.getResources().getColor(item.side.textColor));
        }
        //IconTextView的值
        String strB0Text = item.name.text;
        if(strB0Text == null) {
            strB0Text = "";
        }
        // The item's name and anPanFlagIcon go to iconTextView. itemB0 gets no text in this
        // method, only the colour set further down.
        holder.iconTextView.setIconText(strB0Text, item.anPanFlagIcon);


        if(item.status.textColor != 0){
            holder.itemA1.setTextColor(context.getResources().getColor(item.status.textColor));
        }
        // setCompoundDrawables uses the drawable's bounds as they are, so they are first set to
        // its minimum size. The icon is cleared when iconRes is 0, so a recycled row does not keep
        // the previous icon.
        if(item.status.iconRes != 0){
            Drawable drawable = ContextCompat.getDrawable(context, item.status.iconRes);
            if(drawable != null){
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.itemA1.setCompoundDrawables(drawable, null, null, null);
            }
        }else{
            holder.itemA1.setCompoundDrawables(null, null, null, null);
        }
        if(item.name.textColor != 0){
            holder.itemB0.setTextColor(context.getResources().getColor(item.name.textColor));
        }
        if(item.code.textColor != 0){
            holder.itemB1.setTextColor(context.getResources().getColor(item.code.textColor));
        }
        if(item.nowPriceOrQty.textColor != 0){
            holder.itemC0.setTextColor(context.getResources().getColor(item.nowPriceOrQty.textColor));
        }
        if(item.orderPrice.textColor != 0){
            holder.itemC1.setTextColor(context.getResources().getColor(item.orderPrice.textColor));
        }
        if(item.dateOrOrderQty.textColor != 0){
            holder.itemD0.setTextColor(context.getResources().getColor(item.dateOrOrderQty.textColor));
        }
        if(item.timeOrFilledQty.textColor != 0){
            holder.itemD1.setTextColor(context.getResources().getColor(item.timeOrFilledQty.textColor));
        }

        // For an expanded row, the panel is shown and the divider hidden. The listener gets
        // "ShowChildItem" on every bind of that row, including refreshes from setExpandedItem and
        // changeSkin, so it can receive this action more than once.
        if(item.expanded){
            holder.itemMore.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.GONE);
            if(itemClickListener != null){
                itemClickListener.onItemAction(holder.itemMore, position, "ShowChildItem", item);
            }
        }else{
            holder.itemMore.setVisibility(View.GONE);
            holder.divider.setVisibility(View.VISIBLE);
        }
        holder.priceAdd.setVisibility( item.canEdit ? View.VISIBLE : View.GONE);
        holder.priceSub.setVisibility( item.canEdit ? View.VISIBLE : View.GONE);

        // The buttons show only when both canEdit and canModifyPrice are true. For example, on the
        // history page with disableHistoryPriceAdjust set, canModifyPrice was cleared above, so
        // the buttons are gone even for an editable order.
        holder.priceAdd.setVisibility( item.canEdit && item.canModifyPrice ? View.VISIBLE : View.GONE);
        holder.priceSub.setVisibility( item.canEdit && item.canModifyPrice ? View.VISIBLE : View.GONE);
        // The enabled state follows quickModifyEnabled. handleItemClick checks the same flag
        // before forwarding price taps.
        holder.priceAdd.setEnabled(item.quickModifyEnabled);
        holder.priceSub.setEnabled(item.quickModifyEnabled);
        if(item.quickModifyEnabled == false)
        {
            // A saturation of 0 draws the disabled buttons in grey. The else branch removes the
            // filter so a recycled row gets its colour back.
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);

            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);

            holder.priceAdd.setColorFilter(filter);
            holder.priceSub.setColorFilter(filter);

        }else {
            holder.priceAdd.setColorFilter(null);
            holder.priceSub.setColorFilter(null);
        }

        if(item.cancelMenu.textColor != 0){
            holder.menuCancelOrder.setTextColor(context.getResources().getColor(item.cancelMenu.textColor));
        }
        if(item.editMenu.textColor != 0){
            holder.menuEditOrder.setTextColor(context.getResources().getColor(item.editMenu.textColor));
        }
        // A zero id leaves the panel's current background unchanged.
        if(item.background != 0){
            holder.itemMore.setBackground(ContextCompat.getDrawable(context, item.background));
        }
        // Loaded with the application context and placed above the menu text. Bounds are set
        // because setCompoundDrawables does not size the drawable itself.
        if(item.cancelMenu.iconRes != 0){
            Drawable drawable = ContextCompat.getDrawable(BaseApplication.baseContext, item.cancelMenu.iconRes);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.menuCancelOrder.setCompoundDrawables(null, drawable, null, null);
        }
        if(item.editMenu.iconRes != 0){
            Drawable drawable = ContextCompat.getDrawable(BaseApplication.baseContext, item.editMenu.iconRes);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.menuEditOrder.setCompoundDrawables(null, drawable, null, null);
        }
        //货币显示单位
        if(OrderPageConfig.getInstance().showCurrency) {
            holder.ccyLayout.setVisibility(View.VISIBLE);
            // Whether the currency shows is a global config setting. The item only supplies the
            // text.
            holder.ccyText.setText(item.currency.text != null ? item.currency.text : "");
        }else {
            holder.ccyLayout.setVisibility(View.GONE);
        }
        //市场是否隐藏
        if(item.menuMarket.hidden)
        {
            holder.menuMarket.setVisibility(View.GONE);
        }else
        {
            holder.menuMarket.setVisibility(View.VISIBLE);
        }
    //撤单是否隐藏
        if(item.cancelMenu.hidden)
        {
            holder.menuCancelOrder.setVisibility(View.GONE);
        }else
        {
            holder.menuCancelOrder.setVisibility(View.VISIBLE);
        }
//改单是否隐藏

        if(item.editMenu.hidden)
        {
            holder.menuEditOrder.setVisibility(View.GONE);
        }else
        {
            holder.menuEditOrder.setVisibility(View.VISIBLE);
        }



        //生效菜单是否显示
        if(OrderPageConfig.getInstance().showActivateMenu) {
            // The item's own hidden flag matters only while the config enables the menu.
            holder.menuShengxiao.setVisibility(item.menuShengxiao.hidden ? View.GONE : View.VISIBLE);
        }else {
            holder.menuShengxiao.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        // With no list set yet, the adapter shows no rows.
        if(items == null){
            return 0;
        }
        return items.size();
    }

    public void updateData(List<ItemHolder> items){
        // Does not call notifyDataSetChanged, so the caller must notify after this. The list is
        // kept by reference.
        this.items = items;
    }
    /**
     * Looks up every child view once in the constructor, so binds read the fields directly.
     */
    public static class OrderViewHolder extends RecyclerView.ViewHolder{
        TextView itemA0;
        TextView itemA1;
        IconTextView iconTextView;
        TextView itemB0;
        TextView itemB1;
        TextView itemC0;
        TextView itemC1;
        TextView itemD0;
        TextView itemD1;
        TextView ccyText;
        RelativeLayout ccyLayout;
        RelativeLayout orderItem;
        LinearLayout itemMain;
        LinearLayout itemMore;
        TextView menuMarket;
        TextView menuCancelOrder;
        TextView menuEditOrder;
        TextView menuDetail;
        TextView menuShengxiao;
        ImageView priceSub;
        ImageView priceAdd;
        View divider;

        public OrderViewHolder(View itemView) {
            super(itemView);
            itemA0 = itemView.findViewById(R.id.tv_itemA0);
            itemA1 = itemView.findViewById(R.id.tv_itemA1);
            iconTextView = itemView.findViewById(R.id.tv_IconTextView);
            itemB0 = itemView.findViewById(R.id.tv_itemB0);
            itemB1 = itemView.findViewById(R.id.tv_itemB1);
            itemC0 = itemView.findViewById(R.id.tv_itemC0);
            itemC1 = itemView.findViewById(R.id.tv_itemC1);
            itemD0 = itemView.findViewById(R.id.tv_itemD0);
            itemD1 = itemView.findViewById(R.id.tv_itemD1);
            ccyLayout = itemView.findViewById(R.id.rl_itemCcy);
            ccyText = itemView.findViewById(R.id.tv_itemCcy);
            orderItem = itemView.findViewById(R.id.orderItem);
            itemMain = itemView.findViewById(R.id.itemMain);
            itemMore = itemView.findViewById(R.id.itemMore);
            menuMarket = itemView.findViewById(R.id.tv_menu_market);
            menuCancelOrder = itemView.findViewById(R.id.tv_menu_cancelorder);
            menuEditOrder = itemView.findViewById(R.id.tv_menu_editorder);
            menuDetail = itemView.findViewById(R.id.tv_menu_detail);
            menuShengxiao = itemView.findViewById(R.id.tv_menu_shengxiao);
            priceSub = itemView.findViewById(R.id.iv_pricesub);
            priceAdd = itemView.findViewById(R.id.iv_priceadd);
            divider = itemView.findViewById(R.id.divider);
        }
    }

    /**
     * Turns a tap into an action. Menu ids map to "market", "cancelorder", "editorder", "detail"
     * and "activate", the price buttons to "subPrice" and "addPrice", and the main area to
     * expanding or "detail". A position outside the list, including NO_POSITION (-1), is dropped.
     */
    private void handleItemClick(View view, int position){

        int id = view.getId();
        if(position < 0 || position >= items.size()){
            return;
        }
        final ItemHolder item = items.get(position);
        if(id == R.id.iv_pricesub){
            // Price taps are forwarded only while quickModifyEnabled is true, matching the
            // disabled look set in onBindViewHolder.
            if(itemClickListener != null && item.quickModifyEnabled == true){
                itemClickListener.onItemAction(view, position, "subPrice", item);
            }
        }else if(id == R.id.iv_priceadd) {
            if (itemClickListener != null && item.quickModifyEnabled == true) {
                itemClickListener.onItemAction(view, position, "addPrice", item);
            }
        }else if(id == R.id.itemMain){
                //历史订单，打开订单详情页
                if ( OrderPageConfig.getInstance().openHistoryDetailOnClick && TextUtils.equals(pageType, "historyOrderPage")) {
                    // On the history page with this option on, the row is kept collapsed and the
                    // tap is sent as "detail", the same action as the detail menu.
                    item.expanded = false;
                    if (itemClickListener != null) {
                        itemClickListener.onItemAction(view, position, "detail", item);
                    }
                } else {
                    // Any other page toggles the row. setExpandedItem then collapses the others
                    // and redraws the list.
                    item.expanded = !item.expanded;
                    setExpandedItem( position, item.expanded );
                }

        }else if(id == R.id.tv_menu_market){
            if(itemClickListener != null){
                itemClickListener.onItemAction(view, position, "market", item);
            }
        }else if(id == R.id.tv_menu_cancelorder){
            if(itemClickListener != null){
                itemClickListener.onItemAction(view, position, "cancelorder", item);
            }
        }else if(id == R.id.tv_menu_editorder){
            if(itemClickListener != null){
                itemClickListener.onItemAction(view, position, "editorder", item);
            }
        }else if(id == R.id.tv_menu_detail){
            if(itemClickListener != null){
                itemClickListener.onItemAction(view, position, "detail", item);
            }
        }else if(id == R.id.tv_menu_shengxiao) {
            if (itemClickListener != null) {
                itemClickListener.onItemAction(view, position, "activate", item);
            }
        }
    }

    // Only one item may be expanded at a time
    private void setExpandedItem(int i, boolean flag)
    {
        // Other rows are collapsed only when a row is expanding. For example, with row 1 expanded,
        // tapping row 3 sets row 3 to true and row 1 to false, and the refresh then shows only row
        // 3's panel.
        if (flag)
        {
            for (int j = 0; j < items.size(); j++)
            {
                if (j != i)
                {
                    items.get(j).expanded = false;
                }
            }
        }
        // A full refresh is used because the tapped row and a previously expanded row can both
        // change.
        notifyDataSetChanged();
    }
}
