// Stand-in for BRV (com.github.liangjingkanji:BRV), which no Maven registry here serves (JitPack only);
// written from the app's calls.
package com.drake.brv.item

/** A model that may be dragged; the value holds ItemTouchHelper direction flags (0: no drag). */
interface ItemDrag {
    var itemOrientationDrag: Int
}
