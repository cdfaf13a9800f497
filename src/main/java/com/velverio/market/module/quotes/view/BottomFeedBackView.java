/*
 * Inflates a feedback row with a divider line, text and an arrow image, and colors them for the
 * night or day skin. VersionBConfig decides once, during setup, whether the row and divider show.
 * Tapping the row calls the listener from setClickListener, or opens the feedback screen through
 * BaseRouteConfig when no listener is set. setLineShow can later change the divider alone.
 */
package com.velverio.market.module.quotes.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.R;

import unnamed.MarketTabConfig;

/**
 * 行情底部意见反馈
 */

public class BottomFeedBackView extends RelativeLayout {

    public RelativeLayout rlmian;
    public View line;
    public TextView text;
    public ImageView imgmore;
    private Context context;
    /**
     * Copied from MarketTabConfig.isNightSkin when the view is built, so a later skin change does
     * not recolor this view.
     */
    private boolean nightSkin;
    private clickListener listener;

    public BottomFeedBackView(Context context) {
        super(context);
    }

    public BottomFeedBackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // attachToRoot is true, so the layout's children become children of this view, which lets
        // initView find them with findViewById.
        LayoutInflater.from(context).inflate(R.layout.bottom_feedback_view, this, true);
        // Must be set before initView, because the skin calls there read it.
        nightSkin = MarketTabConfig.isNightSkin;

        initView();
    }

    private void initView() {

        rlmian = (RelativeLayout) findViewById(R.id.rlfeedback);
        line = findViewById(R.id.line);
        text = (TextView) findViewById(R.id.text);
        imgmore = (ImageView) findViewById(R.id.imgmore);

        // isInEditMode is true only in the layout editor preview, so the skin colors are applied
        // only at run time.
        if (!isInEditMode()) {

            ChangeSkinUtils.getInstance().setBaseBackgroudColor(rlmian, nightSkin);
            ChangeSkinUtils.getInstance().setBaseBigDividerColor(line, nightSkin);

            ChangeSkinUtils.getInstance().setBaseA6A9B6Color(text, nightSkin);
            ChangeSkinUtils.getInstance().setRightArrow(imgmore, nightSkin);
        }

        boolean showFeedbackip = VersionBConfig.isShowFeedbackip();

        //设置意见反馈的显示隐藏
        if (showFeedbackip) {

            rlmian.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        } else {

            rlmian.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        rlmian.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // The listener is read at tap time, so setClickListener works even when it is
                // called after construction.
                if (listener == null) {
                    BaseRouteConfig.startFeedBackActivity();
                } else {
                    listener.onClick(view);
                }
            }
        });

        // In English the text drops to 12; the one-argument setTextSize takes sp units.
        if (BaseConfig.isEn()) {
            text.setTextSize(12);
        }
    }


    public interface clickListener {

        void onClick(View view);
    }

    public void setClickListener(clickListener listener) {

        this.listener = listener;
    }

    /**
     * Changes only the divider, so it can show the line again even after initView hid it along
     * with the row.
     */
    public void setLineShow(boolean isshowLine) {

        if (isshowLine) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
        }
    }

}
