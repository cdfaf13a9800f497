/*
 * Holds padding and margin values for a vlayout LayoutHelper and sums them for each axis.
 * Subclasses supply the rest of the layout behaviour.
 */
package unnamed;

public abstract class SpacingBase extends com.alibaba.android.vlayout.LayoutHelper {
    public int paddingStart;
    public int paddingEnd;

    public int paddingTop;
    public int paddingBottom;

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public int marginStart;
    public int marginEnd;

    public int marginTop;
    public int marginBottom;

    /**
     * Start plus end; the values are not checked, so a negative setting lowers the total.
     */
    public int getHorizontalPadding() {
        return paddingStart + paddingEnd;
    }

    public int getHorizontalMargin() {
        return marginStart + marginEnd;
    }

    public int getVerticalPadding() {
        return paddingTop + paddingBottom;
    }

    public int getVerticalMargin() {
        return marginTop + marginBottom;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    /**
     * Always zero: no extra alignment offset, whatever the arguments.
     */
    @Override
    public int computeAlignOffset(int i, boolean b, boolean b2, com.alibaba.android.vlayout.LayoutManagerHelper c) {
        return 0;
    }
}
