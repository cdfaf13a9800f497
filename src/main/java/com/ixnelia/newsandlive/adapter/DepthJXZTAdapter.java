/*
 * Shows featured topics in a RecyclerView, each row giving name, title, date, follower count, a
 * small image and a follow button. The owner fills the list through updata, which swaps the whole
 * list and redraws every row, and registers an OnFollowClickListener to hear taps on the button.
 * Binding a row reads the bean at that position, styles the button from the bean's state through
 * updateFollowButton, and wires the tap. MarketTabConfig.isNightSkin is read once when a holder is
 * created and again on every bind for the button colours.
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

import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.image.ImageLoaderUtil;
import com.ixnelia.module_newsandlive.R;
import com.ixnelia.module_newsandlive.databinding.DepthJxztActivityItemBinding;
import com.ixnelia.newsandlive.bean.ResponseDepthTopIcs;

import java.util.List;

import unnamed.MarketTabConfig;

public class DepthJXZTAdapter extends RecyclerView.Adapter<DepthJXZTAdapter.ViewHolder> {

    public Context context;
    /**
     * Raw list of FeaturedTopicsRtVOSbean elements; it stays null until updata is called, and
     * getItemCount reports zero until then.
     */
    public List items;
    public OnFollowClickListener listener;

    public DepthJXZTAdapter(Context context) {
        this.context = context;
    }

    /**
     * Called on every bind before any field is set; it does nothing here, so a subclass can add to
     * the row without overriding onBindViewHolder.
     */
    public void bindItemExtras(DepthJxztActivityItemBinding binding) {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DepthJxztActivityItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.depth_jxzt_activity_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DepthJxztActivityItemBinding binding = (DepthJxztActivityItemBinding) holder.getBinding();
        bindItemExtras(binding);
        // The cast assumes every element is a FeaturedTopicsRtVOSbean; any other type in the list
        // throws ClassCastException here.
        final ResponseDepthTopIcs.Databean.FeaturedTopicsRtVOSbean bean = (ResponseDepthTopIcs.Databean.FeaturedTopicsRtVOSbean) items.get(position);
        binding.h.setText(bean.name);
        binding.e.setText(bean.title);
        binding.g.setText(bean.dateTime);

        updateFollowButton(binding, bean);

        // The follower count is turned into text before the helper call, and the result fills the
        // wanrenguanzhu format string.
        binding.i.setText(context.getString(R.string.wanrenguanzhu, StringHelper.getValueNotNullReturnZero(bean.followers + "")));

        // A null image URL clears the drawable, so a recycled holder does not keep the picture of
        // its earlier row; an empty string still goes to the loader.
        if (bean.smallImg != null) {
            ImageLoaderUtil.displayImage(context, bean.smallImg, binding.a);
        } else {
            binding.a.setImageDrawable(null);
        }

        // The listener is read at tap time, not bind time, so one set after binding still receives
        // taps; position and bean are the values from this bind.
        binding.f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onFollowClick(position, bean, view);
                }
            }
        });
    }

    /**
     * Only state "1" picks the grey background (night or day variant) and the yiguanzhu text; any
     * other value, null included since TextUtils.equals returns false for it, gives the blue
     * background, white text and jiaguanzhu.
     */
    public void updateFollowButton(DepthJxztActivityItemBinding binding, ResponseDepthTopIcs.Databean.FeaturedTopicsRtVOSbean bean) {
        if (TextUtils.equals(bean.state, "1")) {
            binding.c.setBackgroundResource(MarketTabConfig.isNightSkin ? R.drawable.depth_4_select_grey_bg_night : R.drawable.depth_4_select_grey_bg);
            binding.f.setTextColor(ContextCompat.getColor(context, MarketTabConfig.isNightSkin ? R.color.color_666B74 : R.color.jyb_base_white));
            binding.f.setText(context.getString(R.string.yiguanzhu));
        } else {
            binding.c.setBackgroundResource(R.drawable.depth_4_select_blue_bg);
            binding.f.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            binding.f.setText(context.getString(R.string.jiaguanzhu));
        }
    }

    public void setOnFollowClickListener(OnFollowClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    /**
     * Keeps the given list reference as is and redraws all rows; passing null makes the adapter
     * report zero items.
     */
    public void updata(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public DepthJxztActivityItemBinding binding;

        public ViewHolder(DepthJxztActivityItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set once per holder at creation, so a reused holder keeps this value in its layout
            // binding after a skin change.
            this.binding.setIsNight(MarketTabConfig.isNightSkin);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    public interface OnFollowClickListener {
        void onFollowClick(int position, ResponseDepthTopIcs.Databean.FeaturedTopicsRtVOSbean bean, View view);
    }

}
