/*
 * Abstract base for a module that holds a StockListener given at construction. Subclasses supply
 * their required permissions, keyed actions, create, resume and page-selection handling, release
 * and availability.
 */
package unnamed;

import android.content.Context;

public abstract class TradeModuleBase  extends ResponseHandler {
    protected StockListener config;

    public TradeModuleBase(StockListener config) {
        this.config = config;
    }

    public abstract String[] getRequiredPermissions();

    public abstract void performAction(Context activity, String key, boolean flag);

    public abstract void onCreate(Context activity);

    public abstract void onResume(Context activity);

    public abstract void onPageSelected(Context activity, int position);

    public abstract void release();
    public abstract boolean isAvailable() ;

}
