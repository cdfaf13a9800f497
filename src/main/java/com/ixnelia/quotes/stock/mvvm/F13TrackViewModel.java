/*
 * Turns institutional holding-change data and the F13 home-page summary into LiveData for a screen
 * to observe. requestHoldChangeChart fetches position changes from InstitutionHoldingService. It
 * turns each holding-change group into a ChartColorBlockBean of labelled, sorted DataBean entries
 * and posts the whole list to chartDataList. requestMainTrackData posts the home-page object to
 * homePageData. Both requests deliver results from service callbacks through postValue, and
 * observers keep the same LiveData instances across repeated requests.
 */
package com.ixnelia.quotes.stock.mvvm;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StringHelper;
import com.velverio.market.service.market.response.ResponseGetF13HomePage;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.ark.bean.ChartColorBlockBean;
import com.ixnelia.quotes.ark.bean.ResponseHoldChangeChart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.InstitutionHoldingService;

public class F13TrackViewModel extends ViewModel {

    /**
     * Holds the List<ChartColorBlockBean> built by requestHoldChangeChart; it is a raw
     * MutableLiveData, so observers must cast what they receive.
     */
    private MutableLiveData chartDataList = new MutableLiveData();
    /**
     * Holds the starHomePageVoOut object from the home-page response, or null after a failed
     * request.
     */
    private MutableLiveData homePageData = new MutableLiveData();

    public F13TrackViewModel() {
    }

    /**
     * The field initialisers already create both LiveData objects, so this null branch is only a
     * guard and the existing instance is normally returned.
     */
    public LiveData getHomePageData() {
        if (homePageData == null) {
            homePageData = new MutableLiveData();
        }
        return homePageData;
    }

    public LiveData getChartDataList() {
        if (chartDataList == null) {
            chartDataList = new MutableLiveData();
        }
        return chartDataList;
    }

