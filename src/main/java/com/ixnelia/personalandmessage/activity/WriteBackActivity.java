/*
 * Shows the replies other users have made to the current user, showing a cached copy first and
 * loading pages from the network through pull-to-refresh. Each load path (network success or
 * failure, cache read, delete) ends by posting message 0 or 1 to the handler. The handler pushes
 * the current replies list into the adapter, switches the empty view between its blank and failure
 * states, and stops the loading animation. The replies list, the lastMid cursor and the page flag
 * are shared between the request callbacks and the refresh listener, and each successful load or
 * delete rewrites the cache under one key. Long-pressing a row opens a delete popup, and tapping a
 * row opens a subject, news or stock screen.
 */
package com.ixnelia.personalandmessage.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.personalandmessage.R;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.account.MyPoint;
import com.evdevan.comm.service.account.RequestDeleteWriteBack;
import com.evdevan.comm.service.account.RequestReply;
import com.evdevan.comm.service.account.ResponseReply;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.newsService.NewsInList;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.stockPickingService.SubjectInList;
import com.evdevan.comm.utils.ACache;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.applaction.MarketApplication;
import com.pulltorefresh.library.PullToRefreshBase;
import com.bridelix.PullToRefreshSwipeListView;
import com.bridelix.SwipeMenuListView;

import java.util.ArrayList;
import java.util.Vector;

import unnamed.AccountManager;
import unnamed.PersonalReplyAdapter;

/**
 * 别人回复
 */
public class WriteBackActivity extends BasePersonalActivity implements OnClickListener, OnItemClickListener {

	/**
	 * 更多
	 */
	private int page = 1;
	
	/**
	 * 最后一页ID
	 */
	private String lastMid = "";
	
	/**
	 * 标题栏
	 */
	private RelativeLayout titleBar;
	
	/**
	 * 内容视图
	 */
	private LinearLayout contentLayout;
	
	private ImageButton backButton;

	private PullToRefreshSwipeListView pullListView;

	private SwipeMenuListView swipeListView;

	private ImageView loadingView;

	private LayoutInflater inflater;

	private View blankView;

	private ImageView blankImage;

	private ImageView failImage;

	private TextView blankText;
	
	private TextView deleteText;
	
	/**
	 * 选择弹出的窗口
	 */
	private PopupWindow popupWindow;
	
	/**
	 * Backing list for the adapter. A first-page load or a cache read replaces it with a new list,
	 * so the adapter only sees that list once the handler calls setItems.
	 */
	private ArrayList<MyPoint> replies;

	private PersonalReplyAdapter adapter;

	private TextView statusBarView;
	
