/*
 * Adapter for a list of image entries held as Strings. Each holder inflates a data-bound item
 * layout with the current night-mode flag. Taps on its select and delete icons go to a single
 * ItemActionClickListener, tagged "selectImage" or "deleteImage" and carrying the row's current
 * position.
 */
package com.fennoto.module.tradebase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradebase.R;
import com.fennoto.module.tradebase.databinding.TradecommConfirmActivityUploadimgChilditemBinding;

import java.util.List;

import unnamed.ItemActionClickListener;
import unnamed.UnimplementedTypeCheck;
import unnamed.ThemeManager;

/**
 * 选择上传图片
 */
public class UploadSelectImageAapter extends RecyclerView.Adapter<UploadSelectImageAapter.ItemViewHolder> {
    /**
     * No constructor sets these fields, so callers must assign context and images before the
     * adapter is used; onCreateViewHolder inflates from context.
     */
    public Context context;
    public List<String> images;

    public ItemActionClickListener listener;

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        TradecommConfirmActivityUploadimgChilditemBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.tradecomm_confirm_activity_uploadimg_childitem, parent, false);
        // The night flag is captured when the holder is created, so recycled holders keep the
        // theme they were inflated with.
        binding.setIsNight(ThemeManager.isNight());
        ItemViewHolder holder = new ItemViewHolder(binding.getRoot());
        holder.selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it reflects inserts and removals made since
                // binding. It can be RecyclerView.NO_POSITION (-1) when the holder is no longer
                // bound.
                int pos = holder.getBindingAdapterPosition();
                if (listener != null) {
                    listener.onItemAction(v, pos, "selectImage", "");
                }

            }
        });
        holder.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getBindingAdapterPosition();
                if (listener != null) {
                    listener.onItemAction(v, pos, "deleteImage", "");
                }

            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder itemViewHolder, int i) {
        String image = images.get(i);
        UnimplementedTypeCheck.release(image);
        // No binding for the item: reaching this point always throws a NullPointerException.
        throw null;
    }


    @Override
    public int getItemViewType(int position) {
        // Defers to the default, which gives every row view type 0.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return images == null ? 0 : images.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView selectImage;
        public ImageView deleteImage;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            selectImage = itemView.findViewById(R.id.iv_selectImage);
            deleteImage = itemView.findViewById(R.id.iv_del_uploadImag);

        }
    }


}
