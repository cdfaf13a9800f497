/*
 * Supplies span layout helpers with a dirty flag, edge spacing and a skip test for span positions.
 * layoutChildren delegates to the superclass and then clears dirty. computeSpace takes its spacing
 * from the margins and padding of one edge, chosen by orientation and by the anchor side.
 * shouldSkipSpan checks a position against getRange(), the two exclude flags and the requested
 * start..end.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutManagerHelper;

public abstract class BaseSpanLayoutHelper extends BaseComponent {

    /**
     * Reset to false after every layoutChildren call, once the superclass layout has finished.
     */
    public boolean dirty = false;

    /**
     * whether the first position of the range is always skipped
     */
    public boolean excludeFirst = false;

    /**
     * whether the last position of the range is always skipped
     */
    public boolean excludeLast = false;

    @Override
    public void layoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state, int startPosition,
                               int endPosition, int layoutCount, LayoutManagerHelper helper) {
        super.layoutChildren(recycler, state, startPosition, endPosition, layoutCount, helper);
        dirty = false;
    }

    /**
     * The anchor side gives a positive offset, while the other side gives a negated one. For
     * example, vertical with marginBottom 8 and paddingBottom 4 and useAnchor false returns -12.
     */
    @Override
    public int computeSpace(int position, boolean useAnchor, boolean isFill, LayoutManagerHelper helper) {
        // 1: vertical orientation
        if (helper.getOrientation() == 1) {
            if (useAnchor) {
                return marginTop + paddingTop;
            } else {
                return -marginBottom - paddingBottom;
            }
        } else {
            if (useAnchor) {
                return marginLeft + paddingLeft;
            } else {
                return -marginRight - paddingRight;
            }
        }
    }

    @Override
    public boolean shouldSkipSpan(int position, int start, int end, LayoutManagerHelper helper, boolean isFixedSpan) {
        Range<Integer> range = getRange();
        // A position outside the range always counts as skipped, whatever the flags are.
        if (!range.contains(position)) {
            return true;
        }

        if (excludeFirst && position == range.getLower()) {
            return true;
        }

        if (excludeLast && position == range.getUpper()) {
            return true;
        }

        // Trims each excluded end off the range. For example, [10,20] with both flags set becomes
        // [11,19].
        Range<Integer> truncateRange = Range.create(range.getLower() + (excludeFirst ? 1 : 0), range.getUpper()
                - (excludeLast ? 1 : 0));

        Range<Integer> input = Range.create(start, end);

        // The result is true only when start..end covers the whole trimmed range. For example,
        // input [5,25] encloses [11,19], while [12,25] does not.
        return input.encloses(truncateRange);

    }
}