	/**
	 * Row id taken from the last long-click. -1 means no row has been picked yet, and the delete
	 * tap then does nothing.
	 */
	private int selectedPosition = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_activity_writeback);
		setStatusBarTheme();
		// initBlankView must run before initViews, because it sets the inflater that initViews
		// uses for the popup and builds the blank view that initListView installs as the list's
		// empty view.
		initBlankView();
		initViews();
		changeViewSkin();
	}

	private void changeViewSkin() {
		ChangeSkinUtils.getInstance().setBaseBackgroudColor_0f131d(this.contentLayout, BaseConfig.IS_NIGHT_SKIN);
	}

	private void initViews() {
		replies = new ArrayList<MyPoint>();
		adapter = new PersonalReplyAdapter(this, replies);
		statusBarView = (TextView) findViewById(R.id.tv_status_bar);
		if (this.mTranslucent){
			LayoutParams param = statusBarView.getLayoutParams();
			param.height  = getStatusBarHeight();
		}else{
			statusBarView.setVisibility(View.GONE);
		}
		
		backButton = (ImageButton) findViewById(R.id.ib_title_left);

		pullListView = (PullToRefreshSwipeListView) findViewById(R.id.rtfl_lv);
		swipeListView = pullListView.getRefreshableView();

		loadingView = (ImageView) findViewById(R.id.iv_loading);
		
		// Popup shown on long-click, holding only the delete action. The transparent background
		// drawable is set together with outside-touchable so that a touch outside the popup
		// dismisses it.
		View popView = inflater.inflate(R.layout.personal_collection_pop, null);
		
		deleteText = (TextView)popView.findViewById(R.id.personal_collection_del);
		
		popupWindow = new PopupWindow(popView,LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setTouchable(true);
		popupWindow.setBackgroundDrawable(new PaintDrawable(Color.TRANSPARENT));
		popupWindow.setAnimationStyle(R.style.popwin_inandout_anim_style);
		
		backButton.setOnClickListener(this);
		pullListView.setOnItemClickListener(this);
		deleteText.setOnClickListener(this);
		
		initListView();

		((AnimationDrawable) loadingView.getDrawable()).start();

		// The cached list is shown before the network answer arrives. A failed cache read is
		// ignored so that the first request still goes out.
		try {
			loadCachedReplies();	
		}catch (Exception e) {
		}
		
		// First load: clear the list and ask for 20 replies starting from an empty cursor.
		requestReplies(true, 20, lastMid);
	}

	private void initListView() {
		swipeListView.setAdapter(adapter);
		// 设置最外层rt_lv模式
		pullListView.setMode(PullToRefreshBase.Mode.BOTH);
		// 设置最外层rt_lv监听
		pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2(){

			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				// Resetting the cursor and passing true makes the result replace the list instead
				// of being appended to it.
				lastMid = "";
				requestReplies(true, 20, lastMid);	
			}


			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				// page holds the server's more flag from the last response, and only the value 1
				// loads another page, after lastMid, appended to the list. Any other value shows
				// the no-more toast and posts message 0, so the handler's usual completion path
				// still runs.
				if (page ==1){
					requestReplies(false, 20, lastMid);	
				}else{
					JToast.toast(WriteBackActivity.this,context.getResources().getString(R.string.no_much));
					handler.sendEmptyMessage(0);
				}
			}
		});

		swipeListView.setEmptyView(blankView);
		
		swipeListView.setOnItemLongClickListener(new OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The popup is raised by 1.6 half-heights, which is 0.8 of the row height. For
				// example, a 100-pixel row gives height 50 and a y-offset of -80.
				int height = view.getHeight()/2;
				popupWindow.showAsDropDown(view, 0, (int) (-1.6 * height ));
			
				// The row id, not the position, is stored and later used as an index into replies,
				// the same way onItemClick uses it.
				selectedPosition = (int) id;
				
				return true;
			}
		});
	}
	
	/**
	 * Sends a delete request for the reply at the given index, keyed by its m_mid, while a loading
	 * dialog is shown. On success the cache is rewritten before the finishing check, so the stored
	 * list stays current even if the screen is closing. On failure a toast is shown and message 1
	 * switches the empty view to its failure state.
	 */
	private void deleteReply(final int position) {
	
		final LoadingDialog loadingDialog = new LoadingDialog(this);
		
		final MyPoint item = replies.get(position);
		RequestDeleteWriteBack dtor = (RequestDeleteWriteBack) putSession(new RequestDeleteWriteBack());
		dtor.mid = item.m_mid;
		loadingDialog.show();
		AccountManager.initWithContext(this).deleteWriteBack(dtor, new SuccessCallBack(){

			@Override
			public void success(Response rs) {
				
				// This removes the item captured when the delete started, wherever it now sits.
				replies.remove(item);
				ACache.get(WriteBackActivity.this).put("beanReplyArrayList", replies, 30000000);
				
				// Once the page is finishing, its dialog and list views are not touched.
				if (isFinishing()){
					return;
				}
				
				loadingDialog.dismiss();
				handler.sendEmptyMessage(0);
				
			}}, new FailedCallBack(){

				@Override
				public void failed(Response rs) {
					
					if (isFinishing()){
						return;
					}
					
					loadingDialog.dismiss();
					
					JToast.toast(WriteBackActivity.this, context.getString(R.string.delete_fail));
					handler.sendEmptyMessage(1);
				}});
	}
	
	/**
	 * Stops the frame animation and hides the spinner. INVISIBLE keeps the spinner's layout slot.
	 */
	private  void stopLoadingAnimation()  {
		((AnimationDrawable) loadingView.getDrawable()).stop();
		loadingView.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Looks up the title bar and content layout and builds the blank view used as the list's empty
	 * view. All three parts of the blank view stay hidden until the handler picks the blank or
	 * failure state.
	 */
	private void initBlankView() {
		titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		blankView = inflater.inflate(R.layout.base_request_blank_layout, null);
		blankImage = (ImageView) blankView.findViewById(R.id.iv_blank);
		failImage = (ImageView) blankView.findViewById(R.id.iv_fail);
		blankText = (TextView) blankView.findViewById(R.id.tv_content);
		blankImage.setVisibility(View.GONE);
		failImage.setVisibility(View.GONE);
		blankText.setVisibility(View.GONE);
		
		contentLayout = (LinearLayout) findViewById(R.id.ll_content);
		ChangeSkinUtils.getInstance().changeBlankViewSkin(blankImage, failImage, blankText);
	}

	@SuppressWarnings("deprecation")
	private void loadCachedReplies() {
		Object object;
		ACache aCache = ACache.get(this);
		if ((object = aCache.getAsObject("beanReplyArrayList")) != null) {
			this.replies = (ArrayList<MyPoint>) object;
			this.handler.sendEmptyMessage(0);
		}
	}

	@SuppressWarnings("unchecked")
	private void requestReplies(final boolean clearAndRequest,int num,String rid) {

		RequestReply reply = (RequestReply) putSession(new RequestReply());
		reply.m_num = num;
		reply.m_mid = rid;
		
		mPersonalLogic.queryReplyList(reply,new SuccessCallBack() {

			@Override
			public void success(Response rs) {

				ResponseReply res = (ResponseReply)rs;
				
				page = res.m_more;	
				
				int len = res.m_mypoints.size();
				if (len >0){
					lastMid = res.m_mypoints.get(len-1).m_mid;
				}
				
				if (clearAndRequest) {
					// Replacing takes the response's own list object, so later appends and deletes
					// act on that object.
					replies = res.m_mypoints;
				} else {
					replies.addAll(res.m_mypoints);
				}
				ACache aCache = ACache.get(WriteBackActivity.this);
				aCache.put("beanReplyArrayList", replies,
				30000000);
				
				handler.sendEmptyMessage(0);
			}
		}, new FailedCallBack() {

			@Override
			public void failed(Response rs) {
				JToast.toast(WriteBackActivity.this, rs.m_msg);
				try {
					
					loadCachedReplies();
				} catch (Exception e) {
				}
				handler.sendEmptyMessage(1);
				handleInValidSessionError(rs.m_result);
			}

		});
	}

	
	/**
	 * 保存最新回复时间
	 */
	private void setLastReplyTime(){
		// Stores the time of the first reply in the list, as milliseconds, under
		// "save_replyme_lasttime". An empty list leaves the stored value unchanged.
		if (!replies.isEmpty()) {
			long lastTime = JDate.dateTimeToMillis(replies.get(0).m_time);
			JYB_User.getInstance(context).setLong("save_replyme_lasttime", lastTime);
		}
	}
	
	/**
	 * Message 0 is the normal outcome, and message 1 follows a failed load or delete. Both
	 * branches refresh the adapter from replies, so a list reloaded from cache in the failure path
	 * is still shown. The blank image and text only appear when the list is empty, because
	 * blankView is the list's empty view.
	 */
	private Handler handler = new Handler() {

		@SuppressWarnings("deprecation")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				
				blankImage.setVisibility(View.VISIBLE);
				failImage.setVisibility(View.GONE);
				blankText.setVisibility(View.VISIBLE);
				blankText.setText(context.getResources().getString(R.string.you_have_not_recive_reply));	
				
				adapter.setItems(replies);
				pullListView.x();
		
				setLastReplyTime();
				
				stopLoadingAnimation();
				break;
			case 1:
				blankImage.setVisibility(View.GONE);
				failImage.setVisibility(View.VISIBLE);
				blankText.setVisibility(View.VISIBLE);
				blankText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR3);	
				
				adapter.setItems(replies);
				
				pullListView.x();
				stopLoadingAnimation();
				break;

			default:
				break;
			}
		};
	};

	@Override
	public void onStop() {
		super.onStop();
		// The animation is also stopped when the screen stops, so it does not keep running while
		// hidden.
		stopLoadingAnimation();
	}
	
	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.ib_title_left){
			finish();
		}else if (id == R.id.personal_collection_del){
			// The popup closes before the delete is sent. selectedPosition keeps its value
			// afterwards.
			popupWindow.dismiss();
			if (selectedPosition>=0){
				deleteReply(selectedPosition);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows open a screen by sub-type. "3" opens a subject by serial number, "2" opens a news
		// detail with the reply's code, time and title, and "stock" opens the stock discussion for
		// an item of type "A" with zdf set to 0. Any other sub-type does nothing.
		MyPoint item = replies.get((int)id);
		
		if (item.m_sub_type.equals("3")){
			SubjectInList source = new SubjectInList();
			source.m_serialno = item.m_code;
			com.velverio.market.module.stockselection.activity.SubjectActivity.intentMe(this, source);
		}else if (item.m_sub_type.equals("2")){
			NewsInList source = new NewsInList();
			source.m_nid = item.m_code;
			source.m_time = item.m_time;
			source.m_title = item.m_sub_name;
			BaseRouteService.NewsDetailActivityIntentMe(this, source);
		}else  if (item.m_sub_type.equals("stock")){
			Vector<ItemBaseInfo> sort = new Vector<ItemBaseInfo>();
			ItemBaseInfo source = new ItemBaseInfo();
			source.m_name = item.m_sub_name;
			source.m_itemcode = item.m_code;
			source.m_type = "A";
			source.zdf = 0.00f;
			sort.add(source);
			BaseRouteService.StockDiscussActivityIntentMe(this, source);
		}
	}
}
