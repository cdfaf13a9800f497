/*
 * Shows brokerages where the user can open an account, split into two pull-to-refresh lists, one
 * requested with market "A" and one with market "E", inside a ViewPager with a pair of tabs and a
 * sliding indicator. onCreate builds the blank views, inflater and title views in a fixed order,
 * then fills both lists from the ACache copy and from two network requests. Each data source only
 * posts a message to the hanlder, which refreshes the adapters and blank views from the lists held
 * in mPersonalLogic. The hanlder also rebuilds the pager when the "A" list changes. A switch
 * response shows or hides the customer-service button on resume.
 */
package com.ixnelia.personalandmessage.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.personalandmessage.R;
import com.evdevan.comm.adapter.ViewPagerAdapter;
import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.configService.RequestOpenAccountBrokeragesList;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.ACache;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.service.newstockService.response.ResponseSwitch;
import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BrokerageAdapter;
import unnamed.FlashStartupHelper;
import unnamed.MarketTabConfig;

/**
 * Screen controller; the list data lives in mPersonalLogic from the base class, and this class
 * only renders it and triggers requests.
 */
public class OpenAccountActivity extends BasePersonalActivity implements View.OnClickListener {

    public TextView statusBarView;
    public RelativeLayout titleBar;
    public ImageButton leftTitleButton;
    public ImageButton rightTitleButton;

    public TextView hsTab;
    public TextView mggTab;
    public ViewPager viewPager;

    /**
     * Blank views are inflated without a parent and attached as list empty views, so they appear
     * only while the matching adapter has no rows.
     */
    public View hsBlankView;
    public ImageView hsBlankImage;
    public TextView hsBlankContent;
    public ImageView hsBlankFail;

    public View mggBlankView;
    public ImageView mggBlankImage;
    public TextView mggBlankContent;
    public ImageView mggBlankFail;

    /**
     * Used by initList to inflate the two list pages; it must be set before init runs.
     */
    public LayoutInflater inflater; // 这里是LayoutInflater
    public LayoutInflater blankInflater; // 空数据显示图片的inflater

    public PullToRefreshListView hsListView;
    public PullToRefreshListView mggListView;

    public BrokerageAdapter hsAdapter;
    public BrokerageAdapter mggAdapter;

    public ArrayList<View> pagerViews;
    public ViewPagerAdapter pagerAdapter;
    public TabIndicator tabIndicator;

    public RelativeLayout tabContainer;

    /**
     * Row count of the "A" list from the last message 0; setupViewPager uses it to decide whether
     * that list gets a page at all.
     */
    public int hsCount = 0;

    /**
     * Page index restored on each pager rebuild; only onClick writes it, so swiping between pages
     * does not change it.
     */
    public int currentTab = 0;

    /**
     * Needs hsBlankImage from initBlankView and rightTitleButton from setViews, which is why
     * onCreate calls it after both.
     */
    private void changeViewSkin() {
        ChangeSkinUtils.getInstance().changeBlankViewSkin(hsBlankImage, hsBlankFail, hsBlankContent);
        ChangeSkinUtils.getInstance(context).changeHomeTitleBar_KeFuHome(rightTitleButton);
    }

    /**
     * The cache is read first so stored lists show at once, and a cache error is swallowed so the
     * network requests below still run.
     */
    private void init() {
        initList();
        try {
            loadFromCache();
        } catch (Exception e) {
        }
        requestBrokerages("A");
        requestBrokerages("E");
    }

    /**
     * 网络请求时的提示空数据图片
     */
    private void initBlankView() {
        titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        blankInflater = (LayoutInflater) getSystemService(OpenAccountActivity.this.LAYOUT_INFLATER_SERVICE);
        hsBlankView = blankInflater.inflate(R.layout.base_request_blank_layout, null);
        hsBlankImage = (ImageView) hsBlankView.findViewById(R.id.iv_blank);
        hsBlankFail = (ImageView) hsBlankView.findViewById(R.id.iv_fail);
        hsBlankContent = (TextView) hsBlankView.findViewById(R.id.tv_content);
        hsBlankImage.setVisibility(View.GONE);
        hsBlankFail.setVisibility(View.GONE);
        hsBlankContent.setVisibility(View.GONE);

        mggBlankView = blankInflater.inflate(R.layout.base_request_blank_layout, null);
        mggBlankImage = (ImageView) mggBlankView.findViewById(R.id.iv_blank);
        mggBlankFail = (ImageView) mggBlankView.findViewById(R.id.iv_fail);
        mggBlankContent = (TextView) mggBlankView.findViewById(R.id.tv_content);
        mggBlankImage.setVisibility(View.GONE);
        mggBlankFail.setVisibility(View.GONE);
        mggBlankContent.setVisibility(View.GONE);
    }

