/*
 * Keeps per-user news data (subscribed channels, a snapshot of them, hot channels, collected news
 * and depth titles) in an ACache named NewsCache, and wraps the news service's network calls so
 * each result reaches a ReqCallBack on the UI thread. Every cache and preference key ends with the
 * static userId. getInstance refreshes userId from JYB_User on each call, so a later getInstance
 * or setUserId moves all reads and writes to another user's entries. Most request methods cancel
 * the previous task of the same kind before starting a new one, and report success only when
 * m_result equals 1. querySubscripeChannel is the one method that merges server channels with the
 * cached lists and writes both lists back.
 */
package com.velverio.market.module.news;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.http.BaseResponseBean;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.listener.IOTaskCallBack;
import com.evdevan.comm.listener.UITaskCallBack;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.service.newsService.ChannelInList;
import com.evdevan.comm.service.newsService.INewsService;
import com.evdevan.comm.service.newsService.NewsInList;
import com.evdevan.comm.service.newsService.RequestCancelChannel;
import com.evdevan.comm.service.newsService.RequestChannelNews;
import com.evdevan.comm.service.newsService.RequestHotChannels;
import com.evdevan.comm.service.newsService.RequestNewsPraise;
import com.evdevan.comm.service.newsService.RequestNewsUnPraise;
import com.evdevan.comm.service.newsService.RequestPostComment;
import com.evdevan.comm.service.newsService.RequestReplyComment;
import com.evdevan.comm.service.newsService.RequestSaveSubscription;
import com.evdevan.comm.service.newsService.RequestSubscripeChannel;
import com.evdevan.comm.service.newsService.RequestSubscripedChannels;
import com.evdevan.comm.service.newsService.RequstLabelNews;
import com.evdevan.comm.service.newsService.ResponseChannelNews;
import com.evdevan.comm.service.newsService.ResponseHotChannels;
import com.evdevan.comm.service.newsService.ResponseHotNews;
import com.evdevan.comm.service.newsService.ResponseLabelNews;
import com.evdevan.comm.service.newsService.ResponseLastestNews;
import com.evdevan.comm.service.newsService.ResponseNewsComments;
import com.evdevan.comm.service.newsService.ResponseNewsContent;
import com.evdevan.comm.service.newsService.ResponseNewsPraise;
import com.evdevan.comm.service.newsService.ResponseNewsUnPraise;
import com.evdevan.comm.service.newsService.ResponsePostComment;
import com.evdevan.comm.service.newsService.ResponseReplyComment;
import com.evdevan.comm.service.newsService.ResponseSeekChannels;
import com.evdevan.comm.service.newsService.ResponseStockDiscussList;
import com.evdevan.comm.service.newsService.ResponseStockNewsList;
import com.evdevan.comm.service.newsService.ResponseSubscripeChannel;
import com.evdevan.comm.service.newsService.ResponseSubscripedChannels;
import com.evdevan.comm.service.newsService.ResponseUpComment;
import com.evdevan.comm.service.newsService.impl.INewsServiceImpl;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.ACache;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.module.news.bean.RequestCollectBean;
import com.velverio.market.module.news.bean.RequestUserIdBean;
import com.velverio.market.module.news.bean.ResponseCollectListBean;
import com.velverio.market.module.news.bean.ResponseDepthParentList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import unnamed.HttpClientManager;
import unnamed.RequestBodyBuilder;

public class NewsLogic {
	/**
	 * Zero-length array used only as the monitor for the double-checked creation in getInstance.
	 */
	private static byte[] mNewsLogicLock=new byte[0];
	/**
	 * Every network request below goes through this one service object, except the two collection
	 * calls, which use HttpClientManager directly.
	 */
	private INewsService newsService =new INewsServiceImpl();
	/**
	 * Created once by getInstance and returned by every later call.
	 */
	private static NewsLogic mNewsLogic;
	/**
	 * Holds every persisted list in this class; it is opened once, with the context passed to the
	 * first getInstance call.
	 */
	private ACache mAcache;
	/**
	 * Static and shared by all callers. It is the suffix for most cache keys and for the tab
	 * preference key, so it decides whose data the no-userId methods read and write.
	 */
	private static String userId;
	/**
	 * Captured from the first getInstance call only; later calls with other contexts do not
	 * replace it. It is used for JYB_User preferences and for the service calls that take a
	 * context.
	 */
	private  Context context;


