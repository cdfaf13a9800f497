/*
 * Abstract ResponseHandler that gives subclasses a fixed Context and TransferDetailCallback; each
 * subclass must implement handleBundle to consume a Bundle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public abstract class ContextualBase extends ResponseHandler {
    public final TransferDetailCallback dataModel;
    public final Context context;

    public ContextualBase(Context context, TransferDetailCallback dataModel){
        this.dataModel = dataModel;
        this.context = context;
    }

    public abstract void handleBundle(Bundle data);
}
