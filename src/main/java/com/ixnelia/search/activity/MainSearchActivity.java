/*
 * Runs a two-tab search page, with stocks on page 0 and news channels on page 1, using a custom
 * on-screen keyboard and hold-to-talk voice input. Typed text, voice results and tab switches all
 * lead to searchStocks or queryChannels, chosen by the ViewPager's current item; an empty box
 * loads history instead. Stock replies come back through StockSearchCallBack and news replies
 * through an inline callback, and both re-read the box when they arrive. The static accessors at
 * the bottom let StockSearchCallBack, VoiceRecognizerListener and VoiceResultRunnable read and
 * write fields such as searchEdit, willCancel, touchUp and the recognizer. onCreate must run
 * readIntentExtras, initView and initData in that order.
 */
package com.ixnelia.search.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.banner.Banner;
import com.flyco.tablayout.SlidingTabLayout;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.http.JNetUtil;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.listener.SoftKeyBoardListener;
import com.evdevan.comm.listener.TextWatcherAdapter;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.account.impl.PortfolioLogic;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.newsService.ChannelDetailInList;
import com.evdevan.comm.service.newsService.ChannelInList;
import com.evdevan.comm.service.newsService.RequestSeekChannels;
import com.evdevan.comm.service.newsService.RequestSubscripedChannels;
import com.evdevan.comm.service.newsService.ResponseSeekChannels;
import com.evdevan.comm.service.newsService.ResponseSubscripedChannels;
import com.evdevan.comm.service.reportService.request.RequestSearchStocks;
import com.evdevan.comm.service.reportService.response.ResponseSearchStocks;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.response.ResponseAdlist;
import com.evdevan.comm.utils.ACache;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.keyboard.KeyBoardUtil;
import com.evdevan.comm.utils.keyboard.SoftKeyboardUtil;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.system.AppHelper;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.news.NewsLogic;
import com.velverio.market.module.newstock.ViewUtils;
import com.velverio.market.service.home.HomeService;
import com.velverio.market.service.newstockService.response.ResponseSwitch;
import com.velverio.market.util.CommUtilsKtKt;
import com.velverio.market.util.CommViewKtKt;
import com.ixnelia.module_search.R;
import com.ixnelia.search.fragment.SearchNewsFragment;
import com.ixnelia.search.fragment.SearchStockFragment;
import com.ixnelia.search.logic.SearchLogic;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DimensionUtils;
import unnamed.FlashStartupHelper;
import unnamed.SearchIntentHelper;

