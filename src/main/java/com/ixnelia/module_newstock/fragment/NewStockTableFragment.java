/*
 * Shows a two-group expandable list of listing-application rows for the market type passed in the
 * fragment arguments. initView finds the views, registers with EventBus, builds the adapter and
 * calls initData, which starts loadData: two requests go out, with sectionType 0 and sectionType
 * 1. Each callback stores its response, marks its section done and posts message 1. messageHandler
 * waits until both sections are done, copies the stored lists into groups, refreshes TableAdapter
 * and expands every group. TableAdapter reads groups by position. Row clicks flip the isShowExtend
 * flags on the beans and then rebind the list, so the beans hold the expand state rather than the
 * views.
 */
package com.ixnelia.module_newstock.fragment;

import com.ixnelia.module_newstock.activity.NewStockHistorySponsorProjectActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.base.BaseLazyLoadFragment;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.service.newstockService.response.ResponseNewStockTable;
import com.velverio.market.service.newstockService.response.ResponseSwitch;
import com.velverio.market.util.CommUtilsKtKt;
import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshExpandableListView;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.databinding.NewTableFragmentItemBinding;
import com.ixnelia.module_newstock.databinding.NewTableFragmentListTitleBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.FlashStartupHelper;
import unnamed.LoginNavigator;
import unnamed.MarketTabConfig;
import unnamed.NewStockApi;

/**
 * All state is held in public fields that the request callbacks, messageHandler and TableAdapter
 * read and write directly. Data loading starts from initView rather than from the lazy-load hook,
 * which is left empty.
 */
public class NewStockTableFragment extends BaseLazyLoadFragment {

    public PullToRefreshExpandableListView refreshList;// 滑动控件
    public LoadingDialog loadingDialog;// 加载提示
    public View footerView;// 底部布局
    public TextView footerHint;// 底部提示信息
    public ProgressBar footerProgress;// 更多进度
    public LinearLayout contentLayout;// 加载和无数据提示view
    public ImageView loadingImage;// “加载中”图片
    public View emptyView;// “无数据”图片
    public ImageView blankImage;// “无数据”图片
    public ImageView failImage;// “加载失败”图片
    public TextView contentText;// “加载中”或“无数据”文字

    /**
     * The default is replaced in initData by the "type" argument, which is then sent as the market
     * parameter of every request.
     */
    public String marketType = "主板";// 市场类别
    /**
     * Sent unchanged with both requests; pull-to-refresh sets it back to 1 before reloading.
     */
    public int pageIndex = 1;// 页码
    public int pageSize = 999;// 每页数量
    public final int typeFirst = 1;
    public final int typeSecond = 2;
    /**
     * Created once in setupListView and bound to the refreshable ExpandableListView; it renders
     * whatever groups holds at the time of each notifyDataSetChanged.
     */
    public TableAdapter adapter;

    /**
     * Only replaced by a response whose data.list is non-null, so a later response without a list
     * keeps the earlier data on screen.
     */
    public ResponseNewStockTable firstData;// 过会列表
    public ResponseNewStockTable secondData;// 正在处理列表
    /**
     * These two list objects are placed into groups by reference, so clearing or filling them
     * changes what the adapter shows without touching groups itself.
     */
    public List<ResponseNewStockTable.DataBean.TableBean> firstItems = new ArrayList<>();
    public List<ResponseNewStockTable.DataBean.TableBean> secondItems = new ArrayList<>();
    /**
     * After each rebuild in messageHandler this holds either no entries or exactly two, with
     * firstItems at index 0 and secondItems at index 1; the adapter's group-0 and group-1 branches
     * depend on that order.
     */
    public List<List<ResponseNewStockTable.DataBean.TableBean>> groups = new ArrayList<>();
    public boolean isSpac = false;

    public ExpandableListView expandList;
    public boolean loading = false;// 是否加载
    /**
     * Both flags are reset in loadData and set by either callback of the matching section; case 1
     * of messageHandler only rebuilds once both are true.
     */
    public boolean firstLoaded = false;// 过聆讯安排是否加载完成
    public boolean secondLoaded = false;// 处理中是否加载完成

    /**
     * Read for every bound row: when true the row shows jiaoyiquanLayout and gets a 30 dp right
     * margin on rightContent, otherwise the layout is hidden and the margin is 8 dp.
     */
    public boolean analysisVisible = true;// 是否显示交易圈入口

    /**
     * The order matters: views must be looked up before setupListView uses refreshList and the
     * footer views, and initData must run after setupListView because the handler and the
     * callbacks use adapter and expandList.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        View contentView = setContentView(R.layout.new_table_fragment);

        initView(contentView);
        // The footer is inflated with no parent, and setupListView hides it along with its hint
        // and progress bar.
        footerView = LayoutInflater.from(context).inflate(R.layout.pull_to_load_footer, null);
        footerHint = (TextView) footerView.findViewById(R.id.pull_to_load_footer_hint_textview);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.pull_to_load_footer_progressbar);
        contentText.setText(getResources().getString(R.string.mei_you_di_biao_o));
        loadingDialog = new LoadingDialog(getContext());
        // EventBus rejects a second registration of the same subscriber with an exception, so the
        // check keeps a repeated initView from failing; onDestroyView performs the matching
        // unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        setupListView();
        applySkinColor();
        // Hidden at the start; it appears only once a branch below calls expandList.setEmptyView
        // and the adapter reports no groups.
        emptyView.setVisibility(View.GONE);
        initData();
        setListeners();
    }

    /**
     * 初始化
     */
    private void initView(View view) {
        // Looks up the list, the loading and empty views, and picks the night or day images once,
        // based on MarketTabConfig.isNightSkin at this moment.
        refreshList = (PullToRefreshExpandableListView) view.findViewById(R.id.pull_refresh_expandlist);
        contentLayout = (LinearLayout) view.findViewById(R.id.ll_layout);
        loadingImage = (ImageView) view.findViewById(R.id.img_loading);
        emptyView = view.findViewById(R.id.emptyview);

        blankImage = (ImageView) view.findViewById(R.id.iv_blank);
        failImage = (ImageView) view.findViewById(R.id.iv_fail);
        contentText = (TextView) view.findViewById(R.id.tv_content);

        if (MarketTabConfig.isNightSkin) {
            blankImage.setImageResource(com.velverio.market.R.drawable.base_empty_nodata_dark);
            failImage.setImageResource(com.velverio.market.R.drawable.base_error_no_signal_dark);
        } else {
            blankImage.setImageResource(com.velverio.market.R.drawable.base_empty_nodata_light);
            failImage.setImageResource(com.velverio.market.R.drawable.base_error_no_signal_light);
        }
        // Text colour also follows the skin flag read at creation; a later skin change does not
        // update these views here.
        ChangeSkinUtils.getInstance().setBase666Color(contentText, MarketTabConfig.isNightSkin);
    }

