/*
 * Shows a paged list of news items for either a channel or a tag, fetched over HTTP with OkGo and
 * displayed in a pull-to-refresh list. onAttach reads the "cid" and "type" arguments and creates
 * the parser; onCreateView then builds the blank view, registers for skin events, wires the views
 * and listeners, and starts the first load. Page requests append to the shared newsList vector,
 * which the adapter also holds. Pull-down refresh resets to page 1, and reaching the last row
 * requests the next page. The fields page, isLoading, lastId, totalNum and newsList are shared
 * between the listeners and the request callbacks.
 */
package com.ixnelia.newsandlive.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evdevan.comm.db.bean.NewsReadStateEntity;
import com.evdevan.comm.db.service.NewsDBService;
import com.evdevan.comm.event.ChangeSkinEvent;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.http.okgo.StringCallback;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.newsService.NewsInList;
import com.evdevan.comm.service.newsService.RequestChannelNews;
import com.evdevan.comm.service.newsService.RequstLabelNews;
import com.evdevan.comm.service.newsService.ResponseChannelNews;
import com.evdevan.comm.service.newsService.ResponseLabelNews;
import com.evdevan.comm.service.newsService.impl.INewsServiceParser;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.R;
import com.velverio.market.applaction.MarketApplication;
import com.lzy.okgo.OkGo;
import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshListView;
import com.ixnelia.newsandlive.activity.NewsDetailActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import unnamed.QuoteCommonUtils;
import unnamed.ChannelNewsListAdapter;

