/*
 * Lists subject alert items read from the ACache entry "beanJPushSubjectArrayList", newest first,
 * by reversing the cached order into subjects. A long press on a row shows a popup above it and
 * remembers the row id. The popup's delete button removes that row from subjects and the mirrored
 * entry from the cache, writes the cache back, and sends message 0 to the handler to refresh the
 * list and its empty state. onCreate's order matters: initBlankView creates the inflater that
 * setViews uses, and setViews creates the list and popup views that setupList and setListeners
 * need.
 */
package com.ixnelia.personalandmessage.activity;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.personalandmessage.R;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ACache;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.velverio.market.applaction.MarketApplication;
import com.pulltorefresh.library.PullToRefreshBase;
import com.bridelix.PullToRefreshSwipeListView;
import com.bridelix.SwipeMenuListView;
import com.ixnelia.personalandmessage.bean.BeanJPushSubject;

import java.util.ArrayList;

import unnamed.SubjectAlertAdapter;

public class SubjectAlertActivity extends BasePersonalActivity implements View.OnClickListener {
	public LayoutInflater inflater;
	public LinearLayout ll_content;
	public TextView tv_status_bar;
	public ImageButton ib_title_left;
	public RelativeLayout rl_title_bar;
	public PullToRefreshSwipeListView pullListView;
	public SwipeMenuListView swipeListView;
	public View blankView;
	public ImageView blankImage;
	public ImageView failImage;
	public TextView blankText;
	/**
	 * Raw list of BeanJPushSubject in display order, which is the reverse of the cache order; the
	 * adapter is given this same list.
	 */
	public ArrayList subjects;
	public SubjectAlertAdapter adapter;
	public PopupWindow popupWindow;
	public TextView deleteButton;
	/**
	 * -1 means no row has been long-pressed yet; onClick deletes only when the value is 0 or more.
	 */
	public int selectedPosition = -1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_activity_subjectalert);
		initBlankView();
		initSubjects();
		setTitleBackPress();
		setStatusBarTheme();
		setViews();
		changeViewSkin();
		setListeners();
		// init runs last because setupList needs the adapter list, the list views and the blank
		// view created by the earlier steps.
		init();
	}
	
	private void changeViewSkin() {
		ChangeSkinUtils.getInstance().setBaseBackgroudColor_0f131d(ll_content, BaseConfig.IS_NIGHT_SKIN);
	}
	
	private void init() {
		setupList();
		// Any exception while reading or casting the cache is swallowed, so a bad entry leaves
		// subjects empty or partly filled instead of crashing the screen.
		try {
			loadCachedSubjects();
		} catch (Exception e) {
		}
	}

	private void initBlankView() {
		inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and with all three children hidden; setupList later shows the
		// image and text for the empty state.
		blankView =  inflater.inflate(R.layout.base_request_blank_layout, null);
		blankImage = (ImageView)blankView.findViewById(R.id.iv_blank);
		failImage = (ImageView) blankView.findViewById(R.id.iv_fail);
		blankText = (TextView)blankView.findViewById(R.id.tv_content);
		blankImage.setVisibility(View.GONE);
		failImage.setVisibility(View.GONE);
		blankText.setVisibility(View.GONE);
	}

	private void initSubjects() {
		subjects = new ArrayList();
	}
	
	/**
	 * Message 0 shows the empty-list image and text, and message 1 shows the failure image and a
	 * network error text. Both then hand subjects back to the adapter and call pullListView.x().
	 */
	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			int what = msg.what;
			switch (what) {
			case 0:
				blankImage.setVisibility(View.VISIBLE);
				failImage.setVisibility(View.GONE);
				blankText.setVisibility(View.VISIBLE);
				blankText.setText(context.getResources().getString(R.string.you_have_not_recive_ticai_remind));
				adapter.setItems(subjects);
				pullListView.x();
				break;
			case 1:
				blankImage.setVisibility(View.GONE);
				failImage.setVisibility(View.VISIBLE);
				blankText.setVisibility(View.VISIBLE);
				blankText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR3);
				adapter.setItems(subjects);
				pullListView.x();
				break;
			}
		}
	};
	
	private void setupList() {
		adapter = new SubjectAlertAdapter(this, subjects);
		swipeListView.setAdapter(adapter);
		// Pulling is disabled, so the list only ever shows what loadCachedSubjects and
		// removeSubject put into it.
		pullListView.setMode(PullToRefreshBase.Mode.DISABLED);
		blankImage.setVisibility(View.VISIBLE);
		failImage.setVisibility(View.GONE);
		blankText.setVisibility(View.VISIBLE);
		blankText.setText(context.getResources().getString(R.string.you_have_not_recive_ticai_remind));
		// The ListView shows blankView by itself whenever the adapter is empty, so the text set
		// just above is what a user with no cached items sees.
		swipeListView.setEmptyView(blankView);
		swipeListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            	int height = view.getHeight();
            	// showAsDropDown places the popup below the row; for a 100 px row the offset is
            	// -160, so the popup's top lands 60 px above the row's top.
            	popupWindow.showAsDropDown(view, 0, (int) (1.6 * -height));
                // The adapter id, not the position, is stored; removeSubject uses it as an index
                // into subjects. Returning true consumes the long press so no item click follows
                // it.
                selectedPosition = (int) id;
                return true;
            }

        });
	}
	
	private void loadCachedSubjects() {
		ACache aCache = ACache.get(this);
		ArrayList<BeanJPushSubject> dataList = new ArrayList<BeanJPushSubject>();
		// A missing cache entry leaves dataList empty, so nothing is added and the empty view
		// shows.
		Object object = aCache.getAsObject("beanJPushSubjectArrayList");
		if (null != object) {
			dataList = (ArrayList<BeanJPushSubject>) object;
		}
		// Walks the cached list from its end: cache [A, B, C] gives subjects [C, B, A].
		for (int i = 0; i < dataList.size(); i++) {
			BeanJPushSubject beanJPushSubject = dataList.get(dataList.size() - 1 - i);
			subjects.add(beanJPushSubject);
		}
		adapter.setItems(subjects);
	}
	
	private void removeSubject(int position) {
		// An int argument picks remove by index, so this removes the row at that display position.
		subjects.remove(position);
		ArrayList<BeanJPushSubject> dataList = new ArrayList<BeanJPushSubject>();
		Object object = ACache.get(this).getAsObject("beanJPushSubjectArrayList");
		if (null != object) {
			dataList = (ArrayList<BeanJPushSubject>) object;
		}
		// the cache stores items oldest first, the list shows them newest first
		if (dataList.size() >= position + 1) {
			// Maps the display index back to cache order: with 3 cached items, display position 0
			// (the newest) removes cache index 2. The guard skips the removal when the cache has
			// fewer items than the position needs.
			dataList.remove(dataList.size() - (position + 1));
		}
		// Writes the shortened list back under the same key, so the deletion survives the next
		// loadCachedSubjects.
		ACache.get(this).put("beanJPushSubjectArrayList", dataList, 30000000);
		// Message 0 re-binds the adapter to the shortened list and resets the empty-state text,
		// which only shows if the list is now empty.
		handler.sendEmptyMessage(0);
	}

	private void setListeners() {
		ib_title_left.setOnClickListener(this);
		// The delete button belongs to the popup's view, not the layout, so its clicks reach
		// onClick only through this listener.
		deleteButton.setOnClickListener(this);
	}

	private void setViews() {
		ll_content =  (LinearLayout)findViewById(R.id.ll_content);
		rl_title_bar =  (RelativeLayout)findViewById(R.id.rl_title_bar);
		tv_status_bar =  (TextView)findViewById(R.id.tv_status_bar);
		if (mTranslucent) {
			final int statusBarHeight = getStatusBarHeight();
			tv_status_bar.getLayoutParams().height = statusBarHeight;
		} else {
			tv_status_bar.setVisibility(View.GONE);
		}
		ib_title_left = (ImageButton)findViewById(R.id.ib_title_left);
		pullListView = (PullToRefreshSwipeListView) findViewById(R.id.rtfl_lv);
		// The inner swipe list of the pull-to-refresh wrapper receives the adapter, the empty view
		// and the long-press listener.
		swipeListView = pullListView.getRefreshableView();
		View popupView = inflater.inflate(R.layout.personal_collection_pop, null);
		deleteButton = (TextView) popupView.findViewById(R.id.personal_collection_del);
		popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setTouchable(true);
		// A transparent background drawable lets the popup be dismissed by a touch outside it,
		// which PopupWindow needs on older Android versions.
		popupWindow.setBackgroundDrawable(new PaintDrawable(0));
		popupWindow.setAnimationStyle(R.style.popwin_inandout_anim_style);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.ib_title_left) {
			finish();
		} else if (id == R.id.personal_collection_del) {
			// The popup is dismissed first, so it closes even when no row is selected and nothing
			// is deleted.
			popupWindow.dismiss();
			if (selectedPosition >= 0) {
				removeSubject(selectedPosition);
			}
		}
	}
}
