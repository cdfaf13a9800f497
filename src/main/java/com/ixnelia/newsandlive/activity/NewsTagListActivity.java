/*
 * Shows a pull-to-refresh list of news for one tag or one channel, chosen by intent extras, and
 * lets the user subscribe to it or unsubscribe from it. onCreate reads the extras, builds the
 * views, wires the listeners and then starts two requests. One merges the user's subscribed
 * channels into channelMap; the other loads the first news page, sent by listType to the tag or
 * the channel endpoint. Each page is appended to newsList, triggers a price lookup for the first
 * stock of each item and refreshes the adapter, and scrolling to the end raises page and loads
 * again. Subscribing edits channelMap locally for anonymous users or through server calls
 * otherwise, and records the news tab to jump to in MainTabActivity's static fields and through
 * SortChannelEvent.
 */
package com.ixnelia.newsandlive.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.bean.SortChannelEvent;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.newsService.ChannelInList;
import com.evdevan.comm.service.newsService.NewsInList;
import com.evdevan.comm.service.newsService.RequestCancelChannel;
import com.evdevan.comm.service.newsService.RequestChannelNews;
import com.evdevan.comm.service.newsService.RequestSaveSubscription;
import com.evdevan.comm.service.newsService.RequestSubscripeChannel;
import com.evdevan.comm.service.newsService.RequestSubscripedChannels;
import com.evdevan.comm.service.newsService.RequstLabelNews;
import com.evdevan.comm.service.newsService.ResponseChannelNews;
import com.evdevan.comm.service.newsService.ResponseLabelNews;
import com.evdevan.comm.service.newsService.ResponseSubscripedChannels;
import com.evdevan.comm.service.newsService.impl.StocksBean;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.view.CleanCacheDialog;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.news.NewsLogic;
import com.velverio.market.module.news.NewsMarketUtils;
import com.velverio.market.service.stockSocket.response.RDSStockPriceResponse;
import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshListView;
import com.ixnelia.module_newsandlive.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.H5UrlBuilder;
import unnamed.MarketTabConfig;
import unnamed.NewsRequestService;
import unnamed.NewsTagListAdapter;
import io.reactivex.functions.Consumer;

