package com.ixnelia.search.logic;

import android.os.AsyncTask;

import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.newsService.INewsService;
import com.evdevan.comm.service.newsService.RequestSeekChannels;
import com.evdevan.comm.service.newsService.ResponseSeekChannels;
import com.evdevan.comm.service.newsService.impl.INewsServiceImpl;

/**
 * The search screens' requests: the news channel search. Only the latest search runs; a new one
 * (or querySeekChannelsClear) cancels the one before, whose reply then reaches no callback.
 */
public class SearchLogic {

	private static SearchLogic mSearchLogic;
	private final INewsService newsService = new INewsServiceImpl();
	private AsyncTask<Void, Void, ResponseSeekChannels> mQuerySeekChannels;

	public static synchronized SearchLogic getInstance() {
		if (mSearchLogic == null) {
			mSearchLogic = new SearchLogic();
		}
		return mSearchLogic;
	}

	public void querySeekChannels(final RequestSeekChannels req, final ReqCallBack<ResponseSeekChannels> callBack) {
		querySeekChannelsClear();
		mQuerySeekChannels = new AsyncTask<Void, Void, ResponseSeekChannels>() {

			@Override
			protected ResponseSeekChannels doInBackground(Void... params) {
				return newsService.querySeekChannels(req);
			}

			@Override
			protected void onPostExecute(ResponseSeekChannels result) {
				super.onPostExecute(result);
				// A result code of 1 is success and any other value goes to fail.
				if (result.m_result == 1) {
					callBack.success(result);
				} else {
					callBack.fail(result);
				}
			}
		};
		mQuerySeekChannels.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	public void querySeekChannelsClear() {
		AsyncTask<Void, Void, ResponseSeekChannels> asyncTask = mQuerySeekChannels;
		if (asyncTask != null) {
			asyncTask.cancel(true);
		}
	}
}