	/**
	 * In-memory channel list set by saveArrayListChannel2Local. It is never written to the cache,
	 * and once non-null it takes the place of the cached hot channels in
	 * getArrayListChannel2Local.
	 */
	private ArrayList<ChannelInList> m_channels1;
	/**
	 * Reads the current uid into userId on every call, before the null check, so even returning
	 * the existing instance switches the active user. The instance, its cache and its context are
	 * set only once, inside the second null check under the lock.
	 */
	public static NewsLogic getInstance(Context context) {
		userId  = JYB_User.getInstance(context).getUid();
		if(mNewsLogic==null){
			synchronized(mNewsLogicLock){
				if(mNewsLogic==null){
					mNewsLogic=new NewsLogic();
					mNewsLogic.mAcache = ACache.get(context, "NewsCache");
					mNewsLogic.context=context;
				}
			}
		}
		return mNewsLogic;
	}

	public static String getUserId(){
		return userId;
	}
	public static void setUserId(String uid){
		NewsLogic.userId=uid;
	}

	/**
	 * Joins the m_cid of each channel with commas. For example, channels with cids 3, 7 and 9 give
	 * "3,7,9".
	 */
	public static String getFilerReqHotChannelStr(ArrayList<ChannelInList> channels){
		StringBuffer sb = new StringBuffer();
		// Returning here for null or empty input keeps deleteCharAt below from running on an empty
		// buffer.
		if(channels==null||channels.size()==0)return "";
		Iterator<ChannelInList> itera=channels.iterator();
		while(itera.hasNext()){
			ChannelInList chn = itera.next();
			sb.append(chn.m_cid+",");
		}
		// Drops the trailing comma left by the loop. This line is reached only with at least one
		// channel, so there is always a comma to remove.
		sb.deleteCharAt(sb.length()-1);
		return sb.toString();
	}

	/**
	 * Posts a JSON body that holds only the uid from smart to the favorites path on the news
	 * collection host, with smart appended to the URL by UrlBuilder. The response goes straight to
	 * back and nothing is cached here.
	 */
	public void getUserColloectsList(RequestSmart smart, BaseCallBack<ResponseCollectListBean> back){
		String url = new UrlBuilder().setHost(ServerManager.getInstance().getNewsCollection())
				.setPath("/jybapp/news/get_favorites")
				.append(smart)
				.build();
		RequestUserIdBean b = new RequestUserIdBean();
		b.uid = smart.m_userId;
		HttpClientManager.getClient().createBuilder(url)
				.setContent(new Gson().toJson(b))
				.build()
				.execute(back);
	}

	/**
	 * Sends one collect action for news_id on behalf of the user in smart. The action value is
	 * passed through unchanged. Unlike the cached collection methods below, this call does not
	 * touch ACache.
	 */
	public void saveCollectsId2Server(RequestSmart smart,
							  String news_id, int action,
							  BaseCallBack<BaseResponseBean> back){
		RequestCollectBean b = new RequestCollectBean();
		b.setUid(smart.m_userId);
		b.setAction(action);
		b.setNews(news_id);
		String url = new UrlBuilder().setHost(ServerManager.getInstance().getNewsCollection())
				.setPath("/jybapp/news/collect")
				.append(smart)
				.build();
		HttpClientManager.getClient().createBuilder(url)
				.setContent(new Gson().toJson(b))
				.build()
				.execute(back);
	}

	//已收藏的手机新闻管理==================================================
	public LinkedHashMap<String, NewsInList> getNewsCollected(){
		// Returns null when nothing is cached for the current user, unlike the channel getters
		// below, which substitute an empty map.
		return (LinkedHashMap<String, NewsInList>) mAcache .getAsObject("UserCollectedNewsBeanLinked_"+userId);
	}
	/**
	 * The two saveNewsCollected overloads and the two getNewsCollected overloads share one key
	 * pattern; the versions without a userId use the static userId.
	 */
	public void saveNewsCollected(String userId, LinkedHashMap<String, NewsInList> newsBean){
		mAcache.put("UserCollectedNewsBeanLinked_"+userId, newsBean);
	}
	public void saveNewsCollected( LinkedHashMap<String, NewsInList> newsBean){
		mAcache.put("UserCollectedNewsBeanLinked_"+userId, newsBean);
	}
	public LinkedHashMap<String, NewsInList> getNewsCollected(String userId){
		return (LinkedHashMap<String, NewsInList>) mAcache.getAsObject("UserCollectedNewsBeanLinked_"+userId);
	}

