package unnamed;

import android.app.Activity;

/**
 * Written (stood nowhere): one way of paying, as JYBPayActivity starts it (payTask.pay) and its
 * handlers implement it.
 */
public interface PayHandler {
    void pay(Activity activity, SerializableBase data, RequestCallback callback);
}
