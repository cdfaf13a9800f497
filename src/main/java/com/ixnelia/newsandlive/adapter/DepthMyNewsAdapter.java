/*
 * Shows the user's news entries in a RecyclerView, each row with title, source, formatted time and
 * an optional thumbnail, and passes row taps to an OnMyNewsClickListener. The owner fills it
 * through updata, which replaces the list and redraws all rows. Colours follow
 * MarketTabConfig.isNightSkin, read again on every bind by onBindViewHolder and applySkin, so
 * changeSkins only has to redraw.
 */
package com.ixnelia.newsandlive.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.image.ImageLoaderUtil;
import com.ixnelia.module_newsandlive.R;
import com.ixnelia.module_newsandlive.databinding.DepthMyNewsFragmentItemBinding;
import com.ixnelia.newsandlive.bean.ResponseDepthCategoryList;

import java.util.List;

import unnamed.MarketTabConfig;

public class DepthMyNewsAdapter extends RecyclerView.Adapter<DepthMyNewsAdapter.ViewHolder> {

    /**
     * Null until updata is called, so getItemCount reports zero before that; elements must be
     * NewRtsVObean or the cast in onBindViewHolder throws.
     */
    public List items;
    public Context context;
    public OnMyNewsClickListener listener;

    public DepthMyNewsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DepthMyNewsFragmentItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.depth_my_news_fragment_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DepthMyNewsFragmentItemBinding binding = (DepthMyNewsFragmentItemBinding) holder.getBinding();

        final ResponseDepthCategoryList.Databean.NewRtsVObean bean = (ResponseDepthCategoryList.Databean.NewRtsVObean) items.get(position);

        binding.m.setText(bean.title);
        // Both branches set a colour, so a recycled holder always gets the read or unread colour
        // of its current bean rather than that of its earlier row.
        if (bean.isReaded) {
            binding.m.setTextColor(MarketTabConfig.isNightSkin ?
                    context.getResources().getColor(R.color.night_base_gray_color) :
                    context.getResources().getColor(R.color.jyb_base_color_999));
        } else {
            ChangeSkinUtils.getInstance().setBase333Color(binding.m, MarketTabConfig.isNightSkin);
        }
        binding.k.setText(bean.source);

        String timeStr = JDate.setTime(bean.createTime);
        binding.l.setText(timeStr);

        // A null or empty thumb hides the image view; a non-empty one makes it visible again
        // first, since a recycled holder may have been hidden by an earlier row.
        if (TextUtils.isEmpty(bean.thumb)) {
            binding.a.setVisibility(View.GONE);
        } else {
            binding.a.setVisibility(View.VISIBLE);
            ImageLoaderUtil.displayImage(context, bean.thumb, binding.a);
        }

        // Runs on every bind, so the source, time and background colours always match the skin
        // flag at bind time.
        applySkin(binding);

        // The listener is read on each tap, so one set after binding still receives clicks; the
        // bean is the one from this bind.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(bean, view);
                }
            }
        });
    }

    /**
     * Colours the source and time text with the helper's A6A9B6 setting and picks the item and
     * divider backgrounds for night or day.
     */
    public final void applySkin(DepthMyNewsFragmentItemBinding binding) {
        ChangeSkinUtils.getInstance().setBaseA6A9B6Color(binding.k, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseA6A9B6Color(binding.l, MarketTabConfig.isNightSkin);

        if (MarketTabConfig.isNightSkin) {
            binding.c.setBackgroundResource(R.drawable.night_listview_item_click_bg);
            binding.b.setBackgroundColor(ContextCompat.getColor(context, R.color.night_base_item_divide_color));
        } else {
            binding.b.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_color_F2F9));
            binding.c.setBackgroundResource(R.drawable.base_item_white_bg);
        }
    }

    public void setOnItemClickListener(OnMyNewsClickListener listener) {
        this.listener = listener;
    }

    /**
     * Redraws every row so applySkin and the title colour are chosen again with the current skin
     * flag.
     */
    public void changeSkins() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    /**
     * Keeps the given list reference and redraws all rows; null makes the adapter report zero
     * items.
     */
    public void updata(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public DepthMyNewsFragmentItemBinding binding;

        public ViewHolder(DepthMyNewsFragmentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set once per holder at creation; later skin changes reach the row only through the
            // colours set on bind.
            this.binding.setIsNight(MarketTabConfig.isNightSkin);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    public interface OnMyNewsClickListener {
        void onItemClick(ResponseDepthCategoryList.Databean.NewRtsVObean bean, View view);
    }
}
