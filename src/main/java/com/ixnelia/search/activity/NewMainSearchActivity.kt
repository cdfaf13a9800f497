/*
 * Runs a search screen with a stock tab and, for most launch sources, a news tab, driven by a text
 * box and a press-and-hold voice button. onCreate reads pageType and fromType, then calls
 * initView, initListener and initData in that order; initViewPager, called from initData,
 * dereferences the fragment list that initView builds. Typed or recognized text reaches the
 * fragments through mHandler: each edit schedules a delayed message that passes the trimmed box
 * text to whichever tab isTypeStock selects. Touch events on the voice button start and stop the
 * recognizer, and the listener fills the box only after the finger is lifted outside the cancel
 * zone.
 */
package com.ixnelia.search.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Vibrator
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.iflytek.cloud.SpeechUtility
import com.evdevan.comm.analytic.AnalyticSDKUtils
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.base.BaseFragment
import com.evdevan.comm.http.JNetUtil
import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.http.callback.BaseCacheCallBack
import com.evdevan.comm.listener.TextWatcherAdapter
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.response.ResponseAdlist
import com.evdevan.comm.service.watchlist.WatchListRouterUtils
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.IBarUtil
import com.evdevan.comm.utils.JToast
import com.evdevan.comm.utils.keyboard.SoftKeyboardUtil
import com.evdevan.comm.utils.language.LanguageTransferUtils
import com.evdevan.comm.utils.language.LanguageUtil
import com.evdevan.comm.utils.shareprefe.JPreferences
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.module.base.ui.MarketBaseActivity
import com.velverio.market.module.newstock.ViewUtils
import com.velverio.market.module.search.voice.IVoiceParserImpl
import com.velverio.market.service.home.HomeService
import com.velverio.market.util.bindPagerAdapter
import com.velverio.market.util.getDrawable as getCommDrawable
import com.velverio.market.util.getStr
import com.velverio.market.util.setTextSizeDp
import com.ixnelia.module_search.R
import com.ixnelia.module_search.databinding.ActivityMainSearchActicity1Binding
import com.ixnelia.search.fragment.MainSearchFragment
import com.ixnelia.search.fragment.MainSearchNewsFragment
import com.ixnelia.search.utils.isOpenVoiceAuthority

/**
 * Acts as its own click and touch listener; onClick and onTouch dispatch on the view they receive.
 */
class NewMainSearchActivity() : MarketBaseActivity(), View.OnClickListener, View.OnTouchListener {
    /**
     * 是否粤语
     */
    private var isCantonese = false
    /**
     * Launch tab index from the "pageType" extra: 0 opens the stock page and 1 the news page;
     * onResume also uses it to choose which fragment to refresh.
     */
    private var pageType = 0
    lateinit var binding: ActivityMainSearchActicity1Binding
    /**
     * Preferences from which initData reads the recognizer's end and start silence timeouts.
     */
    private var mSharedPreferences: SharedPreferences? = null // 用于设置补全录音参数

    /**
     * 是否为语音输入
     */
    private var isVoice = false
    /**
     * Drawable ids for the voice button's released and pressed states; they stay 0 until
     * languageChangeImage runs in initData, and onTouch applies them on ACTION_UP and ACTION_DOWN.
     */
    var mUpImage = 0
    var mDownImage = 0
    /**
     * Created in initView; the news fragment stays null when fromType is 1 or 3, which is why the
     * message handler and onResume check for null.
     */
    var searchStockFragment: MainSearchFragment? = null
    var searchNewsFragment: MainSearchNewsFragment? = null

    /**
     * 语音识别对象
     */
    private var mUnderstander: SpeechRecognizer? = null

    /**
     * 震动
     */
    private var mVibrator: Vibrator? = null


    /**
     * 是否已经松开手指
     */
    private var isUP = false

    /**
     * 方言设置缓存key
     */
    val ACCCENT = "accent"
    /**
     * Filled in initView with one or two fragments, parallel to tabTitles; initViewPager uses it
     * with !!, so it must run after initView.
     */
    var tabsFragmetns: ArrayList<BaseFragment>? = null
    /**
     * Cleared when the banner's close icon is tapped; only onCreate reads it, before any tap can
     * happen.
     */
    var isShowAD = true  //是否显示广告是

    /**
     * 页面来源类型
     */
    var fromType = 2

