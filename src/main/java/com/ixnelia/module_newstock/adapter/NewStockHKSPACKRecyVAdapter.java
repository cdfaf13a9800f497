/*
 * Adapter for a fixed three-row RecyclerView in which each row is a header card holding its own
 * expandable list of up to five stock entries, built from a single ResponseNewStockSPACHomePage.
 * The row position selects the section: 0 from getmExpandZuiXingDiBiaoData, 1 from the home page's
 * applystocks, and 2 from its listingstocks. On each bind, buildItems turns the chosen source list
 * into NewStockHKSPACKExpandTypeGroupBean items, bindHeadInfo fills the header, and
 * updateAnalyseState restores the row's expand state from expandStates. Group taps open a stock
 * detail screen, and rows 1 and 2 go through login first when the user is signed out.
 */
package com.ixnelia.module_newstock.adapter;

import com.ixnelia.module_newstock.activity.NewStockDetailsActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.view.CleanCacheDialog;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.service.newstockService.response.ResponseNewStockSPACHomePage;
import com.velverio.market.service.newstockService.response.ResponseNewStockTable;
import com.velverio.market.util.CommTextUtilsKtKt;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.activity.NewStockTableActivity;
import com.ixnelia.module_newstock.bean.ItemHeadBean;
import com.ixnelia.module_newstock.databinding.NewstockHkspackListItemHeadviewBinding;
import com.ixnelia.module_newstock.response.NewStockHKSPACKExpandTypeGroupBean;
import com.ixnelia.module_newstock.view.CustomExpandableListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ExpandTypeAdapter;
import unnamed.LoginNavigator;
import unnamed.MarketTabConfig;

public class NewStockHKSPACKRecyVAdapter extends RecyclerView.Adapter<NewStockHKSPACKRecyVAdapter.HeadViewHolder> {
    /**
     * Source data for all three rows; setHomePage must be called before the first bind, because
     * buildItems dereferences it without a null check.
     */
    public ResponseNewStockSPACHomePage homePage;
    public Context context;
    /**
     * Row titles indexed by row position; filled in onCreateViewHolder, which RecyclerView always
     * runs before the first onBindViewHolder that reads it.
     */
    public String[] tabTitles;
    /**
     * Expanded flag per row position, 0 to 2, kept on the adapter rather than the holder so that a
     * row rebound into a recycled holder gets its last state back.
     */
    public Boolean[] expandStates = new Boolean[]{false, false, false};
    public boolean expandable = true;


    public NewStockHKSPACKRecyVAdapter(Context context) {
        this.context = context;
    }

