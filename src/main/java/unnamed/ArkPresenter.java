/*
 * Requests ARK tracking data through the ArkTrackingApi singleton and passes the results to the
 * single ArkView given at construction. Fund lists, ups and downs, and the home page are forwarded
 * almost unchanged. Holding changes and trade summaries are rebuilt into one ChartColorBlockBean
 * per response group, each holding sorted DataBean entries with ready-made display strings. Only
 * those two chart loads report failures through onRequestError; the other loads ignore onFailure,
 * and the isFromCache flag is never read.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.evdevan.comm.base.PublisherBean;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StringHelper;
import com.velverio.market.module.base.mvp.BasePresenter;
import com.velverio.market.service.market.response.GetUpsAndDowns;
import com.velverio.market.service.market.response.ResponseGetArkHomePage;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.ark.bean.ChartColorBlockBean;
import com.ixnelia.quotes.ark.bean.ResponseFundList;
import com.ixnelia.quotes.ark.bean.ResponseHoldChangeChart;
import com.ixnelia.quotes.ark.bean.ResponseTradeSummary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @des 方舟
 */
public class ArkPresenter implements BasePresenter {


    /**
     * Every callback dereferences this, so it must be non-null whenever a response arrives.
     */
    public ArkView view;

    public ArkPresenter(ArkView view) {
        this.view = view;
    }


    /**
     * Builds the fund filter list: a checked "all" entry (R.string.suoyou) first, then one
     * unchecked entry per fund ticker. For example, funds A and B give [all(checked), A, B]. A
     * null or empty response still yields the single "all" entry, and failures are silent.
     */
    public void loadFundList(Context c) {

        ArkTrackingApi.getInstance().getArkFundListBySmart(JybApiUtils.getRequestSmart(), new BaseCacheCallBack<ResponseFundList>() {
            @Override
            public void onFinish(ResponseFundList ResponseFundList, boolean isFromCache) {
                // A null response or null data list is treated as an empty fund list rather than
                // an error.
                List<ResponseFundList.DataBean> arkFundList = ResponseFundList == null ? null : ResponseFundList.getData();
                if (arkFundList == null) {
                    arkFundList = new ArrayList<>();
                }
                List<PublisherBean> publisherBeans = new ArrayList<>();
                for (int i = 0; i < arkFundList.size(); i++) {
                    ResponseFundList.DataBean arkFund = arkFundList.get(i);
                    PublisherBean bean = new PublisherBean();
                    bean.setName(arkFund.getTicker());
                    bean.setCheck(false);
                    publisherBeans.add(bean);
                }
                PublisherBean bean = new PublisherBean(c.getString(R.string.suoyou), true);
                // The "all" entry is inserted at index 0 after the loop so it always precedes the
                // tickers.
                publisherBeans.add(0, bean);
                view.onFundListLoaded(publisherBeans);
            }

            @Override
            public void onFailure(String msg) {

            }
        });

    }


    /**
     * Passes the response to the view unchanged, even if it is null; the Context is not used and
     * failures are ignored.
     */
    public void loadUpsAndDowns(Context c) {
        ArkTrackingApi.getInstance().getUpsAndDowns(new BaseCacheCallBack<GetUpsAndDowns>() {
            @Override
            public void onFinish(GetUpsAndDowns GetUpsAndDowns, boolean isFromCache) {
                view.onUpsAndDownsLoaded(GetUpsAndDowns);
            }

            @Override
            public void onFailure(String msg) {

            }
        });

    }


