/*
 * Shows a ranked list of holding-change rows for one market at a time, with market tabs at the
 * top, a 1/5/20-day period switch and a sortable change column, and builds a two-part share image
 * from the same data. Every view change (first visibility, market tab, period, sort click) ends in
 * loadData, which requests page 1 of 10 rows for the current market, sort direction, sort column
 * and period, then hands the rows to the adapter with their largest and smallest change. A share
 * needs both upShareBean and downShareBean: loadData pre-fills one of them while column 1 is
 * shown, and onTitleSelected fetches any missing half through loadShareData and buildShareBean
 * before opening the share screen. Market and period changes clear both halves, so a share always
 * matches the current selection. The fragment must be created through newInstance, because
 * inflateView reads its market flag from the arguments.
 */
package com.ixnelia.quotes.quotes.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdevan.comm.base.BaseAndroidXLazyFragment;
import com.evdevan.comm.bean.MarketNewShareBean;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.CommBuryingPointUtilsKTKt;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketChangeLayoutBinding;
import com.ixnelia.quotes.quotes.activity.MarketChangeActivity;
import com.ixnelia.quotes.quotes.activity.MarketShareRankActivity;
import com.ixnelia.quotes.quotes.adapter.MarketChangeAdapter;
import com.ixnelia.quotes.quotes.bean.response.ResponseMarketHoldChange;
import com.ixnelia.quotes.quotes.view.MarketTopTabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppConfig;
import unnamed.MarketFlowService;

/**
 * The two listener interfaces supply onHoldChangeClick, onTypeChanged and onTitleSelected; the
 * static accessors at the end let the anonymous listeners and callbacks reach the fields.
 */
public class MarketChangeFragment extends BaseAndroidXLazyFragment implements MarketChangeAdapter.HoldChangeClickListener, MarketTopTabLayout.ItemListener {

    /**
     * Created in inflateView; every view method below dereferences it, so none of them may run
     * before inflateView.
     */
    public MarketChangeLayoutBinding binding;
    /**
     * Null until the first response arrives; each loadData response replaces it entirely, and it
     * becomes null again if a response carries no list.
     */
    public List<ResponseMarketHoldChange.DataBean.HoldChangeVo3sBean> dataList;
    public MarketChangeAdapter adapter;
    /**请求数据类型*/
    public int marketType = 1;
    /**
     * Read from the "isMarketZHT" argument; it chooses the starting market type and tab labels,
     * and is passed on to the full-list screen.
     */
    public boolean isZht;
    /**
     * Shown while share data is prepared; each share path and each load failure dismisses it.
     */
    public LoadingDialog loadingDialog;
    /**
     * Sortable header views indexed by column number minus one; addTabView adds only
     * tvChangeTitle, so column 1 is the only index that resolves here.
     */
    public ArrayList<TextView> tabViews = new ArrayList<>();
    /**
     * Loaded by changeSkin for the current skin; getSortIcon picks between the up and down icons,
     * and the center icon marks a column that is no longer sorted.
     */
    public Drawable upIcon;
    public Drawable downIcon;
    public Drawable centerIcon;
    /**
     * 排序状态
     */
    public int sortState = -1;
    /**
     * 1-based sort column sent with each request; prevTab keeps the last clicked column so that a
     * repeated click toggles direction instead of resetting it.
     */
    public int selectedTab = 1;
    public int prevTab = 1;

    public String extraText = "";

    /**
     * Cached halves of the share image: upShareBean is filled from a request with sort value 0,
     * downShareBean from sort value 1.
     */
    public MarketNewShareBean upShareBean;
    public MarketNewShareBean downShareBean;
    /**
     * 最大值
     */
    public Double maxPercent = 0.0;
    /**
     * 最小值
     */
    public Double minPercent = 0.0;

    public boolean isViewCreated = true;

    /**
     * 时间维度：1、5、20
     */
    public int period = 1;