	//热门频道
	public ArrayList<ChannelInList> getHotChannelsLocal(){
		ArrayList<ChannelInList> hotbeans;
		// The cast assumes the entry was written by saveHotChannels2Local as an ArrayList of
		// channels.
		hotbeans=(ArrayList<ChannelInList>) mAcache .getAsObject("Hotbean_"+userId);
		// A missing entry becomes a new empty list, so this method never returns null. The empty
		// list is not written back to the cache.
		if(hotbeans==null){
			hotbeans=new ArrayList<ChannelInList>();
		}
		return hotbeans;
	}

	/**
	 * Writes under the same key that getHotChannelsLocal reads, for the current userId.
	 */
	public void saveHotChannels2Local(ArrayList<ChannelInList> newsBean){
		mAcache.put("Hotbean_"+userId, newsBean);
	}

	//订阅的频道 缓存的频道列表
	public  LinkedHashMap<String, ChannelInList> getChannelCollectedChangedMap(){
		// This is the working copy of the user's subscribed channels. When it is absent, a fresh
		// empty map is returned; changes made to that map persist only if they are saved
		// afterwards.
		LinkedHashMap<String, ChannelInList> newsBeans=(LinkedHashMap<String, ChannelInList>) mAcache .getAsObject("UserCollectedChannelBeanLinked_"+userId);
		if(newsBeans==null) {
			newsBeans=new LinkedHashMap<String, ChannelInList>();
		}
		return newsBeans;
	}

	public ArrayList<ChannelInList> getChannelCollectedChangedArrayList(){
		// The returned list is a new one in the map's insertion order, so editing it does not
		// change the cache.
		return map2List(getChannelCollectedChangedMap());
	}

	/**
	 * Adds or replaces one channel in the cached working map and saves it under the given userId,
	 * while the map itself is read under the static userId. A null channel or one with an empty
	 * m_cid is ignored, even for type 2, which is keyed by m_keywords.
	 */
	public void addOneChannelCollectedDateToLocal(String userId, ChannelInList channel){
		LinkedHashMap<String, ChannelInList> map = getChannelCollectedChangedMap();
		if(channel!=null&&!TextUtils.isEmpty(channel.m_cid)){
			if(channel.m_type==2){
				map.put(channel.m_keywords, channel);
			}else{
				map.put(channel.m_cid, channel);
			}
			saveChannelCollectedChanged(userId, map);
		}
	}

	/**
	 * Copies the values in the map's iteration order, which for a LinkedHashMap is the order in
	 * which keys were first inserted.
	 */
	private ArrayList<ChannelInList> map2List(LinkedHashMap<String, ChannelInList> map){
		ArrayList<ChannelInList> list = new ArrayList<ChannelInList>();
		Set<Map.Entry<String, ChannelInList>>  entries = map.entrySet();
		Iterator<Map.Entry<String, ChannelInList>> it1 = entries.iterator();
		ChannelInList bean;
		while (it1.hasNext()) {
			bean = it1.next().getValue();
			list.add(bean);
		}
		return list;
	}

	public void saveChannelCollectedChanged(LinkedHashMap<String, ChannelInList> map){
		saveChannelCollectedChanged(userId, map);
	}
	/**
	 * Replaces the whole stored map for that user. There is no merge with what was there before.
	 */
	public void saveChannelCollectedChanged(String userId, LinkedHashMap<String, ChannelInList> map){
		mAcache.put("UserCollectedChannelBeanLinked_"+userId, map);
	}

