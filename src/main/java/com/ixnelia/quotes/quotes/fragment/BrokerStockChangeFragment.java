/*
 * Shows one of four broker holding lists for a trading day; the PageName argument picks the list:
 * chiGu, cunCang, tiCang or zhuanCang. onCreateView reads the arguments and picks the adapter, and
 * the first visible moment sets the labels and starts the load. requestData calls the request
 * method for the page, and its callback writes the response date into tradeDate and the date
 * label, then fills the list. A pick from the cached trade-date picker stores a new tradeDate and
 * reloads, and sharing stitches screenshots of the title and list into one bitmap.
 */
package com.ixnelia.quotes.quotes.fragment;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.base.BaseNewLazyFragment;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.evdevan.versionb.common.VersionConfigUtils;
import com.velverio.market.service.market.response.ResponseBrokerHoldChangeList;
import com.velverio.market.service.market.response.ResponseBrokerHoldTransferList;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.ark.bean.ResponseTradeDateList;
import com.ixnelia.quotes.databinding.FragmentBrokerStockChangeBinding;
import com.ixnelia.quotes.quotes.adapter.BroketChangeAdapter;
import com.ixnelia.quotes.quotes.adapter.BroketChangeZhuanCangAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.DialogHelper;
import unnamed.MarketFlowService;
import unnamed.MarketTabConfig;
import unnamed.OnDateSelectListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SelectPopupUtils;

/**
 * 券商持仓
 */

public class BrokerStockChangeFragment extends BaseNewLazyFragment {

