/*
 * Draws a trade-order keyboard in its own style in place of the default KeyboardView key drawing,
 * because onDraw does not call the superclass. onDraw fills the background, picks night or day
 * text colors and sends each key to one of three painters by its first key code. The complete key
 * uses a blue fill with white text, the delete key and code 9528 use an icon, and all other keys
 * use a character label. All painters share fillPaint and keyBounds, which setKeyBounds refills
 * for the key about to be drawn.
 */
package com.fennoto.module.tradecomm.view.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.fennoto.module.tradecomm.R;

import unnamed.ResourceUtils;
import unnamed.ThemeManager;

public class TradeOrderKeyboardView extends KeyboardView {
    private static final int KEY_CODE_COMPLETE = 9527;

    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint symbolPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint wordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF keyBounds = new RectF();
    /**
     * Field initializers run after the superclass constructor returns, so resources are available
     * here and keyInset is set before the constructor body uses it for rightInset.
     */
    public final float keyInset = getResources().getDimension(R.dimen.tradeorder_keyboard_key_inset);
    public final float rightInset;
    /**
     * Four dp, converted to pixels using the screen density.
     */
    public final float cornerRadius = getResources().getDisplayMetrics().density * 4;

    public TradeOrderKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TradeOrderKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 左右各留 7dp 的内边距，右侧按键不超出该边距。
        int horizontalInset = Math.round(dpToPx(7f));
        setPadding(horizontalInset, getPaddingTop(), horizontalInset, getPaddingBottom());
        // The right edge limit used by setKeyBounds is the right padding plus the key inset. For
        // example, at density 3 the padding is 21px, so a 6px keyInset would stop key rectangles
        // 27px short of the view's right edge.
        rightInset = horizontalInset + keyInset;

        // Only labelPaint gets a color here; symbolPaint and wordPaint get theirs in each onDraw
        // so they follow the current night-mode state.
        labelPaint.setColor(ResourceUtils.getColor2(R.color.color_white));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(spToPx(18f));
        labelPaint.setTypeface(Typeface.DEFAULT);

        symbolPaint.setTextAlign(Paint.Align.CENTER);
        symbolPaint.setTextSize(spToPx(24f));
        symbolPaint.setTypeface(Typeface.DEFAULT);

        wordPaint.setTextAlign(Paint.Align.CENTER);
        wordPaint.setTextSize(spToPx(14f));
        wordPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * 绘制完成按钮的背景和白色文本。
     */
    public final void drawActionKey(Canvas canvas, Keyboard.Key key) {
        setKeyBounds(key);
        fillPaint.setColor(ResourceUtils.getColor2(R.color.tradecomm_color_0A84FF));
        canvas.drawRoundRect(keyBounds, cornerRadius, cornerRadius, fillPaint);

        if (key.label == null) {
            return;
        }

        Paint.FontMetrics metrics = labelPaint.getFontMetrics();
        // Ascent is negative and descent is positive, so this shifts the baseline to center the
        // glyphs vertically. For example, ascent -18 and descent 5 put the baseline 6.5px below
        // the key's center.
        float baseline = keyBounds.centerY() - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(key.label.toString(), keyBounds.centerX(), baseline, labelPaint);
    }

    /**
     * 绘制图标按键的背景和图标。
     */
    public final void drawIconKey(Canvas canvas, Keyboard.Key key, boolean isDarkMode, int symbolColor) {
        setKeyBounds(key);
        // Icon keys get no separate pressed color, unlike character keys.
        fillPaint.setColor(ResourceUtils.getColor2(isDarkMode ? R.color.tradecomm_color_1D2332 : R.color.tradecomm_color_C1C4CB));
        canvas.drawRoundRect(keyBounds, cornerRadius, cornerRadius, fillPaint);

        Drawable icon = key.icon;
        if (icon == null) {
            return;
        }

        int intrinsicWidth = icon.getIntrinsicWidth();
        int intrinsicHeight = icon.getIntrinsicHeight();
        // The icon is drawn at its intrinsic size, centered in the key rectangle, and is not
        // scaled to fit the key.
        int left = Math.round(keyBounds.centerX() - intrinsicWidth / 2f);
        int top = Math.round(keyBounds.centerY() - intrinsicHeight / 2f);

        // 将图标染成文字颜色，并以原始尺寸居中绘制。
        icon.setColorFilter(symbolColor, PorterDuff.Mode.SRC_IN);
        icon.setBounds(left, top, left + intrinsicWidth, top + intrinsicHeight);
        icon.draw(canvas);
    }