    /**
     * 持股变动
     */
    public void loadHoldChanges(Context c, final String ticker, RequestSmart requestSmart) {
        // Turns each group in arkHoldingChangeVos into one block of non-zero holding changes and
        // reports request failures to the view.
        ArkTrackingApi.getInstance().getArkHoldingChange(requestSmart, ticker, new BaseCacheCallBack<ResponseHoldChangeChart>() {
            @Override
            public void onFinish(ResponseHoldChangeChart response, boolean isFromCache) {
                List<ChartColorBlockBean> allBeanList = new ArrayList<>();
                // Missing data still calls onChartDataLoaded, with an empty list, so the view
                // always receives a result.
                if (response == null || response.data == null || response.data.arkHoldingChangeVos == null) {
                    view.onChartDataLoaded(allBeanList);
                    return;
                }

                for (int j = 0; j < response.data.arkHoldingChangeVos.size(); j++) {
                    ChartColorBlockBean colorBlockBean = new ChartColorBlockBean();
                    List<ChartColorBlockBean.DataBean> dataBeans = new ArrayList<>();

                    // The date comes from the top-level data, so every block in one response
                    // carries the same tradeDate; a null date becomes "".
                    String tradeDate = response.data.tradeDate;
                    if (TextUtils.isEmpty(tradeDate)) {
                        tradeDate = "";
                    }
                    colorBlockBean.tradeDate = tradeDate;


                    ResponseHoldChangeChart.Databean.ArkHoldingChangeVosbean arkHoldingChangeVosbean = response.data.arkHoldingChangeVos.get(j);
                    // 数据不完整的分组不加入结果
                    if (arkHoldingChangeVosbean == null || arkHoldingChangeVosbean.holdChanges == null || arkHoldingChangeVosbean.daySpan == null) {
                        // Skipped groups are simply left out, so the result can be shorter than
                        // arkHoldingChangeVos. loadTradeSummary instead keeps such groups as empty
                        // blocks.
                        continue;
                    }


                    for (int i = 0; i < arkHoldingChangeVosbean.holdChanges.size(); i++) {
                        ResponseHoldChangeChart.Databean.ArkHoldingChangeVosbean.HoldChangesbean holdChangesbean = arkHoldingChangeVosbean.holdChanges.get(i);
                        // Entries whose normalised valueChange is exactly "0" are dropped. A
                        // string such as "0.0" does not equal "0" and is kept.
                        if (StringHelper.getValueNotNullReturnZero(holdChangesbean.valueChange).equals("0")) {
                            continue;
                        }
                        ChartColorBlockBean.DataBean bean = new ChartColorBlockBean.DataBean();
                        bean.code = holdChangesbean.code;
                        String etfName = holdChangesbean.name;
                        bean.name = etfName;
                        bean.text1 = etfName;


                        String units = StringHelper.getValueNotNull(holdChangesbean.valueChange);
                        if (TextUtils.isEmpty(units)) {
                            units = "0.0";
                        }

                        // A non-numeric value makes parseDouble throw. No try block surrounds it
                        // here, unlike in loadTradeSummary.
                        Double value = Double.parseDouble(units);
                        // The magnitude is stored for sizing and sorting, while the direction
                        // lives in isBuyColor and the text2 prefix.
                        bean.value = Math.abs(value);

                        String keepOneDecimalUnits = "" + value;
                        String s = "";
                        // Only positive values get an explicit "+"; a negative value's string
                        // already carries its minus when it goes to the formatter. A value of
                        // exactly 0 leaves isBuyColor at its default.
                        if (value > 0) {
                            s = "+";
                            bean.isBuyColor = true;

                        } else if (value < 0) {
                            bean.isBuyColor = false;
                        }

                        keepOneDecimalUnits = ReportBase.formatBigNumKeepTwo(keepOneDecimalUnits, false, "", c);
                        keepOneDecimalUnits = s + keepOneDecimalUnits;
                        bean.text2 = keepOneDecimalUnits + "";


                        // The percent falls back to zero when absent and is reduced to two
                        // decimals before it is used in the add/reduce labels.
                        String pecentRise = StringHelper.getValueNotNullReturnZero(holdChangesbean.percentChange);
                        pecentRise = JNumber.keepTwoDecimal(pecentRise);
                        String shareChange = holdChangesbean.shareChange;
                        // This default label survives only for a non-empty shareChange that
                        // matches none of the four codes below.
                        String shareStr = c.getString(R.string.weibian);


                        if (TextUtils.isEmpty(shareChange)) {
                            shareStr = "";
                        } else if (shareChange.equals("add")) {
                            shareStr = c.getString(R.string.zengchi);
                            // The add/reduce label itself shows the direction, so any minus sign
                            // is removed. For example, "-3.50" becomes "3.50" and is shown as the
                            // label followed by "3.50%".
                            if (pecentRise.contains("-")) {
                                pecentRise = pecentRise.replace("-", "");
                            }
                            shareStr += pecentRise + "%";
                        } else if (shareChange.equals("reduce")) {
                            shareStr = c.getString(R.string.jianchi);
                            if (pecentRise.contains("-")) {
                                pecentRise = pecentRise.replace("-", "");
                            }
                            shareStr += pecentRise + "%";
                        } else if (shareChange.equals("build")) {
                            shareStr = c.getString(R.string.ark_jc);
                        } else if (shareChange.equals("clear")) {
                            shareStr = c.getString(R.string.ark_qc);
                        }


                        bean.text3 = shareStr;
                        // The price change is copied raw and may be null.
                        bean.text4 = holdChangesbean.priceChange;


                        dataBeans.add(bean);
                    }
                    // Sorting relies on DataBean's own Comparable ordering, and happens separately
                    // inside each group.
                    Collections.sort(dataBeans);
                    colorBlockBean.beanList = dataBeans;

                    allBeanList.add(colorBlockBean);
                }

                view.onChartDataLoaded(allBeanList);

            }

            @Override
            public void onFailure(String msg) {
                // Unlike the fund, ups-and-downs and home-page loads, a failure here is passed to
                // the view.
                view.onRequestError(msg);
            }
        });

    }


