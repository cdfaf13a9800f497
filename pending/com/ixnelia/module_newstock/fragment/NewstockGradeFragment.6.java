package com.ixnelia.module_newstock.fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.service.newstockService.response.ResponseNewStockDetailsBrief;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.activity.NewStockDetailsActivity;
import com.ixnelia.module_newstock.activity.NewStockIssueAllActivity;
import com.ixnelia.module_newstock.adapter.NewstockAnalyseAdapter;
import com.ixnelia.module_newstock.databinding.NewstockAnalyseLayoutBinding;
import com.ixnelia.module_newstock.response.NewStockAnalyseBean;
import com.ixnelia.module_newstock.response.ResponseNewStockGradeList;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import unnamed.Disposable;
import unnamed.ResultCallback;
import unnamed.Subscribable;
import unnamed.NewStockApi;
import unnamed.MarketTabConfig;
import unnamed.ResultObserver;
import unnamed.Observable2;
import unnamed.RequestHandle;

/**
 * Shows a new stock's agency grades, industry, OFA data, analysis lists, and sponsor and
 * bookrunner details, and receives item selections from NewstockAnalyseAdapter.
 */
public class NewstockGradeFragment extends BaseNewStockFragment implements NewstockAnalyseAdapter.OnItemSelectedListener {

    public static final String TAG = NewStockIssueAllActivity.class.getSimpleName();
    public View                         sponsorRightDetail;
    public TextView                     titleText;
    public View                         chartContainer;
    public RelativeLayout               runner_share_layoutB;
    public ImageView                    arrowImage;
    public RelativeLayout               bookrunnerShareLayout;
    public RelativeLayout               ofaRoeShareLayout;
    public RelativeLayout               ofaPeShareLayout;
    public RelativeLayout               incomeRow;
    public RelativeLayout               bookrunnerChangeTypeLayout;
    public boolean                      gradesLoaded;
    public boolean                      dataLoaded;
    public TextView                     firstTypeTab;
    public int                          primaryTextColor;
    public ListView                     gradeListView;
    public TextView                     hkChangeShouri;
    public int                          secondaryTextColor;
    public LoadingDialog                loadingDialog;
    public TextView                     hkChange3Month;
    public TextView                     fourthTypeTab;
    public NewstockAnalyseLayoutBinding firstAnalyseBinding;
    public TextView                     fifthTypeTab;
    public NewstockAnalyseLayoutBinding secondAnalyseBinding;
    public ImageView                    arrowImage2;
    public NewstockAnalyseLayoutBinding thirdAnalyseBinding;
    public RelativeLayout               expandButtonA;
    public TextView                     sortTabA;
    public TextView                     closeText;
    public RelativeLayout               expandButtonB;
    public float                        analysePriceChangeValue;
    public TextView                     bookrunnerChangeAnpan;
    public TextView                     bookrunnerChangeShouri;
    public RelativeLayout               runner_share_layoutA;
    public View                         headerView;
    public View                         emptyView;
    public View                         analyseLeftDetail;
    public View                         analyseRightDetail;
    public RelativeLayout               sortChangeLayout;
    public View                         bookrunnerLeftDetail;
    public View                         bookrunnerRightDetail;
    public View                         sponsorLeftDetail;
    public final String                 sourceTag;
    public List                         gradeItems;
    public List                         analyseFirstList;
    public List                         analyseSecondList;
    public List                         analyseThirdList;
    public List                         gradeList;
    public int                          pageIndex;
    public int                          dataSourceType;
    public int                          dataGroupType;
    public int                          verticalScrollPosition;
    public int                          columnCount;
    public int                          mediumCountThreshold;
    public int                          largeCountThreshold;
    public int                          columnOverride;

