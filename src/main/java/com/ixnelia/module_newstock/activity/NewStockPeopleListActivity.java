/*
 * Shows a paged list of entries for the kind picked by the integer sponsor type from the launching
 * intent, with five sortable columns and horizontally scrolling rows kept in step with the header.
 * onCreate reads the intent, lets initView set titles and visible headers and, for some types, a
 * different default sort column, then seeds sortStates and asks the view model for page 1.
 * Responses arrive through two LiveData observers, which replace or extend the shared items list,
 * advance pageNumber and stop the refresh indicator. Header clicks toggle one column's direction,
 * redraw the arrows and reload from page 1, while the adapter hands each bound row scroller to
 * registerScrollView so onScrollChanged can mirror horizontal scrolling across all of them.
 */
package com.ixnelia.module_newstock.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.view.CleanCacheDialog;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.pulltorefresh.library.PullToRefreshBase;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.databinding.NewstockPeopleListActivityBinding;
import com.ixnelia.module_newstock.mvvm.NewStockStockPeopleViewModel;
import com.ixnelia.module_newstock.response.ResponseSpoHisProjectsList;
import com.ixnelia.module_newstock.view.MyCHScrollView10;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoginNavigator;
import unnamed.MarketTabConfig;
import unnamed.NewStockSponsorAdapter;

/**
 * Acts as the adapter's callback for row scrollers and as the single click listener for every
 * header, title button and search control.
 */
public class NewStockPeopleListActivity extends MarketBaseActivity implements NewStockSponsorAdapter.OnScrollViewBoundListener, View.OnClickListener {


    /**
     * Intent extra keys read by initData; intentMe puts only SPONSOR_TYPE_KEY.
     */
    public static String MARKET_TYPE_KEY = "marketType";
    public static String SPONSOR_TYPE_KEY = "sponsorType";
    private String marketType;
    private int sponsorType;//0:保荐人,1:承销商,2:账簿管理人

    /**
     * Scroller the user last touched, set by trackTouch; onScrollChanged skips it so the view
     * driving a scroll is not pushed back onto itself.
     */
    private HorizontalScrollView currentScrollView;
    /**
     * Header scroller binding.n goes in first from initView, then every row scroller the adapter
     * reports through onScrollViewBound.
     */
    private List<MyCHScrollView10> scrollViews = new ArrayList<>();

    /**
     * Index into sortFields and sortStates; initView may change both defaults before onCreate
     * copies them into sortStates.
     */
    private int sortIndex = 0;
    private int sortOrder = 1;

    /**
     * One slot per sortable column: after setSortState the active column holds 0 or 1 and all
     * others -1, which updateSortIcons draws as the neutral arrow.
     */
    private int[] sortStates = new int[5];

    /**
     * Next page to request: reset to 1 on pull-down and on each sort, and raised by one after
     * every successful response, so a pull-up asks for the page after the last one received.
     */
    private int pageNumber = 1;
    private int pageSize = 20;
    /**
     * Accumulates all loaded pages in order; cleared when a response arrives while pageNumber is
     * 1.
     */
    private List items = new ArrayList<>();
    private NewStockSponsorAdapter adapter;
    private TextView contentTextView;
    /**
     * Position here is the column index used by onClick, sortStates and updateSortIcons, so the
     * five entries must stay in header order.
     */
    private String[] sortFields = {"BreakRate", "Companies", "TotalInvestment", "DarkMarketRiserCompanies", "FirsDayFallCompanies"};

    private NewStockStockPeopleViewModel viewModel;
    private NewstockPeopleListActivityBinding binding;