public class MainSearchActivity extends MarketBaseActivity implements View.OnClickListener,
        View.OnTouchListener, ViewPager.OnPageChangeListener {

    /**
     * Built with the activity on the main thread, so every message runs on the UI thread. Message
     * 5683 carries the trimmed box text and is sent 200 ms after each edit. No pending message is
     * removed, so fast typing queues one search per edit.
     */
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    listeningIcon.setVisibility(View.GONE);
                    break;
                // The tab is picked when the message runs, not when it was sent: item 0 searches
                // stocks and item 1 queries channels. An empty string loads that tab's history
                // instead.
                case 5683:
                    String newsString = (String) msg.obj;
                    if (getCurrentPageType() == 0) {
                        if (newsString.isEmpty()) {
                            stockFragment.loadHistory();
                        } else {
                            searchStocks(newsString);
                        }
                    } else if (getCurrentPageType() == 1) {
                        if (newsString.isEmpty()) {
                            loadNewsHistory();
                        } else {
                            queryChannels(newsString);
                        }
                    }


                    break;
                // Sent 200 ms after initData when the page opens on the news tab. It switches the
                // input method according to keyboardShown as last reported by
                // SoftKeyBoardListener.
                case 5684:
                    keyBoardUtil.changeSystemSoftInput(keyboardShown);
                    break;
                case 5685:
                    ResponseSearchStocks rs = (ResponseSearchStocks) msg.obj;
                    String getKey = rs.m_searchKey;
                    // Shows the reply only when its m_searchKey equals stockKeyword, the keyword
                    // of the latest searchStocks call, and the box is not blank. For example, a
                    // reply for "ab" that arrives after "abc" was sent is dropped.
                    if (getKey.equals(stockKeyword) && !searchEdit.getText().toString().trim().isEmpty()) {
                        stockResults = rs.m_items;
                        SearchIntentHelper.defaultValue = searchEdit.getText().toString().trim();
                        stockFragment.setFooterVisibility(View.GONE);
                        stockFragment.showResults(stockResults);
                        // A null m_items leaves the no-data view as it was, while an empty list
                        // shows it.
                        if (null != stockResults) {
                            if (stockResults.size() == 0) {
                                stockFragment.setNoDataVisibility(View.VISIBLE);
                            } else {
                                stockFragment.setNoDataVisibility(View.GONE);
                            }
                        }
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Built with this activity as owner, so every callback takes the MainSearchActivity branch of
     * VoiceRecognizerListener.
     */
    public RecognizerListener recognizerListener = new VoiceRecognizerListener(this);
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public TextView tv_status_bar_space;
    public RelativeLayout stockTitleLayout;
    public View viewLine1;
    public View viewLine2;
    public View linebanner;
    public RelativeLayout edittetBgLayout;
    public EditText searchEdit;
    public TextView tvCancel;
    public TextView voicebtnAccent;
    public ImageView listeningIcon;
    public ImageView cancelNoticeIcon;
    public ImageView pressNoticeIcon;
    public Button voice;
    public RelativeLayout speechlayout;
    public RelativeLayout stocklayout;
    public RelativeLayout tradeGPTfoot;
    public ImageView iv_close;
    public ImageView iv_closebanner;
    public RelativeLayout showbanner;
    public Banner banner;
    /**
     * Holds stockFragment and, unless fromType is 1, newsFragment; each fragment's index here is
     * its ViewPager item.
     */
    public List fragments;
    public SearchPagerAdapter pagerAdapter;
    public SharedPreferences mSharedPreferences;
    /**
     * pageType picks the first tab shown (0 stocks, 1 news). fromType 1 gives the single-tab
     * layout with the top title bar, and any other value gives both tabs, skinning and the banner.
     * Both are overwritten when the intent has any extras.
     */
    public int pageType = 0;
    public int fromType = 2;
    /**
     * Keyword of the latest stock request; message 5685 compares replies against it.
     */
    public String stockKeyword;
    /**
     * Last recognised phrase, written by VoiceResultRunnable before it is copied into searchEdit.
     */
    public String voiceText;

    public Vibrator vibrator;
    public int voiceNormalRes;
    public int voicePressRes;
    /**
     * Holds the accent the next tap on voicebtnAccent will apply, which is the opposite of the one
     * now set on the recognizer.
     */
    public boolean cantonese = false;
    /**
     * Set to true by VoiceResultRunnable when it writes voice text into the box.
     */
    public boolean inputReady = false;
    /**
     * willCancel is true while the finger is outside the zone tested by wantToCancel. touchUp
     * becomes false on ACTION_DOWN and true on ACTION_UP. VoiceRecognizerListener and
     * VoiceResultRunnable read both to decide whether a result or an error reaches the user.
     */
    public boolean willCancel = false;
    public boolean touchUp = false;
    public long timeDown = 0;
    /**
     * Set by VoiceRecognizerListener on error 20006 and consumed by the next ACTION_UP, which then
     * hides the listening icon and resets the flag.
     */
    public boolean permissionDenied = false;
    public Vector newsChannels;
    public Vector stockResults;
    /**
     * Stays null if setup in initData throws; setAccent, onTouch and onDestroy check for that.
     */
    public SpeechRecognizer recognizer; // 语音听写对象

    /**
     * Preference key for the accent flag, where true means Cantonese was last applied.
     */
    public static String accentKey = "accent";
    /**
     * Created on first use by showKeyboardView or hideKeyboardView and reused afterwards.
     */
    public KeyBoardUtil keyBoardUtil;
    public SearchStockFragment stockFragment;
    public SearchNewsFragment newsFragment;

    public ArrayList subscribedChannels;

    /**
     * Static, so closing the banner hides it for every later instance of this page in the same
     * process.
     */
    public static boolean showBanner = true;
    /**
     * Tracks the system soft keyboard through SoftKeyBoardListener and is passed to
     * changeSystemSoftInput.
     */
    public boolean keyboardShown;

    private void readIntentExtras() {
        // Bundle.getInt returns 0 for a missing key. So extras that hold only pageType turn
        // fromType from its default 2 into 0.
        if (getIntent().getExtras() != null) {
            pageType = getIntent().getExtras().getInt("pageType");
            fromType = getIntent().getExtras().getInt("fromType");
        }
    }

    private void getLanguageChangeImage() {
        int voiceTextviewBg;
        int cancelTouchh;
        int pressTouch;
        int voice;
        int voiceNormal;
        int voicePress;
        // Language type 3 selects the _hk set of voice drawables, and any other value the default
        // set.
        if (LanguageUtil.getInstance().getLanguageType() == 3) {
            voiceTextviewBg = R.drawable.voice_textview_hk_bg;
            cancelTouchh = R.drawable.main_voice_cancel_touchh_hk;
            pressTouch = R.drawable.main_voice_press_touchh_hk;
            voice = R.drawable.search_voice_button_selector_hk;
            voiceNormal = R.drawable.search_voice_hk_normal;
            voicePress = R.drawable.search_voice_hk_press;
        } else {
            voiceTextviewBg = R.drawable.voice_textview_bg;
            cancelTouchh = R.drawable.main_voice_cancel_touchh;
            pressTouch = R.drawable.main_voice_press_touchh;
            voice = R.drawable.search_voice_button_selector;
            voiceNormal = R.drawable.search_voice_normal;
            voicePress = R.drawable.search_voice_press;
        }
        listeningIcon.setBackgroundResource(voiceTextviewBg);
        cancelNoticeIcon.setImageResource(cancelTouchh);
        pressNoticeIcon.setImageResource(pressTouch);
        // this.voice is the Button field; the local int voice shadows it in this method.
        this.voice.setBackgroundResource(voice);
        // onTouch swaps between these two images on press and release, so this must run before the
        // first touch on the voice button.
        voiceNormalRes = voiceNormal;
        voicePressRes = voicePress;
    }

    private void changeSkin() {
        Drawable clearDrawable;
        // The clear icon and base backgrounds follow BaseConfig.IS_NIGHT_SKIN. In day skin only
        // the status bar is themed and the other views keep their layout colours.
        if (BaseConfig.IS_NIGHT_SKIN) {
            clearDrawable = getResources().getDrawable(R.drawable.base_edit_right_delete_dark);
        } else {
            clearDrawable = getResources().getDrawable(R.drawable.base_edit_right_delete);
        }
        iv_close.setImageDrawable(clearDrawable);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(stocklayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(stockTitleLayout, BaseConfig.IS_NIGHT_SKIN);
        if (BaseConfig.IS_NIGHT_SKIN) {
            tabLayout.setUnderlineColor(context.getResources().getColor(R.color.night_base_item_divide_color));
            tabLayout.setBackgroundColor(context.getResources().getColor(R.color.night_base_bg));
            tabLayout.setTextUnselectColor(context.getResources().getColor(R.color.night_base_text_color_666));
            viewLine1.setBackgroundResource(R.color.night_base_item_divide_color);
            viewLine2.setBackgroundResource(R.color.night_base_item_divide_color);
            linebanner.setBackgroundResource(R.color.night_base_item_divide_color);
            edittetBgLayout.setBackground(CommUtilsKtKt.getDrawable(com.evdevan.comm.R.drawable.base_radius_3dp_1d2332_bg));
            searchEdit.setHintTextColor(context.getResources().getColor(R.color.night_teletext_jiacha_color));
            searchEdit.setTextColor(context.getResources().getColor(R.color.jyb_base_color_ccc));
            tvCancel.setTextColor(context.getResources().getColor(R.color.jyb_base_color_ccc));
            IBarUtil.dealNightTheme(this, R.color.night_base_bg, tv_status_bar_space, false);
            showbanner.setBackgroundColor(context.getResources().getColor(R.color.night_base_bar));
            banner.setBackgroundColor(context.getResources().getColor(R.color.night_base_bar));
        } else {
            IBarUtil.dealLightThemeWithTitleImg(this, tv_status_bar_space, false, true);
        }
    }

    private void initView() {
        tabLayout = findViewById(R.id.sliding_tab);
        viewPager = findViewById(R.id.viewPager);
        tv_status_bar_space = findViewById(R.id.tv_status_bar_space);
        stockTitleLayout = findViewById(R.id.search_stock_title);
        viewLine1 = findViewById(R.id.viewLine1);
        viewLine2 = findViewById(R.id.viewLine2);
        linebanner = findViewById(R.id.viewLinebanner);
        edittetBgLayout = findViewById(R.id.edtext_bg_layout);
        searchEdit = findViewById(R.id.et_search);
        tvCancel = findViewById(R.id.tvCancel);
        voicebtnAccent = findViewById(R.id.voice_btn_accent);
        listeningIcon = findViewById(R.id.voice_jiansuozhong);
        listeningIcon.bringToFront();
        cancelNoticeIcon = findViewById(R.id.voice_iv_cancel_to_search_notice);
        cancelNoticeIcon.bringToFront();
        pressNoticeIcon = findViewById(R.id.voice_iv_press__to_search_notice);
        pressNoticeIcon.bringToFront();
        viewLine1 = findViewById(R.id.viewLine1);
        speechlayout = findViewById(R.id.speechlayou1t);
        stocklayout = findViewById(R.id.search_stock_layer);
        tradeGPTfoot = findViewById(R.id.rltradegpt);
        iv_close = findViewById(R.id.iv_close);
        voice = findViewById(R.id.voice);
        iv_closebanner = findViewById(R.id.iv_closebanner);
        showbanner = findViewById(R.id.rl_banner);
        banner = findViewById(R.id.banner);


        // Binds views first, because the fromType branch and changeSkin below use them.
        setTitleBackPress();
        setStatusBarTheme();

        // fromType 1 shows the top title bar and hides the status-bar spacer, the cancel text and
        // the clear icon. Any other value shows them and applies the skin.
        if (fromType == 1) {
            top_titleview.setVisibility(View.VISIBLE);
            tv_status_bar_space.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            iv_close.setVisibility(View.GONE);

        } else {
            top_titleview.setVisibility(View.GONE);
            tv_status_bar_space.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
            changeSkin();
        }
        // English uses 13 dp text, and every other language uses 15 dp.
        CommViewKtKt.setTextSizeDp(searchEdit, BaseConfig.isEn() ? 13.0F : 15.0F);
        initListener();
        // Applies the switch list cached at startup, so the tradeGPT footer starts in the matching
        // state. Later lists can arrive through the same method as an EventBus subscriber.
        updateSwitch(FlashStartupHelper.getUiSwitch());
    }

    /**
     * 初始化监听器。
     */
    private void initListener() {
        searchEdit.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On the stock tab, a touch first turns off the system keyboard so only the custom
                // one appears. Returning false lets the EditText still handle the touch and place
                // the cursor.
                if (searchEdit.isFocusable() && getCurrentPageType() == 0) {
                    AppHelper.disableSysKeyboard(MainSearchActivity.this, searchEdit);

                }
                return false;
            }
        });
        // Keeps keyboardShown current for the places that switch between the system and custom
        // keyboards.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                //键盘显示的时候
                keyboardShown = true;
            }

            @Override
            public void keyBoardHide(int height) {
                //键盘隐藏的时候
                keyboardShown = false;
            }
        });
        tradeGPTfoot.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        iv_closebanner.setOnClickListener(this);
    }

    /**
     * 初始化其他数据。
     */
    private void initData() {

        // The order below matters. getLanguageChangeImage sets the voice images, and
        // openSearchInput creates keyBoardUtil before initFragments attaches the page listener
        // whose news branch calls it.
        AnalyticSDKUtils.getInstance().traceEvent("clicksearch");

        getLanguageChangeImage();

        //打开输入框
        openSearchInput();
        initFragments();

        // A start on the news tab switches the input method 200 ms later through message 5684.
        if (1 == pageType) {
            Message msg = Message.obtain();
            msg.what = 5684;
            uiHandler.sendMessageDelayed(msg, 200);
        }


        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        // Asks for RECORD_AUDIO with request code 112 when it is not yet granted.
        requestRecordPermission();

        // 初始化数组
        stockResults = new Vector();
        newsChannels = new Vector();
        subscribedChannels = new ArrayList();
        // 初始化识别对象
        try {
            // Any exception here is printed and can leave recognizer null or partly configured.
            // vad_eos and vad_bos come from the com.iflytek.setting preferences, with "1000" and
            // "4000" when unset.
            mSharedPreferences = getSharedPreferences("com.iflytek.setting", MODE_PRIVATE);
            SpeechUtility.createUtility(this, "appid=" + getString(R.string.yuyin_appid));
            recognizer = SpeechRecognizer.createRecognizer(context, new InitListener() {

                @Override
                public void onInit(int i) {
                }
            });
            recognizer.setParameter("language", "zh_cn");
            recognizer.setParameter("asr_ptt", "0");
            recognizer.setParameter("vad_eos", mSharedPreferences.getString("understander_vadeos_preference", "1000"));
            recognizer.setParameter("vad_bos", mSharedPreferences.getString("understander_vadbos_preference", "4000"));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // A stored true applies Cantonese, labels the button base_cantonese and leaves cantonese
        // false, so the next tap moves to Mandarin; a stored false does the reverse. With a null
        // recognizer, setAccent does nothing but the label still follows the stored flag.
        boolean accentSet = JPreferences.getInstance(context).getBoolean(accentKey, false);
        setAccent(accentSet);
        if (accentSet) {
            cantonese = false;
            voicebtnAccent.setText(context.getResources().getString(R.string.base_cantonese));
        } else {
            cantonese = true;
            voicebtnAccent.setText(context.getResources().getString(R.string.base_mandarin));
        }
        // 监听话筒的触摸事件
        voice.setOnTouchListener(this);
        voicebtnAccent.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        searchEdit.setOnClickListener(this);
        // Every change, including setText from voice input or the clear icon, posts message 5683
        // with the trimmed text and refocuses the box.
        searchEdit.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {

                Message msg = Message.obtain();
                //模拟搜索框搜索
                msg.obj = s.toString().trim();
                msg.what = 5683;
                uiHandler.sendMessageDelayed(msg, 200);
                searchEdit.setFocusable(true);
                searchEdit.setFocusableInTouchMode(true);
                searchEdit.requestFocus();
                // The clear icon uses the untrimmed length. So a box of spaces shows the icon even
                // though the search sees an empty string.
                int textLength = searchEdit.getText().toString().length();
                if (textLength > 0) {
                    iv_close.setVisibility(View.VISIBLE);
                } else {
                    iv_close.setVisibility(View.GONE);
                }
            }
        });
        // Gaining focus hides the system input method, because the custom keyboard is the default
        // input here.
        searchEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                SoftKeyboardUtil.hideInputMethod(MainSearchActivity.this, searchEdit.getWindowToken());
            }

        });

        AnalyticSDKUtils.getInstance().saveEditTextContent(searchEdit);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Calls the clear methods of SearchLogic and NewsLogic when the page stops; onResume
        // reloads the subscription list on return.
        SearchLogic.getInstance().querySeekChannelsClear();
        NewsLogic newsLogic = NewsLogic.getInstance(this);
        newsLogic.subscripeChannelClear();
    }

    /**
     * On success the returned list replaces subscribedChannels and the flags on newsChannels are
     * recomputed. A failure is ignored and the previous list stays.
     */
    private void loadSubscribedChannels() {
        RequestSubscripedChannels request = new RequestSubscripedChannels();
        request = JybApiUtils.putSession(context, request);
        NewsLogic.getInstance(this).querySubscripeChannel(request, new ReqCallBack() {
            @Override
            public void success(Response result) {
                ResponseSubscripedChannels rs = (ResponseSubscripedChannels) result;
                subscribedChannels = rs.m_channels;
                refreshChannelSubscription();
            }

            @Override
            public void fail(Response result) {

            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        hideInputMethod(this, searchEdit.getWindowToken());
    }

    public void showKeyboardView(Activity activity, Context context, EditText et, int keyboard_symbol_vie, int keyboard_stock_view, int keyboard_qwerty_view, int keyboard_line1, int keyboard_line2, int speechlayou1t) {
        // The first call builds keyBoardUtil from these view ids and registers a callback that
        // sets the tradeGPT footer margin to 20 dp. Later calls ignore every argument and only
        // show the keyboard. On the main thread runOnUiThread runs at once, so keyBoardUtil exists
        // when this returns there.
        runOnUiThread(() -> {
            if (null == keyBoardUtil) {
                keyBoardUtil = new KeyBoardUtil();
                keyBoardUtil.KeyboardUtil(activity, context, et, keyboard_symbol_vie, keyboard_stock_view, keyboard_qwerty_view, keyboard_line1, keyboard_line2, speechlayou1t);
                keyBoardUtil.setChangeOSKeyBoardListener(() -> {
                    if (null != tradeGPTfoot) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tradeGPTfoot.getLayoutParams();
                        int maringButton = DimensionUtils.dpToPx(20.0F);
                        params.bottomMargin = maringButton;
                    }
                });
            }
            //显示键盘
            keyBoardUtil.showKeyboard();
        });
    }

    public void hideKeyboardView(Activity activity, Context context, EditText et, int keyboard_symbol_vie, int keyboard_stock_view, int keyboard_qwerty_view, int keyboard_line1, int keyboard_line2, int speechlayou1t) {
        //隐藏语音键盘
        speechlayout.setVisibility(View.GONE);
        if (null != tradeGPTfoot) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tradeGPTfoot.getLayoutParams();
            int maringButton = DimensionUtils.dpToPx(20.0F);
            params.bottomMargin = maringButton;
        }
        runOnUiThread(() -> {
            // Builds keyBoardUtil here too when no earlier call did, so hiding works even before
            // the first show.
            if (null == keyBoardUtil) {
                keyBoardUtil = new KeyBoardUtil();
                keyBoardUtil.KeyboardUtil(activity, context, et, keyboard_symbol_vie, keyboard_stock_view, keyboard_qwerty_view, keyboard_line1, keyboard_line2, speechlayou1t);
                keyBoardUtil.setChangeOSKeyBoardListener(() -> {
                    if (null != tradeGPTfoot) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tradeGPTfoot.getLayoutParams();
                        int maringButton = DimensionUtils.dpToPx(20.0F);
                        params.bottomMargin = maringButton;
                    }

                });
            }
            //隐藏键盘
            keyBoardUtil.hideKeyboard();
        });
    }

    /**
     * 获取当前的页面类型
     *
     * @return the current page type
     */
    public final int getCurrentPageType() {
        // Returns 0 for the stock tab and 1 for the news tab; with fromType 1 only 0 exists.
        return viewPager.getCurrentItem();
    }

    /**
     * 初始化fragment。
     */
    public final void initFragments() {
        // The stock fragment is always page 0. The news fragment is added only when fromType is
        // not 1, and fromType 1 hides the tab strip instead.
        fragments = new ArrayList<Fragment>();
        stockFragment = SearchStockFragment.newInstance(fromType);
        newsFragment = SearchNewsFragment.newInstance();
        fragments.add(stockFragment);
        if (fromType != 1) {
            fragments.add(newsFragment);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
        pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);
        // ViewPager clamps the index to the page count, so pageType 1 with fromType 1 ends on the
        // stock page.
        viewPager.setCurrentItem(pageType);
    }

    /**
     * 请求权限弹窗
     */
    public void requestRecordPermission() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainSearchActivity.this, new String[]{Manifest.permission.RECORD_AUDIO},
                    112);
        }
    }

    /**
     * 查询指定频道信息
     *
     * @param name
     */
    public final void queryChannels(String name) {
        // 查询指定频道信息
        RequestSeekChannels request = new RequestSeekChannels();
        // Each call sends its own request. When the reply arrives the box is read again, and a
        // blank box shows history rather than results.
        request = JybApiUtils.putSession(context, request);
        request.m_key = name;
        SearchLogic.getInstance().querySeekChannels(request, new ReqCallBack() {
            @Override
            public void success(Response result) {
                ResponseSeekChannels rs = (ResponseSeekChannels) result;
                // Replies that arrive while the page is not resumed are dropped.
                if (isPageResumed()) {
                    if (searchEdit.getText().toString().trim().equals("")) {
                        loadNewsHistory();
                    } else {
                        newsChannels = rs.m_channels;
                        updateNewsChannels(newsChannels);
                        if (null != newsChannels) {
                            if (newsChannels.size() == 0) {
                                newsFragment.setNoDataVisibility(View.VISIBLE);
                            } else {
                                newsFragment.setNoDataVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void fail(Response result) {
                if (isPageResumed()) {
                    // A failure keeps the previous newsChannels and only refreshes the no-data
                    // view from it. When m_result is -666 the view is left as it was.
                    if (null != newsChannels && (result.m_result != -666)) {
                        if (newsChannels.size() == 0) {
                            newsFragment.setNoDataVisibility(View.VISIBLE);
                        } else {
                            newsFragment.setNoDataVisibility(View.GONE);
                        }
                    }
                }

            }
        });
    }

    /**
     * Called here only with newsChannels itself, so both names refer to the same list. A null or
     * empty list hides the news layout, and a non-empty one shows it. Subscription flags are
     * recomputed unless the list is null.
     */
    public final void updateNewsChannels(Vector channels) {
        if (channels == null) {
            newsFragment.setNewsLayoutVisibility(View.GONE);
            return;
        }
        if (newsChannels.size() > 0) {
            newsFragment.setNewsLayoutVisibility(View.VISIBLE);
        } else {
            newsFragment.setNewsLayoutVisibility(View.GONE);
        }
        refreshChannelSubscription();
    }

    public void refreshChannelSubscription() {
        // A null subscribedChannels, as after a success reply with null m_channels, shows a toast
        // and changes nothing.
        if (null == subscribedChannels) {
            JToast.toast(this, context.getResources().getString(R.string.yidingyue_pingdao_chazhao_shibai));
            return;
        }
        if (null == newsChannels) {
            return;
        }
        // Resets each flag before matching, so channels no longer subscribed are cleared. For
        // found cids [a, b] and subscribed [b], a ends false and b true.
        for (int i = 0; i < newsChannels.size(); i++) {
            ((ChannelDetailInList) newsChannels.get(i)).isSubscription = false;
            for (int j = 0; j < subscribedChannels.size(); j++) {
                if (((ChannelDetailInList) newsChannels.get(i)).m_cid.equals(((ChannelInList) subscribedChannels.get(j)).m_cid)) {
                    ((ChannelDetailInList) newsChannels.get(i)).isSubscription = true;
                }
            }
        }
        newsFragment.refreshHistoryList(newsChannels);
        // On the news tab, a blank box replaces the list with the cached history. Otherwise the
        // keyword is shared through SearchNewsShowActivity's static searchKeyword.
        if (getCurrentPageType() == 1) {
            if (searchEdit.getText().toString().trim().equals("")) {
                loadNewsHistory();
            } else {
                SearchNewsShowActivity.searchKeyword = searchEdit.getText().toString().trim();
            }
        }
    }

    public final void loadNewsHistory() {
        // The cached entry under beanSearchNewsHistoryArrayList must be a Vector, since it is cast
        // to one and becomes newsChannels.
        Object cache = ACache.get(this).getAsObject("beanSearchNewsHistoryArrayList");
        if (null != cache) {
            newsChannels = (Vector) cache;
            if (newsChannels.size() > 0) {
                newsFragment.setNewsLayoutVisibility(View.VISIBLE);

            } else {
                newsFragment.setNewsLayoutVisibility(View.GONE);
            }
            SearchNewsShowActivity.searchKeyword = searchEdit.getText().toString().trim();
            newsFragment.refreshHistoryList(newsChannels);

            if (null != newsChannels) {
                if (newsChannels.size() == 0) {
                    newsFragment.setNoDataVisibility(View.VISIBLE);
                } else {
                    newsFragment.setNoDataVisibility(View.GONE);
                }
            }
        } else {
            // With no cache entry an empty list is shown with the no-data view hidden, so an empty
            // history shows nothing rather than the no-data message.
            newsFragment.refreshHistoryList(new Vector());
            newsFragment.setNoDataVisibility(View.GONE);
        }

    }

    /**
     * Returns at once if stockFragment is null, and shows history for an empty name.
     */
    public final void searchStocks(String name) {
        if (stockFragment == null) {
            return;
        }
        if (name.isEmpty()) {
            stockFragment.loadHistory();
            return;
        }
        // Stored before sending so message 5685 can tell this reply from older ones.
        stockKeyword = name;
        stockFragment.setTitleText(getResources().getString(R.string.xiang_guan_gu_piao));

        RequestSearchStocks request = new RequestSearchStocks();
        request = JybApiUtils.putSession(context, request);
        request.m_key = name;
        // Asks for at most 30 matches with outTime 3000. When
        // SearchIntentHelper.isMarketPageType(fromType) is true, m_markets is set to "E" and the
        // callback is told so.
        request.m_size = 30;
        request.outTime = 3000;
        boolean isMarket = false;
        if (SearchIntentHelper.isMarketPageType(fromType)) {
            request.m_markets = "E";
            isMarket = true;
        }
        PortfolioLogic.getInstance(this).searchStocksGet(request, new StockSearchCallBack(MainSearchActivity.this, name, isMarket));
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvCancel) {
            finish();
        } else if (id == R.id.et_search) {
            // On the stock tab, a tap on the box brings back the custom keyboard. On the news tab
            // it switches the input method only while the box is not focusable.
            if (getCurrentPageType() == 0) {
                openSearchInput();
            } else if (1 == getCurrentPageType()) {
                if (!searchEdit.isFocusable()) {
                    //当前为搜索新闻
                    keyBoardUtil.changeSystemSoftInput(keyboardShown);
                }
            }
        } else if (id == R.id.voice_btn_accent) {
            // Applies the accent held in cantonese, then flips the field and labels the button
            // with the accent just applied. For example, with cantonese true, Cantonese is
            // applied, the field becomes false and the label becomes base_cantonese.
            setAccent(cantonese);
            if (cantonese) {
                cantonese = false;
                voicebtnAccent.setText(context.getResources().getString(R.string.base_cantonese));
            } else {
                cantonese = true;
                voicebtnAccent.setText(context.getResources().getString(R.string.base_mandarin));
            }
        } else if (id == R.id.iv_close) {
            // Clearing the text runs afterTextChanged, which hides this icon and reloads the
            // current tab's history.
            searchEdit.setText("");
        } else if (id == R.id.iv_closebanner) {
            showbanner.setVisibility(View.GONE);
            // Also clears the static showBanner, so later openings of this page skip the banner
            // request.
            showBanner = false;
        } else if (id == R.id.rltradegpt) {
            BaseRouteConfig.gotoWebTradeGHT();
        }
    }

    /**
     * 设置口音参数。
     *
     * @param isCantonese
     */
    public final void setAccent(boolean isCantonese) {
        // With a null recognizer neither the preference nor the parameter is written. Otherwise
        // the flag is stored under accentKey and the accent parameter is set to match it.
        if (null != recognizer) {
            JPreferences.getInstance(context).setBoolean(accentKey, isCantonese);
            if (isCantonese) {
                recognizer.setParameter("accent", "cantonese");
            } else {
                recognizer.setParameter("accent", "mandarin");
            }
        }
    }

    public final boolean wantToCancel(float x, float y) {

        // Returns true when the finger leaves the button's width, or goes more than 50 px above or
        // below it. For a 100 px tall button, y = 160 cancels and y = 140 does not.
        if (x < 0 || x > voice.getWidth()) {
            return true;
        }
        return y < -50 || y > voice.getHeight() + 50;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {


        // Handles only the voice button and returns false for other views. With no recognizer,
        // every event on the button is consumed and ignored.
        if (v == voice) {
            if (null == recognizer) {
                return true;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // A press resets touchUp and willCancel, records timeDown, shows the press
                    // notice, swaps in the pressed image, starts listening and vibrates for 50 ms.
                    touchUp = false;
                    timeDown = System.currentTimeMillis();
                    pressNoticeIcon.setVisibility(View.VISIBLE);

                    voice.setBackgroundResource(voicePressRes);

                    recognizer.startListening(recognizerListener);

                    vibrator.vibrate(50);
                    willCancel = false;
                    return true;
                }
                case MotionEvent.ACTION_MOVE: {
                    float currentX = event.getX();
                    float currentY = event.getY();
                    pressNoticeIcon.setVisibility(View.GONE);
                    int netType = JNetUtil.checkNetWork(context);
                    // When checkNetWork returns 0, the move is consumed without updating
                    // willCancel, so the last cancel state stands.
                    if (netType == 0) {
                        return true;
                    }
                    boolean isWantToCancel = wantToCancel(currentX, currentY);
                    if (isWantToCancel) {
                        cancelNoticeIcon.setVisibility(View.VISIBLE);
                        willCancel = true;
                    } else {
                        cancelNoticeIcon.setVisibility(View.GONE);
                        pressNoticeIcon.setVisibility(View.VISIBLE);
                        willCancel = false;
                    }
                    return true;
                }
                case MotionEvent.ACTION_UP: {
                    // Release restores the normal image and shows the listening icon, unless the
                    // finger was in the cancel zone or permissionDenied was set. permissionDenied
                    // is cleared here, and stopListening then ends recording so the result or
                    // error reaches VoiceRecognizerListener.
                    touchUp = true;
                    cancelNoticeIcon.setVisibility(View.GONE);
                    pressNoticeIcon.setVisibility(View.GONE);

                    //语音按钮背景恢复
                    voice.setBackgroundResource(voiceNormalRes);
                    if (permissionDenied) {
                        listeningIcon.setVisibility(View.GONE);
                        permissionDenied = false;
                    } else {
                        if (willCancel) {
                            listeningIcon.setVisibility(View.GONE);
                        } else {
                            listeningIcon.setVisibility(View.VISIBLE);
                        }
                    }

                    recognizer.stopListening();
                    return true;
                }
                case MotionEvent.ACTION_CANCEL: {
                    // A cancelled gesture leaves touchUp false, so VoiceResultRunnable will only
                    // store the text and not write it into the box.
                    cancelNoticeIcon.setVisibility(View.GONE);
                    pressNoticeIcon.setVisibility(View.GONE);
                    recognizer.stopListening();
                    return true;
                }
            }
            return true;
        }
        return false;
    }

    public boolean isInputReady() {
        return inputReady;
    }

    public void markInputReady(boolean ready) {
        this.inputReady = ready;
    }

    public final void openSearchInput() {
        // Shows the custom keyboard and speech layout, and raises the tradeGPT footer to a 300 dp
        // bottom margin so it stays above them.
        SoftKeyboardUtil.hideInputMethod(MainSearchActivity.this, searchEdit.getWindowToken());
        showKeyboardView(MainSearchActivity.this, MainSearchActivity.this, searchEdit, R.id.keyboard_symbol_view, R.id.keyboard_stock_view, R.id.keyboard_qwerty_view, R.id.keyboard_line1, R.id.keyboard_line2, R.id.speechlayou1t);
        speechlayout.setVisibility(View.VISIBLE);
        if (null != tradeGPTfoot) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tradeGPTfoot.getLayoutParams();
            int maringButton = DimensionUtils.dpToPx(300.0F);
            params.bottomMargin = maringButton;
        }
    }

    public void hindSoftInput() {
        hideKeyboardView(MainSearchActivity.this, MainSearchActivity.this, searchEdit, R.id.keyboard_symbol_view, R.id.keyboard_stock_view, R.id.keyboard_qwerty_view, R.id.keyboard_line1, R.id.keyboard_line2, R.id.speechlayou1t);
    }

    /**
     * Trimmed box text, used by every search path.
     */
    public String getEtSearchValue() {
        return searchEdit.getText().toString().trim();
    }

    public final void getAD() {
        // Requests the ad list with the argument 46 and a cache. Each callback with non-null data
        // stores it in ViewUtils.AdData and shows the banner. A null result, null data or a
        // failure leaves the banner as it was.
        HomeService.getInstance().queryAdvertisementListWithCache(context, AccountUtils.getRequestSmart(context), 46, "", JybApiUtils.getRequestOrgBrokerKey(), new BaseCacheCallBack<ResponseAdlist>() {
            @Override
            public void onFinish(ResponseAdlist result, boolean cache) {
                if (result != null) {
                    List<ResponseAdlist.DataBean> data = result.getData();
                    if (null != data) {
                        ViewUtils.AdData = data;
                        showbanner.setVisibility(View.VISIBLE);
                        ViewUtils.setADView(context, showbanner, banner, data, true);
                    }
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    @Override
    public void onResume() {
        // Each return to the page reruns the stock search for the current text and reloads the
        // subscription list.
        searchStocks(getEtSearchValue());
        loadSubscribedChannels();
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSwitch(ResponseSwitch rs) {
        // Looks for the switch with code "014": flag 0 hides the tradeGPT footer and any other
        // flag shows it. Only the first match counts, and with no match the footer keeps its
        // state.
        if (rs == null || rs.data == null) return;
        for (int i = 0; i < rs.data.size(); i++) {
            if (rs.data.get(i).code.equals("014")) {
                int flag = rs.data.get(i).flag;
                if (flag == 0) {
                    if (null != tradeGPTfoot) {
                        tradeGPTfoot.setVisibility(View.GONE);
                    }
                } else {
                    if (null != tradeGPTfoot) {
                        tradeGPTfoot.setVisibility(View.VISIBLE);
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A back press first closes a visible custom keyboard and finishes the page only when none
        // is shown.
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        });
        setContentView(R.layout.activity_main_search_acticity);
        // readIntentExtras must come before initView, which branches on fromType. initView must
        // come before initData, which uses the bound views.
        readIntentExtras();
        initView();
        initData();
        // The banner is requested only if it was not closed earlier in this process and the layout
        // is not fromType 1.
        if (showBanner) {
            if (fromType == 1) {
                showbanner.setVisibility(View.GONE);
            } else {
                getAD();
            }
        } else {
            showbanner.setVisibility(View.GONE);
        }
    }

    private void handleBackPressed() {
        if (hideKeyboardIfShown()) {
            return;
        }
        finish();
    }

    public final boolean hideKeyboardIfShown() {
        // Returns false if keyBoardUtil was never created. Otherwise a visible qwerty or stock
        // view is hidden and true consumes the back press; only these two views are checked.
        if (keyBoardUtil == null) {
            return false;
        }
        if (keyBoardUtil.getKeyboardqwertyView().getVisibility() == View.VISIBLE) {
            hideKeyboardView(MainSearchActivity.this, MainSearchActivity.this, searchEdit, R.id.keyboard_symbol_view, R.id.keyboard_stock_view, R.id.keyboard_qwerty_view, R.id.keyboard_line1, R.id.keyboard_line2, R.id.speechlayou1t);
            return true;
        }
        if (keyBoardUtil.getKeyboardstockView().getVisibility() == View.VISIBLE) {
            hideKeyboardView(MainSearchActivity.this, MainSearchActivity.this, searchEdit, R.id.keyboard_symbol_view, R.id.keyboard_stock_view, R.id.keyboard_qwerty_view, R.id.keyboard_line1, R.id.keyboard_line2, R.id.speechlayou1t);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Skipped when setup failed and recognizer stayed null; otherwise recognition is cancelled
        // before the recognizer is destroyed.
        if (null != recognizer) {
            recognizer.cancel();
            recognizer.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The stock tab restores the custom keyboard, reruns the stock search for the current
        // text, sets the stock hint and raises the footer to 300 dp.
        if (position == 0) {
            openSearchInput();
            searchStocks(getEtSearchValue());
            if (null != searchEdit) {
                searchEdit.setHint(R.string.search_stock_hint);
            }
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tradeGPTfoot.getLayoutParams();
            int maringButton = DimensionUtils.dpToPx(300.0F);
            params.bottomMargin = maringButton;
        } else if (1 == position) {
            // The news tab switches to the system input method, queries channels for the current
            // text, sets the news hint and lowers the footer to 20 dp.
            keyBoardUtil.changeSystemSoftInput(keyboardShown);
            hideSoftKeyboard();
            queryChannels(getEtSearchValue());
            SoftKeyboardUtil.showInputWindow(MainSearchActivity.this, searchEdit);

            if (null != searchEdit) {
                searchEdit.setHint(R.string.search_news_hint);
            }
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tradeGPTfoot.getLayoutParams();
            int maringButton = DimensionUtils.dpToPx(20.0F);
            params.bottomMargin = maringButton;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * The static accessors from here down are how StockSearchCallBack, VoiceRecognizerListener and
     * VoiceResultRunnable reach this page's state.
     */
    public static String getVoiceText(MainSearchActivity activity) {
        return activity.voiceText;
    }

    public static void setVoiceText(MainSearchActivity activity, String text) {
        activity.voiceText = text;
    }

    public static boolean isTouchUp(MainSearchActivity activity) {
        return activity.touchUp;
    }

    public static boolean isWillCancel(MainSearchActivity activity) {
        return activity.willCancel;
    }

    public static SpeechRecognizer getRecognizer(MainSearchActivity activity) {
        return activity.recognizer;
    }

    public static void setInputReady(MainSearchActivity activity, boolean ready) {
        activity.inputReady = ready;
    }

    public static EditText getSearchEdit(MainSearchActivity activity) {
        return activity.searchEdit;
    }

    public static ImageView getListeningIcon(MainSearchActivity activity) {
        return activity.listeningIcon;
    }

    public static ImageView getCancelNoticeIcon(MainSearchActivity activity) {
        return activity.cancelNoticeIcon;
    }

    public static ImageView getPressNoticeIcon(MainSearchActivity activity) {
        return activity.pressNoticeIcon;
    }

    /**
     * These six context getters all return the same context field.
     */
    public static Context getNetCheckContext(MainSearchActivity activity) {
        return activity.context;
    }

    public static Context getTopToastContext(MainSearchActivity activity) {
        return activity.context;
    }

    public static Context getErrorToastContext(MainSearchActivity activity) {
        return activity.context;
    }

    public static Context getStringContext(MainSearchActivity activity) {
        return activity.context;
    }

    public static Context getToastContext(MainSearchActivity activity) {
        return activity.context;
    }

    public static Context getResourcesContext(MainSearchActivity activity) {
        return activity.context;
    }

    /**
     * Read and cleared by the next ACTION_UP in onTouch.
     */
    public static void setPermissionDenied(MainSearchActivity activity, boolean denied) {
        activity.permissionDenied = denied;
    }

    public static void dismissLoading(MainSearchActivity activity) {
        activity.closeLoadingDialog();
    }

    public static SearchStockFragment getStockFragment(MainSearchActivity activity) {
        return activity.stockFragment;
    }

    public static void setStockResults(MainSearchActivity activity, Vector results) {
        activity.stockResults = results;
    }

    public static Vector getStockResults(MainSearchActivity activity) {
        return activity.stockResults;
    }

    /**
     * Two titles are always built, but getCount follows the fragment list. So with fromType 1 only
     * the first page, and its title, exist.
     */
    public class SearchPagerAdapter extends FragmentStatePagerAdapter {
        public String[] titles;
        public List fragments;

        public SearchPagerAdapter(FragmentManager fm, List fragments) {
            super(fm);
            this.fragments = fragments;
            titles = new String[]{getBaseContext().getString(R.string.base_stock), getBaseContext().getString(R.string.tab_news)};
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

}