    /**
     * Bound in onCreateView; the listeners and request callbacks below all reach their views
     * through it.
     */
    public FragmentBrokerStockChangeBinding binding;
    /**
     * List adapter for chiGu, cunCang and tiCang; setView creates it only for those pages, so it
     * stays null for zhuanCang.
     */
    public BroketChangeAdapter adapter;
    /**
     * Created only when pageName is zhuanCang and null otherwise, which is why the share handler
     * and the failure callback check it.
     */
    public BroketChangeZhuanCangAdapter zhuanCangAdapter;
    /**
     * Defaults to chiGu, but onCreateView overwrites it from the PageName argument; any name
     * outside the four leaves the list without an adapter and makes requestData do nothing.
     */
    public String pageName = "chiGu";
    /**
     * Last stitched share image; set to null when the list could not be captured, so the dialog
     * then gets no bitmap.
     */
    public Bitmap shareBitmap;
    /**
     * 新建实例方法
     */
    public static BrokerStockChangeFragment newInstance(String pageName, boolean isJump) {
        // onCreateView reads these arguments back; without a type entry getInt returns 0, so the
        // left tab stays selected.
        Bundle args = new Bundle();
        BrokerStockChangeFragment fragment = new BrokerStockChangeFragment();
        args.putString("PageName", pageName);
        args.putBoolean("isJump", isJump);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 新建实例方法
     */
    public static BrokerStockChangeFragment newInstanceWithType(String pageName, boolean isJump, int type) {
        // Same as newInstance but also stores type; only type 1 has an effect, preselecting the
        // right tab in setView for chiGu, cunCang and tiCang.
        Bundle args = new Bundle();
        BrokerStockChangeFragment fragment = new BrokerStockChangeFragment();
        args.putString("PageName", pageName);
        args.putBoolean("isJump", isJump);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Read from the arguments with false as the default; when true it makes isNeedResumeJudgeLazy
     * return true for pages other than chiGu.
     */
    public boolean isJump;
    /**
     * Read from the type argument; 0 when the argument is absent.
     */
    public int type = 0;

    /**
     * Returns true for chiGu, or for any page created with isJump set; for example, cunCang with
     * isJump false gives false.
     */
    @Override
    public boolean isNeedResumeJudgeLazy() {
        if (TextUtils.equals(pageName, "chiGu")) {
            return true;
        }
        if (isJump) {
            return true;
        }
        return false;
    }

    /**
     * Inflates without a parent and binds the layout, then reads the arguments before setView,
     * because setView picks the adapter and the preselected tab from pageName and type. setView
     * runs before initListener, so checking rbRight for type 1 happens while the group has no
     * listener, and it triggers no list clear and no extra request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_broker_stock_change, null);
        binding = DataBindingUtil.bind(view);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.executePendingBindings();
        Bundle bundle = getArguments();
        pageName = bundle.getString("PageName");
        isJump = bundle.getBoolean("isJump", false);
        type = bundle.getInt("type");
        setView();
        initListener();
        return view;
    }

    /**
     * Runs the first load in order: the context field is set, initData sets the labels, the
     * loading view appears, then requestData sends the current tradeDate, still its initial value
     * unless a response or a pick has set it.
     */
    @Override
    public void onFirstUserVisible() {
        context = getContext();
        initData();
        binding.Loadinglayout.showLoading();
        requestData();
    }

    /**
     * Sets the header labels for the page. Only chiGu shows the tab group, and only zhuanCang
     * hides the third label; for chiGu the third label keeps its layout text until a tab change
     * sets it.
     */
    private void initData() {
        if (pageName.equals("chiGu")) {
            binding.rg.setVisibility(View.VISIBLE);
            binding.tvShareLabel3.setVisibility(View.VISIBLE);
            binding.tvShareLabel2.setText(R.string.zengchi_quanshang);
        } else if (pageName.equals("cunCang")) {
            binding.rg.setVisibility(View.GONE);
            binding.tvShareLabel3.setVisibility(View.VISIBLE);
            binding.tvShareLabel2.setText(R.string.cuncang_quanshang);
            binding.tvShareLabel3.setText(R.string.cuncang_gushu);
        } else if (pageName.equals("tiCang")) {
            binding.rg.setVisibility(View.GONE);
            binding.tvShareLabel3.setVisibility(View.VISIBLE);
            binding.tvShareLabel2.setText(R.string.ticang_quanshang);
            binding.tvShareLabel3.setText(R.string.ticang_gushu);
        } else if (pageName.equals("zhuanCang")) {
            binding.rg.setVisibility(View.GONE);
            binding.tvShareLabel3.setVisibility(View.GONE);
            binding.tvShareLabel2.setText(R.string.zhuanchuzhuanru);
        }
    }

    /**
     * Wires four handlers: the dialog on tvZhanbishuoming, the date picker, the share capture and
     * the tab switch; all of them use the context field that onFirstUserVisible sets.
     */
    private void initListener() {
        binding.tvZhanbishuoming.setOnClickListener(view -> {
            DialogHelper.showMultilineDialog(context,
                    context.getString(R.string.zhan_bi_shuo_ming),
                    context.getString(R.string.yi_dong_zhan_bi_shuo_ming),
                    context.getString(R.string.confirm1)
            );
        });
        binding.ivDate.setOnClickListener(view -> prepareDatePicker());
        // Builds the share image in order: hide the share button, capture the title, capture the
        // list in share mode, switch share mode off, stitch, open the dialog, then show the button
        // again. The button is restored only if it was visible before the tap.
        binding.shareRl.setOnClickListener(view -> {
            List<Bitmap> bitmaps = new ArrayList<>();

            // 截图时先隐藏分享按钮
            boolean isFotter = false;
            if (binding.shareRl.getVisibility() == View.VISIBLE) {
                binding.shareRl.setVisibility(View.GONE);
                isFotter = true;
            }
            // The title capture may return null; it is then left out of the stitched image.
            Bitmap
                    titleBitmap = JImageUtil.getCanvasShotView(binding.rlTitle);
            if (titleBitmap != null) {
                bitmaps.add(titleBitmap);
            }
            // Share mode is switched on only for the chiGu and zhuanCang adapters, and only around
            // the list capture, so cunCang and tiCang rows are captured as they appear on screen.
            if (pageName.equals("zhuanCang") && zhuanCangAdapter != null) {
                zhuanCangAdapter.setShareMode(true);
            }
            if (pageName.equals("chiGu") && adapter != null) {
                adapter.setShareMode(true);
            }
            // A null list bitmap is handled after stitching.
            Bitmap
                    recyclerBitmap = JImageUtil.recycler2Bitmap(binding.contentRv, 20);
            if (recyclerBitmap != null) {
                bitmaps.add(recyclerBitmap);
            }
            // Turned off again right after the capture so the on-screen list goes back to its
            // normal rows.
            if (pageName.equals("zhuanCang") && zhuanCangAdapter != null) {
                zhuanCangAdapter.setShareMode(false);
            }
            if (pageName.equals("chiGu") && adapter != null) {
                adapter.setShareMode(false);
            }
            // Without a list image the share carries no bitmap even when the title was captured,
            // so a title-only picture is never passed on.
            shareBitmap = JImageUtil.getBigBitmap(bitmaps);
            if (recyclerBitmap == null) {
                shareBitmap = null;
            }
            // The share title depends on the page; a name outside the four leaves it unset.
            ShareParam param = new ShareParam();
            param.setOrgBitmap(shareBitmap);
            param.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
            if (pageName.equals("chiGu")) {
                param.setTitleText(context.getString(R.string.chiguyidong_title));
            } else if (pageName.equals("cunCang")) {
                param.setTitleText(context.getString(R.string.cuncang_share_title));
            } else if (pageName.equals("tiCang")) {
                param.setTitleText(context.getString(R.string.ticang_share_title));
            } else if (pageName.equals("zhuanCang")) {
                param.setTitleText(context.getString(R.string.zhuangcang_share_title));
            }
            // The footer flag and the night flag from MarketTabConfig complete the parameters; the
            // dialog opens on the hosting activity.
            param.setNeedMZSMInFoot(true);
            param.setNight(MarketTabConfig.isNightSkin);
            BaseRouteService.showTOPQRcodeShareDialog(getActivity(), param, null);
            // Runs after the dialog is requested, so the button is hidden only while the
            // screenshots are taken.
            if (isFotter) {
                binding.shareRl.setVisibility(View.VISIBLE);
            }
        });
        // Only initData makes the group visible, and only for chiGu, where adapter exists. Old
        // rows are cleared first so the other tab's list never sits under the new labels while
        // loading; the left tab takes the zengchi labels, the right the jianchi labels, and the
        // same tradeDate is then reloaded.
        binding.rg.setOnCheckedChangeListener((group, checkedId) -> {
            // 切换tab前先清空列表
            adapter.clearData();
            if (checkedId == R.id.rbLeft) {
                binding.tvShareLabel2.setText(R.string.zengchi_quanshang);
                binding.tvShareLabel3.setText(R.string.zengchi_gufen);
            } else if (checkedId == R.id.rbRight) {
                binding.tvShareLabel2.setText(R.string.jianchi_quanshang);
                binding.tvShareLabel3.setText(R.string.jianchi_gufen);
            }
            binding.Loadinglayout.showLoading();
            requestData();
        });
    }

    /**
     * Creates the adapter for the page and applies the night or day styling. BroketChangeAdapter
     * is shared by three pages and receives pageName, while zhuanCang uses its own adapter for a
     * different response type.
     */
    private void setView() {
        if (pageName.equals("chiGu") || pageName.equals("cunCang") || pageName.equals("tiCang")) {
            adapter = new BroketChangeAdapter(context, pageName);
            binding.contentRv.setAdapter(adapter);

            // Type 1 preselects the right tab, so the first chiGu response fills the list from the
            // second data list with change type sub.
            if (type == 1) {
                binding.rbRight.setChecked(true);
                binding.rbLeft.setChecked(false);
            }
        } else if (pageName.equals("zhuanCang")) {
            zhuanCangAdapter = new BroketChangeZhuanCangAdapter(context);
            binding.contentRv.setAdapter(zhuanCangAdapter);
        }
        // The skin is applied only when the view is created, from MarketTabConfig.isNightSkin.
        if (MarketTabConfig.isNightSkin) {
            binding.rbLeft.setBackgroundResource(R.drawable.market_rb_left_night_bg);
            binding.rbRight.setBackgroundResource(R.drawable.market_rb_right_night_bg);
            ColorStateList colorStateList = context.getResources().getColorStateList(R.color.street_goods_radio_btn_text_color_night);
            binding.rbLeft.setTextColor(colorStateList);
            binding.rbRight.setTextColor(colorStateList);
            binding.nodataIv.setImageResource(R.drawable.ic_stock_track_no_data_black);
        } else {
            binding.rbLeft.setBackgroundResource(R.drawable.market_rb_left_day_bg);
            binding.rbRight.setBackgroundResource(R.drawable.market_rb_right_day_bg);
            ColorStateList colorStateList = context.getResources().getColorStateList(R.color.street_goods_radio_btn_text_color);
            binding.rbLeft.setTextColor(colorStateList);
            binding.rbRight.setTextColor(colorStateList);
            binding.nodataIv.setImageResource(R.drawable.ic_stock_track_no_data_white);
        }

        // Only pull-to-refresh is enabled; it reloads the current page for the stored tradeDate
        // without showing the loading view.
        SmartRefreshHeaderView headerView = new SmartRefreshHeaderView(context);
        binding.refreshLayout.setRefreshHeader(headerView);
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(true);
        // The listener passed to T calls requestData; every request callback ends the refresh with
        // finishRefresh on both success and failure.
        binding.refreshLayout.T(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData();
            }
        });
    }

