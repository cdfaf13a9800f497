/*
 * Fills a list with news items through BRV's setup DSL, or shows an empty state when there are
 * none. Views a and c are swapped in visibility so only one of them is shown at a time. Clicking b
 * opens a news list for the "qqkt" tag. Clicking a row opens that article's detail page, built
 * from a NewsInList. refreshView only re-notifies whatever adapter the last non-empty setNews
 * installed.
 */
package com.ixnelia.quotes.option.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.service.newsService.NewsInList
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.image.ImageLoaderUtil
import com.velverio.market.databinding.NewsListItem1Binding
import com.velverio.market.util.getStr
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.MarketFragmentOptionNewsViewholderBinding
import com.ixnelia.quotes.quotes.bean.response.MarketOptionNewsResponse.ListItem

class MarketOptionNewsViewHolder(var mContext: Context, var mBinding: MarketFragmentOptionNewsViewholderBinding) {
    init {
        initView()
    }

    fun initView() {
        // The tag id is fixed and the display name comes from a string resource; the trailing 1 is
        // passed through unchanged.
        mBinding.b.setOnClickListener {
            val tagId = "qqkt"
            val tagCnName = getStr(R.string.qiquanketang)
            BaseRouteService.NewsTagListActivityIntentMe(mContext, tagId, tagCnName, 1)
        }
    }

    fun refreshView() {
        // Before any non-empty setNews there is no adapter, so the safe call makes this a no-op.
        mBinding.c.adapter?.notifyDataSetChanged()
    }

    fun setNews(newsList: List<ListItem>) {
        if (newsList.isNotEmpty()) {
            mBinding.a.visibility = View.GONE
            mBinding.c.visibility = View.VISIBLE
            // Each non-empty call builds a fresh linear adapter and assigns the models, replacing
            // the previous list rather than appending to it.
            mBinding.c.linear().setup {
                addType<ListItem>(R.layout.news_list_item1)
                onBind {
                    val model = getModel<ListItem>()
                    val binding = getBinding<NewsListItem1Binding>()
                    // The night flag is read at bind time, so a refreshView after a skin change
                    // rebinds rows in the current skin.
                    binding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
                    binding.tvNewsTitle.text = model.title
                    ChangeSkinUtils.getInstance().setBase333Color(binding.tvNewsTitle, BaseConfig.IS_NIGHT_SKIN)
                    binding.tagContainer.visibility = View.GONE
                    // A null or empty source hides both the source text and its divider, so no
                    // divider is left dangling.
                    if (TextUtils.isEmpty(model.source)) {
                        binding.tvStockNumber.visibility = View.GONE
                        binding.bottomDivider.visibility = View.GONE
                    } else {
                        binding.tvStockNumber.visibility = View.VISIBLE
                        binding.bottomDivider.visibility = View.VISIBLE
                        binding.tvStockNumber.text = model.source
                    }
                    binding.tvZdf.text = JDate.setTime(model.time)

                    ImageLoaderUtil.displayImage(mContext, model.img, binding.ivNews)
                    // The detail page gets only nid, time and title; nid is turned into a String
                    // through concatenation.
                    binding.root.setOnClickListener {
                        val me = NewsInList()
                        me.m_nid = "" + model.nid
                        me.m_time = model.time
                        me.m_title = model.title
                        BaseRouteService.NewsDetailActivityIntentMe(mContext, me)
                    }
                }
            }.models = newsList
        } else {
            // The previous adapter stays attached but hidden, and it reappears on the next
            // non-empty setNews.
            mBinding.a.visibility = View.VISIBLE
            mBinding.a.showEmpty()
            mBinding.c.visibility = View.GONE
        }
    }


}
