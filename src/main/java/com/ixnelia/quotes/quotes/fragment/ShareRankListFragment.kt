/*
 * Shows a ranked list from a MarketNewShareBean in a RecyclerView and can render the screen into
 * one bitmap for sharing. getInstance stores the bean, type and isDown flag through the argument
 * delegate. initView styles the background and, for type 9, builds the sized column titles in
 * setTitle9. initData fills the header texts, registers the row and footer layouts, binds the rows
 * and, for type 9 only, appends one text footer. getShareView reads view widths, so it needs the
 * views laid out first.
 */
package com.ixnelia.quotes.quotes.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.evdevan.comm.bean.MarketNewShareBean
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.DensityUtil
import com.evdevan.comm.utils.image.BitmapHelper
import com.evdevan.comm.utils.image.JImageUtil
import com.velverio.market.databinding.MarginShareJieshaoBinding
import com.velverio.market.module.base.delegate.argument
import com.velverio.market.module.base.ui.base.BaseVMFragment
import com.velverio.market.util.toStr
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.ShareRankListFragmentBinding
import com.ixnelia.quotes.databinding.ShareRankListItemBinding
import com.ixnelia.quotes.stock.mvvm.StockReportInfoViewModel
import java.util.ArrayList

class ShareRankListFragment : BaseVMFragment<StockReportInfoViewModel, ShareRankListFragmentBinding>(R.layout.share_rank_list_fragment) {

    /**
     * Number of list rows, taken from bean.list in initData; it stays 0 until then.
     */
    var listSize: Int = 0

    var bean: MarketNewShareBean by argument()

    /**
     * Value 9 selects the styled layout with a footer; every other value shows only the plain
     * rows.
     */
    var type: Int by argument()

    /**
     * Read only with type 9: false hides the first title, the text2 and text4 columns and the
     * topTipsD footer line.
     */
    var isDown: Boolean by argument()

    companion object {
        // isDown defaults to true, so callers that omit it get every column.
        fun getInstance(data: MarketNewShareBean, type: Int, isDown:Boolean = true): ShareRankListFragment {
            val fragment = ShareRankListFragment()
            fragment.bean = data
            fragment.type = type
            fragment.isDown = isDown
            return fragment

        }
    }

    override fun initView() {
        if (type == 9) {
            // The IxneLia8 build uses the cloud background and clears the red image and kid image
            // by passing resource 0.
            if (BaseConfig.isIxneLia8()) {
                mBinding.utilToolsBackground.setBackgroundResource(R.drawable.share_rank_cloud_bg1)
                mBinding.imageGkj.setBackgroundResource(0)
                mBinding.imageGkjKid.setImageResource(0)
            } else {
                mBinding.utilToolsBackground.setBackgroundResource(R.color.color_E2494B)
                mBinding.imageGkj.setBackgroundResource(R.drawable.share_rank_red_bg1)
                mBinding.imageGkjKid.setImageResource(R.drawable.share_rank_kid5)
            }

            setTitle9()
        }
    }



