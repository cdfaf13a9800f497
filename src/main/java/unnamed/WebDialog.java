/*
 * Shows a page in a WebView inside a dialog, under a title bar made by DialogFactory and styled
 * from ConfigProvider's ThemeConfig. The constructor only stores title and url. The first show
 * runs setupWindow, which builds the container, then initWebView, which appends the WebView to
 * that container and loads url; later shows reuse both. The close controls step back through the
 * page history and dismiss the dialog only from the first page.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

public class WebDialog extends Dialog {

    public String title;

    public LinearLayout container;

    public WebView webView;

    public String url;

    public WebDialog(Context context,int themeResId,String title,String url){
        super(context,themeResId);
        try {
            this.title = title;
            this.url = url;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setupWindow(){
        // requestWindowFeature has to run before setContentView, so content is set last here and
        // setupWindow runs before super.show.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 0);

        ThemeConfig themeConfig = ConfigProvider.get(getContext()).getThemeConfig();
        int statusBarColor= themeConfig.getStatusBarColor();
        // A color of 0 leaves the system bar colors untouched. Any other value is applied to both
        // the status bar and the navigation bar.
        if(statusBarColor!=0){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(themeConfig.getStatusBarColor());
            getWindow().setNavigationBarColor(themeConfig.getStatusBarColor());
        }
        //是否浅色状态栏
        if(themeConfig.isLightStatusBar()) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }else{
            getWindow().getDecorView().setSystemUiVisibility(View.STATUS_BAR_VISIBLE);
        }

        setContentView(createContentLayout());
    }

    public void goBackOrDismiss() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            dismiss();
        }
    }

    public final ViewGroup createContentLayout() {
        try {
            container = new LinearLayout(getContext());
            container.setOrientation(LinearLayout.VERTICAL);
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            //显示标题
            ThemeConfig themeConfig = ConfigProvider.get(getContext()).getThemeConfig();
            int layoutId = themeConfig.getLayoutResId();
            // A null or empty title falls back to the entry of ServiceTerms.termTitles at the
            // theme's term index.
            String termTitle = TextUtils.isEmpty(title)?ServiceTerms.termTitles[themeConfig.getTermIndex()]:title;
            View layout = null;
            // -1 selects the default layout, with the close listener passed to DialogFactory. Any
            // other id is inflated into a custom view whose close button is found by name.
            if(layoutId!=-1){ //使用自定义布局
                View customView = getLayoutInflater().inflate(layoutId, container, false);

                layout = DialogFactory.createLayout(getContext(), customView, 0x111111, 0, termTitle, null);
                String closeBtnId = themeConfig.getCloseButtonName();
                // With no close button name, or no view with that id, the custom layout gets no
                // close handler.
                if(!TextUtils.isEmpty(closeBtnId)) {
                    View closeBtn = layout.findViewById(ResourceUtil.getId(getContext(),closeBtnId));
                    if(null != closeBtn) {
                        closeBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                webView.stopLoading();
                                goBackOrDismiss();
                            }
                        });
                    }
                }
            }else { //默认样式
                layout = DialogFactory.createLayout(getContext(), null, 0x111111, 0x222222, termTitle, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webView.stopLoading();
                        goBackOrDismiss();
                    }
                });
            }
            container.addView(layout);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return container;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // webView is null until the first show, so dismissing earlier only closes the dialog.
        if(webView!=null) {
            webView.stopLoading();
        }
    }

    public final void initWebView() {
        webView = new WebView(getContext());
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setSavePassword(false);
        settings.setJavaScriptEnabled(true);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        container.addView(webView, params);
        // Returning true after loadUrl keeps every link the page follows inside this WebView
        // instead of handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void show() {
        // container also marks that window setup has run. setupWindow must come first because
        // initWebView adds to container.
        if(container==null){
            setupWindow();
        }
        if(webView==null){
            initWebView();
        }
        super.show();
    }

}