    /**
     * Fires four requests that complete in any order: the industry brief, OFA data, the analysis
     * list (which chains a second brief for sponsors and bookrunners), and the agency grades. The
     * loading dialog is dismissed by the grades callback on both outcomes.
     */
    public void loadGradeData(boolean showLoading) {
        // A silent reload keeps the current layout and only resets selection state. A visible load
        // also restores every tab and panel to its default.
        if (showLoading) {
            loadingDialog.show();
            resetLayout();
        }
        resetSelectionState();
        NewStockApi.getInstance().getNewStockDetailsBrief(AccountUtils.getRequestSmart(context), NewStockDetailsActivity.stockCode, new BaseCallBack<ResponseNewStockDetailsBrief>() {
            @Override
            public void onSuccess(ResponseNewStockDetailsBrief datas) {
                if(datas.getData() != null && datas.getData().getIssuanceinfo() != null){
                    ResponseNewStockDetailsBrief.DataBean.IssuanceinfoBean issuanceinfoBean = datas.getData().getIssuanceinfo();
                    setIndustryCode(NewstockGradeFragment.this, issuanceinfoBean.getIndustrycode());
                    setIndustryName(NewstockGradeFragment.this, issuanceinfoBean.getIndustry());
                    if(!TextUtils.isEmpty(getIndustryName(NewstockGradeFragment.this))){
                        getIndustryNameText(NewstockGradeFragment.this).setText(getIndustryName(NewstockGradeFragment.this));
                    }
                    // An empty industry code gets the baseline colour and a known code gets the
                    // industry-link colour. If issuanceinfo is missing, neither colour is changed.
                    if(TextUtils.isEmpty(getIndustryCode(NewstockGradeFragment.this))){
                        getIndustryTab(NewstockGradeFragment.this).setTextColor(getContextForEmptyIndustry(NewstockGradeFragment.this).getResources().getColor(R.color.roe_baseLine_textcolor));
                    }else {
                        getIndustryTab(NewstockGradeFragment.this).setTextColor(getContextForIndustry(NewstockGradeFragment.this).getResources().getColor(R.color.roe_lookIndustry_color));
                    }
                }
            }

            @Override
            public void onFailure(int i, String info, String response) {
                // Clearing the code makes later empty-code checks behave as if no industry is
                // known.
                setIndustryCode(NewstockGradeFragment.this, "");
                getIndustryNameText(NewstockGradeFragment.this).setText("- -");
                getIndustryTab(NewstockGradeFragment.this).setTextColor(getContextForBriefFailure(NewstockGradeFragment.this).getResources().getColor(R.color.roe_baseLine_textcolor));
            }
        });//行业信息

        NewStockApi.getInstance().getNewStockOFAData(NewStockDetailsActivity.stockCode,JybApiUtils.getRequestSmart(), new ResultCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e("ofa请求:"+e.getMessage());
                handleOfaError(NewstockGradeFragment.this);
            }

            @Override
            public void onResponse(Object response, int id) {
                // The generic response is cast to String, so this callback requires the library to
                // deliver a String body.
                onResponse((String) response, id);
            }

            public void onResponse(String response, int id) {
                handleOfaResponse(NewstockGradeFragment.this, response);
            }
        });
        // Eight-digit year-month-day string for the current device date. It is captured before the
        // async chain so every callback uses the same value.
        String format = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
        Observable2.create(new Subscribable() {
            @Override
            public void subscribe(RequestHandle emitter) {
                NewStockApi.getInstance().getDishRoadAnalysis(JybApiUtils.getRequestSmart(), 6, "", new BaseCallBack<NewStockAnalyseBean>() {
                    @Override
                    public void onSuccess(NewStockAnalyseBean newStockAnalyseBean) {
                        // The emitter only emits when data is present. Otherwise handleResult
                        // never runs, so messages 1, 2 and 3 are sent here in its place.
                        if (newStockAnalyseBean==null||newStockAnalyseBean.getData()==null){
                            getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(1);
                            getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(2);
                            getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(3);
                        }else {
                            emitter.onNext(newStockAnalyseBean);
                        }

                    }

                    @Override
                    public void onFailure(int i, String info, String response) {
                        LogUtil.i("",response);
                        getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(1);
                        getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(2);
                        getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(3);
                    }
                });
            }
        }).subscribe(new ResultObserver() {
            public void handleResult(NewStockAnalyseBean newStockAnalyseBean) {
                // An empty data list is treated the same as missing data, so all three messages go
                // out and nothing is shown.
                if (newStockAnalyseBean==null||newStockAnalyseBean.getData()==null||newStockAnalyseBean.getData().size()<=0){
                    getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(1);
                    getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(2);
                    getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(3);
                    return;
                }
                setAnalyseBean(NewstockGradeFragment.this, newStockAnalyseBean);

                // Both day markers take the response's end date before the bean is rendered, so
                // showAnalyseData sees them already set.
                getAnalyseBean(NewstockGradeFragment.this).setFirstDayLastDay(newStockAnalyseBean.getEndDate());
                getAnalyseBean(NewstockGradeFragment.this).setGrayLastDay(newStockAnalyseBean.getEndDate());
                showAnalyseData(NewstockGradeFragment.this, getAnalyseBean(NewstockGradeFragment.this));

                JPreferences.getInstance(getContextForPreferences(NewstockGradeFragment.this)).getString("newstock_analyse_data", format);

                // Message 1 follows the analysis data. Messages 2 and 3 follow the sponsor and
                // bookrunner steps below.
                getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(1);
                // This brief request is nested inside the analysis result, so sponsor and
                // bookrunner loading starts only after the analysis data has been shown and
                // message 1 sent. It is separate from the industry request above, which runs in
                // parallel.
                NewStockApi.getInstance().getNewStockDetailsBrief(AccountUtils.getRequestSmart(getContextForBriefRequest(NewstockGradeFragment.this)), NewStockDetailsActivity.stockCode, new BaseCallBack<ResponseNewStockDetailsBrief>() {
                    @Override
                    public void onSuccess(ResponseNewStockDetailsBrief issueBrief) {
                        // Any exception while reading the brief is caught and printed, so the
                        // callback never throws back into the request library.
                        try{
                            if (issueBrief.getData()==null){
                                getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(2);
                                getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(3);
                                return;
                            }
                            String sponsors = issueBrief.getData().getIssuanceinfo().getSponsors();
                            String bookrunners = issueBrief.getData().getIssuanceinfo().bookrunners;
                            // Both lists are cleared before parsing so a reload does not append to
                            // the previous stock's entries.
                            getSponsorList(NewstockGradeFragment.this).clear();
                            getBookrunnerList(NewstockGradeFragment.this).clear();
                            String spons[];
                            String bookrs[];
                            // IxneLia8 以分号分隔，其他以逗号分隔（含全角）
                            if (!TextUtils.isEmpty(sponsors)) {
                                // Only one separator kind is applied. If an ASCII separator is
                                // present, full-width ones are left inside the pieces, so "A;B；C"
                                // splits into "A" and "B；C". Text with no separator becomes a
                                // single entry.
                                if (BaseConfig.isIxneLia8()){
                                    if (sponsors.contains(";")){
                                        spons = sponsors.split(";");
                                    }else if (sponsors.contains("；")){
                                        spons = sponsors.split("；");
                                    }else {
                                        spons=new String[]{sponsors};
                                    }
                                }else {
                                    if (sponsors.contains(",")){
                                        spons = sponsors.split(",");
                                    }else if (sponsors.contains("，")){
                                        spons = sponsors.split("，");
                                    }else {
                                        spons=new String[]{sponsors};
                                    }
                                }

                                // Pieces are trimmed but not filtered. "A;;B" adds an empty entry
                                // between A and B, while trailing separators add nothing because
                                // String.split drops trailing empty strings.
                                for (String s : spons) {
                                    getSponsorList(NewstockGradeFragment.this).add(s.trim());
                                }

                            }
                            if (!TextUtils.isEmpty(bookrunners)) {
                                if (BaseConfig.isIxneLia8()){
                                    if (bookrunners.contains(";")){
                                        bookrs = bookrunners.split(";");
                                    }else if (bookrunners.contains("；")){
                                        bookrs = bookrunners.split("；");
                                    }else {
                                        bookrs=new String[]{bookrunners};
                                    }
                                }else {
                                    if (bookrunners.contains(",")){
                                        bookrs = bookrunners.split(",");
                                    }else if (bookrunners.contains("，")){
                                        bookrs = bookrunners.split("，");
                                    }else {
                                        bookrs=new String[]{bookrunners};
                                    }
                                }

                                for (String s : bookrs) {
                                    getBookrunnerList(NewstockGradeFragment.this).add(s.trim());
                                }
                            }

                            // The first sponsor is the default selection. Message 2 is sent from
                            // here only when at least one sponsor was parsed.
                            if (getSponsorList(NewstockGradeFragment.this).size()>0) {
                                setSponsor(NewstockGradeFragment.this, (String) getSponsorList(NewstockGradeFragment.this).get(0));
                                getSponsorText(NewstockGradeFragment.this).setText(getSponsor(NewstockGradeFragment.this));
                                loadSponsorData(NewstockGradeFragment.this, getSponsor(NewstockGradeFragment.this));
                                getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(2);
                            }

                            // The first bookrunner is the default selection. Message 3 is sent
                            // from here only when at least one bookrunner was parsed.
                            if (getBookrunnerList(NewstockGradeFragment.this).size()>0){
                                setBookrunner(NewstockGradeFragment.this, (String) getBookrunnerList(NewstockGradeFragment.this).get(0));
                                getBookrunnerText(NewstockGradeFragment.this).setText(getBookrunner(NewstockGradeFragment.this));
                                loadBookrunnerData(NewstockGradeFragment.this, getBookrunner(NewstockGradeFragment.this));
                                getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(3);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int i, String info, String response) {
                        // The loading dialog is also closed here because this failure path can
                        // finish after the grades callback.
                        callCloseLoadingDialog(NewstockGradeFragment.this);
                        getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(2);
                        getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(3);
                    }
                });
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object result) {
                handleResult((NewStockAnalyseBean) result);
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
        NewStockApi.getInstance().getAgencyRatingInfo(AccountUtils.getRequestSmart(context),NewStockDetailsActivity.stockCode,new BaseCallBack<ResponseNewStockGradeList>() {
            @Override
            public void onSuccess(ResponseNewStockGradeList responseNewStockGradeList) {
                getPullListView(NewstockGradeFragment.this).x();
                // A null or empty grade list shows the empty state and still counts as loaded.
                if(responseNewStockGradeList.getData() == null || responseNewStockGradeList.getData().size() ==0){
                    showEmptyGrades(NewstockGradeFragment.this);
                }else{
                    // The first grade is selected by default, and the list is made visible only
                    // after the empty view is closed.
                    NewstockGradeFragment.this.showGrades(responseNewStockGradeList.getData());
                    selectGradeItem(NewstockGradeFragment.this, 0);
                    callCloseEmptyView(NewstockGradeFragment.this, getEmptyLayout(NewstockGradeFragment.this));
                    getGradeListView(NewstockGradeFragment.this).setVisibility(View.VISIBLE);
                }
                setGradesLoaded(NewstockGradeFragment.this, true);
                getLoadingDialog(NewstockGradeFragment.this).dismiss();
            }

            @Override
            public void onFailure(int i, String info, String response) {
                getPullListView(NewstockGradeFragment.this).x();
                showEmptyGrades(NewstockGradeFragment.this);
                // Only a failed request leaves gradesLoaded false. An empty but successful
                // response sets it true.
                setGradesLoaded(NewstockGradeFragment.this, false);
                getLoadingDialog(NewstockGradeFragment.this).dismiss();
            }
        });
    }

    /**
     * Left-pads values below 10 with one zero, so 7 gives "07" and 12 or 100 stay unchanged.
     */
    public final String padTwoDigits(int value) {
        return (value < 10 ? "0" : "") + value;
    }

    /**
     * Restores the analysis area to its default state: no chosen items, recomputed column counts,
     * fixed chart height, first tab of each switcher selected, and detail panels hidden.
     */
    public void resetLayout() {
        // Elements must be NewStockAnalyseBean.Data or the cast throws. Null and empty lists are
        // skipped.
        if(analyseFirstList != null&&analyseFirstList.size()>0){
            for(Object object : analyseFirstList){
                ((NewStockAnalyseBean.Data)object).setChoose(false);
            }
        }
        if(analyseSecondList != null&&analyseSecondList.size()>0){
            for(Object object : analyseSecondList){
                ((NewStockAnalyseBean.Data)object).setChoose(false);
            }
        }
        if(analyseThirdList != null&&analyseThirdList.size()>0){
            for(Object object : analyseThirdList){
                ((NewStockAnalyseBean.Data)object).setChoose(false);
            }
        }
        // 按屏幕宽度计算三种图表可显示的数量
        int width = DensityUtil.getWindowsWidth(context);
        // columnCount is scratch space reused by three passes, and only the last pass's value
        // stays in the field. Each pass divides the width left after two 13dp margins by a cell
        // width. For example, 1000 px of usable width and a 125 px cell give a quotient of 8.
        columnCount = (width - DensityUtil.dip2px(context, 13f)*2) / DensityUtil.dip2px(context,44.5f);
        if((width - DensityUtil.dip2px(context, 13f)*2)%DensityUtil.dip2px(context,28f)>0){
            ++ columnCount;
        }
        mediumCountThreshold = columnCount * 5;

        // Reuses columnCount, so the first pass's count survives only inside mediumCountThreshold
        // (count times 5).
        columnCount = (width - DensityUtil.dip2px(context, 13f)*2) / DensityUtil.dip2px(context,28f);
        if((width - DensityUtil.dip2px(context, 13f)*2)%DensityUtil.dip2px(context,18f)>0){
            ++ columnCount;
        }
        largeCountThreshold = columnCount * 8;

        // This last pass sets the columnCount that the rest of the fragment sees, and
        // columnOverride is that count times 12.
        columnCount = (width - DensityUtil.dip2px(context, 13f)*2) / DensityUtil.dip2px(context,18f);
        if((width - DensityUtil.dip2px(context, 13f)*2)%DensityUtil.dip2px(context,44.5f)>0){
            ++ columnCount;
        }
        columnOverride = columnCount * 12;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) chartContainer.getLayoutParams();
        // The chart height is reset to a fixed 222.5dp regardless of any earlier expansion.
        layoutParams.height = DensityUtil.dip2px(context, 222.5f);
        chartContainer.setLayoutParams(layoutParams);

        // Share entry points are hidden unless this is the trade-book build or the resource flag
        // enables sharing.
        if(!MarketApplication.isTradeBook()&&!getResources().getBoolean(com.velverio.market.R.bool.is_need_newstock_share)){
            expandButtonA.setVisibility(View.GONE);
            expandButtonB.setVisibility(View.GONE);
            runner_share_layoutA.setVisibility(View.GONE);
            runner_share_layoutB.setVisibility(View.GONE);
            bookrunnerShareLayout.setVisibility(View.GONE);
            ofaRoeShareLayout.setVisibility(View.GONE);
            ofaPeShareLayout.setVisibility(View.GONE);
            incomeRow.setVisibility(View.GONE);
        }

        // Type, group and scroll position restart at zero, while paging restarts at one.
        dataSourceType = 0x00;
        dataGroupType = 0x00;
        verticalScrollPosition = 0x00;
        pageIndex = 0x01;

        // In each switcher, the first tab is bold with the primary colour and the others use the
        // secondary colour.
        firstTypeTab.getPaint().setFakeBoldText(true);
        hkChangeShouri.getPaint().setFakeBoldText(false);
        firstTypeTab.setTextColor(primaryTextColor);
        hkChangeShouri.setTextColor(secondaryTextColor);

        sortTabA.getPaint().setFakeBoldText(true);
        closeText.getPaint().setFakeBoldText(false);
        sortTabA.setTextColor(primaryTextColor);
        closeText.setTextColor(secondaryTextColor);

        bookrunnerChangeAnpan.getPaint().setFakeBoldText(true);
        bookrunnerChangeShouri.getPaint().setFakeBoldText(false);
        bookrunnerChangeAnpan.setTextColor(primaryTextColor);
        bookrunnerChangeShouri.setTextColor(secondaryTextColor);

        hkChange3Month.getPaint().setFakeBoldText(true);
        fourthTypeTab.getPaint().setFakeBoldText(false);
        fifthTypeTab.getPaint().setFakeBoldText(false);
        hkChange3Month.setTextColor(primaryTextColor);
        fourthTypeTab.setTextColor(secondaryTextColor);
        fifthTypeTab.setTextColor(secondaryTextColor);

        arrowImage.setBackgroundResource(R.drawable.analyse_right_un);

        // All left and right detail panels start hidden.
        bookrunnerLeftDetail.setVisibility(View.GONE);
        bookrunnerRightDetail.setVisibility(View.GONE);
        sponsorLeftDetail.setVisibility(View.GONE);
        sponsorRightDetail.setVisibility(View.GONE);
        analyseLeftDetail.setVisibility(View.GONE);
        analyseRightDetail.setVisibility(View.GONE);

        // Backgrounds are swapped to night drawables. The day branch restores only the tab
        // backgrounds, not the container layouts.
        if (MarketTabConfig.isNightSkin){
            firstAnalyseBinding.changeTypeLayout.setBackgroundResource(R.drawable.newstock_analyse_chage_layout_night_bg);
            firstTypeTab.setBackgroundResource(R.drawable.newstock_analyse_change_type_choose_bg_night);
            ChangeSkinUtils.getInstance().setBaseBackgroudColor(hkChangeShouri,MarketTabConfig.isNightSkin);

            bookrunnerChangeTypeLayout.setBackgroundResource(R.drawable.newstock_analyse_chage_layout_night_bg);
            thirdAnalyseBinding.changeTypeLayout.setBackgroundResource(R.drawable.newstock_analyse_chage_layout_night_bg);
            bookrunnerChangeAnpan.setBackgroundResource(R.drawable.newstock_analyse_change_btn_night);
            bookrunnerChangeShouri.setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);

            sortChangeLayout.setBackgroundResource(R.drawable.newstock_analyse_chage_layout_night_bg);
            secondAnalyseBinding.changeTypeLayout.setBackgroundResource(R.drawable.newstock_analyse_chage_layout_night_bg);
            sortTabA.setBackgroundResource(R.drawable.newstock_analyse_change_btn_night);
            closeText.setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);

            hkChange3Month.setBackgroundResource(R.drawable.newstock_analyse_change_btn_night);
            fourthTypeTab.setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
            fifthTypeTab.setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);

        }else {
            ChangeSkinUtils.getInstance().setBaseBackgroudColor(hkChangeShouri,MarketTabConfig.isNightSkin);
            firstTypeTab.setBackgroundResource(R.drawable.newstock_analyse_change_type_choose_bg_day);
            closeText.setBackgroundResource(R.drawable.newstock_analyse_change_btn_bg);
            sortTabA.setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);

            bookrunnerChangeShouri.setBackgroundResource(R.drawable.newstock_analyse_change_btn_bg);
            bookrunnerChangeAnpan.setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);

            hkChange3Month.setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
            fourthTypeTab.setBackgroundResource(R.drawable.newstock_analyse_change_btn_bg);
            fifthTypeTab.setBackgroundResource(R.drawable.newstock_analyse_change_btn_bg);
        }
    }

}
