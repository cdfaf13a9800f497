/*
 * Shows an app-update prompt in one of two dialog forms and starts the APK download from it.
 * showNewUpdataDialog builds a full-screen, bottom-anchored dialog that either loads a web page of
 * release notes, with user, session, version and language query parameters appended, or shows the
 * plain text content. showUpdateDialog builds a smaller CleanCacheDialog with text notes and an
 * optional link to a detail screen. In both, a forced update (m_force equal to "1") hides the
 * cancel control. The first tap on the update button starts a download through startDownApk, and a
 * later tap closes the dialog once the manager reports downloadState false.
 */
package ixnelia

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.apkfuns.logutils.LogUtils
import com.azhon.appupdate.manager.DownloadManager
import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.evdevan.comm.service.response.ResponseUpdateApp
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.DensityUtil
import com.evdevan.comm.utils.language.LanguageUtil
import com.evdevan.comm.utils.system.AppHelper
import com.evdevan.comm.view.CleanCacheDialog
import com.ixnelia.update.R
import java.util.Locale

/**
 * 软件更新
 */
object UpdateApkUtils {
    /**
     * Routes to the update description screen with the given url and a localized title; context
     * only supplies the string, and view is not used.
     */
    @JvmStatic
    fun openUpdateDesc(url: String?, context: Activity, view: View?) {
        BaseRouteConfig.startAppUpdateDescViewActivity(
            url,
            context.getString(R.string.version_update_desc)
        )
    }

    /**
     * 点击空白处
     */
    @JvmStatic
    fun onNoOpClick(view: View?) {}

    /**
     * 取消
     */
    @JvmStatic
    fun cancelDialog(dialog: Dialog, view: View?) {
        dialog.dismiss()
    }

    /**
     * 取消
     */
    @JvmStatic
    fun dismissDialog(dialog: Dialog, view: View?) {
        dialog.dismiss()
    }

    /**
     * Same as the other dismiss helpers but typed for the CleanCacheDialog that showUpdateDialog
     * creates.
     */
    @JvmStatic
    fun dismissCleanDialog(dialog: CleanCacheDialog, view: View?) {
        dialog.dismiss()
    }

    /**
     * 下载apk
     */
    private fun startDownApk(
            context: Activity, mUpdateDialog: Dialog, updateApp: ResponseUpdateApp,
            tvUpdate: TextView, tvCancel: TextView
    ): DownloadManager {
        // Builds a manager from updateApp's url and apkName with the app icon as small icon and
        // background toast enabled, and hands the update and cancel TextViews and the dialog to
        // ApkDownloadListener.
        val manager = DownloadManager.Builder(context)
            .apkUrl(updateApp.getUrl())
            .apkName(updateApp.apkName)
            .smallIcon(R.drawable.ixnelia_icon)
            .showBgdToast(true)
            .onDownloadListener(ApkDownloadListener(tvUpdate, context, mUpdateDialog, tvCancel))
            .build()
        // The download starts here, before the manager is returned; callers keep the returned
        // manager to tell a first tap from later ones.
        manager.download()
        return manager
    }


