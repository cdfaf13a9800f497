package com.ixnelia.h5andpay.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.http.AESOperator;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.trade.BaseTradeAgent;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.view.JybWebView;
import com.ixnelia.module_h5andpay.R;

import unnamed.UnimplementedTypeCheck;
import unnamed.StockDetailBean;

public class PayHelpActivity extends MarketBaseActivity implements View.OnClickListener {
	/** PayHelp H5 */
	private JybWebView helpWebView;
	/**
	 * Stays empty until setWebContent assigns it; if setWebContent throws before the assignment,
	 * initData loads this empty string.
	 */
	private String helpUrl = "";
	/** 标题 */
	private ImageButton titleLeftButton;
	/** 加载进度 */
	private ProgressBar progressBar;

	/**
	 * Error overlay: made visible by showFailBlankView when loading fails, hidden again when a
	 * page starts, and clicking it reloads the WebView.
	 */
	protected RelativeLayout  mEmptyView;
    protected ImageView mBlankImageView;
    protected ImageView mFailImageView;
    protected TextView mContentTextView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payhelp);
		// The overlay must exist before initview, because the WebViewClient callbacks installed
		// there touch mEmptyView, and initview must run before initData, which loads the helpUrl
		// it builds.
		initBlankView();
		setTitleBackPress();
		setStatusBarTheme();
		initview();
		initData();
		initListener();
		setStatusBarTheme();
	}

	private void makeCustomerServiceCall() {
		// Uses the literal ACTION_CALL action, so the number from
		// customer_service_telephone_number is dialled directly rather than shown in a dialer.
		Intent phoneIntent = new Intent("android.intent.action.CALL",
				Uri.parse("tel:" + context.getResources().getString(R.string.customer_service_telephone_number)));
		startActivity(phoneIntent);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			// Request code 1 returns here without reaching super; the call is placed only when the
			// first result is PERMISSION_GRANTED, and an empty result array counts as denied.
			case 1:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					makeCustomerServiceCall();
				} else {
					Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
				}
				return;
			default:
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	private void initBlankView() {
		mEmptyView = (RelativeLayout) findViewById(R.id.empty_view);
		// Everything in the overlay starts hidden; only the fail image and text are ever shown
		// later, and the blank image is never made visible.
		mEmptyView.setBackgroundColor(getResources().getColor(R.color.jyb_base_white));
		mBlankImageView = (ImageView) mEmptyView.findViewById(R.id.iv_blank);
		mFailImageView = (ImageView) mEmptyView.findViewById(R.id.iv_fail);
		mContentTextView = (TextView) mEmptyView.findViewById(R.id.tv_content);
		mEmptyView.setVisibility(View.GONE);
		mBlankImageView.setVisibility(View.GONE);
		mFailImageView.setVisibility(View.GONE);
		mContentTextView.setVisibility(View.GONE);
	}

	/**
	 * 初始化界面
	 */
	private void initview() {
		helpWebView = (JybWebView) findViewById(R.id.help_web);
		titleLeftButton = (ImageButton) findViewById(R.id.ib_title_left);
		progressBar = (ProgressBar) findViewById(R.id.pb_news_main_progress);
		try {
			// Any exception from building the URL or configuring the WebView is only printed, so
			// the activity still opens.
			setWebContent();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 加载网页
	 */
	private void initData() {
		helpWebView.loadUrl(helpUrl);
	}

	/**
	 * 设置监听
	 */
	private void initListener() {
		titleLeftButton.setOnClickListener(this);
		mEmptyView.setOnClickListener(this);
	}

	/**
	 * 设置网页内容
	 */
	private void setWebContent() throws Exception {
		String lang = LanguageUtil.getLang();
		String brokerId = context.getResources().getString(R.string.broker_key);
		// Trade-book builds send an empty trade id; otherwise the login id stored for this broker
		// key is used.
		String tradeId = MarketApplication.isTradeBook() ? "" : BaseTradeAgent.getLoginId(context, brokerId);
		String token = "";
		try {
			// The token is the comma-joined string uid, broker id, session, the literal 2, trade
			// id and the current full date string, AES-encrypted; if encryption throws, the token
			// stays empty but the URL is still built.
			token = AESOperator.getInstance().encrypt(mUid + "," + brokerId + "," + mUserContext.getSession() + ",2," + tradeId + ","
                            + JDate.stringToDatefull());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The trade id is encrypted a second time on its own for the tradeid parameter, and an
		// exception from that call is not caught here and leaves helpUrl unassigned.
		helpUrl = new UrlBuilder()
                .setHost(ServerManager.getInstance().getPayServer())
                .setPath("/OtherInterface/Helper")
                .append("session", mUserContext.getSession())
                .append("org", JybApiUtils.getRequestOrgBrokerKey())
                .append("uid", mUid)
                .append("lang", lang)
                .append("from", "2")
                .append("tradeid", AESOperator.getInstance().encrypt(tradeId))
                .append("token", token)
                .build();

		// IxneLia8 builds replace the pay-server URL with the cloud H5 page, reusing the same
		// token and parameters.
		if (BaseConfig.isIxneLia8()){
			helpUrl = new UrlBuilder()
					.setHost(ServerManager.getInstance().getCouldH5Server())
					.setPath("inter-agreement/Helper.html")
					.append("session", mUserContext.getString("session",""))
					.append("org", JybApiUtils.getRequestOrgBrokerKey())
					.append("uid", mUid)
					.append("lang", lang)
					.append("from", "2")
					.append("tradeid", AESOperator.getInstance().encrypt(tradeId))
					.append("token", token)
					.build();

		}

		WebSettings webSettings = helpWebView.getSettings();
		// 支持js交互
		webSettings.setJavaScriptEnabled(true);
		// 不支持缩放工具条
		webSettings.setBuiltInZoomControls(false);
		// 支持缩放
		webSettings.setSupportZoom(true);
		// 不使用宽视口
		webSettings.setUseWideViewPort(false);
		// 支持内容重新布局
		webSettings.setLoadWithOverviewMode(true);

		webSettings.setDomStorageEnabled(true);
		// 禁止文件访问
		webSettings.setAllowFileAccess(false);
        // 保存密码
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true); //设置WebView是否保存表单数据
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); //混合模式

        helpWebView.setFitsSystemWindows(true);
		// 允许js自动打开窗口
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

		//webview背景色透明（与webview下的布局背景色相同。）
		helpWebView.setBackgroundColor(Color.TRANSPARENT);

		helpWebView.setWebViewClient(new WebViewClient() {
								   @Override
								   public void onPageFinished(WebView webView, String s) {
									   // Hiding the bar on page finish also covers pages whose
									   // progress never passes 89.
									   progressBar.setVisibility(View.GONE);
								   }

								   @Override
								   public void onPageStarted(WebView view, String url, Bitmap favicon) {
									   progressBar.setVisibility(View.VISIBLE);
									   // Hiding the overlay when any page starts means a reload
									   // after an error clears the failure view.
									   mEmptyView.setVisibility(View.GONE);
								   }

								   @Override
								   public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
									   super.onReceivedError(view, errorCode, description, failingUrl);
									   LogUtil.e("PayHelpActivity", "errorCode: "+errorCode+" failingUrl: "+description+ " failingUrl "+failingUrl);
									   // Only this older error callback is overridden, so it shows
									   // the overlay with the network error text from
									   // LanguageTransferUtils.
									   showFailBlankView();
								   }

								   @Override
								   public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
									   return super.shouldOverrideKeyEvent(view, event);
								   }

								   @Override
								   public boolean shouldOverrideUrlLoading(WebView view, String url) {// 返回false时由WebView自行加载
									   if (url.startsWith("meltero://ShowStockDetail")) {
										   if (url.contains("%22")) {
											   // Turns %22 back into double quotes so the query can
											   // be parsed as JSON.
											   url = url.replaceAll("%22","\"");
										   }
										   String s = url.substring(url.indexOf("?") + 1);
										   LogUtils.d(s);
										   StockDetailBean showStockDetailParams = StringHelper.jsonToBean(s, StockDetailBean.class);

										   UnimplementedTypeCheck.release(showStockDetailParams);

										   // Returning true stops the WebView from trying to load
										   // the custom scheme.
										   return true;
									   }

									   // Every other URL is loaded by the WebView itself.
									   return false;
								   }
							   });

		helpWebView.setWebChromeClient(new WebChromeClient() {
								   @Override
								   public void onProgressChanged(WebView view, int newProgress) {
									   super.onProgressChanged(view, newProgress);
									   LogUtils.d(newProgress);
									   // The bar disappears once progress reaches 90 or more,
									   // before the page fully finishes.
									   if (newProgress > 89) {
										   progressBar.setVisibility(View.GONE);
									   }
								   }

								   @Override
								   public void onReceivedTitle(WebView view, String title) {

								   }
							   });

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.ib_title_left) {
			// Back walks the WebView history first; only at the first page does it call the page's
			// jsLayoutAndroid function and close the activity.
			if (helpWebView.canGoBack()) {
				helpWebView.goBack();
			} else {
				helpWebView.loadUrl("javascript:jsLayoutAndroid()");
				finish();
			}
		} else if (id == R.id.empty_view) {
			// Reload refetches the current page; onPageStarted then hides the overlay again.
			helpWebView.reload();
		}
	}

	private void showFailBlankView(){
		mEmptyView.setVisibility(View.VISIBLE);
		mBlankImageView.setVisibility(View.GONE);
		mFailImageView.setVisibility(View.VISIBLE);
		mContentTextView.setVisibility(View.VISIBLE);
		mContentTextView.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR6);
	}
}
