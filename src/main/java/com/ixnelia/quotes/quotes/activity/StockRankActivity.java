/*
 * Shows a ranked stock list and keeps it fresh, using either HTTP requests through
 * BlockSortRequester or socket requests whose replies arrive as callbacks or StockSocketByteEvent
 * posts. initData reads the launching intent and creates exactly one of five adapters, chosen by
 * the request's group, code and the showMore flag. Results land in sortResult (HTTP) or dataInfo
 * (socket), and uiHandler message 22 hands dataInfo to whichever adapter exists. Message 11
 * re-enters resumeRequest and message 33 shows the error view. onResume registers for events and
 * enables the socket timer, onPause stops the timer and detaches the callback, and onStop disposes
 * the pending request and unregisters from EventBus.
 */
package com.ixnelia.quotes.quotes.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.evdevan.comm.base.config.ServiceBase;
import com.evdevan.comm.http.JNetUtil;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.rds.BaseRDSConfig;
import com.evdevan.comm.rds.StockSocketByteEvent;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.reportService.impl.IReportServiceParser;
import com.evdevan.comm.service.reportService.request.RequestBlockSortInfo;
import com.evdevan.comm.service.reportService.response.ResponseBlockSortInfo;
import com.evdevan.comm.service.reportService.response.ResponseUSPanHouRank;
import com.evdevan.comm.service.reportService.response.ResponseWeek52List;
import com.evdevan.comm.service.reportService.stockdata.ColDescript;
import com.evdevan.comm.service.reportService.stockdata.CommonRankRowUnit;
import com.evdevan.comm.service.reportService.stockdata.HGTRankRowUnit;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.versionb.common.VersionConfigUtils;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.listener.OnChangeUpDownListener;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.portfolio.logic.MarketAuthorityUtils;
import com.velverio.market.service.marketSocketService.MarketSocketService;
import com.velverio.market.service.marketSocketService.callback.AhMarketCallBackListener;
import com.velverio.market.service.marketSocketService.callback.MarketCallBackListener;
import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshListView;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.view.MyCHScrollView5;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.Disposable;
import unnamed.MarketPromptViewHolder;
import unnamed.MarketTabConfig;
import unnamed.QuoteCommonUtils;
import unnamed.BlockSortRequester;
import unnamed.Week52StockRankAdapter;
import unnamed.ScrollColumnStockRankAdapter;
import unnamed.HaBjRankAdapter;
import unnamed.CompactStockRankAdapter;
import unnamed.UsExtendedHoursRankAdapter;
import unnamed.RankRowComparator;
import unnamed.TimeoutConfig;

/**
 * 股票排名
 */
@SuppressLint({ "HandlerLeak", "Override" })
public class StockRankActivity extends MarketBaseActivity implements View.OnClickListener, MarketCallBackListener, AhMarketCallBackListener, ScrollColumnStockRankAdapter.ScrollBinder {

	// Simple class name, used as the prefix of the error toast that requestBlockData shows on bad
	// parameters.
	public static final String className = StockRankActivity.class.getSimpleName();

	// Tag for the scroll-state and sorting log lines written by this activity.
	public String logTag = "StockRankActivity";

	public ImageButton backButton;
	public TextView statusBar;
	public TextView titleView1, titleView2, titleView3, titleView4, titleView5, titleView6, titleView7;

	// Parser held by the activity; onReceiver builds its own local parser for each event instead
	// of using this one.
	public IReportServiceParser reportParser = new IReportServiceParser();

	public long refreshInterval = 4 * 1000;
	public int retryCount = 0;
	// HTTP polling timer; startTimer creates it with an interval read from preferences, and
	// stopTimer cancels it and sets it to null.
	public Timer refreshTimer;
	public PullToRefreshListView refreshList;
	public ListView listView;
	public ImageView loadingIcon;
	public ImageView rightButton;
	public HorizontalScrollView headerScrollView;
	public TextView titleText;
	// Captured once from MarketTabConfig.isNightSkin in onCreate and passed to every skin call, so
	// a skin change made later is not picked up by this screen.
	public boolean nightMode;
	public RelativeLayout titleBarLayout;
	public RelativeLayout titleLayout;
	public View dividerView;

	// After initData exactly one of these five adapters is non-null, and message 22 updates each
	// one that is non-null.
	public Week52StockRankAdapter week52Adapter;
	public ScrollColumnStockRankAdapter moreAdapter;
	public CompactStockRankAdapter sortAdapter;
	public UsExtendedHoursRankAdapter rankBAAdapter;
	public HaBjRankAdapter bjAdapter;

	// Stays true until the first HTTP result arrives; while it is true, requestBlockData shows the
	// loading icon.
	public boolean showLoading = true;
	// From the "isneedShowMore" extra; selects the column-scrolling adapter with local sorting,
	// and makes both onCreate's thread and requstData return before sending any socket request.
	public boolean showMore = false;
	// From the "ishangye" extra; hides the share button, makes onResume fetch over HTTP, and keeps
	// onCreate's thread from sending its final TopN request.
	public boolean hangye = false;
	// Set in initData when the group is "ha" and the code is "bj"; the flag then stays true for
	// the life of the activity.
	public boolean bjHa = false;

	// Performs the HTTP rank request; each call returns a Disposable that is stored in disposable.
	public BlockSortRequester appConfig;

	// Handle of the latest HTTP request; it is overwritten by each request and disposed in onStop.
	public Disposable disposable;
	// From the intent; when true, the first HTTP result only records the total and headers, and
	// later rows come from socket pushes.
	public boolean hasSocket = false;
	public boolean keChuangBan = false;
	// Deserialized from the "sortInfo" extra; the activity changes its m_asc, m_start, period and
	// type52 fields in place before each request.
	public RequestBlockSortInfo requestInfo = null;
	// Index of the first row to request. When scrolling stops it is set to one above the first
	// visible row, and it is reset to 0 whenever the period, the 52-week type or the rankBA sort
	// changes.
	public int startPos = 0;
	public LinearLayout usPanqianTitleLayout;
	public TextView panqianRankView, panhouRankView, yepanRankView;
	public LinearLayout footerLayout;
	public TextView footerText;
	public MarketSocketService socketService;

	// A value of -1 means no local column sort has been chosen; the first showMore result sets it
	// to 2.
	public int sortIndex = -1;
	public int sortAsc = 0;
	// Header descriptors saved from the HTTP result when socket mode takes over. Message 22 copies
	// them onto each dataInfo before the adapters are updated.
	public ArrayList<ColDescript> colDescripts;
	// Last non-null HTTP result. Column clicks and some sort toggles re-sort this object's rows in
	// place instead of requesting again.
	public ResponseBlockSortInfo sortResult;
	// Read from intent extras in initData.
	public int marketNumber;
	public String marketCode;
	// "E" by default; initData sets it to "hs" for mkt_hs or "N" for mkt_us. It is passed to the
	// TopN and RankBA socket requests.
	public String marketType = "E";
	// Picks the parser in onReceiver. It starts as TopN, becomes Rank for the hgt, hhsgt, custom
	// and ggt groups, and becomes ah for the ha/bj case. Any other reply is routed by the packet's
	// own pkgtype.
	public String rdsMethod = RDSPkgTypeMethods.RDS_Method_TopN;

	// Periodic socket-request timer. openSocketTimer starts it, and it is closed on pause, fling,
	// touch-scroll and before each restart.
	public Timer socketTimer;

	// Header scroll view first (setViews adds it at index 0), then each row view registered
	// through bindScrollView; onScrollChanged scrolls all of them together.
	public List titleScrollViews = new ArrayList();