    /**
     * Trimmed label of the checked period button; onTitleSelected appends it to the share title to
     * form sourceText.
     */
    public String tabText = "";
    /**
     * Label stamped on both share beans so the share screen shows which list it came from.
     */
    public String sourceText = "";
    /**
     * 指定 rootView
     *
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        // The given inflater and container are not used; the whole view is built in inflateView.
        return inflateView(savedInstanceState);
    }

    public View inflateView(Bundle savedInstanceState) {
        // Inflated with a null parent, so the XML root's layout params are not resolved against
        // the container.
        View rootView = LayoutInflater.from(context).inflate(R.layout.market_change_layout, null);
        binding = (MarketChangeLayoutBinding) DataBindingUtil.bind(rootView);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.setFragment(this);
        loadingDialog = new LoadingDialog(context);
        // getArguments is non-null only when the fragment was created with arguments, as
        // newInstance does; a plain constructor call would fail here.
        isZht = getArguments().getBoolean("isMarketZHT");
        initListener();
        // Running changeSkin here loads the sort icons before any header click or initView needs
        // them.
        changeSkin();
        isViewCreated = true;
        return rootView;
    }

    /**
     * Stores the flag under the key that inflateView reads back.
     */
    public static MarketChangeFragment newInstance(boolean isZht){

        MarketChangeFragment fragment = new MarketChangeFragment();
        Bundle arg = new Bundle();
        arg.putBoolean("isMarketZHT", isZht);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rgPeriod.check(R.id.rb_yr);
        binding.statusLayout.bindView(binding.recyclerView);
        // dataList is still null at this point; rows reach the adapter later through
        // setDataWithTotals in loadData.
        adapter = new MarketChangeAdapter(context, dataList, true);
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(adapter);

        // The flag selects market type 4 or 1 for the first tab, and the matching set of three tab
        // labels.
        if(isZht){
            marketType = 4;
            binding.topTabLayout.initTabs(1, isZht, 3, getString(R.string.zhong_hua_tong),getString(R.string.hu_gu_tong), getString(R.string.shen_gu_tong));
        }else {
            marketType =  1;
            binding.topTabLayout.initTabs(1, isZht, 3, getString(R.string.market_ggts),getString(R.string.hu_gu_tong_hu2), getString(R.string.hu_gu_tong_sheng2));
        }
        binding.topTabLayout.setOnItemListener(this);

        addTabView();
        binding.recyclerView.setNestedScrollingEnabled(false);

        // 0 matches none of the period values 1, 5 and 20, so this call changes no color;
        // changeSkin right after applies the colors for the current period.
        updateTabColors(0);
        changeSkin();
    }

    private void addTabView() {
        tabViews.add(binding.tvChangeTitle);
    }


    @Override
    public void onUserVisible() {
        super.onUserVisible();
        changeSkin();
    }

