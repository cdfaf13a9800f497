/*
 * Stand-in for the TagTextView library (com.view.text, not served by Maven Central), written from
 * the app's calls: a TextView that puts coloured tags (a rounded background span each) before its
 * text. addTextTag configures a tag and adds it before the current text.
 */
package com.view.text.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.view.text.config.TagConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView addTextTag(Function1<TagConfig, Unit> configure) {
        TagConfig config = new TagConfig();
        configure.invoke(config);
        SpannableStringBuilder text = new SpannableStringBuilder(config.text);
        text.setSpan(new TagSpan(config), 0, config.text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append(getText());
        setText(text);
        return this;
    }

    private static final class TagSpan extends ReplacementSpan {
        private final TagConfig config;

        TagSpan(TagConfig config) {
            this.config = config;
        }

        private Paint tagPaint(Paint paint) {
            Paint p = new Paint(paint);
            if (config.textSize > 0) {
                p.setTextSize(config.textSize);
            }
            return p;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return (int) (tagPaint(paint).measureText(text, start, end) + 2 * config.padding + config.marginRight);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, @NonNull Paint paint) {
            Paint p = tagPaint(paint);
            float width = p.measureText(text, start, end) + 2 * config.padding;
            Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
            bg.setColor(config.backgroundColor);
            canvas.drawRoundRect(new RectF(x, top, x + width, bottom), config.radius, config.radius, bg);
            p.setColor(config.textColor);
            canvas.drawText(text, start, end, x + config.padding, y, p);
        }
    }
}
