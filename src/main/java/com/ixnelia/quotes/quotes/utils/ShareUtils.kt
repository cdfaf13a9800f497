package com.ixnelia.quotes.quotes.utils

import android.app.Activity
import android.view.View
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
}
