/*
 * Hosts a ComposeView inside a given RelativeLayout and shows a watchlist-add success pop in it
 * for five seconds. The constructor creates and attaches the view. showAddSuccessPop sets the
 * shared showPop flag, restarts the hide timer and sets the content. Tapping the pop hides it and
 * posts an event carrying mySockList.
 */
package com.ixnelia.compose.ui.view

import android.content.Context
import android.widget.RelativeLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.velverio.market.eventbusevent.postShowBottomGroupDialogEvent
import com.ixnelia.compose.ui.components.WatchlistAddSuccessPop
import com.ixnelia.compose.ui.utils.setContentWithLife

/**
 * 研报底部PopCompose的holder
 * **/
class ReportBottomComposeViewHolder(
    context: Context?,
    private val mRootView: RelativeLayout?,
    isNeedAlignBottom: Boolean = true
) {
    //是否显示泡泡
    private val showPop = mutableStateOf(false)

    /**
     * The timer only flips the flag back to false. The content set on the view stays in place.
     */
    private val hidePopRunnable = Runnable { showPop.value = false }

    private val composeView:ComposeView?
    init {
        // With a null context no view is made, so later calls only change showPop.
        composeView  = context?.let {
            ComposeView(context)
        }
        composeView?.let {
            mRootView?.removeView(it)
            mRootView?.addView(it)
            // When RelativeLayout adds a child without params it gives it
            // RelativeLayout.LayoutParams, which makes this cast hold. Assigning the params again
            // makes the rule take effect.
            if(mRootView != null && isNeedAlignBottom){
                (it.layoutParams as RelativeLayout.LayoutParams).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    it.layoutParams  = this
                }
            }
        }

    }

    fun showAddSuccessPop(
        mySockList: String,
        optionExpirationTimeList: List<String> = emptyList()
    ) {
        showPop.value = true
        // An earlier pending timer is removed, so each call shows the pop for the full 5000 ms.
        composeView?.removeCallbacks(hidePopRunnable)
        composeView?.postDelayed(hidePopRunnable, 5000)
        composeView?.setContentWithLife {
            // Keyed on showPop.value, so the local state is rebuilt whenever the shared flag
            // changes. When the timer sets it to false, the pop is removed.
            val show = remember(showPop.value) { mutableStateOf(showPop.value) }
            if (show.value) {
                WatchlistAddSuccessPop(
                ) {
                    // 关闭popup,并打开加入自选分组界面
                    showPop.value = false
                    postShowBottomGroupDialogEvent(mySockList)
                }
            }
        }
    }

}
