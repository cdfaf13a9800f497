/*
 * Shows a single advertising banner row in a delegate-adapter list, using the ad list held in
 * FlashStartupHelper.adList. Each bind wraps the row's view in a new ADBannerViewHolder and
 * forwards that holder's close callback to the listener given at construction.
 */
package com.ixnelia.quotes.stock.adaptermain;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.view.ADBannerViewHolder;
import com.ixnelia.quotes.R;

import unnamed.FlashStartupHelper;

public class StockADAdapter extends BaseSingleLayoutDelegateAdapter<StockADAdapter.BannerViewHolder> {
    public Context context;
    public final ADBannerViewHolder.OnCloseListener closeListener;

    public StockADAdapter(Context context, ADBannerViewHolder.OnCloseListener closeListener) {
        this.context = context;
        this.closeListener = closeListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the fixed view type 80.
        return 80;
    }

    @Override
    public StockADAdapter.BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_banner_layout, parent, false);
        return new StockADAdapter.BannerViewHolder(view);
    }


    @Override
    public void onBindViewHolder(StockADAdapter.BannerViewHolder holder, int position) {
        // A new ADBannerViewHolder is created on every bind and given the current adList, so a
        // rebind picks up whatever list is stored there at that moment.
        ADBannerViewHolder adBannerViewHolder = new ADBannerViewHolder(context, holder.itemView, FlashStartupHelper.adList);
        adBannerViewHolder.setOnClickLister(new ADBannerViewHolder.OnCloseListener() {
            @Override
            public void onClose() {
                // The listener may be null; in that case a close from the banner is ignored here.
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }
        });
    }


    /**
     * A bare holder: the banner logic runs in the ADBannerViewHolder that onBindViewHolder builds
     * around this holder's itemView.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {

        public BannerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
