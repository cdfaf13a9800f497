/*
 * notifyCallback forwards to noopCallback, whose body is empty, so neither method touches the
 * callback or the message type.
 */
package unnamed;

import com.ixnelia.option.core.listener.BaseODSResponseCallBack;

public abstract class OdsCallbackUtils {
    public static void noopCallback(BaseODSResponseCallBack callback, String messageType) {
    }
    public static void notifyCallback(BaseODSResponseCallBack callback, String messageType) {
        noopCallback(callback, messageType);
    }
}
