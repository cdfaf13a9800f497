/*
 * Fills a view binding from a ResponseGangBian and wires its two click targets. The constructor
 * calls initView once, which puts a listener on e that opens a DialogUtils question dialog built
 * from three string resources, and a listener on f that routes through
 * BaseRouteConfig.gotoWebGangBian. setData can then run any number of times. Each call rewrites
 * the text of g and sets the visibility of a, b and c, so nothing from an earlier bind stays in
 * those slots.
 */
package com.ixnelia.module_newstock.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.evdevan.comm.utils.DialogUtils
import com.evdevan.comm.utils.image.ImageLoaderUtil
import com.velverio.market.service.newstockService.response.ResponseGangBian
import com.velverio.market.util.getStr
import com.ixnelia.module_newstock.R
import com.ixnelia.module_newstock.databinding.NewstockHkGangbianViewholderBinding

class NewStockGangBianViewHolder(
    var context: Context, var mBinding: NewstockHkGangbianViewholderBinding
) {

    init {
        initView()
    }

    @SuppressLint("SetTextI18n")
    fun initView(){
        mBinding.e.setOnClickListener {
            DialogUtils.clickQuestion(context, context.resources.getString(R.string.wen_xing_ti_shi),
                context.resources.getString(R.string.gangbianriliqa2), context.resources.getString(R.string.iamknow),
                object : DialogUtils.onOptionListener {
                    // Both callbacks are empty, so neither button of the dialog triggers any
                    // further work here.
                    override fun onPositive() {
                    }

                    override fun onNegative() {
                    }
                })
        }

        mBinding.f.setOnClickListener {
            BaseRouteConfig.gotoWebGangBian()
        }
    }

    @SuppressLint("SetTextI18n")
    fun setData(bean: ResponseGangBian) {

        // A positive count is put in front of the suffix string: 5 gives "5" followed by
        // R.string.jiagongsiyigengxin. Zero or a negative count shows the no-data string instead.
        if (bean.data.updateNum > 0) {
            mBinding.g.text = bean.data.updateNum.toString() + getStr(R.string.jiagongsiyigengxin)
        } else {
            mBinding.g.text = getStr(R.string.zan_wu_geng_xin_shu_ju)
        }

        // Drops empty strings and the literal text "null", then writes the filtered list back onto
        // the bean, so the caller's object is changed too.
        bean.data.companyLogoListRtVOS =
            bean.data.companyLogoListRtVOS.filter { it != "" && it != "null" }

        // Slots fill from the right: one logo goes to c, two go to b and c, and three or more go
        // to a, b and c in order. With five logos, entries 3 and 4 are never shown.
        if (bean.data.companyLogoListRtVOS.size < 1) {
            mBinding.a.visibility = View.GONE
            mBinding.b.visibility = View.GONE
            mBinding.c.visibility = View.GONE
        } else if (bean.data.companyLogoListRtVOS.size < 2) {
            mBinding.a.visibility = View.GONE
            mBinding.b.visibility = View.GONE
            mBinding.c.visibility = View.VISIBLE
            ImageLoaderUtil.displayCircleCropImageWithBorder(
                context, bean.data.companyLogoListRtVOS[0], mBinding.c
            )

        } else if (bean.data.companyLogoListRtVOS.size < 3) {
            mBinding.a.visibility = View.GONE
            mBinding.b.visibility = View.VISIBLE
            mBinding.c.visibility = View.VISIBLE
            ImageLoaderUtil.displayCircleCropImageWithBorder(
                context, bean.data.companyLogoListRtVOS[0], mBinding.b
            )
            ImageLoaderUtil.displayCircleCropImageWithBorder(
                context, bean.data.companyLogoListRtVOS[1], mBinding.c
            )
        } else {
            mBinding.a.visibility = View.VISIBLE
            mBinding.b.visibility = View.VISIBLE
            mBinding.c.visibility = View.VISIBLE
            ImageLoaderUtil.displayCircleCropImageWithBorder(
                context, bean.data.companyLogoListRtVOS[0], mBinding.a
            )
            ImageLoaderUtil.displayCircleCropImageWithBorder(
                context, bean.data.companyLogoListRtVOS[1], mBinding.b
            )
            ImageLoaderUtil.displayCircleCropImageWithBorder(
                context, bean.data.companyLogoListRtVOS[2], mBinding.c
            )
        }
    }

}
