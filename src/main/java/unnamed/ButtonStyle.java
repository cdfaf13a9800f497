/*
 * Holds the look of one button: background and icon drawables, text, text color, text size and
 * gravity, each read back through a getter. The int fields stay 0 until set, and the Context is
 * used only to turn a resource id into a background drawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ButtonStyle {

    public Drawable background;
    public String text;
    public int textColor, textSize, gravity;
    public Drawable icon;

    public Context context;

    public ButtonStyle(Context context) {
        this.context = context;
    }

    public Drawable getBackground() {
        return background;
    }

    public Drawable getIcon() { return icon; }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getGravity() {
        return gravity;
    }



    /**
     * Looks up the drawable through the stored Context at the time of the call, so the Context
     * passed to the constructor must not be null here; it replaces any drawable set earlier
     * through setBackground.
     */
    public void setBackgroundResource(int resId) {
        this.background = context.getResources().getDrawable(resId);
    }

    public void setBackground(Drawable drawable){
        this.background = drawable;
    }


    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }


}
