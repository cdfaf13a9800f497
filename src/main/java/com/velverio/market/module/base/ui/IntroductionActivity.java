/*
 * Runs the first-launch guide: a ViewPager of pre-inflated pages, either static layouts or pages
 * with Lottie animations. onCreate builds the pages and adapter through initView or
 * initDynamicView, then initData attaches the adapter, the gesture detector and the page listener.
 * initData also starts the login or anonymous-login requests, unless the screen was opened from
 * the about page. Leaving the guide always goes through intentToLoginActivity. A start button, a
 * tap on the last static page or a left fling on the last page can trigger it, and it either
 * finishes or opens MainTabActivity, once only.
 */
package com.velverio.market.module.base.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.listener.IOTask;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.VipService;
import com.evdevan.comm.service.account.impl.PortfolioLogic;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.Request;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.watchlist.WatchListRouterUtils;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.CommViewUtils;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.R;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.view.RotationPointView;
import com.velverio.market.view.viewpager.ScrollViewPager;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.AccountManager;
import unnamed.FlashStartupHelper;
import unnamed.MessageBadgeManager;
import unnamed.BarFlag;
import unnamed.SystemBarHelper;

public class IntroductionActivity extends MarketBaseActivity implements GestureDetector.OnGestureListener {

    /**
     * Request code checked in onActivityResult; any result for it, whatever the result code, moves
     * on to MainTabActivity.
     */
    public static final int CODE_EXVIDEO = 101;
    /**
     * Minimum horizontal travel in pixels between the down and up events for onFling to count a
     * swipe.
     */
    private static final int FLING_MIN_DISTANCE = 200;
    /**
     * Minimum horizontal fling speed; GestureDetector reports it in pixels per second, and onFling
     * compares its absolute value.
     */
    private static final int FLING_MIN_VELOCITY = 100;

    /**
     * 用于保存每个页卡的一涌道
     */
    private ArrayList<View> views;
    private View view1, view2, view3, view4, view5;
    private View dot0, dot1, dot2, dot3, dot4, dot5;
    private List<View> dots;

    /**
     * One animation view per page, indexed by page position; onPageSelected reads it with the
     * selected position, so it must hold as many entries as views.
     */
    private List<LottieAnimationView> lottieViews;

    /**
     * Lottie asset names, indexed by page position just like lottieViews; onPageSelected loads the
     * entry for the selected page.
     */
    private List<String> jsonFiles;

    private Button btnStart1;
    private Button btnStart2;
    private Button btnStart3;
    private Button btnStart4;
    private Button btnStart5;

    /**
     * viewpage界面切换管理自定义类
     */
    private ScrollViewPager viewPager;
    /**
     * 底部小点
     */

    private LinearLayout dotslayout;

    /**
     * 内部界面适配类
     */
    private ViewPagerAdapter vpAdapter;

    /**
     * 当前页数点击选择
     */
    private int currentIndex;

    /**
     * 标蔟页点的选择
     */
    private int selectedFlag = 0;

    /**
     * Page count of the static guide. onPageSelected and onFling use the number of pages in views
     * instead.
     */
    private static final int PageNum = 4;
    /**
     * Written only through ViewPagerAdapter.setCurrentPos.
     */
    private int pos = 0;
    /**
     * Written only through ViewPagerAdapter.setMaxPage.
     */
    private int maxPos = 0;
    private boolean isClick = true;

    private GestureDetector mGestureDetector;

    private RotationPointView rotationPointView;

