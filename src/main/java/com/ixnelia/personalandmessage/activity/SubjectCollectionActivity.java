/*
 * Shows the user's collected subjects in a pull-to-refresh list and lets them delete one by
 * long-pressing it. onCreate builds the views in a fixed order, and onResume or a pull-down calls
 * requestData, which asks StockSelectionLogic for the list. The request callbacks post message 0
 * or 1 to the handler, which updates the empty view, the adapter and the loading animation. A long
 * press records selectedPosition and opens a popup; its delete button removes that entry locally,
 * on the server and from subjects.
 */
package com.ixnelia.personalandmessage.activity;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.personalandmessage.R;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.stockPickingService.RequestMarkSubject;
import com.evdevan.comm.service.stockPickingService.ResponseSubjectsList;
import com.evdevan.comm.service.stockPickingService.SubjectInList;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.stockselection.activity.SubjectActivity;
import com.velverio.market.module.stockselection.logic.StockSelectionLogic;
import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshListView;

import java.util.Vector;

import unnamed.SubjectCollectionAdapter;

public class SubjectCollectionActivity extends BasePersonalActivity implements View.OnClickListener,AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener {

	/**
	 * Popup holding the delete button; it is built once in setViews and reused for every long
	 * press.
	 */
	private PopupWindow popupWindow;
	
	private ImageButton titleLeftButton;
	private PullToRefreshListView listView;
	/**
	 * Backing list for the adapter. It is replaced as a whole when a load succeeds, and onClick
	 * removes entries from it.
	 */
	private Vector subjects;
	private SubjectCollectionAdapter adapter;
	private ImageView loadingView;
	private LayoutInflater inflater;
	private View blankView;
	private ImageView blankImage, failImage;
	private TextView contentText;
	private RelativeLayout titleBar;
	private TextView deleteText;
	/**
	 * Index into subjects chosen by the last long press; -1 means nothing has been chosen, so
	 * delete does nothing.
	 */
	private int selectedPosition = -1;
	private TextView statusBarView;
	private LinearLayout contentLayout;
	// 0: 数据加载成功, 1: 加载失败
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				blankImage.setVisibility(View.VISIBLE);
				failImage.setVisibility(View.GONE);
				contentText.setVisibility(View.VISIBLE);
				// The blank view is the list's empty view, so this text and image appear only when
				// the loaded list is empty.
				contentText.setText(context.getResources().getString(R.string.you_have_not_collect_any_ticai));
				adapter.setData(subjects);
				listView.x();
				
