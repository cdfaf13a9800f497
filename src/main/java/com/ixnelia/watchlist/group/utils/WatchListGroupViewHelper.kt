/*
 * Provides helpers for a watchlist's group list and for opening group screens behind a login
 * check. Filtering and counting treat groups flagged isDefaultTab as not editable. The settings
 * screen and the bottom dialog open at once when AccountUtils reports a login; otherwise a login
 * flow runs first and its callback closes the login activity before opening the target. The dialog
 * path also waits for the host lifecycle to reach STARTED before showing.
 */
package com.ixnelia.watchlist.group.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import com.evdevan.comm.utils.AccountUtils
import com.velverio.market.module.base.MarketActivityStartUtils
import com.ixnelia.watchlist.group.bottomdialog.WatchlistGroupBottomDialogFragment
import com.ixnelia.watchlist.group.groupsettings.WatchlistGroupSettingsActivity
import com.ixnelia.watchlist.group.model.WatchlistGroupItemModel
import kotlinx.coroutines.launch
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter
import unnamed.LoginNavigator

object WatchListGroupViewHelper {
    const val GROUP_TYPE_ALL = 0
    const val GROUP_TYPE_DEFAULT = 1


    /**
     * 从设置页面进入时返回全部分组，否则过滤掉默认分组
     */
    fun filterCustomGroupList(isFromSettingsPage: Boolean, watchListGroupList: List<WatchlistGroupItemModel>): List<WatchlistGroupItemModel> {
        return if (isFromSettingsPage) {
            watchListGroupList
        }else{
            // Callers outside settings get only custom groups, so [default, A, B] becomes [A, B],
            // and an empty list stays empty.
            watchListGroupList.filterNot { it.isDefaultTab }
        }
    }

    /**
     * 可编辑（非默认）分组数量
     */
    fun getCanEditGroupCount(groupList: List<WatchlistGroupItemModel>): Int {
        return groupList.count { !it.isDefaultTab }
    }

    fun getSelectedGroupCount(groupList: List<WatchlistGroupItemModel>): Int {
        // Counts only groups that are both selected and not default, so a selected default tab is
        // never counted.
        return groupList.count { it.isSelected && !it.isDefaultTab }
    }

    /**
     * 登录后进入自选股组设置页面
     */
    private fun gotoGroupSettingsAfterLogin(context: Context, resultLauncher: ActivityResultLauncher<Intent>, isLogin: Boolean) {
        // A false result, such as a cancelled or failed login, does nothing and leaves the user
        // where they were.
        if (isLogin) {
            // The login screen is closed first so that settings opens in its place.
            MarketActivityStartUtils.finishLoginActivity()
            WatchlistGroupSettingsActivity.intentMe(context, resultLauncher)
        }
    }

    /**
     * 进入自选股组设置页面
     */
    fun gotoGroupSettingsActivity(context: Context, resultLauncher: ActivityResultLauncher<Intent>) {
        if (AccountUtils.isLogin()) {
            WatchlistGroupSettingsActivity.intentMe(context, resultLauncher)
        } else {
            // The listener reopens settings only after a successful login.
            LoginNavigator.startLoginWithListener(context, null, Intent(), 4, object : IPersonalAndMessageRouter.LoginListener {
                override fun login(isLogin: Boolean) {
                    gotoGroupSettingsAfterLogin(context, resultLauncher, isLogin)
                }
            })
        }
    }

    fun showGroupBottomDialog(context: Context, lifecycleOwner: LifecycleOwner, fragmentManager: FragmentManager, bundle: Bundle, tag: String = "GroupBottomDialog") {
        if (AccountUtils.isLogin()) {
            WatchlistGroupBottomDialogFragment.newInstance(bundle).show(fragmentManager, tag)
        } else {
            LoginNavigator.runAfterLogin(context) {
                showGroupBottomDialogWhenStarted(lifecycleOwner, bundle, fragmentManager, tag)
            }
        }
    }

    private fun showGroupBottomDialogWhenStarted(lifecycleOwner: LifecycleOwner, bundle: Bundle, fragmentManager: FragmentManager, tag: String) {
        MarketActivityStartUtils.finishLoginActivity()
        lifecycleOwner.lifecycleScope.launch {
            // The login callback can arrive while the host is stopped behind the login screen.
            // This call suspends until STARTED, so show() is not committed after state was saved.
            // If the owner is destroyed first, nothing is shown.
            lifecycleOwner.withStateAtLeast(Lifecycle.State.STARTED) {
                WatchlistGroupBottomDialogFragment.newInstance(bundle).show(fragmentManager, tag)
            }
        }
    }

}
