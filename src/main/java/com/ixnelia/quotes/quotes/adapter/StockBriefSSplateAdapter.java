/*
 * Shows a single stock-brief card with issuance details, placing results, industry and concept
 * grids, related entries and a research report link. Callers push data through the update methods.
 * Industry and concept lists go straight to the child grid adapters once a view holder exists,
 * while report and entries updates call notifyDataSetChanged so onBindViewHolder redraws the card.
 * The view holder constructor creates the child adapters and the expand icons and stores them in
 * adapter fields, so those fields stay null until the first holder is built. Expand states live in
 * adapter fields that the click listeners toggle, so they survive rebinds.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.service.newsService.NewsInList;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.baseadapter.BaseDelegateAdapter;
import com.velverio.market.module.newstock.NewStockUtils;
import com.velverio.market.service.market.response.BriefConceptBean;
import com.velverio.market.service.market.response.GetBriefCompanyIntroductionBean;
import com.velverio.market.service.newsStockService.response.ResponseStockEntriesInfo;
import com.velverio.market.service.newsStockService.response.ResponseTouBaoReport;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockbriefF10SsPlateAdapterBinding;
import com.ixnelia.quotes.stock.adapter.StockEntriesInfoItemAdapter;
import com.ixnelia.quotes.stock.adapter.StockSSGLItemAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoginNavigator;
import unnamed.MarketTabConfig;

/**
 * Always one row; onClick serves the issuance and placing sections once bindSection registers this
 * adapter as their listener.
 */
public class StockBriefSSplateAdapter extends BaseDelegateAdapter<StockBriefSSplateAdapter.PlateViewHolder> implements View.OnClickListener{
    private Context context;
    private int pullUpIcon;
    private int pullDownIcon;
    /**
     * When false, the card shows its hidden-content state and the related-entries block is
     * removed.
     */
    private boolean showContent = true;
    private boolean reportVisible=true;
    private String stockCode = "";
    private String stockName = "";
    private GetBriefCompanyIntroductionBean briefIntroduction;

    private ItemBaseInfo itemInfo;

    /**
     * Shared expand state of the concept grid, read when its adapter is built or refreshed and
     * flipped by the concept arrow.
     */
    private boolean isExpendConcept = false;
    /**
     * True only when more than 10 concepts exist, e.g. 11 shows the expand row and 10 hides it.
     */
    private boolean hasMoreConcept = false;
    private List conceptList = new ArrayList();
    private List industryList = new ArrayList();

    /**
     * Stock name followed by the formatted code in parentheses, built once in the constructor.
     */
    private String stockLabel = "";
    /**
     * Set from the issuance info on each bind; the prospectus click does nothing while it is
     * empty.
     */
    private String pdfLink = "";
    private StockChgStyle chgStyle;
    /**
     * Expand state of the related-entries grid, toggled by the entries arrow and passed to its
     * adapter.
     */
    private boolean isExpand = false;
    /**
     * True only when more than 2 related entries exist, e.g. 3 entries show the expand row.
     */
    private boolean hasMore = false;
    private ResponseTouBaoReport touBaoReport;
    private ResponseStockEntriesInfo entriesInfo;

    private StockEntriesInfoItemAdapter entiresAdapter;//相关条目
    private StockSSGLItemAdapter mIndustryAdapter;//所属行业
    private StockSSGLItemAdapter mConceptAdapter;//所属概念

    /**
     * Stores prospectus download status per stock under "downLoadState" plus stockLabel.
     */
    private SharedPreferences prefs;


    public StockBriefSSplateAdapter(Context context, ItemBaseInfo itemBaseInfo, boolean showContent, String stockCode, String stockName) {
        this.context = context;
        this.itemInfo = itemBaseInfo;
        this.showContent = showContent;
        this.stockCode = stockCode;
        this.stockName = stockName;
        // stockLabel serves both as the preference key suffix and as the title of the prospectus
        // PDF screen.
        stockLabel = stockName + "(" + StockUtil.getStockCode(stockCode) + ")";
        chgStyle = new StockChgStyle(context);
        prefs = context.getSharedPreferences("SP", Context.MODE_PRIVATE);
    }

