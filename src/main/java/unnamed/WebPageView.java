/*
 * Declares what a web page screen offers to the code that drives it: loading and toast feedback,
 * back-key and history navigation, page loading and refresh, file chooser and permission rationale
 * handling, extra request headers, and binding a PageConfigManager.PageConfig.
 */
package unnamed;

import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.yanzhenjie.permission.Rationale;

import java.util.HashMap;

public interface WebPageView extends LoadingToast {

    void hideLoading();

    void showToast(String message);

    PageConfigManager.PageConfig getPresenter();

    boolean onKeyDown(int keyCode, KeyEvent event);

    void setProgressVisible(boolean state);

    void showRationale(Rationale rationale);

    void openFileChooser(String url, ValueCallback uploadMsg, String... acceptType);

    HashMap getExtraHeaders();

    void onShowFileChooser2(WebChromeClient.FileChooserParams params);

    void setPresenter(PageConfigManager.PageConfig presenter);

    void refreshPage();

    void reload();

    void goBack();

    void loadUrl2(String url);

    String getCurrentUrl();

    boolean canGoBack();

}