    /**
     * Fetches position changes for the given concentrationRatio and builds one chart block per
     * usable holding-change group. A response lacking data or arkHoldingChangeVos posts nothing,
     * so observers keep their previous list, while a failure posts an empty list. onFinish ignores
     * isCache, so cached and fresh results are handled identically.
     */
    public void requestHoldChangeChart(final Context context, int concentrationRatio, RequestSmart requestSmart) {
        InstitutionHoldingService.getInstance11().getPositionChanges(requestSmart, concentrationRatio, new BaseCacheCallBack<ResponseHoldChangeChart>() {
            @Override
            public void onFinish(ResponseHoldChangeChart response, boolean isCache) {

                List<ChartColorBlockBean> chartColorBlockDatas = new ArrayList<>();
                if (response != null&&response.data!=null&&response.data.arkHoldingChangeVos != null) {

                    for (int i = 0; i<response.data.arkHoldingChangeVos.size(); ++i) {
                        ChartColorBlockBean chartColorBlockBean = new ChartColorBlockBean();

                        List<ChartColorBlockBean.DataBean> dataBeanList = new ArrayList<>();

                        // Every block gets the response-level tradeDate rather than a per-group
                        // date; a null date is stored as an empty string.
                        String dateKey = response.data.tradeDate;
                        if (TextUtils.isEmpty(dateKey)) {
                            dateKey = "";
                        }
                        chartColorBlockBean.tradeDate = dateKey;

                        ResponseHoldChangeChart.Databean.ArkHoldingChangeVosbean listBean = response.data.arkHoldingChangeVos.get(i);
                        // Groups that are null or lack holdChanges or daySpan add no block at all,
                        // so the posted list can be shorter than arkHoldingChangeVos.
                        if (listBean != null && listBean.holdChanges != null&&listBean.daySpan!=null) {
                            for(int j=0; j<listBean.holdChanges.size(); ++j){
                                ResponseHoldChangeChart.Databean.ArkHoldingChangeVosbean.HoldChangesbean infobean = listBean.holdChanges.get(j);
                                // Entries whose valueChange normalises to exactly "0" are left out
                                // of the chart; a string such as "0.00" does not equal "0" and is
                                // kept.
                                if (StringHelper.getValueNotNullReturnZero(infobean.valueChange).equals("0")) {
                                    continue;
                                }

                                ChartColorBlockBean.DataBean dataBean = new ChartColorBlockBean.DataBean();
                                dataBean.code = infobean.code;
                                // The holder's name serves both as the entry name and as the first
                                // text line.
                                dataBean.name = dataBean.text1 = infobean.name;

                                String valueChange = StringHelper.getValueNotNull(infobean.valueChange);
                                // An empty value falls back to "0.0" so parseDouble has a number
                                // to read; a non-numeric string makes parseDouble throw
                                // NumberFormatException.
                                if (TextUtils.isEmpty(valueChange)) {
                                    valueChange = "0.0";
                                }
                                Double valueChangeD = Double.parseDouble(valueChange);
                                // Block size uses the magnitude, while direction is carried by
                                // isBuyColor and the sign prefix; e.g. -1500000 gives value
                                // 1500000, isBuyColor false and no "+".
                                dataBean.value = Math.abs(valueChangeD);
                                String sign = "";
                                if (valueChangeD > 0.0d) {
                                    dataBean.isBuyColor = true;
                                    sign = "+";
                                } else if(valueChangeD < 0.0d){
                                    dataBean.isBuyColor = false;
                                }

                                // Double.toString of the signed value is formatted, so a negative
                                // number keeps its own minus in the input, and only positive
                                // values get "+" prepended.
                                valueChange = ReportBase.formatBigNumKeepTwo(valueChangeD.toString(), false, "", context);
                                valueChange = sign + valueChange + "";
                                dataBean.text2 = valueChange;

                                String percentChange = StringHelper.getValueNotNullReturnZero(infobean.percentChange);
                                percentChange = JNumber.keepTwoDecimal(percentChange);
                                String transactionShare = infobean.shareChange;
                                // R.string.weibian is the label for a non-empty shareChange that
                                // matches none of the codes below; an empty or null shareChange
                                // leaves text3 empty.
                                String transactionShareStr = context.getString(R.string.weibian);

                                if (!TextUtils.isEmpty(transactionShare)) {
                                    // Codes "3" and "4" append the percentage without its minus
                                    // sign: a percentChange reading "-12.50" after keepTwoDecimal
                                    // becomes the R.string.jianchi text followed by "12.50%".
                                    if (transactionShare.equals("3")) {
                                        transactionShareStr = context.getString(R.string.zengchi);
                                        if(percentChange.contains("-")){
                                            percentChange = percentChange.replace("-","");
                                        }
                                        transactionShareStr += percentChange;
                                        transactionShareStr += "%";
                                    } else if (transactionShare.equals("4")) {
                                        transactionShareStr = context.getString(R.string.jianchi);;
                                        if(percentChange.contains("-")){
                                            percentChange = percentChange.replace("-","");
                                        }
                                        transactionShareStr += percentChange;
                                        transactionShareStr += "%";
                                    }else if (transactionShare.equals("1")) {
                                        // Codes "1" and "2" use fixed labels and show no
                                        // percentage.
                                        transactionShareStr = context.getString(R.string.ark_jc);
                                    }else if (transactionShare.equals("2")) {
                                        transactionShareStr = context.getString(R.string.ark_qc);
                                    }
                                }else{
                                    transactionShareStr = "";
                                }
                                dataBean.text3 = transactionShareStr;

                                dataBean.text4 = infobean.priceChange;

                                String putCallFlag = infobean.putOrCall;
                                // A non-empty putOrCall sets textSize to 5 and stores the flag
                                // upper-cased, e.g. "call" becomes "CALL"; otherwise textSize is
                                // 4.
                                if (TextUtils.isEmpty(putCallFlag)) {
                                    dataBean.textSize = 4;
                                } else {
                                    dataBean.textSize = 5;
                                    dataBean.flag = putCallFlag.toUpperCase();
                                }

                                dataBeanList.add(dataBean);
                            }

                            // Sorting relies on DataBean's natural ordering, so the order within a
                            // block is whatever its compareTo defines.
                            Collections.sort(dataBeanList);

                            chartColorBlockBean.beanList = dataBeanList;

                            chartColorBlockDatas.add(chartColorBlockBean);
                        }
                    }

                    // The list is posted only once the response passes the null checks, and it can
                    // be empty if every group was skipped.
                    chartDataList.postValue(chartColorBlockDatas);
                }
            }

            @Override
            public void onFailure(String error) {
                // An empty list, rather than null, lets observers clear the chart without a null
                // check.
                chartDataList.postValue(new ArrayList<ChartColorBlockBean>());
            }
        });
    }

    /**
     * 请求顶部数据
     */
    public void requestMainTrackData(final int type) {
        // type goes straight to getStarHomePage. A response without starHomePageVoOut posts
        // nothing, while a failure posts null, so observers must accept null.
        InstitutionHoldingService.getInstance11().getStarHomePage(type, new BaseCacheCallBack<ResponseGetF13HomePage>() {
            @Override
            public void onFinish(ResponseGetF13HomePage response, boolean isCache) {
                if (response != null && response.data!= null && response.data.starHomePageVoOut != null) {
                    homePageData.postValue(response.data.starHomePageVoOut);
                }
            }

            @Override
            public void onFailure(String error) {
                homePageData.postValue(null);
            }
        });
    }

}
