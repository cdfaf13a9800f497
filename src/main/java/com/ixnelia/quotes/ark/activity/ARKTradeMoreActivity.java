/*
 * Shows one trading day's trades grouped by fund, and lets the user switch to another recent
 * trading day. onCreate binds the layout, builds the loading dialog and adapter, wires the click
 * listeners, and then starts two requests that run independently. loadTradeDates fills two lists
 * that share positions: tradeDates holds dates as yyyy/MM/dd, and tradeDateLabels holds the same
 * dates with their weekday. loadTradeDetails turns each response into a flat list in which every
 * fund's header row is followed by that fund's trade rows, and passes it to the adapter. Choosing
 * a date in the picker reloads the details, and tapping a trade row opens that stock's detail
 * screen.
 */
package com.ixnelia.quotes.ark.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.view.LoadingDialog;
import com.evdevan.versionb.common.VersionConfigUtils;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.ark.adapter.ARKTradeMoreAdapter;
import com.ixnelia.quotes.ark.bean.ARKTradeMorebean;
import com.ixnelia.quotes.ark.bean.ResponseTradeDateList;
import com.ixnelia.quotes.ark.bean.ResponseTradeMoreList;
import com.ixnelia.quotes.databinding.ArkTradeMoreActivityLayoutBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.MarketTabConfig;
import unnamed.OnDateSelectListener;
import unnamed.SelectPopupUtils;
import unnamed.ObjectConsumer;
import unnamed.ArkTrackingApi;

