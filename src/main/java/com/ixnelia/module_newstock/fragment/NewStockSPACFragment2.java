/*
 * Drives a Hong Kong SPAC new-stock home screen made of two parts: a horizontally paged icon menu
 * with dot indicators, and a vertical sectioned list backed by one shared
 * ResponseNewStockSPACHomePage. initView builds the list's section skeleton and wires the menu
 * pager and pull-to-refresh. The first time the fragment becomes visible, it requests both the
 * icons and the home page. A successful home-page response stores its data in the shared model and
 * pushes it to the list adapter. It also requests a listing table whose rows are merged into the
 * same model and pushed again, while finishLoading settles the refresh control, list visibility
 * and blank view for each outcome.
 */
package com.ixnelia.module_newstock.fragment;

import com.ixnelia.module_newstock.activity.NewStockDetailsActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.base.BaseAndroidXLazyFragment;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.bean.ResponseHomeIconList;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.RequestTipUtils;
import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.newstock.view.AveSpanItemDecoration;
import com.velverio.market.service.newstockService.response.ResponseNewStockSPACHomePage;
import com.velverio.market.service.newstockService.response.ResponseNewStockTable;
import com.velverio.market.view.HorizontalPageLayoutManager;
import com.velverio.market.view.PagingScrollHelper;
import com.pulltorefresh.library.PullToRefreshBase;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.adapter.NewStockHKSPACAdapter2;
import com.ixnelia.module_newstock.adapter.NewstockHomeMenuAdapter;
import com.ixnelia.module_newstock.databinding.TestNewStockFragmentBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.NewStockApi;
import unnamed.LoginNavigator;
import unnamed.MarketPromptViewHolder;

public class NewStockSPACFragment2 extends BaseAndroidXLazyFragment {

    /**
     * Bundle keys under which newInstance stores its two boolean flags.
     */
    public static String ARG_FROM_PUSH = "isfrompush";
    public static String ARG_IS_SPAC = "isSPAC";
    private TestNewStockFragmentBinding binding;

    /**
     * Menu items; null until loadHomeIcons receives a non-empty list, which then replaces it and
     * is handed to menuAdapter.
     */
    private List iconList;
    private NewstockHomeMenuAdapter menuAdapter;
    private RequestTipUtils tipUtils;
    /**
     * The single model shared with the list adapter: initList fills its five section headers,
     * loadHomePage sets its data and loadStockTable adds the table rows; every update re-pushes
     * this same instance.
     */
    private ResponseNewStockSPACHomePage homePage;
    /**
     * Sent as the page argument of every home-page request; nothing here changes it from 0.
     */
    private int pageIndex = 0;
    private ResponseNewStockTable stockTable;

    /**
     * One dot per menu page, indexed by page position; rebuilt by createIndicator and read by
     * highlightDot.
     */
    private List<ImageView> indicatorViews = new ArrayList<>();
    private int currentPage = 0;
    private int  focusedDotRes = R.drawable.new_home_index_dot_focused_day;
    private int  normalDotRes = R.drawable.new_home_index_dot_normal_day;   // 非当前页索引背景


    /**
     * Creates the fragment with both flags stored in its arguments, so they are kept when the
     * system recreates it.
     */
    public static NewStockSPACFragment2 newInstance(boolean isFromPush , boolean isSPAC){
        NewStockSPACFragment2 fragment = new NewStockSPACFragment2();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_FROM_PUSH, isFromPush);
        bundle.putBoolean(ARG_IS_SPAC, isSPAC);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Holds the fragment only weakly, so a message still queued after the fragment is gone does
     * not keep it alive.
     */
    private WeakHandler handler = new WeakHandler(this);

