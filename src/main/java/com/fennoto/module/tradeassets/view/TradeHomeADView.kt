/*
 * Shows a strip of advertising banners in a ConvenientBanner and hides it when there is no ad
 * data. updateAdData stores the ad list and rebuilds the pages from it, with one image URL per ad
 * chosen by app language. A page click indexes back into the same stored list and opens the ad's
 * link either in an external browser or in an in-app H5 page. changeSkin reapplies the theme
 * background, the divider and the day or night indicator dots. It runs once during construction,
 * after the views are looked up.
 */
package com.fennoto.module.tradeassets.view

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bigkoo.convenientbanner.ConvenientBanner
import com.fennoto.module.dataservice.http.response.TradeAdListResponse
import com.fennoto.module.tradeassets.R
import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo
import unnamed.BannerHolderFactory
import unnamed.ResourceLinkRouter
import unnamed.LanguageUtils
import unnamed.OnItemClickListener
import unnamed.RouterUtils
import unnamed.ThemeManager

class TradeHomeADView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), OnItemClickListener {
    private lateinit var banner: ConvenientBanner<String>
    private var adData: ArrayList<TradeAdListResponse.BannerInfo>? = null
    private var adImages: ArrayList<String>? = null
    private var home_ad_rl: LinearLayout? = null
    private var divide: View? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.btrade_home_banner_ad_view, this, true)
        initView()
    }

    /**
     * Returns the normal and selected indicator drawables in that order, and uses the night pair
     * when night mode is on.
     */
    private fun getIndicator(): IntArray {
        val indicator = intArrayOf(
                R.drawable.ad_indicator_dot_normal_day,
                R.drawable.ad_indicator_dot_selected_day
        )

        if (ThemeManager.isNightMode()) {
            return intArrayOf(
                    R.drawable.ad_indicator_dot_normal_night,
                    R.drawable.ad_indicator_dot_selected_night
            )
        }
        return indicator
    }

    private fun getPictureUrl(bannerInfo: TradeAdListResponse.BannerInfo): String {
        // Picks the simplified or traditional Chinese URL by language. Any other language, or an
        // empty pick, falls back to the simplified URL when it is non-null, else to the
        // traditional one. Example: traditional language with an empty pictureUrlCht returns
        // pictureUrlChs. url!! throws when the final value is null.
        var url: String? = ""
        val language = LanguageUtils.getLanguage()
        if (language == LanguageUtils.SIMPLIFIED_CHINESE) {
            url = bannerInfo.pictureUrlChs
        } else if (language == LanguageUtils.TRADITIONAL_CHINESE) {
            url = bannerInfo.pictureUrlCht
        }
        if(TextUtils.isEmpty(url)){
            url = if (bannerInfo.pictureUrlChs != null)bannerInfo.pictureUrlChs else bannerInfo.pictureUrlCht
        }
        return url!!
    }

    private fun initView() {
        // banner must be assigned before changeSkin runs, because changeSkin reads the lateinit
        // banner.
        banner = rootView.findViewById<ConvenientBanner<String>>(R.id.convenientBanner)!!
        home_ad_rl = rootView.findViewById(R.id.home_ad_rl)
        divide = rootView.findViewById(R.id.divide)
        changeSkin()
    }

    private fun setAdView(addata: ArrayList<TradeAdListResponse.BannerInfo>?) {
        if (addata != null && !addata.isEmpty()) {
            home_ad_rl?.visibility = View.VISIBLE
            // URLs are added in adData order, so a page position matches its index in adData for
            // onItemClick.
            val list = ArrayList<String>()
            adImages = list
            val size: Int = addata.size
            for (i in 0 until size) {
                list.add(getPictureUrl(addata.get(i)))
            }
            banner.setPages(object : BannerHolderFactory<NetWorkImageHolderView> {

                override fun createHolder(itemView: View): NetWorkImageHolderView {
                    return NetWorkImageHolderView(itemView, context)
                }

                override fun getLayoutId(): Int {
                    return R.layout.btrade_home_ad_item_image
                }

            }, adImages)
                    .setPageIndicator(getIndicator())
                    .setOnItemClickListener(this)
            if (null != adImages && (adImages as ArrayList<String>).size == 1) {
                // a single picture neither loops nor turns
                banner.l(false)
                banner.h(false)
            } else {
                // With more than one page, the banner turns automatically every 4000 ms.
                banner.startTurning(4000)
                banner.l(true)
                banner.h(true)
            }
        } else {
            home_ad_rl?.visibility = View.GONE
        }
    }

    fun changeSkin() {
        ThemeManager.getInstance().applyBackground(home_ad_rl)
        banner.setPageIndicator(getIndicator())
        ThemeManager.getInstance().applyDivider(divide)
    }

    override fun onItemClick(position: Int) {
        // Clicks outside the stored list are ignored, and a destinationType of 0 leads to no
        // navigation.
        if (adData != null && !adData!!.isEmpty()) {
            if (position < adData!!.size) {
                val bannerInfo = adData!!.get(position)
                if (!TextUtils.equals(bannerInfo.destinationType, "0")) {
                    if (TextUtils.equals(bannerInfo.browserType, "1")) {
                        var url = bannerInfo.redirectLink!!
                        if (url.contains("HTTP")) {
                            url = url.replace("HTTP", "http")
                        }
                        ResourceLinkRouter.openUrlInBrowser(context, url)
                    } else {
                        // Any other browser type opens the link in-app through the H5 business
                        // activity, with an empty title.
                        val bundle1 = Bundle()
                        bundle1.putString("resourceType", FunctionMenuInfo.Menu_toCommH5)
                        bundle1.putString("url", bannerInfo.redirectLink)
                        bundle1.putString("title", "")
                        RouterUtils.navigateWithBundle("/tradeFunction/H5BusinessActivity", "menuInfoBundle", bundle1)
                    }
                }
            }
        }
    }

    fun updateAdData(addata: ArrayList<TradeAdListResponse.BannerInfo>?) {
        // adImages is cleared first and is rebuilt by setAdView only for a non-empty list, so it
        // stays null while the view is hidden.
        adData = addata
        adImages = null
        setAdView(addata)
    }

}
