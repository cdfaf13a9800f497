package com.evdevan.comm.view;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevan.comm.R;
import com.evdevan.comm.moduleconfig.BaseConfig;

/**
 * Title bar of the screens: a status-bar strip, then a back button and the centred title.
 */
public class TopTitleView extends LinearLayout {

    public ImageButton ib_title_left;
    /** The right-hand button (share and the like); hidden until a screen shows it. */
    public ImageButton ib_title_right;
    /** A second right-hand button (beside ib_title_right); hidden until a screen shows it. */
    public ImageButton ib_title_right2;
    /** An icon button right of the back button (search and the like); hidden until an image is set. */
    public ImageButton ib_left_image;
    /** Text buttons in place of the icons (cancel / send and the like); hidden until a screen shows them. */
    public TextView text_left_title;
    public TextView tv_right_title;
    /** A text button at the left, the page's only way to close (cancel); hidden until a screen shows it. */
    public TextView text_only_close;
    private final TextView tvStatusBar;
    public final TextView tv_title;

    public TopTitleView(Context context) {
        this(context, null);
    }

    public TopTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;

        tvStatusBar = new TextView(context);
        addView(tvStatusBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BaseConfig.AppStatusBarHeight));

        FrameLayout bar = new FrameLayout(context);
        ib_title_left = new ImageButton(context);
        ib_title_left.setId(R.id.ib_title_left);
        ib_title_left.setImageResource(android.R.drawable.ic_media_previous);
        ib_title_left.setBackgroundColor(Color.TRANSPARENT);
        bar.addView(ib_title_left, new FrameLayout.LayoutParams((int) (48 * density), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        ib_left_image = new ImageButton(context);
        ib_left_image.setBackgroundColor(Color.TRANSPARENT);
        ib_left_image.setVisibility(GONE);
        bar.addView(ib_left_image, new FrameLayout.LayoutParams((int) (40 * density), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        ((FrameLayout.LayoutParams) ib_left_image.getLayoutParams()).leftMargin = (int) (48 * density);
        text_left_title = textButton(context, R.id.text_left_title);
        bar.addView(text_left_title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        text_only_close = textButton(context, R.id.text_only_close);
        bar.addView(text_only_close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        tv_title = new TextView(context);
        tv_title.setId(R.id.tv_title);
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tv_title.setSingleLine(true);
        bar.addView(tv_title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        ib_title_right = new ImageButton(context);
        ib_title_right.setId(R.id.ib_title_right);
        ib_title_right.setBackgroundColor(Color.TRANSPARENT);
        ib_title_right.setVisibility(GONE);
        bar.addView(ib_title_right, new FrameLayout.LayoutParams((int) (48 * density), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        ib_title_right2 = new ImageButton(context);
        ib_title_right2.setId(R.id.ib_title_right2);
        ib_title_right2.setBackgroundColor(Color.TRANSPARENT);
        ib_title_right2.setVisibility(GONE);
        FrameLayout.LayoutParams right2 = new FrameLayout.LayoutParams((int) (48 * density), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL);
        right2.rightMargin = (int) (48 * density);
        bar.addView(ib_title_right2, right2);
        tv_right_title = textButton(context, R.id.tv_right_title);
        bar.addView(tv_right_title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
    }

    private static TextView textButton(Context context, int id) {
        TextView text = new TextView(context);
        text.setId(id);
        text.setGravity(Gravity.CENTER);
        text.setPadding(30, 0, 30, 0);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setVisibility(GONE);
        return text;
    }

    public void setRightVisibility(int visibility) {
        ib_title_right.setVisibility(visibility);
    }

    public void setRightImage(int resId) {
        ib_title_right.setImageResource(resId);
    }

    /** The right button shows the share icon of the day or night skin. */
    public void setRightImage_ChangeSkin_Share() {
        ib_title_right.setImageResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.titlesharenight : R.drawable.titleshareday);
    }

    /** The right button shows the "done" icon of the skin. */
    public void setRightImage_ChangeSkin_Finish() {
        ib_title_right.setImageResource(R.drawable.skin_base_finish_selector);
    }

    /** Title bar background and title colour of the app's current skin. */
    public void changeTitleViewSkin() {
        changeTitleViewSkin(BaseConfig.IS_NIGHT_SKIN);
    }

    /** Title bar background and title colour of the day or night skin. */
    public void changeTitleViewSkin(boolean night) {
        setBackgroundColor(ContextCompat.getColor(getContext(), night ? R.color.night_base_bar : R.color.jyb_base_white));
        tv_title.setTextColor(ContextCompat.getColor(getContext(), night ? R.color.jyb_base_white : R.color.jyb_base_color_333));
    }

    /** Shows the right text button with this background, text color and text (resource ids). */
    public void setRightTextBgAndColor(int backgroundRes, int colorRes, int textRes) {
        tv_right_title.setBackgroundResource(backgroundRes);
        tv_right_title.setTextColor(getResources().getColor(colorRes));
        tv_right_title.setText(textRes);
        tv_right_title.setVisibility(VISIBLE);
    }

    public TextView getTvStatusBar() {
        return tvStatusBar;
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public String getTitle() {
        return tv_title.getText().toString();
    }

    /** The title, kept on one line and cut with an ellipsis where it is wider than the bar allows. */
    public void setAutoMaxWidthTitle(String title) {
        tv_title.setEllipsize(android.text.TextUtils.TruncateAt.END);
        tv_title.setMaxWidth(getResources().getDisplayMetrics().widthPixels * 3 / 5);
        tv_title.setText(title);
    }

    /** Shows the icon button right of the back button with this image. */
    public void setLeftImage(int resId) {
        ib_left_image.setImageResource(resId);
        ib_left_image.setVisibility(VISIBLE);
    }
}
