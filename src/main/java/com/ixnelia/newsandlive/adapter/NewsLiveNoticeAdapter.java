/*
 * Shows live-broadcast notices as RecyclerView rows, each bound from a ListDTO through a generated
 * data binding. setItems and setEditMode store the list and the edit flag, then rebind every row.
 * onBindViewHolder sets the reserve button's state, the image, the relative start time from
 * formatDate and the alternating background from updateColors. Clicks go to the
 * NewsLiveNoticeListener: an item click passes a copy of the image and whether the end time has
 * not yet passed, and a reserve click passes the parsed id. The ViewHolder reads items.size() to
 * choose the row width, so items must be set before any holder is created.
 */
package com.ixnelia.newsandlive.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evdevan.comm.utils.CommBuryingPointUtilsKTKt;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.buryingPoint.BuryingPointParam;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.R;
import com.velverio.market.databinding.NewsLiveNoticeItemBinding;
import com.velverio.market.service.newsStockService.response.ResponseNewsLiveNotice;

import java.util.List;

import unnamed.MarketTabConfig;

public class NewsLiveNoticeAdapter extends RecyclerView.Adapter<NewsLiveNoticeAdapter.ViewHolder> {

    public Context mContext;
    public List<ResponseNewsLiveNotice.DataDTO.ListDTO> items;
    public NewsLiveNoticeListener mListener;
    /**
     * When true, every row shows the reserve button. It is changed only through setItems or
     * setEditMode, and both of those rebind all rows.
     */
    public boolean isEdite=false;

    public NewsLiveNoticeAdapter(Context context) {
        mContext = context;
    }

    public void setListener(NewsLiveNoticeListener listener) {
        mListener = listener;
    }

    /**
     * Keeps the caller's list reference as given and rebinds everything, so later changes to that
     * list show up only after another notify.
     */
    public void setItems(List<ResponseNewsLiveNotice.DataDTO.ListDTO> newItems, boolean isEdite) {
        this.items = newItems;
        this.isEdite=isEdite;
        notifyDataSetChanged();
    }

    public void setEditMode(boolean isEdite) {
        this.isEdite=isEdite;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.news_live_notice_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        //通过item的对象来进行绑定
        final NewsLiveNoticeItemBinding binding = (NewsLiveNoticeItemBinding) viewHolder.getBinding();
        // Parity picks one of two background variants so neighbouring rows alternate: positions 0
        // and 2 get the first drawable and position 1 gets the second.
        boolean isEven = i % 2 == 0;
        ResponseNewsLiveNotice.DataDTO.ListDTO item = items.get(i);
        String reserveId = item.getId();
        if (isEdite){
            binding.reserve.setVisibility(View.VISIBLE);
        }else {
            binding.reserve.setVisibility(View.GONE);
        }
        //yyCase
        if (item.isYy()) {
            binding.reserve.setBackgroundResource(R.drawable.news_live_gray_14_round_but_bg);
            binding.reserveIcon.setVisibility(View.GONE);
            binding.reserveViewBg.setVisibility(View.GONE);
            binding.reserveText.setVisibility(View.VISIBLE);
        } else {
            binding.reserve.setBackgroundResource(R.drawable.news_live_blue_14_round_but_bg);
            binding.reserveIcon.setVisibility(View.VISIBLE);
            binding.reserveViewBg.setVisibility(View.VISIBLE);
            binding.reserveText.setVisibility(View.GONE);
        }


        String endTime=item.getEndTime();
        String startTime=item.getStartTime();
        // Dashes become slashes so both strings match the slash pattern passed to
        // JDate.dateTimeToMillis.
        endTime = endTime.replace("-", "/");
        startTime = startTime.replace("-", "/");
        // not yet ended: the current time has not passed the end time
        boolean isBuy = JDate.dateTimeToMillis(endTime, "yyyy/MM/dd HH:mm:ss")
                >= JDate.dateTimeToMillis(JDate.getCurrentDate1(), "yyyy/MM/dd HH:mm:ss");
        JDate.dateTimeToMillis(startTime, "yyyy/MM/dd HH:mm:ss");

        String imageUrl=item.getImageUrl();
        // The URL is relative and is prefixed with the image server base. Clearing on an empty URL
        // stops a recycled row from keeping the previous item's picture or a pending load.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(ServerManager.getInstance().getImageUrlServer()+imageUrl)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                    .into(binding.image);
        } else {
            Glide.with(mContext).clear(binding.image);
        }

        //直播时间
        binding.liveTime.setText(formatDate(item.getStartTime()));

        //直播标题
        String liveTitle = item.getTitle();
        binding.liveTitle.setText(liveTitle);

