/*
 * Shows the user's price alerts in a pull-to-refresh swipe list and reloads them on every resume
 * and every pull. Loading takes two steps: the alert list request returns stock codes, then one
 * quote request for those codes supplies the prices used to rebuild the shared AlertDataManager
 * list. Results reach the views only through handler messages: 0 means loaded, even if empty, and
 * 1 means failure. The adapter, the delete callback and this screen all read that one shared list.
 * The static getters let MenuItemClickListener and DeleteResultCallBack reach this activity's
 * adapter, edit button and context.
 */
package com.ixnelia.personalandmessage.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.personalandmessage.R;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.account.RequestAlarmStocksList;
import com.evdevan.comm.service.account.ResponseAlarmStocksList;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.reportService.stockdata.StockInList;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.system.AppHelper;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.service.stockSocket.listener.OnRDSResponseSuccessErrorListener;
import com.velverio.market.service.stockSocket.protocol.BaseRDSRequestProtocol;
import com.velverio.market.service.stockSocket.request.RequestRDSPkg100;
import com.velverio.market.service.stockSocket.response.BaseRDSResponse;
import com.velverio.market.service.stockSocket.response.RDSStockPriceInfoResponse;
import com.pulltorefresh.library.PullToRefreshBase;
import com.bridelix.PullToRefreshSwipeListView;
import com.bridelix.SwipeMenuListView;
import com.ixnelia.personalandmessage.bean.BeanAlert;

import unnamed.AlertDataManager;
import unnamed.ButtonStyle;
import unnamed.MarketTabConfig;
import unnamed.PriceAlertAdapter;
import unnamed.SwipeMenu;
import unnamed.SwipeMenuCreator;

