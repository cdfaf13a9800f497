/*
 * Searches news channels as the user types and marks the channels the user is subscribed to. Each
 * edit of the search box either shows a cached history list (blank text) or sends a seek request.
 * The search result, the history and the subscription marking all read and replace the shared
 * `channels` vector and push it to the adapter, so whichever runs last decides what the list
 * shows. Subscriptions are fetched again on every resume. onStop clears pending queries in both
 * logic singletons, and a SortChannelEvent with its jump flag set closes the page.
 */
package com.ixnelia.search.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.bean.SortChannelEvent;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.newsService.ChannelDetailInList;
import com.evdevan.comm.service.newsService.ChannelInList;
import com.evdevan.comm.service.newsService.RequestSeekChannels;
import com.evdevan.comm.service.newsService.RequestSubscripedChannels;
import com.evdevan.comm.service.newsService.ResponseSeekChannels;
import com.evdevan.comm.service.newsService.ResponseSubscripedChannels;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.ACache;
import com.evdevan.comm.utils.JToast;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.news.NewsLogic;
import com.ixnelia.module_search.R;
import com.ixnelia.search.logic.SearchLogic;

import java.util.ArrayList;
import java.util.Vector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.MarketTabConfig;
import unnamed.SearchChannelAdapter;

/**
 * 搜索资讯页面
 */
public class SearchNewsShowActivity extends MarketBaseActivity implements View.OnClickListener {

	public EditText searchEdit;// 搜索输入框
	public ImageButton clearButton;// 清除按钮
	public ListView resultList;// 搜索结果列表
	/**
	 * Starts as the intent extra (empty if absent) and is replaced by each non-blank search text.
	 */
	public String code = "";// 联想搜索代码
	/**
	 * Holds ChannelDetailInList items (markSubscriptions casts them); replaced by search results
	 * or the cached history, and handed to the adapter through updateChannels.
	 */
	public Vector channels;// 资讯列表
	public LinearLayout newsLayout;// 资讯布局
	public LinearLayout emptyLayout;// 空白布局
	public SearchChannelAdapter channelAdapter;// 资讯适配器
	/**
	 * ChannelInList items from the latest subscription response; null until the first successful
	 * query.
	 */
	public ArrayList subscribedChannels;
	public boolean firstLoad = true;
	/**
	 * Static, so it is shared by every instance; set to the trimmed box text in markSubscriptions
	 * and showHistory.
	 */
	public static String searchKeyword = "";

