// Stand-in for BRV (com.github.liangjingkanji:BRV), which no Maven registry here serves (JitPack only);
// written from the app's calls.
package com.drake.brv.item

/** A row that may stay pinned (hover) at the top of the list, like a group header. */
interface ItemHover {
    var itemHover: Boolean
}