    /**
     * ARK 首页的接口
     */
    public void loadHomePage() {
        // The home page response is forwarded as is, including null; failures are ignored.
        ArkTrackingApi.getInstance().getArkHomePage(new BaseCacheCallBack<ResponseGetArkHomePage>() {
            @Override
            public void onFinish(ResponseGetArkHomePage response, boolean isFromCache) {
                view.onHomePageLoaded(response);
            }

            @Override
            public void onFailure(String msg) {

            }
        });


    }

    /**
     * 交易汇总
     *
     * @param ticker 请求合并:传空, 请求单个etf传其ticker
     */
    public void loadTradeSummary(Context c, String ticker, RequestSmart requestSmart) {

        if (TextUtils.isEmpty(ticker)) {
            // An empty ticker asks for the combined summary of all funds.
            ticker = "COMBINED";
        }
        // The anonymous callback can only capture an effectively final variable, and ticker is
        // reassigned above, so a final copy is needed.
        String finalTicker = ticker;
        ArkTrackingApi.getInstance().getArkTradeSummary(requestSmart, finalTicker, new BaseCacheCallBack<ResponseTradeSummary>() {
            @Override
            public void onFinish(ResponseTradeSummary response, boolean isFromCache) {
                List<ChartColorBlockBean> allBeanList = new ArrayList<>();

                // Missing data still delivers an empty list so the view can clear its chart.
                if (response == null || response.getData() == null || response.getData().getArkTradeSummaryVoList() == null) {
                    view.onChartDataLoaded(allBeanList);
                    return;
                }
                // Any parse error in the loop is printed, and the blocks finished before it are
                // still delivered below. The group being built when the error occurs is lost.
                try {


                    for (int j = 0; j < response.getData().getArkTradeSummaryVoList().size(); j++) {

                        ChartColorBlockBean colorBlockBean = new ChartColorBlockBean();
                        List<ChartColorBlockBean.DataBean> dataBeans = new ArrayList<>();

                        // As in loadHoldChanges, every block shares the response's top-level trade
                        // date.
                        String tradeDate = response.getData().getTradeDate();
                        if (TextUtils.isEmpty(tradeDate)) {
                            tradeDate = "";
                        }
                        colorBlockBean.tradeDate = tradeDate;


                        ResponseTradeSummary.DataBean.ArkTradeSummaryVoListBean arkTradeSummaryVoListBean = response.getData().getArkTradeSummaryVoList().get(j);

                        // 数据不完整时该分组以空列表加入
                        if (arkTradeSummaryVoListBean != null && arkTradeSummaryVoListBean.getBuys() != null && arkTradeSummaryVoListBean.getSells() != null && arkTradeSummaryVoListBean.getDaySpan() != null) {


                            // Buys are added first, then sells, into the same list. The later sort
                            // decides their final order.
                            for (int i = 0; i < arkTradeSummaryVoListBean.getBuys().size(); i++) {

                                ResponseTradeSummary.DataBean.ArkTradeSummaryVoListBean.BuysBean buysBean = arkTradeSummaryVoListBean.getBuys().get(i);
                                ChartColorBlockBean.DataBean bean = new ChartColorBlockBean.DataBean();

                                bean.code = buysBean.getCode();
                                String etfName = buysBean.getName();
                                bean.name = etfName;
                                bean.text1 = etfName;

                                String units = StringHelper.getValueNotNull(buysBean.getValue());
                                if (TextUtils.isEmpty(units)) {
                                    units = "0.0";
                                }

                                Double value = Double.parseDouble(units);
                                bean.value = Math.abs(value);

                                String keepOneDecimalUnits = "" + value;
                                keepOneDecimalUnits = ReportBase.formatBigNumKeepTwo(keepOneDecimalUnits, false, "", c);
                                // Buys always get a "+" prefix and the buy colour.
                                keepOneDecimalUnits = "+" + keepOneDecimalUnits;
                                bean.text2 = "" + keepOneDecimalUnits;


                                String times = buysBean.getTimes();
                                times = StringHelper.getValueNotNull(times);
                                if (TextUtils.isEmpty(times)) {
                                    times = "0";
                                }
                                // Empty times become "0" before parsing. The count fills the
                                // R.string.mairuxshou format, so "3" gives that text with 3.
                                int numTimes = Integer.parseInt(times);
                                bean.text3 = c.getString(R.string.mairuxshou, numTimes);
                                bean.text4 = StringHelper.getValueNotNull(buysBean.getPriceChangePercent());
                                // Both buys and sells set textSize to 4; hold-change entries leave
                                // it unset.
                                bean.textSize = 4;
                                bean.isBuyColor = true;
                                dataBeans.add(bean);
                            }

                            for (int i = 0; i < arkTradeSummaryVoListBean.getSells().size(); i++) {
                                ResponseTradeSummary.DataBean.ArkTradeSummaryVoListBean.SellsBean sellsBean = arkTradeSummaryVoListBean.getSells().get(i);
                                ChartColorBlockBean.DataBean bean = new ChartColorBlockBean.DataBean();

                                bean.code = sellsBean.getCode();
                                String etfName = sellsBean.getName();
                                bean.name = etfName;
                                bean.text1 = etfName;

                                String units = StringHelper.getValueNotNull(sellsBean.getValue());
                                if (TextUtils.isEmpty(units)) {
                                    units = "0.0";
                                }

                                Double value = Double.parseDouble(units);
                                bean.value = Math.abs(value);

                                // Sells format the absolute value and then prefix "-". For
                                // example, "-2000000" gives bean.value 2000000.0, and the text is
                                // "-" plus the formatted 2000000.0, whatever sign the input had.
                                String keepOneDecimalUnits = "" + bean.value;
                                keepOneDecimalUnits = ReportBase.formatBigNumKeepTwo(keepOneDecimalUnits, false, "", c);
                                keepOneDecimalUnits = "-" + keepOneDecimalUnits;
                                bean.text2 = "" + keepOneDecimalUnits;


                                String times = sellsBean.getTimes();
                                times = StringHelper.getValueNotNull(times);
                                if (TextUtils.isEmpty(times)) {
                                    times = "0";
                                }
                                // A non-numeric count throws here and is caught by the surrounding
                                // try.
                                int numTimes = Integer.parseInt(times);

                                bean.text3 = c.getString(R.string.maichuxshou, numTimes);
                                bean.text4 = StringHelper.getValueNotNull(sellsBean.getPriceChangePercent());
                                bean.textSize = 4;
                                bean.isBuyColor = false;
                                dataBeans.add(bean);
                            }
                        }

                        // Empty groups from incomplete data still pass through here and are added
                        // as blocks with empty lists.
                        Collections.sort(dataBeans);

                        colorBlockBean.beanList = dataBeans;

                        allBeanList.add(colorBlockBean);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                view.onChartDataLoaded(allBeanList);
            }

            @Override
            public void onFailure(String msg) {
                // A failed request is reported to the view.
                view.onRequestError(msg);
            }
        });
    }


    /**
     * Loads nothing by itself; callers must invoke the load methods explicitly.
     */
    @Override
    public void start() {

    }

}
