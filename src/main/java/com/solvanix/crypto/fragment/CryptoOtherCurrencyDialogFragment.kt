/*
 * Shows a dialog pinned to the start edge of the screen, with two tabbed currency-list pages, and
 * passes a tapped item to a listener the caller supplies after it closes itself. newInstance packs
 * the report and the starting tab index into arguments. onCreateView then calls initView, which
 * reads them back, creates two list pages from the same report with page values 0 and 1, makes
 * this dialog their click listener, and binds them to the ViewPager and tab strip. onCreateDialog
 * sizes the window to 320dp wide and full height. Callers must call setOnCurrencyItemClickListener
 * to receive picks, because otherwise a tap only closes the dialog.
 */
package com.solvanix.crypto.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.util.bindPagerAdapter
import com.velverio.market.util.dp
import com.velverio.market.util.getColor
import com.velverio.market.util.getStr
import com.velverio.market.util.setImageSrcWithNightDay
import com.velverio.market.util.setTabThemeForDayNightDialog
import com.velverio.market.util.setViewHeight
import com.solvanix.crypto.R
import com.solvanix.crypto.core.model.CryptoItemReport
import com.solvanix.crypto.listener.OnCurrencyItemClickListener
import kotlin.math.abs
import unnamed.SystemBarHelper

class CryptoOtherCurrencyDialogFragment : DialogFragment(), OnCurrencyItemClickListener {

    /**
     * Handed unchanged to both list pages. It stays null when the arguments carry no "stockInfo"
     * entry.
     */
    private var cryptoItemReport: CryptoItemReport? = null
    /**
     * Index of the tab shown first. Only two pages are created, so 0 picks the first tab and 1
     * picks the second.
     */
    private var selectType = 0