    /**
     * Opens NewStockDetailsActivity for a Hong Kong SPAC stock; the display name joins the name
     * and the formatted code, for example name "Alpha" and code "X" give "Alpha(" +
     * StockUtil.getStockCode("X") + ")".
     */
    public final void startStockDetail(String stockCode, String codeName, boolean isDaiShangshi) {
        Intent intent = new Intent();
        intent.putExtra("stockCode", stockCode);
        intent.putExtra("stockName", codeName + "(" + StockUtil.getStockCode(stockCode) + ")");
        intent.putExtra("marketNo", "mkt_hk");
        intent.putExtra("isShowSubscribe", true);
        intent.putExtra("isDaiShangshi", isDaiShangshi);
        intent.putExtra("isSPAC", true);

        // The target class is resolved against the application context, but the launch uses the
        // adapter's own context.
        intent.setClass(MarketApplication.baseContext, NewStockDetailsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Looks up the position directly in the unfiltered getmExpandZuiXingDiBiaoData list and passes
     * its InstitutionName and tempCode on to MarketActivityStartUtils.
     */
    public final void openTableStock(int postion) {
        MarketActivityStartUtils.startStockDetailActivity(context, homePage.getmExpandZuiXingDiBiaoData().get(postion).InstitutionName,
                homePage.getmExpandZuiXingDiBiaoData().get(postion).tempCode, "E", false);
    }

    /**
     * Replaces the data and rebinds all three rows, which rebuilds every row's item list and
     * expandable adapter.
     */
    public void setHomePage(ResponseNewStockSPACHomePage homePage) {
        this.homePage = homePage;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public HeadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        // getItemViewType is not overridden, so every holder goes through here with the same type
        // and the titles are simply rebuilt each time.
        tabTitles = new String[]{context.getString(R.string.zui_xin_di_biao), context.getString(R.string.jin_ri_sheng_gou),
                context.getString(R.string.dai_shang_shi)};
        // All three rows share one header layout; the row-specific content is applied later in
        // onBindViewHolder.
        View scvaHeadView = LayoutInflater.from(parent.getContext()).inflate(R.layout.newstock_hkspack_list_item_headview, parent, false);
        return new HeadViewHolder(scvaHeadView);
    }

    /**
     * Flips the stored flag for this row position and applies it to the holder at once; the stored
     * value is what a later rebind reads.
     */
    public final void toggleExpanded(int viewType, HeadViewHolder holder, View view){
        expandStates[viewType] = !expandStates[viewType];
        updateAnalyseState(holder, expandStates[viewType]);
    }

    public final void showApplyDeadlineTips(View view) {//"截止申购提示"
        showTipDialog(context.getResources().getString(R.string.newstock_apply_spac_deadline_tips));
    }

    /**
     * When the user is signed out and MarketApplication.isTradeBook() is true, the login screen
     * opens instead; in every other case, including signed-out users when isTradeBook() is false,
     * NewStockTableActivity opens with isSPAC set.
     */
    public final void openTableActivity(View view) {
        if (!AccountUtils.isLogin(context) && MarketApplication.isTradeBook()) {
            LoginNavigator.startLogin(context, MainTabActivity.class,
                    new Intent(), 4);
        } else {
            Intent gotoIntent = new Intent(context, NewStockTableActivity.class);
            gotoIntent.putExtra("isSPAC", true);
            context.startActivity(gotoIntent);
        }
    }

    /**
     * Shows a one-message dialog built from reportstocktitle_dialog, with the given text in
     * tv_content and a confirm button that dismisses it.
     */
    public final void showTipDialog(String tip) {
        View view = View.inflate(context, R.layout.reportstocktitle_dialog, null);
        final CleanCacheDialog dialog = new CleanCacheDialog(context, view, com.evdevan.versionb.R.style.mydialog);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = dialog.getWindow();
        window.setWindowAnimations(com.evdevan.versionb.R.style.main_menu_animstyle);
        // The dialog can be closed either by touching outside it or through the confirm button.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        TextView tvtitle = view.findViewById(R.id.tv_content);
        TextView tvOk = view.findViewById(R.id.tv_comfin);
        tvtitle.setText(tip);

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    /**
     * The second parameter is the adapter position, named viewType here, and it selects the
     * section (0, 1 or 2) for every step below: visibility, list content, header, title, expand
     * state and click handling.
     */
    @Override
    public void onBindViewHolder(@NonNull HeadViewHolder holder, final int viewType) {
        // buildItems is called here and again for the adapter below, so the list is built twice
        // per bind.
        if (buildItems(viewType).isEmpty()) {
            // Row 1 stays on screen when it is empty and shows its empty view in place of the list
            // head and body.
            if (viewType == 1) {
                HeadViewHolder.getBinding(holder).listHeadView.setVisibility(View.GONE);
                HeadViewHolder.getBinding(holder).listBodyView.setVisibility(View.GONE);
                HeadViewHolder.getBinding(holder).emptyView.setVisibility(View.VISIBLE);
                setItemVisible(true, holder);
            } else {
                // Rows 0 and 2 are collapsed to zero size when they have nothing to show.
                setItemVisible(false, holder);
            }
        } else {
            // Row 1 must reset its head, body and empty view here, because a recycled holder may
            // still hold the empty-state visibility from an earlier bind.
            if (viewType == 1) {
                HeadViewHolder.getBinding(holder).listHeadView.setVisibility(View.VISIBLE);
                HeadViewHolder.getBinding(holder).listBodyView.setVisibility(View.VISIBLE);
                HeadViewHolder.getBinding(holder).emptyView.setVisibility(View.GONE);
                setItemVisible(true, holder);
            } else {
                // Restores the size, since the recycled holder may have been collapsed by an
                // earlier empty bind.
                setItemVisible(true, holder);
            }
        }
        // A new ExpandTypeAdapter is set on every bind, so the list always matches the current
        // homePage.
        ExpandTypeAdapter adapter = new ExpandTypeAdapter(buildItems(viewType), context);
        HeadViewHolder.getExpandList(holder).setAdapter(adapter);
        bindHeadInfo(holder, viewType);
        // Icons follow BaseConfig.IS_NIGHT_SKIN, while the question icon, the header bean and the
        // items use MarketTabConfig.isNightSkin.
        if (BaseConfig.IS_NIGHT_SKIN) {
            HeadViewHolder.getBinding(holder).expandSwitchIcon.setImageDrawable(holder.itemView.getContext().getDrawable(R.drawable.select_list_head_expandinfo_switch_night));
            HeadViewHolder.getBinding(holder).moreButton.setImageDrawable(holder.itemView.getContext().getDrawable(R.drawable.market_more_bt_night));
        } else {
            HeadViewHolder.getBinding(holder).expandSwitchIcon.setImageDrawable(holder.itemView.getContext().getDrawable(R.drawable.select_list_head_expandinfo_switch_day));
            HeadViewHolder.getBinding(holder).moreButton.setImageDrawable(holder.itemView.getContext().getDrawable(R.drawable.market_more_bt_day));
        }

        ChangeSkinUtils.getInstance(holder.itemView.getContext()).setQusIconBg(HeadViewHolder.getBinding(holder).questionIcon, MarketTabConfig.isNightSkin);
        // Runs after the new adapter is set, so expanding or collapsing acts on the groups just
        // built.
        updateAnalyseState(holder, expandStates[viewType]);
        HeadViewHolder.getBinding(holder).titleText.setText(tabTitles[viewType]);

        // The listeners capture the position as it is at bind time; each rebind replaces them.
        HeadViewHolder.getBinding(holder).expandToggle.setOnClickListener((view) -> toggleExpanded(viewType, holder, view));
        HeadViewHolder.getBinding(holder).questionIcon.setOnClickListener((view) -> showApplyDeadlineTips(view));
        HeadViewHolder.getBinding(holder).moreButton.setOnClickListener((view) -> openTableActivity(view));

        // Group clicks open a detail screen instead of toggling the group; expansion is driven
        // only by the header toggle through updateAnalyseState.
        HeadViewHolder.getExpandList(holder).setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Row 0 opens without any login check, unlike rows 1 and 2.
                if (viewType == 0) {
                    openTableItem(NewStockHKSPACKRecyVAdapter.this, groupPosition);
                } else if (viewType == 1) {
                    // Signed-in users open the detail at once; otherwise login starts, and the
                    // same detail opens only if the listener reports success.
                    if (AccountUtils.isLogin(getContext(NewStockHKSPACKRecyVAdapter.this))) {
                        openStockDetail(NewStockHKSPACKRecyVAdapter.this,
                                getHomePage(NewStockHKSPACKRecyVAdapter.this).getData().getApplystocks().get(groupPosition).getCode(),
                                getHomePage(NewStockHKSPACKRecyVAdapter.this).getData().getApplystocks().get(groupPosition).getName(), false);
                    } else {
                        // The listener reads homePage again when login finishes, so it uses
                        // whatever data the adapter holds at that moment.
                        LoginNavigator.startLoginWithListener(getContext(NewStockHKSPACKRecyVAdapter.this), MainTabActivity.class,
                                new Intent(), 4, success -> {
                                    if (success) {
                                        openStockDetail(NewStockHKSPACKRecyVAdapter.this,
                                                getHomePage(NewStockHKSPACKRecyVAdapter.this).getData().getApplystocks().get(groupPosition).getCode(),
                                                getHomePage(NewStockHKSPACKRecyVAdapter.this).getData().getApplystocks().get(groupPosition).getName(), false);
                                    }
                                });
                    }
                } else {
                    // Row 2 uses listingstocks and passes true as isDaiShangshi, while row 1
                    // passes false.
                    if (AccountUtils.isLogin(getContext(NewStockHKSPACKRecyVAdapter.this))) {
                        openStockDetail(NewStockHKSPACKRecyVAdapter.this,
                                getHomePage(NewStockHKSPACKRecyVAdapter.this).getData().getListingstocks().get(groupPosition).getCode(),
                                getHomePage(NewStockHKSPACKRecyVAdapter.this).getData().getListingstocks().get(groupPosition).getName(), true);
                    } else {
                        LoginNavigator.startLoginWithListener(getContext(NewStockHKSPACKRecyVAdapter.this), MainTabActivity.class,
                                new Intent(), 4, success -> {
                                    if (success) {
                                        openStockDetail(NewStockHKSPACKRecyVAdapter.this,
                                                getHomePage(NewStockHKSPACKRecyVAdapter.this).getData().getListingstocks().get(groupPosition).getCode(),
                                                getHomePage(NewStockHKSPACKRecyVAdapter.this).getData().getListingstocks().get(groupPosition).getName(), true);
                                    }
                                });
                    }
                }
                // Returning true marks the click as handled, so ExpandableListView does not also
                // expand or collapse the tapped group.
                return true;
            }
        });
        // Applies the new header bean to the views right away, so the bind does not wait for the
        // next frame.
        HeadViewHolder.getBinding(holder).executePendingBindings();
    }

