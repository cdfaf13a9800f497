/*
 * Shows one icon per entry in a plain RecyclerView adapter over a raw list, where each entry must
 * be a HomeMenuMultiItemEntity with a listBean. An entry whose ResourceType is moreMenu gets a
 * built-in more icon loaded through Glide; other entries load MenuIconNew through ImageLoaderUtil,
 * with a day or night placeholder. Taps are forwarded to the registered OnRecycleViewItemListener,
 * and updateData swaps in a new list and redraws everything.
 */
package com.ixnelia.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evdevan.comm.bean.HomeMenuMultiItemEntity;
import com.evdevan.comm.bean.ResponseHomeIconList;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.image.ImageLoaderUtil;
import com.ixnelia.module_home.R;

import java.util.List;

import unnamed.OnRecycleViewItemListener;

/**
 * 首页menu  item类别 ；recycleview adapter
 */

public class HomeMyMenuTopAdapter extends RecyclerView.Adapter<HomeMyMenuTopAdapter.ViewHolder> {
    /**
     * Holds the caller's list reference, not a copy, so changes the caller makes elsewhere show up
     * only after a notify call.
     */
    public List items;
    public Context context;

    public HomeMyMenuTopAdapter(Context context, List data) {
        this.context = context;
        this.items = data;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Reads the holder's current adapter position instead of the bind argument and uses it
        // both for the lookup and for the click callback.
        position = holder.getAdapterPosition();
        HomeMenuMultiItemEntity menuItemEntity = (HomeMenuMultiItemEntity) items.get(position);
        ResponseHomeIconList.DataBean.ListBean listBean = menuItemEntity.listBean;
        // The moreMenu entry is a fixed control rather than a server icon, so it uses packaged
        // drawables that follow the skin.
        if (TextUtils.equals(listBean.ResourceType, "moreMenu")) {
            if (BaseConfig.IS_NIGHT_SKIN) {
                Glide.with(context).load(R.drawable.home_mymenu_more_icon_night).into(holder.imageView);
            } else {
                Glide.with(context).load(R.drawable.home_mymenu_more_icon_day).into(holder.imageView);
            }

        } else {
            if (BaseConfig.IS_NIGHT_SKIN) {
                ImageLoaderUtil.displayImage(context, listBean.MenuIconNew, holder.imageView, R.drawable.icon_home_menu_default_night);
            } else {
                ImageLoaderUtil.displayImage(context, listBean.MenuIconNew, holder.imageView, R.drawable.icon_home_menu_default);
            }

        }
        // The click reports the position from this bind, so it stays correct only until the list
        // changes without a rebind.
        final int pos = position;
        holder.menuContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps are ignored until a listener is set through setOnRecycleViewItemListener.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.menuContainer, pos);
                }
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.home_item_topmyapp, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final ImageView imageView;
        public final RelativeLayout menuContainer;

        public ViewHolder(View convertView) {
            super(convertView);
            imageView = (ImageView) convertView.findViewById(R.id.imageView);
            menuContainer = (RelativeLayout) convertView.findViewById(R.id.menu_container);
        }
    }

    public OnRecycleViewItemListener itemClickListener;

    public void setOnRecycleViewItemListener(OnRecycleViewItemListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Replaces the list reference and redraws every row, with no per-item diff animation.
     */
    public void updateData(List newDatas) {
        this.items = newDatas;
        notifyDataSetChanged();
    }

}
