package unnamed;

import android.app.Activity;

public class ActivityCallbackHandler implements PayHandler{
    @Override
    // PayHandler's method is pay (JYBPayActivity calls payTask.pay on this handler); was handleResult
    public void pay(Activity activity, SerializableBase serializable, RequestCallback callback) {
        // The payload must be a SelectionData, or the cast throws ClassCastException.
        SelectionData selectionData = (SelectionData) serializable;
    }
}