    /**
     * Tab列表初始化
     */
    private void initList() {
        // The adapters are given the lists that are current now; later updates come through
        // setData in the hanlder because loadFromCache may replace the list objects.
        hsListView = (PullToRefreshListView) inflater.inflate(R.layout.personal_openaccount_hs, null);
        hsAdapter = new BrokerageAdapter(this, mPersonalLogic.brokerageListA);
        hsListView.setAdapter(hsAdapter);
        hsListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshBase refreshView) {
                requestBrokerages("A");
            }
        });
        // hsBlankView must already exist here, which is why onCreate runs initBlankView before
        // init.
        hsListView.setEmptyView(hsBlankView);

        mggListView = (PullToRefreshListView) inflater.inflate(R.layout.personal_openaccount_mgg, null);
        mggAdapter = new BrokerageAdapter(this, mPersonalLogic.brokerageListOther);
        mggListView.setAdapter(mggAdapter);
        mggListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshBase refreshView) {
                requestBrokerages("E");
            }
        });
        mggListView.setEmptyView(mggBlankView);
    }

    private void setListeners() {
        leftTitleButton.setOnClickListener(this);
        hsTab.setOnClickListener(this);
        mggTab.setOnClickListener(this);
        rightTitleButton.setOnClickListener(this);
    }

    /**
     * With a translucent status bar the placeholder view is sized to the status bar height,
     * otherwise it is hidden so the title starts at the top.
     */
    private void setViews() {
        statusBarView = (TextView) findViewById(R.id.tv_status_bar);
        if (mTranslucent) {
            ViewGroup.LayoutParams linearParams = statusBarView.getLayoutParams();
            linearParams.height = getStatusBarHeight();
        } else {
            statusBarView.setVisibility(View.GONE);
        }
        viewPager = (ViewPager) findViewById(R.id.vp_openacount);
        hsTab = (TextView) findViewById(R.id.tv_hs);
        mggTab = (TextView) findViewById(R.id.tv_mgg);
        tabContainer = (RelativeLayout) findViewById(R.id.rl_t);
        leftTitleButton = (ImageButton) findViewById(R.id.ib_title_left);
        rightTitleButton = (ImageButton) findViewById(R.id.ib_title_right);
    }

    /**
     * Each cached list replaces the one in mPersonalLogic and posts the same message a fresh load
     * posts (0 for "A", 1 for the other). Callers wrap this in try/catch because the raw cast and
     * the cache read can throw.
     */
    private void loadFromCache() {
        ACache mCache = ACache.get(this);
        Object tmp = mCache.getAsObject("beanOpenAccountAArrayList");
        if (tmp != null) {
            mPersonalLogic.brokerageListA = (ArrayList) tmp;
            hanlder.sendEmptyMessage(0);
        }
        Object tmp_1 = mCache.getAsObject("beanOpenAccountHKArrayList");
        if (tmp_1 != null) {
            mPersonalLogic.brokerageListOther = (ArrayList) tmp_1;
            hanlder.sendEmptyMessage(1);
        }
    }

    @Override
    public void onClick(View v) {
        // The tab branches set the colours, the page and currentTab together so that a later
        // setupViewPager rebuild returns to the same tab.
        int id = v.getId();
        if (id == R.id.ib_title_left) {
            finish();
        } else if (id == R.id.tv_hs) {
            hsTab.setTextColor(Color.parseColor("#308fff"));
            mggTab.setTextColor(Color.parseColor("#666666"));
            viewPager.setCurrentItem(0);
            currentTab = 0;
        } else if (id == R.id.tv_mgg) {
            hsTab.setTextColor(Color.parseColor("#666666"));
            mggTab.setTextColor(Color.parseColor("#308fff"));
            viewPager.setCurrentItem(1);
            currentTab = 1;
        } else if (id == R.id.ib_title_right) {
            CustomerServiceActivity.launch(this);
        }
    }

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // The call order matters: blank views, inflater and views must all exist before
        // changeViewSkin, setListeners and init use them.
        setContentView(R.layout.personal_activity_openaccount);
        initBlankView();
        initInflater();
        setTitleBackPress();
        setStatusBarTheme();
        setViews();
        changeViewSkin();
        setListeners();
        init();
        AnalyticSDKUtils.getInstance().traceEvent("jybAPP_openAccount_popup", null);
        AnalyticSDKUtils.getInstance().traceEvent("clickOpenAcc");
    }

    private void initInflater() {
        inflater = LayoutInflater.from(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the stored UI switch each time the screen returns, so a changed flag takes
        // effect without reopening it.
        updateSwitch(FlashStartupHelper.getUiSwitch());
    }

    /**
     * 请求数据
     *
     * @param market
     */
    public void requestBrokerages(final String market) {
        // Builds a first-page request of up to 50 rows; pull to refresh calls this again with the
        // same market, so a refresh always reloads page 1.
        RequestOpenAccountBrokeragesList request = new RequestOpenAccountBrokeragesList();
        JybApiUtils.putSession(context, request);
        request.m_martket = market;
        request.m_mode = "android";
        request.m_page = 1;//默认起始page
        request.m_pageNumber = 50;//默认一页条目

        new ArrayList<>();
        mPersonalLogic.queryOpenAccountBrokerages(request, new SuccessCallBack() {
            @Override
            public void success(Response response) {
                // Only the market code selects the message: "A" posts 0 and any other code posts
                // 1, and the hanlder reads the lists from mPersonalLogic.
                if (market.equals("A")) {

                    hanlder.sendEmptyMessage(0);
                } else {
                    hanlder.sendEmptyMessage(1);
                }
            }
        }, new FailedCallBack() {
            @Override
            public void failed(Response response) {
                // On failure the cache is reloaded, and if it holds data, messages 0 and 1 are
                // queued before 2 and 3. Both error messages are sent whichever market failed, so
                // both lists show the network error text.
                JToast.toast(OpenAccountActivity.this, response.m_msg);
                try {
                    loadFromCache();
                } catch (Exception e) {
                }
                hanlder.sendEmptyMessage(2);
                hanlder.sendEmptyMessage(3);
            }
        });
    }

    public void hideBlankViews() {
        hsBlankImage.setVisibility(View.GONE);
        hsBlankFail.setVisibility(View.GONE);
        hsBlankContent.setVisibility(View.GONE);
        hsBlankImage.setVisibility(View.GONE);
    }

    /**
     * Every UI update from cache and network goes through this Handler, so list and view changes
     * run in message order on the thread that created the activity.
     */
    @SuppressLint("HandlerLeak")
    public Handler hanlder = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // Message 0 refreshes the "A" list and records its size; an empty list shows the
                // no-data blank state with hsCount 0, and the pager is rebuilt so the "A" page and
                // the tabs appear or disappear to match.
                case 0:
                    hsListView.onRefreshComplete();
                    if (!mPersonalLogic.brokerageListA.isEmpty()) {
                        hsAdapter.setData(mPersonalLogic.brokerageListA);
                        hideBlankViews();
                        hsCount = mPersonalLogic.brokerageListA.size();

                    } else {
                        hsCount = 0;
                        showEmptyView(NODATA, LanguageTransferUtils.getInstance().NODATA);
                    }
                    setupViewPager();
                    break;
                // Message 1 only rebinds the other list; its blank view is left as it is, and the
                // pager is not rebuilt.
                case 1:
                    mggAdapter.setData(mPersonalLogic.brokerageListOther);
                    mggListView.onRefreshComplete();
                    break;
                // Message 2 rebuilds the pager with the last known hsCount, then shows the fail
                // icon and error text in the "A" blank view, while any cached rows stay bound.
                case 2:
                    setupViewPager();
                    hsBlankImage.setVisibility(View.GONE);
                    hsBlankFail.setVisibility(View.VISIBLE);
                    hsBlankContent.setVisibility(View.VISIBLE);
                    hsBlankContent.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR3);
                    hsAdapter.setData(mPersonalLogic.brokerageListA);
                    hsListView.onRefreshComplete();
                    break;
                case 3:
                    mggBlankImage.setVisibility(View.GONE);
                    mggBlankFail.setVisibility(View.VISIBLE);
                    mggBlankContent.setVisibility(View.VISIBLE);
                    mggBlankContent.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR3);
                    mggAdapter.setData(mPersonalLogic.brokerageListOther);
                    mggListView.onRefreshComplete();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 初始化VierPager
     */
    public final void setupViewPager() {
        // The page list and indicator are recreated on every call, so repeated messages do not
        // stack pages. For example, with hsCount 3 the pages are [hs, mgg]; with hsCount 0 the
        // only page is mgg, at index 0.
        pagerViews = new ArrayList<View>();

        ImageView indicatorImg = (ImageView) getWindow().getDecorView().findViewById(R.id.iv_tab_indicator);
        tabIndicator = new TabIndicator(indicatorImg);

        // The hs list is added as page 0 only when hsCount > 0, with the mgg list after it, and
        // the tab bar is shown only in that case. With no hs rows there is a single page and no
        // tabs.
        if (hsCount > 0) {
            pagerViews.add(hsListView);
            tabContainer.setVisibility(View.VISIBLE);
        } else {
            tabContainer.setVisibility(View.GONE);
        }
        pagerViews.add(mggListView);

        pagerAdapter = new ViewPagerAdapter(pagerViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentTab);

        // Old listeners are cleared first; otherwise each rebuild would add one more listener
        // driving a stale indicator.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int pos, float positinOffset, int arg2) {
                tabIndicator.updateOffset(pos, positinOffset);
            }

            @Override
            public void onPageSelected(int pos) {
                // Only positions 0 and 1 change colours; with a single page, position 0 is the mgg
                // list, but the tabs are hidden in that case.
                switch (pos) {
                    case 0:
                        hsTab.setTextColor(Color.parseColor("#308fff"));
                        mggTab.setTextColor(Color.parseColor("#666666"));
                        break;
                    case 1:
                        hsTab.setTextColor(Color.parseColor("#666666"));
                        mggTab.setTextColor(Color.parseColor("#308fff"));
                        break;
                }
            }
        });
    }

    /**
     * Moves the indicator image horizontally between the two tab positions as the pager scrolls.
     */
    public class TabIndicator {
        public View indicatorView;
        public float indicatorWidth;
        public float maxOffset;
        public float startOffset;
        public int screenWidth;
        public float currentOffset;

        public TabIndicator(View v) {
            indicatorView = v;
            indicatorView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            indicatorWidth = getResources().getDimension(R.dimen.personal_openaccount_animation_width);
            screenWidth = getWindowManager().getDefaultDisplay().getWidth();
            // The range of travel is the screen width minus a margin and the indicator's own
            // width. For example, a width of 1080 with a 60 margin and a 200 indicator gives a
            // maxOffset of 820.
            maxOffset = screenWidth - getResources().getDimension(R.dimen.personal_openaccount_animation_1) - indicatorWidth;
            startOffset = getResources().getDimension(R.dimen.personal_openaccount_animation_2);
            currentOffset = getResources().getDimension(R.dimen.personal_openaccount_animation_2);
            indicatorView.setTranslationX(currentOffset);

        }

        /**
         * The translation is startOffset plus the scroll fraction times maxOffset. With
         * startOffset 30, a fraction of 0.5 and maxOffset 820, the indicator moves to 440. A
         * fraction of exactly 0 returns early and leaves the last position in place.
         */
        public void updateOffset(int position, float offset) {
            if (offset == 0)
                return;
            System.out.println(offset);
            currentOffset = startOffset + offset * maxOffset;
            indicatorView.setTranslationX(currentOffset);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * NODATA and FAILURE come from the base class. Both branches change only the "A" blank view,
     * and the text colour is re-skinned for night mode afterwards.
     */
    public void showEmptyView(int flag, String content) {
        if (flag == NODATA) {
            hsBlankImage.setVisibility(View.VISIBLE);
            hsBlankFail.setVisibility(View.GONE);
            hsBlankContent.setVisibility(View.VISIBLE);
            hsBlankContent.setText(content);
            hsBlankImage.setVisibility(View.VISIBLE);
        } else if (flag == FAILURE) {
            hsBlankImage.setVisibility(View.GONE);
            hsBlankFail.setVisibility(View.VISIBLE);
            hsBlankContent.setVisibility(View.VISIBLE);
            hsBlankImage.setVisibility(View.VISIBLE);
            hsBlankContent.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR3);
        }
        ChangeSkinUtils.getInstance().setBase666Color(hsBlankContent, MarketTabConfig.isNightSkin);
    }

    /**
     * 响应开关事件
     *
     * @param rs
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSwitch(ResponseSwitch rs) {
        // Returns quietly on a missing response or empty data, so the button keeps its current
        // visibility. A null item ends the loop and skips the items after it.
        if (rs == null) {
            return;
        }
        List<ResponseSwitch.Data> data = rs.data;
        if (data == null || data.size() == 0) {
            return;
        }
        for (int i = 0; i < rs.data.size(); i++) {
            ResponseSwitch.Data item = rs.data.get(i);
            if (item == null){
                return;
            }
            String code = item.code;
            int flag = item.flag;
            // Only code "004" is acted on: flag 0 hides the customer-service button, and any other
            // flag shows it. If "004" occurs more than once, the last one wins.
            if (code.equals("004")) {
                if (flag == 0) {
                    rightTitleButton.setVisibility(View.GONE);
                } else {
                    rightTitleButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