    /**
     * In a trade-book build without a login it only starts the login flow (target MainTabActivity,
     * code 4) and does not open this list; otherwise it starts the list with just the sponsor
     * type.
     */
    public static void intentMe(Context context, int sponsorType) {
        if (!AccountUtils.isLogin(context) && MarketApplication.isTradeBook()) { //这里 tradebook 才会跳到登陆,其他均不用登录
            Intent intent = new Intent();
            LoginNavigator.startLogin(context, MainTabActivity.class, intent, 4);
            return;
        }
        Intent intent = new Intent(context, NewStockPeopleListActivity.class);
        intent.putExtra(SPONSOR_TYPE_KEY, sponsorType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.newstock_people_list_activity);
        binding.setIsNight(MarketTabConfig.isNightSkin);
        viewModel = new NewStockStockPeopleViewModel();
        // Order matters: initView branches on sponsorType from initData, and setSortState must run
        // after initView because some types move the default sort. Default gives sortStates
        // {1,-1,-1,-1,-1} and requests "BreakRate" with 1; type 4 gives {-1,0,-1,-1,-1} and
        // requests "Companies" with 0.
        initData();
        initView();
        observeViewModel();
        setSortState(sortOrder, sortIndex);
        viewModel.loadStockPeopleProjects(context, sponsorType, pageNumber, pageSize, sortFields[sortIndex], sortStates[sortIndex]);
        updateSortIcons();
    }

    private void initData() {
        Intent intent = getIntent();
        marketType = intent.getStringExtra(MARKET_TYPE_KEY);
        // A missing extra falls back to type 0.
        sponsorType = intent.getIntExtra(SPONSOR_TYPE_KEY, 0);
    }

    // 只保留当前排序列的状态, 其余列置为 -1
    private void setSortState(int state, int index) {
        // An index outside 0..4 leaves the array unchanged. Example: setSortState(0, 2) yields
        // {-1,-1,0,-1,-1}.
        if (index > -1 && index < sortStates.length) {
            for (int i = 0; i < sortStates.length; i++) {
                if (i == index) {
                    sortStates[i] = state;
                } else {
                    sortStates[i] = -1;
                }
            }
        }
    }