    /**
     * 绘制普通字符按钮的背景和字符。
     */
    public final void drawCharKey(Canvas canvas, Keyboard.Key key, boolean isDarkMode) {
        setKeyBounds(key);
        int keyFillColor = isDarkMode ? R.color.tradecomm_color_2C3342 : R.color.color_white;
        int keyPressedFillColor = isDarkMode ? R.color.tradecomm_color_3A4355 : R.color.tradecomm_color_C1C4CB;
        // Only character keys show a pressed state, by changing their fill color while key.pressed
        // is true.
        fillPaint.setColor(ResourceUtils.getColor2(key.pressed ? keyPressedFillColor : keyFillColor));
        canvas.drawRoundRect(keyBounds, cornerRadius, cornerRadius, fillPaint);

        if (key.label == null) {
            return;
        }

        // Labels longer than one character, such as a word, use the smaller bold paint, and single
        // characters use the larger symbol paint.
        Paint paint = key.label.length() > 1 ? wordPaint : symbolPaint;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = keyBounds.centerY() - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(key.label.toString(), keyBounds.centerX(), baseline, paint);
    }

    /**
     * 设置当前按键在 View 中的绘制区域。
     */
    private void setKeyBounds(Keyboard.Key key) {
        // Key coordinates are relative to the keyboard, so the view padding is added first and
        // keyInset is then taken off each side to leave gaps between keys.
        float left = key.x + getPaddingLeft() + keyInset;
        float top = key.y + getPaddingTop() + keyInset;
        // The right edge is clamped so that a key whose width reaches past the padded area is cut
        // off at getWidth() minus rightInset.
        float right = Math.min(key.x + getPaddingLeft() + key.width - keyInset, getWidth() - rightInset);
        float bottom = key.y + getPaddingTop() + key.height - keyInset;
        keyBounds.set(left, top, right, bottom);
    }

    public final float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public final float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    /**
     * 绘制键盘背景和所有按键。
     */
    @Override
    public void onDraw(Canvas canvas) {
        Keyboard keyboard = getKeyboard();
        if (keyboard == null) {
            return;
        }

        boolean isDarkMode = ThemeManager.isNightMode();
        fillPaint.setColor(ResourceUtils.getColor2(isDarkMode ? R.color.tradecomm_color_0F121C : R.color.tradecomm_color_D1D4DB));
        // The whole view is filled before any keys are drawn, which covers whatever the last frame
        // left behind.
        canvas.drawRect(0, 0, getWidth(), getHeight(), fillPaint);

        int defaultTextColor = ResourceUtils.getColor2(isDarkMode ? R.color.tradecomm_color_CCCCCC : R.color.tradecomm_color_1B1B1B);
        symbolPaint.setColor(defaultTextColor);
        wordPaint.setColor(defaultTextColor);

        for (Keyboard.Key key : keyboard.getKeys()) {
            // Keys with no height are skipped, so they take up no drawing.
            if (key.height <= 0) {
                continue;
            }

            // Only the first code of each key decides which painter draws it.
            int code = key.codes[0];
            if (code == KEY_CODE_COMPLETE) {
                drawActionKey(canvas, key);
            } else if (code == Keyboard.KEYCODE_DELETE || code == 9528) {
                drawIconKey(canvas, key, isDarkMode, defaultTextColor);
            } else {
                drawCharKey(canvas, key, isDarkMode);
            }
        }
    }
}
