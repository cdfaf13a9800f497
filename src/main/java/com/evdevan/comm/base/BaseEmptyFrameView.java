package com.evdevan.comm.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;

/**
 * Shows the state of a list in place of it: loading (a spinner), empty or error (a picture and a
 * message), or the list itself (success). The list is the view given to bindView.
 */
public class BaseEmptyFrameView extends FrameLayout {

    private final ProgressBar loadingView;
    private final LinearLayout messageLayout;
    private final ImageView emptyImage;
    private final TextView messageText;
    private View contentView;

    public BaseEmptyFrameView(Context context) {
        this(context, null);
    }

    public BaseEmptyFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        messageLayout = new LinearLayout(context);
        messageLayout.setOrientation(LinearLayout.VERTICAL);
        messageLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        emptyImage = new ImageView(context);
        messageLayout.addView(emptyImage);
        messageText = new TextView(context);
        messageText.setGravity(Gravity.CENTER);
        messageLayout.addView(messageText);
        addView(messageLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        showState(false, false);
    }

    /** The list whose state this view shows; it is hidden while another state is shown. */
    public void bindView(View contentView) {
        this.contentView = contentView;
    }

    /** The picture shown with the empty and error messages. */
    public void setmEmptyView(Drawable drawable) {
        emptyImage.setImageDrawable(drawable);
    }

    public void showLoading() {
        showState(true, false);
    }

    public void showEmpty(String message) {
        messageText.setText(message);
        LayoutParams centred = (LayoutParams) messageLayout.getLayoutParams();
        centred.gravity = Gravity.CENTER;
        centred.topMargin = 0;
        messageLayout.setLayoutParams(centred);
        showState(false, true);
    }

    /** The empty message placed topOffset pixels from the top instead of in the middle. */
    public void showEmpty(String message, int topOffset) {
        showEmpty(message);
        LayoutParams params = (LayoutParams) messageLayout.getLayoutParams();
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        params.topMargin = topOffset;
        messageLayout.setLayoutParams(params);
    }

    public void showError(String message) {
        showEmpty(message);
    }

    public void showSuccess() {
        setVisibility(GONE);
        if (contentView != null) {
            contentView.setVisibility(VISIBLE);
        }
    }

    /** Applies the day or night text colour to the message. */
    public void changeSkinNews() {
        ChangeSkinUtils.getInstance().setBase333Color(messageText, BaseConfig.IS_NIGHT_SKIN);
    }

    /** Applies the current skin's (day or night) text colour to the message. */
    public void changeSkin() {
        ChangeSkinUtils.getInstance().setBase666Color(messageText, BaseConfig.IS_NIGHT_SKIN);
    }

    private void showState(boolean loading, boolean message) {
        setVisibility(VISIBLE);
        loadingView.setVisibility(loading ? VISIBLE : GONE);
        messageLayout.setVisibility(message ? VISIBLE : GONE);
        if (contentView != null) {
            contentView.setVisibility(loading || message ? GONE : VISIBLE);
        }
    }
}
