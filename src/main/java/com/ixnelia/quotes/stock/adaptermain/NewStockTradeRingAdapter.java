/*
 * Supplies a single-item delegate-adapter row that offers an entry into a trading ring chat.
 * Binding checks the response field. Without message records it uses the default entry layout.
 * Otherwise it shows the message layout with roomNum formatted into the canyu_taolun string,
 * resolves groupId and stockId from the response data, and builds one marquee view per message
 * record from the first element's text and the sender's avatar. Tapping the ring layout opens the
 * trading ring for chatRoomId and records an analytics event, while applySkin sets the colours
 * once for each created holder.
 */
package com.ixnelia.quotes.stock.adaptermain;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.db.utils.NativeDatabaseManger;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.image.ImageLoaderUtil;
import com.velverio.market.module.newstock.ViewUtils;
import com.velverio.market.service.newstockService.response.ResponseTradeRingEnter;
import com.velverio.market.view.marqueeview.CommMarqueeView;
import com.ixnelia.quotes.R;

import java.util.ArrayList;

import unnamed.MarketTabConfig;
import unnamed.HomeMenuHelper;
import unnamed.OffsetLayoutHelper;

public class NewStockTradeRingAdapter extends DelegateAdapter.Adapter<NewStockTradeRingAdapter.ViewHolder> {
    public Context context;
    /**
     * Read on every bind, so a new response shows up only after the adapter rebinds the row.
     */
    public ResponseTradeRingEnter response;
    /**
     * Reused across binds: it is cleared and refilled with one inflated view per message record
     * before being handed to the marquee.
     */
    public ArrayList flipperViews;
    /**
     * Read when the ring layout is tapped rather than when the listener is created, so a later
     * change also applies to holders that already exist.
     */
    public String chatRoomId;
    /**
     * Resolved at bind time through a fallback chain of groupId, stockId and stockCode.
     */
    public String groupId;
    public String stockId;

    public interface TradeRingListener {

    }


