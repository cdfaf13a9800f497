/*
 * Exposes methods to JavaScript running in a WebView. They let a page open the AIPO booking
 * screen, open a PDF viewer from a JSON description, and share images built from base64 data. Each
 * method checks its input and either shows a toast or returns quietly when the input is unusable.
 * The activity is kept both as an activity and as a context for resources, toasts and dialogs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.evdevan.comm.R;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.image.JImageUtil;
import com.velverio.market.module.base.ui.MainTabActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class H5JsBridge {
    public AppCompatActivity activity;
    public Context context;

    public H5JsBridge(AppCompatActivity activity) {
        this.activity = activity;
        this.context = activity;
    }

    @JavascriptInterface
    public void gotoAipoBook(String accountId) {
        // Does nothing unless the isNeedAIPOBook resource is true. For a logged-in user an empty
        // accountId also does nothing; otherwise the id is stored as the new stock account before
        // the booking screen opens.
        if (context.getResources().getBoolean(R.bool.isNeedAIPOBook)){
			 if (AccountUtils.isLogin(context)) {
                if (!TextUtils.isEmpty(accountId)) {
                    AccountUtils.setNewStockAccountId(context, JNumber.getInteger(accountId));
                    BaseRouteConfig.startAIPOBookActivity();
                }
            } else {
                // When the user is not logged in, the login flow starts instead. Its listener
                // ignores the result, so the booking screen is not opened after login and the page
                // must call again.
                LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                    @Override
                    public void login(boolean isSucess) {}
                });
            }
		}
    }

    @JavascriptInterface
    public void openPDF(String text) {
        // The literal "undefined" is treated like an empty string, since a JavaScript page can
        // pass it for a missing value.
        if (TextUtils.isEmpty(text) || text.equals("undefined")){
            JToast.toast(context, R.string.no_content);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(text);
            String pdfUrl =  jsonObject.optString("url");
            String title =  jsonObject.optString("title");
            // A url starting with "{" is rejected as no content, as is an empty or "undefined"
            // one; a missing "url" key also reads as empty through optString.
            if (pdfUrl.startsWith("{")){
                JToast.toast(context, R.string.no_content);
            }else{
                if (!TextUtils.isEmpty(pdfUrl) && !pdfUrl.equals("undefined")){
                    // The title is passed for both of the first two arguments.
                    BaseRouteConfig.startPDFDownActivity(title,title,pdfUrl);
                }else{
                    JToast.toast(context, R.string.no_content);
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged, and no toast is shown.
            e.printStackTrace();
        }

    }

    /**
     * @param base64Str 分享的base64字段
     *              data:image/png;base64;
     */
    @JavascriptInterface
    public void shareRationResults(String base64Str) {
        try {
            // Expects a data URI of the form "data:image/png;base64,<data>". The part after the
            // first comma is the shared image, and with four or more parts the fourth replaces the
            // screen capture as the second image. Fewer than two parts returns without sharing.
            String[] split = base64Str.split(",");
            if (split == null || split.length <= 1){
                return;
            }
            Bitmap bitmap = JImageUtil.base64ToBitmap(split[1]);
            if (bitmap != null) {
                // A decoded image gets a QR code added at the bottom; if decoding yields null,
                // that null is still put in the list below.
                bitmap = JImageUtil.bitmapAddBottomQRCode(activity, bitmap, false);
            }

            final ShareParam param = new ShareParam();
            List<Bitmap> mList = new ArrayList<>();
            // The screen is captured on every call, even when the fourth part will replace the
            // capture.
            Bitmap bitmap1 = JImageUtil.captureActivityScreenAddBottomQRCode(activity, true);
            if (split.length >=4){
               bitmap1 = JImageUtil.base64ToBitmap(split[3]);
            }
            mList.add(bitmap);
            mList.add(bitmap1);
            // Titles pair with the two bitmaps by index.
            List<String> mListString = new ArrayList<>();
            mListString.add(context.getResources().getString(R.string.jietu));
            mListString.add(context.getResources().getString(R.string.haibao));
            param.setListorgBitmap(mList);
            param.setOrgBitmap(bitmap);
            param.setListViewPagerTitle(mListString);
            param.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
            param.setIsneedQRCode(false);
            // WebView runs JavascriptInterface methods on a background thread, so the dialog is
            // shown on the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BaseRouteService.showBottomQRcodeShareDialog(activity, param, null);
                }
            });


        } catch (Exception e) {
            // Any failure, including a null base64Str, is only logged.
            e.printStackTrace();
        }

    }

}
