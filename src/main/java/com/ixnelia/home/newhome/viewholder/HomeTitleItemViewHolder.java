/*
 * Binds the views of a home-list section title row and restyles them for the day or night skin.
 * The constructor looks up the title container, text, more button, divider and spacer once, and
 * shows or hides the spacer. applySkin recolors these views whenever it is called, and
 * setMoreOnClickListener routes taps on both the row and the button to one listener.
 */
package com.ixnelia.home.newhome.viewholder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.module_home.R;

import unnamed.MarketTabConfig;

public class HomeTitleItemViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText;

    public ImageButton moreButton;
    public View spaceView;
    public RelativeLayout titleContainer;
    public View divider;

    public HomeTitleItemViewHolder(View v, boolean showSpaceView) {
        super(v);
        titleContainer = v.findViewById(R.id.rl_title_container);
        titleText = v.findViewById(R.id.tv_title);

        moreButton = v.findViewById(R.id.ib_more);
        divider = v.findViewById(R.id.divider);
        spaceView = v.findViewById(R.id.spaceview);
        // GONE rather than INVISIBLE, so a hidden spacer takes no room in the row.
        spaceView.setVisibility(showSpaceView ? View.VISIBLE : View.GONE);
    }

    /**
     * Reads the skin flag at call time, so the row only follows a skin change when this runs
     * again.
     */
    public void applySkin(){
        boolean isNightSkin = MarketTabConfig.isNightSkin;
        if(isNightSkin){
            spaceView.setBackgroundColor(ContextCompat.getColor(BaseApplication.baseContext,R.color.night_base_bg));
        }else{
            spaceView.setBackgroundColor(ContextCompat.getColor(BaseApplication.baseContext,R.color.jyb_base_white));

        }
        ChangeSkinUtils.getInstance().setBaseDividerColor(divider,isNightSkin);
        ChangeSkinUtils.getInstance().setHomeTitleColor(titleText,isNightSkin);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(titleContainer,isNightSkin);

        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(titleContainer,isNightSkin);
    }

    /**
     * Takes a string resource id, not text, and passes it to the TextView's resource overload.
     */
    public void setTitle(int title) {
        titleText.setText(title);
    }

    /**
     * The same listener is set on both views, so a tap on the container or on the button triggers
     * it.
     */
    public void setMoreOnClickListener(View.OnClickListener onClickListener) {
        titleContainer.setOnClickListener(onClickListener);
        moreButton.setOnClickListener(onClickListener);
    }

}