    private void initView() {
        // binding.a holds tv_content and the blank and failure images; the observers toggle its
        // visibility.
        contentTextView = binding.a.findViewById(R.id.tv_content);
        updateEmptyImages(binding.a);
        adapter = new NewStockSponsorAdapter(context, sponsorType, this);
        // Both directions are enabled: pulling down reloads page 1, pulling up fetches pageNumber.
        binding.o.setMode(PullToRefreshBase.Mode.BOTH);
        ListView listView = binding.o.getRefreshableView();
        listView.setAdapter(adapter);
        binding.o.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                pageNumber = 1;
                viewModel.loadStockPeopleProjects(context, sponsorType, pageNumber, pageSize, sortFields[sortIndex], sortStates[sortIndex]);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // pageNumber was already advanced by the last successful response, so this
                // requests the next page with the current sort.
                viewModel.loadStockPeopleProjects(context, sponsorType, pageNumber, pageSize, sortFields[sortIndex], sortStates[sortIndex]);
            }
        });
        // The header scroller is registered like any row so header and rows scroll together.
        scrollViews.add(binding.n);
        trackTouch(binding.n);
        binding.s.ib_title_right.setVisibility(View.VISIBLE);
        binding.s.ib_title_right.setOnClickListener(this);
        // The share button is hidden only when the build is not trade-book and the resource flag
        // is also false.
        if (!MarketApplication.isTradeBook() && !getResources().getBoolean(com.velverio.market.R.bool.is_need_newstock_share)) {
            binding.s.ib_title_right.setVisibility(View.GONE);
        }
        if (BaseConfig.IS_NIGHT_SKIN) {
            binding.s.ib_title_right.setImageResource(R.drawable.titlesharenight);
            IBarUtil.dealNightTheme(this, R.color.night_base_bg, binding.s.getTvStatusBar());
        } else {
            IBarUtil.dealLightThemeWithTitleImg(this, binding.s.getTvStatusBar());
            binding.s.ib_title_right.setImageResource(R.drawable.titleshareday);
        }
        binding.j.setOnClickListener(this);
        binding.h.setOnClickListener(this);
        binding.k.setOnClickListener(this);
        binding.s.ib_title_left.setOnClickListener(this);
        binding.i.setOnClickListener(this);
        binding.l.setOnClickListener(this);
        binding.r.setOnClickListener(this);
        binding.b.setOnClickListener(this);
        binding.A.setOnClickListener(this);
        // Defaults before the per-type branches: l hidden, j shown, z hidden; the branches below
        // override them.
        binding.l.setVisibility(View.GONE);
        binding.j.setVisibility(View.VISIBLE);
        binding.z.setVisibility(View.GONE);
        // ixneLiaKong is a single space for English and empty otherwise, and is used to join the
        // localized pieces of each title and suffix.
        String ixneLiaKong = "";
        if (BaseConfig.isEn()) {
            ixneLiaKong = " ";
        }
        String tenYears = context.getResources().getString(R.string.zj_10_nian_shu_ju);
        // For isIxneLia8 builds the suffix becomes the separator plus the other span string.
        if (BaseConfig.isIxneLia8()) {
            tenYears = ixneLiaKong + context.getResources().getString(R.string.zj_3_nian_shu_ju);
        }
        // Types not matched here keep the title and text from the layout. Types 4, 6, 10, 1000 and
        // 9 switch the default sort to column 1 with state 0.
        if (sponsorType == 0) {
            binding.s.setTitle(context.getResources().getString(R.string.bao_jian_ren) + ixneLiaKong + context.getResources().getString(R.string.newstock_search_list_title));
            binding.d.setText(context.getResources().getString(R.string.bao_jian_ren) + tenYears);
        } else if (sponsorType == 1) {
            binding.s.setTitle(context.getResources().getString(R.string.underwriting_group) + ixneLiaKong + context.getResources().getString(R.string.newstock_search_list_title));
            binding.d.setText(context.getResources().getString(R.string.underwriting_group) + tenYears);
            binding.l.setVisibility(View.GONE);
            binding.h.setVisibility(View.GONE);
        } else if (sponsorType == 2) {
            binding.s.setTitle(context.getResources().getString(R.string.bookrunner) + ixneLiaKong + context.getResources().getString(R.string.newstock_search_list_title));
            binding.d.setText(context.getResources().getString(R.string.bookrunner) + tenYears);
        } else if (sponsorType == 5) {
            binding.s.setTitle(context.getResources().getString(R.string.underwriting_group) + ixneLiaKong + context.getResources().getString(R.string.newstock_search_list_title));
            binding.d.setText(context.getResources().getString(R.string.underwriting_group) + tenYears);
        } else if (sponsorType == 4 || sponsorType == 6) {
            binding.b.setHint(context.getResources().getString(R.string.sousoujishitouzizhemingcheng));
            binding.s.setTitle(context.getResources().getString(R.string.ji_shi_tou_zi_zhe) +
                    ixneLiaKong + context.getResources().getString(R.string.newstock_search_list_title));
            binding.d.setText(context.getResources().getString(R.string.ji_shi_tou_zi_zhe) + tenYears);
            binding.l.setVisibility(View.VISIBLE);
            binding.j.setVisibility(View.GONE);
            sortIndex = 1;
            sortOrder = 0;
        } else if (sponsorType == 10) {
            binding.b.setHint(context.getResources().getString(R.string.search) + ixneLiaKong +
                    context.getResources().getString(R.string.shang_shi_qian_tou_zi_zhe) +
                    ixneLiaKong + context.getResources().getString(R.string.mingcheng));
            binding.s.setTitle(context.getResources().getString(R.string.shang_shi_qian_tou_zi_zhe) +
                    ixneLiaKong + context.getResources().getString(R.string.newstock_search_list_title));
            binding.d.setText(context.getResources().getString(R.string.shang_shi_qian_tou_zi_zhe) + tenYears);
            binding.l.setVisibility(View.GONE);
            binding.j.setVisibility(View.GONE);
            sortIndex = 1;
            sortOrder = 0;
        } else if (sponsorType == 1000) {
            binding.b.setHint(context.getResources().getString(R.string.search) + ixneLiaKong +
                    context.getResources().getString(R.string.shangshihoutouzizhe) +
                    ixneLiaKong + context.getResources().getString(R.string.mingcheng));
            binding.s.setTitle(context.getResources().getString(R.string.shangshihoutouzizhe) +
                    ixneLiaKong + context.getResources().getString(R.string.newstock_search_list_title));
            binding.d.setText(context.getResources().getString(R.string.shangshihoutouzizhe) + tenYears);
            binding.j.setVisibility(View.GONE);
            binding.l.setVisibility(View.GONE);
            binding.z.setVisibility(View.VISIBLE);
            sortIndex = 1;
            sortOrder = 0;
        } else if (sponsorType == 7) {
            binding.s.setTitle(context.getResources().getString(R.string.wenjiaren) +
                    ixneLiaKong + context.getResources().getString(R.string.newstock_search_list_title));
            binding.d.setText(context.getResources().getString(R.string.wenjiaren) + tenYears);
        } else if (sponsorType == 9) {
            binding.s.setTitle(context.getResources().getString(R.string.he_shu_shi) +
                    ixneLiaKong + context.getResources().getString(R.string.newstock_search_list_title));
            binding.d.setText(context.getResources().getString(R.string.he_shu_shi) + tenYears);
            binding.j.setVisibility(View.GONE);
            sortIndex = 1;
            sortOrder = 0;
        }
    }

    private void shareScreen() {
        ShareParam shareParam = new ShareParam();
        // Captures the activity as it looks at tap time, so the shared image matches the current
        // sort and scroll position.
        shareParam.setOrgBitmap(JImageUtil.captureActivityScreen(this));
        shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
        shareParam.setNight(BaseConfig.IS_NIGHT_SKIN);
        BaseRouteService.showBottomQRcodeShareDialog(this, shareParam,null);
    }

    private void observeViewModel() {
        viewModel.getProjectsLiveData().observe(this, new Observer<ResponseSpoHisProjectsList>() {
            @Override
            public void onChanged(ResponseSpoHisProjectsList responseSpoHisProjectsList) {
                // A null response or null data shows the failure view whatever the page, and
                // leaves items and pageNumber untouched, so the next pull repeats the same
                // request.
                if (responseSpoHisProjectsList == null || responseSpoHisProjectsList.data == null) {
                    binding.a.setVisibility(View.VISIBLE);
                    contentTextView.setText(R.string.getdata_fail_tips2);
                } else {
                    // Page 1 means a pull-down refresh or a new sort, so the old rows are dropped
                    // rather than kept ahead of the new order.
                    if (pageNumber == 1) {
                        items.clear();
                    }
                    items.addAll(responseSpoHisProjectsList.data);
                    if (adapter != null) {
                        adapter.replaceItems(items);
                    }
                    // Jumps to the top only for a fresh first page; appended pages keep the
                    // current scroll position.
                    if (pageNumber == 1) {
                        binding.o.getRefreshableView().setSelection(0);
                    }
                    // Raised even when the page is empty, so further pull-ups keep moving past it.
                    pageNumber = pageNumber + 1;
                    binding.a.setVisibility(View.GONE);
                    // Shows the first row's modifyTime as the update time; z is made visible only
                    // for type 1000 in initView.
                    if(responseSpoHisProjectsList.data.size() > 0){
                        binding.z.setText(context.getResources().getString(R.string.update_time)+ JDate.getBackslashedDate(responseSpoHisProjectsList.data.get(0).modifyTime));
                    }
                }
                // Called in both branches so the pull indicator always stops after a reply.
                binding.o.onRefreshComplete();
            }
        });
        viewModel.getErrorLiveData().observe(this, new Observer<ResponseSpoHisProjectsList>() {
            @Override
            public void onChanged(ResponseSpoHisProjectsList responseSpoHisProjectsList) {
                // Failures on later pages keep the already loaded rows on screen and only stop the
                // indicator.
                if (pageNumber == 1) {
                    binding.a.setVisibility(View.VISIBLE);
                    contentTextView.setText(R.string.getdata_fail_tips2);
                }
                binding.o.onRefreshComplete();
            }
        });
    }

    /**
     * Column 0 maps states the other way from columns 1 to 4: there 1 shows the down arrow and 0
     * the up arrow, while the other columns show down for 0 and up for 1. Since -1 % 2 is -1 in
     * Java, inactive columns fall to the neutral arrow. Example: {1,-1,0,-1,-1} gives down on
     * column 0, neutral on 1, 3 and 4, down on 2.
     */
    private void updateSortIcons() {
        if (sortStates[0] % 2 == 1) {
            if (MarketTabConfig.isNightSkin) {
                binding.w.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down_night, 0);
            } else {
                binding.w.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down, 0);
            }
        } else if (sortStates[0] % 2 == 0) {
            if (MarketTabConfig.isNightSkin) {
                binding.w.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up_night, 0);
            } else {
                binding.w.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up, 0);
            }
        } else {
            if (MarketTabConfig.isNightSkin) {
                binding.w.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center_night, 0);
            } else {
                binding.w.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center, 0);
            }
        }

        if (sortStates[1] % 2 == 0) {
            if (MarketTabConfig.isNightSkin) {
                binding.u.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down_night, 0);
            } else {
                binding.u.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down, 0);
            }
        } else if (sortStates[1] % 2 == 1) {
            if (MarketTabConfig.isNightSkin) {
                binding.u.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up_night, 0);
            } else {
                binding.u.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up, 0);
            }
        } else {
            if (MarketTabConfig.isNightSkin) {
                binding.u.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center_night, 0);
            } else {
                binding.u.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center, 0);
            }
        }

        if (sortStates[2] % 2 == 0) {
            if (MarketTabConfig.isNightSkin) {
                binding.y.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down_night, 0);
            } else {
                binding.y.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down, 0);
            }
        } else if (sortStates[2] % 2 == 1) {
            if (MarketTabConfig.isNightSkin) {
                binding.y.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up_night, 0);
            } else {
                binding.y.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up, 0);
            }
        } else {
            if (MarketTabConfig.isNightSkin) {
                binding.y.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center_night, 0);
            } else {
                binding.y.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center, 0);
            }
        }

        if (sortStates[3] % 2 == 0) {
            if (MarketTabConfig.isNightSkin) {
                binding.t.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down_night, 0);
            } else {
                binding.t.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down, 0);
            }
        } else if (sortStates[3] % 2 == 1) {
            if (MarketTabConfig.isNightSkin) {
                binding.t.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up_night, 0);
            } else {
                binding.t.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up, 0);
            }
        } else {
            if (MarketTabConfig.isNightSkin) {
                binding.t.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center_night, 0);
            } else {
                binding.t.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center, 0);
            }
        }

        if (sortStates[4] % 2 == 0) {
            if (MarketTabConfig.isNightSkin) {
                binding.x.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down_night, 0);
            } else {
                binding.x.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down, 0);
            }
        } else if (sortStates[4] % 2 == 1) {
            if (MarketTabConfig.isNightSkin) {
                binding.x.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up_night, 0);
            } else {
                binding.x.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up, 0);
            }
        } else {
            if (MarketTabConfig.isNightSkin) {
                binding.x.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center_night, 0);
            } else {
                binding.x.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center, 0);
            }
        }
    }

    /**
     * Shows a dismissable hint dialog whose text falls back to the shenglvtips string when content
     * is null or empty; tapping outside or the confirm view closes it.
     */
    public void showTipDialog(String content) {
        View inflate = View.inflate(context, R.layout.reportstocktitle_dialog, null);
        final CleanCacheDialog dialog = new CleanCacheDialog(context, inflate, com.evdevan.versionb.R.style.mydialog);
        dialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = dialog.getWindow();
        window.setWindowAnimations(com.evdevan.versionb.R.style.main_menu_animstyle);   //添加动画
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The views live in the inflated layout passed to the dialog, so setting their text after
        // show still updates what is displayed.
        TextView tvHint = inflate.findViewById(R.id.tv_content);
        TextView tvBack = inflate.findViewById(R.id.tv_comfin);
        if (TextUtils.isEmpty(content)) {
            tvHint.setText(context.getResources().getString(R.string.shenglvtips));
        } else {
            tvHint.setText(content);
        }


        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Picks the night or day versions of the blank and no-signal images from the current skin
     * flag.
     */
    public final void updateEmptyImages(View rootView) {
        ImageView ivBlank = rootView.findViewById(R.id.iv_blank);
        ImageView ivFail = rootView.findViewById(R.id.iv_fail);
        TextView tvContent = rootView.findViewById(R.id.tv_content);
        if (MarketTabConfig.isNightSkin) {
            ivBlank.setImageResource(com.velverio.market.R.drawable.base_empty_nodata_dark);
            ivFail.setImageResource(com.velverio.market.R.drawable.base_error_no_signal_dark);
        } else {
            ivBlank.setImageResource(com.velverio.market.R.drawable.base_empty_nodata_light);
            ivFail.setImageResource(com.velverio.market.R.drawable.base_error_no_signal_light);
        }
    }

    /**
     * The request direction is read from sortStates[index], which the caller has just set; order
     * is only stored in sortOrder. Resetting pageNumber to 1 makes the observer clear items and
     * scroll to the top.
     */
    public void sortBy(int order, int index) {
        if (items == null) {
            return;
        }
        sortIndex = index;
        sortOrder = order;
        pageNumber = 1;
        viewModel.loadStockPeopleProjects(context, sponsorType, pageNumber, pageSize, sortFields[index], sortStates[index]);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_pofalv) {
            // The toggle maps -1 to 0, 0 to 1 and 1 to 0, so the first click on a new column sends
            // 0 and a second click sends 1, while setSortState resets every other column to -1.
            setSortState((sortStates[0] + 1) % 2, 0);
            updateSortIcons();
            sortBy(sortStates[0] % 2, 0);

        } else if (v.getId() == R.id.ll_jiashu) {
            setSortState((sortStates[1] + 1) % 2, 1);
            updateSortIcons();
            sortBy(sortStates[1] % 2, 1);

        } else if (v.getId() == R.id.ll_touzizonge) {
            setSortState((sortStates[2] + 1) % 2, 2);
            updateSortIcons();
            sortBy(sortStates[2] % 2, 2);

        } else if (v.getId() == R.id.ll_anpanshangzhangjiashu) {
            setSortState((sortStates[3] + 1) % 2, 3);
            updateSortIcons();
            sortBy(sortStates[3] % 2, 3);

        } else if (v.getId() == R.id.ll_shourishangzhangjiashu) {
            setSortState((sortStates[4] + 1) % 2, 4);
            updateSortIcons();
            sortBy(sortStates[4] % 2, 4);
        }

        // 分享
        else if (v.getId() == binding.s.ib_title_right.getId()) {
            shareScreen();
        }

        // 后退
        else if (v.getId() == binding.s.ib_title_left.getId()) {
            finish();
        }

        // 搜索
        else if (v.getId() == binding.r.getId() || v.getId() == binding.b.getId()) {
            // Both search controls open the search screen with the current sponsor type and a
            // fixed market code.
            SearchHistorySponsorActivity.start(context, sponsorType, "mkt_hk");
        }

        else if (v.getId() == binding.A.getId()) {
            // Opens the hint dialog with the same default text showTipDialog would use for empty
            // content.
            showTipDialog(context.getResources().getString(R.string.shenglvtips));
        }
    }



    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        for (MyCHScrollView10 scrollView : scrollViews) {
            if (currentScrollView != scrollView) {
                scrollView.smoothScrollTo(l, t);
            }
        }
    }

    public final void registerScrollView(final MyCHScrollView10 scrollView) {
        // Uses the last registered scroller as the reference; when the list is empty there is
        // nothing to copy.
        if (!this.scrollViews.isEmpty()) {
            int size = this.scrollViews.size();
            final MyCHScrollView10 scrollView10 = this.scrollViews.get(size - 1);
            final int scrollX = scrollView10.getScrollX();
            // 新加入的行与已有行保持相同的横向滚动位置
            if (scrollX != 0) {
                // Posted to the list view so the offset is applied after the new row has been laid
                // out; an immediate scrollTo could be lost.
                binding.o.getRefreshableView().post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(scrollX, 0);
                    }
                });
            }
        }
        this.scrollViews.add(scrollView);
        // Tracking touches lets this row become the source that onScrollChanged skips.
        trackTouch(scrollView);
    }

    private void trackTouch(final MyCHScrollView10 scrollView) {
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                currentScrollView = scrollView;
                // Returning false leaves the touch to the scroller itself, so the listener only
                // records which view is active.
                return false;
            }
        });
    }

    @Override
    public void onScrollViewBound(MyCHScrollView10 scrollView) {
        registerScrollView(scrollView);
    }
}
