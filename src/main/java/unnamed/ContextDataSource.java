/*
 * Abstract ResponseHandler whose subclasses load items using a Context, then fill data with an
 * error action and failure message.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class ContextDataSource extends ResponseHandler {
    public abstract ArrayList loadItems(Context ctx);
    public abstract void fillData(Context ctx, List items, String errorAction, String fail_msg);
}
