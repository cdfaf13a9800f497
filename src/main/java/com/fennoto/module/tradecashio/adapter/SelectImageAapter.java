/*
 * Shows a row of photo slots for choosing images. A slot whose PhotoItem has a uri loads that
 * image with Glide and shows a delete button; a slot without one shows its drawable resource and
 * no delete button. Taps on the image or the delete button are reported to the listener with the
 * slot's current position and the action "select" or "delete". setData swaps in a new list and
 * rebinds every slot.
 */
package com.fennoto.module.tradecashio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.fennoto.module.tradecashio.R;

import java.util.ArrayList;

import unnamed.ItemActionClickListener;
import unnamed.PhotoItem;

/**
 * Describe : 选取图片适配器
 */

public class SelectImageAapter extends RecyclerView.Adapter<SelectImageAapter.SelectImageViewHolder> {

    /**
     * Holds PhotoItem elements; it stays null until setData, and getItemCount reports 0 for null.
     */
    public ArrayList items;
    public Context context;
    public RequestManager glide;
    public ItemActionClickListener clickListener;

    public SelectImageAapter(Context context) {
        this.context = context;
        // Glide requests made through this manager follow the lifecycle of the given context.
        this.glide = Glide.with(context);
    }

    @NonNull
    @Override
    public SelectImageAapter.SelectImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // With a null parent, the layout_ attributes on the item's root view are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.btrade_cashio_select_img_item, null);

        final SelectImageViewHolder holder = new SelectImageViewHolder(view);

        // The skin background is set only when the holder is created, so a skin change affects
        // only holders created after it.
        holder.image.setBackgroundResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.tradecomm_shape_rect_rad5_1a26_night : R.drawable.tradecomm_shape_rect_rad5_white);

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time and can be RecyclerView.NO_POSITION while a
                // change is pending; it is passed on unchecked.
                int pos = holder.getBindingAdapterPosition();
                // The listener is looked up at click time, so setClickListener can be called after
                // holders already exist.
                if (clickListener != null) {
                    clickListener.onItemAction(v, pos, "select", "");
                }
            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getBindingAdapterPosition();
                if (clickListener != null) {
                    clickListener.onItemAction(v, pos, "delete", "");
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectImageAapter.SelectImageViewHolder holder, int position) {
        PhotoItem city = (PhotoItem) items.get(position);
        if (city.uri == null) {
            holder.deleteButton.setVisibility(View.GONE);
            // Clearing first cancels any pending Glide load on a recycled view, so it cannot later
            // overwrite this resource image.
            glide.clear(holder.image);
            holder.image.setImageResource(city.resId);
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
            glide.load(city.uri).into(holder.image);
        }
    }

    public void setClickListener(ItemActionClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public static class SelectImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView deleteButton;

        public SelectImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.selectImage);
            deleteButton = itemView.findViewById(R.id.iv_delete);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the RecyclerView default, which gives every item the same view type.
        return super.getItemViewType(position);
    }

    /**
     * The list is stored by reference; changes made to it later need another notify before they
     * appear.
     */
    public void setData(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
