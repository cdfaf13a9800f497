/*
 * Shows one bill statement as a PDF. onCreate finds the PDFView and reads the date and type extras
 * that intentMe set, then loadBill fetches the report on the thread pool. A result code of "1"
 * sends the report content to showPdf, which strips the text before the comma, decodes the Base64
 * and loads the bytes into the view. The loading dialog is dismissed when the response arrives and
 * shown again by showPdf, until loadComplete or a decode error dismisses it. onPageChanged keeps
 * pageIndex current, and showPdf opens at that page.
 */
package com.fennoto.css.app.more;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.JToast;
import com.fennoto.css.R;
import com.fennoto.css.app.dataservice.CSS_TradeRequestProxy;
import com.fennoto.css.app.dataservice.bean.CSS_BillReport;
import com.fennoto.css.app.dataservice.bean.CSS_EstmtFileContentRequestParams;
import com.fennoto.css.databinding.CssBillDownloadActivityBinding;
import com.fennoto.module.tradebase.activity.TradeBaseActivity;

import unnamed.ResourceUtils;

public class CSS_BillDownloadActivity extends TradeBaseActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageScrollListener {

	public PDFView pdfView;
	public String statementType;
	public String statementDate;

	public int pageIndex;

	/**
	 * If the activity was started without extras, both fields stay null and the request sends
	 * nulls.
	 */
	private void initData() {
		if (getIntent().getExtras() != null) {
			statementDate = getIntent().getExtras().getString("date");
			statementType = getIntent().getExtras().getString("type");
		}
	}

	/**
	 * The context is cast to Activity for the transition, so it must be an Activity or the cast
	 * throws ClassCastException.
	 */
	public static void intentMe(Context context, String statementDate, String statementType) {
		Intent intent = new Intent(context, CSS_BillDownloadActivity.class);
		intent.putExtra("date", statementDate);
		intent.putExtra("type", statementType);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
	}

	private void setViews() {
		pdfView = findViewById(R.id.pdfView);
	}

	/**
	 * 传入带前缀的Base64数据串(逗号后为PDF内容)即可显示
	 *
	 * @param pdfBase64 Base64编码的PDF数据
	 */
	public void showPdf(final String pdfBase64) {
		if (isFinishing() || isDestroyed()) {
			return;
		}
		if (pdfView == null) {
			return;
		}
		// The view cannot render before it is attached, so the call is retried from the attach
		// callback; the listener removes itself so it fires only once.
		if (!pdfView.isAttachedToWindow()) {
			pdfView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
				@Override
				public void onViewAttachedToWindow(View v) {
					v.removeOnAttachStateChangeListener(this);
					showPdf(pdfBase64);
				}

				@Override
				public void onViewDetachedFromWindow(View v) {
				}
			});
			return;
		}
		try {
			showLoadingDialog();
			// Only the part after the first comma is decoded; "prefix,AAAA" gives data[1] =
			// "AAAA". A string with no comma, a null string or bad Base64 throws, and the catch
			// below dismisses the dialog.
			String[] data = pdfBase64.split(",");
			String base64 = data[1];
			byte[] pdfAsBytes = Base64.decode(base64, Base64.DEFAULT);
			// defaultPage(pageIndex) reopens the document at the page last reported by
			// onPageChanged; the first load uses 0.
			pdfView.fromBytes(pdfAsBytes).defaultPage(pageIndex).onPageChange(this).enableAnnotationRendering(true).enableDoubletap(true).onLoad(this).enableSwipe(true).swipeHorizontal(false).onPageScroll(this).load();
		} catch (Exception e) {
			e.printStackTrace();
			dismissLoadingDialog();
		}
	}

	public final void loadBill() {

		showLoadingDialog();
		new AsyncTask<Void, Void, CSS_BillReport>() {

			@Override
			protected CSS_BillReport doInBackground(Void... voids) {
				return requestReport(voids);
			}

			@Override
			protected void onPostExecute(CSS_BillReport report) {
				handleReport(report);
			}

			@Override
			public void onPreExecute() {
				super.onPreExecute();
			}

			private CSS_BillReport requestReport(Void... voids) {
				CSS_EstmtFileContentRequestParams requestParams = new CSS_EstmtFileContentRequestParams();
				requestParams.statement_date = statementDate;
				requestParams.statement_type = statementType;
				return CSS_TradeRequestProxy.getInstance().billReport(requestParams);
			}

			// Runs on the UI thread; once the activity is finishing it returns before any UI call,
			// so the dialog is left as is.
			private void handleReport(CSS_BillReport report) {
				super.onPostExecute(report);
				if (isFinishing() || isDestroyed()) {
					return;
				}

				dismissLoadingDialog();

				// A null report or an empty result code shows no message, but the dialog is
				// already dismissed.
				if (report != null && !TextUtils.isEmpty(report.result)) {
					if (report.result.equals("1")) {
						String pdfBase64 = report.content;

						showPdf(pdfBase64);

						// Shown as soon as showPdf starts loading, before rendering finishes.
						Toast.makeText(context, "请求成功!", Toast.LENGTH_SHORT).show();
					} else if (report.result.equals("-1")) {
						Toast.makeText(context, "请求格式错误!", Toast.LENGTH_SHORT).show();
					} else if (report.result.equals("10033")) {
						Toast.makeText(context, "账单下载失败!", Toast.LENGTH_SHORT).show();
					} else {
						//其他错误码统一提示
						JToast.toast(CSS_BillDownloadActivity.this, report.errMsg);
					}
				}
			}

		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);//并发
	}

	/**
	 * Closes the dialog that showPdf opened before loading the bytes.
	 */
	@Override
	public void loadComplete(int nbPages) {
		dismissLoadingDialog();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CssBillDownloadActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.css_bill_download_activity);
		binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);

		setViews();
		initData();

		setStatusBarDrawable(ResourceUtils.getString(R.string.css_bill_download));
		loadBill();// 加载数据
	}

	@Override
	public void onPageChanged(int page, int pageCount) {
		pageIndex = page;
	}

	@Override
	public void onPageScrolled(int page, float positionOffset) {

	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
