/*
 * A ResponseHandler subclass that leaves it to its subclasses to handle a context and
 * ModifyOrderData.
 */
package unnamed;

import android.content.Context;

public abstract class NavigationHandler extends ResponseHandler {

    public abstract void handle(Context context, ModifyOrderData modifyOrderParams);

}