    /**
     * Read from the "isFromJYB" extra. When true, login is skipped and the exit paths only finish
     * this screen instead of opening the main tab.
     */
    private boolean isFromJYBAbout = false;
    /**
     * Read from the int extra "tag", with 0 when the extra is absent.
     */
    private int tag;
    private boolean isDynamicImage;
    /**
     * Cleared by the first call to intentToLoginActivity, so a button click and a fling arriving
     * together start the next screen only once.
     */
    private boolean isOnce = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.base_introduction);
        // On devices with a navigation bar it is hidden as well; otherwise only the status bar
        // font and window fitting are set.
        if (SystemBarHelper.hasNavigationBar(IntroductionActivity.this)) {
            SystemBarHelper.with(this).statusBarDarkFont(true).hideBar(BarFlag.FLAG_HIDE_NAVIGATION_BAR)
                    .fitsSystemWindows(false)
                    .init();
        } else {
            SystemBarHelper.with(this).statusBarDarkFont(true)
                    .fitsSystemWindows(false)
                    .init();
        }
        isFromJYBAbout = getIntent().getBooleanExtra("isFromJYB", false);

        tag = getIntent().getIntExtra("tag", 0);

        // IxneLia8 always takes the dynamic path, even when showDynamicGuide is false.
        isDynamicImage = getResources().getBoolean(R.bool.showDynamicGuide);
        // The dot row and the rotating indicator both live in the activity layout, not in the
        // pages; IxneLia8 shows the indicator and hides the dots.
        dotslayout = findViewById(R.id.dotslayout);
        rotationPointView = findViewById(R.id.rotationPointView);
        if (BaseConfig.isIxneLia8()) {
            rotationPointView.setVisibility(View.VISIBLE);
            dotslayout.setVisibility(View.GONE);
        }


        // The static guide is used only when the dynamic-guide resource is false and the build is
        // not IxneLia8.
        if (!isDynamicImage && !BaseConfig.isIxneLia8()) {
            initView();
        } else {
            initDynamicView();
            // The first page's animation is started here. Unlike onPageSelected, no asset from
            // jsonFiles is assigned to it first.
            LottieAnimationView tempLottieView = lottieViews.get(0);
            if (!"playEnd".equals(tag)) {
                //todo 播放完毕后保持最后一帧状态。
            }
            // The "playEnd" tag is set on every page whose animation has been started.
            tempLottieView.setTag("playEnd");
            tempLottieView.playAnimation();
        }

        // Must run after initView or initDynamicView, because both of them create vpAdapter and
        // initData hands it to the pager.
        initData();
        //灰度化
        CommViewUtils.setWindosGray(getWindow().getDecorView(), BaseConfig.isNeedSettingGrayIntroduction);
    }

    /**
     * 初始化ViewPager
     */
    private void initData() {
        viewPager = findViewById(R.id.viewpager);
        mGestureDetector = new GestureDetector(this, this);
        // Every touch on the pager goes to the gesture detector first. The detector's result
        // decides whether the pager's own touch handling is skipped, and the callbacks in this
        // class return false.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    // An IllegalArgumentException from the detector is printed and the event falls
                    // through as unhandled.
                    return mGestureDetector.onTouchEvent(event);
                } catch (IllegalArgumentException ex) {
                    ex.printStackTrace();
                }
                return false;

            }
        });
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        viewPager.setCurrentItem(0); //初始选择第0个
        // The adapter exists at this point because the view-building method has already filled the
        // shared views list.
        viewPager.setAdapter(vpAdapter);

        vpAdapter.notifyDataSetChanged();
        //登录
        if (!isFromJYBAbout) {
            // Login runs only for a normal first launch, not when the guide is reopened from the
            // about page.
            login();
        }

        // The "flag_introduction" preference is set to true on every open, including opens from
        // the about page.
        JPreferences.getInstance(this).setBoolean("flag_introduction", true);
    }

    /**
     * 初始化动画
     */
    private void initDynamicView() {
        // Each list is created fresh, and the adapter keeps a reference to the same views list
        // that is filled below.
        dots = new ArrayList<>();
        views = new ArrayList<View>();
        lottieViews = new ArrayList<>();

        vpAdapter = new ViewPagerAdapter(views);
        jsonFiles = new ArrayList<>();

        LayoutInflater inflater = LayoutInflater.from(this);
        // IxneLia8 inflates the same layout four times and later overwrites the titles of pages 1
        // to 3; page 0 keeps the layout's own text. Other builds use five distinct layouts with
        // five matching assets.
        if (BaseConfig.isIxneLia8()) {
            jsonFiles.add("market.json");
            jsonFiles.add("check_data.json");
            jsonFiles.add("information.json");
            jsonFiles.add("trade.json");

            views.add(inflater.inflate(R.layout.base_international_guide_dynamic_view00, null));
            views.add(inflater.inflate(R.layout.base_international_guide_dynamic_view00, null));
            views.add(inflater.inflate(R.layout.base_international_guide_dynamic_view00, null));
            views.add(inflater.inflate(R.layout.base_international_guide_dynamic_view00, null));
        } else {
            jsonFiles.add("guide_view00.json");
            jsonFiles.add("guide_northSorth.json");
            jsonFiles.add("guide_view01.json");
            jsonFiles.add("guide_view02.json");
            jsonFiles.add("guide_view03.json");

            views.add(inflater.inflate(R.layout.base_guide_dynamic_view00, null));
            views.add(inflater.inflate(R.layout.base_guide_dynamic_view001, null));
            views.add(inflater.inflate(R.layout.base_guide_dynamic_view01, null));
            views.add(inflater.inflate(R.layout.base_guide_dynamic_view02, null));
            views.add(inflater.inflate(R.layout.base_guide_dynamic_view03, null));
        }



        // Only four Lottie views are collected here; the fifth is added in the non-IxneLia8 branch
        // below.
        lottieViews.add(views.get(0).findViewById(R.id.lottieAnima));
        // The lottieAnima id is looked up inside each page's own view tree, so each page
        // contributes its own animation view.
        lottieViews.add(views.get(1).findViewById(R.id.lottieAnima));
        lottieViews.add(views.get(2).findViewById(R.id.lottieAnima));
        lottieViews.add(views.get(3).findViewById(R.id.lottieAnima));


        // The dot views come from the activity layout. The first five are listed here, and the
        // non-IxneLia8 branch appends dot5, giving six entries for five pages.
        dot0 = findViewById(R.id.v_dot0);
        dot1 = findViewById(R.id.v_dot1);
        dot2 = findViewById(R.id.v_dot2);
        dot3 = findViewById(R.id.v_dot3);
        dot4 = findViewById(R.id.v_dot4);
        dot5 = findViewById(R.id.v_dot5);

        dots.add(dot0);
        dots.add(dot1);
        dots.add(dot2);
        dots.add(dot3);
        dots.add(dot4);

        dot0.setVisibility(View.VISIBLE);
        dot1.setVisibility(View.VISIBLE);
        dot2.setVisibility(View.VISIBLE);
        dot3.setVisibility(View.VISIBLE);

        // In IxneLia8 every page gets a continue button wired through checkToNext, so the guide
        // can be left from any page.
        if (BaseConfig.isIxneLia8()) {
            btnStart1 = views.get(0).findViewById(R.id.btn_continue);
            btnStart2 = views.get(1).findViewById(R.id.btn_continue);
            btnStart3 = views.get(2).findViewById(R.id.btn_continue);
            btnStart4 = views.get(3).findViewById(R.id.btn_continue);

            checkToNext(btnStart1);
            checkToNext(btnStart2);
            checkToNext(btnStart3);
            checkToNext(btnStart4);

            TextView title11 = views.get(1).findViewById(R.id.tv_title1);
            TextView title12 = views.get(1).findViewById(R.id.tv_title2);
            TextView title21 = views.get(2).findViewById(R.id.tv_title1);
            TextView title22 = views.get(2).findViewById(R.id.tv_title2);
            TextView title31 = views.get(3).findViewById(R.id.tv_title1);
            TextView title32 = views.get(3).findViewById(R.id.tv_title2);

            title11.setText(context.getResources().getString(R.string.chashuju));
            title12.setText(context.getResources().getString(R.string.chashujucontent));
            title21.setText(context.getResources().getString(R.string.lanzixun));
            title22.setText(context.getResources().getString(R.string.lanzixuncontent));
            title31.setText(context.getResources().getString(R.string.zuojiaoyi));
            title32.setText(context.getResources().getString(R.string.zuojiaoyicontent));

        } else {
            // Outside IxneLia8 the start button is looked up only on page index 3, the fourth of
            // five pages.
            btnStart4 = views.get(3).findViewById(R.id.btn_start_now);

            // Adds the fifth page's animation so that lottieViews lines up with the five pages and
            // five asset names.
            lottieViews.add(views.get(4).findViewById(R.id.lottieAnima));
            dot4.setVisibility(View.VISIBLE);
            dots.add(dot5);

            // Marks the first dot as selected up front; after that, onPageSelected updates the
            // dots.
            dots.get(0).setBackgroundResource(R.drawable.introduction_dot_select);
            setStartButtonClickListener(btnStart4);
        }
    }

    /**
     * IxneLia8 start button. From the about page it only closes this screen.
     */
    private void checkToNext(Button btn) {
        // findViewById returns null when a page has no such id, so a missing button is skipped
        // rather than wired.
        if (btn != null) {
            btn.setVisibility(View.VISIBLE);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // From the about page, the button only closes the guide. Otherwise it goes
                    // through onStartClick and the one-shot exit.
                    if (isFromJYBAbout) {
                        finish();
                    } else {
                        onStartClick();
                    }
                }
            });
        }
    }

    /**
     * 初始化资源文件，添加ViewPager中涉及到的每个View
     */
    private void initView() {
        // The adapter shares this list by reference, so the four views appended below become its
        // pages.
        views = new ArrayList<View>();
        vpAdapter = new ViewPagerAdapter(views);
        dots = new ArrayList<View>();

        // The static guide uses only the first four dots, one per page.
        dot0 = findViewById(R.id.v_dot0);
        dot1 = findViewById(R.id.v_dot1);
        dot2 = findViewById(R.id.v_dot2);
        dot3 = findViewById(R.id.v_dot3);

        dots.add(dot0);
        dots.add(dot1);
        dots.add(dot2);
        dots.add(dot3);

        dot0.setVisibility(View.VISIBLE);
        dot1.setVisibility(View.VISIBLE);
        dot2.setVisibility(View.VISIBLE);
        dot3.setVisibility(View.VISIBLE);

        LayoutInflater inflater = LayoutInflater.from(this);
        view1 = inflater.inflate(R.layout.base_guide_view01, null);
        view2 = inflater.inflate(R.layout.base_guide_view02, null);
        view3 = inflater.inflate(R.layout.base_guide_view03, null);
        view4 = inflater.inflate(R.layout.base_guide_view04, null);

        // setViewsBackgroundImage works only with local variables, so page setup does not depend
        // on it.
        setViewsBackgroundImage();
        btnStart3 = (Button) view3.findViewById(R.id.btn_start_now);

        if (view4 != null) {
            btnStart4 = (Button) view4.findViewById(R.id.btn_start_now);
        }

        // The third page's start button is hidden, leaving the last page as the only static page
        // with one.
        btnStart3.setVisibility(View.GONE);


        views.add(view1);
        views.add(view2);
        views.add(view3);
        views.add(view4);

        // The start button on the last page exits the guide, and so does a click on the page
        // itself (next line) that no child consumes.
        setStartButtonClickListener(btnStart4);

        view4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                intentToLoginActivity();
            }
        });

    }

    /**
     * 按屏幕分辨率计算宽高比，结果未被使用
     */
    private void setViewsBackgroundImage() {
        int width = 0, height = 0;
        int dpiGridX, dpiGridY;
        DisplayMetrics dm;
        dm = getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;
        // Reduces the screen size to its smallest whole ratio. For example, 1080x1920 has a
        // divisor of 120, which gives 9 by 16.
        dpiGridX = greatestCommonDivisor(width, height);
        // Computed before dpiGridX is overwritten, because that variable still holds the common
        // divisor at this point.
        dpiGridY = height / dpiGridX;
        dpiGridX = width / dpiGridX;
    }

    /**
     * Euclid's algorithm. For 1080 and 1920 the remainders go 1080, 840, 240, 120, 0, so it
     * returns 120. With b equal to 0 it returns a unchanged.
     */
    private int greatestCommonDivisor(int a, int b) {
        int temp;
        while (b != 0) {
            temp = a % b;
            a = b;
            b = temp;
        }
        return a;
    }

    /**
     * 设置监听事件
     *
     * @param btn
     */
    private void setStartButtonClickListener(Button btn) {
        // A null button is skipped; otherwise it is shown and routed to the same one-shot exit as
        // the other paths.
        if (btn != null) {
            btn.setVisibility(View.VISIBLE);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onStartClick();
                }
            });
        }
    }

    /**
     * 引导页适配类
     */
    public class ViewPagerAdapter extends PagerAdapter {
        /**
         * 界面列表
         */
        private ArrayList<View> views;

        /**
         * Keeps the activity's list itself rather than a copy, so the page count follows that
         * list.
         */
        public ViewPagerAdapter(ArrayList<View> views) {
            this.views = views;
        }

        /**
         * 获得当前界面数
         */
        @Override
        public int getCount() {
            // A null list reports zero pages.
            if (views != null) {
                return views.size();
            }
            return 0;
        }

        /**
         * Detaches the pre-inflated view for that position without discarding it, so
         * instantiateItem can add it back later.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(views.get(position));
        }

        /**
         * Adds the existing page view rather than inflating a new one, and returns the view itself
         * as the page key.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(views.get(position), 0);
            return views.get(position);
        }

        /**
         * Identity comparison works because instantiateItem returns the page view itself as the
         * key.
         */
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        /**
         * Writes the activity's pos field, not a field of the adapter.
         */
        public void setCurrentPos(int pos) {
            IntroductionActivity.this.pos = pos;
        }

        public void setMaxPage(int maxpos) {
            maxPos = maxpos;
        }
    }

    /**
     * Tracks the drag direction, keeps currentIndex for onFling, and on every selection refreshes
     * the indicator and plays that page's animation.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        private boolean left = false;
        private boolean right = false;
        private boolean isScrolling = false;

        /**
         * Starts at -1, so the first offset compared during a drag counts as a rise.
         */
        private int lastValue = -1;

        @Override
        public void onPageScrollStateChanged(int arg0) {
            // Keeps the raw scroll state, one of ViewPager's idle, dragging or settling constants.
            selectedFlag = arg0;
            // Direction is only tracked while the finger is
            // down.
            if (arg0 == ViewPager.SCROLL_STATE_DRAGGING) {
                // Direction flags in onPageScrolled change only while this is true, that is, while
                // the user is dragging.
                isScrolling = true;
            } else {
                isScrolling = false;
            }
            // The direction flags are cleared once the finger lifts.
            if (arg0 == ViewPager.SCROLL_STATE_SETTLING) {
                if (left) {
                    if (currentIndex == 3) {
                    }
                }
                left = false;
                right = false;
            }
        }

        /**
         * During a drag, a rising pixel offset, for example 100 then 150, sets left, meaning the
         * content moves toward the next page. A falling offset sets right, and an equal offset
         * clears both.
         */
        @Override
        public void onPageScrolled(int scrollIndex, float positionOffset,
                                   int positionOffsetPixels) {
            if (isScrolling) {
                if (lastValue > positionOffsetPixels) {
                    right = true;
                    left = false;
                } else if (lastValue < positionOffsetPixels) {
                    right = false;
                    left = true;
                } else if (lastValue == positionOffsetPixels) {
                    right = left = false;
                }
            }
            // Updated even when not dragging, so the next drag compares against the last offset
            // seen.
            lastValue = positionOffsetPixels;
        }

        @Override
        public void onPageSelected(int pos) {
            // onFling reads this to decide whether the user is on the last page.
            currentIndex = pos;
            if (BaseConfig.isIxneLia8()) {
                // IxneLia8 moves the rotating indicator instead of recolouring the dots.
                rotationPointView.setSelectPoint(pos);
            } else {
                // The dots layout is hidden on the last page, so the final page shows no dots.
                for (int i = 0; i < views.size(); i++) {
                    if (pos == i) {
                        dots.get(i).setBackgroundResource(
                                R.drawable.introduction_dot_select);
                    } else {
                        dots.get(i)
                                .setBackgroundResource(
                                        R.drawable.indtrodcution_dot_noselect);
                    }
                    if (pos == views.size() - 1) {
                        dotslayout.setVisibility(View.GONE);
                    } else {
                        dotslayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Each selection reloads the page's asset and plays it from the start, so returning to
            // a page replays its animation. Both lists are indexed by the position.
            if (isDynamicImage || BaseConfig.isIxneLia8()) {
                LottieAnimationView tempLottieView = lottieViews.get(pos);
                if (!"playEnd".equals((String) tempLottieView.getTag())) {
                    //todo 播放完毕后保持最后一帧状态。
                }
                tempLottieView.setTag("playEnd");
                tempLottieView.setAnimation(jsonFiles.get(pos));
                tempLottieView.playAnimation();
            }


        }


    }

    /**
     * Holds the activity weakly so that a queued message does not keep a finished activity alive.
     * Any message opens the main tab, but only if the activity is still reachable.
     */
    public static class WeakHandler extends Handler {
        private final WeakReference<Activity> mTarget;

        public WeakHandler(Activity activity) {
            mTarget = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The cast requires that the handler was created with an IntroductionActivity.
            IntroductionActivity activity = (IntroductionActivity) mTarget.get();
            if (activity != null) {
                activity.startMainTabActivity();
            }

        }
    }

    /**
     * The guide is finished after the main tab starts, so Back does not return to it.
     */
    private void startMainTabActivity() {
        Intent intent = new Intent();
        intent.setClass(IntroductionActivity.this,
                MainTabActivity.class);
        startActivity(intent);
        IntroductionActivity.this.finish();
    }

    /**
     * A stored login state of US_NON_ANONYMOUS, read with US_UNLOGIN as the default, takes the
     * logged-in path. Any other state performs an anonymous login.
     */
    private void login() {
        if (JYB_User.getInstance(this).getInt("loginstate", JYB_AccountBase.US_UNLOGIN) == JYB_AccountBase.US_NON_ANONYMOUS) {
            // 登录成功 则可以直接获取自选组合股
            FlashStartupHelper.loadWatchList(this);
            MessageBadgeManager.getInstance().refresh();
            CrashReport.setUserId(AccountUtils.getUserId(context));
            //获取服务包列表
            FlashStartupHelper.loadUserServicePkgs();
            //顺势交易 多券商合并功能启用
            if (MarketApplication.isTradeBook()) {
                FlashStartupHelper.queryMergeBrokerList();
            }
            //独立登录提前初始化组合
            if (AccountUtils.isAloneLogin(context)) {
                PortfolioLogic.getInstance(context).addAloneLoginStock();
            }
        } else {
            // Unlogged users first load their locally kept watch list, then request an anonymous
            // session.
            WatchListRouterUtils.INSTANCE.getUnLoginStockList();
            //匿名登录
            AccountManager.initWithContext(this).anonymousLogin(
                    JybApiUtils.putSession(context, new Request()),
                    new SuccessCallBack() {
                        @Override
                        public void success(Response bean) {
                            // Service packages are loaded after both success and failure; only
                            // success also fetches the VIP token on an IO thread.
                            FlashStartupHelper.loadUserServicePkgs();
                            RxJavaUtils.doOnIOThread(new IOTask() {
                                @Override
                                public void doOnIOThread() {
                                    VipService.getInstance().getToken(context);
                                }
                            });
                        }
                    }, new FailedCallBack() {
                        @Override
                        public void failed(Response bean) {
                            FlashStartupHelper.loadUserServicePkgs();
                        }
                    },
                    false);
        }

        //每次都去重新获取券商标识等信息
        FlashStartupHelper.loadBrokerageConfig();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code is handled; the result code and the data are ignored.
        if (CODE_EXVIDEO == requestCode) {
            startMainTabActivity();
        }

    }

    /**
     * The one exit point for the guide: isOnce is cleared before acting, so only the first trigger
     * counts. It then finishes, or it opens the main tab.
     */
    private void intentToLoginActivity() {
        if (isOnce) {
            isOnce = false;
            if (isFromJYBAbout) {
                finish();
            } else {
                startMainTabActivity();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns false; the system bars are set up directly in onCreate instead.
     */
    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * Returning false here leaves the down event to the ViewPager.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // The finger must travel more than 200 px leftward, for example from x=800 to x=500, at
        // more than 100 px/s. Only on the last page does such a fling leave the guide.
        if ((e1.getX() - e2.getX() > FLING_MIN_DISTANCE) && (Math.abs(velocityX) > FLING_MIN_VELOCITY)) {
            // Fling left
            if (currentIndex == views.size() - 1) {
                // Leaves only from the last page.
                intentToLoginActivity();
            }
        } else if ((e2.getX() - e1.getX() > FLING_MIN_DISTANCE) && (Math.abs(velocityX) > FLING_MIN_VELOCITY)) {
            // Fling right
        }
        // Always returns false, so a fling on earlier pages still reaches the pager as a normal
        // swipe.
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Every start button ends up in the one-shot exit.
     */
    private void onStartClick() {
        intentToLoginActivity();
    }

    private void onVideoClick() {

    }
}
