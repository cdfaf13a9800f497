package com.evdevan.comm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The index bar beside a list: its words (letters) stand one under the other; touching or sliding
 * over one tells the delegate, shows the word in the tip view while the finger is down, and lights
 * it up. The lit word is drawn in blue, the others in the normal colour.
 */
public class LetterView extends View {

    /** Told when the touched word changes. */
    public interface Delegate {
        void onIndexViewSelectedChanged(LetterView indexView, String word);
    }

    /** The letters A to Z, the words of a letter index. */
    public static final String[] LETTER_VIEW_NORMAL_STYLE_WORDS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /** Whether the word is one of the letters A to Z. */
    public static boolean isInLetterView(String word) {
        return java.util.Arrays.asList(LETTER_VIEW_NORMAL_STYLE_WORDS).contains(word);
    }

    /** The letters A to Z and last "#", the group of names that start with no letter. */
    public static final String[] LETTER_VIEW_STYLE_LAST_JIN = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /** Whether the word is one of the letters A to Z or the last "#". */
    public static boolean isInLetterViewWithLastJin(String word) {
        return java.util.Arrays.asList(LETTER_VIEW_STYLE_LAST_JIN).contains(word);
    }

    private static final int LIGHT_COLOR = Color.parseColor("#308FFF");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] words = new String[0];
    private String lightWord = "";
    private int normalColor = Color.parseColor("#858B96");
    private boolean center;
    private TextView tipView;
    private boolean showTouchView = true;
    private Delegate delegate;
    private float radius;
    private boolean softShow;

    public LetterView(Context context) {
        this(context, null);
    }

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setWords(String[] words) {
        this.words = words == null ? new String[0] : words;
        requestLayout();
        invalidate();
    }

    /** Whether the tip view shows the touched word while the finger is down. */
    public void setShowTouchView(boolean show) {
        showTouchView = show;
    }

    public void setTipTv(TextView tipView) {
        this.tipView = tipView;
    }

    /** Whether the words stand in the middle of the bar's height (else from its top). */
    public void setisCenter(boolean center) {
        this.center = center;
        invalidate();
    }

    public void setNormalTexColor(int color) {
        normalColor = color;
        invalidate();
    }

    /** The style (2: the words stand in the middle of the bar) and the tip view showing the touched word. */
    public void setBaseDrawParams(int style, TextView tipView) {
        this.tipView = tipView;
        setisCenter(style == 2);
    }

    /** The words' vertical style, as setBaseDrawParams' (2: in the middle of the bar, else from its top). */
    public void setVerticalWordsStyle(int style) {
        setisCenter(style == 2);
    }

    /** The words' text size, in sp. */
    public void setTextSize(int sp) {
        paint.setTextSize(sp * getResources().getDisplayMetrics().scaledDensity);
        requestLayout();
        invalidate();
    }

    public void setNormalTextColor(int color) {
        setNormalTexColor(color);
    }

    /** The radius (dp) of the round mark behind the lit word; 0 for none. */
    public void setRadiusSize(int dp) {
        radius = dp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    /** While the soft keyboard is shown the bar draws no words and takes no touches (it would stand over the keyboard). */
    public void setIsSoftShow(boolean softShow) {
        this.softShow = softShow;
        invalidate();
    }

    public void setShowLightingWords(String word) {
        lightWord = word == null ? "" : word;
        invalidate();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    private float itemHeight() {
        return paint.getTextSize() * 1.6f;
    }

    private float top() {
        float used = itemHeight() * words.length;
        return center ? Math.max(0, (getHeight() - used) / 2) : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        float y = top();
        if (softShow) {
            return;
        }
        for (String word : words) {
            boolean lit = word.equals(lightWord);
            if (lit && radius > 0) {
                paint.setColor(LIGHT_COLOR);
                canvas.drawCircle(getWidth() / 2f, y + h / 2f, radius, paint);
            }
            paint.setColor(lit ? (radius > 0 ? Color.WHITE : LIGHT_COLOR) : normalColor);
            canvas.drawText(word, getWidth() / 2f, y + h * 0.75f, paint);
            y += h;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (words.length == 0 || softShow) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (tipView != null) {
                tipView.setVisibility(GONE);
            }
            return true;
        }
        int index = (int) ((event.getY() - top()) / itemHeight());
        if (index < 0 || index >= words.length) {
            return true;
        }
        String word = words[index];
        if (tipView != null && showTouchView) {
            tipView.setText(word);
            tipView.setVisibility(VISIBLE);
        }
        if (!word.equals(lightWord)) {
            setShowLightingWords(word);
            if (delegate != null) {
                delegate.onIndexViewSelectedChanged(this, word);
            }
        }
        return true;
    }
}
