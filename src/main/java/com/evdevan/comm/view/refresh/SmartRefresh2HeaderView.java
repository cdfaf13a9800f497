package com.evdevan.comm.view.refresh;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.evdevan.comm.R;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * Pull-down refresh header for the SmartRefreshLayout 2.x API (SmartRefreshHeaderView is the one
 * for the 1.x API): the classic arrow, state text and last-update time, in the app's skins.
 */
public class SmartRefresh2HeaderView extends ClassicsHeader {

    public SmartRefresh2HeaderView(Context context) {
        super(context);
        changeSkin();
    }

    /** Text in the current day/night skin on a transparent background. */
    public void changeSkin() {
        setAccentColor(ContextCompat.getColor(getContext(), BaseConfig.IS_NIGHT_SKIN
                ? R.color.night_base_text_color_666 : R.color.jyb_base_color_999));
        setPrimaryColor(ContextCompat.getColor(getContext(), R.color.jyb_base_color_transparent));
    }

    /** Home variant: white text on the home top colour by day, grey on the night bar by night. */
    public void changeSkinForHome() {
        if (BaseConfig.IS_NIGHT_SKIN) {
            setAccentColor(ContextCompat.getColor(getContext(), R.color.night_base_text_color_666));
            setPrimaryColor(ContextCompat.getColor(getContext(), R.color.night_base_bar));
        } else {
            setAccentColor(ContextCompat.getColor(getContext(), R.color.jyb_base_white));
            setPrimaryColor(ContextCompat.getColor(getContext(), R.color.jyb_base_color_308));
        }
    }
}
