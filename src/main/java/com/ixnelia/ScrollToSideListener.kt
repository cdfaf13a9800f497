package com.ixnelia

import com.ixnelia.base.BaseScrollAndScaleView

/**
 * The chart test screens' scroll listener: their charts hold all their points at once, so
 * reaching either side loads nothing.
 */
class ScrollToSideListener : BaseScrollAndScaleView.ScrollToSideListener {

    override fun onLeftSide() {
    }

    override fun onRightSide() {
    }
}