				stopLoadingAnimation();
				break;
			case 1:
				blankImage.setVisibility(View.GONE);
				failImage.setVisibility(View.VISIBLE);
				contentText.setVisibility(View.VISIBLE);
				contentText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR3);
			
				// On failure subjects is not replaced, so the list keeps whatever it last showed.
				adapter.setData(subjects);
				listView.x();
				
				stopLoadingAnimation();
				break;
			}
		}
	};
	
	private void changeViewSkin() {
		// 内容区背景
		ChangeSkinUtils.getInstance().setBaseBackgroudColor_0f131d(contentLayout, BaseConfig.IS_NIGHT_SKIN);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The order matters: initBlankView sets inflater, which setViews needs; setViews finds
		// listView, loadingView and deleteText, which setListeners and init use; initSubjects must
		// run before init hands subjects to the adapter.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_activity_subjectcollection);
		initBlankView();
		setTitleBackPress();
		setStatusBarTheme();
		initSubjects();
		setViews();
		changeViewSkin();
		setListeners();
		init();
	}
	private void initBlankView() {
		titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
		inflater = (LayoutInflater) super.getSystemService(super.LAYOUT_INFLATER_SERVICE);
		blankView = inflater.inflate(R.layout.base_request_blank_layout, null);
		blankImage = (ImageView) blankView.findViewById(R.id.iv_blank);
		failImage = (ImageView) blankView.findViewById(R.id.iv_fail);
		contentText = (TextView) blankView.findViewById(R.id.tv_content);

		blankImage.setVisibility(View.GONE);
		failImage.setVisibility(View.GONE);
		contentText.setVisibility(View.GONE);
		// 刷新空白区域View的皮肤
		ChangeSkinUtils.getInstance().changeBlankViewSkin(blankImage, failImage, contentText);

	}
	private void init() {
		initAdapter();
		AnimationDrawable drawable = (AnimationDrawable) loadingView.getDrawable();
		drawable.start();
	}
	/**
	 * Also hides the loading view. Only init starts the animation, so later reloads from onResume
	 * run without a visible spinner.
	 */
	private void stopLoadingAnimation() {
		AnimationDrawable drawable = (AnimationDrawable) loadingView.getDrawable();
		drawable.stop();
		loadingView.setVisibility(View.INVISIBLE);
	}
	
	private void initSubjects() {
		subjects = new Vector();
	}
	private void initAdapter() {
		adapter = new SubjectCollectionAdapter(this, subjects);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new PullToRefreshBase.h() {

			@Override
			public void onRefresh(PullToRefreshBase refreshView) {
				requestData();
			}
		});
		listView.setEmptyView(blankView);
	}
	private void setViews() {
		contentLayout = (LinearLayout) findViewById(R.id.ll_content);
		statusBarView = (TextView) findViewById(R.id.tv_status_bar);
		// With a translucent status bar, the placeholder view is sized to the bar's height so the
		// content sits below it; otherwise the placeholder is hidden.
		if (mTranslucent) {
			statusBarView.getLayoutParams().height = getStatusBarHeight();
		}else{
			statusBarView.setVisibility(View.GONE);
		}
		titleLeftButton = (ImageButton) findViewById(R.id.ib_title_left);
		listView = (PullToRefreshListView) findViewById(R.id.rtfl_lv);
		loadingView = (ImageView) findViewById(R.id.iv_loading);
		View contentView=inflater.inflate(R.layout.personal_collection_pop, null);
		deleteText=(TextView) contentView.findViewById(R.id.personal_collection_del);
		
		popupWindow = new PopupWindow(contentView,LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setTouchable(true);
		// A transparent background drawable is set so that touches outside the popup can dismiss
		// it.
		Drawable drawable = new PaintDrawable(0);
		popupWindow.setBackgroundDrawable(drawable);
		popupWindow.setAnimationStyle(R.style.popwin_inandout_anim_style);
	}
	private void setListeners() {
		titleLeftButton.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		listView.getRefreshableView().setOnItemLongClickListener(this);
		deleteText.setOnClickListener(this);
	}
	private void requestData() {
		RequestSmart reqSmart = new RequestSmart();
		reqSmart = JybApiUtils.putSession(context, reqSmart);
		StockSelectionLogic.getInstance(this).queryMySubjects(reqSmart, new ReqCallBack() {

			@Override
			public void fail(Response rsp) {
				JToast.toast(SubjectCollectionActivity.this, rsp.m_msg);
				// The session is rebuilt here, and the result code is then passed to
				// handleInValidSessionError so an expired session can be handled.
				RequestSmart reqSmart = new RequestSmart();
				JybApiUtils.putSession(context, reqSmart);
				handler.sendEmptyMessage(1);
				
				handleInValidSessionError(rsp.m_result);
			}

			@Override
			public void success(Response rsp) {
				onSubjectsLoaded((ResponseSubjectsList) rsp);
			}

			public void onSubjectsLoaded(ResponseSubjectsList rsp) {
				subjects = rsp.m_subjects;
				handler.sendEmptyMessage(0);
			}
		});
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.ib_title_left) {
			finish();
			return;
		}
		if (id == R.id.personal_collection_del) {
			popupWindow.dismiss();
			LogUtil.e("SubjectCollectionActivity", selectedPosition + "@delId");
			// removeSubject must run before subjects.remove, because it reads the entry at
			// selectedPosition.
			if (selectedPosition >= 0) {
				removeSubject();
				subjects.remove(selectedPosition);
				adapter.setData(subjects);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
		// Uses the row id, not the position, so this relies on the adapter's item id being the
		// index into subjects.
		SubjectInList subject = (SubjectInList) subjects.get((int) id);
		SubjectActivity.intentMe(this, subject);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View v, int pos, long id) {
		int heightNum = v.getHeight();
		// The offset moves the popup up over the row. For example, with a row height of 100 px the
		// y offset is -160, so the popup's top sits 60 px above the row's top edge. Returning true
		// consumes the press so no item click follows.
		popupWindow.showAsDropDown(v, 0, (int) (-1.6 * heightNum));
		selectedPosition = (int) id;	
		return true;
	}
	private void removeSubject() {
		// The local copy is removed first. The server request with operType 0 has empty callbacks,
		// so the local removal stands even if the request fails.
		StockSelectionLogic.getInstance(this).removeOneLocalCollection(((SubjectInList)subjects.get(selectedPosition)));
		RequestMarkSubject rs = new RequestMarkSubject();
		rs.m_serialno = ((SubjectInList) subjects.get(selectedPosition)).m_serialno;
		rs.m_operType = 0;
		JybApiUtils.putSession(context, rs);
		StockSelectionLogic.getInstance(this).markSubject(context, rs, new ReqCallBack() {

			@Override
			public void fail(Response rsp) {
			}

			@Override
			public void success(Response rsp) {
			}
		});
	}
	@Override
	public void onResume() {
		super.onResume();
		// Reloads the list every time the screen comes back to the foreground.
		requestData();
	}

	@Override
	public void onStop() {
		super.onStop();
		stopLoadingAnimation();
		// Stops the animation and clears the pending subject-list tasks in the shared logic
		// object, so they are dropped while the activity is not visible.
		StockSelectionLogic.getInstance(this).SubjectsListTaskClear();

	}
}