        //直播分类
        String name = item.getDurationName();
        binding.videoPosition.setText(name);

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    Bitmap bitmap=null;
                    // The drawing cache is switched on only long enough to capture what the
                    // ImageView shows. createBitmap copies it because turning the cache off again
                    // discards the cached bitmap.
                    binding.image.setDrawingCacheEnabled(true);
                    bitmap = binding.image.getDrawingCache();
                    if (bitmap!= null) {
                        bitmap = Bitmap.createBitmap(bitmap);
                    }
                    binding.image.setDrawingCacheEnabled(false);
                    mListener.onItemClick5(item,bitmap,isBuy);
                }
                // The tracking event fires on every item click, even when no listener is set.
                CommBuryingPointUtilsKTKt.buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.Home_Video_LiveAnnouncement.INSTANCE);

            }
        });
        binding.reserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // An empty id is sent as 0; a non-numeric id makes Integer.parseInt throw.
                    int id = TextUtils.isEmpty(reserveId) ? 0 : Integer.parseInt(reserveId);
                    mListener.onReserveClick(i, id,item,v);
                }
            }
        });
        updateColors(binding, isEven);
    }

    /**
     * Labels a start time relative to today. The day distance from JDate.getIntervalDays2 picks
     * today, tomorrow or the day after, followed by the time part; any other distance returns the
     * input unchanged. For example, an input one day ahead with time part 20:00:00 gives the
     * tomorrow string plus " 20:00:00". Empty input returns an empty string. Input without a space
     * gets the label followed by a trailing space.
     */
    public final String formatDate(String input){
        String text="";
        String temp="";

        if (TextUtils.isEmpty(input)){
            return text;
        }

        String[] tSplit = input.split(" ");
        String date = JDate.getCurrentDateFormat("yyyy/MM/dd");
        int distance = JDate.getIntervalDays2(date, input.replace("-", "/") ,"yyyy/MM/dd");
        if(tSplit.length>1&&!TextUtils.isEmpty(tSplit[1])){
            temp=tSplit[1];
        }
        if(distance==0){
            text= mContext.getResources().getString(R.string.base_today)+" "+temp;
        }else if(distance==1){
            text= mContext.getResources().getString(R.string.base_tomorrow)+" "+temp;
        }else if(distance==2){
            text= mContext.getResources().getString(R.string.base_after_tomorrow)+" "+temp;
        }else {
            text=input;
        }
        return text;
    }



    /**
     * The holder keeps the binding so onBindViewHolder can cast it to NewsLiveNoticeItemBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            LinearLayout.LayoutParams params4;//设置界面
            //测量内部元素在水平方向的间距在DIP
            float dp = DensityUtil.dp2px(mContext, 12f);
            int a = (int) dp;

            this.binding = binding;
            // A single item fills the width with no margin. With more items, each row is a fixed
            // 280dp card with a 12dp right gap, which suits a horizontally scrolled strip.
            if (items.size() == 1){
                params4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params4.setMargins(0, 0, 0, 0);
                binding.getRoot().setLayoutParams(params4);
            }else {
                float dp1 = DensityUtil.dp2px(mContext, 280f);
                params4 = new LinearLayout.LayoutParams((int) dp1, ViewGroup.LayoutParams.WRAP_CONTENT);
                params4.setMargins(0, 0, a, 0);
                binding.getRoot().setLayoutParams(params4);
            }
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    /**
     * Four backgrounds are chosen by row parity and MarketTabConfig.isNightSkin. Text colours
     * depend only on the skin, so both must be reapplied on every bind.
     */
    public void updateColors(final NewsLiveNoticeItemBinding binding, boolean isEven) {

        int drawableId;
        if (isEven) {
            drawableId = MarketTabConfig.isNightSkin? R.drawable.news_live_yg_bg_night : R.drawable.news_live_yg_bg;
        } else {
            drawableId = MarketTabConfig.isNightSkin ?  R.drawable.news_live_yg_bg_night2 : R.drawable.news_live_yg_bg2;
        }

        binding.availableLayout.setBackgroundResource(drawableId);

        if(MarketTabConfig.isNightSkin){
            binding.videoPosition.setTextColor(ContextCompat.getColor(mContext, R.color.jyb_base_color_night_858B96));
            binding.liveTime.setTextColor(ContextCompat.getColor(mContext, R.color.jyb_base_color_night_858B96));
            binding.liveTitle.setTextColor(ContextCompat.getColor(mContext, R.color.jyb_base_color_ccc));
        }else{
            binding.videoPosition.setTextColor(ContextCompat.getColor(mContext, R.color.jyb_base_color_666));
            binding.liveTime.setTextColor(ContextCompat.getColor(mContext, R.color.jyb_base_color_666));
            binding.liveTitle.setTextColor(ContextCompat.getColor(mContext, R.color.jyb_base_color_333));
        }

    }


    public interface NewsLiveNoticeListener {
        void onItemClick5(ResponseNewsLiveNotice.DataDTO.ListDTO item,Bitmap bitmap,boolean isYy);

        void onReserveClick(int position, int id, ResponseNewsLiveNotice.DataDTO.ListDTO item,View view);

    }
}
