/*
 * Shows a Compose long-press popup menu for a watchlist row inside a RelativeLayout.
 * showLongItemPop creates and attaches a ComposeView on the first show; later calls only toggle
 * showPopState and the view's visibility. Menu entries are the titles of editPopTitle. A click
 * maps the title back to its action and calls the listener. The popup is then hidden and onDismiss
 * is called, which also happens when the popup is dismissed without a choice.
 */
package com.ixnelia.watchlist.ui.view

import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import com.ixnelia.compose.ui.comm.getToPx
import com.ixnelia.compose.ui.theme.AppTheme
import com.ixnelia.compose.ui.utils.setContentWithRecycleView
import com.ixnelia.watchlist.comm.MyStockOperateResultState
import com.ixnelia.watchlist.comm.listener.OnMyStockItemLongPressPopListener
import com.ixnelia.watchlist.ui.components.WatchListItemLongPressPopView

/**
 * stickTop is the row's current pinned state; the StickTop action sends its inverse.
 */
class WatchListItemLongPressComposeViewHolder constructor(private val containerView: RelativeLayout, private val editPopTitle: ArrayList<MyStockOperateResultState>, private val stickTop: Boolean, private val onMyStockItemLongPressPopListener: OnMyStockItemLongPressPopListener?, private val onDismiss: () -> Unit) {

    private var  composeView: ComposeView? = null
    /**
     * Compose state read in popContent, so changing it recomposes the popup.
     */
    private val showPopState = mutableStateOf(false)

    /**
     * Computed once at construction: x is 0 and y is -80.dp passed through getToPx.
     */
    private var offset = IntOffset(0, -80.dp.getToPx().toInt())

    private val layoutParams = RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    @Composable
    private fun popContent() {
        // Clicks are matched back by title equality, so if two actions share a title, the first
        // one wins. A title with no match calls no listener, but the popup still closes.
        val editPopTitleText = editPopTitle.map { it.title }
        AppTheme(false) {
            WatchListItemLongPressPopView(
                showPopState.value,
                editPopTitleText,
                offset,
                onItemClick = { title ->

                    val action = editPopTitle.firstOrNull { it.title == title  }
                    when (action) {
                        is MyStockOperateResultState.Delete -> {
                            onMyStockItemLongPressPopListener?.onDelete()
                        }
                        MyStockOperateResultState.Edit -> {
                            onMyStockItemLongPressPopListener?.onEdit()
                        }
                        MyStockOperateResultState.Group -> {
                            onMyStockItemLongPressPopListener?.onGroup()
                        }
                        is MyStockOperateResultState.StickTop -> {
                            // Pinned rows request unpinning and unpinned rows request pinning.
                            onMyStockItemLongPressPopListener?.onStickTop(!stickTop)
                        }
                        is MyStockOperateResultState.MoveToTop -> {
                            onMyStockItemLongPressPopListener?.onUp()
                        }

                        MyStockOperateResultState.Remark -> {
                            onMyStockItemLongPressPopListener?.onRemark()
                        }
                        else -> {

                        }
                    }
                    showPopState.value = false
                    onDismiss()
                },
                onDismiss = {
                    showPopState.value = false
                    onDismiss()
                }
            )
        }
    }

    /**
     * Once created, the ComposeView stays attached; hiding only sets it invisible and clears the
     * state.
     */
    fun showLongItemPop(isShowPop: Boolean) {

        if (composeView == null && isShowPop) {
            val view = ComposeView(containerView.context)

            view.setContentWithRecycleView {
                popContent()
            }

            composeView = view
            containerView.removeView(view)
            containerView.addView(composeView, layoutParams)
        }

        // The state is set on every call, so a hide before the first show does nothing visible and
        // creates no view.
        showPopState.value = isShowPop
        composeView?.isVisible = isShowPop
    }

}
