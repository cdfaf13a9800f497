/*
 * Loads a ranked list of north/south capital-flow rows from MarketFlowService for one market type
 * and period, and shows it in a RecyclerView with a blank view for loading and empty states. The
 * period radio buttons, the top tab's type switch and the two sort headers each change shared
 * fields (periodType, northSouthType, sortField, sortState) and then call loadFlowData, which
 * builds its request from those fields. A fetch under the first sort field also turns the rows
 * into an inflow or an outflow share bean. The share action fills in whichever bean is missing
 * with extra requests, then opens the share screen with both. changeSkin reloads the colours and
 * the sort icons, and those icons must exist before any sort header is redrawn.
 */
package com.ixnelia.quotes.quotes.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdevan.comm.base.BaseAndroidXLazyFragment;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.bean.MarketNewShareBean;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.CommBuryingPointUtilsKTKt;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketMoneyFlowLayoutBinding;
import com.ixnelia.quotes.quotes.activity.MarketMoneyFlowActivity;
import com.ixnelia.quotes.quotes.activity.MarketShareRankActivity;
import com.ixnelia.quotes.quotes.adapter.MarketMoneyFlowAdapter;
import com.ixnelia.quotes.quotes.bean.response.ResponseMoneyFlow;
import com.ixnelia.quotes.quotes.view.MarketTopTabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.MarketFlowService;
import unnamed.MarketTabConfig;

public class MarketMoneyFlowFragment extends BaseAndroidXLazyFragment implements MarketMoneyFlowAdapter.MarketMoneyFlowItemClickListener, MarketTopTabLayout.ItemListener {
    public MarketMoneyFlowLayoutBinding binding;
    /**
     * Rows from the latest list response. It is null until the first response arrives, and it is
     * passed to the adapter as it stands.
     */
    public List<ResponseMoneyFlow.DataBean.NorthSouthCapitalDetailVosBean> flowList;
    /**
     * Period code sent with every request. onCheckedChanged sets it to 1, 5, 20 or 60, and
     * updateTabColors uses the same four values.
     */
    public int periodType = 1;
    public boolean marketZht;
    public MarketMoneyFlowAdapter adapter;
    public LoadingDialog loadingDialog;
    /**
     * Cached inflow share bean, with outRankBean as its outflow partner. Both are cleared when the
     * period or the market type changes, so a share never mixes data from different selections.
     */
    public MarketNewShareBean inRankBean;
    public MarketNewShareBean outRankBean;
    public Drawable upDrawable;
    public Drawable downDrawable;
    public Drawable centerDrawable;
    public ArrayList<TextView> tabViews = new ArrayList<>();
    /**
     * Sort direction of the active header: -1, 0 or 1. Only 1 asks the server for order 1 and
     * shows the up icon. Every other value sends order 0 and shows the down icon.
     */
    public int sortState = -1;
    /**
     * Active sort header as a 1-based index into tabViews. lastSortField holds the previous one,
     * so a repeat tap can be told apart from a switch to the other header.
     */
    public int sortField = 1;
    public int lastSortField = 1;
    /**
     * Starts as the value from newInstance's arguments. initView then replaces it with 4 or 1, and
     * onTypeChanged later replaces it with the tab position.
     */
    public int northSouthType = 2;
    public boolean initialized = true;
    /**
     * 当前选中周期的文字
     */
    public String selectedLabel = "";

    /**
     * Text attached to both share beans: the tab text passed to onTitleSelected followed by
     * selectedLabel.
     */
    public String shareSource = "";

