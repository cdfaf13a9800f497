/*
 * Callback contract that binds one data item onto a given view.
 */
package unnamed;

import android.view.View;

public interface OnViewBindListener {
    void bindView(View dataView, Object item);
}