	/**
	 * Rebuilds the working map from a list, keying type 2 channels by m_keywords and all others by
	 * m_cid. A later item with the same key replaces the earlier value but keeps the first item's
	 * position. For example, the list A, B, A' gives the map A', B.
	 */
	public void saveChannelCollectedChanged1(ArrayList<ChannelInList> channels){
		LinkedHashMap<String, ChannelInList> maps=new LinkedHashMap<String, ChannelInList>();
		for (int i = 0; i < channels.size(); i++) {
			ChannelInList b = channels.get(i);
			if(b.m_type==2){
				maps.put(b.m_keywords, b);
			}else{
				maps.put(b.m_cid, b);
			}
		}
		saveChannelCollectedChanged(maps);
	}
	//用于新闻订阅页面比较更改
	public LinkedHashMap<String, ChannelInList> getOldChannelList(){
		// Reads the snapshot, which is kept under a key separate from the working map.
		return getOldChannelList(userId);
	}
	public LinkedHashMap<String, ChannelInList> getOldChannelList(String userId){
		// Returns an empty map when no snapshot is stored, so callers can iterate the result
		// without a null check.
		LinkedHashMap<String, ChannelInList> newsBeans=(LinkedHashMap<String, ChannelInList>) mAcache .getAsObject("UserCollectedChannelBeanOringinedLinked_"+userId);
		if(newsBeans==null){
			newsBeans=new LinkedHashMap<String, ChannelInList>();
		}
		return newsBeans;
	}

	public void saveChannelOldListMap(LinkedHashMap<String, ChannelInList> map){
		saveChannelOldList(userId, map);
	}
	/**
	 * Uses the same keying and duplicate rule as saveChannelCollectedChanged1, but writes the
	 * snapshot key under the current userId.
	 */
	public void saveChannelOldList1(ArrayList<ChannelInList> channels){
		LinkedHashMap<String, ChannelInList> maps=new LinkedHashMap<String, ChannelInList>();
		for (int i = 0; i < channels.size(); i++) {
			ChannelInList b = channels.get(i);
			if(b.m_type==2){
				maps.put(b.m_keywords, b);
			}else{
				maps.put(b.m_cid, b);
			}
		}
		saveChannelOldListMap(maps);

	}
	public void saveChannelOldList(String userId, LinkedHashMap<String, ChannelInList> map){
		// The key is distinct from the working map's key, so writing the snapshot never changes
		// the working map.
		mAcache.put("UserCollectedChannelBeanOringinedLinked_"+userId, map);
	}

	/**
	 * Each request method below keeps its latest task in one of these fields, so that the next
	 * call of the same kind can cancel it.
	 */
	private AsyncTask<Void, Void, ResponseHotChannels> mQueryHotChannels;

	private AsyncTask<Void, Void, ResponseChannelNews> mQueryChannelNews;
	private AsyncTask<Void, Void, ResponseUpComment> mUpComment;
	private AsyncTask<Void, Void, ResponseHotNews> mQueryHotNews;
	AsyncTask<Void, Void, ResponseNewsPraise> mNewsPraiseTask;
	AsyncTask<Void, Void, ResponseNewsUnPraise> mNewsUnPraiseTask;
	private AsyncTask<Void, Void, ResponseLastestNews> mQueryLastestNews;
	private AsyncTask<Void, Void, ResponseSeekChannels> mQuerySeekChannels;
	private AsyncTask<Void, Void, Response> mCancelChannel;
	private AsyncTask<Void, Void, ResponsePostComment> mPostComment;
	private AsyncTask<Void, Void, ResponseSubscripeChannel> mSubscripeChannel;
	AsyncTask<Void, Void, ResponseReplyComment> mReplyCommentTask;
	AsyncTask<Void, Void, ResponseSubscripedChannels> mQueryRecommendChannel;
	AsyncTask<Void, Void, ResponsePostComment> mPostCommentTask;
	private AsyncTask<Void, Void, ResponseNewsContent> mQueryNewsContent;
	private AsyncTask<Void, Void, ResponseNewsComments> mQueryNewsComments;
	private AsyncTask<Void, Void, ResponseLabelNews> mQueryLabelNews;
	private AsyncTask<Void, Void, ResponseStockNewsList> mQueryStockNewsList;
	private AsyncTask<Void, Void, ResponseStockDiscussList> mQueryStockDiscuss;
	private AsyncTask<Void, Void, Response> mSaveSubscriptionTask;


	/**
	 * Cancels any earlier subscribe task, then runs the service call off the UI thread. It uses
	 * execute() rather than the thread pool, so it queues on AsyncTask's default serial executor
	 * behind other tasks started with execute().
	 */
	public void subscripeChannel(final RequestSubscripeChannel req, final ReqCallBack<ResponseSubscripeChannel> callBack) {
		AsyncTask<Void, Void, ResponseSubscripeChannel> asyncTask = mSubscripeChannel;
		if (asyncTask != null) {
			asyncTask.cancel(true);
		}
		mSubscripeChannel = new AsyncTask<Void, Void, ResponseSubscripeChannel>() {

			@Override
			protected ResponseSubscripeChannel doInBackground(Void... params) {
				return newsService.subscripeChannel(req);
			}

			@Override
			protected void onPostExecute(ResponseSubscripeChannel result) {
				super.onPostExecute(result);
				// Only m_result 1 counts as success. Any other value goes to fail, which receives
				// the same response object.
				if (result.m_result == 1) {
					callBack.success(result);
				} else {
					callBack.fail(result);
				}
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}
		};
		mSubscripeChannel.execute();
	}

