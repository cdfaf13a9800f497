// Stand-in for BRV (com.github.liangjingkanji:BRV), which no Maven registry here serves (JitPack only);
// written from the app's calls.
package com.drake.brv.listener

import android.view.View

/** Told when a hover (pinned) row's view attaches to or detaches from the top. */
interface OnHoverAttachListener {
    fun attach(v: View)
    fun detach(v: View)
}
