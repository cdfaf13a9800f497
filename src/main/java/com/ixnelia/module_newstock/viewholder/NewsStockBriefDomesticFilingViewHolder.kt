/*
 * Fills the domestic filing section of a new stock's brief from one filing-materials record, and
 * can share a screenshot of that section. The view is bound through DataBindingUtil, and a null
 * binding makes every method do nothing. Status and declaration-type codes map to string
 * resources, dates are reformatted, and missing values show "--". When sharing is enabled, tapping
 * the share button waits DELAYTIME, takes a screenshot of contentLayout without the button, and
 * opens a bottom QR-code share dialog.
 */
package com.ixnelia.module_newstock.viewholder

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.databinding.DataBindingUtil

import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.moduleconfig.IShareRouter
import com.evdevan.comm.share.ShareParam
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.RxJavaUtils
import com.evdevan.comm.utils.image.JImageUtil
import com.evdevan.versionb.common.VersionBConfig
import com.velverio.market.service.newstockService.response.ResponseNewStockDetailsFilingMaterilas
import com.velverio.market.util.append
import com.velverio.market.util.gone
import com.velverio.market.util.replaceStr
import com.velverio.market.util.toNotNullText2
import com.velverio.market.util.toStr
import com.velverio.market.util.visible
import com.ixnelia.module_newstock.R
import com.ixnelia.module_newstock.databinding.NewstockFragmentDetailsDomesticFilingBinding

import unnamed.MarketTabConfig

// 新股简况：境内备案资料
class NewsStockBriefDomesticFilingViewHolder(val mContext: Context, val view: View) {

    /**
     * This is null when the view has no data-binding layout, so each use goes through ?. or run.
     */
    private var mBinding: NewstockFragmentDetailsDomesticFilingBinding? = DataBindingUtil.bind(view)

    private val DELAYTIME: Long = 100

    init {
        mBinding?.run {
            isNight = BaseConfig.IS_NIGHT_SKIN
            initListener(this)
        }
    }

    private fun buildAndShowShareDialog(shareBinding: NewstockFragmentDetailsDomesticFilingBinding) {
        // The screenshot is taken inside the delayed callback, not straight from the click
        // handler.
        RxJavaUtils.delayTime(DELAYTIME) {
            try {
                // 截图时先隐藏分享按钮
                shareBinding.shareView.gone()
                val bitmap = JImageUtil.getCanvasShotView(shareBinding.contentLayout)
                shareBinding.shareView.visible()
                // A null screenshot skips the dialog without notice.
                bitmap?.let {
                    val shareParam = ShareParam().apply {
                        orgBitmap = it
                        qrCodeUrl = IShareRouter.ANDROID_DOWNLOAD_URL
                        isBottomFootView = true
                        isNight = MarketTabConfig.isNightSkin
                        isNeedTitle = false
                        isNeedMZSMInFoot = true
                    }
                    // mContext must be an Activity. Any other Context throws ClassCastException,
                    // which the catch below prints instead of showing a dialog.
                    BaseRouteService.showBottomQRcodeShareDialog(mContext as Activity, shareParam, null)
                }
            } catch (e: Exception) {
                println(e.message)
            }
        }
    }

    /**
     * A null input gives "--", and so does a string that JDate cannot convert from "yyyy-MM-dd
     * HH:mm:ss" to "yyyy/MM/dd".
     */
    private fun formatDate(dateStr: String?): String? {
        return dateStr?.let {
            JDate.getFormatDate(it.toNotNullText2(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd")?:"--"
        }?:"--"
    }

    /**
     * Only the codes "1" to "4" map to filing-status text; any other code, including an empty
     * string, shows "--".
     */
    private fun getFilingState(type: String): String? {
        return when(type) {
            "1" -> R.string.yi_wan_cheng.toStr()
            "2" -> R.string.bu_chong_zi_liao.toStr()
            "3" -> R.string.yi_jie_shou.toStr()
            "4" -> R.string.zhong_zhi_bei_an.toStr()
            else -> "--"
        }
    }

    /**
     * Only the codes "1" to "3" map to declaration-type text; any other code shows "--".
     */
    private fun getSBType(type: String): String? {
        return when(type) {
            "1" -> R.string.jian_jie_jing_wai_shang_shi.toStr()
            "2" -> R.string.quan_liu_tong.toStr()
            "3" -> R.string.zhi_jie_jing_wai_shang_shi.toStr()
            else -> "--"
        }
    }

    private fun initListener(shareBinding: NewstockFragmentDetailsDomesticFilingBinding){
        // When VersionBConfig.isNeedShare() is false, the share button is hidden and gets no click
        // listener.
        if (VersionBConfig.isNeedShare()){
            shareBinding.shareView.setOnClickListener { buildAndShowShareDialog(shareBinding) }
        } else {
            shareBinding.shareView.gone()
        }
    }

    /**
     * This makes contentLayout visible before filling it, which undoes setFilingMaterialsGone.
     * Semicolons in the domestic lawyer list become line breaks, and the update time is shown
     * after the string in R.string.gengxinshijian.
     */
    fun setFilingMaterialsData(data: ResponseNewStockDetailsFilingMaterilas.Data) {
        mBinding?.run {
            contentLayout.visible()
            tvCompanyName.text = data.companyName.toNotNullText2()
            tvCompanyEName.text = data.companyEName.toNotNullText2()
            tvDeclarationSubject.text = data.declarationSubject.toNotNullText2()
            tvDeclarationType.text = getSBType(data.declarationType.toNotNullText2())
            tvReceivedDate.text = formatDate(data.receivedDate.toNotNullText2())
            tvFilingStatus.text = getFilingState(data.filingStatus.toNotNullText2())
            tvFilingCompletionDate.text = formatDate(data.filingCompletionDate.toNotNullText2())
            tvApprovalDuration.text = data.approvalDuration.toNotNullText2()
            tvListingExchange.text = data.listingExchange.toNotNullText2()
            tvDomesticLawyer.text = data.domesticLawyer.replaceStr(";", "\n")
            tvUpdateTime.text = R.string.gengxinshijian.toStr().append(formatDate(data.modifyTime.toNotNullText2()))
        }
    }

    /**
     * This hides only contentLayout and leaves the field texts as they were, so a later
     * setFilingMaterialsData shows the section again.
     */
    fun setFilingMaterialsGone() {
        mBinding?.contentLayout.gone()
    }
}
