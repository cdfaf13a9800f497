package unnamed;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays an Alipay order (AlipayOrder's signed order string) through the Alipay SDK's PayTask, off
 * the UI thread, and hands the result to the callback as the pay screen reads it: paid (result
 * status 9000) is onStart, cancelled by the user (6001) is cancel, anything else is onResult with
 * the status and Alipay's memo.
 */
public class AlipayPayHandler implements PayHandler {

    @Override
    public void pay(final Activity activity, SerializableBase data, final RequestCallback callback) {
        final String orderInfo = ((AlipayOrder) data).orderInfo;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                String status = result != null ? result.get("resultStatus") : null;
                if (callback == null) {
                    return;
                }
                if ("9000".equals(status)) {
                    callback.onStart();
                } else if ("6001".equals(status)) {
                    callback.cancel();
                } else {
                    callback.onResult(status, result != null ? result.get("memo") : null);
                }
            }
        }).start();
    }
}
