// Stand-in for BRV (com.github.liangjingkanji:BRV), which no Maven registry here serves (JitPack only);
// written from the app's calls.
package com.drake.brv.item

/** A group row whose sublist BindingAdapter.expand inserts after it and collapse removes. */
interface ItemExpand {
    /** Whether the group is expanded. */
    var itemExpand: Boolean

    /** Index of the group in the list it was set in; set by the adapter. */
    var itemGroupPosition: Int

    /** The rows shown under the group when expanded. */
    val itemSublist: List<Any?>?
}
