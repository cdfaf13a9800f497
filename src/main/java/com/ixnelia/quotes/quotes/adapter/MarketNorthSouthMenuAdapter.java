/*
 * Renders a menu of home icon entries. Each cell has an icon loaded by URL, a label, an optional
 * recommendation badge that is either static or GIF, and a width of one fifth of the screen.
 * onBindViewHolder sizes the label text by the name for the active language type. A tap resolves a
 * value through EmptyViewHelper.resolveBuryingPointPlace and hands it, with the entry's resource
 * type and link, to HomeIconRouter. The item list is shared state replaced by setData.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.bean.ResponseHomeIconList;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.CommViewUtils;
import com.evdevan.comm.utils.image.ImageLoaderUtil;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.view.MaskableImageView;
import com.ixnelia.quotes.R;

import java.util.List;

import unnamed.EmptyViewHelper;
import unnamed.HomeIconRouter;

public class MarketNorthSouthMenuAdapter extends RecyclerView.Adapter<MarketNorthSouthMenuAdapter.MenuViewHolder> {
    public Context context;
    public List<ResponseHomeIconList.DataBean.ListBean> items;
    public MarketNorthSouthMenuAdapter(Context context ,List<ResponseHomeIconList.DataBean.ListBean> items) {
        this.context =context;
        this.items = items;
    }

    public float widthRatio = 0.25f;

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position, List<Object> payloads) {
        // Delegates to the default behaviour, which binds through the two-argument
        // onBindViewHolder, so payload updates redo the full bind.
        super.onBindViewHolder(holder, position, payloads);
    }
    @Override
    public void onBindViewHolder(final MenuViewHolder holder, final int position) {
        // When the list is null or empty, nothing in the row is touched.
        if (items != null && items.size() >= 1) {
            final ResponseHomeIconList.DataBean.ListBean item = items.get(position);
            ImageLoaderUtil.displayImage(context, item.MenuIconNew, holder.icon);
            // The label text comes from bindLabel; the name chosen below is used only to size that
            // text.
            EmptyViewHelper.getInstance().bindLabel(holder.title, item );
            float wd = context.getResources().getConfiguration().screenWidthDp;
            // Width is a fifth of the screen in dp, truncated to int: a 360dp-wide screen gives
            // 72dp per cell.
            int vw = (int)(wd / 5);
            CommViewUtils.setViewWidthByDpRecyclerView(holder.container, vw);
            //判断是否是gif格式
            if (!TextUtils.isEmpty(item.RecommendIcon)) {
                // Only the suffix decides the view: links ending in gif or GIF go to the GIF view,
                // anything else to the static one. Both visibilities are set in every branch so a
                // recycled holder does not keep its previous item's badge.
                if (item.RecommendIcon.endsWith("gif") || item.RecommendIcon.endsWith("GIF")) {
                    holder.recommendIconGif.setVisibility(View.VISIBLE);
                    holder.recommendIcon.setVisibility(View.GONE);
                    ImageLoaderUtil.displayImage(context, item.RecommendIcon, holder.recommendIconGif);
                } else {
                    holder.recommendIconGif.setVisibility(View.GONE);
                    holder.recommendIcon.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.displayImage(context, item.RecommendIcon, holder.recommendIcon);
                }
            } else {
                holder.recommendIcon.setVisibility(View.GONE);
                holder.recommendIconGif.setVisibility(View.GONE);
            }

            ChangeSkinUtils.getInstance().setBase333Color(holder.title, BaseConfig.IS_NIGHT_SKIN);
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String nevtId = EmptyViewHelper.getInstance().resolveBuryingPointPlace(item);
                    // The context comes from the adapter through the static getContext accessor,
                    // and the routing itself is left to HomeIconRouter.
                    HomeIconRouter.handleHomeIcon(getContext(MarketNorthSouthMenuAdapter.this), item.ResourceType, item.RedirectLink, nevtId);

                }
            });
            // Language type 3 picks ChtName, type 1 picks getEName(), and any other type keeps
            // ChsName.
            int curLanguageType = LanguageUtil.getInstance().getLanguageType();
            String name = item.ChsName;
            if (curLanguageType  == 3) {
                name = item.ChtName;
                setTitleTextSize(holder,name);
            }else if(curLanguageType  == 1){
                name = item.getEName();
                setTitleTextSize(holder,name);
            }else {
                setTitleTextSize(holder,name);
            }
        }
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.market_northsouthmenu_item, parent, false);
        return new MenuViewHolder(itemView);
    }

    @Override
    public void onViewRecycled(MenuViewHolder holder) {
        super.onViewRecycled(holder);

    }

    /**
     * Static accessor for the adapter's stored context, used by the row click listener.
     */
    public static Context getContext(MarketNorthSouthMenuAdapter marketNorthSouthMenuAdapter) {
        return marketNorthSouthMenuAdapter.context;
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public MaskableImageView icon;
        public TextView title;
        public ImageView recommendIcon, recommendIconGif;

        /**
         * Each child view is looked up once per holder, so binding only sets values.
         */
        public MenuViewHolder(View itemView) {
            super(itemView);
            icon = (MaskableImageView) itemView.findViewById(R.id.imageView);
            container = (RelativeLayout) itemView.findViewById(R.id.pageview_container);
            title = (TextView) itemView.findViewById(R.id.textView);
            recommendIcon = (ImageView) itemView.findViewById(R.id.iv_recommendIcon);
            recommendIconGif = (ImageView) itemView.findViewById(R.id.iv_recommendIcongif);


        }


    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    /**
     * Steps the label size down with length: up to six characters gets 12, seven or eight gets 11,
     * more than eight gets 10, in the scaled-pixel unit TextView.setTextSize(float) uses.
     * "ABCDEFGHI" (nine characters) gets 10.
     */
    public final void setTitleTextSize(MenuViewHolder holder, String name) {
        int length = name.length();
        if (length > 6 && length <= 8) {
            holder.title.setTextSize(11);
        } else if (length > 8) {
            holder.title.setTextSize(10);
        } else {
            holder.title.setTextSize(12);
        }
    }


    /**
     * Replaces the list reference and rebinds every cell.
     */
    public void setData(List<ResponseHomeIconList.DataBean.ListBean> datas) {
        items = datas;
        notifyDataSetChanged();
    }
}
