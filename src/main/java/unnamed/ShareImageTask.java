/*
 * Builds a share image for HkShareholdingPanel and opens the share dialog with it, running as the
 * delayed callback scheduled by ShareClickListener. It captures the header view j and the radio
 * group a, then the chart of the checked tab, and joins the three bitmaps with
 * JImageUtil.getBigBitmap in that order. The combined image, the click-time stock data and the
 * night flag go into a ShareParam. Any exception during capture or display is caught and printed,
 * so a failure shows no dialog.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.MarketStates;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.image.JImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 截取标题与当前选中图表，拼接成长图后弹出分享框
 */
public class ShareImageTask implements RxJavaUtils.IRxNext {
    public final ShareClickListener listener;
    public final ItemReport report;
    public final ItemBaseInfo info;
    public final MarketStates states;

    public ShareImageTask(final ShareClickListener listener,
                   final ItemReport report,
                   final ItemBaseInfo info,
                   final MarketStates states) {

        this.listener = listener;
        this.report = report;
        this.info = info;
        this.states = states;
    }

    @Override
    public void doNext(long l) {
        try {
            ShareParam shareParam = new ShareParam();
            List<Bitmap> bitmapList = new ArrayList<>();
            // The header capture is added first, so it is the first entry in the combined image.
            Bitmap bitmap = JImageUtil.getCanvasShotView(HkShareholdingPanel.getBinding(listener.outer).j);
            bitmapList.add(bitmap);

            Bitmap bitmapTitle = JImageUtil.getCanvasShotView(HkShareholdingPanel.getBinding(listener.outer).a);
            bitmapList.add(bitmapTitle);

            // Checks buttons h and then g; if neither is checked, the HK chart is used. The
            // checked button's controller must exist here, otherwise the resulting
            // NullPointerException is caught below.
            if (HkShareholdingPanel.getBinding(listener.outer).h.isChecked()) {
                bitmap = HkShareholdingPanel.getHkShenController(listener.outer).captureShareBitmap();
                bitmapList.add(bitmap);
            } else {
                if (HkShareholdingPanel.getBinding(listener.outer).g.isChecked()) {
                    bitmap = HkShareholdingPanel.getHkHuController(listener.outer).captureShareBitmap();
                    bitmapList.add(bitmap);
                } else {
                    bitmap = HkShareholdingPanel.getHkController(listener.outer).captureShareBitmap();
                    bitmapList.add(bitmap);
                }
            }

            // Combines the header, the radio group and the chart, in list order, into one bitmap.
            bitmap = JImageUtil.getBigBitmap(bitmapList);
            shareParam.setOrgBitmap(bitmap);
            shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
            shareParam.setNeedTitle(false);
            shareParam.setNeedMZSMInFoot(true);
            shareParam.setNight(MarketTabConfig.isNightSkin);
            shareParam.setNeedPrice(true);
            shareParam.setItemReport(report);
            shareParam.setItemBaseInfo(info);
            shareParam.setMarketStates(states);
            // The panel's context is cast to Activity; a non-Activity context throws
            // ClassCastException, which is caught below.
            BaseRouteService.showTOPQRcodeShareDialog((Activity) HkShareholdingPanel.getContext(listener.outer), shareParam, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
