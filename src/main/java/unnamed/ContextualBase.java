package unnamed;

import android.content.Context;
import android.os.Bundle;

public abstract class ContextualBase extends ResponseHandler {
    public final StockListCallback2 dataModel;
    public final Context context;

    /**
     * Both fields are final and fixed for the object's lifetime.
     */
    public ContextualBase(Context context, StockListCallback2 dataModel){
        this.dataModel = dataModel;
        this.context = context;
    }

    public abstract void handleBundle(Bundle data);
}
