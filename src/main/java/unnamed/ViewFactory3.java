package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Single-method factory that produces a view from a context.
 */
public interface ViewFactory3 {
    View createView(Context context);
}
