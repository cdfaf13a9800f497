package unnamed;

import android.app.Activity;

public class ActivityCallbackHandler implements PayHandler{
    @Override
    public void handleResult(Activity activity, SerializableBase serializable, RequestCallback callback) {
        // The payload must be a SelectionData, or the cast throws ClassCastException.
        SelectionData selectionData = (SelectionData) serializable;
    }
}
