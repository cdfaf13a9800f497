/*
 * Binds the rows of an order confirmation list. Position 0 is a header showing the stock name, the
 * stock code and the order side, with the side coloured by day/night mode. Every later position is
 * a label/value row that shows either read-only text or an editable field with a hint, and it can
 * be hidden through isShow. setData swaps in the list and redraws every row.
 */
package com.fennoto.module.tradeorder.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradecomm.bean.local.ListViewItemBean;
import com.fennoto.module.tradeorder.R;

import java.util.List;

import unnamed.ResourceUtils;
import unnamed.ThemeManager;

/**
 *  用于有序定单确认，列表显示
 */
public class OrderComfirmAdpter extends RecyclerView.Adapter<OrderComfirmAdpter.ItemViewHolder> {

    /**
     * Used only to get a LayoutInflater when rows are created.
     */
    public Context mContext;

    /**
     * Index 0 holds the header bean and later indices hold the detail rows. A null list means no
     * rows.
     */
    public List<ListViewItemBean> data;
    /**
     * Overwritten on every bind, so it refers to the holder bound most recently, which is not
     * necessarily visible or focused.
     */
    public ItemViewHolder currentHolder;

    public OrderComfirmAdpter(Context context) {
        mContext = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.tradeorder_activity_orderconfirm_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        currentHolder = holder;
        ListViewItemBean itemBean = data.get(position);

        // Header branch. It returns early, so the text colours and isShow handling further down
        // never apply to position 0.
        if (position == 0) {

            holder.headerLayout.setVisibility(View.VISIBLE);
            // Both layouts are set here because every position shares view type 0, so a holder
            // last bound as a detail row can be reused for the header.
            holder.itemLayout.setVisibility(View.GONE);

            // A null or empty name hides the view instead of leaving a blank gap. The stock code
            // below is handled the same way.
            if (TextUtils.isEmpty(itemBean.stockName)) {
                holder.stockNameView.setVisibility(View.GONE);
            } else {
                holder.stockNameView.setVisibility(View.VISIBLE);
                holder.stockNameView.setText(itemBean.stockName);
            }

            if (TextUtils.isEmpty(itemBean.stockCode_cms)) {
                holder.stockCodeView.setVisibility(View.GONE);
            } else {
                holder.stockCodeView.setVisibility(View.VISIBLE);
                holder.stockCodeView.setText(itemBean.stockCode_cms);
            }

            holder.typeView.setText(itemBean.orderSide);

            /***
             * 买卖方向颜色按日夜间模式适配：
             * 夜间模式取 itemNameColor[0]，日间模式取 itemNameColor[1]
             */
            if(itemBean.itemNameColor != null && itemBean.itemNameColor.length == 2){
                // When the colour array is null or its length is not 2, no colour is set, and a
                // recycled holder keeps whatever colour it had before.
                holder.typeView.setTextColor(ResourceUtils.getColor2(ThemeManager.isNightMode() ?
                        itemBean.itemNameColor[0] : itemBean.itemNameColor[1]));
            }

            return;
        }

        // This reset is needed because the holder may last have been bound as the header.
        holder.headerLayout.setVisibility(View.GONE);
        holder.itemLayout.setVisibility(View.VISIBLE);

        holder.itemNameView.setText(itemBean.itemName == null ? "" : itemBean.itemName);


        // Editable rows show the hint in the EditText and hide the value view. Typed text is not
        // written back to the bean here.
        if (itemBean.isEditText) {
            holder.itemValueView.setVisibility(View.GONE);
            holder.itemEditView.setVisibility(View.VISIBLE);
            holder.itemEditView.setHint(itemBean.itemHint == null ? "" : itemBean.itemHint);
        } else {
            holder.itemValueView.setVisibility(View.VISIBLE);
            holder.itemEditView.setVisibility(View.GONE);
            holder.itemValueView.setText(itemBean.itemValue == null ? "" : itemBean.itemValue);
        }

        // 字色变化
        ThemeManager.getInstance().applyTextColors(holder.itemNameView, itemBean.itemNameColor);
        ThemeManager.getInstance().applyTextColors(holder.itemValueView, itemBean.itemValueColor);

        // This runs after the contents are set. A hidden row ends up with both its header and its
        // detail layout gone.
        if (itemBean.isShow) {
            holder.itemLayout.setVisibility(View.VISIBLE);
        } else {
            holder.itemLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 while data is null, so the adapter can be attached before setData is called.
        return data == null ? 0 : data.size();
    }


    /**
     * One layout holds both the header and the detail views, and binding toggles between them.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView itemNameView;
        public TextView itemValueView;
        public EditText itemEditView;

        public TextView stockNameView;
        public TextView stockCodeView;
        public TextView typeView;
        public LinearLayout itemLayout;
        public RelativeLayout headerLayout;

        public View divider;

        /**
         * Views are looked up once. changeSkin runs only at creation, so a holder built before a
         * day/night switch keeps the old skin unless changeSkin is called again.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            itemNameView = (TextView) itemView.findViewById(R.id.itemName);
            itemValueView = (TextView) itemView.findViewById(R.id.itemValue);
            itemEditView = (EditText) itemView.findViewById(R.id.itemEdit);

            stockNameView = (TextView) itemView.findViewById(R.id.tv_stock_name);
            stockCodeView = (TextView) itemView.findViewById(R.id.tv_stock_code);
            typeView = (TextView) itemView.findViewById(R.id.tv_type);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item);
            headerLayout = itemView.findViewById(R.id.rl_header);
            divider = itemView.findViewById(R.id.divider);

            changeSkin();
        }

        public void changeSkin() {
            ThemeManager.getInstance().applyPrimaryText(stockNameView);
            ThemeManager.getInstance().applySecondaryText(stockCodeView);
            ThemeManager.getInstance().applyNameSkin(itemNameView);
            ThemeManager.getInstance().applyPrimaryText(itemValueView);
            ThemeManager.getInstance().applyPrimaryText(itemEditView);
            ThemeManager.getInstance().applyEditSkin(itemEditView);
            ThemeManager.getInstance().applyDividerColor(divider);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 returns 0, and the default type for the other positions is also 0, so header
        // and detail rows share one view type and one pool of holders.
        if (position == 0) return 0;
        return super.getItemViewType(position);
    }

    /**
     * Stores the given list reference and redraws every row.
     */
    public void setData(List<ListViewItemBean> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

}
