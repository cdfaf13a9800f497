/*
 * Hosts the group settings screen in an Activity, nesting the app theme, then a Koin context, then
 * the screen route. When the route reports back, the Activity turns that Boolean into a result
 * code and finishes. Callers start it through intentMe with their own launcher so they receive
 * that code.
 */
package com.ixnelia.watchlist.group.groupsettings

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import com.ixnelia.compose.ui.base.BaseComposeActivity
import com.ixnelia.compose.ui.theme.AppTheme
import org.koin.androidx.compose.KoinAndroidContext

/**
 * 自选分组管理页面的 Compose Activity 入口。
 *
 * 通过 Activity Result 回传分组是否变更的结果。
 */
class WatchlistGroupSettingsActivity : BaseComposeActivity() {

    override fun initData() {
        // 无需额外初始化。
    }

    @Composable
    override fun ComposeContent() {
        AppTheme {
            composeKoinContent()
        }
    }

    /**
     * 为 Compose 子树显式提供 KoinAndroidContext。
     */
    @Composable
    private fun composeKoinContent() {
        KoinAndroidContext {
            composeSettingsScreen()
        }
    }

    /**
     * 承载分组设置页面路由，并把退出时的结果映射为 Activity 结果码。
     */
    @Composable
    private fun composeSettingsScreen() {
        // The Boolean the route passes to this reference decides the result code and closes the
        // page.
        WatchlistGroupSettingsScreenRoute(onSaveGroupResult = ::closeWithResult)
    }

    /**
     * 分组页面退出时统一回传结果码并关闭页面。
     */
    private fun closeWithResult(isGroupConfigRefreshed: Boolean) {
        // A true value gives RESULT_OK and false gives RESULT_CANCELED, and no data Intent is
        // attached.
        setResult(if (isGroupConfigRefreshed) RESULT_OK else RESULT_CANCELED)
        finish()
    }

    companion object {
        /**
         * 使用外部传入的 ActivityResultLauncher 启动分组管理页，
         * 以便调用方在结果回调里接管刷新逻辑。
         */
        fun intentMe(context: Context, resultLauncher: ActivityResultLauncher<Intent>) {
            val starter = Intent(context, WatchlistGroupSettingsActivity::class.java)
            // Launching through the caller's launcher routes the result code to that launcher's
            // callback.
            resultLauncher.launch(starter)
        }
    }
}