	/**
	 * Cancels a pending subscribe task without starting another. An AsyncTask cancelled before it
	 * finishes gets onCancelled instead of onPostExecute, so its callback is not called.
	 */
	public void subscripeChannelClear() {
		AsyncTask<Void, Void, ResponseSubscripeChannel> asyncTask = mSubscripeChannel;
		if (asyncTask != null) {
			asyncTask.cancel(true);
		}
	}

	/**
	 * Same cancel-then-start pattern. A successful response is also cached on the worker thread
	 * under channel_news plus the channel id.
	 */
	public void queryChannelNews(final RequestChannelNews req, final ReqCallBack<ResponseChannelNews> callBack) {
		AsyncTask<Void, Void, ResponseChannelNews> asyncTask = mQueryChannelNews;
		if (asyncTask != null) {
			asyncTask.cancel(true);
		}
		mQueryChannelNews = new AsyncTask<Void, Void, ResponseChannelNews>() {

			@Override
			protected ResponseChannelNews doInBackground(Void... params) {
				ResponseChannelNews news = newsService.queryChannelNews(req);
				if(news.m_result==1){
					// This key has no userId suffix, so the cached news for a channel is shared by
					// every user on the device.
					mAcache.put("channel_news"+req.m_cid, news);
				}
				return news;
			}

			@Override
			protected void onPostExecute(ResponseChannelNews result) {
				if (result.m_result == 1) {
					callBack.success(result);
				} else {
					callBack.fail(result);
				}
			}
		};
		// Runs on the thread pool, so it can overlap with other news requests rather than queue
		// behind them.
		mQueryChannelNews.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Label-news query with the same cancel, start and m_result check as queryChannelNews, but
	 * without writing the result to the cache.
	 */
	public void queryTagNews(final RequstLabelNews req, final ReqCallBack<ResponseLabelNews> callBack) {
		AsyncTask<Void, Void, ResponseLabelNews> asyncTask = mQueryLabelNews;
		if (asyncTask != null) {
			asyncTask.cancel(true);
		}
		mQueryLabelNews = new AsyncTask<Void, Void, ResponseLabelNews>() {

			@Override
			protected ResponseLabelNews doInBackground(Void... params) {
				return newsService.queryLabelNews(req);
			}

			@Override
			protected void onPostExecute(ResponseLabelNews result) {
				if (result.m_result == 1) {
					callBack.success(result);
				} else {
					callBack.fail(result);
				}
			}
		};
		mQueryLabelNews.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

	}

	/**
	 * A second post made before the first one finishes cancels the first task, so only the latest
	 * post's callback runs.
	 */
	public void postComment(final RequestPostComment req, final ReqCallBack<ResponsePostComment> callBack) {
		AsyncTask<Void, Void, ResponsePostComment> asyncTask = mPostCommentTask;
		if (asyncTask != null) {
			asyncTask.cancel(true);
		}
		mPostCommentTask = new AsyncTask<Void, Void, ResponsePostComment>() {

			@Override
			protected ResponsePostComment doInBackground(Void... params) {
				return newsService.postComment(req);
			}

			@Override
			protected void onPostExecute(ResponsePostComment result) {
				super.onPostExecute(result);
				if (result.m_result == 1) {
					callBack.success(result);
				} else {
					callBack.fail(result);
				}
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}
		};
		mPostCommentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Praise and unpraise keep separate task fields, so starting one does not cancel the other.
	 */
	public void postPraise(final RequestNewsPraise req, final ReqCallBack<ResponseNewsPraise> callBack) {
		AsyncTask<Void, Void, ResponseNewsPraise> asyncTask = mNewsPraiseTask;
		if (asyncTask != null) {
			asyncTask.cancel(true);
		}
		mNewsPraiseTask = new AsyncTask<Void, Void, ResponseNewsPraise>() {

			@Override
			protected ResponseNewsPraise doInBackground(Void... params) {
				return newsService.postPraise(req);
			}

			@Override
			protected void onPostExecute(ResponseNewsPraise result) {
				super.onPostExecute(result);
				if (result.m_result == 1) {
					callBack.success(result);
				} else {
					callBack.fail(result);
				}
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}
		};
		mNewsPraiseTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Mirrors postPraise, with its own task field and service call.
	 */
	public void postUnPraise(final RequestNewsUnPraise req, final ReqCallBack<ResponseNewsUnPraise> callBack) {
		AsyncTask<Void, Void, ResponseNewsUnPraise> asyncTask = mNewsUnPraiseTask;
		if (asyncTask != null) {
			asyncTask.cancel(true);
		}
		mNewsUnPraiseTask = new AsyncTask<Void, Void, ResponseNewsUnPraise>() {

			@Override
			protected ResponseNewsUnPraise doInBackground(Void... params) {
				return newsService.postUnPraise(req);
			}

			@Override
			protected void onPostExecute(ResponseNewsUnPraise result) {
				super.onPostExecute(result);
				if (result.m_result == 1) {
					callBack.success(result);
				} else {
					callBack.fail(result);
				}
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}
		};
		mNewsUnPraiseTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}


	/**
	 * Takes a hot-channels request but yields a subscribed-channels response. The result is passed
	 * to the callback without being cached.
	 */
	public void queryRecommendChannel(final RequestHotChannels req, final ReqCallBack<ResponseSubscripedChannels> callBack) {
		AsyncTask<Void, Void, ResponseSubscripedChannels> asyncTask = mQueryRecommendChannel;
		if (asyncTask != null) {
			asyncTask.cancel(true);
		}
		mQueryRecommendChannel = new AsyncTask<Void, Void, ResponseSubscripedChannels>() {
			@Override
			protected ResponseSubscripedChannels doInBackground(Void... params) {
				return newsService.queryRecommendChannel(req);
			}

			@Override
			protected void onPostExecute(ResponseSubscripedChannels result) {
				super.onPostExecute(result);
				if (result.m_result == 1) {
					callBack.success(result);
				} else {
					callBack.fail(result);
				}
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}
		};
		mQueryRecommendChannel.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Uses RxJavaUtils instead of an AsyncTask, so no task is stored and a new call does not
	 * cancel an earlier one. The IO step only fetches; all cache reads and writes happen in the
	 * UI-thread callback.
	 */
	public void querySubscripeChannel(final RequestSubscripedChannels req, final ReqCallBack<ResponseSubscripedChannels> callBack) {
		RxJavaUtils.doIOTaskUICallBack(new IOTaskCallBack<ResponseSubscripedChannels>() {
			@Override
			public ResponseSubscripedChannels doOnIOThread() {
				return newsService.querySubscripeChannel(context,req);
			}
		}, new UITaskCallBack<ResponseSubscripedChannels>() {
			@Override
			public void doOnUIThread(ResponseSubscripedChannels responseSubscripedChannels) {
				if (responseSubscripedChannels.m_result == 1) {
					// The login state defaults to US_ANONYMOUS when the preference is missing.
					int userState = JYB_User.getInstance(context).getInt("loginstate", JYB_AccountBase.US_ANONYMOUS);
					ArrayList<ChannelInList> mLalternateList = new ArrayList<ChannelInList>();
					// Anonymous users, and users for whom AccountUtils.isAloneLogin returns true,
					// get the list merged with the cache. Any other user gets the server list
					// unchanged, which is saved to the working map only.
					if (((JYB_AccountBase.US_ANONYMOUS == userState) || AccountUtils.isAloneLogin(context))) {
						// 用户未登录,使用本本地的用户选择的频道信息。
						LinkedHashMap<String, ChannelInList> listMap = getChannelCollectedChangedMap();
						LinkedHashMap<String, ChannelInList> channelInListMaps = getOldChannelList();
						// On a first run, when the working map is empty, every server channel is
						// taken in server order and the server's list becomes the result. The puts
						// into the two local maps are not saved themselves, because both caches
						// are rebuilt from mLalternateList below.
						if (listMap.size() <= 0) {
							for (ChannelInList b : responseSubscripedChannels.m_channels) {
								if (b.m_type == 2) {// 个股不区分收藏开关状态。
									listMap.put(b.m_keywords, b);
									channelInListMaps.put(b.m_keywords, b);
								} else {
									listMap.put(b.m_cid, b);
									channelInListMaps.put(b.m_cid, b);
								}
							}
							mLalternateList = responseSubscripedChannels.m_channels;
						} else {
							//将之前收藏的热门频道与之前与选择的热门频道和个股合并
							LinkedHashMap<String, ChannelInList> newsBeans = getChannelCollectedChangedMap();
							ArrayList<ChannelInList> ownBeans = map2List(getOldChannelList());
							ChannelInList local = null;
							ChannelInList hotChannelInList = null;
							HashMap<String, ChannelInList> keysmap = new HashMap<String, ChannelInList>();
							int ownBeanCount = ownBeans.size();
							String ownBeansId = "";
							// keysmap collects the snapshot's non-type-0 channels whose key is
							// missing from the working map. These channels are left out of the
							// merged result below. For example, a snapshot holding A and B with a
							// working map holding only A gives a keysmap holding B.
							for (int i = 0; i < ownBeanCount; i++) {
								local = ownBeans.get(i);
								ownBeansId = local.m_cid;
								int ownBeanType = local.m_type;
								if (ownBeanType == 0) {
									continue;
								}
								if (ownBeanType == 2) {
									ownBeansId = local.m_keywords;
								}
								if ((newsBeans.get(ownBeansId) == null)) {
									keysmap.put(ownBeansId, local);
								}
							}
							ArrayList<ChannelInList> newsInHotChannel = new ArrayList<ChannelInList>();
							// Server channels are added to the working map by m_cid, or by
							// m_keywords for type 2. A key that already exists keeps its original position in the
							// LinkedHashMap. Only the server's type-0 channels go at the head of
							// the result.
							for (int i = 0, size = responseSubscripedChannels.m_channels.size(); i < size; i++) {
								hotChannelInList = responseSubscripedChannels.m_channels.get(i);
								// Putting a key that already exists replaces its value with the
								// server's copy, so the merge keeps the local order but uses the
								// server's data.
								newsBeans.put(hotChannelInList.m_type == 2 ? hotChannelInList.m_keywords : hotChannelInList.m_cid, hotChannelInList);
								if (hotChannelInList.m_type == 0) {
									// 收藏未过期的热门资讯频道
									newsInHotChannel.add(hotChannelInList);
								}
							}
							// The second pass appends every non-type-0 entry of the updated map
							// that is not in keysmap, in map order. For example, take a working
							// map of A and B (type 1), a snapshot of A, B and C, so keysmap holds
							// C, and a server list of H (type 0) and C (type 1). The map becomes
							// A, B, H, C, and the result is H, A, B.
							ArrayList<ChannelInList> beans = map2List(newsBeans);
							for (int i = 0, size = beans.size(); i < size; i++) {
								local = beans.get(i);
								String cid = local.m_cid;
								if (local.m_type == 2) {// 个股不按收藏开关
									cid = local.m_keywords;
								}
								if (!keysmap.containsKey(cid) && (local.m_type != 0)) {// 合并已经收藏的热门频道和个股
									newsInHotChannel.add(local);
								}
							}
							mLalternateList = newsInHotChannel;
						}
						// The working map and the snapshot are overwritten with the same list, so
						// right after this call they hold the same channels.
						saveChannelCollectedChanged1(mLalternateList);
						saveChannelOldList1(mLalternateList);
						// The caller receives the merged list in place of the server's.
						responseSubscripedChannels.m_channels = mLalternateList;
					} else {
						// The snapshot is left unchanged in this branch.
						saveChannelCollectedChanged1(responseSubscripedChannels.m_channels);
				}
				// The callback runs only after the cache writes above, so a caller that reads the
				// cache inside success sees the new lists.
				callBack.success(responseSubscripedChannels);
			} else {
				callBack.fail(responseSubscripedChannels);
			}
			}
		});
	}

		/**
		 * Cancels any earlier cancel-channel task and, like subscripeChannel, queues on the serial
		 * executor through execute().
		 */
		public void cancelChannel(final RequestCancelChannel req,final ReqCallBack<Response> callBack) {
		AsyncTask<Void, Void, Response>	asyncTask = mCancelChannel;
		if (asyncTask != null) {
			asyncTask.cancel(true);
		}
		mCancelChannel = new AsyncTask<Void, Void, Response>() {


			@Override
			protected Response doInBackground(Void... params) {
				return newsService.cancelChannel(req);
			}

			@Override
			protected void onPostExecute(Response result) {
				super.onPostExecute(result);
				if (result.m_result == 1) {
					callBack.success(result);
				} else {
					callBack.fail(result);
				}
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}
		};
		mCancelChannel.execute();
	}

	/**
	 * Passes the stored context to the service along with the request, and runs on the thread
	 * pool.
	 */
	public void saveSubscription(final RequestSaveSubscription req, final ReqCallBack<Response> callBack) {
		AsyncTask<Void, Void, Response> asyncTask = mSaveSubscriptionTask;
		if (asyncTask != null) {
			asyncTask.cancel(true);
		}
		mSaveSubscriptionTask = new AsyncTask<Void, Void, Response>() {

			@Override
			protected Response doInBackground(Void... params) {
				return newsService.saveSubscription(context, req);
			}

			@Override
			protected void onPostExecute(Response result) {
				super.onPostExecute(result);
				if (result.m_result == 1) {
					callBack.success(result);
				} else {
					callBack.fail(result);
				}
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}
		};
		mSaveSubscriptionTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Reply requests share one task field, so a reply started while another is pending cancels the
	 * earlier one.
	 */
	public void ReplyComment(final RequestReplyComment req, final ReqCallBack<ResponseReplyComment> callBack){
		AsyncTask<Void, Void, ResponseReplyComment> asyncTask = mReplyCommentTask;
		if (asyncTask != null) {
			asyncTask.cancel(true);
		}
		mReplyCommentTask = new AsyncTask<Void, Void, ResponseReplyComment>() {
			@Override
			protected ResponseReplyComment doInBackground(Void... params) {
				return newsService.replyComment(req);
			}
			@Override
			protected void onPostExecute(ResponseReplyComment result) {
				super.onPostExecute(result);
				if (result.m_result == 1) {
					callBack.success(result);
				} else {
					callBack.fail(result);
				}
			}
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}
		};
		mReplyCommentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	/**
	 * This value is stored in JYB_User preferences rather than ACache, under MyChannelsTab_ plus
	 * userId. It reads as 0 when it has never been saved.
	 */
	public int getMyChannelsTab(){
		JYB_User base=JYB_User.getInstance(context);
		return base.getInt("MyChannelsTab"+"_"+userId, 0);
	}
	public void saveMyChannelsTab(int choose){
		JYB_User base=JYB_User.getInstance(context);
		base.setInt("MyChannelsTab"+"_"+userId, choose);
	}

	/**
	 * Returns the in-memory list whenever one has been set, even an empty one. Otherwise it
	 * returns the cached hot channels.
	 */
	public  ArrayList<ChannelInList> getArrayListChannel2Local(){
		if(m_channels1 != null){
			return m_channels1;
		}else{
			return getHotChannelsLocal();
		}
	}
	/**
	 * Only holds the reference, which is the caller's own list object. Nothing is written to
	 * ACache, so the list lasts only as long as the process and is the same for every userId.
	 */
	public void  saveArrayListChannel2Local(ArrayList<ChannelInList> channels1){
		m_channels1=channels1;
	}



	/**
	 * 获取深度首页已选的产品线列表
	 * @return ArrayList<ResponseDepthParentList.Databean.CategoryListbean>
	 */
	public ArrayList<ResponseDepthParentList.Databean.CategoryListbean> getDepthTitleList() {
		// A cache miss becomes a new, raw-typed empty list, so callers never receive null.
		ArrayList<ResponseDepthParentList.Databean.CategoryListbean> bans = (ArrayList<ResponseDepthParentList.Databean.CategoryListbean>) mAcache.getAsObject("UserDepthTitleListLinked_" + userId);
		return bans == null ? new ArrayList() : bans;
	}

	/**
	 * 保存深度首页已选的产品线列表
	 * @param userId
	 * @param responses
	 */
	public void saveDepthTitleList(String userId, ArrayList<ResponseDepthParentList.Databean
			.CategoryListbean> responses) {
		// Stores under the userId passed in rather than the static one. getDepthTitleList finds
		// this entry only when the two ids are equal.
		mAcache.put("UserDepthTitleListLinked_" + userId, responses);
	}
}