	// Builds the screen, then starts a background thread that logs into the socket service and
	// sends the first socket request matching the group. setViews must run before initData,
	// because initData writes to titleText, rightButton, listView and the rank tab views. initData
	// must run before the thread, which reads requestInfo, showMore, hangye and keChuangBan.
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.market_activity_stock_rank1);
		this.nightMode = MarketTabConfig.isNightSkin;
		// 设置标题栏返回事件
		setTitleBackPress();
		// The socket service is fetched on the main thread before the background thread calls
		// loginSocket on it.
		initSocketService();
		setViews();
		changeViewSkin();
		setListeners();
		showLoadingDialog();// 打开等待框

		initData();

		// Socket connect, login and the first request run off the main thread. The branches mirror
		// requstData, except that they start at row 0 and send no request for ha/bj or hangye
		// pages.
		new Thread() {
			@Override
			public void run() {
				super.run();
				loginSocket();
				if (showMore) {
					return;
				}
				// A network type of 0 sends message 33, which shows the failure view, and no
				// request is sent.
				if (JNetUtil.getNetworkType(context) == 0) {
					uiHandler.sendEmptyMessage(33);
					return;
				}
				// For ha/bj only the parser mode changes here; the rows come from the HTTP request
				// that onResume makes because bjHa is set.
				if (requestInfo != null && "ha".equals(requestInfo.m_group) && "bj".equals(requestInfo.m_code)) {
					rdsMethod = RDSPkgTypeMethods.RDS_Method_ah;
				} else if (requestInfo.m_group.equals("niuxiong") || requestInfo.m_group.equals("rengou")) {
					// The niuxiong and rengou groups use a TopN call with a different second
					// argument, always starting at row 0.
					RDSRequestUtils.getInstance().requestTopN(requestInfo.m_group, 8, requestInfo.m_asc, 20, requestInfo.m_code, marketType, 0, 1);
				} else if (requestInfo.m_group.equals("hgt") || requestInfo.m_group.equals("hhsgt") || requestInfo.m_group.equals("custom") || requestInfo.m_group.equals
						("ggt")) {
					rdsMethod = RDSPkgTypeMethods.RDS_Method_Rank;
					// The ggt group sends "hgt" where the other Rank groups send their own group
					// name.
					if (requestInfo.m_group.equals("ggt")) {
						RDSRequestUtils.getInstance().requestRank(requestInfo.m_group, 16, requestInfo.m_asc, 20, "hgt", requestInfo.m_code, "zdf", 0, 1);

					} else {
						RDSRequestUtils.getInstance().requestRank(requestInfo.m_group, 16, requestInfo.m_asc, 20, requestInfo.m_group, requestInfo.m_code, "zdf", 0, 1);
					}
				} else if (requestInfo.m_group.equals("rankBA")) {
					// Sends requestInfo.period (1 to 3, set in initData) together with the period
					// field (16 by default, or the value last set by the rankBA sort listener).
					RDSRequestUtils.getInstance().requestRankBA(marketType, "", requestInfo.period + "", period, requestInfo.m_asc, startPos, 20);
				} else if (requestInfo.m_group.equals("MarketRecentNewWeek52List")) {
					// Requests the 52-week list for type52, starting at startPos.
					RDSRequestUtils.getInstance().requestNewWeek52List("N", requestInfo.type52, startPos);
				} else if ("UsAdr".equals(requestInfo.m_group)) {
					RDSRequestUtils.getInstance().requestTopN(requestInfo.m_group, 16, requestInfo.m_asc, 20, "013120", "hotspot", startPos, 1);
				} else if (keChuangBan) {
					RDSRequestUtils.getInstance().requestTopN(requestInfo.m_group, 16, requestInfo.m_asc, 20, requestInfo.m_code, "B", 0, 1);
				} else if (!hangye) {
					RDSRequestUtils.getInstance().requestTopN(requestInfo.m_group, 16, requestInfo.m_asc, requestInfo.m_subsec, 20, requestInfo.m_code, marketType, 0, 1);
				}

			}
		}.start();
	}

	// Connects, then logs in with the stored user name, union id and account type. The password is
	// stored Base64-encoded and is decoded here with the ServiceBase flags. Any exception is
	// printed and swallowed, so the calling thread goes on, and later requests check isLogined
	// before sending.
	public final void loginSocket() {
		try {
			socketService.connect();
			String username = mUserContext.getString("key_UserName", "");
			String pwd = new String(Base64.decode(mUserContext.getString("key_pad", ""), ServiceBase.SAVA_OR_EXTRACT_PWD));
			String unionId = mUserContext.getString("key_unionid", "");
			int accountType = mUserContext.getInt("key_user_rds_login_type", 0);
			socketService.loginQueryLevel2(username, pwd, unionId, accountType);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	// Reconnects and logs in again only when the service is not logged in; requstData calls it
	// when an existing connection has dropped.
	public final void connect() {
		try {
			if (!socketService.isLogined()) {
				socketService.connect();
				String username = mUserContext.getString("key_UserName", "");
				String pwd = new String(Base64.decode(mUserContext.getString("key_pad", ""), ServiceBase.SAVA_OR_EXTRACT_PWD));
				String unionId = mUserContext.getString("key_unionid", "");
				int accountType = mUserContext.getInt("key_user_rds_login_type", 0);
				socketService.loginQueryLevel2(username, pwd, unionId, accountType);
				return;
			}
			if (!socketService.isLogined()) {
				throw new Exception(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_DENGLUSHIBAI);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	// Registers this activity for both regular and AH pushes, which then arrive in
	// onRDSMarketDataResponse and getAHMarketData. It creates the shared queue if needed, and
	// restarts the socket timer only while socketTimerEnabled is true, that is between onResume
	// and onPause.
	private void bindSocketCallbacks() {
		if (socketService == null) {
			socketService = MarketSocketService.getInstance();
		}
		if (socketService.queue == null) {
			socketService.queue = new ConcurrentLinkedQueue<>();
		}
		socketService.setCallback(this);
		socketService.setaHCallback(this);
		if (socketTimerEnabled) {
			openSocketTimer();
		}
	}

	// Socket mode with a non-ah method binds the callbacks and lets the socket timer send
	// requests; ah mode and non-socket mode fetch over HTTP. Called from onResume and from message
	// 11.
	private void resumeRequest() {
		if (hasSocket) {
			if (rdsMethod.equals(RDSPkgTypeMethods.RDS_Method_ah)){
				requestBlockData(requestInfo.m_asc);
			} else {
				bindSocketCallbacks();
			}
		} else {
			requestBlockData(requestInfo.m_asc);
		}
	}

	// Disables and stops the socket timer, then clears the push callback, the service's adapter
	// data and its pending queue so nothing queued is processed for this screen while it is
	// paused.
	@Override
	public void onPause() {
		super.onPause();
		socketTimerEnabled = false;
		closeSocketTimer();
		if (socketService != null) {
			socketService.setAHStockMore(false);
			socketService.setCallback(null);
			socketService.madapterData = null;
			socketService.queue.clear();
		}
	}

	// The isRegistered guard lets onResume run again after onStop (which unregisters) without
	// registering twice.
	@Override
	public void onResume() {
		super.onResume();
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		socketTimerEnabled = true;
		// These three modes always fetch over HTTP here; resumeRequest may then send a second
		// request for the same data.
		if (showMore || hangye || bjHa) {
			requestBlockData(requestInfo.m_asc);
		}
		if (socketService != null) {
			socketService.setAHStockMore(true);
		}
		resumeRequest();
	}

	private void initSocketService() {
		socketService = MarketSocketService.getInstance();
	}

	// Each launcher stores its arguments under the extra keys that initData reads; a key that is
	// left out falls back to 0, false or null there.
	public static void launch(final Context context, String title, RequestBlockSortInfo info, String from) {
		Intent intent = new Intent(context, StockRankActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("sortInfo", info);
		intent.putExtra("from", from);
		context.startActivity(intent);
	}

	public static void launchWithSocket(final Context context, String title, RequestBlockSortInfo info, String from, int marketNumber, String marketCode, boolean
			hasSocket) {
		Intent intent = new Intent(context, StockRankActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("sortInfo", info);
		intent.putExtra("from", from);

		intent.putExtra("marketNumber", marketNumber);
		intent.putExtra("marketCode", marketCode);
		intent.putExtra("hasSocket", hasSocket);
		context.startActivity(intent);
	}

	public static void launchKeChuangBan(final Context context, String title, RequestBlockSortInfo info, String from, int marketNumber, String marketCode, boolean
			hasSocket, boolean isKeChuangBan) {
		Intent intent = new Intent(context, StockRankActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("sortInfo", info);
		intent.putExtra("from", from);

		intent.putExtra("marketNumber", marketNumber);
		intent.putExtra("marketCode", marketCode);
		intent.putExtra("hasSocket", hasSocket);
		intent.putExtra("isKeChuangBan", isKeChuangBan);
		context.startActivity(intent);
	}

	// Uses the "isneedShowMore" key, which turns on the scrolling-column adapter with local
	// sorting.
	public static void launchMore(final Context context, String title, RequestBlockSortInfo info, String from, boolean isNeedShowMore) {
		Intent intent = new Intent(context, StockRankActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("sortInfo", info);
		intent.putExtra("from", from);
		intent.putExtra("isneedShowMore", isNeedShowMore);
		context.startActivity(intent);
	}

	// Copies the intent extras into fields, then builds the adapter and tab handlers for the
	// group. A ha/bj group, a rankBA group and a 52-week group each get their own adapter; any
	// other group gets the compact adapter, or the scrolling-column adapter when showMore is set.
	// The footer is added after the adapter is in place.
	private void initData() {
		appConfig = BlockSortRequester.getInstance(this);
		if (getIntent().getExtras() != null) {
			titleText.setText(getIntent().getExtras().getString("title"));
		}

		if (getIntent().getExtras() != null) {
			marketNumber = getIntent().getExtras().getInt("marketNumber");
		}
		if (getIntent().getExtras() != null) {
			marketCode = getIntent().getExtras().getString("marketCode");
		}

		if (getIntent().getExtras() != null) {
			hasSocket = getIntent().getExtras().getBoolean("hasSocket");
		}

		if (getIntent().getExtras() != null) {
			keChuangBan = getIntent().getExtras().getBoolean("isKeChuangBan");
		}

		if (keChuangBan) {
			VersionConfigUtils.setShareNeedVisibility(rightButton);
		}

		// 获取从上一个activity传来的行情查询信息，需要根据此信息进行行情请求
		if (getIntent().getExtras() != null) {
			requestInfo = (RequestBlockSortInfo) getIntent().getExtras().getSerializable("sortInfo");
		}

		if (requestInfo != null) {
			if (TextUtils.equals(requestInfo.m_market, "mkt_hs")) {
				marketType = "hs";
			} else if (TextUtils.equals(requestInfo.m_market, "mkt_us")) {
				marketType = "N";
			}
			// sortType starts from the requested direction; applySortOrder and HaBjResultTask
			// overwrite it later.
			sortType = requestInfo.m_asc;
		}
		showMore = getIntent().getBooleanExtra("isneedShowMore", false);
		hangye = getIntent().getBooleanExtra("ishangye", false);
		if (hangye) {
			rightButton.setVisibility(View.GONE);
		}
		if (requestInfo != null && "ha".equals(requestInfo.m_group) && "bj".equals(requestInfo.m_code)) {
			bjHa = true;
			bjAdapter = new HaBjRankAdapter(this, new ResponseBlockSortInfo());
			listView.setAdapter(bjAdapter);
		} else if (requestInfo != null && "rankBA".equals(requestInfo.m_group)) {
			yepanRankView.setVisibility(View.VISIBLE);
			usPanqianTitleLayout.setVisibility(View.VISIBLE);
			int rankStatus = 1;
			int val = JPreferences.getInstance(context).getInt("flag_us_panqian_rank_status", 1);
			if (val >= 1 && val <= 3) {
				rankStatus = val;
			} else {
				JPreferences.getInstance(context).setInt("flag_us_panqian_rank_status", 1);
			}
			requestInfo.period = rankStatus;
			updatePeriodColors(rankStatus);
			rankBAAdapter = new UsExtendedHoursRankAdapter(this, new ResponseBlockSortInfo(), requestInfo.m_asc);
			listView.setAdapter(rankBAAdapter);
			panqianRankView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					changePeriod(1);
				}
			});
			panhouRankView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					changePeriod(2);
				}
			});
			yepanRankView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					changePeriod(3);
				}
			});
			// A sort toggle resets paging to row 0, empties the list and scrolls to the top.
			// Socket mode then updates the column-2 direction and rebinds the callbacks; otherwise
			// the cached HTTP result is re-sorted locally.
			rankBAAdapter.setOnChangeUpDown(new OnChangeUpDownListener() {
				@Override
				public void onUpDown(int m_asc, int period) {
					requestInfo.m_asc = m_asc;
					StockRankActivity.this.period = period;
					startPos = 0;
					rankBAAdapter.clear();
					listView.setSelection(0);
					if (hasSocket) {
						applySortOrder(m_asc);
						bindSocketCallbacks();
					} else {
						sortAndRefresh(sortResult, m_asc, period);
					}
				}
			});
		} else if (requestInfo != null && RDSPkgTypeMethods.RDS_METHOD_NewWeek52List.equals(requestInfo.m_group)) {
			usPanqianTitleLayout.setVisibility(View.VISIBLE);
			panqianRankView.setText(R.string.stock_52g);
			panhouRankView.setText(R.string.stock_52d);
			panqianRankView.setTextColor(context.getResources().getColor(R.color.blue_color));
			setHeaderTextColor(panhouRankView);

			week52Adapter = new Week52StockRankAdapter(this, new ResponseBlockSortInfo(), requestInfo);
			listView.setAdapter(week52Adapter);

			panqianRankView.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					requestInfo.type52 = 2;
					startPos = 0;
					week52Adapter.clearData();
					panqianRankView.setTextColor(context.getResources().getColor(R.color.blue_color));
					setHeaderTextColor(panhouRankView);
					requstData();
				}
			});

			panhouRankView.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					requestInfo.type52 = 1;
					startPos = 0;
					week52Adapter.clearData();
					panhouRankView.setTextColor(context.getResources().getColor(R.color.blue_color));
					setHeaderTextColor(panqianRankView);
					requstData();
				}
			});

		} else {
			// Compact list. In socket mode a sort toggle updates the direction and rebinds;
			// without a socket it sends a new HTTP request with the new direction.
			if (!showMore) {// 不显示更多
				sortAdapter = new CompactStockRankAdapter(this, new ResponseBlockSortInfo(), requestInfo.m_asc);
				sortAdapter.setOnChangeUpDown(new OnChangeUpDownListener() {
					@Override
					public void onUpDown(int m_asc, int period) {
						requestInfo.m_asc = m_asc;
						if (hasSocket) {
							applySortOrder(m_asc);
							bindSocketCallbacks();
						} else {
							requestBlockData(m_asc);
						}
					}
				});
				listView.setAdapter(sortAdapter);
			} else {
				// Column-scrolling list. The header row is shown, each row scroll view registers
				// through bindScrollView, and sort toggles without a socket re-sort sortResult
				// locally.
				titleLayout.setVisibility(View.VISIBLE);
				moreAdapter = new ScrollColumnStockRankAdapter(this, new ResponseBlockSortInfo(), requestInfo.m_market);
				moreAdapter.setScrollBinder(this);
				moreAdapter.setOnChangeUpDown(new OnChangeUpDownListener() {
					@Override
					public void onUpDown(int m_asc, int period) {
						requestInfo.m_asc = m_asc;
						if (hasSocket) {
							applySortOrder(m_asc);
							bindSocketCallbacks();
						} else {
							sortAndRefresh(sortResult, m_asc, period);
						}
					}
				});
				listView.setAdapter(moreAdapter);
			}
		}
		setupFooter();

	}

	// Closes any earlier socket timer so only one runs. The first requstData call comes after 100
	// ms, and later calls follow every TimeoutConfig.getTimeout milliseconds on the timer thread.
	private void openSocketTimer() {
		closeSocketTimer();
		socketTimer = new Timer();
		socketTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				requstData();
			}
		}, 100, TimeoutConfig.getTimeout(context));
	}

	// In socket mode a new thread reconnects if an existing connection has dropped, then, if
	// logged in, sends the request matching the group from startPos so the visible page refreshes.
	// The ha/bj case goes to HTTP instead. Without a socket, message 11 routes to resumeRequest
	// and on to HTTP. When conn is null, no reconnect is attempted and the isLogined check alone
	// decides.
	private void requstData() {
		if (hasSocket) {
			new Thread() {
				@Override
				public void run() {
					super.run();
					if (socketService.conn != null) {
						if (!socketService.conn.isConnected()) {
							connect();
						}
					}
					if (socketService.isLogined()) {
						if (showMore) {
							return;
						}
						if (requestInfo != null && "ha".equals(requestInfo.m_group) && "bj".equals(requestInfo.m_code)) {
							rdsMethod = RDSPkgTypeMethods.RDS_Method_ah;
							requestBlockData(requestInfo.m_asc);
							return;
						}
						if (requestInfo.m_group.equals("niuxiong") || requestInfo.m_group.equals("rengou")) {
							RDSRequestUtils.getInstance().requestTopN(requestInfo.m_group, 8, requestInfo.m_asc, 20, requestInfo.m_code, marketType, startPos, 1);
						} else if (requestInfo.m_group.equals("hgt") || requestInfo.m_group.equals("hhsgt") || requestInfo.m_group.equals("custom") || requestInfo.m_group.equals
								("ggt")) {
							rdsMethod = RDSPkgTypeMethods.RDS_Method_Rank;
							if (requestInfo.m_group.equals("ggt")) {
								RDSRequestUtils.getInstance().requestRank(requestInfo.m_group, 16, requestInfo.m_asc, 20, "hgt", requestInfo.m_code, "zdf", startPos, 1);
							} else {
								RDSRequestUtils.getInstance().requestRank(requestInfo.m_group, 16, requestInfo.m_asc, 20, requestInfo.m_group, requestInfo.m_code, "zdf", startPos, 1);
							}
						} else if (requestInfo.m_group.equals("rankBA")) {
							RDSRequestUtils.getInstance().requestRankBA(marketType, "", requestInfo.period + "", period, requestInfo.m_asc, startPos, 20);
						} else if (requestInfo.m_group.equals("MarketRecentNewWeek52List")) {
							RDSRequestUtils.getInstance().requestNewWeek52List("N", requestInfo.type52, startPos);
						} else if ("UsAdr".equals(requestInfo.m_group)) {
							RDSRequestUtils.getInstance().requestTopN(requestInfo.m_group, 16, requestInfo.m_asc, 20, "013120", "hotspot", startPos, 1);
						} else if (keChuangBan) {
							RDSRequestUtils.getInstance().requestTopN(requestInfo.m_group, 16, requestInfo.m_asc, 20, requestInfo.m_code, "B", startPos, 1);
						} else {
							RDSRequestUtils.getInstance().requestTopN(requestInfo.m_group, 16, requestInfo.m_asc, 20, requestInfo.m_code, marketType, startPos, 1);
						}
					}
				}
			}.start();
		} else {
			uiHandler.sendEmptyMessage(11);
		}
	}

	// Starts as requestInfo.m_asc. applySortOrder sets it to 9 for order 0 and 6 otherwise, and
	// HaBjResultTask copies the request direction into it.
	public int sortType;

	// Entry i of columnStates drives titleView2 to titleView7. An even value shows the down arrow
	// and an odd value the up arrow, both in blue. -1 matches neither test, because -1 % 2 is -1
	// in Java, so it removes the arrow and restores the base colours.
	private void updateSortArrows() {
		if (columnStates[0] % 2 == 0) {
			titleView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.base_icon_down_arrow, 0);
			titleView2.setTextColor(0xff308fff);
		} else if (columnStates[0] % 2 == 1) {
			titleView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.base_icon_up_arrow, 0);
			titleView2.setTextColor(0xff308fff);
		} else {
			titleView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			applyTitleColors();
		}
		if (columnStates[1] % 2 == 0) {
			titleView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.base_icon_down_arrow, 0);
			titleView3.setTextColor(0xff308fff);
		} else if (columnStates[1] % 2 == 1) {
			titleView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.base_icon_up_arrow, 0);
			titleView3.setTextColor(0xff308fff);
		} else {
			titleView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			applyTitleColors();
		}
		if (columnStates[2] % 2 == 0) {
			titleView4.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.base_icon_down_arrow, 0);
			titleView4.setTextColor(0xff308fff);
		} else if (columnStates[2] % 2 == 1) {
			titleView4.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.base_icon_up_arrow, 0);
			titleView4.setTextColor(0xff308fff);
		} else {
			titleView4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			applyTitleColors();
		}
		if (columnStates[3] % 2 == 0) {
			titleView5.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.base_icon_down_arrow, 0);
			titleView5.setTextColor(0xff308fff);
		} else if (columnStates[3] % 2 == 1) {
			titleView5.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.base_icon_up_arrow, 0);
			titleView5.setTextColor(0xff308fff);
		} else {
			titleView5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			applyTitleColors();
		}
		if (columnStates[4] % 2 == 0) {
			titleView6.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.base_icon_down_arrow, 0);
			titleView6.setTextColor(0xff308fff);
		} else if (columnStates[4] % 2 == 1) {
			titleView6.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.base_icon_up_arrow, 0);
			titleView6.setTextColor(0xff308fff);
		} else {
			titleView6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			applyTitleColors();
		}
		if (columnStates[5] % 2 == 0) {
			titleView7.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.base_icon_down_arrow, 0);
			titleView7.setTextColor(0xff308fff);
		} else if (columnStates[5] % 2 == 1) {
			titleView7.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.base_icon_up_arrow, 0);
			titleView7.setTextColor(0xff308fff);
		} else {
			titleView7.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			applyTitleColors();
		}
	}

	// Resets all seven header titles to the skin's base text colour for the current day or night
	// mode.
	private void applyTitleColors() {
		ChangeSkinUtils.getInstance(context).setBase666Color(titleView1, nightMode);
		ChangeSkinUtils.getInstance(context).setBase666Color(titleView2, nightMode);
		ChangeSkinUtils.getInstance(context).setBase666Color(titleView3, nightMode);
		ChangeSkinUtils.getInstance(context).setBase666Color(titleView4, nightMode);
		ChangeSkinUtils.getInstance(context).setBase666Color(titleView5, nightMode);
		ChangeSkinUtils.getInstance(context).setBase666Color(titleView6, nightMode);
		ChangeSkinUtils.getInstance(context).setBase666Color(titleView7, nightMode);
	}

	// Applies the day or night background to both header bars and the divider, sets the share
	// icon, and colours the titles.
	private void changeViewSkin() {
		ChangeSkinUtils.getInstance(context).setBaseBarColorWhiteNightBg(titleLayout, nightMode);
		ChangeSkinUtils.getInstance(context).setBaseBarColorWhiteNightBg(usPanqianTitleLayout, nightMode);
		ChangeSkinUtils.getInstance(context).setBaseDividerColor(dividerView, nightMode);
		ChangeSkinUtils.getInstance(context).changeTitleBar_Share(top_titleview.ib_title_right);
		applyTitleColors();
	}

	// Scroll states drive both refresh paths. Any state change stops the HTTP timer. Fling and
	// touch-scroll block push updates and stop the socket timer, and a fling also disables
	// pull-to-refresh. Idle re-enables updates, derives startPos and refreshes again.
	private void setListeners() {
		backButton.setOnClickListener(this);// 设置按钮点击事件
		refreshList.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				stopTimer();

				if (SCROLL_STATE_FLING == scrollState) {
					acceptUpdates = false;
					closeSocketTimer();
					if (refreshList.getMode() != PullToRefreshBase.Mode.DISABLED) {
						refreshList.setMode(com.pulltorefresh.library.PullToRefreshBase.Mode.DISABLED);
					}
				} else {
					if (refreshList.getMode() != PullToRefreshBase.Mode.PULL_FROM_START) {
						refreshList.setMode(com.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
					}
				}
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
					LogUtil.e(logTag, "SCROLL_STATE_TOUCH_SCROLL");
					acceptUpdates = false;
					touchScrolling = true;
					closeSocketTimer();
				}
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					LogUtil.e(logTag, "SCROLL_STATE_IDLE");
					touchScrolling = false;
					acceptUpdates = true;
					// One row of margin above the first visible row: a first visible position of
					// 10 gives startPos 9, and 0 stays 0.
					startPos = view.getFirstVisiblePosition();
					if (startPos > 0) {
						startPos--;
					}
					if (hasSocket) {
						if (socketTimerEnabled) {
							openSocketTimer();
						}
					} else {
						requestBlockData(requestInfo.m_asc);
					}
				}
			}

			@Override
			public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {

			}

		});

		// The end-of-data text is shown once the last row becomes visible; setupFooter adds it
		// hidden.
		refreshList.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() {
				footerText.setVisibility(View.VISIBLE);
			}
		});
		refreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// The keChuangBan page only closes the pull indicator after 500 ms without
				// requesting; its data comes from the socket timer.
				if (keChuangBan) {
					uiHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							refreshList.onRefreshComplete();
						}
					}, 500);
				} else {
					requestBlockData(requestInfo.m_asc);
				}
			}
		});
	}

	// Looks up all views and starts the loading animation. The header scroll view is registered
	// first so bindScrollView can copy its offset. The header titles from titleView2 on and the
	// share button route their clicks to onClick.
	private void setViews() {
		titleBarLayout = (RelativeLayout) findViewById(R.id.rl_title_bar);
		titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
		usPanqianTitleLayout = (LinearLayout) findViewById(R.id.usPanqianTitle);
		panqianRankView = (TextView) findViewById(R.id.panqianRank);
		panhouRankView = (TextView) findViewById(R.id.panhouRank);
		yepanRankView = (TextView) findViewById(R.id.yepanRank);
		dividerView = findViewById(R.id.stock_ranck_divider1);
		footerLayout = (LinearLayout) View.inflate(context, R.layout.market_hk_stock_rules_footer_view, null);
		footerText = (TextView) footerLayout.findViewById(R.id.text_hk_point_view);
		statusBar = (TextView) findViewById(R.id.tv_status_bar);
		IBarUtil.changeStatusBarTheme(this, statusBar);
		backButton = (ImageButton) findViewById(R.id.ib_title_left);
		titleText = (TextView) findViewById(R.id.tv_title);
		refreshList = (PullToRefreshListView) findViewById(R.id.cv_ptr);// 下拉列表
		listView = refreshList.getRefreshableView();
		loadingIcon = (ImageView) findViewById(R.id.iv_loading);
		MyCHScrollView5 titleScrollView = (MyCHScrollView5) findViewById(R.id.title_scrollview);// 表头
		titleScrollViews.add(titleScrollView);
		// The loading image's drawable must be an AnimationDrawable, or this cast fails.
		AnimationDrawable background = (AnimationDrawable) loadingIcon.getDrawable();
		background.start();
		refreshList.setMode(com.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
		QuoteCommonUtils.showRefresh(refreshList);
		// 排序相关
		titleView1 = (TextView) findViewById(R.id.tv_title_1);
		titleView2 = (TextView) findViewById(R.id.tv_title_2);
		titleView3 = (TextView) findViewById(R.id.tv_title_3);
		titleView4 = (TextView) findViewById(R.id.tv_title_4);
		titleView5 = (TextView) findViewById(R.id.tv_title_5);
		titleView6 = (TextView) findViewById(R.id.tv_title_6);
		titleView7 = (TextView) findViewById(R.id.tv_title_7);
		rightButton = (ImageView) findViewById(R.id.ib_title_right);
		titleView2.setOnClickListener(this);
		titleView3.setOnClickListener(this);
		titleView4.setOnClickListener(this);
		titleView5.setOnClickListener(this);
		titleView6.setOnClickListener(this);
		titleView7.setOnClickListener(this);
		rightButton.setOnClickListener(this);

		ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(refreshList, nightMode);
		VersionConfigUtils.setShareNeedVisibility(top_titleview.ib_title_right);
	}

	// Back finishes the activity. A header tap toggles that column's state with (state + 1) % 2,
	// so -1 or 1 becomes 0 (descending arrow) and 0 becomes 1. The cached HTTP rows are then
	// re-sorted by that column with the new direction. Share builds its text and QR code from the
	// download URL.
	@Override
	public void onClick(View v) {
		if (R.id.ib_title_left == v.getId()) {
			finish();// 结束当前activity
		} else if (R.id.tv_title_2 == v.getId()) {
			setColumnState((columnStates[0] + 1) % 2, 0);
			updateSortArrows();
			sortAndRefresh(sortResult, columnStates[0] % 2, 0);
		} else if (R.id.tv_title_3 == v.getId()) {
			setColumnState((columnStates[1] + 1) % 2, 1);
			updateSortArrows();
			sortAndRefresh(sortResult, columnStates[1] % 2, 1);
		} else if (R.id.tv_title_4 == v.getId()) {
			setColumnState((columnStates[2] + 1) % 2, 2);
			updateSortArrows();
			sortAndRefresh(sortResult, columnStates[2] % 2, 2);
		} else if (R.id.tv_title_5 == v.getId()) {
			setColumnState((columnStates[3] + 1) % 2, 3);
			updateSortArrows();
			sortAndRefresh(sortResult, columnStates[3] % 2, 3);
		} else if (R.id.tv_title_6 == v.getId()) {
			setColumnState((columnStates[4] + 1) % 2, 4);
			updateSortArrows();
			sortAndRefresh(sortResult, columnStates[4] % 2, 4);
		} else if (R.id.tv_title_7 == v.getId()) {
			setColumnState((columnStates[5] + 1) % 2, 5);
			updateSortArrows();
			sortAndRefresh(sortResult, columnStates[5] % 2, 5);
		} else if (R.id.ib_title_right == v.getId()) {
			String shareTitle = getResources().getString(R.string.fen_xiang_jie_tu);
			String appName = getResources().getString(R.string.app_name);
			String downloadLabel = getResources().getString(R.string.zui_xing_xia_zai_di_zhi);
			String downloadUrl = IShareRouter.ANDROID_DOWNLOAD_URL;

			String shareStr = shareTitle + "，" + appName + downloadLabel + downloadUrl;
			ShareParam param = new ShareParam();
			param.setQRCodeUrl(downloadUrl);
			param.setShareText(shareStr);
			param.setNight(MarketTabConfig.isNightSkin);
			BaseRouteService.showBottomQRcodeShareDialog(this, param, null);
		}
	}

	// Only the HTTP timer is stopped here; onPause has already closed the socket timer.
	@Override
	public void onDestroy() {
		super.onDestroy();
		stopTimer();// 结束定时器
	}

	// Disposing the pending request and dropping every queued handler message stops late results,
	// delayed message 11 and posted result tasks from running after the screen is hidden.
	@Override
	public void onStop() {
		super.onStop();
		if (disposable != null) {
			disposable.dispose();
		}

		if (null != uiHandler)
			uiHandler.removeCallbacksAndMessages(null);
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	/**
	 * 请求数据
	 */
	public void requestBlockData(int asc) {
		// Synchronized on the activity, like sortAndRefresh, so requestInfo is not changed while
		// rows are being sorted. It writes the direction and start row into requestInfo, stores it
		// with putSession, and replaces disposable with the new request.
		synchronized (this) {
			if (showLoading)
				showLoading();
			LogUtil.e(logTag, "execReqHotBlock");
			// An empty market aborts with an error toast, and no request is sent.
			if (requestInfo == null || "".equals(requestInfo.m_market)) {
				JToast.toast(this, className + ": error params" + requestInfo.m_market);
				return;
			}
			requestInfo.m_asc = asc;
			// The showMore list always requests from row 0; other lists request from the current
			// scroll page.
			if (showMore) {
				requestInfo.m_start = 0;
			} else {
				requestInfo.m_start = startPos;
			}
			putSession(requestInfo);
			// The callback keeps the direction this request used, which the result tasks and
			// startTimer read later.
			disposable = appConfig.requestBlockSortInfo(requestInfo, new RankCallback(this, asc));
		}
	}

	// Routes HTTP results back into the activity. A static nested class holds the activity in an
	// explicit field instead of an implicit outer reference.
	private static class RankCallback implements ReqCallBack {
		private final StockRankActivity activity;
		private final int asc;

		public RankCallback(StockRankActivity activity, int asc) {
			this.activity = activity;
			this.asc = asc;
		}

		@Override
		public void success(Response resp) {
			handleResult((ResponseBlockSortInfo) resp);
		}

		/**
		 * Ends the refresh indicator, the footer and the loading icon. If the page is resumed,
		 * code -1000 opens the login screen in trade-book builds, -9000 does nothing more, and any
		 * other code shows the failure view.
		 */
		@Override
		public void fail(Response resp) {
			activity.refreshList.onRefreshComplete();
			activity.footerLayout.setVisibility(View.GONE);
			activity.endLoading();
			if (activity.isPageResumed()) {
				if (resp.m_result == -1000) {
					if (MarketApplication.isTradeBook()) {
						BaseRouteConfig.startLoginActivity();
						activity.overridePendingTransition(R.anim.bottom_in, R.anim.alpha_1_0);
					}
				} else if (resp.m_result != -9000) {
					activity.showEmptyView();
				}
			}
		}

		/**
		 * Stops every loading indicator and keeps the previous sortResult when the result is null.
		 * If the page is resumed, it posts a task after 50 ms for ha/bj or 250 ms otherwise.
		 */
		public void handleResult(final ResponseBlockSortInfo result) {
			activity.refreshList.onRefreshComplete();// 更新完成
			activity.showLoading = false;
			activity.endLoading();
			activity.closeLoadingDialog();
			if (result != null) {
				activity.sortResult = result;
			}
			// 判断前台版块
			if (activity.isPageResumed()) {
				if (activity.requestInfo != null && "ha".equals(activity.requestInfo.m_group) && "bj".equals(activity.requestInfo.m_code)) {
					activity.uiHandler.postDelayed(new HaBjResultTask(this, result), TIME_DELAY1);
				} else {
					activity.uiHandler.postDelayed(new RankResultTask(this, result), TIME_DELAY);
				}
			}
		}

		private static class RankResultTask implements Runnable {
			private final RankCallback rankCallback;
			private final ResponseBlockSortInfo sortInfo;

			public RankResultTask(RankCallback rankCallback, ResponseBlockSortInfo result) {
				this.rankCallback = rankCallback;
				this.sortInfo = result;
			}

			/**
			 * In socket mode a non-empty total ("0" and "--" count as empty) only records the
			 * total and headers, and message 11 then switches to push updates. Otherwise the rows
			 * go straight to the adapter, and the HTTP timer is started when the market allows a
			 * socket connection.
			 */
			@Override
			public void run() {
				// 有推送时结果总数不为0,则记录表头和总数，交给推送更新数据
				if (!TextUtils.isEmpty(sortInfo.m_total) && !sortInfo.m_total.equals("0") && !sortInfo.m_total.equals("--")
						&& rankCallback.activity.hasSocket) {
					rankCallback.activity.totalCount = sortInfo.m_total;
					rankCallback.activity.colDescripts = sortInfo.m_colsDrscript;

					rankCallback.activity.uiHandler.sendEmptyMessage(11);
				} else {
					if (!rankCallback.activity.showMore) {
						// Column 2 carries the sort direction shown by CompactStockRankAdapter, so it is
						// set from the direction this request was made with.
						sortInfo.m_colsDrscript.get(2).m_asc = rankCallback.asc;
						rankCallback.activity.sortAdapter.updateData(rankCallback.activity, sortInfo, rankCallback.activity.requestInfo.m_start, rankCallback.activity
								.requestInfo.m_asc);
					} else {
						// The first showMore result is sorted by column 2 with direction 0, and
						// column 2 (titleView4) shows the down arrow. Later results reuse the last
						// chosen column and direction.
						if (rankCallback.activity.sortIndex == -1) {
							rankCallback.activity.sortIndex = 2;
							Collections.sort(sortInfo.m_rows, new RankRowComparator(0, 2));
							rankCallback.activity.setColumnState(0, 2);
							rankCallback.activity.updateSortArrows();
							rankCallback.activity.moreAdapter.mergeSortInfo(rankCallback.activity, sortInfo, rankCallback.activity.requestInfo.m_start);
						} else {
							LogUtil.e(rankCallback.activity.logTag, "execSetSortData");
							rankCallback.activity.sortAndRefresh(sortInfo, rankCallback.activity.sortAsc, rankCallback.activity.sortIndex);
						}
					}
					if (MarketDataAuthorityControl.canUseSocketConnect(rankCallback.activity.requestInfo.m_market, rankCallback.activity.context)) {
						rankCallback.activity.startTimer(rankCallback.asc);
					}
				}
				rankCallback.activity.footerLayout.setVisibility(View.VISIBLE);
			}
		}

		private static class HaBjResultTask implements Runnable {
			private final RankCallback rankCallback;
			private final ResponseBlockSortInfo sortInfo;

			public HaBjResultTask(RankCallback rankCallback, ResponseBlockSortInfo result) {
				this.rankCallback = rankCallback;
				this.sortInfo = result;
			}

			/**
			 * bjHa is true whenever this task is posted, so the result always goes directly to
			 * bjAdapter, followed by the HTTP timer when the market allows a socket connection.
			 */
			@Override
			public void run() {
				// 有推送时结果总数不为0,则记录表头和总数，交给推送更新数据
				if (!TextUtils.isEmpty(sortInfo.m_total) && !sortInfo.m_total.equals("0") && !sortInfo.m_total.equals("--")
						&& rankCallback.activity.hasSocket && !rankCallback.activity.bjHa) {
					rankCallback.activity.totalCount = sortInfo.m_total;
					rankCallback.activity.colDescripts = sortInfo.m_colsDrscript;

					rankCallback.activity.sortType = rankCallback.asc;

					rankCallback.activity.uiHandler.sendEmptyMessage(11);
				} else {
					rankCallback.activity.bjAdapter.updateData(rankCallback.activity, sortInfo, rankCallback.activity.requestInfo.m_start);

					if (MarketDataAuthorityControl.canUseSocketConnect(rankCallback.activity.requestInfo.m_market, rankCallback.activity.context)) {
						rankCallback.activity.startTimer(rankCallback.asc);
					}
				}
				rankCallback.activity.footerLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	// 设置排序模式
	private void setColumnState(int value, int index) {
		// An out-of-range index is ignored. Otherwise only the chosen column keeps a state and all
		// others become -1: (1, 3) gives [-1, -1, -1, 1, -1, -1].
		if (index <= -1 || index >= columnStates.length)
			return;
		for (int i = 0; i < columnStates.length; i++) {
			if (i == index) {
				columnStates[i] = value;
			} else {
				columnStates[i] = -1;
			}
		}
	}

	// One state per sortable header, titleView2 to titleView7; the initial zeros mean every column
	// reads as descending until setColumnState runs.
	public int[] columnStates = new int[6];

	// Gates message 22 in the two socket callbacks: it is false during touch-scroll and fling and
	// true at idle. onReceiver does not check it.
	public boolean acceptUpdates = true;

	// The interval in seconds comes from "refresh_wifi" or "refresh_2g" depending on the network,
	// and 0 means no polling. A value of 5 schedules the first run after 5000 ms and repeats every
	// 5000 ms. Any earlier timer is stopped first.
	private void startTimer(int asc) {
		int interval;
		if ("wifi".equals(JNetUtil.getNetType(this))) {
			interval = JPreferences.getInstance(this).getInt("refresh_wifi", 0);
		} else {
			interval = JPreferences.getInstance(this).getInt("refresh_2g", 0);
		}
		if (interval != 0) {
			stopTimer();// 先关闭定时器

			refreshTimer = new Timer();
			long delay = interval * 1000L;
			refreshTimer.schedule(new RefreshTimerTask(asc), delay, delay);
		}
	}

	// True between onResume and onPause; bindSocketCallbacks and scroll idle restart the socket
	// timer only while it is set.
	public boolean socketTimerEnabled = false;

	private void closeSocketTimer() {
		if (socketTimer != null) {
			socketTimer.cancel();
			socketTimer = null;
		}
	}

	// Runs on the Timer thread and posts to uiHandler, so requestBlockData and its view updates
	// run on the main thread. The direction is fixed when the timer is created.
	private class RefreshTimerTask extends TimerTask {
		private final int asc;

		public RefreshTimerTask(int asc) {
			this.asc = asc;
		}

		@Override
		public void run() {
			uiHandler.post(new RefreshRunnable(this));
		}

		private class RefreshRunnable implements Runnable {
			private final RefreshTimerTask refreshTask;

			public RefreshRunnable(RefreshTimerTask refreshTimerTask) {
				this.refreshTask = refreshTimerTask;
			}

			@Override
			public void run() {
				requestBlockData(refreshTask.asc);
				LogUtil.e("timerasc", refreshTask.asc + "");
			}
		}
	}

	@Override
	public void restartApp() {
		super.restartApp();
	}

	// Only hides the loading icon; the loading dialog is closed separately.
	public void endLoading() {
		loadingIcon.setVisibility(View.INVISIBLE);
	}

	public void showLoading() {
		loadingIcon.setVisibility(View.VISIBLE);
	}

	// Shows the failure layout with the dark or light no-signal icon, chosen from the global
	// night-skin flag.
	private void showEmptyView() {
		if (BaseConfig.IS_NIGHT_SKIN) {
			showBlankView(FAILURE, "", R.drawable.base_error_no_signal_dark);
		} else {
			showBlankView(FAILURE, "", R.drawable.base_error_no_signal_light);
		}
	}

	// Inflates a new blank layout and sets it as the list's empty view on each call. NODATA shows
	// the centre image with the given text. FAILURE shows the failure image with a fixed
	// network-error text and ignores errorText. Any other state leaves the layout's defaults.
	public void showBlankView(int errorState, String errorText, int resId) {
		View failView = View.inflate(context, R.layout.base_request_blank_layout, null);
		ImageView failCImg = (ImageView) failView.findViewById(R.id.iv_blank);
		ImageView failImg = (ImageView) failView.findViewById(R.id.iv_fail);
		TextView failText = (TextView) failView.findViewById(R.id.tv_content);
		refreshList.setEmptyView(failView);

		if (errorState == NODATA) {
			failCImg.setVisibility(View.VISIBLE);
			failCImg.setImageResource(resId);
			failImg.setVisibility(View.GONE);
			failText.setVisibility(View.VISIBLE);
			failText.setText(errorText);
		} else if (errorState == FAILURE) {
			failCImg.setVisibility(View.GONE);
			failImg.setVisibility(View.VISIBLE);
			failImg.setImageResource(resId);
			failText.setVisibility(View.VISIBLE);
			failText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR3);
		}
	}

	// Delivered on the posting thread, since ThreadMode.POSTING does not switch threads. The
	// packet becomes JSON and is parsed into dataInfo: by rdsMethod for Rank and ah, otherwise by
	// the packet's pkgtype, with TopN as the fallback. A parse exception is logged and dataInfo
	// keeps its earlier value.
	@Subscribe(threadMode = ThreadMode.POSTING)
	public void onReceiver(StockSocketByteEvent event) {
		String str = BaseRDSConfig.parseRDSToJson(event.receive);
		LogUtils.v("onReceiver:" + str);
		if (TextUtils.isEmpty(str)) {
			return;
		}
		IReportServiceParser parser = new IReportServiceParser();
		closeLoadingDialog();
		try {
			JSONObject json = new JSONObject(str);
			ResponseUSPanHouRank panHouRank;
			ResponseWeek52List week52List;
			String pkgtype = json.optString("pkgtype");

			if (rdsMethod.equals(RDSPkgTypeMethods.RDS_Method_Rank)) {
				dataInfo = parser.parseBlockSortInfoByRDSRank(str);
			} else if (rdsMethod.equals(RDSPkgTypeMethods.RDS_Method_ah)) {
				dataInfo = parser.parseBlockSortInfoByRDSAH(str);
			} else if (pkgtype.equals(RDSPkgTypeMethods.RDS_Method_RankBA)) {
				dataInfo = new ResponseBlockSortInfo();
				Gson gson = new Gson();
				panHouRank = gson.fromJson(str, ResponseUSPanHouRank.class);
				if (panHouRank != null) {
					if (panHouRank.getStext() != null && panHouRank.getStext().getData() != null && panHouRank.getStext().getData().
							getList() != null) {
						List<ResponseUSPanHouRank.StextBean.DataBean.ListBean> listBean = panHouRank.getStext().getData().getList();
						dataInfo.m_total = panHouRank.getStext().getData().getTotal() + "";
						for (int i = 0; i < listBean.size(); i++) {
							ResponseUSPanHouRank.StextBean.DataBean.ListBean data = listBean.get(i);
							CommonRankRowUnit commonRankRowUnit = new CommonRankRowUnit();
							commonRankRowUnit.m_code = data.getCode();
							commonRankRowUnit.m_name = data.getName();
							commonRankRowUnit.m_xj = JNumber.getFloat(data.getXj());
							commonRankRowUnit.m_zd = JNumber.getFloat(data.getZd());
							commonRankRowUnit.m_zdf = JNumber.getFloat(data.getZdf());
							commonRankRowUnit.m_prvClose = JNumber.getFloat(data.getZs());
							commonRankRowUnit.m_cje = JNumber.getFloat(data.getZe());
							commonRankRowUnit.m_cjl = JNumber.getFloat(data.getZl());
							dataInfo.m_rows.add(commonRankRowUnit);
						}
					}
				}
			} else if (pkgtype.equals(RDSPkgTypeMethods.RDS_METHOD_NewWeek52List)) {
				dataInfo = new ResponseBlockSortInfo();
				Gson gson = new Gson();
				week52List = gson.fromJson(str, ResponseWeek52List.class);
				if (week52List != null) {
					if (week52List.getStext() != null && week52List.getStext().getData() != null && week52List.getStext().getData().
							getList() != null) {
						dataInfo.m_total = week52List.getStext().getData().getTotal() + "";
						for (int i = 0; i < week52List.getStext().getData().getList().size(); i++) {
							ResponseWeek52List.StextBean.DataBean.ListBean listBean = (ResponseWeek52List.StextBean.DataBean.ListBean) week52List.getStext().getData().getList().get(i);
							CommonRankRowUnit commonRankRowUnit = new CommonRankRowUnit();
							commonRankRowUnit.m_code = listBean.getCode();
							commonRankRowUnit.m_name = listBean.getName();
							commonRankRowUnit.m_xj = JNumber.getFloat(listBean.getPrice());
							commonRankRowUnit.m_52data = listBean.getDate();
							dataInfo.m_rows.add(commonRankRowUnit);
						}
					}
				}
			} else {
				dataInfo = parser.parseBlockSortInfoByRDSTOPN(str);
				// US rows without market-data authority have their change percent set to NaN and
				// their price set to 0 before they are shown.
				if (requestInfo.m_market.equals("mkt_us") && !MarketDataAuthorityControl.isCanShowUSMarketData()) {
					for (int i = 0; i < dataInfo.m_rows.size(); i++) {
						((CommonRankRowUnit) dataInfo.m_rows.get(i)).m_zdf = Float.NaN;
						((CommonRankRowUnit) dataInfo.m_rows.get(i)).m_xj = 0;
					}
				}
			}
		} catch (Exception e1) {
			LogUtil.i("RankStockSocketByteEvent", e1.getMessage());
		}
		LogUtil.i("RankStockSocketByteEvent", str);
		// Only a non-empty result refreshes the adapters. For the ah method the first row must
		// also carry a real name, meaning neither empty nor "--".
		if (dataInfo != null && dataInfo.m_rows != null && dataInfo.m_rows.size() > 0) {

			if (rdsMethod.equals(RDSPkgTypeMethods.RDS_Method_ah)) {
				HGTRankRowUnit unit = (HGTRankRowUnit) dataInfo.m_rows.get(0);
				if(!TextUtils.isEmpty(unit.name) && !unit.name.equals("--")) {
					uiHandler.sendEmptyMessage(22);
				}
			} else {
				uiHandler.sendEmptyMessage(22);
			}

		}
		// Every event, even an empty one, schedules message 11 after the timeout, which calls
		// resumeRequest again and keeps the request cycle going.
		uiHandler.sendEmptyMessageDelayed(11, TimeoutConfig.getTimeout(context));
	}

	// Delays, in ms, before the result tasks run: the first for general results, the second for
	// ha/bj.
	static final int TIME_DELAY = 250;
	static final int TIME_DELAY1 = 50;
	// Total from the HTTP result. Message 22 copies it into dataInfo for moreAdapter, because
	// pushed data carries no total of its own here.
	public String totalCount = "0";

	// Latest socket data, written by onReceiver and both push callbacks and read when message 22
	// runs.
	public ResponseBlockSortInfo dataInfo = new ResponseBlockSortInfo();

	// Scrolls every registered view to the reported offset, skipping headerScrollView by
	// reference; while that field is null, every registered view is scrolled.
	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		for (Object titleScrollView : titleScrollViews) {
			MyCHScrollView5 childScrollView = (MyCHScrollView5) titleScrollView;
			if (headerScrollView != childScrollView) {
				childScrollView.smoothScrollTo(l, t);
			}
		}
	}

	// The data is always stored, but the adapters are refreshed only when acceptUpdates is true,
	// so the next message 22 shows the newest push.
	@Override
	public void onRDSMarketDataResponse(ArrayList titles, ArrayList title, ResponseBlockSortInfo respBlockSortInfo, String message, ArrayList marketTitle) {
		dataInfo = respBlockSortInfo;
		if (acceptUpdates) {
			uiHandler.sendEmptyMessage(22);
		}
	}

	@Override
	public void getAHMarketData(ArrayList titles, ResponseBlockSortInfo sortInfo) {
		dataInfo = sortInfo;
		if (acceptUpdates) {
			uiHandler.sendEmptyMessage(22);
		}
	}

	// True between touch-scroll and idle; sortAndRefresh skips sorting while it is set.
	public boolean touchScrolling = false;

	private void stopTimer() {
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer = null;
		}
	}

	// Created with the no-argument constructor during construction, so it runs on the activity's
	// creating thread. Every message closes the loading dialog first.
	public Handler uiHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			closeLoadingDialog();
			int action = msg.what;

			if (action == 33) {
				showEmptyView();
			} else if (action == 11) {
				resumeRequest();
			} else if (action == 22) {
				// Message 22 ends pull-to-refresh, adds the saved headers, and passes dataInfo
				// with startPos to each adapter that exists.
				if (refreshList != null) {
					refreshList.onRefreshComplete();
				}
				if (colDescripts != null && dataInfo != null) {
					dataInfo.m_colsDrscript = colDescripts;
				}
				if (moreAdapter != null) {
					dataInfo.m_total = totalCount;
					if (requestInfo.m_market.equals("mkt_hs")) {
						moreAdapter.mergeSortInfo(context, dataInfo, startPos);
					} else {
						moreAdapter.mergeSortInfo(context, dataInfo, startPos);
					}
				}
				if (sortAdapter != null) {
					if (dataInfo != null) {
						sortAdapter.updateData(context, dataInfo, startPos, requestInfo.m_asc);
					}
				}
				if (bjAdapter != null) {
					bjAdapter.updateData(context, dataInfo, startPos);
				}
				if (rankBAAdapter != null) {
					rankBAAdapter.updateData(context, dataInfo, startPos, requestInfo.m_asc);
				}
				if (week52Adapter != null) {
					week52Adapter.updateData(context, dataInfo, startPos, requestInfo);
				}
			}
		}
	};

	// The footer is added hidden: result tasks show the layout, and reaching the last row shows
	// its text. The authority prompt is added for markets that need it, except on the 52-week and
	// rankBA pages.
	public final void setupFooter() {
		footerText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LAST_DATA);
		footerText.setVisibility(View.GONE);
		listView.addFooterView(footerLayout);
		footerLayout.setVisibility(View.GONE);
		boolean showPrompt = MarketAuthorityUtils.isShowPromptByMarket(requestInfo.m_market);
		boolean isUsShowLevel = MarketAuthorityUtils.isUSPromptByMarket(requestInfo.m_market);
		if (!requestInfo.m_group.equals("MarketRecentNewWeek52List") && !requestInfo.m_group.equals("rankBA") && showPrompt) {
			View marketAuthorityLayout = findViewById(R.id.include_authority_layout);
			new MarketPromptViewHolder(marketAuthorityLayout, isUsShowLevel, context);
		}

	}

	// Base colour for an unselected rank tab, picked by night or day skin.
	public final void setHeaderTextColor(TextView textView) {
		if (BaseConfig.IS_NIGHT_SKIN) {
			textView.setTextColor(getResources().getColor(R.color.color_BBBBBB));
		} else {
			textView.setTextColor(getResources().getColor(R.color.jyb_base_color_666));
		}
	}

	// Saves the tab so initData restores it next time, then resets paging, empties the list,
	// highlights the tab and requests again.
	public final void changePeriod(int period) {
		JPreferences.getInstance(context).setInt("flag_us_panqian_rank_status", period);
		requestInfo.period = period;
		startPos = 0;
		rankBAAdapter.clear();
		updatePeriodColors(period);
		requstData();
	}

	// Resets all three tabs to the base colour, then highlights the one for period 1, 2 or 3. Any
	// other value leaves none highlighted.
	public final void updatePeriodColors(int period) {
		int selected = context.getResources().getColor(R.color.blue_color);
		setHeaderTextColor(panqianRankView);
		setHeaderTextColor(panhouRankView);
		setHeaderTextColor(yepanRankView);
		if (period == 1) {
			panqianRankView.setTextColor(selected);
		} else if (period == 2) {
			panhouRankView.setTextColor(selected);
		} else if (period == 3) {
			yepanRankView.setTextColor(selected);
		}
	}

	// Sent with RankBA requests together with requestInfo.period; the rankBA sort listener
	// overwrites it.
	public int period = 16;

	// A newly created row scroll view takes the header's current horizontal offset. The scroll is
	// posted to the list so it runs after layout, and it is skipped when the offset is 0.
	@Override
	public void bindScrollView(final MyCHScrollView5 scrollView) {

		if (!titleScrollViews.isEmpty()) {
			int size = titleScrollViews.size();
			final int scrollX = ((MyCHScrollView5) titleScrollViews.get(0)).getScrollX();
			if (scrollX != 0) {
				listView.post(new Runnable() {
					@Override
					public void run() {
						LogUtil.e("sttttt", "activity  scroll");
						scrollView.scrollTo(scrollX, 0);
					}
				});
			}
		}
		titleScrollViews.add(scrollView);
	}

	// Sorts the given rows in place by column and direction and records both. Only moreAdapter is
	// refreshed. Nothing happens for a null result or during touch-scrolling.
	public void sortAndRefresh(ResponseBlockSortInfo sortInfo, int asc, int index) {
		LogUtil.e(logTag, "setSortData,asc:" + asc + ",index:" + index);
		if (sortInfo != null && !touchScrolling) {
			synchronized (this) {
				LogUtil.e(logTag, "sort num:" + sortInfo.m_rows.size());
				Collections.sort(sortInfo.m_rows, new RankRowComparator(asc, index));
				sortIndex = index;
				sortAsc = asc;
				LogUtil.e(logTag, "sort over");
				if (moreAdapter != null) {
					moreAdapter.setSortState(sortAsc, sortIndex);
					moreAdapter.setSortInfo(sortInfo);
					moreAdapter.notifyDataSetChanged();
				}
			}
			return;
		}
		if (touchScrolling)
			LogUtil.e(logTag, "mIsTouchScroll");
	}

	// Maps order 0 to sortType 9 and any other order to 6, and stores the order as column 2's
	// direction when the current data has at least three columns.
	private void applySortOrder(int order) {
		if (order == 0) {
			sortType = 9;
		} else {
			sortType = 6;
		}
		if (dataInfo != null && dataInfo.m_colsDrscript != null && dataInfo.m_colsDrscript.size() >= 3) {
			dataInfo.m_colsDrscript.get(2).m_asc = order;
		}
	}
}
