/*
 * Lists the user's saved points in a pull-to-refresh swipe list and lets a long press delete one.
 * onCreate builds the views, shows any list kept in ACache, then asks the server for the first 20
 * items. Later pages are requested with the mid of the last item received. Each server or cache
 * result replaces or extends dataList and is written back to the cache under one key. It reaches
 * the screen only through the handler, which hands dataList to the adapter and stops the loading
 * animation; message 0 is a normal update and message 1 a failure that puts the network-error text
 * in the empty view.
 */
package com.ixnelia.personalandmessage.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.personalandmessage.R;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.account.MyPoint;
import com.evdevan.comm.service.account.RequestDeleteMyPoint;
import com.evdevan.comm.service.account.RequestMyPoint;
import com.evdevan.comm.service.account.ResponseMyPoint;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.newsService.NewsInList;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.stockPickingService.SubjectInList;
import com.evdevan.comm.utils.ACache;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.stockselection.activity.SubjectActivity;
import com.pulltorefresh.library.PullToRefreshBase;
import com.bridelix.PullToRefreshSwipeListView;
import com.bridelix.SwipeMenuListView;

import java.util.ArrayList;
import java.util.Vector;

import unnamed.AccountManager;
import unnamed.MyPointAdapter;

public class MyPointActivity extends BasePersonalActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private RelativeLayout titleBar;
	/**
	 * Raw list of MyPoint items; its reference is replaced on refresh or cache load, so the
	 * adapter only sees the current list through setData in the handler.
	 */
	private ArrayList dataList;
	/**
	 * Holds the server's m_more value from the last reply, not a page count; only the value 1 lets
	 * reaching the end of the list fetch more.
	 */
	private int page = 1;
	private MyPointAdapter adapter;
	private PullToRefreshSwipeListView refreshListView;
	private SwipeMenuListView listView;
	private ImageView loadingImage;
	/**
	 * Paging cursor: the mid of the last item received, empty for the first page; a reply with no
	 * items leaves it unchanged.
	 */
	private String lastMid = "";
	private TextView statusBarView;
	private PopupWindow popupWindow;
	private TextView deleteView;
	/**
	 * Row id captured by the last long press, or -1 before any, used as the dataList index to
	 * delete.
	 */
	private int selectedPosition = -1;
	private ImageButton titleLeftButton;
	private LayoutInflater inflater;
	private View blankView;
	private ImageView blankImage;
	private ImageView failImage;
	private TextView blankContent;

	private View footerView;
	private ProgressBar footerProgress;
	private TextView footerHint;
	private LinearLayout contentLayout;

	/**
	 * Shows the footer without its spinner; an empty hint falls back to the localized last-data
	 * text, otherwise the server's text is shown as given.
	 */
	public void showFooterLastData(String serverHint) {
		footerView.setVisibility(View.VISIBLE);
		if (TextUtils.isEmpty(serverHint)) {
			footerHint.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LAST_DATA);
		} else {
			footerHint.setText(serverHint);
		}
		footerProgress.setVisibility(View.GONE);
	}

	/**
	 * Works like showFooterLastData, but the fallback is the localized network-error text.
	 */
	public void showFooterError(String serverHint) {
		footerView.setVisibility(View.VISIBLE);
		if (TextUtils.isEmpty(serverHint)) {
			footerHint.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR4);
		} else {
			footerHint.setText(serverHint);
		}
		footerProgress.setVisibility(View.GONE);
	}

	/**
	 * Shows the spinner and the localized load-more text while a next page is requested.
	 */
	public void showFooterLoading() {
		footerView.setVisibility(View.VISIBLE);
		footerHint.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LOAD_MORE);
		footerProgress.setVisibility(View.VISIBLE);
	}

	/**
	 * Created on the main thread, so server and cache callbacks post here to touch the views; both
	 * cases push dataList to the adapter and stop the loading animation.
	 */
	private Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{

			// The blank view is the list's empty view, so this no-points text only appears when
			// the adapter ends up with no rows.
			case 0:
				blankImage.setVisibility(View.VISIBLE);
				failImage.setVisibility(View.GONE);
				blankContent.setVisibility(View.VISIBLE);
				blankContent.setText(context.getResources().getString(R.string.you_do_not_have_point));
				adapter.setData(dataList);
				refreshListView.x();
				stopLoading();

				break;
			// Failure: the fail image and network-error text replace the blank image, again
			// visible only when the list is empty.
			case 1:
				blankImage.setVisibility(View.GONE);
				failImage.setVisibility(View.VISIBLE);
				blankContent.setVisibility(View.VISIBLE);
				blankContent.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR3);
				adapter.setData(dataList);
				refreshListView.x();
				stopLoading();
				break;
			}
		}
	};

	/**
	 * Keeps the footer root and looks up its spinner and hint, which the showFooter methods
	 * change.
	 */
	private void bindFooter(View view) {
		footerView = view;
		footerProgress = (ProgressBar) view.findViewById(R.id.pull_to_load_footer_progressbar);
		footerHint = (TextView) view.findViewById(R.id.pull_to_load_footer_hint_textview);
	}

	/**
	 * initBlankView must run before initViews, because it creates the inflater and footerView that
	 * initViews uses for the popup and the list footer; it must also follow setContentView to find
	 * the content layout.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_activity_mypoint);
		initBlankView();
		setStatusBarTheme();
		initViews();
		changeViewSkin();
	}

	private void initViews() {
		titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);

		dataList = new ArrayList<Object>();
		statusBarView = (TextView) findViewById(R.id.tv_status_bar);
		// With a translucent status bar the spacer view takes the status bar's height; otherwise
		// it is hidden.
		if (mTranslucent){
			statusBarView.getLayoutParams().height = getStatusBarHeight();
		} else {
			statusBarView.setVisibility(View.GONE);
		}

		titleLeftButton = (ImageButton) findViewById(R.id.ib_title_left);

		refreshListView = (PullToRefreshSwipeListView) findViewById(R.id.rtfl_lv);
		listView = refreshListView.getRefreshableView();
		// The footer is added before initList sets the adapter, the order older list views require
		// for footers.
		listView.addFooterView(footerView);
        loadingImage = (ImageView) findViewById(R.id.iv_loading);
		// The delete popup is built once and reused for each long press; the transparent
		// background drawable together with outside touch lets a tap outside dismiss it.
		View pop = inflater.inflate(R.layout.personal_collection_pop, null);
		deleteView = (TextView) pop.findViewById(R.id.personal_collection_del);
		popupWindow = new PopupWindow(pop,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setTouchable(true);
		popupWindow.setBackgroundDrawable(new PaintDrawable(Color.TRANSPARENT));
		popupWindow.setAnimationStyle(R.style.popwin_inandout_anim_style);

		titleLeftButton.setOnClickListener(this);
		refreshListView.setOnItemClickListener(this);
		deleteView.setOnClickListener(this);
		initList();
		AnimationDrawable animationDrawable = (AnimationDrawable) loadingImage.getDrawable();
		animationDrawable.start();

		// A cached object that cannot be read must not stop the first request below, so any
		// exception from the cache read is dropped.
		try
		{
			loadCache();
		} catch (Exception e)
		{
		}

		// First page: refresh mode, 20 items, empty cursor.
		requestPoints(true, 20, lastMid);
	}

	private void changeViewSkin() {
		ChangeSkinUtils.getInstance().setBaseBackgroudColor_0f131d(
				contentLayout, BaseConfig.IS_NIGHT_SKIN);
	}

	private void initBlankView() {
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		blankView = inflater.inflate(R.layout.base_request_blank_layout, null);
		blankImage = (ImageView) blankView.findViewById(R.id.iv_blank);
		failImage = (ImageView) blankView.findViewById(R.id.iv_fail);
		blankContent = (TextView) blankView.findViewById(R.id.tv_content);
		blankImage.setVisibility(View.GONE);
		failImage.setVisibility(View.GONE);
		blankContent.setVisibility(View.GONE);
		footerView = View.inflate(context, R.layout.pull_to_load_footer, null);
		bindFooter(footerView);
		footerView.setVisibility(View.GONE);
		contentLayout = (LinearLayout) findViewById(R.id.ll_content);
		ChangeSkinUtils.getInstance().changeBlankViewSkin(blankImage,failImage,blankContent);
	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		if (viewId == R.id.ib_title_left) {
			// 返回键
			finish();
		} else if (viewId == R.id.personal_collection_del) {
			// 删除item
			popupWindow.dismiss();
			// Ignores the delete button when no long press has set a position yet.
			if (selectedPosition >= 0) {
				deleteItem(selectedPosition);
			}
		}
	}

	@Override
	public  void onItemClick(AdapterView<?> parent, View view, int position, long id){
		// A -1 id is skipped; any other id is used directly as the dataList index, so the
		// adapter's ids must match list positions.
		if (id != -1L) {
			MyPoint myPoint = (MyPoint) dataList.get((int) id);
			// m_sub_type picks the target: "3" opens a subject page keyed by m_code, "2" a news
			// detail built from code, time and name, "stock" the discussion page for that code;
			// any other type does nothing.
			if (myPoint.m_sub_type.equals("3")) {
				SubjectInList topicalList = new SubjectInList();
				topicalList.m_serialno = myPoint.m_code;
				SubjectActivity.intentMe(this, topicalList);
			} else if (myPoint.m_sub_type.equals("2")){
				NewsInList temp = new NewsInList();
				temp.m_nid = myPoint.m_code;
				temp.m_time = myPoint.m_time;
				temp.m_title = myPoint.m_sub_name;
				BaseRouteService.NewsDetailActivityIntentMe(this, temp);
			} else if (myPoint.m_sub_type.equals("stock")){
				Vector<ItemBaseInfo> list = new Vector();
				ItemBaseInfo itemBaseInfo = new ItemBaseInfo();
				itemBaseInfo.m_name = myPoint.m_sub_name;
				itemBaseInfo.m_itemcode = myPoint.m_code;
				itemBaseInfo.m_type = "A";
				itemBaseInfo.zdf = 0.0F;
				list.add(itemBaseInfo);
				BaseRouteService.StockDiscussActivityIntentMe(this, itemBaseInfo);
			}
		}
	}

	private void initList() {
		adapter = new MyPointAdapter(this, dataList);
		listView.setAdapter(adapter);
		refreshListView.setOnRefreshListener(new PullToRefreshBase.h<SwipeMenuListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
				// Pull-to-refresh clears the cursor so that the reply replaces the whole list.
				lastMid = "";
				requestPoints(true, 20, lastMid);
			}
		});
		refreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.e() {
			@Override
			public void onLastItemVisible() {
				// An m_more of 1 means the server has more, so the footer spinner shows and the
				// next 20 after lastMid are appended; otherwise the end-of-data footer shows and
				// the current list is redrawn.
				if (page == 1) {
					showFooterLoading();
					requestPoints(false, 20, lastMid);
				} else {
					showFooterLastData("");
					handler.sendEmptyMessage(0);
				}
			}
		});

		listView.setEmptyView(blankView);

		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
				// The popup drops below the row, so shifting it up by about one row height places
				// it over the row: a 121 px row gives 60 and an offset of -120. Returning true
				// keeps the long press from also firing a click.
				int paddingHeight = view.getHeight() / 2;
				popupWindow.showAsDropDown(view, 0, -paddingHeight * 2);
				selectedPosition = (int) l;
				return true;
			}
		});
	}

	/**
	 * Reads the list saved by earlier requests or deletes under the same key; when it exists it
	 * replaces dataList and is drawn through message 0, and when absent nothing changes.
	 */
	private void loadCache() {
		Object datalist = ACache.get(this).getAsObject("beanMyPointArrayList");
		if (datalist != null) {
			dataList = (ArrayList) datalist;
			handler.sendEmptyMessage(0);
		}
	}

	/**
	 * refresh chooses between replacing dataList and appending to it; m_num is the page size and
	 * m_mid the cursor.
	 */
	private void requestPoints(final boolean refresh, int m_num, String m_mid) {

		RequestMyPoint requestMyPoint = new RequestMyPoint();
        // putSession returns the request with session fields filled in, hence the reassignment.
        requestMyPoint = JybApiUtils.putSession(context, requestMyPoint);
		requestMyPoint.m_num = m_num;
		requestMyPoint.m_mid = m_mid;

		mPersonalLogic.queryMyPoint(requestMyPoint, new SuccessCallBack() {
					@Override
					public void success(Response response) {
						ResponseMyPoint responseMyPoint = (ResponseMyPoint) response;
						page = responseMyPoint.m_more;
						if (responseMyPoint.m_mypoints.size() > 0) {
							// Only a non-empty page moves the cursor to its last item's mid.
							lastMid = responseMyPoint.m_mypoints.get(responseMyPoint.m_mypoints.size() - 1).m_mid;
						}
						if (refresh) {
							dataList = responseMyPoint.m_mypoints;
						} else {
							dataList.addAll(responseMyPoint.m_mypoints);
						}

						// The whole list is rewritten to the cache after every page; the save time
						// evaluates to 30,000,000.
						ACache.get(MyPointActivity.this).put("beanMyPointArrayList", dataList, 3000 * 10000);
						handler.sendEmptyMessage(0);

					}
				},
				new FailedCallBack() {
					@Override
					public void failed(Response response) {
						// On failure the footer shows the error and the cached list is shown again
						// if present. Message 1 then switches the empty view to the error text,
						// and the result code goes on to handleInValidSessionError.
						showFooterError("");
						JToast.toast(MyPointActivity.this, response.m_msg);
						try {
							loadCache();
						} catch (Exception e) {
						}
						handler.sendEmptyMessage(1);
						handleInValidSessionError(response.m_result);
					}
				});
	}


	/**
	 * Called for each handler message and from onStop; hides the loading image after stopping its
	 * animation.
	 */
	private void stopLoading() {
		AnimationDrawable animationDrawable = (AnimationDrawable) loadingImage.getDrawable();
		animationDrawable.stop();
		loadingImage.setVisibility(View.INVISIBLE);
	}

	/**
	 * position comes from the long-pressed row's id and the item is read before the request, so
	 * the mid sent is fixed when the delete is tapped.
	 */
	private void deleteItem(final int position) {
		final LoadingDialog dialog = new LoadingDialog(MyPointActivity.this);
		final MyPoint myPoint = (MyPoint) dataList.get(position);
		RequestDeleteMyPoint requestDeleteMyPoint = new RequestDeleteMyPoint();
        requestDeleteMyPoint = JybApiUtils.putSession(context, requestDeleteMyPoint);
		requestDeleteMyPoint.mid = myPoint.m_mid;
		dialog.show();
		AccountManager.initWithContext(this).deleteMyPoint(requestDeleteMyPoint, new SuccessCallBack() {
			@Override
			public void success(Response response) {
				dialog.dismiss();
				// The item is removed by index only after the server succeeds, then the cache is
				// rewritten so a later loadCache does not bring it back.
				dataList.remove(position);
				ACache.get(MyPointActivity.this).put("beanMyPointArrayList", dataList, 3000 * 10000);
				handler.sendEmptyMessage(0);
			}
		}, new FailedCallBack() {
			@Override
			public void failed(Response response) {
				dialog.dismiss();
				// When the page is no longer resumed, the failure is dropped without a toast or
				// redraw.
				if (!isPageResumed()) {
					return;
				}
				JToast.toast(MyPointActivity.this,context.getString(R.string.delete_fail));
				handler.sendEmptyMessage(1);
			}
		});
	}

	@Override
	public void onStop() {
		super.onStop();
        stopLoading();
		// Only mPersonalLogic requests are cancelled here. Deletes go through AccountManager and
		// finish on their own, so a delete the server made is kept in the list and cache.
		mPersonalLogic.cancelRequests();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

}
