/*
 * Smaller pull-to-refresh header, built on RelativeLayout, with the same status text, arrow,
 * spinner, time and prompt views inflated from a separate layout. All setup runs once in initView:
 * it looks up the children, loads the three status strings, and picks night or day colours from
 * BaseConfig.IS_NIGHT_SKIN. The class has no public skin methods, so colours fixed at construction
 * stay for the view's lifetime. onStateChanged swaps the status text and toggles the arrow and
 * spinner exactly as the larger header does.
 */
package com.evdevan.comm.view.refresh;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.R;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.language.LanguageTransferUtils;

import unnamed.RefreshController;
import unnamed.RefreshHeader;
import unnamed.RefreshLayout;
import unnamed.RefreshState;
import unnamed.SpinnerStyle;

public class SmartRefreshSmallHeaderView extends RelativeLayout implements RefreshHeader {

    /**
     * Kept from initView for resolving colour resources.
     */
    private Context mContext;
    private TextView mHeaderStatusTv;
    private ImageView mHeaderArrowIv;
    private ImageView mHeaderChrysanthemumIv;
    /**
     * Pulled from the spinner image in initView and started or stopped by onStateChanged.
     */
    private AnimationDrawable mHeaderChrysanthemumAd;
    private String mPullDownRefreshText = "";
    private String mReleaseRefreshText = "";
    private String mRefreshingText = "";
    private TextView tv_normal_refresh_time;
    private LinearLayout refresh_container_ll;
    private TextView tv_refresh_prompt;

    public SmartRefreshSmallHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public SmartRefreshSmallHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        // Inflates the small layout with this as the parent, so the lookups below find its
        // children.
        LayoutInflater.from(context).inflate(R.layout.jyb_view_refresh_header_small, this);
        // The strings must be loaded before the status text is set a few steps later.
        initAnimation(context);
        setBackgroundColor(Color.TRANSPARENT);
        mHeaderStatusTv = findViewById(R.id.tv_normal_refresh_header_status);
        refresh_container_ll = findViewById(R.id.refresh_container_ll);
        tv_refresh_prompt = findViewById(R.id.tv_refresh_prompt);
        tv_normal_refresh_time = findViewById(R.id.tv_normal_refresh_time);
        mHeaderArrowIv = findViewById(R.id.iv_normal_refresh_header_arrow);
        mHeaderChrysanthemumIv = findViewById(R.id.iv_normal_refresh_header_chrysanthemum);
        // Throws ClassCastException during construction unless the spinner image's drawable is an
        // AnimationDrawable.
        mHeaderChrysanthemumAd = (AnimationDrawable) mHeaderChrysanthemumIv.getDrawable();
        mHeaderStatusTv.setText(mPullDownRefreshText);
        // The night branch also replaces the transparent background with night_base_bg. The day
        // branch changes only text colours, so the header stays transparent.
        if (BaseConfig.IS_NIGHT_SKIN) {
            tv_refresh_prompt.setTextColor(mContext.getResources().getColor(R.color.night_base_text_color_666));
            mHeaderStatusTv.setTextColor(mContext.getResources().getColor(R.color.night_base_text_color_666));
            tv_normal_refresh_time.setTextColor(mContext.getResources().getColor(R.color.night_base_text_color_666));
            setBackgroundColor(mContext.getResources().getColor(R.color.night_base_bg));
        } else {
            tv_normal_refresh_time.setTextColor(mContext.getResources().getColor(R.color.jyb_base_color_999));
            mHeaderStatusTv.setTextColor(mContext.getResources().getColor(R.color.jyb_base_color_999));
            tv_refresh_prompt.setTextColor(mContext.getResources().getColor(R.color.jyb_base_color_666));
        }
        //英文
        if (BaseConfig.isEn()) {
            tv_normal_refresh_time.setTextSize(9);
            mHeaderStatusTv.setTextSize(9);
        }
    }

    private void initAnimation(Context context) {
        mPullDownRefreshText = context.getString(R.string.pull_to_refresh_pull_label);
        mReleaseRefreshText = context.getString(R.string.pull_to_refresh_release_label);
        mRefreshingText = context.getString(R.string.pull_to_refresh_refreshing_label);
    }

    private void setRefreshView() {
        try {
            // Joins the prefix field from the LanguageTransferUtils instance with
            // JDate.getRefreshTime(), then hides the prompt. Any exception is printed rather than
            // thrown.
            tv_normal_refresh_time.setText(LanguageTransferUtils.getInstance(BaseApplication.baseContext).ZUI_HOU_GENG_XIN + JDate.getRefreshTime());
            tv_refresh_prompt.setVisibility(GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(RefreshController kernel, int extendHeight, int maxDragHeight) {
    }

    @Override
    public void onPulling(float percent, int offset, int extendHeight, int maxDragHeight) {
    }

    @Override
    public void onReleasing(float percent, int offset, int extendHeight, int maxDragHeight) {
    }

    @Override
    public void onReleased(RefreshLayout layout, int extendHeight, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int extendHeight, int maxDragHeight) {
    }

    /**
     * Returns 0 and does no other work when a refresh finishes.
     */
    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // None and PullDownToRefresh share one branch, so the arrow is shown at 0° both while
        // pulling and after a refresh ends. ReleaseToRefresh turns it to -180°, and Refreshing
        // hides it and starts the spinner.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mHeaderStatusTv.setText(mPullDownRefreshText);
                mHeaderChrysanthemumIv.setVisibility(View.INVISIBLE);
                mHeaderChrysanthemumAd.stop();
                mHeaderArrowIv.setVisibility(View.VISIBLE);
                // rotation() targets an absolute angle, so this undoes the -180° turn from
                // ReleaseToRefresh.
                mHeaderArrowIv.animate().rotation(0);
                break;
            case Refreshing:
                mHeaderStatusTv.setText(mRefreshingText);
                mHeaderArrowIv.clearAnimation();
                mHeaderArrowIv.setVisibility(View.GONE);
                mHeaderChrysanthemumIv.setVisibility(View.VISIBLE);
                mHeaderChrysanthemumAd.start();
                break;
            case ReleaseToRefresh:
                mHeaderStatusTv.setText(mReleaseRefreshText);
                mHeaderChrysanthemumIv.setVisibility(View.INVISIBLE);
                mHeaderChrysanthemumAd.stop();
                mHeaderArrowIv.setVisibility(View.VISIBLE);
                mHeaderArrowIv.animate().rotation(-180);
                break;
            default:
                break;
        }
    }

}