    @Override
    public int getItemViewType(int position) {
        // Every position reports view type 70, which matches the single item from getItemCount.
        return 70;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new OffsetLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_adapter_trade_ring_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.ringLayout.setVisibility(View.GONE);
                ViewUtils.isCloseStockTradeRing = true;
                // 没有关闭监听，此处抛出空指针异常
                throw new NullPointerException();
            }
        });
        holder.ringLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // chatRoomId is read at tap time; the analytics event records the source under the
                // "clickWhich" property.
                HomeMenuHelper.openTradingRing(context, chatRoomId);
                AnalyticSDKUtils.getInstance().traceEvent("clickAipo_TradingCircle", "clickWhich", "个股报价");
            }
        });
        applySkin(holder);
        return holder;
    }

    /**
     * Called once per holder from onCreateViewHolder, so the colours it sets hold for that
     * holder's lifetime. Bar backgrounds follow MarketTabConfig.isNightSkin, while the close icon,
     * content, placeholder, title and label follow BaseConfig.IS_NIGHT_SKIN.
     */
    public final void applySkin(ViewHolder holder) {
        holder.placeholderView.setVisibility(View.GONE);
        ChangeSkinUtils.getInstance().setBase666Color(holder.titleText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBarColorFF141926(holder.ringLayout, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseBarColorFF141926(holder.msgLayout, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseBarColorFF141926(holder.defaultEnterLayout, MarketTabConfig.isNightSkin);
        if (BaseConfig.IS_NIGHT_SKIN) {
            holder.closeImage.setBackgroundResource(R.drawable.trade_ring_layout_close_drak);
            holder.contentView.setBackgroundColor(context.getResources().getColor(R.color.color_0F121D));
            holder.placeholderView.setBackgroundColor(context.getResources().getColor(R.color.color_0F121D));
            holder.labelText.setBackground(context.getResources().getDrawable(R.drawable.home_jyq_item_label_bg_night));
            holder.labelText.setTextColor(context.getResources().getColor(R.color.jyb_base_color_308));
        } else {
            holder.closeImage.setBackgroundResource(R.drawable.trade_ring_layout_close);
            holder.contentView.setBackgroundColor(0xFFE8EBF3);
            holder.placeholderView.setBackgroundColor(0xFFE8EBF3);
            holder.labelText.setBackground(context.getResources().getDrawable(R.drawable.home_jyq_item_label_bg_day));
            holder.labelText.setTextColor(context.getResources().getColor(R.color.jyb_base_white));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // A null response, null data, or a null or empty messageRecord list all take the
            // default-entry branch.
            if (response == null || response.data == null || response.data.messageRecord == null || response.data.messageRecord.size() <= 0) {
                holder.msgLayout.setVisibility(View.GONE);
                holder.defaultEnterLayout.setVisibility(View.VISIBLE);
                showRing(true);
            } else {
                // Cleared first so that repeated binds do not add views on top of the ones from
                // earlier binds.
                flipperViews.clear();
                holder.defaultEnterLayout.setVisibility(View.GONE);
                holder.msgLayout.setVisibility(View.VISIBLE);
                ResponseTradeRingEnter.DataBean data = response.data;
                String roomNum = data.roomNum;
                // An empty roomNum is formatted into the join text as "0".
                if (TextUtils.isEmpty(roomNum)) {
                    roomNum = "0";
                }
                String tradeTitle = String.format(context.getString(R.string.canyu_taolun), roomNum);
                holder.joinText.setText(tradeTitle);
                groupId = data.groupId;
                stockId = data.stockId;
                // Fallback example: groupId "" with stockId "" and stockCode "ABC" ends with
                // groupId "ABC", while stockId keeps the raw data.stockId value.
                if (TextUtils.isEmpty(groupId)) {
                    groupId = data.stockId;
                }
                if (TextUtils.isEmpty(groupId)) {
                    groupId = data.stockCode;
                }
                NativeDatabaseManger.getChatRoomExitTime(null, chatRoomId);
                showRing(true);
                for (int i = 0; i < data.messageRecord.size(); i++) {
                    ResponseTradeRingEnter.DataBean.MessageRecord dataBean = data.messageRecord.get(i);

                    View flipperItem = LayoutInflater.from(context).inflate(R.layout.newstock_jyq_flipper_item, null);
                    TextView tvContent = flipperItem.findViewById(R.id.tv_content);
                    ImageView imgUserPic = flipperItem.findViewById(R.id.img_user_pic);
                    // Text is set only when the first element has non-empty content text;
                    // otherwise the item keeps the text from its own layout.
                    if (dataBean.elems != null && dataBean.elems.size() > 0 && dataBean.elems.get(0).content != null && !TextUtils.isEmpty(dataBean.elems.get(0).content.text)) {
                        tvContent.setText(dataBean.elems.get(0).content.text);
                    }
                    // The avatar URL is loaded as a circle-cropped image into each item's own
                    // image view.
                    ImageLoaderUtil.displayCircleCropImage(context, dataBean.fromAccountHeadurl, imgUserPic);
                    flipperViews.add(flipperItem);
                }

                // Items rotate every 4000 ms; with exactly one item, flipping is stopped so the
                // lone message stays still.
                holder.marqueeView.setIntervalTime(4000);
                holder.marqueeView.setViews(flipperViews);
                if (flipperViews.size() == 1) {
                    holder.marqueeView.stopFlipping();
                }
            }
        } catch (Exception e) {
            showRing(true);
            holder.msgLayout.setVisibility(View.GONE);
            holder.defaultEnterLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the response holds.
        return 1;
    }

    /**
     * Caches the views found by id in the inflated layout, so binding does not search the view
     * tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public View placeholderView;
        public View contentView;
        public CommMarqueeView marqueeView;
        public ImageView closeImage;
        public ConstraintLayout ringLayout;
        public ConstraintLayout msgLayout;
        public TextView joinText;
        public ConstraintLayout defaultEnterLayout;
        public TextView labelText;

        public ViewHolder(View itemView) {
            super(itemView);
            marqueeView = itemView.findViewById(R.id.queeView_trade_ring);
            closeImage = itemView.findViewById(R.id.img_close);
            ringLayout = itemView.findViewById(R.id.tradering_layout);
            msgLayout =  itemView.findViewById(R.id.jyqMsgLayout);
            joinText = itemView.findViewById(R.id.canyu);
            defaultEnterLayout = itemView.findViewById(R.id.rl_default_enter);
            labelText = itemView.findViewById(R.id.tv_label);
        }
    }

    public void showRing(boolean showRing) {
        // 没有显示监听，调用即抛出空指针异常
        throw new NullPointerException();
    }
}