    /**
     * Calls the one request method for the page; a name outside the four sends nothing, and a
     * loading view the caller showed stays open.
     */
    private void requestData() {
        if (pageName.equals("chiGu")) {
            requestChiGuData();
        } else if (pageName.equals("cunCang")) {
            requestCunCangData();
        } else if (pageName.equals("tiCang")) {
            requestTiCangData();
        } else if (pageName.equals("zhuanCang")) {
            requestZhuanCangData();
        }
    }

    /**
     * Date sent with every request. It starts empty; after a response it holds the server date
     * exactly as returned, and after a pick it holds the picked date in yyyyMMdd form. The label
     * text lives only in ivDate.
     */
    public String tradeDate = "";

    /**
     * Loads chiGu data for tradeDate. On success the checked tab picks the list: rbLeft shows
     * getHoldingConceptStockVos with change type add, otherwise getHoldingConceptStockVo2s is
     * shown with sub.
     */
    public final void requestChiGuData() {
        MarketFlowService.getInstance14().getBrokerHoldChangeList(tradeDate, AccountUtils.getRequestSmart(context),
                new BaseCacheCallBack<ResponseBrokerHoldChangeList>() {
                    @Override
                    public void onFinish(ResponseBrokerHoldChangeList result, boolean isCache) {
                        // The loading view and any pull refresh are closed before the result is
                        // checked, so both end even when the data is null.
                        binding.Loadinglayout.closeLoading();
                        binding.refreshLayout.finishRefresh();
                        // The no-data view is shown by default and is hidden only when the chosen
                        // list is non-empty.
                        binding.nodataLayout.setVisibility(View.VISIBLE);
                        // With a null result or data nothing else changes: the no-data view stays
                        // over whatever rows the adapter already holds.
                        if (result != null && result.getData() != null) {
                            ResponseBrokerHoldChangeList.DataBean dataBean = result.getData();
                            // This local tradeDate shadows the field; the field is written through
                            // BrokerStockChangeFragment.this.
                            String tradeDate = result.getData().getTradeDate();
                            // An empty date clears both the field and the label, so the next
                            // request sends the empty value again.
                            if (TextUtils.isEmpty(tradeDate)) {
                                tradeDate = "";
                                BrokerStockChangeFragment.this.tradeDate = tradeDate;
                                binding.ivDate.setText(BrokerStockChangeFragment.this.tradeDate);
                            } else {
                                // A server date in yyyy-MM-dd form becomes yyyy/MM/dd, followed
                                // directly by the weekday text from getWeekChina with no
                                // separator, for the label.
                                String formatDate = JDate.getFormatDate(tradeDate, "yyyy-MM-dd", "yyyy/MM/dd");
                                String week = JDate.getWeekChina(formatDate, "yyyy/MM/dd");
                                StringBuilder sb = new StringBuilder();
                                sb.append(formatDate);
                                sb.append(week);
                                // The field holds the label text only long enough to set ivDate,
                                // then is reset to the raw server date so later requests send that
                                // form.
                                BrokerStockChangeFragment.this.tradeDate = sb.toString();
                                binding.ivDate.setText(BrokerStockChangeFragment.this.tradeDate);
                                BrokerStockChangeFragment.this.tradeDate = tradeDate;
                            }
                            List<ResponseBrokerHoldChangeList.DataBean.HoldingConceptStockVosBean> holdingConceptStockVos = dataBean.getHoldingConceptStockVos();
                            List<ResponseBrokerHoldChangeList.DataBean.HoldingConceptStockVosBean> holdingConceptStockVo2s = dataBean.getHoldingConceptStockVo2s();
                            // The tab state picks both the list and the change type that reach the
                            // adapter; both branches pass pageName to updateData.
                            if (binding.rbLeft.isChecked()) {
                                if (holdingConceptStockVos == null || holdingConceptStockVos.size() == 0) {
                                    binding.nodataLayout.setVisibility(View.VISIBLE);
                                    binding.shareRl.setVisibility(View.GONE);
                                } else {
                                    binding.nodataLayout.setVisibility(View.GONE);
                                    VersionConfigUtils.setShareNeedVisibility(binding.shareRl);
                                }
                                adapter.setChangeType("add");
                                adapter.updateData(holdingConceptStockVos, pageName);
                            } else {
                                if (holdingConceptStockVo2s == null || holdingConceptStockVo2s.size() == 0) {
                                    binding.nodataLayout.setVisibility(View.VISIBLE);
                                    binding.shareRl.setVisibility(View.GONE);
                                } else {
                                    binding.nodataLayout.setVisibility(View.GONE);
                                    VersionConfigUtils.setShareNeedVisibility(binding.shareRl);
                                }
                                adapter.setChangeType("sub");
                                adapter.updateData(holdingConceptStockVo2s, pageName);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (adapter != null) {
                            adapter.clearData();
                        }
                        binding.Loadinglayout.closeLoading();
                        binding.refreshLayout.finishRefresh();
                        binding.nodataLayout.setVisibility(View.VISIBLE);
                        binding.shareRl.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Same flow as requestChiGuData for cunCang, with one list, no change type and identical date
     * handling.
     */
    public final void requestCunCangData() {
        MarketFlowService.getInstance14().getBrokerDepositList(tradeDate, AccountUtils.getRequestSmart(context),
                new BaseCacheCallBack<ResponseBrokerHoldChangeList>() {
                    @Override
                    public void onFinish(ResponseBrokerHoldChangeList result, boolean isCache) {
                        binding.Loadinglayout.closeLoading();
                        binding.refreshLayout.finishRefresh();
                        binding.nodataLayout.setVisibility(View.VISIBLE);
                        // A null data block leaves the no-data view shown and the adapter
                        // unchanged.
                        if (result.getData() != null) {
                            ResponseBrokerHoldChangeList.DataBean dataBean = result.getData();

                            String tradeDate = dataBean.getTradeDate();
                            if (TextUtils.isEmpty(tradeDate)) {
                                tradeDate = "";
                                BrokerStockChangeFragment.this.tradeDate = tradeDate;
                                binding.ivDate.setText(BrokerStockChangeFragment.this.tradeDate);
                            } else {
                                String formatDate = JDate.getFormatDate(tradeDate, "yyyy-MM-dd", "yyyy/MM/dd");
                                String week = JDate.getWeekChina(formatDate, "yyyy/MM/dd");
                                StringBuilder sb = new StringBuilder();
                                sb.append(formatDate);
                                sb.append(week);
                                BrokerStockChangeFragment.this.tradeDate = sb.toString();
                                binding.ivDate.setText(BrokerStockChangeFragment.this.tradeDate);
                                BrokerStockChangeFragment.this.tradeDate = tradeDate;
                            }
                            List<ResponseBrokerHoldChangeList.DataBean.HoldingConceptStockVosBean> holdingConceptStockVos = dataBean.getHoldingConceptStockVos();
                            if (holdingConceptStockVos == null || holdingConceptStockVos.size() == 0) {
                                binding.nodataLayout.setVisibility(View.VISIBLE);
                                binding.shareRl.setVisibility(View.GONE);
                            } else {
                                binding.nodataLayout.setVisibility(View.GONE);
                                VersionConfigUtils.setShareNeedVisibility(binding.shareRl);
                            }
                            // The list goes to the adapter even when it is empty or null; the
                            // visibility set above does not depend on the adapter.
                            adapter.updateData(holdingConceptStockVos, pageName);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (adapter != null) {
                            adapter.clearData();
                        }
                        binding.Loadinglayout.closeLoading();
                        binding.refreshLayout.finishRefresh();
                        binding.nodataLayout.setVisibility(View.VISIBLE);
                        binding.shareRl.setVisibility(View.GONE);
                    }
                });
    }


    /**
     * Same flow for tiCang through getBrokerWithdrawList; the response type and the adapter are
     * the ones cunCang uses.
     */
    public final void requestTiCangData() {
        MarketFlowService.getInstance14().getBrokerWithdrawList(tradeDate, AccountUtils.getRequestSmart(context), new BaseCacheCallBack<ResponseBrokerHoldChangeList>() {
            @Override
            public void onFinish(ResponseBrokerHoldChangeList result, boolean isCache) {
                binding.Loadinglayout.closeLoading();
                binding.refreshLayout.finishRefresh();
                binding.nodataLayout.setVisibility(View.VISIBLE);
                // A null data block leaves the no-data view shown and the adapter unchanged.
                if (result.getData() != null) {
                    ResponseBrokerHoldChangeList.DataBean dataBean = result.getData();

                    String tradeDate = dataBean.getTradeDate();
                    if (TextUtils.isEmpty(tradeDate)) {
                        tradeDate = "";
                        BrokerStockChangeFragment.this.tradeDate = tradeDate;
                        binding.ivDate.setText(BrokerStockChangeFragment.this.tradeDate);
                    } else {
                        String formatDate = JDate.getFormatDate(tradeDate, "yyyy-MM-dd", "yyyy/MM/dd");
                        String week = JDate.getWeekChina(formatDate, "yyyy/MM/dd");
                        StringBuilder sb = new StringBuilder();
                        sb.append(formatDate);
                        sb.append(week);
                        BrokerStockChangeFragment.this.tradeDate = sb.toString();
                        binding.ivDate.setText(BrokerStockChangeFragment.this.tradeDate);
                        BrokerStockChangeFragment.this.tradeDate = tradeDate;
                    }

                    List<ResponseBrokerHoldChangeList.DataBean.HoldingConceptStockVosBean> holdingConceptStockVos = dataBean.getHoldingConceptStockVos();
                    if (holdingConceptStockVos == null || holdingConceptStockVos.size() == 0) {
                        binding.nodataLayout.setVisibility(View.VISIBLE);
                        binding.shareRl.setVisibility(View.GONE);
                    } else {
                        binding.nodataLayout.setVisibility(View.GONE);
                        VersionConfigUtils.setShareNeedVisibility(binding.shareRl);
                    }
                    adapter.updateData(holdingConceptStockVos, pageName);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (adapter != null) {
                    adapter.clearData();
                }
                binding.Loadinglayout.closeLoading();
                binding.refreshLayout.finishRefresh();
                binding.nodataLayout.setVisibility(View.VISIBLE);
                binding.shareRl.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The zhuanCang variant: the response is a transfer list, its rows come from getList, and they
     * reach zhuanCangAdapter through setData instead of updateData.
     */
    public final void requestZhuanCangData() {
        MarketFlowService.getInstance14().getBrokerTransferList(tradeDate, AccountUtils.getRequestSmart(context), new BaseCacheCallBack<ResponseBrokerHoldTransferList>() {
            @Override
            public void onFinish(ResponseBrokerHoldTransferList result, boolean isCache) {
                binding.Loadinglayout.closeLoading();
                binding.refreshLayout.finishRefresh();
                binding.nodataLayout.setVisibility(View.VISIBLE);
                if (result.getData() != null) {
                    ResponseBrokerHoldTransferList.DataBean dataBean = result.getData();

                    String tradeDate = dataBean.getTradeDate();
                    if (TextUtils.isEmpty(tradeDate)) {
                        tradeDate = "";
                        BrokerStockChangeFragment.this.tradeDate = tradeDate;
                        binding.ivDate.setText(BrokerStockChangeFragment.this.tradeDate);
                    } else {
                        String formatDate = JDate.getFormatDate(tradeDate, "yyyy-MM-dd", "yyyy/MM/dd");
                        String week = JDate.getWeekChina(formatDate, "yyyy/MM/dd");
                        StringBuilder sb = new StringBuilder();
                        sb.append(formatDate);
                        sb.append(week);
                        BrokerStockChangeFragment.this.tradeDate = sb.toString();
                        binding.ivDate.setText(BrokerStockChangeFragment.this.tradeDate);
                        BrokerStockChangeFragment.this.tradeDate = tradeDate;
                    }

                    List<ResponseBrokerHoldTransferList.DataBean.ListBean> list = dataBean.getList();
                    if (list == null || list.size() == 0) {
                        binding.nodataLayout.setVisibility(View.VISIBLE);
                        binding.shareRl.setVisibility(View.GONE);
                    } else {
                        binding.nodataLayout.setVisibility(View.GONE);
                        VersionConfigUtils.setShareNeedVisibility(binding.shareRl);
                    }
                    // The list reaches the adapter even when it is empty or null, after the
                    // visibility above is set.
                    zhuanCangAdapter.setData(list);
                }
            }

            @Override
            public void onFailure(String msg) {
                // Clears zhuanCangAdapter rather than adapter, because adapter is null on this
                // page.
                if (zhuanCangAdapter != null) {
                    zhuanCangAdapter.clearData();
                }
                binding.Loadinglayout.closeLoading();
                binding.refreshLayout.finishRefresh();
                binding.nodataLayout.setVisibility(View.VISIBLE);
                binding.shareRl.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Trade dates from the last date-list response; prepareDatePicker rewrites each entry in place
     * from yyyy-MM-dd to yyyy/MM/dd, and showDatePicker indexes it with the picked row.
     */
    public ArrayList tradeDates = new ArrayList();
    /**
     * Picker rows, one per entry of tradeDates in the same order: the yyyy/MM/dd date, two spaces,
     * then the weekday text. While non-empty it acts as the cache, and no further date request is
     * made.
     */
    public ArrayList displayDates;

    /**
     * Fetches the date list only when none is cached, then opens the picker; later taps reuse
     * displayDates. The list type sent depends on the page: chiGu 0, cunCang 2, tiCang 5,
     * zhuanCang 1, and any other name also sends 0.
     */
    public final void prepareDatePicker() {
        if (displayDates == null || displayDates.size() == 0) {
            showLoadingDialog(context);
            // Local variable; it shadows the type field read from the arguments.
            int type = 0;
            if (!pageName.equals("chiGu")) {
                if (pageName.equals("cunCang")) {
                    type = 2;
                } else if (pageName.equals("tiCang")) {
                    type = 5;
                } else if (pageName.equals("zhuanCang")) {
                    type = 1;
                }
            }
            MarketFlowService.getInstance14().getTradeDateList("", type, AccountUtils.getRequestSmart(context), new BaseCacheCallBack<ResponseTradeDateList>() {
                @Override
                public void onFinish(ResponseTradeDateList result, boolean isCache) {
                    closeLoadingDialog();
                    tradeDates = result.getData();

                    // Reset before the check, so an empty response leaves it empty and the next
                    // tap requests the dates again.
                    displayDates = new ArrayList();
                    //将tradeDates中的元素格式化为yyyy/MM/dd格式
                    if (tradeDates != null && tradeDates.size() > 0) {
                        for (int i = 0; i < tradeDates.size(); i++) {
                            String date = JDate.getFormatDate((String) tradeDates.get(i), "yyyy-MM-dd", "yyyy/MM/dd");
                            String week = JDate.getWeekChina(date, "yyyy/MM/dd");
                            tradeDates.set(i, date);
                            displayDates.add(date + "  " + week);
                        }
                    } else {
                        // With no dates the picker stays closed and no message is shown.
                        return;
                    }
                    showDatePicker();
                }

                @Override
                public void onFailure(String msg) {
                    // displayDates is left as it was, so a later tap retries only when nothing was
                    // cached.
                    closeLoadingDialog();
                    Toast.makeText(context, "Date loading error", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            showDatePicker();
        }
    }

    /**
     * Last picked row, passed back to the picker as its initial selection; it starts at 0, the
     * first date.
     */
    public int selectedIndex = 0;

    /**
     * Shows displayDates as a simple list opened at selectedIndex; only the first option index is
     * used, as a row into tradeDates.
     */
    public final void showDatePicker() {
        SelectPopupUtils.showSimpleListDialog(context, new OnDateSelectListener.DialogType() {
            @Override
            public void onSelect(int options1, int option2, int options3, View v) {
                selectedIndex = options1;
                // With no trade dates the pick is ignored and no request is made.
                if (tradeDates != null && tradeDates.size() > 0) {
                    String tradeDate = (String) tradeDates.get(selectedIndex);
                    if (TextUtils.isEmpty(tradeDate)) {
                        tradeDate = "";
                        BrokerStockChangeFragment.this.tradeDate = tradeDate;
                        binding.ivDate.setText(BrokerStockChangeFragment.this.tradeDate);
                    } else {
                        // The picked yyyy/MM/dd date becomes yyyyMMdd for the request field, while
                        // the label shows the yyyy/MM/dd date, one space and the weekday text.
                        String formatDate = JDate.getFormatDate(tradeDate, "yyyy/MM/dd", "yyyyMMdd");
                        String week = JDate.getWeekChina(tradeDate, "yyyy/MM/dd");
                        BrokerStockChangeFragment.this.tradeDate = formatDate;
                        String format = formatDate + " " + week;
                        binding.ivDate.setText(format);
                    }
                    // Reloads the current page for the picked date; unlike the tab switch, the
                    // loading view is not shown.
                    requestData();
                }
            }
        }, null, displayDates, "", selectedIndex);
    }
}
