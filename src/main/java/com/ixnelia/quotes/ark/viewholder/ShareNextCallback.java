/*
 * Runs after the share click's shorter delay: it snapshots the holder's share layout, builds the
 * share parameters with a title chosen by the current page, and opens the QR share dialog on the
 * holder's activity. It reaches all holder state through the listener's holder field.
 */
package com.ixnelia.quotes.ark.viewholder;

import android.graphics.Bitmap;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.image.JImageUtil;
import com.ixnelia.quotes.R;

import unnamed.MarketTabConfig;

public class ShareNextCallback implements RxJavaUtils.IRxNext {

    private final ARKHomeViewHolder.ShareClickListener shareListener;

    public ShareNextCallback(ARKHomeViewHolder.ShareClickListener shareClickListener) {
        this.shareListener = shareClickListener;
    }

    @Override
    public void doNext(long data) {
        ShareParam shareParam = new ShareParam();
        // The snapshot is taken while the share title layout is visible, before the later hide
        // step runs.
        Bitmap orgBitmap = JImageUtil.getCanvasShotView(shareListener.holder.binding.shareLayout);
        shareParam.setOrgBitmap(orgBitmap);
        shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
        // Sets the footer flag and the night-skin flag for the generated image.
        shareParam.setNeedMZSMInFoot(true);
        shareParam.setNight(MarketTabConfig.isNightSkin);
        // Any other page is titled as the holding-change tracker.
        if (shareListener.holder.pageType == ARKHomeViewHolder.INITIATIVE_TRADING) {
            shareParam.setTitleText(shareListener.holder.context.getString(R.string.ark_zdjy));
        } else  {
            shareParam.setTitleText(shareListener.holder.context.getString(R.string.arkzhuizong) + "-"
                    + shareListener.holder.context.getString(R.string.chicangbiandong));
        }
        // 调用分享框，生成分享图
        BaseRouteService.showTOPQRcodeShareDialog(shareListener.holder.activity, shareParam, null);
    }
}