	public RelativeLayout searchEditLayout;
	public LinearLayout contentLayout;
	public TextView statusBarView;
	public RelativeLayout editTextLayout;
	public ImageView searchIcon;
	public TextView channelDivider;
	public TextView titleSearch;
	public TextView titleSearch2;
	public LinearLayout titleAllContent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.portfolio_activity_search_news);

		// initState must run before setViews because the adapter is built on the channels vector,
		// and setViews must run before applyTheme and setListeners because both use the views it
		// binds.
		initState();
		setViews();
		applyTheme();
		setListeners();
		init();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(SortChannelEvent event) {
		// Only an event with the jump flag set closes the page; a null event or a false flag is
		// ignored.
		if (event != null) {
			boolean isJump = event.isJump();
			if (isJump) {
				finish();
			}
		}

	}

	@Override
	public void onResume() {
		super.onResume();

		// Queried again on every resume, so the subscription flags are recomputed each time the
		// page comes back to the foreground.
		loadSubscribedChannels();
	}

	@Override
	public void onStop() {
		super.onStop();

		// Clears the pending search and subscription queries when the page stops.
		SearchLogic.getInstance().querySeekChannelsClear();
		NewsLogic.getInstance(SearchNewsShowActivity.this).subscripeChannelClear();
	}

	private void initState() {
		code = getIntent().getStringExtra("code");
		if (TextUtils.isEmpty(code)) {
			code = "";
		}

		// Created here so setViews can give the adapter a non-null list.
		channels = new Vector();
	}

	/*
	 * 初始化
	 */
	private void init() {
		searchEdit.setText("");
	}

	/*
	 * 加载订阅的频道
	 */

	private void loadSubscribedChannels() {
		RequestSubscripedChannels p_param = new RequestSubscripedChannels();
		// putSession returns the request object to send, so the result is assigned back.
		p_param = JybApiUtils.putSession(context, p_param);
		NewsLogic.getInstance(SearchNewsShowActivity.this).querySubscripeChannel(p_param, new ReqCallBack() {

			/*
			 * 处理订阅的频道
			 */
			public void handleChannels(ResponseSubscripedChannels p_result) {

				// Stored before marking, because markSubscriptions reads this field.
				subscribedChannels = p_result.m_channels;

				markSubscriptions();
			}

			@Override
			public void success(Response p_baseResult) {
				handleChannels((ResponseSubscripedChannels) p_baseResult);
			}

			@Override
			public void fail(Response p_baseResult) {
				// On failure only the server message is shown; the flags from the previous query
				// stay as they were.
				JToast.toast(SearchNewsShowActivity.this, p_baseResult.m_msg);
			}

		});
	}

	private void setListeners() {

		clearButton.setOnClickListener(this);

		searchEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable x) {
				String y = x.toString();
				// Whitespace-only text counts as blank: "  " shows history, while " ab" searches
				// with the untrimmed " ab".
				if ("".equals(y.trim())) {

					showHistory();
				} else {
					code = y;

					startSeek(y);
				}

			}
		});
	}

	private void setViews() {

		channelDivider = (TextView) findViewById(R.id.channel_divider);
		titleAllContent = (LinearLayout) findViewById(R.id.channel_title_all_content);
		searchIcon = (ImageView) findViewById(R.id.iv_search);
		editTextLayout = (RelativeLayout) findViewById(R.id.rl_editext_layout);
		titleSearch = (TextView) findViewById(R.id.text_title_news_search);
		titleSearch2 = (TextView) findViewById(R.id.text_title_news_search2);
		searchEditLayout = (RelativeLayout) findViewById(R.id.search_editext_layout);
		contentLayout = (LinearLayout) findViewById(R.id.zixun_all_content);
		statusBarView = (TextView) findViewById(R.id.tv_status_bar);
		// In translucent mode the placeholder view is sized to the status bar height; otherwise it
		// is removed from layout.
		if (mTranslucent) {
			statusBarView.getLayoutParams().height = getStatusBarHeight();
		}else{
			statusBarView.setVisibility(View.GONE);
		}

		clearButton = (ImageButton) findViewById(R.id.ib_close);
		searchEdit = (EditText) findViewById(R.id.et_search);
		newsLayout = (LinearLayout) findViewById(R.id.ll_news);
		resultList = (ListView) findViewById(R.id.lv_news_search);
		emptyLayout = (LinearLayout) findViewById(R.id.tv_no);

		// Registers the search box with the analytics SDK.
		AnalyticSDKUtils.getInstance().saveEditTextContent(searchEdit);
		channelAdapter = new SearchChannelAdapter(SearchNewsShowActivity.this, channels);
		resultList.setAdapter(channelAdapter);
	}

	public final void applyTheme() {
		// The night skin restyles every bound view from resources; the day branch only recolors
		// the divider and the two titles and leaves the rest at their layout defaults.
		if (MarketTabConfig.isNightSkin) {
			contentLayout.setBackgroundResource(R.color.night_base_bg);
			searchEditLayout.setBackgroundResource(R.drawable.night_voice_search_bg);
			clearButton.setImageResource(R.drawable.night_voice_clear);
			titleAllContent.setBackgroundResource(R.color.night_base_bar);
			titleSearch.setBackgroundResource(R.color.night_base_bar);
			titleSearch2.setBackgroundResource(R.color.night_base_bar);
			titleSearch.setTextColor(context.getResources().getColor(R.color.night_base_text_color_666));
			titleSearch2.setTextColor(context.getResources().getColor(R.color.night_base_text_color_666));
			statusBarView.setBackgroundResource(R.drawable.night_base_status_bar_bg);
			editTextLayout.setBackgroundResource(R.drawable.night_base_status_bar_bg_grey);
			searchEdit.setHintTextColor((context.getResources().getColor(R.color.night_base_text_color_666)));
			searchIcon.setImageResource(R.drawable.night_voice_search);
			channelDivider.setBackgroundColor(context.getResources().getColor(R.color.night_base_item_divide_color));
		} else {
			channelDivider.setBackgroundColor(Color.parseColor("#4daeb4f3"));
			titleSearch.setBackgroundColor(Color.parseColor("#4daeb4f3"));
			titleSearch2.setBackgroundColor(Color.parseColor("#4daeb4f3"));
			titleSearch.setTextColor(Color.parseColor("#aeb4f3"));
			titleSearch2.setTextColor(Color.parseColor("#aeb4f3"));
		}

	}

	/*
	 * 
	 * 搜索资讯
	 */

	private void startSeek(String p_key) {
		RequestSeekChannels p_param = new RequestSeekChannels();
		p_param = JybApiUtils.putSession(context, p_param);
		// The key is sent exactly as typed, without trimming.
		p_param.m_key = p_key;
		SearchLogic.getInstance().querySeekChannels(p_param, new ReqCallBack() {

			/*
			 * 处理资讯搜索结果
			 */
			public void handleSeekResult(ResponseSeekChannels p_result) {

				// Results are applied only while the page is resumed. The box is read again so
				// that a response arriving after the user cleared the text shows history instead
				// of stale results. The local `code` shadows the field.
				if (isPageResumed()) {
					String code = searchEdit.getText().toString().trim();
					if (!code.equals("")) {
						channels = p_result.m_channels;
						showResults(channels);
						// The empty hint is toggled only for a non-null list; showResults handles
						// the null case.
						if (channels != null) {
							if (channels.size() == 0) {
								emptyLayout.setVisibility(View.VISIBLE);
							} else {
								emptyLayout.setVisibility(View.GONE);
							}
						}
					} else {
						showHistory();
					}
				}
			}

			@Override
			public void success(Response p_baseResult) {

				handleSeekResult((ResponseSeekChannels) p_baseResult);
			}

			@Override
			public void fail(Response p_baseResult) {
				// A failure while resumed shows the message. The empty hint is then set from the
				// current channels unless the result code is -666.
				if (isPageResumed()) {
					JToast.toast(SearchNewsShowActivity.this, p_baseResult.m_msg);
					if (channels != null) {
						if (p_baseResult.m_result != -666) {
							if (channels.size() == 0) {
								emptyLayout.setVisibility(View.VISIBLE);
							} else {
								emptyLayout.setVisibility(View.GONE);
							}

						}
					}

				}
			}

		});
	}

	/*
	 * 标记订阅
	 */

	public final void markSubscriptions() {
		// Without the subscribed list no item is re-marked, but the adapter is still refreshed.
		if (subscribedChannels == null) {
			JToast.toast(SearchNewsShowActivity.this, context.getResources().getString(R.string.yidingyue_pingdao_chazhao_shibai));
		}

		// The loop condition guards both lists against null. Each channel is reset to false and
		// set true if any subscribed m_cid matches: with channels A, B and subscribed B, A ends
		// false and B true.
		for (int i = 0; channels != null && subscribedChannels != null && i < channels.size(); i++) {
			((ChannelDetailInList) channels.get(i)).isSubscription = false;
			for (int j = 0; j < subscribedChannels.size(); j++) {
				if (((ChannelDetailInList) channels.get(i)).m_cid.equals(((ChannelInList) subscribedChannels.get(j)).m_cid)) {
					((ChannelDetailInList) channels.get(i)).isSubscription = true;
				}
			}
		}

		// The adapter is refreshed even when no subscribed list was available to mark against.
		if (channels != null) {
			channelAdapter.updateChannels(channels);
		}

		// Blank text replaces channels with the cached history; otherwise the current keyword is
		// recorded.
		if (searchEdit.getText().toString().trim().equals("")) {
			showHistory();
		} else {
			searchKeyword = searchEdit.getText().toString().trim();
		}
	}

	private void showHistory() {
		// The cached object is cast to a Vector.
		Object obj = ACache.get(SearchNewsShowActivity.this).getAsObject("beanSearchNewsHistoryArrayList");
		if (obj != null) {
			channels = (Vector) (obj);
			// The news section shows only when the history has entries, and the empty hint is its
			// inverse.
			if (channels.size() > 0) {
				newsLayout.setVisibility(View.VISIBLE);
			} else {
				newsLayout.setVisibility(View.GONE);
			}

			searchKeyword = searchEdit.getText().toString().trim();
			channelAdapter.updateChannels(channels);

			if (channels.size() == 0) {
				emptyLayout.setVisibility(View.VISIBLE);
			} else {
				emptyLayout.setVisibility(View.GONE);
			}

		} else {
			// With no cache the list is emptied and the empty hint stays hidden.
			channelAdapter.updateChannels(new Vector());
			emptyLayout.setVisibility(View.GONE);
		}

	}

	private void showResults(Vector p_result) {
		// A null result hides the news section and skips marking. When called from
		// handleSeekResult, channels and p_result are the same reference, so the size check below
		// sees the new list.
		if (p_result == null) {
			newsLayout.setVisibility(View.GONE);
			return;
		}

		if (channels.size() > 0) {
			newsLayout.setVisibility(View.VISIBLE);
		} else {
			newsLayout.setVisibility(View.GONE);
		}

		// Marks subscriptions on the new results and refreshes the adapter.
		markSubscriptions();

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.ib_close) {
			finish();
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		// Hides the soft keyboard whenever the page pauses.
		hideInputMethod(SearchNewsShowActivity.this, searchEdit.getWindowToken());
	}
}