public class NewsTagListActivity extends MarketBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	public static String listTypeExtra = "news_list_type"; // 列表类型：2为标签新闻列表，其他为频道新闻列表
	public static String tagExtra = "news_list_tag"; // 标题
	public static String idExtra = "news_list_id";// 频道cid或新闻标签

	/**
	 * Shortcut that opens the list in tag mode (listType 2), so id is treated as a news tag rather
	 * than a channel cid.
	 */
	public static void intentMe(Context context, String id, String tag) {
		intentMe(context, id, tag, 2);
	}

	public static void intentMe(Context context, String id, String tag, int listType) {

		Intent intent = new Intent(context, NewsTagListActivity.class);
		intent.putExtra(idExtra, id);
		intent.putExtra(tagExtra, tag);
		intent.putExtra(listTypeExtra, listType);
		// Starting an activity from a non-Activity context, such as an application context,
		// requires FLAG_ACTIVITY_NEW_TASK; an Activity context starts it in its own task without
		// the flag.
		if (! (context instanceof Activity)) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		if (context instanceof Activity) {
			context.startActivity(intent);
		} else {
			context.startActivity(intent);
		}

	}

	private RelativeLayout contentLayout;
	/**
	 * Channel cid or tag text taken from the intent; it is used both as the request key and as the
	 * key looked up in channelMap.
	 */
	private String channelId = "";
	private String channelTitle = "";
	/**
	 * Paging cursor returned by the last response and sent back as lastid; it is reset to "" on
	 * pull-to-refresh.
	 */
	private String lastNewsId = "";
	private int listType = 2; // 列表类型：2为标签新闻列表，其他为频道新闻列表
	private ImageView blankImage, failImage;
	private TextView contentText;
	private TextView titleText;
	private ImageButton leftButton;
	private ImageButton rightButton;
	private PullToRefreshListView pullListView;
	private ListView listView;
	private NewsTagListAdapter adapter;
	private NewsLogic newsLogic;
	private View footerView;
	private TextView footerHintText;
	private TextView statusBarText;
	private ProgressBar footerProgress;
	private String encodedTag = "";
	/**
	 * Used to post onRefreshComplete to the next UI loop pass when paging stops, rather than
	 * calling it inside the last-item callback.
	 */
	private Handler handler = new Handler();
	/**
	 * Backing list shared with the adapter; it is cleared on page 1 and appended for later pages.
	 */
	private Vector newsList = new Vector();
	private int page = 1;
	/**
	 * Set by any subscribe or unsubscribe; the title back button posts a SortChannelEvent only
	 * when it is true.
	 */
	private boolean hasChanged = false;// 记录频道是否发生变化

	/**
	 * Position at which a newly subscribed channel was inserted into channelMap; the success
	 * dialog uses it as the news tab index to jump to.
	 */
	private int channelIndex = 0;// 当前频道在转向首页新闻列表时的位置
	private boolean isSpecialChannel = false;
	private boolean isMainChannel = false;
	private View blankView;
	/**
	 * Subscribed channels in tab order, keyed by cid, or by keywords for type-2 entries, as filled
	 * by loadSubscribedChannels.
	 */
	private LinkedHashMap channelMap;
	private TextView vipTipText;// vip提示

	private void changeViewSkin() {
		ChangeSkinUtils.getInstance().setBaseBackgroudColor(contentLayout, BaseConfig.IS_NIGHT_SKIN);

	}

	public static int pageSize = 20;
	/**
	 * Starts at 150 so that paging can run before any response arrives (150 / 20 = 7 pages); the
	 * tag loader later replaces it with the loaded item count and the channel loader with the
	 * server total.
	 */
	private int totalCount = 150;

	/**
	 * Null or empty extras become "" so that later equals, URL encoding and map lookups never see
	 * null; listType falls back to 2 (tag list).
	 */
	private void handleIntent() {
		Intent intent = getIntent();
		channelId = intent.getStringExtra(idExtra);
		channelTitle = intent.getStringExtra(tagExtra);
		listType = intent.getIntExtra(listTypeExtra, 2);
		if (TextUtils.isEmpty(channelId)) {
			channelId = "";
		}
		if (TextUtils.isEmpty(channelTitle)) {
			channelTitle = "";
		}
		// Only these four exact, case-sensitive ids are marked special; a special channel that is
		// also a system channel cannot be unsubscribed and its subscribe button is hidden.
		if ("JRGZ".equals(channelId) || "WDZX".equals(channelId) || "DIANBAO".equals(channelId)
				|| "clsnews".equals(channelId)) {
			// 这些cid属于特殊频道
			isSpecialChannel = true;

		} else {
			isSpecialChannel = false;
		}
	}

	/**
	 * Must run after setView, because it attaches the empty view to pullListView. All three
	 * blank-view parts start hidden, and the load callbacks later choose between the no-data image
	 * and the no-signal image.
	 */
	private void initBlankView() {
		blankView = View.inflate(context, R.layout.base_request_blank_layout, null);

		blankImage = (ImageView) blankView.findViewById(R.id.iv_blank);
		failImage = (ImageView) blankView.findViewById(R.id.iv_fail);
		contentText = (TextView) blankView.findViewById(R.id.tv_content);

		boolean isNightSkin = MarketTabConfig.isNightSkin;
		if (isNightSkin) {
			blankImage.setImageResource(R.drawable.base_empty_nodata_dark);
			failImage.setImageResource(R.drawable.base_error_no_signal_dark);
		} else {
			blankImage.setImageResource(R.drawable.base_empty_nodata_light);
			failImage.setImageResource(R.drawable.base_error_no_signal_light);
		}
		ChangeSkinUtils.getInstance().setBase666Color(contentText, MarketTabConfig.isNightSkin);
		blankImage.setVisibility(View.GONE);
		failImage.setVisibility(View.GONE);
		contentText.setVisibility(View.GONE);
		pullListView.setEmptyView(blankView);

	}

	/**
	 * Both requests are asynchronous and independent; their callbacks touch views and channelMap,
	 * so this runs last in onCreate.
	 */
	private void initData() {
		newsLogic = NewsLogic.getInstance(this);
		loadSubscribedChannels();
		loadNewsList();
	}

	private void setListenner() {
		vipTipText.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		// Pull-to-refresh restarts from the first page; page 1 makes the success callback clear
		// newsList before adding the response.
		pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {

			@Override
			public void onRefresh(PullToRefreshBase refreshView) {
				String label = DateUtils.formatDateTime(NewsTagListActivity.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

				// Update the LastUpdatedLabel
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				page = 1;
				lastNewsId = "";
				loadNewsList();
			}

		});
		pullListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() {
				// Integer division: with the initial totalCount of 150 this gives 7, so a scroll
				// that finds page already at 8 stops. In tag mode, after 40 loaded items it gives
				// 2, and loading stops once page passes 2.
				int totalPages = totalCount / pageSize;
				if (page > totalPages) {
					JToast.toast(NewsTagListActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LOAD_DATA_NO_DATA3);
					loadDataCompleteState();
					handler.post(new Runnable() {
						@Override
						public void run() {
							pullListView.onRefreshComplete();
						}
					});

					return;
				}
				// page is raised before the request, so the fail callbacks step it back down to
				// allow a retry.
				page++;
				loadingMoreDataState();
				loadNewsList();
			}
		});
	}

	private void setView() {
		vipTipText = (TextView) findViewById(R.id.vipTip);
		contentLayout = (RelativeLayout) findViewById(R.id.rl_content);
		// The footer starts with empty text and a hidden spinner; the footer state methods change
		// it while paging.
		footerView = View.inflate(context, R.layout.pull_to_load_footer, null);
		footerHintText = (TextView) footerView.findViewById(R.id.pull_to_load_footer_hint_textview);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.pull_to_load_footer_progressbar);
		footerHintText.setText("");
		footerProgress.setVisibility(View.GONE);

		statusBarText = (TextView) findViewById(R.id.tv_status_bar);
		IBarUtil.changeStatusBarTheme(this, statusBarText);

		leftButton = (ImageButton) findViewById(R.id.ib_title_left);
		rightButton = (ImageButton) findViewById(R.id.ib_title_right);
		pullListView = (PullToRefreshListView) findViewById(R.id.news_list_pull_refresh_list);

		titleText = (TextView) findViewById(R.id.tv_title);
		titleText.setText(channelTitle);

		// The footer is added before setAdapter, which ListView handles by wrapping the adapter,
		// so footer rows report a negative id in onItemClick.
		listView = pullListView.getRefreshableView();
		listView.addFooterView(footerView);
		adapter = new NewsTagListAdapter(this, newsList);
		listView.setAdapter(adapter);

		// channelMap must be assigned before refreshSubscribeState runs, since that method
		// dereferences it.
		channelMap = NewsLogic.getInstance(this).getChannelCollectedChangedMap();
		// refreshSubscribeState is evaluated first because of &&, and it sets isMainChannel before
		// that flag is read here. The button is hidden only for a subscribed channel that is both
		// special and a system channel.
		if (refreshSubscribeState() && isSpecialChannel && isMainChannel) {
			rightButton.setVisibility(View.GONE);
		} else {
			rightButton.setVisibility(View.VISIBLE);
		}
		if (BaseConfig.isIxneLia8()) {
			rightButton.setVisibility(View.GONE);
		}

	}

	private void loadNewsList() {
		if (listType == 2) {
			// 2为标签新闻列表，其他为频道新闻列表
			loadTagNews();

		} else {
			loadChannelNews();
		}
	}

	/**
	 * The request's channel string is built from newsLogic's current collected list rather than
	 * from the argument. Both callbacks are empty, so a failed save is not reported.
	 */
	private void saveSubscribedChannels(ArrayList channels) {
		RequestSaveSubscription request = new RequestSaveSubscription();
		RequestSaveSubscription subscription = JybApiUtils.putSession(context, request);
		subscription.m_channals = NewsLogic.getFilerReqHotChannelStr(newsLogic.getChannelCollectedChangedArrayList());
		newsLogic.saveSubscription(subscription, new ReqCallBack() {

			@Override
			public void success(Response baseResponse) {

			}

			@Override
			public void fail(Response baseResponse) {

			}

		});
	}

	/**
	 * Server-side unsubscribe for logged-in users. The local map is changed only after the server
	 * confirms.
	 */
	private void cancelSubscription() {
		RequestCancelChannel cancel = (RequestCancelChannel) putSession(new RequestCancelChannel());
		cancel.m_cid = channelId;

		newsLogic.cancelChannel(cancel, new ReqCallBack() {

			@Override
			public void success(Response baseResponse) {
				JToast.toast(NewsTagListActivity.this, context.getResources().getString(R.string.base_not_subscribe2) + baseResponse.m_msg);
				closeLoadingDialog();
				// Case-insensitive match with the channel currently shown on the main news tab; in
				// that case the jump target is reset to index 1.
				if (MainTabActivity.NOW_INDEX_NEWS_ID.toUpperCase().equals(channelId.toUpperCase())) {
					MainTabActivity.JUMP_NEWS_INDEX = 1;
				} else {
					// Removing a channel ahead of the jump target moves the target down one slot.
					// The removed position is read from channelMap before the removal below.
					int removedIndex = new ArrayList(channelMap.keySet()).indexOf(channelId);
					if (removedIndex >= 0 && MainTabActivity.JUMP_NEWS_INDEX > removedIndex) {
						MainTabActivity.JUMP_NEWS_INDEX--;
					}
				}

				// Removal and persistence are skipped when the map is empty.
				if (!(channelMap.size() == 0)) {
					removeChannelFromMap();
				}

				refreshSubscribeState();
				hasChanged = true;
			}

			@Override
			public void fail(Response baseResponse) {
				closeLoadingDialog();
				JToast.toast(NewsTagListActivity.this, context.getResources().getString(R.string.base_not_subscribe3) + baseResponse.m_msg);

			}

		});
	}

	/**
	 * m_ischn is 2 for tag lists and 1 for every other listType, so any channel-mode value such as
	 * 0 or 3 is sent as 1.
	 */
	private void subscribeChannel() {
		RequestSubscripeChannel subscripeChannel = (RequestSubscripeChannel) putSession(new RequestSubscripeChannel());
		subscripeChannel.m_key = channelId;
		if (listType == 2) {
			subscripeChannel.m_ischn = listType;
		} else {
			subscripeChannel.m_ischn = 1;
		}

		newsLogic.subscripeChannel(subscripeChannel, new ReqCallBack() {

			@Override
			public void success(Response baseResponse) {
				closeLoadingDialog();
				// 订阅之后，需要更新已经订阅的频道的LinkedHashMap
				rebuildChannelMap();

				refreshSubscribeState();
				saveSubscribedChannels(newsLogic.getChannelCollectedChangedArrayList());
				showSubscribeSuccessDialog();
				hasChanged = true;
			}

			@Override
			public void fail(Response baseResponse) {
				JToast.toast(NewsTagListActivity.this, baseResponse.m_msg);
				closeLoadingDialog();
			}

		});
	}

	/**
	 * Fetches one page of tag news; the result replaces the list on page 1 and extends it on later
	 * pages.
	 */
	private void loadTagNews() {
		RequstLabelNews labelNews = new RequstLabelNews();
		try {
			// The tag is URL-encoded as UTF-8, so a space becomes "+" and non-ASCII text becomes
			// %XX bytes. If encoding threw, encodedTag would keep its previous value.
			encodedTag = URLEncoder.encode(channelId, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		labelNews.m_tid = encodedTag;
		labelNews.m_page = page;
		// Requests up to 40 items per call, while the end-of-list check divides by pageSize (20).
		labelNews.m_sumlen = 40;
		labelNews.lastid = lastNewsId;
		RequstLabelNews request = (RequstLabelNews) putSession(labelNews);
		newsLogic.queryTagNews(request, new ReqCallBack() {

			@Override
			public void success(Response baseResponse) {
				ResponseLabelNews response = (ResponseLabelNews) baseResponse;

				pullListView.onRefreshComplete();
				// The empty state is shown only when nothing was loaded before and this response
				// is also empty; it is checked before page 1 clears the list.
				if (newsList.size() == 0 && response.m_news.size() == 0) {
					blankImage.setVisibility(View.VISIBLE);
					failImage.setVisibility(View.GONE);
					contentText.setVisibility(View.VISIBLE);
					contentText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_CHANNEL_NO_NEWS2);
				}
				lastNewsId = response.lastId;
				if (page == 1) {
					newsList.clear();
				}
				newsList.addAll(response.m_news);
				collectStockCodes(response.m_news);
				// In tag mode the total is the count loaded so far, so the end-of-list check pages
				// on as long as each page keeps the count high enough.
				totalCount = newsList.size();
				adapter.setNewsList(newsList);
				pullListView.onRefreshComplete();
			}

			@Override
			public void fail(Response baseResponse) {
				pullListView.onRefreshComplete();
				if (page > 1) {
					// Rolls back the increment made in onLastItemVisible; for example, a failed
					// load of page 3 leaves page at 2, so the next scroll retries page 3.
					page--;
				}
				blankImage.setVisibility(View.GONE);
				failImage.setVisibility(View.VISIBLE);
				contentText.setVisibility(View.VISIBLE);
				contentText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR3);
				JToast.toast(NewsTagListActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR11 + baseResponse.m_msg);
				loadingDataErroState();
			}

		});
	}

	/**
	 * 刷新订阅按钮状态
	 *
	 * @return 当前频道是否已订阅
	 */
	private boolean refreshSubscribeState() {
		LanguageUtil.getInstance().getLanguageType();

		// Only keys are compared, so a tag matches an entry stored under its keywords and a
		// channel matches one stored under its cid. Besides returning the state, the method
		// updates isMainChannel and the button image, which is why callers use it after every
		// change.
		if (channelMap.containsKey(channelId)) {
			// 检测是否为系统频道，系统频道不能取消订阅
			ChannelInList channel = (ChannelInList) channelMap.get(channelId);
			// A type-0 entry whose cid equals the key is a system channel, and callers block
			// unsubscribing it for special channels.
			if (channel.m_type == 0 && channel.m_cid.equals(channelId)) {
				isMainChannel = true;
			} else {
				isMainChannel = false;
			}

			int imageResId = R.drawable.news_subscibe_true_en;
			rightButton.setImageResource(imageResId);
			return true;
		} else {
			int imageResId = R.drawable.news_subscibe_false_en;
			rightButton.setImageResource(imageResId);
			return false;
		}
	}

	/**
	 * Persists the changed map through newsLogic so that other screens reading the collected map
	 * see the removal.
	 */
	private void removeChannelFromMap() {
		if (channelMap != null) {
			channelMap.remove(channelId);
			newsLogic.saveChannelCollectedChanged(channelMap);
		}
	}

	/*
	 * 加载订阅的频道
	 */
	private void loadSubscribedChannels() {
		RequestSubscripedChannels channels = (RequestSubscripedChannels) putSession(new RequestSubscripedChannels());
		newsLogic.querySubscripeChannel(channels, new ReqCallBack() {

			@Override
			public void success(Response baseResponse) {
				ResponseSubscripedChannels response = (ResponseSubscripedChannels) baseResponse;

				// Type-2 entries (tags) are keyed by keywords and all others by cid, which matches
				// the keys used by the local insertion code. put overwrites entries that are
				// already in the map, and the result is not persisted here.
				for (int i = 0; i < response.m_channels.size(); i++) {
					ChannelInList channel = response.m_channels.get(i);
					if (2 == channel.m_type) {
						channelMap.put(channel.m_keywords, channel);
					}else{
						channelMap.put(channel.m_cid, channel);
					}


				}
				refreshSubscribeState();

			}

			@Override
			public void fail(Response baseResponse) {
				LogUtil.e("NewsTagListActivity", "获取用户订阅频道失败");
			}

		});
	}

	/**
	 * 加载股票价格(相对于收盘价的涨跌幅)
	 *
	 * @param stocks
	 */
	private void loadStockPrices(List stocks) {
		// Codes are joined with a trailing comma, so ["a", "b"] becomes "a,b,"; empty codes are
		// skipped.
		String codes = "";
		for (int i = 0; i < stocks.size(); i++) {
			String code = (String) stocks.get(i);
			if (!TextUtils.isEmpty(code)) {
				codes += code + ",";

			}
		}
		NewsRequestService.getInstance().observeMultiPrices(codes).subscribe(new Consumer<RDSStockPriceResponse>() {
			@Override
			public void accept(RDSStockPriceResponse priceResponse) {
				java.util.List<RDSStockPriceResponse.Stextbean.DataArrbean> data = priceResponse.stext.dataArr;
				if (data != null && data.size() > 0) {
					for (int i = 0; i < data.size(); i++) {
						RDSStockPriceResponse.Stextbean.DataArrbean json = data.get(i);
						// The lookup key is market plus code, so it must match the code stored in
						// stockMap from the news items, or the update is silently skipped.
						String code = json.market + json.code;
						String name = json.name;
						// The change from the close is computed with StringHelper string
						// arithmetic: price minus close, divided by close, then multiplied by 100,
						// and stored as zdf.
						String difference = StringHelper.sub(json.price, "" + json.close);
						String proportion = StringHelper.divide(difference, json.close, 8);// 保留8位小数，有利于准确计算涨跌幅
						String portion = StringHelper.multiply(proportion, "100");
						StocksBean stock = (StocksBean) stockMap.get(code);
						if (stock != null) {
							stock.zdf = portion;
							// A name already on the news item is kept; the quote's name only fills
							// an empty one.
							if (TextUtils.isEmpty(stock.name)) {
								stock.name = name;
							}
							stockMap.put(code, stock);
						}
					}
					// The adapter receives the whole map again after each response so that rows
					// can show the updated zdf values.
					adapter.setStockMap(stockMap);
				}
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) {
				LogUtil.e("NewsTagListActivity", "获取股票价格失败");
			}
		});
	}

	/**
	 * Collects codes across all pages and is not cleared in this class, so each price request
	 * covers every code collected so far.
	 */
	private ArrayList stockCodes = new ArrayList();
	/**
	 * Code to StocksBean for the first stock of each news item; loadStockPrices updates these
	 * beans in place.
	 */
	private HashMap stockMap = new HashMap();

	/**
	 * 收集新闻中第一只股票的代码，并请求这些股票的价格
	 *
	 * @param itemList
	 */
	private void collectStockCodes(Vector itemList) {
		// Only each item's first stock is used, and a code already in stockMap is neither replaced
		// nor queued again.
		for (int i = 0; i < itemList.size(); i++) {
			NewsInList item = (NewsInList) itemList.get(i);
			ArrayList<StocksBean> stocks = item.stocks;
			if (stocks != null && stocks.size() > 0) {
				StocksBean stock = stocks.get(0);
				StocksBean st = (StocksBean) stockMap.get(stock.code);
				if (st == null) {
					stockMap.put(stock.code, stock);
					if (!stockCodes.contains(stock.code)) {
						stockCodes.add(stock.code);
					}

				}

			}
		}
		if (!stockCodes.isEmpty()) {
			loadStockPrices(stockCodes);
		}

	}

	/**
	 * 把已读的新闻标题置为淡灰色
	 *
	 * @param item
	 * @param titleView
	 */
	private void updateReadState(NewsInList item, TextView titleView) {
		if (item.isReaded) {
			boolean isNightSkin = BaseConfig.IS_NIGHT_SKIN;
			titleView.setTextColor(context.getResources().getColor(isNightSkin ? R.color.night_base_gray_color : R.color.jyb_base_color_999));
		} else {
			ChangeSkinUtils.getInstance().setBase333Color(titleView, BaseConfig.IS_NIGHT_SKIN);
		}

	}

	/**
	 * Shown after a successful subscribe. Confirm jumps to the new channel's tab; cancel stays on
	 * this screen but corrects the stored jump index.
	 */
	private void showSubscribeSuccessDialog() {
		View customview = View.inflate(this, R.layout.personal_dialog_cleancache, null);
		final CleanCacheDialog dialog = new CleanCacheDialog(this, customview, R.style.mydialog);

		dialog.setContentView(customview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		dialog.getWindow().setWindowAnimations(R.style.main_menu_animstyle);
		dialog.setCanceledOnTouchOutside(true);

		dialog.show();

		TextView okText = (TextView) customview.findViewById(R.id.tv_comfin);
		TextView cancelText = (TextView) customview.findViewById(R.id.tv_cancel);
		TextView tv_content = (TextView) customview.findViewById(R.id.tv_content);

		tv_content.setText(context.getResources().getString(R.string.ding_yue_cheng_gong_ti_shi));
		okText.setText(context.getResources().getString(R.string.cha_kan));
		okText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// The result code tells the caller that this screen finished after a subscription.
				NewsTagListActivity.this.setResult(NewsMarketUtils.NewsTagListActivityRETRUN_FINISH);
				boolean isSubscribed = refreshSubscribeState();

				if (isSubscribed) {
					// The jump target becomes the slot where the channel was inserted, and the
					// event's third argument (true) asks the receiver to jump.
					MainTabActivity.JUMP_NEWS_INDEX = channelIndex;
					EventBus.getDefault().post(new SortChannelEvent(channelIndex, null, true));// 通知频道更改了
				}

				finish();

			}
		});

		cancelText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The inserted channel pushes every later tab down one place; for example, with
				// channelIndex 2 a stored index of 4 becomes 5. An index at or before the
				// insertion point is unchanged.
				if (MainTabActivity.JUMP_NEWS_INDEX > channelIndex) {
					MainTabActivity.JUMP_NEWS_INDEX += 1;
				}
				dialog.dismiss();
			}
		});
	}

	/**
	 * Footer state once the page limit has been passed: final hint text and no spinner.
	 */
	private void loadDataCompleteState() {
		footerHintText.setText(context.getResources().getString(R.string.yi_xian_shi_quan_bu_zi_xuan));

		footerProgress.setVisibility(View.GONE);
	}

	/**
	 * Footer state after a failed page load: an error hint, with the footer forced visible and the
	 * spinner hidden.
	 */
	private void loadingDataErroState() {
		footerHintText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR4);
		footerView.setVisibility(View.VISIBLE);
		footerProgress.setVisibility(View.GONE);
	}

	/**
	 * Footer state while a further page is loading: a "load more" hint with the spinner.
	 */
	private void loadingMoreDataState() {
		footerHintText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LOAD_MORE);
		footerView.setVisibility(View.VISIBLE);
		footerProgress.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.ib_title_left) {
			if (hasChanged) {
				// JUMP_NEWS_INDEX here already includes any adjustment made by cancelSubscription
				// or by the cancel button of the success dialog.
				EventBus.getDefault().post(new SortChannelEvent(MainTabActivity.JUMP_NEWS_INDEX, null, false));// 通知频道更改了
			}
			finish();

		} else if (viewId == R.id.ib_title_right) {
			// A missing loginstate defaults to anonymous, so a user with no stored state takes the
			// local-only path.
			if (JYB_AccountBase.US_ANONYMOUS == JYB_User.getInstance(this).getInt("loginstate", JYB_AccountBase.US_ANONYMOUS)) {
				/*游客点击订阅按钮时，只在本地保存订阅的频道*/
				boolean isSubscribed = refreshSubscribeState();

				if (isSubscribed) {
					// A subscribed special system channel is not removed; the button is simply
					// hidden.
					if (isSpecialChannel && isMainChannel) {
						rightButton.setVisibility(View.GONE);
					} else {
						removeChannelFromMap();
						refreshSubscribeState();
						closeLoadingDialog();
						JToast.toast(NewsTagListActivity.this, context.getResources().getString(R.string.base_not_subscribe));
						hasChanged = true;
					}

				} else {
					// The map is reloaded from newsLogic before insertion, so this rebuild starts
					// from the persisted state rather than from this screen's copy.
					channelMap = newsLogic.getChannelCollectedChangedMap();
					ChannelInList info = new ChannelInList();
					info.m_cid = channelId;
					info.m_title = channelTitle;
					info.m_type = listType;
					info.m_keywords = channelId;
					LinkedHashMap<String, ChannelInList> newMap = new LinkedHashMap<String, ChannelInList>();
					Iterator it = channelMap.entrySet().iterator();
					boolean isPut = false;
					int i = 0;
					channelIndex = 0;
					while (it.hasNext()) {
						Map.Entry entry = (Map.Entry) it.next();
						ChannelInList old_info = (ChannelInList) entry.getValue();
						// The new entry goes before the first non-system (type != 0) entry, that
						// is, after the leading system channels. For example, [A(0), B(0), C(1)]
						// becomes [A, B, new, C] with channelIndex 2.
						if (old_info.m_type != 0 && isPut == false) {
							newMap.put(channelId, info);
							channelIndex = i;
							isPut = true;
						}
						i++;
						newMap.put((String) entry.getKey(), (ChannelInList) entry.getValue());
					}

					// If every entry is a system channel, or the map is empty, the channel is
					// appended; for three entries this gives channelIndex 3.
					if (isPut == false) {
						newMap.put(channelId, info);
						channelIndex = newMap.size() - 1;
					}
					channelMap = newMap;
					newsLogic.saveChannelCollectedChanged(channelMap);

					refreshSubscribeState();
					closeLoadingDialog();
					saveSubscribedChannels(newsLogic.getChannelCollectedChangedArrayList());
					hasChanged = true;
					showSubscribeSuccessDialog();
				}

			} else {
				boolean isSubscribed = refreshSubscribeState();

				if (isSubscribed) {
					if (isSpecialChannel && isMainChannel) {
						rightButton.setVisibility(View.GONE);
					} else {
						cancelSubscription();
					}

				} else {
					subscribeChannel();
				}
			}
		} else if (viewId == R.id.vipTip) {
			BaseRouteService.NewStockSimulateAIPOH5ActivityIntentMe(context, H5UrlBuilder.getRulesUrl());
		}

	}

	/**
	 * Receives SortChannelEvent, including the ones this class posts. It always closes this screen
	 * and, for a jump event, flags the main tab to switch to the news pager and restarts the main
	 * activity.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(SortChannelEvent event) {
		finish();
		if (event.isJump()) {
			MainTabActivity.NEED_JUMP_NEWS_VIEWPAGER = true;
			MarketActivityStartUtils.startMainActivityByWhat(this, 15);
		} else {
			MainTabActivity.NEED_JUMP_NEWS_VIEWPAGER = false;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Back presses are routed through handleBackPressed, which posts an event before
		// finishing.
		registerBackPressedCallback(new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				handleBackPressed();
			}
		});
		// Order matters: handleIntent supplies channelId and the title for setView, setView
		// creates pullListView for initBlankView, the listeners need the views, and initData
		// starts requests whose callbacks use all of them.
		setContentView(R.layout.news_list_activty);
		handleIntent();
		setView();
		initBlankView();
		setStatusBarTheme();
		changeViewSkin();
		setListenner();
		initData();
	}

	private void handleBackPressed() {
		// When the channel is subscribed, -1 is sent as the index together with a non-jump flag.
		if (refreshSubscribeState()) {
			EventBus.getDefault().post(new SortChannelEvent(-1, null, false));
		}
		NewsTagListActivity.this.finish();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
		// Header and footer rows of the wrapped list report a negative id, so taps on them are
		// ignored.
		if (id < 0) {
			return;
		}

		TextView titleView = (TextView) view.findViewById(R.id.news_title);

		// The row id, not position, indexes newsList, so this depends on the adapter returning
		// list indices as ids; position would include the pull-to-refresh header offset.
		NewsInList newsItem = (NewsInList) newsList.get((int) id);
		// The read flag is set on the shared item, so the adapter also sees it when the row is
		// redrawn later.
		newsItem.isReaded = true;// 改成已读
		updateReadState(newsItem, titleView);

		NewsDetailActivity.startNewsDetail(this, newsItem);
	}

	/**
	 * Same insertion rule as the anonymous subscribe path: the channel is placed after the leading
	 * system channels, or appended, and the result is persisted. It also stores the cid as the
	 * main tab's jump target.
	 */
	private void rebuildChannelMap() {
		channelMap = newsLogic.getChannelCollectedChangedMap();
		ChannelInList info = new ChannelInList();
		info.m_cid = channelId;
		info.m_title = channelTitle;
		info.m_type = listType;
		info.m_keywords = channelId;

		LinkedHashMap<String, ChannelInList> newMap = new LinkedHashMap<String, ChannelInList>();
		Iterator it = channelMap.entrySet().iterator();
		boolean isPut = false;
		channelIndex = 0;
		MainTabActivity.JUMP_NEWS_CID = info.m_cid;//保存新闻页面跳转的cid,

		int i = 0;
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			ChannelInList old_info = (ChannelInList) entry.getValue();
			if (old_info.m_type != 0 && isPut == false) {
				newMap.put(channelId, info);
				channelIndex = i;
				isPut = true;
			}
			i++;
			newMap.put((String) entry.getKey(), (ChannelInList) entry.getValue());
		}

		if (isPut == false) {
			newMap.put(channelId, info);
			channelIndex = newMap.size() - 1;
		}
		channelMap = newMap;
		newsLogic.saveChannelCollectedChanged(channelMap);

	}

	/**
	 * Same flow as loadTagNews except for the empty check, which runs before onRefreshComplete,
	 * and the page total, which comes from the server's m_totalNum.
	 */
	private void loadChannelNews() {

		RequestChannelNews channelNews = new RequestChannelNews();
		try {
			encodedTag = URLEncoder.encode(channelId, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		channelNews.m_cid = encodedTag;
		channelNews.m_page = page;
		channelNews.lastid = lastNewsId;
		channelNews.m_sumlen = 40;
		RequestChannelNews requestChannel = JybApiUtils.putSession(context, channelNews);
		newsLogic.queryChannelNews(requestChannel, new ReqCallBack() {

			@Override
			public void success(Response baseResponse) {
				ResponseChannelNews response = (ResponseChannelNews) baseResponse;
				if (newsList.size() == 0 && response.m_news.size() == 0) {
					blankImage.setVisibility(View.VISIBLE);
					failImage.setVisibility(View.GONE);
					contentText.setVisibility(View.VISIBLE);
					contentText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_CHANNEL_NO_NEWS2);
				}
				pullListView.onRefreshComplete();
				// The server total drives the end-of-list check; for example, a total of 45 gives
				// 45 / 20 = 2 pages.
				totalCount = response.m_totalNum;
				lastNewsId = response.lastId;
				if (page == 1) {
					newsList.clear();
				}

				newsList.addAll(response.m_news);
				collectStockCodes(response.m_news);
				adapter.setNewsList(newsList);
				pullListView.onRefreshComplete();
			}

			@Override
			public void fail(Response baseResponse) {
				pullListView.onRefreshComplete();
				// Steps back the page raised by onLastItemVisible so that the next scroll retries
				// the same page.
				if (page > 1) {
					page--;
				}
				blankImage.setVisibility(View.GONE);
				failImage.setVisibility(View.VISIBLE);
				contentText.setVisibility(View.VISIBLE);
				contentText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR3);
				JToast.toast(NewsTagListActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR11 + baseResponse.m_msg);
				loadingDataErroState();
			}

		});

	}
}
