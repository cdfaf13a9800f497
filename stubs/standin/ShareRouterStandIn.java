/*
 * Answers the share router's calls without any platform. Each share or QR-code call that takes a
 * callback passes onCancel to it, with the platform when one is given and otherwise null. The
 * other share calls do nothing. An authorization passes onError, while removing an authorization
 * passes onComplete with an empty map. No media counts as installed. The card views are text views
 * showing the download link.
 */
package standin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.evdevan.comm.bean.OtherShareContentBean;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.MarketStates;
import com.evdevan.comm.share.NewSharedBottomDialog;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.share.listener.OnShareDialogListener;

import java.util.Collections;

import unnamed.OauthListener;
import unnamed.ShareCallback;
import unnamed.ShareContent;
import unnamed.ShareImageParam;
import unnamed.SharePlatform;

/**
 * Stand-in for the share module (a third-party share/sign-in SDK that is not served): no
 * platform is installed, so a share ends as cancelled, nothing is sent anywhere, and a
 * log-in or binding through a platform always fails (no account passes). The share sheet
 * is the app's own NewSharedBottomDialog; the card views are a plain line with the download link.
 */
public class ShareRouterStandIn implements IShareRouter {

    @Override
    public void init(Context context) {
    }

    @Override
    public void startUserMainPage(Activity mContext, String userId) {
    }

    @Override
    public void initShareData(Application application) {
    }

    private View linkView(Context context) {
        TextView view = new TextView(context);
        view.setText(ANDROID_DOWNLOAD_URL);
        return view;
    }

    @Override
    public View getSharedTopView(Activity mActivity, boolean isSHZB, boolean isYH, boolean isFront, String echartUrl, boolean isAddLayout, boolean isWGTZH, ItemReport mReport, ItemBaseInfo stockBaseInfo, MarketStates mState, ShareParam shareParam, ShareCallback shareCallback) {
        return linkView(mActivity);
    }

    @Override
    public View getShareBottomView(Context mContext, boolean isLongShare, boolean isBankNo) {
        return linkView(mContext);
    }

    @Override
    public View getDianBaoShareBottomView(Context mContext, boolean isMultiple, boolean isLongShare, int margin_right) {
        return linkView(mContext);
    }

    private static void cancel(ShareCallback callback, SharePlatform platform) {
        if (callback != null) {
            callback.onCancel(platform);
        }
    }

    @Override
    public void dealQRcodeBitmapShare(Activity mContext, ShareParam shareParam) {
    }

    @Override
    public void dealQRcodeBitmapShare(Activity mActivity, ShareParam shareParam, boolean isTop, ImageView IVDrawable) {
    }

    @Override
    public void dealQRcodeBitmapShare(Activity mActivity, ShareParam shareParam, ShareCallback shareCallback) {
        cancel(shareCallback, null);
    }

    @Override
    public void dealQRcodeBitmapShareTop(Activity mActivity, ShareParam shareParam, ShareCallback shareCallback) {
        cancel(shareCallback, null);
    }

    @Override
    public void dealQRcodeBitmapShareTop(Activity mActivity, ShareParam shareParam, boolean isDeal, ImageView IVDrawable) {
    }

    @Override
    public void doOauthVerify(Activity mContext, SharePlatform sharePlatform, OauthListener loginListener) {
        if (loginListener != null) {
            loginListener.onError(sharePlatform, new IllegalStateException("no " + sharePlatform + " account on this device"));
        }
    }

    @Override
    public void deleteOauth(Activity mContext, SharePlatform sharePlatform, OauthListener loginListener) {
        if (loginListener != null) {
            loginListener.onComplete(sharePlatform, Collections.<String, String>emptyMap());
        }
    }

    @Override
    public void shareImage(Activity mContext, SharePlatform sharePlatform, ShareImageParam imageParam, ShareCallback shareCallback) {
        cancel(shareCallback, sharePlatform);
    }

    @Override
    public void shareUrl(Activity mContext, SharePlatform sharePlatform, ShareContent shareContent, ShareCallback shareCallback) {
        cancel(shareCallback, sharePlatform);
    }

    @Override
    public void shareUploadImgeUrlDialog(Activity mContext, String title, Bitmap shareImge, String scheme1, String scheme2) {
    }

    @Override
    public boolean isInstallMedia(Context context, SharePlatform sharePlatform) {
        return false;
    }

    @Override
    public void showBottomQRcodeShareDialog(Activity mActivity, ShareParam shareParam, ShareCallback shareCallback) {
        cancel(shareCallback, null);
    }

    @Override
    public void showBottomQRcodeShareDialog(OtherShareContentBean shareContentBean, Activity mActivity, ShareParam shareParam, ShareCallback shareCallback) {
        cancel(shareCallback, null);
    }

    @Override
    public void showTOPQRcodeShareDialog(OtherShareContentBean shareContentBean, Activity mActivity, ShareParam shareParam, ShareCallback shareCallback) {
        cancel(shareCallback, null);
    }

    @Override
    public void showTOPQRcodeShareDialog(Activity mActivity, ShareParam shareParam, ShareCallback shareCallback) {
        cancel(shareCallback, null);
    }

    @Override
    public void showTOPQRcodeShareDialogCancel(Activity mActivity, ShareParam shareParam, ShareCallback shareCallback) {
        cancel(shareCallback, null);
    }

    @Override
    public void showBrokerBottomQRcodeShareDialog(Activity mActivity, ShareParam shareParam, ShareCallback shareCallback) {
        cancel(shareCallback, null);
    }

    @Override
    public NewSharedBottomDialog showShareDialog(Activity mActivity, ShareParam shareParam, OnShareDialogListener dialogListener1) {
        return new NewSharedBottomDialog(mActivity, true, false, null, 0, shareParam, dialogListener1);
    }

    @Override
    public NewSharedBottomDialog showShareDialog(Activity mActivity, OnShareDialogListener dialogListener) {
        return new NewSharedBottomDialog(mActivity, dialogListener);
    }

    @Override
    public void showFullShareDialog(FragmentManager manager, ShareParam shareParam, OnShareDialogListener dialogListener) {
    }

    @Override
    public String addsharedChannel(SharePlatform sharePlatform, String pkgName) {
        return pkgName;
    }

    @Override
    public void setShareUrl(boolean isDianBao) {
    }

    @Override
    public Bitmap getShareBitmap() {
        return null;
    }

    @Override
    public String getWeiXinId(Context mContext) {
        return "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