    /**
     * Kept in dp and converted to pixels only when the window is laid out in onCreateDialog.
     */
    private val DRAWER_WIDTH_DP = 320
    private lateinit var slidingTabLayout: SlidingTabLayout
    private lateinit var viewpager: ViewPager
    private lateinit var iv_close_dialog: ImageView
    /**
     * Index-aligned with titles. initView fills both lists in the same order, so page i is shown
     * under title i.
     */
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()
    private var onCurrencyItemClickListener: OnCurrencyItemClickListener? = null
    private fun initListener() {
        // The close icon and the outside-touch cancel set in onCreateDialog are the two ways to
        // close the dialog without picking an item.
        iv_close_dialog.setOnClickListener(::dismissOnClick)
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    companion object {
        private const val Intent_SelectType = "selectType"
        /**
         * Values go into a Bundle so they survive fragment recreation. The "stockInfo" key must
         * match the one read in getIntent.
         */
        fun newInstance(
            cryptoItemReport: CryptoItemReport?,
            selectType: Int
        ): CryptoOtherCurrencyDialogFragment {
            val args = Bundle()
            args.putParcelable("stockInfo", cryptoItemReport)
            args.putInt(Intent_SelectType, selectType)
            val fragment = CryptoOtherCurrencyDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun initObserver() {}


    /**
     * Copies the arguments into fields. Without arguments, cryptoItemReport stays null and
     * selectType falls back to 0.
     */
    private fun getIntent() {
        cryptoItemReport = arguments?.getParcelable("stockInfo")
        selectType = (arguments?.getInt(Intent_SelectType) ?: 0)
    }

    /**
     * getIntent has to run first, because the pages below are created with cryptoItemReport and
     * the initial tab comes from selectType.
     */
    private fun initView(contentView: View) {
        getIntent()
        val status_bar: View = contentView.findViewById<View>(R.id.status_bar)!!
        // Gives the spacer view the app's status bar height, so the tabs start below the status
        // bar.
        status_bar.setViewHeight(BaseConfig.AppStatusBarHeight)
        val ll = contentView.findViewById<LinearLayout>(R.id.ll_container)!!
        ll.setBackgroundColor(
            getColor(
                if (BaseConfig.IS_NIGHT_SKIN) R.color.market_card_bg_night_color
                else R.color.jyb_base_white
            )
        )
        slidingTabLayout = contentView.findViewById<SlidingTabLayout>(R.id.tab_viewpager)!!
        viewpager = contentView.findViewById<ViewPager>(R.id.viewpager)!!
        iv_close_dialog = contentView.findViewById<ImageView>(R.id.iv_close_dialog)!!
        slidingTabLayout.setTabThemeForDayNightDialog(false)


        titles.add(getStr(R.string.market_optional))
        titles.add(getStr(R.string.crypto_xhlb))

        // Both pages get the same report. Only the second argument, 0 or 1, tells them apart.
        val fragmentSelf =
            CryptoOtherCurrencyListOnlyNameTabFragment.newInstance(cryptoItemReport, 0)
        val fragmentHS = CryptoOtherCurrencyListOnlyNameTabFragment.newInstance(cryptoItemReport, 1)
        fragments.add(fragmentSelf)
        fragments.add(fragmentHS)


        // Routes page clicks through this dialog's onItemClick, which closes the dialog before
        // forwarding the click.
        fragmentSelf.setOnCurrencyItemClickListener(this)
        fragmentHS.setOnCurrencyItemClickListener(this)

        // The pages are nested inside this fragment, so they are hosted by childFragmentManager.
        viewpager.bindPagerAdapter(childFragmentManager, fragments, titles)
        slidingTabLayout.setViewPager(viewpager)
        // The tab strip and the pager are both moved to selectType so that the indicator and the
        // visible page agree.
        slidingTabLayout.onPageSelected(selectType)
        viewpager.setCurrentItem(selectType)
        iv_close_dialog.setImageSrcWithNightDay(
            R.drawable.crypto_close_dialog_icon_night,
            R.drawable.crypto_close_dialog_icon_day
        )

    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    /**
     * Closes the dialog on a leftward swipe. ACTION_UP is compared with the ACTION_DOWN position.
     * For example, at density 2, where 50dp is 100px, a down at (300,100) and an up at (100,130)
     * give dx=-200 and dy=30. The move is mainly horizontal, longer than 100px and negative, so
     * the dialog closes. Returning true consumes every touch event.
     */
    private fun setTouchLeftCloseDialog(view: View) {
        view.setOnTouchListener(View.OnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = event.x
                    startY = event.y
                }
                MotionEvent.ACTION_UP -> {
                    // 获取滑动事件
                    val endX = event.x
                    val endY = event.y
                    val distanceX = endX - startX
                    val distanceY = endY - startY
                    //判断滑动方向,这里只判断左右方向
                    if (abs(distanceX) > abs(distanceY)   //X轴移动大于y轴移动
                        && abs(distanceX) > 50.dp      //至少滑动距离为50dp
                    ) {
                        if (distanceX < 0) {
                            //向左滑
                            dismiss()
                        }
                    }
                }
            }
            true
        })
    }

    /**
     * Pointer position recorded on ACTION_DOWN and read back on ACTION_UP.
     */
    private var startX: Float = 0F
    private var startY: Float = 0F

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before onCreateDialog builds the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Crypto_MyDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.run {
            // requestFeature only works before content is set on the window, which is why it runs
            // here.
            requestFeature(Window.FEATURE_NO_TITLE)
            setGravity(Gravity.START)
            setLayout(DRAWER_WIDTH_DP.dp, ViewGroup.LayoutParams.MATCH_PARENT)
            // Drawing system bar backgrounds and clearing translucency are both needed for the
            // statusBarColor below to take effect.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            statusBarColor =
                ContextCompat.getColor(context, R.color.market_card_bg_night_color)
            // 点外部退出
            dialog.setCanceledOnTouchOutside(true)
            // 进入退出动画
            setWindowAnimations(R.style.Crypto_DialogAnimation)
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.crypto_dialog_fragment_other_currency,
            container,
            false
        )
        initView(view)
        initListener()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On the light skin, dark status bar icons keep them readable against the light
        // background.
        if (!BaseConfig.IS_NIGHT_SKIN) {
            SystemBarHelper.with(this).statusBarDarkFont(true).init()
        } else {
            SystemBarHelper.with(this).init()
        }
        initObserver()
    }

    /**
     * Closes the dialog first, then forwards the click. With no listener set, a click only closes
     * the dialog.
     */
    override fun onItemClick(cryptoItemReport: CryptoItemReport, serverType: Int) {
        dismiss()
        onCurrencyItemClickListener?.onItemClick(cryptoItemReport, serverType)
    }

    fun setOnCurrencyItemClickListener(onCurrencyItemClickListener: OnCurrencyItemClickListener) {
        this.onCurrencyItemClickListener = onCurrencyItemClickListener
    }


}
