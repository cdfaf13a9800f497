/*
 * Layout contract whose nested-scroll setter returns the same type for call chaining.
 */
package unnamed;

import android.view.ViewGroup;

public interface NestedScrollLayout2 {
    public NestedScrollLayout2 setEnableNestedScroll(boolean enableNestedScroll);

    public ViewGroup getLayout();
}
