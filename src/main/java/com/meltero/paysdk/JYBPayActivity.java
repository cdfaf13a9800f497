/*
 * Receives a pay type and an order in the "paybundle" extra and starts the matching PayHandler. It
 * reports the outcome to its caller through setResult codes 1, 0 or -1, and for some outcomes also
 * through a broadcast limited to this app's package. Pay type 1 hands off and finishes at once,
 * type 3 waits for handler callbacks, and type 2 waits for onActivityResult.
 */
package com.meltero.paysdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import unnamed.ActivityCallbackHandler;
import unnamed.AlipayOrder;
import unnamed.AlipayPayHandler;
import unnamed.PayHandler;
import unnamed.PayOrder;
import unnamed.RequestCallback;
import unnamed.SelectionData;
import unnamed.WechatPayHandler;

/**
 * 支付接口路由activity
 *
 */
public class JYBPayActivity extends Activity{

	public PayHandler payTask;
	/**
	 * Built once in onCreate and reused for every broadcast; each broadcast overwrites the same
	 * PAY_RESULT_SUCCESS extra.
	 */
	public Intent resultIntent;
	public int payType;

	public static final int PAY_REQUEST_CODE = 200;

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * 初始化
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// setPackage restricts delivery of this broadcast to receivers in the app's own package.
		resultIntent = new Intent("android.net.conn.LEVEL2_ACTIVITY");
		resultIntent.setPackage(getPackageName());

		// 获取参数
		Bundle bundle = getIntent().getBundleExtra("paybundle");
		// With no bundle the activity stays open and starts no payment.
		if (bundle == null) {
			return;
		}

		// getInt returns 0 when the key is absent, and 0 matches no branch, so nothing is started.
		payType = bundle.getInt("paytype");
		if (payType == 3) {
			payAlipay((AlipayOrder) bundle.getSerializable("payinfo"));
		} else if (payType == 2) {// 银联支付
			startUnionPay((SelectionData) bundle.getSerializable("payinfo"));
		} else if (payType == 1) {
			startWxPay((PayOrder) bundle.getSerializable("payinfo"));
		}
	}

	/**
	 * 微信支付
	 *
	 * @param data
	 *            支付信息
	 */
	public final void startWxPay(PayOrder data) {
		payTask = new WechatPayHandler();
		payTask.pay(this, data, null);
		finish();
	}

	public final void payAlipay(AlipayOrder data) {
		payTask = new AlipayPayHandler();
		payTask.pay(this, data, new RequestCallback() {
			@Override
			public void onStart() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Thread.currentThread().getName();
						// onStart is reported as success: it broadcasts the success value and
						// finishes with 1.
						resultIntent.putExtra("PAY_RESULT_SUCCESS", "PAY_RESULT_SUCCESS");
						sendBroadcast(resultIntent);
						finishWithResult(1);
					}
				});
			}

			@Override
			public void onResult(String cmd, String param) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// A result from the handler is reported as failure, with the fail value
						// under the same key and then code -1.
						resultIntent.putExtra("PAY_RESULT_SUCCESS", "PAY_RESULT_Fail");
						sendBroadcast(resultIntent);
						finishWithResult(-1);
					}
				});
			}

			@Override
			public void cancel() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Cancel sends no broadcast and finishes with 0.
						finishWithResult(0);
					}
				});
			}
		});
		// Does not finish here; the callbacks post to the UI thread and call finishWithResult
		// themselves.
	}

	public static String jybPackageName = "com.rongyi.jyb";

	public static boolean isJybApp(Context context) {

		// True only when this app's package name equals jybPackageName exactly.
		return TextUtils.equals(context.getPackageName(), jybPackageName);
	}

	/**
	 * 银联支付
	 *
	 * @param data
	 *            支付信息
	 */
	public final void startUnionPay(SelectionData data) {
		// Only in that package is the screen closed with -1 before pay() runs; otherwise it stays
		// open for onActivityResult.
		if (isJybApp(this)) {
			Toast.makeText(this, R.string.notsupport_unionpay, Toast.LENGTH_SHORT)
					.show();
			finishWithResult(-1);
			finish();
			return;
		}
		payTask = new ActivityCallbackHandler();
		payTask.pay(this, data, null);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A null data intent leaves the activity open without a result.
		if (data != null) {
			Bundle extras = data.getExtras();
			String result = extras.getString("pay_result");
			// Matching ignores case, and a result other than success, fail or cancel finishes
			// nothing.
			if (result.equalsIgnoreCase("success")) {
				resultIntent.putExtra("PAY_RESULT_SUCCESS", "PAY_RESULT_SUCCESS");
				sendBroadcast(resultIntent);
				finishWithResult(1);
			} else if (result.equalsIgnoreCase("fail")) {
				// Failure here sets -1 without any broadcast.
				finishWithResult(-1);
			} else if (result.equalsIgnoreCase("cancel")) {
				resultIntent.putExtra("PAY_RESULT_SUCCESS", "PAY_RESULT_CANCEL");
				sendBroadcast(resultIntent);
				finishWithResult(0);
			}
		}
	}

	/**
	 * 返回结果
	 *
	 * @param resultCode
	 *            1 成功 / 0 取消 / -1 失败
	 */
	public final void finishWithResult(int resultCode) {
		// setResult must come before finish so the calling activity's onActivityResult receives
		// the code.
		this.setResult(resultCode);
		finish();
	}
}
