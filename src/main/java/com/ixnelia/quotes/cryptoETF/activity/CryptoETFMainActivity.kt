/*
 * Shows crypto spot ETF lists for Hong Kong and the US as two CryptoSpotGoodsETFFragment pages in
 * a ViewPager linked to a tab strip, plus a subscribe button and a share action. initView reads
 * the isUsETF extra, builds both fragments, wires listeners, loads the current subscription state
 * and applies tab colours, while initData picks the starting page from that extra.
 * currentSwitchType mirrors the selected page so that sharing toggles the disclaimer on the
 * fragment being shown. Both the initial load and the subscribe tap call the same endpoint, and
 * the response decides the button's label and icon.
 */
package com.ixnelia.quotes.cryptoETF.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.drake.net.Get
import com.drake.net.utils.scopeLife
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.moduleconfig.IShareRouter
import com.evdevan.comm.service.base.BaseService
import com.evdevan.comm.share.DisclaimersSharingConfig
import com.evdevan.comm.share.ShareParam
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.JToast
import com.evdevan.comm.utils.image.JImageUtil
import com.evdevan.versionb.common.VersionConfigUtils
import com.velverio.market.module.base.ui.base.BaseVBActivity
import com.velverio.market.util.bindPagerAdapter
import com.velverio.market.util.toStr
import com.velverio.market.util.visible
import com.ixnelia.quotes.R
import com.ixnelia.quotes.cryptoETF.fragment.CryptoSpotGoodsETFFragment
import com.ixnelia.quotes.databinding.CryptoEtfMainActivityLayoutBinding
import com.ixnelia.quotes.stock.mvvm.BaseResultResponse
import unnamed.MarketTabConfig

/**
 * 加密货币ETF主界面
 */
class CryptoETFMainActivity : BaseVBActivity<CryptoEtfMainActivityLayoutBinding>(R.layout.crypto_etf_main_activity_layout) {

    /**
     * Filled from the "isUsETF" extra that intentMe writes; true makes initData open page 1 (US),
     * false page 0 (HK).
     */
    var isUsETF: Boolean = false
    /**
     * Page index last reported by onPageSelected; 0 selects the HK fragment in
     * showSharingDisclaimer and any other value the US one.
     */
    var currentSwitchType = 0
    /**
     * Both fragments are kept as fields so the share action can reach the visible one directly
     * instead of asking the pager.
     */
    var cryptoSpotGoodsETFFragmentHK: CryptoSpotGoodsETFFragment? = null
    var cryptoSpotGoodsETFFragmentUS: CryptoSpotGoodsETFFragment? = null

    override fun initView() {
        intent?.let {
            isUsETF = it.getBooleanExtra("isUsETF", false)
        }
        mBinding.run {
            // The list order below (HK, then US) must match the titles list and the indexes used
            // by initData and currentSwitchType, or the wrong fragment would show the disclaimer.
            cryptoSpotGoodsETFFragmentHK = CryptoSpotGoodsETFFragment.newInstance(false)
            cryptoSpotGoodsETFFragmentUS = CryptoSpotGoodsETFFragment.newInstance(true)
            // With only two pages, a limit of 2 keeps both fragments alive, so the one not on
            // screen keeps its state while the user swipes.
            initModelVP.offscreenPageLimit = 2
            initModelVP.bindPagerAdapter(
                supportFragmentManager,
                arrayListOf<Fragment>(cryptoSpotGoodsETFFragmentHK!!, cryptoSpotGoodsETFFragmentUS!!),
                arrayListOf(R.string.xiang_gang.toStr(), R.string.meiguo.toStr())
            )
            stlMainTabs.setViewPager(initModelVP)
            stlMainTabs.setSnapOnTabClick(true)

            initListener()
            // Type 1 marks the silent initial load: the response still sets the button, but no
            // toast is shown.
            requestETFSubscribe(1)
            changeSkin(true)
        }
    }

    fun initListener() {
        mBinding.run {
            initModelVP.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    currentSwitchType = position
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })

            // A tap sends type 2; the button is redrawn from whatever state the response returns.
            tvSubscribe.setOnClickListener {
                requestETFSubscribe(2)
            }

            VersionConfigUtils.setShareNeedVisibility(titleView.ib_title_right)

