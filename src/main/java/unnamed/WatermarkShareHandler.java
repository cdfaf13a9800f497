/*
 * On each captured screenshot, draws the trade watermark over it and opens the bottom share dialog
 * with the combined bitmap and no QR code. The context and share callback passed to the
 * constructor are only stored.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.image.BitmapHelper;
import com.evdevan.comm.utils.image.JImageUtil;
import com.fennoto.module.tradeassets.R;

public class WatermarkShareHandler extends ScreenshotCallback {
    public Context context;
    public ShareCallback shareCallback;

    public WatermarkShareHandler(Context context, ShareCallback shareCallback) {
        this.context = context;
        this.shareCallback = shareCallback;
    }

    @Override
    public void onCaptured(Activity activity, Bitmap screenshot) {
        ShareParam shareParam = new ShareParam();
        int watermarkResId = R.drawable.icon_logo_watermark_trade;
        // The watermark is loaded from the activity's resources on every capture and turned into a
        // bitmap for drawing.
        Drawable watermarkDrawable = activity.getResources().getDrawable(watermarkResId);
        Bitmap watermarkBitmap = BitmapHelper.getBitmapFormDrawable(watermarkDrawable);
        // The last two arguments, both 0, are passed as they stand, and the result becomes the
        // bitmap that is shared.
        Bitmap preShareBitmap = JImageUtil.createWaterMaskBitmap(screenshot, watermarkBitmap, 0, 0);
        shareParam.setOrgBitmap(preShareBitmap);
        shareParam.setIsneedQRCode(false);
        // The activity hosts the dialog, and the third argument is passed as null.
        BaseRouteService.showBottomQRcodeShareDialog(activity, shareParam, null);
    }
}