public class ARKTradeMoreActivity extends MarketBaseActivity implements ARKTradeMoreAdapter.ARKTradeMoreItemClickListener {
    public ArkTradeMoreActivityLayoutBinding binding;
    public ARKTradeMoreActivity self = this;
    public ARKTradeMoreAdapter adapter;
    /**
     * Picker labels, one per entry of tradeDates at the same index, so the index the picker
     * returns can be used directly on tradeDates.
     */
    public ArrayList<String> tradeDateLabels = new ArrayList<>();
    public List<String> tradeDates = new ArrayList<>();
    /**
     * Position last chosen in the picker, passed back to it as the initial selection when it next
     * opens.
     */
    public int selectedIndex = 0;
    public String selectedDate = "";
    /**
     * Date reported by the latest details response, reformatted to yyyy/MM/dd; it can differ from
     * selectedDate.
     */
    public String currentTradeDate = "";
    public List<ARKTradeMorebean> tradeList ;
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.ark_trade_more_activity_layout);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        setStatusBarTheme();
        initView();
        initListener();
        // initData must run after initView, because loadTradeDetails uses loadingDialog at once
        // and its callback uses adapter.
        initData();
        // title分享按钮根据版本配置显隐
        VersionConfigUtils.setShareNeedVisibility(binding.g.ib_title_right);
    }

    private void initView() {
       loadingDialog=new LoadingDialog(context);
        binding.d.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ARKTradeMoreAdapter(context, tradeList);
        adapter.setClickListener(this);
        binding.d.setAdapter(adapter);
    }

    private void initData() {
        // The first details request uses the initial empty selectedDate. When the date list
        // arrives later it sets selectedDate but does not reload the details.
        loadTradeDetails(selectedDate);
        loadTradeDates();
    }

    private void  initListener() {
        binding.g.ib_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxJavaUtils.delayTime(50L, new RxJavaUtils.IRxNext() {
                    @Override
                    public void doNext(long param) {
                        ShareParam shareParam = new ShareParam();
                        // The share image is a bitmap built from the views by
                        // JImageUtil.recycler2Bitmap, captured inside the delayed callback rather
                        // than directly in the click.
                        shareParam.setOrgBitmap(JImageUtil.recycler2Bitmap(binding.d, 20, binding.b));
                        shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                        shareParam.setTitleText(context.getString(R.string.ark_zzjyt));
                        shareParam.setNeedMZSMInFoot(true);
                        shareParam.setNight(MarketTabConfig.isNightSkin);
                        BaseRouteService.showTOPQRcodeShareDialog(self, shareParam, null);
                    }
                });
            }
        });
        binding.g.ib_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.k.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
    }

    public final void loadTradeDates() {
        ArkTrackingApi.getInstance().getArkTradeDay(
                20,
                "",
                JybApiUtils.getRequestSmart(),
                new BaseCacheCallBack<ResponseTradeDateList.ARKTradeDateList>() {

                    @Override
                    public void onFinish(ResponseTradeDateList.ARKTradeDateList bean, boolean isDateChanged) {
                        // Replaces the whole list with the server's list, which the loop below
                        // then rewrites in place.
                        tradeDates = bean.getData().getArkTradeDays();
                        tradeDateLabels = new ArrayList<>();
                        if (tradeDates != null && tradeDates.size() > 0) {
                            String tempDateStr;
                            String tempDateLabelStr;
                            // 日期转为 yyyy/MM/dd，并生成带星期的选择项
                            for (int i = 0; i < tradeDates.size(); i++) {
                                // Each date is converted from yyyy-MM-dd to yyyy/MM/dd and stored
                                // back at the same index. This keeps tradeDates in the format that
                                // loadTradeDetails expects.
                                tempDateStr = JDate.getFormatDate(tradeDates.get(i), "yyyy-MM-dd", "yyyy/MM/dd");
                                tempDateLabelStr = tempDateStr + "  " + JDate.getWeekChina(tempDateStr, "yyyy/MM/dd");
                                tradeDates.set(i, tempDateStr);
                                tradeDateLabels.add(tempDateLabelStr);
                            }
                            // The first returned day becomes the selection, but selectedIndex is
                            // not changed here, so the picker still opens at its earlier index (0
                            // at start).
                            selectedDate = tradeDates.get(0);
                            binding.k.setText(selectedDate);
                        }
                    }

                    // On failure both date lists keep their previous contents, so the picker shows
                    // no entries if the dates never loaded.
                    @Override
                    public void onFailure(String errorMsg) {

                    }
                }

        );
    }


    public final void loadTradeDetails(String date) {
        // Dismissing before showing keeps a single dialog visible when a new date is picked while
        // a request is still running.
        if (loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        // The reverse of the conversion in loadTradeDates: yyyy/MM/dd becomes the compact yyyyMMdd
        // form used in the request.
        String requestDate=JDate.getFormatDate(date,"yyyy/MM/dd","yyyyMMdd");
    ArkTrackingApi.getInstance().getArkTradeList(requestDate,
            JybApiUtils.getRequestSmart(),
            new BaseCacheCallBack<ResponseTradeMoreList>() {

                @Override
                public void onFinish(ResponseTradeMoreList bean, boolean isDateChanged) {
                    List<ResponseTradeMoreList.DataBean.TradeDetailsVosListBean> tradeDetailsVosListBeans=  bean.getData().getTradeDetailsVosList();
                    // A new list is built for every response, so rows from the previous date are
                    // replaced, not appended to.
                    tradeList=new ArrayList<>();
                    String tradeDate=bean.getData().getTradeDate();
                    currentTradeDate=JDate.getFormatDate(tradeDate, "yyyyMMdd", "yyyy/MM/dd");
                    binding.i.setText(currentTradeDate);
                    // When no fund groups are returned, the empty view is shown and the adapter is
                    // not updated in this branch.
                    if (tradeDetailsVosListBeans!=null&&tradeDetailsVosListBeans.size()>0){
                        for (int i=0;i<tradeDetailsVosListBeans.size();i++){
                            ResponseTradeMoreList.DataBean.TradeDetailsVosListBean tradeDetailsVosListBean= tradeDetailsVosListBeans.get(i);
                            String fund=tradeDetailsVosListBean.getFund();
                            // 每个基金先加一行标题
                            ARKTradeMorebean morebean=new ARKTradeMorebean();
                            morebean.setFund(fund);
                            morebean.setTopTitle(true);
                            tradeList.add(morebean);
                            for (int j=0;j<tradeDetailsVosListBean.getTradeDetailsVoList().size();j++){
                                ResponseTradeMoreList.DataBean.TradeDetailsVosListBean.TradeDetailsVoListBean voListBean= tradeDetailsVosListBean.getTradeDetailsVoList().get(j);
                                ARKTradeMorebean tempOption= new ARKTradeMorebean();
                                // Each trade row also stores its fund, so every row can be linked
                                // to its group without looking at the header.
                                tempOption.setFund(fund);
                                tempOption.setCode(voListBean.getCode());
                                tempOption.setDirection(voListBean.getDirection());
                                tempOption.setName(voListBean.getName());
                                tempOption.setPercent(voListBean.getPercent());
                                tempOption.setShare(voListBean.getShare());
                                tempOption.setTicker(voListBean.getTicker());
                                tempOption.setValue(voListBean.getValue());
                                tradeList.add(tempOption);
                            }
                        }
                        binding.a.showSuccess();
                        adapter.updata(tradeList);

                    }else {
                        showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                    }
                    // The dialog is dismissed on both the data path and the empty path, and also
                    // in onFailure.
                    loadingDialog.dismiss();
                }

                        @Override
                        public void onFailure(String errorMsg) {
                            showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                            loadingDialog.dismiss();
                        }
            }
    );
    }

    public final void showDatePicker() {
        SelectPopupUtils.showSimpleListDialog(context, new OnDateSelectListener.DialogType() {

            @Override
            public void onSelect(int options1, int options2, int options3, View v) {
                // options1 indexes tradeDateLabels, which line up with tradeDates. The size check
                // ignores a selection made before any dates have loaded.
                selectedIndex = options1;
                if (tradeDates != null && tradeDates.size() > 0) {
                    selectedDate = tradeDates.get(selectedIndex);
                    binding.k.setText(selectedDate);
                    loadTradeDetails(selectedDate);
                }
            }
        }, new ObjectConsumer() {
            @Override
            public void accept(Object o) {

            }
        }, tradeDateLabels, "", selectedIndex);
    }


    @Override
    public void onItemClick(int rowIndex, ARKTradeMorebean item, View view) {
        String code=item.getCode();
        // Header rows have no code, so tapping them does nothing.
        if (TextUtils.isEmpty(code)){return;}
        String name=item.getName();
        // The stock type is the first character of the code.
        String type = code.length() > 0 ? code.substring(0, 1) : "N";
        ItemBaseInfo itemBaseInfo = new ItemBaseInfo();
        itemBaseInfo.m_itemcode = code;
        itemBaseInfo.m_name = name;
        itemBaseInfo.m_type = type;
        MarketActivityStartUtils.startStockDetailActivity(context,context.getString(R.string.fen_xi),itemBaseInfo,1);
    }
    private void showEmptyBlankView(String text){
        // The empty-state image is set again each time before the empty view is shown.
        binding.a.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_light));
        binding.a.showEmpty(text);
    }
}