@Deprecated
public class NewsListFragment extends NewsPageFragment implements
		AdapterView.OnItemClickListener {
	public static final String LOG_TAG = NewsListFragment.class.getSimpleName();
	public ImageView loadingView;
	public LinearLayout mystockTab;//自选小tab

	/**
	 * Used only by the end-of-list check in the last-item listener; the requests themselves send a
	 * fixed sumlen of 20.
	 */
	public static int PAGE_SIZE = 20;
	/**
	 * Set from the "cid" argument in onAttach and used as a channel id or a tag id according to
	 * contentType.
	 */
	public String cid = "";//可能是频道id，也可能是标签id
	/**

	 * 新闻内容的类型 1频道资讯 2标签资讯

	 */
	public int contentType = 1;
	/**
	 * Created in setViews over newsList, so appending to newsList also changes the adapter's
	 * backing data.
	 */
	public ChannelNewsListAdapter adapter;
	public ListView listView;
	public ServerManager serverManager;

	public PullToRefreshListView pullRefresh;
	//显示加载更多ui
	public View footerView;
	public TextView footerHint;
	public ProgressBar footerProgress;
	public LinearLayout llLayout;

	/**
	 * Set by loadNews and cleared in every success and error callback; while true, further loads
	 * and pull-down refreshes are ignored.
	 */
	public boolean isLoading = false;
	/**

	 * 翻页

	 */
	public int page = 1;

	/**
	 * Replaced by m_totalNum from each response; until then 150 lets paging continue up to page 8.
	 */
	public int totalNum = 150;

	public String tagEncoded = "";
	public Handler handler = new Handler();

	/**
	 * Raw vector of NewsInList items accumulated across pages; a page-1 response clears it before
	 * adding.
	 */
	public Vector newsList = new Vector();
	public INewsServiceParser parser;

	/**

	 * 当前请求新闻的id

	 */
	public String lastId = "0";
	/**
	 * Rebuilt from the read-state database on each loadReadIds call.
	 */
	public ArrayList readIds;

	public View blankLayout;

	public ImageView blankImage;
	public ImageView failImage;
	public TextView contentText;
	public LayoutInflater layoutInflater;
	/**
	 * Becomes true after the first parsed response of either type and is never reset here;
	 * onResume uses it to choose between requesting and re-showing.
	 */
	public boolean hasLoaded;

	private void registerEventBus() {
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	/**
	 * Must run before setViews, which inflates the footer with the layoutInflater assigned here;
	 * the blank layout later becomes the list's empty view.
	 */
	private void initBlankView() {
		layoutInflater = (LayoutInflater) getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		blankLayout = layoutInflater.inflate(R.layout.base_request_blank_layout, null);
		blankImage = (ImageView) blankLayout.findViewById(R.id.iv_blank);
		failImage = (ImageView) blankLayout.findViewById(R.id.iv_fail);
		contentText = (TextView) blankLayout.findViewById(R.id.tv_content);
		blankImage.setVisibility(View.GONE);
		failImage.setVisibility(View.GONE);
		contentText.setVisibility(View.GONE);
		ChangeSkinUtils.getInstance().changeBlankViewSkin(blankImage, failImage, contentText);
	}
	/**
	 * Attaches the loading animation only when the view has none, so repeated calls do not stack
	 * animations.
	 */
	private void startLoadingAnimation() {
		if (loadingView.getAnimation() == null) {
			Animation loadAnimation = AnimationUtils.loadAnimation(getContext(),
							com.evdevan.comm.R.anim.jybbase_loading_anim);
			loadingView.setAnimation(loadAnimation);
			
		}
	}

	private void showLastDataFooter() {
		footerHint.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LAST_DATA);// "已经是最后的数据"
		footerProgress.setVisibility(View.GONE);
	}

	private void showLoadMoreFooter() {
		footerHint.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LOAD_MORE);
		footerView.setVisibility(View.VISIBLE);
		footerProgress.setVisibility(View.VISIBLE);
	}

	/**
	 * Read flags are applied only while the fragment is resumed. Items are only ever set to read
	 * here, never back to unread.
	 */
	private void showNewsList(Vector newList) {
		if(isResumed()){
			loadReadIds();
			for (int i = 0; i < newList.size(); i++) {
				NewsInList inList = (NewsInList) newList.get(i);
				String nid = inList.m_nid;//获得新闻id
				if (readIds.contains(nid)) {//判断是否已经阅读
					inList.isReaded = true;
				}
			}

			// Hands the whole accumulated vector to the adapter, not just the newest page.
			adapter.setItems(newList);
		}
		if (pullRefresh != null) {
			pullRefresh.x();
		}
	}
	/**

	* 切换皮肤

	*/
	private void changeSkin(){
		// The adapter is null before setViews runs, so a skin event arriving earlier only updates
		// the images.
		if (adapter != null) {
			adapter.refresh();
		}
		if(BaseConfig.IS_NIGHT_SKIN){
			failImage.setImageResource(R.drawable.base_error_no_signal_dark);
		}else{
			failImage.setImageResource(R.drawable.base_error_no_signal_light);
		}

		if(BaseConfig.IS_NIGHT_SKIN){
			blankImage.setImageResource(R.drawable.base_empty_nodata_dark);
		}else{
			blankImage.setImageResource(R.drawable.base_empty_nodata_light);
		}
	}


	/**
	 * Delivered on the main thread; registered in onCreateView and unregistered in onDestroy.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onChangeSkinEvent(ChangeSkinEvent eve){

		this.changeSkin();
	}

	/**
	 * Returns null only when the parser throws JSONException.
	 */
	private ResponseChannelNews parseChannelResponse(String nsJsonStr) {
		ResponseChannelNews news = new ResponseChannelNews();
		try {
			news = parser.parseChannelNews(nsJsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		// A reply that is not JSON gives null, which the caller treats as a failed request. A null
		// parse result gives a fresh response object.
		if (null == news) {
			news = new ResponseChannelNews();
		}
		return news;
	}


	/**
	 * Same contract as parseChannelResponse: null on a JSON error, otherwise a non-null response.
	 */
	private ResponseLabelNews parseTagResponse(String tagJsonStr) {
		ResponseLabelNews news = new ResponseLabelNews();
		try {
			news = parser.parseLabelNews(tagJsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		if (null == news) {
			news = new ResponseLabelNews();
		}
		return news;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		Bundle bundle = getArguments();
		// Requires the arguments bundle to carry "cid" and an int "type"; a missing "type" gives
		// 0, which loads as a channel.
		cid = bundle.getString("cid");
		contentType = bundle.getInt("type");
		LogUtil.e(LOG_TAG, cid + "onAttach");
		// A re-attached fragment starts again from the first page.
		page = 1;
		if (serverManager == null) {
			serverManager = ServerManager.getInstance();
		}
		if (parser == null) {
			parser = new INewsServiceParser();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.news_fragment_ly, container, false);

		// Order matters: initBlankView supplies layoutInflater for setViews, and changeSkin needs
		// the adapter and images created by the earlier calls.
		initBlankView();
		registerEventBus();
		setViews(v);
		changeSkin();
		setListeners();

		loadNews();
		return v;
	}

	private void setViews(View view) {
		llLayout = (LinearLayout) view.findViewById(R.id.ll_layout);

		pullRefresh = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
		footerView = layoutInflater.inflate(R.layout.pull_to_load_footer, null);
		footerHint = (TextView) footerView.findViewById(R.id.pull_to_load_footer_hint_textview);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.pull_to_load_footer_progressbar);
		footerHint.setText("");
		footerProgress.setVisibility(View.GONE);
		//添加view底部
		pullRefresh.getRefreshableView().addFooterView(footerView);
		pullRefresh.getRefreshableView().setDivider(null);
		QuoteCommonUtils.showRefresh(pullRefresh);

		listView = pullRefresh.getRefreshableView();
		adapter = new ChannelNewsListAdapter(getActivity(), newsList);
		listView.setAdapter(adapter);

		loadingView = (ImageView)view.findViewById(R.id.iv_loading);
		mystockTab = (LinearLayout) view.findViewById(R.id.ll_mystock_tab);
		mystockTab.setVisibility(View.GONE);
		startLoadingAnimation();
	}

	private void setListeners() {
		listView.setOnItemClickListener(this);
		//滑到底部自动加载更多
		pullRefresh.setOnLastItemVisibleListener(new PullToRefreshBase.e() {

			@Override
			public void onLastItemVisible() {
				// The blank layout is shown and then hidden again at the end of this callback,
				// around the paging decision.
				blankLayout.setVisibility(View.VISIBLE);
				// Stops paging once the current page covers totalNum. For totalNum 40: 40 % 20 is
				// 0 and 40 / 20 is 2, so page 2 is the last. For totalNum 150: 150 / 20 is 7, so
				// the last page is reached once page exceeds 7, at page 8.
				if ((totalNum % PAGE_SIZE == 0 && page == totalNum / PAGE_SIZE) || (page > totalNum / PAGE_SIZE)) {

					showLastDataFooter();
					//更新移除刷新列表
					handler.post(new Runnable() {

						@Override
						public void run() {
							pullRefresh.x();
						}
					});
				} else if (!isLoading) {
					showLoadMoreFooter();
					// The page is advanced before the request; the error callbacks step it back if
					// the request fails.
					page++;
					loadNews();
				}
				blankLayout.setVisibility(View.GONE);
			}
		});
		//下拉刷新
		pullRefresh.setOnRefreshListener(new PullToRefreshBase.h() {

			@Override
			public void onRefresh(PullToRefreshBase refreshView) {

				// A refresh during a running load makes no request; the posted call runs later on
				// the handler.
				if (isLoading) {
					handler.post(new Runnable() {

						@Override
						public void run() {
							pullRefresh.x();
						}
					});
					return;
				}
				endLoading();
				String date = DateUtils.formatDateTime(
						getActivity(),
						System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy()
						.setLastUpdatedLabel(date);
				//页数回到首页
				page = 1;
				lastId = "0";
				loadNews();
			}
		});

		pullRefresh.setEmptyView(blankLayout);

	}

	/**
	 * contentType 2 selects tag news; every other value is treated as channel news.
	 */
	private void loadNews() {
		if (isLoading)
			return;
		isLoading = true;
		if (contentType == 2) {
			execTagNews();
		} else {
			execChannelNews();
		}
	}

	private void execChannelNews() {
		// The loading indicator is shown only for an empty list, so later pages load without it.
		if (newsList.size() == 0) {
			showLoading();
		} else {
			endLoading();
		}

		RequestChannelNews request = new RequestChannelNews();
		request.m_cid = cid;
		request.m_page = page;
		request.m_sumlen = 20;
		if (page == 1) {//首页lastId置空
			lastId = "";
		}
		// The session fields are added to the request before its values are appended to the URL,
		// because the whole request object is passed to append as well.
		request = JybApiUtils.putSession(context, request);
		JybApiUtils.setSnpNewsLanguage(request);
		UrlBuilder builder = new UrlBuilder();
		builder.setHost(serverManager.getNewsServer3())
				.setPath("/jybapp/news/channel_news")
				.append("cid", request.m_cid)
				.append("page", String.valueOf(request.m_page))
				.append("num", String.valueOf(request.m_pageNumber))
				.append("sumlen", String.valueOf(request.m_sumlen))
				.append("lastId", lastId)
				.append(request);

		OkGo.get(builder.build())
				.execute(new StringCallback(){

					@Override
					public void onError(Call call, Exception e, int id) {
						LogUtil.i("newstime",cid+"fail");
						//请求失败，显示无网络图片
						blankImage.setVisibility(View.GONE);
						failImage.setVisibility(View.VISIBLE);
						if(BaseConfig.IS_NIGHT_SKIN){
							failImage.setImageResource(R.drawable.base_error_no_signal_dark);
						}else{
							failImage.setImageResource(R.drawable.base_error_no_signal_light);
						}
						contentText.setVisibility(View.VISIBLE);
						contentText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR3);

						pullRefresh.x();
						e.toString();
						// Undoes the page++ from the last-item listener so the same page is
						// requested on the next attempt; page 1 is never lowered.
						if (page > 1) {
							page--;
						}
						isLoading = false;
						endLoading();
					}

					@Override
					public void onResponse(String response, int id) {
						ResponseChannelNews news = parseChannelResponse(response);
						if (news == null) {
							// A reply that fails to parse goes through the same error path with a
							// null call, showing the no-network state.
							onError(null, new JSONException(response), id);
							return;
						}
						hasLoaded = true;
						lastId = news.lastId;

						// The empty state is shown only when nothing is loaded yet, the page is
						// empty, and the reply's cid matches this fragment or is empty. The check
						// uses the list size before the page-1 clear below.
						if(newsList.size()==0&&news.m_news.size()==0&&(TextUtils.equals(news.m_cid,cid)||TextUtils.isEmpty(news.m_cid))){
							if(BaseConfig.IS_NIGHT_SKIN){
								blankImage.setImageResource(R.drawable.base_empty_nodata_dark);
							}else{
								blankImage.setImageResource(R.drawable.base_empty_nodata_light);
							}
							blankImage.setVisibility(View.VISIBLE);
							failImage.setVisibility(View.GONE);
							contentText.setVisibility(View.VISIBLE);
							contentText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_CHANNEL_NO_NEWS);
						}

						if (page == 1) {
							newsList.clear();
						}
						// totalNum comes from each response, so the end-of-list check in the
						// last-item listener follows the server's count.
						totalNum = news.m_totalNum;
						newsList.addAll(news.m_news);
						isLoading = false;
						endLoading();//停止旋转图片

						// Display is posted to the handler, so it runs after this callback has
						// returned, on the handler's thread.
						handler.post(new Runnable() {

							@Override
							public void run() {
								showNewsList(newsList);
							}
						});
					}
				});
	}

	private void execTagNews() {
		endLoading();

		if (newsList.size() == 0) {
			showLoading();
		}
		RequstLabelNews request = new RequstLabelNews();
		try {
			// The tag id is URL-encoded as UTF-8; if encoding throws, tagEncoded keeps its
			// previous value.
			tagEncoded = URLEncoder.encode(cid, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		request.m_tid = tagEncoded;
		request.m_page = page;
		request.m_sumlen = 20;
		request = JybApiUtils.putSession(context, request);
		UrlBuilder builder = new UrlBuilder();
		// Unlike channel requests, tag requests send uid and no lastId.
		String url = builder.setHost(serverManager.getNewsServer3())
				.setPath("/jybapp/news/tag_news").append("uid", request.m_userId)
				.append("tid", request.m_tid)
				.append("page", String.valueOf(request.m_page))
				.append("num", String.valueOf(request.m_pageNumber))
				.append("sumlen", String.valueOf(request.m_sumlen))
				.append(request).build();
		LogUtil.e(LOG_TAG, "获取标签新闻列表@url:" + url);
		OkGo.get(url)
				.execute(new StringCallback(){

					@Override
					public void onError(Call call, Exception e, int id) {
						LogUtil.i("newstime",cid+"failTag");
						if(BaseConfig.IS_NIGHT_SKIN){
							failImage.setImageResource(R.drawable.base_error_no_signal_dark);
						}else{
							failImage.setImageResource(R.drawable.base_error_no_signal_light);
						}
						blankImage.setVisibility(View.GONE);
						failImage.setVisibility(View.VISIBLE);
						contentText.setVisibility(View.VISIBLE);
						contentText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR3);
						pullRefresh.x();
						// Same page rollback as in the channel error callback.
						if (page > 1) {
							page--;
						}
						isLoading = false;
						endLoading();
					}

					@Override
					public void onResponse(String tagJsonStr, int id) {
						LogUtil.i("newstime",cid+"successTag");
						ResponseLabelNews response = parseTagResponse(tagJsonStr);
						if (response == null) {
							onError(null, new JSONException(tagJsonStr), id);
							return;
						}
						hasLoaded = true;
						pullRefresh.x();
						// Same empty-state rule as for channels, but without the cid match.
						if(newsList.size()==0&&response.m_news.size()==0){
							if(BaseConfig.IS_NIGHT_SKIN){
								blankImage.setImageResource(R.drawable.base_empty_nodata_dark);
							}else{
								blankImage.setImageResource(R.drawable.base_empty_nodata_light);
							}
							blankImage.setVisibility(View.VISIBLE);
							failImage.setVisibility(View.GONE);
							contentText.setVisibility(View.VISIBLE);
							contentText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_CHANNEL_NO_NEWS);
						}
						if (page == 1) {
							newsList.clear();
						}
						Vector vec = response.m_news;
						totalNum = response.m_totalNum;
						newsList.addAll(vec);
						handler.post(new Runnable() {

							@Override
							public void run() {
								showNewsList(newsList);
							}
						});
						// Here isLoading is cleared after the display is posted, so the post still
						// runs after this callback returns.
						isLoading = false;
						endLoading();
					}
				});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The id is used as an index into newsList. Negative ids, which ListView reports for added
		// footer rows, are ignored.
		if(id<0){
			return;
		}
		NewsInList inList = (NewsInList) newsList.get((int)id);

		// Stores the read state so the next showNewsList call marks this item as read.
		NewsDBService.getInstance().addReadedMessage(context,inList.m_time,
				inList.m_nid);

		NewsDetailActivity.startNewsDetail(getActivity(), inList);
	}

	@Override
	public void onPause() {
		super.onPause();
		endLoading();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		endLoading();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Paging starts again from page 1 after detaching.
		page = 1;
		endLoading();
	}

	@Override
	public void onResume() {
		super.onResume();
		// hasLoaded is set by the first channel or tag response. Until then every resume
		// requests again, subject to the isLoading guard.
		if(!hasLoaded){
			loadNews();
		}else{
			if(newsList!=null&&!newsList.isEmpty()){
				// Re-showing the list applies read marks for items opened in the detail screen.
				showNewsList(newsList);
			}
		}
	}

	private void loadReadIds() {
		// Locks on the fragment so concurrent calls do not interleave while building readIds. A
		// null result from the database leaves the list empty.
		synchronized (NewsListFragment.this) {
			LogUtil.i("getReadedNews", "getReadedNews");
			readIds = new ArrayList();
			readIds.clear();
			List<NewsReadStateEntity> messages = NewsDBService.getInstance().getAllReadedNewsByUID(context);
			if (messages != null) {
				for (NewsReadStateEntity newsReadStateEntity : messages) {
					String id = newsReadStateEntity.getNewsid();
					readIds.add(id);
				}
			}
		}
	}

	/**
	 * 动画结束
	 */
	public void endLoading() {
		// Guarded because the lifecycle callbacks and request callbacks may run before setViews
		// has assigned loadingView.
		if (loadingView != null) {
			loadingView.clearAnimation();
			loadingView.setVisibility(View.GONE);
		}
	}

	/**
	 * Only makes the view visible; the animation comes from startLoadingAnimation and is removed
	 * by endLoading.
	 */
	public void showLoading() {

		if (loadingView != null) {
			loadingView.setVisibility(View.VISIBLE);
		}
	}
}
