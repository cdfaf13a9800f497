package com.ixnelia.quotes.quotes.utils

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.moduleconfig.IShareRouter
import com.evdevan.comm.share.ShareParam
import com.evdevan.comm.utils.image.JImageUtil

/** Shares a page of the quotes screens as an image through the app's share dialog. */
object ShareUtils {

    /** Draws [view] into an image titled [title], opens the share dialog with it, then calls [onFinish]. */
    @JvmStatic
    fun shareView(view: View, activity: Activity, title: String, onFinish: () -> Unit = {}) {
        try {
            val shareParam = ShareParam()
            shareParam.setOrgBitmap(JImageUtil.getViewBitmap(view))
            shareParam.setTitleText(title)
            shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL)
            BaseRouteService.showBottomQRcodeShareDialog(activity, shareParam, null)
        } finally {
            onFinish()
        }
    }

    /** Opens the share dialog with the image already in [sp], titled [title] over [subTitle], then calls [onFinish]. */
    @JvmStatic
    fun shareBitmap(sp: ShareParam, title: String, subTitle: String, activity: Activity, onFinish: () -> Unit = {}) {
        try {
            sp.setTitleText(title)
            sp.setSubTitle(subTitle)
            sp.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL)
            BaseRouteService.showBottomQRcodeShareDialog(activity, sp, null)
        } finally {
            onFinish()
        }
    }

    /**
     * Draws [headViews] one under the other, then every row of [recyclerView], into one image
     * titled [title] and opens the share dialog with it, then calls [onFinish].
     */
    @JvmStatic
    fun shareRecycleView(headViews: List<View>, recyclerView: RecyclerView, activity: Activity?, title: String, onFinish: () -> Unit = {}) {
        try {
            if (activity == null) return
            val bitmaps = headViews.map { JImageUtil.getViewBitmap(it) }.toMutableList()
            bitmaps.add(JImageUtil.recycler2Bitmap(recyclerView, recyclerView.adapter?.itemCount ?: 0))
            val shareParam = ShareParam()
            shareParam.setOrgBitmap(JImageUtil.getBigBitmap(bitmaps))
            shareBitmap(shareParam, title, "", activity)
        } finally {
            onFinish()
        }
    }

    /** Shares the crypto ETF page's region [containerRegion] as an image titled [shareContent], then calls [onFinish]. */
    @JvmStatic
    fun shareCryptoETF(containerRegion: View, context: Activity?, shareContent: String, onFinish: () -> Unit = {}) {
        if (context == null) return onFinish()
        shareView(containerRegion, context, shareContent, onFinish)
    }
}
