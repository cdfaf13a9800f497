/*
 * Shows the broker-seat screen for one stock. intentMe packs the stock info and a flag into an
 * Intent, initData reads them back under the same keys, and ComposeContent hands the info to
 * BrokerSeatScreen. A back press always finishes the activity. An item click either finishes it,
 * when the flag is set, or opens stock detail for the clicked item.
 */
package com.ixnelia.quotes.stock.brokerseat.subscribe

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.velverio.market.module.base.MarketActivityStartUtils
import com.ixnelia.compose.ui.base.BaseComposeActivity
import com.ixnelia.compose.ui.theme.AppTheme

class BrokerSeatSubscribeSettingActivity : BaseComposeActivity() {
    companion object {
        fun intentMe(context: Context, itemBaseInfo: ItemBaseInfo?, isFromStockMain: Boolean) {
            val intent = Intent(context, BrokerSeatSubscribeSettingActivity::class.java)
            // The cast selects the Parcelable overload of putExtra so initData can read the value
            // with getParcelableExtra; a null info is stored and read back as null.
            intent.putExtra("itemBaseInfo", itemBaseInfo as android.os.Parcelable?)
            // The isFromStockMain argument is stored under the isFromTracking key, and that key
            // decides what an item click does.
            intent.putExtra("isFromTracking", isFromStockMain)
            // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
            // makes Android throw, so only that branch sets the flag.
            if (context is Activity) {
                context.startActivity(intent)
            } else {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }
    }

    var itemBaseInfo: ItemBaseInfo? = null
    private var isFromTracking = false

    private fun saveDataAndFinish() {
        finish()
    }

    @Composable
    override fun ComposeContent() {
        AppTheme {
            BrokerSeatScreen(
                info = itemBaseInfo,
                onBackPress = {
                    saveDataAndFinish()
                },
                onItemClick = { newItemInfo ->
                    if (isFromTracking) {
                        // 从追踪页进入时直接关闭，否则打开个股详情
                        saveDataAndFinish()
                    } else {
                        MarketActivityStartUtils.startStockDetailActivityYiDong(this, newItemInfo)
                    }
                },
            )
        }
    }

    override fun initData() {
        // The keys must match those written in intentMe; if an extra is missing, the info becomes
        // null and the flag false.
        itemBaseInfo = intent.getParcelableExtra("itemBaseInfo")
        isFromTracking = intent.getBooleanExtra("isFromTracking", false)
    }
}
