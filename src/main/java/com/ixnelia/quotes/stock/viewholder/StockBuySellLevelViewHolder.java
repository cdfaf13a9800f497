/*
 * Shows one row of a buy/sell price-level list and flashes a layout when a price moves. The
 * constructor reads the up and down flash colours for the current day or night skin, tints the
 * level layout by the adapter's side, and then styles the label. animateFlash drives an alpha
 * animation that applies the up or down colour when it reverses and removes the background once it
 * finishes.
 */
package com.ixnelia.quotes.stock.viewholder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.util.AppColorManager;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.ItemMarketViewStockSellbuyBinding;
import com.ixnelia.quotes.stock.adaptermain.BuySellLevelAdapter;

import unnamed.AppConfig;

public class StockBuySellLevelViewHolder extends RecyclerView.ViewHolder {
    public ItemMarketViewStockSellbuyBinding binding;

    public int upBgColor;
    public int downBgColor;

    /**
     * A side of "buy" or "sell" picks the matching panel colour from AppColorManager; any other
     * value, null included, matches neither branch and leaves the layout's own background.
     */
    public StockBuySellLevelViewHolder(Context ctx, BuySellLevelAdapter context, ItemMarketViewStockSellbuyBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        loadColors(ctx);
        if( TextUtils.equals("buy",context.side)){
            binding.levelLayout.setBackgroundColor(AppColorManager.INSTANCE.getBuySellPanBGColor(true));
        }else if(TextUtils.equals("sell",context.side)){
            binding.levelLayout.setBackgroundColor(AppColorManager.INSTANCE.getBuySellPanBGColor(false));
        }
        ChangeSkinUtils.setBase333CCC(binding.levelLabel, AppConfig.isNightSkin);
    }

    /**
     * Colours are fixed when this runs, so a skin switch after construction is only picked up if
     * this is called again.
     */
    public final void loadColors(Context ctx) {
        if (AppConfig.isNightSkin) {
            upBgColor = ctx.getResources().getColor(R.color.item_anim_up_bg_drak);
            downBgColor = ctx.getResources().getColor(R.color.item_anim_down_bg_drak);
        } else {
            upBgColor = ctx.getResources().getColor(R.color.item_anim_up_bg_day);
            downBgColor = ctx.getResources().getColor(R.color.item_anim_down_bg_day);
        }
    }


    /**
     * Alpha goes from 0.2 to 1 over 300 ms and then plays once in reverse, about 600 ms in all.
     * The tint is applied at the turn: for example, change 0.5 gives upBgColor, -0.5 gives
     * downBgColor, and 0 leaves the background as it was.
     */
    public void animateFlash(float change, RelativeLayout rl, TextView tvPrice, String target)  {

        ObjectAnimator anim = ObjectAnimator.ofFloat(rl, "alpha", 0.2f, 1);
        anim.setDuration(300);
        anim.setRepeatCount(1);
        anim.setRepeatMode(ObjectAnimator.REVERSE);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {

                if (change > 0) {
                    rl.setBackgroundColor(upBgColor);
                } else if (change < 0) {

                    rl.setBackgroundColor(downBgColor);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Ending with a null background removes the flash tint entirely rather than
                // restoring any colour set before.
                clearBackground(rl);
            }
        });
        anim.start();

    }

    public  void clearBackground(RelativeLayout rl){
        rl.setBackground(null);
    }
}