    /**
     * Requests the list for the current northSouthType, periodType, sortField and sortState, so
     * callers must update those fields before calling it. The response replaces flowList and the
     * update-time text and refreshes the adapter. An empty list or a failure shows the blank view
     * instead.
     */
    private void loadFlowData() {
        showLoad();
        // Only sortState 1 maps to order 1. Both -1 and 0 map to order 0.
        int order = (sortState == 1) ? 1 : 0;
        // Sort field 2 is sent to the server as 3, and field 1 is sent unchanged. Example: a tap
        // on the second header requests sort 3.
        int sort = (sortField == 2) ? 3 : sortField;
        MarketFlowService.getInstance14().getNorthSouthCapitalDetail("",
                order, northSouthType + "", 1, 10, sort, periodType, AccountUtils.getRequestSmart(context), new
                        BaseCacheCallBack<ResponseMoneyFlow>() {
                            @Override
                            public void onFinish(ResponseMoneyFlow networkPojo, boolean isFromCache) {
                                // The response data is read without a null check, so only the
                                // returned list itself is tested below.
                                flowList = networkPojo.getData().getNorthSouthCapitalDetailVos();
                                String creatTime = networkPojo.getData().getUpdateDate();
                                binding.tvUpdateTime.setText(creatTime);
                                if (flowList != null && !flowList.isEmpty()) {
                                    showSuccess();
                                    // Share beans are built only from data sorted by the first
                                    // field. sortState 1 yields the outflow bean and any other
                                    // state yields the inflow bean, which matches order 1 and 0 in
                                    // the request.
                                    if (sortField == 1) {
                                        if (sortState == 1) {
                                            buildRankBean(flowList, false, creatTime, false);
                                        } else {
                                            buildRankBean(flowList, true, creatTime, false);
                                        }
                                    }
                                    adapter.updata(flowList);
                                } else {
                                    // On an empty result the adapter is left untouched, and the
                                    // blank view covers the list.
                                    showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                                }
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void onFailure(String msg) {
                                showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                                loadingDialog.dismiss();
                            }
                        });
    }

    /**
     * Stores the two flags under the keys that createView reads back: "isMarketZHT" and
     * "northSouthType".
     */
    public static MarketMoneyFlowFragment newInstance(boolean isZHT, int nortghSouthType) {
        MarketMoneyFlowFragment arkPublishRankFragment = new MarketMoneyFlowFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMarketZHT", isZHT);
        bundle.putInt("northSouthType", nortghSouthType);
        arkPublishRankFragment.setArguments(bundle);
        return arkPublishRankFragment;
    }

    /**
     * Called once, on first visibility. It resets the sort direction and takes the first period
     * button's text as the label before the initial load.
     */
    private void initData() {
        sortState = -1;
        selectedLabel = binding.rbYr.getText().toString().trim();
        loadFlowData();
    }

    private void initListener() {

        binding.tvMore.setOnClickListener(v -> MarketMoneyFlowActivity.start(context, northSouthType, marketZht, 3));
        binding.rgPeriod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each period button maps to a fixed code: rb_yr to 1, rb_wr to 5, rb_esr to 20
                // and rb_lsr to 60. Its trimmed text becomes the share label.
                if (checkedId == R.id.rb_yr) {
                    periodType = 1;
                    selectedLabel = binding.rbYr.getText().toString().trim();
                } else if (checkedId == R.id.rb_wr) {
                    periodType = 5;
                    selectedLabel = binding.rbWr.getText().toString().trim();
                } else if (checkedId == R.id.rb_esr) {
                    periodType = 20;
                    selectedLabel = binding.rbEsr.getText().toString().trim();
                } else if (checkedId == R.id.rb_lsr) {
                    periodType = 60;
                    selectedLabel = binding.rbLsr.getText().toString().trim();
                }
                // Clearing both cached beans makes the next share refetch them for the new period.
                inRankBean = null;
                outRankBean = null;
                // Re-colours the buttons before loading, so the highlight follows the selection
                // even if the request fails.
                updateTabColors(periodType);
                loadFlowData();
                CommBuryingPointUtilsKTKt.buildBuryingPointForQuotesTitle(
                        MarketMoneyFlowFragment.this.getClass().getSimpleName(),
                        northSouthType,
                        periodType
                );
            }
        });

    }

    /**
     * The order of these entries fixes the index mapping that selectSortField relies on: position
     * 1 is tvSortFirst and position 2 is tvSortSecond.
     */
    private void registerTabViews() {
        tabViews.add(binding.tvSortFirst);
        tabViews.add(binding.tvSortSecond);
    }

    /**
     * Hides the "more" link together with the list whenever the empty text is shown. showSuccess
     * shows it again.
     */
    private void showEmptyBlankView(String text) {
        binding.blankView.setVisibility(View.VISIBLE);
        binding.tvMore.setVisibility(View.GONE);
        binding.blankView.showEmpty(text);
    }

    private void showLoad() {
        binding.blankView.setVisibility(View.VISIBLE);
        binding.blankView.showLoading();
        binding.tvMore.setVisibility(View.GONE);
    }


    private void showSuccess() {
        binding.blankView.setVisibility(View.GONE);
        binding.tvMore.setVisibility(View.VISIBLE);
        binding.blankView.showSuccess();
    }

    /**
     * Only 1 gives the up icon, so both -1 and 0 give the down icon.
     */
    private Drawable getSortDrawable(int order) {
        return order == 1 ? upDrawable : downDrawable;
    }

    /**
     * Converts the rows into a share bean. infin set to true builds the inflow bean and false
     * builds the outflow bean. When post is true, the share flow continues through shareRankings.
     */
    private void buildRankBean(List<ResponseMoneyFlow.DataBean.NorthSouthCapitalDetailVosBean> beanList, boolean infin, String time, boolean post) {
        MarketNewShareBean shareBean = new MarketNewShareBean();
        MarketNewShareBean.MarketNewShareBeanList newShareBean;
        List<MarketNewShareBean.MarketNewShareBeanList> newShareBeanList = new ArrayList<>();
        ResponseMoneyFlow.DataBean.NorthSouthCapitalDetailVosBean bean;
        for (int i = 0; i < beanList.size(); i++) {
            newShareBean = new MarketNewShareBean.MarketNewShareBeanList();
            bean = beanList.get(i);
            String code = bean.getCode();
            newShareBean.setCode(StockUtil.getStockCode(code));
            newShareBean.setName(bean.getName());
            newShareBean.setText1(ReportBase.FormatBigNumKeepTwo(bean.getNetInD(), false, code, BaseApplication.context_language));
            // The net-inflow percentage is formatted like the amount, and then any leading minus
            // sign is removed.
            String t2value = ReportBase.FormatBigNumKeepTwo(bean.getNetInPercentD(), false, code, BaseApplication.context_language);
            // The check needs at least two characters, so a lone "-" is kept as it is.
            if (!TextUtils.isEmpty(t2value) && t2value.length() > 1) {
                String unit = t2value.substring(0, 1);
                if ("-".equals(unit)) {
                    t2value = t2value.substring(1);
                }
            }
            String percent = "";
            // Only the first three rows get the extra label prefix in front of the percentage.
            if (i < 3) {
                percent = context.getString(R.string.ark_hold_zhanbi);
            }
            // Example: a formatted value of "-1.25" on row 5 becomes "1.25%". On row 0 the same
            // value gets the label string in front.
            newShareBean.setText2(percent + t2value + "%");
            newShareBeanList.add(newShareBean);
        }
        shareBean.setList(newShareBeanList);
        // Each bean keeps the response's update time as its date text.
        if (infin) {
            shareBean.setDown(true);
            shareBean.setTitleText(getString(R.string.zzlrphb));
            shareBean.setDateText(time);
            inRankBean = shareBean;
        } else {
            shareBean.setDown(false);
            shareBean.setTitleText(getString(R.string.zzlcphb));
            shareBean.setDateText(time);
            outRankBean = shareBean;
        }
        loadingDialog.dismiss();
        // When post is false (the normal list load), only the cache is filled and nothing opens.
        if (post) {
            shareRankings();
        }
    }

    @Override
    public void onItemClick(int position, ResponseMoneyFlow.DataBean.NorthSouthCapitalDetailVosBean stock, View convertView) {
        // Builds the minimal item the detail page needs from the tapped row: code, name and type
        // "A".
        ItemBaseInfo item = new ItemBaseInfo();
        item.m_itemcode = stock.getCode();
        item.m_name = stock.getName();
        item.m_type = "A";
        MarketActivityStartUtils.startStockDetailActivityNotKillStockPage(context, item);
    }

    /**
     * Reads the arguments and attaches the listeners. It calls changeSkin before returning so that
     * the sort drawables are loaded before any header redraw uses them.
     */
    public View createView(Bundle savedInstanceState) {
        View v = LayoutInflater.from(context).inflate(R.layout.market_money_flow_layout, null);
        binding = DataBindingUtil.bind(v);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.setFragment(this);
        // getArguments is assumed non-null, which holds when the fragment is built through
        // newInstance.
        marketZht = getArguments().getBoolean("isMarketZHT");
        northSouthType = getArguments().getInt("northSouthType");
        initListener();
        initialized = true;
        changeSkin();
        return v;
    }

    /**
     * position is 1-based, either 1 or 2. Switching headers resets the direction to -1 and puts
     * the neutral icon back on the old header. A repeat tap moves the direction on through
     * nextSortState.
     */
    public void selectSortField(int position) {
        if (lastSortField != position) {
            sortState = -1;

            // lastSortField starts at 1 and is always set to a previous position, so the old
            // header index is 0 or 1.
            if (lastSortField - 1 >= 0)
                tabViews.get(lastSortField - 1).setCompoundDrawablesWithIntrinsicBounds(null, null, centerDrawable, null);

        } else {
            // Example: repeated taps on the same header go -1 → 1 → -1, which alternates between
            // order 0 and order 1.
            sortState = nextSortState(sortState);
        }
        sortField = position;
        // The icon is set before the request, so it changes even if the load fails.
        tabViews.get(position - 1).setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(sortState), null);
        loadFlowData();
        lastSortField = position;

    }

    /**
     * Both 1 and 0 go back to -1. Any value outside -1, 0 and 1 becomes 0.
     */
    private int nextSortState(int state) {
        int stateResult;
        switch (state) {
            case -1:
                stateResult = 1;
                break;
            case 1:
            case 0:
                stateResult = -1;
                break;
            default:
                stateResult = 0;
        }
        return stateResult;
    }


    /**
     * The button for the given period code gets the strong colour, and the other three get the
     * muted one. A code other than 1, 5, 20 or 60 leaves the colours unchanged.
     */
    private void updateTabColors(int type) {
        int color_333 = ContextCompat.getColor(context, R.color.jyb_base_color_333);
        int color_A6A9B6 = ContextCompat.getColor(context, R.color.color_A6A9B6);
        int color_666B74 = ContextCompat.getColor(context, R.color.color_666B74);
        int color_CCCCCC_or_EAEAEA = ContextCompat.getColor(context, R.color.color_CCCCCC_or_EAEAEA);
        // The night skin swaps both colours for their dark-theme versions.
        if (BaseConfig.IS_NIGHT_SKIN) {
            color_A6A9B6 = color_666B74;
            color_333 = color_CCCCCC_or_EAEAEA;
        }

        switch (type) {
            case 1:
                binding.rbYr.setTextColor(color_333);
                binding.rbWr.setTextColor(color_A6A9B6);
                binding.rbEsr.setTextColor(color_A6A9B6);
                binding.rbLsr.setTextColor(color_A6A9B6);
                break;
            case 5:
                binding.rbYr.setTextColor(color_A6A9B6);
                binding.rbWr.setTextColor(color_333);
                binding.rbEsr.setTextColor(color_A6A9B6);
                binding.rbLsr.setTextColor(color_A6A9B6);
                break;

            case 20:
                binding.rbYr.setTextColor(color_A6A9B6);
                binding.rbWr.setTextColor(color_A6A9B6);
                binding.rbEsr.setTextColor(color_333);
                binding.rbLsr.setTextColor(color_A6A9B6);
                break;
            case 60:
                binding.rbYr.setTextColor(color_A6A9B6);
                binding.rbWr.setTextColor(color_A6A9B6);
                binding.rbEsr.setTextColor(color_A6A9B6);
                binding.rbLsr.setTextColor(color_333);
                break;
        }
    }


    /**
     * Opens the share screen only when both beans exist. Otherwise it fetches the missing one,
     * which comes back here through buildRankBean with post set to true.
     */
    private void shareRankings() {
        loadingDialog.dismiss();
        if (inRankBean == null || outRankBean == null) {
            requestShareData();
            return;
        }

        // 设置分享资源
        inRankBean.setSourceText(shareSource);
        // Both beans carry the same source text, so the share screen shows one label for both.
        outRankBean.setSourceText(shareSource);
        MarketShareRankActivity.launch(context, inRankBean, outRankBean, 1);
    }

    /**
     * The order is chosen from the bean that is missing: order 0 when the inflow bean is absent,
     * otherwise order 1. Example: with both beans null, the first call fills the inflow bean.
     * shareRankings then finds the outflow bean missing and calls here again with order 1 before
     * launching.
     */
    private void requestShareData() {
        // The sort is fixed at 1 here, whatever header is active in the list. This matches the
        // rule that share beans come only from the first sort field.
        int mOrder = inRankBean == null ? 0 : 1;
        MarketFlowService.getInstance14().getNorthSouthCapitalDetail("",
                mOrder, northSouthType + "", 1, 10, 1, periodType, AccountUtils.getRequestSmart(context), new
                        BaseCacheCallBack<ResponseMoneyFlow>() {
                            @Override
                            public void onFinish(ResponseMoneyFlow networkPojo, boolean isFromCache) {
                                // This local list shadows the field, so a share fetch never
                                // changes the rows shown in the list.
                                List<ResponseMoneyFlow.DataBean.NorthSouthCapitalDetailVosBean> flowList = networkPojo.getData().getNorthSouthCapitalDetailVos();
                                String creatTime = networkPojo.getData().getUpdateDate();
                                if (flowList == null || flowList.isEmpty()) {
                                    JToast.toastCenter("分享失败");
                                    loadingDialog.dismiss();
                                    return;
                                }
                                // The same order-to-bean rule as loadFlowData: order 1 builds the
                                // outflow bean and order 0 builds the inflow bean.
                                if (mOrder == 1) {
                                    buildRankBean(flowList, false, creatTime, true);
                                } else {
                                    buildRankBean(flowList, true, creatTime, true);
                                }
                            }

                            @Override
                            public void onFailure(String msg) {
                                loadingDialog.dismiss();
                                JToast.toastCenter("分享失败");
                            }
                        });
    }

    @Override
    public void initView() {
        // The dialog is created first because loadFlowData and every callback dismiss it.
        loadingDialog = new LoadingDialog(context);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rgPeriod.check(R.id.rb_yr);
        adapter = new MarketMoneyFlowAdapter(context, flowList, true);
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(adapter);
        binding.blankView.bindView(binding.recyclerView);

        //切换标签
        if (marketZht) {
            // Market-type codes: the marketZht variant starts at 4 and the other at 1. Each
            // variant's top tabs get three titles.
            northSouthType = 4;
            binding.topTabLayout.initTabs(1, marketZht, 3,
                    getString(R.string.zhong_hua_tong),
                    getString(R.string.hu_gu_tong),
                    getString(R.string.shen_gu_tong));

        } else {

            northSouthType = 1;
            binding.topTabLayout.initTabs(1, marketZht, 3,
                    getString(R.string.market_ggts),
                    getString(R.string.hu_gu_tong_hu2),
                    getString(R.string.hu_gu_tong_sheng2));
        }
        binding.topTabLayout.setOnItemListener(this);
        registerTabViews();
        // Nested scrolling is turned off, so the list scrolls with its parent container rather
        // than on its own.
        binding.recyclerView.setNestedScrollingEnabled(false);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(savedInstanceState);
    }

    @Override
    public void onFirstUserVisible() {
        initData();
    }

    @Override
    public void onTitleSelected(String text) {
        // The share label combines the tapped tab text with the current period text, for example
        // the tab text followed by the rb_yr label.
        shareSource = text + selectedLabel;
        // A dialog that is already showing is dismissed before show, so it is shown fresh for this
        // share.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        // This repeats the null check in shareRankings, so either branch ends in the same flow.
        if (inRankBean == null || outRankBean == null)
            requestShareData();
        else shareRankings();
        CommBuryingPointUtilsKTKt.buildBuryingPointForQuotesShare(this.getClass().getSimpleName(), text, periodType);
    }

    @Override
    public void onTypeChanged(int oldPosition, int newPosition) {
        // The cached beans belong to the old market type, so they are dropped before the new type
        // loads.
        inRankBean = null;
        outRankBean = null;
        setNorthSouthType(newPosition);
        CommBuryingPointUtilsKTKt.buildBuryingPointForQuotesTitle(this.getClass().getSimpleName(), newPosition, 0);
    }

    @Override
    public void onUserInVisible() {
        super.onUserInVisible();
        CommBuryingPointUtilsKTKt.buildBuryingPointReducePath("资金流向");
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        changeSkin();
        CommBuryingPointUtilsKTKt.buildBuryingPointAddPath("资金流向");
    }

    /**
     * Sets the type and reloads. The scroll check uses whatever list is held when the call is
     * made.
     */
    public void setNorthSouthType(int type) {
        northSouthType = type;
        loadFlowData();
        if (flowList != null && flowList.size() > 0) {
            binding.recyclerView.scrollToPosition(0);
        }
    }

    public void refreshAdapter() {
        adapter.updata(flowList);
    }

    /**
     * Picks colours, backgrounds and the three sort drawables for the current skin, then reapplies
     * the sort icons. Without that last step the headers would keep drawables from the old skin.
     */
    public void changeSkin() {
        // 主题
        binding.topTabLayout.refreshSkin();
        updateTabColors(periodType);
        if (MarketTabConfig.isNightSkin) {
            binding.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));
            binding.headerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));
            binding.blankView.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_dark));
            binding.rbYr.setBackgroundResource(R.drawable.street_goods_leftnight_bg);
            binding.rbWr.setBackgroundResource(R.drawable.street_goods_midnight_bg);
            binding.rbEsr.setBackgroundResource(R.drawable.street_goods_midnight_bg);
            binding.rbLsr.setBackgroundResource(R.drawable.street_goods_midnight_bg);
            // These drawables replace the ones getSortDrawable and selectSortField use, so every
            // later header redraw uses the current skin.
            upDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_up_night);
            downDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_down_night);
            centerDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_center_night);
            binding.dividerTop.setBackgroundColor(ContextCompat.getColor(context, R.color.pankou_itemdiver_night));
            binding.dividerBottom.setBackgroundColor(ContextCompat.getColor(context, R.color.pankou_itemdiver_night));

            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            binding.tvSortFirst.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            binding.tvSortSecond.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            binding.tvColumnName.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            binding.tvColumnValue.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            binding.tvUpdateTime.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            binding.tvTip.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            binding.tvMore.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));

        } else {

            binding.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            binding.headerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            binding.blankView.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_light));
            binding.rbYr.setBackgroundResource(R.drawable.street_goods_midday_bg);
            binding.rbWr.setBackgroundResource(R.drawable.street_goods_midday_bg);
            binding.rbEsr.setBackgroundResource(R.drawable.street_goods_midday_bg);
            binding.rbLsr.setBackgroundResource(R.drawable.street_goods_midday_bg);
            upDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_up);
            downDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_down);
            centerDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_center);
            binding.dividerTop.setBackgroundColor(ContextCompat.getColor(context, R.color.base_item_divide_color));
            binding.dividerBottom.setBackgroundColor(ContextCompat.getColor(context, R.color.base_item_divide_color));

            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            binding.tvSortFirst.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            binding.tvSortSecond.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            binding.tvColumnName.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            binding.tvColumnValue.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            binding.tvUpdateTime.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            binding.tvTip.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            binding.tvMore.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));

        }
        // The active header gets the direction icon and the other gets the neutral one, as
        // selectSortField leaves them.
        if (sortField == 1) {
            binding.tvSortFirst.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(sortState), null);
            binding.tvSortSecond.setCompoundDrawablesWithIntrinsicBounds(null, null, centerDrawable, null);
        } else {
            binding.tvSortFirst.setCompoundDrawablesWithIntrinsicBounds(null, null, centerDrawable, null);
            binding.tvSortSecond.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(sortState), null);
        }
    }

}