    /**
     * 布局及列表初始化
     */
    private void setupListView() {
        // The null check means a repeated call does not replace the adapter or the group-click
        // listener, while the footer reset below runs on every call.
        if (adapter == null) {
            adapter = new TableAdapter();
            expandList = refreshList.getRefreshableView();
            expandList.setGroupIndicator(null);
            expandList.setAdapter(adapter);
            // Returning true consumes the click so the default toggle of ExpandableListView does
            // not run as well; expanding with false skips the animation.
            expandList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    if (parent.isGroupExpanded(groupPosition)) {
                        parent.collapseGroup(groupPosition);
                    } else {
                        parent.expandGroup(groupPosition, false);
                    }
                    return true;
                }
            });
        }
        footerHint.setText("");
        footerProgress.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);
        refreshList.getRefreshableView().setDivider(null);
    }

    private void setListeners() {
        refreshList.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
            }

        });
        // A pull gives section 1, which in onFailure neither attaches the empty view nor hides the
        // footer but still ends the refresh.
        refreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            public void onRefresh(PullToRefreshBase refreshView) {
                pageIndex = 1;
                loadData(1);
            }
        });
    }

    /**
     * Arguments must be set and must contain "type"; getArguments returning null would fail on the
     * first read.
     */
    private void initData() {
        Bundle bundle = getArguments();
        marketType = bundle.getString("type");
        isSpac = bundle.getBoolean("isSpac", false);
        // Message 2 redraws from firstData and secondData without waiting for a request; while
        // both are still null it does nothing.
        messageHandler.sendEmptyMessage(2);
        // The same method also receives ResponseSwitch events posted through EventBus; here it is
        // called once with the value from FlashStartupHelper.
        updateSwitch(FlashStartupHelper.getUiSwitch());
        // Section 0 marks the first load, which is the case where a failed request attaches the
        // empty view.
        loadData(0);
    }

    @Override
    public void onFirstUserVisible() {
    }

    /**
     * Shows the loading dialog and clears both done flags before either request goes out, so a
     * response from this round is only drawn once the other section has also answered, in either
     * order.
     */
    private void loadData(final int index) {
        loadingDialog.show();
        firstLoaded = false;
        secondLoaded = false;

        // section only travels to the callbacks to choose the failure handling; sectionType
        // chooses which list the server returns and which field stores the answer.
        requestData(index, 0);
        requestData(index, 1);
    }

    /**
     * 拉取列表数据
     *
     * @param sectionType 0-过会
     */
    public final void requestData(final int section, final int sectionType) {

        // Every request uses the fixed market code "mkt_hk" plus marketType, sectionType,
        // pageIndex and pageSize; the callback is shared in shape but each instance captures its
        // own section and sectionType.
        NewStockApi.getInstance().getApplicationListing(AccountUtils.getRequestSmart(context), "mkt_hk", marketType, sectionType, pageIndex, pageSize, new BaseCacheCallBack<ResponseNewStockTable>() {
            @Override
            public void onFinish(ResponseNewStockTable result, boolean isCache) {
                // The done flag is set whether or not the response has a list, so an empty answer
                // still completes this section for the join in messageHandler.
                if (sectionType == 0) {
                    firstLoaded = true;
                } else {
                    secondLoaded = true;
                }

                // A response missing data or data.list leaves the stored response for this section
                // untouched and only attaches the empty view before posting message 1.
                if (result != null && result.data != null && result.data.list != null) {
                    if (sectionType == 0) {
                        firstData = result;
                    } else {
                        secondData = result;
                    }

                    messageHandler.sendEmptyMessage(1);
                } else {
                    // ExpandableListView shows the attached empty view whenever the adapter
                    // reports zero groups, which is the case while groups has no entries.
                    expandList.setEmptyView(emptyView);
                    messageHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onFailure(String ex) {
                // Only runs its body while isVisible is true; otherwise this section's done flag
                // stays false for this round and case 1 does not rebuild.
                if (isVisible) {
                    if (sectionType == 0) {
                        firstLoaded = true;
                    } else {
                        secondLoaded = true;
                    }

                    // Section 0 attaches the empty view; section 1 does neither step; any other
                    // value hides the footer.
                    if (section == 0) {
                        if (emptyView != null) {
                            expandList.setEmptyView(emptyView);
                        }
                    } else if (section != 1) {
                        footerView.setVisibility(View.GONE);
                    }
                    messageHandler.sendEmptyMessage(1);
                    // The dialog and the refresh indicator are closed here directly as well, since
                    // case 1 only closes them once both sections are done.
                    loading = false;

                    loadingDialog.dismiss();
                    refreshList.onRefreshComplete();
                }
            }
        });
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * every list rebuild runs there. Message 1 means a section has finished; message 2 means
     * redraw from the stored data.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int index = 0;
            switch (msg.what) {
                case 1:
                    // This is the join point. For example, the sectionType 1 answer arrives first:
                    // secondLoaded becomes true, the message arrives and the check fails. When the
                    // sectionType 0 answer then sets firstLoaded, the next message passes and the
                    // rebuild runs.
                    if (firstLoaded && secondLoaded) {
                        loadingDialog.dismiss();
                        if (refreshList != null) {
                            refreshList.onRefreshComplete();
                        }

                        if (firstData != null || secondData != null) {
                            // groups and the item lists are cleared only when at least one stored
                            // response has a list, so the previous content stays when neither
                            // does.
                            if ((firstData != null && firstData.data != null && firstData.data.list != null) || (secondData != null && secondData.data != null && secondData.data.list != null) ){
                                groups.clear();
                                firstItems.clear();
                                secondItems.clear();
                                if (firstData != null && firstData.data != null && firstData.data.list != null) {
                                    firstItems.addAll(firstData.data.list);
                                }
                                if (secondData != null && secondData.data != null && secondData.data.list != null) {
                                    secondItems.addAll(secondData.data.list);
                                }
                                // Both lists are added even if one of them is empty. For example,
                                // 3 rows in the first section and 0 in the second give two groups
                                // with child counts 3 and 1, the 1 being the no-data placeholder
                                // row.
                                if (firstItems.size() != 0 || secondItems.size() != 0) {
                                    groups.add(firstItems);
                                    groups.add(secondItems);
                                }
                            }
                            // When both lists are empty the empty view is attached; groups then
                            // keeps whatever it held before unless the clear above ran.
                            if (firstItems.size() == 0 && secondItems.size() == 0 && emptyView != null) {
                                expandList.setEmptyView(emptyView);
                            }
                            adapter.notifyDataSetChanged();
                            // Every group is opened after each rebuild, so a group the user
                            // collapsed opens again on the next load.
                            for (int i = 0; i < adapter.getGroupCount(); i++) {
                                expandList.expandGroup(i);
                            }

                            if (refreshList != null) {
                                refreshList.onRefreshComplete();
                            }
                        }
                    }
                    break;
                case 2:
                    // Same rebuild as case 1 but with no check of the done flags, no dialog
                    // dismissal and no empty-view handling.
                    if (firstData != null || secondData != null) {
                        if ((firstData != null && firstData.data != null && firstData.data.list != null) || (secondData != null && secondData.data != null && secondData.data.list != null) ){
                            groups.clear();
                            firstItems.clear();
                            secondItems.clear();
                            if (firstData != null && firstData.data != null && firstData.data.list != null) {
                                firstItems.addAll(firstData.data.list);
                            }
                            if (secondData != null && secondData.data != null && secondData.data.list != null) {
                                secondItems.addAll(secondData.data.list);
                            }
                            if (firstItems.size() != 0 || secondItems.size() != 0) {
                                groups.add(firstItems);
                                groups.add(secondItems);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        for (int i = 0; i < adapter.getGroupCount(); i++) {
                            expandList.expandGroup(i);
                        }

                        refreshList.onRefreshComplete();
                    }

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 设置皮肤颜色
     */
    private void applySkinColor() {
        // Background colour follows BaseConfig.IS_NIGHT_SKIN, while the images in initView follow
        // MarketTabConfig.isNightSkin.
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(refreshList, BaseConfig.IS_NIGHT_SKIN);
    }

    /**
     * Reads the fragment's groups field directly, so views take their data by group and child
     * position rather than through getGroup or getChild.
     */
    public class TableAdapter extends BaseExpandableListAdapter {

        /**
         * State of the open/close control in group 0's header row; it lives as long as the adapter
         * and is mirrored into isShowExtend on every group 0 bean when toggled.
         */
        public boolean analyseExpanded = false;


        @Override
        public int getGroupCount() {
            if (groups != null && groups.size() > 0) {
                return groups.size();
            } else {
                return 0;
            }
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A null entry gives no rows, an empty list gives one placeholder row, and otherwise
            // there is one row per bean.
            if (groups.get(groupPosition) == null) {
                return 0;
            } else if (groups.get(groupPosition).size() == 0) {
                return 1;
            } else {
                return groups.get(groupPosition).size();
            }
        }

        /**
         * getGroup and getChild return null and all ids are 0 with hasStableIds false, so nothing
         * here may rely on item objects or ids.
         */
        @Override
        public Object getGroup(int groupPosition) {
            return null;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return null;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return 0;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Group 0 gets one title string and every other group the other; the holder is kept in the
         * view tag so recycled headers skip the lookups.
         */
        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            TitleHolder holder;
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.new_table_fragment_list_title, null);
                holder = new TitleHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (TitleHolder) convertView.getTag();
            }
            if (groupPosition == 0) {
                holder.titleText.setText(R.string.tong_guo_ling_xun);
            } else {
                holder.titleText.setText(R.string.zheng_zai_chu_li);
            }
            // An expanded group shows the down arrow and hides its divider; a collapsed one shows
            // the up arrow and the divider.
            if (isExpanded) {
                holder.expandArrow.setBackgroundResource(R.drawable.new_stock_down_arrow);
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.expandArrow.setBackgroundResource(R.drawable.new_stock_up_arrow);
                holder.divider.setVisibility(View.VISIBLE);
            }
            // 更新皮肤
            updateGroupTheme(BaseConfig.IS_NIGHT_SKIN, isExpanded, holder);
            return convertView;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
            ItemHolder holder;
            // Either firstItems or secondItems; a row's listeners capture this list and
            // childPosition, so they read the bean that was bound at this time.
            final List<ResponseNewStockTable.DataBean.TableBean> list = groups.get(groupPosition);
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.new_table_fragment_item, null);
                holder = new ItemHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }
            // The placeholder case shows only noDataLayout; it is reached when a group's list is
            // empty and getChildrenCount returned 1.
            if (list.size() == 0) {
                holder.noDataLayout.setVisibility(View.VISIBLE);
                holder.itemLayout.setVisibility(View.GONE);
                holder.titleLayout.setVisibility(View.GONE);
                holder.extendLayout.setVisibility(View.GONE);
            } else {
                ResponseNewStockTable.DataBean.TableBean bean = list.get(childPosition);

                // Only the value 1 shows the tag; any other value hides it.
                if (bean.isAHStock == 1) {
                    holder.ahText.setVisibility(View.VISIBLE);
                } else {
                    holder.ahText.setVisibility(View.GONE);
                }
                updateHeatIcons(holder, bean);

                holder.noDataLayout.setVisibility(View.GONE);

                RelativeLayout titleLayout = holder.titleLayout;
                // The column header is drawn inside the first row of each group, with a date title
                // that depends on the group.
                if (childPosition == 0) {
                    titleLayout.setVisibility(View.VISIBLE);
                    TextView titleTime = holder.titleTime;

                    if (groupPosition == 0) {
                        titleTime.setText(R.string.tong_guo_ri_qi);
                    } else {
                        titleTime.setText(R.string.shen_qing_ri_qi);
                    }

                } else {
                    titleLayout.setVisibility(View.GONE);
                }

                // Group 0 rows use their header as the open/close control and open stock detail on
                // a row tap; other groups instead open a row's extension inline on a row tap.
                if (groupPosition == 0) {
                    if (analyseExpanded) {
                        if (BaseConfig.IS_NIGHT_SKIN) {
                            holder.expandIcon.setBackgroundResource(R.drawable.newstock_close_analyse_dark);
                        } else {
                            holder.expandIcon.setBackgroundResource(R.drawable.newstock_close_analyse);
                        }
                        holder.titleCompanyName.setText(R.string.close_analyse);
                    } else {
                        if (BaseConfig.IS_NIGHT_SKIN) {
                            holder.expandIcon.setBackgroundResource(R.drawable.newstock_open_analyse_dark);
                        } else {
                            holder.expandIcon.setBackgroundResource(R.drawable.newstock_open_analyse);
                        }
                        holder.titleCompanyName.setText(R.string.open_analyse);
                    }
                    holder.expandIcon.setVisibility(View.VISIBLE);
                    holder.extendArrow.setVisibility(View.GONE);

                    // Flips analyseExpanded, updates this header at once, copies the new value
                    // into isShowExtend of every group 0 bean, then rebinds all rows so each row's
                    // extension follows its bean.
                    holder.titleLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            analyseExpanded = !analyseExpanded;
                            if (analyseExpanded) {
                                if (BaseConfig.IS_NIGHT_SKIN) {
                                    holder.expandIcon.setBackgroundResource(R.drawable.newstock_close_analyse_dark);
                                } else {
                                    holder.expandIcon.setBackgroundResource(R.drawable.newstock_close_analyse);
                                }
                                holder.titleCompanyName.setText(R.string.close_analyse);
                            } else {
                                if (BaseConfig.IS_NIGHT_SKIN) {
                                    holder.expandIcon.setBackgroundResource(R.drawable.newstock_open_analyse_dark);
                                } else {
                                    holder.expandIcon.setBackgroundResource(R.drawable.newstock_open_analyse);
                                }
                                holder.titleCompanyName.setText(R.string.open_analyse);
                            }
                            // This local list shadows the outer one and always reads group 0,
                            // whichever row was bound.
                            List<ResponseNewStockTable.DataBean.TableBean> list = groups.get(0);
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).isShowExtend = analyseExpanded;
                            }
                            notifyDataSetChanged();
                        }
                    });

                    holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens stock detail with the bean's InstitutionName and tempCode plus
                            // the fixed "E" and false.
                            MarketActivityStartUtils.startStockDetailActivity(context, list.get(childPosition).InstitutionName, list.get(childPosition).tempCode, "E", false);
                        }
                    });
                } else {
                    holder.expandIcon.setVisibility(View.GONE);
                    holder.extendArrow.setVisibility(View.VISIBLE);
                    holder.titleCompanyName.setText(R.string.company_name);
                    holder.titleLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    // Three cases: an open row closes; a closed row opens when the user is logged
                    // in or isTradeBook is false; otherwise the login screen starts with 4 and
                    // needRefresh is false, so no bean changes.
                    holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            boolean needRefresh = true;
                            if (bean.isShowExtend) {
                                holder.extendArrow.setBackgroundResource(R.drawable.new_stock_down_arrow);
                                holder.extendTriangle.setVisibility(View.GONE);
                                holder.endDivider.setVisibility(View.VISIBLE);
                                holder.extendLayout.setVisibility(View.GONE);
                                needRefresh = true;
                            } else if (AccountUtils.isLogin(context) || !MarketApplication.isTradeBook()) {
                                holder.extendTriangle.setVisibility(View.GONE);
                                holder.extendArrow.setBackgroundResource(R.drawable.new_stock_up_arrow);
                                holder.endDivider.setVisibility(View.GONE);
                                holder.extendLayout.setVisibility(View.VISIBLE);
                                needRefresh = true;
                            } else {
                                LoginNavigator.startLogin(context, MainTabActivity.class, new Intent(), 4);
                                needRefresh = false;
                            }

                            // Starts at group 1, so group 0's flags, driven by analyseExpanded,
                            // are left alone. Within these groups only the tapped bean flips and
                            // all others close. For example, with row 2 open, tapping row 5 closes
                            // row 2 and opens row 5, and tapping row 5 again closes it.
                            for (int i = 1; i < groups.size(); i++) {
                                if (needRefresh) {
                                    for (int j = 0; j < groups.get(i).size(); j++) {
                                        if ((i == groupPosition) && (j == childPosition)) {
                                            groups.get(i).get(j).isShowExtend = !groups.get(i).get(j).isShowExtend;
                                        } else {
                                            groups.get(i).get(j).isShowExtend = false;
                                        }
                                    }
                                }
                            }

                            notifyDataSetChanged();
                        }
                    });
                }

                // The final visibility comes from bean.isShowExtend, so after notifyDataSetChanged
                // each row matches its bean rather than the recycled view's earlier state.
                if (bean.isShowExtend) {
                    holder.extendTriangle.setVisibility(View.GONE);
                    holder.extendArrow.setBackgroundResource(R.drawable.new_stock_up_arrow);
                    holder.endDivider.setVisibility(View.GONE);
                    holder.extendLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.extendArrow.setBackgroundResource(R.drawable.new_stock_down_arrow);
                    holder.extendTriangle.setVisibility(View.GONE);
                    holder.endDivider.setVisibility(View.VISIBLE);
                    holder.extendLayout.setVisibility(View.GONE);
                }
                // Only the exact string "1" shows the filing icon, drawn in the night or day
                // variant.
                if (!TextUtils.isEmpty(bean.filingStatus) && "1".equals(bean.filingStatus)) {
                    holder.binding.filingIcon.setVisibility(View.VISIBLE);
                    if (BaseConfig.IS_NIGHT_SKIN) {
                        holder.binding.filingIcon.setBackgroundResource(R.drawable.icon_domestic_filing_night);
                    } else {
                        holder.binding.filingIcon.setBackgroundResource(R.drawable.icon_domestic_filing_day);
                    }
                } else {
                    holder.binding.filingIcon.setVisibility(View.GONE);
                }

                // The name is allowed 164 dp without the video icon and 128 dp with it, leaving 36
                // dp for the icon.
                if (TextUtils.isEmpty(list.get(childPosition).videoUrl)) {
                    holder.binding.videoIcon.setVisibility(View.GONE);
                    holder.binding.nameText.setMaxWidth(CommUtilsKtKt.dp2px(164));
                } else {
                    holder.binding.videoIcon.setVisibility(View.VISIBLE);
                    holder.binding.nameText.setMaxWidth(CommUtilsKtKt.dp2px(128));
                }
                holder.companyName.setText(list.get(childPosition).InstitutionName);
                // InstitutionName must be non-null here. More than 16 characters gives 13 dp text;
                // for example, a 17-character name is shrunk while a 16-character one stays at 15
                // dp.
                int length = list.get(childPosition).InstitutionName.length();
                if (length > 16) {
                    holder.companyName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                } else {
                    holder.companyName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                }

                // A non-empty vrUrl shows both vrIcon and a right-hand drawable on the name; the
                // touch listener below finds that drawable to decide whether a tap opens the VR
                // page.
                if (TextUtils.isEmpty(bean.vrUrl)) {
                    holder.vrIcon.setVisibility(View.GONE);
                    holder.companyName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    holder.vrIcon.setVisibility(View.VISIBLE);
                    holder.companyName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vricon, 0);
                }
                holder.vrIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BaseRouteConfig.startWebViewActivity(bean.vrUrl, bean.InstitutionName);
                    }
                });

                // Only a press inside the right-hand drawable opens the page: index 2 of
                // getCompoundDrawables is the right drawable. For example, with width 300, right
                // padding 0 and a 40 px drawable, a press at x greater than 260 opens it.
                // Returning true consumes the press; false lets normal touch handling go on.
                holder.companyName.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        Drawable drawable = holder.companyName.getCompoundDrawables()[2];
                        if (drawable == null)
                            return false;
                        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN)
                            return false;
                        if (motionEvent.getX() > holder.companyName.getWidth()
                                - holder.companyName.getPaddingRight()
                                - drawable.getIntrinsicWidth()) {
                            BaseRouteConfig.startWebViewActivity(bean.vrUrl, bean.InstitutionName);
                            return true;
                        }
                        return false;
                    }
                });

                // The URL is checked again at click time, so a tap on a hidden or stale icon does
                // nothing when the bean has no videoUrl.
                holder.binding.videoIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(list.get(childPosition).videoUrl)) {
                            BaseRouteService.LiveXETWebViewActivityIntentMe(context, list.get(childPosition).videoUrl, "");
                        }
                    }
                });
                // PassDate is preferred; ApplicationDate is the fallback when PassDate is null or
                // empty.
                if (!TextUtils.isEmpty(list.get(childPosition).PassDate)) {
                    holder.dateText.setText(JDate.getBackslashedDate(list.get(childPosition).PassDate));
                } else {
                    holder.dateText.setText(JDate.getBackslashedDate(list.get(childPosition).ApplicationDate));
                }
                // Sponsor views are rebuilt on every bind from the bean's Sponsors string.
                fillSponsors(holder.sponsorContent, list.get(childPosition).Sponsors);
                holder.mainBusinessContent.setText(list.get(childPosition).MajorBusiness);

                if (analysisVisible) {
                    holder.jiaoyiquanLayout.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.binding.rightContent.getLayoutParams();
                    params.rightMargin = DensityUtil.dip2px(context, 30);
                    holder.binding.rightContent.setLayoutParams(params);
                } else {
                    holder.jiaoyiquanLayout.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.binding.rightContent.getLayoutParams();
                    params.rightMargin = DensityUtil.dip2px(context, 8);
                    holder.binding.rightContent.setLayoutParams(params);
                }

                // Opens the same stock detail as a group 0 row tap, using the bean's
                // InstitutionName and tempCode.
                holder.jiaoyiquanLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MarketActivityStartUtils.startStockDetailActivity(context, list.get(childPosition).InstitutionName, list.get(childPosition).tempCode, "E", false);
                    }
                });

                // The document row appears only when ApplicationLink is non-empty; its button
                // passes that link with the company name to the PDF screen.
                if (TextUtils.isEmpty(list.get(childPosition).ApplicationLink)) {
                    holder.zhaogushuLayout.setVisibility(View.GONE);
                } else {
                    holder.zhaogushuLayout.setVisibility(View.VISIBLE);
                }

                holder.showMoreButton.getPaint().setAntiAlias(true);// 抗锯齿
                holder.showMoreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BaseRouteConfig.startPDFDownActivity(list.get(childPosition).InstitutionName, getString(R.string.zhao_gu_shu), list.get(childPosition).ApplicationLink);
                    }
                });

                // The tag is limited to group 1 even when a group 0 bean has isApplyAgain set.
                if ((list.get(childPosition).isApplyAgain) && (groupPosition == 1)) {
                    holder.binding.applyAgainTag.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.applyAgainTag.setVisibility(View.GONE);
                }
            }

            // Runs for placeholder rows too, so every row's triangle drawable follows the current
            // night flag.
            setItemBackground(BaseConfig.IS_NIGHT_SKIN, holder);
            return convertView;
        }

        /**
         * Rows report as not selectable; taps are handled by the listeners set on views inside
         * each row in getChildView.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }

        /**
         * Built once per header view; the binding's night flag is taken from MarketTabConfig at
         * creation and is not updated when the view is reused.
         */
        public class TitleHolder {
            public RelativeLayout titleLayout;
            public TextView titleText;
            public ImageView expandArrow;
            public View divider;
            public NewTableFragmentListTitleBinding binding;

            public TitleHolder(View convertView) {
                titleLayout = (RelativeLayout) convertView.findViewById(R.id.rl_list_title);
                titleText = (TextView) convertView.findViewById(R.id.tv_list_title);
                expandArrow = (ImageView) convertView.findViewById(R.id.img_title_extend);
                divider = convertView.findViewById(R.id.line_item_title1);
                binding = DataBindingUtil.bind(convertView);
                binding.setIsNight(MarketTabConfig.isNightSkin);
            }
        }

        /**
         * Built once per row view and kept in its tag; findViewById results and the data binding
         * refer to the same inflated view.
         */
        public class ItemHolder {
            public TextView ahText;
            public RelativeLayout titleLayout;
            public RelativeLayout itemLayout;
            public TextView companyName;
            public ImageView vrIcon;
            public TextView dateText;
            public TextView titleCompanyName;
            public TextView titleTime;
            public View titleDivider;
            public View endDivider;
            public ImageView extendTriangle;
            public ImageView extendArrow;
            public RelativeLayout extendLayout;
            public TextView sponsorLabel;
            public TextView mainBusinessLabel;
            public LinearLayout sponsorContent;
            public TextView mainBusinessContent;
            public TextView zhaogushuText;
            public Button showMoreButton;
            public RelativeLayout noDataLayout;
            public RelativeLayout zhaogushuLayout;
            public TextView noDataText;
            public ImageView jiaoyiquanIcon;
            public ImageView expandIcon;
            public RelativeLayout jiaoyiquanLayout;
            public NewTableFragmentItemBinding binding;

            public ItemHolder(View view) {
                ahText = (TextView) view.findViewById(R.id.tv_ah);
                titleLayout = (RelativeLayout) view.findViewById(R.id.rl_title);
                itemLayout = (RelativeLayout) view.findViewById(R.id.rl_item);
                companyName = (TextView) view.findViewById(R.id.tv_companyname);
                vrIcon = (ImageView) view.findViewById(R.id.imgvr);
                dateText = (TextView) view.findViewById(R.id.tv_date);
                titleCompanyName = (TextView) view.findViewById(R.id.tv_title_companyname);
                titleTime = (TextView) view.findViewById(R.id.tv_title_time);
                titleDivider = view.findViewById(R.id.line_item_title);
                endDivider = view.findViewById(R.id.line_item_end);
                extendTriangle = (ImageView) view.findViewById(R.id.img_extend_sanjiao);
                extendArrow = (ImageView) view.findViewById(R.id.img_extend);
                extendLayout = (RelativeLayout) view.findViewById(R.id.rl_extend);
                sponsorLabel = (TextView) view.findViewById(R.id.tv_baojianren);
                mainBusinessLabel = (TextView) view.findViewById(R.id.tv_zhuyaoyewu);
                sponsorContent = (LinearLayout) view.findViewById(R.id.ll_baojianrencontent);
                mainBusinessContent = (TextView) view.findViewById(R.id.tv_zhuyaoyewucontent);
                zhaogushuText = (TextView) view.findViewById(R.id.tv_zhaogushu);
                showMoreButton = (Button) view.findViewById(R.id.btn_showmore);
                noDataLayout = (RelativeLayout) view.findViewById(R.id.rl_nodata);
                zhaogushuLayout = (RelativeLayout) view.findViewById(R.id.rl_zhaogushu);
                noDataText = (TextView) view.findViewById(R.id.tv_nodata);
                jiaoyiquanIcon = (ImageView) view.findViewById(R.id.img_jiaoyiquan);
                expandIcon = (ImageView) view.findViewById(R.id.img_expand);
                jiaoyiquanLayout = (RelativeLayout) view.findViewById(R.id.rl_jiaoyiquan);
                // The binding supplies the views used through holder.binding, such as the fire,
                // filing and video icons; its night flag is fixed when the holder is created.
                binding = DataBindingUtil.bind(view);
                binding.setIsNight(MarketTabConfig.isNightSkin);
            }
        }

        public final void updateGroupTheme(boolean isNightMode, boolean isExpanded, TitleHolder holder) {
        }

        /**
         * Only the triangle drawable changes with night mode here.
         */
        public final void setItemBackground(boolean isNightMode, ItemHolder holder) {
            if (isNightMode) {
                holder.extendTriangle.setBackgroundResource(R.drawable.newstocktablesaojiaonight);
            } else {
                holder.extendTriangle.setBackgroundResource(R.drawable.newstocktablesaojiaoday);
            }
        }

        /**
         * The container comes from a reused row, so its old children are removed first; each
         * parsed item then becomes one clickable view, in order, and null or empty input leaves
         * the container empty.
         */
        public final void fillSponsors(ViewGroup container, String sponsors) {
            List<String> sponsorLists = new ArrayList<String>();
            sponsorLists.addAll(parseItems(sponsors));
            container.removeAllViews();
            for (String sponsor : sponsorLists) {
                container.addView(createSponsorView(context, sponsor, View.VISIBLE));
            }
        }

        /**
         * The visibility argument is applied to the whole inflated view; a tap opens the sponsor's
         * project history with "mkt_hk", the sponsor text and 0.
         */
        public final View createSponsorView(final Context context, final String sponsor, int visibility) {
            View tv = View.inflate(context, R.layout.newstock_table_sponsor_textview, null);
            TextView tvTitle = (TextView) tv.findViewById(R.id.tv_title);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewStockHistorySponsorProjectActivity.launch(context, "mkt_hk", sponsor, 0);
                }
            });
            tvTitle.setText(sponsor);
            tv.setVisibility(visibility);
            return tv;
        }

        /**
         * Splits on the first delimiter kind found, in a fixed order, and never mixes kinds. With
         * isIxneLia8 the order is ";" then "；"; otherwise ",", "，", ";", "；". For example, "A,
         * B;C" gives "A" and "B;C". Each part is trimmed. Null or empty content gives an empty
         * list. String.split drops trailing empty parts, so "A,B," gives two items.
         */
        public final List<String> parseItems(String content) {
            List<String> items = new ArrayList<String>();
            if (!TextUtils.isEmpty(content)) {
                String[] array;
                if (BaseConfig.isIxneLia8()) {
                    if (content.contains(";")) {
                        array = content.split(";");
                    } else if (content.contains("；")) {
                        array = content.split("；");
                    } else {
                        array = new String[]{content};
                    }
                } else {
                    if (content.contains(",")) {
                        array = content.split(",");
                    } else if (content.contains("，")) {
                        array = content.split("，");
                    } else if (content.contains(";")) {
                        array = content.split(";");
                    } else if (content.contains("；")) {
                        array = content.split("；");
                    } else {
                        array = new String[]{content};
                    }
                }

                // Trimming keeps parts that were only spaces as empty strings, and split keeps a
                // leading empty part. For example, "A, ,B" gives "A", "" and "B", and ",A" gives
                // "" and "A".
                for (String w : array) {
                    items.add(w.trim());
                }
            }
            return items;
        }

        /**
         * Maps heat 0 to 10 onto five icons in half steps: heat h shows (h+1)/2 icons in integer
         * division, and the last one is a half icon when h is odd. For example, heat 7 shows four
         * icons with the fourth half. Any other value matches no case and leaves the icons as the
         * reused view had them.
         */
        public final void updateHeatIcons(ItemHolder holder, ResponseNewStockTable.DataBean.TableBean bean) {
            switch (bean.heat) {
                case 0:
                    holder.binding.fireIcon1.setVisibility(View.GONE);
                    holder.binding.fireIcon2.setVisibility(View.GONE);
                    holder.binding.fireIcon3.setVisibility(View.GONE);
                    holder.binding.fireIcon4.setVisibility(View.GONE);
                    holder.binding.fireIcon5.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.binding.fireIcon1.setVisibility(View.VISIBLE);
                    holder.binding.fireIcon2.setVisibility(View.GONE);
                    holder.binding.fireIcon3.setVisibility(View.GONE);
                    holder.binding.fireIcon4.setVisibility(View.GONE);
                    holder.binding.fireIcon5.setVisibility(View.GONE);
                    holder.binding.fireIcon1.setBackgroundResource(R.drawable.newstocktable_fire_half);
                    break;
                case 2:
                    holder.binding.fireIcon1.setVisibility(View.VISIBLE);
                    holder.binding.fireIcon2.setVisibility(View.GONE);
                    holder.binding.fireIcon3.setVisibility(View.GONE);
                    holder.binding.fireIcon4.setVisibility(View.GONE);
                    holder.binding.fireIcon5.setVisibility(View.GONE);
                    holder.binding.fireIcon1.setBackgroundResource(R.drawable.newstocktable_fire);
                    break;
                case 3:
                    holder.binding.fireIcon1.setVisibility(View.VISIBLE);
                    holder.binding.fireIcon2.setVisibility(View.VISIBLE);
                    holder.binding.fireIcon3.setVisibility(View.GONE);
                    holder.binding.fireIcon4.setVisibility(View.GONE);
                    holder.binding.fireIcon5.setVisibility(View.GONE);
                    holder.binding.fireIcon1.setBackgroundResource(R.drawable.newstocktable_fire);
                    holder.binding.fireIcon2.setBackgroundResource(R.drawable.newstocktable_fire_half);
                    break;
                case 4:
                    holder.binding.fireIcon1.setVisibility(View.VISIBLE);
                    holder.binding.fireIcon2.setVisibility(View.VISIBLE);
                    holder.binding.fireIcon3.setVisibility(View.GONE);
                    holder.binding.fireIcon4.setVisibility(View.GONE);
                    holder.binding.fireIcon5.setVisibility(View.GONE);
                    holder.binding.fireIcon1.setBackgroundResource(R.drawable.newstocktable_fire);
                    holder.binding.fireIcon2.setBackgroundResource(R.drawable.newstocktable_fire);
                    break;
                case 5:
                    holder.binding.fireIcon1.setVisibility(View.VISIBLE);
                    holder.binding.fireIcon2.setVisibility(View.VISIBLE);
                    holder.binding.fireIcon3.setVisibility(View.VISIBLE);
                    holder.binding.fireIcon4.setVisibility(View.GONE);
                    holder.binding.fireIcon5.setVisibility(View.GONE);
                    holder.binding.fireIcon1.setBackgroundResource(R.drawable.newstocktable_fire);
                    holder.binding.fireIcon2.setBackgroundResource(R.drawable.newstocktable_fire);
                    holder.binding.fireIcon3.setBackgroundResource(R.drawable.newstocktable_fire_half);
                    break;
                case 6:
                    holder.binding.fireIcon1.setVisibility(View.VISIBLE);
                    holder.binding.fireIcon2.setVisibility(View.VISIBLE);
                    holder.binding.fireIcon3.setVisibility(View.VISIBLE);
                    holder.binding.fireIcon4.setVisibility(View.GONE);
                    holder.binding.fireIcon5.setVisibility(View.GONE);
                    holder.binding.fireIcon1.setBackgroundResource(R.drawable.newstocktable_fire);
                    holder.binding.fireIcon2.setBackgroundResource(R.drawable.newstocktable_fire);
                    holder.binding.fireIcon3.setBackgroundResource(R.drawable.newstocktable_fire);
                    break;
                case 7:
                    holder.binding.fireIcon1.setVisibility(View.VISIBLE);
                    holder.binding.fireIcon2.setVisibility(View.VISIBLE);
                    holder.binding.fireIcon3.setVisibility(View.VISIBLE);
                    holder.binding.fireIcon4.setVisibility(View.VISIBLE);
                    holder.binding.fireIcon5.setVisibility(View.GONE);
                    holder.binding.fireIcon1.setBackgroundResource(R.drawable.newstocktable_fire);
                    holder.binding.fireIcon2.setBackgroundResource(R.drawable.newstocktable_fire);
                    holder.binding.fireIcon3.setBackgroundResource(R.drawable.newstocktable_fire);
                    holder.binding.fireIcon4.setBackgroundResource(R.drawable.newstocktable_fire_half);
                    break;
                case 8:
                    holder.binding.fireIcon1.setVisibility(View.VISIBLE);
                    holder.binding.fireIcon2.setVisibility(View.VISIBLE);
                    holder.binding.fireIcon3.setVisibility(View.VISIBLE);
                    holder.binding.fireIcon4.setVisibility(View.VISIBLE);
                    holder.binding.fireIcon5.setVisibility(View.GONE);
                    holder.binding.fireIcon1.setBackgroundResource(R.drawable.newstocktable_fire);
                    holder.binding.fireIcon2.setBackgroundResource(R.drawable.newstocktable_fire);
                    holder.binding.fireIcon3.setBackgroundResource(R.drawable.newstocktable_fire);
                    holder.binding.fireIcon4.setBackgroundResource(R.drawable.newstocktable_fire);
                    break;
                case 9:
                    holder.binding.fireIcon1.setVisibility(View.VISIBLE);
                    holder.binding.fireIcon2.setVisibility(View.VISIBLE);
                    holder.binding.fireIcon3.setVisibility(View.VISIBLE);
                    holder.binding.fireIcon4.setVisibility(View.VISIBLE);
                    holder.binding.fireIcon5.setVisibility(View.VISIBLE);
                    holder.binding.fireIcon1.setBackgroundResource(R.drawable.newstocktable_fire);
                    holder.binding.fireIcon2.setBackgroundResource(R.drawable.newstocktable_fire);
                    holder.binding.fireIcon3.setBackgroundResource(R.drawable.newstocktable_fire);
                    holder.binding.fireIcon5.setBackgroundResource(R.drawable.newstocktable_fire_half);
                    holder.binding.fireIcon4.setBackgroundResource(R.drawable.newstocktable_fire);
                    break;
                case 10:
                    holder.binding.fireIcon1.setVisibility(View.VISIBLE);
                    holder.binding.fireIcon2.setVisibility(View.VISIBLE);
                    holder.binding.fireIcon3.setVisibility(View.VISIBLE);
                    holder.binding.fireIcon4.setVisibility(View.VISIBLE);
                    holder.binding.fireIcon5.setVisibility(View.VISIBLE);
                    holder.binding.fireIcon1.setBackgroundResource(R.drawable.newstocktable_fire);
                    holder.binding.fireIcon2.setBackgroundResource(R.drawable.newstocktable_fire);
                    holder.binding.fireIcon3.setBackgroundResource(R.drawable.newstocktable_fire);
                    holder.binding.fireIcon5.setBackgroundResource(R.drawable.newstocktable_fire);
                    holder.binding.fireIcon4.setBackgroundResource(R.drawable.newstocktable_fire);
                    break;
            }
        }
    }

    /**
     * Matches the guarded registration in initView, so a later initView can register again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread for each posted ResponseSwitch, and also called directly once
     * from initData with FlashStartupHelper's value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSwitch(ResponseSwitch rs) {
    }


}