    override fun initData(savedInstanceState: Bundle?) {

        if (bean != null) {
            listSize = bean!!.list.size
            mBinding.textUtilToolsSource.text = bean!!.sourceText
            mBinding.textUtilToolsTitle.text = bean!!.titleText
            // An empty date leaves the update line blank instead of showing the prefix with
            // nothing after it.
            if (TextUtils.isEmpty(bean!!.dateText)) {
                mBinding.textUtilToolsUpdateTime.text = ""
            } else {
                mBinding.textUtilToolsUpdateTime.text = context.getString(R.string.geng_xin) + bean!!.dateText
            }

            mBinding.recyclerview.linear().setup {
                addType<MarketNewShareBean.MarketNewShareBeanList>(R.layout.share_rank_list_item)   //添加层级数据
                // The String type is registered only for type 9, which is also the only case that
                // adds a footer.
                if (type == 9) {
                    addType<String>(R.layout.margin_share_jieshao)  //添加尾布局数据
                }
                onBind {
                    if (isFooter(modelPosition)) {
                        val jieshaoBinding = getBinding<MarginShareJieshaoBinding>()
                        // Hides the same footer line that matches the columns hidden below, so
                        // rows and notes stay consistent.
                        if (type == 9 && !isDown) {
                            jieshaoBinding.topTipsD.visibility = View.GONE
                        }
                        jieshaoBinding.topTipsE.text = toStr(R.string.ccass_pai_huo_e) + ":" + toStr(R.string.peishouquanshangzhigushizhi)    //排货额
                        jieshaoBinding.topTipsD.text = toStr(R.string.pai_huo_lv) + ":" + toStr(R.string.ccass_paihuojinejiaoyibaomazhane)    //排货率
                    } else {
                        val itemBinding = getBinding<ShareRankListItemBinding>()
                        val item = getModel<MarketNewShareBean.MarketNewShareBeanList>()
                        if (type == 9 && !isDown) {
                            itemBinding.text4.visibility = View.GONE
                            itemBinding.text2.visibility = View.GONE
                        }

                        // Columns are shifted by one: text2 shows item.text1, text3 shows
                        // item.text2 and text4 shows item.text3.
                        itemBinding.text1.text = item.name
                        itemBinding.text2.text = item.text1
                        itemBinding.text3.text = item.text2
                        itemBinding.text4.text = item.text3
                        if (type == 9) {
                            if (item.text3.contains("%") && item.text3.substring(0, item.text3.length - 1).toDouble() > 100) {
                                itemBinding.text4.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_red))
                            } else {
                                itemBinding.text4.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_333))
                            }
                        }
                    }
                }
            }
            // Models are assigned after setup so both layouts are registered before binding
            // starts.
            mBinding.recyclerview.models = bean!!.list   //设置数据
            if (type == 9) {
                // The footer count check keeps a repeated initData call from adding a second
                // footer. The empty string holds no data; the footer texts come from resources in
                // onBind.
                if (mBinding.recyclerview.bindingAdapter.footerCount == 0)
                    mBinding.recyclerview.bindingAdapter.addFooter("")
            }
        }
    }


    override fun onFirstUserVisible() {
    }

    /**
     * Each title is "label/unit", with the label at 9dp and the slash and unit at 6dp. For label
     * "ABCD" and unit "HK", the text "ABCD/HK" has length 7, so the spans cover 0..4 and 4..7. The
     * +1 accounts for the slash.
     */
    fun setTitle9() {
        val companyType = toStr(R.string.trade_gangyuan)
        // When isDown is false, the tip image and the first title are hidden instead of filled in.
        if (isDown) {
            val baomazhanE = toStr(R.string.jiao_yi_bao_ma_zhan_e)
            val textLengtN = baomazhanE.length + companyType.length
            val sbN = SpannableStringBuilder("$baomazhanE/$companyType")
            sbN.setSpan(AbsoluteSizeSpan(9, true), 0, baomazhanE.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            sbN.setSpan(AbsoluteSizeSpan(6, true), baomazhanE.length, textLengtN + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            mBinding.text1.text = sbN
        } else {
            mBinding.imageTips.visibility = View.GONE
            mBinding.text1.visibility = View.GONE
        }


        val paihuoE = toStr(R.string.ccass_pai_huo_e)
        val textLengt = paihuoE.length + companyType.length
        val sb = SpannableStringBuilder("$paihuoE/$companyType")
        sb.setSpan(AbsoluteSizeSpan(9, true), 0, paihuoE.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        sb.setSpan(AbsoluteSizeSpan(6, true), paihuoE.length, textLengt + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        mBinding.text2.text = sb

        // On IxneLia8 the header texts are set to dark grey so they read against the cloud
        // background instead of the red one.
        if (BaseConfig.isIxneLia8()) {
            mBinding.textUtilToolsSource.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_333))
            mBinding.textUtilToolsTitle.setTextColor(ContextCompat.getColor(context,R.color.jyb_base_color_333))
            mBinding.textUtilToolsUpdateTime.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_333))
        }
    }


    /**
     * Stacks three bitmaps: a shot of allRoot, a middle image of the list drawn over the red
     * background, and a disclaimer layout inflated at allRoot's width. Before layout the widths
     * are 0, and Bitmap.createBitmap throws on zero size.
     */
    fun getShareView(): Bitmap {
        val bitmapList = ArrayList<Bitmap>()
        val userLayoutView: View = View.inflate(context, com.velverio.market.R.layout.margin_mzsm_item, null)
        val layoutView = userLayoutView.findViewById<View>(R.id.rl_margin_mzsm_layer) as LinearLayout
        layoutView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_F9F9F9))
        val userLayoutBit = JImageUtil.createView2Bitmap(userLayoutView, mBinding.allRoot.width) // 说明图

        val toolsBit = JImageUtil.getCanvasShotView(mBinding.allRoot)

        // 列表截图
        val listBit = JImageUtil.getCanvasShotView(mBinding.recyclerview, mBinding.rlContent.width)
        // 中间转场图
        val zhongjianBit: Bitmap = Bitmap.createBitmap(mBinding.rlContent.width, listBit.height, Bitmap.Config.ARGB_8888)
        // The middle image takes rlContent's width and the list shot's height.
        val zhongjianId = R.drawable.share_rank_red_bg1

        var zhongjianBit1 = BitmapHelper.getBitmapFormDrawable(ContextCompat.getDrawable(context, zhongjianId))
        if (BaseConfig.isIxneLia8()) {
            // On IxneLia8 the red background is swapped for a blank bitmap of the same size. This
            // matches initView, where that build shows no red background.
            zhongjianBit1 = Bitmap.createBitmap(zhongjianBit1.width, zhongjianBit1.height, Bitmap.Config.ARGB_8888)
        }


        // Drawing order matters: a light grey fill first, then the background at the top left
        // without scaling, then the list offset 12dp to the right.
        val canvasZhongjian = Canvas(zhongjianBit)
        canvasZhongjian.drawColor(ContextCompat.getColor(context, R.color.color_F9F9F9))
        canvasZhongjian.drawBitmap(zhongjianBit1, 0f, 0f, null)
        canvasZhongjian.drawBitmap(listBit, DensityUtil.dip2px(context, 12f).toFloat(), 0f, null)

        // Added in header, middle, disclaimer order, which is the order passed to getBigBitmap.
        bitmapList.add(toolsBit)
        bitmapList.add(zhongjianBit) //列表及后面
        bitmapList.add(userLayoutBit)//说明图
        val bitimg = JImageUtil.getBigBitmap(bitmapList)

        return bitimg
    }
}