    /**
     * 初始化事件
     */
    private void initListener() {


        // Opens the full list with the current market type, the market flag and the constant 3.
        binding.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /** 跳转到对应的界面 */
                MarketChangeActivity.launch(getActivityContext(MarketChangeFragment.this), getMarketType(MarketChangeFragment.this), isZht(MarketChangeFragment.this), 3);

            }
        });

        binding.rgPeriod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {


                // The checked button id maps to the period sent with each request: 1, 5 or 20.
                if (checkedId == R.id.rb_yr) {
                    /** 切换到 1 日 */
                    setPeriod(MarketChangeFragment.this, 1);
                    setTabText(MarketChangeFragment.this, MarketChangeFragment.this.binding.rbYr.getText().toString().trim());

                } else if (checkedId == R.id.rb_wr) {
                    /** 切换到 5 日 */
                    setPeriod(MarketChangeFragment.this, 5);
                    setTabText(MarketChangeFragment.this, MarketChangeFragment.this.binding.rbWr.getText().toString().trim());

                } else if (checkedId == R.id.rb_esr) {
                    /** 切换到 20 日 */
                    setPeriod(MarketChangeFragment.this, 20);
                    setTabText(MarketChangeFragment.this, MarketChangeFragment.this.binding.rbEsr.getText().toString().trim());

                }

                // Both share halves were built for the previous period, so they are dropped and
                // rebuilt on the next share.
                setUpShareBean(MarketChangeFragment.this, null);
                setDownShareBean(MarketChangeFragment.this, null);
                // The period value itself is the tab index updateTabColors expects.
                applyTabColors(MarketChangeFragment.this, getPeriod(MarketChangeFragment.this));
                refreshData(MarketChangeFragment.this);
                //埋点
                CommBuryingPointUtilsKTKt.buildBuryingPointForQuotesTitle(MarketChangeFragment.this.getClass().getSimpleName(), getMarketType(MarketChangeFragment.this), getPeriod(MarketChangeFragment.this));

            }
        });
    }


    /**
     * tabIndex is a period value (1, 5 or 20), not a position; any other value leaves the colors
     * unchanged. Night and day skins differ only in the selected color.
     */
    private void updateTabColors(int tabIndex) {
        int tabDefaultColor;
        int selectedColor;
        int unSelectedColor;
        if (BaseConfig.IS_NIGHT_SKIN) {
            selectedColor = ContextCompat.getColor(context, R.color.jyb_base_color_ccc);
            tabDefaultColor = ContextCompat.getColor(context, R.color.jyb_base_color_999);
            unSelectedColor = ContextCompat.getColor(context, R.color.jyb_base_color_666);
        } else {
            selectedColor = ContextCompat.getColor(context, R.color.jyb_base_color_333);
            tabDefaultColor = ContextCompat.getColor(context, R.color.jyb_base_color_999);
            unSelectedColor = ContextCompat.getColor(context, R.color.jyb_base_color_666);
        }

        if (tabIndex == 1) {
            binding.rbYr.setTextColor(selectedColor);
            binding.rbWr.setTextColor(tabDefaultColor);
            binding.rbEsr.setTextColor(tabDefaultColor);
        } else if (tabIndex == 5) {
            binding.rbYr.setTextColor(tabDefaultColor);
            binding.rbWr.setTextColor(selectedColor);
            binding.rbEsr.setTextColor(tabDefaultColor);
        } else if (tabIndex == 20) {
            binding.rbYr.setTextColor(tabDefaultColor);
            binding.rbWr.setTextColor(tabDefaultColor);
            binding.rbEsr.setTextColor(selectedColor);
        }

    }

    /**
     * Runs once on first visibility: it starts with the default sort state and the 1-day label,
     * then loads the list.
     */
    private void initData() {
        sortState = -1;
        this.tabText = binding.rbYr.getText().toString().trim();

        loadData();
    }


    /**
     * The status layout covers the list with the message, and the more link is hidden because
     * there is nothing to expand.
     */
    private void showEmptyBlankView(String s) {
        binding.statusLayout.setVisibility(View.VISIBLE);

        binding.tvMore.setVisibility(View.GONE);

        binding.statusLayout.showEmpty(s);
    }

    /**
     * The more link stays hidden until a load succeeds.
     */
    private void showLoad() {
        binding.statusLayout.setVisibility(View.VISIBLE);

        binding.statusLayout.showLoading();

        binding.tvMore.setVisibility(View.GONE);
    }

    /**
     * Only a successful load hides the status layout and shows the more link.
     */
    private void showSuccess() {
        binding.statusLayout.setVisibility(View.GONE);

        binding.tvMore.setVisibility(View.VISIBLE);

        binding.statusLayout.showSuccess();
    }


    /**
     * 切换类型
     *
     * @param position
     * @param type
     */
    @Override
    public void onTypeChanged(int position, int type) {

        upShareBean = null;
        downShareBean = null;
        setMarketType(type);
        //埋点
        CommBuryingPointUtilsKTKt.buildBuryingPointForQuotesTitle(getClass().getSimpleName(), type, 0);

    }

    /**
     * The scroll check uses the list held when the request is issued, so it applies to the rows
     * already on screen.
     */
    public void setMarketType(int type) {
        this.marketType = type;
        loadData();


        if (dataList != null && dataList.size() > 0) {
            //如果切换有数据，跳转最上面一行
            binding.recyclerView.scrollToPosition(0);
        }

    }


    /**
     * Sort states cycle between -1 and 1: -1 gives 1, and 1 or 0 give -1; any other value gives 0.
     * Starting from -1, repeated clicks on one column give 1, -1, 1, and so on.
     */
    private int nextSortState(int lastState) {
        switch (lastState) {
            case (-1):
                return 1;
            case (0):
            case (1):
                return -1;
        }
        return 0;
    }

    /**
     * Clicking a new column resets its direction to -1 and gives the old column the center icon;
     * clicking the same column again toggles the direction. Example: prevTab 1, click 1 with
     * sortState -1 gives sortState 1 and the up icon, then a reload with sort value 1.
     */
    public void selectTab(View view, int iIndex) {
        if (this.prevTab != iIndex) {
            this.sortState = -1;

            // Skips the reset when prevTab is 0 or less, which would give a negative index.
            if (this.prevTab - 1 >= 0) {
                this.tabViews.get(this.prevTab - 1).setCompoundDrawablesWithIntrinsicBounds((Drawable)null, (Drawable)null, this.centerIcon, (Drawable)null);
            }
        } else {
            this.sortState = this.nextSortState(this.sortState);
        }

        this.selectedTab = iIndex;
        // The column number is 1-based, so column 1 maps to the first header view.
        this.tabViews.get(iIndex - 1).setCompoundDrawablesWithIntrinsicBounds((Drawable)null, (Drawable)null, this.getSortIcon(this.sortState), (Drawable)null);
        // prevTab is updated only after the reload starts, so the comparison above always sees the
        // previous click.
        this.loadData();
        this.prevTab = iIndex;
    }

    /**
     * Only state 1 shows the up icon; -1 and 0 both show the down icon.
     */
    private Drawable getSortIcon(int iSortState) {
        return iSortState == 1 ? this.upIcon : this.downIcon;
    }

    /**
     * Dismisses the dialog even when it does not launch; a launch needs both halves, each stamped
     * with sourceText first.
     */
    private void startShareActivity() {
        loadingDialog.dismiss();

        if (upShareBean != null && downShareBean != null) {
            //体现在哪个栏目
            upShareBean.setSourceText(sourceText);
            downShareBean.setSourceText(sourceText);

            /**
             * 传递分享的数据过去进行排版
             */

            MarketShareRankActivity.launch(context, upShareBean, downShareBean, 2);
        }
    }

    @Override
    public void onTitleSelected(String shareTitle) {
        // Example: a share title T with the 5-day button checked gives T followed by that button's
        // label.
        this.sourceText = shareTitle + this.tabText;
        // Dismissing before show restarts a dialog already left open by an earlier share attempt.
        if (loadingDialog.isShowing()) {

            loadingDialog.dismiss();

        }
        loadingDialog.show();

        // Both halves already cached for this market and period open the share screen at once,
        // with no request.
        if (upShareBean != null && downShareBean != null) {
            /** 直接开启分享页面 */
            startShareActivity();
        } else {
            /** 进行数据请求并且处理请求回来的数据 */
            loadShareData();
        }
        //埋点
        CommBuryingPointUtilsKTKt.buildBuryingPointForQuotesShare(getClass().getSimpleName(), shareTitle, period);
    }

    /**
     * Requests whichever half is missing (sort 0 while upShareBean is null, otherwise sort 1) for
     * the current market, column and period, then builds that half with isShowNow true, so
     * buildShareBean can open the share or fetch the other half in turn.
     */
    public final void loadShareData() {

        /** 0 时请求结果填充 upShareBean，1 时填充 downShareBean */
        int showDown = upShareBean == null ? 0 : 1;
        String sAccountId = "";
        // Same request shape as loadData: empty account id, page 1, 10 rows.
        MarketFlowService.getInstance14().getNorthSouthHoldChange(/*账号*/sAccountId,
                /*排序*/ showDown,
                /*市场类型*/marketType + "",
                /*页码*/1,
                /*每页显示条数*/10,
                selectedTab,
                /** 1(1日),5(5日),20(20日) */
                period,
                AccountUtils.getRequestSmart(context),
                new BaseCacheCallBack<ResponseMarketHoldChange>() {
                    @Override
                    public void onFinish(ResponseMarketHoldChange responseMarketHoldChange, boolean b) {
                        List<ResponseMarketHoldChange.DataBean.HoldChangeVo3sBean> holdChangeVo3s = responseMarketHoldChange.getData().getHoldChangeVo3s();
                        String updateTime = responseMarketHoldChange.getData().getUpdateDate();

                        // An empty or absent list cannot make a share image, so the attempt ends
                        // with a toast and the dialog closes.
                        if (holdChangeVo3s != null && !holdChangeVo3s.isEmpty()) {
                            // Sort value 1 fills downShareBean (isShowDown false), sort value 0
                            // fills upShareBean (isShowDown true).
                            if (showDown == 1) {
                                handleHoldData(MarketChangeFragment.this, holdChangeVo3s, false, updateTime,true);
                            } else {
                                handleHoldData(MarketChangeFragment.this, holdChangeVo3s, true, updateTime,true);
                            }
                        } else {
                            JToast.toastCenter("分享失败");

                            getLoadingDialog(MarketChangeFragment.this).dismiss();
                        }
                    }

                    @Override
                    public void onFailure(String s) {
                        JToast.toastCenter("分享失败");
                        getLoadingDialog(MarketChangeFragment.this).dismiss();
                    }
                });
    }

    /**
     * 组装分享数据
     *
     * @param holdChangeVo3s
     * @param isShowDown
     */
    public final void buildShareBean(
            List<ResponseMarketHoldChange.DataBean.HoldChangeVo3sBean> holdChangeVo3s,
            boolean isShowDown,
            String updateTime,
            boolean isShowNow) {

        // Turns each row into a share line (stock code, name, change text, hold text) and stores
        // the result as upShareBean when isShowDown is true, otherwise as downShareBean. With
        // isShowNow false it only caches the half; with true it opens the share once both halves
        // exist.
        MarketNewShareBean marketNewShareBean = new MarketNewShareBean();
        List<MarketNewShareBean.MarketNewShareBeanList> list = new ArrayList<MarketNewShareBean.MarketNewShareBeanList>();
        for (int i = 0; i < holdChangeVo3s.size(); ++i) {
            ResponseMarketHoldChange.DataBean.HoldChangeVo3sBean holdChangeVo3sBean = holdChangeVo3s.get(i);
            MarketNewShareBean.MarketNewShareBeanList marketNewShareBeanList = new MarketNewShareBean.MarketNewShareBeanList();
            marketNewShareBeanList.setCode(StockUtil.getStockCode(holdChangeVo3sBean.getCode()));
            marketNewShareBeanList.setName(holdChangeVo3sBean.getName());
            // The sign test parses the raw value, not the formatted one: a raw 0.5 gets a leading
            // "+" and a trailing "%", while zero gets no "+".
            String per = String.valueOf(holdChangeVo3sBean.getHoldPercentChangeD());
            String holdPercent = per + "";
            per = JNumber.keepThreeDecimalAll(holdPercent);
            if (Float.parseFloat(holdPercent) > 0.0F) {
                per = "+" + per;
            }

            marketNewShareBeanList.setText1(per + "%");
            holdPercent = holdChangeVo3sBean.getHoldPercent() + "";
            per = JNumber.keepThreeDecimalAll(holdPercent);
            String text1 =  "";
            // Only the first three rows carry the hold-ratio label in front of the hold percent.
            if (i < 3) {
                text1 = context.getString(R.string.ark_hold_zhanbi);
            }

            marketNewShareBeanList.setText2(text1 + per + "%");
            list.add(marketNewShareBeanList);
        }

        marketNewShareBean.setList(list);
        // The down flag, title and date follow isShowDown; both titles are string resources.
        if (isShowDown) {
            marketNewShareBean.setDown(true);
            marketNewShareBean.setTitleText(getString(R.string.cczbzjphb));
            marketNewShareBean.setDateText(updateTime);
            upShareBean = marketNewShareBean;
        } else {
            marketNewShareBean.setDown(false);
            marketNewShareBean.setTitleText(getString(R.string.cczbjsphb));
            marketNewShareBean.setDateText(updateTime);
            downShareBean = marketNewShareBean;
        }

        // The dialog is closed here and shown again just below if another request is still needed.
        if (loadingDialog.isShowing()) {

            loadingDialog.dismiss();

        }

        // startShareActivity launches only when both beans are set. If this call filled just one
        // half, the other half is requested before the share opens.
        if (isShowNow) {
            if (upShareBean != null && downShareBean != null) {
                startShareActivity();
            } else {
                loadingDialog.show();
                loadShareData();
            }
        }

    }

    /**
     * Shows the loading state, requests the current selection and fills the list; on success it
     * also caches a share half when column 1 is shown.
     */
    private void loadData() {
        showLoad();

        // Only sort state 1 sends sort value 1; -1 and 0 both send 0.
        int showDown = sortState == 1 ? 1 : 0;
        String sAccountId = "";
        MarketFlowService.getInstance14().getNorthSouthHoldChange(/*账号*/sAccountId,
                        /*排序*/ showDown,
                        /*市场类型*/marketType + "",
                        /*页码*/1,
                        /*每页显示条数*/10,
                        selectedTab,
                        /** 1(1日),5(5日),20(20日) */
                        period,
                        AccountUtils.getRequestSmart(context),
                        new BaseCacheCallBack<ResponseMarketHoldChange>() {
                            @Override
                            public void onFinish(ResponseMarketHoldChange responseMarketHoldChange, boolean b) {
                                // The list is replaced even when the response has no rows, so the
                                // checks below see the new value.
                                MarketChangeFragment.setDataList(MarketChangeFragment.this, responseMarketHoldChange.getData().getHoldChangeVo3s());
                                String dateStr = responseMarketHoldChange.getData().getUpdateDate();
                                binding.tvUpdateDate.setText(dateStr);

                                // A null or empty list falls through to the no-data message.
                                if (getDataList(MarketChangeFragment.this) != null && getDataList(MarketChangeFragment.this).size() > 0) {

                                    List<Double> holdPercentList = new ArrayList<>();
                                    for (int i = 0; i < MarketChangeFragment.getDataList(MarketChangeFragment.this).size(); i++) {

                                        // The max and min of the change values go to the adapter
                                        // with the rows. Example: changes 0.5, -1.2 and 2.0 give
                                        // max 2.0 and min -1.2.
                                        holdPercentList.add(MarketChangeFragment.getDataList(MarketChangeFragment.this).get(i).getHoldPercentChangeD());
                                    }


                                    setMaxPercent(MarketChangeFragment.this, Collections.max(holdPercentList));
                                    setMinPercent(MarketChangeFragment.this, Collections.min(holdPercentList));

                                    showSuccess();

                                    // With column 1 shown, the rows already match one share half
                                    // (state -1 ↔ sort 0 ↔ upShareBean, state 1 ↔ sort 1 ↔
                                    // downShareBean), so that half is cached without a second
                                    // request and without opening the share.
                                    if (MarketChangeFragment.this.selectedTab == 1) {
                                        if (MarketChangeFragment.this.sortState == -1) {
                                            handleHoldData(MarketChangeFragment.this, MarketChangeFragment.getDataList(MarketChangeFragment.this), true, dateStr, false);
                                        } else if (MarketChangeFragment.this.sortState == 1) {
                                            handleHoldData(MarketChangeFragment.this, MarketChangeFragment.getDataList(MarketChangeFragment.this), false, dateStr, false);
                                        }

                                    }



                                    showSuccess();
                                    // The adapter receives the rows with the extremes computed
                                    // above.
                                    getAdapter(MarketChangeFragment.this).setDataWithTotals(MarketChangeFragment.getDataList(MarketChangeFragment.this), MarketChangeFragment.getMaxPercent(MarketChangeFragment.this), MarketChangeFragment.getMinPercent(MarketChangeFragment.this));
                                } else {
                                    // Empty data and a failed request show the same no-data
                                    // string.
                                    showEmptyMessage(MarketChangeFragment.this, MarketChangeFragment.getFinishContext(MarketChangeFragment.this).getResources().getString(R.string.base_load_data_no_data4));
                                }
                            }

                            @Override
                            public void onFailure(String s) {
                                showEmptyMessage(MarketChangeFragment.this, MarketChangeFragment.getFailureContext(MarketChangeFragment.this).getResources().getString(R.string.base_load_data_no_data4));
                                // A load failure also closes any share dialog still showing.
                                MarketChangeFragment.getLoadingDialog(MarketChangeFragment.this).dismiss();
                            }
                        }
        );
    }

    /**
     * Pushes the current list to the adapter only after initView has created it.
     */
    public void refreshAdapter() {
        if (this.adapter != null) {
            this.adapter.updata(this.dataList);
        }
    }

    @Override
    public void onFirstUserVisible() {
        initData();
    }



    /**
     * 列表项点击回调
     *
     * @param view
     * @param period
     */
    @Override
    public void onHoldChangeClick(int period, ResponseMarketHoldChange.DataBean.HoldChangeVo3sBean holdChangeVo3sBean, View view) {

        // Opens the stock detail page for the row with type "A"; only the row's code and name are
        // copied.
        ItemBaseInfo itemBaseInfo = new ItemBaseInfo();
        itemBaseInfo.m_itemcode = holdChangeVo3sBean.getCode();
        itemBaseInfo.m_name = holdChangeVo3sBean.getName();
        itemBaseInfo.m_type = "A";
        MarketActivityStartUtils.startStockDetailActivityNotKillStockPage(context, itemBaseInfo);
    }

    /**
     * Reapplies colors, backgrounds, the empty-state image and sort icons for the current skin.
     * This branch reads AppConfig.isNightSkin, while updateTabColors and the binding read
     * BaseConfig.IS_NIGHT_SKIN.
     */
    public void changeSkin() {
        binding.topTabLayout.refreshSkin();
        // Passing the current period keeps the checked button highlighted after a skin change.
        updateTabColors(period);
        if (AppConfig.isNightSkin) {
            binding.contentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));
            binding.headerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));
            binding.statusLayout.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_dark));

            binding.rbYr.setBackgroundResource(R.drawable.street_goods_leftnight_bg);
            binding.rbWr.setBackgroundResource(R.drawable.street_goods_midnight_bg);
            binding.rbEsr.setBackgroundResource(R.drawable.street_goods_midnight_bg);

            binding.dividerTop.setBackgroundColor(ContextCompat.getColor(context, R.color.pankou_itemdiver_night));
            binding.dividerBottom.setBackgroundColor(ContextCompat.getColor(context, R.color.pankou_itemdiver_night));
            binding.tvNameTitle.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            binding.tvChangeTitle.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            binding.tvPercentTitle.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            binding.tvDateLabel.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            binding.tvUpdateDate.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            binding.tvMore.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));

            // The icons are reloaded for the new skin, so the header icon must be set again after
            // this block.
            this.upIcon = this.context.getResources().getDrawable(R.drawable.icon_paixu_up_night);
            this.downIcon = this.context.getResources().getDrawable(R.drawable.icon_paixu_down_night);
            this.centerIcon = this.context.getResources().getDrawable(R.drawable.icon_paixu_center_night);
        } else {
            this.upIcon = this.context.getResources().getDrawable(R.drawable.icon_paixu_up);
            this.downIcon = this.context.getResources().getDrawable(R.drawable.icon_paixu_down);
            this.centerIcon = this.context.getResources().getDrawable(R.drawable.icon_paixu_center);
            
            binding.contentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            binding.headerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));

            binding.statusLayout.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_light));

            binding.rbYr.setBackgroundResource(R.drawable.street_goods_midday_bg);
            binding.rbWr.setBackgroundResource(R.drawable.street_goods_midday_bg);
            binding.rbEsr.setBackgroundResource(R.drawable.street_goods_midday_bg);

            binding.dividerTop.setBackgroundColor(ContextCompat.getColor(context, R.color.base_item_divide_color));
            binding.dividerBottom.setBackgroundColor(ContextCompat.getColor(context, R.color.base_item_divide_color));
            binding.tvNameTitle.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            binding.tvChangeTitle.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            binding.tvPercentTitle.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            binding.tvDateLabel.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            binding.tvUpdateDate.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            binding.tvMore.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
        }

        // Only the first header view is refreshed, using the icon for the current sort state.
        binding.tvChangeTitle.setCompoundDrawablesWithIntrinsicBounds((Drawable)null, (Drawable)null, this.getSortIcon(this.sortState), (Drawable)null);

    }

    /**
     * Static accessors used from the anonymous listeners and callbacks; each reads or writes one
     * field or delegates to one instance method.
     */
    public static MarketChangeAdapter getAdapter(MarketChangeFragment fragment) {
        return fragment.adapter;
    }

    public static void setPeriod(MarketChangeFragment fragment,int period) {
        fragment.period = period;
    }

    public static void setUpShareBean(MarketChangeFragment fragment, MarketNewShareBean marketNewShareBean) {
        fragment.upShareBean = marketNewShareBean;
    }

    public static int getMarketType(MarketChangeFragment fragment) {
       return fragment.marketType;
    }

    public static boolean isZht(MarketChangeFragment fragment) {
        return fragment.isZht;
    }

    public static int getPeriod(MarketChangeFragment fragment) {
        return fragment.period;
    }

    public static void applyTabColors(MarketChangeFragment fragment,int period) {
        fragment.updateTabColors(period);
    }

    public static List<ResponseMarketHoldChange.DataBean.HoldChangeVo3sBean> getDataList(MarketChangeFragment fragment) {
        return fragment.dataList;
    }

    public static void setDataList(MarketChangeFragment fragment,List<ResponseMarketHoldChange.DataBean.HoldChangeVo3sBean> rDataList) {
        fragment.dataList = rDataList;
    }

    public static void setMaxPercent(MarketChangeFragment fragment,Double maxPercent) {
        fragment.maxPercent = maxPercent;
    }

    public static Double getMaxPercent(MarketChangeFragment fragment) {
        return fragment.maxPercent;
    }

    public static void setMinPercent(MarketChangeFragment fragment, Double minPercent) {
        fragment.minPercent = minPercent;
    }

    /**
     * getFinishContext, getFailureContext and getActivityContext all return the same context
     * field.
     */
    public static Context getFinishContext(MarketChangeFragment fragment) {
        return fragment.context;
    }

    public static Double getMinPercent(MarketChangeFragment fragment) {
        return fragment.minPercent;
    }

    public static Context getFailureContext(MarketChangeFragment fragment) {
        return fragment.context;
    }

    public static LoadingDialog getLoadingDialog(MarketChangeFragment fragment) {
        return fragment.loadingDialog;
    }

    public static void setDownShareBean(MarketChangeFragment fragment,MarketNewShareBean marketNewShareBean) {
        fragment.downShareBean = marketNewShareBean;
    }

    public static void setTabText(MarketChangeFragment fragment,String tabText) {
        fragment.tabText = tabText;
    }

    public static Context getActivityContext(MarketChangeFragment fragment) {
        return fragment.context;
    }

    /**
     * b maps to isShowDown and b1 to isShowNow in buildShareBean.
     */
    public static void handleHoldData(MarketChangeFragment fragment, List<ResponseMarketHoldChange.DataBean.HoldChangeVo3sBean> responseMarketHoldChange, boolean b, String s, boolean b1) {
        fragment.buildShareBean(responseMarketHoldChange, b, s, b1);
    }

    public static void refreshData(MarketChangeFragment fragment) {
        fragment.loadData();
    }

    public static void showEmptyMessage(MarketChangeFragment fragment,String msg) {
        fragment.showEmptyBlankView(msg);
    }

    public static void showSuccessState(MarketChangeFragment fragment) {
        fragment.showSuccess();
    }
}
