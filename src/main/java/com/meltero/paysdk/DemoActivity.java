/*
 * A test screen with three buttons, each of which launches JYBPayActivity for a result. Each
 * passes a bundle under "paybundle" holding a pay type (1, 2 or 3) and an order object under
 * "payinfo". The pay type 2 button first fetches a transaction string over HTTP on a worker
 * thread, then launches from the UI thread once that finishes. onActivityResult turns the returned
 * code into a toast.
 */
package com.meltero.paysdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import unnamed.AlipayOrder;
import unnamed.SelectionData;
import unnamed.PayOrder;

public class DemoActivity extends Activity implements View.OnClickListener {
	public Button alipayButton, wxButton, unionButton;
	/**
	 * Written by the worker thread in onClick and read by the UI-thread runnable it posts
	 * afterwards; it keeps its value between clicks.
	 */
	public String transactionNumber;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String str = "";
		// The three codes match those JYBPayActivity passes to finishWithResult: 1 shows the
		// success text, 0 the cancel text and -1 the failure text, while any other code shows an
		// empty toast.
		if (resultCode == 1) {
			str += "支付成功";
		} else if (resultCode == 0) {
			str += "用户取消";
		} else if (resultCode == -1) {
			str += "支付失败！";
		}
		Toast.makeText(this, str, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onClick(View arg0) {

		int id = arg0.getId();
		if (id == R.id.union_btn) {
				// The request runs on a new thread because Android rejects network access on the
				// main thread.
				Runnable r = new Runnable() {
					@Override
					public void run() {
						try {
							URL url = new URL("http://101.231.204.84:8091/sim/getacptn");
							URLConnection connection = url.openConnection();
							// 1000 * 120 gives 120000 ms, a two-minute connect timeout; no read
							// timeout is set.
							connection.setConnectTimeout(1000 * 120);

							InputStream ins = connection.getInputStream();
							ByteArrayOutputStream baos = new ByteArrayOutputStream();
							int i = -1;
							// Reads one byte per call until read returns -1 at end of stream.
							while ((i = ins.read()) != -1) {
								baos.write(i);
							}

							// toString decodes the collected bytes with the platform's default
							// charset.
							transactionNumber = baos.toString();

							if (ins != null) {
								ins.close();
							}
							if (baos != null) {
								baos.close();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						// Started back on the UI thread once this request is done, so
						// transactionNumber holds its body. If the fetch threw, it keeps its
						// earlier value, which is null on the first click.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								SelectionData data = new SelectionData();
								data.setCode(transactionNumber);
								Bundle bundle = new Bundle();

								Intent intent = new Intent(DemoActivity.this, JYBPayActivity.class);
								// Pay type 2 makes JYBPayActivity read payinfo as SelectionData
								// and take its startUnionPay branch.
								bundle.putInt("paytype", 2);
								bundle.putSerializable("payinfo", data);
								intent.putExtra("paybundle", bundle);
								startActivityForResult(intent, JYBPayActivity.PAY_REQUEST_CODE);
							}
						});
					}
				};
				Thread t = new Thread(r);
				t.start();

		} else if (id == R.id.wx_btn) {

				Bundle bundle = new Bundle();
				Intent intent = new Intent(DemoActivity.this, JYBPayActivity.class);
				PayOrder wxorder = new PayOrder();
				wxorder.setAppId("YOUR_WECHAT_APP_ID");
				// JYBPayActivity routes pay type 1 to WeChat Pay
				bundle.putInt("paytype", 1);
				bundle.putSerializable("payinfo", wxorder);
				intent.putExtra("paybundle", bundle);
				startActivityForResult(intent, JYBPayActivity.PAY_REQUEST_CODE);

		} else if (id == R.id.alibtn) {

				Bundle bundle = new Bundle();
				Intent intent = new Intent(DemoActivity.this, JYBPayActivity.class);
				AlipayOrder aliorder = new AlipayOrder();
				aliorder.orderInfo = "dfdsfsa";
				// Pay type 3 routes to payAlipay, which expects an AlipayOrder under payinfo.
				bundle.putInt("paytype", 3);
				bundle.putSerializable("payinfo", aliorder);
				intent.putExtra("paybundle", bundle);
				startActivityForResult(intent, JYBPayActivity.PAY_REQUEST_CODE);

		}

	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		alipayButton =(Button) findViewById(R.id.alibtn);
		wxButton =(Button) findViewById(R.id.wx_btn);
		unionButton =(Button) findViewById(R.id.union_btn);

		// All three buttons share this activity as listener, and onClick tells them apart by view
		// id.
		alipayButton.setOnClickListener(this);
		wxButton.setOnClickListener(this);
		unionButton.setOnClickListener(this);
	}
}
