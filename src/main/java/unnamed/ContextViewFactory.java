/*
 * Creates a View for a given Context, leaving the choice of view to implementations.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public interface ContextViewFactory {
    View createView(Context context);
}
