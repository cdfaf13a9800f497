/*
 * Starts a WeChat payment: pay builds an IWXAPI for the activity and, if WeChat is installed and
 * supports the API, copies the PayOrder fields into a PayReq and sends it on a new thread.
 * Otherwise it shows a short toast saying WeChat is unavailable and asking the user to choose
 * another payment method.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WechatPayHandler implements PayHandler {

	public IWXAPI wxApi;
	
	@Override
	public void pay(Activity activity, SerializableBase data,
			RequestCallback callback) {
		
		wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
		
		if (wxApi.isWXAppInstalled() && wxApi.isWXAppSupportAPI()) {
			final PayReq req = new PayReq();
			// data must be a PayOrder, otherwise this cast throws.
			PayOrder payOrder = (PayOrder) data;
			req.appId = payOrder.getAppId();
			req.partnerId = payOrder.getPartnerId();
			req.prepayId = payOrder.getPrepayId();
			req.nonceStr = payOrder.getNonceStr();
			req.timeStamp = payOrder.getTimeStamp() + "";
			req.packageValue = payOrder.getPackageValue();
			req.sign = payOrder.getSign();

			new Thread(new Runnable() {

				@Override
				public void run() {
					wxApi.sendReq(req);

				}
			}).start();
		} else {
			Toast.makeText(
					activity,
					"当前微信不可用，请选择其他方式支付！", Toast.LENGTH_SHORT)
					.show();
		}
	}

}
