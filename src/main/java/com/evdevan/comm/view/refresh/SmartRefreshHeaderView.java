/*
 * Pull-to-refresh header that inflates a layout with a status text, an arrow, a frame-animated
 * spinner, a last-refresh time and a prompt, then repaints them as the refresh layout changes
 * state. Every constructor runs init to inflate the layout, look up the children and load the
 * three status strings, then applies one colour scheme: changeGuessSkin when the boolean
 * constructor flag is true, otherwise changeSkin. The public skin methods can repaint the header
 * later and rely on the fields init filled in. onStateChanged is the only callback with behaviour;
 * the other interface methods return fixed values or do nothing.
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
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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

public class SmartRefreshHeaderView extends LinearLayout implements RefreshHeader {

    /**
     * Set in init and read by every skin method to resolve colours.
     */
    private Context mContext;
    private TextView mHeaderStatusTv;
    private ImageView mHeaderArrowIv;
    private ImageView mHeaderChrysanthemumIv;
    /**
     * Taken from the spinner image's drawable in init and started or stopped by onStateChanged.
     */
    private AnimationDrawable mHeaderChrysanthemumAd;
    /**
     * The three status strings stay empty until initAnimation loads them from string resources.
     */
    private String mPullDownRefreshText = "";
    private String mReleaseRefreshText = "";
    private String mRefreshingText = "";
    private TextView tv_normal_refresh_time;
    private LinearLayout refresh_container_ll;
    private TextView tv_refresh_prompt;
    /**
     * When false, setRefreshView still updates the time text but leaves the prompt's visibility
     * alone.
     */
    private boolean isNeedRefreshPrompt = true;

    public SmartRefreshHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public SmartRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * True skips changeSkin and paints the header with changeGuessSkin instead; false behaves like
     * the other constructors.
     */
    public SmartRefreshHeaderView(Context context, boolean isNiceGuessRefresh) {
        super(context);
        if (isNiceGuessRefresh) {
            init(context);
            changeGuessSkin();
        } else {
            initView(context);
        }
    }

    private void init(Context context) {
        this.mContext = context;
        // Inflating with this as the root attaches the layout's children here, so the findViewById
        // calls below resolve against this view.
        LayoutInflater.from(context).inflate(R.layout.jyb_view_refresh_header, this);
        // Loads the strings before the status text is set, so the header starts with the pull-down
        // label instead of an empty one.
        initAnimation(context);
        // Transparent starting background; the skin methods may replace it afterwards.
        setBackgroundColor(Color.TRANSPARENT);
        mHeaderStatusTv = findViewById(R.id.tv_normal_refresh_header_status);
        refresh_container_ll = findViewById(R.id.refresh_container_ll);
        tv_refresh_prompt = findViewById(R.id.tv_refresh_prompt);
        tv_normal_refresh_time = findViewById(R.id.tv_normal_refresh_time);
        mHeaderArrowIv = findViewById(R.id.iv_normal_refresh_header_arrow);
        mHeaderChrysanthemumIv = findViewById(R.id.iv_normal_refresh_header_chrysanthemum);
        // The cast needs the layout to give this image an AnimationDrawable; any other drawable
        // throws ClassCastException during construction.
        mHeaderChrysanthemumAd = (AnimationDrawable) mHeaderChrysanthemumIv.getDrawable();
        mHeaderStatusTv.setText(mPullDownRefreshText);
    }

    private void initView(Context context) {
        init(context);
        changeSkin();
    }

    private void initAnimation(Context context) {
        mPullDownRefreshText = context.getString(R.string.pull_to_refresh_pull_label);
        mReleaseRefreshText = context.getString(R.string.pull_to_refresh_release_label);
        mRefreshingText = context.getString(R.string.pull_to_refresh_refreshing_label);
    }

    private void setRefreshView() {
        // Builds the time line by joining the prefix field from the LanguageTransferUtils instance
        // with JDate.getRefreshTime(). onStateChanged calls this on None and PullDownToRefresh, so
        // the time is rebuilt each time the header resets or a pull starts.
        tv_normal_refresh_time.setText(LanguageTransferUtils.getInstance(BaseApplication.baseContext).ZUI_HOU_GENG_XIN + JDate.getRefreshTime());
        if (!isNeedRefreshPrompt) {
            return;
        }
        // Hiding the prompt is wrapped so that an exception is printed instead of escaping into
        // onStateChanged.
        try {
            tv_refresh_prompt.setVisibility(GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the global BaseConfig.IS_NIGHT_SKIN at call time. The night branch changes only text
     * colours and leaves the background as it was, while the day branch also sets the transparent
     * colour resource.
     */
    public void changeSkin() {
        if (BaseConfig.IS_NIGHT_SKIN) {
            tv_refresh_prompt.setTextColor(mContext.getResources().getColor(R.color.night_base_text_color_666));
            mHeaderStatusTv.setTextColor(mContext.getResources().getColor(R.color.night_base_text_color_666));
            tv_normal_refresh_time.setTextColor(mContext.getResources().getColor(R.color.night_base_text_color_666));
        } else {
            tv_normal_refresh_time.setTextColor(mContext.getResources().getColor(R.color.jyb_base_color_999));
            mHeaderStatusTv.setTextColor(mContext.getResources().getColor(R.color.jyb_base_color_999));
            tv_refresh_prompt.setTextColor(mContext.getResources().getColor(R.color.jyb_base_color_666));
            this.setBackgroundColor(mContext.getResources().getColor(R.color.jyb_base_color_transparent));
        }
    }

    /**
     * Unlike changeSkin, this also swaps the spinner and arrow drawables for a matching variant
     * and paints refresh_container_ll, while the header itself stays transparent.
     */
    public void changeSkinForHome() {
        if (BaseConfig.IS_NIGHT_SKIN) {
            tv_refresh_prompt.setTextColor(mContext.getResources().getColor(R.color.night_base_text_color_666));
            mHeaderStatusTv.setTextColor(mContext.getResources().getColor(R.color.night_base_text_color_666));
            tv_normal_refresh_time.setTextColor(mContext.getResources().getColor(R.color.night_base_text_color_666));
            mHeaderChrysanthemumIv.setImageResource(R.drawable.jyb_refresh_loading_anim);
            mHeaderArrowIv.setImageResource(R.drawable.jyb_default_ptr_flip);
            refresh_container_ll.setBackgroundColor(ContextCompat.getColor(mContext,R.color.night_base_bar));
        } else {
            tv_refresh_prompt.setTextColor(mContext.getResources().getColor(R.color.jyb_base_white));
            mHeaderStatusTv.setTextColor(mContext.getResources().getColor(R.color.jyb_base_white));
            tv_normal_refresh_time.setTextColor(mContext.getResources().getColor(R.color.jyb_base_white));
            mHeaderChrysanthemumIv.setImageResource(R.drawable.jyb_refresh_loading_anim_white);
            mHeaderArrowIv.setImageResource(R.drawable.jyb_default_ptr_flip_white);
            refresh_container_ll.setBackgroundColor(ContextCompat.getColor(mContext,R.color.jyb_base_color_308));
        }
        // Runs after either branch, so only the inner container carries a colour.
        this.setBackgroundColor(mContext.getResources().getColor(R.color.jyb_base_color_transparent));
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
     * Returns 0 and does nothing else when a refresh finishes.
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
        // A typical pull runs PullDownToRefresh (pull text, arrow at 0°), then ReleaseToRefresh
        // once pulled far enough (release text, arrow at -180°), then Refreshing (arrow hidden,
        // spinner running). None shares the pull-down branch, so the header returns to its idle
        // look when a refresh ends. Any other state leaves the views as they are.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                setRefreshView();
                mHeaderStatusTv.setText(mPullDownRefreshText);
                mHeaderChrysanthemumIv.setVisibility(View.INVISIBLE);
                mHeaderChrysanthemumAd.stop();
                mHeaderArrowIv.setVisibility(View.VISIBLE);
                // rotation() animates to an absolute angle, so from -180° this turns the arrow
                // back to its starting position.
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

    /**
     * 设置猜猜皮肤颜色
     */
    public void changeGuessSkin() {
        // Applies one fixed colour for all three texts and a separate background colour, whatever
        // the night flag says.
        tv_normal_refresh_time.setTextColor(mContext.getResources().getColor(R.color.guess_change_8ec3));
        mHeaderStatusTv.setTextColor(mContext.getResources().getColor(R.color.guess_change_8ec3));
        tv_refresh_prompt.setTextColor(mContext.getResources().getColor(R.color.guess_change_8ec3));
        this.setBackgroundColor(mContext.getResources().getColor(R.color.guess_change_title_color));
    }

    /**
     * 不需要提示
     */
    public void setNoNeedRefreshPrompt() {
        isNeedRefreshPrompt = false;
    }

    /**
     * Uses the same text colours as changeSkin's day branch but sets the skin_base_bg background.
     * It ignores IS_NIGHT_SKIN.
     */
    public void setLightSkin() {
        tv_normal_refresh_time.setTextColor(mContext.getResources().getColor(R.color.jyb_base_color_999));
        mHeaderStatusTv.setTextColor(mContext.getResources().getColor(R.color.jyb_base_color_999));
        tv_refresh_prompt.setTextColor(mContext.getResources().getColor(R.color.jyb_base_color_666));
        this.setBackgroundColor(mContext.getResources().getColor(R.color.skin_base_bg));
    }


}
