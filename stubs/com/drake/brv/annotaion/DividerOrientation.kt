// Stand-in for BRV (com.github.liangjingkanji:BRV), which no Maven registry here serves (JitPack only);
// written from the app's calls.
package com.drake.brv.annotaion

/** Where DefaultDecoration puts its dividers. */
enum class DividerOrientation {
    HORIZONTAL, VERTICAL, GRID
}
