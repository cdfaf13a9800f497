package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.velverio.market.view.JybWebView;

import org.json.JSONObject;

/**
 * The H5 cash in/out page's presenter (the cash in/out provider's createStatementProvider; the
 * broker's bridge, CashIoWebBridge, does the work): the page's web view, its file chooser and
 * camera, and the cash-out and balance requests the page's script asks for.
 */
public abstract class CashIoPresenter {
    public BackPressHandler backPressHandler;

    public CashIoPresenter(BackPressHandler backPressHandler) {
        this.backPressHandler = backPressHandler;
    }

    public abstract JSONObject getJsonObject();

    public abstract void reload(String url);

    public abstract void openFileChooser(Activity activity, WebChromeClient.FileChooserParams fileChooserParams);

    public abstract void onWebViewAttached(JybWebView webView, String url);

    public abstract void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent intent);

    public abstract void handlePermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    public abstract void requestPermission(Activity activity);

    public abstract void setUploadMessagePlus(ValueCallback mUploadMessage);

    public abstract void takePhoto(Activity activity);

    public abstract void uploadMessageReceiveValue(Uri[] value);

    public abstract void requestCashOut(String bankId, String bankUserId, String ccyCode, String amount, String remark, String accessType);

    public abstract void requestCurrencyBalance();
}