    /**
     * true标识当前是股票页面,false标识资讯页面
     */
    var isTypeStock = true

    /**
     * 是否移动手指
     */
    private var isMove = false

    /**
     * 是否为  拒绝权限弹框 声音识别不出来
     */
    private var isLYSB = false
    var tabTitles = ArrayList<String>()
    /**
     * Set true each time message 1 delivers a search key.
     */
    var isOk = true


    /**
     * 判断是否有内容  延迟400毫秒
     */
    val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        // Message 1 passes the box text as it is at delivery time, read through etSearchValue
        // rather than msg.obj, so a debounced message always carries the latest input. Message 3
        // reopens the keyboard after the stock tab is selected.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val key = etSearchValue
            when (msg.what) {
                1 -> {
                    isOk = true

                    if (isTypeStock) {
                        if (searchStockFragment != null) {
                            searchStockFragment?.setKey(key)
                        }
                    } else {
                        if (searchNewsFragment != null) {
                            searchNewsFragment?.setKey(key)
                        }
                    }
                }

                3 -> {
                    showSystemKeyboard(binding.etSearch)
                }
            }
        }
    }
    /**
     * 语音识别结果
     */
    private var valueKey = ""

    /**
     * 获取当前页面
     *
     * @return 当前页索引
     */
    private val currentPageType: Int
        /**
         * Live index of the pager, which can differ from pageType after the user switches tabs.
         */
        private get() = binding.viewPager.currentItem

    /**
     * 语音识别监听器.
     */
    private val mUnderstanderListener: RecognizerListener =
        object : RecognizerListener {
            override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {}
            override fun onVolumeChanged(volume: Int, data: ByteArray) {}
            // Results can arrive while the button is still held; then only valueKey is updated,
            // and the box is filled by a result that arrives after ACTION_UP has set isUP.
            override fun onResult(results: RecognizerResult, isLast: Boolean) {
                val speakContent = IVoiceParserImpl.parseIatResult(results.resultString)
                if (TextUtils.isEmpty(speakContent)) {
                    binding.tvVoice.visibility = View.GONE
                    return
                }

                //执行主线程不要直接访问，切换到主线程
                mHandler.post {
                    try {
                        var text = speakContent
                        // Either of these two recognized phrases is replaced by a fixed third
                        // phrase before use.
                        if ("长河" == text || "场合" == text) {
                            text = "长和"
                        }
                        // valueKey is written for every non-empty result, but it is copied into
                        // the box only when the finger is up and not in the cancel zone.
                        valueKey = text
                        if (isUP) {
                            binding.tvVoice.visibility = View.GONE
                            // A release in the cancel zone discards the result and ends the
                            // session instead of filling the box.
                            if (isMove) {
                                mUnderstander!!.cancel()
                                mUnderstander!!.stopListening()
                            } else {
                                isVoice = true
                                // Setting the text fires afterTextChanged, which schedules the
                                // debounced search just as typing does.
                                binding.etSearch.setText(valueKey)
                                if (valueKey.length > 0) {
                                    binding.etSearch.setSelection(valueKey.length)
                                }
                                mUnderstander!!.stopListening()
                            }
                        }
                    } catch (e: Exception) {
                        e.toString()
                        e.printStackTrace()
                    }
                }
            }

            // Hides both voice overlays on any error. Toasts are shown only when the user was not
            // dragging to cancel.
            override fun onError(error: SpeechError) {
                error.errorCode
                binding.tvVoice.visibility = View.GONE
                if (!isMove) {
                    if (10118 == error.errorCode) { //没检测到语音
                        JToast.toastTop(context, context.getString(R.string.wei_jian_ce_dao_yuyin))
                    } else if (20006 == error.errorCode) { //录音权限未开启
                        JToast.toastTop(
                            context, context.resources.getString(R.string.record_fail_permission_not_open)
                        )
                        // Makes the next ACTION_UP hide the hint overlay and clear this flag.
                        isLYSB = true
                    }
                }
                binding.ivVoiceCancel.visibility = View.GONE
            }

            override fun onBeginOfSpeech() {
                // When checkNetWork returns 0 while the press overlay is showing, the user gets a
                // toast and both overlays are hidden. The session itself is left running.
                if (JNetUtil.checkNetWork(this@NewMainSearchActivity.context) == 0 && binding.ivVoicePress.visibility == View.VISIBLE) {
                    JToast.toastTop(context, LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR8)
                    binding.ivVoicePress.visibility = View.GONE
                    binding.tvVoice.visibility = View.GONE
                }
            }

            override fun onEndOfSpeech() {
                binding.ivVoiceCancel.visibility = View.GONE
                binding.tvVoice.visibility = View.GONE
            }
        }

    /**
     * Loads the banner list through a cache-aware call, so onFinish may be called for cached data
     * as well as for network data.
     */
    private fun getAD() {
        HomeService.getInstance().queryAdvertisementListWithCache(context, AccountUtils.getRequestSmart(context), 46, "", JybApiUtils.getRequestOrgBrokerKey(), object : BaseCacheCallBack<ResponseAdlist?>() {
                override fun onFinish(respones: ResponseAdlist?, isCache: Boolean) {
                    if (respones != null) {
                        // The data is stored even when the list is empty. The layout is made
                        // visible only for a non-empty list and is not hidden again here.
                        ViewUtils.AdData = respones.data;
                        if (respones.data?.isNotEmpty() == true) {
                            binding.adLayout.visibility = View.VISIBLE
                            binding.adDivider.visibility = View.VISIBLE
                            ViewUtils.setADView(this@NewMainSearchActivity.context, binding.adLayout, binding.adBanner, respones.data, true)
                        }
                    }
                }

                override fun onFailure(error: String) {}
            }
            )
    }



    /**
     * Getter with side effects: each read re-applies the voice drawables for the current language
     * and sets mUpImage and mDownImage. initData reads it once for that effect.
     */
    private val languageChangeImage: Unit
        get() {
            val bgvoice: Int
            val cancelImg: Int
            val toastImg: Int
            val voiceBg: Int
            // Language type 3 selects the _hk drawable set; every other type gets the default set.
            if (LanguageUtil.getInstance().getLanguageType() == 3) {
                bgvoice = R.drawable.voice_textview_hk_bg
                cancelImg = R.drawable.main_voice_cancel_touchh_hk
                toastImg = R.drawable.main_voice_press_touchh_hk
                voiceBg = R.drawable.search_voice_button_selector_hk
                mUpImage = R.drawable.search_voice_hk_normal
                mDownImage = R.drawable.search_voice_hk_press
            } else {
                bgvoice = R.drawable.voice_textview_bg
                cancelImg = R.drawable.main_voice_cancel_touchh
                toastImg = R.drawable.main_voice_press_touchh
                voiceBg = R.drawable.search_voice_button_selector
                mUpImage = R.drawable.search_voice_normal
                mDownImage = R.drawable.search_voice_press
            }
            binding.tvVoice.setBackgroundResource(bgvoice)
            binding.ivVoiceCancel.setImageResource(cancelImg)
            binding.ivVoicePress.setImageResource(toastImg)
            binding.voiceBtn.setBackgroundResource(voiceBg)
        }

    /**
     * Box text with leading and trailing characters up to the space code removed, so "  600 "
     * gives "600".
     */
    val etSearchValue: String
        get() = binding.etSearch.text.toString().trim { it <= ' ' }


    /**
     * 设置方言. 缓存判断.
     */
    private fun setAccent(isCantonese: Boolean) {
        // Persists the choice under ACCCENT and sets the recognizer's accent parameter. When the
        // recognizer is null, nothing is saved.
        if (mUnderstander != null) {
            JPreferences.getInstance(context).setBoolean(ACCCENT, isCantonese)
            if (isCantonese) {
                if (mUnderstander != null) mUnderstander!!.setParameter(ACCCENT, "cantonese")
            } else {
                if (mUnderstander != null) mUnderstander!!.setParameter(ACCCENT, "mandarin")
            }
        }
    }

    /**
     * 判断是否要取消语音
     */
    private fun wantToCancel(x: Float, y: Float): Boolean {
        // Coordinates are relative to the button. Leaving either side, or moving more than 50 px
        // above the top or below the bottom, counts as cancel: with a 200 x 100 button, y = -40
        // keeps recording, while y = -60 or y = 151 cancels.
        return x < 0 || x > binding.voiceBtn.width || y < -50 || y > binding.voiceBtn.height + 50
    }

    /**
     * 切換肤色
     */
    fun changeSkin() {
        // Night mode also recolors the search box, tab background, divider and text colors. Light
        // mode only sets the ad and tab colors and leaves the rest to the layout.
        if (BaseConfig.IS_NIGHT_SKIN) {
            IBarUtil.dealNightTheme(this, R.color.night_base_bg, binding.titleBar, false)
            binding.searchBox.background =
                getCommDrawable(R.drawable.base_radius_3dp_1d2332_bg)
            binding.tabLayout.indicatorColor = ContextCompat.getColor(context, R.color.color_CCCCCC);
            binding.tabLayout.setTextSelectColor(ContextCompat.getColor(context, R.color.color_CCCCCC))
            binding.tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.night_base_bg))
            binding.tabLayout.setTextUnselectColor(ContextCompat.getColor(context, R.color.jyb_base_color_night_858B96))
            binding.adDivider.setBackgroundResource(R.color.night_base_item_divide_color)
            binding.etSearch.setHintTextColor(
                ContextCompat.getColor(
                    context, R.color.night_teletext_jiacha_color
                )
            )
            binding.etSearch.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc))
        } else {
            IBarUtil.dealLightThemeWithTitleImg(this, binding.titleBar, false, true)
            binding.adLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.night_base_bar))
            binding.adBanner.setBackgroundColor(ContextCompat.getColor(context, R.color.night_base_bar))
            binding.tabLayout.indicatorColor = ContextCompat.getColor(context, R.color.jyb_base_color_333);
            binding.tabLayout.setTextSelectColor(ContextCompat.getColor(context, R.color.jyb_base_color_333))
            binding.tabLayout.setTextUnselectColor(ContextCompat.getColor(context, R.color.jyb_base_color_666))
        }
    }

    override fun dispatchKeyEvent(ev: KeyEvent): Boolean {
        // The keyboard is hidden on both the down and up events of Enter, and the
        // event is still dispatched.
        if (ev.keyCode == KeyEvent.KEYCODE_ENTER) {
            hindSoftInput()
        }
        return super.dispatchKeyEvent(ev)
    }

    /**
     * 获取AI问答入口数据
     */
    fun getAiTradeSeekData(context: Context) {
        // Runs on every onResume. The button shows with the first item's url, or an empty url if
        // that item has none, and is hidden when the list is null or empty; a failure leaves the
        // button as it was.
        HomeService.getInstance().queryAdvertisementList(
            context, 66, "aiAnswering", "", object : BaseCacheCallBack<ResponseAdlist>() {
                override fun onFinish(respones: ResponseAdlist, isCache: Boolean) {
                    if (respones.data == null || respones.data.isEmpty()) {
                        binding.aiSeekButton.visibility = View.GONE
                    } else {
                        binding.aiSeekButton.urlAddress = respones.data.getOrNull(0)?.url ?: ""
                        binding.aiSeekButton.visibility = View.VISIBLE
                    }
                }

                override fun onFailure(error: String) {}
            }
        )
    }

    /**
     * 隐藏键盘
     */
    fun hindSoftInput() {
        hideSoftKeyboard()
    }

    /**
     * 初始化数据
     */
    fun initData() {
        // Read only for its side effects on the voice button images.
        languageChangeImage
        showSystemKeyboard(binding.etSearch)
        // Needs tabsFragmetns and tabTitles from initView, which onCreate calls first.
        initViewPager()
        // Only pageType 1 switches to the news tab state here; 0 keeps the default stock state.
        if (1 == pageType) {
            isTypeStock = false
            if (searchNewsFragment != null) {
                searchNewsFragment?.setKey(etSearchValue)

            }
        }
        mVibrator = context.getSystemService(VIBRATOR_SERVICE) as Vibrator
        isOpenVoiceAuthority(this)
        try {
            // Everything up to the parameter setup sits inside one try. If a failure comes before
            // createRecognizer returns, mUnderstander stays null, and onTouch then skips its start
            // and stop calls.
            mSharedPreferences = getSharedPreferences("com.iflytek.setting", MODE_PRIVATE)
            SpeechUtility.createUtility(this, "appid=" + getString(R.string.yuyin_appid))
            // 创建语音识别对象
            mUnderstander = SpeechRecognizer.createRecognizer(
                context) { }
            if (mUnderstander != null) {
                // The silence preference values are strings in milliseconds, defaulting to 1000
                // for the end timeout and 4000 for the start timeout.
                mUnderstander!!.setParameter("language", "zh_cn")
                mUnderstander!!.setParameter("asr_ptt", "0")
                //设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
                mUnderstander!!.setParameter(
                    "vad_eos", mSharedPreferences?.getString("understander_vadeos_preference", "1000")
                )
                //设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
                mUnderstander!!.setParameter(
                    "vad_bos", mSharedPreferences?.getString("understander_vadbos_preference", "4000")
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //默认false为普通话
        setAccent(JPreferences.getInstance(context).getBoolean(ACCCENT, false))
        // The stored accent defaults to Mandarin; setAccent above writes it back only if the
        // recognizer was created.
        isCantonese =
            JPreferences.getInstance(context).getBoolean(ACCCENT, false)
        // isCantonese holds the accent the next tap will select, so it is set opposite to the
        // stored value while the label shows the stored one. For example, stored Cantonese gives
        // isCantonese = false and the Cantonese label; a tap then selects Mandarin and shows the
        // Mandarin label.
        if (isCantonese) {
            isCantonese = false
            binding.voiceBtnAccent.text = context.resources.getString(R.string.base_cantonese)
        } else {
            isCantonese = true
            binding.voiceBtnAccent.text = context.resources.getString(R.string.base_mandarin)
        }
    }


    /**
     * 初始化监听器
     */
    fun initListener() {
        binding.voiceBtn.setOnTouchListener(this)
        binding.voiceBtnAccent.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.ivClosebanner.setOnClickListener(this)
        binding.etSearch.setOnClickListener(this)
        binding.etSearch.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    // For launch sources 1, 2 and 3, focusing the box hides the keyboard. Any
                    // other fromType, including the 0 that getInt returns for a missing key, shows
                    // it.
                    when (fromType) {
                        1, 3, 2 -> SoftKeyboardUtil.hideInputMethod(
                            this@NewMainSearchActivity, binding.etSearch.windowToken
                        )

                        else -> showSystemKeyboard(binding.etSearch)
                    }
                }
            }

        AnalyticSDKUtils.getInstance().saveEditTextContent(binding.etSearch)
        // Returns false so the edit text still receives the touch for cursor placement.
        binding.etSearch.setOnTouchListener { v, event ->
            if (binding.etSearch.isFocusable) {
                showSystemKeyboard(binding.etSearch)
            }
            false
        }
        binding.etSearch.addTextChangedListener(object : TextWatcherAdapter() {
            // Debounce: each edit replaces any pending message 1 with a new one due 400 ms later.
            // Typing three characters 100 ms apart sends one search, 400 ms after the last key.
            override fun afterTextChanged(s: Editable) {
                val msg = Message.obtain()
                msg.obj = s.toString().trim { it <= ' ' }
                msg.what = 1
                if (mHandler.hasMessages(1)) {
                    mHandler.removeMessages(1)
                }
                mHandler.sendMessageDelayed(msg, 400)
                // Each edit makes the box focusable again and requests focus, which runs the focus
                // listener when the box was not already focused.
                binding.etSearch.isFocusable = true
                binding.etSearch.setFocusableInTouchMode(true)
                binding.etSearch.requestFocus()
                // The clear icon follows the raw length, so a box holding only spaces still shows
                // it.
                if (binding.etSearch.text.toString().length > 0) {
                    binding.ivClose.visibility = View.VISIBLE
                } else {
                    binding.ivClose.visibility = View.GONE
                }
            }
        })
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            // Page 1 is news and any other index is treated as stock. Both branches send message 1
            // at once so the newly shown fragment gets the current text.
            override fun onPageSelected(type: Int) {
                if (type == 1) {
                    isTypeStock = false
                    hideSoftKeyboard()
                    showSystemKeyboard(binding.etSearch)
                    if (binding.etSearch != null) {
                        // The news hint depends on which application build is running.
                        if (BaseApplication.isTradeBook()) {
                            binding.etSearch.setHint(R.string.search_news_hint)
                        } else {
                            binding.etSearch.setHint(R.string.search_news_hint_private_version)
                        }
                    }
                    mHandler.sendEmptyMessage(1)
                } else {
                    isTypeStock = true
                    hideSoftKeyboard()
                    if (binding.etSearch != null) binding.etSearch.setHint(R.string.search_stock_hint)
                    mHandler.sendEmptyMessage(1)
                    // The keyboard for the stock tab is reopened 200 ms later, after the hide
                    // above.
                    mHandler.sendEmptyMessageDelayed(3, 200)
                }
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })
    }

    /**
     * 初始化 view
     */
    fun initView() {
        try {
            // Keeps the bottom bar above the navigation bar by setting its bottom margin to the
            // navigation bar inset, re-applied each time the insets change.
            ViewCompat.setOnApplyWindowInsetsListener(binding.bottomLayout) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                val marginParams = binding.bottomLayout.layoutParams as ViewGroup.MarginLayoutParams
                marginParams.setMargins(0, 0, 0, systemBars.bottom)
                binding.bottomLayout.layoutParams = marginParams
                insets
            }

        } catch (e: Exception) {
        }
        // Raises the voice overlays above their sibling views.
        binding.tvVoice.bringToFront()
        binding.ivVoiceCancel.bringToFront()
        binding.ivVoicePress.bringToFront()
        setTitleBackPress()
        setStatusBarTheme()
        // fromType 1 shows the separate title layout, hides the accent, cancel and clear controls,
        // and skips changeSkin.
        if (fromType == 1) {
            binding.searchTitleLayout.visibility = View.VISIBLE
            binding.voiceBtnAccent.visibility = View.GONE
            binding.tvCancel.visibility = View.GONE
            binding.ivClose.visibility = View.GONE
        } else {
            binding.searchTitleLayout.visibility = View.GONE
            binding.voiceBtnAccent.visibility = View.VISIBLE
            binding.tvCancel.visibility = View.VISIBLE
            changeSkin()
        }
        tabsFragmetns = ArrayList()
        searchStockFragment = MainSearchFragment.newInstance(fromType)
        tabsFragmetns!!.add(searchStockFragment!!)
        tabTitles.add(getStr(R.string.base_stock))
        // Sources 1 and 3 get the stock tab alone with no tab strip; all other sources also get
        // the news tab.
        if (fromType == 1 || fromType == 3) {
            binding.tabLayout.visibility = View.GONE
        } else {
            searchNewsFragment = MainSearchNewsFragment.newInstance(fromType)
            tabsFragmetns!!.add(searchNewsFragment!!)
            tabTitles.add(getStr(R.string.tab_news))
        }
        binding.etSearch.setTextSizeDp(if (BaseConfig.isEn()) 13F else 15F)
    }

    /**
     * 处理viewPager
     */
    fun initViewPager() {
        binding.viewPager.bindPagerAdapter(
            supportFragmentManager, tabsFragmetns!!, tabTitles
        )
        // Keeps every tab's fragment alive, so switching tabs does not recreate them.
        binding.viewPager.offscreenPageLimit = tabTitles.size
        // Sets the launch tab before the strip is attached, and also tells the strip directly so
        // its selection matches.
        binding.viewPager.currentItem = pageType
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.tabLayout.onPageSelected(pageType)
        binding.tabLayout.setSnapOnTabClick(true)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Cancel closes the screen.
            R.id.tvCancel -> finish()
            binding.etSearch.id -> showSystemKeyboard(binding.etSearch)
            R.id.voice_btn_accent -> {
                // Applies the accent held in isCantonese, then flips the flag and the label as
                // described in initData.
                setAccent(isCantonese)
                if (isCantonese) {
                    isCantonese = false
                    binding.voiceBtnAccent.text = context.resources.getString(R.string.base_cantonese)
                } else {
                    isCantonese = true
                    binding.voiceBtnAccent.text = context.resources.getString(R.string.base_mandarin)
                }
            }

            // Clearing the box triggers afterTextChanged, which hides this icon and schedules a
            // search with an empty key.
            R.id.iv_close -> binding.etSearch.setText("")
            R.id.iv_closebanner -> {
                binding.adLayout.visibility = View.GONE
                binding.adDivider.visibility = View.GONE
                isShowAD = false
            }
        }
    }

    /**
     * Data binding replaces setContentView, and the night flag is passed to the layout before any
     * view is initialized.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityMainSearchActicity1Binding>(
            this, R.layout.activity_main_search_acticity1
        )!!
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
        val bundle = intent.extras
        if (bundle != null) {
            pageType = bundle.getInt("pageType")
            // Bundle.getInt returns 0 for a missing key, so fromType keeps its default of 2 only
            // when the intent has no extras at all.
            fromType = bundle.getInt("fromType")
        }
        initView()
        initListener()
        initData()
        // Source 1 never loads the banner.
        if (isShowAD && fromType != 1) {
            getAD()
        } else {
            binding.adLayout.visibility = View.GONE
            binding.adDivider.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // Drops pending search and keyboard messages so they cannot touch views after destruction,
        // then releases the recognizer before the superclass teardown.
        mHandler.removeCallbacksAndMessages(null)
        mUnderstander?.cancel()
        mUnderstander?.destroy()
        mUnderstander = null
        super.onDestroy()
        // Clears a shared intent field held by the watch list router once the page is gone.
        WatchListRouterUtils.forSearchPageGroupTypeIntent = null
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the fragment chosen by the launch pageType, not the tab currently shown, with
        // the current box text.
        getAiTradeSeekData(context)
        if (pageType == 0) {
            if (searchStockFragment != null) {
                searchStockFragment?.setKey(etSearchValue)

            }
        } else {
            if (searchNewsFragment != null) {
                searchNewsFragment?.setKey(etSearchValue)

            }
        }
    }

    /**
     * Returns true for every event on the voice button, consuming the whole gesture; events on
     * other views return false.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        var bool = false
        if (view === binding.voiceBtn) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A new press resets the release and cancel flags, shows the press overlay,
                    // starts listening and vibrates for 50 ms.
                    isUP = false
                    binding.ivVoicePress.visibility = View.VISIBLE
                    binding.voiceBtn.setBackgroundResource(mDownImage)
                    if (mUnderstander != null) mUnderstander!!.startListening(mUnderstanderListener)
                    if (mVibrator != null) mVibrator!!.vibrate(50)
                    isMove = false
                }

                MotionEvent.ACTION_UP -> {
                    isUP = true
                    binding.ivVoiceCancel.visibility = View.GONE
                    binding.ivVoicePress.visibility = View.GONE
                    binding.voiceBtn.setBackgroundResource(mUpImage)
                    // The hint overlay is shown only after a normal release. A permission failure
                    // or a release in the cancel zone hides it instead.
                    if (isLYSB) {
                        binding.tvVoice.visibility = View.GONE
                        isLYSB = false
                    } else if (isMove) {
                        binding.tvVoice.visibility = View.GONE
                    } else {
                        binding.tvVoice.visibility = View.VISIBLE
                    }
                    if (mUnderstander != null) mUnderstander!!.stopListening()
                }

                MotionEvent.ACTION_MOVE -> {
                    val x = event!!.x
                    val y = event.y
                    binding.ivVoicePress.visibility = View.GONE
                    // When checkNetWork returns 0, the event is consumed here before cancel
                    // detection, so isMove keeps its last value.
                    if (JNetUtil.checkNetWork(context) == 0) {
                        bool = true
                        return bool
                    }
                    if (wantToCancel(x, y)) {
                        binding.ivVoiceCancel.visibility = View.VISIBLE
                        isMove = true
                    } else {
                        binding.ivVoiceCancel.visibility = View.GONE
                        binding.ivVoicePress.visibility = View.VISIBLE
                        isMove = false
                    }
                }

                // A cancelled gesture stops listening without setting isUP, so later results only
                // update valueKey.
                MotionEvent.ACTION_CANCEL -> {
                    binding.ivVoiceCancel.visibility = View.GONE
                    binding.ivVoicePress.visibility = View.GONE
                    mUnderstander?.stopListening()
                }
            }
            bool = true
        }
        return bool
    }


    /**
     * Puts the text into the box with the cursor at the end, which also fires the debounced
     * search.
     */
    fun setEtSearchValue(text: String) {
        binding.etSearch.setText(text)
        binding.etSearch.setSelection(text.length)
    }

    companion object {
        /**
         * The extra keys must match the ones onCreate reads.
         */
        fun intentMe(context: Context, pageType: Int, fromType: Int) {
            val in1 = Intent(context, NewMainSearchActivity::class.java)
            in1.putExtra("pageType", pageType)
            in1.putExtra("fromType", fromType)
            context.startActivity(in1)
        }
    }
}