            // The subscribe button is hidden and the disclaimer shown before the three views are
            // captured, so the stitched image leaves out the button and includes the disclaimer.
            // Both are undone after the dialog call; the bitmap is already captured by then, so
            // restoring the views does not change the image.
            titleView.ib_title_right.setOnClickListener {
                val param = ShareParam()
                tvSubscribe.visibility = View.GONE
                showSharingDisclaimer(true)
                val d1 = JImageUtil.getCanvasShotView(mBinding.fundPriceVL)
                val d2 = JImageUtil.getCanvasShotView(mBinding.cryptoETFCVDetailTitle1)
                val d3 = JImageUtil.getCanvasShotView(mBinding.mainContentLayout)
                param.orgBitmap = JImageUtil.getBigBitmapFristBitmapWidth(listOf(d1, d2, d3))
                param.qrCodeUrl = IShareRouter.ANDROID_DOWNLOAD_URL
                param.isNeedMZSMInFoot = true
                param.disclaimersConfig = DisclaimersSharingConfig.CryptoETF_Disclaimers
                param.isNight = MarketTabConfig.isNightSkin
                param.titleText = R.string.jiamihuobietf.toStr()
                BaseRouteService.showTOPQRcodeShareDialog(this@CryptoETFMainActivity, param, null)
                showSharingDisclaimer(false)
                tvSubscribe.visibility = View.VISIBLE
            }
        }
    }

    override fun initData() {
        // Setting currentItem moves the pager, and onPageSelected on the strip updates its
        // highlight to the same index.
        if (isUsETF) {
            mBinding.run {
                initModelVP.currentItem = 1
                stlMainTabs.onPageSelected(1)
            }
        } else {
            mBinding.run {
                initModelVP.currentItem = 0
                stlMainTabs.onPageSelected(0)
            }
        }
    }

    /**
     * Issues a GET to the cloud API server with the given type and the user id, inside a
     * lifecycle-bound scope. A response with data == 1 shows the subscribed label and
     * icon_is_subscribe; any other value, including null, shows the plain subscription label and
     * icon_no_subscribe. For example, a tap (type 2) answered with data 1 shows the "subscribed"
     * toast and label, while the same answer at startup (type 1) only sets the label.
     */
    fun requestETFSubscribe(type: Int) {
        val path = "/currencyfund/cryptocurrency/userSubscribeState"
        scopeLife {
            try {
                val any = Get<BaseResultResponse>(BaseService.mServerM.getCouldApiServer() + path) {
                    param("type", type)
                    param("uid", AccountUtils.getUserId())
                }.await()
                // A null response leaves the button as it was.
                any?.let {
                    mBinding?.run {
                        if (it.data == 1) {
                            if (type != 1) {
                                JToast.toastCenter(
                                    context,
                                    context.getString(R.string.yidingyuetixingetfdongtai),
                                    2
                                )
                            }
                            tvSubscribe.text = context.getString(R.string.yidingyue)
                            tvSubscribe.visible()
                            tvSubscribe.setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.icon_is_subscribe
                                ), null, null, null
                            )
                        } else {
                            if (type != 1) {
                                JToast.toastCenter(
                                    context,
                                    context.getString(R.string.yiquxiaodingyue),
                                    2
                                )
                            }
                            tvSubscribe.text = context.getString(R.string.subscription)
                            tvSubscribe.visible()
                            tvSubscribe.setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.icon_no_subscribe
                                ), null, null, null
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                e.toString()
            }
        }
    }

    /**
     * Forwards to only one fragment, picked by currentSwitchType, so the disclaimer appears only
     * on the page that is captured.
     */
    fun showSharingDisclaimer(isShow: Boolean) {
        if (currentSwitchType == 0) {
            cryptoSpotGoodsETFFragmentHK?.showSharingDisclaimer(isShow)
        } else {
            cryptoSpotGoodsETFFragmentUS?.showSharingDisclaimer(isShow)
        }
    }

    /**
     * 暗黑模式对应切换
     */
    fun changeSkin(isNeedIndicator: Boolean) {
        // Chooses the tab colours from the BaseConfig.IS_NIGHT_SKIN flag. The selected text uses
        // the same colour as the indicator: ccc at night and 333 by day. Unselected text uses
        // 858B96 at night and 666 by day. When isNeedIndicator is false, the indicator keeps its
        // current colour.
        mBinding.run {
            stlMainTabs.run {
                if (BaseConfig.IS_NIGHT_SKIN) {
                    if (isNeedIndicator)
                        setIndicatorColor(
                            ContextCompat.getColor(
                                this.context,
                                R.color.jyb_base_color_ccc
                            )
                        )
                    setTextSelectColor(
                        ContextCompat.getColor(
                            this.context,
                            R.color.jyb_base_color_ccc
                        )
                    )
                    setTextUnselectColor(
                        ContextCompat.getColor(
                            this.context,
                            R.color.jyb_base_color_night_858B96
                        )
                    )
                } else {
                    if (isNeedIndicator)
                        setIndicatorColor(
                            ContextCompat.getColor(
                                this.context,
                                R.color.jyb_base_color_333
                            )
                        )
                    setTextSelectColor(
                        ContextCompat.getColor(
                            this.context,
                            R.color.jyb_base_color_333
                        )
                    )
                    setTextUnselectColor(
                        ContextCompat.getColor(
                            this.context,
                            R.color.jyb_base_color_666
                        )
                    )
                }
            }
        }
    }

    companion object {
        fun intentMe(context: Context, isUsETF: Boolean) {
            val i = Intent(context, CryptoETFMainActivity::class.java)
            // The key must match the one initView reads, or the screen always opens on the HK
            // page.
            i.putExtra("isUsETF", isUsETF)
            //关键就是这个判断。context如果不是activity的话
            // 需要加上 FLAG_ACTIVITY_NEW_TASK ，不然会crash。
            if (context !is Activity) {
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(i)
        }
    }
}