public class PersonSetPriceAlertActivity extends BasePersonalActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	public TextView statusBarText; // 状态栏文字

	public ImageButton leftButton;

	public PullToRefreshSwipeListView refreshListView;
	public SwipeMenuListView myListView;
	public LayoutInflater mInflater;

	public SwipeMenuCreator creator;

	public PriceAlertAdapter adapter;

	public ImageView loadingView2;


	/**
	 * The edit button; it opens the edit screen and is made unclickable whenever the alert list is
	 * empty or null.
	 */
	public TextView rightTitle;

	// 空页面相关
	public RelativeLayout titleBar;
	public ImageView blankImage;
	public ImageView failImage;
	public TextView contentText;
	/**
	 * Set as the list's empty view, so the blank or fail image and text appear only while the
	 * adapter has no rows.
	 */
	public View blankView;
	/**
	 * Request code passed to startActivityForResult when opening the edit screen; onActivityResult
	 * does not check it.
	 */
	public int requestCode = 1;


	/**
	 * Must run before setupListView, which installs blankView as the list's empty view, and before
	 * changeViewSkin, which styles contentText.
	 */
	private void initBlankView() {
		titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		blankView = mInflater.inflate(
				R.layout.base_request_blank_layout, null);
		blankImage = (ImageView) blankView
				.findViewById(R.id.iv_blank);
		failImage = (ImageView) blankView
				.findViewById(R.id.iv_fail);
		contentText = (TextView) blankView
				.findViewById(R.id.tv_content);
		blankImage.setVisibility(View.GONE);
		failImage.setVisibility(View.GONE);
		contentText.setVisibility(View.GONE);

		ChangeSkinUtils.getInstance().changeBlankViewSkin(blankImage, failImage,contentText);

	}

	/**
	 * Requires the loading view's drawable to be an AnimationDrawable; the cast fails otherwise.
	 */
	private void stopLoading() {
		AnimationDrawable drawable = (AnimationDrawable) loadingView2
				.getDrawable();
		drawable.stop();
		loadingView2.setVisibility(View.INVISIBLE);
	}

	/**
	 * Created while the activity is constructed, so its messages run on the main thread even when
	 * the network callbacks post from elsewhere.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Message 0 means the load finished, with or without alerts; the blank image and hint
			// text only show if the list is actually empty.
			case 0:
				blankImage.setVisibility(View.VISIBLE);
				failImage.setVisibility(View.GONE);
				contentText.setVisibility(View.VISIBLE);
				contentText.setText(context.getResources().getString(R.string.you_have_not_set_any_tip));

				// Rebinding to the shared list picks up the entries the quote callback just
				// rebuilt.
				adapter.setAlerts(AlertDataManager.getInstance(PersonSetPriceAlertActivity.this).alerts);
				if(AlertDataManager.getInstance(PersonSetPriceAlertActivity.this).alerts == null
						||AlertDataManager.getInstance(PersonSetPriceAlertActivity.this).alerts.size() == 0 ){
					rightTitle.setClickable(false);
					rightTitle.setTextColor(context.getResources().getColor(com.evdevan.comm.R.color.skin_base_text_color_666));
				}else{
					rightTitle.setClickable(true);
					rightTitle.setTextColor(context.getResources().getColor(com.evdevan.comm.R.color.jyb_base_color_308));
				}

				refreshListView.x();
				stopLoading();
				break;
			// Message 1 means any failure; alerts already in the shared list are not cleared, so
			// earlier rows stay on screen under the fail image and network-error text.
			case 1:
				blankImage.setVisibility(View.GONE);
				failImage.setVisibility(View.VISIBLE);
				contentText.setVisibility(View.VISIBLE);
				contentText
						.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR3);

				adapter.setAlerts(AlertDataManager.getInstance(PersonSetPriceAlertActivity.this).alerts);
				refreshListView.x();
				stopLoading();
				if(AlertDataManager.getInstance(PersonSetPriceAlertActivity.this).alerts == null
						||AlertDataManager.getInstance(PersonSetPriceAlertActivity.this).alerts.size() == 0 ){
					rightTitle.setClickable(false);
					rightTitle.setTextColor(context.getResources().getColor(com.evdevan.comm.R.color.skin_base_text_color_666));
				}else{
					rightTitle.setClickable(true);
					rightTitle.setTextColor(context.getResources().getColor(com.evdevan.comm.R.color.jyb_base_color_308));
				}

				break;
			default:
				break;
			}
		}

	};

	// 供左滑删除回调使用的访问方法
	public static PriceAlertAdapter getAdapter(PersonSetPriceAlertActivity activity) {
		return activity.adapter;
	}

	public static TextView getRightTitle(PersonSetPriceAlertActivity activity) {
		return activity.rightTitle;
	}

	public static Context getDeleteGrayContext(PersonSetPriceAlertActivity activity) {
		return activity.context;
	}

	public static Context getDeleteBlueContext(PersonSetPriceAlertActivity activity) {
		return activity.context;
	}

	/**
	 * 请求全部报价
	 */
	public final void requestAlerts() {

		// The request goes through putSession before sending and is cast back to its own type.
		RequestAlarmStocksList requestAlarmStocksList = (RequestAlarmStocksList) putSession(new RequestAlarmStocksList());

		AlertDataManager.getInstance(this)
				.requestAlertList(requestAlarmStocksList,
						new SuccessCallBack() {

							@Override
							public void success(Response response) {
								String strCode;
								if (response != null) {

									if (response instanceof ResponseAlarmStocksList) {
										ResponseAlarmStocksList responseAlarmStocksList = (ResponseAlarmStocksList) response;
										// An empty item list clears the shared alerts and reports
										// success; a null item list falls through to the failure
										// message.
										if (responseAlarmStocksList.m_items != null&&responseAlarmStocksList.m_items.size()==0) {
											AlertDataManager.getInstance(PersonSetPriceAlertActivity.this).alerts.clear();
											handler.sendEmptyMessage(0);
										} else if (responseAlarmStocksList.m_items != null&&responseAlarmStocksList.m_items.size()>0) {
											// Item codes are joined with commas, so items "A" and
											// "B" become "A,B", and one quote request covers every
											// alert.
											strCode = TextUtils.join(",", responseAlarmStocksList.m_items);
											BaseRDSRequestProtocol protocol = new BaseRDSRequestProtocol(new RequestRDSPkg100(strCode, AppHelper.getUUID()));
											RDSRequestUtils.getInstance().requestBaseRDSResponseCallBack(protocol, new OnRDSResponseSuccessErrorListener() {
												@Override
												public void onSuccess(BaseRDSResponse response) {
													// The list is rebuilt only if every level of the
													// quote response down to stext.data.list is present;
													// otherwise the old list is kept and failure is
													// reported.
													if (response instanceof RDSStockPriceInfoResponse && ((RDSStockPriceInfoResponse)response).stext!=null && ((RDSStockPriceInfoResponse)response).stext.data!=null && ((RDSStockPriceInfoResponse)response).stext.data.list!=null){
													      AlertDataManager.getInstance(PersonSetPriceAlertActivity.this).alerts.clear();

														// Each quote entry becomes one BeanAlert: xj is
														// parsed as the price and zdf as the change ratio.
														// The rebuilt list therefore follows the quote
														// response order, not the alert list order.
														for (int i =0;i < ((RDSStockPriceInfoResponse)response).stext.data.list.size();i++){
															StockInList alert = new BeanAlert();
															alert.m_code = ((RDSStockPriceInfoResponse)response).stext.data.list.get(i).code;
															alert.m_price = JNumber.getFloat(((RDSStockPriceInfoResponse)response).stext.data.list.get(i).xj);
															alert.m_name = ((RDSStockPriceInfoResponse)response).stext.data.list.get(i).name;
															alert.m_chgRatio = JNumber.getFloat(((RDSStockPriceInfoResponse)response).stext.data.list.get(i).zdf);
															AlertDataManager.getInstance(PersonSetPriceAlertActivity.this).alerts.add(alert);
														}

															handler.sendEmptyMessage(0);
													}else{
														handler.sendEmptyMessage(1);
													}
												}

												@Override
												public void onFailure(String errorMsg) {
													handler.sendEmptyMessage(1);
												}
											});
										} else {
											handler.sendEmptyMessage(1);

										}

									} else {
										handler.sendEmptyMessage(1);

									}
								} else {
									handler.sendEmptyMessage(1);

								}

							}
						}, new FailedCallBack() {

							@Override
							public void failed(Response response) {

								handler.sendEmptyMessage(1);
							}
						});
	}

	/**
	 * 清空集合
	 */
	private void clearAlertList() {
		// Called in onCreate before the adapter is built, so the list starts empty until the first
		// load completes.
		AlertDataManager.getInstance(this).alerts.clear();
	}

	/**
	 * 刷新报价
	 */
	public final void refreshAlerts() {

		requestAlerts();
	}




	@Override
	public void onStop() {
		super.onStop();
		// Stops the loading animation when the screen leaves the foreground, even if no load has
		// finished.
		stopLoading();
	}

	/**
	 * 设置页面的监听
	 */
	private void setListeners() {
		leftButton.setOnClickListener(this);
		myListView.setOnItemClickListener(this);
	}

	private void init() {
		// setupListView must run before the animation starts; both rely on views found in
		// setViews.
		setupListView();
		((AnimationDrawable) loadingView2.getDrawable()).start();
	}

	/**
	 * 设置左滑删除
	 */
	private void setupListView() {
		// The adapter is given the shared list itself, so later clears and adds in
		// AlertDataManager appear after notifyDataSetChanged.
		adapter = new PriceAlertAdapter(PersonSetPriceAlertActivity.this,
				AlertDataManager.getInstance(PersonSetPriceAlertActivity.this).alerts);

		myListView.setAdapter(adapter);

		// The menu creator is built and attached only once, even if this setup runs again.
		if (creator == null) {
			createMenuCreator();
			myListView.setMenuCreator(creator);
		}
		refreshListView.setOnRefreshListener(new PullToRefreshBase.h() {

			@Override
			public void onRefresh(PullToRefreshBase refreshView) {
				refreshAlerts();
			}

		});
		refreshListView.setOnPullEventListener(new PullToRefreshBase.f() {

			@Override
			public void a(PullToRefreshBase refreshView, PullToRefreshBase.State state,
						  PullToRefreshBase.Mode direction) {
				// Only the RESET state triggers a redraw; other pull states are ignored.
				if (state == PullToRefreshBase.State.RESET) {
					adapter.notifyDataSetChanged();
				}
			}

		});

		// Needs blankView from initBlankView, which is why onCreate calls that first.
		myListView.setEmptyView(blankView);
	}

	/**
	 * 初始化了左滑菜单
	 */
	private void createMenuCreator() {
		creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				// One red delete button per row; its place as item 0 is the index
				// MenuItemClickListener checks.
				ButtonStyle item1 = new ButtonStyle(getApplicationContext());
				item1.setBackground(new ColorDrawable(Color.rgb(0xED, 0x4E,
						0x46)));
				// The value passed is 90 dp converted to pixels for this screen's density.
				item1.setGravity((int) DensityUtil
						.dp2px(PersonSetPriceAlertActivity.this, 90));
				item1.setText(getResources().getString(R.string.delete));
				item1.setTextSize(18);
				item1.setTextColor(Color.WHITE);
				menu.addMenuItem(item1);
			}
		};
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads from the server every time the screen resumes, including after returning from
		// the edit screen or a detail screen.
		refreshAlerts();
	}

	/**
	 * 单击事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		// Uses the row id, not the position, as the index into the shared list, so the adapter's
		// item ids must equal list indices.
		BeanAlert alert = (BeanAlert) AlertDataManager.getInstance(this).alerts.get((int) id);
		
		
		// Price and change ratio are passed as strings built from their float values; the last
		// argument is an empty string.
		StockPriceAlertActivity.launch(this, alert.m_name, alert.m_code, alert.m_price + "", alert.m_chgRatio + "", "");
	}

	private void setViews() {
		statusBarText = (TextView) findViewById(R.id.tv_status_bar);
		setStatusBarTheme(statusBarText);
		leftButton = (ImageButton) findViewById(R.id.ib_title_left);
		refreshListView = (PullToRefreshSwipeListView) findViewById(R.id.rtfl_lv);
		myListView = refreshListView.getRefreshableView();
		// The swipe-menu listener is attached here, before setupListView installs the menu creator
		// in init.
		myListView.setOnMenuItemClickListener(new MenuItemClickListener(this));
		loadingView2 = (ImageView) findViewById(R.id.iv_loading);

		rightTitle = (TextView) findViewById(R.id.tv_right_title);

		rightTitle.setVisibility(View.VISIBLE);

		rightTitle.setText(context.getString(R.string.eidt));

		rightTitle.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_right_title) {
			// Opens the edit screen and waits for its result; onActivityResult then redraws from
			// the shared list.
			this.startActivityForResult(new Intent(this,
							PersonEditPriceListActivity.class),
					requestCode);
		} else if (id == R.id.ib_title_left) {
			finish();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 刷新信息
		adapter.setAlerts(AlertDataManager.getInstance(
				PersonSetPriceAlertActivity.this).alerts);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Order matters here: the blank view and views must exist before skinning, listeners and
		// list setup use them.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_activity_pricealert2);
		initBlankView();
		clearAlertList();
		setTitleBackPress();
		this.setStatusBarTheme();

		setViews();
		changeViewSkin();
		setListeners();
		init();
	}

	private void changeViewSkin() {

		ChangeSkinUtils.getInstance().setBaseBackgroudColor(refreshListView,BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroudColor(myListView,BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase666Color(contentText, MarketTabConfig.isNightSkin);


	}
}
