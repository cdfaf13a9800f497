/*
 * Shows the home-page ad banner and routes taps on its pages. updateAdData stores the ad list as
 * adData, then setAdView hides the banner or fills it with one image URL per ad. A page tap calls
 * back onItemClick with the page position, which indexes into the same adData list. changeSkin
 * reapplies the background and indicator drawables for the current day or night skin. The banner
 * is lateinit, so initView must run (it does, from init) before setAdView or changeSkin touch it.
 */
package com.ixnelia.home.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.bigkoo.convenientbanner.ConvenientBanner
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.IBTradeRouter
import com.evdevan.comm.service.response.ResponseAdlist.DataBean
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.buildBuryingPoint3
import com.evdevan.comm.utils.buryingPoint.BuryingPointParam
import com.velverio.market.util.getDp
import com.fennoto.module.tradeassets.view.NetWorkImageHolderView
import com.ixnelia.module_home.R

import unnamed.BannerHolderFactory
import unnamed.ResourceLinkRouter
import unnamed.OnItemClickListener
import unnamed.ServiceLocator

class HomeADView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), OnItemClickListener {
    private var adData: ArrayList<DataBean>? = null
    private var adImages: ArrayList<String>? = null

    private lateinit var banner: ConvenientBanner<String>
    private var home_ad_rl: RelativeLayout? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.home_adapter_ad_view, this, true)
        initView()
    }

    /**
     * Returns the normal/selected dot drawables as a pair, choosing the night pair when
     * IS_NIGHT_SKIN is set and the day pair otherwise.
     */
    private fun getIndicator(): IntArray {
        val indicator = intArrayOf(R.drawable.ad_indicator_dot_normal_day, R.drawable.ad_indicator_dot_selected_day)
        if (BaseConfig.IS_NIGHT_SKIN) {
            return intArrayOf(R.drawable.ad_indicator_dot_normal_night, R.drawable.ad_indicator_dot_selected_night)
        }
        return indicator
    }

    private fun initView() {
        banner = rootView.findViewById<ConvenientBanner<String>>(R.id.convenientBanner)!!
        home_ad_rl = rootView.findViewById(R.id.home_ad_rl)
        val params = banner.layoutParams as RelativeLayout.LayoutParams
        // Top margin is 16dp; the bottom margin is 0 on IxneLia8 builds and 13dp otherwise.
        params.setMargins(0, getDp(16), 0, if (BaseConfig.isIxneLia8()) 0 else getDp(13))
        banner.layoutParams = params
        changeSkin()
    }

    /**
     * An empty list gets one blank DataBean added. That is the caller's list, which updateAdData
     * also stored as adData, so adData then holds one entry.
     */
    private fun setAdView(addata: ArrayList<DataBean>) {
        if (addata.isEmpty()) {
            addata.add(DataBean())
            banner.visibility = View.GONE
        } else if (addata.size == 1 && TextUtils.isEmpty(addata[0].resourceurl)) {
            banner.visibility = View.GONE
        } else {
            banner.visibility = View.VISIBLE
            adImages = ArrayList()
            // adImages[i] is addata[i].resourceurl, so a page position equals an index into adData
            // in onItemClick.
            for (i in addata.indices) {
                adImages!!.add(addata[i].resourceurl)
            }

            banner.setPages(object : BannerHolderFactory<NetWorkImageHolderView> {
                override fun createHolder(itemView: View): NetWorkImageHolderView {
                    return NetWorkImageHolderView(itemView, context)
                }

                override fun getLayoutId(): Int {
                    return R.layout.home_ad_item_image
                }
            }, adImages)
            .setPageIndicator(getIndicator()).setOnItemClickListener(this).startTurning(4000)

            // One image gives l and h false; two or more give true.
            if (adImages != null && adImages!!.size == 1) {
                banner.l(false)
                banner.h(false)
            } else {
                banner.l(true)
                banner.h(true)
            }
        }
    }

    /**
     * Reads IS_NIGHT_SKIN at call time, so it can be called again after a skin switch to repaint
     * without new data.
     */
    fun changeSkin() {
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(home_ad_rl, BaseConfig.IS_NIGHT_SKIN)
        banner.setPageIndicator(getIndicator())
    }

    override fun onItemClick(position: Int) {
        val ads = adData

        if (ads != null && !ads.isEmpty()) {
            // Guards against a position past the end of the stored list; out-of-range taps open
            // nothing.
            if (position < ads.size) {
                val ad = ads[position]

                // Only an H5 ad with isJointParam "0", outside TradeBook builds, is opened here.
                // Everything else goes through ResourceLinkRouter.
                if (BaseApplication.isTradeBook() || !TextUtils.equals(ad.isJointParam, "0") || !TextUtils.equals(ad.resourcetype, "H5")) {
                    ResourceLinkRouter.handleHomeIconClick(context, ad.resourcetype, ad.url, ad.title, ad.BrowserWay)
                } else {
                    // BrowserWay "1" hands the URL to any app that handles ACTION_VIEW instead of
                    // an in-app page.
                    if (TextUtils.equals(ad.BrowserWay, "1")) {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(ad.url)
                        )
                        context.startActivity(intent)
                    } else {
                        ServiceLocator.getInstance().getService(IBTradeRouter::class.java)?.let { b ->
                            val data = Bundle().apply {
                                // The URL travels under the "url" key. If no IBTradeRouter service
                                // is found, the elvis branch falls back to ResourceLinkRouter with
                                // the same arguments.
                                putString("url", ad.url)
                            }
                            b.startOpenAccountWebActivity(AccountUtils.getBrokerKey(), data)
                        } ?: ResourceLinkRouter.handleHomeIconClick(context, ad.resourcetype, ad.url, ad.title, ad.BrowserWay)
                    }
                }
            }
        }
        // The burying point is recorded on every tap, even when no ad was opened.
        buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.Home_Banner)
    }

    fun updateAdData(addata: ArrayList<DataBean>) {
        // adData is set before setAdView so later taps index the new list, and adImages is cleared
        // so the old URL list is never reused.
        this.adData = addata
        adImages = null
        setAdView(addata)
    }

}