    /**
     * Stores the report and its visibility flag, then rebinds the whole card so the title and
     * click target refresh.
     */
    public void updateTouBaoReport(ResponseTouBaoReport touBaoReport, boolean reportVisible)
    {
        this.touBaoReport = touBaoReport;
        this.reportVisible=reportVisible;
        notifyDataSetChanged();
    }
    /**
     * Only swaps the industry list and refreshes its grid, always collapsed; the empty-state flag
     * on the card changes only at the next bind.
     */
    public void updateIndustryList(List industryList,int type)
    {
        this.industryList = industryList;
        //刷新所属行业
        if (mIndustryAdapter!= null){
            mIndustryAdapter.updateListAndExpand(industryList,false);
        }
    }

    /**
     * Replaces both lists from conceptBean and refreshes any existing grids. No rebind is
     * requested, so the empty flags and expand row change only on the next bind.
     */
    public void updateBriefInfo(GetBriefCompanyIntroductionBean briefInfo, BriefConceptBean conceptBean){
        this.briefIntroduction = briefInfo;

        conceptList = conceptBean.conceptbeansList;
        industryList = conceptBean.industrybeansList;
        //判断是否显示展开
        hasMoreConcept = conceptList.size() > 10;
        // Before the first view holder exists the adapters are null; the lists stored above are
        // then picked up when the holder builds them.
        if (mConceptAdapter != null) {
            //更新数据
            mConceptAdapter.updateListAndExpand(conceptList, isExpendConcept);
        }
        if (mIndustryAdapter != null) {
            //更新数据
            mIndustryAdapter.updateListAndExpand(industryList, false);
        }

    }

    /**
     * Replaces only the concept list and recomputes hasMoreConcept with the same 10-item
     * threshold.
     */
    public void updata(List mlist) {
        conceptList = mlist;
        //判断是否显示展开
        hasMoreConcept = mlist.size() > 10;
        if (mConceptAdapter != null) {
            // Like updateBriefInfo, this keeps the current expand state of the concept list.
            mConceptAdapter.updateListAndExpand(conceptList, isExpendConcept);
        }

    }