    /**
     * Static forwarders let the anonymous click listener reach the adapter through an explicit
     * instance.
     */
    public static void openTableItem(NewStockHKSPACKRecyVAdapter adapter, int groupPosition) {
        adapter.openTableStock(groupPosition);
    }

    public static void openStockDetail(NewStockHKSPACKRecyVAdapter adapter, String code, String name, boolean hasStock) {
        adapter.startStockDetail(code, name, hasStock);
    }

    public static ResponseNewStockSPACHomePage getHomePage(NewStockHKSPACKRecyVAdapter adapter) {
        return adapter.homePage;
    }

    public static Context getContext(NewStockHKSPACKRecyVAdapter adapter) {
        return adapter.context;
    }

    /**
     * 刷新展开折叠项目状态
     */
    public final void updateAnalyseState(HeadViewHolder viewHell, boolean stateOpen) {
        // Sets the whole list, the text open_analyse or close_analyse, and the selected state of
        // the switch icon together, so the three never disagree.
        if (stateOpen) {
            HeadViewHolder.getExpandList(viewHell).expandAllGroups();
            HeadViewHolder.getBinding(viewHell).expandText.setText(context.getResources().getString(R.string.close_analyse));
            HeadViewHolder.getBinding(viewHell).expandSwitchIcon.setSelected(true);
        } else {
            HeadViewHolder.getExpandList(viewHell).collapseAllGroups();
            HeadViewHolder.getBinding(viewHell).expandText.setText(context.getResources().getString(R.string.open_analyse));
            HeadViewHolder.getBinding(viewHell).expandSwitchIcon.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        // The count is always three, one row per section, whatever the data holds; empty rows 0
        // and 2 are hidden by setItemVisible instead of being removed.
        return 3;
    }


    /**
     * Holds the header binding and an expandable list that is inflated into the header's container
     * once per holder.
     */
    public static class HeadViewHolder extends RecyclerView.ViewHolder {
        public NewstockHkspackListItemHeadviewBinding binding;
        public CustomExpandableListView expandList;
        public View expandContainer;


        public HeadViewHolder(View heView) {
            super(heView);
            // Binds the layout that onCreateViewHolder inflated, giving typed access to its views.
            binding = DataBindingUtil.bind(heView);
            // Inflated with attachToRoot false and then added explicitly below, so the list view
            // is created once for each holder.
            expandContainer = LayoutInflater.from(heView.getContext()).inflate(R.layout.newstock_hkspack_list_expandv_addview, binding.expandListContainer, false);
            expandList = expandContainer.findViewById(R.id.expandV_list);
            // A null group indicator removes the default expand arrow from every group.
            expandList.setGroupIndicator(null);
            binding.expandListContainer.addView(expandContainer);
        }

        public static CustomExpandableListView getExpandList(HeadViewHolder hell) {
            return hell.expandList;
        }

        public static NewstockHkspackListItemHeadviewBinding getBinding(HeadViewHolder holder) {
            return holder.binding;
        }
    }


    /**
     * Builds at most five rows for a section; null entries are skipped without filling their slot,
     * so 8 entries with one null among the first five give 4 items, and an unknown section gives
     * an empty list.
     */
    public final List<NewStockHKSPACKExpandTypeGroupBean> buildItems(int viewType) {
        // This null check covers row 0 too, even though row 0 reads getmExpandZuiXingDiBiaoData
        // and not getData.
        if (this.homePage.getData() == null) return new ArrayList<>();
        List<NewStockHKSPACKExpandTypeGroupBean> items = new ArrayList<>();
        if (viewType == 0) {
            List<ResponseNewStockTable.DataBean.TableBean> temp =
                    homePage.getmExpandZuiXingDiBiaoData();
            if (temp == null || temp.isEmpty()) {
                // "最新递表"
                return items;
            }
            // Caps the row at five entries: 8 entries give 5 and 3 entries give 3.
            int maxSize = temp.size() > 5 ? 5 : temp.size();
            for (int i = 0; i < maxSize; i++) {
                ResponseNewStockTable.DataBean.TableBean bean = temp.get(i);

                if (bean == null) {
                    continue;
                }

                NewStockHKSPACKExpandTypeGroupBean item = new NewStockHKSPACKExpandTypeGroupBean();
                item.setInstitutionName(bean.InstitutionName);  //"公司名称"
                item.setVariableText(bean.Status);       //"状态"
                // The English status replaces the default status only when BaseConfig.isEn() is
                // true.
                if (BaseConfig.isEn()) {
                    item.setVariableText(bean.StatusEn);       //"状态"

                }
                // PassDate takes precedence over ApplicationDate; when both are empty, no date is
                // set on the item.
                if (!TextUtils.isEmpty(bean.PassDate)) {
                    item.setDate(JDate.getBackslashedDate(bean.PassDate));
                } else if (!TextUtils.isEmpty(bean.ApplicationDate)) {
                    item.setDate(JDate.getBackslashedDate(bean.ApplicationDate));
                }
                item.setApplicationId(bean.ApplicationId);
                item.setNight(MarketTabConfig.isNightSkin);
                // The temp code, VR and video URLs are passed through toNotNullText2 before they
                // are stored on the item.
                item.setTempCode(CommTextUtilsKtKt.toNotNullText2(bean.tempCode, "", ""));
                item.setVrUrl(CommTextUtilsKtKt.toNotNullText2(bean.vrUrl, "", ""));
                item.setVideoUrl(CommTextUtilsKtKt.toNotNullText2(bean.videoUrl, "", ""));
                item.setFilingStatus(bean.filingStatus);
                item.heat = bean.heat;

                // The child bean holds the extra details shown when the group is expanded:
                // sponsors, major business and the application link.
                NewStockHKSPACKExpandTypeGroupBean.ChildBean childBean = new NewStockHKSPACKExpandTypeGroupBean.ChildBean();
                childBean.setSponsors(bean.Sponsors);   //"赞助人"
                childBean.setMajorBusiness(bean.MajorBusiness); //"主营业务"
                childBean.setApplicationLink(bean.ApplicationLink);   //"招股书"
                item.setChildItemData(childBean);
                items.add(item);
            }
        } else if (viewType == 1) {
            List<ResponseNewStockSPACHomePage.DataBean.ApplystocksBean> temp =
                    homePage.getData().getApplystocks();
            if (temp == null || temp.isEmpty()) {
                // "当日申购"
                return items;
            }
            int maxSize = temp.size() > 5 ? 5 : temp.size();
            for (int i = 0; i < maxSize; i++) {
                ResponseNewStockSPACHomePage.DataBean.ApplystocksBean tableBean = temp.get(i);
                if (tableBean == null) {
                    continue;
                }

                NewStockHKSPACKExpandTypeGroupBean item = new NewStockHKSPACKExpandTypeGroupBean();
                // An empty or null code is replaced before StockUtil.getStockCode is called, so
                // the formatter never receives null.
                item.setCode(StockUtil.getStockCode(TextUtils.isEmpty(tableBean.getCode()) ? "" : tableBean.getCode()));
                item.setName(tableBean.getName());
                item.setInstitutionName(tableBean.getName());  //"公司名称"
                // The minimum capital is formatted by JNumber.formatBigNumKeepTwo, and an empty
                // value is guarded in the same way as the code.
                item.setVariableText(JNumber.formatBigNumKeepTwo
                        (TextUtils.isEmpty(tableBean.getMinimumcapital()) ? "" : tableBean.getMinimumcapital())); //"入场费"
                item.setDate(JDate.getBackslashedDate(tableBean.getEnddate()));       //"截止日"
                item.setNight(MarketTabConfig.isNightSkin);

                NewStockHKSPACKExpandTypeGroupBean.ChildBean childBean = new NewStockHKSPACKExpandTypeGroupBean.ChildBean();
                childBean.setSponsors(tableBean.getSponsors());          //"赞助人"
                childBean.setFaQiRen(tableBean.getPromoter());  //"发起人"

                item.setChildItemData(childBean);
                // Rows 1 and 2 flag their items to show the stock code; row 0 does not set this
                // flag.
                item.setShowStockCode(true);

                items.add(item);
            }
        } else if (viewType == 2) {
            // Row 2 items get no child bean, so expanding them has no detail data to show.
            List<ResponseNewStockSPACHomePage.DataBean.ListingstocksBean> temp = homePage.getData().getListingstocks();
            if (temp == null || temp.isEmpty()) {
                // "待上市"
                return items;
            }
            int maxSize = temp.size() > 5 ? 5 : temp.size();
            for (int i = 0; i < maxSize; i++) {
                ResponseNewStockSPACHomePage.DataBean.ListingstocksBean tableBean = temp.get(i);
                if (tableBean == null) {
                    continue;
                }

                // Only the institution name is set here, not setName, unlike row 1.
                NewStockHKSPACKExpandTypeGroupBean item = new NewStockHKSPACKExpandTypeGroupBean();
                item.setCode(StockUtil.getStockCode(TextUtils.isEmpty(tableBean.getCode()) ? "" : tableBean.getCode()));
                item.setInstitutionName(tableBean.getName());  //"公司名称"

                item.setVariableText(JNumber.formatBigNumKeepTwo(TextUtils.isEmpty(tableBean.getMinimumcapital()) ? "" : tableBean.getMinimumcapital()));       //"入场费"
                // Row 2 shows the result date, while row 1 shows the end date.
                item.setDate(JDate.getBackslashedDate(tableBean.getResultdate()));
                item.setNight(MarketTabConfig.isNightSkin);
                item.setShowStockCode(true);
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Builds the header bean for the row, and the constructor overload differs by section; only
     * row 0 shows the go-more button.
     */
    public final void bindHeadInfo(HeadViewHolder viewHell, int viewType) {
        ItemHeadBean headData;
        if (viewType == 0) {
            headData = new ItemHeadBean(context.getResources().getString(R.string.zui_xin_di_biao),   //"最新递表"
                    context.getResources().getString(R.string.open_analyse),                          //"展开分析"
                    "", context.getResources().getString(R.string.trade_zhuangtai),  //"公司名称", "状态"
                    context.getResources().getString(R.string.base_date),
                    true);//"报表日期"
            // The more button is enabled only for row 0, and its click opens openTableActivity.
            headData.setShowGoMore(true);
        } else if (viewType == 1) {
            headData = new ItemHeadBean(context.getResources().getString(R.string.jin_ri_sheng_gou),   //"今日申购"
                    context.getResources().getString(R.string.open_analyse),                          //"展开分析"
                    context.getResources().getString(R.string.entrance_fee), "",  //"入场费", "截止日"
                    context.getResources().getString(R.string.zhao_gu_jie_zhi_ri),
                    true, true);
        } else if (viewType == 2) {
            headData = new ItemHeadBean
                    (context.getResources().getString(R.string.dai_shang_shi),     //"待上市"
                            context.getResources().getString(R.string.mingcheng),
                            context.getResources().getString(R.string.entrance_fee),              //"入场费"
                            "",
                            context.getResources().getString(R.string.result_for_public_day));          //"待公布"
        } else {
            // Any other position falls back to row 0's header but without the go-more flag; with
            // three items this branch is not reached.
            headData = new ItemHeadBean(context.getResources().getString(R.string.zui_xin_di_biao),
                    context.getResources().getString(R.string.open_analyse),
                    "", context.getResources().getString(R.string.trade_zhuangtai),
                    context.getResources().getString(R.string.base_date),
                    true);
        }
        // Header night mode comes from MarketTabConfig.isNightSkin and is applied through the
        // binding's head bean.
        headData.setNight(MarketTabConfig.isNightSkin);
        HeadViewHolder.getBinding(viewHell).setHeadBean(headData);
    }


    /**
     * Hides a row by making it GONE and giving it zero size, and restores it with WRAP_CONTENT
     * height and MATCH_PARENT width; both paths are needed because holders are reused across rows.
     */
    public void setItemVisible(boolean boo, HeadViewHolder holder) {
        // Assumes the item view's layout params come from RecyclerView, which holds for any view
        // attached through this adapter.
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (boo) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = RecyclerView.LayoutParams.MATCH_PARENT;
            holder.itemView.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setVisibility(View.GONE);
            params.height = 0;
            params.width = 0;
        }
        // The params are set back on the view so the new size takes effect in layout.
        holder.itemView.setLayoutParams(params);
    }


}
