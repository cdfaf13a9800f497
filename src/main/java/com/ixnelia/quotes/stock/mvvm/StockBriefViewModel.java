/*
 * Resolves the change percentages of a stock's industry and concept blocks, plus the stock's
 * split/merge history, into LiveData. The two zdf requests join block codes into one
 * comma-separated query and send it through createIndustryCodeObservable to RDSRequestUtils. Each
 * returned row is then matched back to a caller-supplied map of Conceptbean objects, which are
 * updated in place, and the matched beans are posted. requestSplitMerge maps MarketFlowService
 * records into three-value item beans. Every result is delivered from a callback through
 * postValue.
 */
package com.ixnelia.quotes.stock.mvvm;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.velverio.market.service.market.response.BriefConceptBean;
import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.service.stockSocket.listener.OnRDSResponseListener;
import com.velverio.market.service.stockSocket.response.BaseRDSResponse;
import com.velverio.market.service.stockSocket.response.RDSStockBriefBlocksResponse;
import com.ixnelia.quotes.quotes.bean.response.StockBriefSplitMergeResponse;
import com.ixnelia.quotes.stock.finance.model.StockFinanceCommThreeValueItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.functions.Consumer;
import unnamed.EmptyViewHelper;
import unnamed.MarketFlowService;
import io.reactivex.Observable;
import unnamed.RequestHandle;
import unnamed.Subscribable;

public class StockBriefViewModel extends ViewModel {

	private MutableLiveData<List<StockFinanceCommThreeValueItemBean>> splitMergeList = new MutableLiveData<>(); // typed: its one observer (StockBriefUSSplitMergeActivity, Kotlin) reads it as a list
	/**
	 * Holds the matched Conceptbean list posted by requestConceptZdf; it is a raw type, so
	 * observers cast.
	 */
	private MutableLiveData conceptZdfList = new MutableLiveData();
	/**
	 * Holds the matched Conceptbean list posted by requestIndustryZdf.
	 */
	private MutableLiveData industryZdfList = new MutableLiveData<>();
	public StockBriefViewModel() {
	}



	public LiveData getIndustryZdfData() {
		if (industryZdfList == null) {
			industryZdfList = new MutableLiveData<>();
		}
		return industryZdfList;
	}

	/**
	 * 获取行业涨跌幅
	 */
	public void requestIndustryZdf(List<BriefConceptBean.Conceptbean> conceptbeansList, String code, final HashMap<String, BriefConceptBean.Conceptbean> tempMap) {

		//拼接板块查询code
		String tempStr = "";
		// Each code gets a trailing comma, so codes "A" and "B" produce "A,B,".
		for (int i = 0; i < conceptbeansList.size(); ++i) {
			BriefConceptBean.Conceptbean dba = conceptbeansList.get(i);
			String conceptdef = dba.code;

			tempStr += (conceptdef + ",");

		}
		final String finalTempStr = tempStr;
		Observable observable = createIndustryCodeObservable(RDSPkgTypeMethods.RDS_STOCK_BRIEF_INDUSTRY_ZDF, code, finalTempStr);
		observable.subscribe(new Consumer() {
			@Override
			public void accept(Object o) {
				// Each emitted item is cast to RDSStockBriefBlocksResponse, the type
				// createIndustryCodeObservable emits.
				RDSStockBriefBlocksResponse stockBriefBlocksResponse = (RDSStockBriefBlocksResponse) o;

				List<BriefConceptBean.Conceptbean> conceptbeans = new ArrayList<>();
				BriefConceptBean.Conceptbean Conceptbean = new BriefConceptBean.Conceptbean();
				final RDSStockBriefBlocksResponse.StextBean.Databean data = stockBriefBlocksResponse.getStext().data;
				// Industry rows are read by position as code, name and change; rows with an empty
				// code are skipped, and codes absent from tempMap are dropped.
				for (int i = 0; i < data.list.size(); ++i) {
					String code = data.list.get(i).get(0);
					String needName = data.list.get(i).get(1);
					String needZf = data.list.get(i).get(2);
					if (TextUtils.isEmpty(code)) continue;

					// The bean from the caller's map is mutated and reused, so the caller's own
					// objects receive the new zdf and code. A name the bean already has wins over
					// the server's name, and market is cleared.
					BriefConceptBean.Conceptbean needBean = tempMap.get(code + "");
					if (needBean != null) {
						needBean.code = code;
						needBean.name = TextUtils.isEmpty(needBean.name) ? needName : needBean.name;
						needBean.zdf = needZf;
						needBean.market = "";
						conceptbeans.add(needBean);
					}
				}
				// The list is posted even when no row matched, so observers receive an empty list
				// rather than nothing.
				industryZdfList.postValue(conceptbeans);
			}
		});
	}

