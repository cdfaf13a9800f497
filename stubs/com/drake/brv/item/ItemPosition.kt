// Stand-in for BRV (com.github.liangjingkanji:BRV), which no Maven registry here serves (JitPack only);
// written from the app's calls.
package com.drake.brv.item

/** A model told its model position by the adapter each time its row is bound. */
interface ItemPosition {
    var itemPosition: Int
}
