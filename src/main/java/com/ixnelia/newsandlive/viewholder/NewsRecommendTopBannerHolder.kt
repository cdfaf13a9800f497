/*
 * Drives an auto-turning news banner at the top of a recommend list. The constructor picks day or
 * night indicator dots from BaseConfig.IS_NIGHT_SKIN and starts turning every 3000 ms. initBanner
 * then supplies the pages; each page is a BannerHolder that loads the item's image and title, and
 * a tap opens NewsDetailActivity for that item. The indicator skin is read only once, when the
 * holder is built.
 */
package com.ixnelia.newsandlive.viewholder

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import unnamed.OnItemClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.newsService.NewsInList
import com.ixnelia.module_newsandlive.R
import com.ixnelia.module_newsandlive.databinding.NewsRecommendListHeadLayoutBinding
import com.ixnelia.newsandlive.activity.NewsDetailActivity

class NewsRecommendTopBannerHolder(var mContext: Context, var mbingding: NewsRecommendListHeadLayoutBinding) {


    init {
        mbingding.banner.setPageIndicator(getIndicator()).startTurning(3000)
    }

    fun initBanner(data: ArrayList<NewsInList>) {
        val banner = mbingding.banner
        banner.setPages(object : CBViewHolderCreator {
            override fun createHolder(itemView: View): BannerHolder? {
                return BannerHolder(mContext, itemView)
            }

            override fun getLayoutId(): Int {
                return R.layout.news_recommend_top_banner_layout
            }
        }, data).setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                // position indexes the same list passed to setPages, so the tap opens that list's
                // entry.
                NewsDetailActivity.startNewsDetail(mContext, data[position])
            }
        })
        // With size 1 both calls get false; with any other size, including 0, both get true.
        if (data.size == 1) {//只有一条轮播
            banner.l(false)
            banner.h(false)
        } else {
            banner.l(true)
            banner.h(true)
        }
    }

    class BannerHolder(var mContext: Context, itemView: View) : Holder<NewsInList>(itemView) {
        private lateinit var ivImage: ImageView
        private lateinit var tvTitle: TextView
        override fun initView(itemView: View?) {
            if (itemView != null) {
                // The views are looked up once here, and updateUI writes to them, so it depends on
                // initView having run first with a non-null view.
                ivImage = itemView.findViewById<ImageView>(R.id.iv_image)!!
                tvTitle = itemView.findViewById<TextView>(R.id.tv_title)!!
            }
        }

        override fun updateUI(data: NewsInList?) {
            val placeholderResId =
                if (BaseConfig.IS_NIGHT_SKIN) R.drawable.homepage_ad_default_night else R.drawable.homepage_ad_default_day
            // The same day or night image shows while loading and on failure; corners are rounded
            // with a radius of 10 pixels.
            val options = RequestOptions
                .bitmapTransform(RoundedCorners(10))
                .error(placeholderResId)
                .placeholder(placeholderResId)

            // Loading is skipped once the activity is destroyed, and any exception here, including
            // one from the cast to Activity, is printed and swallowed.
            try {
                if (mContext != null && !(mContext as Activity).isDestroyed) {
                    Glide.with(mContext).load(data?.m_img ?: "").apply(options).into(ivImage)
                    tvTitle.text = data?.m_title?:""
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Index 0 is the normal dot and index 1 the selected dot, both chosen by the current skin.
     */
    private fun getIndicator(): IntArray {
        return if (BaseConfig.IS_NIGHT_SKIN) intArrayOf(
            R.drawable.ad_indicator_dot_normal_night,
            R.drawable.ad_indicator_dot_selected_night
        ) else intArrayOf(R.drawable.ad_indicator_dot_normal_day, R.drawable.ad_indicator_dot_selected_day)
    }

}
