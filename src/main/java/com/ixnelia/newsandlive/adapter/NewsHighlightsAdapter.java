/*
 * Binds live-stream highlight items to cards in a RecyclerView, filling in the title, start time,
 * view count and cover image. Each card is marked live or ended by comparing its end time with the
 * current clock. updata replaces the whole list and redraws it. A click copies the cover into a
 * bitmap, passes it with the item and its ended flag to the listener, and records a tracking
 * event. Night or day colors are applied on every bind from a global skin flag.
 */
package com.ixnelia.newsandlive.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evdevan.comm.utils.CommBuryingPointUtilsKTKt;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.buryingPoint.BuryingPointParam;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.service.newsStockService.response.ResponseNewsLiveHighlights;
import com.ixnelia.module_newsandlive.R;
import com.ixnelia.module_newsandlive.databinding.NewsLiveHighlightsItemBinding;

import java.util.List;

import unnamed.MarketTabConfig;

public class NewsHighlightsAdapter extends RecyclerView.Adapter<NewsHighlightsAdapter.ViewHolder> {

    public Context context;
    public List<ResponseNewsLiveHighlights.DataDTO.ListDTO> items;

    public HighlightsItemClickListener listener;

    public NewsHighlightsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public NewsHighlightsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        NewsLiveHighlightsItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.news_live_highlights_item, parent, false);
        return new NewsHighlightsAdapter.ViewHolder(binding);
    }

    public void applyTheme(NewsLiveHighlightsItemBinding binding) {
        if (MarketTabConfig.isNightSkin) {
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc));
            binding.tvStartTime.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_night_858B96));
            binding.layoutContent.setBackgroundResource(R.drawable.news_live_white_7_round_bg_night);
            binding.ivHotIcon.setImageResource(R.drawable.news_telegraph_hot_icon_night);
            binding.tvViewCount.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
        } else {
            binding.tvStartTime.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_night_858B96));
            binding.tvViewCount.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            binding.ivHotIcon.setImageResource(R.drawable.news_telegraph_hot_icon);
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_333));
            binding.layoutContent.setBackgroundResource(R.drawable.news_live_white_7_round_bg);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull NewsHighlightsAdapter.ViewHolder holder,  int position) {
        NewsLiveHighlightsItemBinding binding = (NewsLiveHighlightsItemBinding)holder.getBinding();
        ResponseNewsLiveHighlights.DataDTO.ListDTO item = items.get(position);
        binding.tvCoverTitle.setText(item.getTitle());
        binding.tvTitle.setText(item.getTitle());
        // The start time arrives as yyyy/MM/dd HH:mm:ss and is shown as month.day hour:minute.
        String startTime = JDate.getFormatDate(item.getStartTime(), "yyyy/MM/dd HH:mm:ss","MM.dd HH:mm");
        binding.tvStartTime.setText(startTime);
        // Appending an empty string turns the count into text; passing a bare int to setText would
        // be read as a string resource id.
        binding.tvViewCount.setText(item.getTotleViews() + "");
        String imageUrl = item.getImageUrl();
        // Both the background and the cover load the same URL, the image server prefix plus the
        // item path; DATA keeps the fetched source data in the disk cache, so the second load can
        // reuse it.
        if (!TextUtils.isEmpty(imageUrl)){
            Glide.with(context)
                    .asBitmap()
                    .load(ServerManager.getInstance().getImageUrlServer() + imageUrl)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.DATA))
                    .into(binding.ivBackground);
            Glide.with(context)
                    .asBitmap()
                    .load(ServerManager.getInstance().getImageUrlServer() + imageUrl)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.DATA))
                    .into(binding.ivCover);
        } else {
            // Clearing both views cancels pending loads on a recycled holder, so the previous
            // item's picture is not shown.
            Glide.with(context).clear(binding.ivBackground);
            Glide.with(context).clear(binding.ivCover);
        }

        // Dashes become slashes so that an end time written with either separator parses with the
        // slash pattern; the current time goes through the same pattern, so both values are
        // compared as milliseconds.
        String endDateTime = item.getEndTime().replace("-", "/");
        long endTime = JDate.dateTimeToMillis(endDateTime, "yyyy/MM/dd HH:mm:ss");
        String currentDate = JDate.getCurrentDate1();
        long currentTime = JDate.dateTimeToMillis(currentDate, "yyyy/MM/dd HH:mm:ss");

        boolean isOver = false;
        // Only a strictly later current time counts as ended; when the two times are equal, the
        // live badge still shows.
        if (currentTime > endTime) {
            binding.layoutLiving.setVisibility(View.GONE);
            binding.layoutEnded.setVisibility(View.VISIBLE);
            isOver = true;
        } else {
            binding.layoutLiving.setVisibility(View.VISIBLE);
            binding.layoutEnded.setVisibility(View.GONE);
        }

        // isOver is reassigned above, so the anonymous listener needs a final copy to capture it.
        boolean finalIsOver = isOver;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    // The drawing cache gives the cover as it is currently drawn; a new bitmap is
                    // made from it before caching is switched off, because disabling the cache
                    // lets the view discard the cached bitmap.
                    binding.ivCover.setDrawingCacheEnabled(true);
                    Bitmap bitmap = binding.ivCover.getDrawingCache();
                    if (bitmap != null){
                        bitmap = Bitmap.createBitmap(bitmap);
                    }
                    binding.ivCover.setDrawingCacheEnabled(false);
                    // position is the value captured at bind time, not looked up again when the
                    // click happens.
                    listener.onItemClick4(position,item, view,bitmap, finalIsOver);
                }
                // The tracking event is recorded on every click, even when no listener is set.
                CommBuryingPointUtilsKTKt.buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.Home_Live_LiveHighlights.INSTANCE);
            }
        });
        // Applied on each bind, so a recycled card follows the current skin flag even if the flag
        // changed after the holder was created.
        applyTheme(binding);
    }

    public void setOnItemClickListener(HighlightsItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Before the first updata call, or after it is given null, the list shows no rows.
        return items != null ? items.size() : 0;
    }

    public void updata(List<ResponseNewsLiveHighlights.DataDTO.ListDTO> result) {
        this.items = result;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public NewsLiveHighlightsItemBinding binding;
        public ViewHolder(@NonNull NewsLiveHighlightsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The binding's night variable is set only once, when the holder is created; colors
            // that may change later are set again by applyTheme.
            binding.setIsNight(MarketTabConfig.isNightSkin);
        }

        public ViewDataBinding getBinding(){
            return this.binding;
        }
    }

    public interface HighlightsItemClickListener{
        void onItemClick4(int position, ResponseNewsLiveHighlights.DataDTO.ListDTO item, View v, Bitmap bitmap, boolean isLiveOver);
    }
}
