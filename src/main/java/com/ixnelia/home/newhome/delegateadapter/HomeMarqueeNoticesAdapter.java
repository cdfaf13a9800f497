/*
 * Renders one row holding a flipping marquee of notices. On each bind it applies the day or night
 * skin, sorts the shared notice list by type, inflates one text view per notice and hands those
 * views to the marquee. The context and marqueeBeans fields must be set before binding, because
 * bindMarquee and adjustHeight read them rather than anything from the holder.
 */
package com.ixnelia.home.newhome.delegateadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.velverio.market.module.baseadapter.BaseDelegateAdapter;
import com.velverio.market.view.marqueeview.CommMarqueeView;
import com.ixnelia.module_home.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.HomeMarqueeBean;

@Deprecated
public class HomeMarqueeNoticesAdapter extends BaseDelegateAdapter<HomeMarqueeNoticesAdapter.NoticesViewHolder> {

    public Context context;
    public List marqueeBeans;

    /**
     * Skin is applied before the marquee is filled, so the container background and the marquee's
     * shadow drawable follow the current night-skin flag on every bind, including rebinds of a
     * recycled holder.
     */
    public void bindHolder(NoticesViewHolder holder) {
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(holder.noticesContainer, BaseConfig.IS_NIGHT_SKIN);
        holder.marqueeView.setBackgroundResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.shadow_night : R.drawable.shadow_day);
        bindMarquee(holder, this.marqueeBeans);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same fixed view type, so this adapter only ever creates one
        // kind of holder.
        return 70;
    }

    @Override
    public void onBindViewHolder(@NonNull NoticesViewHolder holder, int position) {
        bindHolder(holder);
    }

    @NonNull
    @Override
    public NoticesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_adapter_layout_marqueenotices, parent, false);
        return new NoticesViewHolder(convertView);
    }

    public static class NoticesViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout noticesContainer;
        public CommMarqueeView marqueeView;

        public NoticesViewHolder(View itemView) {
            super(itemView);
            marqueeView = itemView.findViewById(R.id.homeNoticeMarqueeView);
            noticesContainer = itemView.findViewById(R.id.rl_notices);
        }
    }


    public void bindMarquee(NoticesViewHolder holder, List marqueeBeans) {
        // A null or empty list returns early and leaves whatever views the marquee already had.
        if (marqueeBeans == null || marqueeBeans.size() == 0)
            return;
        ArrayList<View> vlist = new ArrayList<>();

        // Sorts the caller's list in place by ascending type, and Integer.compare avoids the
        // overflow a subtraction could hit with extreme values; types 3, 1, 2 come out as 1, 2, 3.
        Collections.sort(marqueeBeans, new Comparator<HomeMarqueeBean>() {
            @Override
            public int compare(HomeMarqueeBean o1, HomeMarqueeBean o2) {
                return Integer.compare(o1.getType(), o2.getType());

            }
        });
        // One item view per notice, in the sorted order, showing the notice's text.
        for (Object bean : marqueeBeans) {
            View itemView = View.inflate(context, R.layout.home_adapter_item_notice_marquee, null);
            ((TextView) itemView.findViewById(R.id.tv_content)).setText(((HomeMarqueeBean) bean).getContent());
            vlist.add(itemView);
        }

        adjustHeight(holder.marqueeView);
        holder.marqueeView.setViews(vlist);
        // Two or more notices flip, while a single notice stops the marquee so that it stays
        // still.
        if (marqueeBeans.size() >= 2) {
            holder.marqueeView.startFlipping();
        } else {
            holder.marqueeView.stopFlipping();
        }
    }

    public final void adjustHeight(View marqueeView) {
        // A window height of 1700 counts as small and gets a fixed 55 dp marquee height, while
        // 1920 keeps the layout's own height.
        boolean isSmallScreen = DensityUtil.getWindowsHeight(context) < 1800;
        if (isSmallScreen) {
            ViewGroup.LayoutParams layoutParams = marqueeView.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(context, 55.0F);
            marqueeView.setLayoutParams(layoutParams);
        }
    }
}