    @Override
    public void initView() {
        // Must run first: it creates homePage and attaches the list adapter that the load
        // callbacks later cast and update.
        initList();
        new MarketPromptViewHolder(binding.a,false,context);
        tipUtils=new RequestTipUtils();
        tipUtils.initBlankView(binding.f);
        // Lays the menu out in pages; the 5 here matches the five icons per page assumed when
        // loadHomeIcons counts indicator dots.
        HorizontalPageLayoutManager manager = new HorizontalPageLayoutManager(1, 5);
        binding.e.setLayoutManager(manager);
        menuAdapter = new NewstockHomeMenuAdapter(context, iconList);
        binding.e.addItemDecoration(new AveSpanItemDecoration());
        binding.e.setAdapter(menuAdapter);

        PagingScrollHelper scrollHelper = new PagingScrollHelper();
        scrollHelper.attachToRecyclerView(binding.e);
        // Each snapped page change moves the focused dot to that page index.
        scrollHelper.setOnPageChangeListener(position -> {
            highlightDot(position);
        });

        // Pulling down reloads the home page, and through it the listing table, but not the icons;
        // pulling up does nothing.
        binding.c.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                loadHomePage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.test_new_stock_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onFirstUserVisible() {
        LogUtils.d("onFirstUserVisible ");
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        loadData();
    }

    private void loadData() {
        loadHomeIcons();
        loadHomePage();
    }

    /**
     * Builds five header items in title order: the first is item type 1 without the go icon, and
     * the other four keep the icon. openStockDetail resolves only sections 1 to 4, so the first
     * section has no detail mapping there.
     */
    private void initList(){
        homePage = new ResponseNewStockSPACHomePage();
        List<ResponseNewStockSPACHomePage.RecylVItemBean> recylVDatas = new ArrayList<>();
        String[] sectionTitleArray = new String[]{
                getResources().getString(R.string.shang_shi_qian),
                getResources().getString(R.string.spac_shangshihou),
                getResources().getString(R.string.spac_gonggaohou),
                getResources().getString(R.string.spac_binggouhou),
                getResources().getString(R.string.spac_qingsuanhou),
        };

        for (int i = 0; i < 5; i++) {
            ResponseNewStockSPACHomePage.RecylVItemBean recylVItemBean = new ResponseNewStockSPACHomePage.RecylVItemBean();
            recylVItemBean.setName(sectionTitleArray[i]);
            recylVItemBean.setShowGoMaoIcon(true);
            if (i == 0) {
                recylVItemBean.setItemType(1);
                recylVItemBean.setShowGoMaoIcon(false);
            }
            recylVDatas.add(recylVItemBean);
        }
        homePage.setmRecylVItemData(recylVDatas);

        NewStockHKSPACAdapter2 adapter = new NewStockHKSPACAdapter2(homePage, getContext(), new NewStockHKSPACAdapter2.ItemActionListener() {
            @Override
            public void onItemAction(int type, int section, int position) {
                // Only action 102 opens a stock detail; other types are ignored.
                switch (type) {
                    case 102:
                        // When the user is not logged in and trade-book mode is on, login comes
                        // first, and the detail opens only if login succeeds.
                        if (!AccountUtils.isLogin(context) && MarketApplication.isTradeBook()) {
                            Intent intent = new Intent();
                            LoginNavigator.startLoginWithListener(context, MainTabActivity.class, intent, 4,  new IPersonalAndMessageRouter.LoginListener() {
                                @Override
                                public void login(boolean success) {
                                    if (success) {
                                        openStockDetail(section, position);
                                    }
                                }
                            });
                            // Returning here keeps the detail from opening before the login result
                            // arrives.
                            return;
                        }
                        openStockDetail(section, position);
                    default:
                        break;
                }
            }
        });
        LinearLayoutManager slayoutManager = new LinearLayoutManager(getContext());
        slayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.d.setLayoutManager(slayoutManager);
        binding.d.setAdapter(adapter);
        binding.d.setNestedScrollingEnabled(false);
        binding.d.getItemAnimator().setChangeDuration(0);
    }

    private void loadStockTable(){
        // Requests the SPAC listing with fixed arguments and merges the result into the shared
        // model as its own section data.
        NewStockApi.getInstance12().getApplicationListing(AccountUtils.getRequestSmart(context), "mkt_hk", "SPAC", 3, 1, 5,new BaseCacheCallBack<ResponseNewStockTable>() {
            @Override
            public void onFinish(ResponseNewStockTable r, boolean isCache) {
                stockTable = r;
                // A null response or null data installs an empty list, so each callback overwrites
                // the previous rows rather than keeping them; isCache is not distinguished.
                homePage.setmExpandZuiXingDiBiaoData(stockTable != null && stockTable.data != null ? stockTable.data.list : new ArrayList<>());
                NewStockHKSPACAdapter2 adapter = ((NewStockHKSPACAdapter2) binding.d.getAdapter());
                adapter.updateData(homePage);
                if (stockTable != null && stockTable.data != null) {
                    stockTable.data.list.size();
                }
            }

            @Override
            public void onFailure(String msg) {
                // Goes through the handler, which closes the loading dialog only while the
                // fragment is still referenced.
                handler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * Does nothing until home-page data has arrived. Position must lie within the chosen section's
     * list. For any section outside 1 to 4, the name and code stay empty, but the detail screen is
     * still launched.
     */
    private void openStockDetail(int section, int position) {
        if (homePage.getData() != null) {
            String stockName = "";
            String stockCode = "";
            switch (section) {
                case 1:
                    stockName = homePage.getData().getAftlistedstocks().get(position).getName();
                    stockCode = homePage.getData().getAftlistedstocks().get(position).getCode();
                    break;
                case 2:
                    stockName = homePage.getData().getAftannouncement().get(position).getName();
                    stockCode = homePage.getData().getAftannouncement().get(position).getCode();
                    break;
                case 3:
                    stockName = homePage.getData().getAftmerger().get(position).getName();
                    stockCode = homePage.getData().getAftmerger().get(position).getCode();
                    break;
                case 4:
                    stockName = homePage.getData().getAftliquidation().get(position).getName();
                    stockCode = homePage.getData().getAftliquidation().get(position).getCode();
                    break;
            }
            Intent intent = new Intent();
            intent.putExtra("stockCode", stockCode);
            // The name shown on the detail screen has the form "name(code)", with the code
            // formatted by StockUtil.getStockCode.
            intent.putExtra("stockName", stockName+"("+ StockUtil.getStockCode(stockCode)+")");
            intent.putExtra("marketNo", "mkt_hk");
            intent.putExtra("isShowSubscribe", true);
            intent.putExtra("isSPAC", true);
            intent.setClass(MarketApplication.baseContext, NewStockDetailsActivity.class);
            startActivity(intent);

        }
    }

    /**
     * A null response or null data shows the empty view (403), a failure shows the failure view
     * (404), and otherwise the data is applied and the list shown (200).
     */
    private void loadHomePage() {
        NewStockApi.getInstance12().getNewStocksHomeSpac(
                AccountUtils.getRequestSmart(context),
                "mkt_hk",
                pageIndex,
                new BaseCacheCallBack<ResponseNewStockSPACHomePage>() {
                    @Override
                    public void onFinish(ResponseNewStockSPACHomePage r, boolean isCache) {
                        if (r == null || r.getData() == null) {
                            finishLoading(403);
                            return;
                        }
                        // Issued before the home data is applied; its callback arrives later and
                        // updates the same homePage, so both results end up in one model.
                        loadStockTable();
                        homePage.setData(r.getData());
                        NewStockHKSPACAdapter2 adapter = ((NewStockHKSPACAdapter2) binding.d.getAdapter());
                        adapter.updateData(homePage);
                        finishLoading(200);
                    }
                    @Override
                    public void onFailure(String msg) {
                        finishLoading(404);
                    }
                });
    }

    private void loadHomeIcons(){
        // A boolean resource gates the icon menu; when it is false, no request is made and the
        // menu stays hidden.
        if (context.getResources().getBoolean(com.evdevan.comm.R.bool.newstockicon)) {
            NewStockApi.getInstance12().getHomeIconList(AccountUtils.getRequestSmart(BaseApplication.baseContext), 11, new BaseCacheCallBack<ResponseHomeIconList>() {
                @Override
                public void onFinish(ResponseHomeIconList r, boolean isCache) {
                    // A null response makes r.data throw; the catch then hides both the menu and
                    // the dot strip.
                    try {
                        ResponseHomeIconList.DataBean data = r.data;
                        if (data != null && data.list != null && data.list.size() > 0) {
                            iconList = data.list;
                            if (menuAdapter!=null){
                                menuAdapter.setItems(iconList);
                            }
                            binding.e.setVisibility(View.VISIBLE);
                            binding.b.setVisibility(View.VISIBLE);
                            // 计算指示灯
                            int pageCount = iconList.size() / 5;
                            if (iconList.size() % 5 != 0) {
                                pageCount++;
                            }
                            createIndicator(pageCount);
                        } else {
                            binding.e.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        binding.e.setVisibility(View.GONE);
                        binding.b.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                    // Closes the loading dialog on both the success and exception paths, but not
                    // in onFailure.
                    closeLoadingDialog();
                }

                @Override
                public void onFailure(String msg) {
                    binding.e.setVisibility(View.GONE);
                }
            });
        } else {
            binding.e.setVisibility(View.GONE);
        }
    }

    /**
     * 创建指示灯,准备数据
     */
    private void createIndicator(int pageCount) {
        // Dots appear only for two or more pages; a single page hides the strip and leaves any
        // earlier dots in indicatorViews.
        if (pageCount > 1) {
            // Clearing both the list and the container first keeps repeated icon loads from
            // stacking extra dots.
            indicatorViews.clear();
            binding.b.removeAllViews();
            for (int i = 0; i < pageCount; i++) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams imageLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // LayoutParams margins are in pixels, so dot spacing is not scaled by screen
                // density.
                imageLp.leftMargin = 10;
                imageLp.rightMargin = 10;

                // The first dot starts focused because the pager starts on page 0.
                if (i == 0) {
                    imageView.setImageResource(focusedDotRes);
                } else {
                    imageView.setImageResource(normalDotRes);
                }
                indicatorViews.add(imageView);
                binding.b.addView(imageView, imageLp);
            }
            binding.b.setVisibility(View.VISIBLE);
        } else {
            binding.b.setVisibility(View.GONE);
        }
    }

    /**
     * 更新指示灯状态
     */
    private void highlightDot(int position) {
        // Ignores positions past the last dot, such as any page change when no dots were built.
        if (indicatorViews == null || position >= indicatorViews.size()) return;
        for (int i = 0; i < indicatorViews.size(); i++) {
            if (i == position) {
                indicatorViews.get(i).setImageResource(focusedDotRes);
            } else {
                indicatorViews.get(i).setImageResource(normalDotRes);
            }
        }
    }

    private void finishLoading(int code) {
        // The dialog is closed and the pull-to-refresh is completed on every outcome, before the
        // list's visibility is decided.
        closeLoadingDialog();
        if (binding.c != null) {
            binding.c.onRefreshComplete();
        }
        // The list is hidden first and shown again only for 200 or an unrecognised code; 403 and
        // 404 leave it hidden behind the blank view.
        binding.d.setVisibility(View.GONE);
        switch (code) {
            case 200:
                binding.d.setVisibility(View.VISIBLE);
                tipUtils.hideBlankView();
                break;
            case 403:
                tipUtils.showEmptyBlankView();
                break;
            case 404:
                tipUtils.showFaileBlankView();
                break;
            default:
                binding.d.setVisibility(View.VISIBLE);
                tipUtils.hideBlankView();
                break;
        }
    }

    /**
     * Only message 1 is handled; it closes the loading dialog if the fragment has not been
     * collected.
     */
    private static class WeakHandler extends Handler {
        private WeakReference fragmentRef;

        private WeakHandler(NewStockSPACFragment2 fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1 && fragmentRef.get() != null) {
                ((NewStockSPACFragment2) fragmentRef.get()).closeLoadingDialog();
            }
        }
    }

}