    /**
     * 初始化配置
     *
     * @param activity
     * @param webView
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun initWebSettings(activity: Activity, webView: WebView?) {
        // A null WebView is ignored, so nothing below runs.
        if (webView == null) {
            return
        }
        val ws = webView.settings
        ws.cacheMode = WebSettings.LOAD_DEFAULT
        ws.javaScriptEnabled = true
        // 设置支持缩放
        ws.builtInZoomControls = true
        ws.displayZoomControls = false
        // 支持通过js打开新窗口
        ws.javaScriptCanOpenWindowsAutomatically = true
        ws.allowFileAccess = true
        // 设置WebView布局一致
        ws.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        // 设置支持缩放
        ws.setSupportZoom(true)
        // 设置双击适应手机屏幕
        ws.useWideViewPort = true
        ws.setSupportMultipleWindows(true)
        ws.loadWithOverviewMode = true
        ws.domStorageEnabled = true
        //不需要手势链接
        ws.mediaPlaybackRequiresUserGesture = false

        //rfg 券商下不支持打开新窗口
        if (TextUtils.equals(AccountUtils.getBrokerKey(), "rfg")) {
            ws.setSupportMultipleWindows(false)
        }
        ws.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // 设置 UserAgent
        val mUserAgent = ws.userAgentString + "jybVersion:" + AppHelper.getApiVersionName(activity)
        ws.userAgentString = mUserAgent
        ws.javaScriptEnabled = true
        ws.javaScriptCanOpenWindowsAutomatically = true
        ws.allowFileAccess = true
        ws.domStorageEnabled = true
    }

    // 版本更新提示
    @SuppressLint("SetTextI18n")
    fun showNewUpdataDialog(context: Activity, updateApp: ResponseUpdateApp) {
        val view: View = View.inflate(context, R.layout.dialog_update_apk1, null)
        val webView = view.findViewById<WebView>(R.id.webview)!!
        val view_line = view.findViewById<View>(R.id.view_line)!!
        val tvtitle = view.findViewById<TextView>(R.id.tvtitle)!!
        val tvcontent = view.findViewById<TextView>(R.id.tvcontent)!!
        val rlLayout = view.findViewById<RelativeLayout>(R.id.rlLayout)!!
        val ll_web_layer = view.findViewById<RelativeLayout>(R.id.ll_web_layer)!!
        val scrollView = view.findViewById<NestedScrollView>(R.id.scrollview)!!
        val ll_bg = view.findViewById<LinearLayout>(R.id.ll_bg)!!
        val tv_cancel = view.findViewById<TextView>(R.id.tv_cancel)!!
        val tv_update = view.findViewById<TextView>(R.id.tv_update)!!
        // The title resource is formatted with the version prefixed by "v", e.g. version 3.2.0
        // becomes "v3.2.0".
        val version = "v" + updateApp.getVersion()
        tvtitle.text =
            context.resources.getString(R.string.yitukandong, version)
        // Only the exact string "1" counts as forced; null or any other value leaves the cancel
        // button and its divider line visible.
        val forceUpgrade = TextUtils.equals("1", updateApp.m_force)
        if (forceUpgrade) {
            tv_cancel.visibility = View.GONE
            view_line.visibility = View.GONE
        } else {
            view_line.visibility = View.VISIBLE
            tv_cancel.visibility = View.VISIBLE
        }
        // A non-null, non-empty newsUrl switches the dialog to web mode with a 700dp layout
        // height; otherwise the plain text content is shown in a 500dp layout.
        var url = updateApp.newsUrl
        if (url != null && url.isNotEmpty()) {
            scrollView.visibility = View.GONE
            initWebSettings(context, webView)
            ll_web_layer.visibility = View.VISIBLE
            tvcontent.visibility = View.GONE
            rlLayout.layoutParams.height = DensityUtil.dip2px(context, 700f)
            val userId = AccountUtils.getUserId(context)
            val org = context.resources.getString(R.string.org_broker_key).lowercase(Locale.getDefault())
            // Builds the query string: user id, the lowercased org key in the form org_<key>_mob,
            // the URL-encoded session, version name, language, API version, the URL-encoded user
            // name and isShowText=1.
            val params = "uid=" + userId + "&org=" +
                    "org_" + org + "_mob" + "&session=" + Uri.encode(JybApiUtils.getSession(
                context
            )) + "&version=" + context.resources.getString(R.string.version_name) +
                    "&lang=" + LanguageUtil.getLang() + "&ver=" + AppHelper.getApiVersionName(
                context
            ) + "&u_un=" + Uri.encode(AccountUtils.getUserName(context)) + "&isShowText=1"
            if (!TextUtils.isEmpty(url)) {
                // 去掉首尾空白字符
                val vl: CharSequence = url
                var sp = 0
                var ep = vl.length - 1
                var sub = false
                while (sp <= ep) {
                    val st = vl[if (!sub) sp else ep] <= ' '
                    if (!sub) {
                        if (!st) sub = true else sp++
                    } else {
                        if (!st) break
                        ep--
                    }
                }
                val result = vl.subSequence(sp, ep + 1).toString()
                // A url that already has a query gets the parameters after "&", otherwise after
                // "?": "h/p?a=1" becomes "h/p?a=1&uid=…", while "h/p" becomes "h/p?uid=…".
                if (result.contains("?")) {
                    url = "$result&$params"
                } else {
                    url = "$result?$params"
                }
            }
            if (url != null) {
                webView.loadUrl(url)
            } else {
                webView.loadUrl("")
            }
        } else {
            ll_web_layer.visibility = View.GONE
            tvcontent.visibility = View.VISIBLE
            tvcontent.text = updateApp.getContent()
            val lp = rlLayout.layoutParams
            scrollView.visibility = View.VISIBLE
            lp.height = DensityUtil.dip2px(context, 500f)
        }
        // The view is set to fill the dialog, and the window attributes below make it full-screen,
        // anchored to the bottom, with a transparent background so the layout draws its own.
        val updateDialog = Dialog(context)
        updateDialog.setContentView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val window = updateDialog.window
        if (window != null) {
            // Drawing system bar backgrounds lets the window set its own navigation bar color
            // below. From API 26 the light navigation bar flag is also set, which draws the
            // navigation icons dark.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setWindowAnimations(R.style.BottomSheetAnimation1)
            val localLayoutParams = window.attributes
            localLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            localLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            localLayoutParams.gravity = Gravity.BOTTOM
            window.attributes = localLayoutParams
            window.navigationBarColor =
                ContextCompat.getColor(context, R.color.red_color)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }
        // A forced update blocks outside taps, the back key, the background view and the cancel
        // button, so the dialog can close only through the update button's flow.
        if (forceUpgrade) {
            //设置点击外边不消失
            updateDialog.setCanceledOnTouchOutside(false)
            //设置不能返回键
            updateDialog.setCancelable(false)
            //设置不能够被点击
            ll_bg.isEnabled = false
            tv_cancel.isEnabled = false
        } else {
            //设置点击外边可以消失
            updateDialog.setCanceledOnTouchOutside(true)
            //设置可以点击返回键。
            updateDialog.setCancelable(true)
            //可以被点击
            ll_bg.isEnabled = true
            tv_cancel.isEnabled = true
        }
        // Gives rlLayout a click listener that does nothing, so taps on it are consumed there
        // rather than treated as background taps.
        rlLayout.setOnClickListener { v: View? -> onNoOpClick(v) }
        ll_bg.setOnClickListener { v: View? -> dismissDialog(updateDialog, v) }
        tv_cancel.setOnClickListener { v: View? -> cancelDialog(updateDialog, v) }
        // Captured by the click lambda, so it persists across taps on this dialog; null means no
        // download has started yet.
        var downloadManager: DownloadManager? = null
        // The first tap starts the download and stores the manager. A later tap dismisses the
        // dialog only while downloadState is false and otherwise does nothing.
        tv_update.setOnClickListener { v ->
            val manager = downloadManager
            if (manager == null) {
                downloadManager =
                        startDownApk(context, updateDialog, updateApp, tv_update, tv_cancel)
            } else {
                if (manager != null && !manager.downloadState) {
                    updateDialog.dismiss()
                }
            }
        }
        updateDialog.show()
    }

    // 版本更新提示
    @SuppressLint("SetTextI18n")
    fun showUpdateDialog(
        context: Activity,
        updateApp: ResponseUpdateApp
    ): Dialog {
        // Unlike the other dialog, this one can never be closed by an outside tap or the back key,
        // forced or not; the non-forced case relies on the cancel button.
        val v: View = View.inflate(context, R.layout.dialog_update_apk, null)
        val dialog = CleanCacheDialog(
            context,
            v, R.style.mydialog
        )
        val window = dialog.window
        dialog.setContentView(
            v,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        window!!.setWindowAnimations(R.style.main_menu_animstyle)
        //设置点击外边不消失
        dialog.setCanceledOnTouchOutside(false)
        //设置不能返回键
        dialog.setCancelable(false)
        val ll_update = v.findViewById<LinearLayout>(R.id.ll_update)!!
        val tv_content = v.findViewById<TextView>(R.id.tv_content)!!
        val tv_update = v.findViewById<TextView>(R.id.tv_update)!!
        val tv_version = v.findViewById<TextView>(R.id.tv_version)!!
        val tv_cancel = v.findViewById<TextView>(R.id.tv_cancel)!!
        val tv_see_detail = v.findViewById<TextView>(R.id.tv_see_detail)!!
        tv_content.text = updateApp.getContent()
        // Lets long release notes scroll inside the TextView itself.
        tv_content.movementMethod = ScrollingMovementMethod.getInstance()
        tv_version.text = "v" + updateApp.getVersion() + context.getString(R.string.gengxinshuoming)
        // A forced update only hides the cancel button here; the dialog was already made
        // non-cancelable above in every case.
        if (TextUtils.equals("1", updateApp.m_force)) {
            tv_cancel.visibility = View.GONE
        } else {
            tv_cancel.visibility = View.VISIBLE
        }
        var downloadManager: DownloadManager? = null
        LogUtils.d(updateApp)

        // Same first-tap and later-tap pattern as the full-screen dialog: start the download once,
        // then dismiss only while downloadState is false.
        tv_update.setOnClickListener { v ->
            val manager = downloadManager
            if (manager == null) {
                downloadManager = startDownApk(context, dialog!!, updateApp, tv_update, tv_cancel)
            } else {
                if (manager != null && !manager.downloadState) {
                    dialog!!.dismiss()
                }
            }
        }
        tv_cancel.setOnClickListener { v -> dismissCleanDialog(dialog!!, v) }
        val content_line_count = tv_content.lineCount
        val url = updateApp.newsUrl
        // The detail link appears only for a non-empty newsUrl and opens that url through
        // openUpdateDesc.
        if (!TextUtils.isEmpty(url)) {
            tv_see_detail.visibility = View.VISIBLE
            tv_see_detail.setOnClickListener { v -> openUpdateDesc(url, context, v) }
        } else {
            tv_see_detail.visibility = View.GONE
        }
        // Shows the dialog and returns it so the caller keeps a handle to dismiss it later.
        dialog.show()
        return dialog
    }
}