    /**
     * 更新相关条目
     */
    public void updateEntriesInfo(ResponseStockEntriesInfo responseStockEntriesInfo){
        // hasMore is recomputed only when the response passes isNotNull; otherwise it keeps its
        // previous value while entriesInfo is replaced.
        entriesInfo = responseStockEntriesInfo;
        if (ResponseStockEntriesInfo.isNotNull(entriesInfo)){
            hasMore = entriesInfo.data.stockEntriesInfoVos.size() > 2;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void onClick(View v) {
        // Issuance section: in trade-book mode the details screen needs a logged-in account,
        // otherwise it opens directly.
        if (v.getId() == R.id.cl_fxzl){ //发行资料
            //跳转至新股打新详情
            if (MarketApplication.isTradeBook()) {
                if (AccountUtils.isLogin(context)) {
                    BaseRouteService.startNewStockDetailsActivityByPush2(context, stockName, stockCode, false, true);
                } else {
                    Intent intent = new Intent();
                // Not logged in: starts login and opens the same details screen only if the
                // listener reports success.
                LoginNavigator.startLoginWithListener(context, MainTabActivity.class, intent, 4, new IPersonalAndMessageRouter.LoginListener() {
                    @Override
                    public void login(boolean LoginSuccess) {
                            if (LoginSuccess) {
                                BaseRouteService.startNewStockDetailsActivityByPush2(context, stockName, stockCode, false, true);
                            }
                    }
                });
                }
            } else {
                BaseRouteService.startNewStockDetailsActivityByPush2(context, stockName, stockCode, false, true);
            }
        } else if (v.getId() == R.id.cl_psjg){  //配售结果
            NewStockUtils.gotoPlacingResult( context,stockCode, stockName);
        }
    }

    /**
     * Holds the card's binding, and its constructor also initialises adapter-level state the
     * update methods depend on.
     */
    public class PlateViewHolder extends RecyclerView.ViewHolder {
        public StockbriefF10SsPlateAdapterBinding binding;
        public PlateViewHolder(View itemView) {
            super(itemView);
            // Night mode is taken from BaseConfig here, while the icon and color choices below use
            // MarketTabConfig.isNightSkin.
            binding = (StockbriefF10SsPlateAdapterBinding) DataBindingUtil.bind(itemView);
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
            binding.rvIndustry.setLayoutManager(new GridLayoutManager(context, 2));
            binding.rvConcept.setLayoutManager(new GridLayoutManager(context, 2));
            // Icons are chosen once per holder; the expand listeners reuse these fields to swap
            // the arrow image.
            pullUpIcon = MarketTabConfig.isNightSkin ? R.drawable.icon_brief_pull_up_night : R.drawable.analyse_extend_up;
            pullDownIcon = MarketTabConfig.isNightSkin ? R.drawable.icon_brief_pull_down_night : R.drawable.analyse_extend_down;

            // Each child adapter is stored in an adapter field, so update methods push new lists
            // to it without a full rebind.
            mIndustryAdapter = new StockSSGLItemAdapter(context, showContent, industryList, false);
            binding.rvIndustry.setAdapter(mIndustryAdapter);

            // The concept grid is built with the current isExpendConcept, but its arrow always
            // starts on the pull-down icon.
            mConceptAdapter = new StockSSGLItemAdapter(context, showContent, conceptList, isExpendConcept);
            binding.rvConcept.setAdapter(mConceptAdapter);
            binding.ivConceptExpand.setImageDrawable(ContextCompat.getDrawable(context,pullDownIcon));

            //涉及条目
            binding.rvEntries.setLayoutManager(new GridLayoutManager(context, 2));
            // Entries start empty here; onBindViewHolder supplies them once entriesInfo passes
            // isNotNull.
            entiresAdapter = new StockEntriesInfoItemAdapter(context, null, isExpand);
            binding.rvEntries.setAdapter(entiresAdapter);
            binding.ivEntriesExpand.setImageDrawable(ContextCompat.getDrawable(context, pullDownIcon));
        }
    }

    @Override
    public void onBindViewHolder(final PlateViewHolder holder, int position) {

        // Full branch runs only when the brief response and its data are both present.
        if (briefIntroduction != null && briefIntroduction.data != null) {
            if (industryList.isEmpty()) {
                holder.binding.setIndustryEmpty(true);
            } else {
                holder.binding.setIndustryEmpty(false);
            }
            if (showContent) {
                //未认证用户显示文字
                holder.binding.setHideContent(false);
                if (briefIntroduction.data.issuanceInfo != null) {
                    // Formatted before the emptiness check, but used only when the raw price is
                    // non-empty; then the currency string is appended.
                    String numStr = JNumber.keepThreeDecimalAll(briefIntroduction.data.issuanceInfo.getIpopricing());
                    holder.binding.tvIpoPrice.setText(TextUtils.isEmpty(briefIntroduction.data.issuanceInfo.getIpopricing()) ? "--" : numStr + context.getString(R.string.trade_gangyuan));
                    holder.binding.tvIssueNumber.setText(TextUtils.isEmpty(briefIntroduction.data.issuanceInfo.getIssuenumber()) ? "--" : briefIntroduction.data.issuanceInfo.getIssuenumber());
                    holder.binding.tvIssueNumberHk.setText(TextUtils.isEmpty(briefIntroduction.data.issuanceInfo.getIssuenumberhK()) ? "--" : briefIntroduction.data.issuanceInfo.getIssuenumberhK());
                    holder.binding.tvIssueNumberOther.setText(TextUtils.isEmpty(briefIntroduction.data.issuanceInfo.getIssuenumberother()) ? "--" : briefIntroduction.data.issuanceInfo.getIssuenumberother());
                    pdfLink = briefIntroduction.data.issuanceInfo.getLink();

                    //设置招股书下载状态
                    String peStatus = prefs.getString("downLoadState" + stockLabel, "");
                    if (TextUtils.isEmpty(peStatus) || peStatus.equals(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_FAIL)) {
                        holder.binding.tvProspectus.setText(context.getString(R.string.news_check_all_text));
                    } else {
                        holder.binding.tvProspectus.setText(peStatus);
                    }
                }

                if (briefIntroduction.data.placingResult != null) {
                    holder.binding.tvPlacingNum.setText(TextUtils.isEmpty(briefIntroduction.data.placingResult.getNum()) ? "--" : briefIntroduction.data.placingResult.getNum() + context.getString(R.string.base_people));
                    holder.binding.tvNumOfGrpB.setText(TextUtils.isEmpty(briefIntroduction.data.placingResult.getNumOfGrpB()) ? "--" : briefIntroduction.data.placingResult.getNumOfGrpB() + context.getString(R.string.base_people));
                    // Empty rate becomes "--" before formatting; if keepTwoDecimal then yields
                    // "--" the field shows "--", otherwise the formatted value with "%" appended.
                    String placingValue = TextUtils.isEmpty(briefIntroduction.data.placingResult.getCodes_rate()) ? "--" : briefIntroduction.data.placingResult.getCodes_rate();
                    placingValue = JNumber.keepTwoDecimal(placingValue).equals("--") ? "--" : JNumber.keepTwoDecimal(placingValue) + "%";
                    holder.binding.tvCodesRate.setText(placingValue);
                    // Same pattern as the rate, with the multiple suffix instead of "%".
                    placingValue = TextUtils.isEmpty(briefIntroduction.data.placingResult.getSubscribed()) ? "--" : briefIntroduction.data.placingResult.getSubscribed();
                    placingValue = JNumber.keepTwoDecimal(placingValue).equals("--") ? "--" : JNumber.keepTwoDecimal(placingValue) + context.getString(R.string.base_bei);
                    holder.binding.tvSubscribed.setText(placingValue);
                    holder.binding.tvPlacementTimes.setText(TextUtils.isEmpty(briefIntroduction.data.placingResult.getPlacement_times()) ? "--" : briefIntroduction.data.placingResult.getPlacement_times() + context.getString(R.string.base_bei));
                }

                // Each section is enabled only by its flag in the brief data; enabled sections
                // route taps to onClick.
                bindSection(holder.binding.issuanceLayout, holder.binding.tvIssuanceTitle, holder.binding.tvIssuanceMore, holder.binding.ivIssuanceArrow, holder.binding.rlIssuanceMore, briefIntroduction.data.isIssuanceInfo());
                bindSection(holder.binding.placingLayout, holder.binding.tvPlacingTitle, holder.binding.tvPlacingMore, holder.binding.ivPlacingArrow, holder.binding.rlPlacingMore, briefIntroduction.data.isPlacingResult());


            } else {
                holder.binding.setHideContent(true);
            }

        } else {
            // Without brief data both sections are drawn disabled and unclickable, and industry is
            // shown as empty.
            if (showContent) {
                //未认证用户显示文字
                holder.binding.setHideContent(false);

                bindSection(holder.binding.issuanceLayout, holder.binding.tvIssuanceTitle, holder.binding.tvIssuanceMore, holder.binding.ivIssuanceArrow, holder.binding.rlIssuanceMore, false);
                bindSection(holder.binding.placingLayout, holder.binding.tvPlacingTitle, holder.binding.tvPlacingMore, holder.binding.ivPlacingArrow, holder.binding.rlPlacingMore, false);

            } else {
                holder.binding.setHideContent(true);
            }
            // This concept flag is overwritten by the conceptList check below; the industry flag
            // stays true.
            holder.binding.setConceptEmpty(true);

            holder.binding.setIndustryEmpty(true);
        }
        // Concept emptiness is decided from conceptList alone, whether or not brief data exists.
        if (conceptList.isEmpty()) {
            holder.binding.setConceptEmpty(true);
        } else {
            holder.binding.setConceptEmpty(false);
        }

        //是否显示展开
        if (hasMoreConcept) {
            holder.binding.conceptExpandLayout.setVisibility(View.VISIBLE);
        } else {
            holder.binding.conceptExpandLayout.setVisibility(View.GONE);
        }

        // Listener reads pdfLink when tapped, so it uses the link from the latest bind.
        holder.binding.tvProspectus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(pdfLink)) {
                    BaseRouteConfig.startPDFDownActivity(stockLabel, context.getString(R.string.zhao_gu_shuo_ming_shu), pdfLink);
                }

            }
        });
        // Flips the shared concept expand state, swaps the arrow icon, and tells the grid to show
        // the matching number of items.
        holder.binding.ivConceptExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isExpendConcept) {
                    holder.binding.ivConceptExpand.setImageDrawable(ContextCompat.getDrawable(context,pullDownIcon));
                    isExpendConcept = false;
                } else {
                    holder.binding.ivConceptExpand.setImageDrawable(ContextCompat.getDrawable(context,pullUpIcon));
                    isExpendConcept = true;
                }
                //实现展开收起功能
                mConceptAdapter.updataListSize(isExpendConcept);
            }
        });
        holder.binding.executePendingBindings();
        holder.binding.setShowReport(reportVisible);
        // Only the first report in the list is shown, and the click opens its news detail by nid
        // and title.
        if(ResponseTouBaoReport.isNotNull(touBaoReport))
        {
            if(touBaoReport.data.list.size()>0) {
                holder.binding.tvReportTitle.setText(touBaoReport.data.list.get(0).title);
                holder.binding.reportLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NewsInList newsInList=new NewsInList();
                        newsInList.m_nid=touBaoReport.data.list.get(0).nid;
                        newsInList.m_title=touBaoReport.data.list.get(0).title;
                        BaseRouteService.NewsDetailActivityIntentMe(context,newsInList);
                    }
                });
            }
        }
        // Related entries are hidden when content is hidden or on the IxneLia8 build, whatever
        // entriesInfo holds.
        if (showContent && !BaseConfig.isIxneLia8()) {
            holder.binding.entriesLayout.setVisibility(View.VISIBLE);
            // Entries count as empty when the response fails isNotNull or holds zero items.
            if (ResponseStockEntriesInfo.isNotNull(entriesInfo) && entriesInfo.data.stockEntriesInfoVos.size() != 0) {
                holder.binding.setEntriesEmpty(false);
            } else {
                holder.binding.setEntriesEmpty(true);
            }

            //是否显示展开
            if (hasMore) {
                holder.binding.entriesExpandLayout.setVisibility(View.VISIBLE);
            } else {
                holder.binding.entriesExpandLayout.setVisibility(View.GONE);
            }

            // Refreshed on every bind so the grid matches the latest entriesInfo before the expand
            // listener is attached.
            if (ResponseStockEntriesInfo.isNotNull(entriesInfo)) {
                //先设置数据
                entiresAdapter.update(entriesInfo.data.stockEntriesInfoVos);
            }

            // Same toggle as the concept arrow, working on isExpand and the entries adapter.
            holder.binding.ivEntriesExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isExpand) {
                        holder.binding.ivEntriesExpand.setImageDrawable(ContextCompat.getDrawable(context, pullDownIcon));
                        isExpand = false;
                    } else {
                        holder.binding.ivEntriesExpand.setImageDrawable(ContextCompat.getDrawable(context, pullUpIcon));
                        isExpand = true;
                    }

                    //实现展开收起功能
                    entiresAdapter.updataListSize(isExpand);
                }
            });
        } else {
            holder.binding.entriesLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public PlateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the card layout; the PlateViewHolder constructor does the binding and child
        // adapter setup.
        View view = LayoutInflater.from(context).inflate(R.layout.stockbrief_f10_ss_plate_adapter, parent, false);
        return new PlateViewHolder(view);
    }

    /**
     * Enables or disables a tappable section. Disabled: header in the line color, arrow and more
     * elements gone, click listener cleared. Enabled: header in the title color, those elements
     * shown, and this adapter set as the listener so taps reach onClick.
     */
    private void bindSection(View background, TextView header, TextView moreHeader, ImageView image, RelativeLayout more, boolean visible) {
        // Both colors depend on MarketTabConfig.isNightSkin, read at each call.
        int titleColor = MarketTabConfig.isNightSkin ? R.color.jyb_base_color_night_858B96 : R.color.jyb_base_color_666;
        int globalLineColor = MarketTabConfig.isNightSkin ? R.color.jyb_base_color_45484E : R.color.jyb_base_color_D0D0D0;
        if (!visible) {
            header.setTextColor(ContextCompat.getColor(context, globalLineColor));
            image.setVisibility(View.GONE);
            more.setVisibility(View.GONE);
            moreHeader.setVisibility(View.GONE);
            background.setOnClickListener(null);
        } else {
            header.setTextColor(ContextCompat.getColor(context, titleColor));
            image.setVisibility(View.VISIBLE);
            more.setVisibility(View.VISIBLE);
            moreHeader.setVisibility(View.VISIBLE);
            background.setOnClickListener(this);
        }
    }
}