	/**
	 * 创建行业Observable
	 */
	public Observable createIndustryCodeObservable(String method, final String code, final String tempStr) {
		// Wraps one RDS request. Each onSuccess emits the cast response, and nothing here signals
		// completion or error, so subscribers only ever see onNext. The method string selects the
		// RDS package; this class passes RDS_STOCK_BRIEF_INDUSTRY_ZDF or RDS_STOCK_BRIEF_ZDF.
		return Observable.create(new Subscribable() {
			@Override
			public void subscribe(final RequestHandle emitter) {
				// tempStr is passed before code, the reverse of this method's own parameter order.
				RDSRequestUtils.getInstance().requestIndustryCodeDataByRDS(method, tempStr, code, new OnRDSResponseListener() {
					@Override
					public void onSuccess(BaseRDSResponse response) {
						RDSStockBriefBlocksResponse r = (RDSStockBriefBlocksResponse) response;
						emitter.onNext(r);
					}
				});
			}
		});
	}


	public LiveData getConceptZdfData() {
		if (conceptZdfList == null) {
			conceptZdfList = new MutableLiveData();
		}
		return conceptZdfList;
	}

	/**
	 * Returns the typed MutableLiveData itself, so the observer reads it as a List without
	 * casting.
	 */
	public MutableLiveData<List<StockFinanceCommThreeValueItemBean>> getSplitMergeData() {
		return splitMergeList;
	}

	//拆合股
	public void requestSplitMerge(String industry, int showRecord, int recordCount) {

		// Arguments pass straight to getBriefSplitMerge. Each record becomes a bean built from
		// XR_Method, Details and Ex_date, in that order. A null or empty data list, or a failure,
		// posts an empty list, so the observer receives a list on every completed request.
		MarketFlowService.getInstance().getBriefSplitMerge(industry, showRecord, recordCount, new BaseCacheCallBack<StockBriefSplitMergeResponse>() {
			@Override
			public void onFinish(StockBriefSplitMergeResponse response, boolean isCache) {
				List<StockBriefSplitMergeResponse.DataBean> data = response.data;
				List<StockFinanceCommThreeValueItemBean> tempData = new ArrayList<>();
				if (data != null && !data.isEmpty()) {
					for (int i = 0; i < data.size(); i++) {
						StockBriefSplitMergeResponse.DataBean intent = data.get(i);
						StockFinanceCommThreeValueItemBean bean = new StockFinanceCommThreeValueItemBean(intent.XR_Method, intent.Details, intent.Ex_date);
						tempData.add(bean);
					}
				}
				splitMergeList.postValue(tempData);
			}

			@Override
			public void onFailure(String error) {
				splitMergeList.postValue(new ArrayList<StockFinanceCommThreeValueItemBean>());
			}
		});

	}


	/**
	 * 获取概念涨跌幅
	 */
	public void requestConceptZdf(BriefConceptBean dataBean, String code,  final HashMap<String, BriefConceptBean.Conceptbean> tempMap) {

		// A null dataBean returns without posting, so observers keep their previous concept list.
		if(null == dataBean){
			return;
		}

		//拼接板块查询market-code
		String tempStr = "";
		// Concept codes are prefixed by market: a market equal to EmptyViewHelper.marketTwo gives
		// "2-", marketOne gives "1-", e.g. "2-ABC,". Entries in any other market are left out of
		// the query, and dba.market must be non-null here.
		for (int i = 0; i < dataBean.conceptbeansList.size(); ++i) {
			BriefConceptBean.Conceptbean dba = dataBean.conceptbeansList.get(i);
			String conceptdef = dba.code;
			if (dba.market.equals(EmptyViewHelper.marketTwo)) {
				tempStr += ("2" + "-" + conceptdef + ",");
			}else if(dba.market.equals(EmptyViewHelper.marketOne)) {
				tempStr += ("1" + "-" + conceptdef+ ",");
			}

		}
		final String finalTempStr = tempStr;
		Observable observable = createIndustryCodeObservable(RDSPkgTypeMethods.RDS_STOCK_BRIEF_ZDF, code,finalTempStr);
		observable.subscribe(new Consumer() {
			@Override
			public void accept(Object o) {
				RDSStockBriefBlocksResponse stockBriefBlocksResponse = (RDSStockBriefBlocksResponse) o;
				List<BriefConceptBean.Conceptbean> conceptbeans = new ArrayList<>();
				BriefConceptBean.Conceptbean Conceptbean = new BriefConceptBean.Conceptbean();
				final RDSStockBriefBlocksResponse.StextBean.Databean data = stockBriefBlocksResponse.getStext().data;
				// Concept rows are read by position as market, code, name and change. Unlike the
				// industry path, the market column is ignored, empty codes are not skipped, and
				// the bean's market is left as it was.
				for (int i = 0; i < data.list.size(); ++i) {
					String market = data.list.get(i).get(0);
					String code = data.list.get(i).get(1);
					String needName = data.list.get(i).get(2);
					String needZf = data.list.get(i).get(3);

					BriefConceptBean.Conceptbean needBean = tempMap.get(code);
					if (needBean != null) {
						needBean.zdf = needZf;
						needBean.code = code;
						needBean.name = TextUtils.isEmpty(needBean.name) ? needName : needBean.name;
						conceptbeans.add(needBean);
					}
				}

				conceptZdfList.postValue(conceptbeans);
			}
		});
	}
}
